/*
 * Response wrapper holding the list of contextual deal segments found under the deals key, plus a
 * locally assigned id for IResponse.
 */
package com.fenlario.hotel.api.response.deals;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.IResponse;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ContextualDealsRS implements IResponse {

    /**
     * Package-private rather than protected like the other fields. It is null when the deals key
     * is absent.
     */
    @JsonProperty("deals")
    List<ContextualDeal> contextualDeals;

    /**
     * Stays -1 until setId is called; the JSON does not set it.
     */
    protected long mId = -1;

    public List<ContextualDeal> getContextualDeals() {
        return contextualDeals;
    }

    public void setContextualDeals(List<ContextualDeal> contextualDeals) {
        this.contextualDeals = contextualDeals;
    }

    public void setId(long id) {
        mId = id;
    }

    @Override
    public long getId() {
        return mId;
    }
}
