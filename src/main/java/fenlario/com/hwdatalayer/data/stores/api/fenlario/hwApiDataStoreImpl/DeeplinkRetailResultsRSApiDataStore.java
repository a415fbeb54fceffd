/*
 * Posts a deeplink search, returns the hotel results and records server scenarios from a response
 * header. buildBaseUrl assembles a signed endpoint from the environment's hotelDeeplinkSearch
 * settings. fetchFromNetwork builds a HotelDeeplinkSearchRq from the HotelDeeplinkSearchModel and
 * posts it through a service with the captureScenarios interceptor. That interceptor stores the
 * decoded X-Scenarios header in the request metadata before the response moves on.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl;

import android.content.Context;
import android.util.Base64;

import com.fenlario.common.EndpointBuilder;
import com.fenlario.common.Environment;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.hotel.api.response.search.HotelDeeplinkSearchRS;
import com.fenlario.hotel.api.rq.search.HotelDeeplinkSearchRq;
import com.fenlario.hotels.model.search.HotelDeeplinkSearchModel;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import fenlario.com.hwdatalayer.data.stores.api.fenlario.HwApiDataStore;

import java.io.IOException;

import rx.Observable;

public class DeeplinkRetailResultsRSApiDataStore extends HwApiDataStore<HotelDeeplinkSearchRS> {
    public interface DeeplinkHotelRetailResultsRSService {
        @POST
        Observable<HotelDeeplinkSearchRS> fetch(@Url String url, @Body HotelDeeplinkSearchRq rq);
    }

    public DeeplinkRetailResultsRSApiDataStore(Context context, DataLayerRequest request, RequestMetadata requestMetaData,
                                               IHwCrashlytics hwCrashlytics, ISplunkLogger le) {
        super(context, request, requestMetaData, hwCrashlytics, le);
    }

    @Override
    protected String buildBaseUrl() {
        // Protocol, host, version and path all come from the environment's hotelDeeplinkSearch
        // entry, so no part of this endpoint depends on the request.
        EndpointBuilder builder = getEndpointBuilder()
                .withHttpProtocol(environment.paths.hotelDeeplinkSearch.secure)
                .withHost(environment.host)
                .withVersion(environment.paths.hotelDeeplinkSearch.version)
                .withPath(environment.paths.hotelDeeplinkSearch.path);
        Environment env = environment;
        // The signature is computed from the environment's hotelDeeplinkSearchAk and
        // hotelDeeplinkSearchSs pair as the last step before build.
        return builder.withSig(env.hotelDeeplinkSearchAk, env.hotelDeeplinkSearchSs)
                .build();
    }

    @Override
    protected Observable<HotelDeeplinkSearchRS> fetchFromNetwork() {

        HotelDeeplinkSearchModel deeplinkSearchModel = (HotelDeeplinkSearchModel) getRequest().getModel();
        DeeplinkHotelRetailResultsRSService serviceWithScenarioHeaderCapture = getServiceGenerator()
                .createServiceWithInterceptor(DeeplinkHotelRetailResultsRSService.class, null, null, this::captureScenarios);

        HotelDeeplinkSearchRq rq = new HotelDeeplinkSearchRq();
        // The client info carries the model's latitude, longitude and customer id; the body's
        // other field is the deeplink URL set next.
        rq.setClientInfo(getServiceGenerator().buildClientInfo(deeplinkSearchModel.getLatitude(), deeplinkSearchModel.getLongitude(), deeplinkSearchModel.getCustomerId()));
        rq.setDeepLink(deeplinkSearchModel.getFenlarioDeeplinkSearchUrl());
        return serviceWithScenarioHeaderCapture.fetch(getBaseUrl(), rq);
    }

    /**
     * Runs inside OkHttp for each call made through this service; it only reads the response and
     * returns it unchanged.
     */
    private okhttp3.Response captureScenarios(okhttp3.Interceptor.Chain chain) throws IOException {
        okhttp3.Request request = chain.request();
        okhttp3.Response response = chain.proceed(request);
        // Only a 200 response sets the scenarios; any other code leaves the metadata as it was.
        if (response.code() == 200) {
            String scenarios = response.header("X-Scenarios");

            if (scenarios != null) {
                // The header must hold Base64 text in the DEFAULT encoding; the decoded bytes
                // become a String in the platform default charset.
                String decodedScenarios = new String(Base64.decode(scenarios.getBytes(), Base64.DEFAULT));
                getRequestMetadata().setHotelScenarios(decodedScenarios);
            }
        }
        return response;
    }
}
