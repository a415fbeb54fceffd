/*
 * Callback receiving a purchased hotel's details, check-in date and itinerary number.
 */
package com.fenlario.common.notification;

import com.fenlario.common.api.response.details.HotelDetails;

import java.util.Date;

public interface NotificationPostPurchaseListener {

    public void onPostPurchase(HotelDetails details, Date checkin, String itinNumber);
}
