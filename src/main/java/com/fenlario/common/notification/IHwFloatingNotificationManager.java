package com.fenlario.common.notification;

import android.content.Context;

public interface IHwFloatingNotificationManager {
    /**
     * In HwFloatingNotificationManager the returned snackbar is already pooled and tokened but
     * stays hidden until showNotification.
     */
    IHWDefaultSnackBar createSnackBarNotification(Context activityContext, IHWDefaultSnackBar.SnackBarType snackBarType,
                                                  IHWDefaultSnackBar.AlertType alertType);

    void dismissNotification(int token);

    void dismissNotifications();

    void setDismissListener(int token, OnHwFloatingNotificationDismissedListener listener);

    void showNotification(IHWDefaultSnackBar notification);

    void showNotification(Integer token);
}
