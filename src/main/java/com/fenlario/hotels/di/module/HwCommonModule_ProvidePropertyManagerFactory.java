/*
 * Supplies the PropertyManager from the argument-free HwCommonModule.providePropertyManager
 * through one shared factory instance that has no fields.
 */
package com.fenlario.hotels.di.module;

import com.fenlario.common.PropertyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HwCommonModule_ProvidePropertyManagerFactory implements Factory<PropertyManager> {

    private static final HwCommonModule_ProvidePropertyManagerFactory INSTANCE = new HwCommonModule_ProvidePropertyManagerFactory();

    @Override
    public PropertyManager get() {
        // Each call reaches the module method again, because this factory stores no
        // PropertyManager.
        return providePropertyManager();
    }

    public static HwCommonModule_ProvidePropertyManagerFactory create() {
        return INSTANCE;
    }

    public static PropertyManager providePropertyManager() {
        // A null result raises NullPointerException.
        return Preconditions.checkNotNull(HwCommonModule.providePropertyManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
