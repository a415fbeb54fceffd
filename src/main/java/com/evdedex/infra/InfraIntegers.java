package com.evdedex.infra;

/**
 * The library's integer configuration resources.
 */
public class InfraIntegers {
    public static final int encryptionVersion = R.integer.encryptionVersion;
}
