/*
 * Builds a cm.UpdateConversationField socket request that sets the conversation's state field to
 * CLOSE, and turns the socket response into a string callback. Success passes no data from the
 * response; a failure becomes an exception naming the conversation.
 */
package requests;

import com.evdedex.infra.ICallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.socket.ResponseCallback;
import messaging.Request;

/**
 * Asks the server to close (resolve) the consumer's conversation; the server then reports it
 * closed by the consumer.
 */
public class CloseDialogRequest extends Request {

    private final String conversationId;

    public CloseDialogRequest(String consumerId, String conversationId) {
        this.conversationId = conversationId;
    }

    /**
     * The callback gets an empty string when the server closed the conversation.
     */
    public CloseDialogRequest setCallback(final ICallback<String, Throwable> callback) {
        return (CloseDialogRequest) setResponseCallback(new ResponseCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                // A null callback is allowed; the outcome is then dropped.
                if (callback != null) {
                    callback.onSuccess("");
                }
            }

            @Override
            public void onError() {
                if (callback != null) {
                    callback.onError(new Exception("The conversation " + conversationId + " was not closed"));
                }
            }
        });
    }

    @Override
    public String getMethodName() {
        return "cm.UpdateConversationField";
    }

    @Override
    protected void addParameters(JSONObject params) throws JSONException {
        body.put("conversationId", conversationId);
        // conversationField is an array of field changes; this request sends a single one, the
        // state change.
        body.put("conversationField", new JSONArray().put(new JSONObject()
                .put("field", "ConversationStateField").put("conversationState", "CLOSE")));
        // The inherited body object is reused, so another call to addParameters overwrites the
        // same keys.
        params.put("body", body);
    }
}
