/*
 * Maps a Name element with FirstName and LastName children. Both are required by Simple XML, so a
 * read fails if either is absent; GuestInfo and CardHolderInfo both nest it.
 */
package com.fenlario.common.api.request.customer;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Name")
public class Name {

    @Element(name = "FirstName")
    private String firstName;

    @Element(name = "LastName")
    private String lastName;

    public Name() {
    }

    public Name(String firstName, String lastName) {
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
