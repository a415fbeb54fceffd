/*
 * Carries an email and a searchID and has no Simple XML annotations. Its OAuth token and url
 * overrides always return null, and @JsonIgnore keeps both out of Jackson's output.
 */
package com.fenlario.common.api.request.tripwatcher;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fenlario.common.api.request.AbstractAPI_RQ;

public class TripWatcherRQ extends AbstractAPI_RQ {

    private String email;
    private String searchID;

    public String getEmail() {
        return email;
    }

    @Override
    public String getLoggingPrefix() {
        return "";
    }

    @Override
    @JsonIgnore
    public String getOAuthToken() {
        return null;
    }

    public String getSearchID() {
        return searchID;
    }

    @Override
    @JsonIgnore
    public String getUrl() {
        return null;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSearchID(String searchID) {
        this.searchID = searchID;
    }

}
