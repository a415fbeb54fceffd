/*
 * Binds IHwFacebook to a new HwFacebook under the AppScope annotation.
 */
package com.fenlario.common.facebook.di.module;

import com.fenlario.common.facebook.HwFacebook;
import com.fenlario.common.facebook.api.IHwFacebook;
import com.fenlario.di.scopes.AppScope;

public class HwFacebookLoginAPIModule {

    @AppScope
    static IHwFacebook provideHwFacebook() {
        return new HwFacebook();
    }
}
