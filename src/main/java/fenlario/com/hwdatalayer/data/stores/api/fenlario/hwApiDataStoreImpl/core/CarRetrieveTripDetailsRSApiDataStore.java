/*
 * Loads the details of one car trip by posting a RetrieveTripDetailsRQ to a trip details endpoint.
 * The URL depends only on the environment, so the trip is identified entirely by the itinerary
 * number in the body. That number comes from a TripDetailsModel, together with the customer id and
 * OAuth token.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core;

import android.content.Context;

import com.fenlario.car.api.response.mytrips.details.CarRetrieveTripDetailsRS;
import com.fenlario.common.EndpointUtil;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.api.request.mytrips.details.ReservationRQ;
import com.fenlario.common.api.request.mytrips.details.RetrieveTripDetailsRQ;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.mytrips.model.details.TripDetailsModel;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import fenlario.com.hwdatalayer.data.stores.api.fenlario.HwApiDataStore;

import rx.Observable;

public class CarRetrieveTripDetailsRSApiDataStore extends HwApiDataStore<CarRetrieveTripDetailsRS> {

    public CarRetrieveTripDetailsRSApiDataStore(
            Context context,
            DataLayerRequest pRequest,
            RequestMetadata requestMetadata,
            IHwCrashlytics hwCrashlytics,
            ISplunkLogger splunkLogger) {
        super(context, pRequest, requestMetadata, hwCrashlytics, splunkLogger);
    }

    @Override
    protected String buildBaseUrl() {
        return EndpointUtil.getTripDetailsEndpoint(environment);
    }

    @Override
    protected Observable<CarRetrieveTripDetailsRS> fetchFromNetwork() {
        final TripDetailsModel pModel = (TripDetailsModel) getRequest().getModel();
        // The service is authorised with the model's OAuth token, and the same token is also set
        // in the body.
        final RetrieveCarTripDetailsRSService pService =
                getServiceGenerator().createSecureService(RetrieveCarTripDetailsRSService.class, pModel.getOAuthToken());

        // The itinerary number is converted to its string form and wrapped in a ReservationRQ, the
        // only reservation data the request carries.
        RetrieveTripDetailsRQ pTripDetailsRQ =
                new RetrieveTripDetailsRQ(new ReservationRQ(String.valueOf(pModel.getFenlarioItineraryNumber())));
        // Client info comes from the service generator for the model's customer id, rather than
        // being built from coordinates as in the search stores.
        pTripDetailsRQ.setClientInfo(getServiceGenerator().getClientInfoForCustomer(pModel.getCustomerId()));
        pTripDetailsRQ.setOAuthToken(pModel.getOAuthToken());

        return pService.retrieveTripDetails(getBaseUrl(), pTripDetailsRQ);
    }

    public interface RetrieveCarTripDetailsRSService {
        @POST
        Observable<CarRetrieveTripDetailsRS> retrieveTripDetails(@Url String url, @Body RetrieveTripDetailsRQ retrieveTripDetailsRQ);
    }
}
