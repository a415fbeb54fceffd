/*
 * Rate type choices passed to the filter presenter's rateTypeFilterClicked method.
 */
package com.fenlario.hotels.results.api;

public enum HotelRateType {
    ALL, HOT_RATE, RETAIL
}
