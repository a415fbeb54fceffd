/*
 * Names one search result for Simple XML: productVertical as an attribute on the root, with
 * ResultID and ParentHWRefNumber as child elements.
 */
package com.fenlario.api.request.search;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class SearchResult {

    /**
     * This is stored as an attribute of the root element rather than a child, and it is required
     * by default like the two elements below.
     */
    @Attribute
    private String productVertical;

    /**
     * These elements are required by default, unlike the optional elements in SearchCriteria, so
     * reading XML without them fails.
     */
    @Element(name = "ResultID")
    private String resultID;

    @Element(name = "ParentHWRefNumber")
    private String parentHWRefNumber;

    /**
     * The empty constructor lets Simple XML create an instance before filling in the fields on
     * read.
     */
    public SearchResult() {
    }

    /**
     * The argument order is vertical, then result ID, then parent reference number; swapping the
     * two strings would go unnoticed by the compiler.
     */
    public SearchResult(String productVertical, String resultID, String parentHWRefNumber) {
        this.productVertical = productVertical;
        this.resultID = resultID;
        this.parentHWRefNumber = parentHWRefNumber;
    }

    public String getProductVertical() {
        return productVertical;
    }

    public void setProductVertical(String productVertical) {
        this.productVertical = productVertical;
    }

    public String getResultID() {
        return resultID;
    }

    public void setResultID(String resultID) {
        this.resultID = resultID;
    }

    /**
     * Getter for parentHWRefNumber
     *
     * @return parentHWRefNumber
     */
    public String getParentHWRefNumber() {
        return parentHWRefNumber;
    }

    /**
     * setter for parentHWRefNumber
     *
     * @param parentHWRefNumber parentHWRefNumber (String)
     */
    public void setParentHWRefNumber(String parentHWRefNumber) {
        this.parentHWRefNumber = parentHWRefNumber;
    }
}
