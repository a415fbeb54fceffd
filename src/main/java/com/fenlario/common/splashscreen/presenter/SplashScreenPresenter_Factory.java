/*
 * Builds SplashScreenPresenter instances for Dagger. Each get() creates a new presenter through
 * newInstance, passing the subcomponent-builder provider unresolved along with a fragment taken
 * from its provider. It then assigns the five injectable fields through
 * SplashScreenPresenter_MembersInjector's static setters. Because the presenter's constructor
 * already injects those fields through the subcomponent, these writes come second and their values
 * are the ones kept.
 */
package com.fenlario.common.splashscreen.presenter;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.facebook.api.IHwFacebook;
import com.fenlario.common.home.IHomePageInMemoryStorage;
import com.fenlario.common.splashscreen.api.ISplashScreenFragment;
import com.fenlario.common.splashscreen.di.subcomponent.SplashScreenPresenterSubComponent;
import com.fenlario.splashscreen.api.ISplashScreenNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashScreenPresenter_Factory implements Factory<SplashScreenPresenter> {
    /**
     * Stored as a Provider and handed to the presenter unresolved, because the presenter's
     * constructor calls get() and build() itself.
     */
    private final Provider<SplashScreenPresenterSubComponent.Builder> componentProvider;
    private final Provider<ISplashScreenFragment> fragmentProvider;
    private final Provider<ISplashScreenNavigator> mNavigatorProvider;
    private final Provider<IDataAccessLayer> mDataAccessLayerProvider;
    private final Provider<IDeviceInfo> mDeviceInfoProvider;
    private final Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider;
    private final Provider<IHwFacebook> mHwFacebookProvider;

    public SplashScreenPresenter_Factory(
            Provider<SplashScreenPresenterSubComponent.Builder> componentProvider,
            Provider<ISplashScreenFragment> fragmentProvider,
            Provider<ISplashScreenNavigator> mNavigatorProvider,
            Provider<IDataAccessLayer> mDataAccessLayerProvider,
            Provider<IDeviceInfo> mDeviceInfoProvider,
            Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider,
            Provider<IHwFacebook> mHwFacebookProvider) {
        this.componentProvider = componentProvider;
        this.fragmentProvider = fragmentProvider;
        this.mNavigatorProvider = mNavigatorProvider;
        this.mDataAccessLayerProvider = mDataAccessLayerProvider;
        this.mDeviceInfoProvider = mDeviceInfoProvider;
        this.mHomePageInMemoryStorageProvider = mHomePageInMemoryStorageProvider;
        this.mHwFacebookProvider = mHwFacebookProvider;
    }

    /**
     * No caching is done here: every call runs the constructor, including its subcomponent build,
     * and returns a separate presenter.
     */
    @Override
    public SplashScreenPresenter get() {
        SplashScreenPresenter instance = newInstance(componentProvider, fragmentProvider.get());
        // These setters overwrite the values that constructor injection already placed in the same
        // fields.
        SplashScreenPresenter_MembersInjector.injectMNavigator(instance, mNavigatorProvider.get());
        SplashScreenPresenter_MembersInjector.injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
        SplashScreenPresenter_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
        SplashScreenPresenter_MembersInjector.injectMHomePageInMemoryStorage(instance, mHomePageInMemoryStorageProvider.get());
        SplashScreenPresenter_MembersInjector.injectMHwFacebook(instance, mHwFacebookProvider.get());
        return instance;
    }

    /**
     * Static entry point that only wraps the providers; nothing is resolved until get() is called.
     */
    public static SplashScreenPresenter_Factory create(
            Provider<SplashScreenPresenterSubComponent.Builder> componentProvider,
            Provider<ISplashScreenFragment> fragmentProvider,
            Provider<ISplashScreenNavigator> mNavigatorProvider,
            Provider<IDataAccessLayer> mDataAccessLayerProvider,
            Provider<IDeviceInfo> mDeviceInfoProvider,
            Provider<IHomePageInMemoryStorage> mHomePageInMemoryStorageProvider,
            Provider<IHwFacebook> mHwFacebookProvider) {
        return new SplashScreenPresenter_Factory(componentProvider, fragmentProvider, mNavigatorProvider, mDataAccessLayerProvider, mDeviceInfoProvider, mHomePageInMemoryStorageProvider, mHwFacebookProvider);
    }

    /**
     * Kept separate from get() so that construction alone, without the field writes, can be called
     * directly.
     */
    public static SplashScreenPresenter newInstance(
            Provider<SplashScreenPresenterSubComponent.Builder> componentProvider,
            ISplashScreenFragment fragment) {
        return new SplashScreenPresenter(componentProvider, fragment);
    }
}
