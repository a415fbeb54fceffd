/*
 * Drives the booking-info screen of a car rental: rows for optional insurance, the driver, a promo
 * code, payment with CVV entry, and a summary of charges. onCreate unwraps the booking and
 * car-information objects from the arguments, or creates empty ones. onViewCreated then calls
 * initView, which finds and fills every row and wires its click handler. Driver, payment and
 * insurance clicks start an activity for a result through the host activity, passing both objects
 * as parcel extras. The host later calls the public setters (setTravelerInfoView,
 * setPaymentInfoView, updateCostFields, updateBookingDataObject) to refresh rows. Each amount
 * shown is the trip total plus the insurance cost when insurance is selected.
 */
package com.fenlario.cars.booking.fragment;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlario.car.api.request.CarVendorUtil;
import com.fenlario.car.api.response.details.CarSolution;
import com.fenlario.cars.common.util.CarViewUtils;
import com.fenlario.cars.dataobjects.CarBookingDataObject;
import com.fenlario.cars.dataobjects.CarDisplayType;
import com.fenlario.cars.dataobjects.CarsInformationDataObject;
import com.fenlario.cars.total.fragment.CarsTotalDialogFragment;
import com.fenlario.cars.total.util.CarDisplayUtilsKt;
import com.fenlario.common.Vertical;
import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.api.HwOnTouchListener;
import com.fenlario.common.api.response.coupon.CouponValidationRS;
import com.fenlario.common.booking.dataobjects.BookingModel;
import com.fenlario.common.booking.dataobjects.CommonPaymentInfoFormData;
import com.fenlario.common.booking.dataobjects.CommonPersonInfoFormData;
import com.fenlario.common.booking.dataobjects.PersistPartialFormData;
import com.fenlario.common.customview.SectionDividerView;
import com.fenlario.common.discountbanner.view.util.DiscountCodeUtils;
import com.fenlario.common.fragment.HwDialogUtils;
import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.style.CustomTypefaceSpan;
import com.fenlario.common.util.FontUtils;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.common.validation.creditcard.CreditCardValidator;
import com.fenlario.common.view.HwTextView;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.dataObjects.user.Traveler;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.common.util.HwViewUtils;
import com.fenlario.model.user.ICustomerProfile;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Locale;

import javax.inject.Inject;

import org.parceler.Parcels;

public class CarsBookingInfoFragment extends HwFragment
{
    /**
     * Fully qualified class name, usable as a fragment or log tag.
     */
    public static final String TAG = CarsBookingInfoFragment.class.getName();

    /**
     * Always gives two decimals with an optional integer part, so 0.5 formats as ".50" and 12.341
     * formats as "12.35" under the CEILING rounding applied in setAddInsuranceInfoFieldText.
     */
    private static final String CAR_INSURANCE_FORMAT_STRING = "#.00";
    /**
     * Platform line separator, placed between the driver's name and email so they show on two
     * lines.
     */
    private static final String NEW_LINE = System.getProperty("line.separator");
    /**
     * Inclusive upper bound on rental days for offering insurance: 45 days still shows the
     * insurance row, 46 hides it.
     */
    private static final int INSURANCE_MAX_RENTAL_DAYS_LIMIT = 45;

    private View mAddInsuranceInfoView;
    private TextView mAddInsuranceInfoTextView;
    private View mDriverInfoView;
    private TextView mDriverNameTextView;
    private View mPromoInfoView;
    private TextView mDiscountCodeTxt;
    private RelativeLayout mDiscountCouponAppliedContainer;
    private TextView mDiscountCouponAppliedTxt;
    /**
     * Booking state (traveler, payment method, coupon, insurance choice, selected solution) that
     * is sent to the launched activities; replaced only through updateBookingDataObject.
     */
    private CarBookingDataObject mBookingDataObject;
    /**
     * Prices, insurance offer, rental days and agency code of the chosen car; read-only here.
     */
    private CarsInformationDataObject mInformationDataObject;
    /**
     * When true, populatePaymentInfoView lays the screen out as signed out even if the profile
     * reports a logged-in user.
     */
    private boolean mIsTokenError = false;
    /**
     * Set by initView according to whether the insurance row is shown, and forwarded in the driver
     * and payment intents.
     */
    private boolean mIsInsuranceInfoDisplayed;
    /**
     * Set by the host through setIsInsurancePageDisplayed and forwarded in the driver and payment
     * intents.
     */
    private boolean mIsInsurancePageDisplayed;
    private View mPaymentTotalInfoView;
    private TextView mPaymentDue;
    private SectionDividerView mSectionDivider;
    private View mPaymentInfoView;
    private TextView mPaymentInfoTextView;
    private View mPaymentInfoDivider;
    /**
     * Current payment row text color; 0 means not yet chosen, in which case
     * populatePaymentInfoView picks the neutral color, while setPaymentInfoView may switch it to
     * the error color.
     */
    private int mPaymentTextColor;
    private EditText mCvvField;
    private TextView mCvvInfo;
    private TextView mCreditCardWarning;
    /**
     * Touch listeners whose normal color is synced to the row text color whenever they are
     * non-null, so a pressed row returns to the right color.
     */
    private HwOnTouchListener mTravelerTouchListener;
    private HwOnTouchListener mPaymentTouchListener;
    /**
     * The host activity itself, cast in onAttach; added to the CVV field in
     * populatePaymentInfoView and removed in onDestroy.
     */
    private TextWatcher mCvvFieldTextWatcher;
    /**
     * Looked up only when the selected solution is opaque; stays null otherwise.
     */
    private View mCarBookingHotrateSavingsLineItem;

    @Inject
    protected ICustomerProfile mCustomerProfile;

    @Inject
    CreditCardValidator mCreditCardValidator;

    @Inject
    LocaleUtils mLocaleUtils;

    /**
     * Callback so this fragment can invoke methods on the activity
     */
    private OnPromoCodeClickedListener mCallback;

    /**
     * Activities should implement this interface to respond to these events.
     */
    public interface OnPromoCodeClickedListener
    {
        /**
         * Called when the promo row is tapped; that row is clickable only when the selected
         * solution allows discounts.
         */
        void onPromoCodeClicked();
    }

    private void onDriverInfoClicked()
    {
        // Records the tapped row for analytics before leaving the screen.
        mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":bookinginfo:traveler");
        // Started from the activity, so the result arrives in the activity's onActivityResult
        // under CAR_DRIVER_INFO_REQUEST, not in this fragment.
        getActivity().startActivityForResult(getDriverInfoClickedIntent(), IHwActivityHelper.CAR_DRIVER_INFO_REQUEST);
    }

    /**
     * Gets the intent that should be launched as the result of a driver info click.
     *
     * @return the intent
     */
    public Intent getDriverInfoClickedIntent()
    {
        // Opens the saved-traveler list only for a logged-in user who has travelers; a null
        // profile, a signed-out user or no travelers all lead to entry mode.
        Intent toLaunch = mActivityHelper.getTravelerPaymentActivityIntent((HwFragmentActivity) getActivity());

        if (mCustomerProfile != null && mCustomerProfile.isUserLoggedIn(getActivity()) && mCustomerProfile.hasTravelers())
        {
            toLaunch.putExtra("bookingActivityModeKey", "travelerInfoListMode");
        }
        else
        {
            toLaunch.putExtra("bookingActivityModeKey", "travelerInfoEntryMode");
        }

        // Both data objects travel wrapped as parcels so the launched screen works on its own copy
        // and can hand back an updated booking.
        toLaunch.putExtra(BookingModel.KEY, Parcels.wrap(CarBookingDataObject.class, mBookingDataObject));
        toLaunch.putExtra("CarInformationDataObject", Parcels.wrap(CarsInformationDataObject.class, mInformationDataObject));
        // Tells the launched screen whether payment is already chosen, as a plain flag rather than
        // the card itself.
        toLaunch.putExtra("paymentInfoIsFilledKey", mBookingDataObject.getPaymentMethod() != null);
        toLaunch.putExtra("carInsuranceInfoIsDisplayedKey", mIsInsuranceInfoDisplayed);
        toLaunch.putExtra("carInsurancePageDisplayedKey", mIsInsurancePageDisplayed);
        return toLaunch;
    }

    private void onPaymentInfoClicked()
    {
        mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":bookinginfo:payment");
        // Clears any error shown on the CVV field before the user leaves to change the card.
        if (mCvvField != null)
        {
            mCvvField.setError(null);
        }
        getActivity().startActivityForResult(getPaymentInfoClickedIntent(), IHwActivityHelper.CAR_PAYMENT_REQUEST);
    }

    private void onPromoCodeClicked()
    {
        // Requires the host activity to implement OnPromoCodeClickedListener; onAttach assigns
        // mCallback only when that cast succeeds.
        mCallback.onPromoCodeClicked();
    }

    private void onAddInsuranceClicked()
    {
        mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":bookinginfo:insurance");
        // Stays empty unless the payment row is visible, which makes the check below fail and lets
        // the insurance screen open.
        CharSequence paymentText= "";
        if (mPaymentInfoTextView.getVisibility() == View.VISIBLE)
        {
            paymentText = mPaymentInfoTextView.getText();
        }

        // The alert is shown only when a real card is chosen (text is not the placeholder, account
        // number non-empty) and its type is CHINAUNIONPAY; every other case opens the insurance
        // screen.
        if (!TextUtils.isEmpty(paymentText) &&
                !getActivity().getString(R.string.enter_payment_info).equalsIgnoreCase(paymentText.toString()) && mBookingDataObject.getPaymentMethod() != null &&
                !mBookingDataObject.getPaymentMethod().getAccountNumber().isEmpty() && mBookingDataObject.getPaymentMethod().getCardType() != null &&
                mBookingDataObject.getPaymentMethod().getCardType() == CreditCardDto.DtoCardType.CHINAUNIONPAY)
        {
            AlertDialog.Builder alert = HwDialogUtils.createAlertDialogBuilder(getActivity(), (getString
                    (R.string.insurance_cannot_be_purchased_china_unionpay_title)), getString(R.string.insurance_cannot_be_purchased_china_unionpay_error), false);
            // A null click listener simply dismisses the dialog.
            alert.setPositiveButton(getActivity().getString(R.string.dialog_positive), null);
            HwDialogUtils.showAlertDialog(getActivity(), alert);
        }
        else
        {
            getActivity().startActivityForResult(getAddInsuraneClickedIntent(), IHwActivityHelper.CAR_INSURANCE_REQUEST);
        }
    }

    /**
     * Gets the intent that should be launched as the result of a payment info click.
     *
     * @return the intent
     */
    private Intent getPaymentInfoClickedIntent()
    {
        // Same list-versus-entry choice as for the driver, but keyed on saved payment cards.
        Intent toLaunch = mActivityHelper.getTravelerPaymentActivityIntent((HwFragmentActivity) getActivity());

        // if payment list is available, then go into list mode
        if (mCustomerProfile != null && mCustomerProfile.isUserLoggedIn(getActivity()) && mCustomerProfile.hasPaymentCards())
        {
            toLaunch.putExtra("bookingActivityModeKey", "paymentListMode");
        }
        else
        {
            toLaunch.putExtra("bookingActivityModeKey", "paymentEntryMode");
        }
        toLaunch.putExtra(BookingModel.KEY, Parcels.wrap(CarBookingDataObject.class, mBookingDataObject));
        toLaunch.putExtra("CarInformationDataObject", Parcels.wrap(CarsInformationDataObject.class, mInformationDataObject));
        // Mirrors paymentInfoIsFilledKey in the driver intent: tells the payment screen whether a
        // traveler is already set.
        toLaunch.putExtra("travelerInfoIsFilledKey", mBookingDataObject.getTraveler() != null);
        toLaunch.putExtra("carInsuranceInfoIsDisplayedKey", mIsInsuranceInfoDisplayed);
        toLaunch.putExtra("carInsurancePageDisplayedKey", mIsInsurancePageDisplayed);
        return toLaunch;
    }

    private Intent getAddInsuraneClickedIntent()
    {
        // Always opens in insurance entry mode and, unlike the other two intents, carries both
        // filled flags but not the insurance display flags.
        Intent toLaunch = mActivityHelper.getTravelerPaymentActivityIntent((HwFragmentActivity) getActivity());
        toLaunch.putExtra("bookingActivityModeKey", "addInsuranceEntryMode");
        toLaunch.putExtra(BookingModel.KEY, Parcels.wrap(CarBookingDataObject.class, mBookingDataObject));
        toLaunch.putExtra("CarInformationDataObject", Parcels.wrap(CarsInformationDataObject.class, mInformationDataObject));
        toLaunch.putExtra("travelerInfoIsFilledKey", mBookingDataObject.getTraveler() != null);
        toLaunch.putExtra("paymentInfoIsFilledKey", mBookingDataObject.getPaymentMethod() != null);
        return toLaunch;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        // The instanceof test already rules out null, so the first check adds nothing to the
        // condition.
        if (context != null && context instanceof Activity)
        {
            Activity activity = (Activity) context;

            // A destroyed activity is not wired as watcher or callback.
            if (activity.isDestroyed())
            {
                return;
            }

            try
            {
                // Both casts share one try block: if the TextWatcher cast fails, mCallback is left
                // unassigned too; if only the second cast fails, the watcher is kept and the
                // callback stays null.
                mCvvFieldTextWatcher = (TextWatcher) activity;
                mCallback = (OnPromoCodeClickedListener) activity;
            }
            catch (ClassCastException castException)
            {
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();

        if (arguments != null)
        {
            if (arguments.containsKey(BookingModel.KEY))
            {
                // Rebuilds the booking from the parcel stored under BookingModel.KEY.
                mBookingDataObject = Parcels.unwrap(arguments.getParcelable(BookingModel.KEY));
            }
            if (arguments.containsKey("CarInformationDataObject"))
            {
                mInformationDataObject = Parcels.unwrap(arguments.getParcelable("CarInformationDataObject"));
            }
        }

        // Falls back to empty objects so later code can call getters on them without null checks.
        if (mBookingDataObject == null)
        {
            mBookingDataObject = new CarBookingDataObject();
        }

        if (mInformationDataObject == null)
        {
            mInformationDataObject = new CarsInformationDataObject();
        }
        else
        {
            // Retail mode only when the opacity code is not "o" (any case) and the car is not
            // prepaid; for example code "R" with prepaid true still gives opaque.
            if (!mInformationDataObject.getOpacityCode().equalsIgnoreCase("o") && !mInformationDataObject.isPrepaid())
            {
                setOmnitureAppMode("retail");
            }
            else
            {
                setOmnitureAppMode("opaque");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the Booking Info Listing page.
        return inflater.inflate(R.layout.cars_booking_info_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // initView relies on getView() through populatePaymentInfoView, which returns the inflated
        // view once onCreateView has finished.
        initView(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy()
    {
        // Clearing listeners and view references lets setPaymentInfoView's null guard stop it
        // after destruction.
        if (mAddInsuranceInfoView != null)
        {
            mAddInsuranceInfoView.setOnTouchListener(null);
            mAddInsuranceInfoView.setOnClickListener(null);
            mAddInsuranceInfoView = null;
        }

        if (mDriverInfoView != null)
        {
            mDriverInfoView.setOnTouchListener(null);
            mDriverInfoView.setOnClickListener(null);
            mDriverInfoView = null;
        }

        if (mPromoInfoView != null)
        {
            mPromoInfoView.setOnTouchListener(null);
            mPromoInfoView.setOnClickListener(null);
            mPromoInfoView = null;
        }

        if (mPaymentTotalInfoView != null)
        {
            mPaymentTotalInfoView.setOnTouchListener(null);
            mPaymentTotalInfoView.setOnClickListener(null);
            mPaymentTotalInfoView = null;
        }

        if (mSectionDivider != null)
        {
            mSectionDivider.setOnTouchListener(null);
            mSectionDivider.setOnClickListener(null);
            mSectionDivider = null;
        }

        if (mPaymentInfoView != null)
        {
            mPaymentInfoView.setOnTouchListener(null);
            mPaymentInfoView.setOnClickListener(null);
            mPaymentInfoView = null;
        }

        if (mCvvField != null)
        {
            // Removes the same host watcher that populatePaymentInfoView added.
            mCvvField.removeTextChangedListener(mCvvFieldTextWatcher);
            mCvvField = null;
        }

        if (mCvvInfo != null)
        {
            mCvvInfo.setOnClickListener(null);
            mCvvInfo = null;
        }

        if (mSectionDivider != null)
        {
            mSectionDivider.setOnLinkClickListener(null);
            mSectionDivider = null;
        }

        super.onDestroy();
    }

    @Override
    public void onDetach()
    {
        // Drops both references to the host activity so it is not held after detach.
        mCvvFieldTextWatcher = null;
        mCallback = null;
        super.onDetach();
    }

    @Override
    public void onPause()
    {
        super.onPause();

        if (mCvvField != null)
        {
            // Saves the typed CVV in the shared partial-form store for the CAR vertical;
            // setPaymentInfoView reads it back when the chosen card has no security code.
            PersistPartialFormData.setReviewCVVField(mCvvField.getText().toString(), Vertical.CAR);
        }
    }

    private void initView(View view)
    {
        Resources resources = getResources();
        // Dimensions come back in pixels and are applied with COMPLEX_UNIT_PX so they are not
        // scaled a second time; icons use the 600 scale, row text the 400 scale.
        float driverAddIconSize = resources.getDimension(R.dimen.type__scale__600__size);
        float insuranceAddIconSize = resources.getDimension(R.dimen.type__scale__600__size);
        float insuranceInfoTextSize = resources.getDimension(R.dimen.type__scale__400__size);
        float driverInfoTextSize = resources.getDimension(R.dimen.type__scale__400__size);

        View insuranceInfoDivider = view.findViewById(R.id.insurance_info_divider);

        mAddInsuranceInfoView = view.findViewById(R.id.add_insurance_info);

        // Every condition must hold: a car type code outside the no-insurance set (upper-cased in
        // the default locale), an insurance offer, at most 45 rental days, and device country
        // "us". A 46-day rental or a non-US country hides the row.
        if ( mInformationDataObject != null && mInformationDataObject.getCarTypeCode() != null && !CarViewUtils.CAR_TYPE_CODES_WITHOUT_INSURANCE_SET.contains(
                mInformationDataObject.getCarTypeCode().toUpperCase(Locale.getDefault())) && mInformationDataObject.getInsurance() != null &&
                mInformationDataObject.getRentalDays() <= INSURANCE_MAX_RENTAL_DAYS_LIMIT && mDeviceInfo.getCountryCode().equalsIgnoreCase("us"))
        {
            mAddInsuranceInfoView.setVisibility(View.VISIBLE);
            insuranceInfoDivider.setVisibility(View.VISIBLE);
            // Read by isInsuranceInfoDisplayed and sent in the driver and payment intents.
            mIsInsuranceInfoDisplayed = true;

            TextView addInsuranceIcon = (TextView) mAddInsuranceInfoView.findViewById(R.id.booking_info_icon);
            HwViewUtils.setTextViewContent(getActivity(), addInsuranceIcon, getActivity().getString(R.string.car_add_rental_car_protection_shield_icon), null, false);
            addInsuranceIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, insuranceAddIconSize);
            mAddInsuranceInfoTextView = (TextView) mAddInsuranceInfoView.findViewById(R.id.booking_info_text);
            mAddInsuranceInfoTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, insuranceInfoTextSize);
            // Needs both mAddInsuranceInfoTextView and the insurance offer, which this branch has
            // just ensured.
            setAddInsuranceInfoFieldText();

            mAddInsuranceInfoView.setOnClickListener(view1 ->  {
                if (shouldAllowClickEvent()) {
                    onAddInsuranceClicked();
                }
            });
        }
        else
        {
            if (mBookingDataObject != null)
            {
                // With no insurance to offer, the insurance step is marked visited on the booking.
                mBookingDataObject.setInsuranceVisited(true);
            }
            mIsInsuranceInfoDisplayed = false;
            mAddInsuranceInfoView.setVisibility(View.GONE);
            insuranceInfoDivider.setVisibility(View.GONE);
        }


        mDriverInfoView = view.findViewById(R.id.driver_info);
        TextView addDriverIcon = (TextView) mDriverInfoView.findViewById(R.id.booking_info_icon);
        HwViewUtils.setTextViewContent(getActivity(), addDriverIcon, getActivity().getString(R.string.traveler), "fenlario", false);
        addDriverIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, driverAddIconSize);
        mDriverNameTextView = (TextView) mDriverInfoView.findViewById(R.id.booking_info_text);
        mDriverNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, driverInfoTextSize);
        // Fills the driver row right after its text view exists, since setTravelerInfoView returns
        // early while that view is null.
        setTravelerInfoView();

        mDriverInfoView.setOnClickListener(view1 -> {
            if (shouldAllowClickEvent()) {
                onDriverInfoClicked();
            }
        });

        mPromoInfoView = view.findViewById(R.id.promo_info);
        mDiscountCodeTxt = (TextView) view.findViewById(R.id.booking_review_discount_code);
        mDiscountCouponAppliedContainer = (RelativeLayout) view.findViewById(R.id.booking_review_discount_coupon_applied_container);
        mDiscountCouponAppliedTxt = (TextView) view.findViewById(R.id.booking_review_discount_coupon_applied);
        // A positive discount hides the promo row and shows the applied banner with the formatted
        // amount; zero or less shows the promo row through showPromoCodeView.
        if (mInformationDataObject.getDiscountAmount() > 0f)
        {
            mPromoInfoView.setVisibility(View.GONE);
            mDiscountCouponAppliedContainer.setVisibility(View.VISIBLE);
            mDiscountCouponAppliedTxt.setText(String.format(getString(R.string.discount_code_coupon_applied_booking_info_text),
                    LocaleUtils.getFormattedCurrency(mInformationDataObject.getDiscountAmount())));
        }
        else
        {
            showPromoCodeView();
        }

        mPaymentTotalInfoView = view.findViewById(R.id.payment_total_info);
        mPaymentDue = (TextView) mPaymentTotalInfoView.findViewById(R.id.payment_due);
        mSectionDivider = (SectionDividerView) view.findViewById(R.id.booking_info_section_divider);

        // Order matters: populatePaymentInfoView finds the payment views, and setPaymentInfoView
        // returns early if they are still null.
        populatePaymentInfoView();
        setPaymentInfoView();

        // Computed once and captured by the summary click handler below.
        final CarDisplayType carDisplayType =
                CarDisplayUtilsKt.getCarDisplayType(mInformationDataObject.getAgencyCode(), mInformationDataObject.isOpaqueCar(), mInformationDataObject.isPrepaid());

        // The savings banner applies only to opaque solutions; for others
        // mCarBookingHotrateSavingsLineItem stays null.
        if (CarSolution.isOpaqueSolution(mBookingDataObject.getSelectedSolution()))
        {
            mCarBookingHotrateSavingsLineItem = view.findViewById(R.id.car_booking_hotrate_savings_line_item);
            setHotrateSavingsBanner();
        }
        final String summaryTitle = getString(R.string.car_summary_of_charges_title);
        TextView paymentTotalTitle = (TextView) mPaymentTotalInfoView.findViewById(R.id.payment_title);
        paymentTotalTitle.setText(summaryTitle);

        // Runs after mPaymentDue and the discount text view are found, since it writes to both.
        updateCostFields();

        mPaymentTotalInfoView.setOnClickListener(v -> {
            if (shouldAllowClickEvent()) {
                launchTotalDialog(summaryTitle, carDisplayType);
            }
        });

        // Tracks the sign-in link tap, then opens sign-in through the host activity.
        mSectionDivider.setOnLinkClickListener(view1 -> {
            if (shouldAllowClickEvent()) {
                mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":bookinginfo:signin");
                mTrackingHelper.trackLink(getActivity());
                mTrackingHelper.clearVars(getActivity());
                ((HwFragmentActivity) getActivity()).launchSigninActivity(true, false);
            }
        });
    }

    public void updateCostSummaryAndShowPromoCodeViews(float totalPrice)
    {
        // Adds insurance on top of the caller's price, for example 200.00 plus 30.00 insurance
        // shows 230.00; without insurance the price is shown unchanged.
        final float packageCost = getInsuranceCost();
        final float totalCost;

        totalCost = packageCost > 0 ? totalPrice + packageCost : totalPrice;

        String totalPriceText = LocaleUtils.getFormattedCurrency(totalCost);
        HwViewUtils.setTextViewContent(getActivity(), mPaymentDue, totalPriceText, null, false);

        // Also resets the promo row, hiding any applied-coupon banner.
        showPromoCodeView();
    }

    private void showPromoCodeView()
    {
        // Non-discountable solutions hide both the promo row and the applied banner, so no promo
        // entry is offered.
        if (mBookingDataObject.getSelectedSolution().isNotDiscountableFlag())
        {
            mPromoInfoView.setVisibility(View.GONE);
            mDiscountCouponAppliedContainer.setVisibility(View.GONE);
        }
        else
        {
            mPromoInfoView.setVisibility(View.VISIBLE);
            mDiscountCouponAppliedContainer.setVisibility(View.GONE);

            // Setting the listener again on each call replaces the earlier one.
            mPromoInfoView.setOnClickListener(v -> {
                if (shouldAllowClickEvent()) {
                    onPromoCodeClicked();
                }
            });
        }
    }

    public void updateCostFields()
    {
        //Get the trip total from the coupon if the coupon exists
        CouponValidationRS couponValidationRS = mBookingDataObject.getCoupon();
        // The coupon's trip total, when present, replaces the car's total price; for example
        // 250.00 becomes 220.00 with a coupon, then 30.00 insurance brings it to 250.00.
        float tipTotal = mInformationDataObject.getTotalPrice();
        if(couponValidationRS != null)
        {
            tipTotal = couponValidationRS.getTripCharges().getTripTotal();
            // The discount line shows the coupon code with the amount the coupon applied; without
            // a coupon it shows the default prompt copy.
            String discountCodeText = DiscountCodeUtils.getFormattedDiscountString(mBookingDataObject.getCouponCode(),
                    couponValidationRS.getTripCharges().getCouponAmountApplied(), mLocaleUtils);
            mDiscountCodeTxt.setText(discountCodeText);
        }
        else
        {
            HwViewUtils.setTextViewContent(getActivity(), mDiscountCodeTxt, getString(R.string.booking_review_discount_code_copy), null, false);
        }

        final float packageCost = getInsuranceCost();
        final float totalCost;

        totalCost = packageCost > 0 ? tipTotal + packageCost : tipTotal;

        String totalPriceText = LocaleUtils.getFormattedCurrency(totalCost);
        HwViewUtils.setTextViewContent(getActivity(), mPaymentDue, totalPriceText, null, false);
    }

    public void onCarBookingSignOut()
    {
        if (mCvvField != null)
        {
            // Clears the CVV text before the payment method is dropped, so no code remains shown
            // after sign-out.
            mCvvField.getText().clear();
        }
        mBookingDataObject.setPaymentMethod(null);
        mBookingDataObject.setTraveler(null);

        // Applies the signed-out layout first, then refreshes payment and driver rows from the
        // now-empty booking.
        setViewsInSignedOutState();
        setPaymentInfoView();
        setTravelerInfoView();
    }

    private void launchTotalDialog(String summaryTitle, CarDisplayType carDisplayType)
    {
        // Records the summary tap and sends it, then clears the tracking variables.
        mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":bookinginfo:summary");
        mTrackingHelper.trackLink(getActivity());
        mTrackingHelper.clearVars(getActivity());

        String dailyRate = LocaleUtils.getFormattedCurrency(mInformationDataObject.getDailyRate());
        String totalTaxes = LocaleUtils.getFormattedCurrency(mInformationDataObject.getTaxesAndFees());
        String totalPrice = LocaleUtils.getFormattedCurrency(mInformationDataObject.getSubtotalPrice());
        String dailyRate2 = LocaleUtils.getFormattedCurrency(mInformationDataObject.getDailyRate2());

        boolean isShowCACarDisplay = mInformationDataObject.isCaCarPriceDisplayEnabled();
        // A strike-through price of zero or less is passed as null.
        String strikeThruValue = mInformationDataObject.getStrikeThruPrice() > 0 ? LocaleUtils.getFormattedCurrency(mInformationDataObject.getStrikeThruPrice()) : null;

        float tripTotal = mInformationDataObject.getTotalPrice();
        String couponApplied = null;

        //get the trip total from coupon if coupon exists
        CouponValidationRS couponValidationRS = mBookingDataObject.getCoupon();
        // Same coupon rule as updateCostFields, and the coupon amount is passed as formatted text;
        // without a coupon it stays null.
        if(couponValidationRS != null)
        {
            couponApplied = LocaleUtils.getFormattedCurrency(couponValidationRS.getTripCharges().getCouponAmountApplied());
            tripTotal = couponValidationRS.getTripCharges().getTripTotal();
        }

        final float insuranceCost = getInsuranceCost();
        // Insurance is passed as null when not charged, and the final total uses the same
        // trip-total-plus-insurance formula as the payment row.
        String packageCost = insuranceCost > 0 ? LocaleUtils.getFormattedCurrency(insuranceCost) : null;
        String finalTotalPrice = LocaleUtils.getFormattedCurrency(insuranceCost > 0 ? tripTotal + insuranceCost : tripTotal);

        CarsTotalDialogFragment fragment = CarsTotalDialogFragment.newInstance(dailyRate, dailyRate2, mInformationDataObject.getRentalDays(), totalTaxes, totalPrice,
                couponApplied, mInformationDataObject.getDiscountAmount(), finalTotalPrice,
                summaryTitle, getOmnitureAppState(), packageCost, carDisplayType, strikeThruValue, getHotrateSavingsPercentOff(mBookingDataObject.getSelectedSolution())
                , isShowCACarDisplay);
        fragment.show(getActivity().getSupportFragmentManager(), CarsTotalDialogFragment.TAG);
    }

    private String getHotrateSavingsPercentOff(CarSolution carSolution)
    {
        // Percent is (strike-through minus daily rate) divided by strike-through, times 100, cut
        // to an int; for example 50.00 and 40.00 give "20", and 33.3 percent gives "33".
        String hotrateSavingsPercentOff = null;
        float savingsValue = carSolution.getCarSummaryOfCharges().getStrikeThruPrice() - carSolution.getCarSummaryOfCharges().getDailyRate();

        // Zero or negative savings return null, which also covers a zero strike-through price with
        // a zero daily rate.
        if (savingsValue > 0)
        {
            float savingsPercentDecimal = savingsValue / carSolution.getCarSummaryOfCharges().getStrikeThruPrice();
            int savingsPercent = (int) (savingsPercentDecimal * 100);
            hotrateSavingsPercentOff = String.valueOf(savingsPercent);
        }

        return hotrateSavingsPercentOff;
    }

    private void setHotrateSavingsBanner()
    {
        String hotrateSavingsPercentOff = getHotrateSavingsPercentOff(mBookingDataObject.getSelectedSolution());

        // The banner is made visible only when there is a positive saving; otherwise its
        // visibility is left as the layout sets it.
        if (hotrateSavingsPercentOff != null)
        {
            HwTextView percentOffValue = (HwTextView)mCarBookingHotrateSavingsLineItem.findViewById(R.id.percentOffValue);
            percentOffValue.setText(String.format(getString(R.string.hot_rate_savings_percent_off_string_format_text), hotrateSavingsPercentOff));
            mCarBookingHotrateSavingsLineItem.setVisibility(View.VISIBLE);
        }
    }

    public void setTravelerInfoView()
    {

        Traveler traveler = mBookingDataObject.getTraveler();

        // Returns without change when called before initView or after the views are gone.
        if (mDriverNameTextView == null)
        {
            //Prevent NPE when null value encountered
            return;
        }
        // Starts each refresh in the neutral color, also pushed to the touch listener so the
        // pressed state returns to it.
        int color = ContextCompat.getColor(getContext(), R.color.color__neutral__800);

        mDriverNameTextView.setTextColor(color);
        if (mTravelerTouchListener != null)
        {
            mTravelerTouchListener.setCurrentNormalColor(color);
        }

        if (traveler != null)
        {
            // A chosen traveler shows as "first last", a line break, then email.
            mDriverNameTextView.setText(traveler.getFirstName() + " " + traveler.getLastName() + NEW_LINE + traveler.getEmailAddress());
        }
        else
        {
            StringBuilder stringBuilder = new StringBuilder();
            String emptyDriverInfo = getActivity().getString(R.string.car_enter_driver_info);
            // Without a chosen traveler, any partially entered driver form for the CAR vertical is
            // shown in the error color instead of the plain prompt.
            CommonPersonInfoFormData personInfoFormData = PersistPartialFormData.getCommonPersonInfoFormData(Vertical.CAR);
            if (personInfoFormData != null && personInfoFormData.hasBeenInitialized())
             {
                color = ContextCompat.getColor(getContext(), R.color.error_text_color);
                mDriverNameTextView.setTextColor(color);
                if (mTravelerTouchListener != null)
                {
                    mTravelerTouchListener.setCurrentNormalColor(color);
                }

                stringBuilder.append(personInfoFormData.getFirstName());
                stringBuilder.append(" ");
                stringBuilder.append(personInfoFormData.getLastName());
                // Signed-out users see the partial name and email; signed-in users see only the
                // name.
                if (mCustomerProfile.isUserLoggedIn(getActivity()) == false)
                {
                    stringBuilder.append(NEW_LINE);
                    stringBuilder.append(personInfoFormData.getEmail());

                    emptyDriverInfo = stringBuilder.toString();
                }
                else
                {
                    String name = stringBuilder.toString();
                    // if name is white space instead of null, show up emptyDriverInfo string
                    emptyDriverInfo = (name.trim().length() == 0) ? emptyDriverInfo : name;
                }
            }
            mDriverNameTextView.setText(emptyDriverInfo);
        }
    }

    private void updateCreditWarning(CreditCardDto paymentMethod)
    {

       // Does nothing until populatePaymentInfoView has found the warning view.
       if (mCreditCardWarning != null)
       {
           if (paymentMethod != null && !paymentMethod.getAccountNumber().isEmpty())
           {
               // Card-type errors come first; the address check runs only when there is none and
               // either insurance is selected or the ENABLE_DELETE_FIELDS_IN_CAR_CHECKOUT flag is
               // off.
               String cardWarningText = getPaymentMethodError(paymentMethod);
               if (cardWarningText == null && (mBookingDataObject.isInsuranceSelected() || !LeanPlumVariables.ENABLE_DELETE_FIELDS_IN_CAR_CHECKOUT))
               {
                   // Validates the booking's payment method rather than the argument; callers pass
                   // that same object whenever this branch is reached.
                   ResultError addressValidationErrors = mCreditCardValidator.validateAddress(mBookingDataObject.getPaymentMethod(), null);
                   // The add-address message appears only when insurance is selected and
                   // validation found errors.
                   if( mBookingDataObject.isInsuranceSelected() && addressValidationErrors.hasErrors())
                   {
                       cardWarningText = getActivity().getString(R.string.paymentlist_add_address);
                   }
               }
               if (cardWarningText != null)
               {
                   LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mCreditCardWarning.getLayoutParams();

                   mCreditCardWarning.setText(cardWarningText);
                   mCreditCardWarning.setVisibility(View.VISIBLE);
                   mCreditCardWarning.invalidate();
               }
               else
               {
                   // Hidden when the card passes every check.
                   mCreditCardWarning.setVisibility(View.GONE);
               }
           }
           else
           {
               mCreditCardWarning.setVisibility(View.GONE);
           }
       }
    }

    private String getPaymentMethodError(CreditCardDto paymentMethod)
    {
        String error = null;
        // Only CHINAUNIONPAY cards can produce an error here; the checks run in order and the
        // first match wins, so a CAD device currency with insurance selected gives the CAD
        // message.
        if (paymentMethod.getCardType() == CreditCardDto.DtoCardType.CHINAUNIONPAY)
        {
            if (mDeviceInfo.getCurrencyCode().equalsIgnoreCase("cad"))
            {
                error = getActivity().getString(R.string.car_booking_unionpay_cad_error);
            }
            else if (!mInformationDataObject.isOpaqueCar() && mInformationDataObject.isPrepaid())
            {
                error = getActivity().getString(R.string.car_booking_unionpay_prepaid_error);
            }
            else if (!mInformationDataObject.isOpaqueCar() && CarVendorUtil.vendorRequiresPaymentMethod(mInformationDataObject.getAgencyCode()))
            {
                error = getActivity().getString(R.string.car_booking_unionpay_ace_retial_error);
            }
            else if (mBookingDataObject.isInsuranceSelected())
            {
                error = getActivity().getString(R.string.car_booking_unionpay_insurance_error);
            }
        }
        return error;
    }

    private boolean isEmptyPaymentListWhenSignedIn()
    {
        // True for a signed-in user with no saved cards and no payment method on the booking; used
        // to skip showing partial card data.
        return mCustomerProfile.isUserLoggedIn(getActivity()) && !mCustomerProfile.hasPaymentCards() &&
                (mBookingDataObject == null || (mBookingDataObject != null && mBookingDataObject.getPaymentMethod() == null));
    }

    private float getInsuranceCost()
    {
        // Insurance counts only when selected, offered and priced above zero; otherwise 0 so
        // callers add nothing to the total.
        return ((mBookingDataObject.isInsuranceSelected() && (mInformationDataObject.getInsurance() != null) && (mInformationDataObject.getInsurance().getTotalCost() > 0))
                ? mInformationDataObject.getInsurance().getTotalCost() : 0f);
    }

    @Override
    public void omnitureOnScreenRender()
    {

    }

    public void populatePaymentInfoView()
    {
        // Uses getView(), so this works only after the view has been created.
        mPaymentInfoView = getView().findViewById(R.id.payment_info);
        mPaymentInfoDivider = getView().findViewById(R.id.payment_info_divider);
        mPaymentInfoTextView = (TextView) mPaymentInfoView.findViewById(R.id.cars_booking_info_text);
        mCreditCardWarning = (TextView)getView().findViewById(R.id.credit_cad_warning_text_message);

        // Keeps a color chosen earlier and falls back to neutral only when none is set.
        if (mPaymentTextColor == 0)
        {
            mPaymentTextColor = ContextCompat.getColor(getContext(), R.color.color__neutral__800);
        }
        mPaymentInfoTextView.setTextColor(mPaymentTextColor);

        if (mPaymentTouchListener != null)
        {
            mPaymentTouchListener.setCurrentNormalColor(mPaymentTextColor);
        }
        mCvvField = (EditText) getView().findViewById(R.id.cars_booking_review_cvv);
        SpannableString spanString = new SpannableString(getActivity().getString(R.string.cvv_hint));
        // The regular font span covers the whole hint text.
        spanString.setSpan(new CustomTypefaceSpan(FontUtils.getTypeface(getActivity(), "lato_regular")), 0, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mCvvField.setHint(spanString);
        // Attaches the host activity's watcher so the host sees every CVV change.
        mCvvField.addTextChangedListener(mCvvFieldTextWatcher);

        mCvvInfo = (TextView) getView().findViewById(R.id.cars_booking_review_cvv_info);
        mCvvInfo.setOnClickListener(view -> {
            if (shouldAllowClickEvent()) {
                AlertDialog.Builder alert = HwDialogUtils.createAlertDialogBuilder(getActivity(), (getString
                        (R.string.booking_review_cvv_dialog_title)), getString(R.string.booking_review_cvv_dialog_text), false);
                alert.setPositiveButton(getActivity().getString(R.string.dialog_positive), null);
                HwDialogUtils.showAlertDialog(getActivity(), alert);
            }
        });

        mPaymentInfoView.setOnClickListener(v -> {
            if (shouldAllowClickEvent()) {
                onPaymentInfoClicked();
            }
        });

        // A token error forces the signed-out layout even for a logged-in user.
        if (mCustomerProfile.isUserLoggedIn(getActivity()) && !mIsTokenError)
        {
            setViewsInSignedInState();
        }
        else
        {
            setViewsInSignedOutState();
        }
    }

    public void setPaymentInfoView()
    {
        // Returns early before populatePaymentInfoView has run or after onDestroy has cleared the
        // views.
        if (mPaymentInfoTextView == null || mPaymentInfoView == null)
        {
            return ;
        }

        // The payment row is hidden only when all four hold: no insurance, not opaque, not a
        // prepaid retail rate, and a vendor that does not need payment.
        if (!mBookingDataObject.isInsuranceSelected()
                && !CarSolution.isOpaqueSolution(mBookingDataObject.getSelectedSolution())
                && !mBookingDataObject.getSelectedSolution().isPrepaidRetailRateSolution()
                && !CarVendorUtil.retailVendorRequiresPayment(mInformationDataObject.getAgencyCode()))
        {
            mPaymentInfoView.setVisibility(View.GONE);
            mPaymentInfoDivider.setVisibility(View.GONE);
            return;
        }
        mPaymentInfoView.setVisibility(View.VISIBLE);
        mPaymentInfoDivider.setVisibility(View.VISIBLE);
        // Resets to neutral each time; the partial-form branch below may switch to the error
        // color.
        mPaymentTextColor = ContextCompat.getColor(getContext(), R.color.color__neutral__800);

        mPaymentInfoTextView.setTextColor(mPaymentTextColor);
        if (mPaymentTouchListener != null)
        {
            mPaymentTouchListener.setCurrentNormalColor(mPaymentTextColor);
        }

        CreditCardDto creditCardDto = mBookingDataObject.getPaymentMethod();
        boolean needToChangePayment = false;
        // Refreshes the warning before the row text so both reflect the same card.
        updateCreditWarning(creditCardDto);
        if (creditCardDto != null && !creditCardDto.getAccountNumber().isEmpty() && creditCardDto.getCardType() != null)
        {

            // A card with an error shows the placeholder instead of the card.
            String error = getPaymentMethodError(creditCardDto);
            if (error != null)
            {
                mPaymentInfoTextView.setText(getActivity().getString(R.string.enter_payment_info));
                // Nulling only the local copy hides the CVV below; the booking's payment method is
                // left as is.
                creditCardDto = null;
            }
            else
            {
                mPaymentInfoTextView.setText(mBookingDataObject.getPaymentMethod().toString());
                // The CVV comes from the card first, then from the value saved in onPause, else
                // the field is cleared.
                String creditCardSecurityCode = creditCardDto.getSecurityCode();
                if (creditCardSecurityCode != null && !creditCardSecurityCode.isEmpty())
                {
                    mCvvField.setText(creditCardSecurityCode);
                }
                else if (PersistPartialFormData.getReviewCVVField(Vertical.CAR) != null)
                {
                    mCvvField.setText(PersistPartialFormData.getReviewCVVField(Vertical.CAR));
                }
                else
                {
                    mCvvField.getText().clear();
                }
            }
        }
        else
        {
            needToChangePayment = true;
            mPaymentInfoTextView.setText(getActivity().getString(R.string.enter_payment_info));
        }

        // Reached only when no usable card is on the booking and partial payment data exists.
        if (needToChangePayment && (PersistPartialFormData.getCommonPaymentInfoFormData(Vertical.CAR) != null))
        {
            CommonPaymentInfoFormData creditCardForm = PersistPartialFormData.getCommonPaymentInfoFormData(Vertical.CAR);
            // Partial card data is shown only if the form was started, not marked good, and the
            // user is not a signed-in user with no saved cards.
            if (creditCardForm != null && creditCardForm.hasBeenInitialized() && !PersistPartialFormData.getPaymentInfoGood(Vertical.CAR)
                    && !isEmptyPaymentListWhenSignedIn())
             {
                 if (creditCardForm.getCreditCardNumber() != null && !creditCardForm.getCreditCardNumber().isEmpty())
                {
                    // Masks the partial card number and colors it as an error so the user sees it
                    // still needs completing.
                    mPaymentInfoTextView.setText("****************");
                    mPaymentTextColor = ContextCompat.getColor(getContext(), R.color.error_text_color);
                    mPaymentInfoTextView.setTextColor(mPaymentTextColor);
                    if (mPaymentTouchListener != null)
                    {
                        mPaymentTouchListener.setCurrentNormalColor(mPaymentTextColor);
                    }
                    mCvvField.setText(PersistPartialFormData.getReviewCVVField(Vertical.CAR));
                }
            }
        }
        // CVV visibility follows the local card, which is null after an error or when no card is
        // set.
        setCvvVisibility(creditCardDto);
    }

    private void setCvvVisibility(CreditCardDto creditCardDto)
    {
        if (mPaymentInfoTextView == null)
        {
            return;
        }

        // No card, or one with an empty account number, hides both the CVV field and its info
        // icon.
        if (creditCardDto == null || creditCardDto.getAccountNumber().isEmpty())
        {
            mCvvField.setVisibility(View.GONE);
            mCvvInfo.setVisibility(View.GONE);
        }
        else
        {
            mCvvField.setVisibility(View.VISIBLE);
            mCvvInfo.setVisibility(View.VISIBLE);
        }
    }

    public void setViewsInSignedOutState()
    {
        // Shows the sign-in link and hides CVV and card warning, since both calls receive null.
        mSectionDivider.setLinkVisibility(View.VISIBLE);
        setCvvVisibility(null);
        updateCreditWarning(null);
    }

    public void setViewsInSignedInState()
    {
        // Hides the sign-in link and bases CVV and warning on the booking's current payment
        // method.
        mSectionDivider.setLinkVisibility(View.GONE);
        setCvvVisibility(mBookingDataObject.getPaymentMethod());
        updateCreditWarning(mBookingDataObject.getPaymentMethod());
    }

    public void setAddInsuranceInfoFieldText()
    {
        DecimalFormat decimalFormat = new DecimalFormat(CAR_INSURANCE_FORMAT_STRING);
        decimalFormat.setRoundingMode(RoundingMode.CEILING);
        // The per-day cost is always rounded up to cents, so 12.341 shows as 12.35 after the
        // display currency symbol.
        String insuranceCurrency =  LocaleUtils.getDisplayCurrencySymbol() + decimalFormat.format(mInformationDataObject.getInsurance().getCostPerDay());
        String insuranceText = "";
        // Selected insurance uses the "added" text and otherwise the "add" prompt, both formatted
        // with the same price.
        if (mBookingDataObject != null && mBookingDataObject.isInsuranceSelected())
        {
            insuranceText = getActivity().getResources().getString(R.string.car_insurance_added_text_generic,insuranceCurrency);
        }
        else
        {
            insuranceText = getActivity().getResources().getString(R.string.car_add_insurance_info_generic,insuranceCurrency);
        }

        mAddInsuranceInfoTextView.setText(insuranceText);
    }

    public boolean isInsuranceInfoDisplayed()
    {
        // True only when initView showed the insurance row.
        return mIsInsuranceInfoDisplayed;
    }

    public void setIsInsurancePageDisplayed(boolean isInsurancePageDisplayed)
    {
        // Forwarded in the driver and payment intents.
        mIsInsurancePageDisplayed =  isInsurancePageDisplayed;
    }

    public boolean isInsurancePageDisplayed()
    {
        return mIsInsurancePageDisplayed;
    }

    public void setIsTokenError(boolean isTokenError)
    {
        // Takes effect the next time populatePaymentInfoView runs.
        mIsTokenError = isTokenError;
    }

    public boolean isTokenError()
    {
        return mIsTokenError;
    }

    public void updateBookingDataObject(CarBookingDataObject bookingDataObject)
    {
        // Replaces the reference only; rows keep showing old values until the refresh methods are
        // called.
        mBookingDataObject = bookingDataObject;
    }
}
