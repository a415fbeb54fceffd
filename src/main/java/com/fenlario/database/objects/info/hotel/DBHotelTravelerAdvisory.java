/*
 * Stores a hotel advisory row in table hotelTravelerAdvisory. It adds know-before-you-go, resort
 * fee and information message text to the inherited disclaimers and booking rules, and every field
 * is a plain string stored as given.
 */
package com.fenlario.database.objects.info.hotel;

import com.fenlario.database.objects.info.DBTravelerAdvisory;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "hotelTravelerAdvisory")
public class DBHotelTravelerAdvisory extends DBTravelerAdvisory {

    public static final String RESORT_FEE_NOTE_FIELD_NAME = "resort_fee_note";
    public static final String INFORMATION_MESSAGE_FIELD_NAME = "information_message";

    /**
     * This is mapped here, as in the car subclass, because the base class only defines the column
     * name. Changing that constant renames the column in both tables.
     */
    @DatabaseField(columnName = KNOW_BEFORE_YOU_GO_FIELD_NAME)
    protected String knowBeforeYouGo;

    @DatabaseField(columnName = RESORT_FEE_NOTE_FIELD_NAME)
    protected String resortFeeNote;

    @DatabaseField(columnName = INFORMATION_MESSAGE_FIELD_NAME)
    protected String informationMessage;

    public String getKnowBeforeYouGo() {
        return knowBeforeYouGo;
    }

    public String getResortFeeNote() {
        return resortFeeNote;
    }

    public String getInformationMessage() {
        return informationMessage;
    }

    public void setKnowBeforeYouGo(final String knowBeforeYouGo) {
        this.knowBeforeYouGo = knowBeforeYouGo;
    }

    public void setResortFeeNote(final String resortFeeNote) {
        this.resortFeeNote = resortFeeNote;
    }

    public void setInformationMessage(final String informationMessage) {
        this.informationMessage = informationMessage;
    }

}
