package com.fenlario.database.objects.details.hotel;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Hotel detail row. Photos live in their own table and are reached through the foreign collection.
 */
@DatabaseTable(tableName = "hotelDetails")
public class DBHotelDetails {
    // Instance variables
    @ForeignCollectionField
    protected ForeignCollection<DBPhoto> photoForeignCollection;
    /**
     * All amenity codes sit in one String column, which this class stores and returns unparsed.
     */
    @DatabaseField(columnName = AMENITY_CODE_LIST_FIELD_NAME)
    protected String mAmenityCodeList;
    @DatabaseField(columnName = HOTEL_NAME_FIELD_NAME)
    protected String hotelName;
    /**
     * Assigned by the database on create; it is 0 before the row is saved.
     */
    @DatabaseField(generatedId = true)
    protected int id;
    @DatabaseField(columnName = PHONE_NUMBER_FIELD_NAME)
    protected String phoneNumber;
    /**
     * A primitive float, so an unset rating reads back as 0. There is no null to tell "no rating"
     * apart from 0.
     */
    @DatabaseField(columnName = STAR_RATING_FIELD_NAME)
    protected float starRating;

    // Constants
    public static final String AMENITY_CODE_LIST_FIELD_NAME = "amenity_code_list";
    public static final String HOTEL_DETAILS_ID_FIELD_NAME = "hotel_details_id";
    public static final String HOTEL_NAME_FIELD_NAME = "hotel_name";
    public static final String PHONE_NUMBER_FIELD_NAME = "phone_number";
    public static final String STAR_RATING_FIELD_NAME = "star_rating";

    /**
     * Retrieves the amenity code list
     *
     * @return amenity code list
     */
    public String getAmenityCodeList() {
        return mAmenityCodeList;
    }

    /**
     * Retrieves the hotel name
     *
     * @return hotel name
     */
    public String getHotelName() {
        return hotelName;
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
     * Retrieves the phone number
     *
     * @return phone number
     */
    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Retrieves the photo foreign collection
     *
     * @return photo list
     */
    public ForeignCollection<DBPhoto> getPhotoForeignCollection() {
        // Null on an instance built in code until it is set. ORMLite fills it on read, and
        // iterating it queries the photo rows linked to this id.
        return photoForeignCollection;
    }

    /**
     * Retrieves the star rating
     *
     * @return star rating
     */
    public float getStarRating() {
        return starRating;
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
     * Sets the hotel name
     *
     * @param hotelName hotel name
     */
    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    /**
     * Sets the phone number
     *
     * @param phoneNumber phone number
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Sets the photo foreign collection
     *
     * @param photoForeignCollection photo foreign collection
     */
    public void setPhotoForeignCollection(ForeignCollection<DBPhoto> photoForeignCollection) {
        this.photoForeignCollection = photoForeignCollection;
    }

    /**
     * Sets the star rating
     *
     * @param starRating star rating
     */
    public void setStarRating(float starRating) {
        this.starRating = starRating;
    }
}
