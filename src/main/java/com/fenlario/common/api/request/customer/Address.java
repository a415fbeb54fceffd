/*
 * Maps an Address element whose PostalCode and Country child elements are both optional, so either
 * field may stay null after a read.
 */
package com.fenlario.common.api.request.customer;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Address")
public class Address {

    @Element(name = "PostalCode", required = false)
    private String postalCode;

    @Element(name = "Country", required = false)
    private String country;

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
