/*
 * Converts an air reservation summary, made up of booking type and passenger name record, between
 * its database form and the API response.
 */
package com.fenlario.database.transform.trips.summary;

import com.fenlario.common.api.response.mytrips.summary.AirReservationSummary;
import com.fenlario.database.objects.trips.summary.DBAirReservationSummary;
import com.fenlario.database.transform.ITransformer;

public class AirReservationSummaryTransformer implements ITransformer<DBAirReservationSummary, AirReservationSummary> {

    @Override
    public AirReservationSummary transformToRs(DBAirReservationSummary object) {
        AirReservationSummary rs = new AirReservationSummary();
        // object must be non-null here, because only transformToDb guards against null.
        rs.setAirBookingType(object.getAirBookingType());
        rs.setPassengerNameRecord(object.getPassengerNameRecord());
        return rs;
    }

    @Override
    public DBAirReservationSummary transformToDb(AirReservationSummary object) {
        DBAirReservationSummary db = new DBAirReservationSummary();
        // A null response object yields an empty database object instead of throwing.
        if(object != null){
            // A null booking type or record is stored as an empty string.
            db.setAirBookingType(object.getAirBookingType() == null ? "" : object.getAirBookingType());
            db.setPassengerNameRecord(object.getPassengerNameRecord() == null ? "" : object.getPassengerNameRecord());
        }
        return db;
    }
}
