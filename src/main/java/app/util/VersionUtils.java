package app.util;

import android.text.TextUtils;

import com.evdedex.infra.Infra;

import logging.Logger;

public class VersionUtils {
    public static final String TAG = "w";


    /**
     * Compares the current host version to the version received from the server.
     *
     * @param lp_sdk_version version from server side
     * @return false if the current version is smaller than the server's version
     */
    public static boolean isSdkVersionSupported(String lp_sdk_version) {
        // Returns false only when the host version compares lower. A null or empty version on
        // either side compares equal, so it counts as supported.
        boolean ret = false;

        String sdkVersion = Infra.instance.getHostVersion();
        if (compareVersions(sdkVersion, lp_sdk_version, TAG) < 0) {
                Logger.warning(TAG, "isValidSdkVersion: Current SDK version (" + sdkVersion + ") is smaller than the one from the server (" + lp_sdk_version + "). ");
                ret = false;

        } else {
            Logger.debug(TAG, "isValidSdkVersion: Version check is OK");
            ret = true;
        }
        return ret;
    }


    /**
     * @return the value 0 if the str1 is equal to str2; a value less than 0 if str1
     * is less than str2; and a value greater than 0 if str1 is greater than str2;
     */
    private static Integer compareVersions(String str1, String str2, String tag) throws NullPointerException {

        if (tag != null) {
            Logger.debug(tag, "versionCompare str1 " + str1);
            Logger.debug(tag, "versionCompare str2 " + str2);
        }

        if (TextUtils.isEmpty(str1) || TextUtils.isEmpty(str2)) {
            Logger.warning(TAG, "versionCompare: one of the compared version is null or empty");

            return 0;
        }

        // Parts are compared at the first position where the strings differ, and numerically, so
        // "1.10" is greater than "1.9".
        final String[] vals1 = str1.split("\\.");
        final String[] vals2 = str2.split("\\.");
        int i = 0;

        while (i < vals1.length && i < vals2.length && vals1[i].equals(vals2[i])) {
            i++;
        }

        // A differing part that is not an integer throws NumberFormatException.
        if (i < vals1.length && i < vals2.length) {
            final int diff = Integer.valueOf(vals1[i]).compareTo(Integer.valueOf(vals2[i]));

            return Integer.signum(diff);
        } else {
            // When one version is a prefix of the other, the longer one is greater: "1.2.0" is
            // greater than "1.2".
            return Integer.signum(vals1.length - vals2.length);
        }
    }

    public static boolean versionsEqual(String version1, String version2) {
        return compareVersions(version1, version2, TAG) == 0;
    }

}
