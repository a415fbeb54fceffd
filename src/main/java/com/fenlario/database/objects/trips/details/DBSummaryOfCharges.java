/*
 * Defines the price columns shared by the car and hotel charge summaries: the daily rate, the
 * number of nights, the resort fee total, the strike-through price, the subtotal, the taxes and
 * fees, the total and the total with fees. The class carries no table annotation, but ORMLite also
 * reads the annotated fields of a superclass. Each subclass that is marked with a table annotation
 * therefore gets all of these columns in its own table. The values are only stored and read back,
 * and nothing here checks that subtotal, taxes and total add up.
 */
package com.fenlario.database.objects.trips.details;

import com.j256.ormlite.field.DatabaseField;

/**
 * Abstract, so only the subclasses are persisted, and the rows of the two subclasses live in
 * separate tables with separate id sequences.
 */
public abstract class DBSummaryOfCharges {
    /**
     * The column name constants are public so that queries can use the same strings as the
     * annotations. Changing a value renames the stored column, and data saved under the old name
     * is then no longer read. This value is camelCase, unlike the snake_case names below.
     */
    public static final String CA_PRICE_DISPLAY_ENABLED = "caPriceDisplayEnabled";
    public static final String DAILY_RATE_FIELD_NAME = "daily_rate";
    public static final String NUMBER_OF_NIGHTS_FIELD_NAME = "number_of_nights";
    public static final String RESORT_FEE_TOTAL_FIELD_NAME = "resort_fee_total";
    public static final String STRIKE_THRU_PRICE_FIELD_NAME = "strike_thru_price";
    public static final String SUBTOTAL_FIELD_NAME = "subtotal";
    public static final String TAXES_AND_FEES_FIELD_NAME = "taxes_and_fees";
    public static final String TOTAL_FIELD_NAME = "total";
    public static final String TOTAL_WITH_FEES_FIELD_NAME = "total_with_fees";

    /**
     * Stored as a boolean column and exposed through isCaPriceDisplayEnabled.
     */
    @DatabaseField(columnName = CA_PRICE_DISPLAY_ENABLED)
    protected boolean caPriceDisplayEnabled;

    @DatabaseField(columnName = DAILY_RATE_FIELD_NAME)
    protected float dailyRate;

    /**
     * The database assigns this id when the row is created. It has no setter and stays 0 until the
     * object has been saved or loaded.
     */
    @DatabaseField(generatedId = true)
    protected int id;

    @DatabaseField(columnName = NUMBER_OF_NIGHTS_FIELD_NAME)
    protected int numberOfNights;

    @DatabaseField(columnName = RESORT_FEE_TOTAL_FIELD_NAME)
    protected float resortFeeTotal;

    @DatabaseField(columnName = STRIKE_THRU_PRICE_FIELD_NAME)
    protected float strikeThruPrice;

    @DatabaseField(columnName = SUBTOTAL_FIELD_NAME)
    protected float subtotal;

    @DatabaseField(columnName = TAXES_AND_FEES_FIELD_NAME)
    protected float taxesAndFees;

    @DatabaseField(columnName = TOTAL_FIELD_NAME)
    protected float total;

    @DatabaseField(columnName = TOTAL_WITH_FEES_FIELD_NAME)
    protected float totalWithFees;

    /**
     * The monetary amounts are held as float, so values such as 0.1 are stored only approximately.
     */
    public float getDailyRate() {
        return dailyRate;
    }

    public int getId() {
        return id;
    }

    public int getNumberOfNights() {
        return numberOfNights;
    }


    public float getResortFeeTotal() {
        return resortFeeTotal;
    }

    public float getStrikeThruPrice() {
        return strikeThruPrice;
    }

    public float getSubtotal() {
        return subtotal;
    }

    public float getTaxesAndFees() {
        return taxesAndFees;
    }


    public float getTotal() {
        return total;
    }

    public float getTotalWithFees() {
        return totalWithFees;
    }

    public boolean isCaPriceDisplayEnabled() {
        return caPriceDisplayEnabled;
    }

    public void setCaPriceDisplayEnabled(boolean caPriceDisplayEnabled) {
        this.caPriceDisplayEnabled = caPriceDisplayEnabled;
    }

    public void setDailyRate(float dailyRate) {
        this.dailyRate = dailyRate;
    }

    public void setNumberOfNights(int numberOfNights) {
        this.numberOfNights = numberOfNights;
    }

    public void setResortFeeTotal(float resortFeeTotal) {
        this.resortFeeTotal = resortFeeTotal;
    }

    public void setStrikeThruPrice(float strikeThruPrice) {
        this.strikeThruPrice = strikeThruPrice;
    }

    public void setSubtotal(float subtotal) {
        this.subtotal = subtotal;
    }

    public void setTaxesAndFees(float taxesAndFees) {
        this.taxesAndFees = taxesAndFees;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public void setTotalWithFees(float totalWithFees) {
        this.totalWithFees = totalWithFees;
    }
}
