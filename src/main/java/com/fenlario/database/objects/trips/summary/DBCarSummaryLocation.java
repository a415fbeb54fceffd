/*
 * Maps a car pick-up or drop-off location row as a subclass of DBSummaryLocation. Both kinds share
 * the pickUpDropOffLocation table. The isPickup flag tells them apart, and a foreign key ties each
 * row to its DBCarReservationSummary. Addresses point at these rows through
 * CAR_LOCATION_ID_FIELD_NAME, so a location's address is found by querying the address table.
 */
package com.fenlario.database.objects.trips.summary;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "pickUpDropOffLocation")
public class DBCarSummaryLocation extends DBSummaryLocation {
    /**
     * This names the foreign-key column in the address table, not a column of this table.
     */
    public static final String CAR_LOCATION_ID_FIELD_NAME = "car_location_id";
    public static final String IS_PICKUP_FIELD_NAME = "is_pickup";
    public static final String LOCATION_CATEGORY_CODE_FIELD_NAME = "location_category_code";
    public static final String LOCATION_CODE_FIELD_NAME = "location_code";

    // foreign keys
    @DatabaseField(columnName = DBCarReservationSummary.CAR_RESERVATION_SUMMARY_ID_FIELD_NAME, foreign = true, foreignAutoRefresh = true)
    protected DBCarReservationSummary carReservationSummary;

    /**
     * Defaults to false, so a location saved without setPickup(true) is read back as a drop-off. A
     * reservation's pick-up is found by querying its reservation id together with this column set
     * to true.
     */
    @DatabaseField(columnName = IS_PICKUP_FIELD_NAME)
    protected boolean isPickup;

    @DatabaseField(columnName = LOCATION_CATEGORY_CODE_FIELD_NAME)
    protected String locationCategoryCode;

    @DatabaseField(columnName = LOCATION_CODE_FIELD_NAME)
    protected String locationCode;

    public DBCarReservationSummary getCarReservationSummary() {
        return carReservationSummary;
    }

    public String getLocationCategoryCode() {
        return locationCategoryCode;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public boolean isPickup() {
        return isPickup;
    }

    public void setCarReservationSummary(DBCarReservationSummary carReservationSummary) {
        this.carReservationSummary = carReservationSummary;
    }

    public void setLocationCategoryCode(String locationCategoryCode) {
        this.locationCategoryCode = locationCategoryCode;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public void setPickup(boolean isPickup) {
        this.isPickup = isPickup;
    }
}
