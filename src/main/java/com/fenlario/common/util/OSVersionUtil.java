package com.fenlario.common.util;

import android.os.Build;

/**
 * Utility class to determine which OS version is the app is running on regardless of the OS defined min Version
 */
public class OSVersionUtil {

    /**
     * Each check compares the API level of the device the app runs on, so it can be false even
     * when the code compiles against a newer SDK.
     */
    public static boolean isMarshmallowAndHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isNougatAndHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isNougatMR1_AndHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1;
    }

    public static boolean isOreo_AndHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isLollipopMR1_AndHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1;
    }
}
