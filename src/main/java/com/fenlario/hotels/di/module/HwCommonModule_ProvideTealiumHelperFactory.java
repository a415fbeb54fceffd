/*
 * Supplies ITealiumHelper from six dependencies: the application, the data access layer, the
 * device info, the Google API client, a boolean Play services availability flag and the crash
 * reporter. The constructor and create only store their providers. get resolves each one in that
 * order, unboxes the flag, and passes everything through provideTealiumHelper to HwCommonModule,
 * which must not return null. The factory caches nothing, so each get repeats all six lookups and
 * the module call. Calling provideTealiumHelper directly skips the providers and takes the flag as
 * a primitive.
 */
package com.fenlario.hotels.di.module;

import android.app.Application;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.gms.api.IHwGoogleApiClient;
import com.fenlario.common.tealium.api.ITealiumHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HwCommonModule_ProvideTealiumHelperFactory implements Factory<ITealiumHelper>
{
    private final Provider<Application> applicationProvider;

    private final Provider<IDataAccessLayer> dataAccessLayerProvider;

    private final Provider<IDeviceInfo> deviceInfoProvider;

    private final Provider<IHwGoogleApiClient> googleApiClientProvider;

    /**
     * Declared as a boxed Boolean because Provider needs an object type. It is read once per get
     * and turned into a primitive there.
     */
    private final Provider<Boolean> isGooglePlayServicesAvailableProvider;

    private final Provider<IHwCrashlytics> hwCrashlyticsProvider;

    /**
     * Stores the providers without calling any of them, so dependency lookups happen only in get.
     */
    public HwCommonModule_ProvideTealiumHelperFactory(Provider<Application> applicationProvider,
                                                      Provider<IDataAccessLayer> dataAccessLayerProvider,
                                                      Provider<IDeviceInfo> deviceInfoProvider,
                                                      Provider<IHwGoogleApiClient> googleApiClientProvider,
                                                      Provider<Boolean> isGooglePlayServicesAvailableProvider,
                                                      Provider<IHwCrashlytics> hwCrashlyticsProvider)
    {
        this.applicationProvider = applicationProvider;
        this.dataAccessLayerProvider = dataAccessLayerProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.googleApiClientProvider = googleApiClientProvider;
        this.isGooglePlayServicesAvailableProvider = isGooglePlayServicesAvailableProvider;
        this.hwCrashlyticsProvider = hwCrashlyticsProvider;
    }

    @Override
    public ITealiumHelper get()
    {
        // booleanValue unboxes the flag. If that provider returns null, the call throws
        // NullPointerException before the module method runs, after the first four providers have
        // already been resolved.
        return provideTealiumHelper(applicationProvider.get(), dataAccessLayerProvider.get(),
                                    deviceInfoProvider.get(), googleApiClientProvider.get(),
                                    isGooglePlayServicesAvailableProvider.get().booleanValue(),
                                    hwCrashlyticsProvider.get());
    }

    /**
     * Static twin of the constructor that builds a new factory each time it is called.
     */
    public static HwCommonModule_ProvideTealiumHelperFactory create(Provider<Application> applicationProvider,
                                                                    Provider<IDataAccessLayer> dataAccessLayerProvider,
                                                                    Provider<IDeviceInfo> deviceInfoProvider,
                                                                    Provider<IHwGoogleApiClient> googleApiClientProvider,
                                                                    Provider<Boolean> isGooglePlayServicesAvailableProvider,
                                                                    Provider<IHwCrashlytics> hwCrashlyticsProvider)
    {
        return new HwCommonModule_ProvideTealiumHelperFactory(applicationProvider, dataAccessLayerProvider,
                                                              deviceInfoProvider, googleApiClientProvider,
                                                              isGooglePlayServicesAvailableProvider,
                                                              hwCrashlyticsProvider);
    }

    /**
     * Takes the flag as a primitive boolean, so only true or false can reach the module and never
     * null.
     */
    public static ITealiumHelper provideTealiumHelper(Application application, IDataAccessLayer dataAccessLayer,
                                                      IDeviceInfo deviceInfo, IHwGoogleApiClient googleApiClient,
                                                      boolean isGooglePlayServicesAvailable,
                                                      IHwCrashlytics hwCrashlytics)
    {
        // checkNotNull turns a null helper into a NullPointerException with the message below.
        return Preconditions.checkNotNull(HwCommonModule.provideTealiumHelper(application, dataAccessLayer,
                                                                              deviceInfo, googleApiClient,
                                                                              isGooglePlayServicesAvailable,
                                                                              hwCrashlytics),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
