/*
 * Base for alarm handlers that are WakefulIntentServices: c, which BaseAlarmReceiver calls, passes
 * this class and the extras to WakefulIntentService.a, and the overridden a hands the extras to
 * handleAlarm with the application context.
 */
package com.ralnevan.sdk.wi;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

public abstract class WakefulAlarmListener extends WakefulIntentService implements b_2
{
    public WakefulAlarmListener(String name)
    {
        super(name);
    }

    public abstract void handleAlarm(Context context, Map<String, String> args);

    @Override
    protected void a(Intent intent, Map<String, String> extras)
    {
        handleAlarm(getApplicationContext(), extras);
    }

    @Override
    public void c(Context c, Map<String, String> extras)
    {
        WakefulIntentService.a(c, getClass(), extras);
    }
}
