/*
 * Maps a car location, with an airport code, a description, a distance and a pickup flag, onto the
 * carLocation table; the class has no foreign references of its own.
 */
package com.fenlario.database.objects.common;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "carLocation")
public class DBCarLocation {

    public static final String AIRPORT_CODE_FIELD_NAME = "airport_code";
    /**
     * Not a column of this table: DBLatLong uses it to name its foreign column pointing here.
     */
    public static final String CAR_LOCATION_ID_FIELD_NAME = "car_location_id";
    public static final String DESCRIPTION_FIELD_NAME = "description";
    public static final String DISTANCE_FROM_ADDRESS_FIELD_NAME = "distance_from_address";
    public static final String IS_PICKUP_LOCATION_FIELD_NAME = "is_pickup_location";

    @DatabaseField(generatedId=true)
    protected int id;
    @DatabaseField(columnName = AIRPORT_CODE_FIELD_NAME)
    protected String airportCode;
    @DatabaseField(columnName = DESCRIPTION_FIELD_NAME)
    protected String description;
    /**
     * The float and boolean columns are primitives, so they store 0.0 and false when never set; an
     * unset distance looks the same as a real distance of zero.
     */
    @DatabaseField(columnName = DISTANCE_FROM_ADDRESS_FIELD_NAME)
    protected float distanceFromAddress;
    @DatabaseField(columnName = IS_PICKUP_LOCATION_FIELD_NAME)
    protected boolean isPickupLocation;

    public String getAirportCode() {
        return airportCode;
    }

    public String getDescription() {
        return description;
    }

    public float getDistanceFromAddress() {
        return distanceFromAddress;
    }

    public int getId() {
        return id;
    }

    public boolean isPickupLocation() {
        return isPickupLocation;
    }

    public void setAirportCode(String airportCode) {
        this.airportCode = airportCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDistanceFromAddress(float distanceFromAddress) {
        this.distanceFromAddress = distanceFromAddress;
    }

    public void setIsPickupLocation(boolean isPickupLocation) {
        this.isPickupLocation = isPickupLocation;
    }

}
