/*
 * Callback for clicks on the accessibility amenities and the hotel amenities entries.
 */
package com.fenlario.hotels.accessibility;

public interface AccessibilityAmenitiesListener {
    void onAccessibilityAmenitiesClicked();
    void onHotelAmenitiesClicked();
}
