package fenlario.com.hwdatalayer.manager.impl;

import com.fenlario.api.response.IResponse;
import com.fenlario.common.datalayer.common.error.DataLayerError;

import rx.Subscriber;
import rx.subjects.Subject;

/**
 * A Subscriber that feeds a pipeline's events into the read's subject and turns every error into a
 * DataLayerError.
 */
class SubjectForwarder extends Subscriber {
    final DataStoreManager outer;
    final Subject subject;

    SubjectForwarder(DataStoreManager o, Subject subject) {
        this.outer = o;
        this.subject = subject;
    }

    @Override
    public void onCompleted() {
        subject.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        // put this error on the subject, wrapped as a DataLayerError if needed
        DataLayerError dataLayerError;
        // Errors already of that type pass through unchanged. Anything else gets code 70006 and
        // keeps only its message. The original exception is not attached.
        if(e instanceof DataLayerError) {
            dataLayerError = (DataLayerError) e;
        } else {
            dataLayerError = new DataLayerError();
            dataLayerError.setErrorCode("70006");
            dataLayerError.setErrorMessage(e.getMessage());
        }

        subject.onError(dataLayerError);
    }

    @Override
    public void onNext(Object obj) {
        // Items must be IResponse. Any other type throws ClassCastException here.
        onNext((IResponse)obj);
    }

    public void onNext(IResponse iResponse) {
        subject.onNext(iResponse);
    }
}
