/*
 * Carries five optional strings that Simple XML maps onto attributes of a ClientInfo element, and
 * exposes them through the IClientInfo getters and setters. The no-argument constructor lets the
 * XML reader create an empty instance and fill its fields by reflection. The five-argument
 * constructor fills them all at once, taking the country code before the currency code.
 */
package com.fenlario.common.api.request;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Who sends a request: the device's client id, the customer, the country and currency, and the
 * last known "lat,long".
 */
@Root(name = "ClientInfo")
public class HwClientInfo implements IClientInfo {

    /**
     * The explicit name gives the attribute the spelling clientID, which differs from the field
     * name in case; customerID below works the same way.
     */
    @Attribute(name = "clientID", required = false)
    private String clientId;

    @Attribute(name = "customerID", required = false)
    private String customerId;

    /**
     * With no name given, Simple XML uses the field name, so renaming this field or the two after
     * it also renames its XML attribute.
     */
    @Attribute(required = false)
    private String countryCode;

    @Attribute(required = false)
    private String currencyCode;

    @Attribute(required = false)
    private String latLong;

    public HwClientInfo() {
    }

    public HwClientInfo(String clientId, String customerId, String countryCode, String currencyCode, String latLong) {
        this.clientId = clientId;
        this.customerId = customerId;
        this.countryCode = countryCode;
        this.currencyCode = currencyCode;
        this.latLong = latLong;
    }

    @Override
    public String getClientId() {
        return clientId;
    }

    @Override
    public String getCustomerId() {
        return customerId;
    }

    @Override
    public String getCurrencyCode() {
        return currencyCode;
    }

    @Override
    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public String getLatLong() {
        return latLong;
    }

    @Override
    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    @Override
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    @Override
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    @Override
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * The parameter is spelled latlong but is stored in latLong, the field whose name the
     * attribute takes.
     */
    @Override
    public void setLatLong(String latlong) {
        this.latLong = latlong;
    }
}
