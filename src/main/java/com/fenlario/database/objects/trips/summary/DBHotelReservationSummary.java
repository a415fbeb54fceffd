/*
 * Maps a hotel reservation summary row: the hotel's name and phone number, a foreign key to the
 * order line it belongs to, and the links that point back at it. ORMLite fills the link collection
 * from DBLink rows whose hotel reservation summary column holds this row's id. DBHotelIdentifier
 * and DBHotelSummaryLocation reuse the same id column name.
 */
package com.fenlario.database.objects.trips.summary;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "hotelReservationSummary")
public class DBHotelReservationSummary {
    public static final String HOTEL_NAME_FIELD_NAME = "hotel_name";
    public static final String HOTEL_PHONE_NUMBER_FIELD_NAME = "hotel_phone_number";
    /**
     * Changing this value renames the foreign key column in DBLink, DBHotelIdentifier and
     * DBHotelSummaryLocation at once, because each of them names its column with this constant.
     */
    public static final String HOTEL_RESERVATION_SUMMARY_ID_FIELD_NAME = "hotel_reservation_summary_id";

    @DatabaseField(columnName = HOTEL_NAME_FIELD_NAME)
    protected String hotelName;
    /**
     * The column name comes from the annotation, so the field's spelling never reaches the schema;
     * the accessors use the usual spelling.
     */
    @DatabaseField(columnName = HOTEL_PHONE_NUMBER_FIELD_NAME)
    protected String hotelPHoneNumber;
    @DatabaseField(generatedId = true)
    protected int id;
    /**
     * ORMLite fills this on read by matching DBLink's field of this type, and it is lazy, so
     * iterating it queries the link table.
     */
    @ForeignCollectionField
    protected ForeignCollection<DBLink> linkForeignCollection;
    /**
     * Auto-refreshed, so loading a reservation summary also loads its order line summary, whose
     * own order summary comes back with only its id set.
     */
    @DatabaseField(columnName = DBOrderLineSummary.ORDER_LINE_SUMMARY_ID_FIELD_NAME, foreign = true, foreignAutoRefresh = true)
    protected DBOrderLineSummary orderLineSummary;

    public String getHotelName() {
        return hotelName;
    }

    public String getHotelPhoneNumber() {
        return hotelPHoneNumber;
    }

    public int getId() {
        return id;
    }

    public ForeignCollection<DBLink> getLinkForeignCollection() {
        return linkForeignCollection;
    }

    public DBOrderLineSummary getOrderLineSummary() {
        return orderLineSummary;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public void setHotelPhoneNumber(String hotelPHoneNumber) {
        this.hotelPHoneNumber = hotelPHoneNumber;
    }

    public void setLinkForeignCollection(ForeignCollection<DBLink> linkForeignCollection) {
        this.linkForeignCollection = linkForeignCollection;
    }

    public void setOrderLineSummary(DBOrderLineSummary orderLineSummary) {
        this.orderLineSummary = orderLineSummary;
    }
}
