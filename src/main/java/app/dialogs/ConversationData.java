package app.dialogs;

import logging.Logger;

import com.evdedex.api.response.model.Participants;
import com.evdedex.api.response.model.ConversationHistoryRecord;
import com.evdedex.api.response.model.DialogRecord;
import com.evdedex.api.response.model.ConversationChangeRecord;
import com.evdedex.api.response.types.CSAT;
import com.evdedex.api.response.types.CloseReason;
import com.evdedex.api.response.types.ConversationState;
import com.evdedex.api.response.types.DialogState;
import com.evdedex.api.response.types.TTRType;
import com.evdedex.messaging.commands.tasks.FetchConversationManager;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Conversation object represents client side conversations
 * <p>
 * This data structure wraps the {@link com.evdedex.api.response.model.ConversationChangeRecord} sent by the UMS
 * Api and the {@link com.evdedex.api.response.model.ConversationHistoryRecord} sent by the INCA Api
 * <p>
 * The data is parsed once and stored.
 */
public class ConversationData implements Comparable<ConversationData> {

    /**
     * Several fields below stay at their defaults depending on which constructor built the object,
     * so callers should not assume all of them are filled.
     */
    public String conversationId;
    public String brandId;
    public String targetId;
    public String consumerId;
    public TTRType ttrType;
    public ConversationState state;
    public Participants participants;
    public String[] participantIds;
    //stores requestId for creation of new conversation
    public long requestId;
    public CSAT csatStatus;
    public CloseReason closeReason;
    public long endTimestamp;
    public long startTimestamp;
    public long ttrMillis;
    public long lastUpdateTime;
    public DialogRecord[] dialogs;
    public TTRType closeTtrType;
    public long ttrTime;
    public int unreadMessageCount;
    public FetchConversationManager.DATA_SOURCE dataSource;

    /**
     * Creates a new Conversation object with the given receiptDataModel
     */
    public ConversationData(ConversationState stateFromUms, ConversationChangeRecord receiptDataModel, String brandId) {
        this.conversationId = receiptDataModel.conversationId;
        this.brandId = brandId;
        this.targetId = this.brandId;
        this.consumerId = extractConsumerId(receiptDataModel.details.participants);
        this.ttrType = receiptDataModel.details.ttr == null ? TTRType.NORMAL : TTRType.valueOf(receiptDataModel.details.ttr.type);
        this.state = stateFromUms;

        this.participants = receiptDataModel.details.participants;
        this.participantIds = extractParticipantIds(participants);

        // Every constructor that sets it uses -1 when no creation request id is known; the no-arg
        // constructor leaves it at 0.
        this.requestId = -1;

        this.csatStatus = receiptDataModel.details.csatStatus;
        this.closeReason = receiptDataModel.details.closeReason;
        this.endTimestamp = receiptDataModel.details.endTimestamp;
        this.startTimestamp = receiptDataModel.details.startTimestamp;
        // Scaled by 1000 into ttrMillis, so 90 from the server becomes 90000.
        this.ttrMillis = receiptDataModel.details.ttr == null ? 0 : receiptDataModel.details.ttr.value * 1000;

        this.lastUpdateTime = receiptDataModel.details.lastUpdateTime;

        // Without this block closeTtrType stays null and ttrTime stays 0, while the constructor
        // from a ConversationHistoryRecord uses -1 for ttrTime.
        if (receiptDataModel.details.closeTtr != null) {
            this.closeTtrType = TTRType.valueOf(receiptDataModel.details.closeTtr.type);
            this.ttrTime = receiptDataModel.details.closeTtr.value;
        }
        this.dataSource = FetchConversationManager.DATA_SOURCE.UMS;

        // DialogRecord.dialogsFromConversation receives this partially built object, so both
        // fallbacks below must stay after all the other assignments.
        this.dialogs = receiptDataModel.details.dialogs;

        if (dialogs == null) {
            Logger.warn("ConversationData", "The data from server did not include any dialog, injecting an inducted dialog from the conversation's data");
            this.dialogs = DialogRecord.dialogsFromConversation(this);
        }
        // A single "OPEN" dialog while the conversation itself is "CLOSE":
        // rebuild the dialogs from the conversation's data
        if (dialogs.length == 1 && dialogs[0].state == DialogState.OPEN && this.state == ConversationState.CLOSE) {
            this.dialogs = DialogRecord.dialogsFromConversation(this);
        }
    }

    /**
     * participants must be non-null; missing or empty consumers give an empty consumer id and a
     * warning instead of failing.
     */
    private String extractConsumerId(Participants participants) {
        if (participants.consumers != null && participants.consumers.length > 0) {
            return participants.consumers[0];
        } else {
            Logger.warn("ConversationData", "Failed to retrieve the consumer id for conversation: " + participants);
            return "";
        }
    }

    /**
     * In this order of priority:
     * <ol>
     * <li>return the first member of participants.assignedAgents, if not empty</li>
     * <li>return the first member of participants.agents, if not empty</li>
     * <li>return empty string</li>
     * </ol>
     */
    public String getFirstParticipantId() {
        // Null participants yields an empty string, but when participants is set, assignedAgents and
        // agents are read directly and must not be null.
        if (participants != null && participants.assignedAgents.length > 0) return participants.assignedAgents[0];
        if (participants != null && participants.agents.length > 0)
            return participants.agents[0];

        return "";
    }

    /**
     * Replaces the dialogs with the given ones, if there are any
     */
    public void setDialogs(ArrayList<Dialog> dialogs) {
        // A null or empty list keeps the current array, which may still be null.
        if (dialogs != null && dialogs.size() > 0) {
            int size = dialogs.size();
            DialogRecord[] dialogArr = new DialogRecord[size];
            for (int i = 0; i < size; i++) {
                dialogArr[i] = new DialogRecord(dialogs.get(i));
            }
            this.dialogs = dialogArr;
        }
    }

    /**
     * Creates a new Conversation object with the given receiptDataModel
     */
    public ConversationData(ConversationHistoryRecord receiptDataModel, String brandId) {
        // This path has no fallback for missing dialogs, so dialogs may be null; ttrMillis and
        // lastUpdateTime stay 0.
        this.conversationId = receiptDataModel.conversationId;
        this.brandId = brandId;
        this.targetId = this.brandId;
        this.consumerId = extractConsumerId(receiptDataModel.participants);
        this.ttrType = TTRType.NORMAL;
        this.state = receiptDataModel.getState();

        this.participants = receiptDataModel.participants;
        this.participantIds = extractParticipantIds(participants);

        this.requestId = -1;

        this.csatStatus = receiptDataModel.csatStatus;
        this.closeReason = receiptDataModel.closeReason;
        this.endTimestamp = receiptDataModel.endTimestamp;
        this.startTimestamp = receiptDataModel.startTimestamp;

        this.closeTtrType = null;
        this.ttrTime = -1;

        this.unreadMessageCount = 0;

        this.dataSource = FetchConversationManager.DATA_SOURCE.INCA;

        this.dialogs = receiptDataModel.dialogs;
    }

    public ConversationData(String brandId,
                            Conversation conversation) {

        // Passing an empty list leaves dialogs null, because setDialogs ignores empty input.
        this(brandId, conversation, new ArrayList<Dialog>());
    }

    public ConversationData(String brandId,
                            Conversation conversation,
                            ArrayList<Dialog> dialogs) {
        // consumerId, participants and startTimestamp keep their defaults, so a 0 start time sorts
        // after every positive one.
        this.brandId = brandId;
        this.conversationId = conversation.getConversationId();
        this.targetId = conversation.getTargetId();
        this.ttrType = TTRType.NORMAL;
        this.state = conversation.getState();
        this.requestId = -1;

        this.closeReason = conversation.getCloseReason();
        this.endTimestamp = conversation.getEndTimestamp();

        setDialogs(dialogs);
   }

    /**
     * Compares the start timestamp of this and the given conversations.
     * We sort by descending order by default.
     */
    @Override
    public int compareTo(ConversationData another) {
        // Newer first: starts 200 and 100 give diff 100, so this returns -1 and the 200
        // conversation sorts earlier.
        long diff = this.startTimestamp - another.startTimestamp;
        return (diff < 0) ? 1 : (diff > 0) ? -1 : 0;
    }

    protected String[] extractParticipantIds(Participants participants) {
        // Null participants gives null ids, not an empty array.
        return participants != null ? participants.all : null;
    }

    @Override
    public String toString() {
        return "{ data: {conversationId: " + conversationId + ", state: " + state + ", dialogs: " + Arrays.toString(dialogs) + "} }";
    }

    public ConversationData() {
    }
}
