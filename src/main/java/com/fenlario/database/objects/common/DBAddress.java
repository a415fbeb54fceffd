/*
 * Address columns that ORMLite maps for table classes extending this one; the class has no table
 * annotation, so it is no table by itself.
 */
package com.fenlario.database.objects.common;

import com.j256.ormlite.field.DatabaseField;

/**
 * Address columns shared by the address tables of the reservation, details and search caches.
 */
public class DBAddress {

    /**
     * Generated on insert, so getId returns 0 for a row not yet created.
     */
    @DatabaseField(generatedId = true)
    protected int id;
    /**
     * Each part is an optional string stored as given; nothing here checks or formats it.
     */
    @DatabaseField(columnName = "address_line_1")
    protected String addressLine1;
    @DatabaseField(columnName = "address_line_2")
    protected String addressLine2;
    @DatabaseField(columnName = "city")
    protected String city;
    /**
     * state and province are separate columns, so an address can fill either or both.
     */
    @DatabaseField(columnName = "state")
    protected String state;
    @DatabaseField(columnName = "province")
    protected String province;
    @DatabaseField(columnName = "postal_code")
    protected String postalCode;
    /**
     * country is stored in whatever form the caller sets it.
     */
    @DatabaseField(columnName = "country")
    protected String country;

    public int getId() {
        return id;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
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

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
