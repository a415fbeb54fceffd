package controller;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.evdedex.api.response.model.UserProfile;
import com.evdedex.api.response.types.ConversationState;
import com.evdedex.api.response.types.DeliveryStatus;
import com.evdedex.infra.LPAuthenticationParams;
import com.evdedex.infra.network.socket.SocketState;
import com.evdedex.infra.utils.EncryptionVersion;
import com.evdedex.messaging.SocketTaskType;
import com.evdedex.messaging.TaskType;
import com.evdedex.messaging.commands.tasks.SubscriptionManager;
import com.evdedex.messaging.model.AgentData;
import com.evdedex.messaging.model.MessagingChatMessage;
import com.evdedex.messaging.model.MessagingChatMessage.MessageState;
import com.evdedex.messaging.model.MessagingChatMessage.MessageType;
import com.evdedex.messaging.network.MessageTimeoutQueue;
import com.evdedex.api.response.model.ConversationMetadata;
import com.evdedex.api.response.model.d_2;
import com.evdedex.infra.DataCallback;
import com.evdedex.messaging.network.http.IncaGetConversationsListRequest;
import com.evdedex.messaging.network.http.MessagesHttpClient;
import com.evdedex.messaging.network.http.UnauthIdpAuthTask;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.dialogs.EncryptedUserProfile;
import app.socket.ResponseCallback;
import app.socketlisteners.SocketListenerAdapter;
import app.tasks.ConfigurationFetcherTask;
import app.tasks.CsdsTask;
import app.tasks.GetClockTask;
import app.tasks.SocketTaskListener;
import app.tasks.TaskListener;
import app.util.EventIdGenerator;
import app.util.ThreadPools;
import auth.JwtUtils;
import broadcast.Broadcaster;
import commands.SendDeliveryStatusCommand;
import connection.ConnectParams;
import data.TokenStore;
import logging.Logger2;
import requests.ConversationMessage;
import requests.CreateConversationRequest;
import requests.SetUserProfileRequest;
import requests.SubscribeConversationsRequest;
import socket.EventBus;
import socket.SocketModule;
import tasks.IdpTask;
import tasks.Task;

/**
 * The messaging controller of one brand: it connects (service discovery, identity, socket, clock),
 * follows the consumer's conversation and its messages as the server reports them, sends the
 * consumer's messages and the delivery status of the agent's, and reconnects when the socket
 * drops while the conversation is in use. Messages are kept in server sequence order (messages
 * the server has not numbered yet last, by time); a message's state only moves as
 * MessageState.validChange allows.
 */
public class ChatController implements MessagesHttpClient {

    private static final String TAG = "ChatController";
    private static final String SDK_VERSION = "3.7.1";
    static final long RECONNECT_DELAY_MILLIS = 2000;

    /**
     * What the conversation screen is told; the calls come on the library's threads.
     */
    public interface Listener {
        void onConnectionChanged(boolean connected);

        void onConversationChanged(ConversationState state);

        void onMessagesChanged();

        void onAgentTyping(boolean typing);
    }

    /**
     * The profiles of the conversation's participants, as the server names them.
     */
    public class Users {
        private final Map<String, EncryptedUserProfile> profiles = new HashMap<>();

        public Task<EncryptedUserProfile> getUserById(final String userId) {
            return new Task<>(new Task.TaskBody<EncryptedUserProfile>() {
                @Override
                public EncryptedUserProfile call() {
                    synchronized (profiles) {
                        return profiles.get(userId);
                    }
                }
            });
        }

        /**
         * @return the consumer's id on the brand's server
         */
        public String getLpid(String accountId) {
            return accountsController.getConsumerId(accountId);
        }

        void put(EncryptedUserProfile profile) {
            synchronized (profiles) {
                profiles.put(profile.e(), profile);
            }
        }
    }

    /**
     * Tells the conversation screen of an agent's details.
     */
    public class Events {
        public void sendAgentData(AgentData agentData) {
            Bundle bundle = new Bundle();
            bundle.putString("AGENT_FIRST_NAME", agentData.a);
            bundle.putString("AGENT_LAST_NAME", agentData.b);
            bundle.putString("AGENT_AVATAR", agentData.c);
            bundle.putString("AGENT_EMPLOYEE_ID", agentData.d);
            bundle.putString("AGENT_NICKNAME", agentData.e);
            Broadcaster.send("BROADCAST_AGENT_DETAILS", bundle);
        }
    }

    public final com.evdedex.messaging.controller.a_2 accountsController = new com.evdedex.messaging.controller.a_2();
    public final com.evdedex.messaging.controller.a_2 accounts = accountsController;
    public final com.evdedex.messaging.controller.a_2 brands = accountsController;
    public final com.evdedex.messaging.controller.a_2 accountStore = accountsController;
    public final EventBus connectionController = EventBus.getInstance();
    public final Users users = new Users();
    public final Users profileStore = users;
    public final Events events = new Events();

    private final String brandId;
    private final String appId;
    private final SubscriptionManager subscriptions = new SubscriptionManager();
    private final List<MessagingChatMessage> messages = new ArrayList<>();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private PendingIntent pendingIntent;
    private LPAuthenticationParams authParams;
    private volatile boolean connecting;
    private volatile boolean connected;
    private volatile boolean inUse;
    private String consumerId;
    private wb.a_2 consumerProfile;
    private String conversationId;
    private ConversationState conversationState;
    private boolean creatingConversation;
    private final Map<String, Long> dialogStarts = new HashMap<>();
    private volatile boolean historyLoading;
    private final MessageTimeoutQueue timeouts = new MessageTimeoutQueue(this);
    private int lastTimeoutId;

    public ChatController(String brandId, String appId) {
        this.brandId = brandId;
        this.appId = appId;
        EventBus.getInstance().register(new ConversationChanges());
        EventBus.getInstance().register(new MessagingEvents());
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    public void setPendingIntent(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    public String getBrandId() {
        return brandId;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Set while the conversation history is being fetched from the history service.
     */
    public void setHistoryLoading(boolean loading) {
        historyLoading = loading;
    }

    public boolean isConnected() {
        return connected;
    }

    public synchronized ConversationState getConversationState() {
        return conversationState;
    }

    public synchronized String getConversationId() {
        return conversationId;
    }

    /**
     * @return the messages in conversation order
     */
    public synchronized List<MessagingChatMessage> getMessages() {
        return new ArrayList<>(messages);
    }

    // ---- connection ----

    /**
     * Connects while the conversation is in use: until disconnect, a dropped connection is
     * connected again.
     */
    public void open(LPAuthenticationParams authParams) {
        inUse = true;
        connect(authParams);
    }

    /**
     * Signs the consumer in to the brand, which connects.
     */
    public void login(String accountId, LPAuthenticationParams authParams, Object unused, boolean connect, boolean reconnect) {
        connect(authParams);
    }

    /**
     * Connects the brand's socket, unless it is connected or connecting.
     */
    public void connect(LPAuthenticationParams authParams) {
        this.authParams = authParams;
        if (connected || connecting) {
            return;
        }
        connecting = true;
        CsdsTask csds = new CsdsTask(accountsController);
        csds.setName(brandId);
        csds.setListener(new TaskListener<Exception>() {
            @Override
            public void onSuccess() {
                checkConfiguration();
            }

            @Override
            public void onError(TaskType taskType, Exception exception) {
                connectionFailed(taskType.name(), exception);
            }

            @Override
            public void onLoadingChanged(boolean loading) {
            }
        });
        csds.execute();
    }

    /**
     * Reads the account's mobile configuration: it refuses to connect when this version is older
     * than the one it requires.
     */
    private void checkConfiguration() {
        ConfigurationFetcherTask configuration = new ConfigurationFetcherTask(accountsController);
        configuration.setName(brandId);
        configuration.setListener(new TaskListener<Exception>() {
            @Override
            public void onSuccess() {
                authenticate();
            }

            @Override
            public void onError(TaskType taskType, Exception exception) {
                connectionFailed(taskType.name(), exception);
            }

            @Override
            public void onLoadingChanged(boolean loading) {
            }
        });
        configuration.execute();
    }

    private void authenticate() {
        new UnauthIdpAuthTask(new TokenStore(brandId), accountsController.getServiceDomain(brandId, "idp"), brandId,
                authParams, SDK_VERSION, new IdpTask.AuthCallback() {
            @Override
            public void onSuccess(String token) {
                accountsController.getAccount(brandId).setToken(token);
                synchronized (ChatController.this) {
                    consumerId = JwtUtils.getSubject(token);
                }
                accountsController.getAccount(brandId).setConsumerId(consumerId);
                openSocket(token);
            }

            @Override
            public void onFailure(TaskType type, Exception exception) {
                connectionFailed(type.name(), exception);
            }
        }, accountsController.getCertificatePinningKeys(brandId), appId).execute();
    }

    private void openSocket(String token) {
        String url = accountsController.getConnectionUrl(brandId);
        if (url == null) {
            connectionFailed("CSDS", new Exception("No messaging domain for brand " + brandId));
            return;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "jwt " + token);
        EventBus.getInstance().registerSocketListener(brandId, socketListener);
        EventBus.getInstance().connect(brandId, new ConnectParams(url, headers,
                accountsController.getCertificatePinningKeys(brandId)));
    }

    private final SocketListenerAdapter socketListener = new SocketListenerAdapter() {
        @Override
        public void onSocketStateChanged(SocketState newState) {
            if (newState == SocketState.OPEN) {
                onSocketOpen();
            } else if (newState == SocketState.CLOSED || newState == SocketState.ERROR) {
                EventBus.getInstance().unregisterSocketListener(brandId, this);
                onSocketClosed();
            }
        }
    };

    private void onSocketOpen() {
        GetClockTask clock = new GetClockTask(this);
        clock.setName(brandId);
        clock.setSocketListener(new SocketTaskListener<Exception>() {
            @Override
            public void onSuccess() {
                connecting = false;
                connected = true;
                for (Listener listener : listeners) {
                    listener.onConnectionChanged(true);
                }
                sendConsumerProfile();
                subscribeConversations();
                fetchHistory();
                resendFailedMessages();
            }

            @Override
            public void onError(SocketTaskType taskType, Exception exception) {
                EventBus.getInstance().disconnect(brandId);
            }
        });
        clock.execute();
    }

    private void onSocketClosed() {
        boolean wasConnected = connected;
        connecting = false;
        connected = false;
        subscriptions.clear();
        synchronized (this) {
            creatingConversation = false;
        }
        if (wasConnected) {
            for (Listener listener : listeners) {
                listener.onConnectionChanged(false);
            }
        }
        scheduleReconnect();
    }

    private void connectionFailed(String step, Exception exception) {
        Logger2.warn(TAG, "Connection failed at " + step + ": " + exception.getMessage());
        connecting = false;
        scheduleReconnect();
    }

    private void scheduleReconnect() {
        if (!inUse) {
            return;
        }
        ThreadPools.executeDelayed(new Runnable() {
            @Override
            public void run() {
                if (inUse) {
                    connect(authParams);
                }
            }
        }, RECONNECT_DELAY_MILLIS);
    }

    /**
     * Closes the socket; the conversation is no longer in use, so it does not reconnect.
     */
    public void disconnect() {
        inUse = false;
        EventBus.getInstance().disconnect(brandId);
    }

    /**
     * Keeps the consumer's profile and tells the server, now if connected, else once connected.
     */
    public void setConsumerProfile(wb.a_2 profile) {
        consumerProfile = profile;
        if (connected) {
            sendConsumerProfile();
        }
    }

    private void sendConsumerProfile() {
        if (consumerProfile != null) {
            EventBus.getInstance().send(new SetUserProfileRequest(brandId, consumerProfile));
        }
    }

    /**
     * Lists the consumer's closed conversations (history service, up to 13 months back) and
     * subscribes to each one's events, oldest first, which brings their messages; with no open
     * conversation the last one is the screen's.
     */
    private void fetchHistory() {
        new IncaGetConversationsListRequest(this, brandId, 0, System.currentTimeMillis(), 0,
                new DataCallback<ArrayList<ConversationMetadata>, Exception>() {
                    @Override
                    public void onSuccess(ArrayList<ConversationMetadata> conversations) {
                        List<d_2> closed = new ArrayList<>();
                        for (ConversationMetadata conversation : conversations) {
                            closed.add((d_2) conversation);
                        }
                        Collections.sort(closed, new Comparator<d_2>() {
                            @Override
                            public int compare(d_2 a, d_2 b) {
                                return Long.compare(a.d, b.d);
                            }
                        });
                        for (d_2 conversation : closed) {
                            synchronized (ChatController.this) {
                                dialogStarts.put(conversation.i, conversation.d);
                            }
                            onConversationChange(conversation.i, conversation.b());
                        }
                    }

                    @Override
                    public void onError(Exception error) {
                        Logger2.warn(TAG, "No conversation history: " + error.getMessage());
                    }
                }).execute();
    }

    private void subscribeConversations() {
        SubscribeConversationsRequest request = new SubscribeConversationsRequest(brandId, consumerId);
        EventBus.getInstance().send(request);
    }

    // ---- sending ----

    /**
     * Shows the consumer's message at once (pending) and sends it; a message with no open
     * conversation first opens one.
     */
    public void sendMessage(String text) {
        MessagingChatMessage message;
        boolean send;
        synchronized (this) {
            message = new MessagingChatMessage(consumerId, text, System.currentTimeMillis(), conversationId,
                    EventIdGenerator.randomUuid(), MessageType.CONSUMER, MessageState.PENDING, EncryptionVersion.NONE);
            message.setConversationId(conversationId);
            messages.add(message);
            sortMessages();
            send = conversationState == ConversationState.OPEN;
            if (!connected && !send) {
                message.s(MessageState.ERROR);
            } else if (!send && !creatingConversation) {
                createConversation();
            }
        }
        notifyMessagesChanged();
        if (send) {
            publish(message);
        }
    }

    private void createConversation() {
        creatingConversation = true;
        CreateConversationRequest request = new CreateConversationRequest(this, conversationId, brandId, null, null);
        request.setResponseCallback(new ResponseCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject body) {
                openConversation(body.optString("conversationId"));
            }

            @Override
            public void onError() {
                synchronized (ChatController.this) {
                    creatingConversation = false;
                }
                failPendingMessages();
            }
        });
        EventBus.getInstance().send(request);
    }

    private void openConversation(String newConversationId) {
        List<MessagingChatMessage> waiting = new ArrayList<>();
        synchronized (this) {
            creatingConversation = false;
            conversationId = newConversationId;
            conversationState = ConversationState.OPEN;
            for (MessagingChatMessage message : messages) {
                if (message.getServerSequence() < 0 && message.q() == MessageType.CONSUMER
                        && (message.p() == MessageState.PENDING || message.p() == MessageState.ERROR)) {
                    message.setConversationId(newConversationId);
                    message.setDialogId(newConversationId);
                    waiting.add(message);
                }
            }
        }
        subscriptions.subscribe(this, brandId, newConversationId, newConversationId, -1, false);
        for (Listener listener : listeners) {
            listener.onConversationChanged(ConversationState.OPEN);
        }
        for (MessagingChatMessage message : waiting) {
            publish(message);
        }
    }

    private void publish(final MessagingChatMessage message) {
        ConversationMessage request = new ConversationMessage(this, message.getEventId(), message.getConversationId(),
                brandId, message.getDialogId(), brandId).setText(message.getText());
        final int timeoutId;
        synchronized (this) {
            timeoutId = ++lastTimeoutId;
        }
        timeouts.enqueueDefault(MessageTimeoutQueue.MessageType.PUBLISH, timeoutId, brandId, message.getEventId(), message.getText());
        request.setResponseCallback(new ResponseCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject body) {
                timeouts.remove(timeoutId);
                synchronized (ChatController.this) {
                    if (message.getServerSequence() < 0) {
                        message.setServerSequence(body.optInt("sequence", -1));
                    }
                    changeState(message, MessageState.SENT);
                    sortMessages();
                }
                notifyMessagesChanged();
            }

            @Override
            public void onError() {
                timeouts.remove(timeoutId);
                synchronized (ChatController.this) {
                    changeState(message, MessageState.ERROR);
                }
                notifyMessagesChanged();
            }
        });
        EventBus.getInstance().send(request);
    }

    /**
     * The server did not answer a published message in time: it failed (and is sent again after
     * the reconnect).
     */
    @Override
    public void onPublishTimeout(String brandId, String payload, String eventId) {
        synchronized (this) {
            MessagingChatMessage message = findByEventId(eventId);
            if (message != null && message.p() == MessageState.PENDING) {
                changeState(message, MessageState.ERROR);
            }
        }
        notifyMessagesChanged();
    }

    /**
     * A request went unanswered: the connection is taken as broken and made anew.
     */
    @Override
    public void onRequestTimeout(String brandId) {
        EventBus.getInstance().disconnect(brandId);
    }

    private void failPendingMessages() {
        synchronized (this) {
            for (MessagingChatMessage message : messages) {
                if (message.p() == MessageState.PENDING) {
                    changeState(message, MessageState.ERROR);
                }
            }
        }
        notifyMessagesChanged();
    }

    /**
     * After a reconnect, sends again the consumer's messages that failed (same event id, so the
     * server keeps one copy); with no open conversation they wait for a new one.
     */
    private void resendFailedMessages() {
        List<MessagingChatMessage> failed = new ArrayList<>();
        synchronized (this) {
            for (MessagingChatMessage message : messages) {
                if (message.q() == MessageType.CONSUMER && message.p() == MessageState.ERROR) {
                    failed.add(message);
                }
            }
            if (failed.isEmpty()) {
                return;
            }
            if (conversationState != ConversationState.OPEN) {
                if (!creatingConversation) {
                    createConversation();
                }
                return;
            }
        }
        for (MessagingChatMessage message : failed) {
            publish(message);
        }
    }

    // ---- what the server reports ----

    /**
     * The consumer's conversations: an open one is followed (its events are subscribed from the
     * start, which brings its history); a closed one ends the conversation.
     */
    private class ConversationChanges extends SocketModule<JSONArray, Object> {
        @Override
        public String getName() {
            return "cqm.ExConversationChangeNotification";
        }

        @Override
        protected JSONArray parseResponse(JSONObject jsonObject) {
            JSONObject body = jsonObject.optJSONObject("body");
            JSONArray changes = body == null ? null : body.optJSONArray("changes");
            return changes == null ? new JSONArray() : changes;
        }

        @Override
        protected boolean handleResult(JSONArray changes) {
            for (int i = 0; i < changes.length(); i++) {
                JSONObject change = changes.optJSONObject(i);
                JSONObject result = change.optJSONObject("result");
                if (result == null || !"UPSERT".equals(change.optString("type"))) {
                    continue;
                }
                JSONObject details = result.optJSONObject("conversationDetails");
                String id = result.optString("convId");
                ConversationState state = ConversationState.valueOf(details.optString("state", "OPEN"));
                if (details.has("startTs")) {
                    synchronized (ChatController.this) {
                        dialogStarts.put(id, details.optLong("startTs"));
                    }
                }
                onConversationChange(id, state);
            }
            return true;
        }
    }

    void onConversationChange(String id, ConversationState state) {
        boolean changed;
        synchronized (this) {
            // a closed conversation other than the open one is history: it does not replace it
            boolean history = state == ConversationState.CLOSE && conversationState == ConversationState.OPEN
                    && !TextUtils.equals(id, conversationId);
            changed = !history && (state != conversationState || !TextUtils.equals(id, conversationId));
            if (!history) {
                conversationId = id;
                conversationState = state;
            }
        }
        // after a reconnect the same conversation is subscribed again
        subscriptions.subscribe(this, brandId, id, id, -1, false);
        if (changed) {
            for (Listener listener : listeners) {
                listener.onConversationChanged(state);
            }
        }
    }

    /**
     * The events of a dialog: content (messages of either side), accept/read statuses and the
     * agent's chat state.
     */
    private class MessagingEvents extends SocketModule<JSONObject, Object> {
        @Override
        public String getName() {
            return "ms.MessagingEventNotification";
        }

        @Override
        protected JSONObject parseResponse(JSONObject jsonObject) {
            JSONObject body = jsonObject.optJSONObject("body");
            return body == null ? new JSONObject() : body;
        }

        @Override
        protected boolean handleResult(JSONObject body) {
            String dialogId = body.optString("dialogId");
            subscriptions.notifyEvent(dialogId);
            JSONArray changes = body.optJSONArray("changes");
            for (int i = 0; changes != null && i < changes.length(); i++) {
                onMessagingEvent(dialogId, changes.optJSONObject(i));
            }
            notifyMessagesChanged();
            return true;
        }
    }

    void onMessagingEvent(String dialogId, JSONObject change) {
        JSONObject event = change.optJSONObject("event");
        if (event == null) {
            return;
        }
        JSONObject originator = change.optJSONObject("originatorMetadata");
        boolean fromAgent = originator != null && !"CONSUMER".equals(originator.optString("role"));
        String type = event.optString("type");
        if ("ContentEvent".equals(type)) {
            onContent(dialogId, change, event, fromAgent, originator);
        } else if ("AcceptStatusEvent".equals(type) && fromAgent) {
            MessageState state = "READ".equals(event.optString("status")) ? MessageState.READ : MessageState.RECEIVED;
            JSONArray sequences = event.optJSONArray("sequenceList");
            synchronized (this) {
                for (int i = 0; sequences != null && i < sequences.length(); i++) {
                    MessagingChatMessage message = findBySequence(dialogId, sequences.optInt(i));
                    if (message != null && message.q() == MessageType.CONSUMER) {
                        changeState(message, state);
                    }
                }
            }
        } else if ("ChatStateEvent".equals(type) && fromAgent) {
            boolean typing = "COMPOSING".equals(event.optString("chatState"));
            for (Listener listener : listeners) {
                listener.onAgentTyping(typing);
            }
        }
    }

    private void onContent(String dialogId, JSONObject change, JSONObject event, boolean fromAgent, JSONObject originator) {
        int sequence = change.optInt("sequence", -1);
        String eventId = change.optString("eventId", null);
        boolean isNew;
        synchronized (this) {
            MessagingChatMessage known = findBySequence(dialogId, sequence);
            if (known == null && eventId != null) {
                known = findByEventId(eventId);
            }
            isNew = known == null;
            if (isNew) {
                MessagingChatMessage message = new MessagingChatMessage(change.optString("originatorId"),
                        event.optString("message"), change.optLong("serverTimestamp"), dialogId, eventId,
                        fromAgent ? MessageType.AGENT : MessageType.CONSUMER,
                        fromAgent ? MessageState.RECEIVED : MessageState.SENT, sequence, dialogId, EncryptionVersion.NONE);
                messages.add(message);
            } else {
                known.setServerSequence(sequence);
                changeState(known, MessageState.SENT);
            }
            sortMessages();
        }
        if (fromAgent) {
            rememberAgent(change.optString("originatorId"), originator);
            if (isNew) {
                acknowledge(dialogId, sequence);
            }
        }
    }

    private void rememberAgent(String agentId, JSONObject originator) {
        EncryptedUserProfile profile = new EncryptedUserProfile(agentId, originator.optString("name"), UserProfile.UserType.AGENT);
        profile.u(originator.optString("name"));
        users.put(profile);
    }

    /**
     * Tells the server the agent's message arrived, and that it was read when the conversation is
     * on screen.
     */
    private void acknowledge(String dialogId, int sequence) {
        new SendDeliveryStatusCommand(brandId, dialogId, dialogId, consumerId, sequence, DeliveryStatus.ACCEPT);
        new SendDeliveryStatusCommand(brandId, dialogId, dialogId, consumerId,
                Collections.singletonList(sequence)).execute();
    }

    /**
     * Marks the agent's messages of the conversation read, as the conversation came on screen.
     */
    public void markAgentMessagesRead() {
        List<Integer> unread = new ArrayList<>();
        String dialogId;
        synchronized (this) {
            dialogId = conversationId;
            for (MessagingChatMessage message : messages) {
                if (message.q() == MessageType.AGENT && message.p() == MessageState.RECEIVED
                        && TextUtils.equals(message.getDialogId(), dialogId)) {
                    message.s(MessageState.READ);
                    unread.add(message.getServerSequence());
                }
            }
        }
        if (!unread.isEmpty()) {
            new SendDeliveryStatusCommand(brandId, dialogId, dialogId, consumerId, unread).execute();
        }
    }

    private MessagingChatMessage findBySequence(String dialogId, int sequence) {
        if (sequence < 0) {
            return null;
        }
        for (MessagingChatMessage message : messages) {
            if (message.getServerSequence() == sequence && TextUtils.equals(message.getDialogId(), dialogId)) {
                return message;
            }
        }
        return null;
    }

    private MessagingChatMessage findByEventId(String eventId) {
        for (MessagingChatMessage message : messages) {
            if (TextUtils.equals(message.getEventId(), eventId)) {
                return message;
            }
        }
        return null;
    }

    private static void changeState(MessagingChatMessage message, MessageState state) {
        if (MessageState.validChange(message.p(), state)) {
            message.s(state);
        }
    }

    /**
     * Numbered messages by their conversation's start and their sequence, then the ones not
     * numbered yet, by time.
     */
    private void sortMessages() {
        Collections.sort(messages, new Comparator<MessagingChatMessage>() {
            @Override
            public int compare(MessagingChatMessage a, MessagingChatMessage b) {
                boolean aNumbered = a.getServerSequence() >= 0;
                boolean bNumbered = b.getServerSequence() >= 0;
                if (aNumbered != bNumbered) {
                    return aNumbered ? -1 : 1;
                }
                if (!aNumbered) {
                    return Long.compare(a.getTimestamp(), b.getTimestamp());
                }
                int starts = Long.compare(dialogStart(a.getDialogId()), dialogStart(b.getDialogId()));
                if (starts != 0) {
                    return starts;
                }
                int dialogs = String.valueOf(a.getDialogId()).compareTo(String.valueOf(b.getDialogId()));
                return dialogs != 0 ? dialogs : Integer.compare(a.getServerSequence(), b.getServerSequence());
            }
        });
    }

    /**
     * Counts the agent's messages that arrived and were not read yet.
     */
    public void getNumUnreadMessages(String brandId, String consumerId, com.evdedex.infra.DataCallback<Integer, Exception> callback) {
        int unread = 0;
        synchronized (this) {
            for (MessagingChatMessage message : messages) {
                if (message.q() == MessageType.AGENT && message.p().isReceivedMessageNotRead()) {
                    unread++;
                }
            }
        }
        callback.onSuccess(unread);
    }

    /**
     * Removes the messages of the brand's closed conversations from the screen's list.
     */
    public void clearHistory(String brandId) {
        synchronized (this) {
            String current = conversationState == ConversationState.OPEN ? conversationId : null;
            for (int i = messages.size() - 1; i >= 0; i--) {
                if (!TextUtils.equals(messages.get(i).getDialogId(), current)
                        && messages.get(i).getServerSequence() >= 0) {
                    messages.remove(i);
                }
            }
        }
        notifyMessagesChanged();
    }

    /**
     * @return when the dialog's conversation started; one not known yet is the newest
     */
    private long dialogStart(String dialogId) {
        Long start = dialogStarts.get(dialogId);
        return start == null ? Long.MAX_VALUE : start;
    }

    private void notifyMessagesChanged() {
        for (Listener listener : listeners) {
            listener.onMessagesChanged();
        }
    }
}
