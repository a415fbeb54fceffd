/*
 * Base for API data stores: the constructor builds a service generator from the request metadata,
 * an endpoint builder and the subclass's base URL, and read checks connectivity before handing off
 * to the subclass's fetchFromNetwork. When offline, read returns an error observable without
 * touching the network. Subclasses supply the URL and the fetch.
 */
package fenlario.com.hwdatalayer.data.stores.api.fenlario;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fenlario.api.response.IResponse;
import com.fenlario.common.Configuration;
import com.fenlario.common.EndpointBuilder;
import com.fenlario.common.Environment;
import com.fenlario.common.EnvironmentEnum;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.errors.ErrorType;

import fenlario.com.hwdatalayer.data.stores.DataStore;
import fenlario.com.hwdatalayer.data.stores.api.fenlario.support.HwApiServiceGenerator;

import rx.Observable;

/**
 * Base Fenlario DataStore with methods common across all API DataStores
 */
public abstract class HwApiDataStore<T> extends DataStore<T> {

    private HwApiServiceGenerator serviceGenerator;
    private String baseUrl;
    /**
     * Static, so it is shared by all API stores and reassigned from Configuration each time any
     * store is constructed.
     */
    protected static Environment environment;
    private final EndpointBuilder endpointBuilder;
    private final RequestMetadata requestMetadata;

    public HwApiDataStore(final Context context, final DataLayerRequest request, final RequestMetadata requestMetadata,
                          final IHwCrashlytics crashlytics, final ISplunkLogger splunkLogger) {
        super(context, request, crashlytics, splunkLogger);
        this.requestMetadata = requestMetadata;
        this.serviceGenerator = new HwApiServiceGenerator(requestMetadata, splunkLogger, context);
        this.endpointBuilder = new EndpointBuilder();
        environment = Configuration.currentEnvironment;
        // buildBaseUrl is called from the base constructor, so a subclass override runs before the
        // subclass's own fields are initialised; it can rely only on what is assigned above it
        // here.
        this.baseUrl = buildBaseUrl();
    }

    /**
     * Connectivity is checked when read is called, not when the returned observable is subscribed.
     */
    @Override
    public Observable<T> read() {

        if (isNetworkAvailable()) {
            return fetchFromNetwork();
        } else {
            DataLayerError dle = new DataLayerError();
            dle.setErrorType(ErrorType.DATA_LAYER_API_ERROR);
            // Offline requests fail with a DataLayerError of type DATA_LAYER_API_ERROR and this
            // fixed code, delivered through onError rather than thrown.
            dle.setErrorCode("70010");
            return Observable.error(dle);
        }
    }

    protected abstract Observable<T> fetchFromNetwork();

    /**
     * The response as the data layer hands it on; stores may add to it.
     */
    public Observable<IResponse> adaptResponse(T response) {
        // The default passes the response through unchanged and relies on T being an IResponse;
        // otherwise the cast fails at runtime.
        return Observable.just((IResponse) response);
    }

    protected abstract String buildBaseUrl();

    protected boolean isNetworkAvailable() {
        // Reads the current environment at call time rather than the static field set in the
        // constructor.
        EnvironmentEnum env = Configuration.currentEnvironment.environmentEnum;
        if (env == EnvironmentEnum.SPOOFER) {
            // Always consider ourselves connected when running against the spoofer
            return true;
        } else {
            ConnectivityManager cm =
                    (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo info = cm.getActiveNetworkInfo();
            // No active network gives null info, which counts as offline; an active network that
            // is not connected also counts as offline.
            return info != null && info.isConnected();
        }
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public EndpointBuilder getEndpointBuilder() {
        return endpointBuilder;
    }

    public HwApiServiceGenerator getServiceGenerator() {
        return serviceGenerator;
    }

    public RequestMetadata getRequestMetadata() {
        return requestMetadata;
    }

}
