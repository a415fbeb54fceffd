/*
 * Eleven named constants with no fields or methods; reordering them changes each ordinal().
 */
package com.fenlario.common.activity;

public enum HwWebActivityType {
    PASSWORD_ASSISTANCE,
    LEGAL,
    PRIVACY,
    RESTRICTIONS,
    HELP_CENTER,
    FEEDBACK,
    CAR_INSURANCE_LEARN_MORE,
    FLIGHTS,
    TRIP_DETAILS,
    FLIGHTS_RESULTS,
    UGC_TOS
}
