/*
 * Holds one hotel-details history entry: flat booking, stay and rating values plus a nested Rooms
 * object, each reached through a plain get/set pair. The constructor tags the entry with the
 * HOTEL_DETAILS type from UserHistoryRS, so it can be told apart from other UserHistory entries in
 * the same list. Unknown JSON properties are skipped when reading.
 */
package com.fenlario.common.api.response.uhs.userhistory;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fenlario.common.api.response.uhs.UserHistoryRS;

import java.util.List;

/**
 * NON_NULL drops only null references such as the String fields and rooms; the int and float
 * fields are always written, as 0 when never set.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class HotelDetails extends UserHistory {
    protected String bookType;
    /**
     * Dates and timestamps are held as raw strings; nothing here parses them or checks their
     * format.
     */
    protected String bookedTimestamp;
    protected String checkinDate;
    protected String checkoutDate;
    /**
     * Primitive ids and counts default to 0 when the JSON lacks them, so a real 0 cannot be told
     * apart from a missing value.
     */
    protected int cityRegionId;
    protected float currentOffer;
    protected String deeplink;
    protected float guestRating;
    protected int hotelId;
    protected int itineraryNumber;
    protected String lastReviewDate;
    protected int numReviews;
    protected int numberOfAdults;
    protected int numberOfChildren;
    protected int numberOfRooms;
    protected int regionId;
    protected String roomTypeCode;
    /**
     * Nested object; null unless the JSON supplies it or setRooms is called.
     */
    protected Rooms rooms;
    protected int roomsRemaining;
    protected int searchRegionId;

    /**
     * Jackson builds instances through this no-argument constructor, so deserialized entries are
     * tagged before any properties are applied.
     */
    public HotelDetails() {
        setType(UserHistoryRS.USER_HISTORY_HOTEL_DETAILS_TYPE);
    }

    public String getBookType() {
        return bookType;
    }

    public String getBookedTimestamp() {
        return bookedTimestamp;
    }

    public String getCheckinDate() {
        return checkinDate;
    }

    public String getCheckoutDate() {
        return checkoutDate;
    }

    public int getCityRegionId() {
        return cityRegionId;
    }

    public float getCurrentOffer() {
        return currentOffer;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public float getGuestRating() {
        return guestRating;
    }

    public int getHotelId() {
        return hotelId;
    }

    public int getItineraryNumber() {
        return itineraryNumber;
    }

    public String getLastReviewDate() {
        return lastReviewDate;
    }

    public int getNumReviews() {
        return numReviews;
    }

    public int getNumberOfAdults() {
        return numberOfAdults;
    }

    public int getNumberOfChildren() {
        return numberOfChildren;
    }

    public int getNumberOfRooms() {
        return numberOfRooms;
    }

    public int getRegionId() {
        return regionId;
    }

    public String getRoomTypeCode() {
        return roomTypeCode;
    }

    public Rooms getRooms() {
        return rooms;
    }

    public int getRoomsRemaining() {
        return roomsRemaining;
    }

    public int getSearchRegionId() {
        return searchRegionId;
    }

    public void setBookType(String _bookType) {
        bookType = _bookType;
    }

    public void setBookedTimestamp(String _bookedTimestamp) {
        bookedTimestamp = _bookedTimestamp;
    }

    public void setCheckinDate(String _checkinDate) {
        checkinDate = _checkinDate;
    }

    public void setCheckoutDate(String _checkoutDate) {
        checkoutDate = _checkoutDate;
    }

    public void setCityRegionId(int _cityRegionId) {
        cityRegionId = _cityRegionId;
    }

    public void setCurrentOffer(float _currentOffer) {
        currentOffer = _currentOffer;
    }

    public void setDeeplink(String _deeplink) {
        deeplink = _deeplink;
    }

    public void setGuestRating(float _guestRating) {
        guestRating = _guestRating;
    }

    public void setHotelId(int _hotelId) {
        hotelId = _hotelId;
    }

    public void setItineraryNumber(int _itineraryNumber) {
        itineraryNumber = _itineraryNumber;
    }

    public void setLastReviewDate(String _lastReviewDate) {
        lastReviewDate = _lastReviewDate;
    }

    public void setNumReviews(int _numReviews) {
        numReviews = _numReviews;
    }

    public void setNumberOfAdults(int _numberOfAdults) {
        numberOfAdults = _numberOfAdults;
    }

    public void setNumberOfChildren(int _numberOfChildren) {
        numberOfChildren = _numberOfChildren;
    }

    public void setNumberOfRooms(int _numberOfRooms) {
        numberOfRooms = _numberOfRooms;
    }

    public void setRegionId(int _regionId) {
        regionId = _regionId;
    }

    public void setRoomTypeCode(String _roomTypeCode) {
        roomTypeCode = _roomTypeCode;
    }

    /**
     * Stores the given reference; the caller and this entry then share the same Rooms object.
     */
    public void setRooms(Rooms rooms) {
        this.rooms = rooms;
    }

    public void setRoomsRemaining(int _roomsRemaining) {
        roomsRemaining = _roomsRemaining;
    }

    public void setSearchRegionId(int _searchRegionId) {
        searchRegionId = _searchRegionId;
    }

    /**
     * Rooms is a non-static inner class, so each instance holds a reference to an enclosing
     * HotelDetails and must be created through one, as in details.new Rooms().
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public class Rooms {
        protected List<Integer> children;
        /**
         * Integer wrapper rather than int, so an absent numAdults stays null instead of turning
         * into 0.
         */
        protected Integer numAdults;
        protected String roomType;

        public List<Integer> getChildren() {
            return children;
        }

        public Integer getNumAdults() {
            return numAdults;
        }

        public String getRoomType() {
            return roomType;
        }

        /**
         * Keeps the caller's list reference as given.
         */
        public void setChildren(List<Integer> children) {
            this.children = children;
        }

        public void setNumAdults(Integer numAdults) {
            this.numAdults = numAdults;
        }

        public void setRoomType(String roomType) {
            this.roomType = roomType;
        }
    }
}
