/*
 * Turns socket notifications about conversation changes into local conversation and dialog
 * updates. parseResponse reads the JSON into a sorted list of ConversationData and stores
 * per-subscription settings on this instance. handleResult may first ask INCA for a second list
 * over a time range, then processConversations either passes both lists to a
 * FetchConversationManager or updates each conversation here. Open conversations sync or create
 * dialogs, closed ones close the conversation and its dialogs, and each also refreshes its
 * participants. Two counters track pending work: updatedCount for conversations and queryCounter
 * for message queries; once both run out, the timestamp is saved and the connection is marked
 * updated.
 */
package app.conversation;

import android.os.Bundle;
import android.text.TextUtils;

import com.evdedex.api.response.model.MultiDialog;
import com.evdedex.api.response.model.UserProfile;
import com.evdedex.api.response.model.a_2;
import com.evdedex.api.response.model.ConversationHistoryRecord;
import com.evdedex.api.response.model.e_2;
import com.evdedex.api.response.model.DialogRecord;
import com.evdedex.api.response.model.ConversationChangeRecord;
import com.evdedex.api.response.types.ConversationState;
import com.evdedex.api.response.types.DialogState;
import com.evdedex.api.sdk.LPConversationData;
import com.evdedex.messaging.SocketTaskType;
import com.evdedex.messaging.commands.tasks.FetchConversationManager;
import com.evdedex.messaging.model.AgentModel;
import com.evdedex.messaging.model.ParticipantModel;
import com.evdedex.messaging.network.MessageTimeoutQueue;
import com.evdedex.messaging.network.http.IncaGetConversationsListRequest;
import com.evdedex.messaging.network.http.f_2;

import app.dialogs.Conversation;
import app.dialogs.ConversationData;
import app.dialogs.Dialog;
import app.dialogs.DialogManager;
import app.tasks.SocketTaskListener;

import commands.BaseCommand;
import commands.QueryMessagesCommand;

import broadcast.Broadcaster;
import utils.ThreadHelper;
import utils.TimeFormatter;

import controller.ChatController;
import messaging.MessagingManager;

import parsers.ConversationChangesParser;

import tasks.Task;

import logging.Logger;

import socket.Clock;
import socket.EventBus;
import socket.SocketModule;

import messages.ConversationMessage;

import app.preferences.PreferencesStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields below belong to the instance and are not reset between messages, so values set while
 * parsing one notification are read later by handleResult and by the async callbacks it starts.
 */
public class ConversationChangeHandler extends SocketModule<List<ConversationData>, Clock> {

    private static final String TAG = "a";

    /**
     * Set in parseResponse from timeStore for the notification's subscription; when true,
     * processConversations gives the whole list to a FetchConversationManager rather than handling
     * each conversation here.
     */
    private boolean useFetchManager;

    /**
     * Counted only while parsing (LOCKED counts as a close) and only used in a log line; nothing
     * shown resets them, so they build up over the life of the instance.
     */
    private int openCount = 0, closeCount = 0;
    protected AgentModel agentModel;
    protected ParticipantModel participantModel;
    String brandId;
    private String subscriptionId;
    /**
     * Work still to finish for the current batch. It starts at the list size (or CCR plus INCA
     * size), and each onConversationCompleted call lowers it by one. That call is made per
     * finished message query as well as on the empty or null paths, so the value can go below
     * zero.
     */
    int updatedCount = 0;
    /**
     * Number of message queries sent by queryUnreadMessages that have not yet reported success or
     * error; markConversationsUpdated runs only when it is back at zero.
     */
    private int queryCounter = 0;
    /**
     * Starts true so that the first CLOSE conversation handled gets clearOnly = true;
     * handleConversationUpdate then sets it to false for all later ones, and closeDialog is passed
     * the inverse.
     */
    boolean firstClosedConversation = true;
    private boolean incaEnabled;
    /**
     * Fallback last-update time for handleResult when no stored Conversation exists for the brand;
     * loaded in parseResponse.
     */
    private long lastNotificationTs = 0;
    protected final ChatController dataManager;


    /**
     * initModels is called here, after dataManager is set, because both models are built from it.
     */
    public ConversationChangeHandler(ChatController dataManager) {
        this.dataManager = dataManager;
        initModels();
    }

    @Override
    protected List<ConversationData> parseResponse(JSONObject jsonObject) {
        // If the JSON cannot be parsed, model stays null, the error is only logged, and an empty
        // list is returned, which handleResult then treats as a batch with zero conversations.
        ConversationChangesParser model = null;
        try {
            model = new ConversationChangesParser(jsonObject);
        } catch (JSONException e) {
            Logger.debug(TAG, e.getMessage());
        }

        List<ConversationData> list = new ArrayList<>();

        if (model != null) {
            // These settings all come from timeStore by subscription or brand and are kept in
            // fields for the later handleResult call; brandId is looked up from the subscription
            // id, and the other brand-keyed values depend on it.
            subscriptionId = model.payload.getSubscriptionId();
            useFetchManager = dataManager.timeStore.isFetchEnabled(subscriptionId);
            brandId = dataManager.timeStore.getBrandId(model.payload.getSubscriptionId());
            lastNotificationTs = dataManager.timeStore.getLastNotificationTs(brandId);
            // The timestamp for the subscription is saved now, on receipt, and is saved again by
            // saveLastNotificationUpdate once the batch finishes.
            dataManager.timeStore.saveTimestamp(model.payload.getSubscriptionId(), System.currentTimeMillis());
            incaEnabled = dataManager.timeStore.isIncaEnabled(brandId);
            dataManager.timeStore.setFetchInProgress(brandId, false);


            a_2[] events = model.payload.getEvents();
            // Every event is checked for cobrowse dialogs first, even one that the validity and
            // type check below will skip.
            for (a_2 event : events) {
                showCobrowseMessages(event.b != null ? event.b.details : null);
                // Only events with a non-null record, non-null details and a non-empty
                // conversation id, and whose a field is exactly "UPSERT" or "DELETE", become
                // ConversationData; all others are dropped silently.
                if (isValidAssignment(event.b) && (TextUtils.equals("UPSERT", event.a) || TextUtils.equals("DELETE", event.a))) {
                    ConversationChangeRecord entry = event.b;
                    // Records whose details give no state are skipped. States other than OPEN,
                    // LOCKED and CLOSE pass the switch without being counted but are still added
                    // to the list.
                    if (entry.details.b() != null) {
                        ConversationState state = entry.details.b();

                        switch (state) {
                            case OPEN:
                                openCount++;
                                break;
                            // LOCKED is rewritten to CLOSE and then falls through into the CLOSE
                            // case on purpose, so a locked conversation takes the same preference
                            // handling and counter and is stored with state CLOSE.
                            case LOCKED:
                                state = ConversationState.CLOSE;
                            case CLOSE:
                                // A DELETE of a closed conversation sets the brand's
                                // hide_closed_conversations flag, while a later UPSERT of a closed
                                // conversation removes it if it is present; an UPSERT with no
                                // stored flag changes nothing.
                                if (TextUtils.equals("DELETE", event.a)) {
                                    Logger.debug(TAG,
                                            "Parsing CLOSE event with type DELETE - Setting PREF_HIDE_CLOSED_CONVERSATIONS shared preferences key to TRUE");
                                    PreferencesStore.getInstance().putBoolean(
                                            "hide_closed_conversations", brandId, true);
                                } else if (TextUtils.equals("UPSERT", event.a)
                                        && PreferencesStore.getInstance().contains(
                                        "hide_closed_conversations", brandId)) {
                                    Logger.debug(TAG,
                                            "Parsing CLOSE event with type UPSERT - Clearing PREF_HIDE_CLOSED_CONVERSATIONS key from shared preferences");
                                    PreferencesStore.getInstance().remove(
                                            "hide_closed_conversations", brandId);
                                }
                                closeCount++;
                                break;
                        }

                        // The adjusted state is passed in, so a LOCKED record ends up as a CLOSE
                        // ConversationData.
                        ConversationData conversationData = new ConversationData(state, entry, brandId);
                        list.add(conversationData);
                    }
                }
            }

            // Sorted by ConversationData's own ordering; handleResult takes the last element's
            // startTimestamp as the end of the INCA time range, so it depends on this sort.
            Collections.sort(list);
        }
        return list;
    }

    /**
     * Broadcasts each COBROWSE entry in the details' h collection with its o field under the key
     * "message"; entries of any other channel type are ignored, and null details do nothing.
     */
    private void showCobrowseMessages(e_2 details) {
        if (details != null) {
            for (MultiDialog dialog : details.h) {
                if (MultiDialog.ChannelType.COBROWSE.equals(dialog.b())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("message", ((com.evdedex.api.response.model.b_2) dialog).o);
                    Broadcaster.send("LPMessagingDialog\\COBROWSE", bundle);
                }
            }
        }
    }

    /**
     * Used as the gate in parseResponse; for example, a record with details but an empty
     * conversationId fails, so its event is skipped.
     */
    protected boolean isValidAssignment(ConversationChangeRecord entry) {
        return entry != null && entry.details != null && !TextUtils.isEmpty(entry.conversationId);
    }

    @Override
    protected boolean handleResult(List<ConversationData> result) {

        // Without a brand or a live connection for it the batch is dropped, yet true is still
        // returned, as it is on every other path.
        if (brandId == null || dataManager.timeStore.getConnection(brandId) == null) {
            Logger.warn(TAG, "handle: Cannot get connection for brand " + brandId + ". Exit handle");
            return true;
        }

        updatedCount = result.size();

        Conversation conversation = dataManager.conversationStore.getConversation(brandId);
        // Picks the stored conversation's last update time, or lastNotificationTs when none
        // exists; this value decides below whether INCA is asked at all.
        long lastUpdateTime = conversation == null ? lastNotificationTs : conversation.getLastUpdateTime();
        long startTime = conversation == null ? 0 : conversation.getStartTimestamp();
        // Range for the INCA request: start is the stored conversation's start or 0, end is the
        // last sorted entry's start timestamp, or the current time when the list is empty.
        long endTime = result.isEmpty() ? System.currentTimeMillis() : result.get(result.size() - 1).startTimestamp;

        // INCA is asked only when it is on for the brand and lastUpdateTime is not expired per
        // TimeFormatter; otherwise the CCR list is processed alone with no INCA list.
        if(incaEnabled && !TimeFormatter.isExpired(lastUpdateTime)) {

            // the summary of each conversation is built but never logged
            for (ConversationData conversationData : result) {
                new StringBuilder().append(conversationData.conversationId).append(" startTs: ")
                        .append(new Date(conversationData.startTimestamp)).append(" ,  endTs: ")
                        .append(new Date(conversationData.endTimestamp));
            }

            // The callback keeps this handler and the CCR list, so the INCA answer, or its error,
            // later continues into processConversations with the same list.
            IncaGetConversationsListRequest dialogListRequests = new IncaGetConversationsListRequest(dataManager, brandId, 
                    startTime, endTime, 0, new IncaDialogListCallback(this, result));
            dialogListRequests.execute();
        }
        else {
            processConversations(result, null);
        }

        return true;
    }

    /**
     * Runs either right away from handleResult or later from an INCA callback, so the brand and
     * connection are checked again here. incaConversationsList is null when INCA was not used or
     * failed.
     */
    final void processConversations(List<ConversationData> ccrConversationsList, List<ConversationData> incaConversationsList) {
        
        if (brandId == null || dataManager.timeStore.getConnection(brandId) == null) {
            Logger.warn(TAG, "fetchHistoryMessages: Cannot get connection for brand " + brandId + ". Exit handle");
            return;
        }
        
        // On the fetch-manager path both lists go to FetchConversationManager.m and the timestamp
        // is saved at once; updatedCount is not used for completion on this path.
        if(useFetchManager){
            Logger.debug(TAG, "Start FetchConversationManager - Got " + updatedCount + " conversations");
            FetchConversationManager asyncTask = createFetchManager();
            asyncTask.m(brandId, ccrConversationsList, incaConversationsList);
            saveLastNotificationUpdate();
        }
        else {
            Logger.debug(TAG, "Start updateConversations - Got " + updatedCount + " conversations");

            // An empty batch still calls onConversationCompleted once; updatedCount goes from 0 to
            // -1, which saves the timestamp and marks the connection updated if no queries are
            // pending.
            if (updatedCount == 0) {
                onConversationCompleted();
            }
            else {
                // CCR conversations are handled first, then the INCA ones, each in list order.
                for (ConversationData conversationData : ccrConversationsList) {
                    handleConversationUpdate(conversationData);
                }
                if(incaConversationsList != null) { //INCA Flow only
                    for(ConversationData conversationData : incaConversationsList) {
                        handleConversationUpdate(conversationData);
                    }
                }
            }

            // Runs for every batch on this path, empty or not.
            refreshConversationAgent();

            // Checks only the CCR list: for example, 0 CCR plus 2 INCA entries still triggers
            // updateCurrentTarget. It uses the controller from MessagingManager, not this
            // handler's dataManager.
            if (ccrConversationsList.size() == 0) {
                ChatController dataManager = MessagingManager.getInstance().getChatController();
                dataManager.conversationStore.updateCurrentTarget(brandId);
            }
        }
    }

    /**
     * Adapts the INCA result to the handler: both outcomes are posted through ThreadHelper.post
     * and then continue as a Runnable, so processConversations runs there and not on the thread
     * that delivered the result.
     */
    static class IncaDialogListCallback  implements com.evdedex.infra.DataCallback<ArrayList<ConversationHistoryRecord>, Exception> {
        final List conversations;
        final ConversationChangeHandler handler;

        class DialogListSuccess implements Runnable {
            final ArrayList dialogs;
            final IncaDialogListCallback callback;

            public void run() {
                // Each INCA history record becomes a ConversationData for the handler's current
                // brandId.
                List incaConversationsList = new ArrayList(dialogs.size());
                for(ConversationHistoryRecord dialog : (ArrayList<ConversationHistoryRecord>)dialogs) {
                    Logger.debug("inca Dialog list: ", dialog.conversationId + " startTs: " + new Date(dialog.startTimestamp) + " ,  endTs: " + new Date(dialog.endTimestamp));
                    incaConversationsList.add(new ConversationData(dialog, callback.handler.brandId));
                }
                // The pending count is reset to the size of both lists, for example 3 CCR plus 2
                // INCA gives 5, because both lists are then handled one conversation at a time.
                callback.handler.updatedCount = callback.conversations.size() + incaConversationsList.size();
                callback.handler.processConversations(callback.conversations, incaConversationsList);
            }

            DialogListSuccess(IncaDialogListCallback callback, ArrayList dialogs2) {
                this.callback = callback;
                dialogs = dialogs2;
            }
        }

        class DialogListError implements Runnable {
            final Exception error;
            final IncaDialogListCallback callback;

            /**
             * On error the CCR list is still processed without INCA data, and updatedCount keeps
             * the value handleResult set from the CCR list.
             */
            public void run() {
                Logger.warn("inca Dialog list: ", "Error while trying to receive conversation list from INCA. error: " + error.getMessage());
                callback.handler.processConversations(callback.conversations, null);
            }

            DialogListError(IncaDialogListCallback callback2, Exception error2) {
                this.callback = callback2;
                error = error2;
            }
        }

        IncaDialogListCallback(ConversationChangeHandler handler2, List<ConversationData> conversations2) {
            this.handler = handler2;
            this.conversations = conversations2;
        }

        @Override
        public void onSuccess(ArrayList<ConversationHistoryRecord> dialogs) {
            ThreadHelper.post(new DialogListSuccess(this, dialogs));
        }

        @Override
        public void onError(Exception error) {
            ThreadHelper.post(new DialogListError(this, error));
        }
    }

    /**
     * Kept as a separate protected method, so a subclass can supply a different manager; each call
     * builds a new one on dataManager.
     */
    protected FetchConversationManager createFetchManager() {
        return new FetchConversationManager(dataManager);

    }

    @Override
    public String getName() {
        return "cqm.ExConversationChangeNotification";
    }

    /**
     * Protected and called from the constructor, so an override runs before any subclass
     * constructor body has set its own fields.
     */
    protected void initModels() {
        agentModel = new AgentModel(dataManager);
        participantModel = new ParticipantModel(dataManager);
    }


    /**
     * Looks up the brand's active dialog and, if one exists, passes its last server sequence to
     * the subscription manager's d call; -1 is sent as 0 (for example -1 gives 0, 17 stays 17).
     * Nothing happens when there is no active dialog.
     */
    private void refreshConversationAgent() {
        ChatController dataManager = MessagingManager.getInstance().getChatController();
        dataManager.dialogManager.queryActiveDialog(brandId)
                .thenResult(new Task.ResultListener<Dialog>() {
                    @Override
                    public void onResult(Dialog dialog) {
                        if(dialog != null) {
                            int seq = dialog.getLastServerSequence();
                            seq = seq == -1 ? 0 : seq;
                            ChatController handlerDataManager = ConversationChangeHandler.this.dataManager;
                            handlerDataManager.getSubscriptionManager().d(handlerDataManager, brandId, dialog.getConversationId(), dialog.getDialogId(), seq, true);

                        }
                    }
                }).execute();
    }

    /**
     * Updates a dialog of the conversation that was closed.
     */
    protected void closeDialog(ConversationData conversationData, Dialog dialog, boolean clearOnly) {
        // Returns at once, with only an error log, when dialog.isOpen() is true.
        if (dialog.isOpen()) {
            Logger.error(TAG, "Cannot close a closed dialog");
            return;
        }

        // The agent id is read before updateClosedDialog runs, then written back onto the dialog
        // and used for the resolved message and the participant fetch.
        final String assignedAgentId = dialog.getAssignedAgentId();
        // Steps run in task order: update the closed dialog, refresh the assigned agent, then act
        // on the result, then notify listeners.
        dataManager.dialogManager.updateClosedDialog(conversationData, dialog, clearOnly)
                .thenRun(new Runnable() {
                    @Override
                    public void run() {
                        updateAssignedAgent(conversationData, dialog);
                    }
                })
                .thenResult(new Task.ResultListener<Dialog>() {
                    @Override
                    public void onResult(Dialog closedDialog) {
                        if (closedDialog != null) {
                            dialog.setAssignedAgentId(assignedAgentId);
                            Logger.debug(TAG, "Updating closed dialog. " + closedDialog.getDialogId());
                            // Adds a pending message query, which later calls
                            // onConversationCompleted when it finishes.
                            queryUnreadMessages(closedDialog, conversationData.dataSource);
                            participantModel.addResolvedMessage(conversationData.targetId, closedDialog, assignedAgentId, dialog.getCloseReason(), true, null);
                            // update agent participant
                            participantModel.fetchParticipants(conversationData.targetId, conversationData.brandId, new String[]{assignedAgentId}, UserProfile.UserType.AGENT, conversationData.conversationId, true, false);
                        }
                        else {
                            // A null result still counts one unit of work as done, so the batch
                            // can finish.
                            onConversationCompleted();
                        }
                    }
                })
                .thenNotify(new Task.ResultListener<Dialog>() {
                    @Override
                    public void onResult(Dialog closedDialog) {
                        // Listeners hear about the close only when the update returned a dialog;
                        // the event carries the conversation id and the close reason.
                        if (closedDialog != null) {
                            LPConversationData conversationData = new LPConversationData(closedDialog.getConversationId());
                            conversationData.b(closedDialog.getCloseReason());
                            dataManager.conversationEvents.publish(conversationData);
                        }
                    }
                }).execute();
    }

    /**
     * Applies one conversation from the batch. OPEN either updates the dialogs of the conversation
     * that is already active or starts a new conversation, and CLOSE closes it. After that, every
     * path refreshes the five participant groups.
     */
    protected void handleConversationUpdate(ConversationData conversationData) {
        Dialog activeDialog = null;
        switch (conversationData.state) {
            case OPEN:
                activeDialog = dataManager.dialogManager.getActiveDialog();
                ArrayList<Dialog> dialogs = DialogManager.buildDialogs(conversationData);

                // Only when the active dialog belongs to this same conversation are its dialogs
                // compared with the cache; otherwise the conversation is treated as new.
                if (activeDialog != null && conversationData.conversationId.equals(activeDialog.getConversationId())) {

                    Dialog currentDialog = null;
                    DialogState state;
                    // Compares each dialog from the notification with the cached copy. A new
                    // dialog that is OPEN, or a cached one that has changed to OPEN, becomes
                    // currentDialog, and if more than one qualifies the last one wins after an
                    // error log. One that has changed to CLOSE is closed.
                    for (Dialog dialog : dialogs) {
                        state = dialog.getState();
                        Dialog cDialog = dataManager.dialogManager.getCachedDialog(dialog.getDialogId());

                        // this is a new dialog with open state - keep a note:
                        if (cDialog == null && state == DialogState.OPEN) {
                            if (currentDialog != null) {
                                Logger.error(TAG, "Can't be! There are too many open dialogs in the same conversation");
                            }
                            currentDialog = dialog;
                        }

                        // dialog state has changed!
                        if (cDialog != null && cDialog.getState() != state) {
                            switch (state) {
                                case OPEN:
                                    // dialog is open! keep this open dialog to update the current dialog
                                    if (currentDialog != null) {
                                        Logger.error(TAG, "Can't be! There are too many open dialogs in the same conversation");
                                    }
                                    currentDialog = dialog;
                                    break;
                                case CLOSE:
                                    // the cached dialog differs and the dialog is now closed
                                    closeDialog(conversationData, dialog, !firstClosedConversation);
                                    break;
                                default:
                                    Logger.error(TAG, "This scenario can't occur! conversation data: " + conversationData);
                                    break;
                            }
                        }
                    }
                    // there is an open dialog in this conversation - keep it open
                    if (currentDialog != null) {
                        syncDialog(currentDialog, conversationData.dataSource);
                        dataManager.dialogManager.setActiveDialog(currentDialog);
                    }

                    String conversationId = conversationData.conversationId;
                    Logger.debug(TAG, "Updating current conversation TTR In DB . conversation id = " + conversationId);

                    // These updates use the active dialog found at the top, not currentDialog, so
                    // a newly opened dialog gets its messages through syncDialog and the previous
                    // one through this query.
                    queryUnreadMessages(activeDialog, conversationData.dataSource);
                    updateAssignedAgent(conversationData, activeDialog);
                    dataManager.conversationStore.notifyConversationChanged(conversationData);
                    dataManager.dialogManager.updateDialogsFromResponse(conversationData);

                    // The TTR values are stored first, and the id that comes back is then used to
                    // update the target.
                    long ttrId = agentModel.insertTtr(conversationData.brandId, conversationData.ttrType, conversationData.ttrMillis, conversationData.lastUpdateTime, conversationData.ttrTime);
                    agentModel.updateTtr(conversationData.ttrType, ttrId, conversationData.ttrTime, conversationData.targetId);

                } else {
                    // we have a fresh new conversation!
                    Logger.info(TAG, "New conversation! id = " + conversationData.conversationId + ", time = " + conversationData.startTimestamp);

                    // create new conversation
                    createNewConversation(conversationData);
                }
                break;
            case CLOSE:
                activeDialog = dataManager.dialogManager.getActiveDialog();
                Logger.debug(TAG, "Closing conversation : " + conversationData.conversationId + ", firstClosedConversation = "
                        + firstClosedConversation + ", mNumCloseConversations = " + closeCount + ", mNumOpenConversations = " + openCount);

                // Only the first CLOSE handled by this instance passes clearOnly = true; the flag
                // is then cleared for good.
                boolean clearOnly = firstClosedConversation;
                if (firstClosedConversation) {
                    firstClosedConversation = false;
                }
                handleClosedConversation(conversationData, clearOnly);
        }

        // After the switch the active dialog is read again, because the branches above may have
        // set, replaced or closed it.
        if (activeDialog == null) {
            activeDialog = dataManager.dialogManager.getActiveDialog();
        }
        // With an active dialog, participants are fetched through participantModel and keyed by
        // that dialog's id; without one, agentModel is used with the conversation id. In both
        // cases all five groups are fetched, and controllers use the CONTROLLER type.
        if (activeDialog != null) {

            final String dialogId = activeDialog.getDialogId();

            participantModel.fetchParticipants(conversationData.targetId,
                    conversationData.brandId, conversationData.participants.agentIds,
                    UserProfile.UserType.AGENT, dialogId, true, false);
            participantModel.fetchParticipants(conversationData.targetId,
                    conversationData.brandId, conversationData.participants.supervisorIds,
                    UserProfile.UserType.AGENT, dialogId, true, false);
            participantModel.fetchParticipants(conversationData.targetId,
                    conversationData.brandId, conversationData.participants.observerIds,
                    UserProfile.UserType.AGENT, dialogId, true, false);
            participantModel.fetchParticipants(conversationData.targetId,
                    conversationData.brandId, conversationData.participants.assistantIds,
                    UserProfile.UserType.AGENT, dialogId, true, false);
            participantModel.fetchParticipants(conversationData.targetId,
                    conversationData.brandId, conversationData.participants.controllerIds,
                    UserProfile.UserType.CONTROLLER, dialogId, true, false);
        } else {

            // update participant if there is no active conversation..
            final String conversationId = conversationData.conversationId;

            agentModel.fetchParticipants(conversationData.targetId,
                    conversationData.brandId, conversationData.participants.agentIds,
                    UserProfile.UserType.AGENT, conversationId, true, false);
            agentModel.fetchParticipants(conversationData.targetId,
                    conversationData.brandId, conversationData.participants.supervisorIds,
                    UserProfile.UserType.AGENT, conversationId, true, false);
            agentModel.fetchParticipants(conversationData.targetId,
                    conversationData.brandId, conversationData.participants.observerIds,
                    UserProfile.UserType.AGENT, conversationId, true, false);
            agentModel.fetchParticipants(conversationData.targetId,
                    conversationData.brandId, conversationData.participants.assistantIds,
                    UserProfile.UserType.AGENT, conversationId, true, false);
            agentModel.fetchParticipants(conversationData.targetId,
                    conversationData.brandId, conversationData.participants.controllerIds,
                    UserProfile.UserType.CONTROLLER, conversationId, true, false);
        }
    }

   /**
     * Create new conversation from conversation Data
     */
    protected void createNewConversation(final ConversationData conversationData) {
        // All three values must be present (a pending request id, a current conversation id and a
        // current target id) to treat this as the answer to a locally started request; otherwise
        // the else branch syncs an existing conversation.
        Long req = dataManager.conversationStore.getNextRequestId();
        final String conversationId = dataManager.conversationStore.getCurrentConversationId();
        final String currentTargetId = dataManager.dialogManager.getCurrentTargetId();

        if (req != null && !TextUtils.isEmpty(conversationId) && !TextUtils.isEmpty(currentTargetId)) {
            // Builds a new record that carries the pending request id, marked OPEN, with its start
            // time taken from the first dialog record when that entry is not null.
            final ConversationData newConversation = new ConversationData();
            newConversation.requestId = req;
            newConversation.conversationId = conversationData.conversationId;
            newConversation.targetId = conversationData.targetId;
            newConversation.ttrType = conversationData.ttrType;
            newConversation.state = ConversationState.OPEN;

            DialogRecord dialog = conversationData.dialogs[0];
            if (dialog != null) {
                newConversation.startTimestamp = dialog.startTimestamp;
            }

            Logger.info(TAG, "new conversation created. " + newConversation.conversationId);

            // After creation, the later steps each take getResult before moving on, in this order:
            // clear the old conversation's closed dialogs, give the target's dialog its server id,
            // move messages to the new dialog id, delete the dialog stored under the target id,
            // then re-tag and repost each message.
            dataManager.conversationStore.createConversation(conversationId, newConversation)
                    .thenResult(new Task.ResultListener<Conversation>() {
                        @Override
                        public void onResult(Conversation conversation) {

                            // remove dialogs for closed conversation
                            dataManager.conversationStore.clearClosedDialogs(conversationId).getResult();

                            // update the dialog id
                            Dialog dialog = dataManager.dialogManager.updateDialogWithServerId(currentTargetId, newConversation).getResult();

                            final String newDialogId = dialog.getDialogId();
                            final String newConversationId = dialog.getConversationId();


                            dataManager.messageStore.updateServerId(currentTargetId, newDialogId).getResult();

                            // delete the dialog stored under the current target id
                            dataManager.dialogManager.deleteDialog(currentTargetId).getResult();

                            Logger.debug(TAG, "Finished updating messages with server id");

                            // notify change in messages
                            for (ConversationMessage message : dialog.getHistory().getMessages()) {
                                Logger.debug(TAG, "Finished updating messages with server id, message: " + message);

                                message.setDialogId(newDialogId).setConversationId(newConversationId);
                                EventBus.getInstance().post(message);

                                dataManager.messageStore.messageTimeoutQueue.b(MessageTimeoutQueue.MessageType.PUBLISH,
                                        (int)message.getId(), brandId, newDialogId, message.getRequestId());
                            }

                        }
                    }).execute();

            // Listeners get a new-conversation event with a null value passed to b; the call is
            // made after execute returns.
            LPConversationData conversationData1 = new LPConversationData(newConversation.conversationId);
            conversationData1.b(null);
            dataManager.conversationEvents.publishNew(conversationData1);
        }
        else {
            // Existing-conversation path: the stored conversation supplies the dialog id for the
            // first participant's agent fetch, which is skipped when that id is empty.
            Conversation conversation = dataManager.conversationStore.getConversationFor(conversationData);
            Logger.debug(TAG, "We have new Current Dialog! " + conversation.getDialogId() + ". Sending request to query messages and update assigned agent details");

            // update assigned agent
            if(!TextUtils.isEmpty(conversationData.getFirstParticipantId())) {
                agentModel.fetchParticipants(conversationData.targetId, conversationData.brandId, new String[]{conversationData.getFirstParticipantId()},
                        UserProfile.UserType.AGENT, conversation.getDialogId(), true, true);
            }

            ArrayList<Dialog> dialogs = DialogManager.buildDialogs(conversationData);

            // Every dialog from the notification is synced; the one that
            // DialogManager.getOpenDialog picks, if any, becomes active. An empty list is only
            // logged, and the TTR update and event below still run.
            if (!dialogs.isEmpty()) {
                for (Dialog dialog : dialogs) {
                    syncDialog(dialog, conversationData.dataSource);
                }

                Dialog currentDialog = DialogManager.getOpenDialog(dialogs);
                if (currentDialog != null) {
                    dataManager.dialogManager.setActiveDialog(currentDialog);
                }

            }
            else {
                Logger.error(TAG, "Conversation data has now dialogs! How come??, conversationData: " + conversationData);
            }

            long ttrId = agentModel.insertTtr(conversationData.brandId, conversationData.ttrType, conversationData.ttrMillis, conversationData.lastUpdateTime, conversationData.ttrTime);
            agentModel.updateTtr(conversationData.ttrType, ttrId, conversationData.ttrTime, conversationData.targetId);


            LPConversationData conversationData1 = new LPConversationData(conversationData.conversationId);
            conversationData1.b(null);
            dataManager.conversationEvents.publishNew(conversationData1);
        }
    }

    /**
     * update closed conversation
     */
    protected void handleClosedConversation(final ConversationData conversationData, boolean clearOnly) {
        // Treats a closed conversation as a whole. The active dialog is closed if it belongs to
        // this conversation, the conversation is closed in the store, and then every dialog not
        // yet CLOSE is updated as closed and has its messages queried.
        final String assignedAgentId = conversationData.getFirstParticipantId();
        final ArrayList<Dialog> dialogs = new ArrayList<>();

        // clear dialog for which conversation was closed
        Dialog currentDialog = dataManager.dialogManager.getActiveDialog();
        if (currentDialog != null && currentDialog.getConversationId().equals(conversationData.conversationId)) {
            dataManager.dialogManager.closeActiveDialog();
        }

        // Keep a map of possible dialogs per conversation
        final HashMap<String, Dialog> dialogMap = DialogManager.buildDialogMap(conversationData);
        
        dataManager.conversationStore.closeConversation(conversationData, clearOnly)
                .thenRun(new Runnable() {
                    @Override
                    public void run() {
                        // Database dialogs come first; a notification dialog is appended only when
                        // the list does not already contain an equal one.
                        ArrayList<Dialog> list = dataManager.dialogManager.queryDialogsByConversation(conversationData.conversationId).getResult();
                        dialogs.addAll(list);
                        // Dialogs named in the notification but not found in the database are
                        // added. contains relies on Dialog equality.
                        for (Dialog dialog : dialogMap.values()) {
                            if (!dialogs.contains(dialog)) {
                                dialogs.add(dialog);
                                dialog.setState(DialogState.OPEN); // mark it open so the loop below does not skip it
                            }
                        }

                        for (Dialog dialog : dialogs) {
                            updateAssignedAgent(conversationData, dialog);
                        }
                    }
                })
                .thenResult(new Task.ResultListener<Conversation>() {
                    @Override
                    public void onResult(Conversation conversation) {
                        // A null conversation from closeConversation counts one unit of work as
                        // done and skips all dialog updates.
                        if (conversation != null) {
                            for (Dialog dialog : dialogs) {
                                if (dialog.getState() == DialogState.CLOSE) {
                                    continue;
                                }
                                // When the database copy and the notification copy are different
                                // objects, the notification's end timestamp and close reason are
                                // copied over; a notification-only dialog is already the map
                                // entry, so nothing is copied.
                                Dialog cached = dialogMap.get(dialog.getDialogId());
                                if (cached != null && cached != dialog) {
                                    dialog.setEndTimestamp(cached.getEndTimestamp());
                                    dialog.setCloseReason(cached.getCloseReason());
                                }
                                dialog.setAssignedAgentId(assignedAgentId);
                                // Each dialog's update is awaited before its message query and
                                // resolved message, so the query sees the closed dialog; every
                                // query adds to queryCounter.
                                Dialog updated = dataManager.dialogManager.updateClosedDialog(conversationData, dialog, clearOnly).getResult();
                                Logger.debug(TAG, "Updated closed dialog: " + (updated != null ? updated.getDialogId() : dialog.getDialogId()));
                                queryUnreadMessages(dialog, conversationData.dataSource);
                                participantModel.addResolvedMessage(conversationData.brandId, dialog, assignedAgentId, conversationData.closeReason, true, null);
                            }
                            // update agent participant
                            String agentId = conversationData.getFirstParticipantId();
                            agentModel.fetchParticipants(conversationData.targetId, conversationData.brandId, new String[]{agentId},
                                    UserProfile.UserType.AGENT, conversationData.conversationId, true, false);
                        } else {
                            onConversationCompleted();
                        }
                    }
                })
                .thenNotify(new Task.ResultListener<Conversation>() {
                    @Override
                    public void onResult(Conversation conversation) {
                        if (conversation != null) {
                            // The published event is built from the conversation's dialog id and
                            // the close reason from the notification.
                            LPConversationData lpConversationData = new LPConversationData(conversation.getDialogId());
                            lpConversationData.b(conversationData.closeReason);
                            dataManager.conversationEvents.publish(lpConversationData);
                        }
                    }
                })
                .execute();
    }

    /**
     * Builds a message query for the data source: UMS uses QueryMessagesCommand from the dialog's
     * last server sequence with the handler's brandId, INCA uses f_2 with the dialog's own brand
     * id and no sequence. Both outcomes lower queryCounter and report one completed unit.
     */
    protected void queryUnreadMessages(Dialog dialog, FetchConversationManager.DATA_SOURCE source) {
        Logger.debug(TAG, "There are some unread messages for conversationId " + dialog.getConversationId() + ", dialogId: " + dialog.getDialogId() +
                " Current last message sequence in db = " + dialog.getLastServerSequence());
        Logger.debug(TAG, "Sending request to query unread messages... newer than sequence: " + dialog.getLastServerSequence() + " source = " + source);
        final BaseCommand command;

        switch (source) {
            case UMS:
                Logger.debug(TAG, "queryMessages UMS: query for dialogId: " + dialog.getDialogId() + ", conversationId: " + dialog.getConversationId());
                command = new QueryMessagesCommand(dataManager, brandId, dialog.getTargetId(), dialog.getConversationId(), dialog.getDialogId(), dialog.getLastServerSequence(), true);
                break;
            case INCA:
                Logger.debug(TAG, "queryMessages INCA: query for dialogId: " + dialog.getDialogId() + ", conversationId: " + dialog.getConversationId());
                command = new f_2(dataManager, dialog.getBrandId(), dialog.getTargetId(), dialog.getConversationId(), dialog.getDialogId(), true);
                break;
            default:
                command = null;
                break;
        }
        // The counter goes up before execute. Both onSuccess and onError lower it and call
        // onConversationCompleted.
        queryCounter++; // keep a count of all messages requests sent

        command.setListener(new SocketTaskListener() {
            @Override
            public void onSuccess() {

                queryCounter--;
                onConversationCompleted();
            }

            @Override
            public void onError(SocketTaskType type, Throwable error) {
                queryCounter--;
                onConversationCompleted();
            }
        });

        command.execute();

    }

    /**
     * Finishing rule: once updatedCount reaches zero or below, the notification timestamp is
     * saved; only when no message queries are pending as well is the connection marked updated.
     * For example, with 2 conversations and 1 pending query, the second completion saves the
     * timestamp, and the query's own completion then marks the connection.
     */
    private void onConversationCompleted() {
        --updatedCount;
        Logger.debug(TAG, "onHandleConversationCompleted, mNumOfUpdatedConversations = "
                + updatedCount + ", queryMessageRequestCounter:" + queryCounter);

        if (updatedCount <= 0) {
            saveLastNotificationUpdate();

            if (queryCounter == 0) {
                markConversationsUpdated();
            }
        }
    }

    /**
     * Reached only when updatedCount is at or below zero, so updateFetchStatus gets true on this
     * path; the connection for brandId has to exist at this point.
     */
    private void markConversationsUpdated() {
        dataManager.timeStore.getConnection(brandId).setUpdated(true);
        dataManager.messageStore.updateFetchStatus(brandId, updatedCount <= 0);
    }

    /**
     * Order is fetch the assigned agent, store the dialog, then query its unread messages, which
     * adds to queryCounter.
     */
    private void syncDialog(Dialog dialog, FetchConversationManager.DATA_SOURCE source) {
        participantModel.fetchParticipants(dialog.getTargetId(), dialog.getBrandId(), new String[]{dialog.getAssignedAgentId()},
                UserProfile.UserType.AGENT, dialog.getDialogId(), true, true);
        dataManager.dialogManager.createNewDialog(dialog);
        queryUnreadMessages(dialog, source);
    }


    /**
     * Saves the current time for the subscription taken from the last parsed notification.
     */
    private void saveLastNotificationUpdate() {
        Logger.debug(TAG, "Saving last notification update for mSubscriptionId:" + subscriptionId);
        dataManager.timeStore.saveTimestamp(subscriptionId, System.currentTimeMillis());
    }

    /**
     * Refetches the agent only when the assignment was cleared, newly set or changed. An empty id
     * is turned into null, so the fetch then gets a one-element array holding null.
     */
    private void updateAssignedAgent(ConversationData conversationData, Dialog dialog) {

        if (isAgentCleared(conversationData, dialog) || isAgentAssigned(conversationData, dialog) ||
                isAssignedAgentChanged(conversationData, dialog)) {
            String agentId = conversationData.getFirstParticipantId();
            if (TextUtils.isEmpty(agentId)) {
                Logger.info(TAG, "Assigned agent for conversation " + conversationData.conversationId + " was cleared");
                agentId = null;
            } else {
                Logger.info(TAG, "new Assigned agent for conversation " + conversationData.conversationId);
            }
            participantModel.fetchParticipants(conversationData.targetId, conversationData.brandId, new String[]{agentId},
                    UserProfile.UserType.AGENT, dialog.getDialogId(), true, true);
        }



    }

    /**
     * For example, an empty first participant with dialog agent "x" means cleared.
     */
    private boolean isAgentCleared(ConversationData conversationData, Dialog dialog) {
        return TextUtils.isEmpty(conversationData.getFirstParticipantId()) && !TextUtils.isEmpty(dialog.getAssignedAgentId());
    }

    /**
     * For example, first participant "y" with an empty or null dialog agent means newly assigned.
     */
    private boolean isAgentAssigned(ConversationData conversationData, Dialog dialog) {
        return !TextUtils.isEmpty(conversationData.getFirstParticipantId()) && TextUtils.isEmpty(dialog.getAssignedAgentId());
    }

    /**
     * Only non-null ids are compared: "x" against "y" counts as changed, while a null on either
     * side is left to the two checks above.
     */
    private boolean isAssignedAgentChanged(ConversationData conversationData, Dialog dialog) {
        return dialog.getAssignedAgentId() != null && conversationData.getFirstParticipantId() != null
                && !dialog.getAssignedAgentId().equals(conversationData.getFirstParticipantId());
    }
}
