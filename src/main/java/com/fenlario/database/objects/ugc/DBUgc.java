/*
 * ORMLite row for one trip offered for photo upload, with its customer, city and state, an active
 * flag, an expiry date and a one-character channel.
 */
package com.fenlario.database.objects.ugc;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * One trip offered for photo upload, keyed by its reservation id.
 */
@DatabaseTable(tableName = "ugc")
public class DBUgc {
    /**
     * The primary key is the reservation id itself, not generated: it must be set before the row
     * is created, and creating a second row with the same id fails.
     */
    @DatabaseField(columnName = "reservation_id", id = true)
    protected String reservationId;
    @DatabaseField(columnName = "customer_id")
    protected String customerId;
    @DatabaseField(columnName = "city")
    protected String city;
    @DatabaseField(columnName = "state")
    protected String state;
    /**
     * A primitive, so an unset flag is stored as false.
     */
    @DatabaseField(columnName = "active")
    protected boolean active;
    /**
     * Null when never set; ORMLite stores the Date with its default date persister.
     */
    @DatabaseField(columnName = "expiration_date")
    protected Date expirationDate;
    /**
     * Stored as one character in its own column; the class puts no limit on its value.
     */
    @DatabaseField(columnName = "channel")
    protected char channel;

    public String getReservationId() {
        return reservationId;
    }

    public void setReservationId(String reservationId) {
        this.reservationId = reservationId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public char getChannel() {
        return channel;
    }

    public void setChannel(char channel) {
        this.channel = channel;
    }
}
