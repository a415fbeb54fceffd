/*
 * ORMLite rows for a car type of the trip details cache and its image addresses, one
 * carTypeImageUrls row per address.
 */
package com.fenlario.database.objects.details.car;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A car type of the trip details cache, with its image addresses.
 */
@DatabaseTable(tableName = "carType")
public class DBCarType {

    @DatabaseField(generatedId = true)
    protected int id;

    @DatabaseField(columnName = "car_type_code")
    protected String carTypeCode;

    @DatabaseField(columnName = "car_type_name")
    protected String carTypeName;

    /**
     * ORMLite fills this from the carTypeImageUrls rows whose car_type_id matches this row's id.
     */
    @ForeignCollectionField
    protected ForeignCollection<DBCarTypeImageUrls> imageUrlsForeignCollection;

    @DatabaseTable(tableName = "carTypeImageUrls")
    public static class DBCarTypeImageUrls {

        @DatabaseField(generatedId = true)
        protected int id;

        @DatabaseField(columnName = "url")
        protected String url;

        /**
         * The back-reference the collection above is read through; an image row without it belongs
         * to no car type.
         */
        @DatabaseField(columnName = "car_type_id", foreign = true)
        protected DBCarType carType;
    }
}
