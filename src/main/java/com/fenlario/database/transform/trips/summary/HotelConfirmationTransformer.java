/*
 * Converts a hotel confirmation between its database form and the API response. It carries the
 * confirmation number, reservation status, and the check-in and check-out dates with their time
 * zones. On write, null text becomes an empty string and a null date becomes the current time.
 */
package com.fenlario.database.transform.trips.summary;

import com.fenlario.common.api.response.mytrips.summary.HotelReservationSummary.HotelConfirmation;
import com.fenlario.database.objects.trips.summary.DBHotelConfirmation;
import com.fenlario.database.transform.ITransformer;

import java.util.Date;

public class HotelConfirmationTransformer implements ITransformer<DBHotelConfirmation, HotelConfirmation> {

    @Override
    public HotelConfirmation transformToRs(DBHotelConfirmation object) {
        HotelConfirmation rs = new HotelConfirmation();
        // object must be non-null here, because only transformToDb checks for null.
        rs.setConfirmationNumber(object.getConfirmationNumber());
        rs.setReservationStatus(object.getReservationStatus());
        rs.setCheckInDate(object.getCheckInDate());
        rs.setCheckOutDate(object.getCheckOutDate());
        rs.setCheckInDateTimeZone(object.getCheckInDateTimeZone());
        rs.setCheckOutDateTimeZone(object.getCheckOutDateTimeZone());
        return rs;
    }

    @Override
    public DBHotelConfirmation transformToDb(HotelConfirmation object) {
        DBHotelConfirmation db = new DBHotelConfirmation();
        if(object != null){
            // A null confirmation number or status is stored as an empty string.
            db.setConfirmationNumber(object.getConfirmationNumber() == null ? "" : object.getConfirmationNumber());
            db.setReservationStatus(object.getReservationStatus() == null ? "" : object.getReservationStatus());
            // A missing check-in date is stored as the time of conversion. A record written at
            // 14:00 with no check-in date therefore reads back with a 14:00 check-in.
            db.setCheckInDate(object.getCheckInDate() == null ? new Date() : object.getCheckInDate());
            // Check-out gets the same current-time default, so a record missing both dates reads
            // back with nearly equal check-in and check-out.
            db.setCheckOutDate(object.getCheckOutDate() == null ? new Date() : object.getCheckOutDate());
            // Time zones are copied unchanged, null included.
            db.setCheckInDateTimeZone(object.getCheckInDateTimeZone());
            db.setCheckOutDateTimeZone(object.getCheckOutDateTimeZone());
        }
        return db;
    }
}
