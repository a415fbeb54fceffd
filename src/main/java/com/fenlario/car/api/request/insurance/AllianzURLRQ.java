/*
 * Collects traveler, trip and price details for an insurance URL request as JSON. Every field is
 * set through a setter and there are no getters, so Jackson reads the values only through the
 * annotated protected fields. NON_NULL drops unset object fields from the output, while the int
 * numberOfTravelers is always written and is 0 until set.
 */
package com.fenlario.car.api.request.insurance;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class AllianzURLRQ
{
    /**
     * required = true marks city, cost, dateOfBirth, departureDate, returnDate and state as
     * required in Jackson's property metadata. Because of NON_NULL, any of them left null is still
     * omitted on write.
     */
    @JsonProperty(value = "city", required = true)
    protected String city;

    @JsonProperty(value = "cost", required = true)
    protected String cost;

    /**
     * A list, so one request can carry several birth dates; a null list is omitted, while an empty
     * list is written as [].
     */
    @JsonProperty(value = "dateOfBirth", required = true)
    protected List<String> dateOfBirth;

    @JsonProperty(value = "departureDate", required = true)
    protected String departureDate;

    @JsonProperty(value = "destination")
    protected String destination;

    @JsonProperty(value = "email")
    protected String email;

    @JsonProperty(value = "firstName")
    protected String firstName;

    @JsonProperty(value = "lastName")
    protected String lastName;

    /**
     * A primitive int is never null, so NON_NULL cannot drop it: a request that never calls
     * setNumberOfTravelers sends "numberOfTravelers": 0.
     */
    @JsonProperty(value = "numberOfTravelers")
    protected int numberOfTravelers;

    @JsonProperty(value = "phone")
    protected String phone;

    @JsonProperty(value = "returnDate", required = true)
    protected String returnDate;

    @JsonProperty(value = "state", required = true)
    protected String state;

    @JsonProperty(value = "type")
    protected String type;

    @JsonProperty(value = "zip")
    protected String zip;

    public AllianzURLRQ()
    {
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    public void setCost(String cost)
    {
        this.cost = cost;
    }

    public void setDateOfBirth(List<String> dateOfBirth)
    {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDepartureDate(String departureDate)
    {
        this.departureDate = departureDate;
    }

    public void setDestination(String destination)
    {
        this.destination = destination;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }

    public void setLastName(String lastName)
    {
        this.lastName = lastName;
    }

    public void setNumberOfTravelers(int numberOfTravelers)
    {
        this.numberOfTravelers = numberOfTravelers;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public void setReturnDate(String returnDate)
    {
        this.returnDate = returnDate;
    }

    public void setState(String state)
    {
        this.state = state;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    /**
     * The value goes out under the JSON name zip.
     */
    public void setZipCode(String zip)
    {
        this.zip = zip;
    }
}
