/*
 * Reuses the SendMessageCommand2 flow with the event id set from the constructor argument, but its
 * store step writes nothing to the message store and only calls sendMessageIfDialogOpen.
 */
package commands;

import messages.MessageInfo;
import controller.ChatController;

public class SimpleTaskCommand extends SendMessageCommand2 {

    public SimpleTaskCommand(ChatController session,
                             String commentToRemove,
                             String accountId,
                             String consumerId,
                             MessageInfo messageInfo) {
        super(
                session,
                accountId,
                consumerId,
                messageInfo
        );

        this.eventId = commentToRemove;
    }

    @Override
    protected void addMessageToDBAndSend(String message, MessageInfo msgInfo) {
        sendMessageIfDialogOpen();
    }
}
