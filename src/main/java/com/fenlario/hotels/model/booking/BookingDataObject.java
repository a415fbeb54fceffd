/*
 * Holds the state of one hotel booking in memory: the chosen hotel solution, traveler, payment
 * method, amenity lists and coupon. Both amenity list getters return an empty list instead of null
 * when nothing is stored. clearAmenities and clearCoupon each reset their group of fields to null
 * together. The generic solution getter returns the same object as getHotelSolution.
 */
package com.fenlario.hotels.model.booking;

import com.fenlario.api.response.details.Solution;
import com.fenlario.api.response.hotel.details.Amenity;
import com.fenlario.api.response.hotel.details.HotelDetailSolution;
import com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS;
import com.fenlario.dataObjects.billing.PaymentMethod;
import com.fenlario.dataObjects.user.Traveler;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class BookingDataObject implements HotelBookingModel {
    private static BookingDataObject instance = null;    
    private HotelDetailSolution hotelSolution;
    private Traveler traveler;
    private PaymentMethod paymentMethod;
    private Map<String, List<Amenity>> amenitiesByCategory;
    private List<Amenity> featuredAmenities;
    private CouponValidationRS coupon;
    private String couponCode;

    @Override
    public Solution getSolution() {
        // Returns the stored HotelDetailSolution typed as the wider Solution.
        return this.getHotelSolution();
    }

    @Override
    public void setSolution(HotelDetailSolution solution) {
        hotelSolution = solution;
    }
    
    @Override 
    public void clearAmenities() {
        amenitiesByCategory = null;
        featuredAmenities = null;
    }
  
    public HotelDetailSolution getHotelSolution() {
        return hotelSolution;
    }

    @Override
    public Traveler getTraveler() {
        return traveler;
    }

    @Override
    public void setTraveler(Traveler traveler) {
        this.traveler = traveler;
    }

    @Override
    public String getResultId() {
        // Requires a solution to be set first, because the result ID is read from it with no null
        // check.
        return getHotelSolution().getResultID();
    }

    @Override
    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    @Override
    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    @Override
    public void setAmenitiesByCategory(Map<String, List<Amenity>> amenitiesByCategory) {
        this.amenitiesByCategory = amenitiesByCategory;        
    }

    @Override
    public List<Amenity> getAmenities(String category) {
        // A null map and a missing category both give an immutable empty list, so callers can loop
        // without checks but cannot add to the result.
        if (amenitiesByCategory != null) {
            if (amenitiesByCategory.get(category) != null) {
                return amenitiesByCategory.get(category);
            }
            
            return Collections.emptyList();
        }
        
        return Collections.emptyList();
    }

    @Override
    public int getAccessibilityAmenityCount() {
        // Counts the entries under "AMENITY_ACCESSIBLITY", which must match the stored key
        // character for character. Returns 0 when there is no map or no such key.
        if ((amenitiesByCategory == null) || (amenitiesByCategory.get("AMENITY_ACCESSIBLITY") == null)) {
            return 0;
        }
        
        return amenitiesByCategory.get("AMENITY_ACCESSIBLITY").size();
    }

    @Override
    public List<Amenity> getFeaturedAmenities() {
        if (featuredAmenities != null) {
            return featuredAmenities;
        } 
        
        return Collections.emptyList();
    }

    @Override
    public void setFeaturedAmenities(List<Amenity> amenities) {
        featuredAmenities = amenities;
    }

    @Override
    public String getCouponCode() {
        return this.couponCode;
    }

    @Override
    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    @Override
    public void clearCoupon() {
        // Clears the code and its validation response together, so no response is left behind
        // without its code.
        this.setCouponCode(null);
        this.setCoupon(null);
    }

    @Override
    public CouponValidationRS getCoupon() {
        return this.coupon;
    }

    @Override
    public void setCoupon(CouponValidationRS couponRS) {
        this.coupon = couponRS;
    }
}
