/*
 * Base for trip-details responses that keeps the "tripDetails" JSON as an untyped tree. Subclasses
 * map that tree to their TripDetails type through getTripDetails and setTripDetails. The string
 * accessors convert the tree to and from JSON text, using a new HwObjectMapper on each call.
 */
package com.fenlario.common.api.response.mytrips.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fenlario.common.api.HwObjectMapper;
import com.fenlario.common.api.response.API_RSAdapter;
import com.fenlario.common.logging.Logger;

import java.io.IOException;

import org.parceler.Transient;

/**
 * Base response for retrieving trip details.
 * @param <T> the trip details type.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public abstract class RetrieveTripDetailsRS<T extends TripDetails> extends API_RSAdapter
{

    @Transient
    @JsonProperty("tripDetails")
    protected JsonNode mTripDetailsJson;

    @JsonProperty("minAppVersion")
    protected String mMinAppVersion;

    public String getTripDetailsString()
    {
        // Returns null both when no details were read and when serialization fails, so callers
        // cannot tell the two cases apart.
        if (mTripDetailsJson == null) return null;
        try
        {
            return new HwObjectMapper().writeValueAsString(mTripDetailsJson);
        }
        catch (JsonProcessingException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    public abstract T getTripDetails();

    public void setTripDetailsString(String details)
    {
        try
        {
            mTripDetailsJson = new HwObjectMapper().readTree(details);
        }
        catch (IOException e)
        {
            // Unparseable text is logged and clears the tree rather than keeping the previous
            // details.
            Logger.wtf(this.getClass().getSimpleName(), e);
            mTripDetailsJson = null;
        }
    }

    public abstract void setTripDetails(T details);

    /**
     * Returns the minimum app version.
     */
    public String getMinAppVersion() {
        return mMinAppVersion;
    }

    public void setMinAppVersion(String minAppVersion) {
        this.mMinAppVersion = minAppVersion;
    }

}
