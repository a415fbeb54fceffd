/*
 * Holds one tag description row in the tagInfo table, mapped by ORMLite, with long, short and
 * teaser texts plus its own tag id. Each row is tied to a parent DBHotelSearchContentdata through
 * a foreign column that stores that parent's id.
 */
package com.fenlario.database.objects.search.hotel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@SuppressWarnings("unused")
@DatabaseTable(tableName = "tagInfo")
public class DBTagInfo {
    /**
     * Column names used by the annotations below; the generated row id has no constant and keeps
     * ORMLite's default column name, taken from the field.
     */
    public static final String TAG_INFO_ID_FIELD_NAME = "tag_info_id";
    public static final String LONG_DESCRIPTION_FIELD_NAME = "long_description";
    public static final String SHORT_DESCRIPTION_FIELD_NAME = "short_description";
    public static final String TEASER_FIELD_NAME = "teaser";

    /**
     * Generated row ID.
     */
    @DatabaseField(generatedId = true)
    protected int id;

    /**
     * The TagInfo id pertaining to the tag info object.
     */
    @DatabaseField(columnName = TAG_INFO_ID_FIELD_NAME)
    protected long mTagInfoId;

    /**
     * The long description pertaining to the tagInfo object.
     */
    @DatabaseField(columnName = LONG_DESCRIPTION_FIELD_NAME)
    protected String mLongDesc;

    /**
     * The short description pertaining to the tagInfo object.
     */
    @DatabaseField(columnName = SHORT_DESCRIPTION_FIELD_NAME)
    protected String mShortDesc;

    /**
     * The teaser pertaining to the tagInfo object.
     */
    @DatabaseField(columnName = TEASER_FIELD_NAME)
    protected String mTeaser;

    /**
     * Parents table reference
     */
    @DatabaseField(columnName = "hotel_search_contentdata_id", foreign = true)
    protected DBHotelSearchContentdata hotelSearchContentdata;

//============================================================================================
// Getters
//============================================================================================

    public DBHotelSearchContentdata getHotelSearchContentdata() {
        // After a query this holds only the parent's id unless the object is refreshed through its
        // DAO.
        return hotelSearchContentdata;
    }

    public String getLongDesc() {
        return mLongDesc;
    }

    public String getShortDesc() {
        return mShortDesc;
    }

    public long getTagInfoId() {
        // This tag id is a separate data column, distinct from the generated row id that ORMLite
        // assigns on create and that has no accessor here.
        return mTagInfoId;
    }

    public String getTeaser() {
        return mTeaser;
    }

//============================================================================================
// Setters
//============================================================================================

    public void setHotelSearchContentdata(DBHotelSearchContentdata hotelSearchContentdata) {
        // The parent's id is copied into hotel_search_contentdata_id on save, so the parent must
        // already have its row.
        this.hotelSearchContentdata = hotelSearchContentdata;
    }

    public void setLongDesc(String longDesc) {
        mLongDesc = longDesc;
    }

    public void setShortDesc(String shortDesc) {
        mShortDesc = shortDesc;
    }

    public void setTagInfoId(long tagInfoId) {
        mTagInfoId = tagInfoId;
    }

    public void setTeaser(String teaser) {
        mTeaser = teaser;
    }
}
