/*
 * Stores a car rental advisory row in table carTravelerAdvisory. It adds insurance and
 * know-before-you-go text to the inherited disclaimers and booking rules, and exposes the legal
 * links that refer back to it.
 */
package com.fenlario.database.objects.info.car;

import com.fenlario.database.objects.info.DBTravelerAdvisory;
import com.fenlario.database.objects.trips.details.car.DBLegalLink;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "carTravelerAdvisory")
public class DBCarTravelerAdvisory extends DBTravelerAdvisory {

    public static final String CAR_TRAVELER_ADVISORY_ID_FIELD_NAME = "car_traveler_advisory_id";
    public static final String INSURANCE_INFORMATION_FIELD_NAME = "insurance_information";

    @DatabaseField(columnName = INSURANCE_INFORMATION_FIELD_NAME)
    protected String insuranceInformation;

    /**
     * The base class names this column but does not map it, so each subclass maps it in its own
     * table.
     */
    @DatabaseField(columnName = KNOW_BEFORE_YOU_GO_FIELD_NAME)
    protected String knowBeforeYouGo;

    /**
     * This is not a column: ORMLite fills it when the row is read through a DAO, using the
     * DBLegalLink rows whose foreign field refers to this advisory. The setter replaces the
     * collection object itself.
     */
    @ForeignCollectionField
    protected ForeignCollection<DBLegalLink> legalLinkForeignCollection;

    public String getInsuranceInformation() {
        return insuranceInformation;
    }

    public String getKnowBeforeYouGo() {
        return knowBeforeYouGo;
    }

    public ForeignCollection<DBLegalLink> getLegalLinkForeignCollection() {
        return legalLinkForeignCollection;
    }

    public void setInsuranceInformation(final String insuranceInformation) {
        this.insuranceInformation = insuranceInformation;
    }

    public void setKnowBeforeYouGo(final String knowBeforeYouGo) {
        this.knowBeforeYouGo = knowBeforeYouGo;
    }

    public void setLegalLinkForeignCollection(final ForeignCollection<DBLegalLink> legalLinkForeignCollection) {
        this.legalLinkForeignCollection = legalLinkForeignCollection;
    }

}
