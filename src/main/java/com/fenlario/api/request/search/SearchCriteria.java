/*
 * This abstract base holds optional StartAndEndDate and DealHash elements, plus a Location that
 * each concrete subclass returns from getLocation.
 */
package com.fenlario.api.request.search;

import com.fenlario.api.request.geo.Location;

import org.simpleframework.xml.Element;

public abstract class SearchCriteria {

    /**
     * This and DealHash are optional, so a null value is left out of the XML and a missing element
     * reads back as null.
     */
    @Element(name = "StartAndEndDate", required = false)
    private StartAndEndDate startAndEndDate;

    @Element(name = "DealHash", required = false)
    private String dealHash;

    public SearchCriteria() {
    }

    /**
     * Either argument may be null, since both elements are optional.
     */
    public SearchCriteria(StartAndEndDate startAndEndDate, String dealHash) {
        this.startAndEndDate = startAndEndDate;
        this.dealHash = dealHash;
    }

    public StartAndEndDate getStartAndEndDate() {
        return startAndEndDate;
    }

    public void setStartAndEndDate(StartAndEndDate startAndEndDate) {
        this.startAndEndDate = startAndEndDate;
    }

    public String getDealHash() {
        return dealHash;
    }

    public void setDealHash(String dealHash) {
        this.dealHash = dealHash;
    }

    /**
     * It carries no annotation, so nothing declared here writes the Location into the XML.
     */
    public abstract Location getLocation();
}
