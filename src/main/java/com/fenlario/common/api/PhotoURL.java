/*
 * Holds one photo's address, read from the "url" key of a JSON object; other keys in that object
 * are skipped instead of failing the read.
 */
package com.fenlario.common.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The address of one photo.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PhotoURL {

    @JsonProperty("url")
    protected String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
