/*
 * Holds the booking details shared by reservation types as read from JSON: a logo URL, adult and
 * child counts, guest names, a unit count and a traveler advisory. Concrete subclasses supply a
 * product-specific PGoodDetails object of type T through the abstract accessor pair. Reservation
 * refers to this class through its own type parameter.
 */
package com.fenlario.api.response.booking;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.details.PGoodDetails;
import com.fenlario.api.response.info.TravelerAdvisory;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class ReservationDetails<T extends PGoodDetails>
{
    @JsonProperty("logoURL")
    protected String logoUrl;

    /**
     * The Java names differ from the JSON keys: adult maps to adults, and numberOfUnits below maps
     * to numberOfRooms. A field can be renamed safely, but the annotation string must stay as it
     * is.
     */
    @JsonProperty("adult")
    protected int adults;

    /**
     * Counts are primitive ints, so a key missing from the JSON leaves 0 rather than null, and
     * that cannot be told apart from an explicit zero.
     */
    @JsonProperty("child")
    protected int child;

    /**
     * Null when the JSON has no guests key; each entry carries only a guest name.
     */
    @JsonProperty("guests")
    protected List<Guest> guests;

    @JsonProperty("numberOfUnits")
    protected int numberOfRooms;

    @JsonProperty("travelerAdvisory")
    protected TravelerAdvisory travelerAdvisory;

    public int getChild()
    {
        return child;
    }

    public void setChild(int child)
    {
        this.child = child;
    }

    public TravelerAdvisory getTravelerAdvisory()
    {
        return travelerAdvisory;
    }

    public void setTravelerAdvisory(TravelerAdvisory travelerAdvisory)
    {
        this.travelerAdvisory = travelerAdvisory;
    }

    public String getLogoUrl()
    {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl)
    {
        this.logoUrl = logoUrl;
    }

    public List<Guest> getGuests()
    {
        return guests;
    }

    public void setGuests(List<Guest> guests)
    {
        this.guests = guests;
    }

    public int getAdults()
    {
        return adults;
    }

    public void setAdults(int adults)
    {
        this.adults = adults;
    }

    public int getNumberOfRooms()
    {
        return numberOfRooms;
    }

    public void setNumberOfRooms(int numberOfRooms)
    {
        this.numberOfRooms = numberOfRooms;
    }

    public abstract T getPGoodDetails();
    public abstract void setPGoodDetails(T pGoodDetails);

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Guest
    {
        @JsonProperty("guestName")
        protected String guestName;

        public String getGuestName()
        {
            return guestName;
        }

        public void setGuestName(String guestName)
        {
            this.guestName = guestName;
        }
    }

}
