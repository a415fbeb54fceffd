/*
 * Adds active and customerId, read by Jackson from JSON keys of the same names, to the errors and
 * warnings that API_RSAdapter already carries; unknown keys are ignored. The boxed types stay null
 * when a key is absent, so a missing active value can be told apart from false.
 */
package com.fenlario.common.api.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DeleteAccountResponse extends API_RSAdapter {

    @JsonProperty("active")
    protected Boolean mActive;

    @JsonProperty("customerId")
    protected Long mCustomerId;

    public Boolean getActive() {
        return mActive;
    }

    public Long getCustomerId() {
        return mCustomerId;
    }

    public void setActive(Boolean active) {
        mActive = active;
    }

    public void setCustomerId(Long customerId) {
        mCustomerId = customerId;
    }
}
