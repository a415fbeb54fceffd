package app.resources;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import callbacks.InitCallback;
import com.evdedex.infra.ConversationViewParams;
import com.evdedex.infra.LPAuthenticationParams;
import com.evdedex.infra.messaging_ui.ConversationActivity;
import com.evdedex.messaging.model.AgentData;
import app.init.InitListener;
import logging.Logger;
import messaging.MessagingManager;
import tasks.Task;
import app.dialogs.EncryptedUserProfile;

/**
 * Drives MessagingManager: it starts the library, fetches agent profiles and opens
 * ConversationActivity.
 */
public class ConversationController {

    // Holds the top level log tag
    protected static final String TAG = "b";

    // Holds the account Id name
    String accountId;

    // Initialize the library
    public void initialize(final Context context, final ConversationConfig config)
    {
        // Log the module versions
        Logger.debug(TAG, "init: Infra module version = 3.7.1.1615");
        Logger.debug(TAG, "init: UI module version = 3.7.1.724");
        Logger.debug(TAG, "init: Messaging module version = 3.7.1.800");
        Logger.debug(TAG, "init: MessagingUi module version = 3.7.0.602");

        // Initialize the library with the application context and configuration
        MessagingManager.getInstance().init(context, config, new InitCallback() {
            @Override
            public void onInit() {
                Logger.debug(TAG, "Initializing...");
                // accountId is set only when the library reports init done, so it stays null until
                // then.
                accountId = config.getAccountId();
            }

            @Override
            public InitListener getInitListener() {
                return config.getConfig();
            }
        });

    }

    /**
     * Fetch the agent profile message
     */
    public void fetchAgentData(String userId) {
        // Verify parameter value
        if (TextUtils.isEmpty(userId)) return;

        // Request agent profile object
        MessagingManager.getInstance().getController().users
            .getUserById(userId)
                .setResultListener(new Task.ResultListener<EncryptedUserProfile>() {
                    @Override
                    public void onResult(EncryptedUserProfile agentData) {
                        // An AgentData is sent even when the profile is null, with its fields left
                        // at their defaults, so every request produces an event.
                        AgentData ad = new AgentData();
                        // validate result
                        if (null != agentData) {
                            ad.firstName = agentData.getFirstName();
                            ad.lastName = agentData.getLastName();
                            ad.avatarUrl = agentData.getAvatarUrl();
                            ad.employeeId = agentData.getEmployeeId();
                            ad.nickname = agentData.getNickname();
                        }
                        // Send event to messaging controller
                        MessagingManager.getInstance().getController().events.sendAgentData(ad);
                    }
                }).execute();
    }

    /**
     * Get the account id name
     * @return Returns the account id value
     */
    public String getAccountId() {
        // Null until onInit has run.
        return accountId;
    }

    /**
     * Opens the UI of the Conversation View in the ConversationActivity
     *
     * @param activity Current Activity
     */
    public boolean openConversation(final Activity activity, String accountId, LPAuthenticationParams authParams, ConversationViewParams convViewParams) {
        // 1 - create activity intent
        Intent intent = new Intent(activity, ConversationActivity.class);
        // The notification intent below is given the same three keys and values.
        intent.putExtra("brand_id", accountId);
        intent.putExtra("auth_key", authParams);
        intent.putExtra("view_params", convViewParams);

        // 2 - check whether a pending intent is already set
        if (MessagingManager.getInstance().getController().getPendingIntent() == null) {

            // This is built only while no PendingIntent is stored. The first call's brand, auth
            // and view params therefore stay in the notification intent for all later calls.
            Intent notifOnIntent = new Intent(activity, ConversationActivity.class);
            notifOnIntent.putExtra("brand_id", accountId);
            notifOnIntent.putExtra("auth_key", authParams);
            notifOnIntent.putExtra("view_params", convViewParams);

            // create working pending intent
            notifOnIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // With request code 0 and no update flag, an existing matching PendingIntent is
            // returned as is. Extras are not part of that match, so its old extras are kept.
            PendingIntent notificationOpenIntent =
                    PendingIntent.getActivity(activity, 0, notifOnIntent, PendingIntent.FLAG_IMMUTABLE);

            // store the pending intent
            MessagingManager.getInstance().getController().setPendingIntent(notificationOpenIntent);
        }

        // 3 - start the requested activity
        activity.startActivity(intent);

        // success!
        return true;
    }

    /**
     * Whether the messaging manager has been initialized
     *
     * @return the initialization status
     */
    public boolean isInitialized() {
        return MessagingManager.getInstance().isInitialized();
    }

}
