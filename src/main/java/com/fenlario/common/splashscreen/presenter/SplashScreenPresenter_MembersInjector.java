/*
 * Sets the five @Inject fields of SplashScreenPresenter from Dagger providers. As a
 * MembersInjector it calls every provider and assigns each result in injectMembers. Its static
 * setters are also called one by one by SplashScreenPresenter_Factory. The setters write the
 * presenter's package-private fields directly, which works because both classes share a package.
 */
package com.fenlario.common.splashscreen.presenter;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.facebook.api.IHwFacebook;
import com.fenlario.common.home.IHomePageInMemoryStorage;
import com.fenlario.splashscreen.api.ISplashScreenNavigator;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Covers only the field-injected members; the fragment and subcomponent builder reach the
 * presenter through its constructor instead.
 */
public final class SplashScreenPresenter_MembersInjector implements MembersInjector<SplashScreenPresenter> {
    private final Provider<ISplashScreenNavigator> mNavigatorProvider;
    private final Provider<IDataAccessLayer> mDataAccessLayerProvider;
    private final Provider<IDeviceInfo> mDeviceInfoProvider;
    private final Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider;
    private final Provider<IHwFacebook> mHwFacebookProvider;

    /**
     * Only keeps the providers, so no dependency is resolved when the injector is built.
     */
    public SplashScreenPresenter_MembersInjector(
            Provider<ISplashScreenNavigator> mNavigatorProvider,
            Provider<IDataAccessLayer> mDataAccessLayerProvider,
            Provider<IDeviceInfo> mDeviceInfoProvider,
            Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider,
            Provider<IHwFacebook> mHwFacebookProvider) {
        this.mNavigatorProvider = mNavigatorProvider;
        this.mDataAccessLayerProvider = mDataAccessLayerProvider;
        this.mDeviceInfoProvider = mDeviceInfoProvider;
        this.mHomePageInMemoryStorageProvider = mHomePageInMemoryStorageProvider;
        this.mHwFacebookProvider = mHwFacebookProvider;
    }

    /**
     * Static entry point returning the MembersInjector interface type.
     */
    public static MembersInjector<SplashScreenPresenter> create(
            Provider<ISplashScreenNavigator> mNavigatorProvider,
            Provider<IDataAccessLayer> mDataAccessLayerProvider,
            Provider<IDeviceInfo> mDeviceInfoProvider,
            Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider,
            Provider<IHwFacebook> mHwFacebookProvider) {
        return new SplashScreenPresenter_MembersInjector(mNavigatorProvider, mDataAccessLayerProvider, mDeviceInfoProvider, mHomePageInMemoryStorageProvider, mHwFacebookProvider);
    }

    /**
     * Each provider is asked once per call and the fields are independent, so the order of these
     * five writes does not change the outcome.
     */
    public void injectMembers(SplashScreenPresenter instance) {
        injectMNavigator(instance, mNavigatorProvider.get());
        injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
        injectMDeviceInfo(instance, mDeviceInfoProvider.get());
        injectMHomePageInMemoryStorage(instance, mHomePageInMemoryStorageProvider.get());
        injectMHwFacebook(instance, mHwFacebookProvider.get());
    }

    /**
     * Each setter assigns its value without checks, so a null argument leaves that field null on
     * the presenter.
     */
    public static void injectMNavigator(SplashScreenPresenter instance,
                                        ISplashScreenNavigator mNavigator) {
        instance.mNavigator = mNavigator;
    }

    public static void injectMDataAccessLayer(SplashScreenPresenter instance,
                                              IDataAccessLayer mDataAccessLayer) {
        instance.mDataAccessLayer = mDataAccessLayer;
    }

    public static void injectMDeviceInfo(SplashScreenPresenter instance, IDeviceInfo mDeviceInfo) {
        instance.mDeviceInfo = mDeviceInfo;
    }

    public static void injectMHomePageInMemoryStorage(SplashScreenPresenter instance,
                                                      IHomePageInMemoryStorage mHomePageInMemoryStorage) {
        instance.mHomePageInMemoryStorage = mHomePageInMemoryStorage;
    }

    public static void injectMHwFacebook(SplashScreenPresenter instance, IHwFacebook mHwFacebook) {
        instance.mHwFacebook = mHwFacebook;
    }
}
