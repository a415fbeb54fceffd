package com.fenlario.car.api.response.search;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * This object is used to parse the list of RentalAgencies.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RentalAgencyMetaData implements Serializable
{
    /**
     * List of rental agencies.
     */
    @JsonProperty("rentalAgencies")
    protected List<RentalAgencies> mRentalAgencies;

    /**
     * Returns collection of mRentalAgencies
     *
     * @return {@link List<RentalAgencies>}
     */
    public List<RentalAgencies> getRentalAgencies()
    {
        // Null when the response has no rentalAgencies field, because Jackson then never sets the
        // field.
        return mRentalAgencies;
    }

    /**
     * Set list of rental agencies
     *
     * @param rentalAgencies - List of available agencies
     */
    public void setRentalAgencies(final List<RentalAgencies> rentalAgencies)
    {
        // Stores the given list itself, so later changes to that list show through
        // getRentalAgencies.
        mRentalAgencies = rentalAgencies;
    }
}
