/*
 * Posts a conversation message as JSON to an account's consumer messaging REST endpoint. execute
 * builds the HTTPS URL from the config's domain, account id and consumer id. It wraps the payload
 * in a StringBody serialized by the inherited toJsonString, applies the config's pinning keys and
 * a 30-second timeout, and dispatches the request. Only the success response is logged, and no
 * result is passed back to any caller.
 */
package com.evdedex.messaging.network.http;

import android.net.Uri;

import com.evdedex.infra.DataCallback;
import com.evdedex.infra.Task;
import com.evdedex.infra.network.http.request.PostRequest;

import body.StringBody;
import conversation.ConversationMessage;
import network.RequestDispatcher;
import logging.Logger;
import messaging.Request;
import socket.SocketTask;

public class SendFileRestTask extends SocketTask implements Task
{
    /**
     * Supplies the domain, accountId, consumerId and pinning keys used by execute.
     */
    private final SendFileRequestConfig params;

    private final Request payload;

    public SendFileRestTask(SendFileRequestConfig params, ConversationMessage payload)
    {
        this.params = params;
        this.payload = payload;
    }


    @Override
    public void execute()
    {
        Uri.Builder builder = new Uri.Builder();
        // encodedAuthority and encodedPath take their values as already encoded. Example: account
        // A and consumer C give path /rest_api/account/A/messaging/consumer/C.
        builder.scheme("https").encodedAuthority(params.domain).encodedPath(String.format("/rest_api/account/%1$s/messaging/consumer/%2$s", params.accountId, params.consumerId));

        PostRequest postRequest = new PostRequest(builder.build().toString());
        postRequest.setBody(new StringBody()
        {
            @Override
            public String get()
            {
                // The payload is serialized inside get, so the JSON reflects the message at the
                // time the body is read.
                return toJsonString(payload);
            }

            @Override
            public String getContentType()
            {
                return "application/json";
            }
        });
        postRequest.setCertificatePinningKeys(params.headers);

        postRequest.setTimeout(30000);
        Logger.debug("SendFileRequestRest", "Sending upload file to swift: ");
        postRequest.setCallback(new DataCallback<String, Exception>()
        {
            @Override
            public void onError(Exception e)
            {
            }

            @Override
            public void onSuccess(String response)
            {
                Logger.debug("SendFileRequestRest", "Rest response: " + response);

            }
        });
        RequestDispatcher.dispatch(postRequest);
    }
}
