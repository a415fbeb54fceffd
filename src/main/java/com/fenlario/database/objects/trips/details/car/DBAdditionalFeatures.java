/*
 * Maps a row of rental car protection amounts that belongs to one car charge summary. The foreign
 * field links each row to a DBCarSummaryOfCharges, so one summary can own several rows.
 */
package com.fenlario.database.objects.trips.details.car;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "additional_features")
public class DBAdditionalFeatures {
    public static final String RENTAL_CAR_PROTECTION_AMOUNT_FIELD_NAME = "rental_car_protection_amount";
    /**
     * ORMLite stores only the summary's id in this column. Unless the parent is refreshed, an
     * object loaded from the table carries just that id. The literal matches
     * DBCarSummaryOfCharges.CAR_SUMMARY_OF_CHARGES_ID_FIELD_NAME.
     */
    @DatabaseField(columnName = "car_summary_of_charges_id", foreign = true)
    protected DBCarSummaryOfCharges carSummaryOfCharges;

    @DatabaseField(generatedId = true)
    protected int id;

    /**
     * Defaults to 0 when it is never set.
     */
    @DatabaseField(columnName = RENTAL_CAR_PROTECTION_AMOUNT_FIELD_NAME)
    protected float rentalCarProtectionAmount;

    public DBCarSummaryOfCharges getCarSummaryOfCharges() {
        return carSummaryOfCharges;
    }

    public int getId() {
        return id;
    }

    public float getRentalCarProtectionAmount() {
        return rentalCarProtectionAmount;
    }

    public void setCarSummaryOfCharges(DBCarSummaryOfCharges carSummaryOfCharges) {
        this.carSummaryOfCharges = carSummaryOfCharges;
    }

    public void setRentalCarProtectionAmount(float rentalCarProtectionAmount) {
        this.rentalCarProtectionAmount = rentalCarProtectionAmount;
    }
}
