/*
 * Keeps the in-memory and database state of chat dialogs: a cache keyed by dialog id, one active
 * dialog, and rows in the dialogs table reached through getDatabase(). Memory changes happen at
 * once on the calling thread. Database writes either run on DbExecutor or are returned as a Task
 * for the caller to run. Server data comes in through buildDialogs, updateDialogsFromResponse,
 * updateClosedDialog and the sequence methods. The sequence methods track each dialog's last
 * server sequence and hold early sequence numbers until the gap before them fills. Changes are
 * announced to the rest of the app with Broadcaster bundles keyed by target id and dialog id.
 */
package app.dialogs;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;

import com.evdedex.api.response.model.MultiDialog;
import com.evdedex.api.response.model.DialogRecord;
import com.evdedex.api.response.types.CSAT;
import com.evdedex.api.response.types.CloseReason;
import com.evdedex.api.response.types.DialogState;
import com.evdedex.api.response.types.DialogType;
import com.evdedex.api.response.types.TTRType;
import com.evdedex.infra.ConversationViewParams;
import com.evdedex.infra.Infra;
import com.evdedex.infra.LPConversationsHistoryStateToDisplay;
import com.evdedex.infra.DataCallback;
import com.evdedex.messaging.commands.tasks.FetchConversationManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.config.Config;
import database.DbExecutor;
import database.ModuleBase;
import tasks.Task;
import logging.Logger;
import controller.ChatController;
import history.MessageRecord;
import settings.ConfigKeys;
import time.Clock;
import broadcast.Broadcaster;
import utils.ListFilter;

@SuppressWarnings({"ForLoopReplaceableByForEach", "WeakerAccess"})
public class DialogManager extends ModuleBase {
    // Also used by SaveCompleteCallback for its log line.
    static final String TAG = "AmsDialogs";

    // Sequence numbers that arrived ahead of the next expected one, held until the missing ones
    // arrive. One set serves every dialog and is keyed only by number. clearAll empties it, and
    // updateSequence drops every entry at or below a newly confirmed sequence.
    private HashSet<Integer> waitedSequences;
    // The dialog currently in progress. setActiveDialog also puts it into dialogsById, but
    // queryActiveDialog may assign it straight from a DB row without caching it. getActiveDialog
    // hides it once it is closed instead of clearing it.
    private Dialog activeDialog;
    // Holds the dialog id passed to the latest createPendingDialog call; deleteDialog sets it back
    // to null when that same id is deleted.
    private String currentTargetId;
    /** map from dialog id to dialog */
    private Map<String, Dialog> dialogsById;
    private Map<String, ArrayList<Dialog>> dialogsByTarget;
    // Controller shared with MessageSaveCallback, which reads its repositories and time store
    // through this field. Here it supplies the TTR timer, the conversation view params and the
    // messages list.
    protected final ChatController dataHub;

    public DialogManager(ChatController controller) {
        super("dialogs");
        dialogsById = new HashMap<>();
        dialogsByTarget = new HashMap<>();
        waitedSequences = new HashSet<>();
        dataHub = controller;
    }

    // Ignores null. Also caches the dialog by id, so an active dialog is found by getCachedDialog
    // until removed or cleared. The previous active dialog stays in the cache.
    public void setActiveDialog(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        if (activeDialog != null && !activeDialog.getDialogId().equals(dialog.getDialogId())) {
            Logger.TRACE_FLOW(TAG, "MULTI_DIALOG_FLOW", "Setting a new active dialog: " + dialog);
        }
        dialogsById.put(dialog.getDialogId(), dialog);
        activeDialog = dialog;
    }

    // Caches every dialog but makes only a dialog that is not closed the active one, so adding a
    // closed dialog leaves the current active dialog as it is.
    protected void addDialog(Dialog dialog) {
        if (!dialog.isClosed()) {
            setActiveDialog(dialog);
        }

        putDialog(dialog);
        Logger.d(TAG, "Putting dialog in dialogs ,ap. Dialog ID: " +
                dialog.getDialogId() +
                " targetId: " +
                dialog.getTargetId()
        );
    }

    // Closes a dialog in memory at once and returns a Task that brings the DB row in line when
    // run. In memory, the passed dialog is marked CLOSE and the cached copy takes the close data
    // and CSAT status. The active dialog is cleared when it has this id. The task yields the
    // dialog if it inserted or closed a row, and null if the row was already closed.
    public Task<Dialog> updateClosedDialog(final ConversationData conversationData,
                                            final Dialog dialog,
                                            boolean didShowCsat) {
        Logger.TRACE_FLOW(TAG, "MULTI_DIALOG_FLOW", "updateClosedDialog: Closing dialog: " + dialog);
        DialogState dialogState = DialogState.CLOSE;
        dialog.setState(dialogState);
        // Computed once here and captured by the task, so the task uses the CSAT status as of this
        // call, not as of when it runs.
        boolean isCsatRequired = resolveCsatRequired(dialog.getCloseReason(), dialog.getTargetId(), dialog.getEndTimestamp(), didShowCsat);
        final CSAT.CSAT_SHOW_STATUS showCsatStatus = CsatCalculator.calculateCsatShowStatus(conversationData, isCsatRequired);

        // Try to find this dialog in cache
        Dialog dialogFromCache = dialogsById.get(dialog.getDialogId());
        if (dialogFromCache != null) {
            // If dialog was found in cache, first update relevant fields in it
            if (dialogFromCache.getState() != dialogState) {
                Logger.TRACE_FLOW(TAG, "MULTI_DIALOG_FLOW", "Closing dialog " + dialogFromCache.getDialogId() +
                        ", close reason:" + dialog.getCloseReason() +
                        ", close ts:" + dialog.getEndTimestamp());
                dialogFromCache.getDetails().stop();
                dialogFromCache.setCloseReason(dialog.getCloseReason());
                dialogFromCache.setEndTimestamp(dialog.getEndTimestamp());
                dialogFromCache.setAssignedAgentId(dialog.getAssignedAgentId());
                dialogFromCache.setState(dialogState);
            }
            // Set even when the cached copy was already closed, so a later call with a different
            // didShowCsat still refreshes the status.
            dialogFromCache.setCsatShowStatus(showCsatStatus);
        }

        // Matched by id, not by reference, because the passed dialog may be a different object
        // from the active one.
        if (activeDialog != null && activeDialog.getDialogId().equals(dialog.getDialogId())) {
            Logger.TRACE_FLOW(TAG, "MULTI_DIALOG_FLOW", "updateClosedDialog: Cleaning active dialog: " + activeDialog);
            activeDialog = null;
        }
        final Task<Dialog> task = new Task<>(new Task.TaskBody<Dialog>() {
            @Override
            public Dialog call() {
                // Looks up any row with this id. findSingleDialog returns null for zero rows or
                // for more than one, so duplicate rows also lead into the insert branch.
                Cursor query = getDatabase().query(null, "dialog_id=?", new String[]{dialog.getDialogId()}, null, null, null);
                Dialog dialogInDb = findSingleDialog(query);

                // No single row: the whole dialog is inserted, already marked CLOSE at the start
                // of updateClosedDialog. No broadcast is sent in this branch.
                if (dialogInDb == null) {
                    Logger.i(TAG, "Old dialog " + dialog.getDialogId() + " does not exist in DB. creating new one closed conversation, close reason:" + dialog.getCloseReason() + ", close ts:" + dialog.getEndTimestamp());
                    getDatabase().insert(DialogManager.toContentValues(dialog)); // do not await this, just insert a new data
                } else if (dialogInDb.getState() != DialogState.CLOSE) {
                    // Open row: the update writes every column from the passed dialog, not from
                    // dialogInDb. The setters on dialogInDb only change that local copy.
                    Logger.d(TAG, "Closing current dialog.. ");
                    dialogInDb.setState(DialogState.CLOSE);
                    dialogInDb.setCloseReason(dialog.getCloseReason());
                    dialogInDb.setEndTimestamp(dialog.getEndTimestamp());
                    dialogInDb.setAssignedAgentId(dialog.getAssignedAgentId());
                    dialogInDb.setCsatShowStatus(showCsatStatus);
                    dialog.setCsatShowStatus(showCsatStatus);
                    getDatabase().update(DialogManager.toContentValues(dialog), "dialog_id=?", new String[]{String.valueOf(dialog.getDialogId())});
                    // The CSAT broadcast goes out before the closed broadcast, and only when
                    // resolveCsatRequired allowed it.
                    if (isCsatRequired) sendCsatBroadcast(dialog);
                    sendAutoClosedBroadcast(dialog, dialog.getAssignedAgentId());
                } else {
                    // Already closed in DB: only a changed CSAT status is written, but both
                    // broadcasts are sent again and the task yields null.
                    if (dialog.getCsatShowStatus() != showCsatStatus) {
                        // csat status changed, update DB
                        dialog.setCsatShowStatus(showCsatStatus);
                        getDatabase().update(DialogManager.toContentValues(dialog), "dialog_id=?", new String[]{String.valueOf(dialog.getDialogId())});
                    }

                    if (isCsatRequired) sendCsatBroadcast(dialog);
                    sendAutoClosedBroadcast(dialog, dialog.getAssignedAgentId());
                    return null;
                }

                return dialog;
            }
        }); // do not execute this
        return task;
    }


    /**
     * CSAT is required only when it was shown, the dialog was not closed by the system
     * and the CSAT has not expired.
     */
    private boolean resolveCsatRequired(CloseReason closeReason, String targetId, long csatTimestamp, boolean didShowCsat) {
        boolean isCsatRequired = didShowCsat;
        if (isCsatRequired) {
            // Example: a CSAT that was shown, with close reason TIMEOUT, gives false without
            // reading the expiry config. With any other reason the expiry check decides.
            if (isSystemClose(closeReason)) {
                Logger.d(TAG, "Updating closed dialog. Close Reason = System. do not update UI.");
                isCsatRequired = false;
            } else {
                isCsatRequired = isCsatWithinExpiry(targetId, csatTimestamp, isCsatRequired);
            }
        }

        return isCsatRequired;
    }

    // Returns isCsatRequired unchanged unless an expiry is configured and has passed. endTime is
    // the time-store value for the id plus csatTimestamp, which resolveCsatRequired fills with the
    // dialog's end timestamp. Example: an expiry of 10 minutes is 600000 ms. If now minus endTime
    // is 700000 ms the result becomes false; at exactly 600000 ms it stays as it was. An expiry of
    // 0 turns the check off.
    private boolean isCsatWithinExpiry(String brandId, long csatTimestamp, boolean isCsatRequired) {
        int csatExpirationInMinutes = Config.getInt(ConfigKeys.csatSurveyExpirationInMinutes);
        if (csatExpirationInMinutes != 0) {
            long lastSequenceTime = dataHub.timeStore.getTime(brandId);
            long currentTime = System.currentTimeMillis();
            long endTime = lastSequenceTime + csatTimestamp;
            if (currentTime - endTime > TimeUnit.MINUTES.toMillis(csatExpirationInMinutes)) {
                Logger.d(TAG, "Closing dialog - time expired for CSAT. " +
                        "endTime = " + endTime +
                        " expirationInMinutes = " + csatExpirationInMinutes);
                isCsatRequired = false;
            }
        }
        return isCsatRequired;
    }

    // Only TIMEOUT and SYSTEM count as system closes; any other reason, null included, does not.
    private boolean isSystemClose(CloseReason closeReason) {
        return closeReason == CloseReason.TIMEOUT || closeReason == CloseReason.SYSTEM;
    }

    /**
     * The method that process queryDialogMessages
     */
    private void processQueryMessages(final Dialog dialog,
                                      final ArrayList<MessageRecord> messageRecords,
                                      final boolean showNotification,
                                      final boolean updatePollingTime,
                                      final DataCallback<Dialog, Exception> callback) {
        // Empty response: the dialog's own sequence is sent again with gap 1, with -1 turned into
        // 0. For a cached dialog at -1, -1 + 1 equals 0, so updateSequence accepts it and moves
        // the sequence to 0. At any other cached value, say 4, 4 + 1 is not 4 and it returns null,
        // hence the null check. The callback gets an error in every case of this branch.
        if (messageRecords.size() == 0) {
            Logger.d(TAG, "No messages in query response.");
            int dialogSequence = (dialog.getLastServerSequence() == -1) ? 0 : dialog.getLastServerSequence();
            final Task<Boolean> updateTask = updateSequence(dialog.getDialogId(), dialogSequence, 1, updatePollingTime);
            if (updateTask != null) {
                updateTask.execute();
            }
            callback.onError(new Exception("Empty results - no messages"));
            return;
        }
        // Taken from the last record that carries a sequence; -1 means no record did.
        final int lastServerSequence = getLastSequence(messageRecords);
        Logger.d(TAG, dialog.getDialogId() + " - Last sequence event received in query messages response: " + lastServerSequence);

        // Only a sequence at or past the dialog's own moves things forward. The gap is measured
        // from this same dialog object; for example, last 10 and received 13 give gap 3. A gap of
        // 0 still updates and still saves the messages. Saving waits for the sequence update
        // through MessageSaveCallback, which in turn reaches the callback.
        if (lastServerSequence != -1 && lastServerSequence >= dialog.getLastServerSequence()) {
            // Update DB with sequence
            int gap = lastServerSequence - dialog.getLastServerSequence();
            final Task<Boolean> updateTask = updateSequence(dialog.getDialogId(), lastServerSequence, gap, updatePollingTime);
            updateTask.setResultListener(new MessageSaveCallback(this, dialog, messageRecords, showNotification, updatePollingTime, callback));
            updateTask.execute();
        } else {
            // A lower or missing sequence saves nothing, and the callback succeeds with the dialog
            // unchanged.
            Logger.d(TAG, dialog.getDialogId() + " - didn't receive any new sequence " + lastServerSequence);
            callback.onSuccess(dialog);
        }
    }

    // The state travels as its ordinal, so receivers must decode it with the same DialogState
    // order. Reordering that enum changes what listeners and stored rows mean.
    private static void sendDialogBroadcast(Dialog dialog) {
        final Bundle bundle = new Bundle();
        bundle.putString("KEY_DIALOG_TARGET_ID", dialog.getTargetId());
        bundle.putString("DIALOG_ID", dialog.getDialogId());
        DialogState dialogState = dialog.getState();
        bundle.putInt("KEY_DIALOG_STATE", dialogState.ordinal());
        bundle.putString("KEY_DIALOG_ASSIGNED_AGENT", dialog.getAssignedAgentId());
        Logger.d(TAG, "Sending dialog update with : " + bundle);
        Broadcaster.send("BROADCAST_UPDATE_DIALOG", bundle);
    }

    // Carries only the target id, not the count itself.
    protected static void sendUnreadBroadcast(Dialog dialog) {
        final Bundle bundle = new Bundle();
        bundle.putString("KEY_DIALOG_TARGET_ID", dialog.getTargetId());
        Logger.d(TAG, "Sending dialog update with : " + bundle);
        Broadcaster.send("BROADCAST_UPDATE_DIALOG_UNREAD_MSG", bundle);
    }

    protected static void sendNewMessageBroadcast(Dialog dialog) {
        final Bundle bundle = new Bundle();
        bundle.putString("KEY_DIALOG_TARGET_ID", dialog.getTargetId());
        bundle.putString("DIALOG_ID", dialog.getDialogId());
        Logger.d(TAG, "Sending dialog update with : " + bundle);
        Broadcaster.send("BROADCAST_UPDATE_NEW_DIALOG_MSG", bundle);
    }

    // Adds the CSAT show status value to the same fields sendDialogBroadcast sends.
    protected static void sendCsatBroadcast(Dialog dialog) {
        final Bundle bundle = new Bundle();
        bundle.putString("KEY_DIALOG_TARGET_ID", dialog.getTargetId());
        bundle.putString("DIALOG_ID", dialog.getDialogId());
        bundle.putInt("KEY_DIALOG_STATE", dialog.getState().ordinal());
        bundle.putString("KEY_DIALOG_ASSIGNED_AGENT", dialog.getAssignedAgentId());
        bundle.putInt("KEY_DIALOG_SHOWED_CSAT", dialog.getCsatShowStatus().getValue());
        Logger.d(TAG, "Sending dialog CSAT update with : " + bundle);
        Broadcaster.send("BROADCAST_UPDATE_CSAT_DIALOG", bundle);
    }

    // The agent id is passed separately; both callers in this class pass the dialog's own assigned
    // agent.
    protected static void sendAutoClosedBroadcast(Dialog dialog, String assignedAgentId) {
        final Bundle bundle = new Bundle();
        bundle.putString("KEY_DIALOG_TARGET_ID", dialog.getTargetId());
        bundle.putString("DIALOG_ID", dialog.getDialogId());
        bundle.putString("KEY_DIALOG_ASSIGNED_AGENT", assignedAgentId);
        Logger.d(TAG, "Sending dialog autoClosed update with : " + bundle);
        Broadcaster.send("BROADCAST_UPDATE_DIALOG_CLOSED", bundle);
    }

    // Stops only when both the cache lookup by targetId and the dialog are null. A non-null dialog
    // is always added and broadcast, whatever the lookup returns.
    private void addDialogAndNotify(final String targetId, final Dialog dialog) {
        if (getCachedDialog(targetId) == null && dialog == null){
            return;
        }

        addDialog(dialog);
        sendDialogBroadcast(dialog);
    }

    // Null unless the cursor yields exactly one row; toDialogList closes the cursor either way.
    private Dialog findSingleDialog(Cursor cursor){
        ArrayList<Dialog> dialogs = toDialogList(cursor);
        return dialogs.size() == 1 ? dialogs.get(0) : null;
    }

    // Reads every row into a Dialog and closes the cursor in finally. A row that throws while
    // being read is logged and ends the loop, but rows read before it are still returned. A null
    // or empty cursor gives an empty list.
    private static ArrayList<Dialog> toDialogList(Cursor cursor) {
        ArrayList<Dialog> results = new ArrayList<>();
        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    results.add(new Dialog(cursor));
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            Logger.e(TAG, e);
        } finally {
            if (cursor != null) cursor.close();
        }
        return results;
    }

    // Delegates to SupportFlag, which caches the stored flag after the first read.
    public static boolean isMultiDialogSupported() {
        return SupportFlag.isSupportingDialogs();
    }

    public static void setMultiDialogSupport(boolean isSupportingDialogs) {
        SupportFlag.setSupportingDialogs(isSupportingDialogs);
    }

    // A flag held in a static field for the whole process. It is loaded lazily from shared
    // preferences and written back on change, so it outlives the process.
    private static class SupportFlag {

        private static Boolean supportingDialogs;

        private static boolean isSupportingDialogs() {
            // The first call reads the stored flag, with false as the default, and caches it.
            // Later calls return the cached value without reading preferences.
            if (supportingDialogs == null) {
                final String IS_SUPPORTING_DIALOGS = "IS_SUPPORTING_DIALOGS";

                supportingDialogs = Infra.instance.getApplicationContext()
                        .getSharedPreferences("LP_COMPATIBILITY", 0)
                        .getBoolean(IS_SUPPORTING_DIALOGS, false);

                if (supportingDialogs) {
                    Logger.TRACE_FLOW(TAG, "MULTI_DIALOG_FLOW", "Communicating with a new UMS, multi-dialog is supported!");
                } else {
                    Logger.TRACE_FLOW(TAG, "MULTI_DIALOG_FLOW", "Communicating with a legacy UMS, multi-dialog is not supported!");
                }
            }
            return supportingDialogs;
        }

        public static void setSupportingDialogs(Boolean supportingDialogs) {
            // Reads the current value first, which loads it from preferences if needed. An
            // unchanged value is neither logged nor written.
            if (isSupportingDialogs() == supportingDialogs){
                // No change
                return;
            }

            if (supportingDialogs) {
                Logger.TRACE_FLOW(TAG, "MULTI_DIALOG_FLOW", "Communicating with UMS that has multi-dialog support!");
            } else {
                Logger.TRACE_FLOW(TAG, "MULTI_DIALOG_FLOW", "Communicating with UMS that HAS NO multi-dialog support!");
            }

            // Memory is updated before the write, and apply() persists in the background, so
            // readers in this process see the new value at once.
            SupportFlag.supportingDialogs = supportingDialogs;
            Infra.instance.getApplicationContext()
                    .getSharedPreferences("LP_COMPATIBILITY", 0)
                    .edit()
                    .putBoolean("IS_SUPPORTING_DIALOGS", supportingDialogs)
                    .apply();
        }

    }

    // Uses the cached dialog when there is one; otherwise it loads the dialog from DB in a task.
    // If no row is found, the callback is never called.
    public void handleQueryMessages(final String conversationId,
                                    final ArrayList<MessageRecord> messageRecords,
                                    final boolean showNotification,
                                    final boolean updatePollingTime,
                                    final DataCallback<Dialog, Exception> callback) {
        Dialog dialog = getCachedDialog(conversationId);
        if (dialog == null) {
            // Fall back to a DB query when the dialog is not cached
            queryDialogById(conversationId)
                    .setResultListener(new Task.ResultListener<Dialog>() {
                        @Override
                        public void onResult(Dialog result) {
                            if (result != null) {
                                processQueryMessages(result, messageRecords, showNotification, updatePollingTime, callback);
                            }
                        }
                    })
                    .execute();
        } else {
            processQueryMessages(dialog, messageRecords, showNotification, updatePollingTime, callback);
        }
    }

    // Copies server values onto the cached dialog field by field and collects only the changed
    // ones into ContentValues. A dialog that is not cached is skipped. The in-memory copy changes
    // at once; the DB row and the dialog broadcast follow on DbExecutor. A change in unread count
    // also broadcasts at once.
    public void updateDialogFromServer(final Dialog newDialog, final ConversationData conversationData) {
        final Dialog currentDialog = getCachedDialog(newDialog.getDialogId());

        if (currentDialog == null){
            return;
        }
        final ContentValues values = new ContentValues();
        DialogState newState = newDialog.getState();
        if (currentDialog.getState() != newState) {
            currentDialog.setState(newState);
            // A null new state is stored as -1, the same marker toContentValues uses.
            values.put("state", (newState != null) ? newState.ordinal() : -1);
        }

        if (currentDialog.getTtrType() != newDialog.getTtrType()) {
            currentDialog.setTtrType(newDialog.getTtrType());
            // A timer starts only when the type changes, so a repeated update does not restart the
            // countdown. Types other than URGENT and NORMAL are stored but start no timer.
            switch (newDialog.getTtrType()) {
                case URGENT:
                    dataHub.ttrTimer.startUrgentTtr();
                    break;
                case NORMAL:
                    dataHub.ttrTimer.startNormalTtr();
                    break;
            }
            values.put("ttr_type", newDialog.getTtrType().ordinal());
        }

        if (currentDialog.getRequestId() != conversationData.requestId) {
            currentDialog.setRequestId(conversationData.requestId);
            values.put("request_id", conversationData.requestId);
        }

        if (!TextUtils.equals(currentDialog.getConversationId(), newDialog.getConversationId())) {
            currentDialog.setConversationId(newDialog.getConversationId());
            values.put("conversation_id", newDialog.getConversationId());
        }

        if (!TextUtils.equals(currentDialog.getAssignedAgentId(), newDialog.getAssignedAgentId())) {
            currentDialog.setAssignedAgentId(newDialog.getAssignedAgentId());
            values.put("assigned_agent_id", newDialog.getAssignedAgentId());
        }
        if (currentDialog.getUnreadMessageCount() != newDialog.getUnreadMessageCount()) {
            currentDialog.setUnreadMessageCount(newDialog.getUnreadMessageCount());
            values.put("unread_msg_count", newDialog.getUnreadMessageCount());
            sendUnreadBroadcast(currentDialog);
        }

        if (currentDialog.getStartTimestamp() != newDialog.getStartTimestamp()) {
            currentDialog.setStartTimestamp(newDialog.getStartTimestamp());
            values.put("start_timestamp", newDialog.getStartTimestamp());
        }

        // dialog_id and dialog_type are added only now so they do not count as changes. The update
        // matches on dialog_id and rewrites it with the same value.
        if (values.size() > 0) {
            // dialog has been updated. lets update database and ui
            final String dialogId = currentDialog.getDialogId();
            values.put("dialog_id", dialogId);
            values.put("dialog_type", currentDialog.getDialogType().toString());

            // The broadcast runs after the DB update on the executor, so listeners that read the
            // DB see the new row.
            DbExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    getDatabase().update(values, "dialog_id=?", new String[]{String.valueOf(dialogId)});
                    sendDialogBroadcast(currentDialog);
                    Logger.TRACE_FLOW(TAG, "MULTI_DIALOG_FLOW", "Updated new dialog's data in DB. Dialog: " + currentDialog);
                }
            });
        }
    }

    // The in-memory state goes to the active dialog, as returned by getActiveDialog, so never a
    // closed one. The DB update goes to the row of dialogId. brandId is not used.
    public void updateDialogState(final String brandId, final String dialogId, final DialogState state) {

        Dialog activeDialog = getActiveDialog();
        if (activeDialog != null) {
            Logger.d(TAG, "update dialog state, new state = " + state);
            activeDialog.setState(state);
        }

        DbExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Logger.d(TAG, "update new state for dialog in DB: " + dialogId + ", state: " + state);
                ContentValues values = new ContentValues();
                values.put("state", state.ordinal());
                getDatabase().update(values, "dialog_id=?", new String[]{String.valueOf(dialogId)});
            }
        });
    }

    // Resets each cached dialog's details, then drops the cache, the waiting sequences and the
    // active dialog. currentTargetId is kept and the DB is not touched.
    public void clearAll() {
        for (Dialog dialog : dialogsById.values()) {
            dialog.getDetails().reset();
        }
        waitedSequences.clear();
        dialogsById.clear();
        activeDialog = null;
    }

    // Only dialogs already cached are updated; updateDialogFromServer skips the rest.
    public void updateDialogsFromResponse(final ConversationData conversationData) {
        ArrayList<Dialog> newDialogs = buildDialogs(conversationData);

        for (Dialog dialog : newDialogs) {
            updateDialogFromServer(dialog, conversationData);
        }
    }

    // Memory is cleared now through removeAllDialogs, which acts on all cached dialogs and does
    // nothing while the active dialog is active. The target's DB rows go only when the returned
    // task runs, and the task yields the number of deleted rows.
    public Task<Integer> deleteDialogsByTarget(String brandId) {
        removeAllDialogs(brandId);

        return new Task<>(new Task.TaskBody<Integer>() {
            final String whereClause = "target_id=?";
            final String[] args = new String[]{brandId};

            @Override
            public Integer call() {
                return getDatabase().delete(whereClause, args);
            }
        });
    }

    // Walks forward from last + 1 while the next number is waiting, moving the dialog on at each
    // step. Example: last 6 with {7, 8, 10} waiting moves to 7, then 8, removes both, stops at 9
    // and leaves 10. Returns true if the caller's flag was already true or any step moved.
    private boolean processWaitedSequences(Dialog dialog, boolean sequenceJustArrived) {
        int nextProbableSequence = dialog.getLastServerSequence() + 1;
        HashSet<Integer> sequencesToRemove = new HashSet<>();

        while (waitedSequences.contains(nextProbableSequence)) {
            Logger.d(TAG, "Waited sequence " + nextProbableSequence + " this is the new last server sequence!");

            // Mark this sequence for removal from waited sequences set.
            sequencesToRemove.add(nextProbableSequence);
            dialog.updateLastServerSequence(nextProbableSequence);
            nextProbableSequence++;
            sequenceJustArrived = true;
        }

        // Remove all sequences from waitedSequences set - just caught up.
        if (!sequencesToRemove.isEmpty()) {
            waitedSequences.removeAll(sequencesToRemove);
        }
        return sequenceJustArrived;
    }

    // Builds a MAIN messaging dialog with NORMAL TTR and startTime as its request id. It caches
    // the dialog, making it active unless the state is closed, then inserts its row and broadcasts
    // on DbExecutor. The row starts with sequence 0, unread count -1, an empty agent, and the
    // insert time as start timestamp; the in-memory dialog does not get that timestamp.
    private void createPendingDialog(final String brandId,
                                     final String targetId,
                                     String dialogId,
                                     final String conversationId,
                                     DialogState state,
                                     final long startTime) {
        currentTargetId = dialogId;

        final Dialog dialog = new Dialog(brandId, targetId);
        dialog.setConversationId(conversationId);
        dialog.setDialogId(dialogId);
        dialog.setChannelType(MultiDialog.ChannelType.MESSAGING);
        dialog.setDialogType(DialogType.MAIN);
        dialog.setState(state);
        dialog.setTtrType(TTRType.NORMAL);
        dialog.setRequestId(startTime);

        addDialog(dialog);

        // dialog_type goes in before the executor runs. The other columns are read from the dialog
        // on the executor thread, so changes made to it in between end up in the row.
        final ContentValues values = new ContentValues();
        values.put("dialog_type", dialog.getDialogType().toString());
        DbExecutor.execute(new Runnable() {
            @Override
            public void run() {
                values.put("dialog_id", dialog.getDialogId());
                values.put("conversation_id", dialog.getConversationId());
                values.put("brand_id", dialog.getBrandId());
                values.put("target_id", dialog.getTargetId());
                values.put("state", dialog.getState().ordinal());
                values.put("ttr_type", dialog.getTtrType().ordinal());
                values.put("assigned_agent_id", "");
                values.put("request_id", dialog.getRequestId());
                values.put("last_server_sequence", Long.valueOf(0));
                values.put("unread_msg_count", -1);
                values.put("start_timestamp", System.currentTimeMillis());
                getDatabase().insert(values); // do not await this, just insert a new data
                Logger.d(TAG, "create New Pending Dialog - temp ID = " + dialog.getDialogId());
                sendDialogBroadcast(dialog);
            }
        });
    }

    // brandId appears only in the log. While the active dialog is active, everything stays.
    // Otherwise the whole cache and the active dialog are dropped, not just this brand's.
    private void removeAllDialogs(String brandId) {
        if (activeDialog != null && activeDialog.isActive()) {
            Logger.w(TAG, "removeAllDialogsFromMaps: current dialog from brand " + brandId + " is active. Did not remove");
        } else {
            dialogsById.clear();
            activeDialog = null;
            Logger.d(TAG, "removeAllDialogsFromMaps: Removing all dialogs");
        }
    }

    // For a cached dialog, the sequence is accepted only if last + gap equals it; otherwise null
    // comes back and nothing changes, so callers must check for null. Example: last 10 with gap 3
    // accepts 13 but not 12. On success, memory moves at once and waiting numbers up to the
    // sequence are dropped. An uncached dialog skips this check and relies on the same test in the
    // DB task.
    public Task<Boolean> updateSequence(final String dialogId, final int sequence, final int gap, final boolean updateBrand) {
        final Dialog currentDialog = getCachedDialog(dialogId);
        if (currentDialog != null) {
            final long currentLastSequence = currentDialog.getLastServerSequence();
            if (currentLastSequence + gap != sequence) {
                Logger.d(TAG, "Failed! Got an unexpected sequence!! last sequence = " + currentLastSequence
                        + " gap = " + gap + ", new unexpected sequence : " + sequence);
                return null;
            }
            currentDialog.updateLastServerSequence(sequence);
            Logger.d(TAG, "Got an expected sequence!! last sequence = " + currentLastSequence +
                    " gap = " + gap + ", new current sequence : " + sequence);
            removeWaitedSequences(sequence);
        }

        return updateSequenceInDb(dialogId, sequence, gap, updateBrand, currentDialog);
    }

    // Drops every waiting number at or below the confirmed one; for example, {11, 12, 15} with 13
    // leaves {15}. Numbers are collected first because removing from a HashSet while iterating it
    // throws ConcurrentModificationException.
    private void removeWaitedSequences(int sequence) {
        HashSet<Integer> sequencesToRemove = new HashSet<>();
        for (Integer waitedSequence : waitedSequences) {
            if (waitedSequence <= sequence) {
                Logger.d(TAG, "Waited sequence " + waitedSequence + " deleted after query messages!");
                sequencesToRemove.add(waitedSequence);
            }
        }

        if (!sequencesToRemove.isEmpty()) {
            waitedSequences.removeAll(sequencesToRemove);
        }
    }

    // Builds the full row used for inserts and full overwrites. A null state, TTR type or close
    // reason becomes -1; otherwise enums are stored as ordinals.
    private static ContentValues toContentValues(Dialog dialog) {
        ContentValues values = new ContentValues();

        values.put("conversation_id", dialog.getConversationId());
        values.put("dialog_id", dialog.getDialogId());
        values.put("dialog_type", dialog.getDialogType().toString());
        values.put("brand_id", dialog.getBrandId());
        values.put("target_id", dialog.getTargetId());
        values.put("state", dialog.getState() != null ? dialog.getState().ordinal() : -1);
        values.put("ttr_type", dialog.getTtrType() != null ? dialog.getTtrType().ordinal() : -1);
        values.put("assigned_agent_id", dialog.getAssignedAgentId());
        values.put("request_id", dialog.getRequestId());
        values.put("close_reason", dialog.getCloseReason() != null ? dialog.getCloseReason().ordinal() : -1);
        values.put("start_timestamp", dialog.getStartTimestamp());
        values.put("end_timestamp", dialog.getEndTimestamp());
        values.put("last_server_sequence", dialog.getLastServerSequence());
        values.put("csat_status", dialog.getCsatShowStatus().getValue());
        values.put("unread_msg_count", dialog.getUnreadMessageCount());

        return values;
    }

    /**
     * Builds the dialogs of a conversation, sorted by start timestamp.
     */
    public static ArrayList<Dialog> buildDialogs(ConversationData conversationData) {
        ArrayList<Dialog> dialogs = new ArrayList<>();
        DialogRecord[] dialogResponses = conversationData.dialogs;
        // With no dialogs array, whether null or empty, the whole conversation becomes one dialog,
        // so the returned list is never empty.
        if (dialogResponses == null) {
            dialogs.add(new Dialog(conversationData));
        } else if (dialogResponses.length > 0) {
            for (DialogRecord dialogResponse : dialogResponses) {
                dialogs.add(new Dialog(dialogResponse, conversationData));
            }
        } else {
            dialogs.add(new Dialog(conversationData));
        }
        if (dialogs.size() > 1) {
            Logger.d(TAG, "Before sort: " + dialogs);
            // Sorts by ascending start timestamp. The long difference is reduced to its sign
            // rather than cast to int, because a cast keeps only the low 32 bits: a difference of
            // 4294967296 ms would become 0. Equal timestamps keep their order because
            // Collections.sort is stable.
            Collections.sort(dialogs, new Comparator<Dialog>() {
                @Override
                public int compare(Dialog first, Dialog second) {
                    long difference = first.getStartTimestamp() - second.getStartTimestamp();
                    if (difference > 0L) {
                        return 1;
                    }
                    if (difference < 0L) {
                        return -1;
                    }
                    return 0;
                }
            });
            Logger.d(TAG, "After sort: " + dialogs);
        }
        return dialogs;
    }

    // Keyed by dialog id after sorting, so when an id repeats, the dialog with the later start
    // time wins.
    public static HashMap<String, Dialog> buildDialogsMap(ConversationData conversationData) {
        ArrayList<Dialog> dialogs = buildDialogs(conversationData);
        HashMap<String, Dialog> dialogsMap = new HashMap<>(dialogs.size());
        for (Dialog dialog : dialogs) {
            dialogsMap.put(dialog.getDialogId(), dialog);
        }
        return dialogsMap;
    }

    // Returns the first active dialog in list order; with input from buildDialogs, that is the
    // earliest started one. Extra open dialogs are only logged. Returns null for an empty list or
    // when no dialog is active.
    public static Dialog getOpenDialog(final ArrayList<Dialog> dialogs) {
        if (dialogs.size() == 0) {
            Logger.error(TAG, "getOpenDialog: Got an empty dialogs list");
            return null;
        }
        ArrayList<Dialog> openDialogs =
                ListFilter.filter(dialogs, new ListFilter.Predicate<Dialog>() {
                    @Override
                    public boolean test(Dialog dialog) {
                        return dialog.isActive();
                    }
                });

        if (openDialogs.size() == 0) {
            Logger.error(TAG, "getOpenDialog: Missing open dialog in conversation");
            return null;
        }
        if (openDialogs.size() > 1) {
            Logger.error(TAG, "getOpenDialog: Too many simultaneous open dialogs found in conversation: ");
        }

        return openDialogs.get(0);
    }

    // Same memory step as deleteDialogsByTarget, but the task deletes only those rows of the
    // target whose state is the CLOSE ordinal.
    public Task<Integer> deleteClosedDialogsByTarget(final String brandId) {
        removeAllDialogs(brandId);

        return new Task<>(new Task.TaskBody<Integer>() {
            final String whereClause = "target_id=? and state=?";
            final String[] args = new String[]{brandId, String.valueOf(DialogState.CLOSE.ordinal())};

            @Override
            public Integer call() {
                return getDatabase().delete(whereClause, args);
            }
        });
    }

    // A conditional write: the row changes only if its stored sequence plus gap equals the new
    // one. Example: stored 10, gap 3 and sequence 13 update the row; stored 11 leaves it, logs the
    // stored value and returns false. gap is written into the SQL text as a number, while dialogId
    // is bound. The broadcast goes out whenever updateBrand is set and the dialog was cached, even
    // if no row changed.
    private Task<Boolean> updateSequenceInDb(final String dialogId, final int sequence, final int gap,
                                             final boolean updateBrand, final Dialog currentDialog) {
        return new Task<>(new Task.TaskBody<Boolean>() {
            @Override
            public Boolean call() {
                ContentValues values = new ContentValues();
                values.put("last_server_sequence", sequence);
                final String whereClause = "dialog_id=? and last_server_sequence+" + gap + " = " + sequence;
                final String[] args = new String[]{dialogId};
                final int updatedRows = getDatabase().update(values, whereClause, args);

                Logger.d(TAG, "update sequence " + sequence + " for " + dialogId + ". gap = " + gap + ". updated rows = " + updatedRows);
                if (currentDialog != null && updateBrand) {
                    sendDialogBroadcast(currentDialog);
                }
                if (updatedRows > 0) {
                    return true;
                } else {
                    Cursor requestCursor = getDatabase().rawQuery("select last_server_sequence from dialogs where dialog_id =?", args);
                    if (requestCursor.moveToFirst()) {
                        Logger.d(TAG, "No rows updated! last sequence stored in db : " + requestCursor.getInt(requestCursor.getColumnIndex("last_server_sequence")));
                    }
                    requestCursor.close();
                    return false;
                }
            }
        });
    }

    // Counts an in-flight update request both on the cached dialog, if any, and in the row's
    // counter. The two counts are kept apart, so the DB count changes even for an uncached dialog.
    public void incrementUpdateRequests(String dialogId) {
        Dialog dialog = getCachedDialog(dialogId);

        if (dialog != null) {
            int requestsCount = dialog.getConcurrentRequestsCounter() + 1;
            Logger.d(TAG, "adding update request in progress for dialog: " + dialogId + ", requests in progress: " + requestsCount);
            dialog.setConcurrentRequestsCounter(requestsCount);
        }

        updateRequestCounter(dialogId, 1);
    }

    // Mirror of incrementUpdateRequests. Neither count is clamped, so an extra decrement goes
    // below zero.
    public void decrementUpdateRequests(String dialogId) {
        Dialog dialog = getCachedDialog(dialogId);
        if (dialog != null) {
            int updateRequestsInProgress = dialog.getConcurrentRequestsCounter() - 1;
            Logger.d(TAG, "removing update request for dialog ID: " + dialogId + ", requests in progress: " + updateRequestsInProgress);
            dialog.setConcurrentRequestsCounter(updateRequestsInProgress);
        }

        updateRequestCounter(dialogId, -1);
    }

    // A read-modify-write of the row's counter on DbExecutor. Example: a stored 2 with value -1
    // writes 1. A missing row reads as 0, and the update then matches nothing.
    private void updateRequestCounter(final String dialogId, final int value) {
        DbExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Cursor query = null;
                try {
                    query = getDatabase().query(new String[]{"concurrent_requests_counter"},
                            "dialog_id = ? ", new String[]{dialogId}, null, null, null);
                    int requestsInProgress = 0;
                    if (query != null) {
                        if (query.moveToFirst()) {
                            requestsInProgress = query.getInt(query.getColumnIndex("concurrent_requests_counter"));
                        }
                    }
                    Logger.d(TAG, "update request for dialog in DB: " + dialogId + ", requests in progress: " + requestsInProgress + " added value = " + value);

                    ContentValues values = new ContentValues();
                    values.put("concurrent_requests_counter", requestsInProgress + value);
                    getDatabase().update(values, "dialog_id=?", new String[]{String.valueOf(dialogId)});
                } finally {
                    if (query != null) query.close();
                }
            }
        });
    }

    public Dialog getCachedDialog(String dialogId) {
        return dialogsById.get(dialogId);
    }

    // Marks the cached copy closed, looked up by the active dialog's id, and always clears the
    // active dialog. The DB row is not touched.
    public void closeActiveDialog() {
        if (activeDialog != null) {
            Dialog dialogToClose = dialogsById.get(activeDialog.getDialogId());
            if (dialogToClose != null) {
                dialogToClose.setState(DialogState.CLOSE);
            }
        }
        activeDialog = null;
    }

    /**
     * Closes the active dialog if it is still pending or queued, and marks the brand's pending dialogs as closed in the DB.
     */
    public void markPendingDialogsAsClosed(final String brandId) {
        // In memory, a PENDING or QUEUED active dialog is closed and stamped with Clock.now(). The
        // DB update matches only PENDING rows of brand_id, so QUEUED rows keep their stored state.
        if (activeDialog != null && (activeDialog.getState() == DialogState.PENDING || activeDialog.getState() == DialogState.QUEUED)) {
            activeDialog.setState(DialogState.CLOSE);
            activeDialog.setEndTimestamp(Clock.now());
        }

        DbExecutor.execute(new Runnable() {
            @Override
            public void run() {
                ContentValues values = new ContentValues();
                values.put("state", DialogState.CLOSE.ordinal());
                // update returns the number of rows changed, which is the number the log reports.
                Logger.d(TAG, String.format("Updated %d pending dialog as Closed on DB",
                        getDatabase().update(values, "state =? AND brand_id = ?",
                                new String[]{String.valueOf(DialogState.PENDING.ordinal()), brandId})));
            }
        });
    }

    // Clears currentTargetId at once when it holds this id. The row itself goes only when the
    // returned task runs, and the cache is not touched.
    public Task<Void> deleteDialog(final String dialogId) {
        if (!TextUtils.isEmpty(dialogId) && dialogId.equals(currentTargetId)) {
            currentTargetId = null;
        }

        return new Task<>(new Task.TaskBody<Void>() {
            @Override
            public Void call() {
                getDatabase().delete("dialog_id=?", new String[]{String.valueOf(dialogId)});
                Logger.d(TAG, "Finished removing dialog");
                return null;
            }
        });
    }

    private void putDialog(Dialog dialog) {
        dialogsById.put(dialog.getDialogId(), dialog);
    }

    // A closed active dialog reads as none, but the field keeps it until it is replaced or
    // cleared.
    public Dialog getActiveDialog() {
        if (activeDialog != null && activeDialog.isClosed()) {
            return null;
        }

        return activeDialog;
    }

    // ------- IO Tasks ---------------------------------------------------------------------------

    /**
     * Loads the latest unsequenced dialog of the target from DB and fetches its conversation
     */
    public Task<Dialog> loadDialogFromDb(final String brandId) {
        // Picks the newest row of the target whose sequence is still -1 and caches it. Then, on
        // the task's thread, it loads that dialog's conversation and dialogs through getResult and
        // fetches the dialog messages. Returns null when no such row exists.
        return new Task<>(new Task.TaskBody<Dialog>() {
            @Override
            public Dialog call() {
                Cursor cursor = queryUnsequencedDialogs(brandId);
                Dialog maybe = null;
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        maybe = findSingleDialog(cursor);
                        putDialog(maybe);
                        FetchConversationManager fetchConversationManager =
                                new FetchConversationManager(dataHub);
                        Conversation conversation = dataHub.conversationRepository.getConversation(maybe.getConversationId()).getResult();
                        ArrayList<Dialog> dialogs = dataHub.dialogRepository.getDialogs(conversation.getConversationId()).getResult();
                        fetchConversationManager.fetchDialogMessages(conversation, dialogs);
                    }
                }
                return maybe;
            }
        });
    }

    public void loadCurrentDialog(final String brandId) {
        DbExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Only the newest open or pending row by _id is loaded; the limit is written
                // inside the where text, after the order by.
                ArrayList<Dialog> dialogs = toDialogList(getDatabase().query(
                        null,
                        "target_id=? and state in (?, ?) order by _id desc limit 1",
                        new String[] { brandId, String.valueOf(DialogState.OPEN.ordinal()), String.valueOf(DialogState.PENDING.ordinal()) },
                        null, null, null)
                );

                for (Dialog dialog : dialogs) {
                    Logger.d(TAG, "Setting current dialog for " + brandId + ". dialog id = " + dialog.getDialogId());
                    addDialogAndNotify(brandId, dialog);
                }
            }
        });
    }

    // The cached active dialog is used only if its brand id equals targetId and it is OPEN or
    // PENDING. Otherwise the newest such row by _id is read from DB and made the active dialog on
    // the task's thread, without entering dialogsById. Returns null when no row matches.
    public Task<Dialog> queryActiveDialog(final String targetId) {
        return new Task<>(new Task.TaskBody<Dialog>() {
            @Override
            public Dialog call() {
                // Check if cached dialog is relevant
                if (activeDialog != null && activeDialog.getBrandId().equals(targetId)) {
                    if (activeDialog.getState() == DialogState.OPEN ||
                            activeDialog.getState() == DialogState.PENDING) {
                        return activeDialog;
                    } else {
                        Logger.error(TAG, "queryActiveDialog: Impossible case! The active dialog is not open");
                    }
                }

                // Check the DB for active dialog
                ArrayList<Dialog> results = toDialogList(getDatabase().query(
                        null,
                        "target_id=? and state in (?, ?) order by _id desc",
                        new String[]{targetId, String.valueOf(DialogState.OPEN.ordinal()),
                                String.valueOf(DialogState.PENDING.ordinal())},
                        null,
                        null,
                        null));

                if (results.size() == 0) {
                    Logger.d(TAG, "queryActiveDialog: Active dialog not found in DB");
                    return null;
                }
                if (results.size() > 1) {
                    Logger.w(TAG, "queryActiveDialog: More than 1 open dialogs found in DB");
                }
                activeDialog = results.get(0);
                return activeDialog;
            }
        });
    }

    public Task<Dialog> queryDialogById(final String dialogId) {
        return new Task<>(new Task.TaskBody<Dialog>() {
            @Override
            public Dialog call() {
                Dialog dialog = null;
                // Yields null when no row, or more than one row, has the id.
                Cursor cursor = getDatabase().rawQuery("select * from dialogs where dialog_id = ?", dialogId);

                if (cursor != null) {
                    dialog = findSingleDialog(cursor);
                }

                return dialog;
            }
        });
    }

    // Newest first by _id; the list may be empty.
    public Task<ArrayList<Dialog>> queryOpenDialogs(final String conversationId) {
        return new Task<>(new Task.TaskBody<ArrayList<Dialog>>() {
            @Override
            public ArrayList<Dialog> call() {
                ArrayList<Dialog> results = toDialogList(getDatabase().query(
                        null,
                        "conversation_id=? and state in (?, ?) order by _id desc",
                        new String[] { conversationId, String.valueOf(DialogState.OPEN.ordinal()), String.valueOf(DialogState.PENDING.ordinal()) },
                        null, null, null)
                );

                return results;
            }
        });
    }

    // Answers at once from the cache, or later from the DB. onError is called only when no single
    // row is found.
    public void fetchDialogById(String dialogId, DataCallback<Dialog, Exception> callback) {
        Dialog dialog = dialogsById.get(dialogId);
        if (dialog != null) {
            callback.onSuccess(dialog);
        } else {
            queryDialogById(dialogId)
                    .setResultListener(new Task.ResultListener<Dialog>() {
                        @Override
                        public void onResult(Dialog dialog) {
                            if (dialog != null) {
                                callback.onSuccess(dialog);
                            } else {
                                callback.onError(new Exception("Dialog not found"));
                            }
                        }
                    })
                    .execute();
        }
    }

    /**
     * The conversation's details are being fetched: the messages list shows it loads, until
     * onConversationFetched.
     */
    public void onConversationLoading(String conversationId) {
        // The conversation id is not used; loading is set for the controller's current brand.
        dataHub.messages.setLoading(dataHub.getBrandId(), true);
    }

    public void onConversationFetched(String conversationId) {
        dataHub.messages.setLoading(dataHub.getBrandId(), false);
    }

    /**
     * An agent's message not read yet counts on the brand's active dialog.
     */
    public void onNewMessageReceived(String targetId) {
        Dialog dialog = getActiveDialog();
        if (dialog != null && TextUtils.equals(dialog.getTargetId(), targetId)) {
            // -1, the value stored for new rows, counts as 0: -1 becomes 1 and 3 becomes 4. Only
            // the active dialog of this target counts, and only in memory.
            dialog.setUnreadMessageCount(Math.max(0, dialog.getUnreadMessageCount()) + 1);
            sendUnreadBroadcast(dialog);
        }
    }

    public Task<ArrayList<Dialog>> getDialogs(String conversationId) {
        return queryDialogsByConversation(conversationId);
    }

    /**
     * An agent's message in the brand's active dialog: the agent answered, so the time to
     * response no longer runs.
     */
    public void onAgentMessageReceived(String targetId) {
        // Stops the timer whatever the target is.
        dataHub.ttrTimer.stop();
    }

    public Task<ArrayList<Dialog>> queryDialogsByConversation(final String conversationId) {
        return new Task<>(new Task.TaskBody<ArrayList<Dialog>>() {
            @Override
            public ArrayList<Dialog> call() {
                Cursor cursor = getDatabase().rawQuery("select * from dialogs where conversation_id = ?", conversationId);
                ArrayList<Dialog> maybeDialogs = null;

                if (cursor != null) {
                    maybeDialogs = toDialogList(cursor);
                }
                // Always returns a list, never null.
                return maybeDialogs == null ? new ArrayList<Dialog>() : maybeDialogs;
            }
        });
    }

    // A cache-only scan of every dialog. A null id gives an empty list rather than matching
    // dialogs that have no conversation id.
    public ArrayList<Dialog> getDialogsByConversation(String conversationId) {
        ArrayList<Dialog> dialogs = new ArrayList<>();

        if (conversationId == null) {
            return dialogs;
        }

        for (Map.Entry<String, Dialog> entry : dialogsById.entrySet()) {
            Dialog dialog = entry.getValue();

            if (conversationId.equals(dialog.getConversationId())) {
                dialogs.add(dialog);
            }
        }
        return dialogs;
    }

    // Inserts a LOCKED row with the given sequence and start time, request id -1 and unread count
    // -1. It neither caches the dialog nor broadcasts.
    public void createDummyDialog(final String targetId, final String brandId, final String conversationId, final String dialogId, final long lastSequence, final long startTime) {
        DbExecutor.execute(new Runnable() {
            @Override
            public void run() {
                ContentValues values = new ContentValues();
                values.put("brand_id", brandId);
                values.put("target_id", targetId);
                values.put("dialog_id", dialogId);
                values.put("conversation_id", conversationId);
                values.put("state", DialogState.LOCKED.ordinal());
                values.put("ttr_type", TTRType.NORMAL.ordinal());
                values.put("assigned_agent_id", "");
                values.put("request_id", -1);
                values.put("last_server_sequence", lastSequence);
                values.put("unread_msg_count", -1);
                values.put("start_timestamp", startTime);
                getDatabase().insert(values);
                Logger.d(TAG, "created dummy dialog for first message- startTime = " + startTime);
            }
        });
    }

    // Writes the dialog's full row and sends the dialog and new-message broadcasts; the dialog is
    // not cached here.
    public void createNewDialog(final Dialog dialog) {
        DbExecutor.execute(new Runnable() {
            @Override
            public void run() {
                getDatabase().insert(DialogManager.toContentValues(dialog));
                Logger.i(TAG, "Created new current dialog with ID: " + dialog.getDialogId());
                sendDialogBroadcast(dialog);
                sendNewMessageBroadcast(dialog);
            }
        });
    }

    // Looks the id up in the cache keyed by dialog id; nothing happens if it is not cached.
    public void flushDialogQueue(final String conversationId) {
        Dialog dialog = getCachedDialog(conversationId);
        if (dialog != null) {
            dialog.getDetails().flush();
        }
    }

    // The two add methods differ only in the state, PENDING or QUEUED, given to
    // createPendingDialog; the other arguments pass through in the same positions.
    public void addPendingDialog(final String targetId, final String brandId, String dialogId, final String conversationId, final long startTime) {
        createPendingDialog(targetId, brandId, dialogId, conversationId, DialogState.PENDING, startTime);
    }

    public void addQueuedDialog(String targetId, String brandId, String dialogId, String conversationId, long startTime) {
        createPendingDialog(targetId, brandId, dialogId, conversationId, DialogState.QUEUED, startTime);
    }

    // Uses the first built dialog. After sorting, that is the one with the earliest start, or else
    // the single dialog built from the conversation itself.
    public Task<Dialog> updateClosedDialogFromResponse(final ConversationData conversation,
                                                        boolean showedCsatUponClose) {
        ArrayList<Dialog> dialogs = buildDialogs(conversation);
        return updateClosedDialog(conversation, dialogs.get(0), showedCsatUponClose);
    }

    // A dialog must be cached under tempId, since its fields are set without a null check. It
    // leaves the cache and the active slot under the temporary id and takes the server's values.
    // It then goes back in under the main dialog id, active unless closed. The returned task
    // inserts a new row for it and broadcasts; the row stored under tempId is left as it is.
    public Task<Dialog> updateDialogWithServerId(final String tempId, final ConversationData data) {
        final Dialog dialog = getCachedDialog(tempId);

        // replace timestamp id with server id
        removeDialogById(data.targetId, tempId);

        dialog.setState(DialogState.parse(data.state));
        dialog.setStartTimestamp(data.startTimestamp);
        dialog.setDialogId(DialogRecord.getMainDialogId(data));
        dialog.setConversationId(data.conversationId);
        dialog.setTtrType(data.ttrType);
        dialog.setRequestId(data.requestId);
        dialog.setAssignedAgentId(data.getFirstParticipantId());

        addDialog(dialog);

        return new Task<>(new Task.TaskBody<Dialog>() {
            @Override
            public Dialog call() {
                getDatabase().insert(toContentValues(dialog));
                sendDialogBroadcast(dialog);
                Logger.d(TAG, "Finished updating dialog with server id");
                return dialog;
            }
        });
    }

    /**
     * Checks whether history of the target may be loaded, according to the conversation view params
     * and the latest unsequenced dialog in DB.
     *
     * @param brandId The target ID
     */
    public boolean isHistoryAllowed(final String brandId) {
        final ConversationViewParams conversationViewParams = dataHub.getConversationViewParams();

        final LPConversationsHistoryStateToDisplay stateToDisplay = conversationViewParams.getStateToDisplay();
        boolean shouldLoadFromHistory = false;
        // An open-only view never loads history and does not touch the DB.
        if (stateToDisplay == LPConversationsHistoryStateToDisplay.OPEN) {
            return false; //open conversations only - don't load history
        }

        Cursor query = queryUnsequencedDialogs(brandId);

        if (query != null) {
            // queryUnsequencedDialogs returns at most one row, so the count is 0 or 1. With that
            // row, history is allowed unless the day filter is on and the chosen timestamp is
            // older than maxDays; for example, maxDays 30 means 2592000000 ms before now.
            // findSingleDialog closes the cursor here, and the else branch closes it otherwise.
            if (query.getCount() == 1 && query.moveToFirst()) {
                Dialog maybeDialog = findSingleDialog(query);
                shouldLoadFromHistory = true;
                if (conversationViewParams.isEnabled()) {
                    long filterDaysInMillis = conversationViewParams.getMaxDays() * 86400000L;

                    switch (conversationViewParams.getMaxDaysDateType()) {
                        case endConversationDate:
                            if (maybeDialog.getEndTimestamp() < System.currentTimeMillis() - filterDaysInMillis) {
                                shouldLoadFromHistory = false;
                            }
                            break;

                        case startConversationDate:
                            if (maybeDialog.getStartTimestamp() < System.currentTimeMillis() - filterDaysInMillis) {
                                shouldLoadFromHistory = false;
                            }
                            break;

                        default:
                            break;
                    }
                }
            } else {
                query.close();
            }
        }

        return shouldLoadFromHistory;
    }

    // brandId is only logged, and the DB row stays.
    private void removeDialogById(final String brandId, final String dialogId) {
        Logger.d(TAG, "Removing dialog Id: " + dialogId + " target Id: " + brandId);
        if (activeDialog != null && activeDialog.getDialogId().equals(dialogId)) {
            Logger.TRACE_FLOW(TAG, "MULTI_DIALOG_FLOW", "removeDialog: Cleaning active dialog: " + activeDialog);
            activeDialog = null;
        }

        dialogsById.remove(dialogId); // remove from dialogs
    }

    // Returns the newest row by start time among the target's rows whose sequence was never set
    // (-1). The caller closes the cursor.
    private Cursor queryUnsequencedDialogs(String brandId) {
        return getDatabase().rawQuery(
                "select * from dialogs where target_id = ? and last_server_sequence = -1 order by start_timestamp DESC limit 1",
                brandId);
    }

    // Ignores uncached dialogs and repeats of the current sequence. The next number in line is
    // taken at once; any other number, ahead or behind, is parked in waitedSequences. Example:
    // last 5, receiving 7 parks 7; receiving 6 then takes 6, processWaitedSequences pulls 7, and
    // sequence 7 is saved. Only a forward move is written to DB.
    public void onSequenceReceived(final String dialogId, int currentSequence) {
        Dialog dialog = getCachedDialog(dialogId);
        if (dialog == null || dialog.getLastServerSequence() == currentSequence) {
            return;
        }
        final int lastSequence = dialog.getLastServerSequence();
        boolean sequenceJustArrived;
        if (lastSequence + 1 == currentSequence) {
            dialog.updateLastServerSequence(currentSequence);
            Logger.d(TAG, "Got an expected sequence!! last sequence = " + lastSequence + " (1) , new current sequence : " + currentSequence);
            sequenceJustArrived = true;
        } else {
            Logger.d(TAG, "Failed! Got an unexpected sequence!! last sequence = " + lastSequence +
                    " (1),  new unexpected sequence : " + currentSequence);
            waitedSequences.add(currentSequence);
            sequenceJustArrived = false;
        }

        if (processWaitedSequences(dialog, sequenceJustArrived)) {
            Logger.d(TAG, "Running update last server sequence in db command. new last sequence = " + dialog.getLastServerSequence());
            saveLastSequence(dialog);
        }
    }

    /**
     * Returns the sequence of the last record that has one, or -1.
     */
    private int getLastSequence(ArrayList<MessageRecord> records) {
        // Scans from the end for the first record with a sequence of 0 or more; for example,
        // sequences 3, 4, -1 give 4. All -1 or an empty list gives -1.
        int lastSequence = -1;
        for (int i = records.size() - 1; i >= 0; i--) {
            MessageRecord messageRecord = records.get(i);
            if (messageRecord.sequence > -1) {
                lastSequence = messageRecord.sequence;
                break;
            }
        }
        return lastSequence;
    }

    // Writes the dialog's sequence as read on the executor thread, with no gap condition, so the
    // stored value becomes whatever the dialog holds. Then it broadcasts.
    private void saveLastSequence(final Dialog dialog) {
        DbExecutor.execute(new Runnable() {
            @Override
            public void run() {
                ContentValues values = new ContentValues();
                int sequence = dialog.getLastServerSequence();
                String dialogId = dialog.getDialogId();
                values.put("last_server_sequence", sequence);
                String[] args = new String[]{dialogId};
                Logger.d(TAG, "update sequence " + sequence + " for " + dialogId + " without gap. updated rows = "
                        + getDatabase().update(values, "dialog_id=?", args));
                if (dialog != null) {
                    sendDialogBroadcast(dialog);
                }
            }
        });
    }

    // The dialog id stored by createPendingDialog, or null.
    public String getCurrentTargetId() {
        return currentTargetId;
    }
}
