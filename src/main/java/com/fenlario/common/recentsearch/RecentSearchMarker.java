/*
 * Declares an empty final class with no members or behavior.
 */
package com.fenlario.common.recentsearch;

final public class RecentSearchMarker
{
}
