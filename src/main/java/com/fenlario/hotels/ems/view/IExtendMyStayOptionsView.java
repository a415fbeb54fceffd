/*
 * View callbacks for the options screen. Three boolean setup calls cover the nights-before, rooms
 * and nights-after actions. Further calls show the hotel details and the terms for adding nights
 * or adding a room.
 */
package com.fenlario.hotels.ems.view;

public interface IExtendMyStayOptionsView {
    void setupNightsBeforeAction(boolean isShow);
    void setupRoomsAction(boolean isShow);
    void setupNightsAfterAction(boolean isShow);
    void showHotelInformation(String hotelName, String hotelAddress, String hotelCity, int numRooms, int numAdults, int numNights, int numChildren,
                              float rating, String checkInText, String checkOutText, String imageUrl);
    void showAddNightsTerms(String checkInDate, String checkOutDate);
    void showAddARoomTerms(String roomType);
}
