/*
 * Maps a confirmation row for a car reservation. It holds a confirmation number and a status
 * string, tied by a foreign key to one DBCarReservationSummary that is loaded along with it.
 * DBCarReservationSummary keeps no collection of these rows, so the confirmations for a
 * reservation come from querying this table's foreign-key column.
 */
package com.fenlario.database.objects.trips.summary;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "carConfirmation")
public class DBCarConfirmation {
    public static final String CAR_CONFIRMATION_ID_FIELD_NAME = "car_confirmation_id";
    /**
     * These strings match the ones in DBHotelConfirmation. They name columns in different tables,
     * so they do not clash.
     */
    public static final String CONFIRMATION_NUMBER_FIELD_NAME = "confirmation_number";
    public static final String RESERVATION_STATUS_FIELD_NAME = "reservation_status";

    // foreign keys
    @DatabaseField(columnName = DBCarReservationSummary.CAR_RESERVATION_SUMMARY_ID_FIELD_NAME, foreign = true, foreignAutoRefresh = true)
    protected DBCarReservationSummary carReservationSummary;

    // fields
    @DatabaseField(columnName = CONFIRMATION_NUMBER_FIELD_NAME)
    protected String confirmationNumber;

    /**
     * Generated when the row is created; it reads 0 before then.
     */
    @DatabaseField(generatedId = true)
    protected int id;

    @DatabaseField(columnName = RESERVATION_STATUS_FIELD_NAME)
    protected String reservationStatus;

    public DBCarReservationSummary getCarReservationSummary() {
        return carReservationSummary;
    }

    public String getConfirmationNumber() {
        return confirmationNumber;
    }

    public int getId() {
        return id;
    }

    public String getReservationStatus() {
        return reservationStatus;
    }

    public void setCarReservationSummary(DBCarReservationSummary carReservationSummary) {
        this.carReservationSummary = carReservationSummary;
    }

    public void setConfirmationNumber(String confirmationNumber) {
        this.confirmationNumber = confirmationNumber;
    }

    public void setReservationStatus(String reservationStatus) {
        this.reservationStatus = reservationStatus;
    }
}
