/*
 * Supplies IResultTimeoutScheduler from the argument-free
 * HwCommonModule.provideResultTimeoutScheduler, through one shared factory that holds no state.
 */
package com.fenlario.hotels.di.module;

import com.fenlario.common.timeout.IResultTimeoutScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HwCommonModule_ProvideResultTimeoutSchedulerFactory implements Factory<IResultTimeoutScheduler> {

    private static final HwCommonModule_ProvideResultTimeoutSchedulerFactory INSTANCE = new HwCommonModule_ProvideResultTimeoutSchedulerFactory();

    @Override
    public IResultTimeoutScheduler get() {
        // Calls the module on every get, because this factory keeps no scheduler.
        return provideResultTimeoutScheduler();
    }

    public static HwCommonModule_ProvideResultTimeoutSchedulerFactory create() {
        return INSTANCE;
    }

    public static IResultTimeoutScheduler provideResultTimeoutScheduler() {
        // Null from the module becomes a NullPointerException.
        return Preconditions.checkNotNull(HwCommonModule.provideResultTimeoutScheduler(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
