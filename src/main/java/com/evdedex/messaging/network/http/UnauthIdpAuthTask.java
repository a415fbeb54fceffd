/*
 * Authenticates without user credentials through two chained POSTs. execute starts
 * fetchAnonymousToken, which posts to the anonymous authorize endpoint. It sends the stored
 * anonymous token as id_token when one exists, and no body otherwise. On success, the returned
 * token is saved in the TokenStore and then sent as id_token to the app-specific authenticate
 * endpoint, whose token goes to the listener. Failures use the inherited reportError, except a
 * failed refresh whose message contains 2001, which becomes USER_EXPIRED.
 */
package com.evdedex.messaging.network.http;

import android.text.TextUtils;

import com.evdedex.infra.DataCallback;
import com.evdedex.infra.LPAuthenticationParams;
import com.evdedex.infra.network.http.request.PostRequest;
import com.evdedex.messaging.TaskType;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import body.PusherRegistrationBody;
import data.TokenStore;
import logging.Logger;
import tasks.IdpTask.AuthCallback;

public class UnauthIdpAuthTask extends IdpAuthTask
{
    /**
     * Fills the app segment of the authenticate URL, where the parent always uses default.
     */
    protected String appId;

    public UnauthIdpAuthTask(TokenStore tokenStore, String domain, String accountId, LPAuthenticationParams authParams, String sdkVersion, AuthCallback listener, List<String> headers, String appId)
    {
        super(tokenStore, domain, accountId, authParams, sdkVersion, listener, headers);
        this.appId = appId;
    }

    /**
     * Same shape as the parent's AUTH request, but with version 3.0 and the appId segment; the
     * reply's token field goes to listener.onSuccess.
     */
    protected PostRequest createUnauthIdpRequest(String idToken)
    {
        JSONObject json = null;
        if (!TextUtils.isEmpty(idToken))
        {
            json = buildIdTokenJson(idToken);
        }

        Logger.debug("UnAuthRequest", "Idp json body keys: " + json.names());

        // The path is /api/account/<accountId>/app/<appId>/authenticate with query v=3.0.
        String url = String.format("https://%s/api/account/%s/app/%s/%s?v=3.0", domain, accountId, appId, "authenticate");


        PostRequest request = new PostRequest(url);
        request.setBody(new PusherRegistrationBody(json));
        final PostRequest finalRequest = request;
        request.setCallback(new DataCallback<String, Exception>()
        {
            @Override
            public void onError(Exception e)
            {
                Logger.debug("UnAuthRequest", "Error: idp url = " + finalRequest.getUrl() + ". Exception " + e.getMessage());
                reportError(e);
            }


            @Override
            public void onSuccess(String s)
            {
                Logger.debug("UnAuthRequest", "onSuccess");
                if (!TextUtils.isEmpty(s))
                {
                    try
                    {
                        JSONObject jsonObject = new JSONObject(s);

                        String jwt = jsonObject.getString("token");


                        listener.onSuccess(jwt);
                    }
                    catch (JSONException e)
                    {
                        Logger.debug("UnAuthRequest", "JSONException: " + e.getMessage());
                        String message = "idp url = " + finalRequest.getUrl() + ". Exception " + e.getMessage();
                        reportError(new Exception(message));
                    }
                }
            }
        });
        return request;
    }

    public void fetchAnonymousToken()
    {
        final PostRequest request;
        String url = String.format("https://%s/api/account/%s/anonymous/authorize", domain, accountId);

        request = new PostRequest(url);
        // Whether this token is empty decides between a refresh request carrying it and a bodiless
        // request for a new one.
        String anonymousToken = tokenStore.getAnonymousToken();

        if (!TextUtils.isEmpty(anonymousToken))
        {
            Logger.debug("UnAuthRequest", "Refresh anonymous token");

            JSONObject json = new JSONObject();
            try
            {
                json.put("id_token", anonymousToken);
            }
            catch (JSONException e)
            {
            }
            request.setBody(new PusherRegistrationBody(json));
        }
        else
        {
            Logger.debug("UnAuthRequest", "New anonymous token");
        }

        request.setCallback(new DataCallback<String, Exception>()
        {
            @Override
            public void onError(Exception e)
            {
                Logger.debug("UnAuthRequest", "Error: idp url = " + request.getUrl() + ". Exception " + e.getMessage());
                String errorMessage = e.getMessage();
                Logger.warn("UnAuthRequest", errorMessage);
                // The token store is read again at error time, so USER_EXPIRED is chosen only if a
                // stored token still exists.
                if (!TextUtils.isEmpty(errorMessage) && errorMessage.contains("2001")
                        && !TextUtils.isEmpty(tokenStore.getAnonymousToken()))
                {
                    // Refreshing the stored token has failed
                    listener.onFailure(TaskType.USER_EXPIRED, e);
                }
                else
                {
                    reportError(e);
                }
            }

            @Override
            public void onSuccess(String s)
            {
                Logger.debug("UnAuthRequest", "onSuccess");
                if (!TextUtils.isEmpty(s))
                {
                    try
                    {
                        JSONObject jsonObject = new JSONObject(s);

                        String jwt = jsonObject.getString("token");

                        // Stored before the second request, so a later run refreshes with this
                        // token even if authentication then fails.
                        tokenStore.setAnonymousToken(jwt);
                        PostRequest authRequest = createUnauthIdpRequest(jwt);
                        // Sent through sendRequest, so it gets the same pinning keys, timeout and
                        // device headers as the first request.
                        sendRequest(authRequest);
                    }
                    catch (JSONException e)
                    {
                        Logger.debug("UnAuthRequest", "JSONException: " + e.getMessage());
                        String message = "Error parsing onSuccess response: idp url = " + request.getUrl() + ". Exception " + e.getMessage();
                        reportError(new Exception(message));
                    }
                }
            }
        });
        sendRequest(request);
    }

    @Override
    public void execute()
    {
        // Only the anonymous flow runs here; the parent's switch on authentication type is not
        // used.
        fetchAnonymousToken();
    }
}
