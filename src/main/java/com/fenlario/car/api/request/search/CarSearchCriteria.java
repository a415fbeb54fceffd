/*
 * Gathers the inputs of a car search into one JSON object, which CarSearchRQ holds under
 * searchCriteria: location, dates, deal details, deposit method, driver age, coupon and trip
 * flags. NON_NULL leaves unset object fields out, but the two boolean flags are always written.
 * Only mIsPrepaidSupported also carries a Simple XML mapping; the other fields map to JSON alone.
 */
package com.fenlario.car.api.request.search;

import org.simpleframework.xml.Element;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fenlario.car.api.request.geo.CarSearchRQLocation;
import com.fenlario.car.api.request.mktg.coupon.CarCoupon;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonRootName("searchCriteria")
public class CarSearchCriteria
{
    @JsonProperty("startAndEndDate")
    protected StartAndEndDate startAndEndDate;

    @JsonProperty("dealHash")
    protected String dealHash;

    @JsonProperty("location")
    protected CarSearchRQLocation location;

    @JsonProperty("depositMethod")
    protected String depositMethod;

    @JsonProperty("ageOfDriver")
    protected String ageOfDriver;

    /**
     * The multi-argument constructor does not set deal id, gaya id or prepaid support; they stay
     * null, null and false until their setters run.
     */
    @JsonProperty("dealId")
    protected String mDealId;

    @JsonProperty("gayaId")
    protected String mGayaId;

    /**
     * Nested under coupon with CarCoupon's own JSON names, for example carVendorId.
     */
    @JsonProperty("coupon")
    protected CarCoupon carCoupon;

    /**
     * Mapped both as an XML element and as the JSON property prepaidSupported; being primitive, it
     * appears in JSON as false even when never set.
     */
    @Element(name = "isPrepaidSupported")
    @JsonProperty("prepaidSupported")
    protected boolean mIsPrepaidSupported;

    /**
     * Also primitive, so oneWay is always sent; the constructor's isOneWay argument lands here.
     */
    @JsonProperty ("oneWay")
    protected boolean mIsOneWay;

    public CarSearchCriteria()
    {
    }

    /**
     * Null arguments are simply left out of the JSON: new CarSearchCriteria(loc, dates, null,
     * null, "25", null, false) writes location, startAndEndDate and ageOfDriver, plus
     * prepaidSupported false and oneWay false.
     */
    public CarSearchCriteria(CarSearchRQLocation location, StartAndEndDate startAndEndDate, String dealHash,
            String depositMethod, String ageOfDriver, CarCoupon carCoupon, boolean isOneWay)
    {
        this.startAndEndDate = startAndEndDate;
        this.dealHash = dealHash;
        this.location = location;
        this.depositMethod = depositMethod;
        this.ageOfDriver = ageOfDriver;
        this.carCoupon = carCoupon;
        this.mIsOneWay = isOneWay;
    }

    public String getAgeOfDriver()
    {
        return ageOfDriver;
    }

    public CarCoupon getCarCoupon()
    {
        return carCoupon;
    }

    public String getDealHash()
    {
        return dealHash;
    }

    public String getDealId()
    {
        return mDealId;
    }

    public String getDepositMethod()
    {
        return depositMethod;
    }

    public String getGayaId()
    {
        return mGayaId;
    }

    public CarSearchRQLocation getLocation()
    {
        return location;
    }

    public StartAndEndDate getStartAndEndDate()
    {
        return startAndEndDate;
    }

    public boolean isOneWay()
    {
        return mIsOneWay;
    }

    public boolean isPrepaidSupported() {
        return mIsPrepaidSupported;
    }

    public void setAgeOfDriver(String ageOfDriver)
    {
        this.ageOfDriver = ageOfDriver;
    }

    public void setCarCoupon(CarCoupon carCoupon)
    {
        this.carCoupon = carCoupon;
    }

    public void setDealHash(String dealHash)
    {
        this.dealHash = dealHash;
    }

    public void setDealId(String mDealId)
    {
        this.mDealId = mDealId;
    }

    public void setDepositMethod(String depositMethod)
    {
        this.depositMethod = depositMethod;
    }

    public void setGayaId(String mGayaId)
    {
        this.mGayaId = mGayaId;
    }

    public void setIsPrepaidSupported(boolean mIsPrepaidSupported) {
        this.mIsPrepaidSupported = mIsPrepaidSupported;
    }

    public void setLocation(CarSearchRQLocation location)
    {
        this.location = location;
    }

    public void setOneWay(boolean isOneWay)
    {
        this.mIsOneWay = isOneWay;
    }

    public void setStartAndEndDate(StartAndEndDate startAndEndDate)
    {
        this.startAndEndDate = startAndEndDate;
    }

}
