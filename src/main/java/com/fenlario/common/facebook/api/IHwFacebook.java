/*
 * Contract for the login integration. Three methods set or read a CCPA flag for an application ID
 * and app secret, and the opt-out variant also takes a crash reporter. createLoginWrapper ties an
 * activity to a listener for one login flow.
 */
package com.fenlario.common.facebook.api;

import android.app.Activity;
import android.content.Context;

import com.fenlario.common.crashlytics.api.IHwCrashlytics;

public interface IHwFacebook {
    void setCCPAFlag(Context context, final String applicationID, final String facebookAppSecret,
            boolean isCCPA);

    void setCCPAOptOut(Context context, final String applicationID, final String facebookAppSecret,
            IHwCrashlytics crashlytics);

    boolean isCCPAFlagSet(Context context, final String applicationID,
            final String facebookAppSecret);

    IHwFacebookLoginWrapper createLoginWrapper(Activity activity,
            IHwFacebookLoginListener facebookLoginListener);
}
