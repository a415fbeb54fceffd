/*
 * Handles the database read of the first page of trip summaries. On success it emits the stored
 * page to the caller's subject at once, then reads the same page from the API and hands that to
 * ApiPageSubscriber. On failure it switches the request to API and reads through the data store
 * manager, handing the result to ApiFallbackSubscriber. Both helpers reuse this object's proxy and
 * subject.
 */
package fenlario.com.hwdatalayer.data.stores;

import com.fenlario.common.api.response.mytrips.summary.OrderSummarySearchResponseBody;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.DataStoreRequestType;

import rx.android.schedulers.AndroidSchedulers;

import fenlario.com.hwdatalayer.data.stores.api.fenlario.hwApiDataStoreImpl.trips.OrderSummarySearchResponseApiDataStore;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

class FirstPageSubscriber extends Subscriber<OrderSummarySearchResponseBody>{

    final SyncProxy syncProxy;
    final PublishSubject subject;

    FirstPageSubscriber(final SyncProxy sp, final PublishSubject ps) {
        syncProxy = sp;
        subject = ps;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        //fallback to api call
        DataLayerRequest dataLayerRequest = syncProxy.getFactoryRequest().getRequest();
        //override configuration to call API
        dataLayerRequest.setRequestType(DataStoreRequestType.API);
        // The request type is changed on the DataLayerRequest held by the factory request, so
        // later stores built from it also see API. There is no observeOn here, so
        // ApiFallbackSubscriber runs on an io thread.
        syncProxy.getDataStoreManager().read(dataLayerRequest, null)
                .subscribeOn(Schedulers.io())
                .subscribe(new ApiFallbackSubscriber(FirstPageSubscriber.this));
    }

    @Override
    public void onNext(OrderSummarySearchResponseBody storedResponse) {
        // The stored page is flagged as first and sent without links before the API read starts,
        // so the caller gets stored data first and the API page later on the same subject.
        storedResponse.setAsFirstPage(true);
        storedResponse.setLinks(null);

        //forward results
        subject.onNext(storedResponse);

        //fetch further data
        OrderSummarySearchResponseApiDataStore apiDataStore = (OrderSummarySearchResponseApiDataStore) DataStoreFactory.createApiDataStore(syncProxy.getFactoryRequest(), null);

        Observable<OrderSummarySearchResponseBody> apiRead = apiDataStore.read();
        apiRead.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiPageSubscriber(FirstPageSubscriber.this));

    }
}
