package fenlario.com.hwdatalayer.data.stores.api.fenlario.contextualDeal;

import android.content.Context;

import com.fenlario.common.EndpointUtil;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.hotel.api.response.deals.ContextualDealsRS;
import com.fenlario.hotels.model.deals.HotelDealsModel;

import fenlario.com.hwdatalayer.data.stores.api.fenlario.HwApiDataStore;

import java.util.List;

import retrofit2.b.f;
import retrofit2.b.t;
import retrofit2.b.x;

import rx.d;

public class ContextualDealRSApiDataStore extends HwApiDataStore<ContextualDealsRS> {

    public final static String TAG = Logger.makeLogTag(ContextualDealRSApiDataStore.class);

    public ContextualDealRSApiDataStore(Context context, DataLayerRequest request,
            RequestMetadata requestMetadata, IHwCrashlytics crashlytics, ISplunkLogger logger) {
        super(context, request, requestMetadata, crashlytics, logger);
    }

    @Override
    protected String getEndpoint() {
        return EndpointUtil.getContextualDealEndpoint(context);
    }

    /**
     * Gets a stream that, when subscribed to, reads {@link ContextualDealsRS} for the
     * segments and location of the request's {@link HotelDealsModel}.
     */
    @Override
    protected d<ContextualDealsRS> readApi() {

        Logger.d(TAG, "readApi()");
        // The cast assumes the request was built with a HotelDealsModel; any other model type
        // fails here with a ClassCastException before any call is made.
        HotelDealsModel hotelDealsModel = (HotelDealsModel) getRequest().getModel();

        // get the fenlario service
        final ContextualDealService contextualDealService = getServiceFactory()
                .createPublicService(ContextualDealService.class, null);
        // Nothing is sent until the returned stream is subscribed to. createService runs on every
        // readApi call, and the store keeps no reference to the service.
        return contextualDealService.fetchContextualDeals(getRequestUrl(), hotelDealsModel.getSegmentIds(),
                hotelDealsModel.getLatLng());

    }

    public interface ContextualDealService {

        @f
        d<ContextualDealsRS> fetchContextualDeals(
                @x String endpoint,
                @t(a = "segmentId") List<String> segmentId,
                @t(a = "location") String location);
    }
}
