/*
 * Holds the parameters of a car search request: dates, pick-up and drop-off locations with their
 * names, country codes and region types, car filters, coupon, driver age, deposit method,
 * coordinates, and the one-way and prepaid flags. Values are set and read through plain accessors.
 * Only the sort type has a fallback: getSortRequestType returns LOWEST_PRICE while no sort is set.
 * The constructor sets the car vertical on the device info before the superclass receives it. The
 * class does not implement CarSearchModel, although many of its members share names with it.
 */
package com.fenlario.cars.model.search;

import com.fenlario.car.api.request.mktg.coupon.CarCoupon;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.Vertical;
import com.fenlario.common.ess.EssRegionType;
import com.fenlario.model.HwModel;

import java.util.Date;

public class CarSearchRequestModel extends HwModel {

    /**
     * These are candidate values for requestResultType; setRequestResultType stores any string,
     * including null, without checking it against them.
     */
    public static final String PARTNER_REQUEST_RESULT_TYPE = "PARTNER_SEARCH";
    public static final String DEAL_HASH_REQUEST_RESULT_TYPE = "DEAL_HASH";
    public static final String DEFAULT_SORT_TYPE = "LOWEST_PRICE";
    /**
     * Holds this class's fully qualified name; the field is static but not final, so any code can
     * reassign it.
     */
    public static String KEY = "com.fenlario.cars.model.search.CarSearchRequestModel";
    /**
     * The fields are package-private, so other classes in this package can read or write them
     * directly without the setters; unset references are null, doubles are 0.0 and booleans are
     * false.
     */
    String ageOfDriver;
    CarCoupon carCoupon;
    String carType;
    String carVendor;
    String dailyPrice;
    String dealHash;
    String depositMethod;
    String dropOffCountryCodeForApi;
    /**
     * Dates are stored by reference, so a caller that later changes a Date it passed in also
     * changes this request; no ordering between pick-up and drop-off is enforced here.
     */
    Date dropOffDate;
    String dropOffLocationForApi;
    String dropOffLocationNameForApi;
    EssRegionType dropOffLocationTypeForApi;
    double latitude;
    double longitude;
    boolean oneWay;
    String pickUpCountryCodeForApi;
    Date pickUpDate;
    String pickUpLocationForApi;
    String pickUpLocationNameForApi;
    EssRegionType pickUpLocationTypeForApi;
    String requestResultType;
    String sortRequestType;
    /**
     * Defaults to false, so prepaid stays off unless setPrepaidEnabled(true) is called.
     */
    boolean prepaidEnabled;

    public CarSearchRequestModel(IDeviceInfo deviceInfo) {
        super(deviceInfo.setVertical(Vertical.CAR));
    }

    public String getAgeOfDriver() {
        return ageOfDriver;
    }

    public CarCoupon getCarCoupon() {
        return carCoupon;
    }

    public String getCarType() {
        return carType;
    }

    public String getCarVendor() {
        return carVendor;
    }

    public String getDailyPrice() {
        return dailyPrice;
    }

    public String getDealHash() {
        return dealHash;
    }

    public String getDepositMethod() {
        return depositMethod;
    }

    public String getDropOffCountryCodeForApi() {
        return dropOffCountryCodeForApi;
    }

    public Date getDropOffDate() {
        return dropOffDate;
    }

    public String getDropOffLocationForApi() {
        return dropOffLocationForApi;
    }

    public String getDropOffLocationNameForApi() {
        return dropOffLocationNameForApi;
    }

    public EssRegionType getDropOffLocationTypeForApi() {
        return dropOffLocationTypeForApi;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    public String getPickUpCountryCodeForApi() {
        return pickUpCountryCodeForApi;
    }

    public Date getPickUpDate() {
        return pickUpDate;
    }

    public String getPickUpLocationForApi() {
        return pickUpLocationForApi;
    }

    public String getPickUpLocationNameForApi() {
        return pickUpLocationNameForApi;
    }

    public EssRegionType getPickUpLocationTypeForApi() {
        return pickUpLocationTypeForApi;
    }

    public String getRequestResultType() {
        return requestResultType;
    }

    public String getSortRequestType() {
        // Only null falls back, so with nothing set this returns LOWEST_PRICE, while an empty
        // string set through setSortRequestType is returned unchanged.
        if (sortRequestType == null) {
            return DEFAULT_SORT_TYPE;
        }
        return sortRequestType;
    }

    public boolean isOneWay() {
        return oneWay;
    }

    public boolean isPrepaidEnabled() {
        return prepaidEnabled;
    }

    public void setAgeOfDriver(String ageOfDriver) {
        this.ageOfDriver = ageOfDriver;
    }

    public void setCarCoupon(CarCoupon carCoupon) {
        this.carCoupon = carCoupon;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setCarVendor(String carVendor) {
        this.carVendor = carVendor;
    }

    public void setDailyPrice(String dailyPrice) {
        this.dailyPrice = dailyPrice;
    }

    public void setDealHash(String dealHash) {
        this.dealHash = dealHash;
    }

    public void setDepositMethod(String depositMethod) {
        this.depositMethod = depositMethod;
    }

    public void setDropOffCountryCodeForApi(String dropOffCountryCodeForApi) {

        this.dropOffCountryCodeForApi = dropOffCountryCodeForApi;
    }

    public void setDropOffDate(Date dropOffDate) {
        this.dropOffDate = dropOffDate;
    }

    public void setDropOffLocationForApi(String dropOffLocationForApi) {
        this.dropOffLocationForApi = dropOffLocationForApi;
    }

    public void setDropOffLocationNameForApi(String dropOffLocationNameForApi) {
        this.dropOffLocationNameForApi = dropOffLocationNameForApi;
    }

    public void setDropOffLocationTypeForApi(EssRegionType dropOffLocationType) {
        this.dropOffLocationTypeForApi = dropOffLocationType;
    }

    /**
     * Overrides the superclass setter, and the body only writes this class's latitude field, which
     * getLatitude reads back.
     */
    @Override
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * This is the only setter that writes oneWay: setOneDay(true) makes isOneWay() return true.
     */
    public void setOneDay(boolean oneDay) {
        this.oneWay = oneDay;
    }

    public void setPickUpCountryCodeForApi(String pickUpCountryCodeForApi) {
        this.pickUpCountryCodeForApi = pickUpCountryCodeForApi;
    }

    public void setPickUpDate(Date pickUpDate) {
        this.pickUpDate = pickUpDate;
    }

    public void setPickUpLocationForApi(String pickUpLocationForApi) {
        this.pickUpLocationForApi = pickUpLocationForApi;
    }

    public void setPickUpLocationNameForApi(String pickUpLocationNameForApi) {

        this.pickUpLocationNameForApi = pickUpLocationNameForApi;
    }

    public void setPickUpLocationTypeForApi(EssRegionType pickUpLocationType) {
        this.pickUpLocationTypeForApi = pickUpLocationType;
    }

    public void setPrepaidEnabled(boolean prepaidEnabled) {
        this.prepaidEnabled = prepaidEnabled;
    }

    public void setRequestResultType(String type) {
        this.requestResultType = type;
    }

    public void setSortRequestType(String sortRequestType) {
        this.sortRequestType = sortRequestType;
    }

}
