package requests;

import com.evdedex.api.response.model.ContentType;
import com.evdedex.api.response.model.g_2;

import org.json.JSONException;
import org.json.JSONObject;

import controller.ChatController;
import messaging.MessagingRequest;

/**
 * Publishes a consumer's text message to a dialog; the response holds the sequence the server
 * gave it.
 */
public class ConversationMessage extends MessagingRequest {

    private final String eventId;
    private String conversationId;
    private String dialogId;
    private String text;
    private g_2 metadata;

    public ConversationMessage(ChatController controller, String eventId, String conversationId,
                               String brandId, String dialogId, String targetId) {
        this.eventId = eventId;
        this.conversationId = conversationId;
        this.dialogId = dialogId;
        setTargetId(targetId);
    }

    public ConversationMessage setText(String text) {
        this.text = text;
        return this;
    }

    public ConversationMessage setMetadata(g_2 metadata) {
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
        event.put("message", text);
        body.put("dialogId", dialogId);
        body.put("conversationId", conversationId);
        body.put("eventId", eventId);
        body.put("event", event);
        if (metadata != null) {
            body.put("metadata", metadata.toJson());
        }
        params.put("body", body);
    }
}
