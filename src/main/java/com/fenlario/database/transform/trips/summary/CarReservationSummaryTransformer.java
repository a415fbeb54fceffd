/*
 * Converts a car reservation summary between its database form and the API response. It carries
 * the car name, vendor, vendor phone, and the pickup and drop-off times with their time zones. On
 * write, null text becomes an empty string and a null time becomes the current time. On read,
 * values pass through unchanged.
 */
package com.fenlario.database.transform.trips.summary;

import com.fenlario.common.api.response.mytrips.summary.CarReservationSummary;
import com.fenlario.database.objects.trips.summary.DBCarReservationSummary;
import com.fenlario.database.transform.ITransformer;

import java.util.Date;

public class CarReservationSummaryTransformer implements ITransformer<DBCarReservationSummary, CarReservationSummary> {

    @Override
    public CarReservationSummary transformToRs(DBCarReservationSummary object) {
        CarReservationSummary rs = new CarReservationSummary();
        // object must be non-null here, because only transformToDb checks it.
        rs.setCarName(object.getCarName());
        rs.setCarVendor(object.getCarVendor());
        rs.setCarVendorPhoneNumber(object.getCarVendorPhoneNumber());
        rs.setPickupDateTime(object.getPickupDateTime());
        rs.setDropOffDateTime(object.getDropOffDateTime());
        // The database getter is spelled PickUp while the response setter is spelled Pickup.
        rs.setPickupDateTimeZone(object.getPickUpDateTimeZone());
        rs.setDropOffDateTimeZone(object.getDropOffDateTimeZone());
        return rs;
    }

    @Override
    public DBCarReservationSummary transformToDb(CarReservationSummary object) {
        DBCarReservationSummary db = new DBCarReservationSummary();
        if(object != null){
            db.setCarName(object.getCarName() == null ? "" : object.getCarName());
            db.setCarVendor(object.getCarVendor() == null ? "" : object.getCarVendor());
            db.setCarVendorPhoneNumber(object.getCarVendorPhoneNumber() == null ? "" : object.getCarVendorPhoneNumber());
            // A null pickup time is stored as the moment of conversion. A summary written at 09:30
            // with no pickup therefore reads back with 09:30.
            db.setPickupDateTime(object.getPickupDateTime() == null ? new Date() : object.getPickupDateTime());
            db.setDropOffDateTime(object.getDropOffDateTime() == null ? new Date() : object.getDropOffDateTime());
            // Time zones are copied as is, with no default for null.
            db.setPickUpDateTimeZone(object.getPickupDateTimeZone());
            db.setDropOffDateTimeZone(object.getDropOffDateTimeZone());
        }
        return db;
    }
}
