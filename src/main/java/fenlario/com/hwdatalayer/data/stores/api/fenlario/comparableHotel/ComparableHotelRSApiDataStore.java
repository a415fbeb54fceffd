/*
 * Fetches comparable hotels for one result with a GET on an endpoint built from the request's
 * ComparableHotelModel, and retries calls that fail. buildBaseUrl forms the URL from the result id
 * and a numberOfResults query value, and fetchFromNetwork reads it back through getBaseUrl.
 * fetchFromNetwork calls the public Retrofit service and wraps the call in retryWhen. withRetry,
 * passRetryCount and retryOrFail turn each failure into a numbered attempt and end with an error
 * once the model's retry count is reached.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario.comparableHotel;

import android.content.Context;

import com.fenlario.common.EndpointUtil;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.hotel.api.response.comparableHotel.ComparableHotelRS;
import com.fenlario.hotels.model.comparableHotel.ComparableHotelModel;

import retrofit2.http.GET;
import retrofit2.http.Url;

import fenlario.com.hwdatalayer.data.stores.api.fenlario.HwApiDataStore;

import rx.Observable;
import rx.functions.Func2;

public class ComparableHotelRSApiDataStore extends HwApiDataStore<ComparableHotelRS> {
    public static final String logTag = Logger.makeLogTag(ComparableHotelRSApiDataStore.class);

    public interface ComparableHotelService {
        @GET
        Observable<ComparableHotelRS> fetch(@Url String url);

    }

    // Pairs each failure with its attempt number and fails once the retry limit is reached
    private static Observable withRetry(ComparableHotelModel comparableHotelModel, Observable<? extends Throwable> rsObservable) {
        // Observable.range(1, n) numbers the failures from 1 to n, and zipWith pairs the k-th
        // failure with k, so the attempt counter lives in the stream rather than in a field.
        return rsObservable.zipWith(Observable.range(1, comparableHotelModel.getNumberRetries()), (Func2<Throwable, Integer, Integer>) (integer, rq) -> {
            return passRetryCount(integer, rq);
        }).flatMap(rq -> {
            return retryOrFail(comparableHotelModel, rq);
        });
    }

    private static Integer passRetryCount(Throwable error, Integer rq) {
        return rq;
    }

    private static Observable retryOrFail(ComparableHotelModel comparableHotelModel, Integer rq) {
        Logger.e(logTag, "Comparable hotel service failed. Retrying " + rq + "/" + comparableHotelModel.getNumberRetries());
        // With getNumberRetries() = 3, the first failure gives 1 and a resubscribe, and the second
        // gives 2 and another resubscribe. The third gives 3 and the stream errors, so the service
        // is called three times in all. The original exception is dropped, and downstream sees
        // only this Throwable.
        if (rq >= comparableHotelModel.getNumberRetries()) {
            return Observable.error(new Throwable("Reached max number of attempts ("
                    + comparableHotelModel.getNumberRetries()
                    + "). Emitting an error..."));
        }
        // Any item emitted by the retryWhen handler makes retryWhen resubscribe to the GET.
        return Observable.just(rq);
    }

    public ComparableHotelRSApiDataStore(Context context, DataLayerRequest request, RequestMetadata requestMetaData, IHwCrashlytics hwCrashlytics, ISplunkLogger le) {
        super(context, request, requestMetaData, hwCrashlytics, le);
    }


    @Override
    protected String buildBaseUrl() {
        ComparableHotelModel comparableHotelModel = (ComparableHotelModel) getRequest().getModel();

        // The model's hotel count is converted to a string and passed under the numberOfResults
        // key.
        return EndpointUtil.getComparableHotelEndpoint(environment, comparableHotelModel.getResultId(), "numberOfResults", String.valueOf(comparableHotelModel.getNaxNumberOfHotels()));
    }

    @Override
    protected Observable<ComparableHotelRS> fetchFromNetwork() {
        Logger.d(logTag, "readApi()");
        Observable<ComparableHotelRS> comparableHotelRSObservable = null;
        ComparableHotelModel comparableHotelModel = (ComparableHotelModel) getRequest().getModel();

        // The lambda captures the model, so every retry checks against the same limit.
        comparableHotelRSObservable = getServiceGenerator().createPublicService(ComparableHotelService.class, null).fetch(getBaseUrl()).retryWhen(
                rsObservable -> withRetry(comparableHotelModel, rsObservable));
        return comparableHotelRSObservable;
    }
}
