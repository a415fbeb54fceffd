/*
 * Constructs HwTuneTracking from the application, device info, customer profile and analytics
 * helper. It also returns the IHwTuneTracking it is given as ITuneTracking, so the base binding
 * reuses whatever the extended binding yields.
 */
package com.fenlario.common.tune.integration.di.module;

import android.app.Application;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.tune.api.IHwTuneTracking;
import com.fenlario.common.tune.api.ITuneTracking;
import com.fenlario.common.tune.integration.HwTuneTracking;
import com.fenlario.di.scopes.AppScope;
import com.fenlario.model.user.ICustomerProfile;

public class HwTuneTrackingModule {

    @AppScope
    static ITuneTracking provideTuneTracking(IHwTuneTracking hwTuneTracking) {
        return hwTuneTracking;
    }

    @AppScope
    static IHwTuneTracking provideHwTuneTracking(Application application, IDeviceInfo deviceInfo, ICustomerProfile customerProfile, IHwOmnitureHelper tracking) {
        return new HwTuneTracking(application, deviceInfo, customerProfile, tracking);
    }
}
