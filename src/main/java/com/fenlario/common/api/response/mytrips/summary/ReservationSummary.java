/*
 * Abstract base that makes each reservation summary report whether it is past.
 */
package com.fenlario.common.api.response.mytrips.summary;

public abstract class ReservationSummary {

    public abstract boolean isPastTrip();
}
