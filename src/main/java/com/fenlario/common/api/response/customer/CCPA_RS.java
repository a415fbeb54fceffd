/*
 * Carries a customer's ID and the do-not-sell subscription flag, read from the JSON keys
 * "customerId" and "doNotSellSubscription", and also serves as an IResponse.
 */
package com.fenlario.common.api.response.customer;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.IResponse;
import com.fenlario.common.api.response.API_RSAdapter;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CCPA_RS extends API_RSAdapter implements IResponse {

    @JsonProperty("customerId")
    protected Long mCustomerId;

    /**
     * This is a boxed Boolean, so it stays null when the key is absent, and callers must tell that
     * case apart from false.
     */
    @JsonProperty("doNotSellSubscription")
    protected Boolean mDoNotSellSubscription;

    public CCPA_RS() {
    }

    public Long getCustomerId() {
        return mCustomerId;
    }

    public Boolean getDoNotSellSubscription() {
        return mDoNotSellSubscription;
    }

    public void setCustomerId(Long customerId) {
        mCustomerId = customerId;
    }

    public void setDoNotSellSubscription(Boolean doNotSellSubscription) {
        mDoNotSellSubscription = doNotSellSubscription;
    }
}
