/*
 * Supplies ICarSearchMapHelper instances by pulling a map helper and a crash reporter from two
 * Providers on each get() and handing them to CarSearchMapModule.provideCarSearchMapHelper. The
 * static provide method wraps that call in a null check, so a null result throws instead of being
 * passed on.
 */
package com.fenlario.cars.search.map.di.module;

import com.fenlario.cars.search.api.ICarSearchMapHelper;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.map.IHwMapHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarSearchMapModule_ProvideCarSearchMapHelperFactory implements Factory<ICarSearchMapHelper> {
    private final Provider<IHwMapHelper> mapHelperProvider;

    private final Provider<IHwCrashlytics> hwCrashlyticsProvider;

    /**
     * Only stores the providers; nothing is resolved until get() runs.
     */
    public CarSearchMapModule_ProvideCarSearchMapHelperFactory(Provider<IHwMapHelper> mapHelperProvider, Provider<IHwCrashlytics> hwCrashlyticsProvider) {
        this.mapHelperProvider = mapHelperProvider;
        this.hwCrashlyticsProvider = hwCrashlyticsProvider;
    }
    
    @Override
    public ICarSearchMapHelper get() {
        // Both providers are queried again on every call, map helper first, before the module
        // method runs.
        return provideCarSearchMapHelper(mapHelperProvider.get(), hwCrashlyticsProvider.get());
    }

    /**
     * Static equivalent of the constructor, with the same arguments in the same order.
     */
    public static CarSearchMapModule_ProvideCarSearchMapHelperFactory create(Provider<IHwMapHelper> mapHelperProvider, Provider<IHwCrashlytics> hwCrashlyticsProvider) {
        return new CarSearchMapModule_ProvideCarSearchMapHelperFactory(mapHelperProvider, hwCrashlyticsProvider);
    }

    /**
     * Callable without a factory instance; throws NullPointerException with the given message if
     * the module method returns null.
     */
    public static ICarSearchMapHelper provideCarSearchMapHelper(IHwMapHelper hwMapHelper, IHwCrashlytics hwCrashlytics) {
        return Preconditions.checkNotNull(CarSearchMapModule.provideCarSearchMapHelper(hwMapHelper, hwCrashlytics), "Cannot return null from a non-@Nullable @Provides method");
    }
}
