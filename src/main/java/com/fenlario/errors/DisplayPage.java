/*
 * Lists the pages a ResultError can be shown on; these constants are parcelled by name.
 */
package com.fenlario.errors;

public enum DisplayPage {
    HOMEPAGE,
    HOTEL_RESULTS,
    CAR_RESULTS,
    CAR_FAREFINDER,
    HOTEL_FAREFINDER,
    HOTEL_RETAIL_RESULTS,
    TRIP_SUMMARY
}
