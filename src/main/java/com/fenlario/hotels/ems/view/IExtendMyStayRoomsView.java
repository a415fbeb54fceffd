/*
 * View callbacks for the add-rooms screen. They show a total and the hotel details. They also show
 * the desired dates with night, adult and room counts plus the originally selected room id, and an
 * error dialog built from a ResultError.
 */
package com.fenlario.hotels.ems.view;

import com.fenlario.errors.ResultError;

import java.util.Date;

public interface IExtendMyStayRoomsView {

    void showTotal(float total);

    void showHotelInformation(String hotelName, String hotelAddress, String hotelCity, int numRooms, int numAdults,
                                      int numNights, int numChildren, float rating, String checkInText, String checkOutText, String imageURL);

    void showExtendMyStayOptionsInformation(Date desiredCheckInDate, Date desiredCheckOutDate, int numNights,
                                             int numAdults, int numRooms, String original_selected_room_id);

    void showErrorDialog(ResultError resultError);
}
