/*
 * Response object holding the list of Place results from a nearby search; the list reference is
 * stored and returned as given.
 */
package com.fenlario.common.api.response.gaia.dataobjects;

import com.fenlario.api.response.IResponse;

import java.util.List;

public class GaiaPlacesNearbySearchDataObject implements IResponse {
    private List<Place> mPlacesList;

    public List<Place> getPlacesList() {
        return mPlacesList;
    }

    public void setPlacesList(List<Place> placesList) {
        mPlacesList = placesList;
    }

    @Override
    public long getId() {
        // Always reports id 0, since this response carries no identifier of its own.
        return 0;
    }
}
