/*
 * Mutable bean for an extend-stay request: the itinerary id, the extension type, the new check-in
 * and check-out dates, a room count, a nested guest-count block and a nested client block. Callers
 * fill it through the setters. It does no checking or conversion of its own. Dates stay as the
 * strings given, and counts stay as plain ints, so zero or negative values pass through unchanged.
 */
package com.fenlario.hotel.api.request.ems;

import com.fenlario.common.api.LatLong;

/**
 * The extend-my-stay form: which itinerary, the new dates, the rooms and guests, and who asks.
 */
public class ExtendStayForm {

    /**
     * Who sends the request. It is null until setClientInformation is called, because no
     * constructor sets it.
     */
    private ClientInformation clientInformation;
    private String fenlarioItinerary;
    private String extentionType;
    private String checkInDate;
    private String checkOutDate;
    /**
     * A primitive, so a form whose count was never set reports 0 rooms rather than null.
     */
    private int roomCount;
    /**
     * Guest counts kept apart from roomCount; nothing in this class ties the two numbers together
     * or checks them against each other.
     */
    private RoomOccupancy roomOccupancy;

    public ClientInformation getClientInformation() {
        return clientInformation;
    }

    public void setClientInformation(ClientInformation clientInformation) {
        this.clientInformation = clientInformation;
    }

    public String getFenlarioItinerary() {
        return fenlarioItinerary;
    }

    public void setFenlarioItinerary(String fenlarioItinerary) {
        this.fenlarioItinerary = fenlarioItinerary;
    }

    public String getExtentionType() {
        return extentionType;
    }

    public void setExtentionType(String extentionType) {
        this.extentionType = extentionType;
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    public void setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    /**
     * Returns whatever was last set, with no bounds check against the occupancy below.
     */
    public int getRoomCount() {
        return roomCount;
    }

    public void setRoomCount(int roomCount) {
        this.roomCount = roomCount;
    }

    public RoomOccupancy getRoomOccupancy() {
        return roomOccupancy;
    }

    public void setRoomOccupancy(RoomOccupancy roomOccupancy) {
        this.roomOccupancy = roomOccupancy;
    }

    /**
     * The caller's identity and context sent with the form: client and customer ids, a position
     * and a currency code. Every field is null until its setter is called.
     */
    public static class ClientInformation {
        private String clientID;
        private String customerID;
        private LatLong latLong;
        private String currencyCode;

        public String getClientID() {
            return clientID;
        }

        public void setClientID(String clientID) {
            this.clientID = clientID;
        }

        public String getCustomerID() {
            return customerID;
        }

        public void setCustomerID(String customerID) {
            this.customerID = customerID;
        }

        public LatLong getLatLong() {
            return latLong;
        }

        public void setLatLong(LatLong latLong) {
            this.latLong = latLong;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }
    }

    /**
     * Adult and child counts for the stay. Both are primitives, so they default to 0 when unset.
     */
    public static class RoomOccupancy {
        private int adultCount;
        private int childCount;

        public int getAdultCount() {
            return adultCount;
        }

        public void setAdultCount(int adultCount) {
            this.adultCount = adultCount;
        }

        public int getChildCount() {
            return childCount;
        }

        public void setChildCount(int childCount) {
            this.childCount = childCount;
        }
    }
}
