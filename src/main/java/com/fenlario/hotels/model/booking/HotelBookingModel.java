/*
 * Declares the hotel-specific contract on top of a booking model typed to HotelDetailSolution:
 * amenity lookups per request, a count of accessibility amenities, the selected ADA amenities, and
 * a flag that allows duplicate bookings.
 */
package com.fenlario.hotels.model.booking;

import com.fenlario.common.api.response.details.Amenity;
import com.fenlario.common.booking.dataobjects.BookingModel;
import com.fenlario.hotel.api.response.details.HotelDetailSolution;

import java.util.List;
import java.util.Map;

public interface HotelBookingModel extends BookingModel<HotelDetailSolution>
{
    int getAccessibilityAmenitiesSize(String requestId);

    boolean getAllowDuplicateBookingFlag();

    List<Amenity> getAmenitiesByType(String requestId);

    List<Amenity> getSelectedAdaAmenities();

    void setAmenityMap(Map<String, List<Amenity>> amenities);

    void setSelectedAdaAmenities(List<Amenity> adaAmenities);
}
