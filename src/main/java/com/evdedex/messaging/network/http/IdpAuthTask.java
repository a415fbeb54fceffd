/*
 * Gets a JWT for an account by POSTing to an authentication service and hands it to an
 * AuthCallback. execute picks the flow from the authentication params. With no params or SIGN_UP,
 * it posts to the signup endpoint. With AUTH, it posts to the authenticate endpoint, sending
 * either an id_token body or a code plus redirect_uri body. Each request builder attaches a
 * callback that parses the JSON reply and calls listener.onSuccess, and transport or parse
 * failures go through reportError. sendRequest then adds pinning keys, a 30-second timeout and
 * device headers, and dispatches.
 */
package com.evdedex.messaging.network.http;

import android.text.TextUtils;

import com.evdedex.infra.DataCallback;
import com.evdedex.infra.LPAuthenticationParams;
import com.evdedex.infra.Task;
import com.evdedex.infra.network.http.request.PostRequest;
import com.evdedex.messaging.TaskType;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.json.JSONException;
import org.json.JSONObject;

import body.PusherRegistrationBody;
import data.TokenStore;
import network.RequestDispatcher;
import logging.Logger;
import tasks.IdpTask.AuthCallback;

public class IdpAuthTask implements Task
{
    public static final String TAG = "c";

    /**
     * Sent as redirect_uri in the code body whenever the params give an empty or null auth code
     * URI.
     */
    protected static final String DEFAULT_REDIRECT_URI = "https://evdedex.net";

    protected String domain;

    protected String accountId;

    protected AuthCallback listener;

    protected String sdkVersion;

    /**
     * Despite the name, these are given to setCertificatePinningKeys in sendRequest and are not
     * added as HTTP headers.
     */
    protected List<String> headers;

    /**
     * Not read in this class; UnauthIdpAuthTask reads and stores the anonymous token through it.
     */
    protected final TokenStore tokenStore;

    protected LPAuthenticationParams authParams;

    /**
     * Builds the AUTH request, and the JWT takes priority: when both arguments are non-empty, only
     * the id_token body is sent and the auth key is ignored. An empty response body calls neither
     * listener method.
     */
    private PostRequest createAuthRequest(final String hostAppJWT, final String authkey)
    {
        PostRequest request = null;

        JSONObject json = null;
        if (!TextUtils.isEmpty(hostAppJWT))
        {
            json = buildIdTokenJson(hostAppJWT);
        }
        else if (!TextUtils.isEmpty(authkey))
        {
            json = buildCodeJson(authkey, authParams.getAuthCode());
        }

        Logger.debug(TAG, "Idp json body keys: " + json.names());

        // The path is /api/account/<accountId>/app/default/authenticate with query v=2.0, so the
        // app segment is fixed to default here, unlike the subclass.
        String url = String.format("https://%s/api/account/%s/app/default/%s?v=2.0", domain, accountId, "authenticate");
        request = new PostRequest(url);
        request.setBody(new PusherRegistrationBody(json));
        // A final copy so the anonymous callback can put the request URL into its log and error
        // messages.
        final PostRequest finalRequest = request;
        request.setCallback(new DataCallback<String, Exception>()
        {
            @Override
            public void onError(Exception e)
            {
                Logger.debug(TAG, "Error: idp url = " + finalRequest.getUrl() + ". Exception " + e.getMessage());
                reportError(e);
            }


            @Override
            public void onSuccess(String s)
            {
                Logger.debug(TAG, "onSuccess");
                if (!TextUtils.isEmpty(s))
                {
                    try
                    {
                        JSONObject jsonObject = new JSONObject(s);

                        // getString throws JSONException when token is missing, so a reply without
                        // it reaches reportError carrying the URL rather than passing null to the
                        // listener.
                        String jwt = jsonObject.getString("token");


                        listener.onSuccess(jwt);
                    }
                    catch (JSONException e)
                    {
                        Logger.debug(TAG, "JSONException: " + e.getMessage());
                        String message = "idp url = " + finalRequest.getUrl() + ". Exception " + e.getMessage();
                        reportError(new Exception(message));
                    }
                }
            }
        });
        return request;
    }


    /**
     * Builds the SIGN_UP request with no body; its reply carries the token under jwt, not token as
     * in the AUTH flow.
     */
    private PostRequest createSignUpRequest()
    {
        PostRequest request = null;

        String url = String.format("https://%s/api/account/%s/%s?v=1.0", domain, accountId, "signup");

        request = new PostRequest(url);

        final PostRequest finalRequest = request;
        request.setCallback(new DataCallback<String, Exception>()
        {
            @Override
            public void onError(Exception e)
            {
                Logger.debug(TAG, "Error: idp url = " + finalRequest.getUrl() + ". Exception " + e.getMessage());
                reportError(e);
            }

            @Override
            public void onSuccess(String s)
            {
                Logger.debug(TAG, "onSuccess");
                if (!TextUtils.isEmpty(s))
                {
                    try
                    {
                        JSONObject jsonObject = new JSONObject(s);

                        String jwt = jsonObject.getString("jwt");

                        listener.onSuccess(jwt);
                    }
                    catch (JSONException e)
                    {
                        Logger.debug(TAG, "JSONException: " + e.getMessage());
                        String message = "idp url = " + finalRequest.getUrl() + ". Exception " + e.getMessage();
                        reportError(new Exception(message));
                    }
                }
            }
        });

        return request;
    }

    public IdpAuthTask(TokenStore tokenStore, String domain, String accountId, LPAuthenticationParams authParams, String sdkVersion, AuthCallback listener, List<String> headers)
    {
        this.domain = domain;
        this.accountId = accountId;

        this.listener = listener;
        this.sdkVersion = sdkVersion;

        this.headers = headers;
        this.tokenStore = tokenStore;
        this.authParams = authParams;
    }

    /**
     * Produces {code, redirect_uri}. Example: an auth key K with an empty auth code URI gives code
     * K and redirect_uri set to DEFAULT_REDIRECT_URI.
     */
    private JSONObject buildCodeJson(String authKey, String authCodeUri)
    {
        JSONObject json = new JSONObject();

        try
        {
            json.put("code", authKey);
            json.put("redirect_uri", TextUtils.isEmpty(authCodeUri) ? DEFAULT_REDIRECT_URI : authCodeUri);
        }
        catch (JSONException e)
        {
        }
        return json;
    }

    /**
     * A one-field {id_token} body, shared with UnauthIdpAuthTask for both of its requests' token
     * handling.
     */
    protected JSONObject buildIdTokenJson(String idToken)
    {
        JSONObject json = new JSONObject();

        try
        {
            json.put("id_token", idToken);
        }
        catch (JSONException e)
        {
        }
        return json;
    }

    @Override
    public void execute()
    {
        PostRequest request = null;
        // SIGN_UP is the default, so a null authParams still yields a signup request and the AUTH
        // branch never dereferences null.
        LPAuthenticationParams.LPAuthenticationType authenticationType = LPAuthenticationParams.LPAuthenticationType.SIGN_UP;
        if (authParams != null)
        {
            authenticationType = authParams.getAuthenticationType();
        }
        switch (authenticationType)
        {
            case AUTH:
            {
                // The params' account id is used as the host app JWT and its user id as the auth
                // key.
                String appJwt = authParams.getAccountId();
                String authKey = authParams.getUserId();

                // With both empty no body can be built, so the error goes to the listener and no
                // request is sent.
                if (TextUtils.isEmpty(appJwt) && TextUtils.isEmpty(authKey))
                {
                    Logger.error(TAG, "execute: both hostAppJWT and authKey are empty. Cannot continue");
                    reportError(new Exception("No JWT nor authKey was provided to AUTH authentication. Cannot authenticate"));
                    return;
                }
                request = createAuthRequest(appJwt, authKey);
                break;
            }
            case SIGN_UP:
                request = createSignUpRequest();
                break;
        }

        // For a type other than AUTH or SIGN_UP, request stays null, sendRequest does nothing and
        // the listener is not called.
        sendRequest(request);
    }

    /**
     * Every failure reaches the listener once: SSLPeerUnverifiedException maps to
     * INVALID_CERTIFICATE, and any other exception maps to IDP.
     */
    protected void reportError(Exception e)
    {
        Logger.error(TAG, e.getMessage());
        if (e instanceof SSLPeerUnverifiedException)
        {
            listener.onFailure(TaskType.INVALID_CERTIFICATE, e);
        }
        else
        {
            listener.onFailure(TaskType.IDP, e);
        }
    }

    /**
     * Shared by subclasses for each request they send; a null request is skipped without any
     * callback.
     */
    protected void sendRequest(PostRequest request)
    {
        if (request != null)
        {
            request.setCertificatePinningKeys(headers);
            Logger.debug(TAG, "IDP request url : " + request.getUrl());
            request.setTimeout(30000);
            addDeviceHeaders(request);
            RequestDispatcher.dispatch(request);
        }
    }

    protected void addDeviceHeaders(PostRequest request)
    {
        request.addHeader("sdkVersion", sdkVersion);
        request.addHeader("platform","Android");
        request.addHeader("platformVer",String.valueOf(android.os.Build.VERSION.SDK_INT));
        request.addHeader("device",android.os.Build.MODEL);
        // The applicationId header is the account id with newline characters removed, which fails
        // if accountId is null.
        request.addHeader("applicationId", accountId.replace("\n", ""));
    }
}
