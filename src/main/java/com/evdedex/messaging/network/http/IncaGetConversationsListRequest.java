/*
 * Pages through closed conversations from the messaging-history service for one account, 100 at a
 * time, newest first, and gathers every page into one list for the callback. The constructor
 * clamps the time window and builds the first URL, or settles the callback at once when there is
 * nothing to fetch. execute sends one page and, while the response has a nextHref, follows it by
 * calling itself again. The controller's history-loading flag is raised for each page and cleared
 * when the chain ends.
 */
package com.evdedex.messaging.network.http;

import android.net.Uri;
import android.text.TextUtils;

import com.evdedex.api.response.model.ConversationMetadata;
import com.evdedex.infra.DataCallback;
import com.evdedex.infra.Executable;
import com.evdedex.infra.network.http.request.HttpRequest;
import com.evdedex.infra.network.http.request.UrlRequest;
import controller.ChatController;
import app.dialogs.ConversationHistory;
import network.RequestDispatcher;
import logging.Logger;

import java.util.ArrayList;

public class IncaGetConversationsListRequest implements Executable {
    private static final String logTag = "IncaGetConversationsListRequest";
    private String accountId;
    private String requestUrl;

    protected final ChatController controller;

    DataCallback<ArrayList<ConversationMetadata>, Exception> callback;

    private final long startFrom;
    private long startTo;
    private long offset;
    private ArrayList<ConversationMetadata> conversations = new ArrayList<>();

    public IncaGetConversationsListRequest(ChatController controller, String accountId,
                                           long from, long to, long offset, DataCallback<ArrayList<ConversationMetadata>, Exception> cb) {

        this.accountId = accountId;
        this.controller = controller;
        this.callback = cb;

        // The window limit is 34,070,400,000 ms, a little over 394 days.
        long maxPeriodInMillis = 34070400000L;
        long now = System.currentTimeMillis();
        if (from < now - maxPeriodInMillis) {
            // A start older than the limit is raised to the limit. For example, from = 0 becomes
            // now minus 34,070,400,000.
            from = now - maxPeriodInMillis;
        }

        startFrom = from;
        startTo = to;

        // If the end is also before the limit, the whole window is out of range. The callback gets
        // an empty list and no URL is built, so a later execute does nothing.
        if (to < now - maxPeriodInMillis) {
            startTo = now - maxPeriodInMillis;
            Logger.warn(logTag, "Got startTo that is older than 13 months ago. aborting...");
            cb.onSuccess(new ArrayList<ConversationMetadata>() {});
            return;
        }

        // The offset only applies to the first page; later pages use the server's nextHref as
        // given.
        this.offset = offset;

        // This compares the clamped start with the original end, so an empty window ends with an
        // empty list and no request.
        if (to == from) {
            Logger.warn(logTag, "start to == start from , no need to bring data");
            cb.onSuccess(new ArrayList<ConversationMetadata>() {});
            return;
        }

        // Without a msgHist domain, no URL is built and the callback gets an error.
        String msgHist = controller.accountsController.getServiceDomain(accountId, "msgHist");

        if (!TextUtils.isEmpty(msgHist)) {
            String url = String.format(
                    "https://%s/messaging_history/api/account/%s/conversations/consumer/metadata/%s",
                    msgHist, accountId, "search");

            Uri baseUri = Uri.parse(url);
            baseUri = baseUri.buildUpon()
                    .appendQueryParameter("state", "close")
                    .appendQueryParameter("startFrom", String.valueOf(from))
                    .appendQueryParameter("startTo", String.valueOf(startTo))
                    .appendQueryParameter("offset", String.valueOf(offset))
                    .appendQueryParameter("limit", String.valueOf(100))
                    .appendQueryParameter("sort", "start:desc")
                    .build();

            this.requestUrl = baseUri.toString();
        } else {
            cb.onError(new Exception("No msgHist domain"));
        }
    }

    @Override
    public void execute() {

        // requestUrl stays empty when the constructor already settled the callback, so execute
        // returns without touching the loading flag or the callback.
        if (TextUtils.isEmpty(requestUrl)) {
            Logger.debug(logTag, "mRequestUrl is empty");
            return;
        }

        // The account is looked up again below to read the token, on every page.
        if (controller.accountsController.getAccount(accountId) == null) {
            Logger.debug(logTag, "mAccountsController is empty");
            controller.setHistoryLoading(false);
            callback.onError(new Exception("Account not found"));
            return;
        }

        // Set on every page. Each path that ends the chain below clears it, as does the
        // missing-account return above.
        controller.setHistoryLoading(true);

        Logger.debug(logTag, "Getting inca conversation list url "+requestUrl);

        HttpRequest request = new UrlRequest(requestUrl);
        request.addHeader("Authorization", "Bearer " + controller.accountsController.getAccount(accountId).getToken());
        request.setCertificatePinningKeys(controller.accountsController.getCertificatePinningKeys(accountId));
        request.setTimeout(30000);
        request.setCallback(new DataCallback<String, Exception>() {
            @Override
            public void onError(Exception e) {
                Logger.error(logTag, "Exception running inca conversation list " + e.getMessage());
                controller.setHistoryLoading(false);

                // An error after at least one page has loaded delivers the partial list as
                // success. Only an error with nothing collected reaches onError.
                if (conversations.isEmpty()) {
                    callback.onError(e);
                } else {
                    callback.onSuccess(conversations);
                }
            }

            @Override
            public void onSuccess(String s) {
                Logger.debug(logTag, "onSuccess with INCA history response details " + s);

                // An empty body reports an error even when earlier pages were collected, and those
                // pages are dropped.
                if (TextUtils.isEmpty(s)) {
                    controller.setHistoryLoading(false);
                    callback.onError(new Exception("Empty response"));
                    return;
                }

                ConversationHistory conversationsHistory = new ConversationHistory(s);

                Logger.debug(logTag, "onSuccess with INCA history: got " +
                        conversationsHistory.getRecords().size() +
                        " num of total conversations: " +
                        conversationsHistory.getTotalCount());

                // Pages accumulate in this instance's list, so running the same instance again
                // would append to the earlier results.
                conversations.addAll(conversationsHistory.getRecords());

                if (!TextUtils.isEmpty(conversationsHistory.nextHref)) {
                    // The next page URL is taken as a complete URL from the response, replacing
                    // the one built in the constructor.
                    requestUrl = conversationsHistory.nextHref;
                    Logger.debug(logTag, "More results available, sending next request...");
                    // Each page runs the account check again and raises the loading flag again
                    // before it is dispatched.
                    execute();
                } else {
                    controller.setHistoryLoading(false);
                    callback.onSuccess(conversations);
                }
            }
        });

        RequestDispatcher.dispatch(request);
    }
}
