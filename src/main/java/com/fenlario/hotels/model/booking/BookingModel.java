/*
 * Contract for a booking's state, generic in the kind of solution being booked. It covers the
 * solution, traveler, payment method, result ID, coupon code and its validation response, plus a
 * reset for amenity data.
 */
package com.fenlario.hotels.model.booking;

import com.fenlario.api.response.details.Solution;
import com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS;
import com.fenlario.dataObjects.billing.PaymentMethod;
import com.fenlario.dataObjects.user.Traveler;

public interface BookingModel<T extends Solution> {
    T getSolution();
    void setSolution(T solution);
    Traveler getTraveler();
    void setTraveler(Traveler traveler);    
    String getResultId();
    PaymentMethod getPaymentMethod();
    void setPaymentMethod(PaymentMethod paymentMethod);
    void clearAmenities();
    String getCouponCode();
    void setCouponCode(String couponCode);
    void clearCoupon();
    CouponValidationRS getCoupon();
    void setCoupon(CouponValidationRS couponRS);
}
