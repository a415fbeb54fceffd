/*
 * Car search criteria serialized under a SearchCriteria root element. The start and end dates and
 * the rate code go to the SearchCriteria superclass. This class adds an optional Location,
 * required DepositMethod and AgeOfDriver strings, and an optional Coupon. Deposit method and
 * driver age are plain strings with no checks here.
 */
package com.fenlario.api.request.car.search;

import com.fenlario.api.request.geo.CarLocation;
import com.fenlario.api.request.mktg.coupon.CarCoupon;
import com.fenlario.api.request.search.SearchCriteria;
import com.fenlario.api.request.search.StartAndEndDate;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/************************************************
 * Car-specific search criteria class for the car search API.
 *
 ************************************************/

@Root(name = "SearchCriteria")
public class CarSearchCriteria extends SearchCriteria
{
    @Element(name = "Location", required = false)
    private CarLocation location;

    @Element(name = "DepositMethod")
    private String depositMethod;

    @Element(name = "AgeOfDriver")
    private String ageOfDriver;

    @Element(name = "Coupon", required = false)
    private CarCoupon carCoupon;

    /**
     * Location and coupon may be null because their elements are optional; deposit method and
     * driver age back required elements and need values before serializing.
     */
    public CarSearchCriteria(CarLocation location, StartAndEndDate startAndEndDate,
                             String rateCode, String depositMethod, String ageOfDriver, CarCoupon carCoupon)

    {
        super(startAndEndDate, rateCode);
        this.location = location;
        this.depositMethod = depositMethod;
        this.ageOfDriver = ageOfDriver;
        this.carCoupon = carCoupon;
    }

    public CarSearchCriteria()
    {
    }

    /**
     * Overrides the superclass accessor and returns the car-specific CarLocation.
     */
    @Override
    public CarLocation getLocation()
    {
        return location;
    }

    public void setLocation(CarLocation location)
    {
        this.location = location;
    }

    public void setDepositMethod(String depositMethod)
    {
        this.depositMethod = depositMethod;
    }

    public String getDepositMethod()
    {
        return depositMethod;
    }

    public void setAgeOfDriver(String ageOfDriver)
    {
        this.ageOfDriver = ageOfDriver;
    }

    public String getAgeOfDriver()
    {
        return ageOfDriver;
    }

    /**
     * Replaces any earlier coupon; a null value leaves the Coupon element out of the XML.
     */
    public void setCarCoupon(CarCoupon couponList)
    {
        carCoupon = couponList;
    }

    public CarCoupon getCarCoupon()
    {
        return carCoupon;
    }
}
