/*
 * Handle for one login flow, started by attemptToLoginWithFacebook and fed activity results.
 */
package com.fenlario.common.facebook.api;

import android.content.Intent;

public interface IHwFacebookLoginWrapper {

    void attemptToLoginWithFacebook();

    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
