package app.dialogs;

import com.evdedex.api.response.model.MultiDialog;
import com.evdedex.api.response.types.CloseReason;
import com.evdedex.api.response.types.ConversationState;

import java.util.UUID;

/**
 * A conversation of a brand's target: its id, state, close reason and end time.
 */
public class Conversation {

    private final String targetId;
    private String conversationId;
    private ConversationState state;
    private CloseReason closeReason;
    private long endTimestamp;

    public Conversation(String targetId, String conversationId, ConversationState state) {
        this.targetId = targetId;
        this.conversationId = conversationId;
        this.state = state;
    }

    /**
     * @return an id for a conversation the server has not created yet
     */
    public static String createTempConversationId() {
        return "TEMP_" + UUID.randomUUID();
    }

    public String getTargetId() {
        return targetId;
    }

    public String getConversationId() {
        return conversationId;
    }

    /**
     * @return the channel of the conversation: the consumer's conversations here are messaging ones
     */
    public String getChannelType() {
        return MultiDialog.ChannelType.MESSAGING.name();
    }

    public ConversationState getState() {
        return state;
    }

    public void setState(ConversationState state) {
        this.state = state;
    }

    public CloseReason getCloseReason() {
        return closeReason;
    }

    public void setCloseReason(CloseReason closeReason) {
        this.closeReason = closeReason;
    }

    public long getEndTimestamp() {
        return endTimestamp;
    }

    public void setEndTimestamp(long endTimestamp) {
        this.endTimestamp = endTimestamp;
    }
}
