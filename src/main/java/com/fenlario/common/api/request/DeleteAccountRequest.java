/*
 * Carries a single active flag, written to JSON as "active", for an account deletion call. It
 * never holds a query, so getQuery returns null and setQuery ignores its argument.
 */
package com.fenlario.common.api.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.database.query.IQuery;
import com.fenlario.model.IModel;

public class DeleteAccountRequest implements IModel {

    @JsonProperty("active")
    private Boolean mActive;

    public DeleteAccountRequest(boolean active) {
        mActive = active;
    }

    @Override
    @JsonIgnore
    public IQuery getQuery() {
        return null;
    }

    @Override
    public void setQuery(IQuery query) {
        // do nothing
    }

    public Boolean isActive() {
        return mActive;
    }

    public void setActive(Boolean active) {
        this.mActive = active;
    }
}
