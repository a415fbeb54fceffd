/*
 * Builds the request that opens a new conversation for a brand and routes its answer to the
 * ChatController. The constructor takes a request id from a static counter and installs a
 * callback. On success, that callback passes the controller the server's conversationId together
 * with the temporary conversation and dialog ids. On error, it reports the failure with the same
 * ids.
 */
package requests;

import org.json.JSONException;
import org.json.JSONObject;

import app.socket.ResponseCallback;
import controller.ChatController;
import messaging.Request;

/**
 * Asks the server to open a new conversation for the consumer; the response holds its id, which
 * the controller gives the conversation and dialog kept under temporary ids.
 */
public class CreateConversationRequest extends Request {

    /**
     * Seeded from the clock when the class loads, so the first request gets that value plus one;
     * for example a seed of 1000 gives ids 1001, 1002, and so on.
     */
    private static long lastRequestId = System.currentTimeMillis();

    private final String brandId;
    private long requestId;

    public CreateConversationRequest(final ChatController controller, String currentConversationId, String brandId,
                                     final String tempConversationId, final String tempDialogId) {
        this.brandId = brandId;
        this.requestId = ++lastRequestId;
        setTargetId(brandId);
        setResponseCallback(new ResponseCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject body) {
                // The callback reads the requestId field when the answer arrives, not at
                // construction, so a later setRequestId changes the id the controller receives;
                // optString gives an empty string when the body has no conversationId.
                controller.onConversationCreated(requestId, tempConversationId, tempDialogId, body.optString("conversationId"));
            }

            @Override
            public void onError() {
                controller.onConversationCreateFailed(requestId, tempConversationId, tempDialogId);
            }
        });
    }

    public long getRequestId() {
        return requestId;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    @Override
    public String getMethodName() {
        return "cm.ConsumerRequestConversation";
    }

    @Override
    protected void addParameters(JSONObject params) throws JSONException {
        body.put("brandId", brandId);
        body.put("requestId", requestId);
        params.put("body", body);
    }
}
