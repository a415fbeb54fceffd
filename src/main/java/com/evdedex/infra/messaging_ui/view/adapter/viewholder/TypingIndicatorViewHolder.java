/*
 * Reuses the agent bubble layout to show an animated typing indicator instead of a message. The
 * constructor hides the text, the timestamp and the indicator; showTypingIndicator starts the
 * animation, and reset or bindText stop it and hide it.
 */
package com.evdedex.infra.messaging_ui.view.adapter.viewholder;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import app.resources.ViewIds;

public class TypingIndicatorViewHolder extends AgentBubbleViewHolder {

    protected ImageView typingIndicator;

    public TypingIndicatorViewHolder(View itemView) {
        super(itemView);
        typingIndicator = (ImageView) itemView.findViewById(ViewIds.lpui_agent_is_typing_animated_indicator);
        typingIndicator.setVisibility(View.GONE);
        // hide message text and timestamp
        messageTextView.setVisibility(View.GONE);
        timestampView.setVisibility(View.GONE);
    }

    public void showTypingIndicator() {
        timestampView.setVisibility(View.GONE);
        // The indicator's drawable must be an AnimationDrawable, or the cast here and in reset and
        // bindText throws.
        typingIndicator.setVisibility(View.VISIBLE);
        ((AnimationDrawable) typingIndicator.getDrawable()).start();
    }

    @Override
    public void reset() {
        super.reset();

        typingIndicator.setVisibility(View.GONE);
        ((AnimationDrawable) typingIndicator.getDrawable()).stop();
    }

    @Override
    public void bindText(String text, boolean linkEnabled) {
        // Binding real text stops the animation, so a reused holder shows no indicator.
        super.bindText(text, linkEnabled);
        typingIndicator.setVisibility(View.GONE);
        ((AnimationDrawable) typingIndicator.getDrawable()).stop();
    }
}
