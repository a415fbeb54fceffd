/*
 * Declares the fluent builder for floating notifications: each setter returns the notification so
 * calls can be chained before it is shown, and dismiss and the manager token complete the
 * contract.
 */
package com.fenlario.common.notification;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public interface IHwFloatingNotification
{
    /**
     * Auto-dismiss delays in milliseconds; HwFloatingNotification starts with LONG_DELAY.
     */
    int SHORT_DELAY = 2000;
    int LONG_DELAY = 3500;
    /**
     * Fraction of the free vertical space used as the top offset; 1 places the notification at the
     * bottom, resting on the clear foot.
     */
    float DEFAULT_POSITION = 1f;

    IHwFloatingNotification setIcon (Drawable icon);
    IHwFloatingNotification setVectorIcon (int resource);
    IHwFloatingNotification setMessageText (String message);
    IHwFloatingNotification setMessageTypeface (Typeface typeface);
    IHwFloatingNotification setMessageTextColor (int color);
    IHwFloatingNotification setButtonText (String buttonText);
    IHwFloatingNotification setButtonTypeFace (Typeface typeface);
    IHwFloatingNotification setButtonTextColor (int color);
    IHwFloatingNotification setButtonIcon (Drawable drawable);
    IHwFloatingNotification setDelay (int delay);
    IHwFloatingNotification setToastType (ToastType type);
    IHwFloatingNotification setOnHwFloatingNotificationDismissedListener (OnHwFloatingNotificationDismissedListener onHwFloatingNotificationDismissedListener);
    IHwFloatingNotification setPosition (float position);
    IHwFloatingNotification hideIcon ();
    IHwFloatingNotification hideButtonIcon ();
    IHwFloatingNotification hideButtonText ();
    IHwFloatingNotification setAnimation (int animationStyle);

    void dismiss ();
    int getNotificationManagerToken();


    /**
     * Selects which indicator background setToastType applies; DEFAULT shares the fallback branch
     * of the switch.
     */
    enum ToastType
    {
        SUCCESS,
        DEFAULT,
        WARNING
    }
}
