/*
 * Carries a parsed JSON response made of a location description, a list of options, a list of
 * error collections and a hotel solution, each bound by Jackson to the key named in its
 * annotation. Unknown keys are skipped rather than failing the parse. The class also holds a
 * numeric id for IResponse.
 */
package com.fenlario.hotel.api.response.ems;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.IResponse;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExtendMyStayOptionsRS implements IResponse {

    //Simple Elements
    @JsonProperty("locationDescription")
    protected String locationDescription;

    //Complex Elements
    @JsonProperty("extendStayOptionList")
    protected List<ExtendMyStayOption> extendMyStayOptionList;

    /**
     * Stays null when the key is absent from the JSON, so callers looking for errors must handle
     * null as well as an empty list.
     */
    @JsonProperty("extendStayErrorCollectionList")
    protected List<ExtendMyStayErrorCollection> extendMyStayErrorCollectionList;

    @JsonProperty("hotelSolution")
    protected ExtendMyStayHotelSolution hotelSolution;

    /**
     * Carries no JSON annotation and is reached only through getId and setId, which serve
     * IResponse.
     */
    private long id;

    public List<ExtendMyStayErrorCollection> getExtendMyStayErrorCollectionList() {
        return extendMyStayErrorCollectionList;
    }

    public List<ExtendMyStayOption> getExtendMyStayOptionList() {
        return extendMyStayOptionList;
    }

    public ExtendMyStayHotelSolution getHotelSolution() {
        return hotelSolution;
    }

    @Override
    public long getId() {
        return id;
    }

    public String getLocationDescription() {
        return locationDescription;
    }

    public void setExtendMyStayErrorCollectionList(List<ExtendMyStayErrorCollection> extendMyStayErrorCollectionList) {
        this.extendMyStayErrorCollectionList = extendMyStayErrorCollectionList;
    }

    public void setExtendMyStayOptionList(List<ExtendMyStayOption> extendMyStayOptionList) {
        this.extendMyStayOptionList = extendMyStayOptionList;
    }

    public void setHotelSolution(ExtendMyStayHotelSolution hotelSolution) {
        this.hotelSolution = hotelSolution;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLocationDescription(String locationDescription) {
        this.locationDescription = locationDescription;
    }
}
