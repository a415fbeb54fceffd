/*
 * View callbacks for the add-nights screen. They show a total with the number of nights it covers
 * and the hotel details. They also show the original and new check-in and check-out dates with the
 * original room type, and an error dialog built from a ResultError.
 */
package com.fenlario.hotels.ems.view;

import com.fenlario.errors.ResultError;

import java.util.Date;

public interface IExtendMyStayNightsView {

    void showTotal(float total, int numberOfNightsForTotal);

    void showHotelInformation(String hotelName, String hotelAddress, String hotelCity, int numRooms, int numAdults, int numNights, int numChildren,
                       float rating, String checkInText, String checkOutText, String imageUrl);

    void showExtendMyStayOptionsInformation(Date originalCheckIn, Date originalCheckOut,
                                            Date newCheckIn, Date newCheckOut, String originalRoomType);

    void showErrorDialog(ResultError resultError);

}
