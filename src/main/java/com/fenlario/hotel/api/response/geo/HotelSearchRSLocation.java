/*
 * Holds a location result from a hotel search response: origin and destination criteria,
 * destination text, destination coordinates and geo point, an analytics label and the original
 * location text. Jackson fills the protected fields from the keys in their annotations and skips
 * unknown keys. The Parcelable wrapper in this package reads and writes these same fields
 * directly, so renaming or retyping a field means changing that wrapper too.
 */
package com.fenlario.hotel.api.response.geo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.LatLong;
import com.fenlario.hotel.api.response.search.HotelSearchCriteria;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HotelSearchRSLocation implements Serializable {

    @JsonProperty("analyticsLocation")
    protected String mAnalyticsLocation;

    @JsonProperty("destination")
    protected HotelSearchCriteria.OriginDestination mDestination;

    /**
     * Stays null when the key is missing. The getter returns this same list reference, so changes
     * made through it alter this object.
     */
    @JsonProperty("destinationCoordinates")
    protected List<LatLong>mDestinationCoordinates;

    @JsonProperty("destinationGeoPoint")
    protected LatLong mDestinationGeoPoint;

    @JsonProperty("destinationLocation")
    protected String mDestinationLocation;

    @JsonProperty("origin")
    protected HotelSearchCriteria.OriginDestination mOrigin;

    /**
     * The JSON key is originLocation, while the field and its accessors use the name
     * OriginalLocation.
     */
    @JsonProperty("originLocation")
    protected String mOriginalLocation;

    public String getAnalyticsLocation() {
        return mAnalyticsLocation;
    }

    public HotelSearchCriteria.OriginDestination getDestination() {
        return mDestination;
    }

    public List<LatLong> getDestinationCoordinates() {
        return mDestinationCoordinates;
    }
    public LatLong getDestinationGeoPoint() {
        return mDestinationGeoPoint;
    }

    public String getDestinationLocation() {
        return mDestinationLocation;
    }

    public HotelSearchCriteria.OriginDestination getOrigin() {
        return mOrigin;
    }

    public String getOriginalLocation() {
        return mOriginalLocation;
    }

    public void setAnalyticsLocation(String analyticsLocation) {
        this.mAnalyticsLocation = analyticsLocation;
    }

    public void setDestination(HotelSearchCriteria.OriginDestination destination) {
        this.mDestination = destination;
    }

    /**
     * Stores the given list reference as is, without copying it.
     */
    public void setDestinationCoordinates(List<LatLong> destinationCoordinates) {
        this.mDestinationCoordinates = destinationCoordinates;
    }

    public void setDestinationGeoPoint(LatLong destinationGeoPoint) {
        this.mDestinationGeoPoint = destinationGeoPoint;
    }

    public void setDestinationLocation(String destinationLocation) {
        this.mDestinationLocation = destinationLocation;
    }

    public void setOrigin(HotelSearchCriteria.OriginDestination origin) {
        this.mOrigin = origin;
    }

    public void setOriginalLocation(String originalLocation) {
        this.mOriginalLocation = originalLocation;
    }
}
