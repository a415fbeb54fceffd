/*
 * Receives the outcome of the post-install link check: a deep-link intent, or none.
 */
package com.fenlario.common.button.api;

import android.content.Intent;

public interface IHwButtonDeeplinkCallback
{
    void onButtonDeepLink(Intent deeplinkIntent);

    void onNoButtonDeepLink();
}
