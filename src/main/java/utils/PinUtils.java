package utils;

import app.util.CertificateUtils;

/**
 * Certificate pinning keys: a key is valid when CertificateUtils accepts its form.
 */
public class PinUtils {

    public static boolean isValidPin(String key) {
        return CertificateUtils.isValidCertificateKey(key);
    }
}
