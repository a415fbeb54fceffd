package com.fenlario.common.api.response.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A link to a legal text (terms of use, privacy policy, rules and restrictions); rel is the text
 * that the link covers.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LegalLink implements Serializable {

    @JsonProperty("href")
    protected String mHref;

    @JsonProperty("rel")
    protected String mRel;

    public LegalLink() {
    }

    public LegalLink(String href, String rel) {
        mHref = href;
        mRel = rel;
    }

    public String getHref() {
        return mHref;
    }

    public void setHref(String href) {
        mHref = href;
    }

    public String getRel() {
        return mRel;
    }

    public void setRel(String rel) {
        mRel = rel;
    }
}
