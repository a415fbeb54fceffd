/*
 * Sends a submitted form as a consumer message through the flow inherited from
 * SendMessageCommand2, with the form's site id used as both conversation id and account id.
 */
package commands;

import com.evdedex.infra.utils.EncryptionVersion;
import com.evdedex.messaging.model.Form;
import com.evdedex.messaging.model.MessagingChatMessage;
import controller.ChatController;
import messages.MessageInfo;
import requests.FormMessageRequest;

public class SendFormCommand extends SendMessageCommand2 {

    private String formTitle;
    private String formLabel;

    @Override
    protected MessagingChatMessage createChatMessage(String ownerId, MessageInfo message) {
        return new MessagingChatMessage(this.ownerId, message.getDisplayText(), System.currentTimeMillis(), ownerId,
                eventId,
                MessagingChatMessage.MessageType.CONSUMER_FORM, MessagingChatMessage.MessageState.PENDING,
                EncryptionVersion.NONE);
    }

    public SendFormCommand(Form form, MessageInfo message, ChatController repository) {
        super(repository, form.getSiteId(), form.getSiteId(), message);
        accountId = form.getSiteId();
        conversationId = form.getSiteId();
        this.message = message;
        formTitle = form.getSubmissionId();
        formLabel = form.getInvitationId();
    }

    @Override
    protected FormMessageRequest createRequest(ChatController repository, String eventId, String conversationId,
                                               String brandId, String dialogId, String targetId) {
        return new FormMessageRequest(repository, eventId, conversationId, brandId, dialogId, targetId, message.getText(),
                                        formLabel, formTitle);
    }
}
