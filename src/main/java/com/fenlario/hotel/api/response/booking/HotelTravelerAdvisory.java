/*
 * Jackson model of hotel traveler advisories, adding the resortFeeNote, informationMessage and
 * knowBeforeYouGo JSON keys to the inherited advisory and ignoring unknown keys. Only the resort
 * fee note has a fallback, supplied lazily by its getter.
 */
package com.fenlario.hotel.api.response.booking;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.info.TravelerAdvisory;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HotelTravelerAdvisory extends TravelerAdvisory
{
    @JsonProperty("resortFeeNote")
    protected String resortFeeNote;

    @JsonProperty("informationMessage")
    protected String informationMessage;

    @JsonProperty("knowBeforeYouGo")
    protected String knowBeforeYouGo;

    /**
     * @return the resortFeeNote
     */
    public String getResortFeeNote()
    {
        // A missing note is replaced by a fixed notice and stored, so later calls and later
        // parcelling see that text; an empty string is kept as it is.
        if (resortFeeNote == null)
        {
            resortFeeNote = "This hotel charges a resort fee which you pay to the hotel directly. It isn't included in your Tripvane total.\u200b";
        }

        return resortFeeNote;
    }

    public String getInformationMessage()
    {
        return informationMessage;
    }

    public String getKnowBeforeYouGo()
    {
        return knowBeforeYouGo;
    }

    public void setInformationMessage(String informationMessage)
    {
        this.informationMessage = informationMessage;
    }

    public void setKnowBeforeYouGo(String knowBeforeYouGo)
    {
        this.knowBeforeYouGo = knowBeforeYouGo;
    }


    public void setResortFeeNote(String resortFeeNote)
    {
        this.resortFeeNote = resortFeeNote;
    }
}
