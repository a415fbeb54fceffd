/*
 * Runs the onboarding home-town step. homeTownChanged() records the latest text and marks the
 * state as changed. pause() persists that text by sending an OnboardingModel update to the data
 * access layer's database store. A click on the edit field opens the autocomplete screen through
 * the navigation controller. A subcomponent fills the injected fields during construction, and
 * both pause() and the click handler depend on those fields.
 */
package com.fenlario.common.onboarding.presenter;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.api.response.onboarding.OnboardingSelectionsRS;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.DataStoreRequestType;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.datalayer.common.rx.HwSimpleSubscriber;
import com.fenlario.common.home.OnboardingModel;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.onboarding.di.subcomponent.OnboardingHomeTownPresenterSubComponent;
import com.fenlario.onboarding.IOnBoardingNavController;

import javax.inject.Inject;
import javax.inject.Provider;

public class OnboardingHomeTownPresenter implements IOnboardingHomeTownPresenter {

    public static final String TAG = "OnboardingHomeTownPres";
    @Inject
    IOnBoardingNavController mNavController;
    @Inject
    IDataAccessLayer mDataAccessLayer;
    @Inject
    IDeviceInfo mDeviceInfo;
    /**
     * Holds the latest value from homeTownChanged; it is null until the first change, but pause()
     * reads it only once mStateChanged is set.
     */
    private String mCurrentHomeTown;
    /**
     * Set to true on the first change and never cleared in this class, so every pause after any
     * change sends another update.
     */
    private boolean mStateChanged;

    @Inject
    public OnboardingHomeTownPresenter(Provider<OnboardingHomeTownPresenterSubComponent.Builder> requestComponentProvider) {
        final OnboardingHomeTownPresenterSubComponent.Builder onboardingHomeTownPresenterSubComponentBuilder = requestComponentProvider.get();
        OnboardingHomeTownPresenterSubComponent component = onboardingHomeTownPresenterSubComponentBuilder.build();
        component.inject(this);
    }

    @Override
    public void homeTownEditTextClicked() {
        mNavController.launchAutoCompleteActivity();
    }

    @Override
    public void pause() {
        if (mStateChanged) {
            // A new model is built on every qualifying pause, from the injected device info, and
            // it carries the start location set on the next line.
            final OnboardingModel onboardingModel = new OnboardingModel(mDeviceInfo);
            onboardingModel.setStartLocation(mCurrentHomeTown);
            // The request targets the DATABASE store type and names OnboardingSelectionsRS as the
            // response class.
            DataLayerRequest<OnboardingModel, OnboardingSelectionsRS> request = new DataLayerRequest<>(onboardingModel,
                    OnboardingSelectionsRS.class,
                    DataStoreRequestType.DATABASE);
            request.setShouldCacheResult(false);

            // Subscribing starts the update; failures are only logged under TAG, and success is
            // not observed here.
            mDataAccessLayer.update(request).subscribe(new HwSimpleSubscriber(TAG) {
                @Override
                public void onHwError(DataLayerError exception) {
                    Logger.e(TAG, "Error updating Home Town", exception);
                }
            });
        }
    }

    @Override
    public void destroy() {

    }

    @Override
    public void homeTownChanged(String homeTown) {
        // Stores the value as given, including null or empty, with no comparison to the previous
        // one, so an identical value still marks the state as changed.
        mCurrentHomeTown = homeTown;
        mStateChanged = true;
    }
}
