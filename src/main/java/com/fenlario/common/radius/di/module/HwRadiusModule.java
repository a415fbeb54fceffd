/*
 * Supplies the IHwRadiusHelper binding by building a HwRadiusHelper from seven dependencies.
 */
package com.fenlario.common.radius.di.module;

import android.content.Context;

import com.fenlario.api.UserAgent;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.facebook.api.IHwFacebook;
import com.fenlario.common.gms.api.IHwGoogleApiClient;
import com.fenlario.common.radius.HwRadiusHelper;
import com.fenlario.common.radius.api.IHwRadiusHelper;
import com.fenlario.common.tealium.api.ITealiumHelper;
import com.fenlario.di.scopes.AppScope;

public class HwRadiusModule {
    @AppScope
    static IHwRadiusHelper provideRadiusHelper(Context context,
                                               IDataAccessLayer dataAccessLayer,
                                               IHwGoogleApiClient googleApiClient,
                                               IDeviceInfo deviceInfo,
                                               UserAgent userAgent,
                                               IHwFacebook facebook,
                                               ITealiumHelper tealiumHelper) {
        return new HwRadiusHelper(context, dataAccessLayer, googleApiClient, deviceInfo,
                userAgent, facebook, tealiumHelper);
    }
}
