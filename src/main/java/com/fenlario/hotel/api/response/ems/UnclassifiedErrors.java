/*
 * Carries one error that has only raw description text, bound by Jackson to descriptionRawText,
 * with any other JSON keys ignored.
 */
package com.fenlario.hotel.api.response.ems;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UnclassifiedErrors {

    @JsonProperty("descriptionRawText")
    protected String descriptionRawText;

    public String getDescriptionRawText() {
        return descriptionRawText;
    }

    public void setDescriptionRawText(String descriptionRawText) {
        this.descriptionRawText = descriptionRawText;
    }
}
