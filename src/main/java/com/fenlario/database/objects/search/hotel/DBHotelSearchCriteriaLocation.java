/*
 * Maps a row of the hotelSearchCriteriaLocation table holding original, destination and analytics
 * location strings for the DBSearchCriteria it points to by foreign key. Its
 * DBHotelOriginDestination children point back to it through their
 * hotel_search_criteria_location_id column. ORMLite gathers those children into the foreign
 * collection declared here. Getters and setters only read and write the fields, with no
 * validation.
 */
package com.fenlario.database.objects.search.hotel;

import com.fenlario.database.objects.search.DBSearchCriteria;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "hotelSearchCriteriaLocation")
public class DBHotelSearchCriteriaLocation {
	public static final String ORIGINAL_LOCATION_FIELD_NAME = "original_location";
	public static final String DESTINATION_LOCATION_FIELD_NAME = "destination_location";
	public static final String ANALYTICS_LOCATION_FIELD_NAME = "analytics_location";

	/**
	 * Same string as the foreign column name used in DBHotelOriginDestination, so queries can use
	 * it to select the children of a given location.
	 */
	public static final String HOTEL_SEARCH_CRITERIA_LOCATION_ID_FIELD_NAME = "hotel_search_criteria_location_id";
	
	public String getAnalyticsLocation() {
		return analyticsLocation;
	}

	
	
	public String getDestinationLocation() {
		return destinationLocation;
	}



	public ForeignCollection<DBHotelOriginDestination> getHotelOriginDestinationForeignCollection() {
		return hotelOriginDestinationForeignCollection;
	}



	public int getId() {
		return id;
	}



	public String getOriginalLocation() {
		return originalLocation;
	}



	public DBSearchCriteria getSearchCriteria() {
		return searchCriteria;
	}



	public void setAnalyticsLocation(String analyticsLocation) {
		this.analyticsLocation = analyticsLocation;
	}



	public void setDestinationLocation(String destinationLocation) {
		this.destinationLocation = destinationLocation;
	}



	public void setHotelOriginDestinationForeignCollection(
			ForeignCollection<DBHotelOriginDestination> hotelOriginDestinationForeignCollection) {
		this.hotelOriginDestinationForeignCollection = hotelOriginDestinationForeignCollection;
	}



	public void setOriginalLocation(String originalLocation) {
		this.originalLocation = originalLocation;
	}



	public void setSearchCriteria(DBSearchCriteria searchCriteria) {
		this.searchCriteria = searchCriteria;
	}



	/**
	 * ORMLite fills this only on rows read through a DAO, and lazily, so children load when the
	 * collection is iterated. On an instance made with new it stays null until set.
	 */
	@ForeignCollectionField
	protected ForeignCollection<DBHotelOriginDestination> hotelOriginDestinationForeignCollection;

	@DatabaseField(columnName = ORIGINAL_LOCATION_FIELD_NAME)
	protected String originalLocation;

	@DatabaseField(columnName = DESTINATION_LOCATION_FIELD_NAME)
	protected String destinationLocation;

	@DatabaseField(columnName = ANALYTICS_LOCATION_FIELD_NAME)
	protected String analyticsLocation;

	/**
	 * Holds only the DBSearchCriteria id in search_criteria_id, so that criteria row must be
	 * created first.
	 */
	@DatabaseField(foreign = true, columnName = "search_criteria_id")
	protected DBSearchCriteria searchCriteria;

	@DatabaseField(generatedId = true)
	protected int id;
}
