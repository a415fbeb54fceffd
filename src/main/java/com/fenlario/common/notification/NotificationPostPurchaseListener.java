package com.fenlario.common.notification;

import com.fenlario.api.response.hotel.details.HotelDetails;

import java.util.Date;

/**
 * Receives the hotel details, check-in date and itinerary number of a purchase.
 */
public interface NotificationPostPurchaseListener {

    public void onPostPurchase(HotelDetails details, Date checkin, String itinNumber);
}
