package com.fenlario.database.objects.details.hotel;

import com.fenlario.database.objects.search.hotel.DBHotelSearchRS;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One amenity row per entry. It links back to its search result through hotel_search_rs_id.
 */
@DatabaseTable(tableName = "amenity")
public class DBAmenity {
    // Instance variables
    @DatabaseField(columnName = CODE_FIELD_NAME)
    protected String code;
    @DatabaseField(columnName = DESCRIPTION_FIELD_NAME)
    protected String description;
    /**
     * Only the DBHotelSearchRS id is stored. On a plain read, ORMLite fills just that id on the
     * referenced object.
     */
    @DatabaseField(columnName = "hotel_search_rs_id", foreign = true)
    protected DBHotelSearchRS hotelSearchRS;
    @DatabaseField(generatedId = true)
    protected int id;
    /**
     * The column is is_accessibility, not the field name, so queries must use
     * IS_ACCESSIBILITY_OPTION_FIELD_NAME.
     */
    @DatabaseField(columnName = IS_ACCESSIBILITY_OPTION_FIELD_NAME)
    protected boolean isAccessibilityOption;
    @DatabaseField(columnName = IS_FREEBIE_FIELD_NAME)
    protected boolean isFreebie;
    @DatabaseField(columnName = IS_NEGATIVE_FIELD_NAME)
    protected boolean isNegative;
    @DatabaseField(columnName = NAME_FIELD_NAME)
    protected String name;

    // Constants
    public static final String CODE_FIELD_NAME = "code";
    public static final String DESCRIPTION_FIELD_NAME = "description";
    public static final String IS_ACCESSIBILITY_OPTION_FIELD_NAME = "is_accessibility";
    public static final String IS_FREEBIE_FIELD_NAME = "is_freebie";
    public static final String IS_NEGATIVE_FIELD_NAME = "is_negative";
    public static final String NAME_FIELD_NAME = "name";

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if ((object == null) || (getClass() != object.getClass())) {
            return false;
        }
        // Equality covers the three flags plus code, name and description. id and hotelSearchRS
        // are ignored, so the same amenity saved under two search results compares equal.
        DBAmenity amenity = (DBAmenity) object;
        if (isFreebie != amenity.isFreebie) {
            return false;
        }
        if (isNegative != amenity.isNegative) {
            return false;
        }
        if (isAccessibilityOption != amenity.isAccessibilityOption) {
            return false;
        }
        // code, name and description must be non-null on this instance, or these calls throw
        // NullPointerException. A null on the other instance only yields false.
        if (!code.equals(amenity.code)) {
            return false;
        }
        if (!name.equals(amenity.name)) {
            return false;
        }
        return description.equals(amenity.description);
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Uses exactly the fields equals compares, so equal amenities hash alike; the same
        // non-null rule applies. Each step multiplies by 31 with silent int overflow, so the flags
        // weigh 961, 31 and 1. Two amenities differing only in isFreebie differ by 961, modulo
        // 2^32.
        int result = code.hashCode();
        result = (31 * result) + name.hashCode();
        result = (31 * result) + description.hashCode();
        result = (31 * result) + (isFreebie ? 1 : 0);
        result = (31 * result) + (isAccessibilityOption ? 1 : 0);
        result = (31 * result) + (isNegative ? 1 : 0);
        return result;
    }

    /**
     * Gets the code
     * 
     * @return code
     */
    public String getCode() {
        return code;
    }

    /**
     * Gets the description
     * 
     * @return description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Gets the hotelSearchRS
     * 
     * @return hotelSearchRS
     */
    public DBHotelSearchRS getHotelSearchRS() {
        return hotelSearchRS;
    }

    /**
     * Gets the name
     * 
     * @return name
     */
    public String getName() {
        return name;
    }

    /**
     * Returns true if the amenity is an accessibility option
     * 
     * @return isAccessibilityOption
     */
    public boolean isAccessibilityOption() {
        return isAccessibilityOption;
    }

    /**
     * Returns true if the amenity is free
     * 
     * @return isFreebie
     */
    public boolean isFreebie() {
        return isFreebie;
    }

    /**
     * Returns true if the amenity is flagged as negative
     * 
     * @return isNegative
     */
    public boolean isNegative() {
        return isNegative;
    }

    /**
     * Sets the code
     * 
     * @param code Amenity code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Sets the description
     * 
     * @param description Amenity description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Sets the hotel search result set
     * 
     * @param hotelSearchRS Hotel search result set
     */
    public void setHotelSearchRS(DBHotelSearchRS hotelSearchRS) {
        this.hotelSearchRS = hotelSearchRS;
    }

    /**
     * Sets whether the amenity is an accessibility option
     * 
     * @param isAccessibilityOption Whether the amenity is an accessibility option
     */
    public void setIsAccessibilityOption(boolean isAccessibilityOption) {
        this.isAccessibilityOption = isAccessibilityOption;
    }

    /**
     * Sets whether the amenity is free
     * 
     * @param isFreebie Whether the amenity is free
     */
    public void setIsFreebie(boolean isFreebie) {
        this.isFreebie = isFreebie;
    }

    /**
     * Sets whether the amenity is flagged as negative
     * 
     * @param isNegative Whether the amenity is flagged as negative
     */
    public void setIsNegative(boolean isNegative) {
        this.isNegative = isNegative;
    }

    /**
     * Sets the name
     * 
     * @param name Amenity name
     */
    public void setName(String name) {
        this.name = name;
    }
}
