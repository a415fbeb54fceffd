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
import com.evdedex.api.response.model.ConversationHistoryRecord;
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

import android.content.ContentValues;
import android.database.Cursor;

import com.evdedex.api.request.message.BasePublishMessage;
import com.evdedex.api.response.model.Event;
import com.evdedex.api.response.model.Participants;
import com.evdedex.api.response.types.DialogState;
import com.evdedex.infra.ConversationViewParams;
import com.evdedex.messaging.model.AmsMessages;
import com.evdedex.messaging.model.FullMessageRow;

import app.dialogs.Conversation;
import app.dialogs.CsatCalculator;
import messages.MessageInfo;
import com.evdedex.messaging.model.ParticipantModel;
import time.Clock;
import app.dialogs.Dialog;
import app.dialogs.DialogManager;
import app.dialogs.EncryptedUserProfile;
import com.evdedex.api.response.types.CloseReason;
import com.evdedex.api.response.types.DialogType;
import com.evdedex.api.response.types.TTRType;
import app.dialogs.FileRepository;
import database.DbExecutor;
import database.ModuleBase;
import history.MessageRecord;
import app.socket.ResponseCallback;
import app.socketlisteners.SocketListenerAdapter;
import app.tasks.ConfigurationFetcherTask;
import app.tasks.CsdsTask;
import app.tasks.GetClockTask;
import app.tasks.GetUpdatedUserTask;
import app.tasks.SocketTaskListener;
import app.tasks.TaskListener;
import app.util.EventIdGenerator;
import app.util.ThreadPools;
import auth.JwtUtils;
import broadcast.Broadcaster;
import commands.GetUnreadMessagesCountCommand;
import commands.QueryMessagesCommand;
import commands.SendDeliveryStatusCommand;
import commands.SendMessageCommand2;
import connection.ConnectParams;
import data.TokenStore;
import logging.Logger;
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
    public class Users extends ModuleBase {

        Users() {
            super("users");
        }

        public Task<EncryptedUserProfile> getUserById(final String userId) {
            return new Task<>(new Task.TaskBody<EncryptedUserProfile>() {
                @Override
                public EncryptedUserProfile call() {
                    if (userId == null) {
                        return null;
                    }
                    try (Cursor cursor = getDatabase().query(null, "originatorId = ?", new String[]{userId}, null, null, null)) {
                        if (cursor == null || !cursor.moveToFirst()) {
                            return null;
                        }
                        EncryptedUserProfile profile = new EncryptedUserProfile(userId,
                                cursor.getString(cursor.getColumnIndex("nickname")),
                                UserProfile.UserType.values()[cursor.getInt(cursor.getColumnIndex("userType"))]);
                        profile.setFirstName(cursor.getString(cursor.getColumnIndex("firstName")));
                        profile.setLastName(cursor.getString(cursor.getColumnIndex("lastName")));
                        profile.setAvatarUrl(cursor.getString(cursor.getColumnIndex("profileImage")));
                        return profile;
                    }
                }
            });
        }

        /**
         * @return the consumer's id, the originator of the messages the consumer sends
         */
        public String getUserId(String brandId) {
            synchronized (ChatController.this) {
                return consumerId;
            }
        }

        public Task<EncryptedUserProfile> getUserProfile(String userId) {
            return getUserById(userId);
        }

        public Task<EncryptedUserProfile> getProfile(String userId) {
            return getUserById(userId);
        }

        /**
         * @return the consumer's id on the brand's server
         */
        public String getLpid(String accountId) {
            return accountsController.getConsumerId(accountId);
        }

        /**
         * Keeps the participant's profile, replacing the one kept before.
         */
        public void saveUserProfile(EncryptedUserProfile profile) {
            ContentValues values = new ContentValues();
            values.put("originatorId", profile.getId());
            values.put("encryptVer", EncryptionVersion.NONE.ordinal());
            values.put("nickname", profile.getNickname());
            values.put("firstName", profile.getFirstName());
            values.put("lastName", profile.getLastName());
            values.put("profileImage", profile.getAvatarUrl());
            values.put("userType", profile.getType().ordinal());
            getDatabase().insertOrUpdate(values, values, "originatorId = ?", new String[]{profile.getId()});
        }
    }

    /**
     * Tells the conversation screen of an agent's details.
     */
    public class Events {
        public void sendAgentData(AgentData agentData) {
            Bundle bundle = new Bundle();
            bundle.putString("AGENT_FIRST_NAME", agentData.firstName);
            bundle.putString("AGENT_LAST_NAME", agentData.lastName);
            bundle.putString("AGENT_AVATAR", agentData.avatarUrl);
            bundle.putString("AGENT_EMPLOYEE_ID", agentData.employeeId);
            bundle.putString("AGENT_NICKNAME", agentData.nickname);
            Broadcaster.send("BROADCAST_AGENT_DETAILS", bundle);
        }
    }

    /**
     * Told of what ends the consumer's session: an expired token, an invalid certificate.
     */
    public class SessionHandler {
        public void notifyError(TaskType type, String message) {
            Logger.error(TAG, type + ": " + message);
        }

        /**
         * The consumer signs in again: the token is dropped and, while the conversation is in use,
         * the connection is made anew.
         */
        public void onTokenExpired() {
            accountsController.getAccount(brandId).setToken(null);
            if (inUse) {
                EventBus.getInstance().disconnect(brandId);
            }
        }
    }

    public final com.evdedex.messaging.controller.AccountsController accountsController = new com.evdedex.messaging.controller.AccountsController();
    public final com.evdedex.messaging.controller.AccountsController accounts = accountsController;
    public final com.evdedex.messaging.controller.AccountsController brands = accountsController;
    public final com.evdedex.messaging.controller.AccountsController accountStore = accountsController;
    public final EventBus connectionController = EventBus.getInstance();
    public final Users users = new Users();
    public final Users profileStore = users;
    public final Events events = new Events();
    public final SessionHandler sessionHandler = new SessionHandler();
    public final Users profileRepository = users;
    public final com.evdedex.messaging.controller.AccountsController brandRepository = accountsController;
    public final FileRepository fileRepository = new FileRepository();
    public final AmsMessages messages = new AmsMessages(this);
    public final AmsMessages messageRepository = messages;
    public final AmsMessages conversationListener = messages;
    public final ParticipantModel participants = new ParticipantModel(this);
    public final DialogManager dialogs = new DialogManager(this);
    public final DialogManager unreadTracker = dialogs;
    public final DialogManager dialogRepository = dialogs;
    public final DialogManager dialogManager = dialogs;
    public final Conversations conversationRepository = new Conversations();
    public final CsatCalculator conversations = new CsatCalculator(this);
    public final TimeStore timeStore = new TimeStore();
    public final TtrTimer ttrTimer = new TtrTimer();
    public final SubscriptionManager subscriptions = new SubscriptionManager();
    private final ConversationViewParams conversationViewParams = new ConversationViewParams();

    private final String brandId;
    private final String appId;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private PendingIntent pendingIntent;
    private LPAuthenticationParams authParams;
    private volatile boolean connecting;
    private volatile boolean connected;
    private volatile boolean inUse;
    private String consumerId;
    private com.evdedex.infra.ConsumerProfile consumerProfile;
    private String conversationId;
    private ConversationState conversationState;
    private boolean creatingConversation;
    private volatile boolean historyLoading;
    // the dialog of the consumer's messages that wait for a new conversation
    private String pendingDialogId;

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

    /**
     * @return whether the conversation is open on screen (connected, or reconnecting)
     */
    public boolean isInUse() {
        return inUse;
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
     * @return the stored messages of the brand's conversations, by time
     */
    public List<MessagingChatMessage> getMessages() {
        List<MessagingChatMessage> list = new ArrayList<>();
        for (FullMessageRow row : messages.fetchMessages(AmsMessages.MessagesSortedBy.TargetId, brandId, -1, -1, -1).getResult()) {
            list.add(row.getMessage());
        }
        return list;
    }

    /**
     * @return what subscribes to a dialog's events, which brings its messages from a sequence on
     */
    public SubscriptionManager getQueryManager() {
        return subscriptions;
    }

    public ConversationViewParams getConversationViewParams() {
        return conversationViewParams;
    }

    public String getConsumerId(String conversationId) {
        return accountsController.getConsumerId(brandId);
    }

    /**
     * Tells the conversation screen of the agent of the dialog, or that there is none.
     */
    public void updateAgentDetails(EncryptedUserProfile agent, boolean dialogOpen) {
        AgentData agentData = new AgentData();
        if (agent != null) {
            agentData.firstName = agent.getFirstName();
            agentData.lastName = agent.getLastName();
            agentData.avatarUrl = agent.getAvatarUrl();
            agentData.employeeId = agent.getEmployeeId();
            agentData.nickname = agent.getNickname();
        }
        events.sendAgentData(agentData);
    }

    public void onAgentDetailsUpdated(EncryptedUserProfile agent, boolean dialogOpen) {
        updateAgentDetails(agent, dialogOpen);
    }

    /**
     * @return the brand a dialog's target belongs to: a target is its brand here
     */
    public String getBrandIdByTarget(String targetId) {
        return targetId;
    }

    public String findDialogName(String brandId) {
        return brandId;
    }

    public boolean isConversationClosed(String dialogId) {
        synchronized (this) {
            return !TextUtils.equals(dialogId, conversationId) || conversationState != ConversationState.OPEN;
        }
    }

    /**
     * Keeps a dialog of the brand's conversations (DialogManager): a new one is stored, an open
     * one becomes the active dialog, a closed one is closed.
     */
    private void saveDialog(String dialogId, DialogState state, long startTimestamp) {
        Dialog dialog = dialogs.getCachedDialog(dialogId);
        if (dialog == null) {
            dialog = new Dialog(brandId, brandId);
            dialog.setConversationId(dialogId);
            dialog.setDialogId(dialogId);
            dialog.setDialogType(DialogType.MAIN);
            dialog.setState(state);
            dialog.setStartTimestamp(startTimestamp > 0 ? startTimestamp : System.currentTimeMillis());
            Dialog active = dialogs.getActiveDialog();
            dialogs.setActiveDialog(dialog);
            if (state == DialogState.CLOSE) {
                // a closed dialog is cached, and the open one stays active
                dialogs.setActiveDialog(active);
            }
            dialogs.createNewDialog(dialog);
        } else if (dialog.getState() != state && state == DialogState.CLOSE) {
            // a dialog's times are the server's (its close is shown at Clock.toLocalTime of it)
            dialog.setEndTimestamp(System.currentTimeMillis() + timeStore.getTime(brandId));
            dialogs.updateClosedDialog(null, dialog, false).execute();
        }
    }

    /**
     * The consumer's conversations as the controller follows them.
     */
    public class Conversations {
        public Task<Conversation> getConversation(final String id) {
            return new Task<>(new Task.TaskBody<Conversation>() {
                @Override
                public Conversation call() {
                    synchronized (ChatController.this) {
                        return new Conversation(brandId, id, TextUtils.equals(id, conversationId)
                                ? conversationState : ConversationState.CLOSE);
                    }
                }
            });
        }
    }

    /**
     * The difference between the server's clock and this device's, per brand, as the server's
     * clock reported it when the socket opened.
     */
    public static class TimeStore {
        private final Map<String, Long> differences = new HashMap<>();

        public synchronized void setTime(String brandId, long difference) {
            differences.put(brandId, difference);
            Clock.setServerDifference(difference);
        }

        public synchronized long getTime(String brandId) {
            Long difference = differences.get(brandId);
            return difference == null ? 0 : difference;
        }
    }

    /**
     * The time to response the consumer is told to expect: it runs from an open dialog's
     * urgent or normal request until an agent's message.
     */
    public class TtrTimer {
        private volatile TTRType running;

        public void startUrgentTtr() {
            running = TTRType.URGENT;
        }

        public void startNormalTtr() {
            running = TTRType.NORMAL;
        }

        public void stop() {
            running = null;
            for (Listener listener : listeners) {
                listener.onAgentTyping(false);
            }
        }

        public TTRType getRunning() {
            return running;
        }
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
                GetUpdatedUserTask agent = new GetUpdatedUserTask(ChatController.this);
                agent.setName(brandId);
                agent.setSocketListener(new SocketTaskListener<Exception>() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(SocketTaskType taskType, Exception exception) {
                    }
                });
                agent.execute();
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
        Logger.warn(TAG, "Connection failed at " + step + ": " + exception.getMessage());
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
    public void setConsumerProfile(com.evdedex.infra.ConsumerProfile profile) {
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
                        List<ConversationHistoryRecord> closed = new ArrayList<>();
                        for (ConversationMetadata conversation : conversations) {
                            closed.add((ConversationHistoryRecord) conversation);
                        }
                        Collections.sort(closed, new Comparator<ConversationHistoryRecord>() {
                            @Override
                            public int compare(ConversationHistoryRecord a, ConversationHistoryRecord b) {
                                return Long.compare(a.startTimestamp, b.startTimestamp);
                            }
                        });
                        for (ConversationHistoryRecord conversation : closed) {
                            onConversationChange(conversation.conversationId, conversation.getState(), conversation.startTimestamp);
                        }
                    }

                    @Override
                    public void onError(Exception error) {
                        Logger.warn(TAG, "No conversation history: " + error.getMessage());
                    }
                }).execute();
    }

    /**
     * Subscribes to the dialog's events from its start (QueryMessagesCommand), which brings its
     * messages; a dialog subscribed since the socket opened is not asked again.
     */
    private void queryMessages(String dialogId) {
        String consumer;
        synchronized (this) {
            consumer = consumerId;
        }
        new QueryMessagesCommand(this, brandId, consumer, dialogId, dialogId, -1, false).execute();
    }

    private void subscribeConversations() {
        SubscribeConversationsRequest request = new SubscribeConversationsRequest(brandId, consumerId);
        EventBus.getInstance().send(request);
    }

    // ---- sending ----

    /**
     * Sends the consumer's message (SendMessageCommand2: it is shown at once as pending, and a
     * message with no open conversation first opens one). Offline it is kept as failed and sent
     * once connected.
     */
    public void sendMessage(String text) {
        if (connected) {
            new SendMessageCommand2(this, brandId, brandId, new MessageInfo(text)).execute();
            return;
        }
        synchronized (this) {
            boolean open = conversationState == ConversationState.OPEN;
            if (!open && pendingDialogId == null) {
                pendingDialogId = Dialog.createTempDialogId();
                saveDialog(pendingDialogId, DialogState.PENDING, System.currentTimeMillis());
            }
            String dialogId = open ? conversationId : pendingDialogId;
            MessagingChatMessage message = new MessagingChatMessage(consumerId, text, System.currentTimeMillis(), dialogId,
                    EventIdGenerator.randomUuid(), MessageType.CONSUMER, MessageState.ERROR, EncryptionVersion.NONE);
            message.setConversationId(dialogId);
            messages.insertOrUpdateMessage(brandId, message, false).getResult();
        }
        DbExecutor.post(notifyMessagesChanged);
    }

    /**
     * Opens a conversation for the consumer's failed messages (kept under the pending dialog).
     */
    private void createConversation() {
        String tempConversationId = Conversation.createTempConversationId();
        CreateConversationRequest request = new CreateConversationRequest(this, conversationId, brandId, tempConversationId, pendingDialogId);
        conversations.registerRequest(request.getRequestId());
        conversations.addConversation(brandId, brandId, tempConversationId, request.getRequestId());
        EventBus.getInstance().send(request);
    }

    /**
     * A conversation the server is asked to create becomes the current one under its temporary id,
     * so that what the consumer sends meanwhile waits on its pending dialog.
     */
    public synchronized void onConversationRequested() {
        creatingConversation = true;
    }

    /**
     * The server created the conversation: it and its dialog take the server's id.
     */
    public void onConversationCreated(long requestId, String tempConversationId, String tempDialogId, String newConversationId) {
        if (conversations.unregisterRequest(requestId)) {
            openConversation(newConversationId, tempDialogId);
        }
    }

    /**
     * The conversation was not created: it ends, and the messages that waited for it failed (they
     * are sent again, on a new one, once connected).
     */
    public void onConversationCreateFailed(long requestId, String tempConversationId, String tempDialogId) {
        if (!conversations.unregisterRequest(requestId)) {
            return;
        }
        synchronized (this) {
            creatingConversation = false;
            if (tempDialogId != null) {
                pendingDialogId = tempDialogId;
            }
        }
        Dialog dialog = tempDialogId == null ? null : dialogs.getCachedDialog(tempDialogId);
        if (dialog != null) {
            dialog.getDetails().reset();
        }
        failPendingMessages();
    }

    /**
     * The messages of the temporary dialog move to the new conversation; those queued on the
     * dialog are sent, and those that failed are sent again.
     */
    private void openConversation(final String newConversationId, final String tempDialogId) {
        final Dialog tempDialog = tempDialogId == null ? null : dialogs.getCachedDialog(tempDialogId);
        synchronized (this) {
            creatingConversation = false;
            conversationId = newConversationId;
            conversationState = ConversationState.OPEN;
            saveDialog(newConversationId, DialogState.OPEN, System.currentTimeMillis());
            if (tempDialogId != null) {
                messages.updateMessagesConversationId(tempDialogId, newConversationId).getResult();
                dialogs.deleteDialog(tempDialogId).getResult();
            }
            if (TextUtils.equals(tempDialogId, pendingDialogId)) {
                pendingDialogId = null;
            }
        }
        queryMessages(newConversationId);
        for (Listener listener : listeners) {
            listener.onConversationChanged(ConversationState.OPEN);
        }
        // once the new dialog is stored, its messages are read with it
        DbExecutor.post(new Runnable() {
            @Override
            public void run() {
                if (tempDialog != null) {
                    for (ConversationMessage queued : tempDialog.getHistory().getEntries()) {
                        queued.setDialogId(newConversationId).setConversationId(newConversationId);
                    }
                    tempDialog.getDetails().flush();
                }
                for (MessagingChatMessage message : getMessages()) {
                    if (message.getServerSequence() < 0 && message.getMessageType() == MessageType.CONSUMER
                            && TextUtils.equals(message.getDialogId(), newConversationId)
                            && message.getMessageState() == MessageState.ERROR) {
                        message.setConversationId(newConversationId);
                        publish(message);
                    }
                }
            }
        });
    }

    private void publish(final MessagingChatMessage message) {
        ConversationMessage request = new ConversationMessage(this, message.getEventId(), brandId,
                brandId, message.getDialogId(), message.getConversationId()).setText(message.getText());
        messages.queryMessagesAsync.enqueueDefault(MessageTimeoutQueue.MessageType.PUBLISH, (int) request.getRequestId(),
                brandId, message.getDialogId(), message.getEventId());
        EventBus.getInstance().send(request);
    }

    /**
     * The server took a published message: it belongs to the dialog it was published to (a
     * message stored while its conversation was created may still be under the temporary dialog)
     * and keeps the sequence the server gave it.
     */
    public void onMessagePublished(long requestId, String dialogId, String eventId, int sequence) {
        messages.queryMessagesAsync.remove((int) requestId);
        // before the server's statuses for the dialog are read
        ContentValues values = new ContentValues();
        values.put("dialogId", dialogId);
        messages.getDatabase().update(values, "eventId = ? AND dialogId <> ?", new String[]{eventId, dialogId});
        messages.updateServerSequence(brandId, dialogId, eventId, sequence);
        DbExecutor.post(notifyMessagesChanged);
    }

    /**
     * A published message was refused or its connection closed: it failed (and is sent again once
     * connected).
     */
    public void onMessagePublishFailed(long requestId, String dialogId, String eventId) {
        messages.queryMessagesAsync.remove((int) requestId);
        messages.updateMessagesStateByEventId(eventId, brandId, dialogId, MessageState.ERROR);
        DbExecutor.post(notifyMessagesChanged);
    }

    /**
     * The server did not answer a published message in time: it failed (and is sent again after
     * the reconnect).
     */
    @Override
    public void onPublishTimeout(String brandId, String eventId, String dialogId) {
        notifyMessageTimeout(eventId);
    }

    /**
     * The server did not answer a published message in time: it failed, and the connection is
     * taken as broken and made anew.
     */
    public void notifyMessageTimeout(String eventId) {
        MessagingChatMessage message = messages.getMessageByEventId(eventId).getResult();
        if (message != null && message.getMessageState() == MessageState.PENDING) {
            messages.updateMessagesStateByEventId(eventId, brandId, message.getDialogId(), MessageState.ERROR);
            DbExecutor.post(notifyMessagesChanged);
            onRequestTimeout(brandId);
        }
    }

    /**
     * A request went unanswered: the connection is taken as broken and made anew.
     */
    @Override
    public void onRequestTimeout(String brandId) {
        EventBus.getInstance().disconnect(brandId);
    }

    private void failPendingMessages() {
        ArrayList<String> pending = new ArrayList<>();
        for (MessagingChatMessage message : getMessages()) {
            if (message.getMessageState() == MessageState.PENDING) {
                pending.add(message.getEventId());
            }
        }
        messages.updateMessagesState(pending, brandId, null, MessageState.ERROR);
        DbExecutor.post(notifyMessagesChanged);
    }

    /**
     * Sends again the consumer's message of the event id (after the message's dialog got a
     * conversation or the connection came back).
     */
    public void resendMessage(String eventId, String dialogId, long fileRowId, MessageType type) {
        MessagingChatMessage message = messages.getMessageByEventId(eventId).getResult();
        if (message != null) {
            message.setConversationId(dialogId);
            publish(message);
        }
    }

    /**
     * After a reconnect, sends again the consumer's messages that failed (same event id, so the
     * server keeps one copy); with no open conversation they wait for a new one.
     */
    private void resendFailedMessages() {
        List<MessagingChatMessage> failed = new ArrayList<>();
        synchronized (this) {
            for (MessagingChatMessage message : getMessages()) {
                if (message.getMessageType() == MessageType.CONSUMER && message.getMessageState() == MessageState.ERROR) {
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
            resendMessage(message.getEventId(), message.getDialogId(), -1, message.getMessageType());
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
                String agentId = null;
                JSONArray participants = details.optJSONArray("participants");
                for (int p = 0; participants != null && p < participants.length(); p++) {
                    if ("ASSIGNED_AGENT".equals(participants.optJSONObject(p).optString("role"))) {
                        agentId = participants.optJSONObject(p).optString("id");
                    }
                }
                boolean wasOpen;
                synchronized (ChatController.this) {
                    wasOpen = TextUtils.equals(id, conversationId) && conversationState == ConversationState.OPEN;
                }
                onConversationChange(id, state, details.optLong("startTs"));
                Dialog dialog = dialogs.getCachedDialog(id);
                if (agentId != null && dialog != null && !agentId.equals(dialog.getAssignedAgentId())) {
                    dialog.setAssignedAgentId(agentId);
                    ChatController.this.participants.fetchParticipants(brandId, brandId, new String[]{agentId}, UserProfile.UserType.AGENT, id, false, false);
                }
                if (wasOpen && state == ConversationState.CLOSE) {
                    addResolvedMessage(id, agentId, CloseReason.valueOf(details.optString("closeReason", "SYSTEM")));
                }
            }
            return true;
        }
    }

    /**
     * Shows who ended the conversation (ParticipantModel), at its end.
     */
    private void addResolvedMessage(String dialogId, String agentId, CloseReason reason) {
        Dialog dialog = dialogs.getCachedDialog(dialogId);
        if (dialog == null) {
            return;
        }
        participants.addResolvedMessage(brandId, dialog, agentId, reason, true, new DataCallback<Void, Exception>() {
            @Override
            public void onSuccess(Void result) {
                notifyMessagesChanged();
            }

            @Override
            public void onError(Exception error) {
                Logger.debug(TAG, error.getMessage());
            }
        });
    }

    public void onConversationChange(String id, ConversationState state, long startTimestamp) {
        saveDialog(id, DialogState.parse(state), startTimestamp);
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
        queryMessages(id);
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
            ArrayList<MessageRecord> records = new ArrayList<>();
            for (int i = 0; changes != null && i < changes.length(); i++) {
                MessageRecord record = onMessagingEvent(dialogId, changes.optJSONObject(i));
                if (record != null) {
                    records.add(record);
                }
            }
            addRecords(dialogId, records);
            return true;
        }
    }

    /**
     * Stores the dialog's events (AmsMessages: new messages, the consumer's sent ones, delivery
     * statuses), then tells the screen.
     */
    void addRecords(String dialogId, ArrayList<MessageRecord> records) {
        String consumer;
        synchronized (this) {
            consumer = consumerId;
        }
        messages.addMessages(records, consumer, brandId, brandId, dialogId, dialogId, timeStore.getTime(brandId), false, true).getResult();
        notifyMessagesChanged();
    }

    /**
     * @return the record of a content or status event; the agent's chat state is told at once
     */
    MessageRecord onMessagingEvent(String dialogId, JSONObject change) {
        JSONObject event = change.optJSONObject("event");
        if (event == null) {
            return null;
        }
        JSONObject originator = change.optJSONObject("originatorMetadata");
        String role = originator == null ? "CONSUMER" : originator.optString("role");
        boolean fromAgent = !"CONSUMER".equals(role);
        String type = event.optString("type");
        Event recordEvent;
        if ("ContentEvent".equals(type)) {
            recordEvent = new Event(Event.Types.ContentEvent, event.optString("contentType"),
                    new BasePublishMessage(event.optString("message")));
            if (fromAgent) {
                rememberAgent(change.optString("originatorId"), originator);
                acknowledge(dialogId, change.optInt("sequence", -1));
            }
        } else if ("AcceptStatusEvent".equals(type)) {
            JSONArray list = event.optJSONArray("sequenceList");
            int[] sequences = new int[list == null ? 0 : list.length()];
            for (int i = 0; i < sequences.length; i++) {
                sequences[i] = list.optInt(i);
            }
            recordEvent = new Event(DeliveryStatus.valueOf(event.optString("status")), sequences);
        } else {
            if ("ChatStateEvent".equals(type) && fromAgent) {
                boolean typing = "COMPOSING".equals(event.optString("chatState"));
                for (Listener listener : listeners) {
                    listener.onAgentTyping(typing);
                }
            }
            return null;
        }
        Participants.ParticipantRole participantRole = "ASSIGNED_AGENT".equals(role)
                ? Participants.ParticipantRole.ASSIGNED_AGENT : Participants.ParticipantRole.valueOf(role);
        return new MessageRecord(recordEvent, change.optString("eventId", null), change.optString("originatorId"),
                dialogId, change.optInt("sequence", -1), change.optLong("serverTimestamp"),
                new MessageRecord.Participant(participantRole));
    }

    private void rememberAgent(String agentId, JSONObject originator) {
        EncryptedUserProfile profile = new EncryptedUserProfile(agentId, originator.optString("name"), UserProfile.UserType.AGENT);
        profile.setFirstName(originator.optString("name"));
        users.saveUserProfile(profile);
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
        ArrayList<String> eventIds = new ArrayList<>();
        String dialogId;
        synchronized (this) {
            dialogId = conversationId;
        }
        for (MessagingChatMessage message : getMessages()) {
            if (message.getMessageType() == MessageType.AGENT && message.getMessageState() == MessageState.RECEIVED
                    && TextUtils.equals(message.getDialogId(), dialogId)) {
                unread.add(message.getServerSequence());
                eventIds.add(message.getEventId());
            }
        }
        if (!unread.isEmpty()) {
            messages.updateMessagesState(eventIds, brandId, dialogId, MessageState.READ);
            DbExecutor.post(notifyMessagesChanged);
            new SendDeliveryStatusCommand(brandId, dialogId, dialogId, consumerId, unread).execute();
        }
    }

    /**
     * Asks the push service how many of the agent's messages the consumer has not read
     * (GetUnreadMessagesCountCommand); the answer comes on the main thread.
     */
    public void getNumUnreadMessages(String brandId, String consumerId, final com.evdedex.infra.DataCallback<Integer, Exception> callback) {
        new GetUnreadMessagesCountCommand(this, brandId, appId, new DataCallback<Integer, Exception>() {
            @Override
            public void onSuccess(Integer count) {
                callback.onSuccess(count);
            }

            @Override
            public void onError(Exception error) {
                callback.onError(error);
            }
        }).execute();
    }

    /**
     * Removes the messages of the brand's closed conversations.
     */
    public void clearHistory(String brandId) {
        messages.clearClosedConversationMessages(brandId).getResult();
        notifyMessagesChanged();
    }

    private final Runnable notifyMessagesChanged = new Runnable() {
        @Override
        public void run() {
            notifyMessagesChanged();
        }
    };

    private void notifyMessagesChanged() {
        for (Listener listener : listeners) {
            listener.onMessagesChanged();
        }
    }
}
