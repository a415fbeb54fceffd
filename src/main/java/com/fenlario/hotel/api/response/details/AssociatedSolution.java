/*
 * Holds one associated result in a hotel details response: amenity and sanitation amenity codes,
 * neighborhoods, charges, star rating, trip total, a distance range with its unit, and
 * identifiers. Jackson fills the protected fields from JSON through their @JsonProperty keys, and
 * the generated Parcelable wrapper reads and writes the same fields directly, bypassing the
 * accessors.
 */
package com.fenlario.hotel.api.response.details;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.details.AmenityCode;
import com.fenlario.common.api.response.geo.Neighborhood;

import java.util.List;

/**
 * JSON keys with no matching field are skipped rather than raising an error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AssociatedSolution
{
    /**
     * The key is the canonical class name plus "_key", i.e.
     * "com.fenlario.hotel.api.response.details.AssociatedSolution_key".
     */
    public static String KEY = AssociatedSolution.class.getCanonicalName() + "_key";

    /**
     * JSON keys differ from field names in places, e.g. "amenity" maps to mAmenityList and
     * "neighborhoodId" to mNeighborhoodID; renaming a field keeps the JSON mapping but must be
     * matched in the Parcelable wrapper, which refers to fields by name.
     */
    @JsonProperty("amenity")
    protected List<AmenityCode> mAmenityList;

    @JsonProperty("charges")
    protected com.fenlario.common.api.response.details.Charges mCharges;

    /**
     * Primitive floats stay 0 when the JSON omits them, so an absent value cannot be told apart
     * from an explicit 0.
     */
    @JsonProperty("distanceMax")
    protected float mDistanceMax;

    @JsonProperty("distanceMin")
    protected float mDistanceMin;

    @JsonProperty("distanceUnit")
    protected String mDistanceUnit;

    @JsonProperty("neighborhoodId")
    protected String mNeighborhoodID;

    @JsonProperty("neighborhood")
    protected List<Neighborhood> mNeighborhoodList;

    @JsonProperty("resultID")
    protected String mResultID;

    @JsonProperty("sanitationAmenity")
    protected List<AmenityCode> mSanitationAmenityList;

    @JsonProperty("starRating")
    protected float mStarRating;

    @JsonProperty("tripTotal")
    protected float mTripTotal;

    public List<AmenityCode> getAmenityList()
    {
        return mAmenityList;
    }

    public com.fenlario.common.api.response.details.Charges getCharges()
    {
        return mCharges;
    }

    public float getDistanceMax()
    {
        return mDistanceMax;
    }

    public float getDistanceMin()
    {
        return mDistanceMin;
    }

    public String getDistanceUnit()
    {
        return mDistanceUnit;
    }

    public String getNeighborhoodID()
    {
        return mNeighborhoodID;
    }

    @JsonIgnore
    public List<Neighborhood> getNeighborhoodList()
    {
        return mNeighborhoodList;
    }

    public String getResultID()
    {
        return mResultID;
    }

    public List<AmenityCode> getSanitationAmenityList()
    {
        return mSanitationAmenityList;
    }

    public float getStarRating()
    {
        return mStarRating;
    }

    public float getTripTotal()
    {
        return mTripTotal;
    }

    public void setAmenityList(List<AmenityCode> amenityList)
    {
        mAmenityList = amenityList;
    }

    public void setCharges(com.fenlario.common.api.response.details.Charges charges)
    {
        mCharges = charges;
    }

    public void setDistanceMax(float distanceMax)
    {
        mDistanceMax = distanceMax;
    }

    public void setDistanceMin(float distanceMin)
    {
        mDistanceMin = distanceMin;
    }

    public void setDistanceUnit(String distanceUnit)
    {
        mDistanceUnit = distanceUnit;
    }

    /**
     * The setter's name differs from the getter's, but it assigns mNeighborhoodList.
     */
    public void setNeighborhood(List<Neighborhood> neighborhood)
    {
        mNeighborhoodList = neighborhood;
    }

    public void setNeighborhoodID(String neighborhoodID)
    {
        mNeighborhoodID = neighborhoodID;
    }

    public void setResultID(String resultID)
    {
        mResultID = resultID;
    }

    public void setSanitationAmenityList(List<AmenityCode> sanitationAmenityList)
    {
        mSanitationAmenityList = sanitationAmenityList;
    }

    public void setStarRating(float starRating)
    {
        mStarRating = starRating;
    }

    public void setTripTotal(float tripTotal)
    {
        mTripTotal = tripTotal;
    }
}
