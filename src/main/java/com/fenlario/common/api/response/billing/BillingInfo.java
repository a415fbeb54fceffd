/*
 * Holds five strings from JSON (name, contactEmail, contactPhone, chargedTo, dateBooked), skips
 * unknown keys, and has a getter and setter for each. It is also Serializable. Its fields are
 * protected so that BillingInfo$$Parcelable, in the same package, can write them directly.
 */
package com.fenlario.common.api.response.billing;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Who booked and paid a trip: the name, contact, the card charged and the booking date.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BillingInfo implements Serializable {

    @JsonProperty("name")
    protected String name;

    @JsonProperty("contactEmail")
    protected String contactEmail;

    @JsonProperty("contactPhone")
    protected String contactPhone;

    @JsonProperty("chargedTo")
    protected String chargedTo;

    /**
     * Kept as the raw JSON string; no date parsing happens here.
     */
    @JsonProperty("dateBooked")
    protected String dateBooked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getChargedTo() {
        return chargedTo;
    }

    public void setChargedTo(String chargedTo) {
        this.chargedTo = chargedTo;
    }

    public String getDateBooked() {
        return dateBooked;
    }

    public void setDateBooked(String dateBooked) {
        this.dateBooked = dateBooked;
    }
}
