/*
 * Declares the attribution operations callers use: setup, a callback-based post-install deep-link
 * check, incoming-intent tracking and referrer-token lookup.
 */
package com.fenlario.common.button.api;

import android.content.Context;
import android.content.Intent;

public interface IHwButtonHelper
{
    void initButton(Boolean isProduction);
    void handlePostInstallIntent(final Context context, final IHwButtonDeeplinkCallback deeplinkCallback);
    void trackIncomingIntent(Context context, Intent intent);
    String getReferrerToken();
}
