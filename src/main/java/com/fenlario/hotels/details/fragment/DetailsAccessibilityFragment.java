/*
 * Shows the accessibility amenity list in the details flow. The superclass inflates the layout and
 * binds the two amenity lists. This subclass then turns off the action bar home button and
 * replaces the options menu with a close menu. It also reports a page view whenever the
 * superclass's onStart calls reportOmniturePageView.
 */
package com.fenlario.hotels.details.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlario.api.response.hotel.details.Amenity;
import com.fenlario.hotels.R;
import com.fenlario.hotels.fragment.HwAccessibilityFragment;

import java.util.List;

public class DetailsAccessibilityFragment extends HwAccessibilityFragment
{
    public DetailsAccessibilityFragment(int layoutId, List<Amenity> primaryAmenities, List<Amenity> secondaryAmenities)
    {
        super(layoutId, primaryAmenities, secondaryAmenities);
    }

    public DetailsAccessibilityFragment()
    {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        //Layout inflation happens in super class
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        viewUtils.setActionBarHomeEnabled(getActivity(), false);
        return rootView;
    }

    @Override
    public void reportOmniturePageView()
    {
        FragmentActivity activity = getActivity();
        // The order matters: the state must be set before trackPage sends it, and clearVars comes
        // last so it clears what this call set.
        trackingHelper.setAppState(activity, getOmnitureValue());
        trackingHelper.trackPage(activity);
        trackingHelper.clearVars(activity);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // Clearing first drops any items already in the menu. Only menu_close's items, plus
        // whatever the superclass adds, remain.
        menu.clear();
        inflater.inflate(R.menu.menu_close, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
}
