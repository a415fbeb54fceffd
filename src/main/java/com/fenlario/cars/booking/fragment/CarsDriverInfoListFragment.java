/*
 * Shows the customer profile's travelers as tappable rows so one can be chosen as the car
 * booking's driver, or a traveler can be added or edited. onCreate loads the booking data from the
 * arguments, before onCreateView builds the rows that read it to decide highlighting. Tapping a
 * name validates that traveler. A valid traveler is stored as the driver and the booking data is
 * sent back through the host activity's FinishBookingFragmentCallback. An invalid one opens the
 * edit form for its position instead. The add link and each row's edit link open the same form,
 * told apart by a null or numeric index.
 */
package com.fenlario.cars.booking.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlario.cars.booking.activity.FinishBookingFragmentCallback;
import com.fenlario.cars.dataobjects.CarBookingDataObject;
import com.fenlario.cars.fragment.HwCarsFragment;
import com.fenlario.common.logging.Logger;
import com.fenlario.dataObjects.user.Traveler;
import com.fenlario.hotels.R;
import com.fenlario.hotels.common.listeners.HwOnClickListener;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.fragment.HwFragmentActivity;
import com.fenlario.hotels.validation.booking.TravelerValidator;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Car booking fragment that lists the drivers to choose from.
 */
public class CarsDriverInfoListFragment extends HwCarsFragment {
    /**
     * Kept from the last list build so that an invalid traveler's position can be found again when
     * its row is tapped.
     */
    private List<Traveler> drivers;
    /**
     * Never null once onFragmentReady has run. Rows and click handlers read and update it, and it
     * is the object sent back to the activity.
     */
    private CarBookingDataObject bookingData;

    @Inject TravelerValidator travelerValidator;
    @Inject ViewUtils viewUtils;
    @Inject Logger logger;

    public interface OnDriverListActionListener {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs here, not in onCreateView, so bookingData exists before any row is built.
        onFragmentReady();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.cars_driver_info_list_fragment, container, false);

        this.setActionBarTitle(getActivity().getString(R.string.action_bar_title_driver_info));
        TextView textView = (TextView) root.findViewById(R.id.enter_driver_info_text_view);
        // The header link carries a null index, which openGuestForm treats as adding a new
        // traveler rather than editing one.
        textView.setOnClickListener(new GuestEditListener(null));

        // Hide the footer
        if (null != container) {
            // The continue button belongs to the parent container, not to this fragment's layout,
            // so it is hidden only when a container is given. INVISIBLE keeps its space in the
            // layout.
            container.findViewById(R.id.continue_button).setVisibility(View.INVISIBLE);
        }

        populateDriverList(root, inflater);

        return root;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Reads the booking data from the arguments, or starts with a new one
     */
    @Override
    protected void onFragmentReady() {
        super.onFragmentReady();

        Bundle bundle = this.getArguments();
        if (null != bundle) {
            if (bundle.containsKey("CarBookingDataObject")) {
                // If the key is missing or unwrapping gives null, the fallback below supplies an
                // empty booking.
                bookingData = Parcels.unwrap(bundle.getParcelable("CarBookingDataObject"));
            }
        }

        if (null == bookingData) {
            bookingData = new CarBookingDataObject();
        }
    }

    private void highlightSelected(TextView carsDriverInfoPictureTextView, TextView carsDriverInfoName) {
        carsDriverInfoPictureTextView.setTextColor(getResources().getColor(R.color.fenlario_dark_gray_color));
        carsDriverInfoName.setTextColor(getResources().getColor(R.color.fenlario_dark_gray_color));
    }

    /**
     * Helper method to populate the driver list
     */
    private LinearLayout populateDriverList (View root, LayoutInflater inflater) {
        LinearLayout list = (LinearLayout) root.findViewById(R.id.driverlist_driver_container);
        // Clearing first keeps rows from doubling if the list is built again for the same root.
        list.removeAllViews();
        // A null list leaves the container empty. Otherwise row i gets index i, which its edit
        // link later passes on.
        drivers = customerProfile.getTravelers();
        View item;

        if (null != drivers) {
            for (int i = 0; i < drivers.size(); i++) {
                item = createDriverItemView(drivers.get(i), i, inflater);
                list.addView(item);
            }
        }
        return list;
    }

    /**
     * Method to create a single Traveler row item view
     */
    private View createDriverItemView (Traveler driver, Integer index, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.cars_driverinfo_driver_listitem_layout, null, false);

        TextView carsDriverInfoPictureTextView = (TextView) view.findViewById(R.id.driverlist_driver_image);
        TextView carsDriverInfoName = (TextView) view.findViewById(R.id.driverlist_driver_name);
        TextView carsDriverInfoEdit = (TextView) view.findViewById(R.id.driverlist_driver_edit);

        viewUtils.setTextAndFont(getActivity(), carsDriverInfoPictureTextView, getString(R.string.traveler), "fenlario.ttf", false);

        carsDriverInfoName.setText(driver.getFirstName() + " " + driver.getLastName());
        // The listener holds this row's traveler, so a tap acts on the traveler captured when the
        // row was built.
        carsDriverInfoName.setOnClickListener(new TravelerClickListener(driver));

        carsDriverInfoEdit.setOnClickListener(new GuestEditListener(index));

        // check if this traveler has already been selected and highlight text if so
        if (bookingData.getDriver() != null) {
            // Matching joins first and last name with no space and ignores case. For example, a
            // selected driver "Ann" "Lee" gives "AnnLee", which matches a row for "ANN" "LEE".
            // Every row that matches is highlighted.
            if ((bookingData.getDriver().getFirstName() + bookingData.getDriver().getLastName()).equalsIgnoreCase((driver.getFirstName() + driver.getLastName()))) {
                highlightSelected(carsDriverInfoPictureTextView, carsDriverInfoName);
            }
        } else {
            // no driver selected yet, highlight the first one
            if (index == 0) {
                highlightSelected(carsDriverInfoPictureTextView, carsDriverInfoName);
            }
        }

        return view;
    }

    /**
     * Report metrics to Omniture
     */
    public void reportOmniturePageView() {
        trackingHelper.setPageName(getActivity(), getOmniturePageName());
        trackingHelper.setCommonVariables(getActivity());
        trackingHelper.trackPageView(getActivity());
    }

    private void openGuestForm(Integer index) {
        // The action name tells adding apart from editing. The numeric code is passed unchanged in
        // both cases.
        if (index == null) {
            trackingHelper.trackAction(
                    getActivity()
                    , 12
                    , getOmniturePageName() + ":select-guest:add-guest");
        } else {
            trackingHelper.trackAction(
                    getActivity()
                    , 12
                    , getOmniturePageName() + ":select-guest:edit-guest");
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable("CarBookingDataObject", Parcels.wrap(bookingData));
        // The index travels as a string, so 2 becomes "2", and it is null when adding. The host
        // activity receives this key together with the booking data.
        bundle.putString("carDriverInfoEditIndex", index != null ? index.toString() : null);
        ((FinishBookingFragmentCallback) getActivity()).onFragmentResult(bundle);
    }

    /**
     * On click listener class for the guest edit link
     */
    private class GuestEditListener extends HwOnClickListener<Integer> {
        public GuestEditListener(Integer index) {
            super(index);
        }

        @Override
        public void handleClick(Integer index) {
            openGuestForm(index);
        }
    }

    /**
     * On click listener class for the guest list
     */
    private class TravelerClickListener extends HwOnClickListener<Traveler> {
        public TravelerClickListener(Traveler driver) {
            super(driver);
        }

        @Override
        public void handleClick(Traveler driver) {
            // Only a traveler whose validation reports no errors becomes the driver; any other
            // traveler opens the edit form instead.
            if (!travelerValidator.validate(driver).hasErrors()) {
                // this traveler has been selected, return selected data object to booking activity
                trackingHelper.trackAction(getActivity()
                        , 12
                        , getOmniturePageName() + ":select-guest:guest-select");

                // The driver is set on the fragment's own booking data before it is wrapped, so a
                // later rebuild of the rows would highlight this traveler.
                bookingData.setDriver(driver);

                Bundle bundle = new Bundle();
                bundle.putParcelable("CarBookingDataObject", Parcels.wrap(bookingData));

                ((FinishBookingFragmentCallback) getActivity()).onFragmentResult(bundle);
            } else {
                // this guest information is incomplete, found index of this traveler and kick off
                // edit flow
                Integer index = drivers.indexOf(driver);

                // indexOf finds the first entry equal to the traveler and returns -1 when it is
                // absent from the current list. In that case the tap does nothing.
                if ((index >= 0) && (index < drivers.size())) {
                    openGuestForm(index);
                }
            }
        }
    }

    public void releaseMemory() {
        System.gc();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The page view is reported each time the fragment starts, not only when it is first
        // created.
        reportOmniturePageView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host activity must be an HwFragmentActivity, or this cast throws.
        HwFragmentActivity activity = (HwFragmentActivity) getActivity();
        activity.onFragmentResumed();
    }
}
