/*
 * Holds an insurance offer read from JSON: display copy for opting in and out, legal text,
 * description, options, add-protection and policy details copy, a policy link and its copy, a
 * type, a currency code and two float amounts. Unknown keys are ignored. The helper and Parcelable
 * classes in the same package read and write these protected fields directly, so renaming or
 * adding a field means updating them too.
 */
package com.fenlario.api.response.insurance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Insurance {

    @JsonProperty("optInCopy")
    protected String mOptInCopy;

    @JsonProperty("optOutCopy")
    protected String mOptOutCopy;

    @JsonProperty("legalCopy")
    protected String mLegalCopy;

    /**
     * The key policyDetailsLink is separate from policyDetailsCopy and policyLinkCopy; keep all
     * three distinct when mapping.
     */
    @JsonProperty("policyDetailsLink")
    protected String mPolicyDetailsLink;

    /**
     * A primitive float, so a missing costPerDay key leaves 0.0, and nothing here relates this
     * value to totalCost.
     */
    @JsonProperty("costPerDay")
    protected float mCostPerDay;

    /**
     * Stored as sent rather than computed from costPerDay.
     */
    @JsonProperty("totalCost")
    protected float mTotalCost;

    /**
     * Kept as a plain string; nothing here validates it.
     */
    @JsonProperty("currencyCode")
    protected String mCurrencyCode;

    @JsonProperty("type")
    protected String mType;

    @JsonProperty("descriptionCopy")
    protected String mDescriptionCopy;

    @JsonProperty("optionsCopy")
    protected String mOptionsCopy;

    @JsonProperty("addProtectionCopy")
    protected String mAddProtectionCopy;

    @JsonProperty("policyDetailsCopy")
    protected String mPolicyDetailsCopy;

    @JsonProperty("policyLinkCopy")
    protected String mPolicyLinkCopy;

    public String getOptInCopy() {
        return mOptInCopy;
    }

    public void setOptInCopy(String optInCopy) {
        this.mOptInCopy = optInCopy;
    }

    public String getOptOutCopy() {
        return mOptOutCopy;
    }

    public void setOptOutCopy(String optOutCopy) {
        this.mOptOutCopy = optOutCopy;
    }

    public String getLegalCopy() {
        return mLegalCopy;
    }

    public void setLegalCopy(String legalCopy) {
        this.mLegalCopy = legalCopy;
    }

    public String getPolicyDetailsLink() {
        return mPolicyDetailsLink;
    }

    public void setPolicyDetailsLink(String policyDetailsLink) {
        this.mPolicyDetailsLink = policyDetailsLink;
    }

    /**
     * Returns 0.0 when the key was absent, so a zero cost and a missing one look alike to callers.
     */
    public float getCostPerDay() {
        return mCostPerDay;
    }

    public void setCostPerDay(float costPerDay) {
        this.mCostPerDay = costPerDay;
    }

    /**
     * Also 0.0 when absent; callers that show the total cannot tell whether the reply held a real
     * zero.
     */
    public float getTotalCost() {
        return mTotalCost;
    }

    public void setTotalCost(float totalCost) {
        this.mTotalCost = totalCost;
    }

    public String getCurrencyCode() {
        return mCurrencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.mCurrencyCode = currencyCode;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        this.mType = type;
    }

    public String getDescriptionCopy() {
        return mDescriptionCopy;
    }

    public void setDescriptionCopy(String descriptionCopy) {
        this.mDescriptionCopy = descriptionCopy;
    }

    public String getOptionsCopy() {
        return mOptionsCopy;
    }

    public void setOptionsCopy(String optionsCopy) {
        this.mOptionsCopy = optionsCopy;
    }

    public String getAddProtectionCopy() {
        return mAddProtectionCopy;
    }

    public void setAddProtectionCopy(String addProtectionCopy) {
        this.mAddProtectionCopy = addProtectionCopy;
    }

    public String getPolicyDetailsCopy() {
        return mPolicyDetailsCopy;
    }

    public void setPolicyDetailsCopy(String policyDetailsCopy) {
        this.mPolicyDetailsCopy = policyDetailsCopy;
    }

    public String getPolicyLinkCopy() {
        return mPolicyLinkCopy;
    }

    public void setPolicyLinkCopy(String policyLinkCopy) {
        this.mPolicyLinkCopy = policyLinkCopy;
    }
}
