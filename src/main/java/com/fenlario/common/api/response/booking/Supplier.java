/*
 * Holds a supplier's name and phone number from the JSON keys "name" and "phoneNumber" and skips
 * other keys. It is Serializable, and Supplier$$Parcelable reads and sets its protected fields
 * directly.
 */
package com.fenlario.common.api.response.booking;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Supplier implements Serializable {

    @JsonProperty("name")
    protected String mName;

    @JsonProperty("phoneNumber")
    protected String mPhoneNumber;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        mPhoneNumber = phoneNumber;
    }
}
