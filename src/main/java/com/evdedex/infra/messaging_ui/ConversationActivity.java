package com.evdedex.infra.messaging_ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.evdedex.infra.b_2;
import com.evdedex.infra.model.types.ChatState;
import com.evdedex.messaging.model.MessagingChatMessage;
import com.evdedex.messaging.model.MessagingChatMessage.MessageState;
import com.evdedex.messaging.model.MessagingChatMessage.MessageType;

import java.util.ArrayList;
import java.util.List;

import commands.ChatStateCommand;
import controller.ChatController;
import messaging.MessagingManager;

/**
 * The conversation screen: it connects the brand's conversation while it is open, shows its
 * connection and conversation state, the history and new messages of both sides (the consumer's
 * with their delivery state), and sends what the consumer types. Its intent carries "brand_id",
 * "auth_key" (LPAuthenticationParams) and "view_params" (ConversationViewParams).
 */
public class ConversationActivity extends Activity implements ChatController.Listener {

    private ChatController controller;
    private TextView status;
    private EditText input;
    private final MessagesAdapter adapter = new MessagesAdapter();
    private boolean agentTyping;
    private boolean consumerTyping;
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
                String text = input.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    controller.sendMessage(text);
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
                publishTyping(text.length() > 0);
            }
        });

        controller.addListener(this);
        LPAuthenticationParams authParams = getIntent().getParcelableExtra("auth_key");
        controller.open(authParams);
        render();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (controller == null) {
            return;
        }
        resumed = true;
        b_2.b().setForegroundConversation(controller.getConversationId());
        controller.markAgentMessagesRead();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        b_2.b().setForegroundConversation(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (controller == null) {
            return;
        }
        controller.removeListener(this);
        controller.disconnect();
    }

    /**
     * Tells the agent when the consumer starts or stops typing in the open conversation.
     */
    private void publishTyping(boolean typing) {
        if (typing != consumerTyping && controller.isConnected()
                && controller.getConversationState() == ConversationState.OPEN) {
            consumerTyping = typing;
            String conversationId = controller.getConversationId();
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
                if (resumed) {
                    b_2.b().setForegroundConversation(controller.getConversationId());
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
        if (!controller.isConnected()) {
            status.setText(R.string.lpmessaging_ui_status_connecting);
        } else if (controller.getConversationState() == ConversationState.CLOSE) {
            status.setText(R.string.lpmessaging_ui_status_closed);
        } else if (agentTyping) {
            status.setText(R.string.lpmessaging_ui_status_typing);
        } else {
            status.setText(R.string.lpmessaging_ui_status_connected);
        }
        adapter.setMessages(controller.getMessages());
    }

    /**
     * @return the words of a consumer message's delivery state
     */
    private int stateText(MessageState state) {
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

    private class MessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<MessagingChatMessage> messages = new ArrayList<>();

        void setMessages(List<MessagingChatMessage> messages) {
            this.messages = messages;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            row.setTextColor(getResources().getColor(R.color.lpmessaging_ui_row_text, null));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MessagingChatMessage message = messages.get(position);
            TextView row = (TextView) holder.itemView;
            if (message.q() == MessageType.CONSUMER) {
                row.setText(getString(R.string.lpmessaging_ui_you) + ": " + message.getText()
                        + "  (" + getString(stateText(message.p())) + ")");
                row.setBackgroundColor(getResources().getColor(R.color.lpmessaging_ui_consumer_row, null));
            } else if (MessageType.isSystem(message.q())) {
                row.setText(message.getText());
                row.setBackgroundColor(getResources().getColor(R.color.lpmessaging_ui_agent_row, null));
            } else {
                row.setText(getString(R.string.lpmessaging_ui_agent) + ": " + message.getText());
                row.setBackgroundColor(getResources().getColor(R.color.lpmessaging_ui_agent_row, null));
            }
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
