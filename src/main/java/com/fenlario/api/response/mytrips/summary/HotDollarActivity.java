/*
 * One hot dollars activity entry read from JSON, holding the amount used, the booking and the
 * booking date as raw strings under their annotated keys, with unknown keys ignored. The accessor
 * names keep the m prefix, as in getmBooking and setmBookingDate, so callers must use those exact
 * names.
 */
package com.fenlario.api.response.mytrips.summary;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class HotDollarActivity
{
    @JsonProperty("amountUsed")
    protected String mAmountUsed;

    @JsonProperty("booking")
    protected String mBooking;

    @JsonProperty("bookingDate")
    protected String mBookingDate;

    public String getmAmountUsed()
    {
        return mAmountUsed;
    }

    public void setmAmountUsed(String mAmountUsed)
    {
        this.mAmountUsed = mAmountUsed;
    }

    public String getmBooking()
    {
        return mBooking;
    }

    public void setmBooking(String mBooking)
    {
        this.mBooking = mBooking;
    }

    public String getmBookingDate()
    {
        return mBookingDate;
    }

    public void setmBookingDate(String mBookingData)
    {
        this.mBookingDate = mBookingData;
    }
}
