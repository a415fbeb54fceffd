/*
 * Stand-in for the affiliate-attribution SDK's deferred-link listener (see AttributionSdk).
 */
package attribution;

import android.content.Intent;

public interface PostInstallLinkListener {
    void onResult(Intent intent, Throwable throwable);
}
