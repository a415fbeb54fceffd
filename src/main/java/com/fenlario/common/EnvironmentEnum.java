/*
 * Four environment tags; PropertyManager matches configured names against them ignoring case.
 */
package com.fenlario.common;

public enum EnvironmentEnum {
    PRODUCTION,
    PREPROD,
    QA,
    SPOOFER;
}
