/*
 * Dagger factory for the map helper. It holds one provider for the Application and one for the
 * Google Play services flag. Each get() reads both providers and passes the values to the static
 * provideHwLocationManager. That method delegates to HwMapHelperModule and turns a null result
 * into an exception. create is a static shortcut for the constructor.
 */
package com.fenlario.common.map.integration.di.module;

import android.app.Application;

import com.fenlario.common.map.IHwMapHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HwMapHelperModule_ProvideHwLocationManagerFactory implements Factory<IHwMapHelper> {
    private final Provider<Application> applicationProvider;

    /**
     * Supplies a boxed Boolean. It is unboxed when passed to provideHwLocationManager, so a null
     * from this provider throws NullPointerException.
     */
    private final Provider<Boolean> isGooglePlayServicesAvailableProvider;

    public HwMapHelperModule_ProvideHwLocationManagerFactory(
            Provider<Application> applicationProvider,
            Provider<Boolean> isGooglePlayServicesAvailableProvider) {
        this.applicationProvider = applicationProvider;
        this.isGooglePlayServicesAvailableProvider = isGooglePlayServicesAvailableProvider;
    }

    @Override
    public IHwMapHelper get() {
        // Both providers are queried afresh on every call, and nothing is cached in this factory.
        return provideHwLocationManager(applicationProvider.get(), isGooglePlayServicesAvailableProvider.get());
    }

    public static HwMapHelperModule_ProvideHwLocationManagerFactory create(Provider<Application> applicationProvider,
                                               Provider<Boolean> isGooglePlayServicesAvailableProvider) {
        return new HwMapHelperModule_ProvideHwLocationManagerFactory(applicationProvider, isGooglePlayServicesAvailableProvider);
    }

    public static IHwMapHelper provideHwLocationManager(Application application, boolean isGooglePlayServicesAvailable) {
        // checkNotNull throws NullPointerException with this message if the module method returns
        // null. Otherwise it returns the helper unchanged.
        return Preconditions.checkNotNull(HwMapHelperModule.provideHwLocationManager(application, isGooglePlayServicesAvailable),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
