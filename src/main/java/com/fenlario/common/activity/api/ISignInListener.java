package com.fenlario.common.activity.api;

import com.fenlario.api.response.IResponse;

public interface ISignInListener
{
    /**
     * Called when a user has signed in to the application.
     */
    void onUserSignIn(IResponse response);

    /**
     * Counterpart to onUserSignIn; unlike sign-in, it receives no response.
     */
    void onUserSignedOut();
}
