/*
 * Returns fixed location-search and label strings through static getters, each handing back one
 * private literal unchanged, so the values are the same under every locale.
 */
package com.fenlario.common.util;

public class DefaultStringUtils {
    private static final String CURRENT_LOCATION = "Current location";
    private static final String SEARCH_LOCATION_TYPE_LOCAL = "local";
    private static final String SEARCH_LOCATION_TYPE_AIRPORT = "airport";
    private static final String OPAQUE_TEXT = "opaque";
    private static final String LAT_LONG = "LAT_LONG";


    public static String getLocationSearchTypeString() {
        return LAT_LONG;
    }

    public static String getCurrentLocationString() {
        return CURRENT_LOCATION;
    }

    public static String getSearchLocationTypeLocalString() {
        return SEARCH_LOCATION_TYPE_LOCAL;
    }

    public static String getSearchLocationTypeAirportString() {
        return SEARCH_LOCATION_TYPE_AIRPORT;
    }

    public static String getOpaqueTextString() {
        return OPAQUE_TEXT;
    }
}
