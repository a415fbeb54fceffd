package com.fenlario.database.objects.trips.summary;

import com.j256.ormlite.field.DatabaseField;

/**
 * Columns shared by the hotel and car location tables of the trip summaries: the row id and the
 * point.
 */
public class DBSummaryLocation {

    @DatabaseField(generatedId = true)
    protected int id;

    @DatabaseField(columnName = "latitude")
    protected float latitude;

    @DatabaseField(columnName = "longitude")
    protected float longitude;

    public int getId() {
        return id;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }
}
