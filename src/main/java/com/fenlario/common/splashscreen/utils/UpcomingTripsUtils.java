/*
 * Builds a request for the logged-in user's upcoming trip summaries, hands it to a caller-supplied
 * function that executes it, and trims the result to at most three trips. The work runs in two
 * stages. executeTripSummaryRequest fills a TripSummaryModel with the upcoming flag, the user's
 * OAuth token, the customer ID and a limit of 30. It wraps the model in a DataLayerRequest with
 * the given store type. getTripSummary then maps each emitted response body through
 * getNearestTrips, which sorts, filters and caps the order summary list.
 */
package com.fenlario.common.splashscreen.utils;

import android.app.Application;

import com.annimon.stream.Stream;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.api.response.mytrips.summary.OrderLineSummary;
import com.fenlario.common.api.response.mytrips.summary.OrderSummary;
import com.fenlario.common.api.response.mytrips.summary.OrderSummarySearchResponseBody;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.DataStoreRequestType;
import com.fenlario.mytrips.model.summary.TripSummaryModel;
import com.fenlario.user.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
/**
 * This is a utility class that will make services calls to load the upcoming trips of a logged in user.
 */
public final class UpcomingTripsUtils {

    /**
     * Maximum number of trip summaries requested from the API.
     */
    private static final int TRIP_SUMMARY_LIST_ITEMS_API_LIMIT = 30;

    /**
     * Returns the caller's observable with a map stage attached, so no request is executed until
     * the callback's observable is subscribed.
     */
    public static Observable<OrderSummarySearchResponseBody> getTripSummary(Application application,
            Func1<DataLayerRequest, Observable<OrderSummarySearchResponseBody>> callback,
            DataStoreRequestType dataStoreRequestType, IDeviceInfo deviceInfo) {
        return executeTripSummaryRequest(application, callback, dataStoreRequestType, deviceInfo)
                .map(new Func1<OrderSummarySearchResponseBody, OrderSummarySearchResponseBody>() {
                    @Override
                    public OrderSummarySearchResponseBody call(
                            OrderSummarySearchResponseBody orderSummarySearchResponseBody) {
                        // Mutates the emitted response body in place and passes on the same
                        // instance, so any other holder of that body also sees the trimmed list.
                        orderSummarySearchResponseBody
                                .setOrderSummaryList(getNearestTrips(orderSummarySearchResponseBody.getOrderSummaryList()));
                        return orderSummarySearchResponseBody;
                    }
                });
    }

    private static Observable<OrderSummarySearchResponseBody> executeTripSummaryRequest(
            Application application, Func1<DataLayerRequest, Observable<OrderSummarySearchResponseBody>> callback,
            DataStoreRequestType dataStoreRequestType, IDeviceInfo deviceInfo) {
        TripSummaryModel tripSummaryModel = new TripSummaryModel(deviceInfo);
        tripSummaryModel.setUpcomingFlag();
        tripSummaryModel.setOAuthToken(UserUtils.getOAuthTokenForUser(application.getApplicationContext()));
        tripSummaryModel.setCustomerId(UserUtils.getCustomerIDForUserDL(application.getApplicationContext()));
        // Caps the server-side result at 30 entries before the local trimming to three.
        tripSummaryModel.setLimit(TRIP_SUMMARY_LIST_ITEMS_API_LIMIT);

        DataLayerRequest<?, OrderSummarySearchResponseBody> dataLayerRequest =
                new DataLayerRequest<>(tripSummaryModel, OrderSummarySearchResponseBody.class, dataStoreRequestType);

        // The callback decides how and where the request runs, such as cache or network. The
        // observable it returns is passed back unchanged.
        return callback.call(dataLayerRequest);
    }

    private static List<OrderSummary> getNearestTrips(List<OrderSummary> list) {
        // A null list stays null on the body instead of becoming an empty list.
        if (list == null) {
            return null;
        }
        final List<OrderSummary> orderSummaries = new ArrayList<>(3);

        // Sorting uses OrderSummary's natural ordering and happens before filtering. For example,
        // five summaries where the first, second, fourth and fifth in sorted order qualify yield
        // the first, second and fourth.
        Stream.of(list).sorted().filter(orderSummary -> {
            return filterTrips(orderSummary);
        }).limit(3).forEach(orderSummary -> {
            orderSummaries.add(orderSummary);
        });

        return orderSummaries;
    }

    private static boolean filterTrips(OrderSummary orderSummary) {
        // Null entries and unbooked orders are dropped. A booked order is also dropped when its
        // list of active order lines is null or empty.
        if (orderSummary != null && orderSummary.isBooked()) {
            List<OrderLineSummary> activeOrders = orderSummary.filterOutInActiveOrder();
            return activeOrders != null && activeOrders.size() != 0;
        }
        return false;
    }
}
