package app.dbencryption;

import android.content.Context;
import android.content.res.Resources;
import android.security.KeyPairGeneratorSpec;
import android.text.TextUtils;
import android.util.Base64;

import com.evdedex.infra.Infra;
import com.evdedex.infra.InfraIntegers;
import com.evdedex.infra.utils.EncryptionVersion;

import app.config.Config;
import logging.Logger;
import app.preferences.PreferencesStore;
import app.utils.EncodingUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

/**
 * Helper class that handles anything related to the encryption/decryption of the database
 * and others encryption related
 *
 */

public class DbEncryptionKeyHelper {
    private static final String TAG = "c";

    /**
     * secret key
     */
    private SecretKey secretKey;
    /**
     * Android keystore
     */
    private KeyStore keyStore = null;

    private SecureRandom secureRandom = new SecureRandom();

    /**
     * The stored initialization vector, for the values stored without one of their own
     */
    IvParameterSpec ivSpec;

    public DbEncryptionKeyHelper(String dbEncryptionKey) {
        // First, create the initialization vector
        byte[] ivBytes;

        String ivString = PreferencesStore.getInstance().getStringValue("initializationVector", "appLevelPreferences", null);
        if (ivString == null) {
            ivBytes = new byte[16];
            secureRandom.nextBytes(ivBytes);
            PreferencesStore.getInstance().setStringValue("initializationVector", "appLevelPreferences", Base64.encodeToString(ivBytes, Base64.DEFAULT));
        } else {
            ivBytes = Base64.decode(ivString, Base64.DEFAULT);
        }
        ivSpec = new IvParameterSpec(ivBytes);

        try {
            if (isKeyStoreSupported()) {
                keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null, null);
            }
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        }

        // no key given, load the stored db key or create a new one
        if (dbEncryptionKey == null) {
            // get db encryption key from shared preferences
            dbEncryptionKey = PreferencesStore.getInstance().getStringValue("dbEncryptionKey", "appLevelPreferences", null);

            KeyStore.PrivateKeyEntry keyEntry = null;
            try {
                keyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry("androidInfraDbEncKey", null);
            } catch (Exception e) {
                // Do nothing
            }

            // check if the key was encrypted with key store or not
            boolean isEncryptionKeyStored = PreferencesStore.getInstance().getBooleanValue("dbEncryptionUsesKeyStore", "appLevelPreferences", false);

            //check if we have a key
            if (dbEncryptionKey == null || (isEncryptionKeyStored && keyEntry == null)) {
                dbEncryptionKey = generateAesKey();

                // store the key in shared preferences
                storeDbKey(dbEncryptionKey);
            } else {
                if (isEncryptionKeyStored) {
                    dbEncryptionKey = decryptDbKey(dbEncryptionKey);
                    if (dbEncryptionKey == null) {
                        // stored key cannot be recovered, create a new one
                        dbEncryptionKey = generateAesKey();
                        storeDbKey(dbEncryptionKey);
                    }
                } else {
                    // key was not stored with a key store, maybe key store is supported now -> store it
                    if (isKeyStoreSupported()) {
                        storeDbKey(dbEncryptionKey);
                    }
                }
            }
        }
        initSecretKey(dbEncryptionKey);
    }

    private String decryptDbKey(String encryptedDbKey) {
        String encryptionKey = null;

        // key was stored with a key store, get the key
        try {
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry("androidInfraDbEncKey", null);

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKeyEntry.getPrivateKey());

            CipherInputStream cipherInputStream = new CipherInputStream(
                    new ByteArrayInputStream(Base64.decode(encryptedDbKey, Base64.DEFAULT)), cipher);
            ArrayList<Byte> values = new ArrayList<>();
            int nextByte;
            while ((nextByte = cipherInputStream.read()) != -1) {
                values.add((byte) nextByte);
            }

            byte[] bytes = new byte[values.size()];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = values.get(i).byteValue();
            }

            encryptionKey = new String(bytes, 0, bytes.length, "UTF-8");
        } catch (Exception e) {
            Logger.logException(TAG, e);
        }
        return encryptionKey;
    }

    private String storeDbKey(String encryptionKey) {
        boolean isEncryptionKeyStored = false;
        if (isKeyStoreSupported()) {
            isEncryptionKeyStored = true;
            createKeyPair("androidInfraDbEncKey");
            try {
                KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry("androidInfraDbEncKey", null);
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.ENCRYPT_MODE, privateKeyEntry.getCertificate().getPublicKey());

                // encrypt the original key
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                CipherOutputStream cipherOutputStream = new CipherOutputStream(
                        outputStream, cipher);
                cipherOutputStream.write(encryptionKey.getBytes("UTF-8"));
                cipherOutputStream.close();

                byte[] encryptedKeyBytes = outputStream.toByteArray();

                encryptionKey = Base64.encodeToString(encryptedKeyBytes, Base64.DEFAULT);
            } catch (Exception e) {
                isEncryptionKeyStored = false;
                Logger.logException(TAG, e);
            }
        }

        // store the encryption key
        PreferencesStore.getInstance().setStringValue("dbEncryptionKey", "appLevelPreferences", encryptionKey);
        // store whether the key was encrypted with a key store or not
        PreferencesStore.getInstance().setBooleanValue("dbEncryptionUsesKeyStore", "appLevelPreferences", isEncryptionKeyStored);
        return encryptionKey;
    }

    private String generateAesKey() {
        Key key;
        try {
            KeyGenerator keyGen = KeyGenerator.getInstance("AES");
            keyGen.init(256);
            key = keyGen.generateKey();
        } catch (NoSuchAlgorithmException e) {
            Logger.logException(TAG, e);
            // AES key generator is not available, fall back to random bytes
            byte[] keyValue = new byte[256 / 8];
            secureRandom.nextBytes(keyValue);
            return Base64.encodeToString(keyValue, Base64.DEFAULT);
        }
        return Base64.encodeToString(key.getEncoded(), Base64.DEFAULT);
    }

    /**
     * Creates a public and private key and stores it using the Android Key Store,
     * so that only this application will be able to access the keys.
     */
    private KeyPair createKeyPair(String keyName) {
        KeyPair result = null;
        if (isKeyStoreSupported()) {
            try {
                if (!keyStore.containsAlias(keyName)) {
                    // Create new key if needed
                    Calendar start = Calendar.getInstance();
                    Calendar end = Calendar.getInstance();
                    end.add(Calendar.YEAR, 120);
                    KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(Infra.instance.getApplicationContext())
                            .setAlias(keyName)
                            .setSubject(new X500Principal("CN=DBKeyEncryptor, O=Evdedex"))
                            .setSerialNumber(BigInteger.ONE)
                            .setStartDate(start.getTime())
                            .setEndDate(end.getTime())
                            .build();
                    KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                    keyPairGenerator.initialize(spec);
                    result = keyPairGenerator.generateKeyPair();
                }
            } catch (Exception e) {
                Logger.logException(TAG, e);
            }
        }
        return result;
    }

    /**
     * @param applicationContext Application Context
     * @return the db encryption for the Evdedex Android SDK
     */
    public static EncryptionVersion getEncryptionVersion(Context applicationContext) {
        EncryptionVersion version;
        try {
            version = EncryptionVersion.fromInt(Config.getInteger(InfraIntegers.encryptionVersion));
        } catch (Resources.NotFoundException e) {
            Logger.logException(TAG, e);
            version = EncryptionVersion.VERSION_1;
        }

        return version;
    }

    private void initSecretKey(String dbEncryptionKey) {
        // We got the db key
        byte[] bytes = Base64.decode(dbEncryptionKey, Base64.DEFAULT);
        bytes[0] += 1;
        secretKey = new SecretKeySpec(bytes, "AES");
    }

    /**
     * @return secret key
     */
    private SecretKey getSecretKey() {
        return secretKey;
    }

    public void deleteKeyStoreEntry() {
        if (keyStore != null) {
            try {
                // if current key is stored at key store
                // remove it
                if (keyStore.containsAlias("androidInfraDbEncKey")) {
                    keyStore.deleteEntry("androidInfraDbEncKey");
                }
            } catch (Exception e) {
                Logger.debug(TAG, "exception deleting key store entry: " + e.getMessage());
            }
        }
    }

    /**
     * Android KeyStore is treated as always available
     *
     * @return true
     */
    private boolean isKeyStoreSupported() {
        return true;
    }

    /**
     * Decrypt a given object using the initialized secret key, and the initialization vector
     * stored before the ':' or else the stored one.
     * On a bad padding exception a fallback decoding of the input is tried.
     *
     * @param in String to be decrypted
     * @return The decrypted string. If an error occurs, this method returns an empty string
     */
    String decrypt(String in) {
        String decodeResult = "";
        if (!TextUtils.isEmpty(in)) {
            IvParameterSpec iv = ivSpec;
            try {
                int ivEnd = in.indexOf(':');
                if (ivEnd >= 0) {
                    iv = new IvParameterSpec(Base64.decode(in.substring(0, ivEnd), Base64.DEFAULT));
                    in = in.substring(ivEnd + 1);
                }
                Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
                c.init(Cipher.DECRYPT_MODE, getSecretKey(), iv);
                byte[] decode = c.doFinal(Base64.decode(in, Base64.DEFAULT));
                decodeResult = new String(decode, "UTF-8");
            }
            catch (BadPaddingException e) {
                Logger.errorWithException(TAG, "Caught a bad padding exception!", e);
                Logger.logWithCategory(TAG, "DECRYPTION", "Using fallback after BadPaddingException");
                try {
                    // decode the input with the fallback decoder and decrypt again
                    Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
                    c.init(Cipher.DECRYPT_MODE, getSecretKey(), iv);
                    byte[] decode = c.doFinal(EncodingUtils.decode(in));
                    decodeResult = new String(decode, "UTF-8");
                    Logger.logWithCategory(TAG, "DECRYPTION", "BadPaddingException fallback worked!");
                } catch (Exception e1) {
                    Logger.logException(TAG, e1);
                }
            } catch (Exception e) {
                Logger.logException(TAG, e);
            }
        }
        return decodeResult;
    }

    /**
     * Encrypt a given string using the initialized secret key and a new initialization vector
     *
     * @param in String to be encrypted
     * @return The initialization vector, ':' and the encrypted string. If an error occurs, this
     * method returns the original input
     */
    String encrypt(String in) {

        if (TextUtils.isEmpty(in))
            return in;
        String encodeResult = in;

        try {
            byte[] ivBytes = new byte[16];
            secureRandom.nextBytes(ivBytes);
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, getSecretKey(), new IvParameterSpec(ivBytes));
            byte[] encodedBytes = c.doFinal(in.getBytes("UTF-8"));
            encodeResult = Base64.encodeToString(ivBytes, Base64.NO_WRAP) + ":" + Base64.encodeToString(encodedBytes, Base64.DEFAULT);

        } catch (Exception e) {
            Logger.logException(TAG, e);
        }
        return encodeResult;
    }

}
