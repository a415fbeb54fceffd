package com.evdedex.infra.messaging_ui.uicomponents.inlinemessages;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import java.text.DateFormat;

import app.resources.StringResources;

import utils.TimeFormatter;

import logging.Logger;

public class OffHoursMessageView implements InlineMessageView {
    private static final String TAG = "c";
    private final String offHoursMessage;
    private final String todayMessage;
    private final String tomorrowMessage;
    private final String timeFormat;
    private final String dateFormat;
    /**
     * Always overwritten in the constructor.
     */
    private String timeZoneId = "";
    private Handler handler;
    private Runnable hideTask = null;
    private TextView textView;

    public OffHoursMessageView(Resources resources, TextView textView) {
        offHoursMessage = resources.getString(StringResources.lp_ttr_message_off_hours_message);
        todayMessage = resources.getString(StringResources.lp_ttr_message_off_hours_message_today);
        tomorrowMessage = resources.getString(StringResources.lp_ttr_message_off_hours_message_tomorrow);

        timeZoneId = resources.getString(StringResources.lp_ttr_message_off_hours_time_zone_id);
        timeFormat = resources.getString(StringResources.lp_time_format);
        dateFormat = resources.getString(StringResources.lp_date_format);

        this.textView = textView;
        this.handler = new Handler();
    }

    /**
     * One Runnable instance is reused so removeCallbacks() in hide() matches what showMessage()
     * posted.
     */
    private Runnable getHideTask() {
        if (hideTask == null) {
            hideTask = new Runnable() {
                @Override
                public void run() {
                    if (textView != null) {
                        textView.setVisibility(View.GONE);
                    }
                }
            };
        }
        return hideTask;
    }

    /**
     * Today and tomorrow show only the time; later days show date and time. The date is formatted
     * without timeZoneId, while the time uses it.
     */
    private String formatMessage(long till) {
        if (TimeFormatter.isToday(till)) {
            String time = TimeFormatter.formatTime(timeFormat, DateFormat.SHORT, till, timeZoneId);
            return String.format(todayMessage, time);
        } else if (TimeFormatter.isTomorrow(till)) {
            String time = TimeFormatter.formatTime(timeFormat, DateFormat.SHORT, till, timeZoneId);
            return String.format(tomorrowMessage, time);
        } else {
            String date = TimeFormatter.formatDate(dateFormat, DateFormat.LONG, till);
            String time = TimeFormatter.formatTime(timeFormat, DateFormat.SHORT, till, timeZoneId);
            return String.format(offHoursMessage, date, time);
        }
    }

    private void showMessage(long till, boolean reShow) {
        // -1 is also the default when the intent has no DELAY_TILL_WHEN extra.
        if (till == -1) {
            if ((textView != null) && (textView.getVisibility() == View.VISIBLE)) {
                textView.setVisibility(View.GONE);
            }
        } else {
            // Already visible and not changed: keep the current text and the hide already
            // scheduled.
            if ((textView != null) && (textView.getVisibility() == View.VISIBLE)
                    && !reShow) {
                return;
            }
            String message = formatMessage(till);
            Logger.debug(TAG, "show off hours message: " + message + ", reShow = " + reShow);
            // Integer.MAX_VALUE milliseconds is about 24.8 days. A longer delay schedules no hide.
            long delay = till - System.currentTimeMillis();
            textView.setText(message);
            textView.setVisibility(View.VISIBLE);
            handler.removeCallbacks(getHideTask());
            if (delay <= Integer.MAX_VALUE) {
                handler.postDelayed(getHideTask(), delay);
            }
        }
    }

    @Override
    public void hide() {
        // Cancel the pending hide so it cannot fire after this call.
        handler.removeCallbacks(getHideTask());
        textView.setVisibility(View.GONE);
    }

    @Override
    public void show(Context context, Intent intent) {
        long till = intent.getLongExtra("DELAY_TILL_WHEN", -1);
        boolean reShow = intent.getBooleanExtra("DELAY_TILL_WHEN_CHANGED", false);
        showMessage(till, reShow);
    }


}
