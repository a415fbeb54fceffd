package com.evdedex.messaging.model;

import android.text.TextUtils;

import com.evdedex.api.response.model.UserProfile;
import com.evdedex.api.response.types.TTRType;
import com.evdedex.infra.utils.EncryptionVersion;

import controller.ChatController;
import app.dialogs.Conversation;
import app.dialogs.EncryptedUserProfile;
import logging.Logger;
import tasks.Task;

public class AgentModel {
    private static final String TAG = "b";
    protected final ChatController dataStore;

    public AgentModel(ChatController dataStore) {
        this.dataStore = dataStore;
    }

    /**
     * With a participant id, the profile is requested over HTTP and the result goes to
     * dataCallback. With only a dialog id, agent details are cleared using the conversation's open
     * state. With neither, the call only logs.
     */
    private void sendUpdateUserRequest(String accountId, String brandId, String participantId, String dialogIdFilter, boolean deleteExisting, com.evdedex.infra.DataCallback<EncryptedUserProfile, Exception> dataCallback) {
        if(!TextUtils.isEmpty(participantId)) {
            com.evdedex.messaging.network.http.a_2 request = new com.evdedex.messaging.network.http.a_2(dataStore, accountId, participantId, dialogIdFilter, deleteExisting);
            request.j(dataCallback).execute();
        } else if(!TextUtils.isEmpty(dialogIdFilter)){
            dataStore.conversations.queryConversationById(dialogIdFilter).setResultListener(new Task.ResultListener<Conversation>() {
                @Override
                public void onResult(Conversation conversation) {
                    Logger.debug(AgentModel.TAG, "onResult: Calling agent details callback with null agent");
                    AgentModel.this.dataStore.updateAgentDetails(null, conversation.isOpen());
                }
            }).execute();
        } else {
            Logger.debug(TAG, "sendUpdateUserRequest: no dialog id");
        }
    }

    // inserts the brand welcome message once, timed just before the oldest message
    public void insertWelcomeMessage(final String dialogId, final String welcomeText) {
        dataStore.messages.isFirstMessageExists().setResultListener(new Task.ResultListener<Boolean>() {
            @Override
            public void onResult(Boolean firstMessageExists) {
                // Nothing is inserted once a first message exists, so repeated calls add no second
                // welcome message.
                if(firstMessageExists) {
                    return;
                }
                AgentModel.this.dataStore.messages.getOldestTimestamp().setResultListener(new Task.ResultListener<Long>() {
                    @Override
                    public void onResult(Long oldestMessageTime) {
                        // One millisecond before the oldest message, so the welcome message sorts
                        // first. Example: oldest 1000 gives timestamp 999 and id "999_-4".
                        final long timestamp = oldestMessageTime - 1L;
                        final String msgId = timestamp + "_" + -4;
                        // The dummy conversation, dummy dialog and message share the welcome ids
                        // and the -4 sequence, so all three refer to each other.
                        AgentModel.this.dataStore.conversations.createDummyConversation(dialogId, dialogId, "WELCOME_CONVERSATION_ID", -4L, timestamp);
                        AgentModel.this.dataStore.dialogs.createDummyDialog(dialogId, dialogId, "WELCOME_CONVERSATION_ID", "KEY_WELCOME_DIALOG_ID", -4L, timestamp);
                        MessagingChatMessage chatMessage = new MessagingChatMessage("", welcomeText, timestamp, "KEY_WELCOME_DIALOG_ID", msgId, MessagingChatMessage.MessageType.BRAND, MessagingChatMessage.MessageState.RECEIVED, EncryptionVersion.NONE);
                        chatMessage.setServerSequence(-4);
                        AgentModel.this.dataStore.messages.insertOrUpdateMessage(dialogId, chatMessage, true).execute();
                    }
                }).execute();
            }
        }).execute();
    }
    /**
     * Stores the TTR tagged with the dialog's current scroll id and returns whatever insertTtr
     * returns.
     */
    public long insertTtr(final String dialogId, final TTRType type, long ttrTime, long readStartTime, long createTime) {
        final long scrollId = dataStore.scrollStore.getScrollId(dialogId);
        return dataStore.conversations.insertTtr(dialogId, type, ttrTime, readStartTime, createTime, scrollId);
    }

    /**
     * Empty participant ids are skipped. A missing or empty stored profile, or force, causes a
     * placeholder profile to be saved and a fetch to start. Otherwise the stored profile goes
     * straight to dataCallback, possibly once per participant.
     */
    public void fetchParticipants(final String accountId, final String brandId, final String[] participants, final UserProfile.UserType type, final String dialogId, final boolean deleteExisting, final boolean force, final com.evdedex.infra.DataCallback<EncryptedUserProfile, Exception> dataCallback) {
        for(final String participantId : participants) {
            if(!TextUtils.isEmpty(participantId)) {
                dataStore.users.getUserProfile(participantId).setResultListener(new Task.ResultListener<EncryptedUserProfile>() {
                    @Override
                    public void onResult(EncryptedUserProfile profile) {
                        if((profile == null || profile.isEmptyProfile() || force)) {
                            EncryptedUserProfile userProfile = new EncryptedUserProfile("", "", type);
                            userProfile.setOriginatorId(participantId);
                            AgentModel.this.dataStore.users.saveUserProfile(userProfile);
                            Logger.info(AgentModel.TAG, "First time bringing information for another participant that joined conversation " + dialogId);
                            AgentModel.this.sendUpdateUserRequest(accountId, brandId, participantId, dialogId, deleteExisting, dataCallback);
                        } else if(dataCallback != null) {
                            dataCallback.onSuccess(profile);
                        }
                    }
                }).execute();
            }
        }
    }
    /**
     * Updates the stored TTR, tagging it with the dialog's current scroll id.
     */
    public void updateTtr(final TTRType type, final long ttrTime,  long readStartTime, String dialogId) {
        Logger.debug(TAG, "update TTR type to - " + type + ". EffectiveTTR = " + ttrTime);
        long scrollId = dataStore.scrollStore.getScrollId(dialogId);
        dataStore.conversations.updateTtr(dialogId, type, ttrTime, readStartTime, scrollId);
    }

    public static void markAsRead(ChatController dataStore, String dialogId) {
        dataStore.conversations.markAsRead(dialogId);
    }

    /**
     * Same as fetchParticipants with a callback, with none.
     */
    public void fetchParticipants(final String accountId, final String brandId, final String[] participants, final UserProfile.UserType type, final String dialogId, final boolean deleteExisting, final boolean force) {
        fetchParticipants(accountId, brandId, participants, type, dialogId, deleteExisting, force, null);
    }
}
