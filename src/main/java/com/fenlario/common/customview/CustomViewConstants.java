/*
 * Declares an empty final class with no members in this package.
 */
package com.fenlario.common.customview;

public final class CustomViewConstants
{
}
