/*
 * A final class with no members, so it holds no behavior or state.
 */
package com.fenlario.hotels.common.util;

public final class HotelUtilsNamespace {
}
