/*
 * Checks UpcomingTripsUtils.getNearestTrips on six single-line car orders built by carTrip. Each
 * order starts a whole number of days from now and ends one day later. The result must drop
 * canceled and already-ended trips, order the rest by nearest start and keep at most three, and it
 * must be null for null input.
 */
package com.fenlario.mytrips.model.summary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fenlario.common.api.response.mytrips.summary.CarReservationSummary;
import com.fenlario.common.api.response.mytrips.summary.OrderLineSummary;
import com.fenlario.common.api.response.mytrips.summary.OrderSummary;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** The home upcoming-trip card shows the nearest three booked trips that have not ended. */
public class UpcomingTripsUtilsTest {

    /**
     * A long literal, so day offsets multiply in long arithmetic rather than overflowing int.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * The status is set on both the car confirmation and the order line, so either can decide
     * whether the trip is booked.
     */
    private static OrderSummary carTrip(long orderNumber, String status, int startInDays) {
        CarReservationSummary.CarConfirmation confirmation = new CarReservationSummary.CarConfirmation();
        confirmation.setReservationStatus(status);
        CarReservationSummary car = new CarReservationSummary();
        car.setCarConfirmation(confirmation);
        // The times are taken from the clock when the order is built, so they stay a whole number
        // of days from the test's run time.
        long now = System.currentTimeMillis();
        car.setPickupDateTime(new Date(now + startInDays * DAY));
        // The trip ends one day after pickup, so a trip starting at -3 days ended two days ago.
        car.setDropOffDateTime(new Date(now + (startInDays + 1) * DAY));
        OrderLineSummary line = new OrderLineSummary();
        line.setOrderLineStatus(status);
        line.setCarReservationSummary(car);
        OrderSummary order = new OrderSummary();
        order.setOrderNumber(orderNumber);
        // The line list is a mutable ArrayList, not the immutable singleton list.
        order.setOrderLineSummaryList(new ArrayList<>(Collections.singletonList(line)));
        return order;
    }

    @Test
    public void keepsTheThreeNearestBookedTripsThatHaveNotEnded() {
        // Order 3 is canceled and order 4 has ended; the rest start at 2, 5, 10 and 20 days, so
        // the nearest three are orders 2, 5 and 1, and order 6 is cut.
        List<OrderSummary> orders = Arrays.asList(
                carTrip(1, "Booked", 10),
                carTrip(2, "Booked", 2),
                carTrip(3, "Canceled", 1),
                carTrip(4, "Booked", -3),
                carTrip(5, "Booked", 5),
                carTrip(6, "Booked", 20));

        List<OrderSummary> nearest = UpcomingTripsUtils.getNearestTrips(orders);

        assertEquals(3, nearest.size());
        assertEquals(2, nearest.get(0).getOrderNumber());
        assertEquals(5, nearest.get(1).getOrderNumber());
        assertEquals(1, nearest.get(2).getOrderNumber());
        // A null order list gives null, not an empty list.
        assertNull(UpcomingTripsUtils.getNearestTrips(null));
    }
}
