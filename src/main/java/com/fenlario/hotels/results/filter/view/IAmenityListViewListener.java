package com.fenlario.hotels.results.filter.view;

import android.view.View;

import com.fenlario.common.api.response.details.Amenity;

/**
 * Receives taps on amenity items and on the amenity list header.
 */
public interface IAmenityListViewListener {

    /**
     * Fired when an amenity is tapped.
     */
    void amenityClicked(Amenity amenity, int pos, boolean isCheckedState);

    /**
     * Fired when the amenity header has been clicked.
     */
    void amenityHeaderClicked(View view);
}
