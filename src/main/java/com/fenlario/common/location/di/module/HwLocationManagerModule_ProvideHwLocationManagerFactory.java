/*
 * Supplies location managers on demand from one provider per dependency. The constructor and the
 * static create method only store those providers, so nothing is resolved until get() runs. Each
 * get() then pulls a current value from every provider and hands them, in parameter order, to the
 * module's static method, whose result must not be null.
 */
package com.fenlario.common.location.di.module;

import android.content.Context;

import com.fenlario.common.RunTimeConfig;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.gms.api.IHwGoogleApiClient;
import com.fenlario.common.location.api.IHwLocationManager;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.model.user.ICustomerProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HwLocationManagerModule_ProvideHwLocationManagerFactory
        implements Factory<IHwLocationManager> {
    /**
     * Every provider is queried again on each get() call, so this factory caches nothing itself;
     * whether the same instances come back depends on how each provider is bound.
     */
    private final Provider<Context> contextProvider;

    private final Provider<IHwGoogleApiClient> googleApiClientProvider;

    private final Provider<ICustomerProfile> customerProfileProvider;

    private final Provider<IDataAccessLayer> dataAccessLayerProvider;

    private final Provider<RunTimeConfig> runTimeConfigProvider;

    /**
     * The Boolean it returns is unboxed when passed to the module method, so a null value throws
     * NullPointerException inside get().
     */
    private final Provider<Boolean> isGooglePlayServicesAvailableProvider;

    private final Provider<IHwFloatingNotificationManager> notificationManagerProvider;

    public HwLocationManagerModule_ProvideHwLocationManagerFactory(
            Provider<Context> contextProvider,
            Provider<IHwGoogleApiClient> googleApiClientProvider,
            Provider<ICustomerProfile> customerProfileProvider,
            Provider<IDataAccessLayer> dataAccessLayerProvider,
            Provider<RunTimeConfig> runTimeConfigProvider,
            Provider<Boolean> isGooglePlayServicesAvailableProvider,
            Provider<IHwFloatingNotificationManager> notificationManagerProvider) {
        this.contextProvider = contextProvider;
        this.googleApiClientProvider = googleApiClientProvider;
        this.customerProfileProvider = customerProfileProvider;
        this.dataAccessLayerProvider = dataAccessLayerProvider;
        this.runTimeConfigProvider = runTimeConfigProvider;
        this.isGooglePlayServicesAvailableProvider = isGooglePlayServicesAvailableProvider;
        this.notificationManagerProvider = notificationManagerProvider;
    }

    @Override
    public IHwLocationManager get() {
        // Each call builds a new HwLocationManager, because the module method constructs one per
        // invocation and nothing here keeps it.
        return provideHwLocationManager(
                contextProvider.get(),
                googleApiClientProvider.get(),
                customerProfileProvider.get(),
                dataAccessLayerProvider.get(),
                runTimeConfigProvider.get(),
                isGooglePlayServicesAvailableProvider.get(),
                notificationManagerProvider.get());
    }

    /**
     * Static alternative to the constructor, taking the same seven providers in the same order and
     * resolving none of them.
     */
    public static HwLocationManagerModule_ProvideHwLocationManagerFactory create(
            Provider<Context> contextProvider,
            Provider<IHwGoogleApiClient> googleApiClientProvider,
            Provider<ICustomerProfile> customerProfileProvider,
            Provider<IDataAccessLayer> dataAccessLayerProvider,
            Provider<RunTimeConfig> runTimeConfigProvider,
            Provider<Boolean> isGooglePlayServicesAvailableProvider,
            Provider<IHwFloatingNotificationManager> notificationManagerProvider) {
        return new HwLocationManagerModule_ProvideHwLocationManagerFactory(
                contextProvider,
                googleApiClientProvider,
                customerProfileProvider,
                dataAccessLayerProvider,
                runTimeConfigProvider,
                isGooglePlayServicesAvailableProvider,
                notificationManagerProvider);
    }

    /**
     * Public entry that forwards plain values to the package-private module method, so a manager
     * can be built without any providers.
     */
    public static IHwLocationManager provideHwLocationManager(Context context,
            IHwGoogleApiClient hwGoogleApiClient,
            ICustomerProfile iCustomerProfile,
            IDataAccessLayer dataAccessLayer,
            RunTimeConfig runTimeConfig,
            boolean isGooglePlayServicesAvailable,
            IHwFloatingNotificationManager hwFloatingNotificationManager) {
        // Dagger's Preconditions.checkNotNull throws a NullPointerException carrying this message
        // if the module ever returns null, so get() never hands out null.
        return Preconditions.checkNotNull(
                HwLocationManagerModule.provideHwLocationManager(
                        context,
                        hwGoogleApiClient,
                        iCustomerProfile,
                        dataAccessLayer,
                        runTimeConfig,
                        isGooglePlayServicesAvailable,
                        hwFloatingNotificationManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
