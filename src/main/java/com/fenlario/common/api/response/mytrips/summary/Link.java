package com.fenlario.common.api.response.mytrips.summary;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A link of a trip summary: its relation, address and HTTP method.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Link {

    public static final String REL_PREFERRED_PHOTO = "preferredPhoto";
    public static final String REL_NEXT = "next";

    @JsonProperty("rel")
    protected String rel;

    @JsonProperty("href")
    protected String href;

    @JsonProperty("method")
    protected String method;

    public boolean isPreferredPhotoLink() {
        return REL_PREFERRED_PHOTO.equalsIgnoreCase(rel);
    }

    public boolean hasNextSearch() {
        return REL_NEXT.equalsIgnoreCase(rel) && href != null;
    }

    /** The trip-details link of an order booked on the partner site, opened as a web page. */
    public boolean isBexOrder() {
        return "bexTripLink".equalsIgnoreCase(rel) && href != null;
    }

    public String getRel() {
        return rel;
    }

    public void setRel(String rel) {
        this.rel = rel;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
