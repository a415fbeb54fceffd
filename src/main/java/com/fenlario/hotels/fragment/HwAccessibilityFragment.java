package com.fenlario.hotels.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenlario.api.response.hotel.details.Amenity;
import com.fenlario.hotels.R;
import com.fenlario.hotels.accessibility.AccessibilityAmenitiesListViewAdapter;
import com.fenlario.hotels.common.util.AmenityUtils;
import com.fenlario.hotels.common.util.ViewUtils;

import org.parceler.Parcels;

import java.util.List;

import javax.inject.Inject;

/**
 * Base for screens listing primary and secondary amenities. Each subclass supplies its own page
 * tracking.
 */
public abstract class HwAccessibilityFragment extends HwFragment
{
    @Inject
    protected ViewUtils viewUtils;

    @Inject
    protected AmenityUtils amenityUtils;

    // The constructor's values, kept in the arguments for a fragment that the system re-creates.
    private static final String LAYOUT_ID_KEY = "accessibility_layout_id";
    private static final String PRIMARY_AMENITIES_KEY = "accessibility_primary_amenities";
    private static final String SECONDARY_AMENITIES_KEY = "accessibility_secondary_amenities";

    /**
     * Kept as passed, with no copy. The adapter receives these same list references; a re-created
     * fragment gets copies from its arguments.
     */
    private int layoutId;
    private List<Amenity> primaryAmenities;
    private List<Amenity> secondaryAmenities;

    //// Constructor ////

    /**
     * Specify the layout defined for amenities list.
     * Specify the two lists of amenities shown in the list.
     * @param layoutId
     * @param primaryAmenities
     * @param secondaryAmenities
     */
    public HwAccessibilityFragment(int layoutId,
            List<Amenity> primaryAmenities, List<Amenity> secondaryAmenities)
    {
        this.layoutId = layoutId;
        this.primaryAmenities = primaryAmenities;
        this.secondaryAmenities = secondaryAmenities;
        Bundle arguments = new Bundle();
        arguments.putInt(LAYOUT_ID_KEY, layoutId);
        arguments.putParcelable(PRIMARY_AMENITIES_KEY, Parcels.wrap(primaryAmenities));
        arguments.putParcelable(SECONDARY_AMENITIES_KEY, Parcels.wrap(secondaryAmenities));
        setArguments(arguments);
    }

    /**
     * Used when the system re-creates the fragment; its values then come from its arguments.
     */
    public HwAccessibilityFragment()
    {
    }

    //// Lifecycle Methods ////

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Runs before inflation and reads strings from getActivity(), so the fragment must be
        // attached here.
        onFragmentReady();
        if (layoutId == 0 && getArguments() != null)
        {
            // re-created by the system, through the no-argument constructor
            layoutId = getArguments().getInt(LAYOUT_ID_KEY);
            primaryAmenities = Parcels.unwrap(getArguments().getParcelable(PRIMARY_AMENITIES_KEY));
            secondaryAmenities = Parcels.unwrap(getArguments().getParcelable(SECONDARY_AMENITIES_KEY));
        }
        // Kept separate so a subclass can change inflation and the list still gets bound.
        View rootView = inflateLayout(inflater, container);
        bindAmenitiesList(rootView);
        return rootView;
    }

    protected View inflateLayout(LayoutInflater inflater, ViewGroup container)
    {
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Runs on every start, so each return to the fragment reports again.
        reportOmniturePageView();
    }

    ////  Local Methods ////
    
    public void bindAmenitiesList(View rootView) {
        //Bind new list
        AccessibilityAmenitiesListViewAdapter amenieitesListViewAdapter = 
                new AccessibilityAmenitiesListViewAdapter(getActivity(), 
                        primaryAmenities, secondaryAmenities, viewUtils, amenityUtils);
        // The layout at layoutId must contain a ListView with id hotel_accessibility_listView.
        // Without it this is null and setAdapter throws.
        ListView amenitiesList = 
                (ListView) rootView.findViewById(R.id.hotel_accessibility_listView);
        amenitiesList.setAdapter(amenieitesListViewAdapter);
        amenieitesListViewAdapter.notifyDataSetChanged();
    }

    //// Base Class Overrides ////

    @Override
    protected void onFragmentReady()
    {
        super.onFragmentReady();

        //Set title
        setActionBarTitle(getActivity().getString(R.string.action_bar_title_accessibility));
    }
    
    /**
     * Override this method to report omniture for the page view. 
     */
    public abstract void reportOmniturePageView();
}
