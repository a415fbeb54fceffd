package com.fenlario.common.broadcastreceiver;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.RemoteInput;

import java.util.Locale;

/**
 * This class handles the intents being broadcasted when the user
 * interacts with notification actions
 */
public class NotificationIntentReceiver extends BroadcastReceiver {

    public static final String ACTION_REPLY = "com.fenlario.common.broadcastreceiver.notification.ACTION_REPLY";

    public static final String[] MAP_ACTION_WORDS = {"map", "maps"};
    public static final String[] DIRECTIONS_ACTION_WORDS  = {"direction", "directions", "navigate", "navigation"};
    public static final String[] PHONE_ACTION_WORDS  = {"call", "phone"};

    /**
     * Will determine the type of intent that the user chose
     * based on parsing the words of the response
     *
     * @param response from the user, (non-nullable)
     * @param dataBundle that is holding our extras, (non-nullable)
     * @return String, the key of the intent data to pull
     */
    private String determineIntentKey(String response, Bundle dataBundle){

        // The loop order sets the priority: map words win over direction words, which win over
        // phone words. For example, "navigate to map" resolves to MAP_LOC.
        for (String mapWord : MAP_ACTION_WORDS){
            // Matching uses substrings, and a word counts only when its extra is present;
            // otherwise the later groups are still tried.
            if (response.contains(mapWord) && dataBundle.containsKey("com.fenlario.common.notification.MAP_LOC")){
                return "com.fenlario.common.notification.MAP_LOC";
            }
        }

        for (String directionsWord : DIRECTIONS_ACTION_WORDS){
            if (response.contains(directionsWord) && dataBundle.containsKey("com.fenlario.common.notification.MAP_DIRECTIONS")){
                return "com.fenlario.common.notification.MAP_DIRECTIONS";
            }
        }

        for (String phoneWord : PHONE_ACTION_WORDS){
            if (response.contains(phoneWord) && dataBundle.containsKey("com.fenlario.common.notification.PHONE_NUMBER")){
                return "com.fenlario.common.notification.PHONE_NUMBER";
            }
        }

        return null;
    }

    /**
     * Start out intended intent
     * @param context of the intent to send
     * @param dataBundle holding the needed intent params
     * @param intentExtraKey the key of the extra piece to parse
     */
    private void startIntentWithKey(Context context, Bundle dataBundle, String intentExtraKey){
        if (dataBundle != null){
            // intentExtraKey was already confirmed with containsKey, so the extra exists here.
            final Uri uri = Uri.parse(dataBundle.getString(intentExtraKey));

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // if first time maps fails, we attempt to send them to the web version
                if ("com.fenlario.common.notification.MAP_LOC".equals(intentExtraKey)) {
                    // Only the map location has a web fallback; failures for directions or a phone
                    // number are not acted on.
                    String url = dataBundle.getString("com.fenlario.common.notification.MAP_URL");
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions delivered to this receiver are ignored.
        if (intent.getAction().equals(ACTION_REPLY)){
            Bundle replyBundle = RemoteInput.getResultsFromIntent(intent);
            Bundle extraBundle = intent.getExtras();
            if (replyBundle != null && extraBundle != null){
                // String.valueOf turns a missing reply into the text "null", which matches none of
                // the action words. Lower-casing uses the device locale.
                String response = String.valueOf(replyBundle.getCharSequence("com.fenlario.common.notification.REPLY")).toLowerCase(
                        Locale.getDefault());

                //Determine the intent from the text
                String intentKey = determineIntentKey(response, extraBundle);

                //if we can may it to a key, start it
                if (intentKey != null){
                    startIntentWithKey(context, extraBundle,intentKey);
                }
            }
        }
    }
}
