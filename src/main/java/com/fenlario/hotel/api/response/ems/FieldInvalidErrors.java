/*
 * Carries one field-level error from a JSON response: the key of the field at fault and its raw
 * description text. Each is bound by Jackson to the key of the same name, and other keys are
 * ignored.
 */
package com.fenlario.hotel.api.response.ems;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FieldInvalidErrors {

    @JsonProperty("descriptionRawText")
    protected String descriptionRawText;

    @JsonProperty("fieldKey")
    protected String fieldKey;

    public String getDescriptionRawText() {
        return descriptionRawText;
    }

    public String getFieldKey() {
        return fieldKey;
    }

    public void setDescriptionRawText(String descriptionRawText) {
        this.descriptionRawText = descriptionRawText;
    }

    public void setFieldKey(String fieldKey) {
        this.fieldKey = fieldKey;
    }
}
