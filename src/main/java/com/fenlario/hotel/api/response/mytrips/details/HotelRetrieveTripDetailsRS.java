/*
 * Keeps a hotel trip's details in two forms: the inherited JSON tree and a typed HotelTripDetails
 * object, converting with a new HwObjectMapper on each call. The getter builds the typed object
 * from the tree on first use and caches it. The setter replaces both forms together.
 */
package com.fenlario.hotel.api.response.mytrips.details;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.JsonNode;
import com.fenlario.common.api.HwObjectMapper;
import com.fenlario.common.api.response.mytrips.details.RetrieveTripDetailsRS;
import com.fenlario.hotel.api.response.booking.HotelTripDetails;

public class HotelRetrieveTripDetailsRS extends RetrieveTripDetailsRS<HotelTripDetails>
{
    /**
     * Cache of the typed form, ignored by Jackson. It stays null until getTripDetails or
     * setTripDetails fills it.
     */
    @JsonIgnore
    protected HotelTripDetails mTripDetails;

    @Override
    public HotelTripDetails getTripDetails()
    {
        // A null result from converting a null tree is not kept, so later calls run the conversion
        // again.
        if (mTripDetails == null)
        {
            mTripDetails = convertToObjects(mTripDetailsJson);
        }
        return mTripDetails;
    }

    private JsonNode convertToJson(HotelTripDetails details)
    {
        HwObjectMapper lMapper = new HwObjectMapper();
        return lMapper.valueToTree(details);
    }

    private HotelTripDetails convertToObjects(JsonNode node)
    {
        HwObjectMapper lMapper = new HwObjectMapper();
        return lMapper.convertValue(node, HotelTripDetails.class);
    }

    @Override
    public void setTripDetails(HotelTripDetails tripDetails)
    {
        mTripDetails = tripDetails;
        // The tree is rebuilt at the same time so that code reading mTripDetailsJson directly sees
        // the same details as the cache.
        mTripDetailsJson = convertToJson(tripDetails);
    }
}
