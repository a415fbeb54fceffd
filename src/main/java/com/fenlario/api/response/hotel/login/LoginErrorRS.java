/*
 * Wraps a login reply found under the JSON key HWLoginRS and answers API_RS queries by passing
 * error checks through to the wrapped LoginRS.
 */
package com.fenlario.api.response.hotel.login;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.API_RS;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LoginErrorRS implements API_RS {

    @JsonProperty("HWLoginRS")
    protected LoginRS mLoginRS;

    public LoginRS getSearchRS() {
        return mLoginRS;
    }

    public void setSearchRS(LoginRS loginRS) {
        this.mLoginRS = loginRS;
    }

    /**
     * Delegates to the nested reply, so mLoginRS must be set first; if HWLoginRS was absent from
     * the JSON this and getErrorList throw NullPointerException.
     */
    @Override
    public boolean hasErrors() {
        return mLoginRS.hasErrors();
    }

    @Override
    public List<com.fenlario.common.api.response.Error> getErrorList() {
        return mLoginRS.getErrorList();
    }

    /**
     * Returns -1 whatever the wrapped reply holds.
     */
    @Override
    public long getId() {
        return -1;
    }
}
