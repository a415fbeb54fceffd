/*
 * Fetches the signed-in user's auto cancellation settings with an authenticated GET. The endpoint
 * URL is derived from the environment and the email in the AutoCancellationRQ model. The request
 * carries no body, so the email placed in the URL is the only input taken from the model.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.core;

import android.content.Context;

import com.fenlario.common.EndpointUtil;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.api.request.customer.AutoCancellationRQ;
import com.fenlario.common.api.response.customer.AutoCancellationRetrieveRS;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.user.util.UserUtils;

import retrofit2.http.GET;
import retrofit2.http.Url;

import fenlario.com.hwdatalayer.data.stores.api.fenlario.HwApiDataStore;

import rx.Observable;

/**
 * Data store used to retrieve auto cancellation settings.
 */
public class AutoCancellationRetrieveApiDataStore extends HwApiDataStore<AutoCancellationRetrieveRS> {

    public AutoCancellationRetrieveApiDataStore(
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
        // The model must be a non-null AutoCancellationRQ; a null model throws here when getEmail
        // is called.
        return EndpointUtil.getCancellationEndpoint(environment, pAutoCancellationRQ.getEmail());
    }

    @Override
    protected Observable<AutoCancellationRetrieveRS> fetchFromNetwork() {
        // The token comes from UserUtils for the current context rather than from the request
        // model, and the service is created with the flag set to true.
        return getServiceGenerator()
                .createServiceWithFlag(AutoCancellationRetrieveService.class, UserUtils.getOAuthTokenForUser(context), true)
                .retrieve(getBaseUrl());
    }

    public interface AutoCancellationRetrieveService {
        @GET
        Observable<AutoCancellationRetrieveRS> retrieve(@Url String url);
    }
}
