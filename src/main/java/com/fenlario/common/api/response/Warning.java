/*
 * Holds a single warning whose message Jackson reads from the JSON key message, ignoring other
 * keys; Warning$$Parcelable reads and writes mWarningMessage directly.
 */
package com.fenlario.common.api.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Warning {

    @JsonProperty("message")
    protected String mWarningMessage;

    public String getWarningMessage() {
        return mWarningMessage;
    }

    public void setWarningMessage(String warningMessage) {
        mWarningMessage = warningMessage;
    }

}
