package history;

import com.evdedex.api.response.model.Event;
import com.evdedex.api.response.model.Participants;

/**
 * One event of a dialog as the server sends it (a message, a delivery status ...): who sent it, its
 * sequence in the dialog and the server's time.
 */
public class MessageRecord {

    /**
     * The sender's part in the conversation.
     */
    public static class Participant {
        public Participants.ParticipantRole role;

        public Participant(Participants.ParticipantRole role) {
            this.role = role;
        }
    }

    /**
     * What the message offers beside its text.
     */
    public static class MessageContent {
        public String quickReplies;
    }

    public Event event;
    public String eventId;
    public String originatorId;
    public String dialogId;
    public int sequence;
    public long time;
    public long timestamp;
    public Participant participant;
    public MessageContent messageContent = new MessageContent();

    public MessageRecord(Event event, String eventId, String originatorId, String dialogId, int sequence, long time,
                         Participant participant) {
        this.event = event;
        this.eventId = eventId;
        this.originatorId = originatorId;
        this.dialogId = dialogId;
        this.sequence = sequence;
        this.time = time;
        this.timestamp = time;
        this.participant = participant;
    }
}
