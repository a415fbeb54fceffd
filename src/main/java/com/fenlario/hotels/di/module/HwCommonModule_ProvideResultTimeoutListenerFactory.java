/*
 * Supplies IResultTimeoutListener built from the application, the activity helper and the floating
 * notification manager. The stored providers are resolved only inside get, in that order. The
 * three values go through provideResultTimeoutListener to HwCommonModule, and a null result is
 * turned into an exception. The factory keeps no listener once it is built, so each get runs the
 * module method again.
 */
package com.fenlario.hotels.di.module;

import android.app.Application;

import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.timeout.IResultTimeoutListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HwCommonModule_ProvideResultTimeoutListenerFactory implements Factory<IResultTimeoutListener> {

    private final Provider<Application> applicationProvider;

    private final Provider<IHwActivityHelper> activityHelperProvider;

    /**
     * Asks for the same IHwFloatingNotificationManager type that
     * HwCommonModule_ProvideHwFloatingNoticationManagerFactory supplies, and since a Dagger
     * Factory is a Provider, that factory can fill this slot.
     */
    private final Provider<IHwFloatingNotificationManager> notificationManagerProvider;

    public HwCommonModule_ProvideResultTimeoutListenerFactory(Provider<Application> applicationProvider, Provider<IHwActivityHelper> activityHelperProvider, Provider<IHwFloatingNotificationManager> notificationManagerProvider) {
        this.applicationProvider = applicationProvider;
        this.activityHelperProvider = activityHelperProvider;
        this.notificationManagerProvider = notificationManagerProvider;
    }

    @Override
    public IResultTimeoutListener get() {
        // If an earlier provider throws, the later ones are not called.
        return provideResultTimeoutListener(applicationProvider.get(), activityHelperProvider.get(), notificationManagerProvider.get());
    }

    public static HwCommonModule_ProvideResultTimeoutListenerFactory create(Provider<Application> applicationProvider, Provider<IHwActivityHelper> activityHelperProvider, Provider<IHwFloatingNotificationManager> notificationManagerProvider) {
        return new HwCommonModule_ProvideResultTimeoutListenerFactory(applicationProvider, activityHelperProvider, notificationManagerProvider);
    }

    public static IResultTimeoutListener provideResultTimeoutListener(Application application, IHwActivityHelper activityHelper, IHwFloatingNotificationManager notificationManager) {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(HwCommonModule.provideResultTimeoutListener(application, activityHelper, notificationManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
