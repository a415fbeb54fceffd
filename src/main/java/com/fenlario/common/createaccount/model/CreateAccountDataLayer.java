/*
 * Runs one create-customer-account request against the API and reports the outcome through the
 * static events of ICreateAccountDataLayer. setInitialData holds the navigator weakly, stores the
 * account model, subscribes to activity destruction and starts the request at once. On success it
 * fires a login-info event, notifies the activity, records the credentials and fires the success
 * event; on failure it fires either a verify-email event or a generic error event. Callbacks do
 * nothing once the navigator has been collected, and destruction removes handlers, cancels the
 * request and drops the model.
 */
package com.fenlario.common.createaccount.model;

import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.api.response.customer.CreateCustomerAccountRS;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.createaccount.activity.R;
import com.fenlario.common.createaccount.activity.api.ICreateAccountDataLayer;
import com.fenlario.common.createaccount.activity.api.ICreateAccountNavigator;
import com.fenlario.common.createaccount.di.subcomponent.CreateAccountDataLayerSubComponent;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.DataStoreRequestType;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.datalayer.common.rx.HwSubscriber;
import com.fenlario.common.datalayer.util.HWDataLayerErrorUtils;
import com.fenlario.common.hwevents.HwEventArgs;
import com.fenlario.common.util.APIUtils;
import com.fenlario.dataObjects.user.CustomerAccountModel;
import com.fenlario.errors.ResultError;
import com.fenlario.model.user.CustomerCredential;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class CreateAccountDataLayer implements ICreateAccountDataLayer {

    @Inject
    IDataAccessLayer mDataAccessLayer;

    @Inject
    IHwCrashlytics mHwCrashlytics;

    @Inject
    CustomerCredential mCustomerCredential;

    /**
     * Held weakly so a pending request does not keep the screen alive; the uses below check get()
     * for null before touching it.
     */
    WeakReference<ICreateAccountNavigator> mActivity;
    CustomerAccountModel mCustomerAccountModel;
    /**
     * Stays null until the request fails, so isCreateAccountResultErrorNull reports true before
     * any outcome and after a success.
     */
    ResultError mCreateAccountResultError;
    private CompositeSubscription mCompositeSubscription;

    /**
     * Set only in the success callback and never reset in this class.
     */
    boolean mIsCreateAccountSuccessful;

    @Inject
    public CreateAccountDataLayer(Provider<CreateAccountDataLayerSubComponent.Builder> createAccountDataLayerSubComponentBuilder) {
        createAccountDataLayerSubComponentBuilder.get().build().inject(this);
    }

    /**
     * The subscription container is created before the request starts because the request adds its
     * subscription to it. Calling this again adds another destroy handler and sends another
     * request.
     */
    @Override
    public void setInitialData(ICreateAccountNavigator navigator,
                               CustomerAccountModel customerAccountModel) {
        mActivity = new WeakReference<>(navigator);
        mCustomerAccountModel = customerAccountModel;

        ICreateAccountNavigator.activityDestroy.addHandler((sender, args) -> {
            // Destroy must carry HwEventArgs.Empty; any other argument is logged and rejected with
            // an IllegalArgumentException instead of tearing down.
            if (!args.equals(HwEventArgs.Empty)) {
                mHwCrashlytics.log("CreateAccountDataLayer.setInitialData() activityDestroy: Invalid number of arguments. Arguments should be HwEventArgs.Empty");
                throw new IllegalArgumentException("CreateAccountDataLayer.setInitialData() activityDestroy: Invalid number of arguments. Arguments should be HwEventArgs.Empty");
            } else {
                disconnectModel();
            }
        });
        ICreateAccountNavigator.activitySaveInstanceState.addHandler((sender, args) -> {
            // Nothing is saved here
        });

        mCompositeSubscription = new CompositeSubscription();
        executeCreateCustomerAccountRequest();
    }

    private void executeCreateCustomerAccountRequest() {
        // If the navigator is already gone, no request is sent, no dialog is shown and no event
        // fires.
        if (mActivity.get() != null) {
            // The account model is the request body, CreateCustomerAccountRS is the expected
            // response type, and the API is the source.
            final DataLayerRequest<CustomerAccountModel, CreateCustomerAccountRS> requestData = new DataLayerRequest<>(mCustomerAccountModel,
                    CreateCustomerAccountRS.class, DataStoreRequestType.API);
            Subscription createCustomerAccountSubscription = mDataAccessLayer.read(requestData).subscribe(new HwSubscriber<CreateCustomerAccountRS>() {
                @Override
                public void onHwNext(CreateCustomerAccountRS createCustomerAccountRS) {
                    if (mActivity.get() != null) {
                        // Order on success: login-info event, activity callback, success flag,
                        // stored credentials, then the success event.
                        CreateAccountDataLayer.forwardPersistLoginInfo(CreateAccountDataLayer.this, createCustomerAccountRS.getOAuthToken(), createCustomerAccountRS.getCustomerID());
                        ((HwFragmentActivity) mActivity.get()).onCreateAccount(createCustomerAccountRS, createCustomerAccountRS.getOAuthToken(), createCustomerAccountRS.getCustomerID());
                        mIsCreateAccountSuccessful = true;
                        // Store the signed-in credentials
                        mCustomerCredential.setCustomerEmail(mCustomerAccountModel.getTraveler().getEmailAddress());
                        mCustomerCredential.setCustomerSecret(mCustomerAccountModel.getPassword());
                        // This path creates an email and password account, so the social flags are
                        // cleared and the success event reports false as well.
                        mCustomerCredential.setFacebookLogin(false);
                        mCustomerCredential.setGoogleSignin(false);
                        CreateAccountDataLayer.forwardSuccessEvent(CreateAccountDataLayer.this, false);
                    }
                }

                @Override
                public void onHwError(DataLayerError error) {
                    if (mActivity.get() != null) {
                        ((HwFragmentActivity) mActivity.get()).dismissProgressDialog();
                        // The converted error is stored, and isCreateAccountResultErrorNull
                        // reports on this field.
                        mCreateAccountResultError = HWDataLayerErrorUtils.convertDataLayerErrorToResultError(error, null);
                        // A verify-email error goes to createVerifyEmailError; any other error
                        // goes to createAccountError, each carrying the same ResultError.
                        if (APIUtils.isCreateAccountVerifyEmailError(mCreateAccountResultError)) {
                            CreateAccountDataLayer.forwardVerifyEmailEvent(CreateAccountDataLayer.this, mCreateAccountResultError);
                        } else {
                            CreateAccountDataLayer.forwardErrorEvent(CreateAccountDataLayer.this, mCreateAccountResultError);
                        }
                    }
                }

                @Override
                public void onHwCompleted() {
                    if (mActivity.get() != null) {
                        ((HwFragmentActivity) mActivity.get()).dismissProgressDialog();
                    }
                }
            });
            ((HwFragmentActivity) mActivity.get()).showProgressDialog(getString(R.string.create_account_in_progress), true, createCustomerAccountSubscription, dialogInterface -> {
                if (mActivity.get() != null && mActivity.get().isFinishing() == false) {
                    mActivity.get().close();
                }
            });

            // Kept so that removeAllHandlers can unsubscribe the request when the activity is
            // destroyed.
            mCompositeSubscription.add(createCustomerAccountSubscription);
        }
    }

    /**
     * removeAllHandlers runs first and also unsubscribes. The weak reference is then cleared so
     * later callbacks see null and do nothing, and the model is dropped, after which
     * getCustomerAccountModel returns null.
     */
    private void disconnectModel() {
        removeAllHandlers();
        if (mActivity != null && mActivity.get() != null) {
            mActivity.clear();
        }
        mCustomerAccountModel = null;
    }

    /**
     * The payload is a one-element list holding the ResultError; requestErrorEvent builds the same
     * shape for a different event.
     */
    private void requestVerifyEmailEvent(ResultError resultError) {
        final HwEventArgs eventArgs = new HwEventArgs();
        final List<Object> objects = new ArrayList<>();
        objects.add(resultError);
        eventArgs.setObjects(objects);
        createVerifyEmailError.fire(this, eventArgs);
    }

    private void requestErrorEvent(ResultError resultError) {
        final HwEventArgs eventArgs = new HwEventArgs();
        final List<Object> objects = new ArrayList<>();
        objects.add(resultError);
        eventArgs.setObjects(objects);
        createAccountError.fire(this, eventArgs);
    }

    /**
     * The payload is the traveler's first name followed by the boolean; the email path always
     * passes false.
     */
    private void requestSuccessEvent(boolean isFacebookLogin) {
        final HwEventArgs eventArgs = new HwEventArgs();
        final List<Object> objects = new ArrayList<>();
        objects.add(mCustomerAccountModel.getTraveler().getFirstName());
        objects.add(isFacebookLogin);
        eventArgs.setObjects(objects);
        createAccountSuccess.fire(this, eventArgs);
    }

    /**
     * The payload order is token, customer ID, first name, last name, email, matching the
     * parameters of ICreateAccountView.persistLoginInfo.
     */
    private void persistLoginInfo(final String oAuthToken, final String customerId) {
        final HwEventArgs eventArgs = new HwEventArgs();
        final List<Object> objects = new ArrayList<>();
        objects.add(oAuthToken);
        objects.add(customerId);
        objects.add(mCustomerAccountModel.getTraveler().getFirstName());
        objects.add(mCustomerAccountModel.getTraveler().getLastName());
        objects.add(mCustomerAccountModel.getTraveler().getEmailAddress());
        eventArgs.setObjects(objects);
        modelPersistLoginInfo.fire(this, eventArgs);
    }

    /**
     * Resolves the string through the navigator's context and returns an empty string once the
     * navigator has been collected.
     */
    private String getString(int textId) {
        if (mActivity.get() != null) {
            return mActivity.get().getContext().getString(textId);
        }
        return "";
    }

    /**
     * Clears handlers on the shared static events, which affects any listener on them, not only
     * this instance's. The null check covers a teardown that comes before the container was
     * created.
     */
    private void removeAllHandlers() {
        createAccountError.removeHandlers();
        createAccountSuccess.removeHandlers();
        createVerifyEmailError.removeHandlers();
        modelPersistLoginInfo.removeHandlers();
        modelSuperFinish.removeHandlers();
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    /**
     * These static forwarders let the anonymous subscriber reach the private event builders
     * through the outer instance.
     */
    static void forwardPersistLoginInfo(CreateAccountDataLayer createAccountDataLayer, String oAuthToken, String customerId) {
        createAccountDataLayer.persistLoginInfo(oAuthToken, customerId);
    }

    static void forwardErrorEvent(CreateAccountDataLayer createAccountDataLayer, ResultError resultError) {
        createAccountDataLayer.requestErrorEvent(resultError);
    }

    static void forwardSuccessEvent(CreateAccountDataLayer createAccountDataLayer, boolean isFacebookLogin) {
        createAccountDataLayer.requestSuccessEvent(isFacebookLogin);
    }

    static void forwardVerifyEmailEvent(CreateAccountDataLayer createAccountDataLayer, ResultError resultError) {
        createAccountDataLayer.requestVerifyEmailEvent(resultError);
    }

    @Override
    public CustomerAccountModel getCustomerAccountModel() {
        return mCustomerAccountModel;
    }

    @Override
    public boolean isCreateAccountResultErrorNull() {
        return mCreateAccountResultError == null;
    }

    @Override
    public boolean isCreateAccountSuccessful() {
        return mIsCreateAccountSuccessful;
    }
}
