/*
 * Serves as the base for data stores of items of type T, keeping the Android context, the
 * data-layer request and the crash and log reporters passed to its constructor and handing them
 * out through getters. Every operation (create, read, update, delete, deleteAll) throws
 * UnsupportedOperationException here, so a subclass overrides only those it supports. Subclasses
 * get one shared TransformerFactory from getTransformerFactory.
 */
package fenlario.com.hwdatalayer.data.stores;

import android.content.Context;

import com.fenlario.api.response.IResponse;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.database.transform.TransformerFactory;

import rx.Observable;

public abstract class DataStore<T> {

    protected final Context context;
    private DataLayerRequest request;
    protected IHwCrashlytics crashlytics;
    protected ISplunkLogger splunkLogger;

    /**
     * Stays null until the first getTransformerFactory call creates it, and is then reused by
     * later calls.
     */
    private TransformerFactory transformerFactory;


    /**
     * Stores each argument as given, with no null checks.
     */
    public DataStore(Context context, DataLayerRequest request, IHwCrashlytics crashlytics,
            ISplunkLogger splunkLogger) {
        this.context = context;
        this.request = request;
        this.crashlytics = crashlytics;
        this.splunkLogger = splunkLogger;
    }

    protected TransformerFactory getTransformerFactory() {

        // only create a new factory once then reuse that factory for all transformations
        if (this.transformerFactory == null) {
            this.transformerFactory = new TransformerFactory();
        }

        return transformerFactory;
    }

    /**
     * Like delete, update, deleteAll and read, this throws unless a subclass overrides it.
     */
    public Observable<IResponse> create(T objectToCreate) {
        throw new UnsupportedOperationException();
    }

    public Observable<IResponse> delete(T objectToDelete) {
        throw new UnsupportedOperationException();
    }

    public Observable<IResponse> update(T objectToUpdate) {
        throw new UnsupportedOperationException();
    }

    public Observable<IResponse> deleteAll() {
        throw new UnsupportedOperationException();
    }

    public Context getContext() {
        return this.context;
    }

    public DataLayerRequest getRequest() {
        return request;
    }

    public IHwCrashlytics getCrashlytics() {
        return crashlytics;
    }

    public ISplunkLogger getSplunkLogger() {
        return splunkLogger;
    }

    /**
     * Unlike the write operations, which emit IResponse, read emits T.
     */
    public Observable<T> read() {
        throw new UnsupportedOperationException();
    }
}
