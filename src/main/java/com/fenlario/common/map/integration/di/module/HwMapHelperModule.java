/*
 * Supplies the map helper for dependency injection. provideHwLocationManager builds a HwMapHelper
 * from the Application and the boolean bound under the name "GooglePlayService". The method is
 * marked @AppScope.
 */
package com.fenlario.common.map.integration.di.module;

import android.app.Application;

import com.fenlario.common.map.IHwMapHelper;
import com.fenlario.common.map.integration.HwMapHelper;
import com.fenlario.di.scopes.AppScope;

import javax.inject.Named;

/**
 * Dagger2 module for providing mapping instance.
 */
public class HwMapHelperModule {

    @AppScope
    static IHwMapHelper provideHwLocationManager(Application application,
            @Named("GooglePlayService") boolean isGoogleServiceAvailable) {
        return new HwMapHelper(application, isGoogleServiceAvailable);
    }
}
