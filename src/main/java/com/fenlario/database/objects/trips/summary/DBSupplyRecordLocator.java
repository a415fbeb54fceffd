/*
 * Maps a supply record locator row: a booking item id and a booking record locator, both longs,
 * plus foreign keys to an air record summary, a car confirmation and a hotel confirmation. All
 * three foreign fields are auto-refreshed, so reading a locator also loads each of those parents
 * it references.
 */
package com.fenlario.database.objects.trips.summary;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "supplyRecordLocator")
public class DBSupplyRecordLocator {
    public static final String BOOKING_ITEM_ID_FIELD_NAME = "booking_item_id";
    public static final String BOOKING_RECORD_LOCATOR_FIELD_NAME = "booking_record_locator";

    /**
     * A literal column name, the same string DBLink uses for its air record summary column; each
     * table holds its own column under that name.
     */
    @DatabaseField(columnName = "air_record_summary_id_field_name", foreign = true, foreignAutoRefresh = true)
    protected DBAirRecordSummary airRecordSummary;
    /**
     * Both long fields are stored as 0 if never set, so a stored 0 may mean the value was never
     * assigned.
     */
    @DatabaseField(columnName = BOOKING_ITEM_ID_FIELD_NAME)
    protected long bookingItemId;
    @DatabaseField(columnName = BOOKING_RECORD_LOCATOR_FIELD_NAME)
    protected long bookingRecordLocator;
    /**
     * Stored as the confirmation's id. A null reference leaves the column empty, and the field
     * reads back as null.
     */
    @DatabaseField(columnName = "car_confirmation_id", foreign = true, foreignAutoRefresh = true)
    protected DBCarConfirmation carConfirmation;
    @DatabaseField(columnName = "hotel_confirmation_id", foreign = true, foreignAutoRefresh = true)
    protected DBHotelConfirmation hotelConfirmation;
    /**
     * Generated by the database on create and never set by this class.
     */
    @DatabaseField(generatedId = true)
    protected int id;

    public DBAirRecordSummary getAirRecordSummary() {
        return airRecordSummary;
    }

    public long getBookingItemId() {
        return bookingItemId;
    }

    public long getBookingRecordLocator() {
        return bookingRecordLocator;
    }

    public DBCarConfirmation getCarConfirmation() {
        return carConfirmation;
    }

    public DBHotelConfirmation getHotelConfirmation() {
        return hotelConfirmation;
    }

    public int getId() {
        return id;
    }

    public void setAirRecordSummary(DBAirRecordSummary airRecordSummary) {
        this.airRecordSummary = airRecordSummary;
    }

    public void setBookingItemId(long bookingItemId) {
        this.bookingItemId = bookingItemId;
    }

    public void setBookingRecordLocator(long bookingRecordLocator) {
        this.bookingRecordLocator = bookingRecordLocator;
    }

    public void setCarConfirmation(DBCarConfirmation carConfirmation) {
        this.carConfirmation = carConfirmation;
    }

    public void setHotelConfirmation(DBHotelConfirmation hotelConfirmation) {
        this.hotelConfirmation = hotelConfirmation;
    }
}
