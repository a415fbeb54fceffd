/*
 * Runs a location search GET. buildBaseUrl turns the EssModel's location query and query-string
 * map into the endpoint. fetchFromNetwork issues the GET to the URL from getBaseUrl through a
 * public Retrofit service and returns the ESS_RS as an Observable.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.ess;

import android.content.Context;

import com.fenlario.common.EndpointUtil;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.api.response.ess.ESS_RS;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.ess.EssModel;
import com.fenlario.common.splunk.api.ISplunkLogger;

import retrofit2.http.GET;
import retrofit2.http.Url;

import fenlario.com.hwdatalayer.data.stores.api.fenlario.HwApiDataStore;

import rx.Observable;

public class EssApiDataStore extends HwApiDataStore<ESS_RS> {

    public interface EssRsService {
        @GET
        Observable<ESS_RS> fetch(@Url String url);
    }

    @Override
    protected String buildBaseUrl() {
        EssModel model = (EssModel) getRequest().getModel();
        // Both the location query and the extra parameters come from the request's model, so
        // changing the search means changing the model, not this store.
        return EndpointUtil.getEssEndpoint(environment, model.getLocationQuery(), model.getQueryStringMap());
    }

    @Override
    protected Observable<ESS_RS> fetchFromNetwork() {
        // The call has no logging, retry or extra header; failures pass straight to the
        // subscriber.
        return getServiceGenerator().createPublicService(EssRsService.class, null).fetch(getBaseUrl());
    }

    public EssApiDataStore(Context context, DataLayerRequest request, RequestMetadata requestMetaData,
                           IHwCrashlytics hwCrashlytics, ISplunkLogger le) {
        super(context, request, requestMetaData, hwCrashlytics, le);
    }

}
