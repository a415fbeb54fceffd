/*
 * Callback interface that receives a single ILatLong through onGetLocation.
 */
package com.fenlario.common.map.integration.api;

import com.fenlario.api.ILatLong;

public interface IHwLocationFromDestination {
    void onGetLocation(ILatLong location);
}
