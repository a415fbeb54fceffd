/*
 * Declares an empty final class with no members or behaviour.
 */
package com.fenlario.hotels.hwcclib.fields.editNew;

public final class PlaceholderEditFields {}
