/*
 * Holds the origin and destination of a car search as JSON, each field under its own property
 * name; NON_NULL drops any field left null. Only the origin location can be set by a constructor;
 * the rest are filled through setters, and only origin and destination location have getters.
 */
package com.fenlario.car.api.request.geo;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class CarSearchRQLocation
{

    @JsonProperty("destinationCountryCode")
    private String destinationCountryCode;
    @JsonProperty("destinationLocation")
    private String destinationLocation;
    @JsonProperty("destinationLocationName")
    private String destinationLocationName;
    @JsonProperty("destinationLocationType")
    private String destinationLocationType;
    @JsonProperty("originCountryCode")
    private String originCountryCode;
    @JsonProperty("originLocationName")
    private String originLocationName;
    @JsonProperty("originLocationType")
    private String originLocationType;
    @JsonProperty("originLocation")
    private String originLocation;

    public CarSearchRQLocation() {}

    /**
     * The single argument becomes the origin location, so a one-location search serializes as
     * {"originLocation": slug} with every destination field omitted.
     */
    public CarSearchRQLocation(String locationSlug)
    {
        originLocation = locationSlug;
    }

    public String getDestinationLocation()
    {
        return destinationLocation;
    }

    /**
     * Reads originLocation, the same field that the one-argument constructor and
     * setOriginalLocation write.
     */
    public String getOriginalLocation()
    {
        return originLocation;
    }

    public void setDestinationCountryCode(String destinationCountryCode)
    {
        this.destinationCountryCode = destinationCountryCode;
    }

    public void setDestinationLocation(String destinationLocation)
    {
        this.destinationLocation = destinationLocation;
    }

    public void setDestinationLocationName(String destinationLocationName)
    {
        this.destinationLocationName = destinationLocationName;
    }

    public void setDestinationLocationType(String destinationLocationType)
    {
        this.destinationLocationType = destinationLocationType;
    }

    /**
     * The setOriginal* setters write the origin* fields, which appear in JSON under origin* names
     * such as originCountryCode.
     */
    public void setOriginalCountryCode(String originCountryCode)
    {
        this.originCountryCode = originCountryCode;
    }

    public void setOriginalLocation(String originLocation)
    {
        this.originLocation = originLocation; 
    }

    public void setOriginalLocationName(String originLocationName)
    {
        this.originLocationName = originLocationName;
    }

    public void setOriginalLocationType(String originLocationType)
    {
        this.originLocationType = originLocationType;
    }

}
