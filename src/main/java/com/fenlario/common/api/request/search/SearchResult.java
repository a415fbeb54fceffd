/*
 * Identifies one search result in a request: productVertical is an attribute, ResultID is a
 * required element, and ParentHWRefNumber is an optional element.
 */
package com.fenlario.common.api.request.search;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class SearchResult {

    @Attribute
    private String productVertical;

    @Element(name="ResultID")
    private String resultID;

    /**
     * Because required is false, Simple XML omits this element when the value is null and accepts
     * its absence when reading.
     */
    @Element(name="ParentHWRefNumber", required=false)
    private String parentHWRefNumber;

    public SearchResult() {
    }

    /**
     * Takes the attribute value first and then the two element values; parentHWRefNumber may be
     * null, since its element is optional.
     */
    public SearchResult(String productVertical, String resultID, String parentHWRefNumber) {
        this.productVertical = productVertical;
        this.resultID = resultID;
        this.parentHWRefNumber = parentHWRefNumber;
    }

    public String getParentHWRefNumber() {
        return parentHWRefNumber;
    }

    public String getProductVertical() {
        return productVertical;
    }

    public String getResultID() {
        return resultID;
    }

    public void setParentHWRefNumber(String parentHWRefNumber) {
        this.parentHWRefNumber = parentHWRefNumber;
    }

    public void setProductVertical(String productVertical) {
        this.productVertical = productVertical;
    }

    public void setResultID(String resultID) {
        this.resultID = resultID;
    }

}
