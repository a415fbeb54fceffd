/*
 * Builds the review screen for booking an opaque hotel stay or, when the search model carries an
 * extension type, a stay extension, drawing its values from two parcelled models: the booking
 * object and the search model. onCreate loads those models from saved state or from arguments.
 * onCreateView inflates the layout, caches view references and then fills the hotel, stay, cost,
 * terms, traveler and payment sections in a fixed order. Taps on those sections go to the host
 * activity through OnActionListener, and the host calls the public update and sign-out methods to
 * repaint sections after it changes the shared booking model. Discount-code banners are built on
 * request and, when they expire, add the discount back to the total.
 */
package com.fenlario.hotels.booking.opaque.fragment;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fenlario.common.Configuration;
import com.fenlario.common.Environment;
import com.fenlario.common.Vertical;
import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.activity.HwWebActivityType;
import com.fenlario.common.api.HwOnTouchListener;
import com.fenlario.common.api.IToolbar;
import com.fenlario.common.api.ScrollViewEventListener;
import com.fenlario.common.api.response.coupon.CouponValidationRS;
import com.fenlario.common.api.response.details.RoomInfo;
import com.fenlario.common.api.response.details.SummaryOfCharges;
import com.fenlario.common.api.response.details.TaxesAndFeeBreakdown;
import com.fenlario.common.api.response.geo.Address;
import com.fenlario.common.booking.dataobjects.BookingModel;
import com.fenlario.common.booking.dataobjects.CommonPaymentInfoFormData;
import com.fenlario.common.booking.dataobjects.CommonPersonInfoFormData;
import com.fenlario.common.booking.dataobjects.PersistPartialFormData;
import com.fenlario.common.customview.MixedModeToolbar;
import com.fenlario.common.discount.DiscountCodeHelper;
import com.fenlario.common.discountbanner.view.HwDiscountBannerView;
import com.fenlario.common.discountbanner.view.util.DiscountCodeUtils;
import com.fenlario.common.fragment.HwDialogFragment;
import com.fenlario.common.fragment.HwDialogUtils;
import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.style.CustomTypefaceSpan;
import com.fenlario.common.util.DateTimeFormatUtils;
import com.fenlario.common.util.FontUtils;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.common.view.AnnouncingScrollView;
import com.fenlario.common.view.BadgesView;
import com.fenlario.common.view.HwBulletPointView;
import com.fenlario.common.view.HwTextView;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.hotel.api.response.details.HotelDetailSolution;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.hotel.api.response.details.FenlarioCustomerRatings;
import com.fenlario.hotels.booking.api.IHotelDetailsBookingActivity;
import com.fenlario.hotels.common.util.HotelSolutionUtils;
import com.fenlario.hotels.common.util.HotelViewUtils;
import com.fenlario.hotels.common.util.HwViewUtils;
import com.fenlario.hotels.model.booking.HotelBookingDataObject;
import com.fenlario.hotels.model.search.HotelSearchModelDataObject;
import com.fenlario.transfer.DiscountCodeDTO;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Review-step fragment. Callers must supply both models in its arguments under BookingModel.KEY
 * and HotelSearchModelDataObject.KEY, or the host activity is finished on creation. Most populate
 * methods read views cached by getViewReferences, so they only run after onCreateView has inflated
 * the layout.
 */
public class HotelOpaqueBookingFragment extends HwFragment {

    public static final String TAG = "HotelBookingReviewFragment";

    /**
     * Callbacks the host activity receives. onAttach casts the activity to this type, so the host
     * must implement it. Each flag argument reports whether the other section of the form is
     * already filled.
     */
    public interface OnActionListener {
        /**
         * Receives whether the current payment method passes checkPaymentMethod.
         */
        void onTravelerInfoClicked(boolean paymentValid);

        /**
         * Receives whether the booking model already holds a traveler.
         */
        void onPaymentClicked(boolean travelerInfoValid);

        void onAccessibilityNeedsClicked();

        void onDiscountCodeClicked();

        /**
         * Called from a banner's expiry listener with whether a discount amount was applied to the
         * charges that the banner captured when it was built.
         */
        void onDiscountCodeExpired(boolean isApplied);

        /**
         * Raised from the bed type label, which populateCostSummary makes clickable only in the
         * cases where it sets showBedTextLabel.
         */
        void onBedTypeClicked();
    }

    private RelativeLayout mMandatoryFeesContainer;
    private TextView mMandatoryFeesValue;
    private TextView mHoodDescriptionTxt;
    private TextView mSigninLink;
    private TextView mStarsDescriptionTxt;
    private TextView mStayDatesTxt;
    private TextView mRoomGuestInfoTxt;
    private TextView mTotalWithTaxTxt;
    private TextView mDiscountCodeTxt;
    private TextView mDiscountCouponAppliedTxt;
    private TextView mPaymentInfoImage;
    private TextView mDiscountLabel;
    private TextView mDiscountValue;
    private TextView mBookingTermsPrefix;
    private HwBulletPointView mBookingTermsList;
    private HwBulletPointView mEMSBookingTermTxt ;
    private TextView mBedType;
    private TextView mBedTypeText;
    private TextView mTravelerTxt;
    private TextView mBookingReviewImage;
    /**
     * Optional touch listener that, when present, is told the current normal text color each time
     * the traveler text is recolored, so its pressed and released states match the neutral or
     * error color.
     */
    private HwOnTouchListener mTravelerTouchListener;
    private int mTravelerTextColor;
    private TextView mPaymentTxt;
    private View mPaymentContainer;
    /**
     * Payment counterpart of the traveler touch listener, kept in step with mPaymentTextColor the
     * same way.
     */
    private HwOnTouchListener mPaymentTouchListener;
    private int mPaymentTextColor;
    private RelativeLayout mAccessibilityNeedsContainer;
    private TextView mAccessibilityNeeds;
    private RelativeLayout mDiscountCodeContainer;
    private RelativeLayout mDiscountCouponAppliedContainer;
    private RelativeLayout mAverageRoomPricePerNightContainer;
    private RelativeLayout mHotRateSavingsContainer;
    private RelativeLayout mDiscountValueRow;
    private TextView mSubtotalValue;
    private TextView mSubtotalLabel;
    private TextView mResortFeeValue;
    private TextView mResortFeeLink;
    private View mCvvChevron;
    private View mCvvVerticalBar;
    private TextView mCvvInfo;
    private EditText mCvvField;
    /**
     * Supplied by the host activity in onAttach and attached to the CVV field in
     * getViewReferences, so onAttach must run before onCreateView for the field to receive a
     * watcher.
     */
    private TextWatcher mCvvFieldTextWatcher;
    private LinearLayout mTravelerContainer;
    private TextView mTaxesAndFeesValue;
    private RelativeLayout mResortFeeLabel;
    private RelativeLayout mResortFeeTotalLabel;
    private TextView mResortFeeTotalValue;
    private View mRatingsReminder;
    private ImageView mRatingsReminderIcon;
    private TextView mRatingsReminderMsg;
    private View mCurrencyWarning;
    private TextView mHotelStreet;
    private TextView mHotelCityState;
    private TextView mExtendStay;
    private View mHotelAddress;
    /**
     * Container for discount-code banners. It is assigned only when the search has no extension
     * type, and createDiscountUI writes into it.
     */
    private LinearLayout mDiscountBanner;
    /**
     * Platform line separator used to put the traveler's name and email on two lines.
     */
    private static final String NEW_LINE = System.getProperty("line.separator");
    /**
     * Host activity cast in onAttach and cleared in onDetach; click handlers call it directly.
     */
    private OnActionListener mOnActionListener;
    private BadgesView mBadgesView;

    /**
     * Booking and search models shared with the host. The host can replace the booking object with
     * updateBookingDataObject, and both models are written back in onSaveInstanceState.
     */
    HotelBookingDataObject mBookingDataObject;
    HotelSearchModelDataObject mHotelSearchModel;

    /**
     * Set by the host through setIsTokenError. onResume treats a signed-in user with a token error
     * as signed out and leaves the sign-in link visible.
     */
    private boolean mIsTokenError = false;

    /**
     * Typefaces loaded once in onCreate. The italic pair styles discount banner text, and the
     * regular and bold pair style the guest rating badge.
     */
    private Typeface mItalicTypeface;
    private Typeface mBoldItalicTypeface;
    private Typeface mLatoRegular;
    private Typeface mLatoBold;
    /**
     * Injected instance passed to the discount string formatter; the cost rows use the static
     * currency formatter instead.
     */
    @Inject
    LocaleUtils mLocaleUtils;

    /**
     * Saved state takes precedence over arguments, so a restored fragment shows the model as it
     * was last saved, including changes made after creation, rather than the one it was first
     * given.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getArguments();

        // After a restore, the models come from the saved state written in onSaveInstanceState.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(BookingModel.KEY)) {
                mBookingDataObject = Parcels.unwrap(savedInstanceState.getParcelable(BookingModel.KEY));
            }
            if (savedInstanceState.containsKey(HotelSearchModelDataObject.KEY)) {
                mHotelSearchModel = Parcels.unwrap(savedInstanceState.getParcelable(HotelSearchModelDataObject.KEY));
            }
        } else {
            if (extras != null) {
                if (extras.containsKey(BookingModel.KEY)) {
                    mBookingDataObject = Parcels.unwrap(extras.getParcelable(BookingModel.KEY));
                }
                if (extras.containsKey(HotelSearchModelDataObject.KEY)) {
                    mHotelSearchModel = Parcels.unwrap(extras.getParcelable(HotelSearchModelDataObject.KEY));
                }
            }
        }

        // Every populate method needs both models. Finishing the activity here leaves the fragment
        // without them, and onCreateView and onStart both check for that before touching any view.
        if (mBookingDataObject == null || mHotelSearchModel == null) {
            Logger.e(TAG, "invalid mBookingDataObject or mHotelSearchModel");
            getActivity().finish();
            return;
        }

        // Font lookups run before init, so the typefaces are ready before any view is built.
        mBoldItalicTypeface = FontUtils.getTypeface(getContext(), "missiongothic_bolditalic.otf");
        mItalicTypeface = FontUtils.getTypeface(getContext(), "missiongothic_italic.otf");
        mLatoRegular = FontUtils.getTypeface(getActivity(), "lato_regular");
        mLatoBold = FontUtils.getTypeface(getActivity(), "lato_bold");
        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Returning no view when the models are missing pairs with the getView check in onStart,
        // which then skips screen tracking.
        if (mBookingDataObject == null || mHotelSearchModel == null) {
            return null;
        }

        // Uses the host's toolbar, so the host layout must already contain it when this runs.
        setupActionBar();

        AnnouncingScrollView view = (AnnouncingScrollView) inflater.inflate(R.layout.booking_opaque_fragment, container, false);
        // The host must implement ScrollViewEventListener and
        // AnnouncingScrollView.SizeChangedListener, or these casts throw ClassCastException.
        // onDestroy removes both listeners again.
        view.addScrollViewEventListener((ScrollViewEventListener) getActivity());
        view.addSizeChangedListener((AnnouncingScrollView.SizeChangedListener)getActivity());

        // Caches every view field. All the populate calls below depend on these references, so
        // this step must stay first.
        getViewReferences(view);

        // Discount banner
        if(mHotelSearchModel.getExtensionType() == null) {
            // The container must be assigned before any createDiscountUI call writes into it; the
            // host is then asked to check its cached discount code.
            mDiscountBanner = (LinearLayout) view.findViewById(R.id.discount_banner);
            ((IHotelDetailsBookingActivity) getActivity()).checkCachedDiscountCode();
        }

        showBadges();
        populateRatingsReminder(view);
        // Stars description and neighborhood
        populateHotelInfo(view);
        // Number of stay nights
        populateStayInfo(view);
        // Click Log in
        setupSigninLink(view);

        // populateStayInfo has already reached this method through updateCostFields, so the
        // summary is filled a second time from the same model.
        populateCostSummary();

        // The terms come from the selected solution; the branch taken depends on whether the
        // search carries an extension type.
        populateTermsAndConditions(mBookingDataObject.getSelectedSolution());

        // Indicate if accessibility should be shown
        determineDisplayAccessibility(view);

        // Set the traveler and payment for the booking's attached traveler and credit card
        setupOnTravelerInfoTouchListener();
        setupOnPaymentInfoTouchListener();

        // Both methods read the shared booking model and persisted partial form data; the host
        // reruns them through updateTravelerInfoView and updatePaymentInfoView.
        populateTravelerInfo();
        populatePaymentInfo();

        // Shows the extension line and adds a tracking value only when the search has an extension
        // type with a positive count.
        extendMyStayInfo();

        return view;
    }

    public void showBadges() {
    }

    /**
     * The enum constant's name is used as the unit word, and an 's' is added when the count
     * exceeds one: an extension of 3 nights fills the billing title with '3 nights', and one extra
     * room with '1 room'.
     */
    private void extendMyStayInfo() {
        if (mHotelSearchModel.getExtensionType() != null && mHotelSearchModel.getExtensionNightsOrRooms() > 0) {
            mExtendStay.setVisibility(View.VISIBLE);
            if (mHotelSearchModel.getExtensionType() == HotelSearchModelDataObject.ExtensionType.night) {
                String selectedDays = String.format(getResources().getString(R.string.opaque_booking_ems_billing_title),
                        mHotelSearchModel.getExtensionNightsOrRooms()+" "+ HotelSearchModelDataObject.ExtensionType.night + (mHotelSearchModel.getExtensionNightsOrRooms()>1?"s":""));
                mExtendStay.setText(selectedDays);
            } else if (mHotelSearchModel.getExtensionType() == HotelSearchModelDataObject.ExtensionType.room) {
                String selectedDays = String.format(getResources().getString(R.string.opaque_booking_ems_billing_title),
                        mHotelSearchModel.getExtensionNightsOrRooms()+" "+ HotelSearchModelDataObject.ExtensionType.room + (mHotelSearchModel.getExtensionNightsOrRooms()>1?"s":""));
                mExtendStay.setText(selectedDays);
            }
            // Appends the extension marker with a pipe separator to the same tracking variable
            // that omnitureOnScreenRender appends the ratings marker to.
            mTrackingHelper.appendEvar(getContext(), 63, "EMS", "|");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // No view was made when onCreate finished the activity for a missing model.
        if (getView() != null) {
            omnitureOnScreenRender();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * A count of zero or less hides both the accessibility row and its divider; any positive count
     * leaves them at the layout's default visibility.
     */
    private void determineDisplayAccessibility(View view) {
        if (mBookingDataObject.getAccessibilityAmenitiesSize("AMENITY_ACCESSIBLITY")
                <= 0) {
            mAccessibilityNeedsContainer.setVisibility(View.GONE);
            View accessibilityDivider = view.findViewById(R.id.booking_review_accessibility_divider);
            accessibilityDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up every view the other methods use. It also restyles the CVV hint and attaches the
     * host's text watcher, so mCvvFieldTextWatcher must already have been set by onAttach.
     */
    private void getViewReferences(View view) {
        view.findViewById(R.id.total_price_container);
        mTotalWithTaxTxt = (TextView) view.findViewById(R.id.booking_total_with_tax);
        mStarsDescriptionTxt = ((TextView) view.findViewById(R.id.booking_stars_description));
        mHoodDescriptionTxt = ((TextView) view.findViewById(R.id.booking_neighborhood_description));
        mBookingTermsPrefix = (TextView) view.findViewById(R.id.booking_terms_prefix);
        mBookingTermsList = (HwBulletPointView) view.findViewById(R.id.booking_terms_and_conditions_list);
        mEMSBookingTermTxt = (HwBulletPointView)view.findViewById(R.id.ems_booking_terms_and_conditions);
        mPaymentContainer = view.findViewById(R.id.payment_info);
        mPaymentInfoImage = (TextView) view.findViewById(R.id.booking_review_payment_image);
        mTravelerContainer = (LinearLayout) view.findViewById(R.id.booking_review_traveler);
        mBookingReviewImage = (TextView) view.findViewById(R.id.booking_review_traveler_image);
        mTravelerTxt = (TextView) view.findViewById(R.id.booking_review_add_traveler);
        mStayDatesTxt = (TextView) view.findViewById(R.id.booking_checkin_checkout_text);
        mRoomGuestInfoTxt = (TextView) view.findViewById(R.id.booking_stay_numbers_summary_text);
        mBedTypeText = (TextView) view.findViewById(R.id.bedTypeText);
        mBedType = (TextView) view.findViewById(R.id.booking_bed_type);
        mPaymentTxt = (TextView) view.findViewById(R.id.booking_review_payment);
        mAccessibilityNeedsContainer = (RelativeLayout) view.findViewById(R.id.booking_review_accessibility_container);
        mAccessibilityNeeds = (TextView) view.findViewById(R.id.booking_accessibility_needs);
        mDiscountCodeContainer = (RelativeLayout) view.findViewById(R.id.booking_review_discount_code_container);
        mDiscountCodeTxt = (TextView) view.findViewById(R.id.booking_review_discount_code);
        mDiscountCouponAppliedContainer = (RelativeLayout) view.findViewById(R.id.booking_review_discount_coupon_applied_container);
        mDiscountCouponAppliedTxt = (TextView) view.findViewById(R.id.booking_review_discount_coupon_applied);
        mSubtotalValue = (TextView) view.findViewById(R.id.booking_cost_summary_subtotal);
        mSubtotalLabel = (TextView) view.findViewById(R.id.booking_cost_summary_subtotal_label);
        mMandatoryFeesContainer = (RelativeLayout) view.findViewById(R.id.booking_cost_summary_mandatory_container);
        mMandatoryFeesValue = (TextView) view.findViewById(R.id.booking_cost_summary_mandatory_value);
        mResortFeeLink = (TextView) view.findViewById(R.id.booking_cost_summary_resortfee_labels);
        mResortFeeLabel = (RelativeLayout) view.findViewById(R.id.booking_cost_summary_resortfee_label);
        mResortFeeValue = (TextView) view.findViewById(R.id.booking_cost_summary_resortfee_value);
        mResortFeeTotalLabel = (RelativeLayout) view.findViewById(R.id.booking_cost_summary_resortfee_total_label);
        mResortFeeTotalValue = (TextView) view.findViewById(R.id.booking_cost_summary_resortfee_total_value);
        mTaxesAndFeesValue = (TextView) view.findViewById(R.id.booking_cost_summary_taxes);
        mHotRateSavingsContainer = (RelativeLayout) view.findViewById(R.id.booking_cost_summary_hotrate_savings_container);
        mAverageRoomPricePerNightContainer = (RelativeLayout) view.findViewById(R.id.booking_cost_summary_average_room_price_per_night_container);
        mCurrencyWarning = view.findViewById(R.id.credit_cad_warning);
        mDiscountLabel = (TextView) view.findViewById(R.id.booking_cost_summary_discount_label);
        mDiscountValue = (TextView) view.findViewById(R.id.booking_cost_summary_discount);
        mDiscountValueRow = (RelativeLayout) view.findViewById(R.id.booking_cost_summary_discount_layout);
        mSigninLink = (TextView) view.findViewById(R.id.booking_review_signin);
        mCvvInfo = (TextView) view.findViewById(R.id.booking_review_cvv_info);
        mCvvChevron = view.findViewById(R.id.cvv_chevron);
        mCvvVerticalBar =  view.findViewById(R.id.vertical_bar);
        mCvvField = (EditText) view.findViewById(R.id.booking_review_cvv);
        // The typeface span covers the whole hint, from 0 to its length, so only the hint takes
        // the regular typeface; typed digits keep the field's own font.
        SpannableString ss = new SpannableString(getActivity().getString(R.string.cvv_hint));
        ss.setSpan(new CustomTypefaceSpan(FontUtils.getTypeface(getActivity(), "lato_regular")),
                0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mCvvField.setHint(ss);
        mCvvField.addTextChangedListener(mCvvFieldTextWatcher);
        mRatingsReminder = view.findViewById(R.id.booking_rating_reminder);
        mRatingsReminderIcon = (ImageView) view.findViewById(R.id.booking_rating_reminder_icon);
        mRatingsReminderMsg = (TextView) view.findViewById(R.id.booking_rating_reminder_msg);
        mHotelAddress = view.findViewById(R.id.extend_my_stay_hotel_address);
        mHotelStreet = (TextView) view.findViewById(R.id.hotel_street);
        mHotelCityState = (TextView) view.findViewById(R.id.hotel_city_state);
        mExtendStay = (TextView)view.findViewById(R.id.booking_extend_my_stay);
        mBadgesView = (BadgesView)view.findViewById(R.id.badges);

    }


    /**
     * Picks one of five guest rating categories to highlight, or hides the reminder. Nothing is
     * shown without rating data or when every category is below 4.0; otherwise the highest
     * category at or above 4.0 is chosen.
     */
    private void populateRatingsReminder(View view) {
        HotelDetailSolution hotelSolution = mBookingDataObject.getSelectedSolution();
        if (hotelSolution.getCustomerReviews() == null ||
                hotelSolution.getCustomerReviews().getFenlarioCustomerRatings() == null) {
            mRatingsReminder.setVisibility(View.GONE);
        } else {
            // '#.#' drops a zero fraction and keeps one digit otherwise: 4.0 prints as 4 and 4.56
            // as 4.6.
            final DecimalFormat df = new DecimalFormat("#.#");
            FenlarioCustomerRatings ratings = hotelSolution.getCustomerReviews().getFenlarioCustomerRatings();
            float location = ratings.getAverageLocationOfHotel();
            float cleanliness = ratings.getAverageRoomCleanliness();
            float condition = ratings.getAverageConditionOfHotel();
            float service = ratings.getAverageQualityOfService();
            float comfort = ratings.getAverageRoomComfort();

            // Earlier branches compare later categories with <= and later branches compare earlier
            // ones with strict <, so ties go to branch order: location, then cleanliness,
            // condition, service and comfort. Example: location 4.2, cleanliness 4.5 and the rest
            // 3.9 fails the location branch because 4.5 > 4.2 and shows cleanliness at 4.5. With
            // cleanliness and condition both at 4.5, cleanliness is shown.
            if (location < 4.0
                    && cleanliness < 4.0
                    && condition < 4.0
                    && service < 4.0
                    && comfort < 4.0) {
                // don't show this message, we can explore a different message solution here
                mRatingsReminder.setVisibility(View.GONE);
            } else if (location >= 4.0
                    && cleanliness <= location
                    && condition <= location
                    && service <= location
                    && comfort <= location) {
                // location
                mRatingsReminderMsg.setText(String.format(getString(R.string.opaque_booking_ratings_reminder_location), df.format(location)));
                mRatingsReminderIcon.setImageResource(R.drawable.ic_location_color_accent_1);
            } else if (cleanliness >= 4.0
                    && location < cleanliness
                    && condition <= cleanliness
                    && service <= cleanliness
                    && comfort <= cleanliness) {
                // cleanliness
                mRatingsReminderMsg.setText(String.format(getString(R.string.opaque_booking_ratings_reminder_cleanliness), df.format(cleanliness)));
                mRatingsReminderIcon.setImageResource(R.drawable.tidyroom);
            } else if (condition >= 4.0
                    && location < condition
                    && cleanliness < condition
                    && service <= condition
                    && comfort <= condition) {
                // condition
                mRatingsReminderMsg.setText(String.format(getString(R.string.opaque_booking_ratings_reminder_condition), df.format(condition)));
                mRatingsReminderIcon.setImageResource(R.drawable.lookandfeel);
            } else if (service >= 4.0
                    && location < service
                    && cleanliness < service
                    && condition < service
                    && comfort <= service) {
                // service
                mRatingsReminderMsg.setText(String.format(getString(R.string.opaque_booking_ratings_reminder_service), df.format(service)));
                mRatingsReminderIcon.setImageResource(R.drawable.customerservice);
            } else if (comfort >= 4.0
                    && location < comfort
                    && cleanliness < comfort
                    && condition < comfort
                    && service < comfort) {
                // comfort
                mRatingsReminderMsg.setText(String.format(getString(R.string.opaque_booking_ratings_reminder_comfort), df.format(comfort)));
                mRatingsReminderIcon.setImageResource(R.drawable.comfort);
            } else {
                // Reached only when no branch matched, for example when a value is NaN and every
                // comparison with it is false. The five values are logged and the reminder is
                // hidden.
                Logger.e(TAG, "invalid logic: location:" + location + " cleanliness:" + cleanliness
                        + " condition:" + condition + " service:" + service + " comfort:" + comfort);
                mRatingsReminder.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the hotel header. For extensions the hotel is known, so its name and address are
     * shown. Otherwise the solution description is split into a star line and a neighborhood line
     * and the guest rating badge is drawn. The star rating is set in both cases.
     */
    private void populateHotelInfo(View view) {
        HotelDetailSolution hotelSolution = mBookingDataObject.getSelectedSolution();

        HotelViewUtils.setStarRatingForView(view, R.id.booking_star_rating,
                hotelSolution.getStarRating());

        // A missing hotel name sends an extension booking down the opaque branch as well.
        if (mHotelSearchModel.getExtensionType() != null && hotelSolution.getHotelName() != null) {
            mStarsDescriptionTxt.setText(hotelSolution.getHotelName());
            mHotelAddress.setVisibility(View.VISIBLE);
            mHoodDescriptionTxt.setVisibility(View.GONE);
            Address address = hotelSolution.getHotelAddress();

            // A null address leaves both address lines with the layout's text; missing parts of an
            // address are written as empty strings.
            if(address!=null) {
                if (address.getAddressLine1() != null) {
                    mHotelStreet.setText(address.getAddressLine1());
                } else {
                    mHotelStreet.setText("");
                }
                // City and state appear only together, as 'City, State'; if either one is missing
                // the line is blanked.
                if(address.getCity() != null && address.getState() != null) {
                    mHotelCityState.setText(address.getCity() + ", " + address.getState());
                } else {
                    mHotelCityState.setText("");
                }
            }
        } else {
            // getSolutionName must not be null here, because toLowerCase is called on it directly.
            String completeDesc = hotelSolution.getSolutionName();

            // Note that if a given hotel's description contains the neighborhood key word as part
            // of its name, it will be split at that word.
            String roomDesc = getString(R.string.opaque_booking_neighborhood_description_key);
            // The key word must have a space on each side, and only the description is lowercased,
            // so a resource key with capitals never matches. With the key 'near', 'Upscale hotel
            // Near Midtown' matches at the space before 'Near' and splits into 'Upscale hotel' and
            // 'Near Midtown': the space is dropped and the key word starts the second line.
            int index = completeDesc.toLowerCase(Locale.getDefault()).indexOf(" " + roomDesc + " ");
            // An index of 0 counts as no match, so the whole text stays on the star line and the
            // neighborhood line is hidden.
            if (index > 0) {
                mStarsDescriptionTxt.setText(completeDesc.substring(0, index));
                mHoodDescriptionTxt.setText(completeDesc.substring(index + 1));
            } else {
                mStarsDescriptionTxt.setText(completeDesc);
                mHoodDescriptionTxt.setVisibility(View.GONE);
            }

            // The same selected solution, read through its HotelSolution type to get the guest
            // rating fields.
            HotelSolution resolution = mBookingDataObject.getSelectedSolution();

            if (resolution != null) {
                TextView ratingCircle = (TextView) view.findViewById(R.id.expedia_reviews_icon);
                TextView ratingDesc = (TextView) view.findViewById(R.id.expedia_reviews_text);
                TextView reviewCount = (TextView) view.findViewById(R.id.expedia_review_count);

                // A rating average of zero or less hides the badge, its description and the review
                // count together.
                if (resolution.getExpediaAverageOverallSatisfaction() > 0) {
                    ratingCircle.setVisibility(View.VISIBLE);
                    reviewCount.setVisibility(View.VISIBLE);
                    ratingDesc.setVisibility(View.VISIBLE);

                    String rating = String.valueOf(resolution.getExpediaAverageOverallSatisfaction());
                    int ratingcircleColor = HotelSolutionUtils.getExpediaGuestRatingColor(getActivity(), resolution);
                    // The background takes the rating color only when it inflates as a
                    // GradientDrawable; any other drawable type keeps its own color.
                    Drawable drawable = getActivity().getDrawable(R.drawable.expedia_guest_rating_background);
                    if (drawable instanceof GradientDrawable) {
                        ((GradientDrawable) drawable).setColor(
                                ratingcircleColor);
                    }

                    String reviewString = getString(R.string.expedia_guest_rating_text);
                    float reviewScaleRawValue = getResources().getDimension(R.dimen.type__scale__200__size);
                    float reviewNumberRawValue = getResources().getDimension(R.dimen.type__scale__300__size);

                    // The badge text is the rating followed by the suffix string. For a rating of
                    // 4.2, characters 0 to 3 get the bold, larger number spans and the rest gets
                    // the regular, smaller suffix spans.
                    String concatText = rating + reviewString;
                    SpannableString spannableString = new SpannableString(concatText);

                    spannableString.setSpan(new CustomTypefaceSpan(mLatoBold), 0, rating.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan((int) reviewNumberRawValue), 0, rating.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(new CustomTypefaceSpan(mLatoRegular), rating.length(), rating.length() + reviewString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan((int) reviewScaleRawValue), rating.length(), rating.length() + reviewString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                    ratingCircle.setText(spannableString);
                    ratingCircle.setBackground(drawable);

                    String ratingText = HotelSolutionUtils.getExpediaGuestRatingDescText(getActivity(), resolution);
                    ratingDesc.setText(ratingText);
                    ratingDesc.setTextColor(ratingcircleColor);

                    // Count text is set only for a positive review count; the count view was
                    // already made visible above either way.
                    if (resolution.getExpediaReviewCount() > 0) {
                        String formattedString = String.format(Locale.getDefault(), getActivity().getString(R.string.booking_reviews_text), resolution.getExpediaReviewCount());
                        reviewCount.setText(formattedString);
                        reviewCount.setVisibility(View.VISIBLE);
                    }
                } else {
                    ratingCircle.setVisibility(View.GONE);
                    reviewCount.setVisibility(View.GONE);
                    ratingDesc.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Writes the stay dates and a one-line summary of rooms, nights, adults and optional children.
     * It then refreshes the cost fields and attaches the accessibility and discount code handlers.
     * The night count comes from the selected solution's charges, not from the dates.
     */
    private void populateStayInfo(View view) {
        String shortDateFormat = getString(R.string.week_short_month_day_year_format);
        // Check-in and check-out use the same localized short date pattern and are joined as 'A -
        // B'.
        String checkinCheckoutDate = String.format("%s - %s",
                DateTimeFormatUtils.getFormattedDate(mHotelSearchModel.getCheckInDate(), shortDateFormat),
                DateTimeFormatUtils.getFormattedDate(mHotelSearchModel.getCheckOutDate(), shortDateFormat));
        mStayDatesTxt.setText(checkinCheckoutDate);


        StringBuilder roomsNightsDescription = new StringBuilder();

        // returns a lowercase string for rooms and nights to append to the consolidated stay description for the summary text
        Context context = getActivity();

        int numRooms = mHotelSearchModel.getRooms();
        // Each count string is lowercased in the default locale so it reads naturally in the
        // middle of the line.
        String roomsString = HwViewUtils.getNumberOfRoomsString(context, numRooms).toLowerCase(Locale.getDefault());

        int numNights = mBookingDataObject.getSelectedSolution().getSummaryOfCharges().getNumberOfNights();
        String nightsString = HwViewUtils.getNumberOfNightsString(context, numNights).toLowerCase(Locale.getDefault());

        int numAdults = mHotelSearchModel.getAdults();
        String adultsString = HwViewUtils.getNumberOfAdultsString(context, numAdults).toLowerCase(Locale.getDefault());

        int numChildren = mHotelSearchModel.getChildren();
        String childrenString = HwViewUtils.getNumberOfChildrenString(context, numChildren).toLowerCase(Locale.getDefault());
        // An empty children string adds nothing, so no trailing comma appears; any other value is
        // prefixed with ', '.
        childrenString = childrenString.isEmpty() ? "" : ", " + childrenString;

        roomsNightsDescription.append(roomsString).append(", ").append(nightsString).append(", ").append(adultsString)
            .append(childrenString);

        mRoomGuestInfoTxt.setText(roomsNightsDescription.toString());

        // Sets the discount rows and, through populateCostSummary, the whole cost summary.
        updateCostFields();
        mAccessibilityNeedsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shouldAllowClickEvent()) {
                    onAccessibilityNeedsClicked();
                }
            }
        });

        // Non-discountable solutions hide the discount code row and get no click handler for it.
        if (mBookingDataObject.getSelectedSolution().isNotDiscountableFlag()) {
            mDiscountCodeContainer.setVisibility(View.GONE);
        } else {
            mDiscountCodeContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (shouldAllowClickEvent()) {
                        onDiscountCodeClicked();
                    }
                }
            });
        }
    }

    /**
     * Chooses between the applied-coupon line and the discount code line, then redraws the cost
     * summary. The discount amount comes from the chosen bed type's charges when there is one,
     * otherwise from the solution's charges. It is public, and the host can call it after changing
     * the booking model.
     */
    public void updateCostFields() {
        float amountApplied;
        if (mBookingDataObject.getSelectedBedType() != null) {
            amountApplied = mBookingDataObject.getSelectedBedType().getSummaryOfCharges().getDiscountAmountApplied();
        } else {
            amountApplied = mBookingDataObject.getSelectedSolution().getSummaryOfCharges().getDiscountAmountApplied();
        }
        // A positive applied amount hides the code entry row and shows the applied text; 15
        // applied is shown as the formatted 15. An amount of zero or less leaves the entry row's
        // visibility as it is.
        if (amountApplied > 0) { // If coupon was applied, display coupon string
            mDiscountCodeContainer.setVisibility(View.GONE);
            mDiscountCouponAppliedContainer.setVisibility(View.VISIBLE);
            mDiscountCouponAppliedTxt.setText(String.format(getString(R.string.opaque_discount_code_coupon_applied_booking_info_text ),
                    LocaleUtils.getFormattedCurrency(amountApplied)));
        } else { // Else display discount string
            // A validated coupon shows its code and the coupon's applied amount; with no coupon
            // the default prompt text is shown.
            CouponValidationRS couponValidationRS = mBookingDataObject.getCoupon();
            if (couponValidationRS != null ) {
                mDiscountCodeTxt.setText(DiscountCodeUtils.getFormattedDiscountString(mBookingDataObject.getCouponCode(),
                        couponValidationRS.getTripCharges().getCouponAmountApplied(),
                        mLocaleUtils));
            } else {
                mDiscountCodeTxt.setText(getString(R.string.opaque_booking_review_discount_code_copy));
            }
        }
        // Ends by redrawing the summary so the totals match the discount rows just chosen.
        populateCostSummary();
    }

    /**
     * Fills every cost row from the chosen bed type's charges when there is one, otherwise from
     * the selected solution's charges. The displayed total is the coupon's trip total when a
     * coupon exists, otherwise the charges' total. Mandatory fees, taxes, resort fees, bed type
     * and the optional nights-by-rooms subtotal label come from the same charges.
     */
    private void populateCostSummary() {

        float total;

        // Without a coupon the discount row starts hidden. A coupon shows the row with its applied
        // amount behind a '- ' prefix.
        if (mBookingDataObject.getCoupon() == null) {
            mDiscountValueRow.setVisibility(View.GONE);
            if (mBookingDataObject.getSelectedBedType() != null) {
                total = mBookingDataObject.getSelectedBedType().getSummaryOfCharges().getTotal();
            } else {
                total = mBookingDataObject.getSelectedSolution().getSummaryOfCharges().getTotal();
            }
        } else {
            mDiscountValueRow.setVisibility(View.VISIBLE);
            mDiscountValue.setText("- " + LocaleUtils.getFormattedCurrency(mBookingDataObject.getCoupon().getTripCharges().getCouponAmountApplied()));
            total = mBookingDataObject.getCoupon().getTripCharges().getTripTotal();
        }

        float amountApplied;
        if (mBookingDataObject.getSelectedBedType() != null ) {
            amountApplied = mBookingDataObject.getSelectedBedType().getSummaryOfCharges().getDiscountAmountApplied();
        } else {
            amountApplied = mBookingDataObject.getSelectedSolution().getSummaryOfCharges().getDiscountAmountApplied();
        }

        // A positive applied amount from the charges takes over the row set above: it relabels the
        // row, shows it and writes that amount, even when a coupon already filled it.
        if (amountApplied > 0) {
            mDiscountValueRow.setVisibility(View.VISIBLE);
            mDiscountLabel.setText(getString(R.string.opaque_discount_code_coupon_applied_text));
            mDiscountValue.setText("- " + LocaleUtils.getFormattedCurrency(amountApplied));
        }

        // The total is formatted here but written last, after the resort fee rows.
        String formattedTotal = LocaleUtils.getFormattedCurrency(total);

        // The savings rows are decided before the branches below, which hide them again when CA
        // price display is on; reversing this order would let them reappear.
        setHotrateSavingsPercentOffValue();
        FragmentActivity activity = getActivity();

        // Filled in by the branch below and used after it: zero mandatory fees hide that row, and
        // a resort fee under 0.01 hides the resort rows.
        float mandatoryFees = 0;
        float resortFeeLabel = 0;
        String resortFeeType = "";
        String hotelBedType = "";
        boolean showBedTextLabel = false;

        if(mBookingDataObject.getSelectedBedType() != null) {

            mSubtotalValue.setText(LocaleUtils.getFormattedCurrency(mBookingDataObject.getSelectedBedType().getSummaryOfCharges().getSubTotal()));
            // With the mandatory fee flag on and a non-empty breakdown, fees and taxes come from
            // breakdown entries matched by type name, ignoring case. Otherwise the taxes row shows
            // the single taxes-and-fees figure and no mandatory fee is collected.
            if (LeanPlumVariables.isMandatoryFeeEnabled()) {
                if (mBookingDataObject.getSelectedBedType().getSummaryOfCharges().getTaxesAndFeeBreakdown() != null &&
                        mBookingDataObject.getSelectedBedType().getSummaryOfCharges().getTaxesAndFeeBreakdown().length > 0) {

                    TaxesAndFeeBreakdown[] taxesAndFeeBreakdowns = mBookingDataObject.getSelectedBedType().getSummaryOfCharges().getTaxesAndFeeBreakdown();
                    // When several entries share a type, the last one wins. A breakdown without a
                    // taxes entry leaves the taxes row with whatever text it already had.
                    for (TaxesAndFeeBreakdown taxesAndFeeBreakdown : taxesAndFeeBreakdowns) {
                        if (taxesAndFeeBreakdown.getFeeType().equalsIgnoreCase("Mandatory Fees")) {
                            mandatoryFees = taxesAndFeeBreakdown.getAmount();
                        } else if (taxesAndFeeBreakdown.getFeeType().equalsIgnoreCase("Taxes and Fees")) {
                            mTaxesAndFeesValue.setText(LocaleUtils.getFormattedCurrency(taxesAndFeeBreakdown.getAmount().floatValue()));
                        }
                    }
                } else {
                    mTaxesAndFeesValue.setText(LocaleUtils.getFormattedCurrency(mBookingDataObject.getSelectedBedType().getSummaryOfCharges().getTaxesAndFees()));
                }
            } else {
                mTaxesAndFeesValue.setText(LocaleUtils.getFormattedCurrency(mBookingDataObject.getSelectedBedType().getSummaryOfCharges().getTaxesAndFees()));
            }


            resortFeeLabel = mBookingDataObject.getSelectedBedType().getSummaryOfCharges().getResortFeeTotal();
            resortFeeType = mBookingDataObject.getSelectedBedType().getSummaryOfCharges().getResortFeeType();
            hotelBedType = mBookingDataObject.getSelectedBedType().getBedType();
            // The room type description replaces the bed type only when the bed type isn't the
            // opaque placeholder text and the room bed types flag is on; a null description keeps
            // the bed type.
            if (!getString(R.string.opaque_booking_opaque_room_type_text).equals((hotelBedType))) {
                if (LeanPlumVariables.HOTRATE_ROOM_BED_TYPES_VT) {
                    String bedTypeResId = mBookingDataObject.getSelectedBedType().getRoomTypeDescription();
                    if (bedTypeResId != null) {
                        hotelBedType = bedTypeResId;
                    }
                }
            }

            // An empty or null bed type leaves the row at the layout's visibility.
            if (!TextUtils.isEmpty(hotelBedType)) {
                mBedType.setVisibility(View.VISIBLE);
                mBedType.setText(hotelBedType);
            }

            // With CA price display the subtotal label becomes the nights string, ' x ', then the
            // rooms string, built from the same helpers as the stay summary, and both savings rows
            // are hidden.
            if (mBookingDataObject.getSelectedBedType().getSummaryOfCharges().isCaPriceDisplayEnabled()) {
                String formattedText = HwViewUtils.getNumberOfNightsString(activity,
                        mBookingDataObject.getSelectedBedType().getSummaryOfCharges().getNumberOfNights()).toLowerCase(Locale.getDefault()) +
                        " x " + HwViewUtils.getNumberOfRoomsString(activity, mHotelSearchModel.getRooms()).toLowerCase(Locale.getDefault());
                mSubtotalLabel.setText(formattedText);
                mHotRateSavingsContainer.setVisibility(View.GONE);
                mAverageRoomPricePerNightContainer.setVisibility(View.GONE);
            }
        } else {
            // Without a chosen bed type the same fee logic reads the solution's charges, and the
            // bed type label comes from the solution's room info instead.
            mSubtotalValue.setText(LocaleUtils.getFormattedCurrency(mBookingDataObject.getSelectedSolution().getSummaryOfCharges().getSubTotal()));
            if (LeanPlumVariables.isMandatoryFeeEnabled()) {
                if (mBookingDataObject.getSelectedSolution().getSummaryOfCharges().getTaxesAndFeeBreakdown() != null &&
                        mBookingDataObject.getSelectedSolution().getSummaryOfCharges().getTaxesAndFeeBreakdown().length > 0) {

                    TaxesAndFeeBreakdown[] taxesAndFeeBreakdowns = mBookingDataObject.getSelectedSolution().getSummaryOfCharges().getTaxesAndFeeBreakdown();
                    for (TaxesAndFeeBreakdown taxesAndFeeBreakdown : taxesAndFeeBreakdowns) {
                        if (taxesAndFeeBreakdown.getFeeType().equalsIgnoreCase("Mandatory Fees")) {
                            mandatoryFees = taxesAndFeeBreakdown.getAmount();
                        } else if (taxesAndFeeBreakdown.getFeeType().equalsIgnoreCase("Taxes and Fees")) {
                            mTaxesAndFeesValue.setText(LocaleUtils.getFormattedCurrency(taxesAndFeeBreakdown.getAmount().floatValue()));
                        }
                    }
                } else {
                    mTaxesAndFeesValue.setText(LocaleUtils.getFormattedCurrency(mBookingDataObject.getSelectedSolution().getSummaryOfCharges().getTaxesAndFees()));
                }
            } else {
                mTaxesAndFeesValue.setText(LocaleUtils.getFormattedCurrency(mBookingDataObject.getSelectedSolution().getSummaryOfCharges().getTaxesAndFees()));
            }

            resortFeeLabel = mBookingDataObject.getSelectedSolution().getSummaryOfCharges().getResortFeeTotal();
            resortFeeType = mBookingDataObject.getSelectedSolution().getSummaryOfCharges().getResortFeeType();

            // A bed type in the room info makes a clickable label unless a case below clears
            // showBedTextLabel. Without room info, the opaque placeholder text becomes the
            // clickable label.
            RoomInfo hotelBedTypeinfo = mBookingDataObject.getSelectedSolution().getRoomInfo();
            if (hotelBedTypeinfo != null && hotelBedTypeinfo.getBedType() != null) {
                //for extend function, invalid bed-type need not display link,just display text instead.
                showBedTextLabel = true;
                // The placeholder bed type with an empty bed type list leaves nothing to choose.
                // Extensions keep the label with that text and mark the choice as sold out on the
                // booking; plain bookings hide the label and skip its click handler.
                if (getString(R.string.opaque_booking_opaque_room_type_text).equals(hotelBedTypeinfo.getBedType())
                        && mBookingDataObject.getSelectedSolution().getBedTypeList().size() < 1) {
                    if(mHotelSearchModel.getExtensionType()!=null){
                        //for extend function, adding room link is not supported
                        mBedTypeText.setText(hotelBedTypeinfo.getBedType());
                        mBookingDataObject.setHotelChooseBedSoldOut();
                    }else{
                        // Don't show bed type with opaque text when the BedTypeList is empty
                        mBedTypeText.setVisibility(View.GONE);
                        showBedTextLabel = false;
                    }
                } else {
                    // A real bed type is the clickable label for plain bookings. Extensions show
                    // it in the non-clickable bed type row instead.
                    if (mHotelSearchModel.getExtensionType() == null) {
                        mBedTypeText.setText(hotelBedTypeinfo.getBedType());
                    } else {
                        mBedType.setText(hotelBedTypeinfo.getBedType());
                        mBedType.setVisibility(View.VISIBLE);
                        showBedTextLabel = false;
                    }
                }
            } else {
                mBedTypeText.setText(getString(R.string.opaque_booking_opaque_room_type_text));
                showBedTextLabel = true;
            }

            // The label gets a click handler only here, and the handler forwards to the host's
            // onBedTypeClicked.
            if (showBedTextLabel) {
                mBedTypeText.setVisibility(View.VISIBLE);
                mBedTypeText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (shouldAllowClickEvent()) {
                            mOnActionListener.onBedTypeClicked();
                        }
                    }
                });
            }
            if (mBookingDataObject.getSelectedSolution().getSummaryOfCharges().isCaPriceDisplayEnabled()) {
                String formattedText = HwViewUtils.getNumberOfNightsString(activity,
                        mBookingDataObject.getSelectedSolution().getSummaryOfCharges().getNumberOfNights()).toLowerCase(Locale.getDefault()) +
                        " x " + HwViewUtils.getNumberOfRoomsString(activity, mHotelSearchModel.getRooms()).toLowerCase(Locale.getDefault());
                mSubtotalLabel.setText(formattedText);
                mHotRateSavingsContainer.setVisibility(View.GONE);
                mAverageRoomPricePerNightContainer.setVisibility(View.GONE);
            }
        }

        // The mandatory fee row shows only when the breakdown gave a positive amount.
        if (mandatoryFees > 0) {
            mMandatoryFeesValue.setVisibility(View.VISIBLE);
            mMandatoryFeesValue.setText(LocaleUtils.getFormattedCurrency(mandatoryFees));
            mMandatoryFeesContainer.setVisibility(View.VISIBLE);
        } else {
            mMandatoryFeesValue.setVisibility(View.GONE);
            mMandatoryFeesContainer.setVisibility(View.GONE);
        }

        // Resort fees below one cent count as none; a fee of 0.004 hides all four resort rows.
        if (resortFeeLabel < 0.01F) {
            mResortFeeLabel.setVisibility(View.GONE);
            mResortFeeValue.setVisibility(View.GONE);
            mResortFeeTotalLabel.setVisibility(View.GONE);
            mResortFeeTotalValue.setVisibility(View.GONE);
        } else {
            // Without a fee type, the dialog falls back to the default resort fee note.
            if (TextUtils.isEmpty(resortFeeType)) {
                resortFeeType = getString(R.string.opaque_booking_default_resort_fee_note);
            }

            // Copied into a final local so the click listener can capture it.
            final String resortFeeMsg = resortFeeType;

            mResortFeeLabel.setVisibility(View.VISIBLE);
            // A tap opens a dialog with the fee note, sends the tap as a tracked link and then
            // clears the tracking variables.
            mResortFeeLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (shouldAllowClickEvent()) {
                        HwDialogFragment.newInstance(
                                R.string.opaque_booking_resort_fee_title,
                                resortFeeMsg,
                                R.string.dialog_positive, -1, null).show(getActivity().getSupportFragmentManager(), "resort fee");

                        //Omniture Tracking
                        String clickLabel = getOmnitureAppState() +
                                ":bookinginfo:resort-fee";
                        mTrackingHelper.setEvar(getActivity(), 12, clickLabel);
                        mTrackingHelper.trackLink(getActivity());
                        mTrackingHelper.clearVars(getActivity());

                    }
                }
            });

            mResortFeeValue.setVisibility(View.VISIBLE);

            // The label resource is split at '#' and rejoined without the marks, and the second
            // part gets the pay-at-hotel color, so the resource must contain at least one '#'.
            // Example: 'Resort fee #pay at hotel#' becomes 'Resort fee pay at hotel', with the
            // color spanning indexes 11 to 23.
            String str = getString(R.string.opaque_booking_cost_summary_resortfee_label);
            String[] sentence = str.split("#");
            String newstr = "";
            for(int i = 0; i < sentence.length; i++){
                newstr = newstr +  sentence[i];
            }
            SpannableStringBuilder ssBuilder = new SpannableStringBuilder(newstr);

            int start = sentence[0].length();
            int end = start + sentence[1].length();

            int textColor = ContextCompat.getColor(getContext(), R.color.opaque_booking_resort_fee_pay_at_hotel_color);
            ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(textColor);
            ssBuilder.setSpan(
                    foregroundSpan, // Span to add
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            mResortFeeLink.setText(ssBuilder);
            // Label and value are set non-clickable; only the surrounding row opens the dialog.
            mResortFeeLink.setClickable(false);

            mResortFeeValue.setText(LocaleUtils.getFormattedCurrency(resortFeeLabel));
            mResortFeeValue.setClickable(false);
            mResortFeeTotalLabel.setVisibility(View.VISIBLE);
            mResortFeeTotalValue.setVisibility(View.VISIBLE);
            // The total with resort fee adds the fee to the displayed total: a total of 300 and a
            // fee of 25 show 325.
            mResortFeeTotalValue.setText(LocaleUtils.getFormattedCurrency(resortFeeLabel + total));
        }

        // Written last, so the main total shows the coupon or charges total chosen at the top.
        mTotalWithTaxTxt.setText(formattedTotal);
    }


    /**
     * Shows the savings percentage and the struck-through average nightly price only when the
     * selected solution's savings reach the threshold from resources. With a threshold of 20, a
     * saving of 25 percent shows both rows and 19 percent hides them.
     */
    private void setHotrateSavingsPercentOffValue() {
        //If the Percent Off value is greater than or equal to the threshold then we show the View
        int threshold = getResources().getInteger(R.integer.hotrate_savings_percent_off_threshold);
        int percentOff = HotelSolutionUtils.getPercentageOfSavings(mBookingDataObject.getSelectedSolution());
        if (percentOff >= threshold) {

            HwTextView textView = (HwTextView) mHotRateSavingsContainer.findViewById(R.id.percentOffValue);
            textView.setText(String.format(getResources().getString(R.string.hot_rate_savings_percent_off_text), percentOff));

            // The rounded strike-through price comes from the solution's charges even when a bed
            // type is chosen.
            String strikeThruPrice = String.format("%s", LocaleUtils.getFormattedCurrencyRounded(mBookingDataObject.getSelectedSolution().getCharges().getStrikeThruPrice()));

            textView = (HwTextView) mAverageRoomPricePerNightContainer.findViewById(R.id.booking_cost_summary_average_room_price_per_night_value);
            textView.setText(strikeThruPrice);
            // The strike-through flag is ORed into the existing paint flags, so the other flags
            // are kept.
            textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            mHotRateSavingsContainer.setVisibility(View.VISIBLE);
            mAverageRoomPricePerNightContainer.setVisibility(View.VISIBLE);
        } else {
            mHotRateSavingsContainer.setVisibility(View.GONE);
            mAverageRoomPricePerNightContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the terms paragraph and bullet lists. Plain bookings get the opaque terms text plus
     * bed type terms, pipe-separated hotel terms, a date-window cancellation note and a mask
     * policy bullet. Extensions get the retail terms text with adjusted margins and a separate,
     * sorted terms list. In both cases the paragraph's links are then sent to in-app web pages.
     */
    private void populateTermsAndConditions(HotelDetailSolution hotelSolution) {
        // The link movement method lets the clickable spans set below receive taps.
        mBookingTermsPrefix.setMovementMethod(LinkMovementMethod.getInstance());
        String bookingTermsBody;
        if(mHotelSearchModel.getExtensionType() == null  ) {
            bookingTermsBody = getString(R.string.opaque_booking_terms_and_conditions1);

            if (mBookingDataObject.getSelectedBedType() != null) {
                // Bed type terms are added before the hotel's own terms.
                mBookingTermsList.addBulletPoint(mBookingDataObject.getSelectedBedType().getBookingTerms());
            }
            if (hotelSolution != null && hotelSolution.getHotelAdditionalInfo() != null) {
                String term = hotelSolution.getHotelAdditionalInfo().getBookingTerms();
                if (term != null && !term.isEmpty()) {
                    // Hotel terms arrive as one string split on '|', each part becoming a bullet:
                    // 'No pets|Check-in 3pm' gives two bullets. String.split drops trailing empty
                    // parts.
                    String[] splitTerms = term.split("\\|");
                    if (splitTerms != null && splitTerms.length > 0) {
                        for (String splitTerm : splitTerms) {
                            mBookingTermsList.addBulletPoint(splitTerm);
                        }
                    }
                }
            }
            //added covid free cancellation policy description, when selected date is in hrhf range and booking for future date.
            if (DateTimeFormatUtils.isDateAfterToday(mHotelSearchModel.getCheckInDate())
                    && DateTimeFormatUtils.isDateBeforeOrOnDate(mHotelSearchModel.getCheckInDate(), LeanPlumVariables.HotRateHotelFlexibilityDate)) {
                // The note is added only when check-in is after today and on or before the
                // flexibility date. That date is formatted with the full month name, the day and a
                // four-digit year, and an empty result adds no bullet.
                String hrhf = DateTimeFormatUtils.getformattedDate(LeanPlumVariables.HotRateHotelFlexibilityDate, "MMMM d, yyyy");
                if (hrhf != null && !TextUtils.isEmpty(hrhf)) {
                    mBookingTermsList.addBulletPoint(String.format(getString(R.string.covid_free_cancellation_fine_print), hrhf));
                }
            }
            // Added whenever the sanitation amenity flag is on, whatever the dates.
            if (LeanPlumVariables.SHOW_HOTEL_SANITATION_AMENITY) {
                mBookingTermsList.addBulletPoint(getString(R.string.hotel_wear_mask_policy));
            }
        } else {
            // Extensions set left and top margins on the terms paragraph from dimension resources,
            // with right and bottom margins of zero.
            bookingTermsBody = getString(R.string.retail_booking_terms_and_conditions1);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins((int)getResources().getDimension(R.dimen.opaque_booking_terms_and_conditions_margin_left),
                    (int)getResources().getDimension(R.dimen.opaque_booking_terms_and_conditions_margin_top),0,0);
            mBookingTermsPrefix.setLayoutParams(layoutParams);
            String[] bookingTerms ;
            mEMSBookingTermTxt.setVisibility(View.VISIBLE);
            // Sorting ignores case: 'b|A|c' is shown as A, b, c. Without a terms string, the list
            // is made visible but no bullets are added here.
            if(mBookingDataObject.getSelectedSolution().getmBookingTerms()!= null)
            {
                bookingTerms = mBookingDataObject.getSelectedSolution().getmBookingTerms().split("\\|");
                Arrays.sort(bookingTerms, String.CASE_INSENSITIVE_ORDER);
                for (String bookingTerm : bookingTerms)
                {
                    mEMSBookingTermTxt.addBulletPoint(bookingTerm);
                }
            }
        }


        // The cast relies on the HTML helper returning a Spannable. Each URL span keeps its range
        // while it is swapped for a ClickableSpan.
        Spannable spans = (Spannable) HwViewUtils.fromHtmlCompat(bookingTermsBody);
        URLSpan[] currentSpans = spans.getSpans(0, spans.length(), URLSpan.class);
        for (final URLSpan span : currentSpans) {
            int start = spans.getSpanStart(span);
            int end = spans.getSpanEnd(span);

            // The original URL span is removed so only the replacement handles taps.
            spans.removeSpan(span);

            spans.setSpan(new ClickableSpan() {

                @Override
                public void onClick(View widget) {

                    // The link target is compared, ignoring case, with three string resources. A
                    // match sets the tracking label and opens the restrictions, terms of use or
                    // privacy page under the current environment's web base URL; any other link
                    // does nothing.
                    String url = span.getURL();
                    Environment environment = Configuration.currentEnvironment;

                    final String hwUrl;
                    HwWebActivityType activityType;
                    String clickLabel;
                    if (url.equalsIgnoreCase(getString(R.string.opaque_booking_legal_restriction))) {
                        clickLabel = getOmnitureAppState() +
                                getString(R.string.opaque_booking_legal_restriction_evar);
                        mTrackingHelper.setEvar(getActivity(), 12, clickLabel);
                        hwUrl = environment.mWebFenlarioBaseUrl +
                                "/en/content/fenlario-travel-products-rules-and-restrictions?cc=us";
                        activityType = HwWebActivityType.RESTRICTIONS;
                        mActivityHelper.launchWebActivity((HwFragmentActivity) getActivity(),
                                activityType, null, hwUrl);

                    } else if (url.equalsIgnoreCase(getString(R.string.opaque_booking_legal_terms))) {
                        clickLabel = getOmnitureAppState() +
                                getString(R.string.opaque_booking_legal_terms_evar);
                        mTrackingHelper.setEvar(getActivity(), 12, clickLabel);
                        hwUrl = environment.mWebFenlarioBaseUrl + "/en/content/terms-use?cc=us";
                        activityType = HwWebActivityType.LEGAL;
                        mActivityHelper.launchWebActivity((HwFragmentActivity) getActivity(),
                                activityType, null, hwUrl);

                    } else if (url.equalsIgnoreCase(getString(R.string.opaque_booking_legal_privacy))) {
                        clickLabel = getOmnitureAppState() +
                                getString(R.string.opaque_booking_legal_privacy_evar);
                        mTrackingHelper.setEvar(getActivity(), 12, clickLabel);
                        hwUrl = environment.mWebFenlarioBaseUrl +
                                "/en/content/privacy-policy?cc=us";
                        activityType = HwWebActivityType.PRIVACY;
                        mActivityHelper.launchWebActivity((HwFragmentActivity) getActivity(),
                                activityType, null, hwUrl);
                    }
                }

                @Override
                public void updateDrawState(TextPaint textPaint) {
                    super.updateDrawState(textPaint);
                    // Drops the underline and keeps the rest of the link styling.
                    textPaint.setUnderlineText(false);
                }

            }, start, end, 0);
        }
        mBookingTermsPrefix.setText(spans);
        mBookingTermsPrefix.setAutoLinkMask(Linkify.WEB_URLS);
        mBookingTermsPrefix.setLinksClickable(true);
        // Link color comes from the interaction color resource.
        mBookingTermsPrefix.setLinkTextColor((ContextCompat.getColor(getContext(), R.color.interaction_text_color)));
    }

    /**
     * Besides the sign-in link, also wires the CVV info icon to a dialog explaining the field.
     */
    private void setupSigninLink(View view) {
        mSigninLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shouldAllowClickEvent()) {
                    // Tracking values are set and sent before sign-in launches, then cleared so
                    // they don't carry over into the next event.
                    mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
                    mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() +
                            ":bookinginfo:signin");

                    mTrackingHelper.trackLink(getActivity());
                    mTrackingHelper.clearVars(getActivity());

                    ((HwFragmentActivity) getActivity()).launchSigninActivity(true, false);
                }
            }
        });

        mCvvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shouldAllowClickEvent()) {
                    // The only button has no listener, so pressing it just closes the dialog.
                    AlertDialog.Builder builder = HwDialogUtils.createAlertDialogBuilder(getActivity(), getActivity().getString(R.string.opaque_booking_review_cvv_dialog_title),
                            getActivity().getString(R.string.opaque_booking_review_cvv_dialog_text), true);
                    builder.setPositiveButton(getActivity().getString(R.string.dialog_positive), null);
                    HwDialogUtils.showAlertDialog(getActivity(), builder);
                }
            }
        });
    }

    /**
     * The payment and traveler rows use plain click listeners filtered by shouldAllowClickEvent;
     * onDestroy clears them.
     */
    private void setupOnPaymentInfoTouchListener() {
        mPaymentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shouldAllowClickEvent()) {
                    onPaymentClicked();
                }
            }
        });
    }

    private void setupOnTravelerInfoTouchListener() {
        mTravelerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shouldAllowClickEvent()) {
                    onTravelerInfoClicked();
                }
            }
        });
    }

    /**
     * True when a signed-in user has no saved cards and the booking has no payment method, or
     * there is no booking model; populatePaymentInfo then skips the re-enter payment state.
     */
    private boolean isEmptyPaymentListWhenSignedIn() {
        return mCustomerProfile.isUserLoggedIn(getActivity()) && !mCustomerProfile.hasPaymentCards()
                && (mBookingDataObject == null || (mBookingDataObject != null && mBookingDataObject.getPaymentMethod() == null));
    }

    /**
     * Shows the traveler line: the booking's traveler as name and email on two lines, else
     * persisted partial form data, else the add-guest prompt. The color is reset to neutral first
     * and turns to the error color when the persisted data is not marked good.
     */
    private void populateTravelerInfo() {
        if (mBookingDataObject == null || mTravelerTxt == null) {
            return;
        }

        String text = getString(R.string.opaque_booking_review_add_guest);
        mTravelerTextColor = ContextCompat.getColor(getContext(), R.color.color__neutral__800);
        mTravelerTxt.setTextColor(mTravelerTextColor);
        // Keeps the touch listener's normal color in step, so releasing a press doesn't bring back
        // an old color.
        if (mTravelerTouchListener != null) {
            mTravelerTouchListener.setCurrentNormalColor(mTravelerTextColor);
        }

        if (mBookingDataObject.getTraveler() != null) {
            text = mBookingDataObject.getTraveler().getFirstName() + " "
                    + mBookingDataObject.getTraveler().getLastName() + NEW_LINE
                    + mBookingDataObject.getTraveler().getEmailAddress();

        } else if (PersistPartialFormData.getCommonPersonInfoFormData(Vertical.HOTEL) != null) {
            // Only initialized form data changes the text; data that was never initialized leaves
            // the prompt.
            CommonPersonInfoFormData personData = PersistPartialFormData.getCommonPersonInfoFormData(Vertical.HOTEL);
            // Change string to indicate that user needs to re-enter traveler information
            if (personData != null && personData.hasBeenInitialized()) {
                String fullName = personData.getFirstName() + " " + personData.getLastName();

                // Signed-in users see only the name, and only when it isn't blank. Signed-out
                // users see the name and email even when the name is blank.
                if (mCustomerProfile.isUserLoggedIn(getActivity())) {
                    if (!fullName.trim().isEmpty()) {
                        text = fullName;
                    }
                } else {
                    text = fullName + NEW_LINE + personData.getEmail();
                }

                // Persisted data not flagged as good is drawn in the error color.
                if (!PersistPartialFormData.getTravelerInfoGoodFlag(Vertical.HOTEL)) {
                    mTravelerTextColor = ContextCompat.getColor(getContext(), R.color.error_text_color);
                    mTravelerTxt.setTextColor(mTravelerTextColor);
                    if (mTravelerTouchListener != null) {
                        mTravelerTouchListener.setCurrentNormalColor(mTravelerTextColor);
                    }
                }
            }
        }

        mTravelerTxt.setText(text);
    }

    /**
     * Public entry point the host uses to refresh the traveler line after changing the model.
     */
    public void updateTravelerInfoView() {
        populateTravelerInfo();
    }

    /**
     * Shows the payment line and the CVV field. A usable card shows its text and any saved CVV.
     * Without a valid card, persisted payment data that isn't marked good shows a masked number in
     * the error color, with the CVV saved in onPause. The currency warning is refreshed on every
     * path.
     */
    private void populatePaymentInfo() {
        if ((mBookingDataObject == null) || (mPaymentTxt == null)) {
            updateCurrencyWarning();
            return;
        }

        String text = getString(R.string.opaque_booking_review_add_payment);
        mPaymentTextColor = ContextCompat.getColor(getContext(), R.color.color__neutral__800);
        mPaymentTxt.setTextColor(mPaymentTextColor);
        if (mPaymentTouchListener != null) {
            mPaymentTouchListener.setCurrentNormalColor(mPaymentTextColor);
        }
        CreditCardDto paymentInfo = mBookingDataObject.getPaymentMethod();
        // Valid means a card with a non-empty account number and a card type; getAccountNumber is
        // read without a null check once a card exists.
        boolean paymentInfoValid = paymentInfo != null && !paymentInfo.getAccountNumber().isEmpty() && paymentInfo.getCardType() != null;
        if (paymentInfoValid) {

            // A card that checkPaymentMethod rejects, such as a CHINAUNIONPAY card with CAD
            // currency, keeps the prompt text and has its reference dropped, so the CVV views
            // hide. paymentInfoValid stays true, so the persisted-data branch below is skipped as
            // well.
            if (checkPaymentMethod(paymentInfo)) {
                text = paymentInfo.toString();
                String cvv = paymentInfo.getSecurityCode();

                if (cvv != null && !cvv.isEmpty()) {
                    // A saved CVV clears any earlier field error before it is written back.
                    mCvvField.setError(null);
                    mCvvField.setText(cvv);
                } else {
                    mCvvField.setText("");
                }
            } else {
                // Do not keep partial data, allowing user to input new data
                paymentInfo = null;
            }
        }

        // Check if we have persisted data to show if the above did not populate
        if (!paymentInfoValid && PersistPartialFormData
                .getCommonPaymentInfoFormData(Vertical.HOTEL) != null) {
            // Every condition must hold: initialized data that isn't marked good, not the
            // signed-in-with-no-cards case, and a non-empty card number.
            CommonPaymentInfoFormData paymentData =
                    PersistPartialFormData.getCommonPaymentInfoFormData(Vertical.HOTEL);

            // Change string to indicate that user needs to re-enter payment information
            if (paymentData != null && paymentData.hasBeenInitialized() &&
                    !PersistPartialFormData.getPaymentInfoGood(Vertical.HOTEL) &&
                    !isEmptyPaymentListWhenSignedIn()
                    && paymentData.getCreditCardNumber() != null && !paymentData.getCreditCardNumber().isEmpty()) {

                mPaymentTextColor = ContextCompat.getColor(getContext(), R.color.error_text_color);
                mPaymentTxt.setTextColor(mPaymentTextColor);
                if (mPaymentTouchListener != null) {
                    mPaymentTouchListener.setCurrentNormalColor(mPaymentTextColor);
                }
                mCvvField.setText(PersistPartialFormData.getReviewCVVField(Vertical.HOTEL));
                // A masked number is shown instead of the stored card number.
                text = "****************";
            }
        }

        // The CVV views follow the final paymentInfo, so a rejected card hides them and shows the
        // chevron.
        setCvvViewsVisibility(paymentInfo);

        mPaymentTxt.setText(text);
        updateCurrencyWarning();
    }

    public void updatePaymentInfoView() {
        populatePaymentInfo();
    }

    /**
     * A null card is never valid. A CHINAUNIONPAY card is rejected only when the device currency
     * code is CAD, ignoring case; any other non-null card passes.
     */
    private boolean checkPaymentMethod(CreditCardDto creditCard) {
        if (creditCard != null) {
            if (mDeviceInfo.getCurrencyCode().equalsIgnoreCase("cad")) {
                if (creditCard.getCardType() == CreditCardDto.DtoCardType.CHINAUNIONPAY) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Shows a warning under the payment row when the currency is CAD. CHINAUNIONPAY cards always
     * warn, and DISCOVER cards warn only when the CAD warnings flag is on. Any other card, no
     * card, an empty account number or a non-CAD currency hides the warning. Each warning icon
     * opens a dialog with a dismiss button.
     */
    private void updateCurrencyWarning() {
        if (mCurrencyWarning == null) {
            return;
        }
        TextView creditWarningMsg = (TextView) mCurrencyWarning.findViewById(R.id.credit_cad_warning_text_message);
        CreditCardDto creditCard = mBookingDataObject != null ? mBookingDataObject.getPaymentMethod() : null;

        if (creditWarningMsg == null || creditCard == null || creditCard.getAccountNumber().isEmpty() || !mDeviceInfo.getCurrencyCode().equalsIgnoreCase("cad")) {
            mCurrencyWarning.setVisibility(View.GONE);
        } else {
            if (creditCard.getCardType() == CreditCardDto.DtoCardType.CHINAUNIONPAY) {
                creditWarningMsg.setText(getString(R.string.opaque_booking_unionpay_cad_error));
                mCurrencyWarning.setVisibility(View.VISIBLE);
                View warningIcon = mCurrencyWarning.findViewById(R.id.credit_cad_warning_icon);
                warningIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = HwDialogUtils.createAlertDialogBuilder(getActivity(), getString(R.string.opaque_booking_unionpay_cad_warning_dlg_title),
                                getString(R.string.opaque_booking_unionpay_cad_warning_dlg_explanation), true);
                        builder.setPositiveButton(getString(R.string.opaque_booking_got_it_text), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        HwDialogUtils.showAlertDialog(getActivity(), builder);
                    }
                });
            } else if (LeanPlumVariables.ENABLE_CAD_WARNINGS && creditCard.getCardType() == CreditCardDto.DtoCardType.DISCOVER) {
                creditWarningMsg.setText(getString(R.string.opaque_booking_discover_cad_will_be_charged_text));
                mCurrencyWarning.setVisibility(View.VISIBLE);
                View warningIcon = mCurrencyWarning.findViewById(R.id.credit_cad_warning_icon);
                warningIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                         AlertDialog.Builder builder = HwDialogUtils.createAlertDialogBuilder(getActivity(), getString(R.string.opaque_booking_discover_cad_warning_dlg_title),
                                getString(R.string.opaque_booking_discover_cad_warning_dlg_explanation), true);
                        builder.setPositiveButton(getString(R.string.opaque_booking_got_it_text), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        HwDialogUtils.showAlertDialog(getActivity(), builder);
                    }
                });
            } else {
                mCurrencyWarning.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Resets the screen for a signed-out user. The profile, payment method, traveler and CVV are
     * cleared before the rows are redrawn, so both rows fall back to persisted form data or their
     * prompts.
     */
    public void onBookingSignOut() {
        mCustomerProfile.clearProfile();
        mBookingDataObject.setPaymentMethod(null);
        mBookingDataObject.setTraveler(null);
        mCvvField.setText("");
        // Shows the sign-in link and hides the CVV views before the payment row is redrawn.
        cleanViewsWhenSignedOut();
        populatePaymentInfo();
        populateTravelerInfo();
    }

    public void cleanViewsWhenSignedOut() {
        mSigninLink.setVisibility(View.VISIBLE);
        setCvvViewsVisibility(null);
    }

    public boolean isTokenError() {
        return mIsTokenError;
    }

    /**
     * Only stores the flag; it takes effect at the next onResume.
     */
    public void setIsTokenError(boolean isTokenError) {
        mIsTokenError = isTokenError;
    }

    /**
     * Sets the tracking label without sending it, then notifies the host.
     */
    private void onAccessibilityNeedsClicked() {
        mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() +
                ":bookinginfo:accessibility");
        mOnActionListener.onAccessibilityNeedsClicked();
    }

    /**
     * Unlike the other row handlers, the promo tap is tracked and the variables cleared right
     * away.
     */
    private void onDiscountCodeClicked() {
        FragmentActivity activity = getActivity();
        mTrackingHelper.setEvar(activity, 12, getOmnitureAppState() +
                ":bookinginfo:promo");
        mTrackingHelper.track(activity);
        mTrackingHelper.clearVars(activity);
        mOnActionListener.onDiscountCodeClicked();
    }

    /**
     * Clears any CVV error, then tells the host whether a traveler is already set.
     */
    private void onPaymentClicked() {
        mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() +
                ":bookinginfo:payment");
        if (mCvvField != null) {
            mCvvField.setError(null);
        }

        boolean isTravelerDataValid = mBookingDataObject.getTraveler() != null;

        mOnActionListener.onPaymentClicked(isTravelerDataValid);
        // The field is emptied after the host is notified, so a CVV typed for the previous card is
        // not kept.
        mCvvField.setText("");
    }

    /**
     * Payment validity is judged by checkPaymentMethod, so a CHINAUNIONPAY card with CAD currency
     * counts as invalid.
     */
    private void onTravelerInfoClicked() {
        mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() +
                ":bookinginfo:traveler");

        boolean isPaymentDataValid = checkPaymentMethod(mBookingDataObject.getPaymentMethod());
        mOnActionListener.onTravelerInfoClicked(isPaymentDataValid);
    }

    /**
     * A card with an account number shows the CVV field, its info icon and the divider and hides
     * the chevron; no card or an empty number does the reverse.
     */
    private void setCvvViewsVisibility(CreditCardDto paymentInfo) {
        if (paymentInfo == null || paymentInfo.getAccountNumber().isEmpty()) {
            mCvvField.setVisibility(View.GONE);
            mCvvInfo.setVisibility(View.GONE);
            mCvvVerticalBar.setVisibility(View.GONE);
            mCvvChevron.setVisibility(View.VISIBLE);
        } else {
            mCvvField.setVisibility(View.VISIBLE);
            mCvvInfo.setVisibility(View.VISIBLE);
            mCvvVerticalBar.setVisibility(View.VISIBLE);
            mCvvChevron.setVisibility(View.GONE);
        }
    }

    /**
     * Delegates to the host, which must be an HwFragmentActivity.
     */
    @Override
    public boolean isNetworkConnectivityAvailable() {
        return ((HwFragmentActivity) getActivity()).isNetworkConnectivityAvailable();
    }

    /**
     * Builds a banner for a discount code that has a code, a positive amount and a currency the
     * device supports, and whose validFor is empty or equals HOTRATE_HOTEL ignoring case and outer
     * spaces. An applied discount gives a coupon-applied banner and stores the code on the
     * booking. Otherwise a warning banner shows how much more to spend, but only when that amount
     * is positive.
     */
    public void createDiscountUI(final DiscountCodeDTO discountCodeModel) {
        if (discountCodeModel != null) {
            if (discountCodeModel.getDiscountCode() != null && discountCodeModel.getAmount() > 0 && discountCodeModel.isCurrencyCodeSupported(mDeviceInfo)) {
                if (discountCodeModel.getValidFor() == null || discountCodeModel.getValidFor().isEmpty() || discountCodeModel.getValidFor().trim().equalsIgnoreCase(HwDiscountBannerView.ValidDiscountCodeType.HOTRATE_HOTEL.toString())) {
                    HwDiscountBannerView view = null;
                    final SummaryOfCharges summaryOfCharges;
                    // Charges come from the chosen bed type when there is one, matching the totals
                    // in the summary.
                    if (mBookingDataObject.getSelectedBedType() != null) {
                        summaryOfCharges = mBookingDataObject.getSelectedBedType().getSummaryOfCharges();
                    }
                    else {
                        summaryOfCharges = mBookingDataObject.getSelectedSolution().getSummaryOfCharges();
                    }

                    if (summaryOfCharges.getDiscountAmountApplied() > 0) {
                        // The amount is truncated to an int for the subtitle, so 15.75 shows as
                        // 15.
                        String applied_subTitle = String.format(getString(R.string.discount_code_applied_sub_title), (int)discountCodeModel.getAmount());
                        view = new HwDiscountBannerView(getContext(), DiscountCodeHelper.BannerState.COUPON_APPLIED, null, applied_subTitle, new Date(discountCodeModel.getEndDateTime()));
                        mBookingDataObject.setDiscountCode(discountCodeModel.getDiscountCode());
                    }
                    else {
                        // The shortfall to the minimum spend: a minimum of 100 and a total of 87.5
                        // give 12.5, shown as '12.50' because its int part 12 is smaller. A total
                        // of 80 gives 20.0, shown as '20'. A total at or above the minimum gives
                        // zero or less and no banner.
                        double spendMoreBy = discountCodeModel.getMinSpend() - summaryOfCharges.getTotal();
                        //If spendMoreBy String has nonzero decimal then show in 00.00 format else in 00 format
                        final String warning_message_tittle;
                        DecimalFormat df = new DecimalFormat("0.00");
                        final String spendMoreBy_text = (int)(spendMoreBy) < spendMoreBy?String.format(getString(R.string.discount_code_banner_spend_more_text),
                                df.format(spendMoreBy)):String.format(getString(R.string.discount_code_banner_spend_more_text), String.valueOf((int)spendMoreBy));
                        warning_message_tittle = String.format(getString(R.string.discount_code_warning_banner_title),
                                discountCodeModel.getAmount());
                        // The shortfall text is bold italic and the warning title after it is
                        // italic.
                        SpannableString spannableString = new SpannableString(spendMoreBy_text+warning_message_tittle);
                        spannableString.setSpan(new CustomTypefaceSpan(mBoldItalicTypeface), 0, spendMoreBy_text.length(),  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new CustomTypefaceSpan(mItalicTypeface),  spendMoreBy_text.length() , spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        if (spendMoreBy > 0) {
                            view = new HwDiscountBannerView(getContext(), DiscountCodeHelper.BannerState.WARNING, spannableString, new Date(discountCodeModel.getEndDateTime()));
                        }
                    }
                    // A null banner leaves any earlier banner in place; a new one replaces all the
                    // container's children and is tracked.
                    if (view != null) {
                        mDiscountBanner.removeAllViews();
                        mDiscountBanner.addView(view);
                        final DiscountCodeDTO finalModel = discountCodeModel;
                        omnitureDiscountCodeBannerTracking(summaryOfCharges);
                        // On expiry the host is told whether the discount was applied. The screen
                        // updates only while the fragment is attached and resumed: the code leaves
                        // the host's cache, the entry row returns, the discount is added back to
                        // the total and the expiry is tracked.
                        view.setExpiredListener(() -> {
                            if(mOnActionListener != null)
                            {
                                boolean discountCodeApplied = (summaryOfCharges.getDiscountAmountApplied() > 0);
                                mOnActionListener.onDiscountCodeExpired(discountCodeApplied);
                            }
                            if((getActivity() != null && getContext() != null) && isResumed()) {
                                ((IHotelDetailsBookingActivity) getActivity()).removeDiscountCodeFromCache(finalModel);
                                mDiscountCodeContainer.setVisibility(View.VISIBLE);
                                mDiscountCouponAppliedContainer.setVisibility(View.GONE);
                                updateTotalPrice();
                                if (mTrackingHelper != null) {
                                    mTrackingHelper.setEvar(getContext(), 7, "EXPIRED");
                                    mTrackingHelper.setEvar(getContext(), 4, "BUSINESS_ERROR");
                                    mTrackingHelper.setEvar(getContext(), 18, "This deal has expired");
                                    mTrackingHelper.track(getContext());
                                    mTrackingHelper.clearVars(getContext());
                                }
                            }
                        });
                    }
                }
            }
        }
    }
    /**
     * Sends one of two banner markers, chosen by whether a discount is applied, then clears the
     * tracking variables.
     */
    public void omnitureDiscountCodeBannerTracking(SummaryOfCharges summaryOfCharges) {
        Context context = getContext();
        if (summaryOfCharges.getDiscountAmountApplied() > 0) {
            mTrackingHelper.setEvar(context, 63, "DC-CA"); //"DC-CA" - discount code coupon applied
        } else {
            mTrackingHelper.setEvar(context, 63, "DC-WM"); //"DC-WM" - discount code warning message
        }
        mTrackingHelper.track(context);
        mTrackingHelper.clearVars(context);
    }

    /**
     * Undoes an applied discount in the model by adding it back to the total and setting it to
     * zero; a total of 90 with 10 applied becomes 100 with 0. It writes into the same charges
     * object the summary then reads when it is redrawn.
     */
    private void updateTotalPrice() {
        if (mBookingDataObject != null) {
            float discountApplied;
            if (mBookingDataObject.getSelectedBedType() != null) {
                discountApplied = mBookingDataObject.getSelectedBedType().getSummaryOfCharges().getDiscountAmountApplied();
                float total = mBookingDataObject.getSelectedBedType().getSummaryOfCharges().getTotal() + discountApplied;
                mBookingDataObject.getSelectedBedType().getSummaryOfCharges().setTotal(total);
                mBookingDataObject.getSelectedBedType().getSummaryOfCharges().setDiscountAmountApplied(0);
            }
            else {
                discountApplied = mBookingDataObject.getSelectedSolution().getSummaryOfCharges().getDiscountAmountApplied();
                float total = mBookingDataObject.getSelectedSolution().getSummaryOfCharges().getTotal() + discountApplied;
                mBookingDataObject.getSelectedSolution().getSummaryOfCharges().setTotal(total);
                mBookingDataObject.getSelectedSolution().getSummaryOfCharges().setDiscountAmountApplied(0);
            }
            populateCostSummary();
        }
    }

    /**
     * Sends the screen view with the app state and product string, adding the ratings marker only
     * when the reminder is visible. It reads mRatingsReminder, so it needs the created view, which
     * is why onStart checks getView first.
     */
    @Override
    public void omnitureOnScreenRender() {
        FragmentActivity activity = getActivity();

        mTrackingHelper.setAppState(activity, getOmnitureAppState());
        mTrackingHelper.setProducts(activity, "hotel;hotel|opaque");

        if (mRatingsReminder.getVisibility() == View.VISIBLE) {
            mTrackingHelper.appendEvar(getContext(), 63, "RTG", "|");
        }

        mTrackingHelper.track(activity);
        mTrackingHelper.clearVars(activity);
    }

    /**
     * Caches the host as the CVV text watcher and the action listener; a destroyed activity is
     * skipped and both fields stay null. The host must implement both interfaces, or the casts
     * fail.
     */
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        if (activity != null && activity instanceof Activity) {
            if (((Activity) activity).isDestroyed()) {
                return;
            }
            mCvvFieldTextWatcher = (TextWatcher) activity;
            mOnActionListener = (OnActionListener)getActivity();
        }
    }

    /**
     * Drops both host references so the fragment no longer holds the activity after detaching.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mCvvFieldTextWatcher = null;
        mOnActionListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume works out the sign-in link's visibility again from the profile and the token
        // error flag.
        setViewsInSignedInState(mCustomerProfile.isUserLoggedIn(getActivity()) && !mIsTokenError);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the typed CVV, which populatePaymentInfo restores for persisted payment data.
        if (mCvvField != null) {
            PersistPartialFormData.setReviewCVVField(mCvvField.getText().toString(), Vertical.HOTEL);
        }

    }

    /**
     * Removes the scroll listeners, the CVV watcher, the link movement method and text, and the
     * click listeners, then drops its references to the booking model and several views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // getView can be null here, for example when onCreateView returned no view for missing
        // models.
        AnnouncingScrollView view = (AnnouncingScrollView) getView();
        if (view != null) {
            view.removeScrollViewEventListener((ScrollViewEventListener) getActivity());
            view.removeSizeChangedListener();
        }

        mBookingDataObject = null;

        if (mCvvField != null) {
            mCvvField.removeTextChangedListener(mCvvFieldTextWatcher);
        }
        mCvvField = null;


        if (mCvvInfo != null) {
            mCvvInfo.setOnClickListener(null);
        }
        mCvvInfo = null;

        if (mBookingTermsPrefix != null) {
            mBookingTermsPrefix.setMovementMethod(null);
            mBookingTermsPrefix.setText("");
        }
        mBookingTermsPrefix = null;

        if (mTravelerContainer != null) {
            mTravelerContainer.setOnTouchListener(null);
            mTravelerContainer.setOnClickListener(null);
        }
        if (mPaymentContainer != null) {
            mPaymentContainer.setOnTouchListener(null);
            mPaymentContainer.setOnClickListener(null);
        }
        if (mResortFeeLabel != null) {
            mResortFeeLabel.setOnClickListener(null);
        }
        if (mAccessibilityNeedsContainer != null) {
            mAccessibilityNeedsContainer.setOnTouchListener(null);
            mAccessibilityNeedsContainer.setOnClickListener(null);
        }
        if (mDiscountCodeContainer != null) {
            mDiscountCodeContainer.setOnTouchListener(null);
            mDiscountCodeContainer.setOnClickListener(null);
        }


        if (mSigninLink != null) {
            mSigninLink.setOnClickListener(null);
        }

        System.gc();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // Both models are wrapped with Parceler under the same keys onCreate reads, so a
            // restore takes the saved-state path.
            outState.putParcelable(BookingModel.KEY, Parcels.wrap(mBookingDataObject));
            outState.putParcelable(HotelSearchModelDataObject.KEY, Parcels.wrap(mHotelSearchModel));
        }
    }

    /**
     * Update fragment views based on if user is signed in or out
     *
     * @param isSignedIn user signin status
     */
    public void setViewsInSignedInState(final boolean isSignedIn) {
        // Does nothing until the fragment reports itself initialized. The visibility change is
        // posted through runOnUiThread, so callers on other threads can use it.
        if (isFragmentInitialized()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mSigninLink != null) {
                        if (isSignedIn) {
                            mSigninLink.setVisibility(View.GONE);
                        } else {
                            mSigninLink.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }

    /**
     * Set up the action bar: title and back navigation.
     */
    public void setupActionBar() {
        // The host layout must contain a MixedModeToolbar with this id. The toolbar is looked up
        // by the fragment's simple class name and given the overview title and a back arrow.
        IToolbar toolbar = ((MixedModeToolbar)getActivity().findViewById(R.id.toolbar))
                .getFixedToolbar(getClass().getSimpleName());
        toolbar.setToolbarTitle(getString(R.string.action_bar_title_opaque_booking_overview));
        toolbar.displayHomeAsUp(getAppCompatActivity().getSupportActionBar(), R.drawable.ic_back_arrow);
    }

    /**
     * Replaces the booking model without redrawing anything; the views change on the next populate
     * or update call, and onSaveInstanceState saves the new object.
     */
    public void updateBookingDataObject(HotelBookingDataObject hotelBookingDataObject) {
        this.mBookingDataObject = hotelBookingDataObject;
    }
}
