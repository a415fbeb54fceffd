/*
 * Holds the response to an extend-my-stay details request, filled by Jackson from JSON with
 * unknown keys ignored. It carries the hotel solution being extended, contact email and phone, a
 * location text, accepted payment types, the search ID and a list of error collections. Any key
 * absent from the response leaves its field null.
 */
package com.fenlario.hotel.api.response.ems;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.IResponse;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExtendMyStayDetailsRS implements IResponse {
    @JsonProperty("email")
    protected String email;

    /**
     * Read from "extendStayErrorCollectionList", which differs from the Java name; each entry
     * splits its errors into field-level and unclassified lists.
     */
    @JsonProperty("extendStayErrorCollectionList")
    protected List<ExtendMyStayErrorCollection> extendMyStayErrorCollectionList;

    @JsonProperty("hotelSolution")
    protected ExtendMyStayHotelSolution hotelSolution;

    @JsonProperty("locationDescription")
    protected String locationDescription;

    /**
     * JSON array of strings bound to a Java array under the key "availablePaymentTypes".
     */
    @JsonProperty("availablePaymentTypes")
    protected String paymentTypes[];

    @JsonProperty("phoneNumber")
    protected String phoneNumber;

    @JsonProperty("searchID")
    protected String searchID;

    @Override
    public long getId() {
        // Always -1 whatever the content, so callers going through IResponse get no usable
        // identity from this type.
        return -1;
    }

    public String getEmail() {
        return email;
    }

    public List<ExtendMyStayErrorCollection> getExtendMyStayErrorCollectionList() {
        return extendMyStayErrorCollectionList;
    }

    public ExtendMyStayHotelSolution getHotelSolution() {
        return hotelSolution;
    }

    public String getLocationDescription() {
        return locationDescription;
    }

    /**
     * Returns the stored array itself, so a change made by the caller shows up in this object.
     */
    public String[] getPaymentTypes() {
        return paymentTypes;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSearchID() {
        return searchID;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExtendMyStayErrorCollectionList(List<ExtendMyStayErrorCollection> extendMyStayErrorCollectionList) {
        this.extendMyStayErrorCollectionList = extendMyStayErrorCollectionList;
    }

    public void setHotelSolution(ExtendMyStayHotelSolution hotelSolution) {
        this.hotelSolution = hotelSolution;
    }

    public void setLocationDescription(String locationDescription) {
        this.locationDescription = locationDescription;
    }

    public void setPaymentTypes(String[] paymentTypes) {
        this.paymentTypes = paymentTypes;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSearchID(String searchID) {
        this.searchID = searchID;
    }

}
