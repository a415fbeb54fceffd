package app.utils;

import android.util.Base64;

/**
 * The fallback decoder for stored values: base64 in its URL-safe alphabet.
 */
public class EncodingUtils {

    public static byte[] decode(String in) {
        return Base64.decode(in, Base64.URL_SAFE);
    }
}
