/*
 * Maps an air record row that sits between an air reservation and its flight segments. Each record
 * points up to one DBAirReservationSummary through a foreign key that is loaded along with it. It
 * also exposes two ORMLite foreign collections: the DBAirSimpleSegments rows and the DBLink rows
 * whose foreign fields point back at it. ORMLite fills those collections when the record is read
 * through a DAO; this class never builds them itself.
 */
package com.fenlario.database.objects.trips.summary;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "airRecordSummary")
public class DBAirRecordSummary {
    /**
     * DBAirSimpleSegments uses this as the name of its foreign-key column back to this table. This
     * class's own id column keeps ORMLite's default name.
     */
    public static final String AIR_RECORD_SUMMARY_ID_FIELD_NAME = "air_record_summary_id_field_name";
    public static final String AIR_RECORD_SUMMARY_STATUS_FIELD_NAME = "air_record_summary_status_field_name";

    // foreign keys
    @DatabaseField(columnName = DBAirReservationSummary.AIR_RESERVATION_SUMMARY_ID_FIELD_NAME, foreign = true, foreignAutoRefresh = true)
    protected DBAirReservationSummary airReservationSummary;

    /**
     * Holds the segments whose airRecordSummary refers to this row's id. It stays null on an
     * instance created with new until a collection is assigned to it.
     */
    @ForeignCollectionField()
    protected ForeignCollection<DBAirSimpleSegments> airSimpleSegmentsForeignCollection;

    @DatabaseField(generatedId = true)
    protected int id;

    /**
     * Built the same way from DBLink rows that carry a foreign field of this type referring to
     * this record.
     */
    @ForeignCollectionField()
    protected ForeignCollection<DBLink> linkForeignCollection;

    // fields
    @DatabaseField(columnName = AIR_RECORD_SUMMARY_STATUS_FIELD_NAME)
    protected String reservationStatus;

    public DBAirReservationSummary getAirReservationSummary() {
        return airReservationSummary;
    }

    public ForeignCollection<DBAirSimpleSegments> getAirSimpleSegmentsForeignCollection() {
        return airSimpleSegmentsForeignCollection;
    }

    public int getId() {
        return id;
    }

    public ForeignCollection<DBLink> getLinkForeignCollection() {
        return linkForeignCollection;
    }

    public String getReservationStatus() {
        return reservationStatus;
    }

    public void setAirReservationSummary(DBAirReservationSummary airReservationSummary) {
        this.airReservationSummary = airReservationSummary;
    }

    public void setAirSimpleSegmentsForeignCollection(ForeignCollection<DBAirSimpleSegments> airSimpleSegmentsForeignCollection) {
        this.airSimpleSegmentsForeignCollection = airSimpleSegmentsForeignCollection;
    }

    public void setLinkForeignCollection(ForeignCollection<DBLink> linkForeignCollection) {
        this.linkForeignCollection = linkForeignCollection;
    }

    public void setReservationStatus(String reservationStatus) {
        this.reservationStatus = reservationStatus;
    }
}
