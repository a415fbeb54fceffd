/*
 * Contract for creating, showing and dismissing notifications. Snackbars are addressed by integer
 * token after creation, and floating notifications by object.
 */
package com.fenlario.common.notification;

import android.content.Context;
import android.view.ViewGroup;

public interface IHwFloatingNotificationManager {
    /**
     * The returned snackbar already holds its token and sits in the manager's pool.
     */
    IHWDefaultSnackBar createSnackBarNotification(Context activityContext, IHWDefaultSnackBar.SnackBarType snackBarType,
                                                  IHWDefaultSnackBar.AlertType alertType);

    /**
     * A floating notification of the message over the given view, hidden until showNotification.
     */
    IHwFloatingNotification createNotification(ViewGroup parent, String message);

    /**
     * Same as the ViewGroup variant, but starting from a Context instead of a parent view.
     */
    IHwFloatingNotification createNotification(Context context, String message);

    void dismissNotification(int token);

    void dismissNotifications();

    void setDismissListener(int token, OnHwFloatingNotificationDismissedListener listener);

    void showNotification(IHWDefaultSnackBar notification);

    void showNotification(Integer token);

    void showNotification(IHwFloatingNotification notification);
}
