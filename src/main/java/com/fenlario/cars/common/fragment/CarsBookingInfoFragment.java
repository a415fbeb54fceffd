/*
 * Drives the car booking review screen: driver, optional insurance, payment with CVV entry for
 * opaque rates only, promo code and the amount due. onCreate unwraps the booking and car
 * information objects from the arguments or creates empty ones. initViews binds every row once the
 * view exists. Each row's touch listener either launches CarsBookingActivity in a mode, with both
 * objects wrapped as extras, raises the promo-code callback, or opens the cost breakdown dialog.
 * Callers can swap the booking with setCarBookingData and call the public update methods to redraw
 * texts. updatePaymentDue and showTotalDialog compute the same total: the base or coupon total
 * plus any added insurance.
 */
package com.fenlario.cars.common.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS;
import com.fenlario.cars.booking.activity.CarsBookingActivity;
import com.fenlario.cars.common.listeners.HwMulticolorOnTouchListener;
import com.fenlario.cars.dataobjects.CarBookingDataObject;
import com.fenlario.cars.dataobjects.CarsInformationDataObject;
import com.fenlario.cars.fragment.HwCarsFragment;
import com.fenlario.cars.total.fragment.CarsTotalDialogFragment;
import com.fenlario.common.customview.SectionDividerView;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.dataObjects.billing.PaymentMethod;
import com.fenlario.dataObjects.user.Traveler;
import com.fenlario.hotels.R;
import com.fenlario.hotels.common.listeners.HwOnTouchListener;
import com.fenlario.hotels.common.util.DiscountCodeUtils;
import com.fenlario.hotels.common.util.LocaleUtils;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.fragment.HwFragmentActivity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Uses trackingHelper, customerProfile, setOmnitureSuffix and getOmnitureValue, which this class
 * does not declare. Its fields are filled by CarsBookingInfoFragment$$InjectAdapter.
 */
public class CarsBookingInfoFragment extends HwCarsFragment {

    public static final String FRAGMENT_CLASS_NAME = CarsBookingInfoFragment.class.getCanonicalName();

    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
    /**
     * Car type codes whose cars never show the insurance row. initViews uppercases the car's code
     * before the lookup, so "frar" matches "FRAR".
     */
    private static final Set<String> EXCLUDED_CAR_CODES = new HashSet<String>(Arrays.asList("FRAR","FRMR", "SPAR", "FRAD"));

    /**
     * Set by initViews when the insurance row is shown. It is forwarded to the traveler and
     * payment screens as carInsuranceInfoIsDisplayedKey.
     */
    private boolean insuranceVisible;
    /**
     * Changed only through setInsurancePageDisplayed. It is passed on as
     * carInsurancePageDisplayedKey when the traveler or payment screen is launched.
     */
    private boolean insurancePageDisplayed;

    /* member injections */
    @Inject ViewUtils viewUtils;
    @Inject LocaleUtils localeUtils;
    @Inject DiscountCodeUtils discountCodeUtils;

    /**
     * Taken from the hosting activity in onAttach. Taps on the promo row are forwarded to it.
     */
    private OnPromoCodeClickedListener promoCodeListener;
    /**
     * Never null after onCreate. Row texts, totals and outgoing intents all read from it, and
     * setCarBookingData can replace it.
     */
    private CarBookingDataObject carBookingData;
    private CarsInformationDataObject carInformation;
    /**
     * paymentText, cvvEditText and cvvInfoView are assigned together, and only when
     * showPaymentInfo builds the row for an opaque rate. A non-null paymentText therefore shows
     * that the CVV views exist too.
     */
    private TextView paymentText;
    private TextView driverText;
    private TextView insuranceText;
    private SectionDividerView sectionDivider;
    private TextView cvvInfoView;
    private EditText cvvEditText;
    private TextView discountCodeText;
    private TextView discountCodeExpiryText;
    private TextView paymentDueText;
    private Typeface typeface;
    /**
     * Also taken from the activity in onAttach. It is attached to the CVV field, so the activity
     * receives the field's text changes.
     */
    private TextWatcher cvvTextWatcher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle argumentsBundle = getArguments();
        if (argumentsBundle != null) {
            // Both objects arrive wrapped by Parceler under the same key names that this class
            // uses for its outgoing intent extras.
            if(argumentsBundle.containsKey("CarBookingDataObject")){
                carBookingData = Parcels.unwrap(argumentsBundle.getParcelable("CarBookingDataObject"));
            }
            if(argumentsBundle.containsKey("CarInformationDataObject")){
                carInformation = Parcels.unwrap(argumentsBundle.getParcelable("CarInformationDataObject"));
            }
        }
        // Missing arguments fall back to empty objects, so later code can use both fields without
        // null checks.
        if(carBookingData == null) {
            carBookingData = new CarBookingDataObject();
        }
        if(carInformation == null) {
            carInformation = new CarsInformationDataObject();
        }
        else {
            // An opaque flag of "o" or "O" selects the opaque suffix, and any other value means
            // retail. No suffix is set when no car information was supplied.
            if (carInformation.getOpaqueFlag().equalsIgnoreCase("o")) {
                setOmnitureSuffix("opaque");
            }
            else {
                setOmnitureSuffix("retail");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       return inflater.inflate(R.layout.cars_booking_info_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound here because showPaymentInfo finds them through getView(), which already
        // returns the inflated layout when onViewCreated runs.
        initViews(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked again on every resume, so a login change made on another screen shows up when
        // this one returns. Either branch also refreshes the CVV views.
        if(viewUtils.hasLoginPrivilege(getActivity(), customerProfile)){
            hideSignInLink();
        } else {
            showSignInLink();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            cvvTextWatcher = (TextWatcher) activity;
            promoCodeListener = (OnPromoCodeClickedListener) activity;
        } catch (ClassCastException e) {
        }
    }

    /**
     * Both sign-in helpers end in updateCvvVisibility, so toggling the link also re-evaluates the
     * CVV field.
     */
    public void showSignInLink() {
        sectionDivider.setLinkVisibility(View.VISIBLE);
        updateCvvVisibility();
    }

    public void hideSignInLink() {
        sectionDivider.setLinkVisibility(View.GONE);
        updateCvvVisibility();
    }

    /**
     * The CVV field and its info icon show only when a payment method with a non-empty id is set;
     * a method whose id is "" hides both. The paymentText check skips everything when the payment
     * row was never built, as for a retail rate.
     */
    private void updateCvvVisibility() {
        if (paymentText != null) {
            if(carBookingData.getPaymentMethod() != null && !carBookingData.getPaymentMethod().getId().isEmpty()) {
                cvvEditText.setVisibility(View.VISIBLE);
                cvvInfoView.setVisibility(View.VISIBLE);
            } else {
                cvvEditText.setVisibility(View.GONE);
                cvvInfoView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Clears any typed CVV, shows the sign-in link again and redraws the payment row from
     * carBookingData.
     */
    public void resetPaymentInfo() {
        if (cvvEditText != null) {
            cvvEditText.getText().clear();
        }
        showSignInLink();
        updatePaymentText();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * getDimension already returns pixels, so every size below is applied with COMPLEX_UNIT_PX to
     * avoid scaling it a second time.
     */
    private void initViews(View view) {
        final Resources resources = getResources();
        final float driverIconTextSize = resources.getDimension(R.dimen.car_driver_icon_text_size);
        final float insuranceShieldTextSize = resources.getDimension(R.dimen.car_add_insurance_shield_icon_text_size);
        final float insuranceInfoTextSize = resources.getDimension(R.dimen.car_add_insurance_info_text_size);
        final float driverNameTextSize = resources.getDimension(R.dimen.car_driver_name_text_size);
        final float paymentTitleTextSize = resources.getDimension(R.dimen.car_payment_title_text_size);
        final float paymentDueTextSize = resources.getDimension(R.dimen.car_payment_due_text_size);

        final View insuranceDivider = view.findViewById(R.id.insurance_info_divider);
        View insuranceInfoView = view.findViewById(R.id.add_insurance_info);
        // The insurance row is hidden when the car has no type code, when its uppercased code is
        // in EXCLUDED_CAR_CODES, or when there is no insurance info. insuranceVisible records the
        // outcome for the outgoing intents.
        if (carInformation == null || carInformation.getCarTypeCode() == null ||
                EXCLUDED_CAR_CODES.contains(carInformation.getCarTypeCode().toUpperCase()) || carInformation.getInsuranceInfo() == null) {
            insuranceVisible = false;
            insuranceInfoView.setVisibility(View.GONE);
            insuranceDivider.setVisibility(View.GONE);
        } else {
            insuranceInfoView.setVisibility(View.VISIBLE);
            insuranceDivider.setVisibility(View.VISIBLE);
            insuranceVisible = true;

            TextView insuranceIconView = (TextView) insuranceInfoView.findViewById(R.id.booking_info_icon);
            viewUtils.setTextAndFont(getActivity(),
                    insuranceIconView,
                    getActivity().getString(R.string.car_add_rental_car_protection_shield_icon),
                    "fenlario-android.ttf",
                    false);
            insuranceIconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, insuranceShieldTextSize);

            insuranceText = (TextView) insuranceInfoView.findViewById(R.id.booking_info_text);
            insuranceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, insuranceInfoTextSize);
            // insuranceText must be assigned before this call, which writes into it without a null
            // check.
            updateInsuranceText();

            // Recolors the icon and text while pressed. Releasing the touch opens the insurance
            // screen.
            insuranceInfoView.setOnTouchListener(
                    new HwOnTouchListener(
                            getActivity(),
                            android.R.color.white,
                            R.color.blue_pressed_color,
                            R.color.fenlario_clickable_text,
                            android.R.color.white,
                            new LinkedList<TextView>(Arrays.asList(insuranceIconView, insuranceText))) {
                        @Override
                        public void onTouchReleased() {
                            startInsuranceActivity();
                        }
                    });
        }

        // The driver row is always shown, unlike the insurance and payment rows.
        View driverInfo = view.findViewById(R.id.driver_info);
        TextView driverIconView = (TextView) driverInfo.findViewById(R.id.booking_info_icon);
        viewUtils.setTextAndFont(getActivity(), driverIconView, getActivity().getString(R.string.traveler), "fenlario.ttf", false);
        driverIconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, driverIconTextSize);

        driverText = (TextView) driverInfo.findViewById(R.id.booking_info_text);
        driverText.setTextSize(TypedValue.COMPLEX_UNIT_PX, driverNameTextSize);
        // Shows the driver's name and email, or a prompt when no traveler is set yet.
        updateDriverText();

        driverInfo.setOnTouchListener(
                new HwOnTouchListener(
                        getActivity(),
                        android.R.color.white,
                        R.color.blue_pressed_color,
                        R.color.fenlario_clickable_text,
                        android.R.color.white,
                        new LinkedList<TextView>(Arrays.asList(driverIconView, driverText))) {
                    @Override
                    public void onTouchReleased() {
                        startTravelerActivity();
                    }
                });


        /* Promo Code Info */

        View promoInfo = view.findViewById(R.id.promo_info);

        // The promo texts are only bound here. updatePaymentDue fills them later, so it must run
        // after these assignments.
        discountCodeText = (TextView) view.findViewById(R.id.booking_review_discount_code);
        discountCodeExpiryText = (TextView) view.findViewById(R.id.booking_review_discount_code_expiry);

        promoInfo.setOnTouchListener(
                new HwOnTouchListener(
                        getActivity(),
                        android.R.color.white,
                        R.color.blue_pressed_color,
                        R.color.fenlario_clickable_text,
                        android.R.color.white,
                        new LinkedList<TextView>(Arrays.asList(discountCodeText, discountCodeExpiryText))) {
                    @Override
                    public void onTouchReleased() {
                        notifyPromoCodeClicked();
                    }
                });

        // Opaque rates get the payment row, the CVV field and the opaque total title. Retail rates
        // hide the payment row.
        boolean isOpaque = carInformation.getOpaqueFlag().equalsIgnoreCase("o");
        showPaymentInfo(isOpaque);

        final String totalTitle =
                isOpaque ? getString(R.string.car_coast_break_down_fenlario_total_opaque) :
                        getString(R.string.car_coast_break_down_fenlario_total_retail);

        View paymentTotal = view.findViewById(R.id.payment_total_info);

        TextView tvPaymentTitle = (TextView) paymentTotal.findViewById(R.id.payment_title);
        tvPaymentTitle.setText(totalTitle);
        tvPaymentTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, paymentTitleTextSize);

        paymentDueText = (TextView) paymentTotal.findViewById(R.id.payment_due);
        paymentDueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, paymentDueTextSize);
        // Runs only after paymentDueText and both discount views are bound, because it writes into
        // all three.
        updatePaymentDue();

        // Uses the multicolor listener because the title and the amount each map to their own pair
        // of colors. Releasing the touch opens the cost breakdown.
        paymentTotal.setOnTouchListener(
                new HwMulticolorOnTouchListener(
                        getActivity(),
                        android.R.color.white,
                        R.color.blue_pressed_color,
                        new LinkedList<HwMulticolorOnTouchListener.ViewColorMap>(Arrays.asList(
                                new HwMulticolorOnTouchListener.ViewColorMap(tvPaymentTitle, R.color.fenlario_dark_gray_color, android.R.color.white),
                                new HwMulticolorOnTouchListener.ViewColorMap(paymentDueText, R.color.fenlario_clickable_text, android.R.color.white)))) {
                    @Override
                    public void onTouchReleased() {
                        showTotalDialog(totalTitle, isOpaque);
                    }
                });

        // Assigned last in initViews. The sign-in helpers called from onResume use it, and
        // onResume follows onViewCreated.
        sectionDivider = (SectionDividerView) view.findViewById(R.id.booking_info_section_divider);
        sectionDivider.setOnLinkClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records the sign-in tap under a tracking value built from the current suffix,
                // sends it, and clears the variables before leaving for sign-in.
                trackingHelper.setEvar(getActivity(), 12, getOmnitureValue() + ":bookinginfo:signin");
                trackingHelper.trackLink(getActivity());
                trackingHelper.clearVars(getActivity());
                ((HwFragmentActivity)getActivity()).startSignIn(null, null, getOmnitureValue(), false);
            }
        });
    }

    /**
     * Called from initViews during onViewCreated. getView() must already return the layout, or the
     * lookups below fail.
     */
    public void showPaymentInfo(boolean isOpaque) {
        final float paymentIconTextSize = getResources().getDimension(R.dimen.car_payment_icon_text_size);
        final float paymentInfoTextSize = getResources().getDimension(R.dimen.car_payment_info_text_size);

        View paymentInfo = getView().findViewById(R.id.payment_info);
        View paymentInfoDivider = getView().findViewById(R.id.payment_info_divider);

        // Shown first. The retail branch below hides them again.
        paymentInfo.setVisibility(View.VISIBLE);
        paymentInfoDivider.setVisibility(View.VISIBLE);

        if (isOpaque) {
            final TextView paymentIconView = (TextView) paymentInfo.findViewById(R.id.booking_info_icon);
            viewUtils.setTextAndFont(getActivity(), paymentIconView, getActivity().getString(R.string.credit_card), "fenlario.ttf", false);
            paymentIconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, paymentIconTextSize);

            paymentText = (TextView) paymentInfo.findViewById(R.id.booking_info_text);
            paymentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, paymentInfoTextSize);

            cvvEditText = (EditText) getView().findViewById(R.id.booking_review_cvv);
            // Each call adds another listener to the same field, so calling showPaymentInfo again
            // would attach the activity's watcher twice.
            cvvEditText.addTextChangedListener(cvvTextWatcher);

            // The CVV info view draws its text with the font file from the assets folder.
            typeface = Typeface.createFromAsset(CarsBookingInfoFragment.this.getActivity().getAssets(), "fonts/fenlario.ttf");
            cvvInfoView = (TextView) getView().findViewById(R.id.booking_review_cvv_info);
            cvvInfoView.setTypeface(typeface);
            // Tapping the info view shows a one-button dialog about the CVV. The button has a null
            // listener, so pressing it only dismisses the dialog.
            cvvInfoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(CarsBookingInfoFragment.this.getActivity());
                    builder.setTitle(CarsBookingInfoFragment.this.getActivity().getString(R.string.booking_review_cvv_dialog_title));
                    builder.setPositiveButton(CarsBookingInfoFragment.this.getActivity().getString(R.string.dialog_positive), null);
                    builder.setMessage(CarsBookingInfoFragment.this.getActivity().getString(R.string.booking_review_cvv_dialog_text));
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            });
            // Runs after cvvEditText and cvvInfoView are bound, because updatePaymentText writes
            // the stored CVV into the field and toggles both views.
            updatePaymentText();

            paymentInfo.setOnTouchListener(
                    new HwOnTouchListener(
                            getActivity(),
                            android.R.color.white,
                            R.color.blue_pressed_color,
                            R.color.fenlario_clickable_text,
                            android.R.color.white,
                            new LinkedList<TextView>(Arrays.asList(paymentIconView, paymentText, cvvInfoView))) {
                        @Override
                        public void onTouchReleased() {
                            startPaymentActivity();
                        }
                    });
        }
        else {
            paymentInfo.setVisibility(View.GONE);
            paymentInfoDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Only replaces the reference. Callers must call the update methods to redraw the rows from
     * the new object.
     */
    public void setCarBookingData(CarBookingDataObject bookingData) {
        carBookingData = bookingData;
    }

    public void setInsurancePageDisplayed(boolean insurancePageDisplayed) {
        this.insurancePageDisplayed = insurancePageDisplayed;
    }

    public boolean isInsurancePageDisplayed() {
        return insurancePageDisplayed;
    }

    public boolean isInsuranceVisible() {
        return insuranceVisible;
    }

    /**
     * A null traveler gives the entry prompt. Otherwise the first and last name fill one line and
     * the email the next, joined with the platform line separator. Nothing is drawn before the
     * views exist.
     */
    public void updateDriverText() {
        Traveler traveler = carBookingData.getTraveler();

        if (driverText != null) {
            if(traveler != null) {
                driverText.setText(traveler.getFirstName() + " " + traveler.getLastName() + LINE_SEPARATOR + traveler.getEmail());
            } else {
                driverText.setText(getActivity().getString(R.string.car_enter_driver_info));
            }
        }
    }

    /**
     * The text depends only on isInsuranceAdded, and a null booking counts as not added.
     */
    public void updateInsuranceText() {
        if(carBookingData != null && carBookingData.isInsuranceAdded()) {
            insuranceText.setText(getActivity().getString(R.string.car_insurance_added_text));
        } else {
            insuranceText.setText(getActivity().getString(R.string.car_add_insurance_info));
        }
    }

    /**
     * The summary shows the method's toString only for a CreditCardDto with a non-empty id and a
     * card number. Any other payment gets the entry prompt.
     */
    public void updatePaymentText() {
        PaymentMethod paymentMethod = carBookingData.getPaymentMethod();

        if (paymentText != null) {
            if (paymentMethod instanceof CreditCardDto && !paymentMethod.getId().isEmpty() && ((CreditCardDto) paymentMethod).getCardNumber() != null){
                paymentText.setText(carBookingData.getPaymentMethod().toString());
            }
            else{
                paymentText.setText(getActivity().getString(R.string.enter_payment_info));
            }
            updateCvvVisibility();

            // Casting null succeeds, so with no payment method the field is left as it is. A
            // method that is not a CreditCardDto ends in the catch and also leaves the field
            // unchanged.
            CreditCardDto creditCardPaymentInfo = null;
            try {
                creditCardPaymentInfo = (CreditCardDto) paymentMethod;
            } catch (ClassCastException cce){
                cce.printStackTrace();
            }

            // Fills the CVV field with the card's stored security code, or empties it when the
            // card has none.
            if (creditCardPaymentInfo != null) {
                String cachedCVV = creditCardPaymentInfo.getSecurityCode();
                if (cachedCVV == null || cachedCVV.isEmpty()) {
                    cvvEditText.getText().clear();
                } else {
                    cvvEditText.setText(cachedCVV);
                }
            }
        }
    }

    /**
     * Tracks the tap, then builds every breakdown string with localeUtils.formatPrice before
     * handing them to the dialog.
     */
    private void showTotalDialog(final String totalTitle, boolean isOpaque) {
        trackingHelper.setEvar(getActivity(), 12, getOmnitureValue() + ":bookinginfo:summary");
        trackingHelper.trackLink(getActivity());
        trackingHelper.clearVars(getActivity());


        final String subTotalDaily = localeUtils.formatPrice(carInformation.getDailyRate());
        final int numDays = carInformation.getNumberOfDays();
        final String taxTotal = localeUtils.formatPrice(carInformation.getTaxTotal());
        final String feeTotal = localeUtils.formatPrice(carInformation.getFeeTotal());
        float total = carInformation.getTotal();

        CouponValidationRS couponValidation = carBookingData.getCouponValidation();
        String couponTotal = null;

        // A validated coupon adds the coupon amount line and replaces the car total with the
        // coupon response's trip total. Without one, couponTotal stays null.
        if (couponValidation != null) {
            couponTotal = localeUtils.formatPrice(couponValidation.getCouponDetails().getCouponValue());
            total = couponValidation.getTripCharges().getTripTotal();
        }

        float insuranceCost = getInsuranceCost();
        String insuranceTotal = null;

        // insuranceTotal stays null unless insurance adds a positive cost.
        if (insuranceCost > 0) {
            insuranceTotal = localeUtils.formatPrice(insuranceCost);
        }

        // Example: a car total of 120.00 with a coupon trip total of 100.00 and 25.00 of insurance
        // gives 125.00. updatePaymentDue shows the same figure.
        total += insuranceCost;
        final String totalString = localeUtils.formatPrice(total);

        CarsTotalDialogFragment totalDialogFragment =
                CarsTotalDialogFragment.newInstance(subTotalDaily,
                        numDays,
                        taxTotal,
                        feeTotal,
                        couponTotal,
                        totalString,
                        totalTitle,
                        getOmnitureValue(),
                        insuranceTotal,
                        isOpaque);

        totalDialogFragment.showDialog(getActivity().getSupportFragmentManager(), CarsTotalDialogFragment.TAG);
    }

    /**
     * Returns the insurance total only when the booking has insurance added, the car has insurance
     * info, and its cost is above zero; otherwise it returns 0. For example, insurance added with
     * a cost of 0 gives 0.
     */
    private float getInsuranceCost() {
        return (carBookingData.isInsuranceAdded() && carInformation.getInsuranceInfo() != null && carInformation.getInsuranceInfo().getTotalCost() > 0) ?
            carInformation.getInsuranceInfo().getTotalCost() : 0;
    }

    private void startTravelerActivity(){
        trackingHelper.setEvar(getActivity(), 12, getOmnitureValue() + ":bookinginfo:traveler");

        Intent intent = new Intent(getActivity(), CarsBookingActivity.class);
        // Drivers with login privilege and saved travelers open the list mode. Everyone else goes
        // straight to entry mode.
        if(customerProfile != null && viewUtils.hasLoginPrivilege(getActivity(), customerProfile) && customerProfile.hasSavedTravelers()){
            intent.putExtra("carsBookingActivityModeKey", "carDriverInfoListMode");
        } else {
            intent.putExtra("carsBookingActivityModeKey", "carDriverInfoEntryMode");
        }
        // Both objects travel as Parceler-wrapped extras under the keys onCreate reads, plus flags
        // telling the next screen which sections are already filled.
        intent.putExtra("CarBookingDataObject", Parcels.wrap(CarBookingDataObject.class, carBookingData));
        intent.putExtra("CarInformationDataObject", Parcels.wrap( CarsInformationDataObject.class, carInformation));
        intent.putExtra("carPaymentInfoIsFilledKey", (carBookingData.getPaymentMethod() != null));
        intent.putExtra("carInsuranceInfoIsDisplayedKey", insuranceVisible);
        intent.putExtra("carInsurancePageDisplayedKey", insurancePageDisplayed);

        // Launched from the activity, so the result for request code 1001 arrives in the
        // activity's onActivityResult, not this fragment's.
        getActivity().startActivityForResult(intent, 1001 );
    }

    private void startPaymentActivity(){
        trackingHelper.setEvar(getActivity(), 12, getOmnitureValue() + ":bookinginfo:payment");
        Intent intent = new Intent(getActivity(), CarsBookingActivity.class);
        // Drivers with login privilege choose from stored payments, and others enter a new one.
        intent.putExtra("carsBookingActivityModeKey",
                viewUtils.hasLoginPrivilege(getActivity(), customerProfile)
                        ? "carPaymentListMode" : "carPaymentEntryMode");
        intent.putExtra("CarBookingDataObject", Parcels.wrap(CarBookingDataObject.class, carBookingData));
        intent.putExtra("CarInformationDataObject", Parcels.wrap( CarsInformationDataObject.class, carInformation));
        intent.putExtra("carDriverInfoIsFilledKey", (carBookingData.getTraveler() != null));
        intent.putExtra("carInsuranceInfoIsDisplayedKey", insuranceVisible);
        intent.putExtra("carInsurancePageDisplayedKey", insurancePageDisplayed);

        // Request code 1002 separates payment results from the traveler and insurance results.
        getActivity().startActivityForResult(intent, 1002);
    }

    /**
     * Reached only from the insurance row. It sends the driver and payment fill states instead of
     * the insurance visibility flags.
     */
    private void startInsuranceActivity() {
        trackingHelper.setEvar(getActivity(), 12, getOmnitureValue() + ":bookinginfo:insurance");

        Intent intent = new Intent( getActivity(), CarsBookingActivity.class);
        intent.putExtra("carsBookingActivityModeKey", "carInsuranceEntryMode");
        intent.putExtra("CarBookingDataObject", Parcels.wrap(CarBookingDataObject.class, carBookingData));
        intent.putExtra("CarInformationDataObject", Parcels.wrap( CarsInformationDataObject.class, carInformation));
        intent.putExtra("carDriverInfoIsFilledKey", (carBookingData.getTraveler() != null));
        intent.putExtra("carPaymentInfoIsFilledKey", (carBookingData.getPaymentMethod() != null));

        // Request code 1004 marks results coming back from the insurance screen.
        getActivity().startActivityForResult(intent, 1004 );
    }

    /**
     * Uses the coupon trip total when a coupon is validated, otherwise the car total, and adds any
     * insurance cost. It also switches the promo row between the formatted coupon with its expiry
     * and the default prompt.
     */
    public void updatePaymentDue() {
        CouponValidationRS couponValidation = carBookingData.getCouponValidation();
        float paymentDue = carInformation.getTotal();
        if(couponValidation != null) {
            paymentDue = couponValidation.getTripCharges().getTripTotal();
            discountCodeText.setText(discountCodeUtils.formatCouponValue(carBookingData.getPromoCode(), couponValidation, localeUtils));
            discountCodeExpiryText.setText(discountCodeUtils.formatExpiryDate(getActivity(), couponValidation));
            discountCodeExpiryText.setVisibility(View.VISIBLE);
        } else {
            viewUtils.setTextAndFont(getActivity(), discountCodeText, getString(R.string.booking_review_discount_code_copy), null, false);
            discountCodeExpiryText.setVisibility(View.GONE);
        }

        float insuranceCost = getInsuranceCost();
        // getInsuranceCost never returns less than 0, so this check only skips adding a zero.
        if (insuranceCost > 0) {
            paymentDue += insuranceCost;
        }

        String priceStr = localeUtils.formatPrice(paymentDue);
        viewUtils.setTextAndFont(getActivity(), paymentDueText, priceStr, null, false);
    }

    /**
     * Forwards a promo row tap to the listener captured in onAttach.
     */
    private void notifyPromoCodeClicked(){
        promoCodeListener.onPromoCodeClicked();
    }

    /**
     * Implemented by the hosting activity, which onAttach also casts to TextWatcher.
     */
    public interface OnPromoCodeClickedListener {
        void onPromoCodeClicked();
    }
}
