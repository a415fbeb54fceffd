package requests;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import messaging.Request;

/**
 * Subscribes to the consumer's open conversations: the server answers with
 * cqm.ExConversationChangeNotification for each one now and for each later change (closed
 * conversations come from the history service).
 */
public class SubscribeConversationsRequest extends Request {

    private final String brandId;
    private final String consumerId;

    public SubscribeConversationsRequest(String brandId, String consumerId) {
        this.brandId = brandId;
        this.consumerId = consumerId;
        setTargetId(brandId);
    }

    @Override
    public String getMethodName() {
        return "cqm.SubscribeExConversations";
    }

    @Override
    protected void addParameters(JSONObject params) throws JSONException {
        body.put("brandId", brandId);
        body.put("consumerId", consumerId);
        body.put("convState", new JSONArray().put("OPEN"));
        params.put("body", body);
    }
}
