/*
 * An empty final class with no members, state or behavior.
 */
package com.fenlario.debug.activity;

public final class DebugActivityPlaceholder { }
