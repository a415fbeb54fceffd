package com.evdedex.infra.messaging_ui.uicomponents.inlinemessages;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import com.evdedex.infra.LocalBroadcastReceiver;

import messaging.MessagingManager;

import app.resources.FeatureFlagIds;
import app.resources.ViewIds;

import com.evdedex.infra.ui.view.uicomponents.ConversationIdProvider;

import config.Configuration;

import logging.Logger;

public class InlineMessagesController {
    protected LocalBroadcastReceiver ttrReceiver;
    private final ConversationIdProvider conversationIdProvider;
    private InlineMessageView offHoursView;
    private InlineMessageView ttrSnackBar;
    private boolean offHoursEnabled;
    private LocalBroadcastReceiver offHoursReceiver;
    private Context context;
    private boolean ttrPopupEnabled;

    /**
     * This context is kept because TTR messages are shown with it rather than with the broadcast's
     * context.
     */
    public InlineMessagesController(Context context, Resources resources, View parent,
                                    ConversationIdProvider conversationIdProvider) {
        this.conversationIdProvider = conversationIdProvider;
        offHoursEnabled = Configuration.getBoolean(FeatureFlagIds.ttr_message_off_hours_enabled);

        // The flag disables the popup, so it is inverted.
        ttrPopupEnabled = !Configuration.getBoolean(FeatureFlagIds.disableTTRPopup);

        ttrSnackBar = new TTRSnackBar(resources, parent.findViewById(ViewIds.lpui_recycler_view));
        offHoursView = new OffHoursMessageView(resources, parent.findViewById(ViewIds.lpmessaging_ui_off_hours_view));
        this.context = context;
    }

    /**
     * Broadcasts for other conversations are ignored. A missing target id extra is null and never
     * matches.
     */
    private boolean isForCurrentConversation(Intent intent) {
        String targetId = intent.getStringExtra("CONVERSATION_TARGET_ID");
        return conversationIdProvider.getTargetId().equals(targetId);
    }

    private void registerOffHoursReceiver() {
        if (offHoursEnabled) {
            // The first call only builds the receiver. register() is called only on later calls,
            // i.e. after unregisterReceivers().
            if (offHoursReceiver == null) {
                offHoursReceiver = new LocalBroadcastReceiver.Builder()
                        .addAction("BROADCAST_UPDATE_CONVERSATION_OFF_HOURS")
                        .build(new LocalBroadcastReceiver.ReceiveCallback() {
                            @Override
                            public void onMessage(Context context, Intent intent) {
                                Logger.debug("InlineMessagesController", "Off hours broadcast");
                                if (isForCurrentConversation(intent)) {
                                    onOffHoursBroadcast(context, intent);
                                }
                            }
                        });
            } else {
                offHoursReceiver.register();
            }
        }
    }

    /**
     * The two inline messages exclude each other: showing one hides the other first.
     */
    private void onOffHoursBroadcast(Context context, Intent intent) {
        ttrSnackBar.hide();
        offHoursView.show(context, intent);
    }

    private void onTtrBroadcast(Context context, Intent intent) {
        offHoursView.hide();
        ttrSnackBar.show(context, intent);
    }

    public void hideMessages() {
        offHoursView.hide();
        ttrSnackBar.hide();
    }

    /**
     * Receivers are set up before the update request, so broadcasts caused by the update find them
     * in place.
     */
    public void startConversation(String brandId) {
        registerTtrReceiver();
        registerOffHoursReceiver();
        MessagingManager.getInstance().getController().conversations.update(brandId);
    }

    protected void registerTtrReceiver() {
        if (ttrPopupEnabled) {
            if (ttrReceiver == null) {
                ttrReceiver = new LocalBroadcastReceiver.Builder()
                        .addAction("BROADCAST_UPDATE_CONVERSATION_TTR")
                        .build(new LocalBroadcastReceiver.ReceiveCallback() {
                            @Override
                            public void onMessage(Context context, Intent intent) {
                                Logger.debug("InlineMessagesController", "TTR broadcast");
                                if (isForCurrentConversation(intent)) {
                                    // Uses the controller's stored context, not the one passed to
                                    // the receiver.
                                    onTtrBroadcast(InlineMessagesController.this.context, intent);
                                }
                            }
                        });
            } else {
                ttrReceiver.register();
            }
        }
    }

    /**
     * Either receiver can be null if its feature flag is off or startConversation() was never
     * called.
     */
    public void unregisterReceivers() {
        if (offHoursReceiver != null) {
            offHoursReceiver.unregister();
        }
        if (ttrReceiver != null) {
            ttrReceiver.unregister();
        }
    }

    public void hideSnackBar() {
        ttrSnackBar.hide();

    }
}
