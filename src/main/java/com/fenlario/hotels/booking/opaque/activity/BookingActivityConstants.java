/*
 * Declares an empty final class, so it holds no constants and cannot be subclassed.
 */
package com.fenlario.hotels.booking.opaque.activity;

public final class BookingActivityConstants {
}
