/*
 * Maps a row of the hotelSearchContentData table, tying a type string to a parent DBHotelSearchRS
 * through the hotel_search_rs_id column. It reaches its DBTagInfo rows through a lazily loaded
 * foreign collection.
 */
package com.fenlario.database.objects.search.hotel;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "hotelSearchContentData")
public class DBHotelSearchContentdata {
	
	public static final String TYPE_FIELD_NAME = "type";
	
	public static final String HOTEL_SEARCH_CONTENTDATA_ID_FIELD_NAME = "hotel_search_contentdata_id";
	
	
	public DBHotelSearchRS getHotelSearchRS() {
		return hotelSearchRS;
	}

	public void setHotelSearchRS(DBHotelSearchRS hotelSearchRS) {
		this.hotelSearchRS = hotelSearchRS;
	}

	public int getId() {
		return id;
	}

	public ForeignCollection<DBTagInfo> getTagInfoForeignCollection() {
		return tagInfoForeignCollection;
	}

	public void setTagInfoForeignCollection(
			ForeignCollection<DBTagInfo> tagInfoForeignCollection) {
		this.tagInfoForeignCollection = tagInfoForeignCollection;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@DatabaseField(generatedId = true)
	protected int id;
	
	/**
	 * Stores only the parent's id, so the DBHotelSearchRS must already be created for that id to
	 * exist. A row read back holds a parent with just its id filled unless it is refreshed.
	 */
	@DatabaseField(foreign = true, columnName = "hotel_search_rs_id")
	protected DBHotelSearchRS hotelSearchRS;
	
	@ForeignCollectionField
	protected ForeignCollection<DBTagInfo> tagInfoForeignCollection;

	@DatabaseField(columnName = TYPE_FIELD_NAME)
	protected String type;
}
