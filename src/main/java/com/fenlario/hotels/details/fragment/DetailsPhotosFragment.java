/*
 * Fragment that inflates the hotel photos layout and sets the action bar title to the photos
 * string. It also disables the action bar home button, swaps the options menu for a close menu,
 * and reports a page view on every start. viewUtils is filled by the injection adapter and must be
 * set before onCreateView runs.
 */
package com.fenlario.hotels.details.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlario.hotels.R;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.fragment.HwFragment;

import javax.inject.Inject;

public class DetailsPhotosFragment extends HwFragment
{
    @Inject
    ViewUtils viewUtils;

    //// Constructor ////

    public DetailsPhotosFragment()
    {
    }

    //// Lifecycle Methods ////

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // onFragmentReady runs before inflation and dereferences getActivity(), so the fragment
        // must already be attached.
        onFragmentReady();
        return inflater.inflate(R.layout.hotel_details_photos_fragment, container, false);
    }

    //// Base Class Overrides ////

    @Override
    protected void onFragmentReady()
    {
        super.onFragmentReady();

        // title
        setActionBarTitle(getActivity().getString(R.string.action_bar_title_photos));

        viewUtils.setActionBarHomeEnabled(getActivity(), false);
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Runs on each onStart, so coming back to this fragment reports the page again.
        reportOmniturePageView();
    }

    ////  Local Methods ////

    public void reportOmniturePageView()
    {
        FragmentActivity activity = getActivity();
        trackingHelper.setAppState(activity, getOmnitureValue());
        trackingHelper.trackPage(activity);
        trackingHelper.clearVars(activity);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // Clearing first removes any items already in the menu, leaving only menu_close's items
        // plus any the superclass adds.
        menu.clear();
        inflater.inflate(R.menu.menu_close, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
}
