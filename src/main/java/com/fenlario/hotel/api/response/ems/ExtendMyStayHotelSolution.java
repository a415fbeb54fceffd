/*
 * Describes the stay being extended: check-in and check-out dates, room count and nights,
 * occupancy, bed type, reference number, links, result code and pricing, all filled by Jackson
 * with unknown keys ignored at every level. Pricing nests three deep: each HotelDisplayAmount
 * holds per-night, per-stay and total AmountDetails plus a HotelPurchaseAmounts, which in turn
 * holds price, taxes and total purchase as AmountDetails. RoomOccupancy carries adult and child
 * counts. All nested classes are static, so Jackson can build them without an outer instance.
 */
package com.fenlario.hotel.api.response.ems;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExtendMyStayHotelSolution {

    @JsonProperty("bedTypeDescription")
    protected String bedTypeDescription;

    /**
     * Dates are raw strings from the response; no format is checked or parsed here.
     */
    @JsonProperty("checkInDate")
    protected String checkInDate;

    @JsonProperty("checkOutDate")
    protected String checkOutDate;

    /**
     * Filled from the "hotelDetails" key, whose name differs from the Java field.
     */
    @JsonProperty("hotelDetails")
    protected ExtendMyStayHotelDetails extendMyStayHotelDetails;

    /**
     * One entry per display amount from the response; null when the key is absent.
     */
    @JsonProperty("hotelDisplayAmounts")
    protected List<HotelDisplayAmount> hotelDisplayAmounts;

    @JsonProperty("fenlarioRefNumber")
    protected String fenlarioRefNumber;

    /**
     * Links are kept as plain strings with no parsing.
     */
    @JsonProperty("links")
    protected List<String> links;

    /**
     * An int left at 0 when the key is missing, so 0 rooms can also mean the value was not sent.
     */
    @JsonProperty("roomCount")
    protected int roomCount;

    /**
     * Also 0 when absent; this class does not compute it from the dates.
     */
    @JsonProperty("roomNights")
    protected int roomNights;

    /**
     * Null when the response carries no occupancy, so reading adultCount needs a null check first.
     */
    @JsonProperty("roomOccupancy")
    protected RoomOccupancy roomOccupancy;

    /**
     * Kept as an opaque string; no values are checked here.
     */
    @JsonProperty("searchResultCode")
    protected String searchResultCode;

    public String getBedTypeDescription() {
        return bedTypeDescription;
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public ExtendMyStayHotelDetails getExtendMyStayHotelDetails() {
        return extendMyStayHotelDetails;
    }

    public List<HotelDisplayAmount> getHotelDisplayAmounts() {
        return hotelDisplayAmounts;
    }

    public String getFenlarioRefNumber() {
        return fenlarioRefNumber;
    }

    public List<String> getLinks() {
        return links;
    }

    public int getRoomCount() {
        return roomCount;
    }

    public int getRoomNights() {
        return roomNights;
    }

    public RoomOccupancy getRoomOccupancy() {
        return roomOccupancy;
    }

    public String getSearchResultCode() {
        return searchResultCode;
    }

    public void setBedTypeDescription(String bedTypeDescription) {
        this.bedTypeDescription = bedTypeDescription;
    }

    public void setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public void setExtendMyStayHotelDetails(ExtendMyStayHotelDetails extendMyStayHotelDetails) {
        this.extendMyStayHotelDetails = extendMyStayHotelDetails;
    }

    public void setHotelDisplayAmounts(List<HotelDisplayAmount> hotelDisplayAmounts) {
        this.hotelDisplayAmounts = hotelDisplayAmounts;
    }

    public void setFenlarioRefNumber(String fenlarioRefNumber) {
        this.fenlarioRefNumber = fenlarioRefNumber;
    }

    public void setLinks(List<String> links) {
        this.links = links;
    }

    public void setRoomCount(int roomCount) {
        this.roomCount = roomCount;
    }

    public void setRoomNights(int roomNights) {
        this.roomNights = roomNights;
    }

    public void setRoomOccupancy(RoomOccupancy roomOccupancy) {
        this.roomOccupancy = roomOccupancy;
    }

    public void setSearchResultCode(String searchResultCode) {
        this.searchResultCode = searchResultCode;
    }

    /**
     * Adult and child counts for the stay; either int is 0 when its key is missing.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RoomOccupancy {

        @JsonProperty("adultCount")
        protected int adultCount;

        @JsonProperty("childCount")
        protected int childCount;

        public int getAdultCount() {
            return adultCount;
        }

        public int getChildCount() {
            return childCount;
        }

        public void setAdultCount(int adultCount) {
            this.adultCount = adultCount;
        }

        public void setChildCount(int childCount) {
            this.childCount = childCount;
        }
    }

    /**
     * Reached only through HotelDisplayAmount.getHotelPurchaseAmounts; each of its three parts is
     * a separate AmountDetails, and none is computed from the others.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class HotelPurchaseAmounts {

        @JsonProperty("price")
        protected AmountDetails price;

        @JsonProperty("taxesAndFees")
        protected AmountDetails taxesAndFees;

        @JsonProperty("totalPurchaseAmount")
        protected AmountDetails totalPurchaseAmount;

        public AmountDetails getPrice() {
            return price;
        }

        public AmountDetails getTaxesAndFees() {
            return taxesAndFees;
        }

        public AmountDetails getTotalPurchaseAmount() {
            return totalPurchaseAmount;
        }

        public void setPrice(AmountDetails price) {
            this.price = price;
        }

        public void setTaxesAndFees(AmountDetails taxesAndFees) {
            this.taxesAndFees = taxesAndFees;
        }

        public void setTotalPurchaseAmount(AmountDetails totalPurchaseAmount) {
            this.totalPurchaseAmount = totalPurchaseAmount;
        }
    }

    /**
     * One money value with its currency. The amount is a float, about seven significant digits, so
     * a value such as 0.10 is held only approximately.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AmountDetails {

        @JsonProperty("amount")
        protected float amount;

        /**
         * Has a getter but no setter, so it is filled only by Jackson through this annotated field
         * or by code that writes the field directly.
         */
        @JsonProperty("currencyCode")
        protected String currencyCode;

        public float getAmount() {
            return amount;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        /**
         * Changes only the amount; the currency code is left as it is.
         */
        public void setAmount(float amount) {
            this.amount = amount;
        }
    }

    /**
     * One block of display prices; any part whose key is absent stays null, so each getter's
     * result needs a null check.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class HotelDisplayAmount {

        @JsonProperty("averagePricePerNight")
        protected AmountDetails averagePricePerNight;

        @JsonProperty("hotelPurchaseAmounts")
        protected HotelPurchaseAmounts hotelPurchaseAmounts;

        /**
         * Per-night and per-stay resort fees are read separately; this class does not derive one
         * from the other.
         */
        @JsonProperty("supplierResortFeesPerNight")
        protected AmountDetails supplierResortFeesPerNight;

        @JsonProperty("supplierResortFeesPerStay")
        protected AmountDetails supplierResortFeesPerStay;

        /**
         * The stay total as sent in the response, not a sum computed here.
         */
        @JsonProperty("totalStayAmount")
        protected AmountDetails totalStayAmount;

        public AmountDetails getAveragePricePerNight() {
            return averagePricePerNight;
        }

        public HotelPurchaseAmounts getHotelPurchaseAmounts() {
            return hotelPurchaseAmounts;
        }

        public AmountDetails getSupplierResortFeesPerNight() {
            return supplierResortFeesPerNight;
        }

        public AmountDetails getSupplierResortFeesPerStay() {
            return supplierResortFeesPerStay;
        }

        public AmountDetails getTotalStayAmount() {
            return totalStayAmount;
        }

        public void setAveragePricePerNight(AmountDetails averagePricePerNight) {
            this.averagePricePerNight = averagePricePerNight;
        }

        public void setHotelPurchaseAmounts(HotelPurchaseAmounts hotelPurchaseAmounts) {
            this.hotelPurchaseAmounts = hotelPurchaseAmounts;
        }

        public void setSupplierResortFeesPerNight(AmountDetails supplierResortFeesPerNight) {
            this.supplierResortFeesPerNight = supplierResortFeesPerNight;
        }

        public void setSupplierResortFeesPerStay(AmountDetails supplierResortFeesPerStay) {
            this.supplierResortFeesPerStay = supplierResortFeesPerStay;
        }

        public void setTotalStayAmount(AmountDetails totalStayAmount) {
            this.totalStayAmount = totalStayAmount;
        }
    }
}
