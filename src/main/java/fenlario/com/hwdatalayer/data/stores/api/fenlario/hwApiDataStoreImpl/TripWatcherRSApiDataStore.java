/*
 * Posts a trip-watcher request built from the TripWatcherModel. buildBaseUrl picks the endpoint
 * from the environment, the request metadata's cluster and whether the user is logged in.
 * fetchFromNetwork fills a TripWatcherRQ with the email, search id and client info, then posts it
 * with the model's OAuth token to the URL from getBaseUrl.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl;

import android.content.Context;

import com.fenlario.common.EndpointUtil;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.api.request.tripwatcher.TripWatcherRQ;
import com.fenlario.common.api.response.tripwatcher.TripWatcherRS;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.mytrips.tripwatcher.TripWatcherModel;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import fenlario.com.hwdatalayer.data.stores.api.fenlario.HwApiDataStore;

import rx.Observable;

public class TripWatcherRSApiDataStore extends HwApiDataStore<TripWatcherRS> {

    public interface TripWatcherRSService {
        @POST
        Observable<TripWatcherRS> fetch(@Url String url, @Body TripWatcherRQ body);
    }


    public TripWatcherRSApiDataStore(Context context, DataLayerRequest request, RequestMetadata requestMetaData,
                                     IHwCrashlytics hwCrashlytics, ISplunkLogger le) {
        super(context, request, requestMetaData, hwCrashlytics, le);
    }

    @Override
    protected String buildBaseUrl() {
        TripWatcherModel tripWatcherModel = (TripWatcherModel) getRequest().getModel();
        // The cluster comes from the request metadata, not the model, while the logged-in flag
        // comes from the model; both are passed to the endpoint builder.
        return EndpointUtil.getHotelTripWatcherEndpoint(environment, getRequestMetadata().getCluster(), tripWatcherModel.isLoggedIn());
    }

    @Override
    protected Observable<TripWatcherRS> fetchFromNetwork() {

        TripWatcherModel tripWatcherModel = (TripWatcherModel) getRequest().getModel();
        TripWatcherRQ tripWatcherRQ = new TripWatcherRQ();

        // The email and search id are copied straight from the model; the client info is built
        // from the customer id alone.
        tripWatcherRQ.setEmail(tripWatcherModel.getEmail());
        tripWatcherRQ.setSearchID(tripWatcherModel.getSearchId());
        tripWatcherRQ.setClientInfo(getServiceGenerator().getClientInfoForCustomer(tripWatcherModel.getCustomerId()));


        // The service is created with the model's OAuth token and null as its third argument, then
        // posts the filled request to the base URL.
        return getServiceGenerator().createServiceWithToken(TripWatcherRSService.class, tripWatcherModel.getOAuthToken(), null).fetch(getBaseUrl(), tripWatcherRQ);
    }

}
