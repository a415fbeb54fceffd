/*
 * Assigns the three @Inject fields of OnBoardingVerticalSelectionPresenter on an instance that
 * already exists: the nav controller, the data access layer and the device info. injectMembers
 * resolves each provider once per call and passes the value to a static setter. The factory calls
 * those setters directly. Writing the package-private fields requires this class to be in the
 * presenter's package.
 */
package com.fenlario.common.onboarding.presenter;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.onboarding.IOnBoardingNavController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingVerticalSelectionPresenter_MembersInjector implements MembersInjector<OnBoardingVerticalSelectionPresenter> {
    private final Provider<IOnBoardingNavController> mNavControllerProvider;
    private final Provider<IDataAccessLayer> mDataAccessLayerProvider;
    private final Provider<IDeviceInfo> mDeviceInfoProvider;

    public OnBoardingVerticalSelectionPresenter_MembersInjector(Provider<IOnBoardingNavController> mNavControllerProvider, Provider<IDataAccessLayer> mDataAccessLayerProvider, Provider<IDeviceInfo> mDeviceInfoProvider) {
        this.mNavControllerProvider = mNavControllerProvider;
        this.mDataAccessLayerProvider = mDataAccessLayerProvider;
        this.mDeviceInfoProvider = mDeviceInfoProvider;
    }

    public static MembersInjector<OnBoardingVerticalSelectionPresenter> create(Provider<IOnBoardingNavController> mNavControllerProvider, Provider<IDataAccessLayer> mDataAccessLayerProvider, Provider<IDeviceInfo> mDeviceInfoProvider) {
        return new OnBoardingVerticalSelectionPresenter_MembersInjector(mNavControllerProvider, mDataAccessLayerProvider, mDeviceInfoProvider);
    }

    @Override
    public void injectMembers(OnBoardingVerticalSelectionPresenter instance) {
        // Same order as the factory: nav controller, data access layer, device info. Each setter
        // overwrites its field, so calling injectMembers twice replaces all three values.
        injectMNavController(instance, mNavControllerProvider.get());
        injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
        injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    }

    /**
     * No null check; a null from the provider is stored as it is.
     */
    public static void injectMNavController(OnBoardingVerticalSelectionPresenter instance, IOnBoardingNavController mNavController) {
        instance.mNavController = mNavController;
    }

    public static void injectMDataAccessLayer(OnBoardingVerticalSelectionPresenter instance, IDataAccessLayer mDataAccessLayer) {
        instance.mDataAccessLayer = mDataAccessLayer;
    }

    public static void injectMDeviceInfo(OnBoardingVerticalSelectionPresenter instance, IDeviceInfo mDeviceInfo) {
        instance.mDeviceInfo = mDeviceInfo;
    }
}
