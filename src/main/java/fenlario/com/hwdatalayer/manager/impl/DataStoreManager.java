/*
 * Turns DataLayerRequests into RxJava observables over the API and database data stores that
 * DataStoreFactory builds. For a DATABASE or API request, read uses one store. Otherwise it chains
 * an API read and a database read, where the second is subscribed only if the first fails, and can
 * write API results to the database in the background. The pipeline is forwarded into a
 * ReplaySubject when the caller subscribes, and one DataLayerErrorHandler per read wraps the inner
 * pipelines in SAVE_ERROR mode and the caller's stream in ISSUE_ERROR mode. The write operations
 * call the matching data-store method directly, and sync hands off to SyncProxy; every operation
 * but sync runs on the io scheduler and delivers on the Android main thread.
 */
package fenlario.com.hwdatalayer.manager.impl;

import android.app.Application;

import com.fenlario.api.response.IResponse;
import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.DataStoreRequestType;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.database.transform.TransformerFactory;
import com.fenlario.hotels.model.search.HotelSearchModel;
import com.fenlario.model.IModel;

import rx.android.schedulers.AndroidSchedulers;

import fenlario.com.hwdatalayer.access.IJSONStreamProvider;
import fenlario.com.hwdatalayer.common.error.DataLayerErrorHandler;
import fenlario.com.hwdatalayer.data.stores.DataStoreFactory;
import fenlario.com.hwdatalayer.data.stores.DataStoreFactoryRequest;
import fenlario.com.hwdatalayer.data.stores.SyncProxy;
import fenlario.com.hwdatalayer.manager.IDataStoreManager;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.ReplaySubject;
import rx.subjects.Subject;

public class DataStoreManager implements IDataStoreManager {
    /**
     * Public because DatabaseCacheObserver logs cache-write errors under this tag.
     */
    public static final String TAG = Logger.makeLogTag(DataStoreManager.class);

    /**
     * These are set once in the constructor and copied into every DataStoreFactoryRequest, so all
     * stores used by one manager share the same context, request metadata, crash reporter and
     * logger.
     */
    private final Application application;
    private IHwCrashlytics crashlytics;
    protected ISplunkLogger splunkLogger;
    protected TransformerFactory transformerFactory;
    private RequestMetadata requestMetadata;

    public DataStoreManager(Application application, RequestMetadata requestMetadata, IHwCrashlytics crashlytics,
            ISplunkLogger splunkLogger) {
        this.application = application;
        this.requestMetadata = requestMetadata;
        this.crashlytics = crashlytics;
        this.splunkLogger = splunkLogger;
        transformerFactory = new TransformerFactory();
    }

    /**
     * Each response the pipeline emits starts its own database write; the action returns as soon
     * as the write is subscribed, so the response moves on to the caller without waiting for it. A
     * failed write can still reach the caller later through DatabaseCacheObserver.
     */
    private <T2 extends IResponse> Action1<T2> createCacheAction(DataStoreFactoryRequest dataStoreFactoryRequest,
            Subject<T2, T2> subject, DataLayerErrorHandler errorHandler, DataLayerRequest.DataCacheMode dataCacheMode) {
        Logger.v(TAG, "-- creating database cache action");
        return responseToBeCached -> saveToDatabase(dataStoreFactoryRequest, errorHandler, subject, dataCacheMode, responseToBeCached);
    }

    private <T1 extends IModel, T2 extends IResponse> Observable<T2> buildDataObservable(DataLayerRequest<T1, T2> dataLayerRequest,
            Subject<T2, T2> subject, DataLayerErrorHandler errorHandler, IJSONStreamProvider jsonStreamProvider) {

        // One factory request per read, shared by the stores read here and by every cache write
        // started from this pipeline.
        DataStoreFactoryRequest dataStoreFactoryRequest = new DataStoreFactoryRequest.Builder()
                .setContext(application)
                .setRequest(dataLayerRequest)
                .setCrashlytics(crashlytics)
                .setLogger(splunkLogger)
                .setRequestMetadata(requestMetadata)
                .build();

        // only one call will be done. Dont bother with ordering logic etc
        Observable<T2> dataStoreObservable;

        // DATABASE and API each need one store; any other request type takes the two-store branch.
        if(isSingleCall(dataLayerRequest)) {

            Logger.d(TAG, "-- only one call is required");
            // createDataStoreForRequestType chooses the store from the request type; SAVE_ERROR is
            // lifted after read so the read's errors pass through this read's handler.
            dataStoreObservable = DataStoreFactory.createDataStoreForRequestType(dataStoreFactoryRequest, jsonStreamProvider)
                    .read()
                    .lift(errorHandler.createOperator(DataLayerErrorHandler.DataLayerErrorOperatorMode.SAVE_ERROR));

            Logger.d(TAG, "-- should cache result: " + dataLayerRequest.shouldCacheResult() + " && isApiCallRequired(): " +
                    isApiCallRequired(dataLayerRequest));
            // Caching applies only to API here: for a DATABASE request isApiCallRequired is false,
            // so data just read from the database is not written back to it.
            if(dataLayerRequest.shouldCacheResult() && isApiCallRequired(dataLayerRequest)) {

                Logger.d(TAG, "-- adding database cache action");
                dataStoreObservable = dataStoreObservable.doOnNext(createCacheAction(dataStoreFactoryRequest, subject,
                        errorHandler, dataLayerRequest.getResultCacheMode()));
            }

        } else {

            // two calls will be done
            Logger.v(TAG, "-- starting to create observables");

            Observable<T2> apiObservable = DataStoreFactory.createApiDataStore(dataStoreFactoryRequest, jsonStreamProvider)
                    .read()
                    .lift(errorHandler.createOperator(DataLayerErrorHandler.DataLayerErrorOperatorMode.SAVE_ERROR));

            // The hooks sit before the SAVE_ERROR operator, so they see the raw database result. A
            // cached response cancels the search-initiated and search-results-user-perceived
            // transactions, and a failed database read cancels
            // search-results-user-perceived-cached.
            Observable<T2> databaseObservable = DataStoreFactory.createDatabaseDataStore(dataStoreFactoryRequest)
                    .read()
                    .doOnError( responseFromApi -> cancelSearchTransactionsOnApi(dataLayerRequest, responseFromApi))
                    .doOnNext( cachedResponse -> cancelSearchTransactionsOnCache(dataLayerRequest, cachedResponse))
                    .lift(errorHandler.createOperator(DataLayerErrorHandler.DataLayerErrorOperatorMode.SAVE_ERROR));

            // if result should be cached, chain the caching action onto the apiObservable
            if(dataLayerRequest.shouldCacheResult()) {
                Logger.d(TAG, "-- result should be cached, adding doOnNext handler");
                // No isApiCallRequired check is needed: this branch always builds an API read, and
                // only its results are written to the database, never database hits.
                apiObservable = apiObservable.doOnNext(createCacheAction(dataStoreFactoryRequest, subject, errorHandler,
                        dataLayerRequest.getResultCacheMode()));
            }

            Logger.v(TAG, "-- done creating observables");
            // Only API_DATABASE puts the API first. Every other combined type reads the database
            // first. Only a failed first read (its error is saved) goes on to the second: a cached
            // answer is the only answer (as the cache/API transaction cancellations above assume).
            if(isApiFirst(dataLayerRequest)) {
                // onErrorResumeNext subscribes the fallback only after the first source errors,
                // and values the first source already emitted stay delivered; e.g. an API_DATABASE
                // read whose API call fails is answered from the database.
                dataStoreObservable = apiObservable.onErrorResumeNext(databaseObservable);
                Logger.d(TAG, "-- chaining with apicall call first");
            } else {
                // Example: when the database read errors, the API read runs, and its answer,
                // written to the cache if the request asks for it, is what the caller gets.
                dataStoreObservable = databaseObservable.onErrorResumeNext(apiObservable);
                Logger.d(TAG, "-- chaining with database call first");
            }
        }

        return dataStoreObservable;
    }

    /**
     * true iff there is only one call to be done
     */
    private <T1 extends IModel, T2 extends IResponse> boolean isSingleCall(DataLayerRequest<T1, T2> dataLayerRequest) {
        // Example: API → true, DATABASE → true, API_DATABASE → false.
        return dataLayerRequest.getRequestType() == DataStoreRequestType.DATABASE ||
               dataLayerRequest.getRequestType() == DataStoreRequestType.API;
    }

    /**
     * Fire-and-forget: the write is subscribed on the io scheduler, and its values and completion
     * are ignored; only errors matter, and DatabaseCacheObserver decides whether they reach the
     * read's subject.
     */
    private void saveToDatabase(DataStoreFactoryRequest dataStoreFactoryRequest, DataLayerErrorHandler errorHandler,
            Subject subject, DataLayerRequest.DataCacheMode dataCacheMode, IResponse responseToBeCached) {
        // A fresh database store is created for every response written.
        Observable<Object> dbObservable = DataStoreFactory.createDatabaseDataStore(dataStoreFactoryRequest)
                .create(responseToBeCached)
                .lift(errorHandler.createOperator(DataLayerErrorHandler.DataLayerErrorOperatorMode.SAVE_ERROR));

        dbObservable
                .subscribeOn(Schedulers.io())
                .subscribe(new DatabaseCacheObserver(this, subject, dataCacheMode));
    }

    private <T> void cancelSearchTransactionsOnApi( DataLayerRequest request, T responseFromApi){
        // Only hotel searches with a non-empty logging prefix have transactions to cancel; every
        // other model is ignored.
        if( request.getModel() instanceof HotelSearchModel) {
            HotelSearchModel model = (HotelSearchModel) request.getModel();
            if(model.getLoggingPrefix() != null && !model.getLoggingPrefix().isEmpty()) {
                splunkLogger.cancelTransactionsForKey(model.getLoggingPrefix(),
                        new String[]{"search-results-user-perceived-cached"}, "Served data from api");
            }
        }
    }

    private <T> void cancelSearchTransactionsOnCache( DataLayerRequest request, T cachedResponseFromDatabase){
        // The cached response itself is not inspected; only its arrival matters.
        if( request.getModel() instanceof HotelSearchModel) {
            HotelSearchModel model = (HotelSearchModel) request.getModel();
            if(model.getLoggingPrefix() != null && !model.getLoggingPrefix().isEmpty()) {
                splunkLogger.cancelTransactionsForKey(model.getLoggingPrefix(),
                        new String[]{"search-initiated", "search-results-user-perceived"}, "Served cached response");
            }
        }
    }

    private void forwardToSubject(Observable dataObservable, Subject subject) {
        // Each call starts a new run of the pipeline on the io scheduler. SubjectForwarder pushes
        // its values, completion and errors into the subject, wrapping errors with code 70006 when
        // they are not already a DataLayerError.
        dataObservable
                .subscribeOn(Schedulers.io())
                .subscribe(new SubjectForwarder(this, subject));
    }

    @Override
    public <T1 extends IModel, T2 extends IResponse> Observable<T2> read(DataLayerRequest<T1, T2> dataLayerRequest,
            IJSONStreamProvider jsonStreamProvider) {
        Logger.d(TAG, "read()");

        // The caller gets this subject, not the pipeline, so cache-write errors from
        // DatabaseCacheObserver arrive on the same stream as the data. The pipeline starts while
        // the caller subscribes, so the subject replays what arrived before the caller attached.
        ReplaySubject<T2> subject = ReplaySubject.create();
        // One handler per read, shared by every SAVE_ERROR operator inside the pipeline and the
        // ISSUE_ERROR operator on the caller's stream.
        DataLayerErrorHandler errorHandler = new DataLayerErrorHandler<>(dataLayerRequest.getDataType());
        Observable<T2> dataObservable = buildDataObservable(dataLayerRequest, subject, errorHandler, jsonStreamProvider);

        // Each subscription to the returned observable runs forwardToSubject again, so two
        // subscribers start two pipeline runs that feed the same subject.
        return subject
                .doOnSubscribe(() -> forwardToSubject(dataObservable, subject))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .lift(errorHandler.createOperator(DataLayerErrorHandler.DataLayerErrorOperatorMode.ISSUE_ERROR));
    }

    @Override
    public <T1 extends IModel, T2 extends IResponse> Observable<T2> create(DataLayerRequest<T1, T2> dataLayerRequest) {
        DataStoreFactoryRequest dataStoreFactoryRequest = new DataStoreFactoryRequest.Builder()
                .setContext(application)
                .setRequest(dataLayerRequest)
                .setCrashlytics(crashlytics)
                .setLogger(splunkLogger)
                .setRequestMetadata(requestMetadata)
                .build();

        // Non-read operations pass no stream provider; the store is chosen by request type exactly
        // as for a single-call read.
        Observable<T2> idObservable = DataStoreFactory.createDataStoreForRequestType(dataStoreFactoryRequest, null)
                .create(dataLayerRequest.getData());

        // subscribeOn moves the store work off the caller's thread; observeOn hands the results to
        // the main thread.
        return idObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public <T1 extends IModel, T2 extends IResponse> Observable<T2> delete(DataLayerRequest<T1, T2> dataLayerRequest) {
        DataStoreFactoryRequest dataStoreFactoryRequest = new DataStoreFactoryRequest.Builder()
                .setContext(application)
                .setRequest(dataLayerRequest)
                .setCrashlytics(crashlytics)
                .setLogger(splunkLogger)
                .setRequestMetadata(requestMetadata)
                .build();

        Observable<T2> numberObservable = DataStoreFactory.createDataStoreForRequestType(dataStoreFactoryRequest, null)
                .delete(dataLayerRequest.getData());

        return numberObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public <T1 extends IModel, T2 extends IResponse> Observable<T2> deleteAll(DataLayerRequest<T1, T2> dataLayerRequest) {
        DataStoreFactoryRequest dataStoreFactoryRequest = new DataStoreFactoryRequest.Builder()
                .setContext(application)
                .setRequest(dataLayerRequest)
                .setCrashlytics(crashlytics)
                .setLogger(splunkLogger)
                .setRequestMetadata(requestMetadata)
                .build();

        Observable<T2> dataObservable = DataStoreFactory.createDataStoreForRequestType(dataStoreFactoryRequest, null)
                .deleteAll();

        return dataObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public <T1 extends IModel, T2 extends IResponse> Observable<T2> sync(DataLayerRequest<T1, T2> dataLayerRequest) {
        DataStoreFactoryRequest dataStoreFactoryRequest = new DataStoreFactoryRequest.Builder()
            .setContext(application)
            .setRequest(dataLayerRequest)
            .setCrashlytics(crashlytics)
            .setLogger(splunkLogger)
            .setRequestMetadata(requestMetadata)
            .build();

        // SyncProxy receives this manager and the factory request; its observable is returned as
        // is, with no subscribeOn or observeOn added here.
        SyncProxy syncProxy = new SyncProxy(this, dataStoreFactoryRequest);
        return syncProxy.sync(dataLayerRequest.getDataType());
    }

    @Override
    public <T1 extends IModel, T2 extends IResponse> Observable<Object> update(DataLayerRequest<T1, T2> dataLayerRequest) {
        DataStoreFactoryRequest dataStoreFactoryRequest = new DataStoreFactoryRequest.Builder()
                .setContext(application)
                .setRequest(dataLayerRequest)
                .setCrashlytics(crashlytics)
                .setLogger(splunkLogger)
                .setRequestMetadata(requestMetadata)
                .build();

        Observable<Object> numberObservable = DataStoreFactory.createDataStoreForRequestType(dataStoreFactoryRequest, null)
                .update(dataLayerRequest.getData());

        // update emits Object rather than T2, as the interface declares.
        return numberObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * @param dataLayerRequest the request we want to apply "API" rules to
     * @return true iff the request calls for the API call.
     */
    private <T1 extends IModel, T2 extends IResponse> boolean isApiCallRequired(DataLayerRequest<T1, T2> dataLayerRequest) {
        // Example: API and API_DATABASE → true, DATABASE → false; in the single-call branch this
        // reduces to the request being API.
        return dataLayerRequest.getRequestType() != DataStoreRequestType.DATABASE;
    }

    /**
     * @param dataLayerRequest the request we want to apply "API_DATABASE" rules to
     * @return true iff the request calls for the API call to be done first.
     */
    private <T1 extends IModel, T2 extends IResponse> boolean isApiFirst(DataLayerRequest<T1, T2> dataLayerRequest) {
        // Every other combined type reads the database first.
        return dataLayerRequest.getRequestType() == DataStoreRequestType.API_DATABASE;
    }
}
