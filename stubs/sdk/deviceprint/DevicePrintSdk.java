/*
 * Stand-in for the device-fingerprint SDK (no registry serves it). The "blackbox" it hands out is
 * an opaque Base64 string of the device's build and id fields, collected when asked.
 */
package deviceprint;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class DevicePrintSdk {

    private static final DevicePrintSdk INSTANCE = new DevicePrintSdk();

    private String mCollected;

    private DevicePrintSdk() {
    }

    public static DevicePrintSdk getInstance() {
        return INSTANCE;
    }

    public synchronized void startCollection(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        mCollected = Build.MANUFACTURER + ";" + Build.MODEL + ";" + Build.VERSION.SDK_INT + ";" + androidId + ";"
                + context.getPackageName();
    }

    public synchronized String collectBlackbox(Context context) {
        if (mCollected == null) {
            startCollection(context);
        }
        return Base64.encodeToString(mCollected.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
