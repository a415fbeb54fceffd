package com.evdedex.api.response.model;

import com.evdedex.api.response.types.CSAT;
import com.evdedex.api.response.types.CloseReason;

/**
 * A conversation as a conversation change notification carries it: its id and details.
 */
public class ConversationChangeRecord {

    public String conversationId;
    public Details details = new Details();

    /**
     * A time-to-response setting: its type name and its value in seconds or its time.
     */
    public static class Ttr {
        public String type;
        public long value;
    }

    /**
     * The conversation's participants, start and end times, survey, close reason, dialogs, time
     * to response, the one it closed with and its last update.
     */
    public static class Details {
        public Participants participants = new Participants();
        public long startTimestamp;
        public long endTimestamp;
        public CSAT csatStatus;
        public CloseReason closeReason;
        public DialogRecord[] dialogs;
        public Ttr ttr;
        public Ttr closeTtr;
        public long lastUpdateTime;
    }
}
