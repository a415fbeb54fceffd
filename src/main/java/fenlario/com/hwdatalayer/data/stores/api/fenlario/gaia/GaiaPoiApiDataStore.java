/*
 * Fetches points of interest with a GET whose URL comes from the GaiaPoiModel's query-string map.
 * A "key" header taken from the same model is added to the outgoing request. fetchFromNetwork
 * builds the Retrofit service with an OkHttp interceptor that calls addKeyHeader, then calls it
 * with the URL from getBaseUrl.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.gaia;

import android.content.Context;

import com.fenlario.common.EndpointUtil;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.api.response.gaia.poi.GaiaPOI_RS;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.search.dataobjects.GaiaPoiModel;
import com.fenlario.common.splunk.api.ISplunkLogger;

import retrofit2.http.GET;
import retrofit2.http.Url;

import fenlario.com.hwdatalayer.data.stores.api.fenlario.HwApiDataStore;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;

public class GaiaPoiApiDataStore extends HwApiDataStore<GaiaPOI_RS> {

    public interface GaiaPOI_RS_Service {
        @GET
        Observable<GaiaPOI_RS> fetch(@Url String url);
    }

    /**
     * This is the interceptor body: it copies the outgoing request, adds the model's key under the
     * header name "key" and passes the copy down the chain. An OkHttp request cannot be changed in
     * place, so it has to be rebuilt.
     */
    private static Response addKeyHeader(GaiaPoiModel gaiaPoiModel, Interceptor.Chain chain) throws IOException {
        Request original = chain.request();

        Request.Builder requestBuilder = original.newBuilder();
        // addHeader appends, so a "key" header that is already present stays alongside this one.
        requestBuilder.addHeader("key", gaiaPoiModel.getKey());
        Request request = requestBuilder.build();
        return chain.proceed(request);
    }

    @Override
    protected String buildBaseUrl() {
        GaiaPoiModel model = (GaiaPoiModel) getRequest().getModel();
        return EndpointUtil.getGaiaPoiEndpoint(environment, model.getQueryStringMap());
    }

    @Override
    protected Observable<GaiaPOI_RS> fetchFromNetwork() {

        // The interceptor lambda captures this model, so every request made through this service
        // carries this model's key.
        GaiaPoiModel gaiaPoiModel = (GaiaPoiModel) getRequest().getModel();
        return getServiceGenerator().createServiceWithInterceptor(GaiaPOI_RS_Service.class, null, null, (Interceptor.Chain chain) -> addKeyHeader(gaiaPoiModel, chain)).fetch(getBaseUrl());
    }

    public GaiaPoiApiDataStore(Context context, DataLayerRequest request, RequestMetadata requestMetaData,
                               IHwCrashlytics hwCrashlytics, ISplunkLogger le) {
        super(context, request, requestMetaData, hwCrashlytics, le);
    }

}
