/*
 * Static helpers that do not share state. One turns a hex string into bytes. One checks that a pin
 * string is a "sha1/" or "sha256/" prefix followed by base64 text. One parses any object's text as
 * a float, falling back to a default. One returns the application's resources.
 */
package app.util;

import android.content.res.Resources;
import android.text.TextUtils;

import com.evdedex.infra.Infra;

import okio.ByteString;

import logging.Logger;

public class CertificateUtils {

    private final static String TAG = "v";

    /**
     * Converts a hex string to an array of bytes, combining
     * 2 consecutive characters into one byte.
     *
     * @return array of bytes
     */
    public static byte[] hexToBytes(String src) {
        // Expects an even number of hex digits: "0a1F" has length 4 and gives two bytes, 0x0A and
        // 0x1F, each built as high digit shifted left 4 plus low digit.
        int length = src.length();
        byte destination[] = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            destination[i / 2] = (byte) ((Character.digit(src.charAt(i), 16) << 4) + (Character
                    .digit(src.charAt(i + 1), 16)));
        }
        return destination;
    }

    public static boolean isValidCertificateKey(String certificateKey) {
        if (TextUtils.isEmpty(certificateKey)) {
            Logger.debug(TAG, "Certificate key is empty");
            return false;
        }

        ByteString byteString;

        // The substring offsets 5 and 7 are the lengths of "sha1/" and "sha256/".
        if (certificateKey.startsWith("sha1/")) {
            byteString = ByteString.decodeBase64(certificateKey.substring(5));
        } else if (certificateKey.startsWith("sha256/")) {
            byteString = ByteString.decodeBase64(certificateKey.substring(7));
        } else {
            Logger.warning(TAG, "Key must start with 'sha256/' or 'sha1/'");
            return false;
        }

        // Okio's decodeBase64 returns null for text that is not valid base64. Only the encoding is
        // checked, not the decoded length.
        if (byteString == null) {
            Logger.warning(TAG, "isValidCertificateKey: key must be base64");
            return false;
        }

        return true;
    }


    public static float toFloat(Object obj, float defaultValue) {
        float ret = defaultValue;

        if (obj!=null) {
            try {
                // "2.5" gives 2.5f, while "abc" is logged and the default is returned; a null
                // object skips parsing and returns the default.
                ret = Float.valueOf(obj.toString());
            } catch (NumberFormatException e) {
                Logger.error(TAG, e);
            }
        }

        return ret;
    }

    public static Resources getResources2() {
        return Infra.instance.getApplicationContext().getResources();

    }

}
