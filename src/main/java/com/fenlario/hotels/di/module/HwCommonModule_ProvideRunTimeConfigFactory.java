/*
 * Supplies RunTimeConfig from HwCommonModule, whose method takes no inputs, so a single factory
 * instance with no fields is reused.
 */
package com.fenlario.hotels.di.module;

import com.fenlario.common.RunTimeConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HwCommonModule_ProvideRunTimeConfigFactory implements Factory<RunTimeConfig> {

    private static final HwCommonModule_ProvideRunTimeConfigFactory INSTANCE = new HwCommonModule_ProvideRunTimeConfigFactory();

    @Override
    public RunTimeConfig get() {
        return provideRunTimeConfig();
    }

    public static HwCommonModule_ProvideRunTimeConfigFactory create() {
        // Returns the shared INSTANCE rather than a new factory.
        return INSTANCE;
    }

    public static RunTimeConfig provideRunTimeConfig() {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNull(HwCommonModule.provideRunTimeConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
