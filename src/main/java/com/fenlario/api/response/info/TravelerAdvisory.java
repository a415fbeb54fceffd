/*
 * Carries five advisory texts for a booking, read from JSON keys of the same names. Lombok
 * supplies getters and setters, except that the resort fee note has a hand-written getter with a
 * fallback.
 */
package com.fenlario.api.response.info;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TravelerAdvisory {

    @Getter
    @Setter
    @JsonProperty("bookingRules")
    protected String bookingRules;

    @Getter
    @Setter
    @JsonProperty("knowBeforeYouGo")
    protected String knowBeforeYouGo;

    @Getter
    @Setter
    @JsonProperty("informationMessage")
    protected String informationMessage;

    @Getter
    @Setter
    @JsonProperty("disclaimers")
    protected String disclaimers;

    @Setter
    @JsonProperty("resortFeeNote")
    protected String resortFeeNote;

    /**
     * When no note was set, stores a fixed notice in the field before returning it, so the field
     * stays filled and later direct reads see it too; an empty string is kept as is, not replaced.
     */
    public String getResortFeeNote() {
        if (resortFeeNote == null) {
            resortFeeNote = "This hotel charges a resort fee which you pay to the hotel directly. It isn't included in your Fenlario total.\u200b";
        }
        return resortFeeNote;
    }

}
