/*
 * Empty final class with no members, fields or methods.
 */
package com.fenlario.common.fragment;

public final class FragmentHelper {
}
