/*
 * Declares what a car search exposes: pick-up and drop-off dates, the locations as chosen (name,
 * id, country code, airport, coordinates, type), the location values for API requests, car
 * filters, coupon, sort order, and the flags for deep-link, one-way and current-location searches.
 * The Original members come in getter and setter pairs. The ForApi getters have no matching
 * setters in this interface, so an implementation must supply those values on its own terms.
 */
package com.fenlario.cars.model.search;

import com.fenlario.car.api.request.mktg.coupon.CarCoupon;
import com.fenlario.cars.comparator.CarSolutionComparator;
import com.fenlario.common.api.LatLong;
import com.fenlario.common.autocomplete.api.IAutoCompleteDataSource;
import com.fenlario.common.ess.EssRegionType;

import java.util.Date;

public interface CarSearchModel {

    /**
     * Both constants hold the same literal, and because string literals are interned they compare
     * equal even with ==.
     */
    String DEFAULT_ORIGINAL_LOCATION = "Current location";
    String CURRENT_LOCATION = "Current location";

    /**
     * Interface fields are static and final, so this is a single Date created when the interface
     * is initialized, not the time of each use; the object is mutable and shared by every reader.
     */
    Date DEFAULT_DATE = new Date();

    void copy(CarSearchModel model);

    String getAgeOfDriver();

    String getDepositMethod();

    void setAPIDropoffLocation(String dropoffLocation);

    CarCoupon getCarCoupon();

    Date getPickUpDate();

    void setAgeOfDriver(String age);

    void setDepositMethod(String depositMethod);

    Date getDropOffDate();

    String getOriginalDropOffLocation();

    String getOriginalPickUpLocation();

    void setDropOffDate(Date dropOffDate);

    void setKnownDropOffTimePart(Date knownDropOffTime);

    void setOriginalDropOffLocation(String dropOffLocation);

    void setPickUpDate(Date pickUpDate);

    void setOriginalPickUpLocation(String pickUpLocation);

    CarSolutionComparator.CarViewSortOptions getSortOptions();

    void setSortOptions(CarSolutionComparator.CarViewSortOptions sortOptions);

    Date getKnownDropOffTimePart();

    void setOriginalPickUpGaiaId(String pickUpGaiaId);

    void setOriginalDropOffGaiaId(String dropOffGaiaId);

    void setAPIPickupLocation(String pickupLocation);

    void setCarDailyPrice(String price);

    void setCarType(String carType);

    void setCarVendor(String vendor);

    void setCarCoupon(CarCoupon carCoupon);

    String getAPIDropoffLocation();

    String getAPIPickupLocation();

    String getCarDailyPrice();

    String getCarType();

    String getCarVendor();

    String getOriginalDropOffGaiaId();

    String getOriginalPickUpGaiaId();

    String getDealHash();

    void setDealHash(String dealHash);

    void setOriginalDropOffCountryCode(String countryCode);

    void setOriginalPickUpCountryCode(String countryCode);

    String getOriginalDropOffCountryCode();

    String getOriginalPickUpCountryCode();

    void setOriginalDropOffAirport(String locationName);

    void setOriginalPickUpAirport(String locationName);

    String getOriginalDropOffAirport();

    String getOriginalPickUpAirport();

    void setOriginalDropOffLatLong(LatLong latLong);

    void setOriginalPickUpLatLong(LatLong latLong);

    LatLong getOriginalDropOffLatLong();

    LatLong getOriginalPickUpLatLong();

    IAutoCompleteDataSource.Type getOriginalDropOffLocationType();

    IAutoCompleteDataSource.Type getOriginalPickUpLocationType();

    void setOriginalDropOffLocationType(IAutoCompleteDataSource.Type type);

    void setOriginalPickUpLocationType(IAutoCompleteDataSource.Type type);

    EssRegionType getDropOffLocationTypeForApi();

    EssRegionType getPickUpLocationTypeForApi();

    String getPickUpLocationForApi();

    String getDropOffLocationForApi();

    String getPickUpLocationNameForApi();

    String getDropOffLocationNameForApi();

    String getPickUpCountryCodeForApi();

    String getDropOffCountryCodeForApi();

    boolean isUserSelectedDropOffLocation();

    /**
     * Takes no argument, so through this interface the user-selected drop-off state can be marked
     * but never cleared.
     */
    void setIsUserSelectedDropOffLocation();

    boolean isDropoffCurrentLocation();

    boolean isPickupCurrentLocation();

    /**
     * This getter, isOneWay and the two current-location checks have no setters in this interface,
     * so their values come from the implementation.
     */
    boolean isAirPortSearch();

    boolean isOneWay();

    void setDeeplinkFlag(boolean deepLinkFlag);

    /**
     * Has no getter in this interface, unlike setDeeplinkFlag, which pairs with isDeepLink.
     */
    void setModifySearch(boolean modifySearch);

    boolean isDeepLink();

    String getSearchType();

    void setSearchType(String searchType);

    long getSearchId();

    void setSearchId(long searchId);

    void setLatitude(double latitude);

    void setLongitude(double longitude);

    double getLatitude();

    double getLongitude();

    void setIsCurrentLocationSearch(boolean isCurrentLocationSearch);

    boolean isCurrentLocationSearch();

}
