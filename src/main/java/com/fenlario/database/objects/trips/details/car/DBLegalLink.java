/*
 * Stores one link, an href with its rel, that belongs to a DBCarTravelerAdvisory. Several links
 * can refer to the same advisory through the foreign column.
 */
package com.fenlario.database.objects.trips.details.car;

import com.fenlario.database.objects.info.car.DBCarTravelerAdvisory;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The class lives in the trip details package but points at DBCarTravelerAdvisory from the info
 * package.
 */
@DatabaseTable(tableName = "legalLink")
public class DBLegalLink {
    public static final String HREF_FIELD_NAME = "href";
    public static final String REL_FIELD_NAME = "rel";
    /**
     * Only the id of the advisory is written to this column. The advisory must already have been
     * saved so that it has an id, or the link row points at nothing useful.
     */
    @DatabaseField(columnName = "car_traveler_advisory_id", foreign = true)
    protected DBCarTravelerAdvisory carTravelerAdvisory;

    @DatabaseField(columnName = HREF_FIELD_NAME)
    protected String href;

    /**
     * The id is generated by the database on insert, and it has no setter.
     */
    @DatabaseField(generatedId = true)
    protected int id;

    /**
     * Stored as free text; nothing here restricts which values are allowed.
     */
    @DatabaseField(columnName = REL_FIELD_NAME)
    protected String rel;

    public DBCarTravelerAdvisory getCarTravelerAdvisory() {
        return carTravelerAdvisory;
    }

    public String getHref() {
        return href;
    }

    public int getId() {
        return id;
    }

    public String getRel() {
        return rel;
    }

    public void setCarTravelerAdvisory(DBCarTravelerAdvisory carTravelerAdvisory) {
        this.carTravelerAdvisory = carTravelerAdvisory;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setRel(String rel) {
        this.rel = rel;
    }
}
