/*
 * Chooses where trip order summaries come from and returns a PublishSubject that later receives
 * them. A request whose model has no pagination link and is not refreshing starts from the
 * database through FirstPageSubscriber; any other request goes straight to the API. Every API page
 * ends in handleSummaryResponse, which stores a copy when it is valid, flags whether it is a first
 * page, emits it and completes the subject, clearing stored summaries first for a first page. The
 * factory request and data store manager held here are read by the package's subscriber classes.
 */
package fenlario.com.hwdatalayer.data.stores;

import com.fenlario.api.response.IResponse;
import com.fenlario.common.api.response.mytrips.summary.OrderSummarySearchResponseBody;
import com.fenlario.model.IModel;
import com.fenlario.mytrips.model.summary.TripSummaryModel;

import rx.android.schedulers.AndroidSchedulers;

import fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.trips.OrderSummarySearchResponseApiDataStore;
import fenlario.com.hwdatalayer.data.stores.local.database.dbDataStoreImpl.OrderSummarySearchResponseDBDataStore;
import fenlario.com.hwdatalayer.manager.IDataStoreManager;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class SyncProxy {

    private IDataStoreManager dataStoreManager;
    private DataStoreFactoryRequest factoryRequest;

    public SyncProxy(IDataStoreManager manager, DataStoreFactoryRequest factoryRequest){
        this.dataStoreManager = manager;
        this.factoryRequest = factoryRequest;
    }

    /**
     * Only OrderSummarySearchResponseBody is supported; any other class throws
     * UnsupportedOperationException before any read starts.
     */
    public <T1 extends IModel, T2 extends IResponse> Observable<T2> sync(Class clazzModel){
        Observable<T2> ret = null;

        if(clazzModel.equals(OrderSummarySearchResponseBody.class)) {
            ret = selectSource();
        } else {
            throw new UnsupportedOperationException("No sync defined for class: " + clazzModel.getCanonicalName());
        }

        return ret;
    }

    DataStoreFactoryRequest getFactoryRequest() {
        return factoryRequest;
    }

    IDataStoreManager getDataStoreManager() {
        return dataStoreManager;
    }

    /**
     * Static package-level entry so the separate subscriber classes can reach the private
     * handleSummaryResponse.
     */
    static void forwardSummary(SyncProxy proxy, PublishSubject subject, OrderSummarySearchResponseBody response) {
        proxy.handleSummaryResponse(subject, response);
    }

    /**
     * Example: a null pagination link with refreshing false goes to the database; a null link with
     * refreshing true, or any non-null link, goes to the API. The cast assumes the request carries
     * a TripSummaryModel.
     */
    private  <T1 extends IModel, T2 extends IResponse>Observable<T2> selectSource(){
        Observable<T2> ret = null;

        boolean isFirstRequest = false;
        TripSummaryModel model = (TripSummaryModel)factoryRequest.getRequest().getModel();
        if(model.getPaginationLink() == null && !model.isRefreshing()){
            isFirstRequest = true;
        }

        if(isFirstRequest){
            ret = loadFromDatabase();
        } else {
            ret = loadFromApi();
        }

        return ret;
    }

    /**
     * Returns the subject before the read finishes; a PublishSubject does not replay, so only
     * subscribers present when FirstPageSubscriber emits receive items.
     */
    private <T extends IModel, T2 extends IResponse> Observable<T2> loadFromDatabase() {

        PublishSubject<T2> subject = PublishSubject.create();
        OrderSummarySearchResponseDBDataStore datastore = (OrderSummarySearchResponseDBDataStore)DataStoreFactory.createDatabaseDataStore(factoryRequest);
        @SuppressWarnings("unchecked")
        Observable<OrderSummarySearchResponseBody> dbRead = datastore.read();

        dbRead
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FirstPageSubscriber(this, subject));

        return subject;
    }

    /**
     * Same shape as the database path, but the API page goes straight to handleSummaryResponse
     * with no stored page emitted first.
     */
    private  <T extends IModel, T2 extends IResponse> Observable<T2> loadFromApi() {
        PublishSubject<T2> ret = PublishSubject.create();
        OrderSummarySearchResponseApiDataStore store = (OrderSummarySearchResponseApiDataStore) DataStoreFactory.createApiDataStore(factoryRequest, null);
        @SuppressWarnings("unchecked")
        Observable<OrderSummarySearchResponseBody> apiRead = store.read();

        Subscriber<OrderSummarySearchResponseBody> apiSubscriber = new Subscriber<OrderSummarySearchResponseBody>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ret.onError(e);
            }

            @Override
            public void onNext(OrderSummarySearchResponseBody response) {
                handleSummaryResponse(ret, response);
            }
        };

        apiRead
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiSubscriber);

        return ret;
    }

    /**
     * convertApiError runs first so hasErrors also reflects errors reported by the API. The branch
     * follows the model's pagination link: present means a later page, absent means a first page.
     */
    private <T extends IResponse> void handleSummaryResponse(PublishSubject<T> subject, OrderSummarySearchResponseBody response){
        response.convertApiError();
        TripSummaryModel tripModel = (TripSummaryModel) factoryRequest.getRequest().getModel();
        if (tripModel.getPaginationLink() != null) {
            if (!response.hasErrors() && response.getOrderSummaryList() != null) {
                // A new body filled by copy is saved, not the response object that is flagged and
                // emitted below.
                OrderSummarySearchResponseBody copy = new OrderSummarySearchResponseBody();
                copy.copy(response);
                saveSummary(copy);
            }

            response.setAsFirstPage(false);
            PublishSubject<OrderSummarySearchResponseBody> castedSubject =
                    (PublishSubject<OrderSummarySearchResponseBody>) subject;
            castedSubject.onNext(response);
            // Completion follows the single page emitted here; in the database path the stored
            // page was already emitted earlier on the same subject.
            subject.onCompleted();

        } else {
            // For a first page, every stored summary is deleted before the new page is saved, so
            // old summaries do not sit beside the new first page. deleteAll is subscribed without
            // schedulers, so it runs on the calling thread.
            @SuppressWarnings("unchecked")
            Observable<OrderSummarySearchResponseBody> db = DataStoreFactory.createDatabaseDataStore(factoryRequest).deleteAll();

            db.subscribe(new Subscriber<IResponse>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    subject.onError(e);
                }

                @Override
                public void onNext(IResponse responseSummaryBody) {
                    // Saving and emitting wait for deleteAll's onNext, so the delete is started
                    // before the save; an error from deleteAll goes to the subject instead and
                    // nothing is emitted.
                    if (!response.hasErrors() && response.getOrderSummaryList() != null) {
                        OrderSummarySearchResponseBody copy = new OrderSummarySearchResponseBody();
                        copy.copy(response);
                        saveSummary(copy);
                    }

                    response.setAsFirstPage(true);
                    PublishSubject<OrderSummarySearchResponseBody> castedSubject =
                            (PublishSubject<OrderSummarySearchResponseBody>) subject;
                    castedSubject.onNext(response);
                    subject.onCompleted();
                }
            });
        }
    }

    /**
     * Returns before the write runs, since create is subscribed on an io thread; the empty
     * callbacks mean a failed save never affects what the subject emits.
     */
    private <T extends IResponse> void saveSummary(OrderSummarySearchResponseBody summary) {
        DataStore<OrderSummarySearchResponseBody> db = DataStoreFactory.createDatabaseDataStore(factoryRequest);
        Observable<IResponse> dbSummary = db.create(summary);
        // The outcome of the write is ignored
        dbSummary
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(IResponse response) {

                    }
                });
    }

}
