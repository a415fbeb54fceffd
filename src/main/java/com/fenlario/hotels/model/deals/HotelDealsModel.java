/*
 * Carries the inputs for a hotel deals request: a list of segment ids, an optional
 * latitude/longitude string and a retry count. The shorter constructors delegate to the
 * three-argument one, filling in null for the location and DEFAULT_NUMBER_RETRY for the retries.
 */
package com.fenlario.hotels.model.deals;

import com.fenlario.database.query.IQuery;
import com.fenlario.model.IModel;

import java.util.List;

public class HotelDealsModel implements IModel {

    /**
     * Retry count used by both shorter constructors, so a model built without an explicit count
     * gets 3.
     */
    public static final int DEFAULT_NUMBER_RETRY = 3;

    private List<String> mSegmentIds;
    private String latLng;

    private int mNumberRetries;

    public HotelDealsModel(List<String> segmentIds) {
        this(segmentIds, null, DEFAULT_NUMBER_RETRY);
    }

    public HotelDealsModel(List<String> segmentIds, String latLng) {
        this(segmentIds, latLng, DEFAULT_NUMBER_RETRY);
    }

    public HotelDealsModel(List<String> segmentIds, String latLng, int numberRetries) {
        mSegmentIds = segmentIds;
        this.latLng = latLng;
        mNumberRetries = numberRetries;
    }

    public List<String> getSegmentIds() {
        return mSegmentIds;
    }

    /**
     * Despite its name, this replaces the segment id list that getSegmentIds returns.
     */
    public void setDealHash(List<String> segmentIds) {
        mSegmentIds = segmentIds;
    }

    /**
     * Always returns null, so this model never hands a query to its callers.
     */
    public IQuery getQuery() {
        return null;
    }

    public void setQuery(IQuery query) {
        // UNUSED
    }

    public int getNumberRetries() {
        return mNumberRetries;
    }
    public void setNumberRetries(int numberRetries) {
        mNumberRetries = numberRetries;
    }

    public String getLatLng() {
        return latLng;
    }

    public void setLatLng(String latLng) {
        this.latLng = latLng;
    }
}
