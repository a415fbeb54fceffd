/*
 * Holds a string value paired with an int lcid, plus an extended form of the value. All three
 * fields are plain get/set with no validation.
 */
package com.fenlario.common.api.response.gaia.dataobjects;

public class LocalizedName {
    /**
     * Defaults to 0 when never set.
     */
    private int lcid;
    private String value;
    private String extendedValue;

    public int getLcid() {
        return lcid;
    }

    public void setLcid(int lcid) {
        this.lcid = lcid;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getExtendedValue() {
        return extendedValue;
    }

    public void setExtendedValue(String extendedValue) {
        this.extendedValue = extendedValue;
    }
}
