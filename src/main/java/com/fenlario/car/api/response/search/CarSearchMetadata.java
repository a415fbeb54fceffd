/*
 * Car-search metadata that Jackson fills from a search response. It adds airport, car,
 * rental-agency, payment-type, radius and vendor-group data to the fields shared through
 * SearchMetadata. Each field is bound from the JSON key in its annotation and read back through a
 * plain getter; the members share no other state.
 */
package com.fenlario.car.api.response.search;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.search.SearchMetadata;

import java.io.Serializable;
import java.util.List;

/**
 * Keys in the response that match no annotated field are skipped instead of making the parse fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CarSearchMetadata extends SearchMetadata implements Serializable {

    @JsonProperty("airportInfoMetaData")
    protected AirportInfoMetaData mAirportInfoMetaData;

    @JsonProperty("carInfoMetaData")
    protected CarInfoMetaData mCarInfoMetaData;

    @JsonProperty("disclaimer")
    protected String mDisclaimer;

    @JsonProperty("availablePaymentTypes")
    protected String[] mPaymentTypes;

    /**
     * Bound from "radiusBucket". The getter returns this same array, so a caller that writes into
     * it also changes the metadata.
     */
    @JsonProperty("radiusBucket")
    protected float[] mRadiusBucket;

    @JsonProperty("rentalAgencyMetaData")
    protected RentalAgencyMetaData mRentalAgencyMetaData;

    /**
     * Bound from "vendorGrouping" and left null when that key is absent, so callers of
     * getVendorGroups must check for null before iterating.
     */
    @JsonProperty("vendorGrouping")
    protected List<VendorGroup> mVendorGroups;

    public AirportInfoMetaData getAirportInfoMetaData() {
        return mAirportInfoMetaData;
    }

    public CarInfoMetaData getCarInfoMetaData() {
        return mCarInfoMetaData;
    }

    public String getDisclaimer() {
        return mDisclaimer;
    }

    public String[] getPaymentTypes() {
        return mPaymentTypes;
    }

    public float[] getRadiusBucket() {
        return mRadiusBucket;
    }

    public RentalAgencyMetaData getRentalAgencyMetaData() {
        return mRentalAgencyMetaData;
    }

    public List<VendorGroup> getVendorGroups() {
        return mVendorGroups;
    }

    public void setAirportInfoMetaData(AirportInfoMetaData airportInfoMetaData) {
        mAirportInfoMetaData = airportInfoMetaData;
    }

    public void setCarInfoMetaData(CarInfoMetaData carInfoMetaData) {
        mCarInfoMetaData = carInfoMetaData;
    }

    public void setDisclaimer(String disclaimer) {
        mDisclaimer = disclaimer;
    }

    public void setRadiusBucket(float[] radiusBucket) {
        mRadiusBucket = radiusBucket;
    }

    public void setRentalAgencyMetaData(RentalAgencyMetaData rentalAgencyMetaData) {
        mRentalAgencyMetaData = rentalAgencyMetaData;
    }

    public void setVendorGroups(List<VendorGroup> vendorGroups) {
        mVendorGroups = vendorGroups;
    }

    /**
     * Sets the array bound to "availablePaymentTypes", which getPaymentTypes returns.
     */
    public void setmPaymentTypes(String[] mPaymentTypes) {
        this.mPaymentTypes = mPaymentTypes;
    }
}
