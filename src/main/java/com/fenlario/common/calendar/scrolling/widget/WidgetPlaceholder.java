/*
 * Declares an empty final class in the widget package, with no members.
 */
package com.fenlario.common.calendar.scrolling.widget;

public final class WidgetPlaceholder {
}
