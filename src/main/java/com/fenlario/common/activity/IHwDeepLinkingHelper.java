/*
 * Maps an incoming Intent to a DisplayPage and launches the deep-link activity from a
 * HwFragmentActivity.
 */
package com.fenlario.common.activity;

import android.content.Intent;

import com.fenlario.errors.DisplayPage;

public interface IHwDeepLinkingHelper {
    DisplayPage getTargetPage(final Intent intent);

    void launchDeeplinkActivity(final HwFragmentActivity activity, final Intent intent);
}
