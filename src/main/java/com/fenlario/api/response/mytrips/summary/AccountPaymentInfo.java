/*
 * Payment info of an account as read from JSON: a list of payment methods under paymentMethod and
 * a HotDollars object under hotDollars, with plain accessors. The fields are protected, so
 * same-package helpers can read and write them directly, and unknown keys are ignored.
 */
package com.fenlario.api.response.mytrips.summary;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class AccountPaymentInfo
{
    @JsonProperty("paymentMethod")
    protected List<PaymentMethod> mPaymentMethod;

    @JsonProperty("hotDollars")
    protected HotDollars mHotDollars;

    public HotDollars getHotDollars()
    {
        return mHotDollars;
    }

    public void setHotDollars(HotDollars hotDollars)
    {
        mHotDollars = hotDollars;
    }

    public List<PaymentMethod> getPaymentMethod()
    {
        return mPaymentMethod;
    }

    public void setPaymentMethod(List<PaymentMethod> paymentMethod)
    {
        mPaymentMethod = paymentMethod;
    }
}
