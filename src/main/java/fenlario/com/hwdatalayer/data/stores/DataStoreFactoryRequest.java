/*
 * Carries the context, data layer request, request metadata, crash reporter and logger that data
 * stores are built from. Values are set through the fluent Builder and read back through getters,
 * and instances come only from Builder.build because the constructor is private.
 */
package fenlario.com.hwdatalayer.data.stores;

import android.content.Context;

import com.fenlario.api.response.IResponse;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.model.IModel;

/**
 * Value Object for a request to the {@link DataStoreFactory}.
 */
public class DataStoreFactoryRequest<T1 extends IModel, T2 extends IResponse> {

    private final Context context;
    private RequestMetadata requestMetadata;
    private IHwCrashlytics crashlytics;
    private DataLayerRequest request;
    private ISplunkLogger logger;

    /**
     * Copies each Builder field once, so changing the Builder after build does not change this
     * request; fields the Builder never set stay null.
     */
    private DataStoreFactoryRequest(Builder builder) {
        context = builder.context;
        request = builder.request;
        crashlytics = builder.crashlytics;
        logger = builder.logger;
        requestMetadata = builder.requestMetadata;
    }

    /**
     * Each call sets the flag on the RequestMetadata object itself, so every other holder of that
     * same object also sees it switched off afterwards; if the Builder never set metadata this
     * throws NullPointerException.
     */
    public RequestMetadata getRequestMetadata() {
        // Cluster override is always switched off before the metadata is handed out
        requestMetadata.setOverrideCluster(false);
        return requestMetadata;
    }

    public Context getContext() {
        return context;
    }

    public IHwCrashlytics getCrashlytics() {
        return crashlytics;
    }

    public DataLayerRequest getRequest() {
        return request;
    }

    public ISplunkLogger getLogger() {
        return logger;
    }

    public static class Builder {

        private Context context;
        private RequestMetadata requestMetadata;
        private IHwCrashlytics crashlytics;
        private DataLayerRequest request;
        private ISplunkLogger logger;

        /**
         * Returns a raw-typed request and checks nothing, so the Builder must be given every value
         * its consumers read, for example the request whose model SyncProxy casts to
         * TripSummaryModel.
         */
        public DataStoreFactoryRequest build() {
            return new DataStoreFactoryRequest(this);
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setCrashlytics(IHwCrashlytics crashlytics) {
            this.crashlytics = crashlytics;
            return this;
        }

        public Builder setRequest(DataLayerRequest request) {
            this.request = request;
            return this;
        }

        public Builder setRequestMetadata(RequestMetadata requestMetadata) {
            this.requestMetadata = requestMetadata;
            return this;
        }

        public Builder setLogger(ISplunkLogger logger) {
            this.logger = logger;
            return this;
        }

    }
}
