/*
 * Builds a hotel booking review screen. It reads a booking object and a search model from saved
 * state or arguments, inflates a scrolling layout and fills sections for hotel details, stay dates
 * and guest counts, a cost summary with optional discount, mandatory and resort fees, terms,
 * traveler and payment. Taps on the traveler, payment, discount and accessibility rows are tracked
 * and passed to the host activity through OnActionListener; the host must also implement
 * TextWatcher, ScrollViewEventListener and the scroll view's size-changed listener. The booking
 * object is shared, changeable state: the host can replace it or clear its payment and traveler on
 * sign-out, then call the update methods to redraw views. View fields are looked up in
 * onCreateView before any populate method runs and are released in onDestroy.
 */
package com.fenlario.hotels.booking.retail.fragment;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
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
import com.fenlario.common.api.response.details.TaxesAndFeeBreakdown;
import com.fenlario.common.api.response.geo.Address;
import com.fenlario.common.booking.dataobjects.BookingModel;
import com.fenlario.common.booking.dataobjects.CommonPaymentInfoFormData;
import com.fenlario.common.booking.dataobjects.CommonPersonInfoFormData;
import com.fenlario.common.booking.dataobjects.PersistPartialFormData;
import com.fenlario.common.customview.MixedModeToolbar;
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
import com.fenlario.common.validation.creditcard.SecurityCodeValidator;
import com.fenlario.common.view.AnnouncingScrollView;
import com.fenlario.common.view.HwBulletPointView;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.hotel.api.response.details.HotelDetailSolution;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.hotels.common.util.HotelSolutionUtils;
import com.fenlario.hotels.common.util.HotelViewUtils;
import com.fenlario.hotels.common.util.HwViewUtils;
import com.fenlario.hotels.model.booking.HotelBookingDataObject;
import com.fenlario.hotels.model.search.HotelSearchModelDataObject;
import com.fenlario.model.user.ICustomerProfile;

import java.util.Locale;

import javax.inject.Inject;

import org.parceler.Parcels;

public class HotelRetailBookingFragment extends HwFragment {
    public static final String TAG = "HotelBookingReviewMixedModeFragment";
    /**
     * Platform line separator, used to split the traveler's name and email onto two lines of the
     * traveler text.
     */
    private static final String NEW_LINE = System.getProperty("line.separator");
    /**
     * Booking state read by every populate method. It is restored in onCreate, replaced through
     * the setters and nulled in onDestroy; populate methods dereference it, so it must be set
     * before the view is built.
     */
    HotelBookingDataObject mBookingDataObject;
    /**
     * Search criteria that supply check-in and check-out dates and the room, adult and child
     * counts; set only in onCreate.
     */
    HotelSearchModelDataObject mHotelSearchModel;
    @Inject
    SecurityCodeValidator mSecurityCodeValidator;
    // View References
    private TextView mStayDatesTxt;
    private TextView mRoomGuestInfoTxt;
    @Inject
    LocaleUtils mLocaleUtils;
    private TextView mHotelAddressStreet;
    private TextView mHotelAddressCityState;
    private TextView mTravelerTxt;
    private TextView mRoomType;
    private TextView mResortFeeLink;
    private RelativeLayout mResortFeeLabel;
    private TextView mResortFeeValue;
    private RelativeLayout mResortFeeTotalLabel;
    private TextView mResortFeeTotalValue;

    private TextView mSubtotalLabel;
    private TextView mSubtotalValue;
    private TextView mMandatoryFeesValue;
    private RelativeLayout mMandatoryFeesContainer;
    private TextView mTaxesAndFeesValue;
    private TextView mTotalWithTaxTxt;       // Total Price including taxes
    private RelativeLayout mTravelerContainer;
    private TextView mBookingReviewImage;
    private TextView mPaymentInfoImage;
    private TextView mRoomTypeText;
    private HwBulletPointView mBookingTermsList;
    private TextView mPaymentTxt;
    private TextView mBookingTermsPrefix;
    private RelativeLayout mAccessibilityNeedsContainer;
    private TextView mAccessibilityNeeds;
    private HwOnTouchListener mPaymentTouchListener;
    private HwOnTouchListener mTravelerTouchListener;

    private RelativeLayout mDiscountCodeContainer;
    private TextView mDiscountCodeTxt;


    private TextView mSigninLink;
    private TextView mCvvInfo;
    private View mCurrencyWarning;
    private View mCvvVerticalBar;
    private EditText mCvvField;
    private View mCvvChevron;

    private View mPaymentContainer;

    private TextView mDiscountLabel;
    private TextView mDiscountValue;
    private RelativeLayout mDiscountValueRow;

    /**
     * Set by the host through setIsTokenError; while true, onResume treats the user as signed out
     * even if the profile reports a login.
     */
    private boolean mIsTokenError = false;

    /**
     * Last colour applied to the payment text, either the neutral or the error colour, and also
     * handed to the payment touch listener so its normal state matches.
     */
    private int mPaymentTextColor;
    private Typeface mLatoBold;
    private Typeface mLatoRegular;
    /**
     * Host activity cast in onAttach and cleared in onDetach; all row clicks are forwarded to it.
     */
    private OnActionListener mOnActionListener;
    /**
     * Host activity cast to TextWatcher in onAttach. It is attached to the CVV field in
     * getViewReferences and detached in onDestroy, which runs before onDetach nulls this field.
     */
    private TextWatcher mCvvFieldTextWatcher;


    public HotelRetailBookingFragment() {

    }

    /**
     * Check if the payment method the user selected is acceptable.
     */
    private boolean checkPaymentMethod(CreditCardDto creditCard) {
        // No card means nothing to accept, so callers treat null like a rejected card.
        if (creditCard == null) {
            return false;
        }

        // The only rejected pairing is a China UnionPay card while the device currency is CAD,
        // compared case-insensitively; every other non-null card passes. For example, a Visa with
        // CAD passes and a UnionPay with USD passes.
        return !(mDeviceInfo.getCurrencyCode().equalsIgnoreCase("cad") && creditCard.getCardType() == CreditCardDto.DtoCardType.CHINAUNIONPAY);
    }

    private void determineDisplayAccessibility(View view) {
        // A count of zero or less hides both the accessibility row and its divider; otherwise the
        // layout's default visibility is kept.
        if (mBookingDataObject.getAccessibilityAmenitiesSize("AMENITY_ACCESSIBLITY") <= 0) {
            mAccessibilityNeedsContainer.setVisibility(View.GONE);
            View accesbilityDivider = view.findViewById(R.id.booking_review_accessibility_divider);
            accesbilityDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Caches every view the other methods touch and must run first in onCreateView, since the
     * populate, setup and destroy methods dereference these fields without null checks.
     */
    private void getViewReferences(View view) {
        // View references
        mTotalWithTaxTxt = (TextView) view.findViewById(R.id.booking_total_with_tax);
        mBookingTermsPrefix = (TextView) view.findViewById(R.id.booking_terms_prefix);
        mBookingTermsList = (HwBulletPointView) view.findViewById(R.id.booking_terms_and_conditions_list);
        mPaymentContainer = view.findViewById(R.id.payment_info);
        mPaymentInfoImage = (TextView) view.findViewById(R.id.booking_review_payment_image);
        mTravelerContainer = (RelativeLayout) view.findViewById(R.id.booking_review_traveler);
        mBookingReviewImage = (TextView) view.findViewById(R.id.booking_review_traveler_image);
        mTravelerTxt = (TextView) view.findViewById(R.id.booking_review_add_traveler);
        mStayDatesTxt = (TextView) view.findViewById(R.id.booking_checkin_checkout_text);
        mRoomGuestInfoTxt = (TextView) view.findViewById(R.id.booking_stay_numbers_summary_text);
        mRoomTypeText = (TextView) view.findViewById(R.id.roomTypeText);
        mRoomType = (TextView) view.findViewById(R.id.booking_room_type);
        mHotelAddressStreet = (TextView) view.findViewById(R.id.hotel_street);
        mHotelAddressCityState = (TextView) view.findViewById(R.id.hotel_city_state);
        mPaymentTxt = (TextView) view.findViewById(R.id.booking_review_payment);
        mAccessibilityNeedsContainer = (RelativeLayout) view.findViewById(R.id.booking_review_accessibility_container);
        mAccessibilityNeeds = (TextView) view.findViewById(R.id.booking_accessibility_needs);
        mDiscountCodeContainer = (RelativeLayout) view.findViewById(R.id.booking_review_discount_code_container);
        mDiscountCodeTxt = (TextView) view.findViewById(R.id.booking_review_discount_code);

        mSubtotalLabel = (TextView) view.findViewById(R.id.booking_cost_summary_subtotal_label);
        mSubtotalValue = (TextView) view.findViewById(R.id.booking_cost_summary_subtotal);
        mMandatoryFeesContainer = (RelativeLayout) view.findViewById(R.id.booking_cost_summary_mandatory_container);
        mMandatoryFeesValue = (TextView) view.findViewById(R.id.booking_cost_summary_mandatory_value);
        mResortFeeLink = (TextView) view.findViewById(R.id.booking_cost_summary_resortfee_labels);
        mResortFeeLabel = (RelativeLayout) view.findViewById(R.id.booking_cost_summary_resortfee_label);
        mResortFeeValue = (TextView) view.findViewById(R.id.booking_cost_summary_resortfee_value);
        mResortFeeTotalLabel = (RelativeLayout) view.findViewById(R.id.booking_cost_summary_resortfee_total_label);
        mResortFeeTotalValue = (TextView) view.findViewById(R.id.booking_cost_summary_resortfee_total_value);

        mTaxesAndFeesValue = (TextView) view.findViewById(R.id.booking_cost_summary_taxes);
        mCurrencyWarning = view.findViewById(R.id.credit_cad_warning);

        mDiscountLabel = (TextView) view.findViewById(R.id.booking_cost_summary_discount_label);
        mDiscountValue = (TextView) view.findViewById(R.id.booking_cost_summary_discount);
        mDiscountValueRow = (RelativeLayout) view.findViewById(R.id.booking_cost_summary_discount_layout);

        mSigninLink = (TextView) view.findViewById(R.id.booking_review_signin);
        mCvvInfo = (TextView) view.findViewById(R.id.booking_review_cvv_info);
        mCvvVerticalBar = view.findViewById(R.id.vertical_bar);
        mCvvField = (EditText) view.findViewById(R.id.booking_review_cvv);
        mCvvChevron = view.findViewById(R.id.cvv_chevron);

        // The hint is wrapped in a span with the regular typeface so the placeholder uses that
        // font even though the field's own text styling may differ.
        SpannableString ss = new SpannableString(getActivity().getString(R.string.cvv_hint));
        CustomTypefaceSpan lato = new CustomTypefaceSpan(FontUtils.getTypeface(getActivity(), "lato_regular"));
        ss.setSpan(lato, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mCvvField.setHint(ss);
        // Attaches the host's watcher set in onAttach, so the host sees every CVV edit, including
        // the setText calls made by populatePaymentInfo and onPaymentClicked.
        mCvvField.addTextChangedListener(mCvvFieldTextWatcher);
    }

    /**
     * True only for a logged-in user with no saved cards whose booking has no payment method; a
     * null booking also counts as having no payment method.
     */
    private boolean isEmptyPaymentListWhenSignedIn() {
        if (mCustomerProfile.isUserLoggedIn(getActivity()) && !mCustomerProfile.hasPaymentCards()
                && (mBookingDataObject == null || (mBookingDataObject != null && mBookingDataObject.getPaymentMethod() == null))) {
            return true;
        }

        return false;
    }

    /**
     * Only sets the tracking variable for the accessibility row; unlike the discount handler it
     * does not send or clear the tracking call before delegating to the host.
     */
    private void onAccessibilityNeedsClicked() {
        mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":bookinginfo:accessibility");
        mOnActionListener.onAccessibilityNeedsClicked();

    }

    /**
     * Sets, sends and clears the tracking variable in that order before the host opens the
     * discount code flow, so the variable does not leak into the next tracked event.
     */
    private void onDiscountCodeClicked() {
        FragmentActivity activity = getActivity();
        mTrackingHelper.setEvar(activity, 12, getOmnitureAppState() + ":bookinginfo:promo");
        mTrackingHelper.track(activity);
        mTrackingHelper.clearVars(activity);
        mOnActionListener.onDiscountCodeClicked();
    }

    private void onPaymentClicked() {
        mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":bookinginfo:payment");
        boolean hasTraveler = mBookingDataObject.getTraveler() != null;
        // The host is told whether a traveler already exists on the booking.
        mOnActionListener.onPaymentClicked(hasTraveler);
        // Clears the CVV after handing control to the host, so a code typed for the current card
        // is not kept; the attached watcher sees this as a text change.
        mCvvField.setText("");
    }


    private void onTravelerInfoClicked() {
        mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":bookinginfo:traveler");
        // Passes whether the current payment method is acceptable according to checkPaymentMethod,
        // so a null card or a UnionPay card under CAD both report false.
        mOnActionListener.onTravelerInfoClicked(checkPaymentMethod(mBookingDataObject.getPaymentMethod()));

    }

    /**
     * Fills the price rows from the selected room's summary of charges and, when a coupon is
     * present, from the coupon's trip charges. It is called from updateCostFields and directly
     * from onCreateView, so it runs twice during view creation; each run resets visibilities and
     * text so repeated calls are harmless.
     */
    private void populateCostSummary() {
        // Price calculation summary
        float totalPrice = 0;

        // Without a coupon the discount row is hidden and the room total is the grand total; with
        // a coupon the trip total already reflects the discount, e.g. a 200.00 room with a 20.00
        // coupon shows "- 20.00" and a total of 180.00 if the coupon's trip total is 180.00.
        if (mBookingDataObject.getCoupon() == null) {
            mDiscountValueRow.setVisibility(View.GONE);
            totalPrice = mBookingDataObject.getSelectedRoomType().getSummaryOfCharges().getTotal();
        }
        else {
            mDiscountValueRow.setVisibility(View.VISIBLE);
            mDiscountValue.setText("- " + LocaleUtils.getFormattedCurrency(mBookingDataObject.getCoupon().getTripCharges().getCouponAmountApplied()));
            totalPrice = mBookingDataObject.getCoupon().getTripCharges().getTripTotal();
        }

        String formattedTotalPrice = LocaleUtils.getFormattedCurrency(totalPrice);

        // The subtotal always comes from the room's summary, even when a coupon changes the total.
        mSubtotalValue.setText(LocaleUtils.getFormattedCurrency(mBookingDataObject.getSelectedRoomType().getSummaryOfCharges().getSubTotal()));

        // When this display flag is set, the subtotal label is replaced by nights times rooms,
        // both lowercased in the default locale; if the helpers returned "2 Nights" and "1 Room"
        // the label would read "2 nights x 1 room".
        if (mBookingDataObject.getSelectedRoomType().getSummaryOfCharges().isCaPriceDisplayEnabled()) {
            String numberOfNights = HwViewUtils.getNumberOfNightsString(
                    getActivity(), mBookingDataObject.getSelectedRoomType().getSummaryOfCharges().getNumberOfNights()).toLowerCase(Locale.getDefault());
            String numberOfRooms = HwViewUtils.getNumberOfRoomsString(
                    getActivity(), mHotelSearchModel.getRooms()).toLowerCase(Locale.getDefault());
            StringBuilder stringBuilder = new StringBuilder().append(numberOfNights).append(" x ").append(numberOfRooms);
            mSubtotalLabel.setText(stringBuilder);
        }

        // Stays zero unless the feature flag is on and the breakdown has a "Mandatory Fees" entry;
        // zero hides the mandatory fee row below.
        float mandatoryFee = 0;
        if(LeanPlumVariables.isMandatoryFeeEnabled()) {
            if ((mBookingDataObject.getSelectedRoomType().getSummaryOfCharges().getTaxesAndFeeBreakdown() != null) && (mBookingDataObject.getSelectedRoomType().getSummaryOfCharges().getTaxesAndFeeBreakdown().length > 0)) {
                TaxesAndFeeBreakdown[] breakdowns = mBookingDataObject.getSelectedRoomType().getSummaryOfCharges().getTaxesAndFeeBreakdown();
                // Fee types are matched case-insensitively; if a type appears more than once, the
                // last entry wins. Any other fee type is ignored, and if no "Taxes and Fees" entry
                // exists the taxes view keeps its previous text.
                for (TaxesAndFeeBreakdown breakdown : breakdowns) {
                    if (breakdown.getFeeType().equalsIgnoreCase("Mandatory Fees")) {
                        mandatoryFee = breakdown.getAmount();
                    } else if (breakdown.getFeeType().equalsIgnoreCase("Taxes and Fees")) {
                        mTaxesAndFeesValue.setText(LocaleUtils.getFormattedCurrency(breakdown.getAmount()));
                    }
                }
            } else { // no breakdown: show the combined amount in the "Taxes and Fees" field
                // With the flag on but no breakdown, or with the flag off, the combined
                // taxes-and-fees amount goes into the taxes row.
                mTaxesAndFeesValue.setText(LocaleUtils.getFormattedCurrency(mBookingDataObject.getSelectedRoomType().getSummaryOfCharges().getTaxesAndFees()));
            }
        } else {
            mTaxesAndFeesValue.setText(LocaleUtils.getFormattedCurrency(mBookingDataObject.getSelectedRoomType().getSummaryOfCharges().getTaxesAndFees()));
        }


        float resortFeeCost = mBookingDataObject.getSelectedRoomType().getSummaryOfCharges().getResortFeeTotal();
        String resortFeeNote = mBookingDataObject.getSelectedRoomType().getSummaryOfCharges().getResortFeeType();

        if (!TextUtils.isEmpty(mBookingDataObject.getSelectedSolution().getRoomInfo().getRoomType())) {
            mRoomType.setVisibility(View.VISIBLE);
            mRoomType.setText(mBookingDataObject.getSelectedRoomType().getRoomType());
        }

        // set Mandatory Fee field
        if (mandatoryFee > 0) {
            mMandatoryFeesValue.setVisibility(View.VISIBLE);
            mMandatoryFeesValue.setText(LocaleUtils.getFormattedCurrency(mandatoryFee));
            mMandatoryFeesContainer.setVisibility(View.VISIBLE);
        }else{
            mMandatoryFeesValue.setVisibility(View.GONE);
            mMandatoryFeesContainer.setVisibility(View.GONE);
        }

        // Amounts below one cent count as no resort fee, so a fee of 0.004 hides all four resort
        // fee views.
        if (resortFeeCost < 0.01F) {
            mResortFeeLabel.setVisibility(View.GONE);
            mResortFeeValue.setVisibility(View.GONE);
            mResortFeeTotalLabel.setVisibility(View.GONE);
            mResortFeeTotalValue.setVisibility(View.GONE);
        } else {
            // An empty fee type from the server falls back to a default note string, which the
            // label's dialog then shows.
            if (TextUtils.isEmpty(resortFeeNote)) {
                resortFeeNote = getString(R.string.retail_booking_default_resort_fee_note);
            }

            // Copied into an effectively final local so the click lambda can capture it.
            final String finalResortFeeNote = resortFeeNote;
            mResortFeeLabel.setVisibility(View.VISIBLE);
            // Each tap, if allowed by shouldAllowClickEvent, opens a dialog with the fee note and
            // sends a tracking link event, then clears the tracking variables.
            mResortFeeLabel.setOnClickListener(v -> {
                if (shouldAllowClickEvent()) {
                    HwDialogFragment dialogFragment = HwDialogFragment.newInstance(R.string.retail_booking_resort_fee_title, finalResortFeeNote,
                            R.string.dialog_positive, -1, null);
                    dialogFragment.show(getActivity().getSupportFragmentManager(), "resort fee");

                    // Track
                    String appState = getOmnitureAppState() + ":bookinginfo:resort-fee";
                    mTrackingHelper.setEvar(getActivity(), 12, appState);
                    mTrackingHelper.trackLink(getActivity());
                    mTrackingHelper.clearVars(getActivity());
                }
            });
            mResortFeeValue.setVisibility(View.VISIBLE);

            // Note label for pay at hotel
            String payAtHotelText = getString(R.string.retail_booking_cost_summary_resortfee_label);
            // The label resource is expected to contain a segment between two # markers. Splitting
            // on # and joining the pieces removes the markers; the second piece is then coloured.
            // For a made-up text "Due #at hotel# now", the pieces are "Due ", "at hotel" and "
            // now", so start is 4 and end is 12.
            String[] payAtHotelTextSplit = payAtHotelText.split("#");

            // remove the # markers
            payAtHotelText = "";
            for (int i = 0; i < payAtHotelTextSplit.length; i++) {
                payAtHotelText += payAtHotelTextSplit[i];
            }

            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(payAtHotelText);
            int start = payAtHotelTextSplit[0].length();
            int end = start + payAtHotelTextSplit[1].length();
            int blueColor = ContextCompat.getColor(getContext(), R.color.retail_booking_resort_fee_pay_at_hotel_color);
            stringBuilder.setSpan(new ForegroundColorSpan(blueColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mResortFeeLink.setText(stringBuilder);
            // The link-styled text is display-only; taps are handled by the surrounding label's
            // listener.
            mResortFeeLink.setClickable(false);


            mResortFeeValue.setText(LocaleUtils.getFormattedCurrency(resortFeeCost));
            mResortFeeValue.setClickable(false);

            mResortFeeTotalLabel.setVisibility(View.VISIBLE);
            mResortFeeTotalValue.setVisibility(View.VISIBLE);
            // The after-stay total adds the resort fee to the grand total, e.g. 25.00 plus 180.00
            // shows 225.00; the total row itself below excludes the resort fee.
            mResortFeeTotalValue.setText(LocaleUtils.getFormattedCurrency(resortFeeCost + totalPrice));


        }

        mTotalWithTaxTxt.setText(formattedTotalPrice);
    }

    /**
     * Fills the hotel name, star rating, neighbourhood, guest review badge and address from the
     * selected solution.
     */
    private void populateHotelInfo(View rootview) {
        HotelDetailSolution selectedSolution = mBookingDataObject.getSelectedSolution();

        TextView hotelDescriptionTxt = (TextView) rootview.findViewById(R.id.booking_stars_description);
        hotelDescriptionTxt.setText(selectedSolution.getSolutionName());
        TextView hotelDescriptionNeighborhoodTxt = (TextView) rootview.findViewById(R.id.booking_neighborhood_description);
        HotelViewUtils.setStarRatingForView(rootview, R.id.booking_star_rating, selectedSolution.getStarRating());

        // Without a neighbourhood name the line is hidden; with one it reads "in " plus the name.
        if (selectedSolution.getNeighborhood() != null && selectedSolution.getNeighborhood().getName() != null) {
            String inLocation = selectedSolution.getNeighborhood().getName();


            hotelDescriptionNeighborhoodTxt.setText(new StringBuilder("in").append(" ").append(inLocation));
        } else {
            hotelDescriptionNeighborhoodTxt.setVisibility(View.GONE);
        }

        final View expediaReviewContainer = rootview.findViewById(R.id.expedia_reviews_container);
        final HotelSolution solution = mBookingDataObject.getSelectedSolution();

        if (solution != null) {
            final TextView expediaReviewIcon = (TextView) rootview.findViewById(R.id.expedia_reviews_icon);
            final TextView expediaReviewText = (TextView) rootview.findViewById(R.id.expedia_reviews_text);
            final TextView expediaReviewCount = (TextView) rootview.findViewById(R.id.expedia_review_count);

//          Set Expedia review ratings
            float reviewScore = solution.getExpediaAverageOverallSatisfaction();
            // A score of zero or less leaves the review container with its layout default; a
            // positive score shows the badge, description and, if any, the review count.
            if (reviewScore > 0) {
                expediaReviewContainer.setVisibility(View.VISIBLE);

                String expediaRatingScore = String.valueOf(reviewScore);
                //Expedia guest rating icon
                int expediaRatingColor = HotelSolutionUtils.getExpediaGuestRatingColor(getActivity(), solution);
                // The badge background is tinted with the rating colour only when the drawable is
                // a GradientDrawable; other drawable types keep their own colour.
                Drawable expediaReviewIconBackground = getActivity().getDrawable(R.drawable.expedia_guest_rating_background);
                if (expediaReviewIconBackground instanceof GradientDrawable) {
                    ((GradientDrawable) expediaReviewIconBackground).setColor(expediaRatingColor);
                }

                String outOf = getString(R.string.expedia_guest_rating_text);
                float textSizeScore = getResources().getDimension(R.dimen.type__scale__200__size);
                float textSizeOutOf = getResources().getDimension(R.dimen.type__scale__300__size);
                // The badge text is the score followed by the rating suffix. The first span range
                // covers the score characters and the second covers the suffix, e.g. for "4.5" the
                // score spans characters 0 to 3 and the suffix starts at 3; each range gets its
                // own typeface and absolute size.
                SpannableString expediaRatingReviewScore = new SpannableString(expediaRatingScore + outOf);
                CustomTypefaceSpan latoBold = new CustomTypefaceSpan(mLatoBold);
                expediaRatingReviewScore.setSpan(latoBold, 0, expediaRatingScore.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                expediaRatingReviewScore.setSpan(new AbsoluteSizeSpan((int) textSizeOutOf), 0, expediaRatingScore.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                CustomTypefaceSpan latoReg = new CustomTypefaceSpan(mLatoRegular);
                expediaRatingReviewScore.setSpan(latoReg, expediaRatingScore.length(), expediaRatingScore.length() + outOf.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                expediaRatingReviewScore.setSpan(new AbsoluteSizeSpan((int) textSizeScore), expediaRatingScore.length(), expediaRatingScore.length() + outOf.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                expediaReviewIcon.setText(expediaRatingReviewScore);
                expediaReviewIcon.setBackground(expediaReviewIconBackground);

                //Expedia guest rating text
                expediaReviewText.setText(HotelSolutionUtils.getExpediaGuestRatingDescText(getActivity(), solution));
                expediaReviewText.setTextColor(expediaRatingColor);

                //Expedia guest review count text
                int numReview = solution.getExpediaReviewCount();
                if (numReview > 0) {
                    // The count is formatted into a resource format string with the default
                    // locale; a count of zero leaves the count view untouched.
                    String reviewCount = String.format(Locale.getDefault(), getActivity().getString(R.string.expedia_reviews_text), solution.getExpediaReviewCount());
                    expediaReviewCount.setText(reviewCount);
                    expediaReviewCount.setVisibility(View.VISIBLE);
                }
            }
        }

        // A null address leaves both address views as they are; otherwise each line is set or
        // cleared, and the city line needs both city and state, joined as "City, State".
        Address hotelAddress = selectedSolution.getHotelAddress();
        if (hotelAddress != null) {

            // hotel address street
            if (hotelAddress.getAddressLine1() != null) {
                mHotelAddressStreet.setText(hotelAddress.getAddressLine1());
            } else {
                // clear any previous value
                mHotelAddressStreet.setText("");
            }

            // hotel address city and state
            if ((hotelAddress.getCity() != null) && (hotelAddress.getState() != null)) {
                mHotelAddressCityState.setText(hotelAddress.getCity() + ", " + hotelAddress.getState());
            } else {
                // clear any previous value
                mHotelAddressCityState.setText("");
            }

        }
    }


    /**
     * Decides what the payment row shows: a valid card's text and CVV, a masked placeholder with
     * an error colour for partially entered and invalid form data, or the default add-payment
     * prompt. It first resets the colour to neutral so an earlier error colour does not stick, and
     * always ends by refreshing the currency warning.
     */
    private void populatePaymentInfo() {
        if (mBookingDataObject != null && mPaymentTxt != null) {
            String addPaymentUIText = getString(R.string.retail_booking_review_add_payment);
            mPaymentTextColor = ContextCompat.getColor(getContext(), R.color.color__neutral__800);
            mPaymentTxt.setTextColor(mPaymentTextColor);
            if (mPaymentTouchListener != null) {
                mPaymentTouchListener.setCurrentNormalColor(mPaymentTextColor);
            }

            // Check mBookingDataObject
            CreditCardDto creditCard = mBookingDataObject.getPaymentMethod();

            boolean hasPaymentMethod = false;
            // A card needs a non-empty account number and a card type to count as present. Once
            // present, the partial-form fallback below is skipped even if checkPaymentMethod
            // rejects the card.
            if (creditCard != null && !creditCard.getAccountNumber().isEmpty() && creditCard.getCardType() != null) {
                hasPaymentMethod = true;
                if (checkPaymentMethod(creditCard)) {
                    addPaymentUIText = creditCard.toString();

                    String securityCode = creditCard.getSecurityCode();
                    if (securityCode != null && !securityCode.isEmpty()) {
                        mCvvField.setError(null);
                        mCvvField.setText(securityCode);
                    } else {
                        mCvvField.setText("");
                    }
                } else {
                    // A rejected card is dropped locally so the CVV views are hidden and the row
                    // keeps the add-payment prompt; the booking object still holds the card, which
                    // updateCurrencyWarning reads to explain why.
                    creditCard = null;
                }
            }

            if (!hasPaymentMethod) {

                // fall back to partially entered form data
                CommonPaymentInfoFormData paymentInfo = PersistPartialFormData.getCommonPaymentInfoFormData(Vertical.HOTEL);
                if ((paymentInfo != null)) {
                    // The fallback shows the masked placeholder only when the saved form was
                    // started, is not marked valid, has a card number and the user is not the
                    // signed-in-with-no-cards case; the CVV is restored from its persisted value.
                    if (paymentInfo.hasBeenInitialized() && !PersistPartialFormData.getPaymentInfoGood(Vertical.HOTEL) && !isEmptyPaymentListWhenSignedIn()
                            && !TextUtils.isEmpty(paymentInfo.getCreditCardNumber())) {
                        mPaymentTextColor = ContextCompat.getColor(getContext(), R.color.error_text_color);
                        mPaymentTxt.setTextColor(mPaymentTextColor);
                        if (mPaymentTouchListener != null) {
                            mPaymentTouchListener.setCurrentNormalColor(mPaymentTextColor);
                        }
                        String securityCode = PersistPartialFormData.getReviewCVVField(Vertical.HOTEL);
                        mCvvField.setText(securityCode);
                        addPaymentUIText = "****************";
                    }
                }
            }

            // CVV visibility follows the local card variable, so it is shown only for an accepted
            // card with an account number.
            setCvvViewsVisibility(creditCard);
            mPaymentTxt.setText(addPaymentUIText);
        }

        updateCurrencyWarning();
    }

    /**
     * Fills the date range, the rooms-nights-adults-children summary, the cost fields and the
     * accessibility and discount row listeners.
     */
    private void populateStayInfo(View rootView) {
        String formatString = getString(R.string.week_short_month_day_year_format);
        // Both dates use the same format resource and are joined with " - ".
        mStayDatesTxt.setText(String.format("%s - %s", DateTimeFormatUtils.getFormattedDate(mHotelSearchModel.getCheckInDate(), formatString),
                DateTimeFormatUtils.getFormattedDate(mHotelSearchModel.getCheckOutDate(), formatString)));

        // Rooms, nights summary
        StringBuilder numberOfStaySummary = new StringBuilder();

        Activity activity = getActivity();

        numberOfStaySummary.append(HwViewUtils.getNumberOfRoomsString(
                activity, mHotelSearchModel.getRooms()));

        numberOfStaySummary.append(", ");


        numberOfStaySummary.append(HwViewUtils.getNumberOfNightsString(
                activity, mBookingDataObject.getSelectedSolution().getSummaryOfCharges().getNumberOfNights()));

        numberOfStaySummary.append(", ");

        numberOfStaySummary.append(HwViewUtils.getNumberOfAdultsString(
                activity, mHotelSearchModel.getAdults()));


        String numberOfChildren = HwViewUtils.getNumberOfChildrenString(
                activity, mHotelSearchModel.getChildren());

        // The children part is added with its comma only when the helper returns a non-empty
        // string, so a stay with no children ends after the adults.
        numberOfStaySummary.append(numberOfChildren.isEmpty() ? "" : ", " + numberOfChildren);

        mRoomGuestInfoTxt.setText(numberOfStaySummary.toString());

        // Sets the discount code text and draws the cost summary.
        updateCostFields();

        mAccessibilityNeedsContainer.setOnClickListener(v -> {
            if (shouldAllowClickEvent()) {
                onAccessibilityNeedsClicked();
            }
        });

        // For a non-discountable solution the discount row is hidden and gets no listener;
        // otherwise it opens the discount flow on tap.
        if (mBookingDataObject.getSelectedSolution().isNotDiscountableFlag()) {
            mDiscountCodeContainer.setVisibility(View.GONE);
        } else {
            mDiscountCodeContainer.setOnClickListener(v -> {
                if (shouldAllowClickEvent()) {
                    onDiscountCodeClicked();
                }
            });
        }

    }

    /**
     * Builds the terms section in a fixed order: the room's cancellation policy bullet, the HTML
     * prefix with its links, the bullets from the string array, then the mask policy bullet when
     * that flag is on. Bullets are added, not replaced, so calling this again would duplicate
     * them.
     */
    private void populateTermsAndConditions(HotelDetailSolution selectedSolution) {
        mBookingTermsList.addBulletPoint(mBookingDataObject.getSelectedRoomType().getCancellationPolicy());
        String html = getString(R.string.retail_booking_terms_and_conditions_part1);
        Spannable s = (Spannable) HwViewUtils.fromHtmlCompat(html);

        int length = s.length();
        URLSpan[] urlSpans = s.getSpans(0, length, URLSpan.class);
        // Each HTML link span is swapped for a ClickableSpan over the same range, so taps run the
        // handler below instead of opening the raw link.
        for (final URLSpan urlSpan : urlSpans) {
            int start = s.getSpanStart(urlSpan);
            int end = s.getSpanEnd(urlSpan);
            s.removeSpan(urlSpan);
            s.setSpan(new ClickableSpan() {
                          @Override
                          public void onClick(View view) {
                              if (shouldAllowClickEvent()) {
                                  String url = urlSpan.getURL();
                                  Environment currentEnv = Configuration.currentEnvironment;
                                  String evar;
                                  // The link's href is compared case-insensitively with three
                                  // string resources; each match sets its tracking variable and
                                  // opens a web activity of the matching type with a URL built
                                  // from the current environment's base URL. An href that matches
                                  // none does nothing.
                                  if (url.equalsIgnoreCase(getString(R.string.retail_booking_legal_restriction))) {
                                      evar = getOmnitureAppState() + getString(R.string.retail_booking_legal_restriction_evar);
                                      mTrackingHelper.setEvar(getActivity(), 12, evar);
                                      url = currentEnv.mWebFenlarioBaseUrl + "/en/content/travel-products-rules-and-restrictions?cc=us";
                                      mActivityHelper.launchWebActivity((HwFragmentActivity) getActivity(), HwWebActivityType.RESTRICTIONS,
                                                null, url);
                                  } else if (url.equalsIgnoreCase(getString(R.string.retail_booking_legal_terms))) {
                                      evar = getOmnitureAppState() + getString(R.string.retail_booking_legal_terms_evar);
                                      mTrackingHelper.setEvar(getActivity(), 12, evar);
                                      url = currentEnv.mWebFenlarioBaseUrl + "/en/content/terms-use?cc=us";
                                      mActivityHelper.launchWebActivity((HwFragmentActivity) getActivity(), HwWebActivityType.LEGAL,
                                                null, url);
                                  } else if (url.equalsIgnoreCase(getString(R.string.retail_booking_legal_privacy))) {
                                      evar = getOmnitureAppState() + getString(R.string.retail_booking_legal_privacy_evar);
                                      mTrackingHelper.setEvar(getActivity(), 12, evar);
                                      url = currentEnv.mWebFenlarioBaseUrl + "/en/content/privacy-policy?cc=us";
                                      mActivityHelper.launchWebActivity((HwFragmentActivity) getActivity(), HwWebActivityType.PRIVACY,
                                                null, url);
                                  }
                              }
                          }

                          @Override
                          public void updateDrawState(TextPaint ds) {
                              super.updateDrawState(ds);
                              // Keeps the link colour from the draw state but drops the underline.
                              ds.setUnderlineText(false);
                          }
                      }, start, end, 0
            );
        }
        // A LinkMovementMethod is what lets the ClickableSpans in this TextView receive taps.
        mBookingTermsPrefix.setMovementMethod(LinkMovementMethod.getInstance());
        mBookingTermsPrefix.setText(s);
        mBookingTermsPrefix.setAutoLinkMask(Linkify.WEB_URLS);
        mBookingTermsPrefix.setLinksClickable(true);
        mBookingTermsPrefix.setLinkTextColor(ContextCompat.getColor(getContext(), R.color.interaction_text_color));
        String[] termsAndConditionsList = getResources().getStringArray(R.array.retail_booking_terms_and_conditions_list);
        if (termsAndConditionsList != null && termsAndConditionsList.length > 0) {
            for (String term : termsAndConditionsList) {
                mBookingTermsList.addBulletPoint(term);
            }
        }

        if (LeanPlumVariables.SHOW_HOTEL_SANITATION_AMENITY) {
            mBookingTermsList.addBulletPoint(getString(R.string.hotel_wear_mask_policy));
        }
    }

    /**
     * Shows the traveler's name and email, or the partially entered person form, or the default
     * add-guest prompt. The colour is reset to neutral first and turned to the error colour only
     * for partial data not marked valid.
     */
    private void populateTravelerInfo() {
        if (mBookingDataObject == null || mTravelerTxt == null) {
            return;
        }

        String flyersPersonalInfo = getString(R.string.retail_booking_review_add_guest);
        int textColor = ContextCompat.getColor(getContext(), R.color.color__neutral__800);
        mTravelerTxt.setTextColor(textColor);
        if (mTravelerTouchListener != null) {
            mTravelerTouchListener.setCurrentNormalColor(textColor);
        }

        // Check mBookingDataObject
        if (mBookingDataObject.getTraveler() != null) {
            flyersPersonalInfo = mBookingDataObject.getTraveler().getFirstName() + " " +
                    mBookingDataObject.getTraveler().getLastName() + NEW_LINE + mBookingDataObject.getTraveler().getEmailAddress();
        } else {
            // fall back to partially entered form data
            CommonPersonInfoFormData personInfo = PersistPartialFormData.getCommonPersonInfoFormData(Vertical.HOTEL);
            if ((personInfo != null)) {
                if (personInfo.hasBeenInitialized()) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(personInfo.getFirstName());
                    sb.append(" ");
                    sb.append(personInfo.getLastName());
                    // A logged-in user sees only the name, and only when it is not blank after
                    // trimming; a signed-out user sees name, a new line and the email even if
                    // those fields are empty.
                    if (mCustomerProfile.isUserLoggedIn(getActivity())) {
                        // just show the name
                        if (sb.toString().trim().length() != 0) {
                            flyersPersonalInfo = sb.toString();
                        }
                    } else {
                        // add the email and a new line
                        sb.append(NEW_LINE);
                        sb.append(personInfo.getEmail());
                        flyersPersonalInfo = sb.toString();
                    }
                    if (!PersistPartialFormData.getTravelerInfoGoodFlag(Vertical.HOTEL)) {
                        textColor = ContextCompat.getColor(getContext(), R.color.error_text_color);
                        mTravelerTxt.setTextColor(textColor);
                        if (mTravelerTouchListener != null) {
                            mTravelerTouchListener.setCurrentNormalColor(textColor);
                        }
                    }
                }
            }
        }
        mTravelerTxt.setText(flyersPersonalInfo);

    }

    /**
     * Show the CVV views only for a card with an account number.
     */
    private void setCvvViewsVisibility(CreditCardDto creditCard) {
        // The CVV field, info link and divider are shown together with the chevron hidden, or the
        // reverse; a null card gives the chevron state.
        if (creditCard != null && !creditCard.getAccountNumber().isEmpty()) {
            mCvvField.setVisibility(View.VISIBLE);
            mCvvInfo.setVisibility(View.VISIBLE);
            mCvvVerticalBar.setVisibility(View.VISIBLE);
            mCvvChevron.setVisibility(View.GONE);
        }
        else {
            mCvvField.setVisibility(View.GONE);
            mCvvInfo.setVisibility(View.GONE);
            mCvvVerticalBar.setVisibility(View.GONE);
            mCvvChevron.setVisibility(View.VISIBLE);
        }
    }

    private void setupSigninLink(View view) {
        mSigninLink.setOnClickListener(v -> {
            if (shouldAllowClickEvent()) {
                mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
                mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":bookinginfo:signin");
                mTrackingHelper.trackLink(getActivity());
                mTrackingHelper.clearVars(getActivity());
                HwFragmentActivity activity = (HwFragmentActivity) getActivity();
                activity.launchSigninActivity(true, false);
            }
        });
        mCvvInfo.setOnClickListener(v -> {
            if (shouldAllowClickEvent()) {
                AlertDialog.Builder builder = HwDialogUtils.createAlertDialogBuilder(getActivity(), getActivity().getString(R.string.retail_booking_review_cvv_dialog_title)
                        , getActivity().getString(R.string.retail_booking_review_cvv_dialog_text), true);

                builder.setPositiveButton(getActivity().getString(R.string.dialog_positive), null);

                HwDialogUtils.showAlertDialog(getActivity(), builder);
            }
        });
    }

    /**
     * Shows the currency warning only for a card with an account number while the device currency
     * is CAD. A China UnionPay card gets the error text; a Discover card gets the charge note only
     * when ENABLE_CAD_WARNINGS is set; any other card hides the warning. Each shown case sets the
     * icon's click handler to open a matching explanation dialog.
     */
    private void updateCurrencyWarning() {

        if (mCurrencyWarning == null) {
            return;
        }

        final TextView cadWarningText = mCurrencyWarning.findViewById(R.id.credit_cad_warning_text_message);
        // Reads the card from the booking object rather than from populatePaymentInfo, so a card
        // that checkPaymentMethod rejected still reaches the UnionPay branch.
        final CreditCardDto creditCard = mBookingDataObject.getPaymentMethod();

        // hide unless a card is set and the currency is CAD
        if (cadWarningText == null || creditCard == null || creditCard.getAccountNumber().isEmpty() || !mDeviceInfo.getCurrencyCode().equalsIgnoreCase("cad")) {
            mCurrencyWarning.setVisibility(View.GONE);
            return;
        }

        // China UnionPay: show the CAD error
        if (creditCard.getCardType() == CreditCardDto.DtoCardType.CHINAUNIONPAY) {
            cadWarningText.setText(getString(R.string.retail_booking_unionpay_cad_error));
            mCurrencyWarning.setVisibility(View.VISIBLE);
            mCurrencyWarning.findViewById(R.id.credit_cad_warning_icon).setOnClickListener(view -> {
                AlertDialog.Builder builder = HwDialogUtils.createAlertDialogBuilder(getActivity(),
                        getString(R.string.retail_booking_unionpay_cad_warning_dlg_title),
                        getString(R.string.retail_booking_unionpay_cad_warning_dlg_explanation), true);

                builder.setPositiveButton(getString(R.string.retail_booking_got_it_text), (dialog, which) -> dialog.dismiss());

                HwDialogUtils.showAlertDialog(getActivity(), builder);
            });
        } else if (LeanPlumVariables.ENABLE_CAD_WARNINGS && creditCard.getCardType() == CreditCardDto.DtoCardType.DISCOVER) {

            cadWarningText.setText(getString(R.string.retail_booking_discover_cad_will_be_charged_text));
            mCurrencyWarning.setVisibility(View.VISIBLE);
            mCurrencyWarning.findViewById(R.id.credit_cad_warning_icon).setOnClickListener(view -> {
                AlertDialog.Builder builder = HwDialogUtils.createAlertDialogBuilder(getActivity(),
                        getString(R.string.retail_booking_discover_cad_warning_dlg_title),
                        getString(R.string.retail_booking_discover_cad_warning_dlg_explanation), true);

                builder.setPositiveButton(getString(R.string.retail_booking_got_it_text), (dialog, which) -> dialog.dismiss());

                HwDialogUtils.showAlertDialog(getActivity(), builder);
            });
        } else {
            mCurrencyWarning.setVisibility(View.GONE);
        }
    }

    /**
     * Clean some views after user signs out
     */
    public void cleanViewsWhenSignedOut() {
        mSigninLink.setVisibility(View.VISIBLE);
        setCvvViewsVisibility(null);
    }

    @Override
    public void omnitureOnScreenRender() {
        Activity activity = getActivity();
        mTrackingHelper.setAppState(activity, getOmnitureAppState());
        // Retail and member-only retail rates share one product string and the other named rate
        // type has its own; any other type sends the page view without setting a product.
        HotelSolution.SolutionType solutionType = mBookingDataObject.getSolutionType();
        if (solutionType == HotelSolution.SolutionType.RETAIL
                || solutionType == HotelSolution.SolutionType.MEMBER_ONLY_RETAIL_RATE) {
            mTrackingHelper.setProducts(activity, "hotel;hotel|retail");
        } else if (solutionType == HotelSolution.SolutionType.EXPEDIA_RATE) {
            mTrackingHelper.setProducts(activity, "hotel;hotel|expedia-mobile");
        }

        mTrackingHelper.track(activity);
        mTrackingHelper.clearVars(activity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if(context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            if(activity.isDestroyed()) {
                return;
            }
            mCvvFieldTextWatcher = (TextWatcher) activity;
            mOnActionListener = (OnActionListener) getActivity();
        }
    }

    /**
     * Clears the profile and the booking's payment and traveler, empties the CVV, resets the
     * sign-in and CVV views, then redraws both rows so they fall back to partial form data or the
     * default prompts.
     */
    public void onBookingSignOut() {
        mCustomerProfile.clearProfile();
        mBookingDataObject.setPaymentMethod(null);
        mBookingDataObject.setTraveler(null);
        mCvvField.setText("");
        cleanViewsWhenSignedOut();

        populatePaymentInfo();
        populateTravelerInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        // Saved state takes priority over arguments, so after recreation the arguments are
        // ignored. Each object is unwrapped from a Parceler wrapper under its key.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(BookingModel.KEY)) {
                mBookingDataObject = Parcels.unwrap(savedInstanceState.getParcelable(BookingModel.KEY));
            }
            if (savedInstanceState.containsKey(HotelSearchModelDataObject.KEY)) {
                mHotelSearchModel = Parcels.unwrap(savedInstanceState.getParcelable(HotelSearchModelDataObject.KEY));
            }
        } else if (arguments != null) {
            if (arguments.containsKey(BookingModel.KEY)) {
                mBookingDataObject = Parcels.unwrap(arguments.getParcelable(BookingModel.KEY));
            }
            if (arguments.containsKey(HotelSearchModelDataObject.KEY)) {
                mHotelSearchModel = Parcels.unwrap(arguments.getParcelable(HotelSearchModelDataObject.KEY));
            }
        }

        // Both objects are required by the view-building code; if either is missing the error is
        // logged, the host activity is finished and the rest of setup is skipped.
        if (mBookingDataObject == null || mHotelSearchModel == null) {
            Logger.e(TAG, "invalid mBookingDataObject or mHotelSearchModel");
            getActivity().finish();
            return;
        }

        // Typefaces are loaded once here for the review badge spans in populateHotelInfo.
        mLatoRegular = FontUtils.getTypeface(getActivity(), "lato_regular");
        mLatoBold = FontUtils.getTypeface(getActivity(), "lato_bold");

        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The root must be an AnnouncingScrollView, and the host activity must implement both
        // listener interfaces registered on it.
        AnnouncingScrollView rootLayout = (AnnouncingScrollView) inflater.inflate(R.layout.booking_retail_fragment, container, false);
        rootLayout.addScrollViewEventListener((ScrollViewEventListener) getActivity());
        rootLayout.addSizeChangedListener((AnnouncingScrollView.SizeChangedListener) getActivity());

        // Order matters: view references first, then the sections. The touch listeners are set
        // before the traveler and payment rows are filled, so those fills can update any listener
        // colours.
        getViewReferences(rootLayout);
        setupActionBar();
        populateHotelInfo(rootLayout);
        populateStayInfo(rootLayout);
        setupSigninLink(rootLayout);
        populateCostSummary();
        populateTermsAndConditions(mBookingDataObject.getSelectedSolution());
        determineDisplayAccessibility(rootLayout);

        setupOnTravelerInfoTouchListener();
        setupOnPaymentInfoTouchListener();

        populateTravelerInfo();
        populatePaymentInfo();

        return rootLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // getView may already be null here, so the scroll view listeners are removed only when it
        // exists.
        AnnouncingScrollView scrollView = (AnnouncingScrollView) getView();
        if(scrollView != null) {
            scrollView.removeScrollViewEventListener((ScrollViewEventListener) getActivity());
            scrollView.removeSizeChangedListener();
        }

        mBookingDataObject = null;

        // Detaches the host watcher and clears every click, touch and movement handler so the
        // views stop referring to the activity and this fragment.
        mCvvField.removeTextChangedListener(mCvvFieldTextWatcher);
        mCvvField = null;
        mCvvInfo.setOnClickListener(null);
        mCvvInfo = null;
        mBookingTermsPrefix.setMovementMethod(null);
        mBookingTermsPrefix.setText("");
        mBookingTermsPrefix = null;
        mTravelerContainer.setOnTouchListener(null);
        mTravelerContainer.setOnClickListener(null);
        mPaymentContainer.setOnTouchListener(null);
        mPaymentContainer.setOnClickListener(null);
        mResortFeeLabel.setOnClickListener(null);
        mAccessibilityNeedsContainer.setOnTouchListener(null);
        mAccessibilityNeedsContainer.setOnClickListener(null);
        mDiscountCodeContainer.setOnTouchListener(null);
        mDiscountCodeContainer.setOnClickListener(null);
        mSigninLink.setOnClickListener(null);

        System.gc();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops both host references taken in onAttach.
        mCvvFieldTextWatcher = null;
        mOnActionListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // A token error makes the screen show the sign-in link even while the profile reports a
        // login.
        boolean isSignedIn = mCustomerProfile.isUserLoggedIn(getActivity()) && !mIsTokenError;
        setViewsInSignedInState(isSignedIn);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stores both objects under the same keys onCreate reads back.
        if (outState != null) {
            outState.putParcelable(BookingModel.KEY, Parcels.wrap(mBookingDataObject));
            outState.putParcelable(HotelSearchModelDataObject.KEY, Parcels.wrap(mHotelSearchModel));
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Track
        omnitureOnScreenRender();
    }

    /**
     * Does nothing until the fragment is initialized; otherwise posts to the UI thread, hiding the
     * sign-in link when signed in and showing it when not.
     */
    public void setViewsInSignedInState(final boolean isSignedIn) {
        if(!isFragmentInitialized()) {
            return;
        }

        getActivity().runOnUiThread(() -> {
            if (mSigninLink != null) { // sign-in
                if (isSignedIn) {
                    mSigninLink.setVisibility(View.GONE);
                }
                else {
                    mSigninLink.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The host layout must contain a MixedModeToolbar with the toolbar id; the fixed toolbar is
     * looked up by this class's simple name before its title and back arrow are set.
     */
    public void setupActionBar() {
        FragmentActivity activity = getActivity();
        MixedModeToolbar mixedModeToolbar = activity.findViewById(R.id.toolbar);
        IToolbar toolbarWidget = mixedModeToolbar.getFixedToolbar(getClass().getSimpleName());

        // Set the toolbar title
        toolbarWidget.setToolbarTitle(getString(R.string.action_bar_title_overview));
        ActionBar actionBar = getAppCompatActivity().getSupportActionBar();
        toolbarWidget.displayHomeAsUp(actionBar, R.drawable.ic_back_arrow);
    }

    /**
     * Public so the host can refresh after a coupon changes. With a coupon the row shows the
     * formatted code and amount applied; without one it shows the default prompt. The cost summary
     * is then redrawn from the same booking object.
     */
    public void updateCostFields() {
        CouponValidationRS coupon = mBookingDataObject.getCoupon();
        if(coupon != null) {
            mDiscountCodeTxt.setText(DiscountCodeUtils.getFormattedDiscountString(mBookingDataObject.getCouponCode(), coupon.getTripCharges().getCouponAmountApplied(), mLocaleUtils));
        } else {
            mDiscountCodeTxt.setText(getString(R.string.retail_booking_review_discount_code_copy));
        }
        populateCostSummary();
    }

    /**
     * Click listener for the payment entry.
     */
    private void setupOnPaymentInfoTouchListener() {
        mPaymentContainer.setOnClickListener(v -> {
            if (shouldAllowClickEvent()) {
                onPaymentClicked();
            }
        });
    }

    /**
     * Click listener for the traveler entry.
     */
    private void setupOnTravelerInfoTouchListener() {
        mTravelerContainer.setOnClickListener(v -> {
            if (shouldAllowClickEvent()) {
                onTravelerInfoClicked();
            }
        });
    }

    @Override
    public boolean isNetworkConnectivityAvailable() {
        // Delegates to the host, which must be an HwFragmentActivity.
        return ((HwFragmentActivity) getActivity()).isNetworkConnectivityAvailable();
    }

    public boolean isTokenError() {
        return mIsTokenError;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void setLayout(int mLayout) {
        // no-op
    }

    void setBookingDataObject(HotelBookingDataObject bookingDataObject) {
        this.mBookingDataObject = bookingDataObject;
    }

    void setCustomerProfile(ICustomerProfile customerProfile) {
        this.mCustomerProfile = customerProfile;
    }

    public void setIsTokenError(boolean isTokenError) {
        this.mIsTokenError = isTokenError;
    }

    void setSecurityCodeValidator(SecurityCodeValidator securityCodeValidator) {
        this.mSecurityCodeValidator = securityCodeValidator;
    }

    /**
     * Only swaps the reference; no view is redrawn until updatePaymentInfoView,
     * updateTravelerInfoView or updateCostFields is called.
     */
    public void updateBookingDataObject(HotelBookingDataObject bookingDataObject) {
        mBookingDataObject = bookingDataObject;
    }

    /**
     * Redraws the payment row and the currency warning from the current booking object.
     */
    public void updatePaymentInfoView() {
        populatePaymentInfo();
    }

    /**
     * Redraws the traveler row from the current booking object or the persisted partial form.
     */
    public void updateTravelerInfoView() {
        populateTravelerInfo();
    }

    /**
     * Implemented by the host activity and cast in onAttach. The boolean in onPaymentClicked says
     * whether a traveler is set, and the one in onTravelerInfoClicked says whether
     * checkPaymentMethod accepts the current card.
     */
    public interface OnActionListener {
        void onAccessibilityNeedsClicked();

        void onDiscountCodeClicked();

        void onPaymentClicked(boolean hasTraveler);

        void onTravelerInfoClicked(boolean paymentCardExist);
    }
}
