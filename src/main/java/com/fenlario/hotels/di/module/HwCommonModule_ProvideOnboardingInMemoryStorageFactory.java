/*
 * Supplies IOnboardingInMemoryStorage from HwCommonModule, whose method takes no arguments. The
 * factory therefore keeps no state and is shared as one instance.
 */
package com.fenlario.hotels.di.module;

import com.fenlario.common.onboarding.IOnboardingInMemoryStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HwCommonModule_ProvideOnboardingInMemoryStorageFactory implements Factory<IOnboardingInMemoryStorage> {

    private static final HwCommonModule_ProvideOnboardingInMemoryStorageFactory INSTANCE = new HwCommonModule_ProvideOnboardingInMemoryStorageFactory();

    @Override
    public IOnboardingInMemoryStorage get() {
        return provideOnboardingInMemoryStorage();
    }

    public static HwCommonModule_ProvideOnboardingInMemoryStorageFactory create() {
        // Always returns the same INSTANCE, so create never builds a new factory.
        return INSTANCE;
    }

    public static IOnboardingInMemoryStorage provideOnboardingInMemoryStorage() {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(HwCommonModule.provideOnboardingInMemoryStorage(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
