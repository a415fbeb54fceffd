/*
 * Splits the flight segments of an order into outbound and inbound legs, then merges them with the
 * order's car and hotel bookings into one ordered list of ReservationSummary rows.
 * getSplitAirSummary walks the order lines and passes each air reservation to
 * getOutboundInbountAirSummary, with one shared airport set and one shared outbound list, until an
 * inbound leg appears. After that, later air lines are appended to the inbound list.
 * getReservationSummaryWithFlights places the car and the hotel before the first segment that
 * passes its time test, and getReservationSummaryWithHotelAndCar orders whatever is left. Both
 * ordering steps read the current clock, so the same input can come out in a different order at a
 * later time.
 */
package com.fenlario.mytrips.util;

import com.fenlario.common.api.response.mytrips.summary.AirReservationSummary;
import com.fenlario.common.api.response.mytrips.summary.AirReservationSummary.AirRecordSummary;
import com.fenlario.common.api.response.mytrips.summary.AirReservationSummary.AirRecordSummary.AirSimpleSegments;
import com.fenlario.common.api.response.mytrips.summary.CarReservationSummary;
import com.fenlario.common.api.response.mytrips.summary.HotelReservationSummary;
import com.fenlario.common.api.response.mytrips.summary.OrderLineSummary;
import com.fenlario.common.api.response.mytrips.summary.OrderSummary;
import com.fenlario.common.api.response.mytrips.summary.ReservationSummary;
import com.fenlario.common.datatype.Tuple;
import com.fenlario.common.util.DateTimeFormatUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TripsUtils
{

    /**
     * @param airports
     * @param outboundList
     * @param airReservationSummary
     * @return tuple of outbound and inbound list.
     */
    public static Tuple<List<AirSimpleSegments>, List<AirSimpleSegments>> getOutboundInbountAirSummary(
            final Set<String> airports, final List<AirSimpleSegments> outboundList,
            final AirReservationSummary airReservationSummary)
    {
        // Segments stay outbound until one departs more than 24 hours after the previous arrival,
        // or, with a previous arrival known, lands at an airport already in the set. From then on
        // every later segment and empty record goes inbound. The caller's set and outboundList are
        // both mutated, and the returned tuple holds that same outbound list.
        boolean outbound = true;
        Date lastArrivalTime = null;
        // Seeding from the list's last arrival lets a later air reservation continue the gap and
        // connection checks from where an earlier one stopped.
        if (outboundList.size() > 0)
        {
            lastArrivalTime = outboundList.get(outboundList.size() - 1).getArrivalTime();
        }

        // The list is created only when a first inbound item is added, so a trip with no return
        // leg yields null rather than an empty list as the tuple's second value.
        List<AirSimpleSegments> inboundList = null;
        if (airReservationSummary != null)
        {
            for (AirRecordSummary airRecord : airReservationSummary.getAirRecordSummaryList())
            {
                if (airRecord.getAirSimpleSegments().isEmpty())
                {
                    // if no tickets issues for some reason, add an empty segment so it doesnt get lost
                    AirSimpleSegments nosimplesegment = new AirSimpleSegments();
                    // Only the record's status is copied onto the placeholder, and lastArrivalTime
                    // is left as it is, so the next real segment is still compared with the
                    // arrival before it.
                    nosimplesegment.setAirReservationStatus(airRecord.getReservationStatus());

                    if (outbound)
                    {
                        outboundList.add(nosimplesegment);
                    }
                    else
                    {
                        if (inboundList == null)
                        {
                            inboundList = new ArrayList<AirSimpleSegments>();
                        }
                        inboundList.add(nosimplesegment);
                    }
                }
                else
                {
                    for (AirSimpleSegments simpleSegment : airRecord.getAirSimpleSegments())
                    {
                        simpleSegment.setAirReservationStatus(airRecord.getReservationStatus());
                        // Example: a last arrival at 10:00 on day 1 gives a cutoff of 10:00 on day
                        // 2, so a departure at 09:00 on day 5 starts the inbound leg. Clearing
                        // lastArrivalTime also keeps the connection check below from marking the
                        // first inbound segment.
                        if (lastArrivalTime != null)
                        {
                            Date departureTime = simpleSegment.getDepartureTime();
                            if (departureTime != null)
                            {
                                Calendar cal = Calendar.getInstance();
                                cal.setTime(lastArrivalTime);
                                cal.add(Calendar.HOUR, 24);
                                Calendar departureCal = Calendar.getInstance();
                                departureCal.setTime(departureTime);
                                if (cal.before(departureCal))
                                {
                                    // its in an inbound date range
                                    lastArrivalTime = null;
                                    outbound = false;
                                }
                            }
                        }
                        // While the trip is still outbound, a segment that reaches a new airport
                        // records both of its endpoints. A segment that reaches an airport already
                        // seen, such as B back to A after A to B, falls to the else branch.
                        if ((outbound == true) && !airports.contains(simpleSegment.getArrivalAirportCode()))
                        {
                            airports.add(simpleSegment.getDepartureAirportCode());
                            airports.add(simpleSegment.getArrivalAirportCode());
                        }
                        else
                        {
                            // With no previous arrival time, a repeated airport does not switch
                            // legs, so the segment stays outbound.
                            if (lastArrivalTime != null && outbound)
                            {
                                lastArrivalTime = null;
                                // its in an inbound date range
                                outbound = false;
                            }
                        }

                        // add a connecting flight boolean to the simple segments
                        if (lastArrivalTime != null)
                        {
                            Date departureTime = simpleSegment.getDepartureTime();
                            if (departureTime != null)
                            {
                                // A departure less than six hours after the previous arrival marks
                                // the segment as connecting. Arriving at 10:00 and leaving at
                                // 12:00 gives a cutoff of 16:00, which is after 12:00. A gap of
                                // exactly six hours is not connecting, because after is strict.
                                Calendar cal = Calendar.getInstance();
                                cal.setTime(lastArrivalTime);
                                cal.add(Calendar.HOUR, 6);
                                Calendar departureCal = Calendar.getInstance();
                                departureCal.setTime(departureTime);
                                if (cal.after(departureCal))
                                {
                                    // its a connecting becauseflight
                                    simpleSegment.setConnecting();
                                }
                            }
                        }

                        // This is updated only after both checks, so each segment is tested
                        // against the arrival of the segment just before it.
                        lastArrivalTime = simpleSegment.getArrivalTime();
                        if (outbound == true)
                        {
                            outboundList.add(simpleSegment);
                        }
                        else
                        {
                            if (inboundList == null)
                            {
                                inboundList = new ArrayList<AirSimpleSegments>();
                            }
                            inboundList.add(simpleSegment);
                        }
                    }
                }
            }
        }

        return new Tuple<List<AirSimpleSegments>, List<AirSimpleSegments>>(outboundList, inboundList);
    }

    /**
     * Order lines are taken in list order, and lines without an air reservation are skipped. Until
     * the inbound list has items, each air reservation goes through getOutboundInbountAirSummary
     * with the same airport set and outbound list, so the leg split can happen in a later order
     * line. Once inbound has started, every segment of later air lines is appended to inbound with
     * no leg test.
     */
    public static Tuple<List<AirSimpleSegments>, List<AirSimpleSegments>> getSplitAirSummary(OrderSummary orderSummary)
    {
        List<AirSimpleSegments> outboundList = new ArrayList<AirSimpleSegments>();
        List<AirSimpleSegments> inboundList = null;
        Set<String> airports = new HashSet<String>();

        Tuple<List<AirSimpleSegments>, List<AirSimpleSegments>> simpleSegmentTuple = null;
        for (OrderLineSummary orderLineSummary : orderSummary.getOrderLineSummaryList())
        {
            AirReservationSummary airReservationSummary = orderLineSummary.getAirReservationSummary();
            if (airReservationSummary != null)
            {
                if ((inboundList == null) || (inboundList.size() == 0))
                {
                    // inbound and outbound has not been split yet
                    simpleSegmentTuple = getOutboundInbountAirSummary(airports, outboundList, airReservationSummary);
                    outboundList = simpleSegmentTuple.first;
                    inboundList = simpleSegmentTuple.second;
                }
                else
                {
                    // inbound and outbound have been split, add inbound
                    // --INBOUND--//
                    Date lastArrivalTime = inboundList.get(inboundList.size() - 1).getArrivalTime();
                    for (AirRecordSummary airRecordSummary : orderLineSummary.getAirReservationSummary()
                            .getAirRecordSummaryList())
                    {
                        if (airRecordSummary.getAirSimpleSegments().isEmpty())
                        {
                            // if no tickets issues for some reason, put in
                            // inbound list so it doesnt get lost
                            AirSimpleSegments nosimplesegment = new AirSimpleSegments();
                            nosimplesegment.setAirReservationStatus(airRecordSummary.getReservationStatus());
                            // Placeholders do not move lastArrivalTime.
                            inboundList.add(nosimplesegment);
                        }
                        else
                        {
                            for (AirSimpleSegments simpleSegment : airRecordSummary.getAirSimpleSegments())
                            {
                                if (lastArrivalTime != null)
                                {
                                    Date departureTime = simpleSegment.getDepartureTime();
                                    if (departureTime != null)
                                    {
                                        // This uses the same six-hour connection rule as
                                        // getOutboundInbountAirSummary. Here the status is set
                                        // after the check, which does not change the check's
                                        // result.
                                        Calendar cal = Calendar.getInstance();
                                        cal.setTime(lastArrivalTime);
                                        cal.add(Calendar.HOUR, 6);
                                        Calendar departureCal = Calendar.getInstance();
                                        departureCal.setTime(departureTime);
                                        if (cal.after(departureCal))
                                        {
                                            // its a connecting because flight
                                            simpleSegment.setConnecting();
                                        }
                                    }
                                }

                                lastArrivalTime = simpleSegment.getArrivalTime();
                                simpleSegment.setAirReservationStatus(airRecordSummary.getReservationStatus());
                                inboundList.add(simpleSegment);
                            }
                        }
                    }
                }
            }
        }
        if (outboundList != null)
        {
            return new Tuple<List<AirSimpleSegments>, List<AirSimpleSegments>>(outboundList, inboundList);
        }
        else
        {
            return null;
        }

    }

    /**
     * Builds the rows as each outbound segment, then each inbound segment. The car and the hotel
     * are each inserted at most once, just before the first segment that passes its time test, and
     * anything not placed is appended through getReservationSummaryWithHotelAndCar. Nulling the
     * car or hotel after insertion marks it as done and keeps it out of that final call.
     */
    public static List<ReservationSummary> getReservationSummaryWithFlights(
            CarReservationSummary carReservationSummary, HotelReservationSummary hotelReservationSummary,
            Tuple<List<AirSimpleSegments>, List<AirSimpleSegments>> simpleSegmentTuple, boolean checkIndateIsUpcoming)
    {
        long now = new Date().getTime();
        // Pickup and return times stay 0 when there is no car or no pickup date, and 0 turns off
        // each car time test below.
        long pickupTime = 0;
        long returnTime = 0;
        if ((carReservationSummary != null) && carReservationSummary.getPickupDateTime() != null)
        {
            pickupTime = carReservationSummary.getPickupDateTime().getTime();
            returnTime = carReservationSummary.getDropOffDateTime().getTime();
        }

        // This is the getLocalTimeAtStartOfDay value for the check-in date in its own zone. It is
        // compared below with the same kind of value for each departure, so the hotel tests
        // compare these values rather than raw instants, and 0 turns them off.
        long hotelCheckinTimeMillis = 0;
        if ((hotelReservationSummary != null) && hotelReservationSummary.getHotelConfirmation().getCheckInDate() != null)
        {
            hotelCheckinTimeMillis = DateTimeFormatUtils.getLocalTimeAtStartOfDay(hotelReservationSummary
                    .getHotelConfirmation().getCheckInDate(), hotelReservationSummary.getHotelConfirmation()
                    .getCheckInTimeZone());
        }

        // With checkIndateIsUpcoming, ascending order holds only when the car pickup is still in
        // the future, so it is false when there is no car. Without that flag, ascending holds
        // unless the hotel value is negative.
        boolean sortAscending = true;
        if (checkIndateIsUpcoming)
        {
            sortAscending = (pickupTime > now);
        }
        else
        {
            if (0 > hotelCheckinTimeMillis)
            {
                sortAscending = false;
            }
        }

        List<ReservationSummary> rowList = new ArrayList<ReservationSummary>();
        if (simpleSegmentTuple != null)
        {
            List<AirSimpleSegments> airOutboundList = simpleSegmentTuple.first;
            List<AirSimpleSegments> airInboundList = simpleSegmentTuple.second;
            if (airOutboundList != null)
            {
                long departTimeMillis;
                for (AirReservationSummary.AirRecordSummary.AirSimpleSegments simpleSegment : airOutboundList)
                {
                    // The per-segment work runs only while a car or hotel is still unplaced and
                    // the segment has a departure time. Any other segment is appended with nothing
                    // placed before it.
                    if ((carReservationSummary != null) || (hotelReservationSummary != null))
                    {
                        if (simpleSegment.getDepartureTime() != null)
                        {
                            departTimeMillis = DateTimeFormatUtils.getLocalTimeAtStartOfDay(simpleSegment
                                    .getDepartureTime(), simpleSegment.getDepartTimeZone());
                            long simpleSegmentDepartTimeMillis = simpleSegment.getDepartureTime().getTime();
                            // In ascending order the car goes in first when the segment leaves
                            // strictly after pickup, then the hotel when the departure value is
                            // strictly greater than the check-in value. Example: a check-in on day
                            // 1 and an outbound departure on day 1 give equal values, so the hotel
                            // waits for a later segment.
                            if (sortAscending)
                            {
                                if ((carReservationSummary != null)
                                        && ((pickupTime != 0) && (simpleSegmentDepartTimeMillis > pickupTime)))
                                {
                                    rowList.add(carReservationSummary);
                                    carReservationSummary = null;
                                }
                                if ((hotelReservationSummary != null)
                                        && ((hotelCheckinTimeMillis != 0) && (departTimeMillis > hotelCheckinTimeMillis)))
                                {
                                    rowList.add(hotelReservationSummary);
                                    hotelReservationSummary = null;
                                }
                            }
                            else
                            {
                                // In the other order the hotel is tested first, then the car. The
                                // car is placed when the departure is after the return time (tried
                                // only with checkIndateIsUpcoming), and otherwise when the
                                // departure is after the pickup time, since the else branch runs
                                // whenever the return test fails.
                                if ((hotelReservationSummary != null)
                                        && ((hotelCheckinTimeMillis != 0) && (departTimeMillis > hotelCheckinTimeMillis)))
                                {
                                    rowList.add(hotelReservationSummary);
                                    hotelReservationSummary = null;
                                }
                                if (carReservationSummary != null)
                                {
                                    if (checkIndateIsUpcoming
                                            && ((returnTime != 0) && (simpleSegmentDepartTimeMillis > returnTime)))
                                    {
                                        rowList.add(carReservationSummary);
                                        carReservationSummary = null;
                                    }
                                    else
                                    {
                                        if ((pickupTime != 0) && (simpleSegmentDepartTimeMillis > pickupTime))
                                        {
                                            rowList.add(carReservationSummary);
                                            carReservationSummary = null;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The segment itself is always appended, after any car or hotel placed before
                    // it.
                    rowList.add(simpleSegment);
                }
            }

            if (airInboundList != null)
            {
                for (AirReservationSummary.AirRecordSummary.AirSimpleSegments simpleSegment : airInboundList)
                {
                    if (((carReservationSummary != null) || (hotelReservationSummary != null))
                            && (simpleSegment.getDepartureTime() != null))
                    {
                        long departTimeMillis = DateTimeFormatUtils.getLocalTimeAtStartOfDay(simpleSegment
                                .getDepartureTime(), simpleSegment.getDepartTimeZone());
                        long simpleSegmentDepartTimeMillis = simpleSegment.getDepartureTime().getTime();
                        // Inbound follows the same order but uses >= in the ascending tests and in
                        // the hotel test. Example: with check-in on day 1, an outbound flight on
                        // day 1 and an inbound flight on day 5, the hotel skips the outbound
                        // segment because the values are equal, then lands just before the inbound
                        // one.
                        if (sortAscending)
                        {
                            if ((carReservationSummary != null)
                                    && ((pickupTime != 0) && (simpleSegmentDepartTimeMillis >= pickupTime)))
                            {
                                rowList.add(carReservationSummary);
                                carReservationSummary = null;
                            }
                            if ((hotelReservationSummary != null)
                                    && ((hotelCheckinTimeMillis != 0) && (departTimeMillis >= hotelCheckinTimeMillis)))
                            {
                                rowList.add(hotelReservationSummary);
                                hotelReservationSummary = null;
                            }
                        }
                        else
                        {
                            if ((hotelReservationSummary != null)
                                    && ((hotelCheckinTimeMillis != 0) && (departTimeMillis >= hotelCheckinTimeMillis)))
                            {
                                rowList.add(hotelReservationSummary);
                                hotelReservationSummary = null;
                            }
                            if (carReservationSummary != null)
                            {
                                if (checkIndateIsUpcoming
                                        && ((returnTime != 0) && (simpleSegmentDepartTimeMillis > returnTime)))
                                {
                                    rowList.add(carReservationSummary);
                                    carReservationSummary = null;
                                }
                                else
                                {
                                    if ((pickupTime != 0) && (simpleSegmentDepartTimeMillis > pickupTime))
                                    {
                                        rowList.add(carReservationSummary);
                                        carReservationSummary = null;
                                    }
                                }
                            }
                        }
                    }
                    rowList.add(simpleSegment);
                }
            }
        }
        // A car or hotel that no segment placed, or both when the tuple is null, is ordered by
        // getReservationSummaryWithHotelAndCar and added after all flight rows.
        List<ReservationSummary> rowList2 = getReservationSummaryWithHotelAndCar(carReservationSummary,
                hotelReservationSummary, checkIndateIsUpcoming);

        rowList.addAll(rowList2);
        return rowList;

    }

    /**
     * Order hotel and car.
     * 
     * @param carReservationSummary
     *            The car reservation summary.
     * @param hotelReservationSummary
     *            The hotel reservation summary.
     * @return a list.
     */
    public static List<ReservationSummary> getReservationSummaryWithHotelAndCar(CarReservationSummary carReservationSummary, HotelReservationSummary hotelReservationSummary, boolean checkIndateIsUpcoming)
    {
        // The order depends on time only when both bookings exist with a pickup date and a
        // check-in date. Otherwise the list holds whichever bookings are non-null, car before
        // hotel, and is empty when both are null.
        List<ReservationSummary> rowList = new ArrayList<ReservationSummary>();
        long checkPickupDate = 0;
        long hotelCheckinTimeMillis = 0;
        if (((carReservationSummary != null) && (hotelReservationSummary != null))
                && ((carReservationSummary.getPickupDateTime() != null) && (hotelReservationSummary
                        .getHotelConfirmation().getCheckInDate() != null)))
        {
            // hotelCheckinTimeZone holds the getLocalTimeAtStartOfDay value for the car pickup in
            // its zone, to be compared with the same kind of value for hotel check-in.
            long hotelCheckinTimeZone = DateTimeFormatUtils.getLocalTimeAtStartOfDay(carReservationSummary
                    .getPickupDateTime(), carReservationSummary.getPickupTimeZone());
            hotelCheckinTimeMillis = DateTimeFormatUtils.getLocalTimeAtStartOfDay(hotelReservationSummary
                    .getHotelConfirmation().getCheckInDate(), hotelReservationSummary.getHotelConfirmation()
                    .getCheckInTimeZone());
            // If the pickup value is not later than the check-in value, the car leads unless
            // checkIndateIsUpcoming is set and the pickup instant is not after now. A later pickup
            // value always puts the hotel first. Example: pickup on day 3 and check-in on day 1
            // give hotel then car, while pickup on day 1 and check-in on day 3, with the pickup
            // still ahead, give car then hotel.
            if (!(hotelCheckinTimeZone > hotelCheckinTimeMillis))
            {
                long now = new Date().getTime();
                checkPickupDate = carReservationSummary.getPickupDateTime().getTime();
                boolean sortAscending = true;
                if (checkIndateIsUpcoming)
                {
                    sortAscending = (checkPickupDate > now);
                }

                if (sortAscending)
                {
                    rowList.add(carReservationSummary);
                    rowList.add(hotelReservationSummary);
                }
                else
                {
                    rowList.add(hotelReservationSummary);
                    rowList.add(carReservationSummary);
                }
            }
            else
            {
                rowList.add(hotelReservationSummary);
                rowList.add(carReservationSummary);
            }
        }
        else
        {
            if (carReservationSummary != null)
            {
                rowList.add(carReservationSummary);
            }
            if (hotelReservationSummary != null)
            {
                rowList.add(hotelReservationSummary);
            }
        }
        return rowList;
    }

    /**
     * A null order line gives a null summary, which the core method then leaves out of the list.
     */
    public static List<ReservationSummary> getReservationSummaryWithHotelAndCar(OrderLineSummary carOrderLineSummary, OrderLineSummary hotelOrderLineSummary, boolean checkIndateIsUpcoming)
    {
        CarReservationSummary carReservationSummary = null;
        if (carOrderLineSummary != null)
        {
            carReservationSummary = carOrderLineSummary.getCarReservationSummary();
        }
        HotelReservationSummary hotelReservationSummary = null;
        if (hotelOrderLineSummary != null)
        {
            hotelReservationSummary = hotelOrderLineSummary.getHotelReservationSummary();
        }
        return getReservationSummaryWithHotelAndCar(carReservationSummary, hotelReservationSummary, checkIndateIsUpcoming);
    }

    /**
     * Unwraps the order lines the same way as the car-and-hotel overload, then passes the segment
     * tuple through unchanged.
     */
    public static List<ReservationSummary> getReservationSummaryWithFlights(
            OrderLineSummary carOrderLineSummary, OrderLineSummary hotelOrderLineSummary,
            Tuple<List<AirSimpleSegments>, List<AirSimpleSegments>> simpleSegmentTuple, boolean checkIndateIsUpcoming)
    {
        CarReservationSummary carReservationSummary = null;
        if (carOrderLineSummary != null)
        {
            carReservationSummary = carOrderLineSummary.getCarReservationSummary();
        }
        HotelReservationSummary hotelReservationSummary = null;
        if (hotelOrderLineSummary != null)
        {
            hotelReservationSummary = hotelOrderLineSummary.getHotelReservationSummary();
        }
        return getReservationSummaryWithFlights(carReservationSummary, hotelReservationSummary, simpleSegmentTuple,
                checkIndateIsUpcoming);
    }

}
