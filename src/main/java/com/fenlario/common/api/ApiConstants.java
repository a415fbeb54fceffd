/*
 * Holds no members, and being final it cannot be subclassed.
 */
package com.fenlario.common.api;

public final class ApiConstants {
}
