/*
 * Supplies the app-scoped IHwRecaptchaHelper, built from the boolean named GooglePlayService,
 * which decides whether the helper may use SafetyNet.
 */
package com.fenlario.common.recaptcha.di.module;

import com.fenlario.common.recaptcha.HwRecaptchaHelper;
import com.fenlario.common.recaptcha.api.IHwRecaptchaHelper;
import com.fenlario.di.scopes.AppScope;

import javax.inject.Named;

public class HwRecaptchaHelperModule {
    @AppScope
    static IHwRecaptchaHelper provideHwRecaptchaHelper(@Named("GooglePlayService") boolean isGooglePlayServicesAvailable) {
        return new HwRecaptchaHelper(isGooglePlayServicesAvailable);
    }
}
