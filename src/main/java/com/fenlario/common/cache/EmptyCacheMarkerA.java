/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.fenlario.common.cache;

public final class EmptyCacheMarkerA {
}
