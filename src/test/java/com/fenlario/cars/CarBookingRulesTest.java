package com.fenlario.cars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenlario.cars.dataobjects.CarBookingDataObject;
import com.fenlario.cars.dataobjects.CarDisplayType;
import com.fenlario.cars.total.util.CarDisplayUtilsKt;
import com.fenlario.common.coupon.CouponValidator;

import org.junit.Test;

/** The rules of the car booking's charges summary and of its coupon check. */
public class CarBookingRulesTest {

    @Test
    public void chargesSummaryKindFollowsOpacityThenSplitPrepaidVendorThenPaymentVendorThenPrepaid() {
        // an opaque car is a hot rate whatever its agency and payment
        assertEquals(CarDisplayType.HOTRATE, CarDisplayUtilsKt.getCarDisplayType("AC", true, true));
        // Thrifty prepaid splits the charges: taxes are due at the counter
        assertEquals(CarDisplayType.RETAIL_PREPAID_SPLIT, CarDisplayUtilsKt.getCarDisplayType("ZT", false, true));
        assertEquals(CarDisplayType.RETAIL, CarDisplayUtilsKt.getCarDisplayType("ZT", false, false));
        // Ace asks for a card even when paid at the counter
        assertEquals(CarDisplayType.RETAIL_NEED_PAYMENT, CarDisplayUtilsKt.getCarDisplayType("AC", false, false));
        assertEquals(CarDisplayType.RETAIL_NEED_PAYMENT, CarDisplayUtilsKt.getCarDisplayType("AC", false, true));
        assertEquals(CarDisplayType.RETAIL_PREPAID, CarDisplayUtilsKt.getCarDisplayType("ZE", false, true));
        assertEquals(CarDisplayType.RETAIL, CarDisplayUtilsKt.getCarDisplayType(null, false, false));
    }

    @Test
    public void aCouponIsSentOnlyWithACode() {
        CarBookingDataObject booking = new CarBookingDataObject();
        assertTrue(new CouponValidator().validate(booking).hasError("60001"));
        booking.setCouponCode("");
        assertTrue(new CouponValidator().validate(booking).hasError("60001"));
        booking.setCouponCode("SAVE10");
        assertFalse(new CouponValidator().validate(booking).hasErrors());
    }
}
