/*
 * User-history entry for a hotel search. A nested Search holds the destination, dates and room and
 * guest counts, and a Destination holds a region id and name. The constructor sets the
 * hotel-search type, which is the discriminator UserHistory uses to pick this subclass, so an
 * entry written out reads back as a HotelSearch. NON_NULL leaves null fields out of the output,
 * and ignoreUnknown accepts extra input fields.
 */
package com.fenlario.common.api.response.uhs.userhistory;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fenlario.common.api.response.uhs.UserHistoryRS;

/**
 * A hotel search of the user history: where, when and for how many.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class HotelSearch extends UserHistory {

    protected Search search;

    /**
     * Instances that Jackson builds also start with this type. A "type" value in the JSON then
     * overwrites it through setType, and only the hotel-search value leads Jackson to this class.
     */
    public HotelSearch() {
        setType(UserHistoryRS.USER_HISTORY_HOTEL_SEARCH_TYPE);
    }

    public Search getSearch() {
        return search;
    }

    public void setSearch(Search search) {
        this.search = search;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Search {
        protected Destination destination;
        /**
         * The check-in and check-out dates are kept as the strings received. They are not parsed
         * or checked for format here.
         */
        protected String checkinDate;
        protected String checkoutDate;
        /**
         * The counts are primitive ints, so a count missing from the JSON reads as 0. NON_NULL
         * never leaves them out, so they are always written, even when 0.
         */
        protected int numberOfRooms;
        protected int numberOfAdults;
        protected int numberOfChildren;

        public Destination getDestination() {
            return destination;
        }

        public void setDestination(Destination destination) {
            this.destination = destination;
        }

        public String getCheckinDate() {
            return checkinDate;
        }

        public void setCheckinDate(String checkinDate) {
            this.checkinDate = checkinDate;
        }

        public String getCheckoutDate() {
            return checkoutDate;
        }

        public void setCheckoutDate(String checkoutDate) {
            this.checkoutDate = checkoutDate;
        }

        public int getNumberOfRooms() {
            return numberOfRooms;
        }

        public void setNumberOfRooms(int numberOfRooms) {
            this.numberOfRooms = numberOfRooms;
        }

        public int getNumberOfAdults() {
            return numberOfAdults;
        }

        public void setNumberOfAdults(int numberOfAdults) {
            this.numberOfAdults = numberOfAdults;
        }

        public int getNumberOfChildren() {
            return numberOfChildren;
        }

        public void setNumberOfChildren(int numberOfChildren) {
            this.numberOfChildren = numberOfChildren;
        }
    }

    /**
     * Destination is nested in HotelSearch, not in Search. In this code it is used only as the
     * type of Search.destination.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Destination {
        protected String regionId;
        protected String regionName;

        public String getRegionId() {
            return regionId;
        }

        public void setRegionId(String regionId) {
            this.regionId = regionId;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }
    }
}
