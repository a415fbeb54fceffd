/*
 * Lets the user type a URI and send it as an ACTION_VIEW intent with the button. A text view under
 * the field shows the exception message when sending fails and is cleared after a send that
 * succeeds; all views are built in code inside a scroll view.
 */
package com.fenlario.debug.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenlario.common.customview.HwEditText;
import com.fenlario.common.view.HwTextView;
import com.fenlario.common.view.HwUDSButton;

/**
 * simple activity to open URIs from deeplinks
 */
public class DebugDeepLinkingActivity extends Activity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    final EditText edittext = new HwEditText(this);
    edittext.setLayoutParams(new LinearLayout.LayoutParams(
      LinearLayout.LayoutParams.MATCH_PARENT,
      LinearLayout.LayoutParams.MATCH_PARENT));
    final TextView textView = new HwTextView(this);
    final HwUDSButton button = new HwUDSButton(this);
    button.setText("Send intent");
    button.setOnClickListener(view -> {
      try {
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // Uri.parse does not reject malformed text, so a bad entry usually fails at startActivity
        // instead.
        intent.setData(Uri.parse(edittext.getText().toString()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        textView.setText("");
      } catch (Throwable t) {
        textView.setText(t.getMessage());
      }
    });

    final LinearLayout layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);

    layout.addView(edittext);
    layout.addView(textView);
    layout.addView(button);
    ScrollView scrollView = new ScrollView(this);
    // Labels the root with the class name, e.g. "DebugDeepLinkingActivity".
    scrollView.setContentDescription(getClass().getSimpleName());
    scrollView.addView(layout);
    setContentView(scrollView);
  }

}
