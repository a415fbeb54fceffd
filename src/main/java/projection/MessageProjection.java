package projection;

/**
 * The columns of the messages table that a message is read back from.
 */
public class MessageProjection {

    public static String[] getColumns() {
        return new String[]{"_id", "originatorId", "text", "timeStamp", "dialogId", "eventId", "type", "status",
                "serverSequence", "contentType", "encryptVer"};
    }
}
