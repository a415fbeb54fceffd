/*
 * Every event the controller or the stored-message store reports (connection, conversation state,
 * agent typing, added or changed messages) ends in render on the UI thread. render rewrites the
 * status line and hands the controller's whole message list to MessagesAdapter. onCreate registers
 * both listeners before it calls open, so events caused by opening reach render. onResume and
 * onPause mark the foreground conversation, and onDestroy unregisters and disconnects. Text in the
 * input field sends a chat-state command to the agent only when typing starts or stops.
 */
package com.evdedex.infra.messaging_ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.api.response.types.ConversationState;
import com.evdedex.infra.LPAuthenticationParams;
import com.evdedex.infra.R;
import com.evdedex.infra.ForegroundConversation;
import com.evdedex.infra.messaging_ui.view.adapter.viewholder.AgentBubbleViewHolder;
import com.evdedex.infra.messaging_ui.view.adapter.viewholder.BrandBubbleViewHolder;
import com.evdedex.infra.messaging_ui.view.adapter.viewholder.TypingIndicatorViewHolder;
import com.evdedex.infra.model.types.ChatState;
import com.evdedex.messaging.model.AmsMessages;
import com.evdedex.messaging.model.FullMessageRow;
import com.evdedex.messaging.model.MessagingChatMessage;
import com.evdedex.messaging.model.MessagingChatMessage.MessageState;
import com.evdedex.messaging.model.MessagingChatMessage.MessageType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.dialogs.EncryptedUserProfile;

import commands.ChatStateCommand;
import controller.ChatController;
import messaging.MessagingManager;
import state.BubbleState;

/**
 * The conversation screen: it connects the brand's conversation while it is open, shows its
 * connection and conversation state, the history and new messages of both sides (the consumer's
 * with their delivery state), and sends what the consumer types. Its intent carries "brand_id",
 * "auth_key" (LPAuthenticationParams) and "view_params" (ConversationViewParams).
 */
public class ConversationActivity extends Activity implements ChatController.Listener {

    /**
     * Null when the library was not initialized; onCreate then finishes, and onResume and
     * onDestroy return at once.
     */
    private ChatController controller;
    private TextView status;
    private EditText input;
    private final MessagesAdapter adapter = new MessagesAdapter();
    /**
     * The last value onAgentTyping gave; it selects the typing status text and adds the typing row
     * at the end of the list.
     */
    private boolean agentTyping;
    /**
     * The last typing state sent to the agent, so publishTyping sends nothing while it is
     * unchanged.
     */
    private boolean consumerTyping;
    /**
     * True between onResume and onPause; onConversationChanged checks it so that a paused screen
     * never marks a conversation as foreground.
     */
    private boolean resumed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = MessagingManager.getInstance().getController();
        if (controller == null) {
            // opened (from a notification) before the host initialized the library
            finish();
            return;
        }
        setContentView(R.layout.lpmessaging_ui_activity_conversation);
        status = findViewById(R.id.lpmessaging_ui_connection_status);
        input = findViewById(R.id.lpui_enter_message_text);
        RecyclerView list = findViewById(R.id.lpui_recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        Button send = findViewById(R.id.lpui_enter_message_send);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is trimmed, so input of only spaces sends nothing and stays in the field.
                String text = input.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    controller.sendMessage(text);
                    // Clearing the field fires afterTextChanged with length 0, which publishes
                    // ACTIVE (no longer typing) after each send.
                    input.setText("");
                }
            }
        });

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Every edit reports typing as "text is non-empty"; publishTyping drops repeats,
                // so only the change from empty to non-empty and back sends anything.
                publishTyping(text.length() > 0);
            }
        });

        // The listener is added before open, so connection and conversation changes caused by open
        // reach render.
        controller.addListener(this);
        // The store's messages for the controller's brand are sorted by target id, and each change
        // is reported to storedMessages.
        controller.messages.syncMessages(storedMessages, AmsMessages.MessagesSortedBy.TargetId, controller.getBrandId());
        LPAuthenticationParams authParams = getIntent().getParcelableExtra("auth_key");
        controller.open(authParams);
        // Renders once at once; before the controller connects, this shows the connecting status.
        render();
    }

    /**
     * The library's messages as they are stored: each new or changed row is shown at once.
     */
    private final AmsMessages.MessagesListener storedMessages = new AmsMessages.MessagesListener() {
        // Each store callback goes through runOnUiThread, so render touches views on the UI thread
        // whichever thread the store calls from.
        @Override
        public void onMessageAdded(FullMessageRow messageRow) {
            renderOnUiThread();
        }

        @Override
        public void onMessageChanged(FullMessageRow messageRow) {
            renderOnUiThread();
        }

        @Override
        public void onMessagesUpdated(long fromTime, long toTime) {
            renderOnUiThread();
        }

        @Override
        public void onMessagesRangeChanged(long fromTime, long toTime) {
            renderOnUiThread();
        }

        @Override
        public void onMessagesLoaded(ArrayList<FullMessageRow> messages) {
            renderOnUiThread();
        }

        // Refreshing, loading and dialog changes do not affect what is shown, so these callbacks
        // do nothing.
        @Override
        public void onRefreshingChanged(boolean started) {
        }

        @Override
        public void onLoadingStarted() {
        }

        @Override
        public void onLoadingFinished() {
        }

        @Override
        public void onDialogChanged(String brandId) {
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        if (controller == null) {
            return;
        }
        resumed = true;
        // Messages of this conversation count as read while the screen is resumed.
        ForegroundConversation.getInstance().setForegroundConversation(controller.getConversationId());
        // Agent messages that arrived while the screen was away are marked read on every resume.
        controller.markAgentMessagesRead();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        // Cleared on pause, so messages arriving while the screen is hidden are not counted as
        // read.
        ForegroundConversation.getInstance().setForegroundConversation(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (controller == null) {
            return;
        }
        // The listener is removed before disconnect, so the connection change that disconnect
        // reports is not rendered into a destroyed activity.
        controller.removeListener(this);
        controller.messages.clearCache();
        controller.disconnect();
    }

    /**
     * Tells the agent when the consumer starts or stops typing in the open conversation.
     */
    private void publishTyping(boolean typing) {
        // Sends only on a change, and only while connected with the conversation OPEN. Otherwise
        // consumerTyping is kept, so a later change tries again. Example: typing "h" sends
        // COMPOSING, typing "hi" sends nothing, and clearing the field sends ACTIVE.
        if (typing != consumerTyping && controller.isConnected()
                && controller.getConversationState() == ConversationState.OPEN) {
            consumerTyping = typing;
            String conversationId = controller.getConversationId();
            // The consumer id is looked up for this conversation's id.
            new ChatStateCommand(controller.dialogs, controller.getConsumerId(conversationId), conversationId,
                    typing ? ChatState.COMPOSING : ChatState.ACTIVE).execute();
        }
    }

    @Override
    public void onConnectionChanged(boolean connected) {
        renderOnUiThread();
    }

    @Override
    public void onConversationChanged(ConversationState state) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The conversation id can change with the conversation (for example, a new one
                // after a close), so the foreground mark is moved to it while resumed.
                if (resumed) {
                    ForegroundConversation.getInstance().setForegroundConversation(controller.getConversationId());
                }
                render();
            }
        });
    }

    @Override
    public void onMessagesChanged() {
        renderOnUiThread();
    }

    @Override
    public void onAgentTyping(boolean typing) {
        // Set before render is posted, so the posted render reads the new value.
        agentTyping = typing;
        renderOnUiThread();
    }

    private void renderOnUiThread() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                render();
            }
        });
    }

    private void render() {
        // Precedence: not connected, then closed, then agent typing, then connected. Example:
        // connected and closed while agentTyping is still true shows the closed text.
        if (!controller.isConnected()) {
            status.setText(R.string.lpmessaging_ui_status_connecting);
        } else if (controller.getConversationState() == ConversationState.CLOSE) {
            status.setText(R.string.lpmessaging_ui_status_closed);
        } else if (agentTyping) {
            status.setText(R.string.lpmessaging_ui_status_typing);
        } else {
            status.setText(R.string.lpmessaging_ui_status_connected);
        }
        // The full list is passed on every render, and the adapter redraws all rows.
        adapter.setMessages(controller.getMessages(), agentTyping);
    }

    /**
     * @return the words of a consumer message's delivery state
     */
    private int stateText(MessageState state) {
        // States other than SENT, RECEIVED, READ and ERROR show the pending text.
        switch (state) {
            case SENT:
                return R.string.lpmessaging_ui_state_sent;
            case RECEIVED:
                return R.string.lpmessaging_ui_state_delivered;
            case READ:
                return R.string.lpmessaging_ui_state_read;
            case ERROR:
                return R.string.lpmessaging_ui_state_error;
            default:
                return R.string.lpmessaging_ui_state_pending;
        }
    }

    /**
     * The consumer's and system messages as rows of text; the agent's and the brand's in the
     * library's bubbles, and the agent's typing as its typing bubble at the end.
     */
    private class MessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * View types: plain text row, agent bubble, brand bubble, and the typing row, which is the
         * one extra row after the messages.
         */
        private static final int ROW = 0;
        private static final int AGENT = 1;
        private static final int BRAND = 2;
        private static final int TYPING = 3;

        private List<MessagingChatMessage> messages = new ArrayList<>();
        private boolean typing;

        void setMessages(List<MessagingChatMessage> messages, boolean typing) {
            // The list is kept as the controller returned it and is read by position until the
            // next call.
            this.messages = messages;
            this.typing = typing;
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // Position equals the size only when the typing row is counted. Example: 3 messages
            // with typing gives message positions 0 to 2 and the typing row at position 3.
            if (position == messages.size()) {
                return TYPING;
            }
            MessageType type = messages.get(position).getMessageType();
            if (type == MessageType.BRAND) {
                return BRAND;
            }
            // Consumer and system messages become plain rows; any other non-brand type is drawn as
            // an agent bubble.
            return type == MessageType.CONSUMER || MessageType.isSystem(type) ? ROW : AGENT;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            switch (viewType) {
                case AGENT:
                    return new AgentBubbleViewHolder(inflater.inflate(R.layout.lpmessaging_ui_agent_bubble, parent, false));
                case TYPING:
                    // The typing indicator reuses the agent bubble layout.
                    return new TypingIndicatorViewHolder(inflater.inflate(R.layout.lpmessaging_ui_agent_bubble, parent, false));
                case BRAND:
                    return new BrandBubbleViewHolder(inflater.inflate(R.layout.lpmessaging_ui_brand_bubble, parent, false));
                default:
                    // Plain rows are built in code, not inflated. Their padding is 8 dp in pixels,
                    // for example 16 px at density 2.0.
                    TextView row = new TextView(parent.getContext());
                    row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
                    row.setPadding(padding, padding, padding, padding);
                    row.setTextColor(getResources().getColor(R.color.lpmessaging_ui_row_text, null));
                    // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps
                    // the row.
                    return new RecyclerView.ViewHolder(row) {
                    };
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Checked first, because the typing row's position equals the list size and
            // messages.get would fail for it.
            if (holder instanceof TypingIndicatorViewHolder) {
                ((TypingIndicatorViewHolder) holder).showTypingIndicator();
                return;
            }
            MessagingChatMessage message = messages.get(position);
            // The sent time is formatted in the device's 12- or 24-hour style and is passed to
            // each bubble.
            BubbleState shown = new BubbleState(DateFormat.getTimeFormat(ConversationActivity.this)
                    .format(new Date(message.getTimestamp())));
            if (holder instanceof AgentBubbleViewHolder) {
                AgentBubbleViewHolder bubble = (AgentBubbleViewHolder) holder;
                // recycle is called before binding, because RecyclerView reuses holders across
                // positions.
                bubble.recycle();
                // The agent's profile may be null, for example for an unknown originator; the
                // bubble then gets no name and the bundle no avatar.
                EncryptedUserProfile agent = controller.users.getUserById(message.getOriginatorId()).getResult();
                Bundle saved = new Bundle();
                if (agent != null) {
                    bubble.setSenderName(agent.getNickname());
                    saved.putString("EXTRA_AGENT_AVATAR", agent.getAvatarUrl());
                }
                bubble.bindText(message.getText(), true);
                // The avatar reaches the bubble through the bundle's "EXTRA_AGENT_AVATAR" entry,
                // together with the formatted time.
                bubble.restoreState(saved, shown);
            } else if (holder instanceof BrandBubbleViewHolder) {
                BrandBubbleViewHolder bubble = (BrandBubbleViewHolder) holder;
                bubble.recycle();
                bubble.bindBrandText(message.getText(), true);
                bubble.restoreState(new Bundle(), shown);
            } else {
                TextView row = (TextView) holder.itemView;
                if (message.getMessageType() == MessageType.CONSUMER) {
                    // A consumer row reads as the "you" label, a colon and the text, with the
                    // delivery state's words in parentheses.
                    row.setText(getString(R.string.lpmessaging_ui_you) + ": " + message.getText()
                            + "  (" + getString(stateText(message.getMessageState())) + ")");
                    row.setBackgroundColor(getResources().getColor(R.color.lpmessaging_ui_consumer_row, null));
                } else {
                    // System messages show their text alone, on the agent row color.
                    row.setText(message.getText());
                    row.setBackgroundColor(getResources().getColor(R.color.lpmessaging_ui_agent_row, null));
                }
            }
        }

        @Override
        public int getItemCount() {
            // One more than the messages while the agent is typing, for the typing row.
            return messages.size() + (typing ? 1 : 0);
        }
    }
}
