/*
 * Wraps the list found under the JSON key "carInfo" in a search response. The list is returned and
 * stored exactly as given, and it stays null when the key is missing.
 */
package com.fenlario.car.api.response.search;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Car info list of a search response
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CarInfoMetaData implements Serializable {
    @JsonProperty("carInfo")
    protected List<CarInfo> mCarInfo;

    public List<CarInfo> getCarInfoList() {
        return mCarInfo;
    }

    public void setCarInfoList(final List<CarInfo> carInfoList) {
        mCarInfo = carInfoList;
    }
}
// [END class CarInfoMetaData]
