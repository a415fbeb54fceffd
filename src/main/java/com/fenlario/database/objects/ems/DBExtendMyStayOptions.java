/*
 * Maps the parent row of the option data, keyed by itinerary number, with a creation time and a
 * location description. DBExtendMyStayOption rows and DBExtendMyStayHotelSolution rows point at it
 * by storing its itinerary number. The option rows are exposed here as a foreign collection.
 */
package com.fenlario.database.objects.ems;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "extendMyStayOptions")
public class DBExtendMyStayOptions {

    /**
     * The key is not generated: the caller must set the itinerary number before create. A second
     * create with the same number conflicts with the existing primary key.
     */
    @DatabaseField(columnName = "itinerary_number", id = true) protected long itineraryNumber;
    /**
     * ORMLite fills this when the row is read. It holds the DBExtendMyStayOption rows whose
     * extend_my_stay_options_id equals this itinerary number.
     */
    @ForeignCollectionField protected ForeignCollection<DBExtendMyStayOption> extendMyStayOptionForeignCollection;

    @DatabaseField(columnName = "time_created") protected long timeCreated;
    @DatabaseField(columnName = "location_description") protected String locationDescription;


    public static final String ITINERARY_NUMBER_FIELD_NAME = "itinerary_number";
    /**
     * This matches the foreign column on DBExtendMyStayOption and DBExtendMyStayHotelSolution, not
     * a column of this table.
     */
    public static final String EXTEND_MY_STAY_OPTIONS_ID_FIELD_NAME = "extend_my_stay_options_id";
    public static final String TIME_CREATED_FIELD_NAME = "time_created";
    public static final String LOCATION_DESCRIPTION_FIELD_NAME = "location_description";

    public ForeignCollection<DBExtendMyStayOption> getExtendMyStayOptionForeignCollection() {
        return extendMyStayOptionForeignCollection;
    }

    public long getItineraryNumber() {
        return itineraryNumber;
    }

    public String getLocationDescription() {
        return locationDescription;
    }

    public long getTimeCreated() {
        return timeCreated;
    }

    public void setExtendMyStayOptionForeignCollection(
            ForeignCollection<DBExtendMyStayOption> extendMyStayOptionForeignCollection) {
        this.extendMyStayOptionForeignCollection = extendMyStayOptionForeignCollection;
    }

    public void setItineraryNumber(long itineraryNumber) {
        this.itineraryNumber = itineraryNumber;
    }

    public void setLocationDescription(String locationDescription) {
        this.locationDescription = locationDescription;
    }

    public void setTimeCreated(long timeCreated) {
        this.timeCreated = timeCreated;
    }
}
