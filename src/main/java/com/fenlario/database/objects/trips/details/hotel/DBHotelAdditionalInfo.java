/*
 * Holds extra text about a hotel result, currently just a resort fee, and ties it to a
 * DBHotelSolution through a foreign column. The id is generated and has no getter, so callers
 * reach rows through the hotel solution link.
 */
package com.fenlario.database.objects.trips.details.hotel;

import com.fenlario.database.objects.search.hotel.DBHotelSolution;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "hotelAdditionalInfo")
public class DBHotelAdditionalInfo {
    public static final String RESORT_FEE = "resort_fee";

    /**
     * Holds only the solution's id after loading; any other field of the solution must be
     * refreshed before it is read.
     */
    @DatabaseField(columnName = "hotel_solution_id", foreign = true)
    protected DBHotelSolution hotelSolution;

    @DatabaseField(generatedId = true)
    protected int id;

    /**
     * Kept as a String here, whereas DBHotelSummaryOfCharges stores its resort fee as a float.
     * Converting between the two is left to the callers.
     */
    @DatabaseField(columnName = RESORT_FEE)
    protected String resortFee;

    public DBHotelSolution getHotelSolution() {
        return hotelSolution;
    }

    public String getResortFee() {
        return resortFee;
    }

    public void setHotelSolution(DBHotelSolution hotelSolution) {
        this.hotelSolution = hotelSolution;
    }

    public void setResortFee(String resortFee) {
        this.resortFee = resortFee;
    }
}
