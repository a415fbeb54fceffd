/*
 * Declares EssMarker, an empty final class with no fields, methods or state.
 */
package com.fenlario.common.ess;

public final class EssMarker { }
