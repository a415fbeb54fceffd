/*
 * Fetches the extend-stay options for one itinerary and customer with a GET and returns the
 * response without transforming it. buildBaseUrl puts the model's itinerary number and customer ID
 * into the EMS options endpoint, and fetchFromNetwork sends the request to that URL through a
 * public service.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.ems;

import android.content.Context;

import com.fenlario.common.EndpointUtil;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.hotel.api.response.ems.ExtendMyStayOptionsRS;
import com.fenlario.hotels.model.ems.ExtendMyStayOptionsModel;

import retrofit2.http.GET;
import retrofit2.http.Url;

import fenlario.com.hwdatalayer.data.stores.api.fenlario.HwApiDataStore;

import rx.Observable;

public class ExtendMyStayOptionsApiDataStore extends HwApiDataStore<ExtendMyStayOptionsRS> {

    public interface EmsOptionsRsService {
        @GET
        Observable<ExtendMyStayOptionsRS> fetchOptions(@Url String endpoint);
    }


    public ExtendMyStayOptionsApiDataStore(Context context, DataLayerRequest request, RequestMetadata metadata,
                                           IHwCrashlytics crashlytics, ISplunkLogger splunkLogger) {
        super(context, request, metadata, crashlytics, splunkLogger);
    }

    @Override
    protected String buildBaseUrl() {
        // The request's model must be an ExtendMyStayOptionsModel; any other type fails this cast
        // before a URL is built.
        ExtendMyStayOptionsModel model = (ExtendMyStayOptionsModel) getRequest().getModel();
        return EndpointUtil.getEmsOptionsEndpoint(environment, model.getItineraryNumber(), model.getCustomerId());
    }

    @Override
    protected Observable<ExtendMyStayOptionsRS> fetchFromNetwork() {
        // No body, retry or mapping is added; the service's Observable is returned as it is.
        return getServiceGenerator().createPublicService(EmsOptionsRsService.class, null)
                .fetchOptions(getBaseUrl());
    }
}
