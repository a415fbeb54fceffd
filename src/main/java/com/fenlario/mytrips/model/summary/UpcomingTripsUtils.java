/*
 * Builds a trip summary request for upcoming trips and trims the response it returns.
 * executeTripSummaryRequest fills a TripSummaryModel with the upcoming flag, the user's OAuth
 * token, the customer ID and a limit of 30. It wraps the model in a DataLayerRequest and passes
 * that to the caller-supplied func, which performs the fetch. getTripSummary maps the resulting
 * response, replacing its order list with the nearest trips.
 */
package com.fenlario.mytrips.model.summary;

import android.app.Application;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.api.response.mytrips.summary.OrderLineSummary;
import com.fenlario.common.api.response.mytrips.summary.OrderSummary;
import com.fenlario.common.api.response.mytrips.summary.OrderSummarySearchResponseBody;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.DataStoreRequestType;
import com.fenlario.user.util.UserUtils;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class UpcomingTripsUtils
{
    /**
     * Sent as the limit on every request this class builds.
     */
    public static final int TRIP_SUMMARY_LIST_ITEMS_API_LIMIT = 30;

    private static Observable<OrderSummarySearchResponseBody> executeTripSummaryRequest(final Application application,
                                                                                Func1<DataLayerRequest, Observable<OrderSummarySearchResponseBody>> func,
                                                                                final DataStoreRequestType requestType, final IDeviceInfo deviceInfo) {
        final TripSummaryModel tripSummaryModel = new TripSummaryModel(deviceInfo);
        tripSummaryModel.setUpcomingFlag();
        tripSummaryModel.setOAuthToken(UserUtils.getOAuthTokenForUser(application.getApplicationContext()));
        tripSummaryModel.setCustomerId(UserUtils.getCustomerIDForUserDL(application.getApplicationContext()));
        tripSummaryModel.setLimit(TRIP_SUMMARY_LIST_ITEMS_API_LIMIT);
        final DataLayerRequest tripSummaryRequest = new DataLayerRequest<>(tripSummaryModel, OrderSummarySearchResponseBody.class, requestType);
        return func.call(tripSummaryRequest);
    }

    /**
     * Keeps a non-null booked order only if filterOutInActiveOrder returns at least one order
     * line.
     */
    private static boolean filterTrips(OrderSummary orderSummary)
    {
        if (orderSummary != null && orderSummary.isBooked())
        {
            final List<OrderLineSummary> orderLineSummaries = orderSummary.filterOutInActiveOrder();
            if (orderLineSummaries != null && orderLineSummaries.size() != 0)
                return true;
        }
        return false;
    }

    // Keeps at most three booked trips that still have active order lines.
    public static List<OrderSummary> getNearestTrips(final List<OrderSummary> orderSummaries)
    {
        // A null input returns null rather than an empty list, and getTripSummary passes that null
        // on to the response body.
        if(null == orderSummaries)
            return null;
        final List<OrderSummary> list = new ArrayList<>(3);
        // Sorting runs before filtering, so the result is the first three qualifying orders in
        // OrderSummary's natural order. For example, five orders where the second is not booked
        // give the first, third and fourth.
        Stream.of(orderSummaries).sorted().filter(UpcomingTripsUtils::filterTrips).limit(3).forEach(orderSummary -> {
            list.add(orderSummary);
        });
        return list;
    }

    public static Observable<OrderSummarySearchResponseBody> getTripSummary(final Application application,
                                                                    Func1<DataLayerRequest, Observable<OrderSummarySearchResponseBody>> func,
                                                                    final DataStoreRequestType requestType, final IDeviceInfo deviceInfo) {
        return executeTripSummaryRequest(application, func, requestType, deviceInfo)
                .map(responseBody -> {
                    // Replaces the order list inside the same response body that is then emitted.
                    responseBody.setOrderSummaryList(getNearestTrips(responseBody.getOrderSummaryList()));
                    return responseBody;
                });
    }
}
