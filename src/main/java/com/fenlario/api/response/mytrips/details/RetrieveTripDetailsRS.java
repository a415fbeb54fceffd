/*
 * Base for trip-details responses. It holds the minAppVersion string read from JSON and leaves the
 * typed trip details to subclasses, which bind the tripDetails key to a concrete TripDetails type
 * through the abstract getter and setter.
 */
package com.fenlario.api.response.mytrips.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.API_RSAdapter;

@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class RetrieveTripDetailsRS<T extends TripDetails> extends API_RSAdapter
{
    @JsonProperty("minAppVersion")
    protected String mMinAppVersion;

    public String getMinAppVersion()
    {
        return mMinAppVersion;
    }

    public void setMinAppVersion(String minAppVersion)
    {
        mMinAppVersion = minAppVersion;
    }

    public abstract T getTripDetails();

    public abstract void setTripDetails(T tripDetails);
}
