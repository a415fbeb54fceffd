/*
 * Declares an empty final class with no fields and no methods.
 */
package com.fenlario.hotels;

public final class PlaceholderEcho {
}
