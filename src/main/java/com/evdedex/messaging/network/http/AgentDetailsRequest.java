/*
 * Fetches an agent's profile from the account's CDN configuration service, saves it as an
 * EncryptedUserProfile, and passes it to an optional callback. When a conversation id is set, a
 * successful response is wrapped in conversation-loading and conversation-fetched notifications.
 * The dialog is then looked up, and the controller is told about the agent only if that dialog is
 * assigned to this user. setCallback has to be called before execute for the callback to receive
 * the result.
 */
package com.evdedex.messaging.network.http;

import android.text.TextUtils;

import com.evdedex.api.response.model.UserProfile;
import com.evdedex.infra.DataCallback;
import com.evdedex.infra.Executable;
import com.evdedex.infra.network.http.request.HttpRequest;
import com.evdedex.infra.network.http.request.UrlRequest;
import controller.ChatController;
import app.dialogs.Dialog;
import app.dialogs.EncryptedUserProfile;
import dialogs.UserDetailsParser;
import network.RequestDispatcher;
import logging.Logger;
import tasks.Task;

public class AgentDetailsRequest implements Executable {
    private static final String logTag = "a";
    private String accountId;
    private String userId;
    private String conversationId;
    private boolean updateUi;

    protected final ChatController controller;

    private DataCallback<EncryptedUserProfile, Exception> callback;

    public AgentDetailsRequest(ChatController controller, String accountId, String userId, String conversationId, boolean updateUi) {
        this.accountId = accountId;
        this.userId = userId;
        this.conversationId = conversationId;
        this.updateUi = updateUi;

        this.controller = controller;
    }

    /**
     * Both notify helpers do nothing when no conversation id was given.
     */
    private void notifyConversationLoading() {
        if (!TextUtils.isEmpty(conversationId)) {
            controller.dialogs.onConversationLoading(conversationId);
        }
    }

    private void notifyConversationFetched() {
        if (!TextUtils.isEmpty(conversationId)) {
            controller.dialogs.onConversationFetched(conversationId);
        }
    }

    @Override
    public void execute() {
        // If the account has no CDN domain, execute returns without dispatching. In that case
        // neither the callback nor any conversation notification fires.
        String cdnBased = controller.accountsController.getServiceDomain(accountId, "acCdnDomain");

        if (!TextUtils.isEmpty(cdnBased)) {
            // Builds the users path from the CDN domain, the account id and the user id, in that
            // order.
            String url = String.format("https://%s/api/account/%s/configuration/le-users/users/%s", cdnBased, accountId, userId);

            Logger.debug(logTag, "Getting agent details url " + url);

            HttpRequest request = new UrlRequest(url);
            request.setTimeout(30000);
            request.setCallback(new DataCallback<String, Exception>() {
                @Override
                public void onError(Exception e) {
                    Logger.error(logTag, "JSONException " + e);

                    if (callback != null) {
                        callback.onError(e);
                    }

                    // On failure only "fetched" is sent, with no "loading" before it.
                    notifyConversationFetched();
                }

                @Override
                public void onSuccess(String json) {
                    if (!TextUtils.isEmpty(json)) {
                        Logger.debug(logTag, "onSuccess with agent details " + json);

                        // "Loading" is sent only for a non-empty body. The "fetched" call at the
                        // end of onSuccess runs for both empty and non-empty bodies.
                        notifyConversationLoading();

                        final UserDetailsParser userDetailsParser = new UserDetailsParser(json);
                        final EncryptedUserProfile profile = new EncryptedUserProfile(userDetailsParser.getFirstName(), userDetailsParser.getLastName(), UserProfile.UserType.AGENT);

                        profile.setNickname(userDetailsParser.getNickname());
                        profile.setAccountId(accountId);
                        profile.setAvatarUrl(userDetailsParser.getAvatarUrl());
                        profile.setUserId(userId);
                        profile.setDescription(userDetailsParser.getDescription());
                        profile.setEmployeeId(userDetailsParser.getEmployeeId());
                        // The profile is saved before the callback runs and before the dialog
                        // check, so it is stored even if the dialog no longer matches.
                        controller.users.saveUserProfile(profile);

                        if (callback != null) {
                            callback.onSuccess(profile);
                        }

                        if (TextUtils.isEmpty(conversationId)) {
                            Logger.debug(logTag, "onResult: updating agent details. without conversation id.");
                        } else {
                            // The dialog lookup runs as a Task, and its result arrives in
                            // onResult.
                            controller.dialogs.queryDialogById(conversationId).setResultListener(new Task.ResultListener<Dialog>() {
                                @Override
                                public void onResult(Dialog dialog) {
                                    // Skips the agent update when the dialog is missing or
                                    // assigned to a different agent.
                                    if ((dialog != null) && (TextUtils.equals(dialog.getAssignedAgentId(), userId))) {
                                        Logger.debug(logTag, "onResult: Calling agent details callback");
                                        controller.onAgentDetailsUpdated(profile, dialog.isOpen());
                                    }

                                    Logger.debug(logTag, "got user details (" + userId + ") related to dialog ID: " + conversationId);

                                    // updateUi works independently of the match above. The
                                    // conversation is refreshed even when the agent update was
                                    // skipped.
                                    if (updateUi) {
                                        Logger.debug(logTag, "Updating ui with agent details! ");
                                        controller.conversationListener.onConversationUpdated(accountId, conversationId);
                                    }
                                }
                            }).execute();
                        }
                    } else {
                        if (callback != null) {
                            // An empty body is reported as an error, but it still reaches the
                            // "fetched" notification below.
                            callback.onError(new Exception("Empty response"));
                        }
                    }

                    notifyConversationFetched();
                }
            });

            RequestDispatcher.dispatch(request);
        }
    }

    /**
     * Returns this, so the call can be chained as new
     * AgentDetailsRequest(...).setCallback(cb).execute().
     */
    public AgentDetailsRequest setCallback(DataCallback<EncryptedUserProfile, Exception> cb) {
        this.callback = cb;
        return this;
    }
}
