package requests;

import org.json.JSONException;
import org.json.JSONObject;

import controller.ChatController;
import messaging.MessagingRequest;

/**
 * Asks the server to open a new conversation for the consumer; the response holds its id.
 */
public class CreateConversationRequest extends MessagingRequest {

    private static long lastRequestId = System.currentTimeMillis();

    private final String brandId;
    private long requestId;

    public CreateConversationRequest(ChatController controller, String currentConversationId, String brandId,
                                     String tempConversationId, String tempDialogId) {
        this.brandId = brandId;
        this.requestId = ++lastRequestId;
        setTargetId(brandId);
    }

    public long getRequestId() {
        return requestId;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    @Override
    public String getMethodName() {
        return "cm.ConsumerRequestConversation";
    }

    @Override
    protected void addParameters(JSONObject params) throws JSONException {
        body.put("brandId", brandId);
        body.put("requestId", requestId);
        params.put("body", body);
    }
}
