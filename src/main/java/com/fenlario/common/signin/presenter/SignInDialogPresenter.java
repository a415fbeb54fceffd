/*
 * Signs a customer in for the sign-in dialog and reports the outcome to the bound view.
 * refreshOAuthToken stamps the recaptcha token onto the credential and hands it to requestSignIn.
 * requestSignIn reads a MeLoginRS through the data access layer, persists the login info on
 * success, then calls the view's success or showError. init must run before any sign-in, since it
 * sets the view and creates the CompositeSubscription that each request joins; onDestroy
 * unsubscribes that composite so pending responses stop reaching the view.
 */
package com.fenlario.common.signin.presenter;

import android.content.Context;

import com.fenlario.api.response.IResponse;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.api.response.login.MeLoginRS;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.datalayer.common.rx.HwSubscriber;
import com.fenlario.common.datalayer.util.HWDataLayerErrorUtils;
import com.fenlario.common.fragment.R;
import com.fenlario.common.signin.fragment.ISignInDialogView;
import com.fenlario.common.signin.fragment.SignInDialog;
import com.fenlario.model.user.CustomerCredential;
import com.fenlario.model.user.ICustomerProfile;
import com.fenlario.user.util.UserUtils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SignInDialogPresenter implements ISignInDialogPresenter {

    private ISignInDialogView mSignInDialogView;

    ICustomerProfile mCustomerProfile;

    IDeviceInfo mDeviceInfo;

    IDataAccessLayer mDataAccessLayer;

    private CompositeSubscription mCompositeSubscription;

    public SignInDialogPresenter(ICustomerProfile customerProfile, IDeviceInfo deviceInfo, IDataAccessLayer dataAccessLayer) {
        this.mCustomerProfile = customerProfile;
        this.mDeviceInfo = deviceInfo;
        this.mDataAccessLayer = dataAccessLayer;
    }

    /**
     * Call before refreshOAuthToken, because mSignInDialogView and mCompositeSubscription stay
     * null until now. A second call swaps in a fresh composite and leaves subscriptions in the
     * previous one as they were.
     */
    @Override
    public void init(ISignInDialogView signInDialogView) {
        mSignInDialogView = signInDialogView;
        mCompositeSubscription = new CompositeSubscription();
    }

    /**
     * The null check covers onDestroy arriving before init. Once unsubscribed, an RxJava composite
     * unsubscribes anything added later at once.
     */
    @Override
    public void onDestroy() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void refreshOAuthToken(Context context, CustomerCredential customerCredential, SignInDialog.RequestType requestType, String recaptchaToken) {
        // Mutates the caller's credential, so the token is carried by the same object that becomes
        // the request input.
        customerCredential.setRecaptchaToken(recaptchaToken);

        requestSignIn(context, customerCredential, requestType);
    }

    private void requestSignIn(final Context context, final CustomerCredential credential, final SignInDialog.RequestType requestType) {
        // The credential is the request input and MeLoginRS the expected response class, which is
        // why onHwNext can cast the IResponse to it.
        DataLayerRequest<CustomerCredential, MeLoginRS> request = new DataLayerRequest<>(credential, MeLoginRS.class);
        Subscription subscription = mDataAccessLayer.read(request)
            .subscribe(new HwSubscriber<IResponse>() {
                @Override
                public void onHwNext(IResponse response) {
                    // Login info is persisted before the view hears of success.
                    UserUtils.persistLoginInfo((MeLoginRS) response, context.getString(R.string.year_month_day_time_format), mCustomerProfile, mDeviceInfo, context);
                    // Only the email refresh-token flow hands the customer secret back to the
                    // view; every other request type passes null.
                    if (requestType == SignInDialog.RequestType.EMAIL_REFRESH_TOKEN) {
                        mSignInDialogView.success(credential.getCustomerSecret());
                    } else {
                        mSignInDialogView.success(null);
                    }
                }

                @Override
                public void onHwError(DataLayerError error) {
                    mSignInDialogView.showError(HWDataLayerErrorUtils.convertDataLayerErrorToResultError(error));
                }

                @Override
                public void onHwCompleted() {

                }
            });

        // Tracking the subscription lets onDestroy cancel it.
        mCompositeSubscription.add(subscription);
    }
}
