/*
 * ORMLite row holding one feature text of a car's details, linked to them by a foreign column.
 */
package com.fenlario.database.objects.details.car;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One feature of a car's details, such as "Air conditioning".
 */
@DatabaseTable(tableName = "carFeature")
public class DBFeature {

    @DatabaseField(generatedId = true)
    protected int id;

    @DatabaseField(columnName = "feature")
    protected String feature;

    /**
     * The column name comes from DBCarDetails.CAR_DETAILS_ID_FIELD_NAME, and only the details' id
     * is stored in it.
     */
    @DatabaseField(columnName = DBCarDetails.CAR_DETAILS_ID_FIELD_NAME, foreign = true)
    protected DBCarDetails carDetails;

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    /**
     * Must be set before the row is created, or the link column is stored as null.
     */
    public void setCarDetails(DBCarDetails carDetails) {
        this.carDetails = carDetails;
    }
}
