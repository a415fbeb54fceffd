/*
 * Builds a ChatStateEvent for a dialog. The event maps the integer eventValue onto a chat-state
 * name and carries eventType unchanged.
 */
package requests;

import org.json.JSONException;
import org.json.JSONObject;

import messaging.Request;

/**
 * Publishes the consumer's chat state to a dialog: eventValue 1 while typing (COMPOSING), 0 when
 * not (ACTIVE); eventType names the kind of event.
 */
public class TypingEventRequest extends Request {

    private final String conversationId;
    private final String dialogId;
    private final int eventType;
    private final int eventValue;

    public TypingEventRequest(String conversationId, String dialogId, int eventType, int eventValue) {
        this.conversationId = conversationId;
        this.dialogId = dialogId;
        this.eventType = eventType;
        this.eventValue = eventValue;
    }

    @Override
    public String getMethodName() {
        return "ms.PublishEvent";
    }

    @Override
    protected void addParameters(JSONObject params) throws JSONException {
        // A new event object on each call, so building the frame twice does not share or stack
        // fields.
        JSONObject event = new JSONObject();
        event.put("type", "ChatStateEvent");
        event.put("eventType", eventType);
        // Only 1 means COMPOSING; any other value, for example 0 or 2, is sent as ACTIVE.
        event.put("chatState", eventValue == 1 ? "COMPOSING" : "ACTIVE");
        body.put("dialogId", dialogId);
        body.put("conversationId", conversationId);
        body.put("event", event);
        params.put("body", body);
    }
}
