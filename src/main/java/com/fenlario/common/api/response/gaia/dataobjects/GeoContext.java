/*
 * Holds a boolean flag and a DirectDistance reference. The flag is false until set and the
 * reference is null until set; both are plain get/set fields with no validation.
 */
package com.fenlario.common.api.response.gaia.dataobjects;

public class GeoContext {
    private boolean submittedCoordWithin;

    private DirectDistance directDistance;

    public boolean isSubmittedCoordWithin() {
        return submittedCoordWithin;
    }

    public void setSubmittedCoordWithin(boolean submittedCoordWithin) {
        this.submittedCoordWithin = submittedCoordWithin;
    }

    public DirectDistance getDirectDistance() {
        return directDistance;
    }

    public void setDirectDistance(DirectDistance directDistance) {
        this.directDistance = directDistance;
    }
}
