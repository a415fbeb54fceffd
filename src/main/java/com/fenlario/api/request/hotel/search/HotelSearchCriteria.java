/*
 * Holds hotel search criteria written as SearchCriteria: the inherited dates and search key plus
 * an optional Location and a required GuestCount element.
 */
package com.fenlario.api.request.hotel.search;

import com.fenlario.api.request.geo.HotelLocation;
import com.fenlario.api.request.search.SearchCriteria;
import com.fenlario.api.request.search.StartAndEndDate;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "SearchCriteria")
public class HotelSearchCriteria extends SearchCriteria {

    @Element(name = "Location", required = false)
    private HotelLocation location;

    /**
     * GuestCount is not marked optional, so Simple XML rejects a null count when writing and a
     * missing element when reading.
     */
    @Element(name = "GuestCount")
    private GuestCount guestCount;

    public HotelSearchCriteria() {
    }

    public HotelSearchCriteria(HotelLocation location, StartAndEndDate startAndEndDate, GuestCount guestCount, String searchKey) {
        super(startAndEndDate, searchKey);
        this.location = location;
        this.guestCount = guestCount;
    }

    /**
     * Returns the HotelLocation kept in this class, which is null when no Location was given or
     * parsed.
     */
    @Override
    public HotelLocation getLocation() {
        return location;
    }

    public void setLocation(HotelLocation location) {
        this.location = location;
    }

    public GuestCount getGuestCount() {
        return guestCount;
    }

    public void setGuestCount(GuestCount guestCount) {
        this.guestCount = guestCount;
    }
}
