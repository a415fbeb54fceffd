package com.evdedex.infra.utils;

/**
 * How the library's stored values are encrypted: NONE (0) keeps them plain, VERSION_1 (1) uses
 * the database key of DbEncryptionKeyHelper.
 */
public enum EncryptionVersion {
    NONE,
    VERSION_1;

    public static EncryptionVersion fromInt(int value) {
        return value == 1 ? VERSION_1 : NONE;
    }
}
