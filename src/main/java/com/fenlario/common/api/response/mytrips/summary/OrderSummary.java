/*
 * Holds one trip order from the JSON search response and derives display facts from its order
 * lines: start and end times, booking status, product vertical and detail links picked by their
 * rel value. Most derived getters treat a null or empty line list as a default case instead of
 * failing. Both filter methods rewrite orderLineSummaryList in place and return the new list, so
 * getters called afterwards see only the kept lines. Orders sort by earliest start time, and two
 * UI fields are left out of JSON but carried by the Parcelable wrapper.
 */
package com.fenlario.common.api.response.mytrips.summary;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.Vertical;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Unknown JSON properties are skipped instead of failing the bind.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderSummary implements Comparable<OrderSummary> {
    @JsonProperty("orderNumber")
    protected long orderNumber;

    @JsonProperty("itineraryNumber")
    protected long itineraryNumber;

    @JsonProperty("fenlarioItinerary")
    protected long fenlarioItinerary;

    @JsonProperty("orderLineSummaryList")
    protected List<OrderLineSummary> orderLineSummaryList;

    @JsonProperty("links")
    protected List<Link> links;

    @JsonProperty("etag")
    protected String etag;

    @JsonProperty("title")
    protected String title;

    /**
     * Not bound from JSON; set by the app and carried through the parcel wrapper.
     */
    @JsonIgnore
    public int firstVisiblePosition;

    @JsonIgnore
    public boolean mShouldOpenCancelSheet;

    /**
     * Keeps a single-line order that is not an air package: returns null and leaves the list as it
     * was for an empty list, more than one line, an air summary whose record list is null or has
     * several records, or no air summary but a bex trip link. Otherwise replaces
     * orderLineSummaryList with a new one-element list holding that line and returns it.
     */
    public List<OrderLineSummary> filterOutAirPackageOrder() {
        if (orderLineSummaryList == null || orderLineSummaryList.size() == 0) {
            return null;
        }

        List<OrderLineSummary> ls = new ArrayList<OrderLineSummary>();

        if (orderLineSummaryList.size() > 1) {
            return null;
        }

        // With exactly one line this is that line's air summary, or null when it has none.
        AirReservationSummary ars = getAirReservationSummary();

        if (ars != null) {
            List<AirReservationSummary.AirRecordSummary> rs = ars.getAirRecordSummaryList();

            if (rs == null || rs.size() > 1) {
                return null;
            }
        } else if (getBexTripDetailLink() != null) {
            // If NO air record summary and HAS bex link, then it is a BEX air order
            return null;
        }

        ls.add(orderLineSummaryList.get(0));

        orderLineSummaryList = ls;

        return ls;
    }

    /**
     * Drops unbooked lines and lines of other verticals and trims air lines to their booked
     * records. The result is kept only if at least one kept item has not ended; otherwise the list
     * becomes empty rather than null. Booked items that already ended stay in the list when any
     * other item is still active.
     */
    public List<OrderLineSummary> filterOutInActiveOrder() {
        if (orderLineSummaryList == null || orderLineSummaryList.size() == 0) {
            return null;
        }

        List<OrderLineSummary> filteredOrderLines = new ArrayList<OrderLineSummary>();
        boolean hasActiveItem = false;

        // Midnight local time today: hotels are compared against it, air and car against the
        // current instant. At 15:00 a hotel ending at 11:00 today still counts as active, but a
        // car ending at 11:00 does not.
        Date date = new Date();
        Calendar todayDate = Calendar.getInstance();
        todayDate.setTime(date);
        todayDate.set(Calendar.HOUR_OF_DAY, 0);
        todayDate.set(Calendar.MINUTE, 0);
        todayDate.set(Calendar.SECOND, 0);
        todayDate.set(Calendar.MILLISECOND, 0);

        long startOfToday = todayDate.getTimeInMillis();

        long now = date.getTime();

        for (OrderLineSummary item : orderLineSummaryList) {
            if (!item.isBooked()) {
                continue;
            }

            switch (item.getProductVertical()) {
            case AIR:
                // The item's air summary is replaced by a copy that holds only booked records, so
                // the order line objects themselves change, not just the list.
                AirReservationSummary airRS = item.getAirReservationSummary();
                AirReservationSummary copy = new AirReservationSummary();
                copy.setAirBookingType(airRS.getAirBookingType());
                copy.setPassengerNameRecord(airRS.getPassengerNameRecord());

                List<AirReservationSummary.AirRecordSummary> records = new ArrayList<AirReservationSummary.AirRecordSummary>();
                for (AirReservationSummary.AirRecordSummary record : airRS.getAirRecordSummaryList()) {
                    if (record.isBooked()) {
                        if (record.getEndTime() >= now) {
                            hasActiveItem = true;
                        }
                        records.add(record);
                    }
                }
                // An air line with no booked record is left out entirely.
                if (records.size() > 0) {
                    copy.setAirRecordSummaryList(records);

                    item.setAirReservationSummary(copy);

                    filteredOrderLines.add(item);
                }
                break;
            case HOTEL:
                if (item.getEndTime() >= startOfToday) {
                    hasActiveItem = true;
                }

                filteredOrderLines.add(item);
                break;
            case CAR:
                if (item.getEndTime() >= now) {
                    hasActiveItem = true;
                }

                filteredOrderLines.add(item);
                break;
            // Lines of any other vertical are not added, so they drop out of the result.
            default:
                break;
            }
        }

        if (hasActiveItem) {
            orderLineSummaryList = filteredOrderLines;
        } else {
            orderLineSummaryList = new ArrayList<OrderLineSummary>();
        }

        return orderLineSummaryList;
    }

    /**
     * Returns the air summary of the first line that has one, or null.
     */
    public AirReservationSummary getAirReservationSummary() {
        AirReservationSummary airrs = null;

        if (orderLineSummaryList == null || orderLineSummaryList.size() == 0) {
            return airrs;
        }

        for (OrderLineSummary oline : orderLineSummaryList) {
            if (oline.getAirReservationSummary() != null) {
                airrs = oline.getAirReservationSummary();
                break;
            }
        }
        return airrs;
    }

    /**
     * Returns the first link whose rel matches, ignoring case, skipping links with a null rel; the
     * car and hotel detail lookups below use the same pattern with their own rel values.
     */
    public com.fenlario.common.api.response.mytrips.summary.Link getBexTripDetailLink() {
        com.fenlario.common.api.response.mytrips.summary.Link link = null;

        if (links == null) {
            return link;
        }

        for (com.fenlario.common.api.response.mytrips.summary.Link l : links) {
            if (l.getRel() != null && l.getRel().equalsIgnoreCase("bexTripLink")) {
                link = l;
                break;
            }
        }

        return link;
    }

    public OrderLineSummary getCarOrderLineSummary() {
        OrderLineSummary carOrderLine = null;

        if (orderLineSummaryList == null || orderLineSummaryList.size() == 0) {
            return carOrderLine;
        }

        for (OrderLineSummary oline : orderLineSummaryList) {
            if (oline.getCarReservationSummary() != null) {
                carOrderLine = oline;
                break;
            }
        }
        return carOrderLine;
    }

    /**
     * Latest end time across all lines, e.g. lines ending at 100 and 250 give 250; Long.MIN_VALUE
     * when there are no lines.
     */
    public long getEndTime() {
        long endTime = Long.MIN_VALUE;

        if (orderLineSummaryList == null || orderLineSummaryList.size() == 0) {
            return endTime;
        }

        for (OrderLineSummary oline : orderLineSummaryList) {
            long tmpEndTime = oline.getEndTime();
            if (tmpEndTime > endTime) {
                endTime = tmpEndTime;
            }
        }

        return endTime;
    }

    public OrderLineSummary getHotelOrderLineSummary() {
        OrderLineSummary hotelOrderLine = null;

        if (orderLineSummaryList == null || orderLineSummaryList.size() == 0) {
            return hotelOrderLine;
        }

        for (OrderLineSummary oline : orderLineSummaryList) {
            if (oline.getHotelReservationSummary() != null) {
                hotelOrderLine = oline;
                break;
            }
        }

        return hotelOrderLine;
    }

    public com.fenlario.common.api.response.mytrips.summary.Link getFenlarioCarDetailLink() {
        com.fenlario.common.api.response.mytrips.summary.Link link = null;

        if (links == null) {
            return link;
        }

        for (com.fenlario.common.api.response.mytrips.summary.Link l : links) {
            if (l.getRel() != null && l.getRel().equalsIgnoreCase("carTripDetails")) {
                link = l;
                break;
            }
        }

        return link;
    }

    public com.fenlario.common.api.response.mytrips.summary.Link getFenlarioHotelDetailLink() {
        com.fenlario.common.api.response.mytrips.summary.Link link = null;

        if (links == null) {
            return link;
        }

        for (com.fenlario.common.api.response.mytrips.summary.Link l : links) {
            if (l.getRel() != null && l.getRel().equalsIgnoreCase("hotelTripDetails")) {
                link = l;
                break;
            }
        }

        return link;
    }

    /**
     * Earliest start time, leaving any formatter untouched.
     */
    public long getStartTime() {
        return getStartTime(null);
    }

    /**
     * Returns the earliest start time among the order lines.
     *
     * @param simpleDateFormatter if not null, its time zone is set to the one of the earliest order line. use null to skip time zone
     */
    public long getStartTime(SimpleDateFormat simpleDateFormatter) {
        if (simpleDateFormatter != null) {
            simpleDateFormatter.setTimeZone(TimeZone.getDefault());
        }

        // With no lines this sentinel is returned and the formatter stays on the default time
        // zone.
        long startTime = Long.MAX_VALUE;

        if (orderLineSummaryList == null || orderLineSummaryList.size() == 0) {
            return startTime;
        }

        for (OrderLineSummary oline : orderLineSummaryList) {
            long tmpStartTime = oline.getStartTime();
            // Strict less-than means that on a tie the first such line keeps its time zone in the
            // formatter.
            if (tmpStartTime < startTime) {
                if (simpleDateFormatter != null) {
                    simpleDateFormatter.setTimeZone(oline.getStartTimeZone());
                }

                startTime = tmpStartTime;
            }
        }

        return startTime;
    }

    /**
     * A single line returns its own status as it stands; with several lines the result is "Booked"
     * as soon as any line's status text says booked or its vertical's reservation summary reports
     * booked, and "" otherwise.
     */
    public String getStatus() {
        String status = "";

        if (orderLineSummaryList == null || orderLineSummaryList.size() == 0) {
            return status;
        }

        if (orderLineSummaryList.size() == 1) {
            return orderLineSummaryList.get(0).getOrderLineStatus();
        }

        for (OrderLineSummary oline : orderLineSummaryList) {
            if (oline.getOrderLineStatus() != null && oline.getOrderLineStatus().equalsIgnoreCase("booked")) {
                status = "Booked";
                break;
            }

            // Falls back to the per-vertical summary when the line's status text is not booked.
            switch (oline.getProductVertical()) {
            case AIR:
                AirReservationSummary airrs = oline.getAirReservationSummary();
                boolean isBooked = false;

                for (AirReservationSummary.AirRecordSummary ars : airrs.getAirRecordSummaryList()) {
                    if (ars.isBooked()) {
                        isBooked = true;
                        status = "Booked";
                        break;
                    }
                }

                if (isBooked) {
                    break;
                }

                break;

            case HOTEL:
                if (oline.getHotelReservationSummary().isBooked()) {
                    status = "Booked";
                }
                break;

            case CAR:
                if (oline.getCarReservationSummary().isBooked()) {
                    status = "Booked";
                }
                break;

            default:
                break;
            }

            if (status.equalsIgnoreCase("Booked")) {
                break;
            }
        }

        return status;
    }

    /**
     * No lines map to PACKAGE and one line gives its own vertical. Several lines give a single
     * vertical only when all air, hotel and car lines share it: AIR plus CAR gives PACKAGE, two
     * AIR lines give AIR.
     */
    public Vertical getVertical() {
        Vertical vertical;

        if (orderLineSummaryList == null || orderLineSummaryList.size() == 0) {
            return Vertical.PACKAGE;
        }

        if (orderLineSummaryList.size() == 1) {
            return orderLineSummaryList.get(0).getProductVertical();
        }

        boolean isHotel = false;
        boolean isAir = false;
        boolean isCar = false;

        for (OrderLineSummary oline : orderLineSummaryList) {
            switch (oline.getProductVertical()) {
            case AIR:
                isAir = true;
                break;

            case HOTEL:
                isHotel = true;
                break;

            case CAR:
                isCar = true;
                break;
            default:
                break;
            }
        }

        if (isAir && !isHotel && !isCar) {
            vertical = Vertical.AIR;
        } else if (isHotel && !isAir && !isCar) {
            vertical = Vertical.HOTEL;
        } else if (isCar && !isAir && !isHotel) {
            vertical = Vertical.CAR;
        } else {
            vertical = Vertical.PACKAGE;
        }

        return vertical;
    }

    /**
     * False for no lines; otherwise true once the current time is past the latest end time from
     * getEndTime.
     */
    public boolean isPastTrip() {
        boolean isPastTrip = false;

        if (orderLineSummaryList == null || orderLineSummaryList.size() == 0) {
            return isPastTrip;
        }

        long time = new Date().getTime();

        if (time > getEndTime()) {
            isPastTrip = true;
        }

        return isPastTrip;
    }

    /**
     * True when more than one line is an air line, e.g. two separate air bookings in one order.
     */
    public boolean isSplitAir() {
        boolean isSplitAir = false;

        if (orderLineSummaryList == null || orderLineSummaryList.size() == 0) {
            return isSplitAir;
        }

        int count = 0;
        for (OrderLineSummary oline : orderLineSummaryList) {
            if (oline.getProductVertical() == Vertical.AIR) {
                count++;
            }
        }

        if (count > 1) {
            isSplitAir = true;
        }

        return isSplitAir;
    }

    /**
     * Orders with a null line list sort before those with one; otherwise they sort by earliest
     * start time, where an empty list counts as Long.MAX_VALUE and sorts last.
     */
    @Override
    public int compareTo(OrderSummary another) {
        if (this.orderLineSummaryList == null && another.getOrderLineSummaryList() == null) {
            return 0;
        } else if (this.orderLineSummaryList == null) {
            return -1;
        } else if (another.getOrderLineSummaryList() == null) {
            return 1;
        }

        return Long.valueOf(getStartTime()).compareTo(another.getStartTime());
    }

    public String getEtag() {
        return etag;
    }

    public int getFirstVisiblePosition() {
        return firstVisiblePosition;
    }

    public long getFenlarioItinerary() {
        return fenlarioItinerary;
    }

    public long getItineraryNumber() {
        return itineraryNumber;
    }

    public List<Link> getLinks() {
        return links;
    }

    public List<OrderLineSummary> getOrderLineSummaryList() {
        return orderLineSummaryList;
    }

    public long getOrderNumber() {
        return orderNumber;
    }

    public String getTitle() {
        return title;
    }

    /**
     * True for a bex trip link together with at least one hotel line.
     */
    public boolean isBexHotel() {
        return getBexTripDetailLink() != null && getHotelOrderLineSummary() != null;
    }

    public boolean isBooked() {
        // a single order line may carry a null status
        return "Booked".equalsIgnoreCase(getStatus());
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setFirstVisiblePosition(int firstVisiblePosition) {
        this.firstVisiblePosition = firstVisiblePosition;
    }

    public void setFenlarioItinerary(long fenlarioItinerary) {
        this.fenlarioItinerary = fenlarioItinerary;
    }

    public void setItineraryNumber(long itineraryNumber) {
        this.itineraryNumber = itineraryNumber;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public void setOrderLineSummaryList(List<OrderLineSummary> orderLineSummaryList) {
        this.orderLineSummaryList = orderLineSummaryList;
    }

    public void setOrderNumber(long orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setShouldOpenCancelSheet(boolean shouldOpenCancelSheet) {
        mShouldOpenCancelSheet = shouldOpenCancelSheet;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean shouldOpenCancelSheet() {
        return mShouldOpenCancelSheet;
    }
}
