/*
 * Retrieves the details of one booked hotel trip by posting a RetrieveTripDetailsRQ. That request
 * wraps a ReservationRQ keyed by the itinerary number from TripDetailsModel. The same OAuth token
 * goes to the service factory and into the request body, and the client info is built for the
 * model's customer ID. The endpoint depends only on the environment.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core;

import android.content.Context;

import com.fenlario.common.EndpointUtil;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.api.request.mytrips.details.ReservationRQ;
import com.fenlario.common.api.request.mytrips.details.RetrieveTripDetailsRQ;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.hotel.api.response.mytrips.details.HotelRetrieveTripDetailsRS;
import com.fenlario.mytrips.model.details.TripDetailsModel;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import fenlario.com.hwdatalayer.data.stores.api.fenlario.HwApiDataStore;

import rx.Observable;

public class HotelRetrieveTripDetailsRSApiDataStore extends HwApiDataStore<HotelRetrieveTripDetailsRS> {

    @Override
    protected String buildBaseUrl() {
        return EndpointUtil.getTripDetailsEndpoint(environment);
    }

    @Override
    protected Observable<HotelRetrieveTripDetailsRS> fetchFromNetwork()  {
        // The cast requires the request to carry a TripDetailsModel.
        TripDetailsModel model = (TripDetailsModel) getRequest().getModel();

        RetrieveHotelTripDetailsRSService retrieveTripDetailsRSService = getServiceGenerator().createSecureService(RetrieveHotelTripDetailsRSService.class, model.getOAuthToken());

        // String.valueOf turns the itinerary number into text; a number 12345, for example,
        // becomes "12345".
        ReservationRQ reservationRQ = new ReservationRQ(String.valueOf(model.getFenlarioItineraryNumber()));
        // The reservation is the only content of the request apart from the client info and token
        // set below.
        RetrieveTripDetailsRQ retrieveTripDetailsRQ = new RetrieveTripDetailsRQ(reservationRQ);
        // Set the client info.
        retrieveTripDetailsRQ.setClientInfo(getServiceGenerator().getClientInfoForCustomer(model.getCustomerId()));

        retrieveTripDetailsRQ.setOAuthToken(model.getOAuthToken());

        return retrieveTripDetailsRSService.retrieveTripDetails(getBaseUrl(),retrieveTripDetailsRQ);
    }

    public HotelRetrieveTripDetailsRSApiDataStore(Context context,
                                                  DataLayerRequest request,
                                                  RequestMetadata requestMetadata,
                                                  IHwCrashlytics crashlytics,
                                                  ISplunkLogger logger) {
        super(context, request, requestMetadata, crashlytics, logger);

    }

    /**
     * The service declares the hotel-specific response type, so this store's Observable emits
     * HotelRetrieveTripDetailsRS.
     */
    public interface RetrieveHotelTripDetailsRSService {
        @POST
        Observable<HotelRetrieveTripDetailsRS> retrieveTripDetails(@Url String baseUrl,
                                                                   @Body RetrieveTripDetailsRQ retrieveTripDetailsRQ);
    }
}
