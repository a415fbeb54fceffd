/*
 * Base shape of a reservation as read by Jackson: guest counts, the guest list, a logo URL, room
 * information and the number of units, with unknown JSON properties ignored. The PGoodDetails part
 * is abstract, so each subclass picks its own details type T and decides how to store it. The
 * fields are protected so that helpers in the same package can reach them directly.
 */
package com.fenlario.common.api.response.booking;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.details.PGoodDetails;
import com.fenlario.common.api.response.details.RoomInfo;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class ReservationDetails<T extends PGoodDetails>
{
    /**
     * Several JSON names differ from the field names: adult maps to adults, logoURL to logoUrl,
     * roomInfo to mRoomInfo and numberOfUnits to numberOfRooms. An int the JSON leaves out stays
     * 0.
     */
    @JsonProperty("adult")
    protected int adults;

    @JsonProperty("child")
    protected int child;

    @JsonProperty("guests")
    protected List<Guest> guests;

    @JsonProperty("logoURL")
    protected String logoUrl;

    @JsonProperty("roomInfo")
    protected RoomInfo mRoomInfo;

    @JsonProperty("numberOfUnits")
    protected int numberOfRooms;

    public int getAdults()
    {
        return adults;
    }

    public int getChild()
    {
        return child;
    }

    public List<Guest> getGuests()
    {
        return guests;
    }

    public String getLogoUrl()
    {
        return logoUrl;
    }

    public int getNumberOfRooms()
    {
        return numberOfRooms;
    }

    public abstract T getPGoodDetails();

    public RoomInfo getRoomInfo()
    {
        return mRoomInfo;
    }

    public void setAdults(int i)
    {
        adults = i;
    }

    public void setChild(int i)
    {
        child = i;
    }

    public void setGuests(List<Guest> list)
    {
        guests = list;
    }

    public void setLogoUrl(String s)
    {
        logoUrl = s;
    }

    public void setNumberOfRooms(int i)
    {
        numberOfRooms = i;
    }

    public abstract void setPGoodDetails(T obj);

    public void setRoomInfo(RoomInfo roominfo)
    {
        mRoomInfo = roominfo;
    }

    /**
     * Carries only the guestName property. ReservationDetails$Guest$$Parcelable reads and writes
     * that field directly.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Guest
    {

        @JsonProperty(value = "guestName")
        protected String guestName;

        public String getGuestName()
        {
            return guestName;
        }

        public void setGuestName(String name)
        {
            guestName = name;
        }
    }
}
