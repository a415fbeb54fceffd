/*
 * Receives the result of the API read that FirstPageSubscriber falls back to when the database
 * read fails, and passes errors and data on to that subscriber's subject and SyncProxy.
 */
package fenlario.com.hwdatalayer.data.stores;

import com.fenlario.api.response.IResponse;
import com.fenlario.common.api.response.mytrips.summary.OrderSummarySearchResponseBody;

import rx.Subscriber;

class ApiFallbackSubscriber extends Subscriber<IResponse> {

    final FirstPageSubscriber firstPageSubscriber;

    ApiFallbackSubscriber(final FirstPageSubscriber fpš) {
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
    public void onNext(IResponse response) {
        // The cast assumes the manager's API read yields an OrderSummarySearchResponseBody.
        SyncProxy.forwardSummary(firstPageSubscriber.syncProxy, firstPageSubscriber.subject, (OrderSummarySearchResponseBody)response);
    }
}
