package com.fenlario.cars.common.map.api;

/**
 * Implemented by the hosting activity. FullScreenMapFragment casts its activity to this type in
 * onAttach.
 */
public interface ICarsMapFragmentListener {

    /**
     * Listens for end of cars map. It is up to the implementation
     * to decide if the CarsMapFragment should go away or not.
     */
    void stopMapFragment();

    /**
     * Listener for starting the CarsMapFragment.
     */
    void startMapFragment(int overlayType, int overlayQuantity, float[] latLng, String[] title, String[] text);

    /**
     * Called when the CarsMapFragment wants to restore the action bar.
     */
    boolean restoreActionBar();

}
