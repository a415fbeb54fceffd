/*
 * Maps an air reservation row that belongs to an order line and groups its air record summaries.
 * The order line is stored as a foreign key and loaded with the row. The record summaries come
 * back through a foreign collection that ORMLite builds from the DBAirRecordSummary rows pointing
 * here.
 */
package com.fenlario.database.objects.trips.summary;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "airReservationSummary")
public class DBAirReservationSummary {
    public static final String AIR_BOOKING_TYPE_FIELD_NAME = "air_booking_type";
    /**
     * This is not a column of this table. DBAirRecordSummary uses it to name its foreign-key
     * column back to this row.
     */
    public static final String AIR_RESERVATION_SUMMARY_ID_FIELD_NAME = "air_reservation_summary_id";
    public static final String PASSENGER_NAME_RECORD_FIELD_NAME = "passenger_name_record";

    // fields
    @DatabaseField(columnName = AIR_BOOKING_TYPE_FIELD_NAME)
    protected String airBookingType;

    /**
     * This works only because DBAirRecordSummary declares a foreign field of this type. Iterating
     * the collection queries that table for this row's id.
     */
    @ForeignCollectionField()
    protected ForeignCollection<DBAirRecordSummary> airRecordSummaryForeignCollection;

    @DatabaseField(generatedId = true)
    protected int id;

    /**
     * The column name is a literal that DBCarReservationSummary also uses, so both kinds of
     * reservation refer to an order line in the same way. The order line needs its generated id
     * before this row is created.
     */
    @DatabaseField(columnName = "order_line_summary_id", foreign = true, foreignAutoRefresh = true)
    protected DBOrderLineSummary orderLineSummary;

    @DatabaseField(columnName = PASSENGER_NAME_RECORD_FIELD_NAME)
    protected String passengerNameRecord;

    public String getAirBookingType() {
        return airBookingType;
    }

    public ForeignCollection<DBAirRecordSummary> getAirRecordSummaryForeignCollection() {
        return airRecordSummaryForeignCollection;
    }

    public int getId() {
        return id;
    }

    public DBOrderLineSummary getOrderLineSummary() {
        return orderLineSummary;
    }

    public String getPassengerNameRecord() {
        return passengerNameRecord;
    }

    public void setAirBookingType(String airBookingType) {
        this.airBookingType = airBookingType;
    }

    public void setAirRecordSummaryForeignCollection(ForeignCollection<DBAirRecordSummary> airRecordSummaryForeignCollection) {
        this.airRecordSummaryForeignCollection = airRecordSummaryForeignCollection;
    }

    public void setOrderLineSummary(DBOrderLineSummary orderLineSummary) {
        this.orderLineSummary = orderLineSummary;
    }

    public void setPassengerNameRecord(String passengerNameRecord) {
        this.passengerNameRecord = passengerNameRecord;
    }
}
