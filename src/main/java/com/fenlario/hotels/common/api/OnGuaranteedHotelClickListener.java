package com.fenlario.hotels.common.api;

/**
 * Provides an interface for listening/reacting to click events of guaranteed hotel.
 */

public interface OnGuaranteedHotelClickListener {
    /**
     * Called for each click; position identifies the clicked entry in the caller's own indexing.
     */
    void onGuaranteedHotelClicked(int position);
}
