/*
 * Wraps one AoiDestinationIntId object behind a plain getter and setter; the field stays null
 * until setAoiDestinationIntId is called.
 */
package com.fenlario.common.api.response.gaia.dataobjects;

public class Lodging {
    private AoiDestinationIntId aoiDestinationIntId;

    public AoiDestinationIntId getAoiDestinationIntId() {
        return aoiDestinationIntId;
    }

    public void setAoiDestinationIntId(AoiDestinationIntId aoiDestinationIntId) {
        this.aoiDestinationIntId = aoiDestinationIntId;
    }
}
