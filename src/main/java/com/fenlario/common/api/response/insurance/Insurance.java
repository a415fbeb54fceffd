/*
 * Jackson-bound insurance offer holding display copy strings, a policy link, a type, a currency
 * code and two float costs, with unknown JSON keys ignored. Getters and setters expose each field
 * unchanged. Insurance$$Parcelable reads and writes the protected fields itself, without going
 * through them.
 */
package com.fenlario.common.api.response.insurance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Insurance {

    /**
     * Fields are protected so that Insurance$$Parcelable, in the same package, can assign them
     * without setters.
     */
    @JsonProperty("optOutCopy")
    protected String mOptOutCopy;

    @JsonProperty("type")
    protected String mType;

    @JsonProperty("policyDetailsCopy")
    protected String mPolicyDetailsCopy;

    @JsonProperty("optionsCopy")
    protected String mOptionsCopy;

    @JsonProperty("addProtectionCopy")
    protected String mAddProtectionCopy;

    @JsonProperty("optInCopy")
    protected String mOptInCopy;

    @JsonProperty("policyDetailsLink")
    protected String mPolicyDetailsLink;

    @JsonProperty("currencyCode")
    protected String mCurrencyCode;

    @JsonProperty("legalCopy")
    protected String mLegalCopy;

    @JsonProperty("descriptionCopy")
    protected String mDescriptionCopy;

    /**
     * A primitive float, so an absent costPerDay key leaves 0.0 rather than null, and callers
     * cannot tell a missing cost from a zero one.
     */
    @JsonProperty("costPerDay")
    protected float mCostPerDay;

    /**
     * Also defaults to 0.0 when totalCost is absent. No code here relates it to costPerDay.
     */
    @JsonProperty("totalCost")
    protected float mTotalCost;

    @JsonProperty("policyLinkCopy")
    protected String mPolicyLinkCopy;

    protected String mInfoMessageLinkCopy;

    protected String mInfoMessageLink;

    /**
     * Each getter returns its stored field as is, which is null for a string that was never set.
     */
    public String getAddProtectionCopy() {
        return mAddProtectionCopy;
    }

    public float getCostPerDay() {
        return mCostPerDay;
    }

    public String getCurrencyCode() {
        return mCurrencyCode;
    }

    public String getDescriptionCopy() {
        return mDescriptionCopy;
    }

    public String getInfoMessageLink() {
        return mInfoMessageLink;
    }

    public String getInfoMessageLinkCopy() {
        return mInfoMessageLinkCopy;
    }

    public String getLegalCopy() {
        return mLegalCopy;
    }

    public String getOptInCopy() {
        return mOptInCopy;
    }

    public String getOptOutCopy() {
        return mOptOutCopy;
    }

    public String getOptionsCopy() {
        return mOptionsCopy;
    }

    public String getPolicyDetailsCopy() {
        return mPolicyDetailsCopy;
    }

    public String getPolicyDetailsLink() {
        return mPolicyDetailsLink;
    }

    public String getPolicyLinkCopy() {
        return mPolicyLinkCopy;
    }

    /**
     * Returned as the raw float, with no rounding or currency formatting here.
     */
    public float getTotalCost() {
        return mTotalCost;
    }

    public String getType() {
        return mType;
    }

    public void setAddProtectionCopy(String addProtectionCopy) {
        mAddProtectionCopy = addProtectionCopy;
    }

    public void setCostPerDay(float costPerDay) {
        mCostPerDay = costPerDay;
    }

    public void setCurrencyCode(String currencyCode) {
        mCurrencyCode = currencyCode;
    }

    public void setDescriptionCopy(String descriptionCopy) {
        mDescriptionCopy = descriptionCopy;
    }

    public void setInfoMessageLink(String infoMessageLink) {
        mInfoMessageLink = infoMessageLink;
    }

    public void setInfoMessageLinkCopy(String infoMessageLinkCopy) {
        mInfoMessageLinkCopy = infoMessageLinkCopy;
    }

    public void setLegalCopy(String legalCopy) {
        mLegalCopy = legalCopy;
    }

    public void setOptInCopy(String optInCopy) {
        mOptInCopy = optInCopy;
    }

    public void setOptOutCopy(String optOutCopy) {
        mOptOutCopy = optOutCopy;
    }

    public void setOptionsCopy(String optionsCopy) {
        mOptionsCopy = optionsCopy;
    }

    public void setPolicyDetailsCopy(String policyDetailsCopy) {
        mPolicyDetailsCopy = policyDetailsCopy;
    }

    public void setPolicyDetailsLink(String policyDetailsLink) {
        mPolicyDetailsLink = policyDetailsLink;
    }

    public void setPolicyLinkCopy(String policyLinkCopy) {
        mPolicyLinkCopy = policyLinkCopy;
    }

    /**
     * Setters store any value given, including null strings or negative costs.
     */
    public void setTotalCost(float totalCost) {
        mTotalCost = totalCost;
    }

    public void setType(String type) {
        mType = type;
    }
}
