/*
 * Extends the shared TravelerAdvisory model with car-only data: an insurance text and a list of
 * LegalLink entries. Jackson decodes both from the keys insuranceInformation and legalLinks and
 * ignores unknown keys.
 */
package com.fenlario.api.response.car.booking;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.car.details.LegalLink;
import com.fenlario.api.response.info.TravelerAdvisory;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CarTravelerAdvisory extends TravelerAdvisory {

    @JsonProperty("insuranceInformation")
    protected String insuranceInformation;
    /**
     * Null when the key is absent. The Parcel wrapper keeps a null list and null elements distinct
     * from empty or present ones.
     */
    @JsonProperty("legalLinks")
    protected List<LegalLink> legalLinks;

    public String getInsuranceInformation() {
        return insuranceInformation;
    }

    public void setInsuranceInformation(String insuranceInformation) {
        this.insuranceInformation = insuranceInformation;
    }

    public List<LegalLink> getLegalLinks() {
        return legalLinks;
    }

    public void setLegalLinks(List<LegalLink> legalLinks) {
        this.legalLinks = legalLinks;
    }
}
