/*
 * Carries the large and small suitcase counts of a car, bound from JSON by Jackson with unknown
 * keys ignored; a missing key leaves its count at zero.
 */
package com.fenlario.car.api.response.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Cargo {
    @JsonProperty("largeSuitcaseCount")
    protected int largeSuitcaseCount;

    @JsonProperty("smallSuitcaseCount")
    protected int smallSuitcaseCount;

    public int getLargeSuitcaseCount() {
        return largeSuitcaseCount;
    }

    public int getSmallSuitcaseCount() {
        return smallSuitcaseCount;
    }

    public void setLargeSuitcaseCount(int largeSuitcaseCount) {
        this.largeSuitcaseCount = largeSuitcaseCount;
    }

    public void setSmallSuitcaseCount(int smallSuitcaseCount) {
        this.smallSuitcaseCount = smallSuitcaseCount;
    }
}
