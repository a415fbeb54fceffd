/*
 * Gives car bookings their own table holding every column inherited from DBSummaryOfCharges.
 */
package com.fenlario.database.objects.trips.details.car;

import com.fenlario.database.objects.trips.details.DBSummaryOfCharges;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "carSummaryOfCharges")
public class DBCarSummaryOfCharges extends DBSummaryOfCharges {
    /**
     * The name of the column through which child rows such as DBAdditionalFeatures point back
     * here.
     */
    public static final String CAR_SUMMARY_OF_CHARGES_ID_FIELD_NAME = "car_summary_of_charges_id";
}
