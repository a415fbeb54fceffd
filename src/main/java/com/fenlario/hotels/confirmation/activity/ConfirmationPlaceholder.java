/*
 * Declares an empty final class with no members.
 */
package com.fenlario.hotels.confirmation.activity;

public final class ConfirmationPlaceholder {
}
