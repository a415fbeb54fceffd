/*
 * Fetches the user's history, limited to hotel and car search entries, with a GET call that yields
 * a UserHistoryRS. The model supplies the optional OAuth token, and the shared generator builds
 * either a secured or a plain Retrofit service. The endpoint comes from getBaseUrl, and
 * buildBaseUrl resolves it from the shared environment. The client id and the fixed list of entry
 * types are sent as query parameters.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.uhs;

import android.content.Context;

import com.fenlario.common.EndpointUtil;
import com.fenlario.common.api.request.IClientInfo;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.api.response.uhs.UserHistoryRS;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.common.uhs.UserHistoryRequestModel;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

import fenlario.com.hwdatalayer.data.stores.api.fenlario.HwApiDataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.support.HwApiServiceGenerator;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class RetrieveUserHistoryRSApiDataStore extends HwApiDataStore<UserHistoryRS>
{
    public RetrieveUserHistoryRSApiDataStore(Context context, DataLayerRequest request,
                                             RequestMetadata metadata, IHwCrashlytics hwCrashlytics,
                                             ISplunkLogger splunkLogger)
    {
        super(context, request, metadata, hwCrashlytics, splunkLogger);
    }

    @Override
    protected Observable<UserHistoryRS> fetchFromNetwork()
    {
        final UserHistoryRequestModel model = (UserHistoryRequestModel) getRequest().getModel();
        final HwApiServiceGenerator serviceGenerator = getServiceGenerator();

        final IClientInfo info = serviceGenerator.getClientInfo();

        String oAuthToken = model.getOAuthToken();
        // As in the other user history stores, only a null token turns OAuth off.
        boolean useOAuth = false;
        if (oAuthToken != null)
        {
            useOAuth = true;
        }

        RetrieveUserHistoryRSService service =
                serviceGenerator.createSecureServiceWithFlag(
                        RetrieveUserHistoryRSService.class, oAuthToken, useOAuth);
        final String endpointUrl = getBaseUrl();

        // Retrofit expands a List @Query into one parameter per element, so the request ends with
        // "clientId=…&type=HOTEL_SEARCH&type=CAR_SEARCH". Reordering or adding entries changes
        // only the repeated type parameters.
        List<String> type = new ArrayList<String>();
        type.add("HOTEL_SEARCH");
        type.add("CAR_SEARCH");
        Observable observable = service.retrieve(endpointUrl, info.getClientId(), type);
        return observable;
    }

    @Override
    protected String buildBaseUrl()
    {
        return EndpointUtil.getUhsEndpoint(HwApiDataStore.environment);
    }

    public interface RetrieveUserHistoryRSService
    {
        @GET
        Observable<UserHistoryRS> retrieve(@Url String url,
                                           @Query("clientId") String clientId, @Query("type") List<String> type);
    }

}
