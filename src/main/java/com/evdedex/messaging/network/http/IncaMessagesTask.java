/*
 * Fetches a conversation's message history from the message-history service and stores it into
 * local dialogs, then notifies the inherited callback. execute issues a GET on the search endpoint
 * for conversationId. On success, the messageEventRecords array is parsed into MessageRecords,
 * grouped by dialog id, and written per dialog through session.dialogs.updateMessages. A
 * ResultCollector waits for the dialog updates and picks success or failure from their results.
 * Every outcome first clears the conversation's local messages, and the fetch state is updated
 * once the request has been dispatched.
 */
package com.evdedex.messaging.network.http;

import android.net.Uri;
import android.text.TextUtils;

import com.evdedex.infra.DataCallback;
import com.evdedex.infra.network.http.request.GetRequest;
import com.evdedex.infra.network.http.request.HttpRequest;
import com.evdedex.messaging.SocketTaskType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import commands.BaseCommand;
import controller.ChatController;
import app.dialogs.Dialog;
import network.RequestDispatcher;
import logging.Logger;
import model.MessageRecord;
import protocol.MessageParser;
import util.ResultCollector;

public class IncaMessagesTask extends BaseCommand{
    private static final String TAG = "f";

    public IncaMessagesTask(ChatController sdk, String accountId, String authKey, String tokenKey, String dialogId, boolean social_login)
    {
        super(sdk, accountId, authKey, tokenKey, dialogId, social_login);
    }

    /**
     * Clears local messages before notifying, and skips notification when no callback is set.
     */
    private void notifyFailure() {
        clearLocalMessages();
        if (callback != null)
            callback.b(SocketTaskType.QUERY_MESSAGES, new Exception("unexpected QueryMessages"));
    }

    private void notifySuccess() {
        clearLocalMessages();
        if (callback != null)
            callback.a();
    }

    /**
     * Skipped when conversationId is empty, as is updateFetchState below.
     */
    private void clearLocalMessages() {
        if (!TextUtils.isEmpty(conversationId))
            session.conversations.clearLocalMessages(conversationId);
    }


    private void updateFetchState() {
        if (!TextUtils.isEmpty(conversationId))
            session.conversations.updateFetchState(conversationId);
    }

    @Override
    public void execute()
    {
        // channelId serves as the account id for the domain, token and pinning-key lookups
        // throughout execute.
        final String ablDomain = session.accounts.getServiceDomain(channelId, "msgHist");

        // With no history domain, the method reports a failure without updating the fetch state.
        if(TextUtils.isEmpty(ablDomain)) {
            // No request is sent and updateFetchState is not reached on this path.
            notifyFailure();
            return;
        }

        Uri.Builder builder = Uri.parse(String.format("https://%s/messaging_history/api/account/%s/conversations/conversation/content/%s", ablDomain, channelId, "search")).buildUpon();

        // Unlike the path segments, the conversation id is added through appendQueryParameter,
        // which encodes it.
        builder.appendQueryParameter("conversationId", conversationId);

        Uri uri = builder.build();

        Logger.debug(TAG, "Getting inca messages url " + uri.toString());

        HttpRequest request2 = new GetRequest(uri.toString());
        request2.addHeader("Authorization", "Bearer " + session.accounts.getAccount(channelId).getToken());
        request2.setCertificatePinningKeys(session.accounts.getHeaders(channelId));

        request2.setTimeout(30000);

        request2.setCallback(new DataCallback<String, Exception>()
        {
            @Override
            public void onError(Exception e)
            {
                Logger.error(TAG, "Exception " + e.getMessage());

                notifyFailure();
            }

            @Override
            public void onSuccess(String responseJson)
            {
                Logger.debug(TAG, "onSuccess with INCA history response details " + responseJson);
                // An empty body is reported as a failure.
                if (TextUtils.isEmpty(responseJson)) {
                    notifyFailure();
                    return;
                }

                try
                {
                    JSONObject responseObject = new JSONObject(responseJson);
                    // optJSONArray gives null when the field is absent, and that null is handed to
                    // MessageParser as is.
                    JSONArray messageEventRecords = responseObject.optJSONArray("messageEventRecords");

                    MessageParser messageParser = new MessageParser(messageEventRecords);
                    ArrayList<MessageRecord> messages = messageParser.parse();

                    processFetchedMessages(messages);
                }
                catch (JSONException e)
                {
                    Logger.logException(TAG, e);
                    notifyFailure();
                }
            }
        });

        RequestDispatcher.dispatch(request2);
        // Called as soon as dispatch returns, not from the response callback, so it does not
        // depend on the request's outcome.
        updateFetchState();
    }

    /**
     * Groups records by dialog and updates each group. Example: with local dialogId L and records
     * from dialogs L, L and M, the map holds L with two records and M with one, so two updates
     * run.
     */
    private void processFetchedMessages(ArrayList<MessageRecord> messages) {
        // A list per each dialog id
        HashMap<String, ArrayList<MessageRecord>> messagesByDialog = new HashMap<>();

        // Add the local dialog id
        messagesByDialog.put(dialogId, new ArrayList<MessageRecord>());

        for (MessageRecord msg: messages) {
            // A record with no dialog id is filed under the conversation id, so it is still stored
            // rather than dropped.
            if (TextUtils.isEmpty(msg.dialogId)) {
                Logger.logFlow(TAG, "MULTI_DIALOG_FLOW", "Dialog ID of message is empty after fetching from INCA");
                msg.dialogId = conversationId;
            }
            ArrayList<MessageRecord> list = messagesByDialog.get(msg.dialogId);
            if (list == null) {
                list = new ArrayList<MessageRecord>();
                messagesByDialog.put(msg.dialogId, list);
            }
            list.add(msg);
        }

        // Wait for all the dialogs to be processed before reporting success/failure
        final ResultCollector<Boolean> collector = new ResultCollector<Boolean>(new ResultCollector.Listener<Boolean>()
        {
            @Override
            public void onComplete(ArrayList<Boolean> results) {
                // Results are ANDed, null entries are ignored, and only an explicit false leads to
                // notifyFailure.
                boolean res = true;
                for (Boolean r: results) {
                    if (r != null) res = res & r;
                }
                if (res)
                    notifySuccess();
                else
                    notifyFailure();
            }
        });


        // Update the dialogs
        Iterator<String> it = messagesByDialog.keySet().iterator();
        while (it.hasNext()) {
            // A handle is taken for every map key, including the local dialog when it received no
            // records.
            final ResultCollector.Handle<Boolean> handle = collector.newHandle();
            final String key = it.next();
            ArrayList<MessageRecord> list = messagesByDialog.get(key);
            if (list.size() == 0) {
                Logger.logFlow(TAG, "MULTI_DIALOG_FLOW", "Received empty messages list.");
            }
            // Each list, even an empty one, is passed with true and the inherited retryable flag;
            // the handle records whether that dialog's update succeeded.
            session.dialogs.updateMessages(key, list, true, retryable, new DataCallback<Dialog, Exception>() {
                @Override
                public void onSuccess(Dialog dialog) {
                    handle.setResult(true);
                }
                @Override
                public void onError(Exception e) {
                    handle.setResult(false);
                }
            });
        }
    }
}
