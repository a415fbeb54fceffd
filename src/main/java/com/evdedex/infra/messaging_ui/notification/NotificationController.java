package com.evdedex.infra.messaging_ui.notification;

import android.content.Context;
import android.content.Intent;

import com.evdedex.infra.DataCallback;
import com.evdedex.infra.messaging_ui.ConversationActivity;

import push.PushMessage;

import messaging.MessagingManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import notifications.NotificationBuilder;

import logging.Logger;

import app.resources.StringResources;

/**
 * Single shared instance (enum singleton). Its per-brand counters and message lists last for the
 * life of the process and are reset only by clear() or clearMessagesForBrand().
 */
public enum NotificationController {
    instance;

    private static final String TAG = NotificationController.class.getSimpleName();
    public static final String ACTION_LP_UPDATE_NUM_UNREAD_MESSAGES_ACTION = "ACTION_LP_UPDATE_NUM_UNREAD_MESSAGES_ACTION";
    public static final String ACTION_LP_UPDATE_NUM_UNREAD_MESSAGES_EXTRA = "ACTION_LP_UPDATE_NUM_UNREAD_MESSAGES_EXTRA";
    /**
     * KEY - brandId
     * VALUE - unread messages counter
     */
    private Map<String, Integer> mUnreadMessagesCounter = new HashMap<>();
    /**
     * KEY - brandId
     * VALUE - list of push messages
     */
    private Map<String, List<PushMessage>> mPushMessages = new HashMap<>();

    /**
     * Lists are created lazily per brand and only appended to, so the last element is always the
     * latest message. Nothing trims them except the two clear methods.
     */
    private void addMessageToList(String brandId, PushMessage pushMessage) {
        List<PushMessage> brandPushMessages = mPushMessages.get(brandId);
        if (brandPushMessages == null) {
            brandPushMessages = new ArrayList<>();
            mPushMessages.put(brandId, brandPushMessages);
        }

        brandPushMessages.add(pushMessage);
    }

    /**
     * Update the badge counter map with the given message.
     *
     * @param brandId     the brandId found in the notification
     * @param pushMessage the message in the notification.
     * @return the number of unread messages.
     */
    private int addToUnreadCounters(String brandId, PushMessage pushMessage) {
        int unreadMessagesCounter;

        // -1 means the push carried no badge count. Then the stored count is incremented: no entry
        // gives 1, stored 2 gives 3. Any other value replaces the stored count rather than adding
        // to it.
        if (pushMessage.getUnreadCount() == -1) {
            Logger.debug(TAG, "No unread messages badge counter in push messages. using fallback.");

            unreadMessagesCounter = mUnreadMessagesCounter.containsKey(brandId) ?
                    mUnreadMessagesCounter.get(brandId) : 0; // first message;
            unreadMessagesCounter++;

        } else {
            Logger.debug(TAG, "Got unread messages badge counter in push messages. using it! ");
            unreadMessagesCounter = pushMessage.getUnreadCount();
        }

        mUnreadMessagesCounter.put(brandId, unreadMessagesCounter);
        Logger.debug(TAG, "Unread messages badge counter: " + unreadMessagesCounter);

        return unreadMessagesCounter;
    }

    /**
     * Send intent to the application with the number of messages unread.
     *
     * @param context              context
     * @param unreadMessagesNumber number of unread messages.
     */
    private void sendUpdateIntent(Context context, int unreadMessagesNumber) {
        // The extra carries only the number, with no brand id. A receiver cannot tell which brand
        // the count belongs to.
        final Intent updateUI = new Intent(ACTION_LP_UPDATE_NUM_UNREAD_MESSAGES_ACTION);
        updateUI.putExtra(ACTION_LP_UPDATE_NUM_UNREAD_MESSAGES_EXTRA, unreadMessagesNumber);
        // Explicit to this app, so the app's manifest receiver gets it (implicit broadcasts reach
        // no manifest receiver since Android 8).
        updateUI.setPackage(context.getPackageName());

        context.sendBroadcast(updateUI);
    }

    private void showNotification(Context context, String brandId, boolean useDefaultNotificationIcon, int unreadMessagesNumber, int iconRes) {
        final List<PushMessage> brandPushMessages = mPushMessages.get(brandId);
        // Nothing is shown when the default icon is not requested or the brand has no stored
        // messages.
        if (useDefaultNotificationIcon && brandPushMessages != null && !brandPushMessages.isEmpty()) {

            final PushMessage latestMessage = brandPushMessages.get(brandPushMessages.size() - 1);
            String msg = latestMessage.getMessage();
            // A count above 1 gives a title like "3 " plus the new-messages string. A count of 1
            // or less, including a push count of 0, uses the latest message's own title.
            String title = unreadMessagesNumber > 1 ? unreadMessagesNumber + " " + context.getString(StringResources.lp_new_messages) : latestMessage.getTitle();

            new NotificationBuilder(brandId, context, ConversationActivity.class, msg, title)
                    .setIconResourceId(iconRes)
                    .show();
        }
    }

    /**
     * @param brandId                    the brand id of the notification.
     * @param pushMessage                the message to add
     */
    public void addMessageAndDisplayNotification(Context context, String brandId, PushMessage pushMessage, boolean useDefaultNotificationIcon, int iconRes) {
        Logger.debug(TAG, "addMessageAndDisplayNotification " + pushMessage);

        // 1. Add messages to our map
        int unreadMessagesNumber = addMessageToCounter(brandId, pushMessage);

        // 2. Send update intent (to the app, or any registered broadcast receiver)
        sendUpdateIntent(context, unreadMessagesNumber);

        Logger.debug(TAG, "addMessage after formatting: " + pushMessage);

        // 3. Display notification
        showNotification(context, brandId, useDefaultNotificationIcon, unreadMessagesNumber, iconRes);
    }

    /**
     * Add messages to our members arrays/counters.
     *
     * @param brandId     the brandId of the message recipient
     * @param pushMessage the message to add
     * @return the number of unread messages.
     */
    public int addMessageToCounter(String brandId, PushMessage pushMessage) {
        addMessageToList(brandId, pushMessage);
        return addToUnreadCounters(brandId, pushMessage);
    }

    public void clear() {
        Logger.debug(TAG, "Clearing all data");
        mPushMessages.clear();
        mUnreadMessagesCounter.clear();
    }

    public void clearMessagesForBrand(Context context, String brandId) {
        Logger.info(TAG, "Clearing notification messages for brand " + brandId);

        // Only this brand's data is dropped, yet the broadcast below reports 0 regardless of other
        // brands' counts.
        mPushMessages.remove(brandId);
        mUnreadMessagesCounter.remove(brandId);

        // Notify the app that we have 0 unread messages
        sendUpdateIntent(context, 0);
        NotificationBuilder.removeNotification(context, brandId);
    }

    /**
     * @param brandId the brand id to get the notifications for.
     * @return the number of unread messages (from push messages), for the given brand.
     */
    public int getNumUnreadMessages(String brandId) {
        // An unknown brand, or one cleared since, reports 0.
        return mUnreadMessagesCounter.containsKey(brandId) ?
                mUnreadMessagesCounter.get(brandId) : 0;
    }

    /**
     * Request the number of unread messages.
     *
     * @param brandId    the brand id to check.
     * @param consumerId the consumer id to check.
     * @param callback   receives the result.
     */
    public void getNumUnreadMessages(final String brandId, String consumerId, final DataCallback<Integer, Exception> callback) {

        // Queries the messaging controller and only forwards its result. The local counter map is
        // neither read nor updated here.
        MessagingManager.getInstance().getController().getNumUnreadMessages(brandId, consumerId, new DataCallback<Integer, Exception>() {
            @Override
            public void onSuccess(Integer result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }

}
