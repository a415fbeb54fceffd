/*
 * Supplies LocaleUtils by resolving the Context provider on each get and passing the value through
 * provideLocaleUtils to HwCommonModule.
 */
package com.fenlario.hotels.di.module;

import android.content.Context;

import com.fenlario.common.util.LocaleUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HwCommonModule_ProvideLocaleUtilsFactory implements Factory<LocaleUtils> {

    private final Provider<Context> contextProvider;

    public HwCommonModule_ProvideLocaleUtilsFactory(Provider<Context> contextProvider) {
        // Stores the provider only, so the Context is not looked up until get.
        this.contextProvider = contextProvider;
    }

    @Override
    public LocaleUtils get() {
        // The Context is fetched again on every call, and the module method runs again each time.
        return provideLocaleUtils(contextProvider.get());
    }

    public static HwCommonModule_ProvideLocaleUtilsFactory create(Provider<Context> contextProvider) {
        return new HwCommonModule_ProvideLocaleUtilsFactory(contextProvider);
    }

    public static LocaleUtils provideLocaleUtils(Context context) {
        // Throws NullPointerException with the message shown if the module returns null.
        return Preconditions.checkNotNull(HwCommonModule.provideLocaleUtils(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
