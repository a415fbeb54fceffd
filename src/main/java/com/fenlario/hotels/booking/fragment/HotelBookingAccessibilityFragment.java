/*
 * Reuses the shared accessibility-amenities screen inside booking, so that tapping a row toggles
 * its selection marker and records the choice on the host HotelBookingActivity. The activity owns
 * the checked positions. Each time the view is created they are pushed back into the list adapter,
 * so highlights match the activity's state. The fragment also reports a page view to the tracking
 * helper and replaces the menu with a close-only menu. It must be hosted by HotelBookingActivity,
 * because onCreateView casts getActivity() to that type.
 */
package com.fenlario.hotels.booking.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlario.api.response.hotel.details.Amenity;
import com.fenlario.hotels.R;
import com.fenlario.hotels.accessibility.AccessibilityAmenitiesListViewAdapter;
import com.fenlario.hotels.booking.activity.HotelBookingActivity;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.fragment.HwAccessibilityFragment;

import java.util.List;

import javax.inject.Inject;

public class HotelBookingAccessibilityFragment extends HwAccessibilityFragment {

    @Inject
    ViewUtils viewUtils2;

    /**
     * Hands the total amenity count and both amenity lists to the superclass, which builds the
     * list content.
     */
    public HotelBookingAccessibilityFragment(int iTotalAmenityNum, List<Amenity> primaryAmenities, List<Amenity> extraAmenities) {
        super(iTotalAmenityNum, primaryAmenities, extraAmenities);
    }

    /**
     * Android re-creates fragments through a public no-argument constructor, so this one has to
     * exist.
     */
    public HotelBookingAccessibilityFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onFragmentReady runs before super.onCreateView inflates the layout; the override here
        // adds nothing beyond the superclass call.
        onFragmentReady();

        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // support selecting amenities
        ListView listView = (ListView)rootView.findViewById(R.id.hotel_accessibility_listView);
        // Throws ClassCastException if any activity other than HotelBookingActivity hosts this
        // fragment.
        final HotelBookingActivity activity = (HotelBookingActivity)getActivity();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView textView = (TextView)view.findViewById(R.id.amenity_selected);
                viewUtils2.toggleVisibility(textView);

                // toggleVisibility has just flipped the marker, so its new state is the selection.
                // The list position is the index recorded on the activity. A marker left GONE
                // matches neither branch and leaves the activity unchanged.
                if (textView.getVisibility() == View.VISIBLE) {
                    // the item is selected, so check the item from the listView
                    activity.setItemChecked(position, true);
                } else if(textView.getVisibility() == View.INVISIBLE) {
                    // the item is not selected, so uncheck the item from the listView
                    activity.setItemChecked(position, false);
                }
            }
        });

        // programmatically set the highlight on the checked items
        AccessibilityAmenitiesListViewAdapter adapter = (AccessibilityAmenitiesListViewAdapter)listView.getAdapter();
        // Relies on the superclass having installed an AccessibilityAmenitiesListViewAdapter; the
        // activity's checked items are copied into it so rows selected earlier show as
        // highlighted.
        adapter.setCheckedItems(activity.getCheckedItems());

        return rootView;
    }

    @Override
    protected void onFragmentReady() {
        super.onFragmentReady();
        // executed before the view is created
    }

    @Override
    public void reportOmniturePageView() {
        // Vars are cleared after trackPage, so the values set for this page are not sent with the
        // next one.
        FragmentActivity activity = getActivity();
        trackingHelper.setAppState(activity, getOmnitureValue());
        trackingHelper.trackPage(activity);
        trackingHelper.clearVars(activity);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops items contributed by the activity or by other fragments, so only
        // the close menu is shown.
        menu.clear();
        // Inflate the menu; this adds items to the action bar.
        inflater.inflate(R.menu.menu_close, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
}
