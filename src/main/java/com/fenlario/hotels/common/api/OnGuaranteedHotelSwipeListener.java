/*
 * Callback contract with one method for each swipe direction, right and left.
 */
package com.fenlario.hotels.common.api;

public interface OnGuaranteedHotelSwipeListener {

    void onGuaranteedHotelSwipeRight();
    void onGuaranteedHotelSwipeLeft();
}
