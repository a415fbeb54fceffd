/*
 * Extends the shared charge columns with hotel-only values: extra person fees, a resort fee with
 * its type, and links to a hotel solution and a room. Itemised taxes live in
 * DBTaxesAndFeesBreakdown rows that point back to this summary. ORMLite fills the foreign
 * collection with those rows when the summary is loaded, which only works after the summary has
 * been saved and given an id.
 */
package com.fenlario.database.objects.trips.details.hotel;

import com.fenlario.database.objects.details.hotel.DBRoomInfo;
import com.fenlario.database.objects.search.hotel.DBHotelSolution;
import com.fenlario.database.objects.trips.details.DBSummaryOfCharges;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "hotelSummaryOfCharges")
public class DBHotelSummaryOfCharges extends DBSummaryOfCharges {
    public static final String EXTRA_PERSON_FEES = "extra_person_fees";
    /**
     * The same string is hard-coded in the foreign column of DBTaxesAndFeesBreakdown, so the two
     * must stay equal.
     */
    public static final String HOTEL_SUMMARY_OF_CHARGES_FIELD_NAME = "hotel_summary_of_charges_id";
    public static final String RESORT_FEE = "resort_fee";
    public static final String RESORT_FEE_TYPE = "resort_fee_type";

    @DatabaseField(columnName = EXTRA_PERSON_FEES)
    protected float extraPersonFees;

    /**
     * The hotel solution and the room are stored only by id. Both must already be saved before
     * this summary is created.
     */
    @DatabaseField(columnName = "hotel_solution_id", foreign = true)
    protected DBHotelSolution hotelSolution;

    /**
     * Stored separately from the inherited resortFeeTotal, and nothing ties the two values
     * together.
     */
    @DatabaseField(columnName = RESORT_FEE)
    protected float resortFee;

    @DatabaseField(columnName = RESORT_FEE_TYPE)
    protected String resortFeeType;

    @DatabaseField(columnName = "room_info_id", foreign = true)
    protected DBRoomInfo roomInfo;

    /**
     * ORMLite populates this collection by finding the DBTaxesAndFeesBreakdown rows whose foreign
     * field references this summary. It is null on a new object that was neither loaded from the
     * database nor given a collection through the DAO.
     */
    @ForeignCollectionField
    protected ForeignCollection<DBTaxesAndFeesBreakdown> taxesAndFeesForeignCollection;

    public float getExtraPersonFees() {
        return extraPersonFees;
    }

    public DBHotelSolution getHotelSolution() {
        return hotelSolution;
    }

    public float getResortFee() {
        return resortFee;
    }

    public String getResortFeeType() {
        return resortFeeType;
    }

    public DBRoomInfo getRoomInfo() {
        return roomInfo;
    }

    public ForeignCollection<DBTaxesAndFeesBreakdown> getTaxesAndFeesForeignCollection() {
        return taxesAndFeesForeignCollection;
    }

    public void setExtraPersonFees(float extraPersonFees) {
        this.extraPersonFees = extraPersonFees;
    }

    public void setHotelSolution(DBHotelSolution hotelSolution) {
        this.hotelSolution = hotelSolution;
    }

    public void setResortFee(float resortFee) {
        this.resortFee = resortFee;
    }

    public void setResortFeeType(String resortFeeType) {
        this.resortFeeType = resortFeeType;
    }


    public void setRoomInfo(DBRoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    /**
     * Replacing the collection does not itself delete or relink the child rows, which keep
     * pointing at this summary through their own foreign field.
     */
    public void setTaxesAndFeesForeignCollection(
        ForeignCollection<DBTaxesAndFeesBreakdown> taxesAndFeesForeignCollection) {
        this.taxesAndFeesForeignCollection = taxesAndFeesForeignCollection;
    }
}
