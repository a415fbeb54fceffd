/*
 * Receives the API page that FirstPageSubscriber requests after it emits the stored first page,
 * sending errors straight to the shared subject and data through SyncProxy.handleSummaryResponse,
 * which saves, flags, emits and completes it.
 */
package fenlario.com.hwdatalayer.data.stores;

import com.fenlario.common.api.response.mytrips.summary.OrderSummarySearchResponseBody;

import rx.Subscriber;

class ApiPageSubscriber extends Subscriber<OrderSummarySearchResponseBody> {

    final FirstPageSubscriber firstPageSubscriber;

    ApiPageSubscriber(final FirstPageSubscriber fpš) {
        firstPageSubscriber = fpš;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        firstPageSubscriber.subject.onError(e);
    }

    @Override
    public void onNext(OrderSummarySearchResponseBody response) {
        SyncProxy.forwardSummary(firstPageSubscriber.syncProxy, firstPageSubscriber.subject, response);
    }
}
