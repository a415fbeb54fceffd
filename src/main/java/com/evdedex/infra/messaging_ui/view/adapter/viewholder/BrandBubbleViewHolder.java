/*
 * Shows a message sent in the brand's name rather than by a named agent. It uses brand colors from
 * ColorIds for the bubble, text, timestamp and links, and loads the bundled brand logo through
 * Picasso with AvatarTransformation. Styling and the logo are applied in the constructor, and
 * bindBrandText then sets the text with links clickable or not.
 */
package com.evdedex.infra.messaging_ui.view.adapter.viewholder;

import android.content.res.Resources;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.evdedex.infra.Infra;
import com.squareup.picasso.Picasso;

import bubble.BubbleViewHolder;
import imaging.AvatarTransformation;
import app.resources.ColorIds;
import app.resources.DimenIds;
import app.resources.DrawableIds;
import app.resources.StringResources;
import app.resources.ViewIds;
import styling.ViewStyler;

/**
 * View Holder for representing brand bubble messages.
 */
public class BrandBubbleViewHolder extends BubbleViewHolder {

    /**
     * Only ever given the bundled brand logo, in applyBrandStyle.
     */
    private ImageView logo;

    public BrandBubbleViewHolder(View itemView) {
        super(itemView);

        logo = (ImageView) itemView.findViewById(ViewIds.lpui_brand_bubbleAvatar);
        applyLogoSize();
        applyBrandStyle();
    }

    @Override
    public void updateContentDescription() {
        Resources res = Infra.instance.getApplicationContext().getResources();
        String resourceAgent = res.getString(StringResources.lp_accessibility_agent);
        String resourceReceived = res.getString(StringResources.lp_accessibility_received);
        String messageContent = messageTextView.getText().toString();
        // Unlike the agent bubble there is no sender name, giving "<agent label>: Hello, <received
        // label> <timestamp>".
        String string = resourceAgent + ": " + messageContent + ", " + resourceReceived + " " + timestampText;
        applyContentDescription(string);
    }

    public void applyBrandStyle() {
        ViewStyler.setStroke(messageTextView, ColorIds.brand_bubble_stroke_color,
                DimenIds.brand_bubble_stroke_width);
        ViewStyler.setBackgroundColor(messageTextView, ColorIds.brand_bubble_background_color
        );
        ViewStyler.setTextColor(messageTextView, ColorIds.brand_bubble_message_text_color);
        ViewStyler.setTextColor(timestampView, ColorIds.brand_bubble_timestamp_text_color);
        ViewStyler.setLinkTextColor(messageTextView, ColorIds.brand_bubble_message_link_text_color);
        Picasso.get()
                .load(DrawableIds.lp_messaging_ui_brand_logo)
                .transform(new AvatarTransformation())
                .into(logo);
    }

    public void bindBrandText(String content, boolean hyperlinkEnabled) {
        // Unlike AgentBubbleViewHolder.bindText, this does not clear the auto-link mask and does
        // no emoji sizing, so whatever mask the layout sets stays in effect.
        messageTextView.setLinksClickable(hyperlinkEnabled);
        if (hyperlinkEnabled) {
            // The movement method is what lets taps on links in the text act on them, and it is
            // only set when links are enabled.
            messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
            setMessageText(content);
            containsLinks(messageTextView);
        } else {
            setMessageText(content);
        }
    }

    private void applyLogoSize() {
        TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                28,
                Infra.instance.getApplicationContext().getResources().getDisplayMetrics());
    }
}
