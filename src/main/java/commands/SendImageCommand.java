/*
 * Specialises the file send flow for images; only the message type differs from SendFileCommand.
 */
package commands;

import com.evdedex.messaging.model.MessagingChatMessage;
import controller.ChatController;
import messages.MessageInfo;

public class SendImageCommand extends SendFileCommand {

    public SendImageCommand(ChatController repository,
                            String dialogId,
                            String dialogId2,
                            String contentType,
                            String thumbnailPath,
                            String localFilePath,
                            String fileUrl,
                            MessageInfo message) {
        super(repository, dialogId, dialogId2, contentType, thumbnailPath, localFilePath, fileUrl, message);
    }

    @Override
    protected MessagingChatMessage.MessageType getMessageType(MessageInfo message) {
        return message.isMasked() ?
                MessagingChatMessage.MessageType.CONSUMER_IMAGE_MASKED :
                MessagingChatMessage.MessageType.CONSUMER_IMAGE;
    }
}
