package com.evdedex.infra;

/**
 * The library's integer configuration resources.
 */
public class k_2 {
    public static final int encryptionVersion = R.integer.encryptionVersion;
}
