/*
 * Holds the columns shared by the car and hotel advisory tables. It declares no table of its own,
 * so ORMLite maps these annotated fields into the table of each concrete subclass.
 */
package com.fenlario.database.objects.info;

import com.j256.ormlite.field.DatabaseField;

public abstract class DBTravelerAdvisory {

    public static final String DISCLAIMERS_FIELD_NAME = "disclaimers";
    public static final String KNOW_BEFORE_YOU_GO_FIELD_NAME = "know_before_you_go";
    public static final String BOOKING_RULES_FIELD_NAME = "booking_rules";

    /**
     * ORMLite assigns this when the row is created, so it reads 0 on an object that has not been
     * inserted yet.
     */
    @DatabaseField(generatedId = true)
    protected int id;

    @DatabaseField(columnName = DISCLAIMERS_FIELD_NAME)
    protected String disclaimers;

    @DatabaseField(columnName = BOOKING_RULES_FIELD_NAME)
    protected String bookingRules;

    public int getId() {
        return id;
    }

    public String getDisclaimers() {
        return disclaimers;
    }

    public String getBookingRules() {
        return bookingRules;
    }

    public void setDisclaimers(final String disclaimers) {
        this.disclaimers = disclaimers;
    }

    public void setBookingRules(final String bookingRules) {
        this.bookingRules = bookingRules;
    }
}
