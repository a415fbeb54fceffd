/*
 * Supplies an IHwFloatingNotificationManager built from the Application. get resolves the
 * application provider and passes the value through the static method to HwCommonModule, whose
 * result must not be null.
 */
package com.fenlario.hotels.di.module;

import android.app.Application;

import com.fenlario.common.notification.IHwFloatingNotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HwCommonModule_ProvideHwFloatingNoticationManagerFactory implements Factory<IHwFloatingNotificationManager> {

    private final Provider<Application> applicationProvider;

    public HwCommonModule_ProvideHwFloatingNoticationManagerFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public IHwFloatingNotificationManager get() {
        // Each get makes a new call into the module, because this factory caches nothing.
        return provideHwFloatingNoticationManager(applicationProvider.get());
    }

    public static HwCommonModule_ProvideHwFloatingNoticationManagerFactory create(Provider<Application> applicationProvider) {
        return new HwCommonModule_ProvideHwFloatingNoticationManagerFactory(applicationProvider);
    }

    public static IHwFloatingNotificationManager provideHwFloatingNoticationManager(Application application) {
        // A null from the module method becomes a NullPointerException with the given message.
        return Preconditions.checkNotNull(HwCommonModule.provideHwFloatingNoticationManager(application), "Cannot return null from a non-@Nullable @Provides method");
    }
}
