/*
 * Builds and posts a delivery-status task for one or more message sequences on the event bus. The
 * constructor that takes a status without extra data posts at once and marks the command as sent,
 * so a later execute does nothing. The other constructors only store values, and execute then
 * posts the task, choosing READ when the status is null and the conversation is in the foreground.
 */
package commands;

import com.evdedex.api.response.types.DeliveryStatus;
import socket.EventBus;
import logging.Logger;
import socketrequests.SendDeliveryStatusTask;

import java.util.Arrays;
import java.util.List;

public class SendDeliveryStatusCommand implements com.evdedex.infra.ExecutableUnit {
    public static final String TAG = "e";
    private String brandId;
    private String conversationId;
    private String dialogId;
    private String consumerId;
    private List<Integer> sequences;
    private DeliveryStatus status;
    private com.evdedex.api.response.model.MessageMetadata extraData = null;
    /**
     * Set only by the immediate-send constructor; execute checks it so the same status is not
     * posted a second time.
     */
    private boolean sentOnCreate = false;

    public SendDeliveryStatusCommand(String brandId, String conversationId, String dialogId, String consumerId, List<Integer> sequences) {
        this.brandId = brandId;
        this.conversationId = conversationId;
        this.sequences = sequences;
        this.dialogId = dialogId;
        this.consumerId = consumerId;
    }

    public SendDeliveryStatusCommand(String brandId, String conversationId, String dialogId, String consumerId, int sequences, DeliveryStatus deliveryStatus) {
        // Arrays.asList wraps the single sequence, so 7 becomes the one-element list [7].
        this(brandId, conversationId, dialogId, consumerId, Arrays.asList(sequences));
        this.status = deliveryStatus;

        // No extra data is attached on this path, unlike the task built in execute.
        SendDeliveryStatusTask task = new SendDeliveryStatusTask(this.brandId, this.dialogId, this.consumerId, this.status, this.sequences);
        Logger.debug(TAG, String.format("pci Sending status update request to the agent, Status: %s",
                this.status));

        EventBus.getInstance().post(task);
        sentOnCreate = true;
    }

    public SendDeliveryStatusCommand(String brandId, String conversationId, String dialogId, String consumerId, int sequence, DeliveryStatus deliveryStatus, com.evdedex.api.response.model.MessageMetadata extraData) {
        this(brandId, conversationId, dialogId, consumerId, Arrays.asList(sequence));
        this.status = deliveryStatus;
        this.extraData = extraData;
    }

    @Override
    public void execute() {
        if (sentOnCreate) {
            return;
        }
        if (status == null) {
            // A null conversation id is treated the same as a conversation that is not in the
            // foreground.
            if (conversationId != null && com.evdedex.infra.ForegroundConversation.getInstance().isInForeground(conversationId)) {
                status = DeliveryStatus.READ;
            } else {
                // nothing is sent in this case
                status = DeliveryStatus.ACCEPT;
                return;
            }
        }

        SendDeliveryStatusTask task =
                new SendDeliveryStatusTask(brandId, dialogId, consumerId, status, sequences);
        // Extra data stays null unless the seven-argument constructor supplied it.
        task.setExtraData(extraData);

        Logger.debug(TAG, String.format("Sending status update request to the agent. Sequence: %s, Status: %s",
                sequences, status));

        EventBus.getInstance().post(task);
    }

}
