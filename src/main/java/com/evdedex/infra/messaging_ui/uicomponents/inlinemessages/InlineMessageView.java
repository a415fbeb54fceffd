package com.evdedex.infra.messaging_ui.uicomponents.inlinemessages;

import android.content.Context;
import android.content.Intent;

/**
 * A message shown inside the conversation screen for a while: shown from the broadcast that
 * announces it, hidden when it no longer applies.
 */
public interface InlineMessageView {
    void show(Context context, Intent intent);

    void hide();
}
