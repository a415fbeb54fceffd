/*
 * Reads the list of deal segments over HTTP and only ever asks for active ones. buildBaseUrl picks
 * the segment endpoint for the current environment. fetchFromNetwork sends the request to
 * getBaseUrl through a service built from the nested Retrofit interface.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.contextualDeal;

import android.content.Context;

import com.fenlario.common.EndpointUtil;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.hotel.api.response.deals.ContextualDealsSegmentRS;

import fenlario.com.hwdatalayer.data.stores.api.fenlario.HwApiDataStore;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public class ContextualDealSegmentRSApiDataStore extends HwApiDataStore<ContextualDealsSegmentRS> {

    public final static String TAG = Logger
            .makeLogTag(ContextualDealSegmentRSApiDataStore.class);

    public ContextualDealSegmentRSApiDataStore(Context context, DataLayerRequest request,
            RequestMetadata requestMetadata, IHwCrashlytics crashlytics, ISplunkLogger logger) {
        super(context, request, requestMetadata, crashlytics, logger);
    }
    @Override
    protected String buildBaseUrl() {
        return EndpointUtil.getContextualDealSegmentEndpoint(environment);
    }

    /**
     * Gets a stream that, when subscribed to, reads the active {@link ContextualDealsSegmentRS}.
     */
    @Override
    protected Observable<ContextualDealsSegmentRS> fetchFromNetwork() {

        Logger.d(TAG, "readApi()");
        // get the fenlario service
        final ContextualDealSegmentService dealSegmentService = getServiceGenerator()
                .createPublicService(ContextualDealSegmentService.class, null);
        // The hard-coded true is sent as active=true, so this store never requests inactive
        // segments; a caller needing them would need another call path.
        return dealSegmentService.fetchSegments(getBaseUrl(), true);

    }

    public interface ContextualDealSegmentService {

        @GET
        Observable<ContextualDealsSegmentRS> fetchSegments(
                @Url String endpoint,
                @Query("active") boolean active);
    }
}
