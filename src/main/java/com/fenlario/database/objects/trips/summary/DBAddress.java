/*
 * Maps one row of the address table through ORMLite. The postal parts of an address are held as
 * plain strings, and two foreign keys tie the row to its owner. A row can point at a hotel
 * location, a car pick-up or drop-off location, or both, because each key is a separate column
 * that may be null. With foreignAutoRefresh set, reading an address also loads each referenced
 * location in an extra query. The owner has to be created first, so that its generated id exists
 * before the address that refers to it is stored.
 */
package com.fenlario.database.objects.trips.summary;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "address")
public class DBAddress {
    /**
     * These constants let queries and other classes name the columns without retyping the strings.
     * Changing one of them changes the schema this class expects.
     */
    public static final String ADDRESS_CATEGORY_CODE_FIELD_NAME = "address_category_code";
    public static final String ADDRESS_LINES_FIELD_NAME = "address_lines";
    public static final String CITY_FIELD_NAME = "city";
    public static final String COUNTRY_ALPHA_2_CODE_FIELD_NAME = "country_alpha_2_code";
    public static final String COUNTRY_ALPHA_3_CODE_FIELD_NAME = "country_alpha_3_code";
    public static final String POSTAL_CODE_FIELD_NAME = "postal_code";
    public static final String PROVINCE_FIELD_NAME = "province";

    @DatabaseField(columnName = ADDRESS_CATEGORY_CODE_FIELD_NAME)
    protected String addressCategoryCode;

    @DatabaseField(columnName = ADDRESS_LINES_FIELD_NAME)
    protected String addressLines;

    @DatabaseField(columnName = CITY_FIELD_NAME)
    protected String city;

    @DatabaseField(columnName = COUNTRY_ALPHA_2_CODE_FIELD_NAME)
    protected String countryAlpha2Code;

    @DatabaseField(columnName = COUNTRY_ALPHA_3_CODE_FIELD_NAME)
    protected String countryAlpha3Code;

    /**
     * ORMLite fills this in when the row is created through a DAO and writes it back into the
     * object. Before that it reads 0, and a foreign key stored from an object in that state would
     * also be 0.
     */
    @DatabaseField(generatedId = true)
    protected int id;

    // foreign keys
    @DatabaseField(columnName = "hotel_location_id", foreign = true, foreignAutoRefresh = true)
    protected DBHotelSummaryLocation location;

    /**
     * Uses the column name that DBCarSummaryLocation publishes. DBCarSummaryLocation holds no
     * collection of addresses, so the addresses for a car location are found by querying this
     * column. If the field is left null, the column is stored as null.
     */
    @DatabaseField(columnName = DBCarSummaryLocation.CAR_LOCATION_ID_FIELD_NAME, foreign = true, foreignAutoRefresh = true)
    protected DBCarSummaryLocation pickUpDropOffLocation;

    @DatabaseField(columnName = POSTAL_CODE_FIELD_NAME)
    protected String postalCode;

    @DatabaseField(columnName = PROVINCE_FIELD_NAME)
    protected String province;

    public String getAddressCategoryCode() {
        return addressCategoryCode;
    }

    public String getAddressLines() {
        return addressLines;
    }

    public String getCity() {
        return city;
    }

    public String getCountryAlpha2Code() {
        return countryAlpha2Code;
    }

    public String getCountryAlpha3Code() {
        return countryAlpha3Code;
    }

    public int getId() {
        return id;
    }

    public DBHotelSummaryLocation getLocation() {
        return location;
    }

    public DBCarSummaryLocation getPickUpDropOffLocation() {
        return pickUpDropOffLocation;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getProvince() {
        return province;
    }

    public void setAddressCategoryCode(String addressCategoryCode) {
        this.addressCategoryCode = addressCategoryCode;
    }

    public void setAddressLines(String addressLines) {
        this.addressLines = addressLines;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountryAlpha2Code(String countryAlpha2Code) {
        this.countryAlpha2Code = countryAlpha2Code;
    }

    public void setCountryAlpha3Code(String countryAlpha3Code) {
        this.countryAlpha3Code = countryAlpha3Code;
    }

    public void setLocation(DBHotelSummaryLocation location) {
        this.location = location;
    }

    public void setPickUpDropOffLocation(DBCarSummaryLocation pickUpDropOffLocation) {
        this.pickUpDropOffLocation = pickUpDropOffLocation;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
