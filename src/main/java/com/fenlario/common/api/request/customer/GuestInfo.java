/*
 * Maps one guest to a GuestInfo element with a primary flag as an attribute, a required Name
 * child, and optional email and phone children. Only the name, email and primary phone have
 * setters. The primary flag and the alternate phone are set only through the constructor or by the
 * XML reader.
 */
package com.fenlario.common.api.request.customer;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GuestInfo")
public class GuestInfo {

    /**
     * A primitive, so a missing attribute leaves it false.
     */
    @Attribute(required = false)
    private boolean primary;

    /**
     * It has no required=false, so Simple XML cannot read a GuestInfo element that lacks a Name.
     */
    @Element(name = "Name")
    private Name name;

    @Element(name = "Email", required = false)
    private String email;

    @Element(name = "PrimaryPhoneNumber", required = false)
    private String primaryPhoneNumber;

    @Element(name = "AltPhoneNumber", required = false)
    private String altPhoneNumber;

    public GuestInfo() {
    }

    /** In the order its callers pass them: the phone numbers first, the email last. */
    public GuestInfo(boolean primary, Name name, String primaryPhoneNumber, String altPhoneNumber, String email) {
        this.primary = primary;
        this.name = name;
        this.email = email;
        this.primaryPhoneNumber = primaryPhoneNumber;
        this.altPhoneNumber = altPhoneNumber;
    }

    public boolean isPrimary() {
        return primary;
    }

    public Name getName() {
        return name;
    }

    public void setName(Name name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPrimaryPhoneNumber() {
        return primaryPhoneNumber;
    }

    public void setPrimaryPhoneNumber(String primaryPhoneNumber) {
        this.primaryPhoneNumber = primaryPhoneNumber;
    }

    public String getAltPhoneNumber() {
        return altPhoneNumber;
    }
}
