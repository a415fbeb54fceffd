/*
 * Holds a pick-up or drop-off location that Jackson binds from JSON, skipping unknown properties:
 * a nested Location plus category and code strings. The fields are protected, so the Parcelable
 * wrapper in this package sets them directly, bypassing the setters.
 */
package com.fenlario.common.api.response.mytrips.summary;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PickUpDropOffLocation {

    @JsonProperty("location")
    protected Location location;

    @JsonProperty("locationCategoryCode")
    protected String locationCategoryCode;

    @JsonProperty("locationCode")
    protected String locationCode;

    /**
     * Gets the value of the location property.
     * 
     * @return possible object is {@link Location }
     * 
     */
    public Location getLocation() {
        // Creates and stores an empty Location when none is set. This getter therefore never
        // returns null, later calls return that same instance, and a null passed to setLocation is
        // replaced again here.
        if (location == null) {
            location = new Location();
        }
        return this.location;
    }

    public String getLocationCategoryCode() {
       return locationCategoryCode;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public void setLocation(Location value) {
        this.location = value;
    }

    public void setLocationCategoryCode(String value) {
        this.locationCategoryCode = value;
    }

    public void setLocationCode(String value) {
        this.locationCode = value;
    }

}
