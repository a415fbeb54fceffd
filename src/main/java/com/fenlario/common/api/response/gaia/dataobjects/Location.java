/*
 * Wraps one Iso31661Alpha3 object, null until set, behind a plain getter and setter.
 */
package com.fenlario.common.api.response.gaia.dataobjects;

public class Location {
    private Iso31661Alpha3 iso31661Alpha3;

    public Iso31661Alpha3 getIso31661Alpha3() {
        return iso31661Alpha3;
    }

    public void setIso31661Alpha3(Iso31661Alpha3 iso31661Alpha3) {
        this.iso31661Alpha3 = iso31661Alpha3;
    }
}
