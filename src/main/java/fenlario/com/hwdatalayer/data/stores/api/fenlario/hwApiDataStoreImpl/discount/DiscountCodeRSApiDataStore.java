/*
 * Fetches a discount code by its encrypted value and turns the response into a DiscountCodeDTO.
 * buildBaseUrl puts the model's encrypted code into the discount endpoint, and fetchFromNetwork
 * sends a GET to that URL. On failure, applyRetry tells retryWhen whether to resubscribe or give
 * up, and logRetry logs each retry. A successful response goes through transformResponse. The
 * request's model must be a DiscountCodeModel, because both the URL and the retry limit are read
 * from it by cast.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.discount;

import android.content.Context;

import com.fenlario.common.EndpointUtil;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.api.response.discount.DiscountCodeRS;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.discount.DiscountCodeModel;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.database.transform.discount.DiscountCodeTransformer;
import com.fenlario.transfer.DiscountCodeDTO;

import retrofit2.http.GET;
import retrofit2.http.Url;

import fenlario.com.hwdatalayer.data.stores.api.fenlario.HwApiDataStore;

import rx.Observable;
import rx.functions.Func2;

public class DiscountCodeRSApiDataStore extends HwApiDataStore<DiscountCodeDTO> {

    public static final String LOG_TAG = Logger.makeLogTag(DiscountCodeRSApiDataStore.class);

    public DiscountCodeRSApiDataStore(Context context, DataLayerRequest request, RequestMetadata metadata,
                                      IHwCrashlytics crashlytics, ISplunkLogger splunkLogger) {
        super(context, request, metadata, crashlytics, splunkLogger);
    }
    /**
     * Logs at error level, e.g. "Retrying 2/3" when the retry count is 3, and re-emits the index.
     * Each emission that reaches retryWhen triggers one resubscription to the GET.
     */
    private static Observable logRetry(DiscountCodeModel model, Integer retryCount){
        Logger.e(LOG_TAG,"Discount code service failed. Retrying "+retryCount+"/"+model.getNumberRetries());
        return Observable.just(retryCount);
    }

    // Pairs each failure with a retry index up to the model's retry count and logs every attempt
    private static Observable applyRetry(DiscountCodeModel model, Observable<? extends Throwable> cachedObservable){
        // Observable.range(1, n + 1) emits 1 through n + 1, e.g. 1, 2, 3, 4 when getNumberRetries() is 3.
        // The index past the retry count passes the last failure on as an error.
        return cachedObservable
                .zipWith(Observable.range(1, model.getNumberRetries() + 1),
                        (Func2<Throwable, Integer, Observable<Integer>>) (throwable, retryCount)-> retryCount > model.getNumberRetries()
                                ? Observable.<Integer>error(throwable) : Observable.just(retryIndex(throwable, retryCount)))
                .flatMap(retryObservable -> retryObservable)
                .flatMap(retryCount -> logRetry(model,retryCount));
    }


    private static Integer retryIndex(Throwable throwable, Integer retryCount){
        return retryCount;
    }

    public interface DiscountCodeService {

        @GET
        Observable<DiscountCodeRS> fetchDiscountCode(@Url String encryptedDiscountCode);

    }

    @Override
    protected String buildBaseUrl() {
        // Casts the request's model, so a model of any other type fails here with
        // ClassCastException before a URL exists.
        DiscountCodeModel model = (DiscountCodeModel) getRequest().getModel();
        return EndpointUtil.getDiscountCodeEndpoint(environment,model.getEncryptedDiscountCode());
    }

    @Override
    protected Observable<DiscountCodeDTO> fetchFromNetwork() {
        Logger.d(LOG_TAG, "readApi()");
        // The model is read once into a final local so that the retry lambda can capture it.
        final DiscountCodeModel model = (DiscountCodeModel) getRequest().getModel();
        // With a retry count of 3, failures one to three are logged and resubscribed, and the
        // fourth gets index 4, which fails the stream with that throwable. With a count of 0, the
        // first failure errors at once with no retry. Only a successful response reaches the map.
        return getServiceGenerator().createPublicService(DiscountCodeService.class, null)
                .fetchDiscountCode(getBaseUrl())
                .retryWhen(cachedObservable-> applyRetry(model,cachedObservable))
                .map(discountCodeRS -> transformResponse(discountCodeRS));
    }

    /**
     * Gets the DiscountCodeTransformer from the transformer factory and converts the raw response
     * into the DTO that fetchFromNetwork emits.
     */
    private DiscountCodeDTO transformResponse(DiscountCodeRS discountCodeRS) {
        return getTransformerFactory()
                .getTransformer(DiscountCodeTransformer.class)
                .fromResponse(discountCodeRS);
    }
}
