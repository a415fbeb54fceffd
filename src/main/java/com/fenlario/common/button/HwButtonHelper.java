/*
 * Wraps the static AttributionSdk calls behind IHwButtonHelper. Configuration and referrer-token
 * lookup use the application context stored at construction, while the post-install check and
 * intent tracking use the context passed to each call. The post-install result is forwarded to the
 * caller's deeplink callback.
 */
package com.fenlario.common.button;

import android.content.Context;
import android.content.Intent;

import com.fenlario.common.button.api.IHwButtonDeeplinkCallback;
import com.fenlario.common.button.api.IHwButtonHelper;

import attribution.AttributionSdk;
import attribution.PostInstallLinkListener;

public class HwButtonHelper implements IHwButtonHelper
{
    private final Context mApplicationContext;
    private final String BUTTON_APP_ID = "YOUR_BUTTON_APP_ID";

    public HwButtonHelper(Context applicationContext)
    {
        this.mApplicationContext = applicationContext;
    }

    @Override
    public void initButton(Boolean isProduction)
    {
        // Configuration depends only on the stored context and BUTTON_APP_ID; the isProduction
        // argument plays no part here.
        AttributionSdk.configure(mApplicationContext, BUTTON_APP_ID);
    }

    @Override
    public void handlePostInstallIntent(final Context context, final IHwButtonDeeplinkCallback deeplinkCallback)
    {
        AttributionSdk.checkPostInstallLink(context, new PostInstallLinkListener()
        {
            @Override
            public void onResult(Intent intent, Throwable throwable)
            {
                // A null callback drops the result; otherwise a non-null intent goes out as the
                // deep link, and a null intent reports no deep link whatever the throwable holds.
                if(deeplinkCallback != null) {
                    if (intent != null) {
                        deeplinkCallback.onButtonDeepLink(intent);
                    } else {
                        deeplinkCallback.onNoButtonDeepLink();
                    }
                }
            }
        });
    }

    @Override
    public void trackIncomingIntent(Context context, Intent intent)
    {
        AttributionSdk.trackIncomingIntent(context, intent);
    }

    @Override
    public String getReferrerToken()
    {
        return AttributionSdk.getReferrerToken(mApplicationContext);
    }
}
