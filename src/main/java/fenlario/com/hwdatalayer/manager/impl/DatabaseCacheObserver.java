/*
 * Receives the outcome of a background cache write started by DataStoreManager; values and
 * completion are ignored. An error is logged and turned into a DataLayerError with code 70004
 * unless it already is one. It is sent to the read's subject only when that subject has observers
 * and the cache mode is CACHE_AND_REPORT_ERROR.
 */
package fenlario.com.hwdatalayer.manager.impl;

import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.logging.Logger;

import rx.Subscriber;
import rx.subjects.Subject;

class DatabaseCacheObserver extends Subscriber {
    final DataStoreManager o;
    final Subject subject;
    final DataLayerRequest.DataCacheMode mode;

    DatabaseCacheObserver(DataStoreManager outer, Subject subject, DataLayerRequest.DataCacheMode mode) {
        this.o = outer;
        this.subject = subject;
        this.mode = mode;
    }

    @Override
    public void onCompleted() {
        // nothing is done intentionally
    }

    @Override
    public void onError(Throwable e) {
        Logger.e(DataStoreManager.TAG, "database caching error", e);

        DataLayerError dataLayerError;
        if(e instanceof DataLayerError) {
            dataLayerError = (DataLayerError) e;
        } else {
            dataLayerError = new DataLayerError();
            dataLayerError.setErrorCode("70004");
            dataLayerError.setErrorMessage(e.getMessage());
        }

        // caching errors are only passed on when observed and the cache mode asks for them
        if(subject.hasObservers() && mode == DataLayerRequest.DataCacheMode.CACHE_AND_REPORT_ERROR) {
            // onError terminates the subject, so any later values or completion from the read
            // pipeline are dropped and the caller sees this error instead.
            subject.onError(dataLayerError);
        }
    }

    @Override
    public void onNext(Object obj) {
        // nothing is done intentionally
    }
}
