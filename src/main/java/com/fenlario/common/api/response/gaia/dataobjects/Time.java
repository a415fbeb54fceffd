/*
 * Wraps a single Tzid reference, null until set.
 */
package com.fenlario.common.api.response.gaia.dataobjects;

public class Time {
    private Tzid tzid;

    public Tzid getTzid() {
        return tzid;
    }

    public void setTzid(Tzid tzid) {
        this.tzid = tzid;
    }
}
