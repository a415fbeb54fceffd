/*
 * Response holding a list of segments and a separate default segment, both bound by Jackson, plus
 * an id that only local code sets through setId.
 */
package com.fenlario.hotel.api.response.deals;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.IResponse;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ContextualDealsSegmentRS implements IResponse {

    @JsonProperty("segments")
    protected List<Segment> mSegments;

    /**
     * Bound independently of the list. The shown code does not require it to appear among the
     * segments.
     */
    @JsonProperty("defaultSegment")
    protected Segment mDefaultSegment;

    /**
     * -1 means setId has not been called.
     */
    protected long mId = -1;

    public List<Segment> getSegments() {
        return mSegments;
    }

    public void setSegments(List<Segment> segments) {
        this.mSegments = segments;
    }

    public Segment getDefaultSegment() {
        return mDefaultSegment;
    }

    public void setDefaultSegment(Segment defaultSegment) {
        this.mDefaultSegment = defaultSegment;
    }

    public void setId(long id) {
        mId = id;
    }

    @Override
    public long getId() {
        return mId;
    }
}
