/*
 * Declares an empty final class with no fields or methods.
 */
package com.fenlario.hotels.confirmation.model;

public final class ConfirmationStubTwo {}
