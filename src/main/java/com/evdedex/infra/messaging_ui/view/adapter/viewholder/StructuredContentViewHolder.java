/*
 * Shows an agent message whose body is structured content rendered into views, reusing the agent
 * bubble's avatar, timestamp and accessibility text. bindStructuredContent hands a
 * StructuredContentRenderer to the model through accept and adds the renderer's container to
 * contentContainer; a null model shows a failure text instead. The renderer calls back through
 * StructuredContentRenderer.Callbacks to set visibility, the avatar and the container's width
 * percentage. getCurrentPage gives the avatar's horizontal footprint, which is used to indent the
 * timestamp. reset empties the container and restores the width from resources so the holder can
 * be bound again.
 */
package com.evdedex.infra.messaging_ui.view.adapter.viewholder;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentLayoutHelper;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.evdedex.infra.utils.picasso.Picasso;

import app.config.Config;
import imaging.AvatarTransformation;
import listeners.StructuredContentListener;
import messages.MessageData;
import model.StructuredContentModel;
import app.resources.ColorIds;
import app.resources.DimenIds;
import app.resources.DrawableIds;
import resources.LayoutIds;
import app.resources.StringResources;
import app.resources.ViewIds;
import state.BubbleState;
import app.structuredcontent.StructuredContentRenderer;
import styling.ViewStyler;

public class StructuredContentViewHolder extends AgentBubbleViewHolder implements StructuredContentRenderer.Callbacks {

    private LinearLayout contentContainer;
    private String contentId;
    private MessageData messageData;
    /**
     * A null model selects the failure text in bindStructuredContent.
     */
    private StructuredContentModel contentPresenter;
    private PercentRelativeLayout contentFrame;
   /**
    * Holds the container's params from the last setCurrentPage call.
    */
   private PercentRelativeLayout.LayoutParams contentLayoutParams = null;

    public StructuredContentViewHolder(View itemView, String contentId) {
        super(itemView);
        contentContainer = itemView.findViewById(ViewIds.lpui_agent_structured_content_container);
        contentFrame = (PercentRelativeLayout) itemView.findViewById(ViewIds.lpui_structure_content_frame);
        this.contentId = contentId;
    }

    /**
     * Makes the same choice as the parent's avatar loading: an empty value gets the tinted default
     * icon, and anything else clears the tint and loads the URL.
     */
    private void showAvatar(String avatar) {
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
            this.avatar.setColorFilter(null);

            Picasso.get()
                    .load(avatar)
                    .o(DrawableIds.lp_messaging_ui_ic_agent_avatar)
                    .transform(new AvatarTransformation())
                    .into(this.avatar);
        }
    }

    public void bindStructuredContent(StructuredContentModel contentPresenter, MessageData messageData, StructuredContentListener listener) {
        this.contentPresenter = contentPresenter;
        this.messageData = messageData;
        // Indents the timestamp by the avatar's width plus both margins so it lines up with the
        // content; for example 40 + 8 + 8 = 56 pixels.
        this.timestampView.setPadding(getCurrentPage(), 0, 0, 0);
        if (this.contentPresenter != null) {
            // The holder itself is passed as the renderer's callbacks, so the renderer can change
            // width, visibility and the avatar while it builds views.
            StructuredContentRenderer renderer = new StructuredContentRenderer(itemView.getContext(), contentId, this.messageData, this);
            if(listener!=null){
                renderer.setListener(listener);
            }
            this.contentPresenter.accept(renderer);
            // addView appends, so reset must run between binds or an older rendering stays in the
            // container next to the new one.
            contentContainer.addView(renderer.getContainer());
        } else {
            TextView elementTextView = (TextView) LayoutInflater.from(this.contentContainer.getContext()).inflate(LayoutIds.lpmessaging_ui_chat_bubble_sc_element_text_view, this.contentContainer, false);
            int string = StringResources.lp_structured_content_display_failed;
            elementTextView.setText(string);
            // The failure string is also set as the container's description, which
            // updateContentDescription reads.
            this.contentContainer.setContentDescription(elementTextView.getContext().getString(string));
            this.contentContainer.addView(elementTextView);
            elementTextView.setBackground(itemView.getResources().getDrawable(DrawableIds.vertical_border_line));
        }
    }

    public void bind(StructuredContentModel contentPresenter, MessageData messageData) {
        bindStructuredContent(contentPresenter, messageData,null);
    }

    public void setContentVisible(boolean visible) {
        contentFrame.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Hiding the content also hides the timestamp, through setEnabled.
        setEnabled(visible);
        itemView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Here, enabling controls only whether the timestamp is visible.
        timestampView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setAnimating(boolean isAnimating) {
        // INVISIBLE rather than GONE keeps the avatar's space, so the content does not shift
        // sideways.
        avatar.setVisibility(isAnimating ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setAvatar(String avatar) {
        showAvatar(avatar);
    }

    @Override
    public void setSenderName(String sender) {
        this.senderName = sender;
    }

    @Override
    public void setCurrentPage(int position) {
          contentLayoutParams = (PercentRelativeLayout.LayoutParams) contentContainer.getLayoutParams();
          // The position is read as a percent, so 75 gives a width fraction of 0.75, and the
          // container is pinned to the left edge; reset undoes both.
          contentLayoutParams.getPercentLayoutInfo().widthPercent = ( new Float(position) / 100f);
          contentLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
          contentContainer.setLayoutParams(contentLayoutParams);
          contentContainer.requestLayout();
    }

    @Override
    public int getCurrentPage() {
        // Adds the avatar's layout width and both horizontal margins. The avatar's params must be
        // PercentRelativeLayout.LayoutParams or these casts throw ClassCastException.
        return avatar.getLayoutParams().width + (((PercentRelativeLayout.LayoutParams) avatar.getLayoutParams()).rightMargin) +
                (((PercentRelativeLayout.LayoutParams) avatar.getLayoutParams()).leftMargin);
    }

    @Override
    public void restoreState(Bundle savedInstanceState, BubbleState lastResponse) {
        super.restoreState(savedInstanceState, lastResponse);
        String avatarUrl = savedInstanceState.getString("EXTRA_AGENT_AVATAR", null);
        if (avatarUrl != null) {
            setAvatar(avatarUrl);
        }
    }


    @Override
    public void reset() {
        super.reset();
        // Removes the rendering from the last bind and its description, so the next bind starts
        // empty.
        contentContainer.removeAllViews();
        contentContainer.setContentDescription(null);

        PercentRelativeLayout.LayoutParams layoutParams = (PercentRelativeLayout.LayoutParams) contentContainer.getLayoutParams();
        PercentLayoutHelper.PercentLayoutInfo params = layoutParams.getPercentLayoutInfo();

        TypedValue percentValue = new TypedValue();
        // Reads the structured_content_width_percent dimen. A fraction value such as 85% yields
        // 0.85, and any other value type yields full width, 1.0.
        itemView.getResources().getValue(DimenIds.structured_content_width_percent, percentValue, true);

        params.widthPercent = percentValue.type == TypedValue.TYPE_FRACTION
                ? percentValue.getFraction(1.0f,1.0f) : 1.0f;

        // Undoes the left pinning added by setCurrentPage.
        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);

    }

    @Override
    public void updateContentDescription() {
        String resourceAgent = Config.getString(StringResources.lp_accessibility_agent);
        String resourceReceived = Config.getString(StringResources.lp_accessibility_received);
        String agentName = !TextUtils.isEmpty(senderName) ?  senderName : "";
        // A null or empty description is read as an empty string rather than throwing.
        String content = TextUtils.isEmpty(contentContainer.getContentDescription()) ? "" : contentContainer.getContentDescription().toString();
        // Uses the container's description instead of the message text, for example the failure
        // string when rendering failed.
        String string = resourceAgent + " " + agentName + ": " + content + ", " + resourceReceived + " " + timestampText;
        applyContentDescription(string);
    }

    @Override
    public void applyStyle() {
        // Only the bubble stroke and background are set; text, timestamp and link colors are left
        // as they are.
        ViewStyler.setStroke(messageTextView, ColorIds.agent_bubble_stroke_color,
                DimenIds.agent_bubble_stroke_width);
        ViewStyler.setBackgroundColor(messageTextView, ColorIds.agent_bubble_background_color);
    }

    @Override
    public void bindText(String text, boolean linkEnabled) {
        // Works like the parent's bindText but does not clear the auto-link mask or size emoji.
        messageTextView.setLinksClickable(linkEnabled);
        if (linkEnabled) {
            messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
            setMessageText(text);
            boolean isUrlExists = containsLinks(messageTextView);
            messageTextView.setImportantForAccessibility(isUrlExists ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        } else {
            setMessageText(text);
        }
    }
}
