/*
 * Maps a neighborhood onto the neighborhood table as plain columns: its name, city, state and
 * country names, a type string, a bounds string and two numeric ids. Three nullable foreign
 * columns can link a row to an associated solution, a hotel search response or a hotel solution,
 * and each stores only the owner's id. The accessors read and write the fields directly and
 * validate nothing.
 */
package com.fenlario.database.objects.common.geo;

import com.fenlario.database.objects.search.hotel.DBAssociatedSolution;
import com.fenlario.database.objects.search.hotel.DBHotelSearchRS;
import com.fenlario.database.objects.search.hotel.DBHotelSolution;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "neighborhood")
public class DBNeighborhood {

    /**
     * The column names come from these constants; changing a value changes the schema ORMLite
     * expects for this table.
     */
    public static final String BOUND_COORDIINATES_FIELD_NAME = "bounds_coordinates";
    public static final String CITY_ID_FIELD_NAME = "city_id";
    public static final String CITY_NAME_FIELD_NAME = "city_name";
    public static final String COUNTRY_NAME_FIELD_NAME = "country_name";
    public static final String NEIGHBORHOOD_ID_FIELD_NAME = "neighborhood_id";
    public static final String NEIGHBORHOOD_NAME_FIELD_NAME = "neighborhood_name";
    public static final String NEIGHBORHOOD_OBJECT_ID_FIELD_NAME = "neighborhood_object_id";
    public static final String NEIGHBORHOOD_TYPE_FIELD_NAME = "neighborhood_type";
    public static final String STATE_NAME_FIELD_NAME = "state_name";
    /**
     * The database generates this key when ORMLite creates the row; it is separate from
     * mNeighborhoodId and mCityId, which the caller sets.
     */
    @DatabaseField(generatedId=true)
    protected int id;
    /**
     * Stored as one string, so ORMLite neither parses nor checks the coordinates; any structure is
     * up to the code that writes and reads it.
     */
    @DatabaseField(columnName = BOUND_COORDIINATES_FIELD_NAME)
    protected String mBoundCoordinates;
    @DatabaseField(columnName = CITY_NAME_FIELD_NAME)
    protected String mCity;
    /**
     * Primitive long, so an id that was never set is stored as 0, not null; the same holds for
     * mNeighborhoodId.
     */
    @DatabaseField(columnName = CITY_ID_FIELD_NAME)
    protected long mCityId;
    @DatabaseField(columnName = COUNTRY_NAME_FIELD_NAME)
    protected String mCountry;
    @DatabaseField(columnName = NEIGHBORHOOD_NAME_FIELD_NAME)
    protected String mName;
    @DatabaseField(columnName = NEIGHBORHOOD_ID_FIELD_NAME)
    protected long mNeighborhoodId;
    @DatabaseField(columnName = NEIGHBORHOOD_TYPE_FIELD_NAME)
    protected String mNeighborhoodType;
    @DatabaseField(columnName = STATE_NAME_FIELD_NAME)
    protected String mState;
    /**
     * The three foreign columns use literal names, not shared constants, so renaming one is a
     * schema change with no constant to update with it.
     */
    @DatabaseField(columnName = "associated_solution_id", foreign = true)
    protected DBAssociatedSolution associatedSolution;
    /**
     * Only the search response's id is stored, and a queried object gets a DBHotelSearchRS holding
     * just that id until it is refreshed. Create the response first: an unsaved one has id 0, and
     * that is what would be stored.
     */
    @DatabaseField(columnName = "hotel_search_rs_id", foreign = true)
    protected DBHotelSearchRS hotelSearchRS;
    @DatabaseField(columnName = "hotel_solution_id", foreign = true)
    protected DBHotelSolution hotelSolution;

    public DBAssociatedSolution getAssociatedSolution() {
        return associatedSolution;
    }

    public String getBoundCoordinates() {
        return mBoundCoordinates;
    }

    public String getCity() {
        return mCity;
    }

    public long getCityId() {
        return mCityId;
    }

    public String getCountry() {
        return mCountry;
    }

    public DBHotelSearchRS getHotelSearchRS() {
        return hotelSearchRS;
    }

    public DBHotelSolution getHotelSolution() {
        return hotelSolution;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return mName;
    }

    public long getNeighborhoodId() {
        return mNeighborhoodId;
    }

    public String getNeighborhoodType() {
        return mNeighborhoodType;
    }

    public String getState() {
        return mState;
    }

    public void setAssociatedSolution(DBAssociatedSolution associatedSolution) {
        this.associatedSolution = associatedSolution;
    }

    /**
     * Stores the string as given; a null value is saved as a null column.
     */
    public void setBoundCoordinates(String boundCoordinates) {
        this.mBoundCoordinates = boundCoordinates;
    }

    public void setCity(String city) {
        this.mCity = city;
    }

    public void setCityId(long cityId) {
        this.mCityId = cityId;
    }

    public void setCountry(String country) {
        this.mCountry = country;
    }

    public void setHotelSearchRS(DBHotelSearchRS hotelSearchRS) {
        this.hotelSearchRS = hotelSearchRS;
    }

    public void setHotelSolution(DBHotelSolution hotelSolution) {
        this.hotelSolution = hotelSolution;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setNeighborhoodId(long neighborhoodId) {
        this.mNeighborhoodId = neighborhoodId;
    }

    public void setNeighborhoodType(String type) {
        this.mNeighborhoodType = type;
    }

    public void setState(String state) {
        this.mState = state;
    }
}
