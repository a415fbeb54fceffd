/*
 * Maps an order summary row: an entity tag, a title, three long-valued numbers and a foreign key
 * to the search that returned it. On read, ORMLite fills two lazy collections, the order lines
 * from DBOrderLineSummary rows and the links from DBLink rows, each by matching the foreign column
 * that holds this row's id. The parent search is auto-refreshed, and that search holds a
 * collection of the summaries pointing at it. The objects therefore form a cycle, although the
 * lazy collections are read only when iterated.
 */
package com.fenlario.database.objects.trips.summary;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "orderSummary")
public class DBOrderSummary {
    /**
     * Column names are public so query builders can use the same strings.
     * ORDER_SUMMARY_ID_FIELD_NAME is reused as the foreign column name in DBLink and
     * DBOrderLineSummary.
     */
    public static final String E_TAG_FIELD_NAME = "e_tag";
    public static final String FENLARIO_ITINERARY_FIELD_NAME = "fenlario_itinerary";
    public static final String ITINERARY_NUMBER_FIELD_NAME = "itinerary_number";
    public static final String ORDER_NUMBER_FIELD_NAME = "order_number";
    public static final String ORDER_SUMMARY_ID_FIELD_NAME = "order_summary_id";
    public static final String TITLE_FIELD_NAME = "title";

    /**
     * The getter and setter spell this as Etag while the field is eTag; the column name comes only
     * from the annotation.
     */
    @DatabaseField(columnName = E_TAG_FIELD_NAME)
    protected String eTag;
    /**
     * The three long fields persist as 0 when never set, because Java initialises primitives to 0
     * and they cannot hold null.
     */
    @DatabaseField(columnName = FENLARIO_ITINERARY_FIELD_NAME)
    protected long fenlarioItinerary;
    /**
     * Generated by the database on create; it stays 0 until then.
     */
    @DatabaseField(generatedId = true)
    protected int id;
    @DatabaseField(columnName = ITINERARY_NUMBER_FIELD_NAME)
    protected long itineraryNumber;
    /**
     * Filled from DBLink rows whose order summary column equals this id. It is lazy, so each
     * iteration reads the link table.
     */
    @ForeignCollectionField
    protected ForeignCollection<DBLink> linkForeignCollection;
    /**
     * Filled from DBOrderLineSummary rows by the same matching. Those rows come back with only
     * this summary's id set, because their foreign field is not auto-refreshed.
     */
    @ForeignCollectionField
    protected ForeignCollection<DBOrderLineSummary> orderLineSummaryForeignCollection;
    @DatabaseField(columnName = ORDER_NUMBER_FIELD_NAME)
    protected long orderNumber;
    /**
     * Auto-refreshed, so reading an order summary also loads its search row.
     */
    @DatabaseField(columnName = DBOrderSummarySearch.ORDER_SUMMARY_SEARCH_ID_FIELD_NAME, foreign = true, foreignAutoRefresh = true)
    protected DBOrderSummarySearch orderSummarySearch;
    @DatabaseField(columnName = TITLE_FIELD_NAME)
    protected String title;

    public String getEtag() {
        return eTag;
    }

    public long getFenlarioItinerary() {
        return fenlarioItinerary;
    }

    public int getId() {
        return id;
    }

    public long getItineraryNumber() {
        return itineraryNumber;
    }

    public ForeignCollection<DBLink> getLinkForeignCollection() {
        return linkForeignCollection;
    }

    public ForeignCollection<DBOrderLineSummary> getOrderLineSummaryForeignCollection() {
        return orderLineSummaryForeignCollection;
    }

    public long getOrderNumber() {
        return orderNumber;
    }

    public DBOrderSummarySearch getOrderSummarySearch() {
        return orderSummarySearch;
    }

    public String getTitle() {
        return title;
    }

    public void setEtag(String eTag) {
        this.eTag = eTag;
    }

    public void setFenlarioItinerary(long fenlarioItinerary) {
        this.fenlarioItinerary = fenlarioItinerary;
    }

    public void setItineraryNumber(long itineraryNumber) {
        this.itineraryNumber = itineraryNumber;
    }

    public void setLinkForeignCollection(ForeignCollection<DBLink> linkForeignCollection) {
        this.linkForeignCollection = linkForeignCollection;
    }

    public void setOrderLineSummaryForeignCollection(ForeignCollection<DBOrderLineSummary> orderLineSummaryForeignCollection) {
        this.orderLineSummaryForeignCollection = orderLineSummaryForeignCollection;
    }

    public void setOrderNumber(long orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderSummarySearch(DBOrderSummarySearch orderSummarySearch) {
        this.orderSummarySearch = orderSummarySearch;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
