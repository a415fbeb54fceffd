/*
 * Jackson model of hotel reservation details: it binds the hotelDetails, summaryOfCharges,
 * travelerAdvisory, savedPercentage and opacityCode JSON keys and ignores unknown ones.
 * ReservationDetails is typed on HotelDetails, so getPGoodDetails and setPGoodDetails expose the
 * hotelDetails field as the generic product details. The fields are protected so the Parcelable
 * wrapper in this package can read and write them without accessors.
 */
package com.fenlario.hotel.api.response.booking;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.booking.ReservationDetails;
import com.fenlario.common.api.response.details.HotelDetails;
import com.fenlario.common.api.response.details.SummaryOfCharges;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HotelReservationDetails extends ReservationDetails<HotelDetails>
{
    @JsonProperty("hotelDetails")
    protected HotelDetails hotelDetails;

    @JsonProperty("summaryOfCharges")
    protected SummaryOfCharges summaryOfCharges;

    @JsonProperty("travelerAdvisory")
    protected HotelTravelerAdvisory travelerAdvisory;

    /**
     * Kept as the string the server sends; nothing in this class parses it as a number.
     */
    @JsonProperty("savedPercentage")
    protected String savedPercentage;

    /**
     * Raw string from JSON; nothing in this class checks it against OPAQUE_CODE or RETAIL_CODE.
     */
    @JsonProperty("opacityCode")
    protected String opacityCode;

    /**
     * Static constants are not instance state, so neither Jackson nor the Parcelable wrapper
     * serializes them.
     */
    public transient static final String OPAQUE_CODE = "Y";
    public transient static final String RETAIL_CODE = "N";


    /**
     * @see ReservationDetails#getPGoodDetails()
     */
    @Override
    public HotelDetails getPGoodDetails()
    {
        return hotelDetails;
    }

    /**
     * @see ReservationDetails#setPGoodDetails
     */
    @Override
    public void setPGoodDetails(final HotelDetails pGoodDetails)
    {
        // Stores into hotelDetails, the same field bound to the hotelDetails JSON key and
        // parcelled first by the wrapper.
        this.hotelDetails = pGoodDetails;
    }

    /**
     * @return the travelerAdvisory
     */
    public HotelTravelerAdvisory getTravelerAdvisory()
    {
        return travelerAdvisory;
    }

    public void setTravelerAdvisory(HotelTravelerAdvisory travelerAdvisory)
    {
        this.travelerAdvisory = travelerAdvisory;
    }

    /**
     * @return the savedPercentage
     */
    public String getSavedPercentage()
    {
        return savedPercentage;
    }

    /**
     * @param savedPercentage the savedPercentage to set
     */
    public void setSavedPercentage(String savedPercentage)
    {
        this.savedPercentage = savedPercentage;
    }

    public String getOpacityCode()
    {
        return opacityCode;
    }

    public void setOpacityCode(String opacityCode)
    {
        this.opacityCode = opacityCode;
    }

    public SummaryOfCharges getSummaryOfCharges()
    {
        return summaryOfCharges;
    }

    public void setSummaryOfCharges(SummaryOfCharges summaryOfCharges)
    {
        this.summaryOfCharges = summaryOfCharges;
    }
}
