/*
 * Callbacks through which a login flow reports a token and email, or a typed failure.
 */
package com.fenlario.common.facebook.api;

public interface IHwFacebookLoginListener {
    void onSuccess(String facebookAuthToken, String email);

    void onFailure(HwFacebookLoginException exception);
}
