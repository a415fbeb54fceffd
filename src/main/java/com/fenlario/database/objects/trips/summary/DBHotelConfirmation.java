/*
 * Maps a hotel confirmation row. It holds a confirmation number, a status, and check-in and
 * check-out dates, each with its own zone string. A foreign key links the row to the
 * DBHotelReservationSummary it confirms, and reading a confirmation also loads that reservation
 * through foreignAutoRefresh. The dates are java.util.Date instants, so the zone strings are what
 * let a stay be shown in local time; the class never converts between the two.
 */
package com.fenlario.database.objects.trips.summary;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable(tableName = "hotelConfirmation")
public class DBHotelConfirmation {
    public static final String CHECK_IN_DATE_FIELD_NAME = "check_in_date";
    /**
     * The column strings end in timezone, while the constant names say TIME_ZONE. Queries should
     * go through the constants rather than retyped strings.
     */
    public static final String CHECK_IN_DATE_TIME_ZONE_FIELD_NAME = "check_in_date_timezone";
    public static final String CHECK_OUT_DATE_FIELD_NAME = "check_out_date";
    public static final String CHECK_OUT_DATE_TIME_ZONE_FIELD_NAME = "check_out_date_timezone";
    public static final String CONFIRMATION_NUMBER_FIELD_NAME = "confirmation_number";
    /**
     * This row's own id column does not use this constant; it keeps ORMLite's default name.
     */
    public static final String HOTEL_CONFIRMATION_ID_FIELD_NAME = "hotel_confirmation_id";
    public static final String RESERVATION_STATUS_FIELD_NAME = "reservation_status";

    // fields
    @DatabaseField(columnName = CHECK_IN_DATE_FIELD_NAME)
    protected Date checkInDate;

    @DatabaseField(columnName = CHECK_IN_DATE_TIME_ZONE_FIELD_NAME)
    protected String checkInDateTimeZone;

    @DatabaseField(columnName = CHECK_OUT_DATE_FIELD_NAME)
    protected Date checkOutDate;

    @DatabaseField(columnName = CHECK_OUT_DATE_TIME_ZONE_FIELD_NAME)
    protected String checkOutDateTimeZone;

    @DatabaseField(columnName = CONFIRMATION_NUMBER_FIELD_NAME)
    protected String confirmationNumber;

    // foreign keys
    @DatabaseField(columnName = "hotel_reservation_summary_id", foreign = true, foreignAutoRefresh = true)
    protected DBHotelReservationSummary hotelReservationSummary;

    /**
     * The database assigns this when the row is created. The reservation it points to must already
     * have its own generated id, or the foreign key is stored as 0.
     */
    @DatabaseField(generatedId = true)
    protected int id;

    @DatabaseField(columnName = RESERVATION_STATUS_FIELD_NAME)
    protected String reservationStatus;

    public Date getCheckInDate() {
        return checkInDate;
    }

    public String getCheckInDateTimeZone() {
        return checkInDateTimeZone;
    }

    public Date getCheckOutDate() {
        return checkOutDate;
    }

    public String getCheckOutDateTimeZone() {
        return checkOutDateTimeZone;
    }

    public String getConfirmationNumber() {
        return confirmationNumber;
    }

    public DBHotelReservationSummary getHotelReservationSummary() {
        return hotelReservationSummary;
    }

    public int getId() {
        return id;
    }

    public String getReservationStatus() {
        return reservationStatus;
    }

    /**
     * Stores the instant as given. Nothing checks that check-in comes before check-out or that a
     * zone has been set alongside it.
     */
    public void setCheckInDate(Date checkInDate) {
        this.checkInDate = checkInDate;
    }

    public void setCheckInDateTimeZone(String checkInDateTimeZone) {
        this.checkInDateTimeZone = checkInDateTimeZone;
    }

    public void setCheckOutDate(Date checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public void setCheckOutDateTimeZone(String checkOutDateTimeZone) {
        this.checkOutDateTimeZone = checkOutDateTimeZone;
    }

    public void setConfirmationNumber(String confirmationNumber) {
        this.confirmationNumber = confirmationNumber;
    }

    /**
     * Only the reservation's id is written to the column when this row is saved. The rest of the
     * reservation is reloaded on the next read.
     */
    public void setHotelReservationSummary(DBHotelReservationSummary hotelReservationSummary) {
        this.hotelReservationSummary = hotelReservationSummary;
    }

    public void setReservationStatus(String reservationStatus) {
        this.reservationStatus = reservationStatus;
    }
}
