/*
 * Holds one hotel search result as a row of the hotelSolution table, mapped by ORMLite on top of
 * the fields inherited from DBSolution. The public constants name the columns, and each annotated
 * field stores one plain value (text, number or flag). The class only reads and writes those
 * fields and never checks or converts them. Two relations tie it to other rows: a foreign
 * reference to the DBHotelSearchResults row it belongs to, stored as that parent's id, and a
 * collection of DBAssociatedSolution rows that point back to this one. List-like values such as
 * amenity codes, badges and image URLs are kept as single strings, so any splitting is done by the
 * code that reads them.
 */
package com.fenlario.database.objects.search.hotel;

import com.fenlario.database.objects.search.DBSolution;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite builds the table from this class and its superclass chain, so annotated fields declared
 * in DBSolution land in the same hotelSolution row as the ones below.
 */
@SuppressWarnings("unused")
@DatabaseTable(tableName = "hotelSolution")
public class DBHotelSolution extends DBSolution {
    public static final String PARTNER_HOTEL_ID_FIELD_NAME = "partner_hotel_id";
    public static final String STAR_RATING_FIELD_NAME = "star_rating";
    public static final String AMENITY_CODE_LIST_FIELD_NAME = "amenity_code_list";
    public static final String HOTEL_BADGES_FIELD_NAME = "hotel_badges";
    public static final String SANITATION_AMENITY_CODE_LIST_FIELD_NAME = "sanitation_amenity_code_list";
    public static final String IMAGE_URL_LIST_FIELD_NAME = "image_url_list";
    public static final String HOTEL_REVIEW_VIBES = "hotel_review_vibes";
    public static final String NUMBER_OF_BOOKINGS_IN_24HRS_FIELD_NAME = "number_of_bookings_in_24hrs";
    public static final String NEIGHBORHOOD_ID_FIELD_NAME = "neighborhood_id";
    public static final String EXPEDIA_AVERAGE_OVERALL_SATISFACTION__FIELD_NAME = "expedia_average_overall_satisfaction";
    public static final String EXPEDIA_REVIEW_COUNT_FIELD_NAME = "expedia_review_count";
    /**
     * Opacity is stored as text and its level as a separate int column; the class keeps no link
     * between the two values.
     */
    public static final String OPACITY_FIELD_NAME = "opacity";
    public static final String LEVEL_OF_OPACITY_FIELD_NAME = "level_of_opacity";
    public static final String DISTANCE_FROM_SEARCH_LOCATION_FIELD_NAME = "distance_from_search_location";
    public static final String DISTANCE_FROM_USER_FIELD_NAME = "distance_from_user";
    public static final String HOTEL_NAME_FIELD_NAME = "hotel_name";
    public static final String EXACT_DISTANCE_TO_HOTEL_FIELD_NAME = "exact_distance_to_hotel";
    public static final String DEAL_OF_DAY_FIELD_NAME = "deal_of_day";
    public static final String HOTEL_SOLUTION_ID_FIELD_NAME = "hotel_solution_id";
    public static final String TOTAL_REVIEWS_FIELD_NAME = "hotel_total_reviews";
    /**
     * Latitude and longitude share one text column; this class stores the string as given and does
     * no parsing.
     */
    public static final String HOTEL_LAT_LONG_FIELD_NAME = "hotel_lat_long";
    public static final String DEAL_APPEAL_FIELD_NAME = "deal_appeal";
    /**
     * The constant is named HAS_BEDTYPES but the column is hotel_bed_types; it backs the boolean
     * read by hasBedTypes and written by setBedTypes.
     */
    public static final String HAS_BEDTYPES_FIELD_NAME = "hotel_bed_types";
    public static final String NIGHTFALL_DEAL_FIELD_NAME = "nightfall_deal";
    public static final String RESORT_FEE_FIELD_NAME = "resort_fee";

    /**
     * The name of the hotel.
     */
    @DatabaseField(columnName = HOTEL_NAME_FIELD_NAME)
    protected String mHotelName;

    /**
     * List of badges.
     */
    @DatabaseField(columnName = HOTEL_BADGES_FIELD_NAME)
    protected String mHotelBadgeList;

    /**
     * List of amenity codes.
     */
    @DatabaseField(columnName = AMENITY_CODE_LIST_FIELD_NAME)
    protected String mAmenityCodeList;

    /**
     * List of sanitation amenity codes.
     */
    @DatabaseField(columnName = SANITATION_AMENITY_CODE_LIST_FIELD_NAME)
    protected String mSanitationAmenityCodeList;

    /**
     * The image URL list.
     */
    @DatabaseField(columnName = IMAGE_URL_LIST_FIELD_NAME)
    protected String mImageURL;

    /**
     * The hotel review vibes.
     */
    @DatabaseField(columnName = HOTEL_REVIEW_VIBES)
    protected String mHotelReviewVibes;

    /**
     * Number of bookings in the last 24hrs.
     */
    @DatabaseField(columnName = NUMBER_OF_BOOKINGS_IN_24HRS_FIELD_NAME)
    protected int mNumberOfBookingsIn24Hrs;

    /**
     * The ID of the neighborhood that the hotel is in.
     */
    @DatabaseField(columnName = NEIGHBORHOOD_ID_FIELD_NAME)
    protected long mNeighborhoodId;

    /**
     * The average user review of the hotel.
     */
    @DatabaseField(columnName = EXPEDIA_AVERAGE_OVERALL_SATISFACTION__FIELD_NAME)
    protected float mExpediaAverageOverallSatisfaction;

    /**
     * The total number of reviews for the hotel.
     */
    @DatabaseField(columnName = EXPEDIA_REVIEW_COUNT_FIELD_NAME)
    protected int mExpediaReviewCount;

    /**
     * The opacity value.
     */
    @DatabaseField(columnName = OPACITY_FIELD_NAME)
    protected String mOpacity;

    /**
     * The level of opacity.
     */
    @DatabaseField(columnName = LEVEL_OF_OPACITY_FIELD_NAME)
    protected int mLevelOfOpacity;

    /**
     * Distance from the search location.
     */
    @DatabaseField(columnName = DISTANCE_FROM_SEARCH_LOCATION_FIELD_NAME)
    protected float mDistanceFromSearchLocation;

    /**
     * Distance from user's current location.
     */
    @DatabaseField(columnName = DISTANCE_FROM_USER_FIELD_NAME)
    protected float mDistanceFromUser;

    /**
     * The exact distance to the hotel.
     */
    @DatabaseField(columnName = EXACT_DISTANCE_TO_HOTEL_FIELD_NAME)
    protected float mExactDistanceToHotel;

    /**
     * The partner hotel ID value
     */
    @DatabaseField(columnName = PARTNER_HOTEL_ID_FIELD_NAME)
    protected int mPartnerHotelId;

    /**
     * The star rating for the hotel.
     */
    @DatabaseField(columnName = STAR_RATING_FIELD_NAME)
    protected float mStarRating;

    /**
     * Indicates whether the solution is a deal of the day.
     */
    @DatabaseField(columnName = DEAL_OF_DAY_FIELD_NAME)
    protected boolean mDealOfDay;

    /**
     * Indicates whether the hotel has nightfall deal
     */
    @DatabaseField(columnName = NIGHTFALL_DEAL_FIELD_NAME)
    protected boolean mNightFallDeal;

    /**
     * Indicates whether the hotel has a resort fee
     */
    @DatabaseField(columnName = RESORT_FEE_FIELD_NAME)
    protected boolean mResortFee;

    /**
     * The deal appeal value.
     */
    @DatabaseField(columnName = DEAL_APPEAL_FIELD_NAME)
    protected int mDealAppeal;

    /**
     * The Geocode string containing the latitude and longitude values.
     */
    @DatabaseField(columnName = HOTEL_LAT_LONG_FIELD_NAME)
    protected String mHotelLatLong;

    /**
     * Indicates whether the hotel has bed types
     */
    @DatabaseField(columnName = HAS_BEDTYPES_FIELD_NAME)
    protected boolean mHasBedTypes;

    /**
     * Children's table reference
     */
    @ForeignCollectionField
    protected ForeignCollection<DBAssociatedSolution> associatedSolutionListForeignCollection;

    /**
     * Parents table reference
     */
    @DatabaseField(columnName = "hotel_search_results_id", foreign = true)
    protected DBHotelSearchResults hotelSearchResults;

//============================================================================================
// Getters
//============================================================================================

    public String getAmenityCodeList() {
        // Returns the stored amenity-code string unchanged; an unset or NULL column comes back as
        // null, and splitting it into codes is left to the caller.
        return mAmenityCodeList;
    }

    public ForeignCollection<DBAssociatedSolution> getAssociatedSolutionListForeignCollection() {
        // ORMLite fills this collection when the row is read through a DAO, and by default it is
        // lazy, so iterating it runs a query for the DBAssociatedSolution rows whose foreign field
        // points to this solution; on an instance made with new and never assigned, it is null.
        return associatedSolutionListForeignCollection;
    }

    public String getBadgeList() {
        return mHotelBadgeList;
    }

    public int getDealAppeal() {
        // Primitive columns such as this int read back as 0 when nothing was set, so a stored zero
        // cannot be told apart from a missing value.
        return mDealAppeal;
    }

    public float getDistanceFromSearchLocation() {
        return mDistanceFromSearchLocation;
    }

    public float getDistanceFromUser() {
        return mDistanceFromUser;
    }

    public float getExactDistanceToHotel() {
        // The three distance floats are independent columns; nothing here derives one from another
        // or fixes their unit.
        return mExactDistanceToHotel;
    }

    public float getExpediaAverageOverallSatisfaction() {
        return mExpediaAverageOverallSatisfaction;
    }

    public int getExpediaReviewCount() {
        return mExpediaReviewCount;
    }

    public String getHotelLatLong() {
        return mHotelLatLong;
    }

    public String getHotelName() {
        return mHotelName;
    }

    public String getHotelReviewVibes() {
        return mHotelReviewVibes;
    }

    public DBHotelSearchResults getHotelSearchResults() {
        // As a plain foreign field, a queried row gets a DBHotelSearchResults with only its id
        // set; its other fields stay empty until it is refreshed through its own DAO.
        return hotelSearchResults;
    }

    public String getImageURL() {
        return mImageURL;
    }

    public int getLevelOfOpacity() {
        return mLevelOfOpacity;
    }

    public long getNeighborhoodId() {
        return mNeighborhoodId;
    }

    public int getNumberOfBookingsIn24Hrs() {
        return mNumberOfBookingsIn24Hrs;
    }

    public String getOpacity() {
        return mOpacity;
    }

    public int getPartnerHotelId() {
        return mPartnerHotelId;
    }

    public String getSanitationAmenityCodeList() {
        return mSanitationAmenityCodeList;
    }

    public float getStarRating() {
        return mStarRating;
    }

    public boolean hasBedTypes() {
        // Written by setBedTypes, whose name drops the has prefix; both work on the
        // hotel_bed_types column.
        return mHasBedTypes;
    }

    public boolean isDealOfDay() {
        return mDealOfDay;
    }

    public boolean isNightFallDeal() {
        return mNightFallDeal;
    }

    public boolean isResortFee() {
        // Only records that a resort fee applies; no fee amount is held in this class.
        return mResortFee;
    }


//============================================================================================
// Setters
//============================================================================================

    public void setAmenityCodeList(String amenityCodeList) {
        // Stores the string as given, with no splitting, trimming or validation; a null is written
        // to the column as NULL on the next create or update.
        mAmenityCodeList = amenityCodeList;
    }

    public void setAssociatedSolutionListForeignCollection(ForeignCollection<DBAssociatedSolution> associatedSolutionListForeignCollection) {
        // Replacing the collection only changes this field in memory; ORMLite does not write
        // collection contents when this row is saved, so child rows are created through their own
        // DAO.
        this.associatedSolutionListForeignCollection = associatedSolutionListForeignCollection;
    }

    public void setBadgeList(String hotelBadgeList) {
        mHotelBadgeList = hotelBadgeList;
    }

    public void setBedTypes(boolean hasBedTypes) {
        mHasBedTypes = hasBedTypes;
    }

    public void setDealAppeal(int dealAppeal) {
        mDealAppeal = dealAppeal;
    }

    public void setDealOfDay(boolean dealOfDay) {
        mDealOfDay = dealOfDay;
    }

    public void setDistanceFromSearchLocation(float distanceFromSearchLocation) {
        mDistanceFromSearchLocation = distanceFromSearchLocation;
    }

    public void setDistanceFromUser(float distanceFromUser) {
        mDistanceFromUser = distanceFromUser;
    }

    public void setExactDistanceToHotel(float exactDistanceToHotel) {
        mExactDistanceToHotel = exactDistanceToHotel;
    }

    public void setExpediaAverageOverallSatisfaction(float expediaAverageOverallSatisfaction) {
        mExpediaAverageOverallSatisfaction = expediaAverageOverallSatisfaction;
    }

    public void setExpediaReviewCount(int expediaReviewCount) {
        mExpediaReviewCount = expediaReviewCount;
    }

    public void setHotelLatLong(String hotelLatLong) {
        mHotelLatLong = hotelLatLong;
    }

    public void setHotelName(String hotelName) {
        mHotelName = hotelName;
    }

    public void setHotelReviewVibes(String hotelReviewVibes) {
        mHotelReviewVibes = hotelReviewVibes;
    }

    public void setHotelSearchResults(DBHotelSearchResults hotelSearchResults) {
        // On create or update ORMLite stores the id this parent holds at that moment, so the
        // parent row should be created first; passing null leaves the hotel_search_results_id
        // column NULL.
        this.hotelSearchResults = hotelSearchResults;
    }

    public void setImageURL(String imageURL) {
        // The value goes to the image_url_list column; the setter does not check whether it holds
        // one URL or several.
        mImageURL = imageURL;
    }

    public void setLevelOfOpacity(int levelOfOpacity) {
        mLevelOfOpacity = levelOfOpacity;
    }

    public void setNeighborhoodId(long neighborhoodId) {
        mNeighborhoodId = neighborhoodId;
    }

    public void setNightFallDeal(boolean nightFallDeal) {
        mNightFallDeal = nightFallDeal;
    }

    public void setNumberOfBookingsIn24Hrs(int numberOfBookingsIn24Hrs) {
        mNumberOfBookingsIn24Hrs = numberOfBookingsIn24Hrs;
    }

    public void setOpacity(String opacity) {
        mOpacity = opacity;
    }

    public void setPartnerHotelId(int partnerHotelId) {
        // Takes an int, while the neighborhood id is a long, so a partner id outside the int range
        // cannot be stored here.
        mPartnerHotelId = partnerHotelId;
    }

    public void setResortFee(boolean resortFee) {
        mResortFee = resortFee;
    }

    public void setSanitationAmenityCodeList(String sanitationAmenityCodeList) {
        mSanitationAmenityCodeList = sanitationAmenityCodeList;
    }

    public void setStarRating(float starRating) {
        // Stored as a float, so fractional ratings such as 3.5 round-trip; no range is enforced,
        // so negative or very large values are saved as given.
        mStarRating = starRating;
    }
}
