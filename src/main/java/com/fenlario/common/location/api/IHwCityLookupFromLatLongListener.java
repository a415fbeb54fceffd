/*
 * Callback interface that receives the city name found by a coordinate lookup.
 */
package com.fenlario.common.location.api;

public interface IHwCityLookupFromLatLongListener {

    void onCityLookupDone(String currentCityName);

}
