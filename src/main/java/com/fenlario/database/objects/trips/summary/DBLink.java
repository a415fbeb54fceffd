/*
 * Maps one link row, an href, a method and a rel string, attached to the parent record that owns
 * it. Each of the six foreign key columns points at a different kind of parent: air, car and hotel
 * reservation summaries, an air record summary, an order summary and an order summary search.
 * ORMLite reads these columns in reverse to fill the link collections of
 * DBHotelReservationSummary, DBOrderSummary and DBOrderSummarySearch. Every foreign field is
 * auto-refreshed, so reading a link also loads each parent it references.
 */
package com.fenlario.database.objects.trips.summary;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "link")
public class DBLink {
    /**
     * The href, method and rel column names are public so queries can filter on the same names the
     * annotations use.
     */
    public static final String HREF_FIELD_NAME = "href";
    public static final String METHOD_FIELD_NAME = "method";
    public static final String REL_FIELD_NAME = "rel";

    /**
     * Nothing in this class limits how many parent fields are set. Each non-null one is stored as
     * its parent's id, and each null one leaves its column empty.
     */
    @DatabaseField(columnName = "air_reservation_summary_id", foreign = true, foreignAutoRefresh = true)
    protected DBAirReservationSummary airReservationSummary;
    /**
     * This column name is a literal rather than a shared constant. DBSupplyRecordLocator writes
     * out the same literal for its own air record summary column.
     */
    @DatabaseField(columnName = "air_record_summary_id_field_name", foreign = true, foreignAutoRefresh = true)
    protected DBAirRecordSummary arRecordSummary;
    @DatabaseField(columnName = "car_reservation_summary_id", foreign = true, foreignAutoRefresh = true)
    protected DBCarReservationSummary carReservationSummary;
    /**
     * This column lets DBHotelReservationSummary's link collection find its rows, because ORMLite
     * matches that collection to the field of the parent's type.
     */
    @DatabaseField(columnName = DBHotelReservationSummary.HOTEL_RESERVATION_SUMMARY_ID_FIELD_NAME, foreign = true, foreignAutoRefresh = true)
    protected DBHotelReservationSummary hotelReservationSummary;
    @DatabaseField(columnName = HREF_FIELD_NAME)
    protected String href;
    /**
     * Generated by the database on create and never set by this class.
     */
    @DatabaseField(generatedId = true)
    protected int id;
    @DatabaseField(columnName = METHOD_FIELD_NAME)
    protected String method;
    /**
     * Backs the link collection of DBOrderSummary. The next field backs the link collection of
     * DBOrderSummarySearch in the same way.
     */
    @DatabaseField(columnName = DBOrderSummary.ORDER_SUMMARY_ID_FIELD_NAME, foreign = true, foreignAutoRefresh = true)
    protected DBOrderSummary orderSummary;
    @DatabaseField(columnName = DBOrderSummarySearch.ORDER_SUMMARY_SEARCH_ID_FIELD_NAME, foreign = true, foreignAutoRefresh = true)
    protected DBOrderSummarySearch orderSummarySearch;
    @DatabaseField(columnName = REL_FIELD_NAME)
    protected String rel;

    public DBAirReservationSummary getAirReservationSummary() {
        return airReservationSummary;
    }

    public DBAirRecordSummary getArRecordSummary() {
        return arRecordSummary;
    }

    public DBCarReservationSummary getCarReservationSummary() {
        return carReservationSummary;
    }

    public DBHotelReservationSummary getHotelReservationSummary() {
        return hotelReservationSummary;
    }

    public String getHref() {
        return href;
    }

    public int getId() {
        return id;
    }

    public String getMethod() {
        return method;
    }

    public DBOrderSummary getOrderSummary() {
        return orderSummary;
    }

    public DBOrderSummarySearch getOrderSummarySearch() {
        return orderSummarySearch;
    }

    public String getRel() {
        return rel;
    }

    public void setAirReservationSummary(DBAirReservationSummary airReservationSummary) {
        this.airReservationSummary = airReservationSummary;
    }

    public void setArRecordSummary(DBAirRecordSummary arRecordSummary) {
        this.arRecordSummary = arRecordSummary;
    }

    public void setCarReservationSummary(DBCarReservationSummary carReservationSummary) {
        this.carReservationSummary = carReservationSummary;
    }

    public void setHotelReservationSummary(DBHotelReservationSummary hotelReservationSummary) {
        this.hotelReservationSummary = hotelReservationSummary;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setOrderSummary(DBOrderSummary orderSummary) {
        this.orderSummary = orderSummary;
    }

    public void setOrderSummarySearch(DBOrderSummarySearch orderSummarySearch) {
        this.orderSummarySearch = orderSummarySearch;
    }

    public void setRel(String rel) {
        this.rel = rel;
    }
}
