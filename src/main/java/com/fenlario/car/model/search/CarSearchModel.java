/*
 * Contract for the state of one car search: location, coordinates, dates, pick-up time, one-way
 * flag, sort option, currency, search id and coupon.
 */
package com.fenlario.car.model.search;

import com.fenlario.api.request.mktg.coupon.CarCoupon;
import com.fenlario.hotels.common.data.comparator.SolutionComparator;

import java.util.Date;

public interface CarSearchModel
{

    void setLatitude(double lat);

    void setSearchTime(long date);

    void setSortOption(SolutionComparator.ViewSortOptions sortOption);

    void setPickUpLocation(String pickupLocation);

    double getLatitude();

    void setCheckInDate(Date date);

    void setOneWay(boolean oneWay);

    /**
     * An interface field is implicitly static, so this Date is created once when the interface
     * initializes and is shared by every implementation, not set per search.
     */
    public static final Date creationDate = new Date();

    void setLongitude(double lng);

    boolean isOneWay();

    void setDropOffLocation(String dropOffLocation);

    void setCheckOutDate(Date date);

    void setPickUpTime(String pickUpTime);

    String getPickUpTime();

    double getLongitude();

    Date getCheckInDate();

    Date getCheckOutDate();

    long getSearchTime();

    String getPickUpLocation();

    String getDropOffLocation();

    String getCurrency();

    SolutionComparator.ViewSortOptions getSortOption();

    String getSearchId();

    CarCoupon getCoupon();
}
