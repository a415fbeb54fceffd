/*
 * Hides one user history entry with a DELETE call. The target URL is formed by inserting the
 * model's id into the clear endpoint's path, just before that endpoint's query string. Token
 * handling and service creation follow the same steps as the clear-all store, and the client id is
 * added as a query parameter.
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

public class HideUserHistoryRSApiDataStore extends HwApiDataStore<API_RS>
{
    public HideUserHistoryRSApiDataStore(Context context, DataLayerRequest request,
                                         RequestMetadata metadata, IHwCrashlytics hwCrashlytics,
                                         ISplunkLogger splunkLogger)
    {
        super(context, request, metadata, hwCrashlytics, splunkLogger);
    }

    @Override
    protected Observable<API_RS> fetchFromNetwork()
    {
        final UserHistoryRequestModel model = (UserHistoryRequestModel) getRequest().getModel();
        final HwApiServiceGenerator serviceGenerator = getServiceGenerator();

        final IClientInfo info = serviceGenerator.getClientInfo();
        String oAuthToken = model.getOAuthToken();
        boolean useOAuth = false;
        if (oAuthToken != null)
        {
            useOAuth = true;
        }

        // The token is passed even when null; the flag alone tells the generator whether to use
        // OAuth.
        HideUserHistoryRSApiDataStoreService service =
                serviceGenerator.createSecureServiceWithFlag(
                        HideUserHistoryRSApiDataStoreService.class, oAuthToken, useOAuth);

        // The configured endpoint must contain a '?'; without one the array has a single element
        // and index 1 throws ArrayIndexOutOfBoundsException. With several '?' characters, anything
        // after the second one is dropped.
        final String[] endpointUrlArray = getBaseUrl().split("[?]");
        final String BASE_ENDPOINT_URL = endpointUrlArray[0];
        final String PARAMETERS_ENDPOINT_URL = endpointUrlArray[1];

        // Worked example: endpoint "/uhs/clear/?v=1" with id 42 splits into "/uhs/clear/" and
        // "v=1", giving "/uhs/clear/42/?v=1". Retrofit then adds clientId to the existing query
        // string.
        Observable observable =
                service.hide(BASE_ENDPOINT_URL + model.getId() + "/?" + PARAMETERS_ENDPOINT_URL,
                        info.getClientId());
        return observable;
    }

    @Override
    protected String buildBaseUrl()
    {
        return EndpointUtil.getUhsClearEndpoint(HwApiDataStore.environment);
    }

    public interface HideUserHistoryRSApiDataStoreService
    {
        @DELETE
        Observable<API_RS> hide(@Url String url, @Query("clientId") String clientId);
    }
}
