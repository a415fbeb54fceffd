/*
 * Gives each kind of joined list its separator string in value; four of the six share a comma.
 */
package com.fenlario.common.util;

public enum Delimiters {
    DEFAULT(","),
    LAT_LNG(":"),
    AMENITY(","),
    BADGE(","),
    ADDRESS_LINE("|"),
    VIBES(",");

    public final String value;

    Delimiters(String value) {
        this.value = value;
    }
}
