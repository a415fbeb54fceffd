/*
 * Posts a customer's auto cancellation settings and emits the server's save response. The request
 * model is cast to AutoCancellationRQ and sent unchanged as the body, so it must be an
 * AutoCancellationRQ or the cast in fetchFromNetwork fails.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core;

import android.content.Context;

import com.fenlario.common.EndpointUtil;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.api.request.customer.AutoCancellationRQ;
import com.fenlario.common.api.response.customer.AutoCancellationSaveRS;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.splunk.api.ISplunkLogger;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import fenlario.com.hwdatalayer.data.stores.api.fenlario.HwApiDataStore;

import rx.Observable;

/**
 * Data store used to send auto cancellation settings.
 */
public class AutoCancellationRequestApiDataStore extends HwApiDataStore<AutoCancellationSaveRS> {

    public AutoCancellationRequestApiDataStore(
            Context context,
            DataLayerRequest pRequest,
            RequestMetadata requestMetadata,
            IHwCrashlytics hwCrashlytics,
            ISplunkLogger splunkLogger) {
        super(context, pRequest, requestMetadata, hwCrashlytics, splunkLogger);
    }

    @Override
    protected String buildBaseUrl() {
        AutoCancellationRQ pAutoCancellationRQ = (AutoCancellationRQ) getRequest().getModel();
        // Passes null where the retrieve store passes the request's email, so the save endpoint is
        // built from the environment alone.
        return EndpointUtil.getCancellationEndpoint(environment, null);
    }

    @Override
    protected Observable<AutoCancellationSaveRS> fetchFromNetwork() {
        AutoCancellationRQ pAutoCancellationRQ = (AutoCancellationRQ) getRequest().getModel();
        // Built as a public service with a null token, unlike the retrieve store, which attaches
        // the signed-in user's OAuth token.
        return getServiceGenerator().createPublicService(AutoCancellationSaveService.class, null)
                .save(getBaseUrl(), pAutoCancellationRQ);
    }

    public interface AutoCancellationSaveService {
        @POST
        Observable<AutoCancellationSaveRS> save(@Url String url, @Body AutoCancellationRQ pAutoCancellationRQ);
    }
}
