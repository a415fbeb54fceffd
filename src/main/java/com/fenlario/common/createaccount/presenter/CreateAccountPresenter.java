/*
 * Builds the create-account screen's logic by connecting a view, a data layer and a navigator
 * through event handlers. The constructor fills the injected fields through a subcomponent, and
 * init then registers handlers for the view's button events, for the navigator's static
 * activity-stop event and for the data layer's static result events. A create-account click
 * reaches createAccount, which copies positional event arguments into a CustomerAccountModel and
 * passes it, along with the navigator, to the data layer. Success finishes the screen and marks
 * trips for refresh, and errors come back as view dialogs.
 */
package com.fenlario.common.createaccount.presenter;

import android.app.Activity;

import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.createaccount.activity.api.ICreateAccountDataLayer;
import com.fenlario.common.createaccount.activity.api.ICreateAccountNavigator;
import com.fenlario.common.createaccount.activity.api.ICreateAccountPresenter;
import com.fenlario.common.createaccount.activity.api.ICreateAccountView;
import com.fenlario.common.createaccount.di.subcomponent.CreateAccountPresenterSubComponent;
import com.fenlario.common.home.IHomePageInMemoryStorage;
import com.fenlario.common.hwevents.HwEventArgs;
import com.fenlario.dataObjects.user.CustomerAccountModel;
import com.fenlario.dataObjects.user.Traveler;
import com.fenlario.errors.ResultError;

import javax.inject.Inject;
import javax.inject.Provider;

public class CreateAccountPresenter implements ICreateAccountPresenter {
    public static final String TAG = CreateAccountPresenter.class.getName();

    @Inject
    IHwCrashlytics mHwCrashlytics;

    @Inject
    IHwActivityHelper mActivityHelper;
    @Inject
    IHomePageInMemoryStorage mHomePageInMemoryStorage;
    private ICreateAccountDataLayer mCreateAccountDataLayer;
    private ICreateAccountNavigator mNavigator;
    private ICreateAccountView mView;
    /**
     * Created anew by each init call and reused by every createAccount call after it, so each
     * submission overwrites the same model's fields.
     */
    private CustomerAccountModel mCustomerAccountModel;

    @Inject
    public CreateAccountPresenter(final Provider<CreateAccountPresenterSubComponent.Builder> subComponentBuilderProvider) {
        // Builds a new subcomponent and injects this instance, so the three @Inject fields are set
        // before the constructor returns and before init can run.
        subComponentBuilderProvider.get().build().inject(this);
    }

    @Override
    public void init(ICreateAccountView view, ICreateAccountDataLayer dataLayer, ICreateAccountNavigator navigator, String email, String password) {
        mView = view;
        mNavigator = navigator;
        mCustomerAccountModel = new CustomerAccountModel();

        // Initialize Events.
        mView.initEvents();
        mView.initEmailPassword(email, password);

        mCreateAccountDataLayer = dataLayer;
        ////////////////////////////////////////
        // VIEW
        ////////////////////////////////////////

        mView.getCreateAccountClickedEvent().addHandler((sender, args) -> {
            // The handler passes the click's arguments through unchanged, so createAccount relies
            // on the view's positional layout.
            createAccount(args);
        });

        mView.getPrivacyLinkClickedEvent().addHandler((sender, args) -> {
            mNavigator.launchPrivacyLinkView();
        });

        mView.getSignInClickedEvent().addHandler((sender, args) -> {
            mNavigator.launchSignInActivity();
        });

        mView.getVerifyEmailDialogClickedEvent().addHandler((sender, args) -> {
            mNavigator.finishWithResult(Activity.RESULT_OK);
        });

        mView.getFacebookButtonClickedEvent().addHandler((sender, args) -> {
            launchCreateAccountWithFacebook();
        });

        mView.getGoogleButtonClickedEvent().addHandler((sender, args) -> {
            launchCreateAccountWithGoogle();
        });

        ////////////////////////////////////////
        // NAVIGATOR
        ////////////////////////////////////////

        ICreateAccountNavigator.activityStop.addHandler((sender, args) -> {
            // This handler and the data-layer handlers below are registered on static events, so
            // each call to init adds another handler that is shared across instances.
            mView.onStop();
        });

        ////////////////////////////////////////
        // DATA LAYER
        ////////////////////////////////////////

        ICreateAccountDataLayer.createAccountSuccess.addHandler((sender, args) -> {
            // Only the navigator is null-checked, so if init stored a null navigator, success
            // still marks trips for refresh but does not finish the screen.
            if (mNavigator != null) {
                // Reads index 1 as a Boolean; a missing or differently typed argument throws here
                // before the trips flag is set.
                mNavigator.finishWithDisplayNotification(((Boolean) args.getObjects().get(1)).booleanValue());
            }
            // Trips Update Needed.
            mHomePageInMemoryStorage.setTripsUpdateNeeded();
        });

        ICreateAccountDataLayer.createAccountError.addHandler((sender, args) -> {
            // Index 0 must hold a ResultError, otherwise the cast throws.
            mView.showErrorDialog((ResultError)args.getObjects().get(0));
        });

        ICreateAccountDataLayer.createVerifyEmailError.addHandler((sender, args) -> {
            mView.showVerifyEmailDialog((ResultError)args.getObjects().get(0));

        });

        ICreateAccountDataLayer.modelPersistLoginInfo.addHandler((sender, args) -> {
            // Passes indices 0 to 4 in order as five strings, so the event needs at least five
            // String arguments.
            mView.persistLoginInfo((String)args.getObjects().get(0),(String)args.getObjects().get(1),(String)args.getObjects().get(2),
                    (String)args.getObjects().get(3),(String)args.getObjects().get(4));
        });

        ICreateAccountDataLayer.modelSuperFinish.addHandler((sender, args) -> {
            // Any arguments other than the shared Empty instance are logged and then rejected with
            // an exception; with Empty, the handler does nothing.
            if (!args.equals(HwEventArgs.Empty)) {
                mHwCrashlytics.log("CreateAccountPresenter.init() modelSuperFinish: Invalid number of arguments. Arguments should HwEventArgs.Empty");
                throw new IllegalArgumentException("CreateAccountPresenter.init() modelSuperFinish: Invalid number of arguments. Arguments should HwEventArgs.Empty");
            }

        });

    }

    public void createAccount(HwEventArgs args) {
        // Fill the model.
        Traveler primaryTraveler = new Traveler();
        // The argument layout is positional: 0 first name, 1 last name, 3 email, 4 password, 6
        // opt-in flag; indices 2 and 5 are not read here.
        primaryTraveler.setFirstName((String)args.getObjects().get(0));
        primaryTraveler.setLastName((String)args.getObjects().get(1));
        primaryTraveler.setEmailAddress((String)args.getObjects().get(3));
        primaryTraveler.setPrimary(true);

        mCustomerAccountModel.setTraveler(primaryTraveler);
        mCustomerAccountModel.setPassword((String)args.getObjects().get(4));
        // The confirmation reuses index 4, so password and confirmation always match in the model.
        mCustomerAccountModel.setPasswordConfirm((String)args.getObjects().get(4));

        // Unboxes index 6, so a null there throws; true turns on all seven notification flags and
        // false turns them all off, with no finer choice.
        if ((Boolean)args.getObjects().get(6)) {
            mCustomerAccountModel.setBigDeals(true);
            mCustomerAccountModel.setCreditEmailNotify(true);
            mCustomerAccountModel.setHotRateAlert(true);
            mCustomerAccountModel.setSavingNotices(true);
            mCustomerAccountModel.setTripWatcher(true);
            mCustomerAccountModel.setPromotionalDeals(true);
            mCustomerAccountModel.setCruiseNews(true);
        } else {
            mCustomerAccountModel.setBigDeals(false);
            mCustomerAccountModel.setCreditEmailNotify(false);
            mCustomerAccountModel.setHotRateAlert(false);
            mCustomerAccountModel.setSavingNotices(false);
            mCustomerAccountModel.setTripWatcher(false);
            mCustomerAccountModel.setPromotionalDeals(false);
            mCustomerAccountModel.setCruiseNews(false);
        }

        // Hands over the navigator together with the filled model; the presenter reads the outcome
        // only through the static data-layer events registered in init.
        mCreateAccountDataLayer.setInitialData(mNavigator, mCustomerAccountModel);
    }

    private void launchCreateAccountWithFacebook() {
        mNavigator.executeCreateAccountWithFacebook();
    }

    private void launchCreateAccountWithGoogle() {
        mNavigator.executeCreateAccountWithGoogle();
    }

}
