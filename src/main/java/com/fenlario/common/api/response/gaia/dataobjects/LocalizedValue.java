/*
 * Pairs a string value with an int lcid, like LocalizedName but without the extended value.
 * Neither field is checked on set.
 */
package com.fenlario.common.api.response.gaia.dataobjects;

public class LocalizedValue {
    private int lcid;
    private String value;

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

}
