/*
 * Carries the location match strings from the "locationMatch" JSON key; the list is null when the
 * key is absent and is returned as held.
 */
package com.fenlario.api.response.search;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LocationMatches {

    @JsonProperty("locationMatch")
    protected List<String> mLocationList;

    public List<String> getLocationList() {
        return mLocationList;
    }

    public void setLocationList(List<String> mLocationList) {
        this.mLocationList = mLocationList;
    }

}
