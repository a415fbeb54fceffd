/*
 * Maps a hotel solution row to extendMyStayHotelSolution. A row holds a search result code, a bed
 * type, room and night counts, check-in and check-out dates as text, and a reference number. It is
 * tied to one DBExtendMyStayOptions row. The nested class maps extendMyStayRoomOccupancy rows,
 * each with adult and child counts and a link back to one solution. No foreign collection of
 * occupancies is declared here, so they are reached by querying their
 * extend_my_stay_hotel_solution_id column with this row's id.
 */
package com.fenlario.database.objects.ems;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "extendMyStayHotelSolution")
public class DBExtendMyStayHotelSolution {

    /**
     * The database generates this id on create. The details rows and occupancy rows that point at
     * this solution store it as their foreign key.
     */
    @DatabaseField(generatedId = true) protected int id;

    /**
     * The column stores the options row's itinerary_number, because that field is its primary key.
     * The options row must therefore exist before this one references it.
     */
    @DatabaseField(columnName = "extend_my_stay_options_id", foreign = true)
    protected DBExtendMyStayOptions mExtendMyStayOptions;

    @DatabaseField(columnName = "search_result_code") protected String mSearchResultCode;
    @DatabaseField(columnName = "bed_type_description") protected String mBedTypeDescription;
    /**
     * Nothing here checks the value, so the room and night counts accept zero or negative numbers
     * as given.
     */
    @DatabaseField(columnName = "room_count") protected int mRoomCount;
    @DatabaseField(columnName = "room_nights") protected int mRoomNights;
    /**
     * Both dates are kept as plain text and are not parsed or compared here. Whatever format the
     * caller supplies is stored unchanged.
     */
    @DatabaseField(columnName = "check_in_date") protected String mCheckInDate;
    @DatabaseField(columnName = "check_out_date") protected String mCheckOutDate;
    @DatabaseField(columnName = "fenlario_ref_number") protected String mFenlarioRefNumber;
    /**
     * The nested class is static and has its own table, so it is saved and queried through its own
     * DAO, separate from the enclosing solution.
     */
    @DatabaseTable(tableName = "extendMyStayRoomOccupancy")
    public static class DBExtendMyStayRoomOccupancy {

        @DatabaseField(generatedId = true) protected int id;

        /**
         * Several occupancy rows may carry the same solution id. Each one holds only that id until
         * the solution is refreshed from the database.
         */
        @DatabaseField(columnName = "extend_my_stay_hotel_solution_id", foreign = true)
        protected DBExtendMyStayHotelSolution mExtendMyStayHotelSolution;

        /**
         * The adult and child counts are plain ints with no range checks.
         */
        @DatabaseField(columnName = "adult_count") protected int mAdultCount;
        @DatabaseField(columnName = "child_count") protected int mChildCount;

        public static final String ADULT_COUNT_FIELD_NAME = "adult_count";
        public static final String CHILD_COUNT_FIELD_NAME = "child_count";

        public int getAdultCount() {
            return mAdultCount;
        }

        public int getChildCount() {
            return mChildCount;
        }

        public DBExtendMyStayHotelSolution getExtendMyStayHotelSolution() {
            return mExtendMyStayHotelSolution;
        }

        public int getId() {
            return id;
        }

        public void setAdultCount(int adultCount) {
            this.mAdultCount = adultCount;
        }

        public void setChildCount(int childCount) {
            this.mChildCount = childCount;
        }

        public void setExtendMyStayHotelSolution(
                DBExtendMyStayHotelSolution extendMyStayHotelSolution) {
            this.mExtendMyStayHotelSolution = extendMyStayHotelSolution;
        }

        public void setId(int id) {
            this.id = id;
        }
    }//end of DBExtendMyStayRoomOccupancy class

    public static final String ROOM_C0UNT_FIELD_NAME = "room_count";
    public static final String ROOM_NIGHTS_FIELD_NAME = "room_nights";
    public static final String CHECK_IN_DATE_FIELD_NAME = "check_in_date";
    public static final String CHECK_OUT_DATE_FIELD_NAME = "check_out_date";
    public static final String FENLARIO_REF_NUMBER_FIELD_NAME = "fenlario_ref_number";
    /**
     * This names the foreign column in DBExtendMyStayHotelDetails and in the nested occupancy
     * table, not a column of this table. Use it to find the children of one solution.
     */
    public static final String EXTEND_MY_STAY_HOTEL_SOLUTION_ID_FIELD_NAME
            = "extend_my_stay_hotel_solution_id";
    public static final String SEARCH_RESULT_CODE_FIELD_NAME = "search_result_code";
    public static final String BED_TYPE_DESCRIPTION_FIELD_NAME = "bed_type_description";
    public static final String HOTEL_DISPLAY_AMOUNTS_FIELD_NAME = "hotel_display_amounts";

    public String getBedTypeDescription() {
        return mBedTypeDescription;
    }

    public String getCheckInDate() {
        return mCheckInDate;
    }

    public String getCheckOutDate() {
        return mCheckOutDate;
    }

    public DBExtendMyStayOptions getExtendMyStayOptions() {
        return mExtendMyStayOptions;
    }

    public String getFenlarioRefNumber() {
        return mFenlarioRefNumber;
    }

    public int getId() {
        return id;
    }

    public int getRoomCount() {
        return mRoomCount;
    }

    public int getRoomNights() {
        return mRoomNights;
    }

    public String getSearchResultCode() {
        return mSearchResultCode;
    }

    public void setBedTypeDescription(String bedTypeDescription) {
        this.mBedTypeDescription = bedTypeDescription;
    }

    public void setCheckInDate(String checkInDate) {
        this.mCheckInDate = checkInDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.mCheckOutDate = checkOutDate;
    }

    public void setExtendMyStayOptions(DBExtendMyStayOptions extendMyStayOptions) {
        this.mExtendMyStayOptions = extendMyStayOptions;
    }

    public void setFenlarioRefNumber(String fenlarioRefNumber) {
        this.mFenlarioRefNumber = fenlarioRefNumber;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRoomCount(int roomCount) {
        this.mRoomCount = roomCount;
    }

    public void setRoomNights(int roomNights) {
        this.mRoomNights = roomNights;
    }

    public void setSearchResultCode(String searchResultCode) {
        this.mSearchResultCode = searchResultCode;
    }
}
