/*
 * Holds the list of CarInfo entries found under the JSON key "carInfo", and the getter and setter
 * share that list reference without copying.
 */
package com.fenlario.api.response.car.search;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class CarInfoMetaData {

    @JsonProperty("carInfo")
    protected List<CarInfo> mCarInfo;

    public CarInfoMetaData() {
    }

    public List<CarInfo> getCarInfoList() {
        return mCarInfo;
    }

    public void setCarInfoList(List<CarInfo> carInfoList) {
        this.mCarInfo = carInfoList;
    }
}
