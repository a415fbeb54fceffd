package com.evdedex.infra;

import android.text.TextUtils;

/**
 * Which conversation the conversation screen shows while it is in the foreground (none when it
 * is not): messages of that conversation count as read.
 */
public class b_2 {

    private static final b_2 instance = new b_2();

    private volatile String foregroundConversationId;

    public static b_2 b() {
        return instance;
    }

    /**
     * @return whether the conversation is shown in the foreground
     */
    public boolean d(String conversationId) {
        return !TextUtils.isEmpty(conversationId) && TextUtils.equals(conversationId, foregroundConversationId);
    }

    public void setForegroundConversation(String conversationId) {
        this.foregroundConversationId = conversationId;
    }
}
