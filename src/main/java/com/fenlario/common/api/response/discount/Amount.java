/*
 * Holds an amount of money and its currency code as Jackson binds them from JSON, skipping unknown
 * keys.
 */
package com.fenlario.common.api.response.discount;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A sum of money in a currency.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Amount {

    /**
     * A primitive double: when the JSON has no amount it stays 0, so a missing amount cannot be
     * told from a zero one.
     */
    @JsonProperty("amount")
    protected double amount;

    @JsonProperty("currencyCode")
    protected String currencyCode;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }
}
