/*
 * Holds a photo's full-size URL and thumbnail URL as Jackson binds them, skipping unknown JSON
 * keys. Photo$$Parcelable reads and writes both fields directly.
 */
package com.fenlario.common.api.response.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Photo implements Serializable {

    /**
     * Either URL stays null when its JSON key is missing.
     */
    @JsonProperty("photoURL")
    protected String mPhotoURL;

    @JsonProperty("photoThumbnailURL")
    protected String mPhotoThumbnailURL;

    public String getPhotoURL() {
        return mPhotoURL;
    }

    public void setPhotoURL(String photoURL) {
        mPhotoURL = photoURL;
    }

    public String getPhotoThumbnailURL() {
        return mPhotoThumbnailURL;
    }

    public void setPhotoThumbnailURL(String photoThumbnailURL) {
        mPhotoThumbnailURL = photoThumbnailURL;
    }
}
