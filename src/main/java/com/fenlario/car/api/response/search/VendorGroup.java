/*
 * Jackson-bound holder for one vendor group: a numeric category and its list of vendor code
 * strings. JSON properties it does not know are skipped rather than failing the parse.
 */
package com.fenlario.car.api.response.search;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VendorGroup implements Serializable
{
    /**
     * There is no setter, so only Jackson fills this, through the annotated field; it keeps 0 when
     * the JSON has no "category".
     */
    @JsonProperty("category")
    protected int mCategory;

    @JsonProperty("vendors")
    protected List<String> mVendors;

    public int getCategory()
    {
        return mCategory;
    }

    public List<String> getVendors()
    {
        return mVendors;
    }

    /**
     * Property setter
     *
     * @param inputVal - list of vendors
     */
    public void setVendors(List<String> inputVal)
    {
        mVendors = inputVal;
    }
}
