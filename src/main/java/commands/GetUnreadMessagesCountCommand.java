package commands;

import android.text.TextUtils;

import com.evdedex.infra.Infra;
import com.evdedex.infra.utils.EncryptionVersion;
import com.evdedex.messaging.TaskType;
import app.dbencryption.DbEncryption;
import app.dialogs.Dialog;
import app.dialogs.EncryptedUserProfile;
import model.RunOnMainThreadTask;
import app.requests.BadgeCounterRequest;
import controller.ChatController;
import auth.JwtUtils;
import tasks.Task;
import logging.Logger;
import app.preferences.PreferencesStore;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Returns the unread badge count for an account. A cached value is used if it is under 10 s old.
 * Otherwise the count is fetched from the pusher host. Every result is checked against the local
 * open dialog.
 */
public class GetUnreadMessagesCountCommand implements com.evdedex.infra.ExecutableUnit {
    private final ChatController session;
    private String jwt;
    private String accountId;
    private String appId;
    private String pusherToken;
    private com.evdedex.infra.DataCallback<Integer, Exception> callback;
    private PreferencesStore storage;

    public GetUnreadMessagesCountCommand(ChatController session, String accountId, String appId, com.evdedex.infra.DataCallback<Integer, Exception> callback) {
        this.session = session;
        this.accountId = accountId;
        this.appId = appId;
        this.callback = callback;
        this.storage = PreferencesStore.getInstance();
    }

    /**
     * The session's JWT wins. The jwt field is used only when the account store has none for this
     * account.
     */
    private String buildPushUrl(String pusherToken, String consumerId) {
        String sessionJwt = session.accountStore.getJwt(accountId);
        sessionJwt = (sessionJwt == null)? jwt: sessionJwt;

       return String.format("https://%s/api/account/%s/device/push?appId=%s&lpid=%s&jwt=%s",
                     pusherToken, accountId, appId, consumerId, sessionJwt);
    }

    /**
     * Prefers the encrypted entry. The plain entry is a fallback and is removed once read, so it
     * can be read only once.
     */
    private String readAccountToken() {
        String jwt = storage.getString("account_token_enc", accountId, null);
        if (TextUtils.isEmpty(jwt)) {
            jwt = storage.getString("account_token",
                    accountId,
                    null);
            storage.remove("account_token", accountId);
        } else {
            jwt = DbEncryption.decrypt(EncryptionVersion.VERSION_1, jwt);
        }

        return jwt;
    }

    private boolean isBadgeStale(String accountId) {
        long lastBadgeTimestamp = PreferencesStore.getInstance().getLong("badge_timestamp", accountId, 0);
        long timePassedSinceLastBadgeRequest = System.currentTimeMillis() - lastBadgeTimestamp;
        // A stored timestamp of 0 means never fetched. Example: the last fetch was 4 000 ms ago,
        // which is not stale, so the cache is used. At 12 000 ms ago it is stale.
        return lastBadgeTimestamp == 0 || timePassedSinceLastBadgeRequest > 10_000L;
}

    /**
     * Does nothing when callback is null. Otherwise the report is delivered on the main thread.
     */
    private void notifyError(final Exception exception) {
        if (callback != null) {
            Infra.instance.postOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (exception instanceof SSLPeerUnverifiedException) {
                        // Certificate failures also go to the session handler as
                        // INVALID_CERTIFICATE, before the caller's callback.
                        session.sessionHandler.notifyError(TaskType.INVALID_CERTIFICATE, exception.getMessage());

                    }

                    callback.onError(exception);
                }
            });
        }
    }

    private void notifySuccess(final int counter) {
        if (callback != null) {
            Infra.instance.postOnMainThread(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(counter);
                }
            });
        }
    }

    /**
     * The cache defaults are "" and 0. It still goes through validateCounter, so a cached count
     * can drop to 0 against local state.
     */
    private void returnCachedBadge() {
        Logger.debug("GetUnreadMessagesCountCommand", "Return cached badge counter");
        validateCounter(PreferencesStore.getInstance().getString("badge_conversation_id",
                accountId,
                ""),
                PreferencesStore.getInstance().getInt("badge_sequence",
                        accountId,
                        0),
                PreferencesStore.getInstance().getInt("badge_count",
                        accountId,
                        0));
    }

    private void fetchUnreadCount(String pusherToken, String consumerId) {
        String urlString = buildPushUrl(pusherToken, consumerId);
        List<String> headers = session.accountStore.getHeaders(accountId);

        new BadgeCounterRequest(urlString,
                headers,
                new com.evdedex.infra.DataCallback<String, Exception>() {

                    @Override
                    public void onSuccess(String response) {
                        // An empty response body triggers neither callback.
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                Logger.info("GetUnreadMessagesCountCommand", "Unread response " + response);
                                JSONObject json = new JSONObject(response);
                                // optString and optInt return "" and 0 for missing keys, so a
                                // partial body still validates.
                                String conversationId = json.optString("conversationId");
                                int sequence = json.optInt("sequence");
                                int badge = json.optInt("badge");

                                validateCounter(conversationId, sequence, badge);
                            } catch (JSONException e) {
                                notifyError(e);
                            }
                        }
                    }

                    @Override
                    public void onError(Exception exception) {
                        Logger.error("GetUnreadMessagesCountCommand", "Error: response " + exception.getMessage());
                        notifyError(exception);
                    }
                }).execute();

    }

    /**
     * The session handler is told before the caller gets the error.
     */
    private void handleTokenExpired() {
        Logger.debug("GetUnreadMessagesCountCommand", "JWT is expired - calling to onTokenExpired callback");
        session.sessionHandler.onTokenExpired();

        Exception exception = new Exception("Error: Token expired, refresh the token and try again");
        callback.onError(exception);
    }


    /**
     * All four values are written together. The timestamp decides staleness on the next execute().
     */
    private void cacheBadge(String conversationId, int sequence, int count) {
        PreferencesStore.getInstance().putLong("badge_timestamp",
                accountId,
                System.currentTimeMillis());

        PreferencesStore.getInstance().putString("badge_conversation_id",
                accountId,
                conversationId);

        PreferencesStore.getInstance().putInt("badge_count",
                accountId,
                count);

        PreferencesStore.getInstance().putInt("badge_sequence",
                accountId,
                sequence);

    }

    /**
     * Example: the local dialog sequence is 12 and the remote is 10. The badge is old, so 0 is
     * returned and sequence 12 is cached. With remote 15, the remote counter is returned and
     * cached.
     */
    private void validateCounter(final String conversationId, final int sequence, final int counter) {
        Logger.debug("GetUnreadMessagesCountCommand", "Conversation ID: " + conversationId + " Sequence " + sequence + " counter " + counter);
        session.dialogManager.queryOpenDialogs(conversationId).setResultListener(new Task.ResultListener<ArrayList<Dialog>>() {
            @Override
            public void onResult(ArrayList<Dialog> conversations) {
                // Only the first open dialog in the result is compared.
                if (conversations != null && conversations.size() > 0) { // dialog exists
                    Dialog dialog = conversations.get(0);
                    Logger.debug("GetUnreadMessagesCountCommand", "validateCounterWithSequence: found open dialog (" + dialog.getDialogId() + ") for conversion " + conversationId);
                    // the badge returned by pusher is old - return 0 unread events
                    if (dialog.getLastServerSequence() > sequence) {
                        Logger.debug("GetUnreadMessagesCountCommand", "Local opened dialog sequence: " + dialog.getLastServerSequence() + " remote sequence: " + sequence);
                        cacheBadge(conversationId, dialog.getLastServerSequence(), 0);
                        notifySuccess(0);
                    } else {
                        Logger.debug("GetUnreadMessagesCountCommand", "Local opened dialog sequence: " + dialog.getLastServerSequence() + " remote sequence: " + sequence + ": returning unread counter = " + counter);
                        cacheBadge(conversationId, sequence, counter);
                        notifySuccess(counter); // the badge returned by pusher is new - return unread events
                    }
                } else {
                    Logger.debug("GetUnreadMessagesCountCommand", "validateCounterWithSequence: no active dialog for the conversation " + conversationId + ". Set counter to 0");
                    cacheBadge(conversationId, sequence, 0);
                    notifySuccess(0); // there is no active dialog so the counter should be 0
                }
            }
        }).execute();
    }

    /**
     * Both branches end in fetchUnreadCount. The second runs it through a RunOnMainThreadTask.
     */
    private void requestBadge(final String pusherToken, final String consumerId) {
        if (com.evdedex.infra.NetworkState.isConnected()) {
            fetchUnreadCount(pusherToken, consumerId);
        } else {
            new RunOnMainThreadTask(new Runnable() {
                @Override
                public void run() {
                    fetchUnreadCount(pusherToken, consumerId);
                }
            }).execute();
        }
    }



    @Override
    public void execute() {
        if (isBadgeStale(accountId)) {
            Logger.debug("GetUnreadMessagesCountCommand", "Time threshold was passed");
            // The account is not loaded, so the token is read from preferences. It is also kept in
            // the jwt field for buildPushUrl.
            if (session.accountStore.getAccount(accountId) == null) {
                this.jwt = readAccountToken();

                if (JwtUtils.isExpired(this.jwt)) {
                    handleTokenExpired();
                    return;
                }
            }
            else if (session.accountStore.isJwtExpired(accountId)) {
                handleTokenExpired();
                return;
            }

            Logger.debug("GetUnreadMessagesCountCommand", "JWT is valid - send request to Pusher");

            // The value is a service host. It is used as the URL authority, with preferences as
            // the fallback.
            pusherToken = session.accountStore.getServiceHost(accountId, "pusher");
            if (TextUtils.isEmpty(pusherToken)) {
                // With no host anywhere, the cached badge is returned rather than an error.
                if (TextUtils.isEmpty(pusherToken = storage.getString("pusher", accountId, null))) {
                    returnCachedBadge();
                    return;
                }
            }

            final String consumerId = session.profileStore.getLpid(accountId);
            if (TextUtils.isEmpty(consumerId)) {
                Logger.debug("GetUnreadMessagesCountCommand", "execute: consumerId is not available. Trying to get from DB...");
                // The profile lookup is asynchronous. The request is issued from its result
                // listener, or an error is reported if no id is found.
                session.profileStore.getUserProfile(accountId).setResultListener(new Task.ResultListener<EncryptedUserProfile>() {
                    @Override
                    public void onResult(EncryptedUserProfile profile) {
                        String result = profile == null ? null : profile.getId();
                        if ((result != null) && (!TextUtils.isEmpty(result))) {
                            requestBadge(pusherToken, result);

                            Logger.debug("GetUnreadMessagesCountCommand", "onResult: got  consumerId from DB (" + result + "). get the badge counter with it...");
                        } else {
                            Logger.warning("GetUnreadMessagesCountCommand", "onResult: Cannot get user profile from DB. Quit get badge counter");
                            callback.onError(new Exception("Error: failed to get the user profile, canceling badge request"));
                        }
                    }
                }).execute();
            } else {
                requestBadge(pusherToken, consumerId);
            }
        } else {
            Logger.debug("GetUnreadMessagesCountCommand", "Time threshold was not passed yet. Return cached data");
            returnCachedBadge();
        }
    }
}
