/*
 * Shows the total price of a selected car rental as a tappable row, and opens a cost-breakdown
 * dialog when the row is released. onCreate unwraps the CarsInformationDataObject from the
 * fragment arguments. onCreateView fills and reveals the total row only when that object is
 * present, picking an opaque or retail title from the opacity code. The row's touch listener
 * recolours the title and amount while pressed and on release calls showTotalDialog, which formats
 * each cost with the injected localeUtils, records a tracking action and shows the dialog.
 */
package com.fenlario.cars.common.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlario.cars.common.listeners.HwMulticolorOnTouchListener;
import com.fenlario.cars.dataobjects.CarsInformationDataObject;
import com.fenlario.cars.fragment.HwCarsFragment;
import com.fenlario.cars.total.fragment.CarsTotalDialogFragment;
import com.fenlario.hotels.R;
import com.fenlario.hotels.common.util.LocaleUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.LinkedList;

import javax.inject.Inject;

import org.parceler.Parcels;

public class CarsPaymentTotalFragment extends HwCarsFragment {
    public final static String CLASS_NAME = CarsPaymentTotalFragment.class.getCanonicalName();

    /**
     * Stays null when the arguments lack the "cars_information_data_object" key, and onCreateView
     * then returns the layout without filling or revealing the total row.
     */
    private CarsInformationDataObject carsInformation = null;

    @Inject
    LocaleUtils localeUtils;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("cars_information_data_object")) {
            carsInformation = Parcels.unwrap(bundle
                .getParcelable("cars_information_data_object"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.cars_payment_total_fragment, container, false);

        if (carsInformation != null) {

            String paymentTitle;
            // The opacity codes "o" and "y", in either case, count as opaque. For example, "Y"
            // gives the opaque title and "n" gives the retail one. getOpacityCode must not return
            // null, because equalsIgnoreCase is called on its result.
            boolean isOpaque = carsInformation.getOpacityCode().equalsIgnoreCase("o")
                || carsInformation.getOpacityCode().equalsIgnoreCase("y");
            if (isOpaque) {
                // "Opaque" Total
                paymentTitle = getString(R.string.car_coast_break_down_fenlario_total_opaque);
            } else {
                // Total
                paymentTitle = getString(R.string.car_coast_break_down_fenlario_total_retail);
            }

            View paymentTotalLayout = view.findViewById(R.id.payment_total_info);
            paymentTotalLayout.setVisibility(View.VISIBLE);
            final TextView paymentTitleView = (TextView) paymentTotalLayout.findViewById(R.id.payment_title);
            paymentTitleView.setText(paymentTitle);
            // The size is given in raw pixels because getDimension already converts the dimension
            // resource to pixels.
            paymentTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.car_payment_title_text_size));

            NumberFormat format = DecimalFormat.getInstance();
            format.setMaximumFractionDigits(2);
            format.setMinimumFractionDigits(2);

            // The same total, formatted the same way, is passed to the dialog as the paid amount.
            String paymentDue = localeUtils.formatPrice(carsInformation.getTotalCost());
            final TextView paymentDueView = (TextView) paymentTotalLayout.findViewById(R.id.payment_due);
            paymentDueView.setText(paymentDue);
            paymentDueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.car_payment_due_text_size));

            // These are copied into final locals so the anonymous listener below can capture them.
            final String titleText = paymentTitle;
            final boolean finalOpaque = isOpaque;
            // The listener gets two background colours plus, for the title and the amount, a pair
            // of text colours that each end in white. The dialog is opened from onTouchReleased,
            // not from a click listener.
            paymentTotalLayout.setOnTouchListener(new HwMulticolorOnTouchListener(
                getActivity(),
                android.R.color.white,
                R.color.blue_pressed_color,
                new LinkedList<>(Arrays.asList(new HwMulticolorOnTouchListener.ViewColorMap(paymentTitleView,
                    R.color.fenlario_dark_gray_color,
                    android.R.color.white), new HwMulticolorOnTouchListener.ViewColorMap(paymentDueView,
                    R.color.fenlario_clickable_text,
                    android.R.color.white)))) {
                @Override
                public void onTouchReleased() {
                    // This reads the carsInformation field, which is non-null here because the
                    // listener is only attached inside the null check.
                    showTotalDialog(carsInformation, titleText, finalOpaque);
                }
            });
        }

        return view;
    }

    /**
     * Creates a total dialog and shows it to the user.
     *
     * @param carsInformation information object about the cars search selection
     * @param paymentTitle the title to use
     * @param opaque whether the rate is opaque
     */
    public void showTotalDialog(CarsInformationDataObject carsInformation, String paymentTitle, boolean opaque) {

        // Every amount goes through formatPrice, so the breakdown uses the same format as the
        // total row.
        String carBaseCost = localeUtils.formatPrice(carsInformation.getBaseCost());
        String carBaseCostDesc = carsInformation.getBaseCostDescription();
        String carRequestedTaxesCost = localeUtils.formatPrice(carsInformation.getRequestedTaxesCost());
        String carFenlarioTaxesFees = localeUtils.formatPrice(carsInformation.getTaxesAndFees());
        String carFenlarioPaid = localeUtils.formatPrice(carsInformation.getTotalCost());

        String carOptionalPackage = null;
        String carBookingFee = null;

        // The optional package cost and the booking fee stay null unless they are positive. For
        // example, a booking fee of 0 reaches the dialog as a null carBookingFee.
        if (carsInformation.getOptionalPackageCost() > 0) {
            carOptionalPackage = localeUtils.formatPrice(carsInformation.getOptionalPackageCost());
        }

        if (carsInformation.getBookingFee() > 0) {
            carBookingFee = localeUtils.formatPrice(carsInformation.getBookingFee());
        }

        CarsTotalDialogFragment dialog = CarsTotalDialogFragment.newInstance(carBaseCost,
            carBaseCostDesc,
            carRequestedTaxesCost,
            carFenlarioTaxesFees,
            carOptionalPackage,
            carFenlarioPaid,
            paymentTitle,
            getOmnitureValue(),
            carBookingFee,
            opaque);

        // Sets the page name, puts the ":bookinginfo:summary" value in variable 12 and sends the
        // action. It then clears the variables and sets the page name again.
        String omnitureValue = getOmnitureValue() + ":bookinginfo:summary";
        trackingHelper.setPageName(getActivity(), getOmnitureValue());
        trackingHelper.setVariable(getActivity(), 12, omnitureValue);
        trackingHelper.trackAction(getActivity());
        trackingHelper.clearVariables(getActivity());
        trackingHelper.setPageName(getActivity(), getOmnitureValue());

        // getActivity must be non-null here, meaning the fragment must still be attached when the
        // touch is released.
        dialog.showDialog(getActivity().getSupportFragmentManager(), CarsTotalDialogFragment.TAG);
    }
}
