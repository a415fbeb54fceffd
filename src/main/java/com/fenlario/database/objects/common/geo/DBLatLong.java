/*
 * Maps one latitude/longitude pair onto the latLong table. Four nullable foreign columns tie it to
 * an owner: a detailed location, hotel details, a hotel search-criteria location or a car
 * location. Only the owners' ids are stored, so on a queried DBLatLong each owner object carries
 * just its id until it is refreshed. Nothing here requires exactly one owner to be set.
 */
package com.fenlario.database.objects.common.geo;

import com.fenlario.database.objects.booking.DBReservation;
import com.fenlario.database.objects.common.DBCarLocation;
import com.fenlario.database.objects.details.hotel.DBHotelDetails;
import com.fenlario.database.objects.search.hotel.DBHotelSearchCriteriaLocation;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "latLong")
public class DBLatLong {

    public static final String LATITUDE_FIELD_NAME = "latitude";
    public static final String LONGITUDE_FIELD_NAME = "longitude";

    @DatabaseField(generatedId=true)
    protected int id;
    /**
     * Doubles default to 0.0, so a row saved without coordinates reads back as 0.0, 0.0, the same
     * as a real point at that position.
     */
    @DatabaseField(columnName = LATITUDE_FIELD_NAME)
    protected double mLatitude;
    @DatabaseField(columnName = LONGITUDE_FIELD_NAME)
    protected double mLongitude;
    /**
     * This column and the car-location column take their names from constants on their owner
     * classes, so changing those constants renames the columns here; the two hotel columns use
     * literal names.
     */
    @DatabaseField(columnName = DBReservation.DBDetailedLocation.DETAILED_LOCATION_ID_FIELD_NAME, foreign = true)
    protected DBReservation.DBDetailedLocation detailedLocation;
    @DatabaseField(columnName = "hotel_details_id", foreign = true)
    protected DBHotelDetails hotelDetails;
    @DatabaseField(columnName = "hotel_search_criteria_location_id", foreign = true)
    protected DBHotelSearchCriteriaLocation hotelSearchCriteriaLocation;
    @DatabaseField(columnName = DBCarLocation.CAR_LOCATION_ID_FIELD_NAME, foreign = true)
    protected DBCarLocation carLocation;

    public DBCarLocation getCarLocation() {
        return carLocation;
    }

    public DBReservation.DBDetailedLocation getDetailedLocation() {
        return detailedLocation;
    }

    public DBHotelDetails getHotelDetails() {
        return hotelDetails;
    }

    public DBHotelSearchCriteriaLocation getHotelSearchCriteriaLocation() {
        return hotelSearchCriteriaLocation;
    }

    public int getId() {
        return id;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setCarLocation(DBCarLocation carLocation) {
        this.carLocation = carLocation;
    }

    public void setDetailedLocation(DBReservation.DBDetailedLocation detailedLocation) {
        this.detailedLocation = detailedLocation;
    }

    public void setHotelDetails(DBHotelDetails hotelDetails) {
        this.hotelDetails = hotelDetails;
    }

    public void setHotelSearchCriteriaLocation(DBHotelSearchCriteriaLocation hotelSearchCriteriaLocation) {
        this.hotelSearchCriteriaLocation = hotelSearchCriteriaLocation;
    }

    public void setLatitude(double latitude) {
        this.mLatitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.mLongitude = longitude;
    }
}
