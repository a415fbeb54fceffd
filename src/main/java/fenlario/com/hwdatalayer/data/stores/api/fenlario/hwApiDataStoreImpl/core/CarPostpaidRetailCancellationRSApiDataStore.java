/*
 * Cancels a postpaid car reservation with a retail cancellation request. The itinerary number from
 * the CarCancellationModel goes into the endpoint URL, while the body carries the client id,
 * customer id and OAuth token from the same model. That model is the single source for both the
 * URL and the body and must be a CarCancellationModel.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core;

import android.content.Context;

import com.fenlario.car.api.response.mytrips.details.CarRetailCancellationRS;
import com.fenlario.cars.model.cancellation.CarCancellationModel;
import com.fenlario.common.EndpointUtil;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.api.request.mytrips.cancellation.RetailCancellationRQ;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.splunk.api.ISplunkLogger;

import retrofit2.http.POST;
import retrofit2.http.Body;
import retrofit2.http.Url;

import fenlario.com.hwdatalayer.data.stores.api.fenlario.HwApiDataStore;

import rx.Observable;

public class CarPostpaidRetailCancellationRSApiDataStore extends HwApiDataStore<CarRetailCancellationRS> {

    public CarPostpaidRetailCancellationRSApiDataStore(
            Context context,
            DataLayerRequest pRequest,
            RequestMetadata requestMetadata,
            IHwCrashlytics hwCrashlytics,
            ISplunkLogger splunkLogger) {
        super(context, pRequest, requestMetadata, hwCrashlytics, splunkLogger);
    }

    @Override
    protected String buildBaseUrl() {
        CarCancellationModel pCarCancellationModel = (CarCancellationModel) getRequest().getModel();
        // The itinerary number is the only model field placed in the URL; everything else travels
        // in the body.
        return EndpointUtil.getCarRetailCancellationEndpoint(environment, pCarCancellationModel.getItineraryNumber());
    }

    @Override
    protected Observable<CarRetailCancellationRS> fetchFromNetwork() {
        CarCancellationModel pCarCancellationModel = (CarCancellationModel) getRequest().getModel();
        // The model's OAuth token both authorises the service and is repeated in the body below,
        // so the two always match.
        CarRetailCancellationService carRetailCancellationService =
                getServiceGenerator().createServiceWithFlag(CarRetailCancellationService.class, pCarCancellationModel.getOAuthToken(), true);
        // Only three fields are set on the request, and no itinerary data goes into the body.
        RetailCancellationRQ retailCancellationRQ = new RetailCancellationRQ();
        retailCancellationRQ.setClientId(pCarCancellationModel.getClientId());
        retailCancellationRQ.setCustomerId(pCarCancellationModel.getCustomerId());
        retailCancellationRQ.setOAuthToken(pCarCancellationModel.getOAuthToken());
        return carRetailCancellationService.cancel(getBaseUrl(), retailCancellationRQ);
    }

    /**
     * Retrofit contract posting the RetailCancellationRQ as the body to the URL passed on each
     * call.
     */
    public interface CarRetailCancellationService {
        @POST
        Observable<CarRetailCancellationRS> cancel(@Url String url, @Body RetailCancellationRQ pRQ);
    }
}
