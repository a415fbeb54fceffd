/*
 * One block of available hot dollars read from JSON. Amount, issue date and expiration date are
 * kept as raw strings under their JSON keys and are not parsed or checked. Unknown keys are
 * ignored, and the protected fields are also read and written directly by same-package helpers.
 */
package com.fenlario.api.response.mytrips.summary;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class AvailableHotDollars
{
    @JsonProperty("expirationDate")
    protected String mExpirationDate;
    @JsonProperty("amount")
    protected String mAmount;
    @JsonProperty("issueDate")
    protected String mIssueDate;

    public String getAmount()
    {
        return mAmount;
    }

    public void setAmount(String amount)
    {
        mAmount = amount;
    }

    public String getExpirationDate()
    {
        return mExpirationDate;
    }

    public void setExpirationDate(String expirationDate)
    {
        mExpirationDate = expirationDate;
    }

    public String getIssueDate()
    {
        return mIssueDate;
    }

    public void setIssueDate(String issueDate)
    {
        mIssueDate = issueDate;
    }
}
