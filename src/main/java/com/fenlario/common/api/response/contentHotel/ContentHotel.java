/*
 * Holds a list of resolutions read from JSON, each with a width and a url, and skips unknown keys
 * in either object.
 */
package com.fenlario.common.api.response.contentHotel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The content of one room type: its photo in each resolution.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ContentHotel {

    /**
     * Null when the JSON has no resolutions key; the list keeps the order the JSON gives.
     */
    @JsonProperty("resolutions")
    protected List<Resolution> resolutions;

    public List<Resolution> getResolutions() {
        return resolutions;
    }

    public void setResolutions(List<Resolution> resolutions) {
        this.resolutions = resolutions;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Resolution {

        /**
         * A primitive, so a missing width reads as 0.
         */
        @JsonProperty("width")
        protected int width;

        @JsonProperty("url")
        protected String url;

        public int getWidth() {
            return width;
        }

        public String getUrl() {
            return url;
        }
    }
}
