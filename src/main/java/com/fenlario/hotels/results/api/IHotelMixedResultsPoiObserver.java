package com.fenlario.hotels.results.api;

/**
 * This callback is meant to listen for changes in the POI (Point of Interest) in order to make
 * adjustments to the UI based on changes in the POI.
 */
public interface IHotelMixedResultsPoiObserver {
    /**
     * This method is called as a callback for watching a POI.  It is called when the POI has
     * been cleared.
     */
    void onPoiCleared();
}
