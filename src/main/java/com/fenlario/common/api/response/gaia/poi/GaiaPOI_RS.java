/*
 * Holds a list of GaiaFeature objects for a point-of-interest response. Jackson hands decoding of
 * this type to GaiaFeatureDeserializer instead of binding fields itself, and addGaiaFeature
 * appends to the same list that getGaiaFeatures returns, so callers see and can change that list.
 */
package com.fenlario.common.api.response.gaia.poi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fenlario.api.response.IResponse;
import com.fenlario.common.api.response.gaia.deserializer.GaiaFeatureDeserializer;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonDeserialize(using = GaiaFeatureDeserializer.class)
public class GaiaPOI_RS implements IResponse {
    List<GaiaFeature> gaiaFeatures = new ArrayList<>();

    public void addGaiaFeature(GaiaFeature feature){
        gaiaFeatures.add(feature);
    }

    public List<GaiaFeature> getGaiaFeatures() {
        return gaiaFeatures;
    }

    @Override
    public long getId() {
        // Always 0, whatever features the response holds.
        return 0;
    }

    public void setGaiaFeatures(List<GaiaFeature> gaiaFeatures) {
        this.gaiaFeatures = gaiaFeatures;
    }
}
