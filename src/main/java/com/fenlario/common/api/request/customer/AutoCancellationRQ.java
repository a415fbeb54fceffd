/*
 * Holds the email, itinerary number and vertical as a Jackson JSON model, and ignores unknown JSON
 * properties on read. Its `IModel` query accessors do nothing: the getter returns null and is left
 * out of JSON.
 */
package com.fenlario.common.api.request.customer;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.database.query.IQuery;
import com.fenlario.model.IModel;

@JsonIgnoreProperties(ignoreUnknown = true)
 public class AutoCancellationRQ implements IModel {

    @JsonProperty("email")
    protected String email;

    @JsonProperty("itineraryNumber")
    protected long itineraryNumber;

    @JsonProperty("vertical")
    protected String vertical;

    public AutoCancellationRQ() {
    }

    public AutoCancellationRQ(String email, long itineraryNumber, String vertical) {
        this.email = email;
        this.itineraryNumber = itineraryNumber;
        this.vertical = vertical;
    }

    public String getEmail() {
        return email;
    }

    public String getVertical() {
        return vertical;
    }

    @Override
    @JsonIgnore
    public IQuery getQuery() {
        return null;
    }

    /**
     * This is a no-op, so any query passed in is discarded.
     */
    @Override
    public void setQuery(IQuery IQuery) {
    }
}
