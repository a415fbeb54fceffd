/*
 * Stand-in for the affiliate-attribution SDK's entry class (no registry serves the SDK). It keeps
 * the app id it was configured with and the referrer token of the last tracked link; it never
 * finds a deferred (post-install) link, as no attribution server is asked.
 */
package attribution;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class AttributionSdk {

    private static String sAppId;
    private static String sReferrerToken;

    private AttributionSdk() {
    }

    /** Configures the SDK with the app id. */
    public static void configure(Context context, String appId) {
        sAppId = appId;
    }

    /** The referrer token of the last tracked incoming link, or null. */
    public static String getReferrerToken(Context context) {
        return sReferrerToken;
    }

    /** Looks for a deferred link: there is none here, so the listener gets (null, null). */
    public static void checkPostInstallLink(Context context, PostInstallLinkListener listener) {
        if (listener != null) {
            listener.onResult(null, null);
        }
    }

    /** Tracks an incoming link: keeps its "btn_ref" parameter as the referrer token. */
    public static void trackIncomingIntent(Context context, Intent intent) {
        Uri data = intent != null ? intent.getData() : null;
        if (data != null && data.isHierarchical() && data.getQueryParameter("btn_ref") != null) {
            sReferrerToken = data.getQueryParameter("btn_ref");
        }
    }
}
