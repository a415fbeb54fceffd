/*
 * Contract for a snackbar-style notification. Its enums choose the alert style and layout variant,
 * its setters set content, placement and delay, and show, dismiss and isShown control it. The
 * nullable token ties it to a manager pool slot.
 */
package com.fenlario.common.notification;

import android.view.ViewGroup;

public interface IHWDefaultSnackBar {
    float DEFAULT_POSITION = 0.994f;
    int SHORT_DELAY = 2000;
    int LONG_SNACKBAR_DELAY = 3500;
    int EXTRA_LONG_SNACKBAR_DELAY = 10000;

    enum AlertType {
        DEFAULT,
        ERROR,
        INFORMATION,
        PROMOTIONAL,
        SUCCESS
    }

    enum SnackBarType {
        DEFAULT,
        HEADLINE,
        TEXT_LINK,
        HEADLINE_TEXTLINK
    }

    void setAnimation(int position);

    void setColorIcon(int colorIcon);

    void setContainer(ViewGroup container);

    void setDelay(int delay);

    void setDescription(String description);

    void setHideIcon(boolean isHidden);

    void setHideLateralBand(boolean isHidden);

    void setIcon(int icon);

    void setOnCloseListener(OnHwFloatingNotificationDismissedListener onCloseListener);

    void setPosition(float position);

    boolean isShown();

    void show();

    void dismiss();

    /**
     * Set by the manager when the snackbar is stored, and used to find it again later.
     */
    void setNotificationToken(Integer notificationToken);

    Integer getNotificationToken();
}
