package com.fenlario.common.calendar.scrolling.widget;

/**
 * Empty placeholder class.
 */
public final class CalendarPlaceholderTwo {
}
