package com.fenlario.broadcastreceiver.wearable.notification;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.RemoteInput;

import com.fenlario.broadcastreceiver.HwBroadcastReceiver;

/**
 * This receiver handles reply intents from wearables or phones and launches the requested action.
 */
public class NotificationIntentReceiver extends HwBroadcastReceiver
{

    /**
     * Keywords are matched as substrings of the lowercased reply, so "show the maps" matches
     * "map". Which array is checked first is decided in findExtraKey.
     */
    public static final String[] mapKeywords = {"map", "maps"};

    public static final String[] directionKeywords = {"direction", "directions", "navigate", "navigation"};

    public static final String[] phoneKeywords = {"call", "phone"};

    @Override
    public void onReceive(Context context, Intent intent)
    {
        super.onReceive(context, intent);

        String action = intent.getAction();
        if (action.equals("com.fenlario.broadcastreceiver.wearable.notification.ACTION_REPLY"))
        {
            Bundle remoteInput = RemoteInput.getResultsFromIntent(intent);
            Bundle extras = intent.getExtras();

            if (remoteInput != null && extras != null)
            {
                // String.valueOf turns a missing reply into the text "null", which matches no
                // keyword, so nothing is launched. Lowercasing is needed because all keywords are
                // lowercase.
                String voiceText = String.valueOf(remoteInput.getCharSequence("com.fenlario.common.notification.REPLY")).toLowerCase();
                String extraKey = findExtraKey(voiceText, extras);
                if (extraKey != null)
                {
                    launchIntent(context, extras, extraKey);
                }
            }
        }
    }

    /**
     * Given the users speech to text, determine what intent/function they might want.
     * @param voiceText the speech to text -> string
     * @return the key to use in the bundle of extras -> determined which they want.
     */
    private String findExtraKey(final String voiceText, final Bundle extras)
    {

        // Groups are checked in the order map, directions, phone, and the first hit wins. "map
        // directions" therefore opens the map location when that extra exists.
        for (final String mapKeyword : mapKeywords) {
            // A keyword only counts if its target extra is present. Otherwise the later groups are
            // still tried.
            if (voiceText.contains(mapKeyword) && extras.containsKey("com.fenlario.common.notification.MAP_LOC")) {
                return "com.fenlario.common.notification.MAP_LOC";
            }
        }

        for (final String directionKeyword : directionKeywords) {
            if (voiceText.contains(directionKeyword) && extras.containsKey("com.fenlario.common.notification.MAP_DIRECTIONS")) {
                return "com.fenlario.common.notification.MAP_DIRECTIONS";
            }
        }

        for (final String keyword : phoneKeywords) {
            if (voiceText.contains(keyword) && extras.containsKey("com.fenlario.common.notification.PHONE_NUMBER")) {
                return "com.fenlario.common.notification.PHONE_NUMBER";
            }
        }

        return null;
    }

    /**
     * Launch the intent, given the extra key and associated extras to pass in.
     *
     * @param context :  the context attempting to trigger the intent
     * @param extras :  the bundle of extras = pop them into the intent if possible.
     * @param extraKey : the key for which data we want to send along
     */
    private void launchIntent(final Context context, final Bundle extras, final String extraKey) {
        if (extras != null) {
            // The stored value is treated as a URI and opened with ACTION_VIEW.
            Uri uri = Uri.parse(extras.getString(extraKey));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Required because a receiver's context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                // try to launch directly
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // for a map location, fall back to opening the map URL
                if ("com.fenlario.common.notification.MAP_LOC".equals(extraKey)) {
                    // Only map locations have a fallback. For directions or phone, a missing
                    // handler just ends the call.
                    String mapUri = extras.getString("com.fenlario.common.notification.MAP_URL");
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mapUri));
                    mapIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(mapIntent);
                }
            }
        }
    }
}
