/*
 * Supplies TravelerValidator from the argument-free HwCommonModule.provideTravelerValidator
 * through one shared factory that holds no state.
 */
package com.fenlario.hotels.di.module;

import com.fenlario.common.validation.account.TravelerValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HwCommonModule_ProvideTravelerValidatorFactory implements Factory<TravelerValidator> {

    private static final HwCommonModule_ProvideTravelerValidatorFactory INSTANCE = new HwCommonModule_ProvideTravelerValidatorFactory();

    @Override
    public TravelerValidator get() {
        // Each get calls the module again rather than reusing an earlier validator.
        return provideTravelerValidator();
    }

    public static HwCommonModule_ProvideTravelerValidatorFactory create() {
        // Always returns the same INSTANCE, created when the class is initialised.
        return INSTANCE;
    }

    public static TravelerValidator provideTravelerValidator() {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(HwCommonModule.provideTravelerValidator(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
