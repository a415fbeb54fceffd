package com.evdedex.infra;

/**
 * The library's string configuration resources.
 */
public class InfraStrings {
    public static final int lptag_domain = R.string.lptag_domain;
}
