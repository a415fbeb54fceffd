/*
 * Builds an ms.PublishEvent socket request that carries a plain-text ContentEvent for a dialog and
 * is sent to the brand's socket. Each instance takes a request id from a counter shared by the
 * whole process. Its response callback reports the publish to the ChatController with that id, the
 * dialog and event ids, and the server's sequence, or reports a failure on error. The setters can
 * change text, metadata, dialog and conversation until addParameters builds the body.
 */
package requests;

import com.evdedex.api.response.model.ContentType;
import com.evdedex.api.response.model.MessageMetadata;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicLong;

import app.socket.ResponseCallback;
import controller.ChatController;
import messaging.Request;

/**
 * Publishes a consumer's text message to a dialog; the response holds the sequence the server
 * gave it, which the controller keeps (an error fails the message).
 */
public class ConversationMessage extends Request {

    /**
     * Seeded with the current time, so ids are unlikely to repeat those of an earlier run.
     * incrementAndGet keeps them unique across threads within the process.
     */
    private static final AtomicLong lastRequestId = new AtomicLong(System.currentTimeMillis());

    private final String eventId;
    private final long requestId = lastRequestId.incrementAndGet();
    private String conversationId;
    private String dialogId;
    private String text;
    private MessageMetadata metadata;

    /**
     * ownerId is the brand's key of the conversation; the request goes to the brand's socket.
     */
    public ConversationMessage(final ChatController controller, String eventId, String ownerId,
                               String brandId, String dialogId, String conversationId) {
        this.eventId = eventId;
        this.conversationId = conversationId;
        this.dialogId = dialogId;
        // The brand id becomes the request's target, which selects the socket it is sent on.
        setTargetId(brandId);
        setResponseCallback(new ResponseCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject body) {
                // The fields are read when the response arrives, so a setDialogId made after
                // construction is reported. A response without a sequence reports -1.
                controller.onMessagePublished(requestId, ConversationMessage.this.dialogId, ConversationMessage.this.eventId,
                        body.optInt("sequence", -1));
            }

            @Override
            public void onError() {
                controller.onMessagePublishFailed(requestId, ConversationMessage.this.dialogId, ConversationMessage.this.eventId);
            }
        });
    }

    public long getRequestId() {
        return requestId;
    }
    public ConversationMessage setText(String text) {
        this.text = text;
        return this;
    }

    public ConversationMessage setMetadata(MessageMetadata metadata) {
        this.metadata = metadata;
        return this;
    }

    public ConversationMessage setDialogId(String dialogId) {
        this.dialogId = dialogId;
        return this;
    }

    public ConversationMessage setConversationId(String conversationId) {
        this.conversationId = conversationId;
        return this;
    }

    @Override
    public String getMethodName() {
        return "ms.PublishEvent";
    }

    @Override
    protected void addParameters(JSONObject params) throws JSONException {
        JSONObject event = new JSONObject();
        event.put("type", "ContentEvent");
        event.put("contentType", ContentType.text_plain.getText());
        // With org.json, putting a null text leaves the event with no message key.
        event.put("message", text);
        body.put("dialogId", dialogId);
        body.put("conversationId", conversationId);
        body.put("eventId", eventId);
        body.put("event", event);
        // Metadata is optional; without it the body has no metadata key.
        if (metadata != null) {
            body.put("metadata", metadata.toJson());
        }
        params.put("body", body);
    }
}
