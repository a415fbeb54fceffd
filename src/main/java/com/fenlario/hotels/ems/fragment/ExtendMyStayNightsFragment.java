/*
 * Lets a guest add nights to a hotel stay, either before the check-in day or after the check-out
 * day, using the mode the host activity reports in onCreate. onCreateView binds the views and
 * passes the itinerary argument to the presenter, which then calls back through the view
 * interface. showExtendMyStayOptionsInformation sets the stay dates, bounds and night stepper,
 * showHotelInformation fills the hotel summary, and showTotal or showErrorDialog ends a price
 * check. Plus and minus move one proposed date a day at a time within the bounds, and buttonCheck
 * recomputes which of them may be pressed. Two flags track the price: Continue acts only when a
 * total for the current night count is shown and no request is pending, and any change to the
 * nights hides the total again.
 */
package com.fenlario.hotels.ems.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlario.common.api.IHwImageLoader;
import com.fenlario.common.api.IToolbar;
import com.fenlario.common.custom.view.networkimage.HwImageLoader;
import com.fenlario.common.custom.view.networkimage.HwNetworkImageView;
import com.fenlario.common.customview.MixedModeToolbar;
import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.location.api.IHwLocationManager;
import com.fenlario.common.notification.Notifier;
import com.fenlario.common.style.CustomTypefaceSpan;
import com.fenlario.common.util.DateTimeFormatUtils;
import com.fenlario.common.util.FontUtils;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.common.view.HwBulletPointView;
import com.fenlario.common.view.HwTextView;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.common.util.HotelViewUtils;
import com.fenlario.hotels.ems.EMS_MODE;
import com.fenlario.hotels.ems.api.IExtendMyStayNavigator;
import com.fenlario.hotels.ems.presenter.IExtendMyStayNightsPresenter;
import com.fenlario.hotels.ems.view.IExtendMyStayNightsView;

import androidx.core.content.ContextCompat;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Fragment to host the Add night screen
 */
public class ExtendMyStayNightsFragment extends HwFragment implements IExtendMyStayNightsView {

    public static final String TAG = "EMS_NightsFragment";
    /**
     * Joins the formatted start and end dates in the hotel summary, giving text of the form "start
     * - end".
     */
    public static final String EMS_DATE_DISPLAY_FORMAT = "%s - %s";
    /**
     * Matched case-insensitively against each pipe-separated checkbox entry; a match is moved to
     * the first bullet and drawn in the neutral black color.
     */
    public static final String TERMS_BOLD_CHECK = "Let the front desk know that you've extended your stay. This may help you avoid having to change rooms.";

    private TextView mTitle;
    private TextView mSubTitle;
    private HwBulletPointView mBpv;
    /**
     * Original stay dates as sent by the presenter; buttonCheck compares the proposed dates with
     * them so the count can't drop below one night.
     */
    private Calendar mCheckInDate = new GregorianCalendar();
    private Calendar mCheckOutDate = new GregorianCalendar();
    /**
     * Bounds on how far the stay may be extended; if the presenter passes null for one, it keeps
     * its previous value, at first the instant the fragment was created.
     */
    private Calendar mEarliestStartDate = new GregorianCalendar();
    private Calendar mLatestEndDate = new GregorianCalendar();
    /**
     * Proposed new dates; the before mode moves and reads only mNewCheckInDate, the after mode
     * only mNewCheckOutDate.
     */
    private Calendar mNewCheckInDate = new GregorianCalendar();
    private Calendar mNewCheckOutDate = new GregorianCalendar();
    /**
     * Added nights shown in the subtitle; reset to 1 when options arrive and moved by one on each
     * enabled plus or minus tap.
     */
    private int mNumberOfNights = 1;
    private ImageView mMinus;
    private ImageView mPlus;
    private TextView mContinueTotal;
    private TextView mContinueTotalText;
    private ImageView mLoadingImage;
    private View mPriceLoadingLayout;
    private View mContinueNow;
    private View mCheckContainer;
    private View mCheckPrice;
    private View mContinueTotalLayout;
    /**
     * True from a Check price tap until an error or a night change clears it, so it also covers
     * the time a request is pending.
     */
    private boolean mCheckedPriceFlag;
    /**
     * True only while a price request is pending; Continue is ignored during that time.
     */
    private boolean mPriceCheckInProgress;
    /**
     * Read once from the host activity in onCreate; every branch on it handles only NIGHTS_BEFORE
     * and NIGHTS_AFTER, so any other value leaves the stepper and price request untouched.
     */
    private EMS_MODE mCurrentMode;

    @Inject
    LocaleUtils mLocaleUtils;
    @Inject
    IHwLocationManager mHwLocationManager;
    /**
     * Receives price requests and Continue taps, and calls back into this view with the results.
     */
    @Inject
    IExtendMyStayNightsPresenter mPresenter;
    @Inject IHwImageLoader mImageLoader;

    /**
     * Passed with each price request to tell the presenter which side of the stay the nights are
     * added to.
     */
    public static final String ADD_NIGHTS_BEFORE_EXTENSION_KEY = "add_nights_before";
    public static final String ADD_NIGHTS_AFTER_EXTENSION_KEY = "add_nights_after";


    /**
     * Sets plus and minus from the proposed date, the original date and the bound for the current
     * mode; it changes no dates, so it is called after every night change, after options arrive
     * and after a price check ends.
     */
    private void buttonCheck() {
        Calendar cal;

        if (mCurrentMode == EMS_MODE.NIGHTS_BEFORE) {
            // Minus is disabled when moving the new check-in one day later would land on the
            // original check-in, meaning only one night is added; e.g. check-in day 10, new
            // check-in day 9, earliest start day 8: day 10 equals the check-in and is after day 8,
            // so minus turns grey. Equality holds because the new date comes from the check-in by
            // whole-day steps, keeping its time of day.
            Calendar oneDayBeforeCheckIn = new GregorianCalendar();
            oneDayBeforeCheckIn.setTime(mNewCheckInDate.getTime());
            oneDayBeforeCheckIn.add(Calendar.DAY_OF_MONTH, -1);
            Calendar oneDayAfterCheckIn = new GregorianCalendar();
            oneDayAfterCheckIn.setTime(mNewCheckInDate.getTime());
            oneDayAfterCheckIn.add(Calendar.DAY_OF_MONTH, 1);
            // Plus is disabled once the day before the new check-in is earlier than the earliest
            // start; with the earliest start on day 8 and equal times of day, a new check-in on
            // day 9 keeps plus enabled, and after one tap day 8 makes day 7 fall before the bound.
            cal = oneDayBeforeCheckIn;


            // minus button
            if (oneDayAfterCheckIn.after(mEarliestStartDate) && oneDayAfterCheckIn.equals(mCheckInDate)) {
                // disable
                mMinus.setBackground(ContextCompat.getDrawable(getContext(),
                        R.drawable.grey_rectangle_button));
                mMinus.setImageResource(R.drawable.minus_disabled_drawable);
                mMinus.setEnabled(false);
            }
            else {
                // enable
                mMinus.setBackground(ContextCompat.getDrawable(getContext(),
                        R.drawable.blue_stroke_button_ripple_selector));
                mMinus.setImageResource(R.drawable.blue_stroke_minus_button_selector);
                mMinus.setEnabled(true);

            }

            // plus button
            if (cal.before(mEarliestStartDate)) {
                // disable
                mPlus.setBackground(ContextCompat.getDrawable(getContext(),
                        R.drawable.grey_rectangle_button));
                mPlus.setImageResource(R.drawable.plus_disabled_drawable);
                mPlus.setEnabled(false);

            }
            else {
                // enable
                mPlus.setBackground(ContextCompat.getDrawable(getContext(),
                        R.drawable.blue_stroke_button_ripple_selector));
                mPlus.setImageResource(R.drawable.blue_stroke_plus_button_selector);
                mPlus.setEnabled(true);
            }
        }
        else if (mCurrentMode == EMS_MODE.NIGHTS_AFTER) {
            // Mirror of the before rule: minus is disabled when the day before the new check-out
            // equals the original check-out and is before the latest end; e.g. check-out day 12,
            // new check-out day 13, latest end day 14 gives a grey minus.
            Calendar oneDayBeforeCheckOut = new GregorianCalendar();
            oneDayBeforeCheckOut.setTime(mNewCheckOutDate.getTime());
            oneDayBeforeCheckOut.add(Calendar.DAY_OF_MONTH, -1);
            Calendar oneDayAfterCheckOut = new GregorianCalendar();
            oneDayAfterCheckOut.setTime(mNewCheckOutDate.getTime());
            // Used for plus, which is disabled once the day after the new check-out passes the
            // latest end; with the latest end on day 14, plus stays enabled at day 13 and turns
            // grey at day 14, since day 15 is after the bound.
            oneDayAfterCheckOut.add(Calendar.DAY_OF_MONTH, 1);

            // minus button
            if (oneDayBeforeCheckOut.before(mLatestEndDate) && oneDayBeforeCheckOut.equals(mCheckOutDate)) {
                // disable
                mMinus.setBackground(ContextCompat.getDrawable(getContext(),
                        R.drawable.grey_rectangle_button));
                mMinus.setImageResource(R.drawable.minus_disabled_drawable);
                mMinus.setEnabled(false);
            }
            else {
                // enable
                mMinus.setBackground(ContextCompat.getDrawable(getContext(),
                        R.drawable.blue_stroke_button_ripple_selector));
                mMinus.setImageResource(R.drawable.blue_stroke_minus_button_selector);
                mMinus.setEnabled(true);
            }

            // plus button
            if (oneDayAfterCheckOut.after(mLatestEndDate)) {
                // disable
                mPlus.setBackground(ContextCompat.getDrawable(getContext(),
                        R.drawable.grey_rectangle_button));
                mPlus.setImageResource(R.drawable.plus_disabled_drawable);
                mPlus.setEnabled(false);
            }
            else {
                // enable
                mPlus.setBackground(ContextCompat.getDrawable(getContext(),
                        R.drawable.blue_stroke_button_ripple_selector));
                mPlus.setImageResource(R.drawable.blue_stroke_plus_button_selector);
                mPlus.setEnabled(true);
            }
        }
    }

    /**
     * Greys out both steppers while a price request is pending, so the night count can't change
     * under it; buttonCheck restores them when showTotal or showErrorDialog runs.
     */
    private void disableAllButtons() {
        // disable buttons
        mMinus.setBackground(ContextCompat.getDrawable(getContext(),
                R.drawable.grey_rectangle_button));
        mMinus.setImageResource(R.drawable.minus_disabled_drawable);
        mMinus.setEnabled(false);
        mPlus.setBackground(ContextCompat.getDrawable(getContext(),
                R.drawable.grey_rectangle_button));
        mPlus.setImageResource(R.drawable.plus_disabled_drawable);
        mPlus.setEnabled(false);

        mMinus.setBackground(ContextCompat.getDrawable(getContext(),
                R.drawable.grey_rectangle_button));
        mMinus.setImageResource(R.drawable.minus_disabled_drawable);
        mMinus.setEnabled(false);
        mPlus.setBackground(ContextCompat.getDrawable(getContext(),
                R.drawable.grey_rectangle_button));
        mPlus.setImageResource(R.drawable.plus_disabled_drawable);
        mPlus.setEnabled(false);
    }

    /**
     * Prices only the added range: before mode sends new check-in to original check-in, after mode
     * sends original check-out to new check-out, each with the last known location and the side
     * key; the answer arrives in showTotal or showErrorDialog.
     */
    private void priceCheck() {
        if (mCurrentMode == EMS_MODE.NIGHTS_BEFORE) {
            mPresenter.priceCheck(mHwLocationManager.getLastKnownLocation(), mNewCheckInDate.getTime(),
                    mCheckInDate.getTime(), ADD_NIGHTS_BEFORE_EXTENSION_KEY);
        }
        else if (mCurrentMode == EMS_MODE.NIGHTS_AFTER) {
            mPresenter.priceCheck(mHwLocationManager.getLastKnownLocation(), mCheckOutDate.getTime(),
                    mNewCheckOutDate.getTime(), ADD_NIGHTS_AFTER_EXTENSION_KEY);
        }
    }

    /**
     * Runs first on each plus or minus tap: a shown total belongs to the old night count, so it is
     * hidden and the Check price button returns; with no total shown nothing changes.
     */
    private void resetCheckedPriceState() {
        if (mCheckedPriceFlag) {
            // hide totals and show the check price button again
            mCheckedPriceFlag = false;
            mContinueTotalLayout.setVisibility(View.GONE);
            mCheckContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Needs the host activity to hold a MixedModeToolbar with id toolbar; it sets the back arrow
     * and the add-night title.
     */
    private void setupActionBar() {
        MixedModeToolbar mixedModeToolbar =
                (MixedModeToolbar) getActivity().findViewById(R.id.toolbar);
        IToolbar fixedToolbar = mixedModeToolbar.getFixedToolbar(this.getClass().getSimpleName());
        fixedToolbar.displayHomeAsUp(getAppCompatActivity().getSupportActionBar(), R.drawable.ic_back_arrow);
        fixedToolbar.setToolbarTitle(getString(R.string.ems_add_night_toolbar_title));

    }

    @Override
    public void omnitureOnScreenRender() {
        // Sends one screen hit with the current app state, then clears the variables so they don't
        // carry into the next hit.
        mTrackingHelper.setAppState(getContext(), getOmnitureAppState());
        mTrackingHelper.track(getContext());
        mTrackingHelper.clearVars(getContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must implement IExtendMyStayNavigator or this cast throws; the mode is
        // read here, before onCreateView and the presenter callbacks that branch on it.
        mCurrentMode = ((IExtendMyStayNavigator)getActivity()).getCurrentMode();
                // The lower-cased mode name becomes the tracking app mode.
                setOmnitureAppMode(mCurrentMode.name().toLowerCase(Locale.getDefault()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final String ems_itinerary;
        View view = inflater.inflate(R.layout.ems_add_nights_layout, container, false);

        setupActionBar();
        View checkInOutWidget = view.findViewById(R.id.check_in_out_widget);
        mSubTitle = (TextView) checkInOutWidget.findViewById(R.id.sub_title);
        mTitle = (TextView) checkInOutWidget.findViewById(R.id.title);

        // buttons
        mMinus = (ImageView) checkInOutWidget.findViewById(R.id.minus);
        mPlus = (ImageView) checkInOutWidget.findViewById(R.id.plus);
        mBpv = (HwBulletPointView) view.findViewById(R.id.bullet_point_view);

        // bottom button bar
        mContinueTotal = (TextView) view.findViewById(R.id.continue_total_price);
        mContinueTotalText = (TextView) view.findViewById(R.id.continue_total_price_text);

        mPriceLoadingLayout = view.findViewById(R.id.loadingContainer);
        mLoadingImage = (ImageView) view.findViewById(R.id.loadingImage);
        // The loading image must be an AnimationDrawable, as the casts here and in showTotal and
        // showErrorDialog require.
        Drawable loadingImageDrawable =
                ContextCompat.getDrawable(getContext(), R.drawable.loading_dots);
        mLoadingImage.setImageDrawable(loadingImageDrawable);
        mLoadingImage.setScaleType(ImageView.ScaleType.CENTER);
        final AnimationDrawable loadingDrawable =
                (AnimationDrawable) mLoadingImage.getDrawable();

        mContinueNow = view.findViewById(R.id.continue_now_text);

        // The Check price layout and the totals layout take turns in the bottom bar, with the
        // loading container shown between them while a request runs.
        mCheckContainer = view.findViewById(R.id.check_price_layout);
        mCheckPrice = view.findViewById(R.id.check_price);
        mContinueTotalLayout = view.findViewById(R.id.continue_button_total_layout);
        // A new view shows no total, so the price has to be checked again.
        mCheckedPriceFlag = false;

        mCheckPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignored while a total is shown or a request is pending, so repeated taps send
                // only one request.
                if (!mCheckedPriceFlag) {
                    if (loadingDrawable != null) {
                        mCheckContainer.setVisibility(View.GONE);
                        mPriceLoadingLayout.setVisibility(View.VISIBLE);
                        loadingDrawable.start();
                    }
                    mTrackingHelper.setEvar(getContext(), 12, getOmnitureAppState() + ":bottomnav:check");
                    mTrackingHelper.track(getContext());
                    mTrackingHelper.clearVars(getContext());
                    // Both flags are set before the request so Continue stays blocked and further
                    // taps are ignored until showTotal or showErrorDialog clears the in-progress
                    // flag.
                    mPriceCheckInProgress = true;
                    mCheckedPriceFlag = true;
                    disableAllButtons();
                    priceCheck();
                }
            }
        });

        mContinueNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when a total for the current nights is on screen and no request is
                // pending; the presenter decides what follows.
                if (mCheckedPriceFlag && !mPriceCheckInProgress) {
                    mTrackingHelper.setEvar(getContext(), 12, getOmnitureAppState() + ":bottomnav:continue");
                    mPresenter.continueButtonClicked();
                }
            }
        });
        Bundle args;
        // Without arguments, or without that key, the presenter gets an empty itinerary string.
        if ((args = getArguments()) != null) {
            ems_itinerary = args.getString(
                    "EMS_ITINERARY_KEY_ems_itinerary", "");
        }
        else {
            ems_itinerary = "";
        }

        // Gives the presenter this view, the navigator and the mode; the presenter then drives the
        // show methods below.
        mPresenter.init(ems_itinerary, this, (IExtendMyStayNavigator)getActivity(),
                mCurrentMode);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released after the fragment's own teardown.
        mPresenter.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracks the screen on each resume, not only on first display.
        omnitureOnScreenRender();
    }

    @Override
    public void showErrorDialog(ResultError error) {
        Notifier notifier = new Notifier(this, mTrackingHelper);
        notifier.show(error);
        // Returns the bottom bar to the Check price state and stops the dots so the user can
        // retry.
        mPriceLoadingLayout.setVisibility(View.GONE);
        mCheckContainer.setVisibility(View.VISIBLE);
        AnimationDrawable loadingDrawable = (AnimationDrawable) mLoadingImage.getDrawable();
        loadingDrawable.stop();

        // Clearing both flags allows a new check; buttonCheck then re-enables the steppers within
        // their bounds, undoing disableAllButtons.
        mCheckedPriceFlag = false;
        mPriceCheckInProgress = false;
        buttonCheck();

    }

    @Override
    public void showExtendMyStayOptionsInformation(Date checkInDate, Date checkOutDate,
                                                   Date setEarliestStartDate, Date setLatestEndDate,
                                                   String checkBoxText) {
        // Stores the original stay and restarts at one added night; a null bound leaves the stored
        // bound as it was.
        mCheckInDate.setTime(checkInDate);
        mCheckOutDate.setTime(checkOutDate);
        mNumberOfNights = 1;
        if (setEarliestStartDate != null) {
            mEarliestStartDate.setTime(setEarliestStartDate);
        }
        if (setLatestEndDate != null) {
            mLatestEndDate.setTime(setLatestEndDate);
        }

        // Used for the subtitle date here and in the stepper listeners, which capture it.
        String dateFormat = getString(R.string.week_month_day_format);


        if (mCurrentMode == EMS_MODE.NIGHTS_BEFORE) {
            mTitle.setText(R.string.ems_add_night_check_in_text);
            // The proposed check-in starts one day before the original, so the subtitle shows "+1
            // ", the singular night text and that day, with only the part before the date bold.
            Calendar cal = new GregorianCalendar();
            cal.setTime(mCheckInDate.getTime());
            cal.add(Calendar.DAY_OF_MONTH, -1);

            StringBuilder subTitle = new StringBuilder();
            subTitle.append("+").append(mNumberOfNights).append(" ").
                    append(getString(mNumberOfNights > 1 ? R.string.ems_continue_booking_nights_text
                            : R.string.ems_continue_booking_night_text)).
                    append(", ");

            // only the nights part is bold, the date stays regular
            SpannableStringBuilder ssb = new SpannableStringBuilder(subTitle
                    + DateTimeFormatUtils.getFormattedDate(cal.getTime(), dateFormat));
            ssb.setSpan(new CustomTypefaceSpan(FontUtils.getTypeface(getActivity(),
                    "lato_bold")), 0, subTitle.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            mSubTitle.setText(ssb);
            // Both proposed fields get the same day; this mode later moves and reads only
            // mNewCheckInDate.
            mNewCheckInDate.setTime(cal.getTime());
            mNewCheckOutDate.setTime(cal.getTime());

        }
        else if (mCurrentMode == EMS_MODE.NIGHTS_AFTER) {
            mTitle.setText(R.string.ems_add_night_check_out_text);
            // The proposed check-out starts one day after the original, giving one added night.
            Calendar cal = new GregorianCalendar();
            cal.setTime(mCheckOutDate.getTime());
            cal.add(Calendar.DAY_OF_MONTH, 1);

            StringBuilder subTitle = new StringBuilder();
            subTitle.append("+").append(mNumberOfNights).append(" ").
                    append(getString(mNumberOfNights > 1 ? R.string.ems_continue_booking_nights_text
                            : R.string.ems_continue_booking_night_text)).
                    append(", ");

            SpannableStringBuilder ssb = new SpannableStringBuilder(subTitle
                    + DateTimeFormatUtils.getFormattedDate(cal.getTime(), dateFormat));
            ssb.setSpan(new CustomTypefaceSpan(FontUtils.getTypeface(getActivity(),
                    "lato_bold")), 0, subTitle.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            mSubTitle.setText(ssb);
            mNewCheckInDate.setTime(cal.getTime());
            mNewCheckOutDate.setTime(cal.getTime());

        }

        // At one night, minus comes out disabled whenever the bound lies beyond the original date
        // on the extension side.
        buttonCheck();

        // Listeners are set on each call, replacing earlier ones; each tap drops any shown total,
        // removes one night if minus is enabled, rebuilds the subtitle and ends with buttonCheck.
        mMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetCheckedPriceState();

                if (mMinus.isEnabled()) {
                    if (mCurrentMode == EMS_MODE.NIGHTS_BEFORE) {
                        // Removing a night before the stay moves the new check-in one day later,
                        // e.g. from day 8 with 2 nights to day 9 with 1.
                        mNewCheckInDate.add(Calendar.DAY_OF_MONTH, 1);
                        mNumberOfNights--;

                        StringBuilder subTitle = new StringBuilder();
                        subTitle.append("+").append(mNumberOfNights).append(" ").
                                append(getString(mNumberOfNights > 1
                                        ? R.string.ems_continue_booking_nights_text
                                        : R.string.ems_continue_booking_night_text)).
                                append(", ");

                        SpannableStringBuilder ssb = new SpannableStringBuilder(subTitle
                                + DateTimeFormatUtils.getFormattedDate(mNewCheckInDate.getTime(),
                                dateFormat));
                        ssb.setSpan(new CustomTypefaceSpan(FontUtils.getTypeface(getActivity(),
                                "lato_bold")), 0, subTitle.length(),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                        mSubTitle.setText(ssb);

                    }
                    else if (mCurrentMode == EMS_MODE.NIGHTS_AFTER) {
                        // Removing a night after the stay moves the new check-out one day earlier.
                        mNewCheckOutDate.add(Calendar.DAY_OF_MONTH, -1);
                        mNumberOfNights--;

                        StringBuilder subTitle = new StringBuilder();
                        subTitle.append("+").append(mNumberOfNights).append(" ").
                                append(getString(mNumberOfNights > 1
                                        ? R.string.ems_continue_booking_nights_text
                                        : R.string.ems_continue_booking_night_text)).
                                append(", ");

                        SpannableStringBuilder ssb = new SpannableStringBuilder(subTitle
                                + DateTimeFormatUtils.getFormattedDate(mNewCheckOutDate.getTime(),
                                dateFormat));
                        ssb.setSpan(new CustomTypefaceSpan(FontUtils.getTypeface(getActivity(),
                                "lato_bold")), 0, subTitle.length(),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                        mSubTitle.setText(ssb);
                    }
                }
                // Rechecks both buttons, so getting back to one night disables minus.
                buttonCheck();

            }
        });

        // Mirror of minus: adds one night and moves the proposed date one day further from the
        // stay.
        mPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetCheckedPriceState();

                if (mPlus.isEnabled()) {
                    if (mCurrentMode == EMS_MODE.NIGHTS_BEFORE) {
                        // Adding a night before the stay moves the new check-in one day earlier,
                        // e.g. day 9 with 1 night to day 8 with 2, and the subtitle switches to
                        // the plural text.
                        mNewCheckInDate.add(Calendar.DAY_OF_MONTH, -1);
                        mNumberOfNights++;

                        StringBuilder subTitle = new StringBuilder();
                        subTitle.append("+").append(mNumberOfNights).append(" ").
                                append(getString(mNumberOfNights > 1
                                        ? R.string.ems_continue_booking_nights_text
                                        : R.string.ems_continue_booking_night_text)).
                                append(", ");

                        SpannableStringBuilder ssb = new SpannableStringBuilder(subTitle
                                + DateTimeFormatUtils.getFormattedDate(mNewCheckInDate.getTime(),
                                dateFormat));
                        ssb.setSpan(new CustomTypefaceSpan(FontUtils.getTypeface(getActivity(),
                                "lato_bold")), 0, subTitle.length(),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                        mSubTitle.setText(ssb);
                    }
                    else if (mCurrentMode == EMS_MODE.NIGHTS_AFTER) {
                        // After the stay the new check-out moves one day later.
                        mNewCheckOutDate.add(Calendar.DAY_OF_MONTH, 1);
                        mNumberOfNights++;

                        StringBuilder subTitle = new StringBuilder();
                        subTitle.append("+").append(mNumberOfNights).append(" ").
                                append(getString(mNumberOfNights > 1
                                        ? R.string.ems_continue_booking_nights_text
                                        : R.string.ems_continue_booking_night_text)).
                                append(", ");

                        SpannableStringBuilder ssb = new SpannableStringBuilder(subTitle
                                + DateTimeFormatUtils.getFormattedDate(mNewCheckOutDate.getTime(),
                                dateFormat));
                        ssb.setSpan(new CustomTypefaceSpan(FontUtils.getTypeface(getActivity(),
                                "lato_bold")), 0, subTitle.length(),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                        mSubTitle.setText(ssb);
                    }
                }
                // Rechecks the bounds, so reaching the earliest start or latest end disables plus.
                buttonCheck();

            }
        });

        // Entries are separated by a pipe, escaped because split takes a regular expression.
        String[] checkBoxes = checkBoxText.split("\\|");

        int boldLocation = -1;

        if (checkBoxes == null) {
            return;
        }

        // move the front desk hint to the top so it can be shown bold
        for (int i = 0; i < checkBoxes.length; i++) {
            // Only the first match is swapped with entry 0, so the other entries can change order;
            // e.g. [A, B, hint] becomes [hint, B, A]. With no match boldLocation stays -1 and
            // every entry gets the plain style.
            if (checkBoxes[i].equalsIgnoreCase(TERMS_BOLD_CHECK)) {
                boldLocation = 0;
                String temp = checkBoxes[0];

                checkBoxes[0] = checkBoxes[i];

                checkBoxes[i] = temp;
                break;
            }
        }

        for (int i = 0; i < checkBoxes.length; i++) {
            if (i == boldLocation) {
                // Only the moved hint gets the neutral black color.
                mBpv.addBulletPoint(checkBoxes[i], R.color.color__neutral__black);
            }
            else {
                mBpv.addBulletPoint(checkBoxes[i]);

            }
        }
    }

    @Override
    public void showHotelInformation(String hotelName, String startDate,
                                     String endDate, int numberOfRooms, int numberOfNights,
                                     int numberOfAdults, int numberOfChildren, float starRating,
                                     String readableRoomType, String roomDescription, String hotelImageUrl) {
        // Works only once the fragment's view exists; before that the call does nothing.
        View view = this.getView();
        if (view != null) {
            HotelViewUtils.setStarRatingForView(view, R.id.ems_hotel_star_rating, starRating);

            final HwNetworkImageView hotelImage
                    = (HwNetworkImageView)view.findViewById(R.id.ems_hotel_image);
            final HwTextView title = (HwTextView) view.findViewById(R.id.ems_hotel_title);
            final HwTextView dates = (HwTextView) view.findViewById(R.id.ems_hotel_dates);
            final HwTextView stayInfo = (HwTextView) view.findViewById(R.id.ems_hotel_stay_info);
            final HwTextView roomInfo = (HwTextView) view.findViewById(R.id.ems_hotel_room_info);

            title.setText(hotelName);
            if ((startDate != null) && (endDate != null)) {
                // Dates are shown only when both are present, formatted with Locale.US.
                dates.setText(String.format(Locale.US, EMS_DATE_DISPLAY_FORMAT, startDate, endDate));
            }

            StringBuilder stayInfoText = new StringBuilder();
            // Builds text such as "2 rooms, 3 nights, 2 adults", using the plural only for counts
            // above one, so a count of 0 takes the singular.
            stayInfoText.append(numberOfRooms).append(" ")
                    .append(numberOfRooms > 1 ? getString(R.string.rooms)
                            : getString(R.string.room))
                    .append(", ")
                    .append(numberOfNights).append(" ")
                    .append(numberOfNights > 1 ? getString(R.string.nights)
                            : getString(R.string.night))
                    .append(", ").append(numberOfAdults).append(" ")
                    .append(numberOfAdults > 1
                            ? getString(R.string.adults) : getString(R.string.adult));

            // Children are appended only when there are any, e.g. ", 1 child".
            if (numberOfChildren > 0) {
                stayInfoText.append(", ").append(numberOfChildren).append(" ")
                        .append(numberOfChildren > 1
                                ? getString(R.string.children) : getString(R.string.child));
            }
            stayInfo.setText(stayInfoText.toString());

            StringBuilder roomDescriptionInfo = new StringBuilder();

            if (roomDescription != null) {
                if (roomDescriptionInfo.length() > 0) {
                    roomDescriptionInfo.append(", ");
                }

                roomDescriptionInfo.append(roomDescription);

            }

            // The room line is hidden when the description is null or empty.
            if (roomDescriptionInfo.length() > 0) {
                roomInfo.setText(roomDescriptionInfo.toString());
            }
            else {
                roomInfo.setVisibility(View.GONE);
            }

            // The default hotel picture is set as both the placeholder and the error image; a URL
            // is loaded only when one is given.
            hotelImage.setImageLoader((HwImageLoader)mImageLoader);
            hotelImage.setErrorImageResId(R.drawable.hotel_retail_default);
            hotelImage.setDefaultImageResId(R.drawable.hotel_retail_default);

            if (hotelImageUrl != null) {
                hotelImage.setImageUrl(hotelImageUrl, (HwImageLoader) mImageLoader);
            }
        }
    }

    @Override
    public void showTotal(float totalPrice, int numberOfNights) {
        // The total is formatted with LocaleUtils' static currency formatter.
        String total = String.format("%s", LocaleUtils.getFormattedCurrency(totalPrice));
        mContinueTotal.setText(total);
        mContinueTotalText.setText(R.string.ems_add_night_continue_booking_text);
        // Replaces the text just set with the formatted string, filled with e.g. "3 " and the
        // plural night text, or "1 " and the singular.
        mContinueTotalText.setText(String.format(Locale.US,
                getString(R.string.ems_add_night_continue_booking_text),
                numberOfNights + " " + (getString(numberOfNights
                        > 1 ? R.string.ems_continue_booking_nights_text
                        : R.string.ems_continue_booking_night_text))));
        // Swaps the loading dots for the total and stops the animation.
        mPriceLoadingLayout.setVisibility(View.GONE);
        mContinueTotalLayout.setVisibility(View.VISIBLE);
        AnimationDrawable loadingDrawable = (AnimationDrawable) mLoadingImage.getDrawable();
        loadingDrawable.stop();

        // A total for the current nights is now on screen, which unblocks Continue; buttonCheck
        // re-enables the steppers disabled during the request.
        mCheckedPriceFlag = true;
        mPriceCheckInProgress = false;
        buttonCheck();

    }
}
