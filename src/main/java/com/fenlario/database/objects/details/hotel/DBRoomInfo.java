package com.fenlario.database.objects.details.hotel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Flat row for one room offer, with no foreign links. Every column name comes from a constant
 * below, so renaming a constant renames the column.
 */
@DatabaseTable(tableName = "roomInfo")
public class DBRoomInfo {
    // Instance variables
    @DatabaseField(columnName = ROOM_TYPE_FIELD_NAME)
    protected String roomType;
    @DatabaseField(columnName = DESCRIPTION_FIELD_NAME)
    protected String description;
    /**
     * Primitive int, so an unset occupancy reads back as 0.
     */
    @DatabaseField(columnName = OCCUPANCY_FIELD_NAME)
    protected int occupancy;
    /**
     * Money is held as float. Values like 0.1 are not exact, so adding or comparing totals can be
     * off by small fractions.
     */
    @DatabaseField(columnName = TRIP_TOTAL_FIELD_NAME)
    protected float tripTotal;
    @DatabaseField(columnName = AVERAGE_RATE_PER_NIGHT_FIELD_NAME)
    protected float averageRatePerNight;
    /**
     * Same column name as in hotelDetails, but a separate table; the list is kept as one unparsed
     * String.
     */
    @DatabaseField(columnName = AMENITY_CODE_LIST_FIELD_NAME)
    protected String mAmenityCodeList;
    /**
     * resultId is a String carried as data. It is separate from the generated primary key below.
     */
    @DatabaseField(columnName = RESULT_ID_FIELD_NAME)
    protected String resultId;
    @DatabaseField(columnName = CANCELLATION_POLICY_FIELD_NAME)
    protected String cancellationPolicy;
    /**
     * Defaults to false, so a row saved without setting it reads back as not free to cancel.
     */
    @DatabaseField(columnName = FREE_CANCELLATION_FIELD_NAME)
    protected boolean freeCancellation;
    /**
     * Assigned by the database on create; it is 0 before the row is saved.
     */
    @DatabaseField(generatedId = true)
    protected int id;

    // Constants
    public static final String AMENITY_CODE_LIST_FIELD_NAME = "amenity_code_list";
    public static final String AVERAGE_RATE_PER_NIGHT_FIELD_NAME = "average_rate_per_night";
    public static final String CANCELLATION_POLICY_FIELD_NAME = "cancellation_policy";
    public static final String DESCRIPTION_FIELD_NAME = "description";
    public static final String OCCUPANCY_FIELD_NAME = "occupancy";
    public static final String RESULT_ID_FIELD_NAME = "result_id";
    public static final String ROOM_INFO_ID_FIELD_NAME = "room_info_id";
    public static final String ROOM_TYPE_FIELD_NAME = "room_type";
    public static final String TRIP_TOTAL_FIELD_NAME = "trip_total";
    public static final String FREE_CANCELLATION_FIELD_NAME = "free_cancellation";

    /**
     * Retrieves the amenity code list
     *
     * @return amenity code list
     */
    public String getAmenityCodeList() {
        return mAmenityCodeList;
    }

    /**
     * Retrieves the average rate per night
     *
     * @return average rate per night
     */
    public float getAverageRatePerNight() {
        return averageRatePerNight;
    }

    /**
     * Retrieves the cancellation policy
     *
     * @return cancellation policy
     */
    public String getCancellationPolicy() {
        return cancellationPolicy;
    }

    /**
     * Retrieves the description
     *
     * @return description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Retrieves the id
     *
     * @return id
     */
    public int getId() {
        return id;
    }

    /**
     * Retrieves the occupancy
     *
     * @return occupancy
     */
    public int getOccupancy() {
        return occupancy;
    }

    /**
     * Retrieves the result id
     *
     * @return result id
     */
    public String getResultId() {
        return resultId;
    }

    /**
     * Retrieves the room type
     *
     * @return room type
     */
    public String getRoomType() {
        return roomType;
    }

    /**
     * Retrieves the trip total
     *
     * @return trip total
     */
    public float getTripTotal() {
        return tripTotal;
    }

    /**
     * Retrieves whether there is free hotel cancellation
     *
     * @return freeCancellation boolean
     */
    public boolean isFreeCancellation() {
        return freeCancellation;
    }

    /**
     * Sets the amenity code list
     *
     * @param mAmenityCodeList amenity code list
     */
    public void setAmenityCodeList(String mAmenityCodeList) {
        this.mAmenityCodeList = mAmenityCodeList;
    }

    /**
     * Sets the average rate per night
     *
     * @param averageRatePerNight average rate per night
     */
    public void setAverageRatePerNight(float averageRatePerNight) {
        this.averageRatePerNight = averageRatePerNight;
    }

    /**
     * Sets the cancellation policy
     *
     * @param cancellationPolicy Cancellation policy
     */
    public void setCancellationPolicy(String cancellationPolicy) {
        this.cancellationPolicy = cancellationPolicy;
    }

    /**
     * Sets the description
     *
     * @param description Description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Sets whether there is free hotel cancellation
     *
     * @param freeCancellation whether cancellation is free
     */
    public void setFreeCancellation(boolean freeCancellation) {
        this.freeCancellation = freeCancellation;
    }

    /**
     * Sets the occupancy
     *
     * @param occupancy Occupancy
     */
    public void setOccupancy(int occupancy) {
        // No range check: zero or negative occupancy is stored as given.
        this.occupancy = occupancy;
    }

    /**
     * Sets the result id
     *
     * @param resultId Result id
     */
    public void setResultId(String resultId) {
        this.resultId = resultId;
    }

    /**
     * Sets the room type
     *
     * @param roomType Room type
     */
    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    /**
     * Sets the trip total
     *
     * @param tripTotal Trip total
     */
    public void setTripTotal(float tripTotal) {
        this.tripTotal = tripTotal;
    }
}
