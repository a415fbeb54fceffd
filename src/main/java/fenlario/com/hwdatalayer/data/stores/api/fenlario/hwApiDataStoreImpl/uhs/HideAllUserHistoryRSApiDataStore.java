/*
 * Clears all of the user's history with a DELETE call that has no body and no item id.
 * fetchFromNetwork reads the token from the request's UserHistoryRequestModel and builds a
 * Retrofit service through the shared generator. It then calls that service on the URL from
 * getBaseUrl, adding the client id as a query parameter. buildBaseUrl resolves the clear-all
 * endpoint for the current environment.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.uhs;

import android.content.Context;

import com.fenlario.common.EndpointUtil;
import com.fenlario.common.api.request.IClientInfo;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.api.response.API_RS;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.common.uhs.UserHistoryRequestModel;

import retrofit2.http.DELETE;
import retrofit2.http.Query;
import retrofit2.http.Url;

import fenlario.com.hwdatalayer.data.stores.api.fenlario.HwApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.support.HwApiServiceGenerator;

import rx.Observable;

public class HideAllUserHistoryRSApiDataStore extends HwApiDataStore<API_RS>
{
    public HideAllUserHistoryRSApiDataStore(Context context, DataLayerRequest request,
                                            RequestMetadata metadata, IHwCrashlytics hwCrashlytics,
                                            ISplunkLogger splunkLogger)
    {
        super(context, request, metadata, hwCrashlytics, splunkLogger);
    }

    @Override
    protected Observable<API_RS> fetchFromNetwork()
    {
        // The cast assumes the request carries a UserHistoryRequestModel; any other model type
        // throws ClassCastException here.
        final UserHistoryRequestModel model = (UserHistoryRequestModel) getRequest().getModel();
        final HwApiServiceGenerator serviceGenerator = getServiceGenerator();

        final IClientInfo info = serviceGenerator.getClientInfo();

        String oAuthToken = model.getOAuthToken();
        // OAuth is requested whenever a token object exists, so only a null token selects the
        // non-OAuth service.
        boolean useOAuth = false;
        if (oAuthToken != null)
        {
            useOAuth = true;
        }

        HideAllUserHistoryRSApiDataStoreService service =
                serviceGenerator.createSecureServiceWithFlag(
                        HideAllUserHistoryRSApiDataStoreService.class,
                        oAuthToken, useOAuth);
        final String endpointUrl = getBaseUrl();

        // Because the interface uses @Url, this string is the full request URL rather than a path
        // relative to Retrofit's base URL.
        Observable observable = service.hide(endpointUrl, info.getClientId());
        return observable;
    }

    @Override
    protected String buildBaseUrl()
    {
        // environment is a static field on HwApiDataStore, so every store resolves endpoints
        // against the same environment.
        return EndpointUtil.getUhsClearAllEndpoint(HwApiDataStore.environment);
    }

    public interface HideAllUserHistoryRSApiDataStoreService
    {
        @DELETE
        Observable<API_RS> hide(@Url String url, @Query("clientId") String clientId);
    }
}
