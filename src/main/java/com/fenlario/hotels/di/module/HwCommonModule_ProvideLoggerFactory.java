/*
 * Supplies the Logger by reading a PropertyManager from its provider on each get and handing it to
 * HwCommonModule.provideLogger, which must not return null.
 */
package com.fenlario.hotels.di.module;

import com.fenlario.common.PropertyManager;
import com.fenlario.common.logging.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HwCommonModule_ProvideLoggerFactory implements Factory<Logger> {

    private final Provider<PropertyManager> propertyManagerProvider;

    public HwCommonModule_ProvideLoggerFactory(Provider<PropertyManager> propertyManagerProvider) {
        this.propertyManagerProvider = propertyManagerProvider;
    }

    @Override
    public Logger get() {
        // The property manager is fetched fresh from its provider on every call, and the module
        // method runs again each time, so this class keeps no logger of its own.
        return provideLogger(propertyManagerProvider.get());
    }

    public static HwCommonModule_ProvideLoggerFactory create(Provider<PropertyManager> propertyManagerProvider) {
        return new HwCommonModule_ProvideLoggerFactory(propertyManagerProvider);
    }

    public static Logger provideLogger(PropertyManager propertyManager) {
        // A null logger fails here with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(HwCommonModule.provideLogger(propertyManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
