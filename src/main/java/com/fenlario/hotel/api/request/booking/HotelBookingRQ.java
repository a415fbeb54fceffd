/*
 * Defines the hotel booking request that Simple XML writes under the root element HotelBookingRQ.
 * It adds guests, accessibility amenities and a duplicate-booking switch to the order session and
 * search result reference set through the base BookingRQ constructor.
 */
package com.fenlario.hotel.api.request.booking;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import com.fenlario.common.api.request.booking.BookingRQ;
import com.fenlario.common.api.request.customer.GuestInfo;
import com.fenlario.common.api.request.search.SearchResultReference;
import com.fenlario.hotel.api.request.details.ADAAmenity;

import java.util.List;

@Root(name = "HotelBookingRQ")
public class HotelBookingRQ extends BookingRQ {
	/**
	 * Required by default, so Simple XML fails to write the request if this list is null, and
	 * fails to read XML that lacks the element.
	 */
	@ElementList(name = "HotelGuests")
	private List<GuestInfo> hotelGuests;
	
	/**
	 * Required by default as well, so callers must supply a list here, even an empty one, rather
	 * than null.
	 */
	@ElementList(name = "ADAAmenities")
	private List<ADAAmenity> amenities;
	
	/**
	 * This is optional in XML. Being a primitive, it is false when absent and is always written
	 * out on serialization.
	 */
	@Element(name = "AllowDuplicateBooking", required = false)
	private boolean allowDuplicateBooking;
	
	/**
	 * Simple XML uses this no-argument constructor to build the object when reading XML.
	 */
	public HotelBookingRQ(){}
	

	public HotelBookingRQ(String orderSessionID, SearchResultReference searchResultReference, List<GuestInfo> hotelGuests, List<ADAAmenity> amenities, boolean allowDuplicateBooking) {
		// The base class's first argument is always passed as null from this constructor.
		super(null, orderSessionID, searchResultReference);
		
		this.hotelGuests = hotelGuests;
		this.amenities = amenities;
		this.allowDuplicateBooking = allowDuplicateBooking;
	}

	public List<ADAAmenity> getAmenities() {
		return amenities;
	}

	public List<GuestInfo> getHotelGuests() {
		return hotelGuests;
	}


	@Override
	public String getLoggingPrefix() {
		return "";
	}

	public boolean isAllowDuplicateBooking() {
		return allowDuplicateBooking;
	}
	public void setAllowDuplicateBooking(boolean allowDuplicateBooking) {
		this.allowDuplicateBooking = allowDuplicateBooking;
	}
	public void setAmenities(List<ADAAmenity> amenities) {
		this.amenities = amenities;
	}
	public void setHotelGuests(List<GuestInfo> hotelGuests) {
		this.hotelGuests = hotelGuests;
	}
}
