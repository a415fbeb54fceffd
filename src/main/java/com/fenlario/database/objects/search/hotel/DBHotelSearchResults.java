/*
 * Maps a row of the hotelSearchResults table that belongs to one DBHotelSearchRS through the
 * hotel_search_rs_id column. It owns the DBHotelSolution rows gathered in its foreign collection.
 * It also carries a numeric search id, opaque and retail result totals and a deal status. These
 * are plain columns with getters and setters and no checks.
 */
package com.fenlario.database.objects.search.hotel;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "hotelSearchResults")
public class DBHotelSearchResults {
	// Table Constants
	public static final String SEARCH_ID_FIELD_NAME = "search_id";
	public static final String RESULTS_TOTAL_OPAQUE_FIELD_NAME = "results_total_opaque";
	public static final String RESULTS_TOTAL_RETAIL_FIELD_NAME = "results_total_retail";
	public static final String DEAL_STATUS_FIELD_NAME = "deal_status";
	public static final String HOTEL_SEARCH_RESULTS_ID_FIELD_NAME = "hotel_search_results_id";

	public String getDealStatus() {
		return mDealStatus;
	}

	public void setDealStatus(String dealStatus) {
		mDealStatus = dealStatus;
	}

	public DBHotelSearchRS getHotelSearchRS() {
		return hotelSearchRS;
	}

	public void setHotelSearchRS(DBHotelSearchRS hotelSearchRS) {
		this.hotelSearchRS = hotelSearchRS;
	}

	public ForeignCollection<DBHotelSolution> getHotelSolutionForeignCollection() {
		return hotelSolutionForeignCollection;
	}

	public void setHotelSolutionForeignCollection(
			ForeignCollection<DBHotelSolution> hotelSolutionForeignCollection) {
		this.hotelSolutionForeignCollection = hotelSolutionForeignCollection;
	}

	public int getId() {
		return id;
	}

	public String getResultsTotalOpaque() {
		return mResultsTotalOpaque;
	}

	public void setResultsTotalOpaque(String resultsTotalOpaque) {
		mResultsTotalOpaque = resultsTotalOpaque;
	}

	public String getResultsTotalRetail() {
		return mResultsTotalRetail;
	}

	public void setResultsTotalRetail(String resultsTotalRetail) {
		mResultsTotalRetail = resultsTotalRetail;
	}

	public long getSearchID() {
		return mSearchID;
	}

	public void setSearchID(long searchID) {
		mSearchID = searchID;
	}

	/**
	 * Lazy, and filled only when this row is read through a DAO; null on an instance made with new
	 * until set.
	 */
	@ForeignCollectionField
	protected ForeignCollection<DBHotelSolution> hotelSolutionForeignCollection;

	/**
	 * Only the parent's generated id is written, so the DBHotelSearchRS must be created before
	 * this row. Rows read back hold a parent with just its id set.
	 */
	@DatabaseField(foreign = true, columnName = "hotel_search_rs_id")
	protected DBHotelSearchRS hotelSearchRS;

	@DatabaseField(generatedId = true)
	protected int id;

	@DatabaseField(columnName = SEARCH_ID_FIELD_NAME)
	protected long mSearchID;

	/**
	 * Both totals are text columns, so ordering or comparing them in SQL is lexical and "10" sorts
	 * before "9". Convert them to numbers before doing arithmetic.
	 */
	@DatabaseField(columnName = RESULTS_TOTAL_OPAQUE_FIELD_NAME)
	protected String mResultsTotalOpaque;

	@DatabaseField(columnName = RESULTS_TOTAL_RETAIL_FIELD_NAME)
	protected String mResultsTotalRetail;

	@DatabaseField(columnName = DEAL_STATUS_FIELD_NAME)
	protected String mDealStatus;
}
