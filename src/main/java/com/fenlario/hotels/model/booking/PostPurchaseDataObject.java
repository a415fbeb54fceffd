/*
 * Holds the result of a completed hotel purchase: an amenity map keyed by type, and trip details
 * whose first reservation carries the reservation details and the hotel details. The getters walk
 * from trip details to the first reservation, then to its reservation details, then to the hotel
 * details, and return null as soon as a link is missing. The matching setters do nothing in that
 * case. The fields are protected so the Parcelable wrapper in this package can read and write them
 * directly.
 */
package com.fenlario.hotels.model.booking;

import com.fenlario.common.api.response.details.Amenity;
import com.fenlario.common.api.response.details.HotelDetails;
import com.fenlario.common.api.response.mytrips.details.TripDetails;
import com.fenlario.hotel.api.response.booking.HotelReservation;
import com.fenlario.hotel.api.response.booking.HotelReservationDetails;
import com.fenlario.hotel.api.response.booking.HotelTripDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PostPurchaseDataObject
{
    public static String KEY = "com.fenlario.hotels.model.booking.PostPurchaseDataObject";

    protected Map<String, List<Amenity>> mAmenityMap;
    protected HotelTripDetails mTripDetails;

    /**
     * Never returns null: a null map, a missing key and a null entry all give an immutable empty
     * list.
     */
    public List<Amenity> getAmenitiesByType(String amenityIdentifier)
    {
        if (mAmenityMap != null)
        {
            return mAmenityMap.get(amenityIdentifier) != null ? mAmenityMap.get(amenityIdentifier)
                    : Collections.<Amenity> emptyList();
        }
        return Collections.<Amenity> emptyList();
    }

    public HotelDetails getHotelDetails()
    {
        HotelReservationDetails reservationDetails = getReservationDetails();
        if (reservationDetails != null)
        {
            return reservationDetails.getPGoodDetails();
        }
        return null;
    }

    /**
     * Only the first reservation is used; a null or empty list gives null.
     */
    public HotelReservation getReservation()
    {
        if (mTripDetails != null)
        {
            List<HotelReservation> reservations = mTripDetails.getReservations();
            if (reservations != null && reservations.size() > 0)
            {
                return reservations.get(0);
            }
        }
        return null;
    }

    public HotelReservationDetails getReservationDetails()
    {
        HotelReservation reservation = getReservation();

        if (reservation != null)
        {
            return reservation.getReservationDetails();
        }

        return null;
    }

    /**
     * Writes through to the details object held by the first reservation, so getHotelDetails
     * returns the new value afterwards.
     */
    public void setHotelDetails(HotelDetails hotelDetails)
    {
        HotelReservationDetails reservationDetails = getReservationDetails();
        if (reservationDetails != null)
        {
            reservationDetails.setPGoodDetails(hotelDetails);
        }
    }

    /**
     * Requires mTripDetails to be set first; replaces any existing reservations with a new
     * one-element list, and that element may be null.
     */
    public void setReservation(HotelReservation hotelReservation)
    {
        List<HotelReservation> reservations = new ArrayList<HotelReservation>();
        reservations.add(hotelReservation);

        mTripDetails.setReservations(reservations);
    }

    public void setReservationDetails(HotelReservationDetails details)
    {
        HotelReservation reservation = getReservation();
        if (reservation != null)
        {
            reservation.setReservationDetails(details);
        }

    }

    public Map<String, List<Amenity>> getAmenityMap()
    {
        return mAmenityMap;
    }

    /**
     * Returns the stored HotelTripDetails through the TripDetails return type.
     */
    public TripDetails getTripDetails()
    {
        return mTripDetails;
    }

    public void setAmenityMap(Map<String, List<Amenity>> amenityMap)
    {
        mAmenityMap = amenityMap;
    }

    public void setTripDetails(HotelTripDetails tripDetails)
    {
        mTripDetails = tripDetails;
    }
}
