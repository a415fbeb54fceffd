/*
 * Builds an UpdateConversationField request whose body names the channel type and a single TTR
 * field, which holds the TTR type's name and the delay.
 */
package socketrequests;

import com.evdedex.api.response.types.TTRType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import messaging.Request;

/**
 * Asks the server to answer the consumer's open conversation of a channel urgently, or normally
 * again (its time to response).
 */
public class TtrTypeTask extends Request {

    private final String channelType;
    private final TTRType ttrType;
    private final int delay;

    public TtrTypeTask(String accountId, String channelType, TTRType ttrType, int delay) {
        this.channelType = channelType;
        this.ttrType = ttrType;
        this.delay = delay;
    }

    @Override
    public String getMethodName() {
        return "cm.UpdateConversationField";
    }

    @Override
    protected void addParameters(JSONObject params) throws JSONException {
        body.put("channelType", channelType);
        // The field list always holds exactly one object; for example, a type of URGENT with delay
        // 0 sends [{"field":"TTRField","ttrType":"URGENT","delay":0}].
        body.put("conversationField", new JSONArray().put(new JSONObject()
                .put("field", "TTRField").put("ttrType", ttrType.name()).put("delay", delay)));
        params.put("body", body);
    }
}
