/*
 * Converts one simple flight segment between its database form and the API response. It covers the
 * airline, both airports, the departure and arrival times and time zones, the flight number and
 * the airline phone. On read every value is copied as stored. On write, null text becomes an empty
 * string and a null time becomes the current time.
 */
package com.fenlario.database.transform.trips.summary;

import com.fenlario.common.api.response.mytrips.summary.AirReservationSummary.AirRecordSummary.AirSimpleSegments;
import com.fenlario.database.objects.trips.summary.DBAirSimpleSegments;
import com.fenlario.database.transform.ITransformer;

import java.util.Date;

public class AirSimpleSegmentsTransformer implements ITransformer<DBAirSimpleSegments, AirSimpleSegments> {

    @Override
    public AirSimpleSegments transformToRs(DBAirSimpleSegments object) {
        // object must be non-null here, because only transformToDb checks for null.
        AirSimpleSegments rs = new AirSimpleSegments();
        rs.setAirlineName(object.getAirlineName());
        rs.setArrivalAirportCode(object.getArrivalAirportCode());
        rs.setArrivalAirportLocation(object.getArrivalAirportLocation());
        rs.setArrivalTime(object.getArrivalTime());
        rs.setDepartureAirportCode(object.getDepartureAirportCode());
        rs.setDepartureAirportLocation(object.getDepartureAirportLocation());
        rs.setDepartureTime(object.getDepartureTime());
        rs.setFlightAirlineCode(object.getFlightAirlineCode());
        rs.setFlightNumber(object.getFlightNumber());
        rs.setAirlinePhoneNumber(object.getAirlinePhoneNumber());
        rs.setDepartureTimeZone(object.getDepartureTimeZone());
        rs.setArriveTimeZone(object.getArriveTimeZone());
        return rs;
    }

    @Override
    public DBAirSimpleSegments transformToDb(AirSimpleSegments object) {
        DBAirSimpleSegments db = new DBAirSimpleSegments();
        if(object != null){
            db.setAirlineName(object.getAirlineName() == null ? "" : object.getAirlineName());
            db.setArrivalAirportCode(object.getArrivalAirportCode() == null ? "" : object.getArrivalAirportCode());
            db.setArrivalAirportLocation(object.getArrivalAirportLocation() == null ? "" : object.getArrivalAirportLocation());
            // A missing arrival time is stored as the moment of conversion. For example, a segment
            // written at 10:00 with no arrival is stored with 10:00, and on read that cannot be
            // told apart from a real time.
            db.setArrivalTime(object.getArrivalTime() == null ? new Date() : object.getArrivalTime());
            db.setDepartureAirportCode(object.getDepartureAirportCode() == null ? "" : object.getDepartureAirportCode());
            db.setDepartureAirportLocation(object.getDepartureAirportLocation() == null ? "" : object.getDepartureAirportLocation());
            // The departure time gets the same current-time default as the arrival time.
            db.setDepartureTime(object.getDepartureTime() == null ? new Date() : object.getDepartureTime());
            db.setFlightAirlineCode(object.getFlightAirlineCode() == null ? "" : object.getFlightAirlineCode());
            // The flight number is copied without a default, unlike the text fields around it.
            db.setFlightNumber(object.getFlightNumber());
            db.setAirlinePhoneNumber(object.getAirlinePhoneNumber() == null ? "" : object.getAirlinePhoneNumber());
            // Time zones are copied unchanged, null included. The database setters here use
            // different names from the getters transformToRs reads.
            db.setDepartDateTimeZone(object.getDepartureTimeZone());
            db.setArriveDateTimeZone(object.getArriveTimeZone());
        }
        return db;
    }
}
