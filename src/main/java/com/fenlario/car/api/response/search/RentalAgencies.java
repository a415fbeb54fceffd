/*
 * A rental agency entry bound by Jackson: code, name and logo URL, plus a derived lowercase,
 * underscore-joined form of the name.
 */
package com.fenlario.car.api.response.search;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RentalAgencies implements Serializable {

    @JsonProperty("agencyLogoURL")
    protected String mAgencyLogoURL;
    @JsonProperty("code")
    protected String mCode;
    @JsonProperty("name")
    protected String mName;

    /**
     * Trims the name, lowercases it with the default locale and replaces each space with an
     * underscore. For example, "  Best Rent  " becomes "best_rent", and "A  B" becomes "a__b".
     * Tabs are left as they are, since only the space character is matched. Null and empty names
     * are returned unchanged.
     */
    public String getNameWithoutSpaces() {
        if(mName != null && !mName.isEmpty())
            return mName.trim().toLowerCase().replaceAll(" ","_");
        else
            return mName;
    }

    public String getAgencyLogoURL() {
        return mAgencyLogoURL;
    }

    public String getCode() {
        return mCode;
    }

    public String getName() {
        return mName;
    }

    public void setAgencyLogoURL(String agencyLogoURL) {
        mAgencyLogoURL = agencyLogoURL;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public void setName(String name) {
        mName = name;
    }
}
