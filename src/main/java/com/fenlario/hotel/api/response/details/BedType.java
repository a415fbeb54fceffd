/*
 * Describes one bed and rate option of a hotel room: bed type, room type and rate codes and
 * descriptions, occupancy counts, booking terms, smoking preference, a result identifier and a
 * charges summary. Jackson fills the protected fields by their @JsonProperty keys, and the
 * generated Parcelable wrapper reads and writes the same fields directly.
 */
package com.fenlario.hotel.api.response.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.details.SummaryOfCharges;

/**
 * Keys with no matching field are ignored instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BedType
{
    @JsonProperty("bedType")
    protected String mBedType;

    @JsonProperty("bookingTerms")
    protected String mBookingTerms;

    /**
     * The occupancy ints stay 0 when the JSON omits them, so 0 may mean absent rather than a real
     * count.
     */
    @JsonProperty("quotedOccupancy")
    protected int mQuotedOccupancy;

    /**
     * Rate and room type codes are kept as opaque strings; nothing here validates or parses them.
     */
    @JsonProperty("rateCode")
    protected String mRateCode;

    @JsonProperty("rateDescription")
    protected String mRateDescription;

    @JsonProperty("rateOccupancyPerRoom")
    protected int mRateOccupancyPerRoom;

    @JsonProperty("resultID")
    protected String mResultID;

    @JsonProperty("roomTypeCode")
    protected String mRoomTypeCode;

    @JsonProperty("roomTypeDescription")
    protected String mRoomTypeDescription;

    @JsonProperty("smokingPreference")
    protected String mSmokingPreference;

    public String getBedType()
    {
        return mBedType;
    }

    public String getBookingTerms()
    {
        return mBookingTerms;
    }

    public int getQuotedOccupancy()
    {
        return mQuotedOccupancy;
    }

    public String getRateCode()
    {
        return mRateCode;
    }

    public String getRateDescription()
    {
        return mRateDescription;
    }

    public int getRateOccupancyPerRoom()
    {
        return mRateOccupancyPerRoom;
    }

    public String getResultID()
    {
        return mResultID;
    }

    public String getRoomTypeCode()
    {
        return mRoomTypeCode;
    }

    public String getRoomTypeDescription()
    {
        return mRoomTypeDescription;
    }

    public String getSmokingPreference()
    {
        return mSmokingPreference;
    }

    public SummaryOfCharges getSummaryOfCharges()
    {
        return mSummaryOfCharges;
    }

    public void setBedType(final String bedType)
    {
        mBedType = bedType;
    }

    public void setBookingTerms(final String bookingTerms)
    {
        mBookingTerms = bookingTerms;
    }

    public void setQuotedOccupancy(final int quotedOccupancy)
    {
        mQuotedOccupancy = quotedOccupancy;
    }

    public void setRateCode(final String rateCode)
    {
        mRateCode = rateCode;
    }

    public void setRateDescription(final String rateDescription)
    {
        mRateDescription = rateDescription;
    }

    public void setRateOccupancyPerRoom(final int rateOccupancyPerRoom)
    {
        mRateOccupancyPerRoom = rateOccupancyPerRoom;
    }

    public void setResultID(final String resultID)
    {
        mResultID = resultID;
    }

    public void setRoomTypeCode(final String roomTypeCode)
    {
        mRoomTypeCode = roomTypeCode;
    }

    public void setRoomTypeDescription(final String roomTypeDescription)
    {
        mRoomTypeDescription = roomTypeDescription;
    }

    public void setSmokingPreference(final String smokingPreference)
    {
        mSmokingPreference = smokingPreference;
    }

    /**
     * Accepts null, which replaces the default instance created at construction.
     */
    public void setSummaryOfCharges(final SummaryOfCharges summaryOfCharges)
    {
        mSummaryOfCharges = summaryOfCharges;
    }

    /**
     * Initialised so a new BedType returns a non-null summary from getSummaryOfCharges until a
     * setter call, JSON parsing or the Parcelable reader replaces it; the reader assigns whatever
     * its nested reader returns.
     */
    @JsonProperty("summaryOfCharges")
    protected SummaryOfCharges mSummaryOfCharges = new SummaryOfCharges();
}
