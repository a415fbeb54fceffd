/*
 * Maps a row of the hotelOriginLocation table that holds only a generated id and a foreign key to
 * a DBHotelSearchCriteriaLocation. That key is what lets DBHotelSearchCriteriaLocation list these
 * rows in its foreign collection.
 */
package com.fenlario.database.objects.search.hotel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "hotelOriginLocation")
public class DBHotelOriginDestination {

	public static final String HOTEL_ORIGIN_DESTINATION_ID_FIELD_NAME = "hotel_origin_destination_id";

	
	public int getId() {
		return id;
	}

	public DBHotelSearchCriteriaLocation getLocation() {
		return location;
	}

	public void setLocation(DBHotelSearchCriteriaLocation location) {
		this.location = location;
	}

	@DatabaseField(generatedId = true)
	protected int id;

	@DatabaseField(foreign = true, columnName = "hotel_search_criteria_location_id")
	protected DBHotelSearchCriteriaLocation location;
}
