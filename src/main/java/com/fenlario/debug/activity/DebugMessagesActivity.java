/*
 * Drains DebugMessagesQueue into a local list once, in onCreate, and lists the messages whose
 * whole text matches the regular expression typed into the field at the top. Each text change
 * clears the shown views and rebuilds them from the stored list; the Clear button empties both the
 * views and the list. Messages queued after onCreate are not read by this screen.
 */
package com.fenlario.debug.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.fenlario.common.customview.HwEditText;
import com.fenlario.common.view.HwTextView;
import com.fenlario.debug.api.DebugMessagesQueue;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.regex.PatternSyntaxException;

/**
 * simple activity listing queued debug messages, filtered by a regex
 */
public class DebugMessagesActivity extends Activity {

  /**
   * Snapshot of the queue's message texts, filled once in onCreate; the filter reads it and Clear
   * empties it.
   */
  private ArrayList<String> debugMessagesList;
  private LinearLayout linearLayout;

  private void updateDebugMessagesList(String msg) {
    // Old results are removed before every rebuild, even when the new pattern is empty or invalid.
    if (linearLayout.getChildCount() > 0) {
      linearLayout.removeAllViews();
    }

    // An empty field shows no messages, not all of them.
    if (msg.length() > 0) {
      // An invalid pattern throws on its first match attempt, before any view is added, so the
      // list stays blank.
      try {
        // String.matches tests the whole message: the pattern err hides "an err here", while
        // .*err.* shows it.
        Stream.of(debugMessagesList)
          .filter(message -> message.matches(msg))
          .forEach(message -> {
            final TextView textView = new HwTextView(getBaseContext());
            // The pixel unit matches getDimensionPixelSize, so the size is not scaled twice.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
              getResources().getDimensionPixelSize(R.dimen.type__scale__100__size));
            textView.setText(message);
            textView.setTextColor(getResources().getColor(R.color.color__neutral__black));
            linearLayout.addView(textView);
          });
      } catch (PatternSyntaxException e) {
        // not valid regex, do nothing
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    linearLayout = new LinearLayout(this);
    linearLayout.setOrientation(LinearLayout.VERTICAL);
    debugMessagesList = new ArrayList<>();
    DebugMessagesQueue.Message msg;
    // Loops until poll() returns null, copying each message's text in the order polled.
    while ((msg = DebugMessagesQueue.poll()) != null) {
      debugMessagesList.add(msg.getMessage());
    }

    final HwEditText edittext = new HwEditText(this);
    edittext.addTextChangedListener(new MessageWatcher(this::updateDebugMessagesList));
    // Ids are set so the RelativeLayout rules below can refer to the field and the button.
    edittext.setId(android.R.id.edit);

    final AppCompatButton clearBtn = new AppCompatButton(this);
    final RelativeLayout.LayoutParams clearBtnParams = rllp();
    clearBtnParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    clearBtn.setId(android.R.id.button1);
    clearBtn.setLayoutParams(clearBtnParams);
    clearBtn.setText("Clear");
    clearBtn.setOnClickListener(view -> {
      linearLayout.removeAllViews();
      debugMessagesList.clear();
    });

    final ScrollView scrollView = new ScrollView(this);
    final RelativeLayout.LayoutParams scrollViewParams = rllp();
    // The scroll area fills the space between the field on top and the button pinned to the
    // bottom.
    scrollViewParams.addRule(RelativeLayout.BELOW, edittext.getId());
    scrollViewParams.addRule(RelativeLayout.ABOVE, clearBtn.getId());
    scrollView.setLayoutParams(scrollViewParams);
    scrollView.addView(linearLayout);

    final RelativeLayout relLayout = new RelativeLayout(this);
    relLayout.setLayoutParams(rllp());
    relLayout.setContentDescription(getClass().getSimpleName());
    relLayout.addView(edittext);
    relLayout.addView(clearBtn);
    relLayout.addView(scrollView);

    setContentView(relLayout);
  }


  private RelativeLayout.LayoutParams rllp() {
    return new RelativeLayout.LayoutParams(
      RelativeLayout.LayoutParams.MATCH_PARENT,
      RelativeLayout.LayoutParams.WRAP_CONTENT);
  }

  /**
   * Adapts TextWatcher to a one-method callback that receives only the full text after each
   * change.
   */
  static class MessageWatcher implements TextWatcher {
    private final MessageCallback callback;

    MessageWatcher(MessageCallback callback) {
      this.callback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
      this.callback.accept(editable.toString());
    }

    interface MessageCallback {
      void accept(String message);
    }
  }
}
