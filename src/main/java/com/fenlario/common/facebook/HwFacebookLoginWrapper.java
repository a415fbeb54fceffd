/*
 * Runs a Facebook login for one activity and reports the user's email and access token, or a
 * failure reason, to a listener. The constructor initializes the SDK, creates a CallbackManager
 * and registers a login callback through HwFacebook; attemptToLoginWithFacebook then starts a
 * login asking for the email permission. The host activity must forward its onActivityResult here
 * so the CallbackManager can dispatch the result to that callback. On success an asynchronous
 * Graph "me" request runs, and its response decides between onSuccess and onFailure.
 */
package com.fenlario.common.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.fenlario.common.facebook.api.HwFacebookLoginException;
import com.fenlario.common.facebook.api.HwLoginFailureReason;
import com.fenlario.common.facebook.api.IHwFacebookLoginListener;
import com.fenlario.common.facebook.api.IHwFacebookLoginWrapper;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class HwFacebookLoginWrapper implements IHwFacebookLoginWrapper {

    private final Activity mActivity;

    private final IHwFacebookLoginListener mListener;
    private final HwFacebook mFacebookLoginAPIProvider;
    private final CallbackManager mFacebookCallbackManager;


    public HwFacebookLoginWrapper(HwFacebook facebookLoginAPIProvider,
                                  Activity activity,
                                  IHwFacebookLoginListener listener) {
        mActivity = activity;
        mListener = listener;
        mFacebookLoginAPIProvider = facebookLoginAPIProvider;

        // SDK initialization has to come before creating the CallbackManager and before starting
        // any login.
        FacebookSdk.sdkInitialize(activity.getApplicationContext());
        //create callback manager for facebook
        mFacebookCallbackManager = CallbackManager.Factory.create();

        //initialize facebook callback
        facebookLoginAPIProvider.registerCallback(
            mFacebookCallbackManager,
            new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    // With no listener the Graph request is skipped, so a successful login reports
                    // nothing.
                    if (mListener != null) {
                        final String userAccessToken = loginResult.getAccessToken().getToken();
                        GraphRequest request = GraphRequest.newMeRequest(
                            loginResult.getAccessToken(),
                            (object, response) -> onGraphResult(userAccessToken, object, response));

                        Bundle parameters = new Bundle();
                        parameters.putString("fields", "id, first_name, last_name, email, location");
                        request.setParameters(parameters);
                        // Runs asynchronously; onGraphResult is invoked later with the token
                        // captured before the request.
                        request.executeAsync();
                    }
                }

                // Maps the Graph result to one listener call: a nonempty email gives onSuccess
                // with the token, and an empty one gives EMAIL_MISSING. A JSONException, for
                // example when there is no email key, gives EMAIL_MISSING with the cause, and any
                // other exception gives UNKNOWN_REASON with the cause.
                private void onGraphResult(String accessToken, JSONObject object, GraphResponse response) {
                    String userEmail = null;
                    try {
                        userEmail = object.getString("email");
                        if (TextUtils.isEmpty(userEmail)) {
                            getListener(HwFacebookLoginWrapper.this).onFailure(
                                new HwFacebookLoginException.Builder()
                                    .withReason(HwLoginFailureReason.EMAIL_MISSING)
                                    .build());
                        } else {
                            getListener(HwFacebookLoginWrapper.this).onSuccess(userEmail, accessToken);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        getListener(HwFacebookLoginWrapper.this).onFailure(
                            new HwFacebookLoginException.Builder()
                                .withReason(HwLoginFailureReason.EMAIL_MISSING)
                                .build(e));
                    } catch (Exception e) {
                        e.printStackTrace();
                        getListener(HwFacebookLoginWrapper.this).onFailure(
                            new HwFacebookLoginException.Builder()
                                .withReason(HwLoginFailureReason.UNKNOWN_REASON)
                                .build(e));
                    }
                }

                @Override
                public void onCancel() {
                    // A user-cancelled login becomes a CANCELLED failure.
                    if (mListener != null) {
                        getListener(HwFacebookLoginWrapper.this).onFailure(
                            new HwFacebookLoginException.Builder()
                                .withReason(HwLoginFailureReason.CANCELLED)
                                .build());
                    }
                }

                @Override
                public void onError(FacebookException error) {
                    // SDK errors are reported as UNKNOWN_REASON, with the original exception as
                    // the cause.
                    if (mListener != null) {
                        getListener(HwFacebookLoginWrapper.this).onFailure(
                            new HwFacebookLoginException.Builder()
                                .withReason(HwLoginFailureReason.UNKNOWN_REASON)
                                .build(error));
                    }
                }
            }
        );
    }

    /**
     * Returns true only when the CallbackManager handled the result; a false return lets the
     * caller handle the result itself.
     */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mFacebookCallbackManager != null) {
            return mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        } else {
            return false;
        }
    }

    /**
     * Static accessor the anonymous callback uses to reach the listener of the enclosing wrapper.
     */
    static IHwFacebookLoginListener getListener(HwFacebookLoginWrapper instance) {
        return instance.mListener;
    }

    @Override
    public void attemptToLoginWithFacebook() {
        // Requests only the email read permission; the outcome arrives through the callback
        // registered in the constructor once onActivityResult is forwarded.
        mFacebookLoginAPIProvider.logInWithReadPermissions(
            mActivity,
            Arrays.asList("email"),
            mListener);
    }
}
