/*
 * Names two view states, details information and details map, with no fields or behaviour.
 */
package com.fenlario.hotels.details.fragment;

public enum DetailsViewState {
    DETAILS_INFORMATION,
    DETAILS_MAP
}
