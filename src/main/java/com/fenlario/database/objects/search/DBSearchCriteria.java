/*
 * Stores a search criteria row in table searchCriteria, linked to one DBHotelSearchResults through
 * a foreign key. It holds bounding box and destination geo points plus start and end dates, all as
 * strings. The strings are stored as given: nothing here parses or checks their format, so the
 * date and coordinate encoding is set by the code that fills them.
 */
package com.fenlario.database.objects.search;

import com.fenlario.database.objects.search.hotel.DBHotelSearchResults;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "searchCriteria")
public class DBSearchCriteria {

    public static final String BOUNDING_BOX_FIELD_NAME = "bounding_box_geo_points";
    public static final String DESTINATION_GEO_POINT_FIELD_NAME = "destination_geo_points";
    public static final String END_DATE_FIELD_NAME = "end_date";
    public static final String START_DATE_FIELD_NAME = "start_date";
    public static final String SEARCH_CRITERIA_ID_FIELD_NAME = "search_criteria_id";

    @DatabaseField(generatedId = true)
    protected int id;

    /**
     * Only the id of the results row is written to hotel_search_results_id. On a plain query, the
     * referenced object carries only that id.
     */
    @DatabaseField(foreign = true, columnName = "hotel_search_results_id")
    protected DBHotelSearchResults hotelSearchResults;

    @DatabaseField(columnName = BOUNDING_BOX_FIELD_NAME)
    protected String boundingBoxGeoPoints;

    /**
     * The field and column names are plural while the accessors are singular. ORMLite maps the
     * field, so renaming the methods leaves the schema unchanged.
     */
    @DatabaseField(columnName = DESTINATION_GEO_POINT_FIELD_NAME)
    protected String destinationGeoPoints;

    @DatabaseField(columnName = END_DATE_FIELD_NAME)
    protected String mEndDate;

    @DatabaseField(columnName = START_DATE_FIELD_NAME)
    protected String mStartDate;

    public String getBoundingBoxGeoPoints() {
        return boundingBoxGeoPoints;
    }

    public String getDestinationGeoPoint() {
        return destinationGeoPoints;
    }

    public String getEndDate() {
        return mEndDate;
    }

    public DBHotelSearchResults getHotelSearchResults() {
        return hotelSearchResults;
    }

    public String getStartDate() {
        return mStartDate;
    }

    public void setBoundingBoxGeoPoints(final String boundingBoxGeoPoints) {
        this.boundingBoxGeoPoints = boundingBoxGeoPoints;
    }

    public void setDestinationGeoPoint(final String destinationGeoPoints) {
        this.destinationGeoPoints = destinationGeoPoints;
    }

    public void setEndDate(final String endDate) {
        this.mEndDate = endDate;
    }

    public void setHotelSearchResults(final DBHotelSearchResults hotelSearchResults) {
        this.hotelSearchResults = hotelSearchResults;
    }

    public void setStartDate(final String startDate) {
        this.mStartDate = startDate;
    }

}
