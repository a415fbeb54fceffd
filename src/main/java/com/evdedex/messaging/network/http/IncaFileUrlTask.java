/*
 * Resolves a download Uri for a file shared in a conversation by querying the message-history
 * service, and reports it through a DataCallback. execute looks up the msgHist domain, bearer
 * token and pinning keys for the account through the controller. It builds a GET with a 30-second
 * timeout and dispatches it. Only a JSON object with a non-empty urlForDownload ends in onSuccess;
 * transport errors, empty bodies, bad JSON and a missing field all end in onError.
 */
package com.evdedex.messaging.network.http;

import android.net.Uri;
import android.text.TextUtils;

import com.evdedex.infra.DataCallback;
import com.evdedex.infra.Task;
import com.evdedex.infra.network.http.request.GetRequest;
import com.evdedex.infra.network.http.request.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

import controller.ChatController;
import network.RequestDispatcher;
import logging.Logger;

public class IncaFileUrlTask implements Task{
    private static final String TAG = "d";

    private final ChatController sdk;
    private final String conversationId;
    private final DataCallback<Uri, Exception> callback;
    private final String accountId;
    private final String fileId;

    public IncaFileUrlTask(ChatController sdk, String accountId, String conversationId, String fileId, DataCallback<Uri, Exception> callback)
    {
        this.sdk = sdk;
        this.accountId = accountId;
        this.conversationId = conversationId;
        this.fileId = fileId;
        this.callback = callback;
    }

    @Override
    public void execute()
    {
        // The service domain registered for msgHist on this account; it becomes the host of the
        // request URL.
        final String ablDomain = sdk.accounts.getServiceDomain(accountId, "msgHist");

        // conversationId and fileId are written into the query by String.format and not through
        // appendQueryParameter, so the builder does not encode them.
        Uri.Builder builder = Uri.parse(String.format("https://%s/messaging_history/api/account/%s/conversations/consumer/file-sharing?conversationId=%s&fileId=%s", ablDomain, accountId, conversationId, fileId)).buildUpon();
        Uri uri = builder.build();
        Logger.debug(TAG, "Getting inca messages url " + uri.toString());
        HttpRequest request2 = new GetRequest(uri.toString());
        // Expects getAccount to return an account for this id; its current token is sent as a
        // bearer token.
        request2.addHeader("Authorization", "Bearer " + sdk.accounts.getAccount(accountId).getToken());
        request2.setCertificatePinningKeys(sdk.accounts.getHeaders(accountId));
        request2.setTimeout(30000);

        request2.setCallback(new DataCallback<String, Exception>()
        {
            @Override
            public void onError(Exception e)
            {
                Logger.error(TAG, "Exception " + e.getMessage());

                callback.onError(e);
            }

            @Override
            public void onSuccess(String responseJson)
            {
                Logger.debug(TAG, "onSuccess with INCA file response details " + responseJson);
                // An empty body is reported through onError.
                if (TextUtils.isEmpty(responseJson))
                {
                    callback.onError(new Exception("Empty file URL response"));
                    return;
                }

                try
                {
                    JSONObject responseObject = new JSONObject(responseJson);
                    // A missing urlForDownload makes optString yield an empty string,
                    // which is reported through onError.
                    String url = responseObject.optString("urlForDownload");
                    if (TextUtils.isEmpty(url))
                    {
                        callback.onError(new JSONException("Missing urlForDownload in response"));
                        return;
                    }
                    // Uri.parse does no validation, so any non-empty string in the field is passed
                    // on as a Uri.
                    Uri parse = Uri.parse(url);
                    callback.onSuccess(parse);
                }
                catch (JSONException e)
                {
                    // Reached when the body is not a JSON object, so malformed replies end in
                    // onError like the other failures.
                    callback.onError(e);
                }
            }
        });
        RequestDispatcher.dispatch(request2);
    }
}
