/*
 * ORMLite row for a reservation's supplier, linked to its reservation through reservation_id.
 */
package com.fenlario.database.objects.booking;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The supplier of a reservation: its name and phone number.
 */
@DatabaseTable(tableName = "supplier")
public class DBSupplier {

    /**
     * Assigned by the database on insert; 0 until then.
     */
    @DatabaseField(generatedId = true)
    protected int id;

    @DatabaseField(columnName = "name")
    protected String name;

    @DatabaseField(columnName = "phone_number")
    protected String phoneNumber;

    /**
     * Only the reservation's id is stored; by ORMLite's default the other fields of a queried
     * reservation stay unset until it is refreshed.
     */
    @DatabaseField(columnName = "reservation_id", foreign = true)
    protected DBReservation reservation;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setReservation(DBReservation reservation) {
        this.reservation = reservation;
    }
}
