/*
 * Sends a content parse request over the shared event bus and passes its outcome to the caller's
 * callback. execute builds a ContentParseRequest from the server URL, token, user id and request
 * id held since construction. It wraps the caller's callback in one that adds logging and hands
 * the request to EventBus. The result arrives later through that wrapper.
 */
package commands;

import com.evdedex.infra.Command;
import com.evdedex.infra.ICallback;
import logging.Logger;
import messaging.ContentParseRequest;
import socket.EventBus;

public class ParseRequestCommand implements Command {

    private static final String TAG = "r";

    private String requestId;
    private String userId;
    private String serverUrl;
    private ICallback callback;
    private String token;

    public ParseRequestCommand(String serverUrl, String userId, String token, String requestId, ICallback callback) {
        this.serverUrl = serverUrl;
        this.userId = userId;
        this.token = token;
        this.requestId = requestId;
        this.callback = callback;
    }

    @Override
    public void execute() {
        final ContentParseRequest parseRequest = new ContentParseRequest(serverUrl,
                                                                            this.token,
                                                                            userId,
                                                                            requestId);

        // The wrapper calls the stored callback without a null check, so a command built with a
        // null callback throws when the request completes.
        parseRequest.setCallback(new ICallback() {
            @Override
            public void onError(Throwable error) {
                Logger.warn(TAG, "an error in parsing");
                callback.onError(error);
            }

            @Override
            public void onSuccess(Object parseMessage) {
                callback.onSuccess(parseMessage);
                Logger.debug(TAG, "onSuccess with value: " + parseMessage);
            }
        });

        EventBus.getInstance().send(parseRequest);
    }
}
