/*
 * Holds a type, a local currency code and two lists, one of available entries and one of activity
 * entries. Jackson fills them from the JSON keys named on each field and ignores unknown keys
 * instead of failing the parse. The fields are protected so the package helper and the Parcel
 * wrapper in this package can read and set them directly. The getters and setters only pass values
 * through.
 */
package com.fenlario.api.response.mytrips.summary;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HotDollars {

    @JsonProperty("type")
    protected String mType;

    @JsonProperty("localCurrencyCode")
    protected String mLocalCurrencyCode;

    @JsonProperty("availableHotDollars")
    protected List<AvailableHotDollars> mAvailableHotDollars;

    @JsonProperty("hotDollarActivity")
    protected List<HotDollarActivity> mHotDollarActivity;

    /**
     * Jackson needs the no-argument constructor, and so does the Parcel reader, which creates an
     * empty instance before filling it.
     */
    public HotDollars() {
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        this.mType = type;
    }

    public String getLocalCurrencyCode() {
        return mLocalCurrencyCode;
    }

    public void setLocalCurrencyCode(String mLocalCurrencyCode) {
        this.mLocalCurrencyCode = mLocalCurrencyCode;
    }

    public List<AvailableHotDollars> getAvailableHotDollars() {
        return mAvailableHotDollars;
    }

    public void setAvailableHotDollars(List<AvailableHotDollars> mAvailableHotDollars) {
        this.mAvailableHotDollars = mAvailableHotDollars;
    }

    public List<HotDollarActivity> getHotDollarActivity() {
        return mHotDollarActivity;
    }

    public void setHotDollarActivity(List<HotDollarActivity> mHotDollarActivity) {
        this.mHotDollarActivity = mHotDollarActivity;
    }
}
