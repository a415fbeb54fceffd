/*
 * Shows the rental agency's name, address and phone number for a selected car, and makes the
 * address and phone number tappable. onCreate unwraps the CarsInformationDataObject from the
 * arguments, and onCreateView fills the text views only when it is present, hiding the address or
 * phone view when that value is null. Tapping the address records a tracking action and opens the
 * vendor location on a map through mapUtils. Tapping the phone number builds an ACTION_DIAL intent
 * and shows a confirmation dialog that carries it. Phone numbers pass through formatPhoneNumber,
 * which lower-cases them and maps letters to keypad digits.
 */
package com.fenlario.cars.common.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlario.cars.dataobjects.CarsInformationDataObject;
import com.fenlario.cars.fragment.HwCarsFragment;
import com.fenlario.hotels.R;
import com.fenlario.hotels.common.util.LocaleUtils;
import com.fenlario.hotels.common.util.MapUtils;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.fragment.HwDialogFragment;
import com.fenlario.hotels.fragment.HwFragmentActivity;

import javax.inject.Inject;

import org.parceler.Parcels;

public class CarsRentalAgencyInfoFragment extends HwCarsFragment {

    @Inject
    ViewUtils viewUtils;

    @Inject
    MapUtils mapUtils;
    
    @Inject
    LocaleUtils localeUtils;

    public final static String CLASS_NAME = CarsRentalAgencyInfoFragment.class.getCanonicalName();
    /**
     * Stays null when the arguments lack the key, and onCreateView then returns the layout exactly
     * as inflated.
     */
    private CarsInformationDataObject carsInformation = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("cars_information_data_object")) {
            carsInformation = Parcels.unwrap(bundle.getParcelable("cars_information_data_object"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.cars_rental_agency_info_fragment, container, false);

        if (carsInformation != null) {
            TextView rentalAgencyName = (TextView) view.findViewById(R.id.car_trip_details_vendor_name);
            TextView rentalAgencyAddress = (TextView) view
                    .findViewById(R.id.car_trip_details_vendor_address);
            TextView rentalAgencyPhoneNumber = (TextView) view
                    .findViewById(R.id.car_trip_details_vendor_phone_number);

            rentalAgencyName.setText(carsInformation.getVendorName());
            // A null address hides the address view, and no click listener is attached to it.
            if (carsInformation.getVendorAddress() != null) {
                // Only the first address line, the city and the state are shown, joined by
                // viewUtils.
                rentalAgencyAddress.setText(viewUtils.joinAddressParts(carsInformation.getVendorAddress().getAddressLine1(),
                        carsInformation.getVendorAddress().getCity(),
                        carsInformation.getVendorAddress().getState()));
                rentalAgencyAddress.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // track address link action
                        String omnitureValue = getOmnitureValue() + ":bookinginfo:address";
                        // Sets the page name, puts the ":bookinginfo:address" value in variable
                        // 12, sends the action and then clears the variables.
                        trackingHelper.setPageName(getActivity(), getOmnitureValue());
                        trackingHelper.setVariable(getActivity(), 12, omnitureValue);
                        trackingHelper.trackAction(getActivity());
                        trackingHelper.clearVariables(getActivity());

                        // Only the address was null-checked, so getVendorLocation must also be
                        // non-null whenever an address is present.
                        mapUtils.showCoordinatesOnMap(getActivity(),
                                carsInformation.getVendorAddress(),
                                carsInformation.getVendorLocation().getLatitude(),
                                carsInformation.getVendorLocation().getLongitude(),
                                carsInformation.getVendorName());
                    }
                });
            } else {
                rentalAgencyAddress.setVisibility(View.GONE);
            }

            if (carsInformation.getVendorPhoneNumber() != null) {
                rentalAgencyPhoneNumber.setText(formatPhoneNumber(carsInformation.getVendorPhoneNumber()));
                rentalAgencyPhoneNumber.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // The tel: URI uses the keypad-converted number. For example, "1-800-rent"
                        // becomes "tel:1-800-7368".
                        String phoneUri = "tel:" + formatPhoneNumber(carsInformation.getVendorPhoneNumber());
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call. The intent is not started here; it is handed to the
                        // dialog together with the positive and negative button labels.
                        final Intent i = new Intent(Intent.ACTION_DIAL);
                        i.setData(Uri.parse(phoneUri));

                        // ask the user to confirm before dialing the rental agency
                        HwDialogFragment dialogFragment =
                            HwDialogFragment.newInstanceWithOmnitureValue(R.string.car_contact_rental_agency,
                                String.format(localeUtils.getCurrentLocale(),
                                    getResources().getString(R.string.contact_rental_agency_dialog_message_format),
                                    formatPhoneNumber(carsInformation.getVendorPhoneNumber())),
                                R.string.contact_hotel_dialog_positive,
                                R.string.contact_hotel_dialog_negative,
                                i,
                                ((HwFragmentActivity) getActivity()).getOmnitureValue() + ":bookinginfo:phone");
                        dialogFragment.showDialog(getActivity().getSupportFragmentManager(), "rental_agency_contact");
                    }
                });
            } else {
                // A null phone number hides the view, and no dial listener is attached.
                rentalAgencyPhoneNumber.setVisibility(View.GONE);
            }
        }

        return view;
    }

    /**
     * Lower-cases the number first so that capital letters map too. For example, "555-CARS"
     * becomes "555-2277". number must not be null.
     */
    private static String formatPhoneNumber(String number) {
        String cleanString = number.toLowerCase();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < cleanString.length(); i++) {
            builder.append(toKeypadDigit(cleanString.charAt(i)));
        }
        return builder.toString();
    }

    /**
     * Maps a to z onto the phone keypad groups, where p to s and w to z hold four letters each.
     * Digits, spaces, punctuation and any other character are returned unchanged.
     */
    private static char toKeypadDigit(char c) {
        switch(c) {
            case 'a':
            case 'b':
            case 'c':
                return '2';

            case 'd':
            case 'e':
            case 'f':
                return '3';

            case 'g':
            case 'h':
            case 'i':
                return '4';

            case 'j':
            case 'k':
            case 'l':
                return '5';

            case 'm':
            case 'n':
            case 'o':
                return '6';

            case 'p':
            case 'q':
            case 'r':
            case 's':
                return '7';

            case 't':
            case 'u':
            case 'v':
                return '8';

            case 'w':
            case 'x':
            case 'y':
            case 'z':
                return '9';

            default:
                return c;
        }
    }

}
