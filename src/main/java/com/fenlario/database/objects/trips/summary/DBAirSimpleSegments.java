/*
 * Maps one flight segment of an air record: the airline, the flight number, and the airport, time
 * and time zone at each end. Each segment points to its DBAirRecordSummary through a foreign key,
 * and that link is what lets the record's foreign collection list it. Times are kept as
 * java.util.Date, which holds an instant with no zone, so each end carries its zone as a separate
 * string for showing local times. The class only stores values; it never converts a time using its
 * zone.
 */
package com.fenlario.database.objects.trips.summary;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable(tableName = "airSimpleSegments")
public class DBAirSimpleSegments {
    /**
     * Queries must use these constants exactly as written, because some column strings differ from
     * the field names. For example, airlineName is stored under airline_name_code.
     */
    public static final String AIRLINE_NAME_CODE_FIELD_NAME = "airline_name_code";
    public static final String AIRLINE_PHONENUMBER_FIELD_NAME = "airline_phone_number";
    public static final String ARRIVAL_AIRPORT_CODE_FIELD_NAME = "arrival_airport_code";
    public static final String ARRIVAL_AIRPORT_LOCATION_FIELD_NAME = "arrival_airport_location";
    public static final String ARRIVAL_TIME_FIELD_NAME = "arrival_time";
    public static final String ARRIVAL_TIME_ZONE_FIELD_NAME = "arrival_time_zone";
    public static final String DEPARTURE_AIRPORT_CODE_FIELD_NAME = "departure_airport_code";
    public static final String DEPARTURE_AIRPORT_LOCATION_FIELD_NAME = "departure_airport_locaton";
    public static final String DEPARTURE_TIME_FIELD_NAME = "departure_time";
    public static final String DEPARTURE_TIME_ZONE_FIELD_NAME = "departure_time_zone";
    public static final String FLIGHT_AIRLINE_CODE_FIELD_NAME = "flight_airline_code";
    public static final String FLIGHT_NUMBER_FIELD_NAME = "flight_number";

    // foreign keys
    @DatabaseField(columnName = DBAirRecordSummary.AIR_RECORD_SUMMARY_ID_FIELD_NAME, foreign = true, foreignAutoRefresh = true)
    protected DBAirRecordSummary airRecordSummary;

    // fields
    @DatabaseField(columnName = AIRLINE_NAME_CODE_FIELD_NAME)
    protected String airlineName;

    /**
     * Stored as free text, so no format is enforced.
     */
    @DatabaseField(columnName = AIRLINE_PHONENUMBER_FIELD_NAME)
    protected String airlinePhoneNumber;

    @DatabaseField(columnName = ARRIVAL_AIRPORT_CODE_FIELD_NAME)
    protected String arrivalAirportCode;

    @DatabaseField(columnName = ARRIVAL_AIRPORT_LOCATION_FIELD_NAME)
    protected String arrivalAirportLocation;

    /**
     * This instant is stored with ORMLite's default Date handling. Its zone lives in
     * arrivalTimeZone and is only ever paired with it by callers.
     */
    @DatabaseField(columnName = ARRIVAL_TIME_FIELD_NAME)
    protected Date arrivalTime;

    @DatabaseField(columnName = ARRIVAL_TIME_ZONE_FIELD_NAME)
    protected String arrivalTimeZone;

    @DatabaseField(columnName = DEPARTURE_AIRPORT_CODE_FIELD_NAME)
    protected String departureAirportCode;

    @DatabaseField(columnName = DEPARTURE_AIRPORT_LOCATION_FIELD_NAME)
    protected String departureAirportLocation;

    /**
     * The departure instant, which pairs with departureTimeZone. Nothing here checks that it falls
     * before arrivalTime.
     */
    @DatabaseField(columnName = DEPARTURE_TIME_FIELD_NAME)
    protected Date departureTime;

    @DatabaseField(columnName = DEPARTURE_TIME_ZONE_FIELD_NAME)
    protected String departureTimeZone;

    @DatabaseField(columnName = FLIGHT_AIRLINE_CODE_FIELD_NAME)
    protected String flightAirlineCode;

    /**
     * Because this is a primitive int, an unset flight number is stored as 0 and cannot be told
     * apart from a real 0. Leading zeros are also lost: a number parsed from "0042" is stored and
     * read back as 42.
     */
    @DatabaseField(columnName = FLIGHT_NUMBER_FIELD_NAME)
    protected int flightNumber;

    /**
     * The database assigns this id. A segment must be created after its air record so that the
     * foreign key holds the record's non-zero id.
     */
    @DatabaseField(generatedId = true)
    protected int id;

    public DBAirRecordSummary getAirRecordSummary() {
        return airRecordSummary;
    }

    public String getAirlineName() {
        return airlineName;
    }

    public String getAirlinePhoneNumber() {
        return airlinePhoneNumber;
    }

    public String getArrivalAirportCode() {
        return arrivalAirportCode;
    }

    public String getArrivalAirportLocation() {
        return arrivalAirportLocation;
    }

    public Date getArrivalTime() {
        return arrivalTime;
    }

    /**
     * Reads arrivalTimeZone, the field that setArriveDateTimeZone writes.
     */
    public String getArriveTimeZone() {
        return arrivalTimeZone;
    }

    public String getDepartureAirportCode() {
        return departureAirportCode;
    }

    public String getDepartureAirportLocation() {
        return departureAirportLocation;
    }

    public Date getDepartureTime() {
        return departureTime;
    }

    public String getDepartureTimeZone() {
        return departureTimeZone;
    }

    public String getFlightAirlineCode() {
        return flightAirlineCode;
    }

    public int getFlightNumber() {
        return flightNumber;
    }

    public int getId() {
        return id;
    }

    public void setAirRecordSummary(DBAirRecordSummary airRecordSummary) {
        this.airRecordSummary = airRecordSummary;
    }

    public void setAirlineName(String airlineName) {
        this.airlineName = airlineName;
    }

    public void setAirlinePhoneNumber(String airlinePhoneNumber) {
        this.airlinePhoneNumber = airlinePhoneNumber;
    }

    public void setArrivalAirportCode(String arrivalAirportCode) {
        this.arrivalAirportCode = arrivalAirportCode;
    }

    public void setArrivalAirportLocation(String arrivalAirportLocation) {
        this.arrivalAirportLocation = arrivalAirportLocation;
    }

    public void setArrivalTime(Date arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    /**
     * Writes arrivalTimeZone even though the name differs; getArriveTimeZone reads it back.
     */
    public void setArriveDateTimeZone(String arrivalTimeZone) {
        this.arrivalTimeZone = arrivalTimeZone;
    }

    /**
     * Writes departureTimeZone, which getDepartureTimeZone reads back.
     */
    public void setDepartDateTimeZone(String departureTimeZone) {
        this.departureTimeZone = departureTimeZone;
    }

    public void setDepartureAirportCode(String departureAirportCode) {
        this.departureAirportCode = departureAirportCode;
    }

    public void setDepartureAirportLocation(String departureAirportLocation) {
        this.departureAirportLocation = departureAirportLocation;
    }

    public void setDepartureTime(Date departureTime) {
        this.departureTime = departureTime;
    }

    public void setFlightAirlineCode(String flightAirlineCode) {
        this.flightAirlineCode = flightAirlineCode;
    }

    /**
     * The int parameter means a flight number must already be numeric before it reaches this
     * setter.
     */
    public void setFlightNumber(int flightNumber) {
        this.flightNumber = flightNumber;
    }
}
