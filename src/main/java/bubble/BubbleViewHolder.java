package bubble;

import android.os.Bundle;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.infra.R;

import state.BubbleState;

/**
 * A message bubble of the conversation: its text and the time it was sent. Subclasses say how
 * the bubble is described to accessibility services.
 */
public abstract class BubbleViewHolder extends RecyclerView.ViewHolder {

    protected final TextView messageTextView;
    protected final TextView timestampView;
    protected String timestampText = "";

    public BubbleViewHolder(View itemView) {
        super(itemView);
        messageTextView = itemView.findViewById(R.id.lpui_message_text);
        timestampView = itemView.findViewById(R.id.lpui_message_timestamp);
    }

    /**
     * Shows the bubble as it was last bound.
     */
    public void restoreState(Bundle savedInstanceState, BubbleState lastResponse) {
        timestampText = lastResponse.getTimestamp();
        timestampView.setText(timestampText);
        updateContentDescription();
    }

    /**
     * Readies a recycled bubble for another message.
     */
    public void recycle() {
        reset();
    }

    public void reset() {
        messageTextView.setVisibility(View.VISIBLE);
        messageTextView.setText(null);
        timestampText = "";
        timestampView.setText(null);
    }

    public abstract void updateContentDescription();

    public void applyContentDescription(String description) {
        itemView.setContentDescription(description);
    }

    public void setMessageText(String text) {
        messageTextView.setText(text);
        updateContentDescription();
    }

    /**
     * Makes the web addresses, mail addresses and phone numbers of the text links.
     *
     * @return whether it found any
     */
    protected boolean containsLinks(TextView textView) {
        return Linkify.addLinks(textView, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
    }
}
