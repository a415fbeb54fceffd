/*
 * Writes attribution events (open, login, search, checkout, content view, purchase, install
 * referrer) as one log line each through the private log helper. That helper adds the device id
 * and customer id to every line. Nothing is written until init sets mInitialized, and openEvent
 * reports that flag to its caller. Each event method first reduces its arguments to plain values:
 * a solution becomes its result id and a solution list becomes a count. Some arguments, such as
 * car info maps and trip details, are left out of the line.
 */
package com.fenlario.common.tune.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.fenlario.car.api.response.search.CarInfo;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.Vertical;
import com.fenlario.common.api.response.details.Solution;
import com.fenlario.common.api.response.mytrips.details.TripDetails;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.tune.api.IHwTuneTracking;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.model.user.ICustomerProfile;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Install and conversion attribution. The attribution vendor's SDK is not used (an attribution
 * service is not rebuilt): this stand-in records each event it would send, with the device and
 * customer ids, in the app log.
 */
public class HwTuneTracking implements IHwTuneTracking {

    private static final String TAG = "HwTuneTracking";

    private final Application mApplication;
    private final IDeviceInfo mDeviceInfo;
    /**
     * May be null; the log line then shows customer=null.
     */
    private final ICustomerProfile mCustomerProfile;
    private final IHwOmnitureHelper mTrackingHelper;
    /**
     * Set only by init and never cleared.
     */
    private boolean mInitialized;

    public HwTuneTracking(Application application, IDeviceInfo deviceInfo, ICustomerProfile customerProfile,
                          IHwOmnitureHelper trackingHelper) {
        mApplication = application;
        mDeviceInfo = deviceInfo;
        mCustomerProfile = customerProfile;
        mTrackingHelper = trackingHelper;
    }

    /**
     * Builds "event device=<id> customer=<id>" and appends each value after one space, using its
     * toString and "null" for null; log("login") gives "login device=D customer=C" for device id D
     * and customer id C.
     */
    private void log(String event, Object... values) {
        // Before init every event is dropped, not queued.
        if (!mInitialized) {
            return;
        }
        StringBuilder line = new StringBuilder(event)
                .append(" device=").append(mDeviceInfo.getDeviceId())
                .append(" customer=").append(mCustomerProfile != null ? mCustomerProfile.getCustomerId() : null);
        for (Object value : values) {
            line.append(' ').append(value);
        }
        Logger.i(TAG, line.toString());
    }

    /**
     * Summarizes a list by its size: three solutions give "3 results", an empty list "0 results"
     * and null "[]".
     */
    private static String names(List<? extends Solution> solutions) {
        return solutions == null ? "[]" : String.valueOf(solutions.size()) + " results";
    }

    @Override
    public void init(Application app) {
        // The flag is set before logging so that the init line itself passes the check in log.
        mInitialized = true;
        log("init", app.getPackageName());
    }

    @Override
    public boolean openEvent(Activity activity) {
        log("open", activity.getClass().getSimpleName());
        // False before init, when the open line above was also dropped.
        return mInitialized;
    }

    @Override
    public void loginEvent() {
        log("login");
    }

    @Override
    public void checkoutInitiatedEvent(String vertical, HotelSolution.SolutionType solutionType, Date checkIn,
                                       Date checkOut, Vertical destinationVertical, int numOfRooms, int numOfNights,
                                       Solution solution) {
        // Only the result id of the solution is logged, or null when there is no solution.
        log("checkout_initiated", vertical, solutionType, checkIn, checkOut, destinationVertical, numOfRooms,
                numOfNights, solution != null ? solution.getResultID() : null);
    }

    @Override
    public void checkoutInitiatedEvent(String destinationName, String vertical, Date pickupDate, Date dropOffDate,
                                       Vertical destinationVertical, Solution solution) {
        log("checkout_initiated", destinationName, vertical, pickupDate, dropOffDate, destinationVertical,
                solution != null ? solution.getResultID() : null);
    }

    @Override
    public void searchEvent(String location, String vertical, Date checkInDate, Date checkOutDate, Vertical vertical1,
                            int passengersCnt, int childrenCount, List<? extends Solution> solutions) {
        log("search", location, vertical, checkInDate, checkOutDate, vertical1, passengersCnt, childrenCount,
                names(solutions));
    }

    @Override
    public void searchEvent(Date checkInDate, Date checkOutDate, Vertical vertical, List<? extends Solution> solutions,
                            Map<String, CarInfo> carInfoListMap) {
        // carInfoListMap is not part of the line, and the list shows as a count.
        log("search", checkInDate, checkOutDate, vertical, names(solutions));
    }

    @Override
    public void purchaseEvent(String productId, HotelSolution.SolutionType solutionType, Date checkIn, Date checkOut,
                              Vertical vertical, int numOfRooms, int numOfNights, Solution solution,
                              TripDetails tripDetails) {
        // The line stops at the night count; solution and tripDetails are not written.
        log("purchase", productId, solutionType, checkIn, checkOut, vertical, numOfRooms, numOfNights);
    }

    @Override
    public void contentViewEvent(String productId, HotelSolution.SolutionType solutionType, Date checkIn,
                                 Date checkOut, int numOfRooms, int numNights, Solution solution) {
        log("content_view", productId, solutionType, checkIn, checkOut, numOfRooms, numNights);
    }

    @Override
    public void purchaseEvent(String productId, String vertical, Date checkIn, Date checkOut, Vertical vertical1,
                              int numOfRooms, Solution solution, TripDetails tripDetails) {
        log("purchase", productId, vertical, checkIn, checkOut, vertical1, numOfRooms);
    }

    @Override
    public void contentViewEvent(Date checkInDate, Date checkOutDate, List<? extends Solution> solutions,
                                 Map<String, CarInfo> carInfoListMap) {
        log("content_view", checkInDate, checkOutDate, names(solutions));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent, or one without a "referrer" string extra, logs null.
        log("install_referrer", intent != null ? intent.getStringExtra("referrer") : null);
    }
}
