/*
 * Maps a row of the hotelSearchRS table, which is the parent record for DBHotelSearchContentdata
 * and DBHotelSearchResults rows. Those rows point to it through their hotel_search_rs_id column.
 * It stores a request parameter hash, scenarios and sort order strings, and a creation time. Its
 * amenity and neighborhood rows are reached through two lazily loaded foreign collections.
 */
package com.fenlario.database.objects.search.hotel;

import com.fenlario.database.objects.common.geo.DBNeighborhood;
import com.fenlario.database.objects.details.hotel.DBAmenity;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "hotelSearchRS")
public class DBHotelSearchRS {
	// Table Constants
	public static final String SORT_ORDER_NAME = "sort_order";
	public static final String SCENARIOS = "scenarios";
	/**
	 * The hash is stored exactly as given and computed elsewhere, so any lookup by it must use the
	 * same computation as the code that wrote it.
	 */
	public static final String REQUEST_PARAMETERS_HASH_NAME = "request_hash";
	public static final String TIME_OF_CREATION_NAME = "time_of_creation";
	/**
	 * Matches the foreign column name declared in DBHotelSearchContentdata and
	 * DBHotelSearchResults, so it can filter those tables by parent id.
	 */
	public static final String HOTEL_SEARCH_RS_ID_FIELD_NAME = "hotel_search_rs_id";

	public ForeignCollection<DBAmenity> getAmenityForeignCollection() {
		return amenityForeignCollection;
	}

	public void setAmenityForeignCollection(
			ForeignCollection<DBAmenity> amenityForeignCollection) {
		this.amenityForeignCollection = amenityForeignCollection;
	}

	public int getId() {
		return id;
	}

	public ForeignCollection<DBNeighborhood> getNeighborhoodForeignCollection() {
		return neighborhoodForeignCollection;
	}

	public void setNeighborhoodForeignCollection(
			ForeignCollection<DBNeighborhood> neighborhoodForeignCollection) {
		this.neighborhoodForeignCollection = neighborhoodForeignCollection;
	}

	public String getRequestParametersHash() {
		return mRequestParametersHash;
	}

	public void setRequestParametersHash(String requestParametersHash) {
		mRequestParametersHash = requestParametersHash;
	}

	public String getScenarios() {
		return mScenarios;
	}

	public void setScenarios(String scenarios) {
		mScenarios = scenarios;
	}

	public String getSortOrder() {
		return mSortOrder;
	}

	public void setSortOrder(String sortOrder) {
		mSortOrder = sortOrder;
	}

	/**
	 * Stored as a long exactly as set; an unset value is saved as 0.
	 */
	public long getTimeOfCreation() {
		return mTimeOfCreation;
	}

	public void setTimeOfCreation(long timeOfCreation) {
		mTimeOfCreation = timeOfCreation;
	}

	@ForeignCollectionField
	protected ForeignCollection<DBAmenity> amenityForeignCollection;

	@ForeignCollectionField
	protected ForeignCollection<DBNeighborhood> neighborhoodForeignCollection;

	@DatabaseField(generatedId = true)
	protected int id;

	@DatabaseField(columnName = REQUEST_PARAMETERS_HASH_NAME)
	protected String mRequestParametersHash;

	@DatabaseField(columnName = SCENARIOS)
	protected String mScenarios;

	@DatabaseField(columnName = SORT_ORDER_NAME)
	protected String mSortOrder;

	@DatabaseField(columnName = TIME_OF_CREATION_NAME)
	protected long mTimeOfCreation;
}
