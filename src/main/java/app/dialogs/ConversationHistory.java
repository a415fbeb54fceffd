/*
 * Parses a conversation history JSON response once, in the constructor, into a total count, an
 * optional next-page href and a list of ConversationHistoryRecord objects, which the getters then
 * read back.
 */
package app.dialogs;

import logging.Logger;

import com.evdedex.api.exception.BadConversationException;
import com.evdedex.api.response.model.ConversationHistoryRecord;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the response of the conversation history api
 */

public class ConversationHistory {
    private static final String TAG = "m";
    private int totalCount = 0;
    private ArrayList<ConversationHistoryRecord> records = null;
    public String nextHref;

    public ConversationHistory(String responseString) {
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            JSONObject metadata = jsonObject.getJSONObject("_responseMetadata");
            // optInt gives 0 when "count" is absent.
            this.totalCount = metadata.optInt("count");

            JSONObject next = metadata.optJSONObject("next");
            if (next != null) {
                this.nextHref = next.optString("href");
            }

            JSONArray jsonArray = jsonObject.getJSONArray("conversationHistoryMetadataRecords");

            // Records that throw BadConversationException are logged and skipped, so the list can
            // be shorter than the JSON array and than totalCount.
            this.records = new ArrayList<ConversationHistoryRecord>(jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject recordJSON = jsonArray.getJSONObject(i);
                try {
                    ConversationHistoryRecord conversation = new ConversationHistoryRecord(recordJSON);
                    this.records.add(conversation);
                } catch (BadConversationException be) {
                    Logger.error(TAG, be.getMessage());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when parsing failed before the list was built.
     */
    public ArrayList<ConversationHistoryRecord> getRecords() {
        return records;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

}
