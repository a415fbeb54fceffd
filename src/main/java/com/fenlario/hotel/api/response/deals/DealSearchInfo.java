/*
 * Holds the search details attached to a deal: a result type, a deal hash, and start and end
 * values, all bound from JSON as plain strings. Unknown keys are ignored.
 */
package com.fenlario.hotel.api.response.deals;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DealSearchInfo {

    @JsonProperty("requestResultType")
    protected String requestResultType;

    /**
     * Stored exactly as received. The class does not compute or check it.
     */
    @JsonProperty("dealHash")
    protected String dealHash;

    /**
     * start and end stay raw strings; no date parsing or ordering check happens here.
     */
    @JsonProperty("start")
    protected String start;

    @JsonProperty("end")
    protected String end;

    public void setRequestResultType(String requestResultType) {
        this.requestResultType = requestResultType;
    }

    public String getRequestResultType() {
        return this.requestResultType;
    }

    public void setDealHash(String dealHash) {
        this.dealHash = dealHash;
    }

    public String getDealHash() {
        return this.dealHash;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getStart() {
        return this.start;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getEnd() {
        return this.end;
    }

}
