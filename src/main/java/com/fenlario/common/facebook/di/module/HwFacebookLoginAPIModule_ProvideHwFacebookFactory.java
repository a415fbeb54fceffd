/*
 * Dagger factory for the IHwFacebook binding. One shared factory instance is used, and its get
 * delegates to the static provideHwFacebook, which calls the module method and rejects a null
 * result.
 */
package com.fenlario.common.facebook.di.module;

import com.fenlario.common.facebook.api.IHwFacebook;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HwFacebookLoginAPIModule_ProvideHwFacebookFactory implements Factory<IHwFacebook> {
    /**
     * The factory holds no state, so this one instance serves every create call.
     */
    private static final HwFacebookLoginAPIModule_ProvideHwFacebookFactory INSTANCE = new HwFacebookLoginAPIModule_ProvideHwFacebookFactory();

    @Override
    public IHwFacebook get() {
        return provideHwFacebook();
    }

    public static HwFacebookLoginAPIModule_ProvideHwFacebookFactory create() {
        return INSTANCE;
    }

    public static IHwFacebook provideHwFacebook() {
        // Throws NullPointerException with this message if the module returns null, since the
        // binding is not marked @Nullable.
        return Preconditions.checkNotNull(HwFacebookLoginAPIModule.provideHwFacebook(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
