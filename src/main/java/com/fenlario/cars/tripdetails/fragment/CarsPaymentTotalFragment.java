/*
 * Shows a car booking's total price on a tappable row and opens a cost-breakdown dialog when the
 * row is activated. onCreate unwraps a parceled CarsInformationDataObject from the fragment
 * arguments. onCreateView shows the payment row only when that object was found, and it attaches a
 * multicolor touch listener whose action calls launchTotalDialog. launchTotalDialog formats each
 * amount with the booking's currency code, sends a tracking link, and shows the dialog through the
 * hosting activity.
 */
package com.fenlario.cars.tripdetails.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlario.cars.dataobjects.CarsInformationDataObject;
import com.fenlario.cars.total.fragment.CarsTotalDialogFragment;
import com.fenlario.cars.total.util.CarDisplayUtilsKt;
import com.fenlario.common.api.HwMulticolorOnTouchListener;
import com.fenlario.common.fragment.HwDialogFragment;
import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.util.LocaleUtils;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.LinkedList;

import javax.inject.Inject;

import org.parceler.Parcels;

public class CarsPaymentTotalFragment extends HwFragment {

    /**
     * Argument key for the parceled data object; onCreate reads it with Parcels.unwrap, so the
     * value must have been wrapped with Parcels.
     */
    public static final String CARS_INFORMATION_DATA_OBJECT_KEY = "cars_information_data_object";
    public static final String TAG = CarsPaymentTotalFragment.class.getName();
    /**
     * Injected by CarsPaymentTotalFragment_MembersInjector; launchTotalDialog and onCreateView
     * call LocaleUtils statically instead.
     */
    @Inject
    LocaleUtils mLocaleUtils;
    /**
     * Stays null unless onCreate finds the key, and while it is null onCreateView returns the bare
     * layout with no listener.
     */
    private CarsInformationDataObject mCarsInformationDataObject = null;

    @Override
    public void omnitureOnScreenRender() {
        // no need to fire omniture event in this page
    }


    /**
     * Formats each amount with the object's currency code before handing it to the dialog; rental
     * days, discount amount and saved percentage are passed unformatted.
     */
    public void launchTotalDialog(final CarsInformationDataObject carsInformationDataObject,
                                  final String carCostBreakDownTripDetailsTitle) {

        String dailyRate = LocaleUtils.getFormattedCurrency(carsInformationDataObject.getDailyRate(), carsInformationDataObject.getCurrencyCode());

        String dailyRate2 = LocaleUtils.getFormattedCurrency(carsInformationDataObject.getDailyRate2(), carsInformationDataObject.getCurrencyCode());

        String taxesFees = LocaleUtils.getFormattedCurrency(carsInformationDataObject.getTaxesAndFees(), carsInformationDataObject.getCurrencyCode());

        String subTotalPrice = LocaleUtils.getFormattedCurrency(carsInformationDataObject.getSubtotalPrice(), carsInformationDataObject.getCurrencyCode());

        String strikeThru = null;
        // A strike-through price of 0 or less leaves strikeThru null, so the dialog receives no
        // previous price to cross out.
        if (carsInformationDataObject.getStrikeThruPrice() > 0) {
            strikeThru = LocaleUtils.getFormattedCurrency(carsInformationDataObject.getStrikeThruPrice(), carsInformationDataObject.getCurrencyCode());
        }

        boolean showSliceOfNine = carsInformationDataObject.isCaCarPriceDisplayEnabled();

        String totalAmountDue = LocaleUtils.getFormattedCurrency(carsInformationDataObject.getTotalPrice(), carsInformationDataObject.getCurrencyCode());

        //if there was a coupon, coupon amount would not be zero - null represents no coupon
        String couponAmount = null;
        if (carsInformationDataObject.getCouponAmount() > 0) {
            couponAmount = LocaleUtils.getFormattedCurrency(carsInformationDataObject.getCouponAmount(), carsInformationDataObject.getCurrencyCode());
        }

        String insuranceAmount = null;
        // Same rule as the coupon: an insurance price of 0 gives null rather than a formatted zero
        // amount.
        if (carsInformationDataObject.getInsurancePrice() > 0) {
            insuranceAmount = LocaleUtils.getFormattedCurrency(carsInformationDataObject.getInsurancePrice(), carsInformationDataObject.getCurrencyCode());
        }

        // The display type comes from the agency code together with the opaque and prepaid flags;
        // the caller's title is reused as the dialog heading.
        HwDialogFragment totalDailogFragment = CarsTotalDialogFragment.newInstance(dailyRate, dailyRate2, carsInformationDataObject.getRentalDays(), taxesFees, subTotalPrice,
                couponAmount, carsInformationDataObject.getDiscountAmount(), totalAmountDue, carCostBreakDownTripDetailsTitle, getOmnitureAppState(),
                insuranceAmount, CarDisplayUtilsKt.getCarDisplayType(carsInformationDataObject.getAgencyCode(),
                carsInformationDataObject.isOpaqueCar(), carsInformationDataObject.isPrepaid()),
                strikeThru, carsInformationDataObject.getSavedPercentage(), showSliceOfNine);
        // If getOmnitureAppState() returns "cars", pageName becomes "cars:bookinginfo:summary".
        String pageName = getOmnitureAppState() + ":bookinginfo:summary";
        // The order is app state, then eVar 12 set to the page name, then trackLink, then
        // clearVars; the app state is set again afterwards so it is in place once the variables
        // are cleared.
        mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
        mTrackingHelper.setEvar(getActivity(), 12, pageName);
        mTrackingHelper.trackLink(getActivity());
        mTrackingHelper.clearVars(getActivity());
        mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
        // Requires the fragment to be attached, since getActivity() supplies the fragment manager;
        // the dialog is added under CarsTotalDialogFragment.TAG.
        totalDailogFragment.show(getActivity().getSupportFragmentManager(), CarsTotalDialogFragment.TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle arguments = getArguments();
        // Missing arguments or a missing key both leave mCarsInformationDataObject null, without
        // raising an error.
        if (arguments != null) {
            if (arguments.containsKey(CARS_INFORMATION_DATA_OBJECT_KEY)) {
                mCarsInformationDataObject =  Parcels.unwrap(arguments.getParcelable(CARS_INFORMATION_DATA_OBJECT_KEY));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, as onCreateView requires; the fragment
        // manager adds the view itself.
        final View view = inflater.inflate(R.layout.cars_payment_total_fragment, container, false);
        // With no data object, the payment row keeps its layout visibility and gets no touch
        // listener, so nothing can open the dialog.
        if (mCarsInformationDataObject == null) {
            return view;
        }
        final String carCostBreakDownTripDetailsTitle = getString(R.string.car_cost_break_down_trip_details_title);
        View paymentTotalView = view.findViewById(R.id.payment_total_info);
        // The payment row is shown only here, after a data object is known to exist.
        paymentTotalView.setVisibility(View.VISIBLE);

        final TextView paymentTitle = (TextView) paymentTotalView.findViewById(R.id.payment_title);
        paymentTitle.setText(carCostBreakDownTripDetailsTitle);

        NumberFormat nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(2);
        // The visible total uses the same currency formatting as the dialog's total amount due.
        final String totalPriceFormatted = LocaleUtils.getFormattedCurrency(mCarsInformationDataObject.getTotalPrice(), mCarsInformationDataObject.getCurrencyCode());
        final TextView paymentDue = (TextView) paymentTotalView.findViewById(R.id.payment_due);
        paymentDue.setText(totalPriceFormatted);

        HwMulticolorOnTouchListener onTouchListener;

        // pick button-specific color mappings
        int whiteColor = R.color.color__neutral__white;
        int pressedStateColor = R.color.blue_pressed_color;
        // The listener gets a base white and a pressed color, plus a color pair for each of the
        // title and the amount, so both texts recolor together with the row.
        onTouchListener = new HwMulticolorOnTouchListener(getActivity(), whiteColor, pressedStateColor, new LinkedList<>(Arrays.asList(
                new HwMulticolorOnTouchListener.ViewColorMap(paymentTitle, R.color.fenlario_dark_gray_color, whiteColor),
                new HwMulticolorOnTouchListener.ViewColorMap(paymentDue, R.color.fenlario_clickable_text, whiteColor)))) {
            @Override
            public void doAction() {
                launchTotalDialog(mCarsInformationDataObject, carCostBreakDownTripDetailsTitle);
            }
        };
        // A touch listener is used rather than a click listener, so the multicolor pressed-state
        // handling decides when doAction fires.
        paymentTotalView.setOnTouchListener(onTouchListener);
        return view;
    }

}
