/*
 * Writes local resolved messages when a dialog closes and fetches participant profiles for a
 * dialog, through the shared ChatController. addResolvedMessage settles the originator from the
 * close reason, createResolvedMessage picks the text from dialog type and reason, and
 * insertResolvedMessage stores the result through the messages store. fetchParticipants checks
 * each local profile and, when it is missing, empty or forced, saves a placeholder and requests
 * the details. Each step runs as a Task whose listener fires later, so results reach callers only
 * through the optional DataCallback.
 */
package com.evdedex.messaging.model;

import android.text.TextUtils;

import com.evdedex.api.response.model.UserProfile;
import com.evdedex.api.response.types.CloseReason;
import com.evdedex.api.response.types.DialogType;
import com.evdedex.infra.utils.EncryptionVersion;

import java.text.DateFormat;
import java.util.Date;

import app.config.Config;
import controller.ChatController;
import app.dialogs.Dialog;
import app.dialogs.EncryptedUserProfile;
import utils.TimeFormatter;
import logging.Logger;
import resources.StringRes;
import tasks.Task;
import time.Clock;

public class ParticipantModel {
    private static final String TAG = "c";
    protected final ChatController dataStore;
    /**
     * Built once in the constructor from the configured pattern and reused by every
     * formatResolvedText call.
     */
    private final DateFormat dateTimeFormat;

    public ParticipantModel(ChatController dataStore) {
        this.dataStore = dataStore;
        String dateFormat = Config.getString(StringRes.lp_date_time_format);
        dateTimeFormat = TimeFormatter.createDateFormat(dateFormat, DateFormat.SHORT, DateFormat.SHORT);
    }

    /**
     * Builds a RECEIVED, unencrypted message with a generated event id and stores it; the
     * callback, when given, gets onSuccess(null) once the insert task returns, whatever Long it
     * yields.
     */
    private void insertResolvedMessage(String conversationId, final String dialogId, long messageTime, String text, String originatorId, boolean notifyCruncher, MessagingChatMessage.MessageType type, final com.evdedex.infra.DataCallback callback) {
        Logger.debug(TAG, "creating message resolve at time: " + messageTime + " timestamp: " + messageTime);
        // With messageTime 5000 the event id is "5000_-2"; the same -2 is then used as the server
        // sequence.
        String eventId = messageTime + "_" + -2;
        final MessagingChatMessage message = new MessagingChatMessage(originatorId, text, messageTime, dialogId, eventId, type, MessagingChatMessage.MessageState.RECEIVED, EncryptionVersion.NONE);
        message.setServerSequence(-2);
        dataStore.messages.insertOrUpdateMessage(conversationId, message, notifyCruncher).setResultListener(new Task.ResultListener<Long>() {
            @Override
            public void onResult(Long aLong) {
                if(callback != null) {
                    callback.onSuccess(null);
                }
            }
        }).execute();
    }
    /**
     * The timestamp is the dialog end time converted to local time. A main dialog gets text by
     * reason: consumer close, timeout or system close with no message, or otherwise the agent's
     * name after a profile lookup. Any other dialog type gets the fixed text "dialog closed" with
     * SYSTEM_DIALOG_RESOLVED, whatever the reason.
     */
    private void createResolvedMessage(String conversationId, Dialog dialog, final String originatorId, final CloseReason reason, final boolean notifyCruncher, final com.evdedex.infra.DataCallback<Void, Exception> callback){
        final long timestamp = Clock.toLocalTime(dialog.getEndTimestamp());
        if(dialog.getDialogType() == DialogType.MAIN) {
            if(reason == CloseReason.CONSUMER) {
                String text = Config.getString(StringRes.lp_conversation_ended_by_you);
                text = formatResolvedText(text, timestamp, null);
                // Passes a null name, so formatResolvedText gives the format only the time.
                insertResolvedMessage(conversationId, dialog.getDialogId(), timestamp, text, originatorId, notifyCruncher, MessagingChatMessage.MessageType.SYSTEM_RESOLVED, callback);
            } else if (reason == CloseReason.TIMEOUT || reason == CloseReason.SYSTEM) {
                Logger.debug(TAG, "This conversation was Auto closed - Don't add Resolved message");
                if(callback != null) {
                    // Timeout and system closes insert nothing and report an error, so callers can
                    // tell no message was added.
                    callback.onError(new Exception("This conversation timed out or Auto closed"));
                }
            } else {
                // Looks up the originator's profile first, so the message is inserted only after
                // this task returns, well after createResolvedMessage has returned.
                dataStore.users.getUserProfile(originatorId).setUiResultListener(new Task.ResultListener<EncryptedUserProfile>() {
                    @Override
                    public void onResult(EncryptedUserProfile profile) {
                        String name = null;
                        if(profile != null) {
                            name = profile.getName();
                        }
                        String formatStr;
                        // A null profile or an empty name picks the no-name string, which takes
                        // only the time argument.
                        if(!TextUtils.isEmpty(name)) {
                            formatStr = Config.getString(StringRes.lp_conversation_ended_by_agent_with_name);
                        } else {
                            formatStr = Config.getString(StringRes.lp_conversation_ended_by_agent_no_name);
                        }
                        String text = ParticipantModel.this.formatResolvedText(formatStr, timestamp, name);
                        ParticipantModel.this.insertResolvedMessage(conversationId, dialog.getDialogId(), timestamp, text, originatorId, notifyCruncher, MessagingChatMessage.MessageType.SYSTEM_RESOLVED, callback);
                    }
                }).execute();
            }
        } else {
            // this is not the main dialog
            insertResolvedMessage(conversationId, dialog.getDialogId(), timestamp, "dialog closed", originatorId, notifyCruncher, MessagingChatMessage.MessageType.SYSTEM_DIALOG_RESOLVED, callback);
        }
    }
    /**
     * Same flow as AgentModel.sendUpdateUserRequest, but the open state comes from the dialog instead of the conversation.
     */
    private void sendUpdateUserRequest(String accountId, String brandId, String participantId, String dialogId, boolean deleteExisting, com.evdedex.infra.DataCallback<EncryptedUserProfile, Exception> dataCallback) {
        // Three cases: with a participant id an AgentDetailsRequest is sent and the callback is
        // handed to it; without one but with a dialog id, the dialog's open flag is reported with
        // a null agent; with neither, only a log line is written.
        if(!TextUtils.isEmpty(participantId)) {
            com.evdedex.messaging.network.http.AgentDetailsRequest request = new com.evdedex.messaging.network.http.AgentDetailsRequest(dataStore, accountId, participantId, dialogId, deleteExisting);
            request.setCallback(dataCallback).execute();
        } else if(!TextUtils.isEmpty(dialogId)){
            dataStore.dialogs.queryDialogById(dialogId).setResultListener(new Task.ResultListener<Dialog>() {
                @Override
                public void onResult(Dialog dialog) {
                    Logger.debug(ParticipantModel.TAG, "onResult: Calling agent details callback with null agent");
                    // The callback given to this method is not called on this path; the result
                    // goes only to updateAgentDetails.
                    ParticipantModel.this.dataStore.updateAgentDetails(null, dialog.isOpen());
                }
            }).execute();
        } else {
            Logger.debug(TAG, "sendUpdateUserRequest: no dialog id");
        }
    }

    /**
     * A consumer close replaces the originator with the conversation's consumer id, timeout and
     * system closes clear it to null, and any other reason keeps the caller's id, which is then
     * used for the agent profile lookup.
     */
    public void addResolvedMessage(String conversationId, Dialog dialog, String originatorId, CloseReason reason, boolean notifyCruncher, com.evdedex.infra.DataCallback<Void, Exception> callback) {
        if(reason == CloseReason.CONSUMER) {
            originatorId = dataStore.getConsumerId(conversationId);
        } else if(reason == CloseReason.TIMEOUT || reason == CloseReason.SYSTEM){
            originatorId = null;
        }
        createResolvedMessage(conversationId, dialog, originatorId, reason, notifyCruncher, callback);
    }
    /**
     * With a name the format gets (name, time), so named formats must take the name first; without
     * one it gets only the time, which is why the caller picks a separate no-name string.
     */
    protected String formatResolvedText(String formatStr, long time, String agentName) {
        String timeStr = dateTimeFormat.format(new Date(time));
        if(!TextUtils.isEmpty(agentName)) {
            return String.format(formatStr, agentName, timeStr);
        } else {
            return String.format(formatStr, timeStr);
        }
    }

    /**
     * Same as AgentModel.fetchParticipants, except an empty participant id logs a warning instead of being skipped
     * silently.
     */
    public void fetchParticipants(final String accountId, final String brandId, final String[] participants, final UserProfile.UserType type, final String dialogId, final boolean deleteExisting, final boolean force, final com.evdedex.infra.DataCallback<EncryptedUserProfile, Exception> dataCallback) {
        // Each id runs its own lookup task, so the callback may fire once per id rather than once
        // in total.
        for(final String participantId : participants) {
            if(!TextUtils.isEmpty(participantId)) {
                dataStore.users.getUserProfile(participantId).setResultListener(new Task.ResultListener<EncryptedUserProfile>() {
                    @Override
                    public void onResult(EncryptedUserProfile profile) {
                        // A missing or empty profile, or force, saves a placeholder with empty
                        // names and the given type before requesting the details; otherwise the
                        // stored profile goes straight to the callback.
                        if((profile == null) || profile.isEmptyProfile() || force) {
                            EncryptedUserProfile userProfile = new EncryptedUserProfile("", "", type);
                            userProfile.setOriginatorId(participantId);
                            ParticipantModel.this.dataStore.users.saveUserProfile(userProfile);
                            Logger.info(ParticipantModel.TAG, "First time bringing information for another participant that joined dialog " + dialogId);
                            ParticipantModel.this.sendUpdateUserRequest(accountId, brandId, participantId, dialogId, deleteExisting, dataCallback);
                        } else if(dataCallback != null) {
                            dataCallback.onSuccess(profile);
                        }
                    }
                }).execute();
            } else {
                // An empty id is skipped with a warning and yields no callback.
                Logger.warn(TAG, "Missing agent ID!");
            }
        }
    }
    /**
     * Same as fetchParticipants with a callback, with none.
     */
    public void fetchParticipants(final String accountId, final String brandId, final String[] participants, final UserProfile.UserType type, final String dialogId, final boolean deleteExisting, final boolean force) {
        // Passes a null callback, so results are stored but nobody is told when they arrive.
        fetchParticipants(accountId, brandId, participants, type, dialogId, deleteExisting, force, null);
    }
}
