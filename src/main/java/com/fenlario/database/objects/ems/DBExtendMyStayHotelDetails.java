/*
 * Maps one row of the extendMyStayHotelDetails table through ORMLite. A row holds a hotel's name,
 * rating, email and check-in and check-out text. It links up to one DBExtendMyStayHotelSolution
 * row by that row's id, and down to the DBExtendMyStayTerms rows that point back at it. The
 * solution must be saved before details reference it, and details must be saved before terms
 * reference them.
 */
package com.fenlario.database.objects.ems;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "extendMyStayHotelDetails")
public class DBExtendMyStayHotelDetails {

    /**
     * The database assigns this id when the row is created, and the DAO's create call writes it
     * back into the object. Terms rows store this value as their foreign key.
     */
    @DatabaseField(generatedId = true) protected long id;

    @DatabaseField(columnName = "check_in_time_text") protected String checkInTimeText;
    @DatabaseField(columnName = "check_out_time_text") protected String checkOutTimeText;
    @DatabaseField(columnName = "email") protected String email;
    /**
     * The rating is stored as text, so an ordered query compares strings: "5" sorts after "10".
     */
    @DatabaseField(columnName = "star_rating") protected String starRating;
    @DatabaseField(columnName = "hotel_name") protected String hotelName;
    /**
     * ORMLite fills this when the row is read through a DAO. It holds the DBExtendMyStayTerms rows
     * whose extend_my_stay_hotel_details_id equals this id.
     */
    @ForeignCollectionField protected ForeignCollection<DBExtendMyStayTerms> extendMyStayTermsForeignCollection;
    /**
     * Only the solution's id is written to the column. With default settings, a row read back
     * carries a solution object with just that id set until it is refreshed.
     */
    @DatabaseField(columnName = "extend_my_stay_hotel_solution_id", foreign = true)
    protected DBExtendMyStayHotelSolution mExtendMyStayHotelSolution;

    public static final String CHECK_IN_TIME_TEXT_FIELD_NAME = "check_in_time_text";
    public static final String CHECK_OUT_TIME_TEXT_FIELD_NAME = "check_out_time_text";
    public static final String EMAIL_FIELD_NAME = "email";
    public static final String STAR_RATING_FIELD_NAME = "star_rating";
    public static final String HOTEL_NAME_FIELD_NAME = "hotel_name";
    /**
     * This matches the foreign column declared on DBExtendMyStayTerms, not a column of this table.
     * Use it when querying the terms that belong to one details row.
     */
    public static final String EXTEND_MY_STAY_HOTEL_DETAILS_ID_FIELD_NAME
            = "extend_my_stay_hotel_details_id";

    public String getCheckInTimeText() {
        return checkInTimeText;
    }

    public String getCheckOutTimeText() {
        return checkOutTimeText;
    }

    public String getEmail() {
        return email;
    }

    public DBExtendMyStayHotelSolution getExtendMyStayHotelSolution() {
        return mExtendMyStayHotelSolution;
    }

    public ForeignCollection<DBExtendMyStayTerms> getExtendMyStayTermsForeignCollection() {
        return extendMyStayTermsForeignCollection;
    }

    public String getHotelName() {
        return hotelName;
    }

    public long getId() {
        return id;
    }

    public String getStarRating() {
        return starRating;
    }

    public void setCheckInTimeText(String checkInTimeText) {
        this.checkInTimeText = checkInTimeText;
    }

    public void setCheckOutTimeText(String checkOutTimeText) {
        this.checkOutTimeText = checkOutTimeText;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExtendMyStayHotelSolution(DBExtendMyStayHotelSolution extendMyStayHotelSolution) {
        this.mExtendMyStayHotelSolution = extendMyStayHotelSolution;
    }

    public void setExtendMyStayTermsForeignCollection(
            ForeignCollection<DBExtendMyStayTerms> extendMyStayTermsForeignCollection) {
        this.extendMyStayTermsForeignCollection = extendMyStayTermsForeignCollection;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setStarRating(String starRating) {
        this.starRating = starRating;
    }
}
