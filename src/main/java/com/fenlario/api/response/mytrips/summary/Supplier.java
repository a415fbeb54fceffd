/*
 * Holds a supplier's name and phone number, which Jackson binds from "name" and "phoneNumber"
 * while ignoring unknown keys. The accessors only store and return the fields.
 */
package com.fenlario.api.response.mytrips.summary;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class Supplier {

    @JsonProperty("name")
    protected String mName;

    @JsonProperty("phoneNumber")
    protected String mPhoneNumber;

    /**
     * Jackson needs this constructor, and so does the Parcel reader, which creates an empty
     * Supplier before assigning its fields.
     */
    public Supplier() {
    }

    public void setName(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public void setPhoneNumber(String phoneNumber) {
        mPhoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }
}
