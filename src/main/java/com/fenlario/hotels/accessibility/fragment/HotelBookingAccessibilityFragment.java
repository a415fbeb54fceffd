/*
 * Shows the booking flow's accessibility amenities and records which ones the user ticks. The base
 * class inflates the layout and attaches the adapter. onCreateView here then adds click handling,
 * sizes the list, gives the selection array from the arguments to the adapter and sets up the
 * toolbar. Each click flips a row's check mark and writes the result into the array that
 * getSelectedAccessibilities returns.
 */
package com.fenlario.hotels.accessibility.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fenlario.common.api.IToolbar;
import com.fenlario.common.customview.MixedModeToolbar;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.hotels.accessibility.AccessibilityAmenitiesListViewAdapter;

import javax.inject.Inject;

public class HotelBookingAccessibilityFragment extends HwAccessibilityFragment {
    public static final String TAG = "BookingAccessibilityFragment";
    public static final String AMENITY_LIST_KEY = "amenity_list_key";

    @Inject IHwLeanplum mHwLeanplum;

    /**
     * One flag per list row, read from the arguments under AMENITY_LIST_KEY; it stays null when
     * there are no arguments.
     */
    boolean[] mSelectedAmenities;

    /**
     * Sets the height without measuring rows: each row counts as the minimum item height, plus one
     * divider between each pair. For example, 5 rows of 48 px with 2 px dividers give 5*48 + 4*2 =
     * 248. The cast truncates the dimension before it is multiplied.
     */
    private void setListViewHeightBasedOnChildren(ListView listView) {
        Adapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = (int) getResources().getDimension(R.dimen.accessibility_amenity_list_item_layout_min_height)
                * listAdapter.getCount();
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void omnitureOnScreenRender() {
        // The app state must be set before track sends it, and the variables are cleared
        // afterwards so the next tracked screen starts empty.
        final FragmentActivity activity = getActivity();
        mTrackingHelper.setAppState(activity, getOmnitureAppState());
        mTrackingHelper.track(activity);
        mTrackingHelper.clearVars(activity);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops items left by the activity or by earlier fragments before the
        // superclass adds its own.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The superclass has already attached the adapter, which the height calculation and the
        // cast below depend on.
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        final ListView listView = ((ListView) view.findViewById(R.id.hotel_accessibility_listView));

        listView.setOnItemClickListener((parent, itemView, position, id) -> {
            TextView checkMark = ((TextView) itemView.findViewById(R.id.amenity_selected));
            toggleViewVisibility(checkMark);
            // position indexes the array directly, so the array needs an entry for every row.
            mSelectedAmenities[position] = checkMark.getVisibility() == View.VISIBLE ? true : false;
        });
        setListViewHeightBasedOnChildren(listView);

        if (getArguments() != null) {
            mSelectedAmenities = getArguments().getBooleanArray(AMENITY_LIST_KEY);

            AccessibilityAmenitiesListViewAdapter accessibilityAmenitiesListViewAdapter = ((AccessibilityAmenitiesListViewAdapter)listView.getAdapter());
            accessibilityAmenitiesListViewAdapter.setSelectedAmenities(mSelectedAmenities);
            accessibilityAmenitiesListViewAdapter.enableDivider();
        }

        setupActionBar();
        return view;
    }

    /**
     * Takes the fixed toolbar keyed by this class's simple name, removes its click listener, and
     * shows a close icon as the up button.
     */
    protected void setupActionBar() {
        final MixedModeToolbar toolbar = getActivity().findViewById(R.id.toolbar);

        IToolbar fixedToolbar = toolbar.getFixedToolbar(getClass().getSimpleName());
        fixedToolbar.setOnClickListener(null);
        fixedToolbar.setToolbarTitle(getString(R.string.action_bar_title_accessibility));
        fixedToolbar.displayHomeAsUp(getAppCompatActivity().getSupportActionBar(), R.drawable.ic_action_close);
    }

    /**
     * Flips a view between VISIBLE and INVISIBLE and leaves a null or GONE view alone. For
     * example, VISIBLE is 0 and 0 ^ 4 is non-zero, so the view becomes INVISIBLE; INVISIBLE is 4
     * and 4 ^ 4 is 0, so it becomes VISIBLE.
     */
    public void toggleViewVisibility(View view) {
        if ((null == view) || (View.GONE == view.getVisibility())) {
            return;
        }
        if ((view.getVisibility() ^ View.INVISIBLE) != 0)  {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the field itself, which the click handler keeps updating.
     */
    public boolean[] getSelectedAccessibilities() {
        return mSelectedAmenities;
    }
}
