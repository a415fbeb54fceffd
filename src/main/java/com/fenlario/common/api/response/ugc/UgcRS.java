/*
 * Plain holder of a reservation id, customer id, city and state, with no validation. It satisfies
 * IResponse, and getId answers with a constant 0 instead of either of its own ids.
 */
package com.fenlario.common.api.response.ugc;

import com.fenlario.api.response.IResponse;

/**
 * The stored trip a traveler may upload photos for: reservation, customer, city and state.
 */
public class UgcRS implements IResponse {

    private String reservationId;
    private String customerId;
    private String city;
    private String state;

    /**
     * Always returns 0 whatever reservationId holds. The identifying values are reached only
     * through getReservationId and getCustomerId.
     */
    @Override
    public long getId() {
        return 0;
    }

    public String getReservationId() {
        return reservationId;
    }

    public void setReservationId(String reservationId) {
        this.reservationId = reservationId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
