/*
 * Shows an agent message that carries a link, together with a preview card of title, description,
 * site name and image. bindText first shows the raw text. It then fills the card from the first
 * source that works: LinkPreviewCache keyed by the text, a JSON payload with a message_with_url
 * object, or LinkPreviewParser run on the text with a LinkPreviewCallback. When the parser's
 * result is unusable, showFallback hides the card and leaves a plain bubble. The imageUrl,
 * originalUrl and linkUrl fields are shared by these paths and the click handler, and reset clears
 * them and cancels the pending callback before the holder is reused.
 */
package com.evdedex.infra.messaging_ui.view.adapter.viewholder;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evdedex.infra.utils.picasso.Callback;
import com.evdedex.infra.utils.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

import actions.MessageActionHandler;
import compat.DrawableLoader;
import linkpreview.LinkPreviewCache;
import linkpreview.LinkPreviewData;
import linkpreview.LinkPreviewListener;
import linkpreview.LinkPreviewParser;
import logging.Logger;
import app.resources.ColorIds;
import app.resources.DimenIds;
import app.resources.DrawableIds;
import app.resources.ViewIds;
import styling.ViewStyler;
import util.UrlUtils;

/**
 * View Holder for representing agent/bot link preview messages.
 */

public class LinkPreviewViewHolder extends AgentBubbleViewHolder {

    static String TAG = "d";

    private LinearLayout previewContainer;
    private ImageView previewImage;
    private ProgressBar progressBar;
    private TextView descriptionView;
    private TextView titleView;
    private TextView siteNameView;
    /**
     * Set through setMessageId; the click listeners cast it to int when passing it to the handler.
     */
    private long messageId;
    private String imageUrl;
    private String linkUrl;
    /**
     * originalUrl is what a tap opens, imageUrl is resolved against it before loading, and linkUrl
     * is the text a JSON payload shows in the bubble; reset empties all three.
     */
    private String originalUrl;
    /**
     * Replaced on each parse, so reset cancels the callback of the most recent one.
     */
    private LinkPreviewListener previewCallback = new LinkPreviewCallback();

    public LinkPreviewViewHolder(View itemView, MessageActionHandler callbacks) {
        super(itemView);

        // Rebuilds the static log tag from the class name and this object's hash code.
        TAG = LinkPreviewViewHolder.class.getSimpleName() + hashCode();

        previewImage = (ImageView) itemView.findViewById(ViewIds.lpui_message_image);
        progressBar = (ProgressBar) itemView.findViewById(ViewIds.lpui_message_progress_bar_general);
        descriptionView = (TextView) itemView.findViewById(ViewIds.lpui_message_description);
        titleView = (TextView) itemView.findViewById(ViewIds.lpui_title_message);
        previewContainer = (LinearLayout) itemView.findViewById(ViewIds.lpui_image_message_view);
        siteNameView = (TextView) itemView.findViewById(ViewIds.lpui_message_site_name);

        // The spinner shows until one of the preview paths hides it.
        progressBar.setVisibility(View.VISIBLE);
        previewContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In selection mode a tap goes to the handler as an item click instead of opening
                // the link.
                if (callbacks.isSelectionMode()) {
                    handleClick(callbacks.onItemClick((int) messageId, LinkPreviewViewHolder.this));
                } else {
                    // When originalUrl is empty, for example before any preview has loaded, the
                    // visible message text is opened as the URL instead.
                    String url = TextUtils.isEmpty(originalUrl) ? messageTextView.getText().toString() : originalUrl;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    v.getContext().startActivity(intent);
                }

            }
        });
        previewContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The handler's answer passes through handleLongClick, and the result is returned
                // as whether the long press was consumed.
                return handleLongClick(callbacks.onItemLongClick((int) messageId, LinkPreviewViewHolder.this));
            }
        });
    }

    private void showFallback(String urlText) {
        // Calls the parent's bindText directly, because this class's override would start the
        // cache and parse lookup again.
        super.bindText(urlText, true); // Display the plain message
        progressBar.setVisibility(View.GONE);
        previewContainer.setVisibility(View.GONE);
        // Swaps in a different bubble background because the card is now hidden; reset restores
        // the card's background.
        messageTextView.setBackground(DrawableLoader.getDrawable(previewContainer.getResources(), DrawableIds.lpinfra_ui_chat_bubble_start, null));
    }

    /**
     * Fills the card from a cached preview without parsing; the image is loaded only when its URL
     * is non-empty.
     */
    private void bindPreview(LinkPreviewData previewHistory) {
        descriptionView.setText(Html.fromHtml(previewHistory.getDescription()));
        titleView.setText(Html.fromHtml(previewHistory.getTitle()));
        siteNameView.setText(Html.fromHtml(previewHistory.getSiteName()));
        previewContainer.setVisibility(View.VISIBLE);

        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        // These are set before loadImage because it resolves imageUrl against originalUrl.
        originalUrl = previewHistory.getOriginalUrl();
        imageUrl = previewHistory.getImageUrl();
        if (!imageUrl.isEmpty()) {
            loadImage();
        } else {
            hideImage();
        }
    }

    private void parseWithFallback(String urlText) {
        LinkPreviewParser parser = new LinkPreviewParser();
        // Each parse gets a fresh callback, so cancelling one in reset does not silence a later
        // bind.
        previewCallback = new LinkPreviewCallback();
        ((LinkPreviewCallback) previewCallback).setUrl(urlText);
        parser.parse(previewCallback, urlText);
    }

    private void hideImage() {
        previewImage.setVisibility(View.GONE);
        previewImage.setImageDrawable(null);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Text that is not JSON, or that lacks any of the five keys, throws JSONException, which
     * bindText catches to switch to the parser.
     */
    private void parseJsonPreview(String jsonMessage) throws JSONException {

        JSONObject jsonObject = new JSONObject(jsonMessage);
        JSONObject messageWithUrl = jsonObject.getJSONObject("message_with_url");
        String title = messageWithUrl.getString("title");
        String description = messageWithUrl.getString("description");
        imageUrl = messageWithUrl.getString("image_url");
        originalUrl = messageWithUrl.getString("original_url_to_parse");
        // linkUrl mirrors the original URL so that bindFallbackText shows the link instead of the
        // raw JSON.
        linkUrl = originalUrl;
        String siteName = messageWithUrl.getString("site_name_url_to_parse");
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (!imageUrl.isEmpty()) {
            loadImage();
        } else {
            hideImage();
        }
        descriptionView.setText(Html.fromHtml(description));
        titleView.setText(Html.fromHtml(title));
        siteNameView.setText(Html.fromHtml(siteName));
        // Shows linkUrl, which is set above from the embedded original URL.
        bindFallbackText();

    }

    private void loadImage() {

        // Both branches post to the image view, so the work runs on the UI thread after whatever
        // is already queued there.
        if (imageUrl.isEmpty()) {
            previewImage.post(new Runnable() {
                @Override
                public void run() {
                    hideImage();
                }
            });
        } else {
            previewImage.post(new Runnable() {
                @Override
                public void run() {
                    // imageUrl is overwritten with its resolved form, using originalUrl as it
                    // stands when the runnable runs; an empty result loads nothing.
                    imageUrl = UrlUtils.resolveImageUrl(originalUrl, imageUrl);
                    if (!imageUrl.isEmpty()) {
                        // The image becomes visible only after a successful load and is hidden on
                        // error.
                        Picasso.get().load(imageUrl)
                                .resize(250, 250)
                                .n()
                                .into(previewImage, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        previewImage.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onError(Exception ex) {
                                        previewImage.setVisibility(View.GONE);
                                    }
                                });
                    }
                }
            });
        }
    }

    @Override
    public void reset() {
        super.reset();
        // Cancelling keeps a parser result that arrives after recycling from writing into views
        // that now show another message.
        if (previewCallback != null) {
            ((LinkPreviewCallback) previewCallback).setCancelled(true);
        }
        linkUrl = "";
        originalUrl = "";
        imageUrl = "";
        previewImage.setImageDrawable(null);
        previewImage.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // Undoes showFallback: full-width text, the card's background and a visible, emptied card,
        // ready for the next bind.
        messageTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        messageTextView.setBackground(DrawableLoader.getDrawable(previewContainer.getResources(), DrawableIds.lpinfra_ui_chat_url_bubble_top_start, null));
        previewContainer.setVisibility(View.VISIBLE);
        titleView.setText("");
        descriptionView.setText("");
        siteNameView.setText("");
    }

    /**
     * Replaces the parent's styling rather than adding to it, so only the card views are colored;
     * the parent's recycle runs this version.
     */
    @Override
    public void applyStyle() {
        ViewStyler.setTextColor(descriptionView, ColorIds.agent_bubble_link_preview_description_text_color);
        ViewStyler.setTextColor(titleView, ColorIds.agent_bubble_link_preview_title_text_color);
        ViewStyler.setStroke(previewContainer, ColorIds.agent_bubble_link_preview_background_stroke_color,
                DimenIds.agent_bubble_link_preview_background_stroke_width);
        ViewStyler.setBackgroundColor(previewContainer, ColorIds.agent_bubble_link_preview_background_color);
    }

    @Override
    public void bindText(String text, boolean linkEnabled) {
        // The raw text is shown with links first, so something is visible while a preview is
        // found.
        super.bindText(text, true);
        // Lookups use the message text as the key, while onParsed stores entries under the
        // original URL, so a hit needs the two to match.
        LinkPreviewData previewHistory = LinkPreviewCache.getInstance().get(text);
        if (previewHistory != null) {
            bindPreview(previewHistory);
            return;
        }
        if (!TextUtils.isEmpty(text)) {
            // Throwable is caught, so any failure while reading the JSON, not only a parse error,
            // sends the text to LinkPreviewParser.
            try {
                parseJsonPreview(text);
            } catch (Throwable e) {
                parseWithFallback(text);
            }
            messageTextView.setVisibility(View.VISIBLE);
        } else {
            // Null or empty text hides the message view and starts no preview lookup.
            messageTextView.setVisibility(View.GONE);

        }
    }

    private void bindFallbackText() {
        // Like showFallback, this bypasses this class's bindText to avoid another lookup.
        super.bindText(linkUrl, true); // Display the link URL
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    /**
     * Returns what is on screen, so after a JSON payload it is the link URL rather than the JSON.
     */
    @Override
    public String getMessageText() {
        return messageTextView.getText().toString();

    }

    /**
     * Receives parser results for one bind; the url it holds is what showFallback displays when
     * the preview cannot be used.
     */
    private class LinkPreviewCallback implements LinkPreviewListener {

        private String url;

        boolean cancelled = false;

        @Override
        public void onParsed(LinkPreviewData info, boolean isFromHistroy) {

            // A result that arrives after reset is dropped.
            if (cancelled) {
                return;
            }
            // Only fresh results with a non-empty canonical URL can fill the card; results from
            // history or without one fall back to plain text.
            if (!isFromHistroy && !info.getCanonicalUrl().equals("")) {
                if (isPreviewSufficient(info)) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    imageUrl = info.getImageUrl();
                    titleView.setText(Html.fromHtml(info.getTitle()));
                    descriptionView.setText(Html.fromHtml(info.getDescription()));
                    siteNameView.setText(Html.fromHtml(info.getSiteName()));
                    // Both fields take the parsed original URL, which is also the cache key used
                    // just below.
                    linkUrl = originalUrl = info.getOriginalUrl();
                    if (imageUrl.isEmpty()) {
                        hideImage();
                    } else {
                        loadImage();
                    }
                    LinkPreviewCache.getInstance().put(linkUrl, info);
                } else {
                    Logger.warn(TAG, "not null but insufficient to parse: " + linkUrl);
                    showFallback(url);
                }
            } else {
                Logger.warn(TAG, "Could not parse malformed JSON nor from history");
                showFallback(url);
            }
        }

        /**
         * Adds 1 for each non-empty field among site name, description, title and image URL, and
         * subtracts 1 for each empty one, so at least two must be present. Title and image alone
         * give 1+1-1-1 = 0 and pass; title alone gives 1-3 = -2 and fails.
         */
        private boolean isPreviewSufficient(LinkPreviewData previewHistory) {
            int preview = 0;
            preview += previewHistory.getSiteName().isEmpty() ? -1 : 1; // SiteName + Description + Title + Image
            preview += previewHistory.getDescription().isEmpty() ? -1 : 1;
            preview += previewHistory.getTitle().isEmpty() ? -1 : 1;
            preview += previewHistory.getImageUrl().isEmpty() ? -1 : 1;
            Logger.debug(TAG,"**** URL Conditions Site = " + (!previewHistory.getSiteName().isEmpty()) + " Description = "+ (!previewHistory.getDescription().isEmpty())+ " Title = " + (!previewHistory.getTitle().isEmpty()) + " Images = " + (!previewHistory.getImageUrl().isEmpty()));
            if (preview < 0) return false;
            return true;
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onComplete() {

        }

        /**
         * Set by reset; once true, this callback ignores any later result.
         */
        void setCancelled(boolean cancelled) {
            this.cancelled = cancelled;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
