package com.evdedex.infra;

import android.text.TextUtils;

/**
 * Which conversation the conversation screen shows while it is in the foreground (none when it
 * is not): messages of that conversation count as read.
 */
public class ForegroundConversation {

    private static final ForegroundConversation instance = new ForegroundConversation();

    private volatile String foregroundConversationId;

    public static ForegroundConversation getInstance() {
        return instance;
    }

    /**
     * @return whether the conversation is shown in the foreground
     */
    public boolean isInForeground(String conversationId) {
        return !TextUtils.isEmpty(conversationId) && TextUtils.equals(conversationId, foregroundConversationId);
    }

    public void setForegroundConversation(String conversationId) {
        this.foregroundConversationId = conversationId;
    }
}
