/*
 * Extends a conversation message so it carries a secure-form submission: the submission becomes
 * the message text, and the event gets the form's content type, label and title.
 */
package requests;

import com.evdedex.api.response.model.ContentType;

import org.json.JSONException;
import org.json.JSONObject;

import controller.ChatController;

/**
 * Publishes the consumer's reply to a secure form: its submission, with the form's label and title.
 */
public class FormMessageRequest extends ConversationMessage {

    private final String formLabel;
    private final String formTitle;

    public FormMessageRequest(ChatController controller, String eventId, String ownerId, String brandId,
                              String dialogId, String conversationId, String submission, String formLabel,
                              String formTitle) {
        super(controller, eventId, ownerId, brandId, dialogId, conversationId);
        setText(submission);
        this.formLabel = formLabel;
        this.formTitle = formTitle;
    }

    @Override
    protected void addParameters(JSONObject params) throws JSONException {
        // The superclass must have put an "event" object into body first, because getJSONObject
        // throws JSONException without one; put then replaces any contentType already in that
        // event.
        super.addParameters(params);
        body.getJSONObject("event")
                .put("contentType", ContentType.forms_secure_submission.getText())
                .put("formLabel", formLabel)
                .put("formTitle", formTitle);
    }
}
