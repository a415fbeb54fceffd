/*
 * Deletes the signed-in user's account on request and reports the outcome to the activity view.
 * deleteAccount builds a request model from the device info and the user's OAuth token. It then
 * sends the model through the data access layer as an API read and turns the response into a
 * success or failure callback. The device info, data layer and context come from a subcomponent
 * that injects them inside the constructor.
 */
package com.fenlario.help;

import android.content.Context;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.api.response.DeleteAccountResponse;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.DataStoreRequestType;
import com.fenlario.help.di.component.DeleteAccountActivityPresenterSubComponent;
import com.fenlario.help.di.component.IDeleteAccountActivity;
import com.fenlario.help.di.component.IDeleteAccountActivityPresenter;
import com.fenlario.mytrips.model.DeleteAccountModel;
import com.fenlario.user.util.UserUtils;

import javax.inject.Inject;
import javax.inject.Provider;

import rx.Subscriber;

public class DeleteAccountPresenter implements IDeleteAccountActivityPresenter {

    private final IDeleteAccountActivity mActivityView;
    @Inject protected IDeviceInfo mDeviceInfo;
    @Inject IDataAccessLayer mDataAccessLayer;
    @Inject Context mContext;

    @Inject
    public DeleteAccountPresenter(final Provider<DeleteAccountActivityPresenterSubComponent.Builder> subcomponentBuilderProvider,
            final IDeleteAccountActivity activityView) {

        // Fills the @Inject fields from a freshly built subcomponent, so they are set before
        // deleteAccount can be called.
        subcomponentBuilderProvider.get().build().inject(this);
        mActivityView = activityView;
    }

    @Override
    public void deleteAccount() {
        DeleteAccountModel deleteAccountModel = new DeleteAccountModel(mDeviceInfo);

        // The token is read from the context each time deleteAccount runs, so it reflects the user
        // signed in at that moment.
        deleteAccountModel.setOAuthToken(UserUtils.getOAuthTokenForUser(mContext));

        DataLayerRequest<DeleteAccountModel, DeleteAccountResponse> request = new DataLayerRequest<>(deleteAccountModel,
                DeleteAccountResponse.class, DataStoreRequestType.API);

        mDataAccessLayer.read(request).subscribe(new Subscriber<DeleteAccountResponse>() {
            // Nothing happens on completion; the outcome is decided only in onNext or onError.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(final Throwable e) {
                // Any error from the read is reported as a failed deletion.
                mActivityView.onAccountDeleteFailure();
            }

            @Override
            public void onNext(final DeleteAccountResponse deleteAccountResponse) {
                if (null != mActivityView) {
                    // Success needs a non-null response whose active flag is false. A null
                    // response, or one that is still marked active, counts as a failure.
                    if (null != deleteAccountResponse && !deleteAccountResponse.getActive()) {
                        mActivityView.onAccountDeleteSuccess();
                    } else {
                        mActivityView.onAccountDeleteFailure();
                    }
                }
            }
        });
    }
}
