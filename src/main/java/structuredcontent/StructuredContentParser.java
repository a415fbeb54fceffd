/*
 * Turns a quick-replies JSON object into a QuickReplies holding the reply titles in array order.
 */
package structuredcontent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import quickreplies.QuickReplies;

/**
 * Reads an agent's quick replies: {"type":"quickReplies","replies":[{"title":...}, ...]}.
 */
public class StructuredContentParser {

    public static QuickReplies parse(JSONObject json) throws JSONException {
        // getString throws when "type" is missing or null, so a missing type fails in the same way
        // as a wrong one.
        if (!"quickReplies".equals(json.getString("type"))) {
            throw new JSONException("Not quick replies: " + json.getString("type"));
        }
        JSONArray replies = json.getJSONArray("replies");
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < replies.length(); i++) {
            // A single reply without a title fails the whole parse; an empty replies array gives
            // an empty list.
            titles.add(replies.getJSONObject(i).getString("title"));
        }
        return new QuickReplies(titles);
    }
}
