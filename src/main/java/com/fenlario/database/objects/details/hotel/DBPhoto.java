/*
 * ORMLite row for one hotel photo of the details cache: a full image address, a thumbnail address
 * and the details it belongs to.
 */
package com.fenlario.database.objects.details.hotel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One photo of a hotel's details: its full and thumbnail addresses.
 */
@DatabaseTable(tableName = "hotelPhoto")
public class DBPhoto {

    @DatabaseField(generatedId = true)
    protected int id;

    @DatabaseField(columnName = "photo_url")
    protected String photoUrl;

    @DatabaseField(columnName = "photo_thumbnail_url")
    protected String photoThumbnailUrl;

    /**
     * The column name is taken from DBHotelDetails.HOTEL_DETAILS_ID_FIELD_NAME; only the details'
     * id is stored in it.
     */
    @DatabaseField(columnName = DBHotelDetails.HOTEL_DETAILS_ID_FIELD_NAME, foreign = true)
    protected DBHotelDetails hotelDetails;

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getPhotoThumbnailUrl() {
        return photoThumbnailUrl;
    }

    public void setPhotoThumbnailUrl(String photoThumbnailUrl) {
        this.photoThumbnailUrl = photoThumbnailUrl;
    }

    /**
     * Must be set before the row is created, or the link column is stored as null.
     */
    public void setHotelDetails(DBHotelDetails hotelDetails) {
        this.hotelDetails = hotelDetails;
    }
}
