/*
 * Car-rental booking model that adds insurance and payment-required flags to the generic
 * BookingModel typed on CarSolution.
 */
package com.fenlario.car.model.booking;

import com.fenlario.api.response.car.details.CarSolution;
import com.fenlario.dataObjects.user.Traveler;
import com.fenlario.hotels.model.booking.BookingModel;

public interface CarBookingModel extends BookingModel<CarSolution>
{
    public boolean isInsuranceSelected();

    @Override
    public Traveler getTraveler();

    public boolean isPaymentRequired();
}
