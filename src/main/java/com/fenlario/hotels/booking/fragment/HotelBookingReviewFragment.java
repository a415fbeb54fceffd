/*
 * Shows the booking review screen for a hotel stay and submits the booking. onCreateView binds the
 * layout's views and fills them from the injected HotelBookingModel and HotelSearchModel: hotel
 * name and rating, dates, room and guest counts, the total with any coupon, the resort fee
 * breakdown and the legal text. onResume either requests the missing profile parts, and the
 * response then puts a traveler and a payment card into the booking model, or it shows the sign-in
 * link with the model's current guest and payment text. The book button copies the CVV field into
 * the card, validates it and calls bookHotel. The result goes to the host activity through
 * OnPurchaseListener or OnActionListener, which onAttach requires the activity to implement.
 */
package com.fenlario.hotels.booking.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlario.api.response.API_RS;
import com.fenlario.api.response.booking.hotel.HotelBookingRS;
import com.fenlario.api.response.hotel.customer.CustomerProfileRS;
import com.fenlario.api.response.hotel.details.HotelDetailSolution;
import com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS;
import com.fenlario.common.api.service.user.MobileUserApiRequestService;
import com.fenlario.common.logging.Logger;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.dataObjects.billing.PaymentMethod;
import com.fenlario.dataObjects.request.customer.ProfileType;
import com.fenlario.dataObjects.user.Traveler;
import com.fenlario.errors.HwError;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.R;
import com.fenlario.hotels.common.api.service.MobileHotelApiRequestService;
import com.fenlario.hotels.common.listeners.HwOnTouchListener;
import com.fenlario.hotels.common.omniture.OmnitureUtils;
import com.fenlario.hotels.common.util.DiscountCodeUtils;
import com.fenlario.hotels.common.util.ErrorUtils;
import com.fenlario.hotels.common.util.LocaleUtils;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.fragment.HwDialogFragment;
import com.fenlario.hotels.fragment.HwFragment;
import com.fenlario.hotels.fragment.HwFragmentActivity;
import com.fenlario.hotels.model.booking.HotelBookingModel;
import com.fenlario.hotels.model.search.HotelSearchModel;
import com.fenlario.hotels.validation.booking.CreditCardValidator;
import com.fenlario.hotels.validation.booking.SecurityCodeValidator;
import com.fenlario.hotels.validation.booking.TravelerValidator;
import com.leanplum.Leanplum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class HotelBookingReviewFragment extends HwFragment {

    /**
     * This is the platform line separator. updateGuestText uses it to put the traveler's email on
     * its own line below the name.
     */
    private static final String lineSeparator = System.getProperty("line.separator");

    /**
     * HotelBookingReviewFragment$$InjectAdapter assigns these fields directly right after
     * construction, so they cannot become private without changing that class.
     */
    @Inject
    MobileHotelApiRequestService hotelApiService;
    
    @Inject
    MobileUserApiRequestService userApiService;

    @Inject
    Logger logger;
    
    @Inject
    ErrorUtils errorUtils;
    
    @Inject
    ViewUtils viewUtils;
    
    @Inject
    HotelSearchModel hotelSearchModel;
    
    /**
     * This is shared booking state. It is read for the hotel detail solution, the coupon
     * validation, the discount code, the traveler and the payment method, and this fragment writes
     * the traveler and the payment method back into it.
     */
    @Inject
    HotelBookingModel hotelBookingModel;

    @Inject
    DiscountCodeUtils discountCodeUtils;
    
    @Inject
    OmnitureUtils omnitureUtils;
    
    @Inject
    SecurityCodeValidator securityCodeValidator;
    
    @Inject
    TravelerValidator travelerValidator;

    @Inject
    CreditCardValidator creditCardValidator;
    
    @Inject
    LocaleUtils localeUtils;
    
    /**
     * bindViews sets these view references from the inflated layout. They are null before
     * onCreateView, so methods that use them, such as updateTotalCost or resetPaymentMethod, must
     * not run earlier.
     */
    private TextView totalWithTaxText;
    private TextView neighborhoodText;
    private TextView termsText;
    private Button bookNowButton;
    private TextView checkinCheckoutText;
    private TextView staySummaryText;
    private RelativeLayout travelerContainer;
    private RelativeLayout paymentContainer;
    private RelativeLayout accessibilityContainer;
    private RelativeLayout discountCodeContainer;
    private RelativeLayout discountLayout;
    private TextView addTravelerText;
    private TextView paymentText;
    private TextView accessibilityText;
    private TextView discountCodeText;
    private TextView discountCodeExpiry;
    private TextView totalCostText;
    private TextView subtotalText;
    private TextView discountText;
    private TextView resortFeeLabels;
    private TextView resortFeeValue;
    private TextView taxesText;
    private TextView signinText;
    private TextView thumbsUpText;
    private TextView cvvInfoText;
    private EditText cvvEditText;
    private RelativeLayout resortFeeLabelContainer;
    private RelativeLayout resortFeeTotalLabelContainer;
    private TextView resortFeeTotalValue;

    /**
     * Both fields point at the host activity, cast in onAttach. Navigation requests and booking
     * results are sent through them.
     */
    private OnActionListener actionListener;
    private TextView paymentImageText;
    private TextView travelerImageText;
    private OnPurchaseListener purchaseListener;

    /**
     * onFragmentReady, called from onCreate, loads this font from assets. onViewCreated applies it
     * to the icon-style text views, and because onCreate runs before onViewCreated, the font is
     * already set by then.
     */
    private Typeface typeface;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The font is loaded here because it needs the activity, which onAttach has already
        // supplied by the time onCreate runs.
        onFragmentReady();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.hotel_booking_review_fragment, container, false);

        // bindViews must run first, because every later setup step writes into the bound fields.
        // setupDatesAndGuests and setupBookButton both call updateTotalCost, which ends by
        // rebuilding the cost summary, so the summary is filled several times during creation.
        bindViews(root);
        setupHotelInfo(root);
        setupDatesAndGuests(root);
        setupSigninAndCvv(root);
        updateCostSummary();
        setupTermsText(root);
        setupBookButton(root);
        hideAccessibilityIfNone(root);
        // The traveler and payment rows only get their touch handlers here. Their text is filled
        // in onResume, not during view creation.
        setupTravelerTouch();
        setupPaymentTouch();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views were bound in onCreateView and the typeface was loaded in onCreate, so both exist
        // at this point.
        cvvInfoText.setTypeface(typeface);
        paymentImageText.setTypeface(typeface);
        paymentImageText.setTypeface(typeface);
        travelerImageText.setTypeface(typeface);
        thumbsUpText.setTypeface(typeface);
    }

    @Override
    protected void onFragmentReady() {
        super.onFragmentReady();
        // The path is relative to the app's assets folder, and createFromAsset throws if the file
        // is missing.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fenlario.ttf");
    }

    /**
     * Each result is cast to the type the field expects. An id absent from
     * hotel_booking_review_fragment leaves its field null, so the first later use throws
     * NullPointerException, while a view of another type throws ClassCastException right here.
     */
    private void bindViews(View root) {
        totalWithTaxText =          (TextView) root.findViewById(R.id.booking_total_with_tax);
        neighborhoodText =          (TextView) root.findViewById(R.id.booking_neighborhood_description);
        termsText =                 (TextView) root.findViewById(R.id.booking_terms_and_condition);
        paymentContainer =    (RelativeLayout) root.findViewById(R.id.booking_review_payment_container);
        paymentImageText =          (TextView) root.findViewById(R.id.booking_review_payment_image);
        travelerContainer =   (RelativeLayout) root.findViewById(R.id.booking_review_traveler);
        travelerImageText =         (TextView) root.findViewById(R.id.booking_review_traveler_image);
        addTravelerText =           (TextView) root.findViewById(R.id.booking_review_add_traveler);
        checkinCheckoutText =       (TextView) root.findViewById(R.id.booking_checkin_checkout_text);
        staySummaryText =           (TextView) root.findViewById(R.id.booking_stay_numbers_summary_text);
        paymentText =               (TextView) root.findViewById(R.id.booking_review_payment);
        accessibilityContainer =  (RelativeLayout) root.findViewById(R.id.booking_review_accessibility_container);
        accessibilityText =         (TextView) root.findViewById(R.id.booking_accessibility_needs);
        bookNowButton =            (Button) root.findViewById(R.id.booking_review_book_now);
        totalCostText =             (TextView) root.findViewById(R.id.booking_review_total_cost);
        discountCodeContainer =   (RelativeLayout) root.findViewById(R.id.booking_review_discount_code_container);
        discountCodeText =          (TextView) root.findViewById(R.id.booking_review_discount_code);
        discountCodeExpiry =        (TextView) root.findViewById(R.id.booking_review_discount_code_expiry);
        subtotalText =              (TextView) root.findViewById(R.id.booking_cost_summary_subtotal);
        resortFeeLabels =           (TextView) root.findViewById(R.id.booking_cost_summary_resortfee_labels);
        resortFeeLabelContainer =  (RelativeLayout) root.findViewById(R.id.booking_cost_summary_resortfee_label);
        resortFeeValue =            (TextView) root.findViewById(R.id.booking_cost_summary_resortfee_value);
        resortFeeTotalLabelContainer = (RelativeLayout) root.findViewById(R.id.booking_cost_summary_resortfee_total_label);
        resortFeeTotalValue =           (TextView) root.findViewById(R.id.booking_cost_summary_resortfee_total_value);
        taxesText =                 (TextView) root.findViewById(R.id.booking_cost_summary_taxes);
        discountText =              (TextView) root.findViewById(R.id.booking_cost_summary_discount);
        discountLayout =           (RelativeLayout) root.findViewById(R.id.booking_cost_summary_discount_layout);
        signinText =                (TextView) root.findViewById(R.id.booking_review_signin);
        thumbsUpText =              (TextView) root.findViewById(R.id.booking_thumbs_up);
        cvvInfoText =               (TextView) root.findViewById(R.id.booking_review_cvv_info);
        cvvEditText =                (EditText) root.findViewById(R.id.booking_review_cvv);
    }

    @Override
    public void onStart() {
        super.onStart();

        // This runs on every start, not only the first, so each return to the foreground reports
        // the page view and the billing event again.
        trackPageView();

        // Leanplum tracking
        trackBillingEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getActivity().getString(R.string.action_bar_title_overview));
        // Login privilege picks the path. Passing true for skipNavigation means a profile response
        // only refreshes this screen and does not call onProfileSaved.
        if(viewUtils.hasLoginPrivilege(getActivity(), customerProfile)){
            loadCustomerProfile(true);
        } else{
            // On the signed-out path, the screen shows whatever traveler and payment the booking
            // model already holds, plus the sign-in link.
            updateGuestText(getView());
            updatePaymentText();
            showSignIn();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both casts use the same activity, so the host must implement both interfaces. If either
        // is missing, the error is logged and rethrown as IllegalArgumentException, which stops
        // the attach.
        try {
            actionListener = (OnActionListener) activity;
            purchaseListener = (OnPurchaseListener) activity;
        } catch (ClassCastException e) {
            logger.error("HotelBookingReviewFragment", "Activity doesn't implement listener", e);
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The typed CVV is saved into the card before the screen is left, so updatePaymentText can
        // put it back into the field on the next onResume.
        storeSecurityCode();
    }

    /**
     * Copies a non-empty CVV field into the model's payment method, or clears the field when there
     * is no payment method. The cast requires the stored payment method to be a CreditCardDto, and
     * an empty field leaves the card's stored code unchanged.
     */
    protected void storeSecurityCode() {
        String cvvForOmniture = cvvEditText.getText().toString();
        
        if(cvvForOmniture != null && !cvvForOmniture.isEmpty()){
            CreditCardDto creditCard = (CreditCardDto) hotelBookingModel.getPaymentMethod();
            if(creditCard == null){
                cvvEditText.setText("");
            } else {
                creditCard.setSecurityCode(cvvEditText.getText().toString());
            }
        }
    }

    /**
     * Fills the cost breakdown. With no coupon validation, the discount row is hidden and the trip
     * total comes from the hotel's summary of charges. With one, the row is shown and the trip
     * total comes from the coupon's trip charges. Subtotal, taxes and the resort fee always come
     * from the summary of charges.
     */
    private void updateCostSummary() {

        float tripTotal;

        if(hotelBookingModel.getCouponValidation() == null) {
            discountLayout.setVisibility(View.GONE);
            tripTotal = hotelBookingModel.getHotelDetailSolution().getSummaryOfCharges().getTotal();
        } else {
            discountLayout.setVisibility(View.VISIBLE);
            // The discount is shown as the formatted coupon value after a minus sign and a space.
            discountText.setText("- " + localeUtils.formatPrice(hotelBookingModel.getCouponValidation().getCouponDetails().getCouponValue()));
            tripTotal = hotelBookingModel.getCouponValidation().getTripCharges().getTripTotal();
        }

        String tripTotalString = localeUtils.formatPrice(tripTotal);

        subtotalText.setText(localeUtils.formatPrice(hotelBookingModel.getHotelDetailSolution().getSummaryOfCharges().getSubTotal()));
        taxesText.setText(localeUtils.formatPrice(hotelBookingModel.getHotelDetailSolution().getSummaryOfCharges().getTaxesAndFees()));

        float resortFeeAmount = hotelBookingModel.getHotelDetailSolution().getSummaryOfCharges().getResortFeeTotal();

        // A fee below one cent counts as none, so 0.004 hides all four resort fee views just as 0
        // does.
        if (resortFeeAmount < 0.01F) {
            resortFeeLabelContainer.setVisibility(View.GONE);
            resortFeeValue.setVisibility(View.GONE);
            resortFeeTotalLabelContainer.setVisibility(View.GONE);
            resortFeeTotalValue.setVisibility(View.GONE);
        } else {
            final String feeNote = this.getString(R.string.default_resort_fee_note);

            //the container shows the resort fee note when clicked
            resortFeeLabelContainer.setVisibility(View.VISIBLE);
            // The listener is set again on each refresh and replaces the earlier one, so the
            // repeated calls to this method do not stack listeners.
            resortFeeLabelContainer.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HwDialogFragment.newInstance(
                            R.string.resort_fee_title,
                            feeNote,
                            R.string.dialog_positive,
                            -1,
                            null).showDialog(getActivity().getSupportFragmentManager(), "resort fee");
                }
            });

            resortFeeValue.setVisibility(View.VISIBLE);
            String resortFeeLabelString = this.getString(R.string.booking_cost_summary_resortfee_label);
            // The label resource marks a segment with # signs. The pieces are joined without them,
            // and the text between the first and second # gets the pay-at-hotel colour. For a
            // label like "Resort fee #pay at hotel# total", the pieces are "Resort fee ", "pay at
            // hotel" and " total", which gives a span from 11 to 23. A label with no # leaves
            // feeLabel with one element, and feeLabel[1] then throws
            // ArrayIndexOutOfBoundsException.
            String[] feeLabel = resortFeeLabelString.split("#");
            String newString = "";
            for(int i=0; i<feeLabel.length; i++){
                newString += feeLabel[i];
            }
            SpannableStringBuilder ssb = new SpannableStringBuilder(newString);
            final int payAtHotelStartIndex = feeLabel[0].length();
            final int payAtHotelEndIndex = payAtHotelStartIndex + feeLabel[1].length();
            int payAtHotelColor = this.getResources().getColor(R.color.resort_fee_pay_at_hotel_color);
            ssb.setSpan(new ForegroundColorSpan(payAtHotelColor), payAtHotelStartIndex, payAtHotelEndIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            resortFeeLabels.setText(ssb);
            resortFeeLabels.setClickable(false);
            resortFeeValue.setText(localeUtils.formatPrice(resortFeeAmount));
            resortFeeValue.setClickable(false);
            
            resortFeeTotalLabelContainer.setVisibility(View.VISIBLE);
            resortFeeTotalValue.setVisibility(View.VISIBLE);
            // The fee is added to the trip total here, so a trip total of 200.00 with a 25.00 fee
            // shows 225.00.
            resortFeeTotalValue.setText(localeUtils.formatPrice(tripTotal + resortFeeAmount));
        }

        // totalWithTaxText gets the trip total without the resort fee, taking the coupon total
        // when a coupon applies.
        viewUtils.setTextAndFont(getActivity(), totalWithTaxText, tripTotalString, null, false);
    }

    /**
     * This calls updateTotalCost again before labelling the total and wiring the button to
     * submitBooking.
     */
    private void setupBookButton(View root) {
        updateTotalCost();
        viewUtils.setStyledTextById(getActivity(), root, R.id.booking_review_total_cost_text, this.getString(R.string.total_cost), null, false);

        bookNowButton.setOnClickListener( new View.OnClickListener()  {
            public void onClick(View view) {
                submitBooking();
            }
        });
    }

    /**
     * Records the tap in tracking. When a payment method is set, the CVV is validated and the
     * booking is sent only if validation finds no errors. With no payment method, errors stays
     * null and the booking goes out without any CVV check.
     */
    protected void submitBooking() {
        trackingHelper.setEvar(getActivity(), 12, getOmnitureValue() + ":bottomnav:continue");
        String paymentMethodValue = omnitureUtils.getPaymentTag(hotelBookingModel);
        trackingHelper.setEvar(getActivity(), 2, paymentMethodValue);
        
        // Tracking slot 15 is set only when a coupon validation exists.
        if (hotelBookingModel.getCouponValidation() != null) {
            trackingHelper.setEvar(getActivity(), 15, hotelBookingModel.getDiscountCode());
        }

        ResultError errors = null;
        
        if (hotelBookingModel.getPaymentMethod() != null) {
            CreditCardDto creditCard = (CreditCardDto) hotelBookingModel.getPaymentMethod();
            if(creditCard == null){
                cvvEditText.setText("");
            } else {
                // The current field text overwrites any stored code before validation, so the
                // validator sees exactly what was typed.
                creditCard.setSecurityCode(cvvEditText.getText().toString());
            }
            errors = securityCodeValidator.validate(creditCard);
            if (errors.hasErrors()) {
                for (HwError error : errors.getErrors()) {
                    String code = error.getCode();                        
                    // Only codes 20030 and 20031 put a message on the CVV field, and if both
                    // occur, the later error in the list wins. Other codes still block the booking
                    // and still move focus to the field, but show nothing there.
                    if (code.equalsIgnoreCase("20030")) {
                        cvvEditText.setError(errorUtils.getErrorMessage(getActivity(), code));
                    } else if (code.equalsIgnoreCase("20031")) {
                        cvvEditText.setError(errorUtils.getErrorMessage(getActivity(), code));
                    }
                }

                cvvEditText.requestFocus();
            }
        }
        
        // the booking request is only sent when the security code passed validation

        if(errors == null || !errors.hasErrors()) {
            // Booking privilege decides whether the request carries the OAuth token and customer
            // id. Without it, both are passed as null.
            if (viewUtils.hasBookingPrivilege(getActivity(), customerProfile)) {
                hotelApiService.bookHotel(hotelBookingModel, new BookingListener(getActivity()), viewUtils.getOAuthToken(getActivity()), viewUtils.getCustomerId(getActivity()));
            } else {
                hotelApiService.bookHotel(hotelBookingModel, new BookingListener(getActivity()), null, null);
            }
        }
    }
    
    /**
     * Builds the legal text from HTML, adding the hotel's resort fee note as a bullet when it has
     * one. Every URL span is then replaced by a ClickableSpan that opens its link through the host
     * activity. An href equal to the legal_restriction, legal_terms or legal_privacy string is
     * tracked and swapped for the matching _url string, and any other href opens unchanged.
     */
    private void setupTermsText(View root) {
        
        termsText.setMovementMethod(LinkMovementMethod.getInstance());

        StringBuilder termsAndCondition = new StringBuilder();
        termsAndCondition.append(getString(R.string.booking_terms_and_conditions1));

        HotelDetailSolution solution = hotelBookingModel.getHotelDetailSolution();
        if (solution.hasResortFee()) {
            // Html.fromHtml turns the line-break tag and the bullet entity into a new line
            // starting with a bullet.
            termsAndCondition.append("<br/>&#8226; ");
            termsAndCondition.append(solution.getHotelAdditionalInfo().getResortFee());
        }

        Spannable spannable = (Spannable) Html.fromHtml(termsAndCondition.toString());

        URLSpan[] urls = spannable.getSpans(0, spannable.length(), URLSpan.class);

        for (final URLSpan urlSpan: urls) {
            int start = spannable.getSpanStart(urlSpan);
            int end = spannable.getSpanEnd(urlSpan);
            // The range is read before removeSpan, because getSpanStart returns -1 for a span that
            // is no longer attached.
            spannable.removeSpan(urlSpan);
            ClickableSpan clickable = new ClickableSpan() {
                public void updateDrawState(TextPaint tp) {
                    super.updateDrawState(tp);
                    // The link keeps the colour set by super but loses the underline.
                    tp.setUnderlineText(false);
                }
                public void onClick(View widget) {
                    String url = urlSpan.getURL();
                    if (url.equalsIgnoreCase(getString(R.string.legal_restriction))) {
                        String value = getOmnitureValue() + getString(R.string.legal_restriction_evar);
                        trackingHelper.setEvar(getActivity(), 12, value);
                        url = getString(R.string.legal_restriction_url);
                    } else if (url.equalsIgnoreCase(getString(R.string.legal_terms))) {
                        String value = getOmnitureValue() + getString(R.string.legal_terms_evar);
                        trackingHelper.setEvar(getActivity(), 12, value);
                        url = getString(R.string.legal_terms_url);
                    } else if (url.equalsIgnoreCase(getString(R.string.legal_privacy))) {
                        String value = getOmnitureValue() + getString(R.string.legal_privacy_evar);
                        trackingHelper.setEvar(getActivity(), 12, value);
                        url = getString(R.string.legal_privacy_url);
                    }
                    ((HwFragmentActivity) getActivity()).openUrl(url);
                }
            }; 
            spannable.setSpan(clickable, start, end, 0);
        }


        termsText.setText(spannable);

        // make web links in the legal text clickable
        termsText.setAutoLinkMask(Linkify.WEB_URLS);
        termsText.setLinksClickable(true);
        termsText.setLinkTextColor(getResources().getColor(R.color.interaction_text_color));

    }

    /**
     * Shows the payment method's toString when the method has a non-empty id and a card number. In
     * that case it also makes the CVV views visible and restores the stored CVV, clearing the
     * field when there is none. Otherwise the add-payment prompt is shown and the CVV views keep
     * their current visibility. A non-null payment method must have a non-null id and must be a
     * CreditCardDto.
     */
    private void updatePaymentText() {
        String paymentText1 = getString(R.string.booking_review_add_payment);
        PaymentMethod paymentMethod = hotelBookingModel.getPaymentMethod();

        if (paymentMethod != null && !paymentMethod.getId().isEmpty() &&
                ((CreditCardDto) paymentMethod).getCardNumber() != null) {
            paymentText1 = hotelBookingModel.getPaymentMethod().toString();
            updateCvvVisibility();
            try {
                String cvv = ((CreditCardDto) paymentMethod).getSecurityCode();
                if (cvv == null || cvv.isEmpty()) {
                	cvvEditText.getText().clear();
                } else {
                	cvvEditText.setText(cvv);
                }
            } 
            catch (ClassCastException e) {
                e.printStackTrace();
            }
        } 

        paymentText.setText(paymentText1);

    }

    /**
     * Passes four colour resources and the icon and label views to HwOnTouchListener, and a touch
     * release calls openPaymentPage.
     */
    private void setupPaymentTouch() {
        paymentContainer.setOnTouchListener(new HwOnTouchListener(getActivity(), 
                android.R.color.white, 
                R.color.blue_pressed_color, 
                R.color.fenlario_clickable_text, 
                android.R.color.white,
                new LinkedList<TextView>(Arrays.asList(paymentImageText, paymentText))) {

            @Override
            public void onTouchReleased() {
                openPaymentPage();
            }
        });
    }

    /**
     * Shows the first and last name with the email on the next line when the model has a traveler,
     * and otherwise the add-guest prompt.
     */
    private void updateGuestText(View root) {
        String lastName = this.getString(R.string.booking_review_add_guest);
        if (hotelBookingModel.getTraveler() != null) {
            lastName = hotelBookingModel.getTraveler().getFirstName() + " " + hotelBookingModel.getTraveler().getLastName() + lineSeparator + hotelBookingModel.getTraveler().getEmail();
        }
        addTravelerText.setText(lastName);
    }

    private void setupTravelerTouch() {
        travelerContainer.setOnTouchListener(new HwOnTouchListener(getActivity(), 
                android.R.color.white, 
                R.color.blue_pressed_color, 
                R.color.fenlario_clickable_text, 
                android.R.color.white,
                new LinkedList<TextView>(Arrays.asList(travelerImageText, addTravelerText))) {

            @Override
            public void onTouchReleased() {
                openTravelerPage();
            }
        });

    }

    /**
     * Writes the stay dates as "checkin - checkout" using the localized week, month, day and year
     * pattern. The summary joins the room, night, adult and child counts with commas. Room, adult
     * and child counts come from the search model, while the night count comes from the hotel's
     * summary of charges. Afterwards it calls updateTotalCost and wires the accessibility and
     * discount-code rows.
     */
    private void setupDatesAndGuests(View root) {


        String dateFormat = getString(R.string.week_short_month_day_year_format);
        String checkin = viewUtils.formatDate(hotelSearchModel.getCheckInDate(), dateFormat);
        String checkout = viewUtils.formatDate(hotelSearchModel.getCheckOutDate(), dateFormat);
        String dateStay = String.format("%s - %s", checkin, checkout);
        checkinCheckoutText.setText(dateStay);

        StringBuilder guestText = new StringBuilder();
        FragmentActivity context = getActivity();
        guestText.append(viewUtils.formatRoomCount(context, hotelSearchModel.getRoomCount())).append(", ");
        int numberOfNights = hotelBookingModel.getHotelDetailSolution().getSummaryOfCharges().getNumberOfNights();
        guestText.append(viewUtils.formatNightCount(context, numberOfNights)).append(", ");
        guestText.append(viewUtils.formatAdultCount(context, hotelSearchModel.getAdultCount()));
        String children = viewUtils.formatChildCount(context, hotelSearchModel.getChildCount());

        // The separator is added only together with the children text, so an empty children string
        // leaves no trailing comma.
        guestText.append(children.isEmpty() ? "" : ", " + children);

        staySummaryText.setText(guestText.toString());

        updateTotalCost();

        // set up accessibility click action
        accessibilityContainer.setOnTouchListener(new HwOnTouchListener(getActivity(), 
                android.R.color.white, 
                R.color.blue_pressed_color, 
                R.color.fenlario_clickable_text, 
                android.R.color.white,
                new LinkedList<TextView>(Arrays.asList(accessibilityText))) {

            @Override
            public void onTouchReleased() {
                openAccessibilityPage();
            }
        });

        // set up discount code click action
        discountCodeContainer.setOnTouchListener(new HwOnTouchListener(getActivity(), 
                android.R.color.white, 
                R.color.blue_pressed_color, 
                R.color.fenlario_clickable_text, 
                android.R.color.white,
                new LinkedList<TextView>(Arrays.asList(discountCodeText, discountCodeExpiry))) {

            @Override
            public void onTouchReleased() {
                openPromoPage();
            }
        });

    }

    /**
     * Shows the hotel name, the star rating and the recommend percentage, so a value of 85 reads
     * "85%". A value of 0 or below hides both the percentage and the thumbs-up, 1 to 69 turns the
     * thumbs-up black, and 70 or more keeps the layout's colour.
     */
    private void setupHotelInfo(View root) {
        HotelDetailSolution solution = hotelBookingModel.getHotelDetailSolution();
        String bookingName = solution.getSolutionName();

        neighborhoodText.setText(bookingName);
        viewUtils.setStyledTextById(getActivity(), root, R.id.booking_neighborhood_description, solution.getSolutionName(), null, false);

        viewUtils.setStarRating(root, R.id.booking_star_rating, solution.getStarRating());
        // The %d format requires getAveragePercentageRecommend to return an integer type, because
        // a float would throw IllegalFormatConversionException.
        String rating = String.format("%d%s", solution.getAveragePercentageRecommend(), "%");
        viewUtils.setStyledTextById(getActivity(), root, R.id.booking_percent_recommended, rating, null, false);
        TextView recommended = (TextView) root.findViewById(R.id.booking_percent_recommended);
        if (solution.getAveragePercentageRecommend() <= 0) {
            thumbsUpText.setVisibility(View.GONE);
            recommended.setVisibility(View.GONE);
        } else if (solution.getAveragePercentageRecommend() < 70) { 
            thumbsUpText.setTextColor(getResources().getColor(android.R.color.black));
        }
    }

    /**
     * A tap on the sign-in link sets slot 12, sends the link event and clears the tracking vars
     * before asking the host HwFragmentActivity to start sign-in. The CVV info tap opens a
     * one-button AlertDialog whose positive button has no listener, so that button only closes the
     * dialog.
     */
    private void setupSigninAndCvv(View root) {

        // set up listener for sign in link in overview page
        signinText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trackingHelper.setEvar(getActivity(), 12, getOmnitureValue() + ":bookinginfo:signin");
                trackingHelper.trackLink(getActivity());
                trackingHelper.clearVars(getActivity());
                // go to sign-in page
                ((HwFragmentActivity) getActivity()).startSignIn(null, null, getOmnitureValue(), false);
            }
        });

        cvvInfoText.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(getActivity().getString(R.string.booking_review_cvv_dialog_title));
                builder.setPositiveButton(getActivity().getString(R.string.dialog_positive), null);
                builder.setMessage(getActivity().getString(R.string.booking_review_cvv_dialog_text));

                AlertDialog alert = builder.create();
                alert.show();
            }
        });
    }

    /**
     * Hides the accessibility row and its divider when the model's needs count is zero or below.
     */
    private void hideAccessibilityIfNone(View root) {
        // no accessibility, hide the container
        if (hotelBookingModel.getAccessibilityNeedsCount() <= 0) {
            accessibilityContainer.setVisibility(View.GONE);
            root.findViewById(R.id.booking_review_accessibility_divider).setVisibility(View.GONE);
        }

    }

    /**
     * Recomputes the displayed total. When a coupon validation exists, its trip total replaces the
     * summary total, and the discount row shows the formatted coupon and its expiry date. Without
     * one, the row shows the discount prompt and hides the expiry. It finishes with
     * updateCostSummary, so a single call refreshes both the total row and the breakdown. It needs
     * bound views, so call it only after onCreateView.
     */
    public void updateTotalCost() {
        HotelDetailSolution solution = hotelBookingModel.getHotelDetailSolution();
        CouponValidationRS discount = hotelBookingModel.getCouponValidation();
        
        float bookingTotal = solution.getSummaryOfCharges().getTotal();
        
        if(discount != null) {
            bookingTotal = discount.getTripCharges().getTripTotal();
            discountCodeText.setText(discountCodeUtils.formatCouponValue(hotelBookingModel.getDiscountCode(), discount, localeUtils));
            discountCodeExpiry.setText(discountCodeUtils.formatExpiryDate(getActivity(), discount));
            discountCodeExpiry.setVisibility(View.VISIBLE);
        } else {
            viewUtils.setTextAndFont(getActivity(), discountCodeText, getString(R.string.booking_review_discount_code_copy), null, false);
            discountCodeExpiry.setVisibility(View.GONE);
        }
        String totalAmount = localeUtils.formatPrice(bookingTotal);
        
        viewUtils.setTextAndFont(getActivity(), totalCostText, totalAmount, null, false);
        
        updateCostSummary();
    }

    /**
     * Sets the page name, the scCheckout event and the product string, sends one track call, then
     * clears the vars so they do not carry into the next tracking call.
     */
    public void trackPageView() {
        FragmentActivity context = getActivity();
        trackingHelper.setPageName(context, getOmnitureValue());
        trackingHelper.setEvents(context, "scCheckout");
        trackingHelper.setProducts(context, "hotel;hotel|opaque");
        trackingHelper.track(context);
        trackingHelper.clearVars(context);
    }

    /**
     * Advances Leanplum to the Billing state and tracks a Billing event with the product, the type
     * and the login status. Login status is decided by the same privilege check that onResume
     * uses.
     */
    private void trackBillingEvent() {
        Leanplum.advanceTo("Billing");
        Map<String, Object> billingParams = new HashMap<String, Object>();
        billingParams.put("Product", "hotel");
        billingParams.put("Type", "opaque");
        String login = viewUtils.hasLoginPrivilege(getActivity(), customerProfile) ? "loggedIn" : "loggedOut";
        billingParams.put("Login", login);
        Leanplum.track("Billing", billingParams);
    }

    /**
     * Each open-page method records the tapped row in slot 12 before asking the host to navigate.
     * Only openPromoPage sends and clears the tracking itself, while the others leave the value
     * set for a later track call.
     */
    private void openTravelerPage() {
        trackingHelper.setEvar(getActivity(), 12, getOmnitureValue() + ":bookinginfo:traveler");
        actionListener.onTravelerRequested();
    }

    private void openPaymentPage() {
        trackingHelper.setEvar(getActivity(), 12, getOmnitureValue() + ":bookinginfo:payment");
        actionListener.onPaymentRequested();
    }

    private void openAccessibilityPage() {
        trackingHelper.setEvar(getActivity(), 12, getOmnitureValue() + ":bookinginfo:accessibility");
        actionListener.onAccessibilityRequested();
    }

    private void openPromoPage() {
        FragmentActivity context = getActivity();
        trackingHelper.setEvar(context, 12, getOmnitureValue() + ":bookinginfo:promo");

        trackingHelper.track(context);
        trackingHelper.clearVars(context);

        actionListener.onPromoRequested();
    }

    /**
     * Hides the sign-in link, then requests only the profile parts not yet loaded in a single
     * retrieveProfile call. When all three parts are already loaded, no request is made and
     * applyEmptyProfile reapplies the cached profile at once. That cached path never calls
     * onProfileSaved, whatever skipNavigation is.
     */
    public void loadCustomerProfile(boolean skipNavigation) {
        signinText.setVisibility(View.GONE);

        List<ProfileType> missingTypes = new ArrayList<ProfileType>();
        if(!customerProfile.isCustomerProfileLoaded()) {
            missingTypes.add(ProfileType.CustomerProfile);
        }
        if(!customerProfile.isTravelerInfoLoaded()) {
            missingTypes.add(ProfileType.TravelerInfo);
        }
        if(!customerProfile.isPaymentCardLoaded()) {
            missingTypes.add(ProfileType.PaymentCard);
        }

        if(!missingTypes.isEmpty()) {
            // toArray into an array of the exact size returns that same array, so if only the
            // payment card is missing, the request gets a one-element array.
            ProfileType[] profileTypes = new ProfileType[missingTypes.size()];
            profileTypes = missingTypes.toArray(profileTypes);
            userApiService.retrieveProfile(profileTypes, new ProfileUpdateListener(getActivity(), skipNavigation), viewUtils.getOAuthToken(getActivity()), viewUtils.getCustomerId(getActivity()));
        } else {
            applyEmptyProfile();
        }
    }

    /**
     * Clears the customer profile, the stored payment method and the CVV field. showSignIn then
     * hides the CVV views because the payment method is now null, and updatePaymentText falls back
     * to the add-payment prompt.
     */
    public void resetPaymentMethod() {
        customerProfile.clear();
        hotelBookingModel.setPaymentMethod((PaymentMethod) null);
        cvvEditText.getText().clear();
        showSignIn();
        updatePaymentText();
    }

    private void showSignIn() {
        signinText.setVisibility(View.VISIBLE);
        updateCvvVisibility();
    }

    /**
     * The CVV input and its info icon appear only for a payment method with a non-empty id.
     */
    private void updateCvvVisibility() {
        if (hotelBookingModel.getPaymentMethod() != null && !hotelBookingModel.getPaymentMethod().getId().isEmpty()) {
            cvvEditText.setVisibility(View.VISIBLE);
            cvvInfoText.setVisibility(View.VISIBLE);
        } else {
            cvvEditText.setVisibility(View.GONE);
            cvvInfoText.setVisibility(View.GONE);
        }
    }

    /**
     * The host activity implements this and receives the booking response on success.
     */
    public interface OnPurchaseListener {
        public void onPurchased(HotelBookingRS response);
    }

    /**
     * These are the host activity's callbacks for the review rows, a saved profile and a failed
     * booking. onBookingFailed receives this fragment as its second argument.
     */
    public interface OnActionListener {
        public void onPaymentRequested();
        public void onTravelerRequested();
        public void onAccessibilityRequested();
        public void onPromoRequested();
        public void onProfileSaved();
        public void onBookingFailed(ResultError response, HwFragment tryAnotherFragment);
    }

    /**
     * Passes booking results to the host, calling super first in both cases. On success, the
     * response is cast to HotelBookingRS for onPurchased, and on error the ResultError goes to
     * onBookingFailed.
     */
    private final class BookingListener extends ServiceListenerAdapter {
        private BookingListener(Context context) {
            super(context, deviceInfo, false);
        }

        @Override
        public String getMessage() {
            return getActivity().getString(R.string.progress_dialog_booking_in_progress);
        }

        @Override
        public void onRequestStarted() {
        }

        @Override
        public void onSuccess(API_RS response) {
            super.onSuccess(response);
            purchaseListener.onPurchased((HotelBookingRS) response);
        }

        @Override
        public void onError(ResultError response) {
            super.onError(response);
            actionListener.onBookingFailed(response, HotelBookingReviewFragment.this);
        }
    }

    /**
     * Applies a retrieved profile, then calls onProfileSaved unless skipNavigation is true.
     * dismissProgress only calls cancelAll on the hotel API service and does not call super.
     * onError goes straight to handleBookingError without calling super.onError.
     */
    private final class ProfileUpdateListener extends ServiceListenerAdapter {
        private boolean skipNavigation;

        private ProfileUpdateListener(Context context, boolean skipNavigation) {
            super(context, deviceInfo);
            this.skipNavigation = skipNavigation;
        }

        @Override
        public String getMessage() {
            return getActivity().getString(R.string.booking_review_update_profile);
        }

        @Override
        public void onRequestStarted() {
        }

        @Override
        public void dismissProgress() {
            hotelApiService.cancelAll();
        }

        @Override
        public void onSuccess(API_RS response) {
            super.onSuccess(response);
            applyProfile((CustomerProfileRS) response);
            if(!skipNavigation) {
                navigateAfterProfile();
            }
        }

        @Override
        public void onError(ResultError response) {
            handleBookingError(response);
        }
    }

    /**
     * Any profile error, whatever its content, resets the screen to the signed-out payment state.
     */
    private void handleBookingError(ResultError response) {
        resetPaymentMethod();
    }

    private void navigateAfterProfile(){
        actionListener.onProfileSaved();
    }

    protected void applyEmptyProfile() {
        applyProfile((CustomerProfileRS) null);
    }

    /**
     * Merges a non-null response into customerProfile, then picks a traveler: the model's current
     * one if the profile list contains it by equals, otherwise the first in the list. The pick is
     * stored only when travelerValidator reports no errors, and otherwise the model keeps its
     * previous traveler. Payment methods follow the same rule using creditCardValidator. An empty
     * traveler or payment list clears that part of the model.
     */
    private void applyProfile(CustomerProfileRS profile) {
        if(profile != null) {
            customerProfile.update(profile, getActivity());
        }

        if(customerProfile.hasTravelers()) {

            Traveler designate = null;
            if(hotelBookingModel.getTraveler() != null && customerProfile.getTravelers().contains(hotelBookingModel.getTraveler())) {
                designate = hotelBookingModel.getTraveler();
            } else {
                // The hasTravelers check guards this get(0), and the cast expects the list to hold
                // Traveler objects.
                designate = (Traveler) customerProfile.getTravelers().get(0);
            }

            ResultError errors = travelerValidator.validate(designate);
            if(!errors.hasErrors()) {
                hotelBookingModel.setTraveler(designate);
                updateGuestText(getView());
            }


        } else {
            // With no travelers in the profile, any traveler already in the model is dropped, even
            // one entered without signing in.
            hotelBookingModel.setTraveler((Traveler) null);
            updateGuestText(getView());
        }

        if(customerProfile.hasPaymentMethods()) {

            PaymentMethod designation = null;
            if(hotelBookingModel.getPaymentMethod() != null && customerProfile.getPaymentMethods().contains(hotelBookingModel.getPaymentMethod())) {
                designation = hotelBookingModel.getPaymentMethod();
            } else {
                designation = (PaymentMethod) customerProfile.getPaymentMethods().get(0);
            }

            ResultError errors = creditCardValidator.validate(designation);
            if(!errors.hasErrors()) {
                hotelBookingModel.setPaymentMethod(designation);
                updatePaymentText();
                // Focus moves to the payment row once a valid card has been chosen.
                paymentContainer.requestFocus();
            }
        } else {
            hotelBookingModel.setPaymentMethod((PaymentMethod) null);
            updatePaymentText();
            // updatePaymentText leaves CVV visibility alone when there is no payment method, so
            // the CVV views are hidden here instead.
            updateCvvVisibility();
        }
    }
}
