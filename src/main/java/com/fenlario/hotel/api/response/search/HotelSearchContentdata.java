/*
 * Jackson-bound, Serializable search content. It adds a type string and neighborhood tags to
 * SearchContentdata. The neighborhoods JSON object is read into the nested Tags holder, and
 * getNeighborhoodTagInfo unwraps it to the inner list.
 */
package com.fenlario.hotel.api.response.search;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.search.SearchContentdata;
import com.fenlario.hotel.api.response.geo.TagInfo;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HotelSearchContentdata extends SearchContentdata implements Serializable
{
    @JsonProperty("neighborhoods")
    protected Tags mNeighborhoodTags;

    @JsonProperty("type")
    protected String mType;

    public void setNeighborhoodTags(Tags tags)
    {
        this.mNeighborhoodTags = tags;
    }

    public void setType(String type)
    {
        this.mType = type;
    }

    /**
     * Returns the value bound from the type key, even though the accessor name differs from the
     * JSON name.
     */
    public String getContentType()
    {
        return mType;
    }

    /**
     * Holder for the neighborhoods object. Its neighborhood array becomes the TagInfo list.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Tags implements Serializable
    {   
        @JsonProperty("neighborhood")
        protected List<TagInfo> mTagList;

        @JsonIgnore
        public List<TagInfo> getTagList()
        {
            return mTagList;
        }

        public void setTagList(List<TagInfo> tagList)
        {
            this.mTagList = tagList;
        }
    }

    @JsonIgnore
    public List<TagInfo> getNeighborhoodTagInfo()
    {
        List<TagInfo> tagInfos = null;

        // Returns null when neighborhoods was absent. An inner list that is null or empty is
        // passed through unchanged.
        if (null != mNeighborhoodTags)
        {
            tagInfos = mNeighborhoodTags.getTagList();
        }

        return tagInfos;
    }
}
