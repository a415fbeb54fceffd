/*
 * Stores one line of a hotel's tax and fee breakdown as an amount and a fee type. It points to its
 * owning DBHotelSummaryOfCharges, and that summary's foreign collection gathers the lines back
 * when the summary is loaded. A line must be given its summary before it is saved, or it will not
 * appear in any collection.
 */
package com.fenlario.database.objects.trips.details.hotel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "hotelTaxesAndFeesBreakdown")
public class DBTaxesAndFeesBreakdown {
    public static final String AMOUNT = "amount";
    public static final String FEE_TYPE = "fee_type";

    /**
     * A float amount, and nothing here checks that the lines add up to the summary's taxesAndFees.
     */
    @DatabaseField(columnName = AMOUNT)
    protected float amount;

    @DatabaseField(columnName = FEE_TYPE)
    protected String feeType;

    @DatabaseField(generatedId = true)
    protected int id;

    /**
     * This field is the link the parent's ForeignCollectionField follows. Its column name must
     * equal DBHotelSummaryOfCharges.HOTEL_SUMMARY_OF_CHARGES_FIELD_NAME.
     */
    @DatabaseField(columnName = "hotel_summary_of_charges_id", foreign = true)
    protected DBHotelSummaryOfCharges summaryOfCharges;

    public float getAmount() {
        return amount;
    }

    public String getFeeType() {
        return feeType;
    }

    /**
     * The accessor names differ from the field name, but they read and write summaryOfCharges.
     */
    public DBHotelSummaryOfCharges getHotelSummaryOfCharges() {
        return summaryOfCharges;
    }

    public int getId() {
        return id;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public void setHotelSummaryOfCharges(DBHotelSummaryOfCharges summaryOfCharges) {
        this.summaryOfCharges = summaryOfCharges;
    }
}
