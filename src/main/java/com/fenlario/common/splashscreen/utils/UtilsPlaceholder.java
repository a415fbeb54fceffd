/*
 * Declares an empty final class with no members or behavior.
 */
package com.fenlario.common.splashscreen.utils;

public final class UtilsPlaceholder {
}
