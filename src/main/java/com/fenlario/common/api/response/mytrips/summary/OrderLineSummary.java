/*
 * Jackson model for one line of a trip order, which carries an air, hotel or car reservation
 * summary. Every derived getter checks the three summaries in the same order, air then hotel then
 * car, so if more than one is set the earlier one decides. Start and end times come from the
 * chosen summary, and Long.MIN_VALUE stands for "no time". Because compareTo orders lines by start
 * time, lines with no time sort before every dated line.
 */
package com.fenlario.common.api.response.mytrips.summary;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.Vertical;

import java.util.Date;
import java.util.TimeZone;

/**
 * One product of an order: an air, hotel or car reservation summary.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderLineSummary implements Comparable<OrderLineSummary> {

    @JsonProperty("orderLineStatus")
    protected String orderLineStatus;

    @JsonProperty("title")
    protected String title;

    @JsonProperty("airReservationSummary")
    protected AirReservationSummary airReservationSummary;

    @JsonProperty("hotelReservationSummary")
    protected HotelReservationSummary hotelReservationSummary;

    @JsonProperty("carReservationSummary")
    protected CarReservationSummary carReservationSummary;

    /**
     * The vertical of the summary this line holds; null when it holds none.
     */
    public Vertical getProductVertical() {
        // The order of these checks is the priority: if both air and car summaries are set, this
        // returns AIR.
        if (airReservationSummary != null) {
            return Vertical.AIR;
        } else if (hotelReservationSummary != null) {
            return Vertical.HOTEL;
        } else if (carReservationSummary != null) {
            return Vertical.CAR;
        }
        return null;
    }

    public boolean isBooked() {
        // A null vertical is mapped to PACKAGE so the switch never gets null, because switching on
        // a null enum throws NullPointerException. PACKAGE then falls to default and gives false.
        switch (getProductVertical() == null ? Vertical.PACKAGE : getProductVertical()) {
            case AIR:
                // An air line counts as booked if any one of its records is booked. A null or
                // empty record list gives false.
                if (airReservationSummary.getAirRecordSummaryList() != null) {
                    for (AirReservationSummary.AirRecordSummary record : airReservationSummary.getAirRecordSummaryList()) {
                        if (record.isBooked()) {
                            return true;
                        }
                    }
                }
                return false;
            case HOTEL:
                // hotelReservationSummary can't be null here, because getProductVertical returns
                // HOTEL only when that field is set.
                return hotelReservationSummary.isBooked();
            case CAR:
                return carReservationSummary.isBooked();
            default:
                return false;
        }
    }

    public long getStartTime() {
        if (airReservationSummary != null) {
            return airReservationSummary.getStartTime();
        } else if (hotelReservationSummary != null && hotelReservationSummary.getHotelConfirmation() != null) {
            return time(hotelReservationSummary.getHotelConfirmation().getCheckInDate());
        } else if (carReservationSummary != null) {
            return time(carReservationSummary.getPickupDateTime());
        }
        // Long.MIN_VALUE means no time is known. It is also what time() gives for a null date, so
        // both cases look the same to callers.
        return Long.MIN_VALUE;
    }

    /**
     * Uses the same branch order as getStartTime, so the start and end of a line always come from
     * the same summary.
     */
    public long getEndTime() {
        if (airReservationSummary != null) {
            return airReservationSummary.getEndTime();
        } else if (hotelReservationSummary != null && hotelReservationSummary.getHotelConfirmation() != null) {
            return time(hotelReservationSummary.getHotelConfirmation().getCheckOutDate());
        } else if (carReservationSummary != null) {
            return time(carReservationSummary.getDropOffDateTime());
        }
        return Long.MIN_VALUE;
    }

    public TimeZone getStartTimeZone() {
        if (airReservationSummary != null) {
            return airReservationSummary.getStartTimeZone();
        } else if (hotelReservationSummary != null && hotelReservationSummary.getHotelConfirmation() != null) {
            return hotelReservationSummary.getHotelConfirmation().getCheckInTimeZone();
        } else if (carReservationSummary != null) {
            return carReservationSummary.getPickupTimeZone();
        }
        // Falls back to the device's default zone instead of null, so callers can always use the
        // result.
        return TimeZone.getDefault();
    }

    /**
     * Turns a missing date into the same Long.MIN_VALUE value that getStartTime and getEndTime use
     * when no summary applies.
     */
    private static long time(Date date) {
        return date != null ? date.getTime() : Long.MIN_VALUE;
    }

    public String getOrderLineStatus() {
        return orderLineStatus;
    }

    public void setOrderLineStatus(String orderLineStatus) {
        this.orderLineStatus = orderLineStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public AirReservationSummary getAirReservationSummary() {
        return airReservationSummary;
    }

    public void setAirReservationSummary(AirReservationSummary airReservationSummary) {
        this.airReservationSummary = airReservationSummary;
    }

    public HotelReservationSummary getHotelReservationSummary() {
        return hotelReservationSummary;
    }

    public void setHotelReservationSummary(HotelReservationSummary hotelReservationSummary) {
        this.hotelReservationSummary = hotelReservationSummary;
    }

    public CarReservationSummary getCarReservationSummary() {
        return carReservationSummary;
    }

    public void setCarReservationSummary(CarReservationSummary carReservationSummary) {
        this.carReservationSummary = carReservationSummary;
    }

    /** Lines of an order sort by start time, earliest first. */
    @Override
    public int compareTo(OrderLineSummary another) {
        // Long.compare avoids the overflow that subtracting could cause. For example,
        // Long.MIN_VALUE minus 1000 would wrap around to a positive number, while
        // compare(Long.MIN_VALUE, 1000) is negative, so the line with no time sorts first.
        return Long.compare(getStartTime(), another.getStartTime());
    }
}
