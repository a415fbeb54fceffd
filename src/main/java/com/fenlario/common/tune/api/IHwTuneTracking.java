/*
 * Extends the base tracking contract with event calls for search, content view, checkout start and
 * purchase. Each call takes dates, a Vertical and either one Solution or a list of them. Overloads
 * separate the forms carrying a HotelSolution.SolutionType and room or night counts from the forms
 * keyed by a vertical string or a map of CarInfo. The constants hold a key name and three labels.
 */
package com.fenlario.common.tune.api;

import android.content.Context;
import android.content.Intent;

import com.fenlario.car.api.response.search.CarInfo;
import com.fenlario.common.Vertical;
import com.fenlario.common.api.response.details.Solution;
import com.fenlario.common.api.response.mytrips.details.TripDetails;
import com.fenlario.hotel.api.response.details.HotelSolution;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IHwTuneTracking extends ITuneTracking {
    String TUNE_DEBUG_KEY = "TuneTracking_is_debug_key";

    String OPAQUE = "opaque";
    String RETAIL = "retail";
    String MIXED = "mixed";


    /**
     * This form takes both a vertical string and a Vertical, and room and night counts sized by
     * the caller.
     */
    void checkoutInitiatedEvent(String vertical, HotelSolution.SolutionType solutionType, Date checkIn,
                                Date checkOut, Vertical destinationVertical, int numOfRooms, int numOfNights,
                                Solution solution);

    void checkoutInitiatedEvent(String destinationName, String vertical, Date mPickupDate, Date mDropOffDate,
                                Vertical destinationVertical, Solution solution);

    /**
     * Takes counts for passengers and children alongside the solutions for the search being
     * reported.
     */
    void searchEvent(String location, String vertical, Date checkInDate, Date checkOutDate, Vertical vertical1, int passengersCnt, int childrenCount, List<? extends Solution> passengerListSolutions);

    /**
     * This overload has no location or counts; it pairs the solutions with CarInfo entries keyed
     * by string.
     */
    void searchEvent(Date checkInDate, Date checkOutDate, Vertical vertical, List<? extends Solution> passengerListSolutions, Map<String, CarInfo> carInfoListMap);

    /**
     * Only the purchase overloads take a TripDetails in addition to the chosen Solution.
     */
    void purchaseEvent(String productId, HotelSolution.SolutionType solutionType, Date checkIn, Date checkOut,
                       Vertical vertical, int numOfRooms, int numOfNights, Solution solution, TripDetails tripDetails);

    void contentViewEvent(String productId, HotelSolution.SolutionType solutionType, Date checkIn, Date checkOut, int numOfRooms, int numNights, Solution solution);

    void purchaseEvent(String productId, String vertical, Date checkIn, Date checkOut, Vertical vertical1,
                       int numOfRooms, Solution solution, TripDetails tripDetails);

    void contentViewEvent(Date checkInDate, Date checkOutDate, List<? extends Solution> solutions,
                          Map<String, CarInfo> carInfoListMap);

    /**
     * Has the same signature as BroadcastReceiver.onReceive, so a receiver can forward its
     * broadcasts here.
     */
    void onReceive(Context context, Intent intent);
}
