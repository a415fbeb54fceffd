/*
 * Supplies SecurityCodeValidator from the argument-free
 * HwCommonModule.provideSecurityCodeValidator through one shared factory with no fields.
 */
package com.fenlario.hotels.di.module;

import com.fenlario.common.validation.creditcard.SecurityCodeValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HwCommonModule_ProvideSecurityCodeValidatorFactory implements Factory<SecurityCodeValidator> {

    /**
     * Built once when the class is initialised, and create returns it on every call.
     */
    private static final HwCommonModule_ProvideSecurityCodeValidatorFactory INSTANCE = new HwCommonModule_ProvideSecurityCodeValidatorFactory();

    @Override
    public SecurityCodeValidator get() {
        return provideSecurityCodeValidator();
    }

    public static HwCommonModule_ProvideSecurityCodeValidatorFactory create() {
        return INSTANCE;
    }

    public static SecurityCodeValidator provideSecurityCodeValidator() {
        // A null validator from the module throws NullPointerException with the given message.
        return Preconditions.checkNotNull(HwCommonModule.provideSecurityCodeValidator(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
