package com.fenlario.common.notification;

/**
 * Callbacks for when a floating notification is to be hidden.
 */
public interface OnHwFloatingNotificationDismissedListener {

    /**
     * Called when a floating notification is dismissed automatically.
     */
    public void onHwFloatingNotificationAutoDismissed();

    /**
     * Called when a floating notification is dismissed.
     */
    public void onHwFloatingNotificationDismissed();
}
