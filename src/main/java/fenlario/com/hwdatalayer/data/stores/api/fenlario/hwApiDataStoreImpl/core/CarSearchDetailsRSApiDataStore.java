/*
 * Fetches full details for one car search result by posting a SearchDetailsRQ to an endpoint
 * chosen by environment and the metadata's cluster. The body is assembled from a
 * CarSearchDetailsModel. It holds client info built from the model's coordinates and customer id,
 * with country and currency then applied, plus the API version, OAuth token, result id and an
 * optional discount code.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core;

import android.content.Context;

import com.fenlario.car.api.response.details.CarSearchDetailsRS;
import com.fenlario.cars.model.search.CarSearchDetailsModel;
import com.fenlario.common.EndpointUtil;
import com.fenlario.common.api.request.IClientInfo;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.api.request.details.SearchDetailsRQ;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.splunk.api.ISplunkLogger;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import fenlario.com.hwdatalayer.data.stores.api.fenlario.HwApiDataStore;

import rx.Observable;

public class CarSearchDetailsRSApiDataStore extends HwApiDataStore<CarSearchDetailsRS> {

    public CarSearchDetailsRSApiDataStore(
            Context context,
            DataLayerRequest pRequest,
            RequestMetadata requestMetadata,
            IHwCrashlytics hwCrashlytics,
            ISplunkLogger splunkLogger) {
        super(context, pRequest, requestMetadata, hwCrashlytics, splunkLogger);
    }

    @Override
    protected String buildBaseUrl() {
        return EndpointUtil.getCarDetailsEndpoint(environment,getRequestMetadata().getCluster());
    }

    @Override
    protected Observable<CarSearchDetailsRS> fetchFromNetwork() {
        final CarSearchDetailsModel pModel = (CarSearchDetailsModel) getRequest().getModel();
        // The service is authorised with the model's OAuth token, which is also set in the body.
        final CarSearchDetailsRSService pService = getServiceGenerator()
                .createSecureService(CarSearchDetailsRSService.class, pModel.getOAuthToken());

        // Country and currency are set after building, so they replace whatever buildClientInfo
        // put in those fields.
        IClientInfo pClientInfo = getServiceGenerator().buildClientInfo(pModel.getLatitude(), pModel.getLongitude(), pModel.getCustomerId());
        pClientInfo.setCountryCode(pModel.getCountryCode());
        pClientInfo.setCurrencyCode(pModel.getCurrencyCode());

        // With no known coordinates the lat/long is sent as "0,0" rather than left null.
        if (pClientInfo.getLatLong() == null) {
            pClientInfo.setLatLong("0,0");
        }

        final SearchDetailsRQ searchDetailsRQ = new SearchDetailsRQ();
        searchDetailsRQ.setAPIVersion(pModel.getApiVersion());
        searchDetailsRQ.setClientInfo(pClientInfo);
        searchDetailsRQ.setOAuthToken(pModel.getOAuthToken());
        searchDetailsRQ.setResultId(pModel.getResultId());

        // A discount code is added only when present, leaving the request's own value in place
        // when the model has none.
        final String discountCode = pModel.getDiscountCode();
        if (discountCode != null) {
            searchDetailsRQ.setDiscountCode(discountCode);
        }

        return pService.searchDetails(getBaseUrl(), searchDetailsRQ);
    }

    /**
     * Retrofit contract in which the full URL is given on each call.
     */
    public interface CarSearchDetailsRSService {
        @POST
        Observable<CarSearchDetailsRS> searchDetails(@Url String url, @Body SearchDetailsRQ pRQ);
    }
}
