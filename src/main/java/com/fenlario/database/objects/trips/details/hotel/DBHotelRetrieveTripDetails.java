/*
 * Caches the trip details for a hotel booking as one string, keyed by a caller-supplied itinerary
 * number, with the same layout as the car version. A second save under the same number reuses the
 * same key.
 */
package com.fenlario.database.objects.trips.details.hotel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "hotelRetrieveTripDetails")
public class DBHotelRetrieveTripDetails {
    public static final String ITINERARY_NUMBER_FIELD_NAME = "itinerary_number";
    public static final String TRIP_DETAILS_FIELD_NAME = "trip_details";

    /**
     * Because the itinerary number is the primary key, setId must be called before the row is
     * created.
     */
    @DatabaseField(columnName = ITINERARY_NUMBER_FIELD_NAME, id = true)
    protected String id;

    @DatabaseField(columnName = TRIP_DETAILS_FIELD_NAME)
    protected String tripDetails;

    public String getId() {
        return id;
    }

    public String getTripDetails() {
        return tripDetails;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTripDetails(String tripDetails) {
        this.tripDetails = tripDetails;
    }
}
