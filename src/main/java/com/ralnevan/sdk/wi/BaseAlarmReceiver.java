/*
 * Handles boot and alarm broadcasts. After boot completes it logs, calls a(true) on a new c built
 * from the context and stops. Any other intent names a listener class in its listenerName extra:
 * createListener instantiates it by reflection, the current time is saved under that class name,
 * an optional alarmExtra JSON object is flattened into a string map, and the listener's c receives
 * the context and that map.
 */
package com.ralnevan.sdk.wi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * BroadcastReceiver for alarms. Actions concerning the handling of an alarm
 * event are executed on this receiver. Implementations of
 * {@link b_2 AlarmListener} will be instantiated by this receiver.
 */
public class BaseAlarmReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {

        String action = intent.getAction();
        // Checking if the BOOT_COMPLETED is invoked.
        if (action != null && action.equals(Intent.ACTION_BOOT_COMPLETED))
        {
            com.ralnevan.sdk.c.c.a(com.ralnevan.sdk.c.c.a_2.DEVICE_BOOT_COMPLETE, "");
            new c(context).a(true);
            return;
        }

        String listenerName = intent.getStringExtra("listenerName");

        b_2 listener = createListener(listenerName);

        if (listener != null)
        {

            SharedPreferences sp = context.getSharedPreferences("com.ralnevan.WakefulIntentService", 0);
            // For a listener class com.example.SyncListener the key is
            // com.example.SyncListener_lastAlarm; the time is written before the listener runs, so
            // it is recorded even if the listener fails.
            String key = listener.getClass().getName() + "_lastAlarm";
            sp.edit().putLong(key, System.currentTimeMillis()).commit();

            Map<String, String> extras = null;
            if (intent.hasExtra("alarmExtra"))
            {
                try
                {
                    JSONObject jsonExtras = new JSONObject(intent.getStringExtra("alarmExtra"));

                    extras = new HashMap<String, String>();
                    Iterator<String> keys = jsonExtras.keys();
                    while (keys.hasNext())
                    {
                        String name = keys.next();
                        // getString coerces non-string values, so {"count":3} stores "3" under
                        // count.
                        extras.put(name, jsonExtras.getString(name));
                    }
                }
                catch (JSONException e)
                {
                    // If alarmExtra is not valid JSON, extras stays null and the listener still
                    // runs.
                    com.ralnevan.sdk.c.c.a("AlarmReceiver", "Error occured while reading alarm extra from the alarm intent.",
                            e);
                }
            }

            // extras is also null when the intent carried no alarmExtra.
            listener.c(context, extras);
        }
    }

    /**
     * Needs a public no-argument constructor. A null name or a failed load or instantiation,
     * including NoClassDefFoundError, returns null, and onReceive then does nothing more; a class
     * that loads but is not a b_2 throws ClassCastException out of onReceive.
     */
    private static b_2 createListener(String className)
    {
        try
        {
            if (className != null)
            {
                try
                {
                    Class<?> listenerClass = Class.forName(className);
                    return (b_2) listenerClass.newInstance();
                }
                catch (ClassNotFoundException e)
                {
                    com.ralnevan.sdk.c.c.a("AlarmReceiver", "Listener class not found", e);
                }
                catch (IllegalAccessException e)
                {
                    com.ralnevan.sdk.c.c.a("AlarmReceiver", "Listener is not public or lacks public constructor", e);
                }
                catch (InstantiationException e)
                {
                    com.ralnevan.sdk.c.c.a("AlarmReceiver", "Could not create instance of listener", e);
                }
            }
            else
            {
                com.ralnevan.sdk.c.c.b("AlarmReceiver", "listenerName is null");
            }
        }
        catch (NoClassDefFoundError e)
        {

        }
        return null;
    }
}
