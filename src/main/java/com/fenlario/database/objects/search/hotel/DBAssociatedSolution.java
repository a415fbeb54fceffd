/*
 * Maps one row of the associatedSolution table through ORMLite annotations and links it by foreign
 * key to a DBHotelSolution. Getters and setters read and write the stored columns. Column names
 * come from the public constants, so queries elsewhere can use the same strings the annotations
 * use. The row reaches its neighborhood rows through a lazily loaded foreign collection.
 */
package com.fenlario.database.objects.search.hotel;

import com.fenlario.database.objects.common.geo.DBNeighborhood;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "associatedSolution")
public class DBAssociatedSolution {
	public static final String RESULT_ID_FIELD_NAME = "result_id";
	public static final String NEIGHBORHOOD_ID_FIELD_NAME = "neighborhood_id";
	public static final String STAR_RATING_FIELD_NAME = "start_rating";
	public static final String DISTANCE_MIN_FIELD_NAME = "distance_min";
	public static final String DISTANCE_MAX_FIELD_NAME = "distance_max";
	public static final String DISTANCE_UNIT_FIELD_NAME = "distance_unit";
	public static final String AMENITY_CODE_LIST_FIELD_NAME = "amenity_code_list";
	public static final String SANITATION_AMENITY_CODE_LIST_FIELD_NAME = "sanitation_amenity_code_list";
	public static final String TRIP_TOTAL_FIELD_NAME = "trip_total";

	public static final String ASSOCIATED_SOLUTION_ID_FIELD_NAME = "associated_solution_id";
	
	
	public String getAmenityCodeList() {
		return mAmenityCodeList;
	}
	public void setAmenityCodeList(String amenityCodeList) {
		mAmenityCodeList = amenityCodeList;
	}
	public float getDistanceMax() {
		return mDistanceMax;
	}
	public void setDistanceMax(float distanceMax) {
		mDistanceMax = distanceMax;
	}
	public float getDistanceMin() {
		return mDistanceMin;
	}
	public void setDistanceMin(float distanceMin) {
		mDistanceMin = distanceMin;
	}
	public String getDistanceUnit() {
		return mDistanceUnit;
	}
	public void setDistanceUnit(String distanceUnit) {
		mDistanceUnit = distanceUnit;
	}
	public DBHotelSolution getHotelSolution() {
		return hotelSolution;
	}
	public void setHotelSolution(DBHotelSolution hotelSolution) {
		this.hotelSolution = hotelSolution;
	}
	/**
	 * Returns 0 on an instance built with new until a DAO create assigns the database-generated
	 * key.
	 */
	public int getId() {
		return id;
	}
	/**
	 * Null on an instance made with new. On rows read through a DAO, ORMLite fills it and loads
	 * the DBNeighborhood rows only when the collection is iterated.
	 */
	public ForeignCollection<DBNeighborhood> getNeighborhoodForeignCollection() {
		return neighborhoodForeignCollection;
	}
	public void setNeighborhoodForeignCollection(
			ForeignCollection<DBNeighborhood> neighborhoodForeignCollection) {
		this.neighborhoodForeignCollection = neighborhoodForeignCollection;
	}
	public String getNeighborhoodID() {
		return mNeighborhoodID;
	}
	public void setNeighborhoodID(String neighborhoodID) {
		mNeighborhoodID = neighborhoodID;
	}
	public String getResultID() {
		return mResultID;
	}
	public void setResultID(String resultID) {
		mResultID = resultID;
	}
	public String getSanitationAmenityCodeList() {
		return mSanitationAmenityCodeList;
	}
	public void setSanitationAmenityCodeList(
			String sanitationAmenityCodeList) {
		mSanitationAmenityCodeList = sanitationAmenityCodeList;
	}
	public float getStarRating() {
		return mStarRating;
	}
	public void setStarRating(float starRating) {
		mStarRating = starRating;
	}
	public float getTripTotal() {
		return mTripTotal;
	}
	public void setTripTotal(float tripTotal) {
		mTripTotal = tripTotal;
	}
	@DatabaseField(generatedId = true)
	protected int id;

	/**
	 * Only the referenced solution's id is written to hotel_solution_id, so that solution needs
	 * its generated id before this row is saved. A row read back holds a DBHotelSolution with just
	 * its id set unless it is refreshed.
	 */
	@DatabaseField(foreign = true, columnName = "hotel_solution_id")
	protected DBHotelSolution hotelSolution;
	
	@ForeignCollectionField
	protected ForeignCollection<DBNeighborhood> neighborhoodForeignCollection;

	@DatabaseField(columnName = NEIGHBORHOOD_ID_FIELD_NAME)
	protected String mNeighborhoodID;
	
	@DatabaseField(columnName = STAR_RATING_FIELD_NAME)
	protected float mStarRating;

	/**
	 * Minimum and maximum distance are separate floats, with their unit in its own text column.
	 * Nothing here keeps the minimum at or below the maximum, and unset values are saved as 0.
	 */
	@DatabaseField(columnName = DISTANCE_MIN_FIELD_NAME)
	protected float mDistanceMin;
	
	@DatabaseField(columnName = DISTANCE_MAX_FIELD_NAME)
	protected float mDistanceMax;

	@DatabaseField(columnName = DISTANCE_UNIT_FIELD_NAME)
	protected String mDistanceUnit;

	/**
	 * Amenity codes are kept in one text column rather than a related table, so any splitting or
	 * parsing happens outside this class.
	 */
	@DatabaseField(columnName = AMENITY_CODE_LIST_FIELD_NAME)
	protected String mAmenityCodeList;

	@DatabaseField(columnName = SANITATION_AMENITY_CODE_LIST_FIELD_NAME)
	protected String mSanitationAmenityCodeList;

	@DatabaseField(columnName = TRIP_TOTAL_FIELD_NAME)
	protected float mTripTotal;

	@DatabaseField(columnName = RESULT_ID_FIELD_NAME)
	protected String mResultID;
}
