/*
 * Declares the hotel operations of the mobile API service: search, booking, reviews and trip
 * details. Each call reports its API_RS result to the given ServiceListener instead of returning
 * it.
 */
package com.fenlario.hotels.common.api.service;

import com.fenlario.common.api.response.API_RS;
import com.fenlario.common.api.service.MobileApiRequestService;
import com.fenlario.common.api.service.ServiceListener;
import com.fenlario.common.timeout.ResultTimeoutListener;
import com.fenlario.hotels.model.booking.HotelBookingModel;
import com.fenlario.hotels.model.reviews.HotelReviewsModel;
import com.fenlario.hotels.model.search.HotelSearchModel;
import com.fenlario.mytrips.details.model.search.MyTripsDetailsModel;

public interface MobileHotelApiRequestService extends MobileApiRequestService
{
    /**
     * Search is the only call here that also takes a ResultTimeoutListener.
     */
    void searchHotels(final HotelSearchModel searchModel, final ServiceListener<API_RS> listener,
                    final ResultTimeoutListener timeoutListener);

    /**
     * The OAuth token and client key are passed in on each call.
     */
    void bookHotel(final HotelBookingModel bookingModel, final ServiceListener<API_RS> listener,
                    final String oauthToken, final String clientKey);

    void requestReviews(final HotelReviewsModel reviewsModel, final ServiceListener<API_RS> listener);

    void retrieveTripDetails(MyTripsDetailsModel tripModel, ServiceListener<API_RS> listener, String oauthToken);
}
