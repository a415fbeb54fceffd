/*
 * Holds a tag entry from a JSON response with an id, long and short descriptions and a teaser. It
 * also has a tag list that is not read from JSON but derived lazily from the short description.
 */
package com.fenlario.hotel.api.response.geo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TagInfo implements Serializable {
    @JsonProperty("id")
    protected long mId;

    @JsonProperty("longDesc")
    protected String mLongDesc;

    @JsonProperty("shortDesc")
    protected String mShortDesc;

    @JsonProperty("teaser")
    protected String mTeaser;

    @JsonIgnore
    protected List<String> mTags;


    /**
     * Parses the short description once and caches the result in mTags. It strips a leading <p>
     * and a trailing </p>, splits on commas and trims each piece, so "<p>Pool, Spa</p>" gives
     * [Pool, Spa]. An empty description gives a list holding one empty string. Text made only of
     * commas returns null, because split yields no pieces. A list set through setTags is returned
     * unparsed. A later setShortDesc does not refresh a cached list.
     */
    @JsonIgnore
    public List<String> getTags() {
        if (mTags == null && mShortDesc != null) {
            // remove the opening paragraph tag
            String tempDesc = mShortDesc.startsWith("<p>") ? mShortDesc.substring(3) : mShortDesc;
            // remove the end paragraph tag
            tempDesc = mShortDesc.endsWith("</p>") ? tempDesc.substring(0, tempDesc.length() - 4) : tempDesc;

            String[] tags = tempDesc.split(",");
            if (tags.length > 0) {
                mTags = new ArrayList<>();
                for (String tag : tags) {
                    mTags.add(tag.trim());
                }
            }
        }

        return mTags;
    }

    public long getId() {
        return mId;
    }

    public String getLongDesc() {
        return mLongDesc;
    }

    public String getShortDesc() {
        return mShortDesc;
    }

    public String getTeaser() {
        return mTeaser;
    }

    public void setId(long id) {
        this.mId = id;
    }

    public void setLongDesc(String longDesc) {
        this.mLongDesc = longDesc;
    }

    public void setShortDesc(String shortDesc) {
        this.mShortDesc = shortDesc;
    }

    public void setTags(List<String> tags) {
        this.mTags = tags;
    }

    public void setTeaser(String teaser) {
        this.mTeaser = teaser;
    }
}
