/*
 * Shows one incoming agent message: the text bubble, the agent's avatar and the timestamp, plus an
 * accessibility description built from them. The constructor loads the bundled default avatar
 * through Picasso with AvatarTransformation. setAvatar or restoreState can later swap in a URL
 * string. bindText puts the content into messageTextView with optional clickable links and, behind
 * a feature flag, enlarges emoji-only messages. applyStyle colors the bubble from ColorIds and
 * runs again on each recycle, and subclasses override bindText, applyStyle or setAvatar to change
 * parts of this flow.
 */
package com.evdedex.infra.messaging_ui.view.adapter.viewholder;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.evdedex.infra.Infra;
import com.squareup.picasso.Picasso;

import bubble.BubbleViewHolder;
import app.config.Config;
import imaging.AvatarTransformation;
import app.resources.ColorIds;
import app.resources.DimenIds;
import app.resources.DrawableIds;
import app.resources.FeatureFlagIds;
import app.resources.StringResources;
import app.resources.ViewIds;
import state.BubbleState;
import styling.ViewStyler;
import util.EmojiUtils;

public class AgentBubbleViewHolder extends BubbleViewHolder {

    protected ImageView avatar;
    /**
     * Read only by updateContentDescription, where null or empty counts as no name.
     */
    protected String senderName;

    public AgentBubbleViewHolder(View itemView) {
        super(itemView);

        // The default avatar shows right away, untinted, until setAvatar supplies one.
        avatar = (ImageView) itemView.findViewById(ViewIds.lpui_agent_bubbleAvatar);
        Picasso.get()
                .load(DrawableIds.lp_messaging_ui_ic_agent_avatar)
                .transform(new AvatarTransformation())
                .into(avatar);
    }

    private void loadAvatar(String avatar) {
        // A null or empty value falls back to the default icon, tinted with the configured avatar
        // color multiplied over the image.
        if (TextUtils.isEmpty(avatar)) {
            Picasso.get()
                    .load(DrawableIds.lp_messaging_ui_ic_agent_avatar)
                    .transform(new AvatarTransformation())
                    .into(this.avatar);

            this.avatar.setColorFilter(
                    Config.getColor(ColorIds.agent_avatar_icon_color),
                    PorterDuff.Mode.MULTIPLY
            );
        } else {
            // Clears any tint left from an earlier default-avatar bind, because holders are reused
            // for other messages.
            this.avatar.setColorFilter(null);
            Uri.parse(avatar);
            // The default icon stays as a placeholder while the URL loads.
            Picasso.get()
                    .load(avatar)
                    .placeholder(DrawableIds.lp_messaging_ui_ic_agent_avatar)
                    .transform(new AvatarTransformation())
                    .into(this.avatar);
        }
    }

    @Override
    public void restoreState(Bundle savedInstanceState, BubbleState lastResponse) {
        super.restoreState(savedInstanceState, lastResponse);
        // A missing key leaves the avatar as it is, but savedInstanceState itself must not be null
        // or getString throws.
        String avatarUrl = savedInstanceState.getString("EXTRA_AGENT_AVATAR", null);
        if (avatarUrl != null) {
            setAvatar(avatarUrl);
        }
    }

    @Override
    public void recycle() {
        super.recycle();
        // Runs the overriding applyStyle in subclasses such as LinkPreviewViewHolder, so each
        // recycled holder gets its own colors again.
        applyStyle();
    }

    @Override
    public void updateContentDescription() {
        Resources res = Infra.instance.getApplicationContext().getResources();
        String resourceAgent = res.getString(StringResources.lp_accessibility_agent);
        String resourceReceived = res.getString(StringResources.lp_accessibility_received);
        String agentName = !TextUtils.isEmpty(senderName) ? senderName : "";
        String messageContent = messageTextView.getText().toString();
        // Produces text such as "<agent label> Sam: Hello, <received label> <timestamp>"; with no
        // sender name the name slot is empty, giving "<agent label> : Hello, ...".
        String string = resourceAgent + " " + agentName + ": " + messageContent + ", " + resourceReceived + " " + timestampText;
        applyContentDescription(string);
    }

    public void applyStyle() {
        ViewStyler.setStroke(messageTextView, ColorIds.agent_bubble_stroke_color,
                DimenIds.agent_bubble_stroke_width);
        ViewStyler.setBackgroundColor(messageTextView, ColorIds.agent_bubble_background_color
        );
        ViewStyler.setTextColor(messageTextView, ColorIds.agent_bubble_message_text_color);
        ViewStyler.setTextColor(timestampView, ColorIds.agent_bubble_timestamp_text_color);
        ViewStyler.setLinkTextColor(messageTextView, ColorIds.agent_bubble_message_link_text_color);
    }

    public void bindText(String content, boolean hyperlinkEnabled) {
        // Turns off automatic link detection, so clickability follows hyperlinkEnabled and
        // detection adds no links of its own.
        messageTextView.setAutoLinkMask(0);
        messageTextView.setLinksClickable(hyperlinkEnabled);

        if(hyperlinkEnabled){
            messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
            setMessageText(content);
            // The text is marked important for accessibility only when containsLinks reports a
            // link, so screen readers can reach it; otherwise it is marked not important.
            boolean isUrlExists = containsLinks(messageTextView);
            messageTextView.setImportantForAccessibility(isUrlExists ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }else {
            setMessageText(content);
        }

        // With the flag on, exactly one emoji gets the largest size and exactly two get the next
        // size. Any other count, including zero or three, gets the regular size.
        if (Config.getBoolean(FeatureFlagIds.is_enable_enlarge_emojis)) {
            int countEmojis = EmojiUtils.countEmojis(content);
            float textSize = 0;
            switch (countEmojis) {
                case 1:
                    textSize = messageTextView.getContext().getResources().getDimension(DimenIds.xxxxlarge_text_size);
                    break;
                case 2:
                    textSize = messageTextView.getContext().getResources().getDimension(DimenIds.xxxlarge_text_size);
                    break;
                default:
                    textSize = messageTextView.getContext().getResources().getDimension(DimenIds.regular_text_size);
                    break;
            }
            // The dimension is in pixels and the int cast drops any fraction, so 52.5 becomes 52.
            messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) textSize);
        }
    }

    /**
     * Delegates to loadAvatar. StructuredContentViewHolder overrides this, which also changes what
     * restoreState does for it.
     */
    public void setAvatar(String avatar) {
        loadAvatar(avatar);
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }
}
