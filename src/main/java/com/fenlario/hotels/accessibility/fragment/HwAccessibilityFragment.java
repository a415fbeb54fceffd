/*
 * Abstract base for screens that list a hotel's accessibility or sanitation amenities.
 * onCreateView reads the arguments to pick one of five layouts and to unwrap two amenity lists. It
 * then calls init(), inflates the layout and binds the lists to an
 * AccessibilityAmenitiesListViewAdapter. In sanitation mode the inflation also adds a header, a
 * footer and a dated notice. Sanitation mode is derived only from the chosen layout, so it holds
 * only once onCreateView has run. Each onStart calls the subclass's omnitureOnScreenRender.
 */
package com.fenlario.hotels.accessibility.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.api.response.details.Amenity;
import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.view.HwTextView;
import com.fenlario.hotels.accessibility.AccessibilityAmenitiesListViewAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.parceler.Parcels;

public abstract class HwAccessibilityFragment extends HwFragment {
    public static final String TAG = "HwAccessibilityFragment";

    @Inject IHwLeanplum mHwLeanplum;

    /**
     * Both lists come from the arguments and stay null when their key is absent; the adapter
     * receives them as they are.
     */
    private List<Amenity> mHotelAmenitiesList;
    private List<Amenity> mAccessibilitiesList;
    /**
     * Layout chosen from the arguments; it stays 0 if there are no arguments or the value matches
     * none of the five constants.
     */
    private int mAccessibilityFragmentResourceId;

    /**
     * Builds a new adapter from both lists and the sanitation flag, replacing any adapter the list
     * already had.
     */
    public void displayAccessibilityAmenities(View view) {
        final AccessibilityAmenitiesListViewAdapter amenitiesAdapter =
                new AccessibilityAmenitiesListViewAdapter(getActivity(), mAccessibilitiesList, mHotelAmenitiesList, isSanitationAmenities());
        final ListView listView = (ListView) view.findViewById(R.id.hotel_accessibility_listView);
        listView.setAdapter(amenitiesAdapter);
        amenitiesAdapter.notifyDataSetChanged();
    }

    protected View getInfatedView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(mAccessibilityFragmentResourceId, container, false);

        if (isSanitationAmenities()) {
            ListView introMessageListView = view.findViewById(R.id.hotel_accessibility_listView);
            // The header and footer are added here, before displayAccessibilityAmenities sets the
            // adapter, which older ListView versions require.
            View headerView = inflater.inflate(R.layout.hotel_details_sanitation_list_header, null);

            // An empty text view used only as bottom spacing, with the height of the sanitation
            // padding dimension.
            HwTextView footerView = new HwTextView(getContext());
            footerView.setHeight(getResources().getDimensionPixelSize(R.dimen.sanitation_amenities_bottom_padding));

            introMessageListView.addHeaderView(headerView);
            introMessageListView.addFooterView(footerView);

            TextView sanitationMessage = view.findViewById(R.id.sanitation_amenities_message);
            // The notice puts today's date, written as an abbreviated US month, the day and a
            // four-digit year, into the string resource's format.
            Date currentTime = Calendar.getInstance().getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("MMM d, yyyy", Locale.US);
            sanitationMessage.setText(String.format(Locale.US, getString(R.string.sanitation_amenities_notification), sdf.format(currentTime)));
        }
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        if(getArguments() != null) {
            int resIdValue = getArguments().getInt(RESOURCE_ID_KEY);

            // A value matching none of these branches leaves the layout id unchanged.
            if (resIdValue == RESOURCE_ID_VALUE_HOTEL_DETAILS_ACCESSIBILITY) {
                mAccessibilityFragmentResourceId = R.layout.hotel_details_accessibility_fragment;
            } else if (resIdValue == RESOURCE_ID_VALUE_HOTEL_BOOKING_ACCESSIBILITY) {
                mAccessibilityFragmentResourceId = R.layout.hotel_booking_accessibility_fragment;
            } else if (resIdValue == RESOURCE_ID_VALUE_HOTEL_CONFIRMATION_ACCESSIBILITY) {
                mAccessibilityFragmentResourceId = R.layout.hotel_confirmation_accessibility_fragment;
            } else if (resIdValue == RESOURCE_ID_VALUE_HOTEL_TRIP_DETAILS_ACCESSIBILITY) {
                mAccessibilityFragmentResourceId = R.layout.hotel_trip_details_accessibility_fragment;
            } else if (resIdValue == RESOURCE_ID_VALUE_HOTEL_DETAILS_SANITATION) {
                mAccessibilityFragmentResourceId = R.layout.hotel_details_sanitation_fragment;
            }

            // Each list is unwrapped only when its key is present, so a missing key leaves the
            // field as it was.
            if (getArguments().containsKey(HOTEL_AMENITIES_LIST_KEY)) {
                mHotelAmenitiesList = Parcels.unwrap(getArguments().getParcelable(HOTEL_AMENITIES_LIST_KEY));
            }

            if (getArguments().containsKey(ACCESSIBILITY_LIST_KEY)) {
                mAccessibilitiesList = Parcels.unwrap(getArguments().getParcelable(ACCESSIBILITY_LIST_KEY));
            }
        }

        // init() runs after the arguments are read and before inflation.
        init();
        final View infatedView = getInfatedView(inflater, container);
        displayAccessibilityAmenities(infatedView);
        return infatedView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the screen is tracked again each time the fragment starts.
        omnitureOnScreenRender();
    }

    /**
     * Method that sends Omniture tracking data.
     */
    @Override
    public abstract void omnitureOnScreenRender();

    @Override
    public boolean isNetworkConnectivityAvailable() {
        // The cast requires the host activity to be an HwFragmentActivity.
        return ((HwFragmentActivity)getActivity()).isNetworkConnectivityAvailable();
    }

    public boolean isSanitationAmenities() {
        return mAccessibilityFragmentResourceId == R.layout.hotel_details_sanitation_fragment;
    }
}
