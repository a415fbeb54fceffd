package com.evdedex.infra.messaging_ui.uicomponents.inlinemessages;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.res.SnackbarIds;

import com.google.android.material.snackbar.Snackbar;
import com.evdedex.messaging.model.TimeBundle;

import app.resources.FeatureFlagIds;
import app.resources.IntegerIds;
import app.resources.PluralIds;
import app.resources.StringResources;

import config.Configuration;

import utils.AccessibilityUtils;

import logging.Logger;

public class TTRSnackBar implements InlineMessageView {
    private enum TTRMode {
        TIMESTAMP, SHORTLY
    }

    private TTRMode mode;
    private String message;
    private Snackbar snackbar;
    private View anchorView;

    /**
     * The mode is fixed here from a resource flag. In TIMESTAMP mode, message is a format
     * template; in SHORTLY mode, it is the final text.
     */
    public TTRSnackBar(Resources resources, View anchorView) {
        this.anchorView = anchorView;
        if (resources.getBoolean(FeatureFlagIds.show_timestamp_in_ttr_notification)) {
            mode = TTRMode.TIMESTAMP;
            message = resources.getString(StringResources.lp_ttr_message_with_timestamp);
        } else {
            mode = TTRMode.SHORTLY;
            message = resources.getString(StringResources.lp_ttr_message_no_timestamp);
        }
    }

    /**
     * Returns null when the bundle is null or days, hours and minutes are all 0; show() then
     * displays nothing. Parts are joined with no separator. For days=1, hours=0, minutes=30, the
     * days text plus the minutes text fill the template's single argument.
     */
    private String buildTimeMessage(Context context, TimeBundle timeBundle) {
        String result = null;
        if (timeBundle != null) {
            StringBuilder sb = new StringBuilder();
            boolean hasMessages = false;
            if (timeBundle.days > 0) {
                sb.append(context.getResources().getQuantityString(PluralIds.lp_ttr_message_days, timeBundle.days, timeBundle.days));
                hasMessages = true;
            }
            if (timeBundle.hours > 0) {
                sb.append(context.getResources().getQuantityString(PluralIds.lp_ttr_message_hours, timeBundle.hours, timeBundle.hours));
                hasMessages = true;
            }
            if (timeBundle.minutes > 0) {
                sb.append(context.getResources().getQuantityString(PluralIds.lp_ttr_message_minutes, timeBundle.minutes, timeBundle.minutes));
                hasMessages = true;
            }
            if (hasMessages) {
                result = String.format(message, sb);
            }
        }
        return result;
    }

    /**
     * Sets the custom font for the TTR Snackbar text if configured.
     */
    private void applyCustomFont(Context context) {
        String fontName = Configuration.getString(StringResources.custom_font_name_non_conversation_feed);
        if (!TextUtils.isEmpty(fontName)) {
            TextView snackbarTextView = snackbar.getView().findViewById(SnackbarIds.snackbar_text);
            try {
                Typeface font;
                // A name containing a dot is treated as an asset path such as "fonts/a.ttf".
                // Otherwise it is a family name.
                if (fontName.toLowerCase().contains(".")) {
                    // The fontName is in asset file, apply this font.
                    font = Typeface.createFromAsset(context.getAssets(), fontName);
                } else {
                    // Otherwise it is a font family name, used with the normal style.
                    font = Typeface.create(fontName, Typeface.NORMAL);
                }
                snackbarTextView.setTypeface(font);
            } catch (Exception e) {
                Logger.error("TTRSnackBar", "applyCustomFont: Error setting custom font: " + fontName);
            }
        }
    }

    private void showSnackbar(Context context, String message) {
        int duration = Configuration.getInteger(IntegerIds.ttr_duration);
        // When accessibility is on, the accessibility duration replaces the TTR duration outright.
        if (AccessibilityUtils.isAccessibilityEnabled(context)) {
            duration = Configuration.getInteger(IntegerIds.snachbar_duration_for_accessibility);
        }
        Logger.debug("TTRSnackBar", "show TTR with message " + message);
        // A new Snackbar is made on every call. hide() only reaches the most recent one.
        snackbar = Snackbar.make(anchorView, message, duration);
        applyCustomFont(context);
        if (!snackbar.isShown()) {
            snackbar.show();
        }
    }

    @Override
    public void hide() {
        if (snackbar != null) {
            if (snackbar.isShown()) {
                snackbar.dismiss();
            }
        }
    }

    @Override
    public void show(Context context, Intent intent) {
        String message;
        if (mode == TTRMode.SHORTLY) {
            message = this.message;
        } else {
            // May be null if the extra is absent; buildTimeMessage then returns null.
            TimeBundle time = intent.getParcelableExtra("CONVERSATION_TTR_TIME");
            message = buildTimeMessage(context, time);
        }

        if (!TextUtils.isEmpty(message)) {
            showSnackbar(context, message);
        }
    }
}
