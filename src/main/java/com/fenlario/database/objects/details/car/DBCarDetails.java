package com.fenlario.database.objects.details.car;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite maps this class to the carDetails table. Column names come from the constants below, so
 * renaming a constant renames the column, and values stored under the old name are no longer read.
 */
@DatabaseTable(tableName = "carDetails")
public class DBCarDetails {
    // Instance variables
    @ForeignCollectionField
    protected ForeignCollection<DBFeature> featureForeignCollection;
    @DatabaseField(columnName = MODEL_FIELD_NAME)
    protected String model;
    @DatabaseField(columnName = SEATS_FIELD_NAME)
    protected String seats;
    /**
     * Assigned by the database on create; it stays 0 on an instance that was never saved.
     */
    @DatabaseField(generatedId = true)
    protected int id;

    // Constants
    public static final String CAR_DETAILS_ID_FIELD_NAME = "car_details_id";
    public static final String MODEL_FIELD_NAME = "model";
    public static final String SEATS_FIELD_NAME = "seats";

    /**
     * Retrieves the id
     *
     * @return id
     */
    public int getId() {
        return id;
    }

    /**
     * Retrieves the feature foreign collection
     *
     * @return feature list
     */
    public ForeignCollection<DBFeature> getFeatureForeignCollection() {
        // Null on an instance built in code until it is set. ORMLite fills it when the row is read
        // through a DAO, and iterating it queries the feature rows that point at this id.
        return featureForeignCollection;
    }

    /**
     * Retrieves the model
     *
     * @return model
     */
    public String getModel() {
        return model;
    }

    /**
     * Retrieves the seats
     *
     * @return seats
     */
    public String getSeats() {
        return seats;
    }

    /**
     * Sets the feature foreign collection
     *
     * @param featureForeignCollection feature foreign collection
     */
    public void setFeatureForeignCollection(ForeignCollection<DBFeature> featureForeignCollection) {
        this.featureForeignCollection = featureForeignCollection;
    }

    /**
     * Sets the model
     *
     * @param model model
     */
    public void setModel(String model) {
        this.model = model;
    }

    /**
     * Sets the seats
     *
     * @param seats seats
     */
    public void setSeats(String seats) {
        this.seats = seats;
    }
}
