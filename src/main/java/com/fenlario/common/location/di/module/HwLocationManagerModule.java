/*
 * Builds the app's location manager by passing its injected collaborators straight into a new
 * HwLocationManager, taking the Google Play Services availability flag from the boolean bound
 * under the name "GooglePlayService".
 */
package com.fenlario.common.location.di.module;

import android.content.Context;

import com.fenlario.common.RunTimeConfig;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.gms.api.IHwGoogleApiClient;
import com.fenlario.common.location.HwLocationManager;
import com.fenlario.common.location.api.IHwLocationManager;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.di.scopes.AppScope;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Named;

public class HwLocationManagerModule {

    /**
     * Static and package-private, so code outside this package reaches it through the factory
     * class in the same package, which also null-checks the result.
     */
    @AppScope
    static IHwLocationManager provideHwLocationManager(Context context, IHwGoogleApiClient hwGoogleApiClient, ICustomerProfile iCustomerProfile, IDataAccessLayer dataAccessLayer, RunTimeConfig runTimeConfig, @Named("GooglePlayService") boolean isGooglePlayServicesAvailable, IHwFloatingNotificationManager hwFloatingNotificationManager) {
        return new HwLocationManager(context, hwGoogleApiClient, iCustomerProfile, dataAccessLayer, runTimeConfig, isGooglePlayServicesAvailable, hwFloatingNotificationManager);
    }

}
