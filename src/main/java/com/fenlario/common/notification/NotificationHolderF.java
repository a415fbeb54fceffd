/*
 * Declares an empty final class that holds no members or state.
 */
package com.fenlario.common.notification;

public final class NotificationHolderF {
}
