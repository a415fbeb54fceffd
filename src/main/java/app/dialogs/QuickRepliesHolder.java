/*
 * Keeps one brand's latest quick replies: the replies string, its timestamp, originator, sequence
 * number and a show flag. Holders come from a message, from JSON, or from load, which decrypts the
 * brand's preferences entry; save and setShow encrypt and write it back, but only when this
 * holder's sequence is not lower than the stored one. The sequence is the only ordering key; the
 * timestamp is stored but never compared.
 */
package app.dialogs;

import android.text.TextUtils;

import app.dbencryption.DbEncryption;
import logging.Logger;
import history.MessageRecord;
import app.preferences.PreferencesStore;

import com.evdedex.infra.utils.EncryptionVersion;

import org.json.JSONException;
import org.json.JSONObject;

public class QuickRepliesHolder {
    /**
     * Keys of the JSON written by toJsonString and read by fromJson; changing one makes values
     * saved earlier unreadable, which fromJson reports as null.
     */
    private static String QUICK_REPLIES_KEY = "quick_replies_key";
    private static String TIMESTAMP_KEY = "timestamp_key";
    private static String ORIGINATOR_ID_KEY = "originator_id_key";
    private static String SEQUENCE_KEY = "sequence_key";
    private static String SHOW_KEY = "show_key";

    /**
     * Preference key, stored separately per brand id.
     */
    private static String SHARED_PREFERENCES_KEY = "quick_replies_shared_preferences_key";

    private String quickRepliesString;
    private String originatorId;
    private int sequence;
    private long timestamp;
    private boolean show;
    private String brandId;

    public QuickRepliesHolder(String brandId, String quickRepliesString, long timestamp, String originatorId, int sequence, boolean show) {
        this.quickRepliesString = quickRepliesString;
        this.timestamp = timestamp;
        this.originatorId = originatorId;
        this.sequence = sequence;
        this.show = show;
        this.brandId = brandId;
    }

    public static QuickRepliesHolder fromQuickReplyMessage(String brandId, MessageRecord quickReplyMessage) {
        // A message without quick replies gives null rather than an empty holder; a new holder
        // starts with show set to true.
        if (TextUtils.isEmpty(quickReplyMessage.messageContent.quickReplies)){
            return null;
        }

        return new QuickRepliesHolder(brandId, quickReplyMessage.messageContent.quickReplies , quickReplyMessage.timestamp, quickReplyMessage.originatorId, quickReplyMessage.sequence, true);
    }


    public static QuickRepliesHolder fromJson(String brandId, String quickRepliesJsonString) {
        try {
            JSONObject jsonObject = new JSONObject(quickRepliesJsonString);
            // A missing key or a value of the wrong type throws JSONException and gives null, as
            // does an empty string, which is not valid JSON.
            return new QuickRepliesHolder(brandId, jsonObject.getString(QUICK_REPLIES_KEY), jsonObject.getLong(TIMESTAMP_KEY), jsonObject.getString(ORIGINATOR_ID_KEY), jsonObject.getInt(SEQUENCE_KEY), jsonObject.getBoolean(SHOW_KEY));
        } catch (JSONException e) {
            return null;
        }
    }

    public static QuickRepliesHolder load(String brandId){
        String encryptedValue = PreferencesStore.getInstance().getStringValue(SHARED_PREFERENCES_KEY,brandId,null);
        String decryptedValue = DbEncryption.decrypt(EncryptionVersion.VERSION_1, encryptedValue);
        // A null from decryption returns null without parsing.
        if (decryptedValue == null){
            return null;
        }
        return fromJson(brandId,decryptedValue);
    }

    public String toJsonString(){
        // Without replies an empty string is returned instead of JSON, which fromJson later turns
        // into null.
        if (quickRepliesString == null){
            return "";
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(QUICK_REPLIES_KEY, quickRepliesString);
            jsonObject.put(TIMESTAMP_KEY , timestamp);
            jsonObject.put(ORIGINATOR_ID_KEY , originatorId);
            jsonObject.put(SEQUENCE_KEY,sequence);
            jsonObject.put(SHOW_KEY,show);

            return jsonObject.toString();
        } catch (JSONException e) {
            Logger.error("QuickRepliesMessageHolder","getJsonString: error parsing quick reply json");
        }
        return "";
    }

    public void setShow(boolean show) {
        this.show = show;
        // Writes at once; the write is skipped when a higher sequence is already stored.
        save();
    }

    public void save() {
        // Reads the stored holder first. Example: stored sequence 5 and this one 4, nothing is
        // written; this one 5, it is written, so an equal sequence can still change the show flag.
        // A missing stored value counts as older.
        if (isSameOrNewerThan(load(brandId))){
            String encrypted = DbEncryption.encrypt(EncryptionVersion.VERSION_1,toJsonString());
            PreferencesStore.getInstance().setStringValue(SHARED_PREFERENCES_KEY,brandId,encrypted);
        }
    }

    public void clear() {
        // Removes the brand's entry whatever its sequence.
        PreferencesStore.getInstance().remove(SHARED_PREFERENCES_KEY, brandId);
    }

    public String getQuickRepliesString() {
        return quickRepliesString;
    }

    public int getSequence() {
        return sequence;
    }

    public boolean isShowing(){
        // Needs both a replies string and the show flag.
        return quickRepliesString != null && show;
    }

    /**
     * A null holder counts as older; equal sequences count as same.
     */
    public boolean isSameOrNewerThan(QuickRepliesHolder compareWith){
        if (compareWith == null){
            return  true;
        }

        return sequence >= compareWith.sequence;
    }

    /**
     * Same as isSameOrNewerThan but equal sequences give false.
     */
    public boolean isNewerThan(QuickRepliesHolder compareWith){
        if (compareWith == null){
            return  true;
        }

        return sequence > compareWith.sequence;
    }

    @Override
    public String toString() {
        return "QuickRepliesMessageHolder{" +
                "mQuickRepliesString='" + quickRepliesString + '\'' +
                ", mOriginatorId='" + originatorId + '\'' +
                ", mSequence=" + sequence +
                ", mTimestamp=" + timestamp +
                ", mShow=" + show +
                ", mBrandId='" + brandId + '\'' +
                '}';
    }
}
