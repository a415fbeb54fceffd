/*
 * Jackson-bound model of the criteria a hotel search ran with. It adds a bounding box, destination
 * coordinates, a location and a date range to SearchCriteria, and skips unknown JSON keys. Three
 * nested Serializable holders carry their own JSON bindings. The Parcel wrappers in this package
 * read and assign the protected fields of StartAndEndDate and OriginDestination directly, and
 * create them with their no-argument constructors. Renaming or retyping those fields, or adding
 * constructors without keeping a no-argument one, therefore needs matching changes in those
 * wrappers.
 */
package com.fenlario.hotel.api.response.search;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.LatLong;
import com.fenlario.common.api.response.geo.Address;
import com.fenlario.common.api.response.search.SearchCriteria;
import com.fenlario.hotel.api.response.geo.HotelSearchRSLocation;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HotelSearchCriteria extends SearchCriteria
{

    /**
     * Describes the box by two corners, north-west and south-east. Nothing here checks that the
     * corners are ordered or form a valid box.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BoundingBoxGeoPoints implements Serializable
    {
        @JsonProperty("northWestGeoPoint")
        protected LatLong mNWLatLong;

        @JsonProperty("southEastGeoPoint")
        protected LatLong mSELatLong;

        public LatLong getNWLatLong()
        {
            return mNWLatLong;
        }

        public LatLong getSELatLong()
        {
            return mSELatLong;
        }

        public void setNWLatLong(LatLong nwLatLong)
        {
            this.mNWLatLong = nwLatLong;
        }

        public void setSELatLong(LatLong seLatLong)
        {
            this.mSELatLong = seLatLong;
        }
    }

    /**
     * Both dates stay as the strings received. No format is parsed or enforced, and start is not
     * checked to come before end.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StartAndEndDate implements Serializable
    {

        @JsonProperty("end")
        protected String mEndDate;

        @JsonProperty("start")
        protected String mStartDate;

        public String getEndDate()
        {
            return mEndDate;
        }

        public String getStartDate()
        {
            return mStartDate;
        }

        public void setEndDate(String endDate)
        {
            this.mEndDate = endDate;
        }

        public void setStartDate(String startDate)
        {
            this.mStartDate = startDate;
        }

    }

    /**
     * Pairs a postal address with coordinates. Either may be null when its key is absent from the
     * JSON, and the Parcel wrapper passes each one as given to the Address and LatLong wrappers.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OriginDestination implements Serializable
    {
        @JsonProperty("address")
        protected Address mAddress;

        @JsonProperty("latLong")
        protected LatLong mLatLong;

        public Address getAddress()
        {
            return mAddress;
        }

        public LatLong getLatLong()
        {
            return mLatLong;
        }

        public void setAddress(Address mAddress)
        {
            this.mAddress = mAddress;
        }

        public void setLatLong(LatLong mLatLong)
        {
            this.mLatLong = mLatLong;
        }

    }

    @JsonProperty("boundingBoxGeoPoints")
    protected BoundingBoxGeoPoints mBoundingBoxGeoPoints;

    /**
     * Holds several points instead of one. It is null when the key is absent, and an empty array
     * binds to an empty list.
     */
    @JsonProperty("destinationCoordinates")
    protected List<LatLong> mDestinationCoordinates;

    @JsonProperty("location")
    protected HotelSearchRSLocation mLocation;

    /**
     * The date range the criteria carry. It is null when the response has no startAndEndDate
     * object.
     */
    @JsonProperty("startAndEndDate")
    protected StartAndEndDate mStartAndEndDate;

    public BoundingBoxGeoPoints getBoundingBoxGeoPoints()
    {
        return mBoundingBoxGeoPoints;
    }

    public List<LatLong> getDestinationCoordinates()
    {
        return mDestinationCoordinates;
    }

    public HotelSearchRSLocation getLocation()
    {
        return mLocation;
    }

    public StartAndEndDate getStartAndEndDate()
    {
        return mStartAndEndDate;
    }

    public void setBoundingBoxGeoPoints(BoundingBoxGeoPoints boundingBoxGeoPoints)
    {
        this.mBoundingBoxGeoPoints = boundingBoxGeoPoints;
    }

    public void setDestinationCoordinates(List<LatLong> destinationCoordinates)
    {
        this.mDestinationCoordinates = destinationCoordinates;
    }

    public void setLocation(HotelSearchRSLocation location)
    {
        this.mLocation = location;
    }

    public void setStartAndEndDate(StartAndEndDate startAndEndDate)
    {
        this.mStartAndEndDate = startAndEndDate;
    }
}
