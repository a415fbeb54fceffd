/*
 * Passes a string through the helper's encrypt or decrypt only when the version is VERSION_1; any
 * other version returns the input unchanged.
 */
package app.dbencryption;

import com.evdedex.infra.Infra;
import com.evdedex.infra.utils.EncryptionVersion;

public class DbEncryption {

    public static String decrypt(EncryptionVersion encryptionVersion, String dbKey) {
        if (encryptionVersion == EncryptionVersion.VERSION_1) {
            return Infra.instance.getDbEncryptionKeyHelper().decrypt(dbKey);
        }

        // A null version fails the VERSION_1 comparison and also lands here, so the key passes
        // through unchanged.
        return dbKey;
    }

    public static String encrypt(EncryptionVersion encryptionVersion, String dbKey) {
        if (encryptionVersion == EncryptionVersion.VERSION_1) {
            return Infra.instance.getDbEncryptionKeyHelper().encrypt(dbKey);
        }

        return dbKey;
    }
}
