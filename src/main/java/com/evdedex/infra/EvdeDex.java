package com.evdedex.infra;

import android.app.Activity;
import android.content.Context;


import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import app.resources.ConversationConfig;
import app.resources.ConversationFacade;
import com.evdedex.infra.messaging_ui.notification.NotificationController;
import commands.RegisterPusherCommand;
import logging.Logger;
import messaging.MessagingManager;
import push.PushMessage;

/**
 * The library's public facade, as the host calls it: initialize, register the push token, read
 * a chat push message and its brand's unread count, set the consumer's profile and open the
 * conversation screen.
 */
public class EvdeDex {

    private static final String TAG = "EvdeDex";

    /**
     * Initializes the library for the properties' brand and app; their listener gets the outcome.
     */
    public static void initialize(Context context, InitEvdeDexProperties properties) {
        ConversationFacade.getInstance().init(context,
                new ConversationConfig(properties, properties.getAppId(), new InitOptions()));
    }

    /**
     * Registers the device's push token for the brand's chat messages.
     */
    public static void registerPusher(String brandId, String appId, String token, LPAuthenticationParams authParams,
                         final ICallback<Void, Exception> callback) {
        if (!MessagingManager.getInstance().isInitialized()) {
            callback.onError(new Exception("Not initialized"));
            return;
        }
        new RegisterPusherCommand(MessagingManager.getInstance().getController(), brandId, appId, token, authParams,
                new com.evdedex.infra.DataCallback<Void, Exception>() {
                    @Override
                    public void onSuccess(Void result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onError(Exception error) {
                        callback.onError(error);
                    }
                }).execute();
    }

    /**
     * Reads a chat push message: its "message" is the text, its "payload" (JSON) names the brand,
     * the sender ("from"), the time it was sent ("sentAt") and may carry the unread count
     * ("unreadCount"). NotificationController counts it (and shows the library's notification
     * when showNotification is set).
     *
     * @return the message, or null when the data is not a chat message
     */
    public static PushMessage handlePushMessage(Context context, Map<String, String> data, String brandId, boolean showNotification) {
        String message = data.get("message");
        String payload = data.get("payload");
        if (message == null || payload == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(payload);
            String brand = json.optString("brandId", brandId);
            PushMessage pushMessage = new PushMessage(brand, json.optLong("sentAt", System.currentTimeMillis()), json.optString("from"),
                    message, json.optInt("unreadCount", -1));
            NotificationController.instance.addMessageAndDisplayNotification(context, brand, pushMessage,
                    showNotification, context.getApplicationInfo().icon);
            return pushMessage;
        } catch (JSONException e) {
            Logger.warn(TAG, "Push payload is not JSON: " + payload);
            return null;
        }
    }

    /**
     * @return how many unread chat messages of the brand the pushes told of
     */
    public static int getNumUnreadMessages(String brandId) {
        return NotificationController.instance.getNumUnreadMessages(brandId);
    }

    /**
     * Sets the consumer's profile, which the server is told once connected.
     */
    public static void setConsumerProfile(ConsumerProfile profile) {
        if (MessagingManager.getInstance().isInitialized()) {
            MessagingManager.getInstance().getController().setConsumerProfile(profile);
        }
    }

    /**
     * Opens the conversation screen of the brand the library was initialized with.
     */
    public static boolean showConversation(Activity activity, LPAuthenticationParams authParams, ConversationViewParams viewParams) {
        ConversationFacade facade = ConversationFacade.getInstance();
        if (!facade.isInitialized()) {
            Logger.warn(TAG, "showConversation before initialization");
            return false;
        }
        String brandId = facade.getController().getAccountId();
        NotificationController.instance.clearMessagesForBrand(activity, brandId);
        return facade.openConversation(activity, brandId, authParams, viewParams);
    }
}
