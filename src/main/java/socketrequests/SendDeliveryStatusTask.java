/*
 * Publishes an AcceptStatusEvent for a dialog. The event names a delivery status and lists the
 * message sequences it covers, and optional metadata is sent alongside. The request is routed to
 * the brand's connection.
 */
package socketrequests;

import com.evdedex.api.response.model.MessageMetadata;
import com.evdedex.api.response.types.DeliveryStatus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import messaging.Request;

/**
 * Publishes a delivery status (accepted or read) of messages of a dialog, by their sequences.
 */
public class SendDeliveryStatusTask extends Request {

    private final String brandId;
    private final String dialogId;
    private final String consumerId;
    private final DeliveryStatus status;
    private final List<Integer> sequences;
    private MessageMetadata extraData;

    public SendDeliveryStatusTask(String brandId, String dialogId, String consumerId, DeliveryStatus status, List<Integer> sequences) {
        this.brandId = brandId;
        this.dialogId = dialogId;
        this.consumerId = consumerId;
        this.status = status;
        this.sequences = sequences;
        setTargetId(brandId);
    }

    public void setExtraData(MessageMetadata extraData) {
        this.extraData = extraData;
    }

    @Override
    public String getMethodName() {
        return "ms.PublishEvent";
    }

    @Override
    protected void addParameters(JSONObject params) throws JSONException {
        JSONObject event = new JSONObject();
        event.put("type", "AcceptStatusEvent");
        // name() sends the enum constant's name, so renaming a DeliveryStatus constant changes the
        // wire value.
        event.put("status", status.name());
        // The sequences are copied into a JSON array when the frame is built, so their order is
        // kept.
        event.put("sequenceList", new JSONArray(sequences));
        body.put("dialogId", dialogId);
        body.put("conversationId", dialogId);
        body.put("event", event);
        // Metadata is read only while the frame is built, so setExtraData must be called before
        // the request is sent; when it is null, the "metadata" key is left out.
        if (extraData != null) {
            body.put("metadata", extraData.toJson());
        }
        params.put("body", body);
    }
}
