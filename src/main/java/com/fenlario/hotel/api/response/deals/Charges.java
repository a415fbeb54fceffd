/*
 * Holds two prices read from deal JSON by Jackson: a strike-through price and a display price.
 * Unknown keys are ignored.
 */
package com.fenlario.hotel.api.response.deals;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Charges {

    /**
     * If the key is missing, the value stays 0, because a primitive float cannot be null.
     */
    @JsonProperty("strikeThruPrice")
    protected float strikeThruPrice;

    public void setStrikeThruPrice(float strikeThruPrice) {
        this.strikeThruPrice = strikeThruPrice;
    }

    public float getStrikeThruPrice() {
        return this.strikeThruPrice;
    }

    @JsonProperty("displayPrice")
    protected float displayPrice;

    public void setDisplayPrice(float displayPrice) {
        this.displayPrice = displayPrice;
    }

    public float getDisplayPrice() {
        return this.displayPrice;
    }

}
