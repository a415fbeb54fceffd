/*
 * Maps a reservation and four related records onto ORMLite tables: the outer class is the
 * reservation row, and each static nested class has its own table. DBInformation, DBDuration and
 * DBLocation point back to a reservation through a foreign column named by
 * RESERVATION_ID_FIELD_NAME. DBDetailedLocation points to a DBLocation instead, so it reaches a
 * reservation only through that location. The classes only hold column values and references, and
 * the accessors do no checking.
 */
package com.fenlario.database.objects.booking;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "reservation")
public class DBReservation {

    /**
     * The constants are public so queries and other mapped classes can name the same columns;
     * changing a value changes the schema ORMLite expects.
     */
    public static final String PHOTO_URL_FIELD_NAME = "photo_url";
    public static final String PRODUCT_VERTICAL_FIELD_NAME = "product_vertical";
    /**
     * Not a column of this table: the nested classes use it to name their foreign column back to a
     * reservation, so all of them share one column name.
     */
    public static final String RESERVATION_ID_FIELD_NAME = "reservation_id";

    /**
     * The database assigns this when ORMLite creates the row, and it stays 0 on a new object until
     * then; foreign columns in other tables store this value.
     */
    @DatabaseField(generatedId=true)
    protected int id;
    @DatabaseField(columnName = PHOTO_URL_FIELD_NAME)
    protected String photoUrl;
    @DatabaseField(columnName = PRODUCT_VERTICAL_FIELD_NAME)
    protected String productVertical;
    /**
     * Not a column: ORMLite fills it from DBSupplier rows whose foreign field refers to this
     * reservation. It is not eager by default, so iterating it queries the database. On an object
     * built with new, it stays null until ORMLite assigns it.
     */
    @ForeignCollectionField
    protected ForeignCollection<DBSupplier> supplierForeignCollection;

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getProductVertical() {
        return productVertical;
    }

    public ForeignCollection<DBSupplier> getSupplierForeignCollection() {
        return supplierForeignCollection;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setProductVertical(String productVertical) {
        this.productVertical = productVertical;
    }

    public void setSupplierForeignCollection (ForeignCollection<DBSupplier> foreignCollection) {
        this.supplierForeignCollection = foreignCollection;
    }

    /**
     * Has its own table, and each row holds a status and a code for the reservation in its
     * reservation_id column.
     */
    @DatabaseTable(tableName = "information")
    public static class DBInformation {

        public static final String BOOKING_STATUS_FIELD_NAME = "booking_status";
        public static final String CONFIRMATION_CODE_FIELD_NAME = "confirmation_code";

        @DatabaseField(generatedId=true)
        protected int id;
        @DatabaseField(columnName = BOOKING_STATUS_FIELD_NAME)
        protected String bookingStatus;
        @DatabaseField(columnName = CONFIRMATION_CODE_FIELD_NAME)
        protected String confirmationCode;
        /**
         * With foreign = true, only the reservation's id is stored, and a queried object gets a
         * DBReservation with just that id until it is refreshed. Create the reservation first: an
         * unsaved one still has id 0, and 0 is what gets written.
         */
        @DatabaseField(columnName = RESERVATION_ID_FIELD_NAME, foreign = true)
        protected DBReservation mReservation;

        public String getBookingStatus() {
            return bookingStatus;
        }

        public String getConfirmationCode() {
            return confirmationCode;
        }

        public int getId() {
            return id;
        }

        public DBReservation getReservation() {
            return mReservation;
        }

        public void setBookingStatus(String bookingStatus) {
            this.bookingStatus = bookingStatus;
        }

        public void setConfirmationCode(String confirmationCode) {
            this.confirmationCode = confirmationCode;
        }

        public void setReservation(DBReservation reservation) {
            this.mReservation = reservation;
        }
    }

    /**
     * Has its own table, and one reservation can have several duration rows, because each row
     * points to its reservation and nothing here limits the count.
     */
    @DatabaseTable(tableName = "duration")
    public static class DBDuration {

        public static final String CHECK_IN_TIME_FIELD_NAME = "check_in_time";
        public static final String CHECK_OUT_TIME_FIELD_NAME = "check_out_time";
        public static final String END_DATE_FIELD_NAME = "end_date";
        public static final String START_DATE_FIELD_NAME = "start_date";

        @DatabaseField(generatedId=true)
        protected int id;
        @DatabaseField(columnName = CHECK_IN_TIME_FIELD_NAME)
        protected String checkInTime;
        @DatabaseField(columnName = CHECK_OUT_TIME_FIELD_NAME)
        protected String checkOutTime;
        /**
         * Dates and times are plain strings, so ORMLite neither parses nor orders them; their
         * format is whatever the caller stores.
         */
        @DatabaseField(columnName = END_DATE_FIELD_NAME)
        protected String endDate;
        @DatabaseField(columnName = START_DATE_FIELD_NAME)
        protected String startDate;
        @DatabaseField(columnName = RESERVATION_ID_FIELD_NAME, foreign = true)
        protected DBReservation mReservation;

        public String getCheckInTime() {
            return checkInTime;
        }

        public String getCheckOutTime() {
            return checkOutTime;
        }

        public String getEndDate() {
            return endDate;
        }

        public int getId() {
            return id;
        }

        public DBReservation getReservation() {
            return mReservation;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setCheckInTime(String checkInTime) {
            this.checkInTime = checkInTime;
        }

        public void setCheckOutTime(String checkOutTime) {
            this.checkOutTime = checkOutTime;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setReservation(DBReservation reservation) {
            this.mReservation = reservation;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }
    }

    /**
     * Unlike the other nested classes, it links to a DBLocation and not directly to a reservation;
     * DBHotelAddress and DBLatLong point at it through the column named by
     * DETAILED_LOCATION_ID_FIELD_NAME.
     */
    @DatabaseTable(tableName = "detailedLocation")
    public static class DBDetailedLocation {

        /**
         * Not a column of this table; it names the foreign column that other tables use to refer
         * here.
         */
        public final static String DETAILED_LOCATION_ID_FIELD_NAME = "detailed_location_id";
        public final static String LOCATION_ID_FIELD_NAME = "location_id";
        public final static String ORIGIN_COLUMN_FIELD_NAME = "origin";

        @DatabaseField(generatedId=true)
        protected int id;
        /**
         * Primitive boolean, so a flag that was never set is stored as false.
         */
        @DatabaseField(columnName = ORIGIN_COLUMN_FIELD_NAME)
        protected boolean isOrigin;
        @DatabaseField(columnName = LOCATION_ID_FIELD_NAME, foreign = true)
        protected DBLocation location;

        public int getId() {
            return id;
        }

        public DBLocation getLocation() {
            return location;
        }

        public boolean isOrigin() {
            return isOrigin;
        }

        /**
         * ORMLite maps the field directly, so the setIsOrigin and isOrigin names do not affect the
         * column.
         */
        public void setIsOrigin(boolean isOrigin) {
            this.isOrigin = isOrigin;
        }

        public void setLocation(DBLocation location) {
            this.location = location;
        }
    }

    /**
     * Holds three location strings for one reservation; detailed locations refer to a row here
     * through their location_id column.
     */
    @DatabaseTable(tableName = "location")
    public static class DBLocation {

        public static final String ANALYTICS_LOCATION_FIELD_NAME = "analytics_location";
        public static final String DESTINATION_LOCATION_FIELD_NAME = "destination_location";
        public static final String ORIGINAL_LOCATION_FIELD_NAME = "original_location";

        @DatabaseField(generatedId=true)
        protected int id;
        @DatabaseField(columnName = ANALYTICS_LOCATION_FIELD_NAME)
        protected String analyticsLocation;
        @DatabaseField(columnName = DESTINATION_LOCATION_FIELD_NAME)
        protected String destinationLocation;
        @DatabaseField(columnName = ORIGINAL_LOCATION_FIELD_NAME)
        protected String originalLocation;
        /**
         * This field is named reservation, but mReservation in the other nested classes; only the
         * shared column name matters to the schema.
         */
        @DatabaseField(columnName = RESERVATION_ID_FIELD_NAME, foreign = true)
        protected DBReservation reservation;

        public String getAnalyticsLocation() {
            return analyticsLocation;
        }

        public String getDestinationLocation() {
            return destinationLocation;
        }

        public int getId() {
            return id;
        }

        public String getOriginalLocation() {
            return originalLocation;
        }

        public DBReservation getReservation() {
            return reservation;
        }

        public void setAnalyticsLocation(String analyticsLocation) {
            this.analyticsLocation = analyticsLocation;
        }

        public void setDestinationLocation(String destinationLocation) {
            this.destinationLocation = destinationLocation;
        }

        public void setOriginalLocation(String originalLocation) {
            this.originalLocation = originalLocation;
        }

        public void setReservation(DBReservation reservation) {
            this.reservation = reservation;
        }
    }
}
