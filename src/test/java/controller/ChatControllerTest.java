/*
 * Robolectric tests drive the chat controller against a local messaging server: sending and
 * delivering messages, ordering and status updates of received events, conversations that close
 * and reopen, reconnecting after a dropped connection, unread counts, encryption of stored text,
 * and push handling. setUp initializes the library and takes its singleton controller; tearDown
 * disconnects that controller and shuts the server down. The event() and text() helpers build
 * server-event JSON, and receive() turns each event into a record through onMessagingEvent and
 * then adds the whole batch with addRecords. Asynchronous results are polled with waitFor over
 * predicates built on last() and delivered().
 */
package controller;

import static com.evdedex.infra.messaging_ui.ConversationActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.evdedex.api.response.types.ConversationState;
import com.evdedex.infra.EvdeDex;
import com.evdedex.infra.Infra;
import com.evdedex.infra.InitEvdeDexProperties;
import com.evdedex.infra.LPAuthenticationParams;
import com.evdedex.infra.messaging_ui.notification.NotificationController;
import com.evdedex.infra.utils.EncryptionVersion;
import com.evdedex.messaging.model.AmsMessages;
import com.evdedex.messaging.model.EmptyMessagesListener;
import com.evdedex.messaging.model.FullMessageRow;
import com.evdedex.messaging.model.MessagingChatMessage;
import com.evdedex.messaging.model.MessagingChatMessage.MessageState;
import com.evdedex.messaging.model.MessagingChatMessage.MessageType;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCloseGuard;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.dbencryption.DbEncryption;
import app.dialogs.FileInfo;
import history.MessageRecord;
import messaging.MessagingManager;
import messagingserver.MessagingServer;
import push.PushMessage;

/**
 * Runs on Robolectric with a bare Application, so Android services such as NotificationManager are
 * shadows that the push test can inspect.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatControllerTest {

    /**
     * JUnit builds a new test instance per test method, so each test gets its own server; only
     * connect() starts it, yet tearDown shuts it down in every test.
     */
    private final MessagingServer server = new MessagingServer();
    /**
     * Reassigned by the restart test, so tearDown disconnects whichever controller was fetched
     * last.
     */
    private ChatController controller;

    @Before
    public void setUp() throws Exception {
        controller = start();
    }

    /**
     * Initializes the library as the app does; its controller is the one the library's classes use.
     */
    private static ChatController start() {
        Application app = RuntimeEnvironment.getApplication();
        EvdeDex.initialize(app, new InitEvdeDexProperties("", app.getPackageName(), null));
        // The controller comes from the messaging singleton after initialization, so calling
        // start() again, as the restart test does, fetches it anew.
        return MessagingManager.getInstance().getController();
    }

    @After
    public void tearDown() throws Exception {
        // The restart test has already disconnected its first controller before replacing this
        // field, so only the current one is disconnected here.
        controller.disconnect();
        server.shutdown();
    }

    private MessagingChatMessage last() {
        List<MessagingChatMessage> messages = controller.getMessages();
        // On an empty list it returns a placeholder with null fields and a zero timestamp, so
        // waitFor predicates can call getText or getMessageType before anything arrives;
        // delivered() then compares against null and answers false.
        return messages.isEmpty() ? new MessagingChatMessage(null, null, 0, null, null, null, null, null) : messages.get(messages.size() - 1);
    }

    /**
     * @return whether the last message is the given one, delivered (the message is stored as it is
     * sent, after sendMessage returns)
     */
    private boolean delivered(String text) {
        // The text must not be null, since equals is called on it, and the state must be exactly
        // RECEIVED, so a message that has already moved on to READ no longer counts as delivered.
        return text.equals(last().getText()) && last().getMessageState() == MessageState.RECEIVED;
    }

    private void connect() throws Exception {
        // The server is started before open() so the controller has something to connect to;
        // waitFor then polls isConnected until it turns true.
        server.start();
        controller.open(new LPAuthenticationParams());
        waitFor("connected", () -> controller.isConnected());
    }

    private static JSONObject event(int sequence, String role, JSONObject event) throws Exception {
        // The originator id is the lower-cased role and the server timestamp is 1000 plus the
        // sequence, so sequence 2 gets 1002 and timestamps follow sequence order.
        return new JSONObject().put("sequence", sequence).put("originatorId", role.toLowerCase())
                .put("originatorMetadata", new JSONObject().put("role", role)).put("serverTimestamp", 1000 + sequence)
                .put("event", event);
    }

    private static JSONObject text(String message) throws Exception {
        return new JSONObject().put("type", "ContentEvent").put("contentType", "text/plain").put("message", message);
    }

    private void receive(JSONObject... changes) {
        ArrayList<MessageRecord> records = new ArrayList<>();
        for (JSONObject change : changes) {
            // All records are made under dialog "d1" first and added in one addRecords call, so
            // events passed together arrive as a single batch.
            records.add(controller.onMessagingEvent("d1", change));
        }
        controller.addRecords("d1", records);
    }

    @Test
    public void messagesAreKeptOnceEachInTimeOrderAndStatusesOnlyMoveForward() throws Exception {
        // Opened at time 900, earlier than any event timestamp, which all start at 1000.
        controller.onConversationChange("d1", ConversationState.OPEN, 900);
        // Sequence 2 arrives first, then 0 and 1 together, then 1 again; the list must still hold
        // three messages sorted by sequence, with the duplicate dropped.
        receive(event(2, "ASSIGNED_AGENT", text("third")));
        receive(event(0, "ASSIGNED_AGENT", text("first")), event(1, "ASSIGNED_AGENT", text("second")));
        receive(event(1, "ASSIGNED_AGENT", text("second")));
        List<MessagingChatMessage> messages = controller.getMessages();
        assertEquals(3, messages.size());
        assertEquals("first", messages.get(0).getText());
        assertEquals("second", messages.get(1).getText());
        assertEquals("third", messages.get(2).getText());

        JSONObject read = new JSONObject().put("type", "AcceptStatusEvent").put("status", "READ").put("sequenceList", new JSONArray().put(0));
        JSONObject accept = new JSONObject().put("type", "AcceptStatusEvent").put("status", "ACCEPT").put("sequenceList", new JSONArray().put(0));
        // READ for sequence 0 arrives before ACCEPT for the same sequence; the later, lower status
        // must not replace READ, and sequence 1, named by no status event, stays RECEIVED.
        receive(event(3, "CONSUMER", read));
        receive(event(4, "CONSUMER", accept));
        assertEquals(MessageState.READ, controller.getMessages().get(0).getMessageState());
        assertEquals(MessageState.RECEIVED, controller.getMessages().get(1).getMessageState());
    }

    @Test
    public void aStoredMessageWhoseSequenceChangesIsReportedChangedWithItsOwnFile() {
        MessagingChatMessage image = new MessagingChatMessage("consumer", "photo", 1000, "d1", "e1", MessageType.CONSUMER_IMAGE, MessageState.SENT, EncryptionVersion.NONE);
        // The image is stored first so its row id can own the file row inserted next.
        long imageRow = controller.messages.insertOrUpdateMessage("", image, false).getResult();
        controller.fileRepository.insertFile(imageRow, new FileInfo("preview", "image/jpeg", null, null, imageRow)).getResult();
        MessagingChatMessage text = new MessagingChatMessage("consumer", "hello", 1001, "d1", "e2", MessageType.CONSUMER, MessageState.SENT, EncryptionVersion.NONE);
        // The text message is stored with no file of its own.
        controller.messages.insertOrUpdateMessage("", text, false).getResult();

        List<String> heard = Collections.synchronizedList(new ArrayList<>());
        // The listener only records which callback fired and whether the row carried file info;
        // syncMessages registers it before the update below.
        controller.messages.syncMessages(new EmptyMessagesListener() {
            @Override
            public void onMessageAdded(FullMessageRow row) {
                heard.add("added, file " + (row.getUserInfo() != null));
            }

            @Override
            public void onMessageChanged(FullMessageRow row) {
                heard.add("changed, file " + (row.getUserInfo() != null));
            }
        }, AmsMessages.MessagesSortedBy.TargetId, "");
        // A new server sequence on an already stored message, written with the true flag, must
        // give exactly one changed callback, and its row must carry no file, since the image's
        // file belongs to the other row.
        text.setServerSequence(3);
        controller.messages.insertOrUpdateMessage("", text, true).getResult();
        assertEquals(List.of("changed, file false"), heard);
    }

    @Test
    public void storingAMessageThatIsStoredAlreadyLeavesNoCursorOpen() {
        MessagingChatMessage message = new MessagingChatMessage("consumer", "hello", 1000, "d1", "e1", MessageType.CONSUMER, MessageState.SENT, EncryptionVersion.NONE);
        controller.messages.insertOrUpdateMessage("", message, false).getResult();
        // Clears the errors left by the first insert, so only leaks from storing the same message
        // a second time are counted.
        ShadowCloseGuard.reset();
        controller.messages.insertOrUpdateMessage("", message, false).getResult();
        assertEquals(List.of(), ShadowCloseGuard.getErrors());
    }

    @Test
    public void aClosedConversationIsFollowedByANewOneOnTheNextMessage() throws Exception {
        connect();
        controller.sendMessage("Can I change my dates?");
        waitFor("delivered", () -> delivered("Can I change my dates?"));
        String consumer = server.consumers().get(0);
        String first = controller.getConversationId();
        assertEquals(ConversationState.OPEN, controller.getConversationState());

        // The server closes the conversation; the wait ends only once the state is CLOSE and the
        // resolved system message is the last one shown.
        server.closeConversation(consumer);
        waitFor("closed and shown", () -> controller.getConversationState() == ConversationState.CLOSE
                && last().getMessageType() == MessageType.SYSTEM_RESOLVED);

        // Sending after a close must open a new conversation, whose server copy holds just this
        // message and not the earlier one.
        controller.sendMessage("One more question");
        waitFor("new conversation", () -> controller.getConversationState() == ConversationState.OPEN
                && delivered("One more question"));
        assertNotEquals(first, controller.getConversationId());
        assertEquals(List.of("One more question"), server.messages(controller.getConversationId()));
    }

    @Test
    public void aMessageToAnOpenConversationWithoutAnOpenDialogResolvesItFirst() throws Exception {
        connect();
        controller.sendMessage("Hello");
        waitFor("delivered", () -> delivered("Hello"));
        String first = controller.getConversationId();
        // Only the local dialog is closed; the server still holds the conversation open.
        controller.dialogs.closeActiveDialog();

        controller.sendMessage("Still there?");
        // The next message must land in a new conversation, which becomes the one the server
        // reports open for this consumer, while the first one keeps only "Hello".
        waitFor("a new conversation", () -> !first.equals(controller.getConversationId()) && delivered("Still there?"));
        assertEquals(controller.getConversationId(), server.openConversationOf(server.consumers().get(0)).id);
        assertEquals(List.of("Hello"), server.messages(first));
        assertEquals(List.of("Still there?"), server.messages(controller.getConversationId()));
    }

    @Test
    public void aClosedConversationOfTheHistoryLeavesTheOpenOneForTheNextMessage() throws Exception {
        connect();
        controller.sendMessage("Hello");
        waitFor("delivered", () -> delivered("Hello"));
        String open = controller.getConversationId();

        // the history service lists a closed conversation after the open one came
        controller.onConversationChange("conversation-closed-before", ConversationState.CLOSE, 1);
        controller.sendMessage("Still there?");
        waitFor("delivered", () -> delivered("Still there?"));
        assertEquals(open, controller.getConversationId());
        assertEquals(List.of("Hello", "Still there?"), server.messages(open));
    }

    @Test
    public void afterARestartTheSameConsumerSeesTheConversationsHistory() throws Exception {
        connect();
        controller.sendMessage("Is breakfast included?");
        waitFor("delivered", () -> delivered("Is breakfast included?"));
        String consumer = server.consumers().get(0);
        // The agent answers, then closes, and a second conversation starts, giving four rows in
        // the history: question, answer, resolved marker, new question.
        server.postAgentMessage(consumer, "Dana", "Yes, it is");
        waitFor("answer", () -> "Yes, it is".equals(last().getText()));
        server.closeConversation(consumer);
        waitFor("closed", () -> controller.getConversationState() == ConversationState.CLOSE);
        controller.sendMessage("And parking?");
        waitFor("second conversation", () -> delivered("And parking?"));
        controller.disconnect();

        // Re-initializing and reopening while the server keeps running stands for a restart; the
        // history must come back in order with the close marker between the answer and the later
        // question.
        controller = start();
        controller.open(new LPAuthenticationParams());
        waitFor("history", () -> controller.getConversationState() == ConversationState.OPEN
                && controller.getMessages().size() == 4 && "And parking?".equals(last().getText()));
        assertEquals("Is breakfast included?", controller.getMessages().get(0).getText());
        assertEquals("Yes, it is", controller.getMessages().get(1).getText());
        // the agent's close is shown where it happened
        assertEquals(MessageType.SYSTEM_RESOLVED, controller.getMessages().get(2).getMessageType());
        assertEquals(MessageState.READ, controller.getMessages().get(0).getMessageState());
        assertEquals(ConversationState.OPEN, controller.getConversationState());
        // After the restart the server still lists the same consumer first, so the identity was
        // reused and not recreated.
        assertEquals(consumer, server.consumers().get(0));
    }

    @Test
    public void aDroppedConnectionReconnectsAndSendsWhatFailedOnce() throws Exception {
        connect();
        controller.sendMessage("Hello");
        waitFor("delivered", () -> delivered("Hello"));

        // Dropping all connections on the server side makes the controller see itself
        // disconnected; a message sent meanwhile ends in ERROR.
        server.dropConnections();
        waitFor("disconnected", () -> !controller.isConnected());
        controller.sendMessage("Are you there?");
        waitFor("failed", () -> last().getMessageState() == MessageState.ERROR);

        // Without any further call, the controller must reconnect and resend the failed message,
        // and the server must hold it exactly once after "Hello".
        waitFor("reconnected and sent", () -> controller.isConnected() && delivered("Are you there?"));
        assertEquals(List.of("Hello", "Are you there?"), server.messages(controller.getConversationId()));
        server.postAgentMessage(server.consumers().get(0), "Dana", "Yes, I am here");
        waitFor("agent's answer", () -> "Yes, I am here".equals(last().getText()));
        // Once the agent answers, the resent message shows as READ.
        assertEquals(MessageState.READ, controller.getMessages().get(1).getMessageState());
    }

    @Test
    public void theUnreadCountIsThePushServicesCountOfTheAgentsMessagesSinceTheConsumerLeft() throws Exception {
        connect();
        controller.sendMessage("Hello");
        waitFor("delivered", () -> delivered("Hello"));
        String consumer = server.consumers().get(0);
        // The agent's two messages are posted while the consumer is away, so the count must be 2.
        controller.disconnect();
        server.postAgentMessage(consumer, "Dana", "Hi");
        server.postAgentMessage(consumer, "Dana", "Are you still there?");

        final List<Integer> count = new ArrayList<>();
        controller.getNumUnreadMessages("", consumer, new com.evdedex.infra.DataCallback<Integer, Exception>() {
            @Override
            public void onSuccess(Integer result) {
                count.add(result);
            }

            @Override
            public void onError(Exception error) {
                // An error is recorded as -1 so a failure shows as a wrong value instead of a
                // timeout in waitFor.
                count.add(-1);
            }
        });
        waitFor("the count", () -> !count.isEmpty());
        assertEquals(List.of(2), count);
    }

    @Test
    public void aStoredMessageReadsTheSameAfterARestart() throws Exception {
        // a process holds no key helper until the first use, which makes or loads the stored key
        Field helper = Infra.class.getDeclaredField("dbEncryptionKeyHelper");
        // Clearing the private helper field through reflection before encrypting and again before
        // decrypting makes each step start with no helper, so the decrypt has to load the key the
        // encrypt stored.
        helper.setAccessible(true);
        helper.set(Infra.instance, null);
        String stored = DbEncryption.encrypt(EncryptionVersion.VERSION_1, "Is breakfast included?");
        // The stored form must differ from the plain text.
        assertNotEquals("Is breakfast included?", stored);
        helper.set(Infra.instance, null);
        assertEquals("Is breakfast included?", DbEncryption.decrypt(EncryptionVersion.VERSION_1, stored));
    }

    @Test
    public void theSameTextIsStoredDifferentlyEachTime() {
        String first = DbEncryption.encrypt(EncryptionVersion.VERSION_1, "Is breakfast included?");
        String second = DbEncryption.encrypt(EncryptionVersion.VERSION_1, "Is breakfast included?");
        // Two encryptions of the same text differ, yet each still decrypts back to the text.
        assertNotEquals(first, second);
        assertEquals("Is breakfast included?", DbEncryption.decrypt(EncryptionVersion.VERSION_1, second));
    }

    @Test
    public void aChatPushIsCountedAndNotified() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // the count lives as long as the process, as the pushes of another test may have left it
        NotificationController.instance.clearMessagesForBrand(context, "");
        Map<String, String> data = new HashMap<>();
        data.put("message", "Your room is confirmed");
        data.put("payload", new JSONObject().put("brandId", "").put("from", "Dana").toString());
        // A push with the message and a payload naming the sender is counted as one unread and
        // shown as a notification titled with the sender and carrying the message.
        PushMessage push = EvdeDex.handlePushMessage(context, data, "", true);
        assertEquals("Dana", push.getFrom());
        assertEquals(1, EvdeDex.getNumUnreadMessages(""));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Dana", shadowOf(notification).getContentTitle().toString());
        assertEquals("Your room is confirmed", shadowOf(notification).getContentText().toString());

        // An unreadCount in the payload sets the count to 5 outright instead of adding one to it.
        data.put("payload", new JSONObject().put("brandId", "").put("from", "Dana").put("unreadCount", 5).toString());
        EvdeDex.handlePushMessage(context, data, "", false);
        assertEquals(5, EvdeDex.getNumUnreadMessages(""));
        // Without a payload the push is not handled and null comes back, while the notification
        // already shown stays.
        data.remove("payload");
        assertEquals(null, EvdeDex.handlePushMessage(context, data, "", false));
        assertFalse(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
