/*
 * Loads a page of a customer's order summaries. buildBaseUrl picks one of three endpoints from the
 * TripSummaryModel: upcoming trips from today's date, the next page from a pagination link, or the
 * first page of all orders. fetchFromNetwork calls that URL through a secure service built with
 * the model's OAuth token and returns the body unchanged. When the base URL is null, it emits a
 * DataLayerError instead of calling the network.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.trips;

import android.content.Context;

import com.fenlario.common.EndpointUtil;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.api.response.mytrips.summary.Link;
import com.fenlario.common.api.response.mytrips.summary.OrderSummarySearchResponseBody;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.errors.ErrorType;
import com.fenlario.mytrips.model.summary.TripSummaryModel;

import retrofit2.http.GET;
import retrofit2.http.Url;

import fenlario.com.hwdatalayer.data.stores.api.fenlario.HwApiDataStore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import rx.Observable;

public class OrderSummarySearchResponseApiDataStore extends HwApiDataStore<OrderSummarySearchResponseBody> {

    public interface OrderSummarySearchResponseService {
        @GET
        Observable<OrderSummarySearchResponseBody> fetchSummaries(@Url String endpoint);
    }

    public OrderSummarySearchResponseApiDataStore(Context context, DataLayerRequest request, RequestMetadata metadata,
                                                  IHwCrashlytics crashlytics, ISplunkLogger splunkLogger) {
        super(context, request, metadata, crashlytics, splunkLogger);
    }

    @Override
    protected String buildBaseUrl() {
        String url = null;

        TripSummaryModel model = (TripSummaryModel) getRequest().getModel();
        if (model.isUpcomingTrip()) {
            // The date comes from the device clock in its default time zone, formatted as month,
            // day and four-digit year with slashes.
            String currentDate = new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date());
            url = EndpointUtil.getUpcomingOrderSummariesEndpoint(environment,
                    model.getCustomerId(), currentDate, model.getLimit());
        } else {
            // Check if there is a pagination.
            Link next = model.getPaginationLink();
            // A link on the model continues paging from its href; without one, the first page is
            // requested with the model's limit. The upcoming branch above never reads the
            // pagination link.
            if (next != null) {
                Logger.d("OrdSumSrchRsApiDS", "order summary -- continue: " + next.getHref());
                url = EndpointUtil.getNextOrderSummariesEndpoint(environment, next.getHref());
            } else {
                Logger.d("OrdSumSrchRsApiDS", "order summary -- first page: ");
                url = EndpointUtil.getAllOrderSummariesEndpoint(environment, model.getCustomerId(), model.getLimit());
            }
        }

        return url;
    }

    @Override
    protected Observable<OrderSummarySearchResponseBody> fetchFromNetwork() {
        TripSummaryModel model = (TripSummaryModel) getRequest().getModel();
        OrderSummarySearchResponseService service = getServiceGenerator().createSecureServiceWithFlag(OrderSummarySearchResponseService.class, model.getOAuthToken(), false);

        // A null URL produces an error of type DATA_LAYER_API_ERROR with code "70000" instead of a
        // request to a null endpoint, so the subscriber sees a data layer error rather than a
        // service failure.
        if (getBaseUrl() != null) {
            return service.fetchSummaries(getBaseUrl());
        } else {
            DataLayerError dle = new DataLayerError();
            dle.setErrorType(ErrorType.DATA_LAYER_API_ERROR);
            dle.setErrorCode("70000");
            return Observable.error(dle);
        }
    }
}
