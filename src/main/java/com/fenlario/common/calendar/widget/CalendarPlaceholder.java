package com.fenlario.common.calendar.widget;

/**
 * Intentionally empty class.
 */
public final class CalendarPlaceholder
{
}
