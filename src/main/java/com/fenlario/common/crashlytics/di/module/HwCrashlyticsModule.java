/*
 * Provides the app-scoped crash reporter by building an HwCrashlytics from the Application, whose
 * constructor initializes Firebase and enables collection.
 */
package com.fenlario.common.crashlytics.di.module;

import android.app.Application;

import com.fenlario.common.crashlytics.HwCrashlytics;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.di.scopes.AppScope;

public class HwCrashlyticsModule {

    @AppScope
    static IHwCrashlytics provideHwCrashlytics(Application application) {
        return new HwCrashlytics(application);
    }
}
