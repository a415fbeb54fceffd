/*
 * Stores a price breakdown row in table charges: display and strike-through prices with their
 * labels, average nightly price, currency code and percent savings. Each row can link to a hotel
 * solution and an associated solution through foreign-key columns. ORMLite reads and writes the
 * annotated fields directly, so the getters and setters are plain accessors and have no part in
 * the mapping.
 */
package com.fenlario.database.objects.search;

import com.fenlario.database.objects.search.hotel.DBAssociatedSolution;
import com.fenlario.database.objects.search.hotel.DBHotelSolution;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "charges")
public class DBCharges {

    public static final String DISPLAY_PRICE_LABEL_FIELD_NAME = "display_price_label";
    public static final String DISPLAY_PRICE_TYPE_FIELD_NAME = "display_price_type";
    public static final String LOCAL_CURRENCY_CODE_FIELD_NAME = "local_currency_code";
    public static final String DISPLAY_PRICE_FIELD_NAME = "display_price";
    public static final String STRIKE_THRU_PRICE_FIELD_NAME = "strike_thru_price";
    public static final String STRIKE_THRU_PRICE_LABEL_FIELD_NAME = "strike_thru_price_label";
    public static final String AVERAGE_PRICE_PER_NIGHT_FIELD_NAME = "average_price_per_night";
    public static final String PERCENT_SAVINGS_FIELD_NAME = "percent_savings";

    @DatabaseField(generatedId = true)
    protected int id;

    /**
     * The price fields are primitive floats. A value that was never set is written as 0.0, not
     * NULL, so a zero here cannot be told apart from a price that was never set.
     */
    @DatabaseField(columnName = AVERAGE_PRICE_PER_NIGHT_FIELD_NAME)
    protected float mAveragePricePerNight;

    @DatabaseField(columnName = DISPLAY_PRICE_FIELD_NAME)
    protected float mDisplayPrice;

    @DatabaseField(columnName = DISPLAY_PRICE_LABEL_FIELD_NAME)
    protected String mDisplayPriceLabel;

    /**
     * This is stored as a plain int with no range check, and a type that was never set reads back
     * as 0.
     */
    @DatabaseField(columnName = DISPLAY_PRICE_TYPE_FIELD_NAME)
    protected int mDisplayPriceType;

    /**
     * ORMLite stores only the linked solution's id in hotel_solution_id. Without auto-refresh, a
     * queried row holds a DBHotelSolution with only that id filled.
     */
    @DatabaseField(foreign = true, columnName = "hotel_solution_id")
    protected DBHotelSolution hotelSolution;

    /**
     * This uses the same id-only foreign mapping, stored in associated_solution_id.
     */
    @DatabaseField(foreign = true, columnName = "associated_solution_id")
    protected DBAssociatedSolution associatedSolution;

    @DatabaseField(columnName = LOCAL_CURRENCY_CODE_FIELD_NAME)
    protected String mLocalCurrencyCode;

    /**
     * This is a boxed Integer, unlike the float prices, so a missing savings value is stored as
     * NULL and getPercentageSavings can return null. Callers must check for null before unboxing
     * it.
     */
    @DatabaseField(columnName = PERCENT_SAVINGS_FIELD_NAME)
    protected Integer mPercentageSavings;

    @DatabaseField(columnName = STRIKE_THRU_PRICE_FIELD_NAME)
    protected float mStrikeThruPrice;

    @DatabaseField(columnName = STRIKE_THRU_PRICE_LABEL_FIELD_NAME)
    protected String mStrikeThruPriceLabel;


    public float getAveragePricePerNight() {
        return mAveragePricePerNight;
    }

    public float getDisplayPrice() {
        return mDisplayPrice;
    }

    public String getDisplayPriceLabel() {
        return mDisplayPriceLabel;
    }

    public int getDisplayPriceType() {
        return mDisplayPriceType;
    }

    public DBHotelSolution getHotelSolution() {
        return hotelSolution;
    }

    public int getId() {
        return id;
    }

    public String getLocalCurrencyCode() {
        return mLocalCurrencyCode;
    }

    public Integer getPercentageSavings() {
        return mPercentageSavings;
    }

    public float getStrikeThruPrice() {
        return mStrikeThruPrice;
    }

    public String getStrikeThruPriceLabel() {
        return mStrikeThruPriceLabel;
    }

    public void setAveragePricePerNight(final float averagePricePerNight) {
        this.mAveragePricePerNight = averagePricePerNight;
    }

    public void setDisplayPrice(final float displayPrice) {
        this.mDisplayPrice = displayPrice;
    }

    public void setDisplayPriceLabel(final String displayPriceLabel) {
        this.mDisplayPriceLabel = displayPriceLabel;
    }

    public void setDisplayPriceType(final int displayPriceType) {
        this.mDisplayPriceType = displayPriceType;
    }

    public void setHotelSolution(final DBHotelSolution hotelSolution) {
        this.hotelSolution = hotelSolution;
    }

    public void setLocalCurrencyCode(final String localCurrencyCode) {
        this.mLocalCurrencyCode = localCurrencyCode;
    }

    public void setPercentageSavings(final Integer percentageSavings) {
        this.mPercentageSavings = percentageSavings;
    }

    public void setStrikeThruPrice(final float strikeThruPrice) {
        this.mStrikeThruPrice = strikeThruPrice;
    }

    public void setStrikeThruPriceLabel(final String strikeThruPriceLabel) {
        this.mStrikeThruPriceLabel = strikeThruPriceLabel;
    }

}
