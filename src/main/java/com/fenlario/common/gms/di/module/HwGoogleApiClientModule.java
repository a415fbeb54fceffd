/*
 * Dagger module that supplies one IHwGoogleApiClient, built from the Application and a boolean
 * saying whether Google Play services are usable on the device. The boolean is also provided here,
 * under the "GooglePlayService" qualifier, so the client binding depends on the availability
 * binding. Both bindings carry @AppScope.
 */
package com.fenlario.common.gms.di.module;

import android.app.Application;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.fenlario.common.gms.HwGoogleApiClient;
import com.fenlario.common.gms.api.IHwGoogleApiClient;
import com.fenlario.di.scopes.AppScope;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

@Module
public class HwGoogleApiClientModule {

    @Provides
    @AppScope
    static IHwGoogleApiClient provideHwGoogleApiClient(Application application, @Named("GooglePlayService") boolean isGooglePlayServicesAvailable) {

        return new HwGoogleApiClient(application, isGooglePlayServicesAvailable);
    }

    @Provides
    @AppScope
    @Named("GooglePlayService")
    static boolean provideGooglePlayServiceAvailability(Application application) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int playServicesAvailable = googleApiAvailability.isGooglePlayServicesAvailable(application);

        // Any status other than ConnectionResult.SUCCESS, for example missing or outdated
        // services, gives false.
        boolean isPlayServicesAvailable = (playServicesAvailable == ConnectionResult.SUCCESS);

        return isPlayServicesAvailable;
    }
}
