/*
 * Confirmation-screen version of the accessibility fragment. It passes the close-menu id and the
 * two amenity lists straight to the base class, hides the action bar's up arrow before the base
 * setup runs, replaces the options menu with a close menu, and reports its page view through
 * trackingHelper.
 */
package com.fenlario.hotels.confirmation.fragment;

import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuInflater;

import com.fenlario.api.response.hotel.details.Amenity;
import com.fenlario.hotels.R;
import com.fenlario.hotels.fragment.HwAccessibilityFragment;

import java.util.List;

public class HotelConfirmationAccessibilityFragment extends HwAccessibilityFragment {

    public HotelConfirmationAccessibilityFragment(int closeMenuId, List<Amenity> primaryAmenities, List<Amenity> secondaryAmenities) {
        super(closeMenuId, primaryAmenities, secondaryAmenities);
    }

    @Override
    protected void onFragmentReady() {
        // Done before super.onFragmentReady so the base setup already runs with the up arrow
        // hidden.
        getActivity().getActionBar().setDisplayHomeAsUpEnabled(false);
        super.onFragmentReady();
    }

    /**
     * Reports the Omniture page view.
     */
    @Override
    public void reportOmniturePageView() {
        FragmentActivity fragmentActivity = getActivity();
        trackingHelper.startTracking(fragmentActivity, getOmnitureValue());
        trackingHelper.trackPage(fragmentActivity);
        trackingHelper.clearVars(fragmentActivity);
    }

    /**
     * Replaces the menu with the close menu.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first removes items added by the activity or other fragments, so only the close
        // menu is shown before the base class adds its own handling.
        menu.clear();
        inflater.inflate(R.menu.menu_close, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }
}
