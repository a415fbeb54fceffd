/*
 * Shows one car's details. onCreate unwraps the data object from the fragment arguments.
 * onCreateView inflates the layout, fills the text rows, the optional luggage and mileage rows and
 * the network image from that object, and keeps the price view. updateCarTotalPrice writes the
 * total from the same object, so the host can call it again after the price changes. It does
 * nothing until onCreateView has run with a data object.
 */
package com.fenlario.cars.tripdetails.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlario.cars.dataobjects.CarsInformationDataObject;
import com.fenlario.common.api.IHwImageLoader;
import com.fenlario.common.custom.view.networkimage.HwImageLoader;
import com.fenlario.common.custom.view.networkimage.HwNetworkImageView;
import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.util.LocaleUtils;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * The rented car: its type, models, picture, seats, cargo, mileage, agency and total price. The
 * details and booking screen shows it with state 1 and keeps its total in step with the booking
 * (discount, insurance); car trip details show it too.
 */
public class CarsInformationFragment extends HwFragment {

    public static final String TAG = CarsInformationFragment.class.getCanonicalName();

    @Inject
    LocaleUtils mLocaleUtils;

    @Inject
    IHwImageLoader mImageLoader;

    /**
     * Null when the fragment was created without arguments; onCreateView then returns the layout
     * unfilled.
     */
    private CarsInformationDataObject mDataObject;

    /**
     * Set only in onCreateView, so updateCarTotalPrice does nothing before the view exists.
     */
    private TextView mTotalPriceView;

    @Override
    public void omnitureOnScreenRender() {
        // the hosting screen tracks its page
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The key must match the one the arguments were built with; Parcels.unwrap gives back
            // the object that was wrapped into the parcelable.
            mDataObject = Parcels.unwrap(arguments.getParcelable("car_information_data_object_key"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cars_information_fragment, container, false);
        // Returning early also leaves mTotalPriceView null, which keeps later total updates from
        // running.
        if (mDataObject == null) {
            return view;
        }
        ((TextView) view.findViewById(R.id.car_type_title)).setText(mDataObject.getCarTypeName());
        ((TextView) view.findViewById(R.id.car_type_details)).setText(mDataObject.getCarModels());
        ((TextView) view.findViewById(R.id.car_agency_name)).setText(mDataObject.getAgencyName());
        ((TextView) view.findViewById(R.id.car_passengers)).setText(
                mDataObject.getPassengerCount() + " " + getString(R.string.car_passengers));
        TextView luggage = (TextView) view.findViewById(R.id.car_luggage);
        // Null or empty cargo hides the row; otherwise a cargo of "2" shows as "2 " followed by
        // the suitcases string.
        if (TextUtils.isEmpty(mDataObject.getCargoCount())) {
            luggage.setVisibility(View.GONE);
        } else {
            luggage.setText(mDataObject.getCargoCount() + " " + getString(R.string.car_suitcases));
        }
        TextView mileage = (TextView) view.findViewById(R.id.car_mileage);
        // Same rule as luggage: with no mileage description the row is hidden, so a label never
        // shows alone.
        if (TextUtils.isEmpty(mDataObject.getMileageDescription())) {
            mileage.setVisibility(View.GONE);
        } else {
            mileage.setText(mDataObject.getMileageDescription() + " " + getString(R.string.car_mileage));
        }
        // Without a URL the image view keeps its layout default; the injected loader must be an
        // HwImageLoader for this cast to succeed.
        if (!TextUtils.isEmpty(mDataObject.getCarTypeImageUrl())) {
            ((HwNetworkImageView) view.findViewById(R.id.car_display_image))
                    .setImageUrl(mDataObject.getCarTypeImageUrl(), (HwImageLoader) mImageLoader);
        }
        mTotalPriceView = (TextView) view.findViewById(R.id.car_price_total);
        // The first render goes through the same method as later updates, so both use one format.
        updateCarTotalPrice();
        return view;
    }

    /**
     * Shows the data object's current total, e.g. after a discount expires on the booking screen.
     */
    public void updateCarTotalPrice() {
        if (mTotalPriceView != null && mDataObject != null) {
            mTotalPriceView.setText(LocaleUtils.getFormattedCurrency(mDataObject.getTotalPrice(),
                    mDataObject.getCurrencyCode()) + " " + getString(R.string.cars_total_text));
        }
    }
}
