package com.fenlario.hotel.api.response.deals;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One audience segment of the contextual deals service: its id, which a deals request names, and
 * its type (the home page looks for the "DTA0CurrentGeoLocations" one).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Segment {

    @JsonProperty("id")
    protected String id;

    @JsonProperty("type")
    protected String type;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
