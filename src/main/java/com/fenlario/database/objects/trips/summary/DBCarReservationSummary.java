/*
 * Maps a car rental reservation row. It holds car and vendor details, pick-up and drop-off times
 * with their zones, a foreign key to the owning order line, and a foreign collection of DBLink
 * rows. DBCarConfirmation and DBCarSummaryLocation each point at this row through a foreign key
 * stored under CAR_RESERVATION_SUMMARY_ID_FIELD_NAME. Only the links are gathered here as a
 * collection. Confirmations and locations for a reservation therefore come from queries on that
 * column in their own tables.
 */
package com.fenlario.database.objects.trips.summary;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable(tableName = "carReservationSummary")
public class DBCarReservationSummary {
    public static final String CAR_NAME_FIELD_NAME = "car_name";
    /**
     * This is not a column of this table. It names the foreign-key column that DBCarConfirmation
     * and DBCarSummaryLocation use to point here, so changing it changes both of those tables.
     */
    public static final String CAR_RESERVATION_SUMMARY_ID_FIELD_NAME = "car_reservation_summary_id";
    public static final String CAR_VENDOR_FIELD_NAME = "car_vendor";
    public static final String CAR_VENDOR_PHONENUMBER_FIELD_NAME = "car_vendor_phonenumber";
    public static final String DROPOFF_DATE_TIME_ZONE_FIELD_NAME = "dropoff_date_time_zone";
    public static final String DROP_OFF_DATE_TIME_FIELD_NAME = "drop_off_date_time";
    public static final String PICKUP_DATE_TIME_FIELD_NAME = "pickup_date_time";
    public static final String PICKUP_DATE_TIME_ZONE_FIELD_NAME = "pickup_date_time_zone";

    // fields
    @DatabaseField(columnName = CAR_NAME_FIELD_NAME)
    protected String carName;

    @DatabaseField(columnName = CAR_VENDOR_FIELD_NAME)
    protected String carVendor;

    @DatabaseField(columnName = CAR_VENDOR_PHONENUMBER_FIELD_NAME)
    protected String carVendorPhoneNumber;

    /**
     * Date holds an instant with no zone. The matching zone string is kept in dropOffDateTimeZone
     * so that callers can show the drop-off in local time.
     */
    @DatabaseField(columnName = DROP_OFF_DATE_TIME_FIELD_NAME)
    protected Date dropOffDateTime;

    @DatabaseField(columnName = DROPOFF_DATE_TIME_ZONE_FIELD_NAME)
    protected String dropOffDateTimeZone;

    /**
     * Set by the database when the row is created. It must be non-zero before confirmations,
     * locations or links that refer to this reservation are stored.
     */
    @DatabaseField(generatedId = true)
    protected int id;

    /**
     * ORMLite fills this from DBLink rows whose foreign field refers to this reservation.
     * Iterating it runs a query against the link table. On an instance built with new, it stays
     * null until a collection is assigned.
     */
    @ForeignCollectionField
    protected ForeignCollection<DBLink> linkForeignCollection;

    // foreign keys
    @DatabaseField(columnName = "order_line_summary_id", foreign = true, foreignAutoRefresh = true)
    protected DBOrderLineSummary orderLineSummary;

    /**
     * Holds the zone for pickupDateTime.
     */
    @DatabaseField(columnName = PICKUP_DATE_TIME_ZONE_FIELD_NAME)
    protected String pickUpDateTimeZone;

    /**
     * The accessor names differ in capitalisation from the zone accessors: getPickupDateTime here,
     * but getPickUpDateTimeZone for the zone. Check the names when calling them.
     */
    @DatabaseField(columnName = PICKUP_DATE_TIME_FIELD_NAME)
    protected Date pickupDateTime;

    public String getCarName() {
        return carName;
    }

    public String getCarVendor() {
        return carVendor;
    }

    public String getCarVendorPhoneNumber() {
        return carVendorPhoneNumber;
    }

    public Date getDropOffDateTime() {
        return dropOffDateTime;
    }

    public String getDropOffDateTimeZone() {
        return dropOffDateTimeZone;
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

    public String getPickUpDateTimeZone() {
        return pickUpDateTimeZone;
    }

    public Date getPickupDateTime() {
        return pickupDateTime;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public void setCarVendor(String carVendor) {
        this.carVendor = carVendor;
    }

    public void setCarVendorPhoneNumber(String carVendorPhoneNumber) {
        this.carVendorPhoneNumber = carVendorPhoneNumber;
    }

    public void setDropOffDateTime(Date dropOffDateTime) {
        this.dropOffDateTime = dropOffDateTime;
    }

    public void setDropOffDateTimeZone(String dropOffDateTimeZone) {
        this.dropOffDateTimeZone = dropOffDateTimeZone;
    }

    public void setLinkForeignCollection(ForeignCollection<DBLink> linkForeignCollection) {
        this.linkForeignCollection = linkForeignCollection;
    }

    public void setOrderLineSummary(DBOrderLineSummary orderLineSummary) {
        this.orderLineSummary = orderLineSummary;
    }

    public void setPickUpDateTimeZone(String pickUpDateTimeZone) {
        this.pickUpDateTimeZone = pickUpDateTimeZone;
    }

    public void setPickupDateTime(Date pickupDateTime) {
        this.pickupDateTime = pickupDateTime;
    }
}
