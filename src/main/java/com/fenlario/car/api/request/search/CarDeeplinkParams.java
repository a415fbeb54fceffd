/*
 * Carries car type, vendor and daily price from a deeplink as JSON strings, under the root name
 * deeplinkParams when the mapper wraps root values.
 */
package com.fenlario.car.api.request.search;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

@JsonRootName("deeplinkParams")
public class CarDeeplinkParams
{
    /**
     * The class sets no NON_NULL inclusion, so under Jackson's default settings unset fields are
     * written as JSON null rather than dropped.
     */
    @JsonProperty("carType")
    protected String carType;

    @JsonProperty("carVendor")
    protected String carVendor;

    @JsonProperty("dailyPrice")
    protected String dailyPrice;

    public CarDeeplinkParams()
    {
    }

    public String getCarType()
    {
        return carType;
    }

    public String getCarVendor()
    {
        return carVendor;
    }

    public String getDailyPrice()
    {
        return dailyPrice;
    }

    public void setCarType(String carType)
    {
        this.carType = carType;
    }

    public void setCarVendor(String carVendor)
    {
        this.carVendor = carVendor;
    }

    public void setDailyPrice(String dailyPrice)
    {
        this.dailyPrice = dailyPrice;
    }

}
