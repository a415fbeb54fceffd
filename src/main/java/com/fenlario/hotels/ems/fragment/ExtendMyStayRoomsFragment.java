/*
 * Shows a screen where a guest picks new check-in and check-out dates and an adult and child
 * count, asks for a price, and continues once a total is shown. onCreateView binds the views and
 * hands the itinerary argument to the presenter. The presenter then calls back into
 * showHotelInformation, showExtendMyStayOptionsInformation, showTotal and showErrorDialog. The
 * selectable dates always stay inside the check-in and check-out dates the presenter supplies. Two
 * flags carry the price-check state: a check disables every input, and the presenter's answer
 * re-enables them. Any later change to dates or guests hides the stale total.
 */
package com.fenlario.hotels.ems.fragment;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlario.common.api.IHwImageLoader;
import com.fenlario.common.api.IToolbar;
import com.fenlario.common.custom.view.networkimage.HwImageLoader;
import com.fenlario.common.custom.view.networkimage.HwNetworkImageView;
import com.fenlario.common.customview.FilterViewItem;
import com.fenlario.common.customview.MixedModeToolbar;
import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.location.api.IHwLocationManager;
import com.fenlario.common.notification.Notifier;
import com.fenlario.common.util.DateTimeFormatUtils;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.common.view.HwBulletPointView;
import com.fenlario.common.view.HwTextView;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.common.util.HotelViewUtils;
import com.fenlario.hotels.ems.api.IExtendMyStayNavigator;
import com.fenlario.hotels.ems.presenter.IExtendMyStayRoomsPresenter;
import com.fenlario.hotels.ems.view.IExtendMyStayRoomsView;

import androidx.core.content.ContextCompat;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

public class ExtendMyStayRoomsFragment extends HwFragment implements IExtendMyStayRoomsView
{
    public static final String TAG = "EMS_RoomsFragment";
    /**
     * Joins the check-in and check-out texts with a dash, so "A" and "B" become "A - B" in the
     * hotel summary.
     */
    public static final String EMS_DATE_DISPLAY_FORMAT = "%s - %s";
    /**
     * A bullet that matches this text, ignoring case, is moved to the top of the info list and
     * drawn in black; every other bullet uses the default color.
     */
    public static final String TERMS_BOLD_CHECK = "Let the front desk know that you've extended your stay. This may help you avoid having to change rooms.";

    /**
     * mCheckInDate and mCheckOutDate are the outer bounds from the presenter, while
     * mNewCheckInDate and mNewCheckOutDate hold the guest's current choice; both pairs are set in
     * showExtendMyStayOptionsInformation.
     */
    private Calendar mCheckInDate = Calendar.getInstance();
    private Calendar mCheckOutDate = Calendar.getInstance();
    private Calendar mNewCheckInDate = Calendar.getInstance();
    private Calendar mNewCheckOutDate = Calendar.getInstance();
    /**
     * Starts at two adults and no children; guestButtonCheck keeps adults at one or more, children
     * at zero or more, and the sum at four or less.
     */
    private int mAdults = 2;
    private int mChildren = 0;

    private View mCheckPrice;
    private TextView mContinueTotal;
    private View mContinueNow;
    private View mCheckContainer;
    private View mContinueTotalLayout;
    private View mPriceLoadingLayout;
    private ImageView mLoadingImage;

    private TextView mCheckInTitle;
    private TextView mCheckOutTitle;
    private TextView mAdultTitle;
    private TextView mAdultSubTitle;
    private TextView mChildTitle;
    private TextView mChildSubTitle;
    private FilterViewItem mCheckInFilterViewItem;
    private FilterViewItem mCheckOutFilterViewItem;
    private ImageView mAdultMinus;
    private ImageView mAdultPlus;
    private ImageView mChildMinus;
    private ImageView mChildPlus;
    private HwBulletPointView mBpv;

    private DateItemAdapter mCheckInAdapter;
    private DateItemAdapter mCheckOutAdapter;

    /**
     * mCheckedPriceFlag is set when Check is tapped and stays set while a total is shown; an error
     * or any change to the selection clears it. mPriceCheckInProgress is set only while the
     * presenter's answer is pending. Continue needs the first flag set and the second clear.
     */
    private boolean mCheckedPriceFlag;
    private boolean mPriceCheckInProgress;

    /**
     * mPresenter is used in onCreateView, so injection must be complete before the view is
     * created.
     */
    @Inject
    IHwLocationManager mHwLocationManager;

    @Inject
    IHwImageLoader mImageLoader;

    @Inject
    IExtendMyStayRoomsPresenter mPresenter;

    @Inject
    LocaleUtils mLocaleUtils;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Recomputes both date pickers from the current selection. It needs the adapters built in
     * showExtendMyStayOptionsInformation, so it must not run before that call.
     */
    private void dateButtonCheck() {
        // Check-in Date Picker: from search check-in to the night before the new checkout date
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mNewCheckOutDate.getTime());
        // Stepping back one day keeps check-in at least one night before the chosen checkout. For
        // example, with bounds day 0 to day 5 and checkout day 5, check-in can range from day 0 to
        // day 4.
        calendar.add(Calendar.DATE, -1);
        mCheckInAdapter.setDateRange(mCheckInDate.getTime(), calendar.getTime());
        mCheckInFilterViewItem.recalculateListHeight();

        // A list with one entry or none offers nothing to change, so the picker is disabled rather
        // than left to show a single choice.
        if (mCheckInAdapter.getCount() <= 1) {
            mCheckInFilterViewItem.setEnabled(false);
        } else {
            mCheckInFilterViewItem.setEnabled(true);
        }

        // Check-out Date Picker: from the day after the new checkin date to the checkout date from search
        calendar.setTime(mNewCheckInDate.getTime());
        // Stepping forward one day keeps checkout at least one night after the chosen check-in. If
        // check-in is day 2 and the outer checkout is day 5, checkout can be day 3 to day 5.
        calendar.add(Calendar.DATE, 1);
        mCheckOutAdapter.setDateRange(calendar.getTime(), mCheckOutDate.getTime());
        mCheckOutFilterViewItem.recalculateListHeight();

        if (mCheckOutAdapter.getCount() <= 1) {
            mCheckOutFilterViewItem.setEnabled(false);
        } else {
            mCheckOutFilterViewItem.setEnabled(true);
        }
    }

    /**
     * Works out each guest button's state from the count it would produce. With 2 adults and 2
     * children, both plus buttons would give 5 guests and are disabled, while both minus buttons
     * stay enabled. A disabled button also gets the grey background and the disabled icon.
     */
    private void guestButtonCheck() {

        int adultMinusSelected = mAdults - 1;
        int adultPlusSelected = mAdults + 1;
        int childMinusSelected = mChildren - 1;
        int childPlusSelected = mChildren + 1;

        // adult minus
        if (adultMinusSelected < 1) {
            mAdultMinus.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.grey_rectangle_button));
            mAdultMinus.setImageResource(R.drawable.minus_disabled_drawable);
            mAdultMinus.setEnabled(false);
        } else {
            mAdultMinus.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.blue_stroke_button_ripple_selector));
            mAdultMinus.setImageResource(R.drawable.blue_stroke_minus_button_selector);
            mAdultMinus.setEnabled(true);
        }

        // adult plus
        if ((adultPlusSelected) + mChildren > 4) {
            mAdultPlus.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.grey_rectangle_button));
            mAdultPlus.setImageResource(R.drawable.plus_disabled_drawable);
            mAdultPlus.setEnabled(false);
        } else {
            mAdultPlus.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.blue_stroke_button_ripple_selector));
            mAdultPlus.setImageResource(R.drawable.blue_stroke_plus_button_selector);
            mAdultPlus.setEnabled(true);
        }

        // child minus
        if (childMinusSelected < 0) {
            mChildMinus.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.grey_rectangle_button));
            mChildMinus.setImageResource(R.drawable.minus_disabled_drawable);
            mChildMinus.setEnabled(false);
        } else {
            mChildMinus.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.blue_stroke_button_ripple_selector));
            mChildMinus.setImageResource(R.drawable.blue_stroke_minus_button_selector);
            mChildMinus.setEnabled(true);
        }

        // child plus
        if (mAdults + (childPlusSelected) > 4) {
            mChildPlus.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.grey_rectangle_button));
            mChildPlus.setImageResource(R.drawable.plus_disabled_drawable);
            mChildPlus.setEnabled(false);
        } else {
            mChildPlus.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.blue_stroke_button_ripple_selector));
            mChildPlus.setImageResource(R.drawable.blue_stroke_plus_button_selector);
            mChildPlus.setEnabled(true);
        }
    }

    /**
     * Used only when Check is tapped. showTotal and showErrorDialog undo it by calling
     * dateButtonCheck and guestButtonCheck, which set each control's state from the selection
     * again.
     */
    private void disableAllButtons() {
        // make sure no other button can be clicked while a price check is in progress
        mAdultMinus.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.grey_rectangle_button));
        mAdultMinus.setImageResource(R.drawable.minus_disabled_drawable);
        mAdultMinus.setEnabled(false);

        mChildMinus.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.grey_rectangle_button));
        mChildMinus.setImageResource(R.drawable.minus_disabled_drawable);
        mChildMinus.setEnabled(false);

        mAdultPlus.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.grey_rectangle_button));
        mAdultPlus.setImageResource(R.drawable.plus_disabled_drawable);
        mAdultPlus.setEnabled(false);

        mChildPlus.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.grey_rectangle_button));
        mChildPlus.setImageResource(R.drawable.plus_disabled_drawable);
        mChildPlus.setEnabled(false);

        mCheckInFilterViewItem.setEnabled(false);
        mCheckOutFilterViewItem.setEnabled(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The check-in, check-out, adult and child rows reuse the same child ids, so each view is
        // found in two steps: first the row, then the child inside it.
        View rootView = inflater.inflate(R.layout.ems_add_rooms_layout, container, false);
        setupActionBar();

        // layouts

        mCheckInTitle = (TextView)rootView.findViewById(R.id.check_in).findViewById(R.id.title);
        mCheckInFilterViewItem = (FilterViewItem)rootView.findViewById(R.id.check_in).findViewById(R.id.filter_date);

        mCheckOutTitle = (TextView)rootView.findViewById(R.id.check_out).findViewById(R.id.title);
        mCheckOutFilterViewItem = (FilterViewItem)rootView.findViewById(R.id.check_out).findViewById(R.id.filter_date);

        mAdultTitle = (TextView)rootView.findViewById(R.id.adult).findViewById(R.id.title);
        mAdultSubTitle = (TextView)rootView.findViewById(R.id.adult).findViewById(R.id.sub_title);
        mAdultMinus = (ImageView)rootView.findViewById(R.id.adult).findViewById(R.id.minus);
        mAdultPlus = (ImageView)rootView.findViewById(R.id.adult).findViewById(R.id.plus);

        mChildTitle = (TextView)rootView.findViewById(R.id.child).findViewById(R.id.title);
        mChildSubTitle = (TextView)rootView.findViewById(R.id.child).findViewById(R.id.sub_title);
        mChildMinus = (ImageView)rootView.findViewById(R.id.child).findViewById(R.id.minus);
        mChildPlus = (ImageView)rootView.findViewById(R.id.child).findViewById(R.id.plus);

        mBpv = (HwBulletPointView)rootView.findViewById(R.id.bullet_point_view);
        mContinueTotal = (TextView)rootView.findViewById(R.id.continue_total_price);

        TextView continueTotalText = (TextView)rootView.findViewById(R.id.continue_total_price_text);
        continueTotalText.setText(R.string.ems_add_room_continue_booking_text);

        mPriceLoadingLayout = rootView.findViewById(R.id.loadingContainer);
        mLoadingImage = (ImageView)rootView.findViewById(R.id.loadingImage);

        // The cast below needs loading_dots to be an animation drawable; any other drawable type
        // would throw a ClassCastException here.
        Drawable hwLoadingDotIndeterminateDrawable = ContextCompat.getDrawable(getContext(),
                R.drawable.loading_dots);
        mLoadingImage
                .setImageDrawable(hwLoadingDotIndeterminateDrawable);
        mLoadingImage
                .setScaleType(ImageView.ScaleType.CENTER);
        final AnimationDrawable animationDrawable = (AnimationDrawable) mLoadingImage.getDrawable();

        mContinueNow = rootView.findViewById(R.id.continue_now_text);
        mCheckContainer = rootView.findViewById(R.id.check_price_layout);
        mCheckPrice = rootView.findViewById(R.id.check_price);
        mContinueTotalLayout = rootView.findViewById(R.id.continue_button_total_layout);

        // Only the first tap counts until the flag is cleared again. The tap swaps the Check
        // button for the loading dots, records the event, locks the inputs and sends the request.
        // The answer comes back through showTotal or showErrorDialog.
        mCheckPrice.setOnClickListener(v ->
        {
            if (!mCheckedPriceFlag) {
                // let user know price check is in progress
                if (animationDrawable != null) {
                    mCheckContainer.setVisibility(View.GONE);
                    mPriceLoadingLayout.setVisibility(View.VISIBLE);
                    animationDrawable.start();
                }
                // Records the tap with the screen's app state plus ":bottomnav:check", then sends
                // the tracking call and clears the variables.
                mTrackingHelper.setEvar(getContext(),
                        12,
                        getOmnitureAppState() + ":bottomnav:check");
                mTrackingHelper.track(getContext());
                mTrackingHelper.clearVars(getContext());
                mPriceCheckInProgress = true;
                mCheckedPriceFlag = true;
                disableAllButtons();
                priceCheck();
            }
        });

        // Continue does nothing before a successful price check or while one is still running, so
        // the presenter never continues with a total that is stale or still pending.
        mContinueNow.setOnClickListener(v ->
        {
            if (mCheckedPriceFlag && !mPriceCheckInProgress) {
                mTrackingHelper.setEvar(getContext(),
                        12,
                        getOmnitureAppState() + ":bottomnav:continue");
                mPresenter.continueButtonClicked();
            }
        });

        // Stays empty when the fragment has no arguments or the key is missing; the value is
        // passed to the presenter unchanged.
        String itinerary = "";
        if (getArguments() != null) {
            itinerary = getArguments().getString("EMS_ITINERARY_KEY_ems_itinerary", "");
        }

        // The hosting activity must implement IExtendMyStayNavigator, or this cast throws. The
        // presenter gets this fragment as its view and fills the screen through the show methods.
        mPresenter.init((IExtendMyStayNavigator)getActivity(), itinerary, this);

        return rootView;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Lets the presenter release its work when the fragment is destroyed.
        mPresenter.onDestroy();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Reports the screen view on every resume, not just the first time the screen is shown.
        omnitureOnScreenRender();
    }

    @Override
    public void omnitureOnScreenRender()
    {
        mTrackingHelper.setAppState(getContext(), getOmnitureAppState());
        mTrackingHelper.track(getContext());
        mTrackingHelper.clearVars(getContext());
    }

    public void setupActionBar()
    {
        // Needs a MixedModeToolbar with id toolbar in the activity's layout; the fragment's class
        // name is used as the key for the fixed toolbar.
        IToolbar toolbar = ((MixedModeToolbar)getActivity().findViewById(R.id.toolbar)).getFixedToolbar(getClass().getSimpleName());
        toolbar.setToolbarTitle(getString(R.string.ems_add_room_toolbar_title));
        toolbar.displayHomeAsUp(getAppCompatActivity().getSupportActionBar(), R.drawable.ic_back_arrow);
    }

    /**
     * Shows the error, then returns the screen to its pre-check state. The Check button returns in
     * place of the loading dots, the animation stops, both flags are cleared, and the inputs are
     * re-enabled according to the current selection.
     */
    @Override
    public void showErrorDialog(ResultError error) {
        Notifier notifier = new Notifier(this, mTrackingHelper);
        notifier.show(error);
        mCheckedPriceFlag = false;
        mPriceLoadingLayout.setVisibility(View.GONE);
        mCheckContainer.setVisibility(View.VISIBLE);
        final AnimationDrawable animationDrawable = (AnimationDrawable) mLoadingImage.getDrawable();
        animationDrawable.stop();

        mPriceCheckInProgress = false;
        dateButtonCheck();
        guestButtonCheck();
    }

    @Override
    public void showExtendMyStayOptionsInformation(Date checkInDate, Date checkOutDate, int roomsCount, int nightsCount, int adultCount, String extendMyStayInfo) {

        // These become the fixed bounds, and the selection restarts from them; any earlier choice
        // is overwritten each time the presenter calls this.
        mCheckInDate.setTime(checkInDate);
        mCheckOutDate.setTime(checkOutDate);

        mNewCheckInDate.setTime(mCheckInDate.getTime());
        mNewCheckOutDate.setTime(mCheckOutDate.getTime());

        String dateFormatString = getString(R.string.week_month_day_format);

        mCheckInTitle.setText(R.string.ems_check_in_text);
        mCheckInFilterViewItem.setAnchorView(mCheckInTitle, (int) getResources().getDimension(R.dimen.ems_date_item_padding), 0);
        mCheckInFilterViewItem.setTitle(DateTimeFormatUtils.getFormattedDate(mCheckInDate.getTime(), dateFormatString));
        // The adapters are created here and not in onCreateView, so dateButtonCheck, showTotal and
        // showErrorDialog all depend on this method running first.
        mCheckInAdapter = new DateItemAdapter(getActivity());
        mCheckInFilterViewItem.setListPopupWindowAdapter(mCheckInAdapter);

        mCheckOutTitle.setText(R.string.ems_check_out_text);
        mCheckOutFilterViewItem.setAnchorView(mCheckOutTitle, (int) getResources().getDimension(R.dimen.ems_date_item_padding), 0);
        mCheckOutFilterViewItem.setTitle(DateTimeFormatUtils.getFormattedDate(mCheckOutDate.getTime(), dateFormatString));
        mCheckOutAdapter = new DateItemAdapter(getActivity());
        mCheckOutFilterViewItem.setListPopupWindowAdapter(mCheckOutAdapter);

        mAdultTitle.setText(R.string.ems_guests_title);
        // The guest labels come from the field defaults, not from the adult count passed in.
        mAdultSubTitle.setText(mAdults + " " + getString(R.string.adults));
        mChildSubTitle.setText(mChildren + " " + getString(R.string.children_with_age_range));
        mChildTitle.setVisibility(View.GONE);

        dateButtonCheck();

        // Ignores taps while the picker is disabled or when shouldAllowClickEvent returns false. A
        // real choice hides any shown total, stores the date, updates the title, and narrows the
        // checkout picker through dateButtonCheck.
        mCheckInFilterViewItem.setListPopupWindowOnItemClickListener(position -> {
            if (mCheckInFilterViewItem.isEnbaled() && shouldAllowClickEvent()) {
                resetCheckedPriceState();
                Date selectedDate = mCheckInAdapter.getItem(position);
                mNewCheckInDate.setTime(selectedDate);
                mCheckInFilterViewItem.setTitle(DateTimeFormatUtils.getFormattedDate(mNewCheckInDate.getTime(), dateFormatString));
                dateButtonCheck();
            }
        });

        // Mirrors the check-in listener; a new checkout date changes the last day the check-in
        // picker offers.
        mCheckOutFilterViewItem.setListPopupWindowOnItemClickListener(position -> {
            if (mCheckOutFilterViewItem.isEnbaled() && shouldAllowClickEvent()) {
                resetCheckedPriceState();
                Date selectedDate = mCheckOutAdapter.getItem(position);
                mNewCheckOutDate.setTime(selectedDate);
                mCheckOutFilterViewItem.setTitle(DateTimeFormatUtils.getFormattedDate(mNewCheckOutDate.getTime(), dateFormatString));
                dateButtonCheck();
            }
        });

        guestButtonCheck();

        // No bound check happens here; the button is disabled by guestButtonCheck once adults
        // reach one. The label uses the plural string for every adult count.
        mAdultMinus.setOnClickListener((View view) -> {
            resetCheckedPriceState();
            mAdults--;
            mAdultSubTitle.setText(mAdults + " " + getString(R.string.adults));
            guestButtonCheck();
        });

        mAdultPlus.setOnClickListener((View view) -> {
            resetCheckedPriceState();
            mAdults++;
            mAdultSubTitle.setText(mAdults + " " + getString(R.string.adults));
            guestButtonCheck();
        });

        // The singular label is used only for exactly one child; zero and larger counts use the
        // plural string.
        mChildMinus.setOnClickListener((View view) -> {
            resetCheckedPriceState();
            mChildren--;
            if (mChildren == 1) {
                mChildSubTitle.setText(mChildren + " " + getString(R.string.child_with_age_range));
            } else {
                mChildSubTitle.setText(mChildren + " " + getString(R.string.children_with_age_range));
            }
            guestButtonCheck();
        });

        mChildPlus.setOnClickListener((View view) -> {
            resetCheckedPriceState();
            mChildren++;
            if (mChildren == 1) {
                mChildSubTitle.setText(mChildren + " " + getString(R.string.child_with_age_range));
            } else {
                mChildSubTitle.setText(mChildren + " " + getString(R.string.children_with_age_range));
            }
            guestButtonCheck();
        });

        // The info text is split on a literal pipe, escaped because split takes a regular
        // expression. extendMyStayInfo must be non-null, since split is called on it directly.
        String[] bullets = extendMyStayInfo.split("\\|");
        if (bullets == null) {
            return;
        }
        // Only the first matching bullet moves. For example, ["A", match, "C"] becomes [match,
        // "A", "C"], and selectedBullet becomes 0. If nothing matches, selectedBullet stays -1 and
        // no bullet is colored.
        int selectedBullet = -1;
        for (int index = 0; index < bullets.length; index++) {
            if (bullets[index].equalsIgnoreCase(TERMS_BOLD_CHECK)) {
                selectedBullet = index;
                String tempBullet = bullets[0];
                bullets[0] = bullets[selectedBullet];
                bullets[selectedBullet] = tempBullet;
                selectedBullet = 0;
                break;
            }
        }
        for (int index = 0; index < bullets.length; index++) {
            if (index == selectedBullet) {
                mBpv.addBulletPoint(bullets[index], R.color.color__neutral__black);
            } else {
                mBpv.addBulletPoint(bullets[index]);
            }
        }
    }

    /**
     * Looks up its views on every call and does nothing if the fragment has no view yet. The room,
     * night, adult and child counts are formatted as text.
     */
    @Override
    public void showHotelInformation(String hotelName, String checkInText, String checkOutText,
                                     int roomCount, int nightCount, int adultCount, int childCount,
                                     float starRating, String address, String roomInfo, String imageUrl)
    {
        View rootView = getView();
        if (rootView != null)
        {
            HotelViewUtils.setStarRatingForView(rootView, R.id.ems_hotel_star_rating, starRating);

            HwNetworkImageView hotelImage = (HwNetworkImageView)rootView.findViewById(R.id.ems_hotel_image);
            TextView hotelNameText = (HwTextView)rootView.findViewById(R.id.ems_hotel_title);
            TextView hotelDatesText = (HwTextView)rootView.findViewById(R.id.ems_hotel_dates);
            TextView hotelStayText = (HwTextView)rootView.findViewById(R.id.ems_hotel_stay_info);
            TextView hotelRoomText = (HwTextView)rootView.findViewById(R.id.ems_hotel_room_info);

            hotelNameText.setText(hotelName);

            // If either date text is null, the dates view keeps whatever text the layout already
            // holds.
            if (checkInText != null && checkOutText != null)
            {
                hotelDatesText.setText(String.format(Locale.US, EMS_DATE_DISPLAY_FORMAT,
                        checkInText, checkOutText));
            }

            // A count of one or less picks the singular string. For example, 1 room, 3 nights, 2
            // adults and 0 children gives "1 room, 3 nights, 2 adults" with the words taken from
            // resources. The children part is added only when childCount is positive.
            StringBuilder stayString = new StringBuilder();
            stayString.append(roomCount).append(" ")
                    .append(getString((roomCount > 1) ? R.string.rooms : R.string.room))
                    .append(", ").append(nightCount).append(" ")
                    .append(getString((nightCount > 1) ? R.string.nights : R.string.night))
                    .append(", ").append(adultCount).append(" ")
                    .append(getString((adultCount > 1) ? R.string.adults : R.string.adult));

            if (childCount > 0)
            {
                stayString.append(", ").append(childCount).append(" ")
                        .append(getString((childCount > 1) ? R.string.children : R.string.child));

            }

            hotelStayText.setText(stayString.toString());

            StringBuilder roomString = new StringBuilder();

            if (roomInfo != null)
            {
                if (roomString.length() > 0) {
                    roomString.append(", ");
                }
                roomString.append(roomInfo);
            }

            // A null or empty roomInfo leaves the builder empty, which hides the room line instead
            // of showing a blank row.
            if (roomString.length() > 0)
            {
                hotelRoomText.setText(roomString.toString());
            }
            else
            {
                hotelRoomText.setVisibility(View.GONE);
            }

            // The same placeholder covers loading and failure. A null imageUrl means no request is
            // made, so the placeholder stays.
            hotelImage.setImageLoader((HwImageLoader)mImageLoader);
            hotelImage.setDefaultImageResId(R.drawable.hotel_retail_default);
            hotelImage.setErrorImageResId(R.drawable.hotel_retail_default);

            if (imageUrl != null)
            {
                hotelImage.setImageUrl(imageUrl, (HwImageLoader) mImageLoader);
            }
        }
    }

    /**
     * Called when the price check succeeds. The check container stays hidden from the tap, so the
     * total layout takes its place until resetCheckedPriceState swaps them back. Setting
     * mCheckedPriceFlag and clearing mPriceCheckInProgress unlocks Continue.
     */
    @Override
    public void showTotal(float total) {
        final String totalCurrencyString = String.format("%s",
                LocaleUtils.getFormattedCurrency(total));
        mContinueTotal.setText(totalCurrencyString);
        mPriceLoadingLayout.setVisibility(View.GONE);
        mContinueTotalLayout.setVisibility(View.VISIBLE);
        final AnimationDrawable animationDrawable = (AnimationDrawable) mLoadingImage.getDrawable();
        animationDrawable.stop();

        mCheckedPriceFlag = true;
        mPriceCheckInProgress = false;
        dateButtonCheck();
        guestButtonCheck();
    }

    /**
     * Holds no list. It describes consecutive days starting at startDate, and each row's date is
     * computed on demand from its position.
     */
    private class DateItemAdapter extends FilterViewItem.FilterViewItemSpinnerAdapter
    {
        private final Context context;
        private Date startDate;
        private Date endDate;
        String dateFormat;

        public DateItemAdapter(Context context)
        {
            super();
            this.context = context;
            this.dateFormat = getString(R.string.week_month_day_format);
        }

        /**
         * Position 0 returns the stored start Date object itself; any other position returns a new
         * Date shifted by that many days. With no range set it returns null.
         */
        @Override
        public Date getItem(int position) {
            Date startItemDate = startDate;
            if (startItemDate != null) {
                if (position > 0) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(startDate);
                    calendar.add(Calendar.DATE, position);
                    return calendar.getTime();
                }
                return startItemDate;
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * notifyDataSetChanged makes the open popup redraw with the new count and dates.
         */
        public void setDateRange(Date itemStartDate, Date endDate) {
            this.startDate = itemStartDate;
            this.endDate = endDate;

            notifyDataSetChanged();
        }

        /**
         * Both ends of the range are included: a day span of 4 from getDaysDuration gives 5 rows.
         * A span of zero or less still gives one row, the start date. No range at all gives zero
         * rows.
         */
        @Override
        public int getCount() {
            int listCount = 0;
            if (startDate != null && endDate != null) {
                listCount = DateTimeFormatUtils.getDaysDuration(startDate, endDate);
                if (listCount > 0) {
                    listCount++;
                } else {
                    listCount = 1;
                }
            }
            return listCount;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, and the text is always overwritten, including a blank for
            // a null date, so no old date shows through.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.date_filter_item, parent, false);
            }
            HwTextView dateText = (HwTextView)convertView.findViewById(R.id.ems_date);

            final Date date = getItem(position);

            if (date != null)
            {
                dateText.setText(DateTimeFormatUtils.getFormattedDate(date, dateFormat));
            }
            else
            {
                dateText.setText("");
            }

            return convertView;

        }
    }

    /**
     * Sends the last known location, the chosen dates and the guest counts; the result comes back
     * through showTotal or showErrorDialog.
     */
    private void priceCheck() {
        mPresenter.priceCheck(mHwLocationManager.getLastKnownLocation(),mNewCheckInDate.getTime(),mNewCheckOutDate.getTime(),mAdults,mChildren);
    }

    /**
     * Does nothing unless a price was checked. The in-progress flag is left alone, because changes
     * are blocked while a check runs.
     */
    private void resetCheckedPriceState() {
        if (mCheckedPriceFlag) {
            mCheckedPriceFlag = false;
            mContinueTotalLayout.setVisibility(View.GONE);
            mCheckContainer.setVisibility(View.VISIBLE);
        }
    }

}
