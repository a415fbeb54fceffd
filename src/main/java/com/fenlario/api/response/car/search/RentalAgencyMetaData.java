/*
 * Wraps the rentalAgencies JSON array as a list of RentalAgencies entries with plain accessors;
 * the list stays null if the key is absent and no setter is called.
 */
package com.fenlario.api.response.car.search;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class RentalAgencyMetaData {
    @JsonProperty("rentalAgencies")
    protected List<RentalAgencies> mRentalAgencies;

    public List<RentalAgencies> getRentalAgencies() {
        return mRentalAgencies;
    }

    public void setRentalAgencies(List<RentalAgencies> rentalAgencies) {
        this.mRentalAgencies = rentalAgencies;
    }
}
