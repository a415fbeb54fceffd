/*
 * Keeps up to four snackbars in a pool indexed by token modulo 4. Tokens come from one rising
 * counter that floating notifications also draw from. createSnackBarNotification picks a subclass
 * by type and stores it, dismissing any shown snackbar that already held the slot. Later calls
 * address a snackbar by token, and a lookup finds nothing once a newer token has reused the slot.
 * As an activity lifecycle listener, it dismisses all pooled snackbars and empties the pool
 * whenever any activity pauses.
 */
package com.fenlario.common.notification;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

public class HwFloatingNotificationManager implements IHwFloatingNotificationManager, Application.ActivityLifecycleCallbacks {

    /**
     * Fixed length 4. A token's slot is token % 4.
     */
    IHWDefaultSnackBar[] mPool;
    /**
     * The next token to hand out. It is raised on every create, whether snackbar or floating
     * notification.
     */
    int mCurrentToken;

    public HwFloatingNotificationManager(Application application) {
        application.registerActivityLifecycleCallbacks(this);

        // the max number of snackbars we will hold onto.
        mPool = new IHWDefaultSnackBar[4];
    }

    /**
     * Example: token 6 maps to slot 2. If that slot now holds token 10, the lookup returns null.
     * The cast relies on the pool holding only HWDefaultSnackBar instances, as
     * createSnackBarNotification stores.
     */
    private IHWDefaultSnackBar getNotification(int token) {
        // get the notification for the token from the pool of snackbars
        IHWDefaultSnackBar result = mPool[token % mPool.length];
        if (result != null) {
            Integer notificationToken = ((HWDefaultSnackBar) result).getNotificationToken();
            // Comparing the Integer with the int unboxes it, so this is a value comparison.
            if (notificationToken != null && notificationToken == token) {
                return result;
            }
        }
        return null;
    }

    /**
     * Example: with the current token at 5, the snackbar takes slot 1 and replaces token 1's
     * entry, dismissing it if it is shown.
     */
    private void storeNotification(IHWDefaultSnackBar notification) {
        if (notification == null) {
            return;
        }

        // put it in the slot for its token, dismissing the notification shown there before
        int token = mCurrentToken;
        int index = token % mPool.length;
        notification.setNotificationToken(token);
        IHWDefaultSnackBar current = mPool[index];
        if (current != null && current.isShown()) {
            current.dismiss();
        }
        mPool[index] = notification;
        mCurrentToken++;
    }

    @Override
    public IHWDefaultSnackBar createSnackBarNotification(Context activityContext, IHWDefaultSnackBar.SnackBarType snackBarType,
                                                         IHWDefaultSnackBar.AlertType alertType) {
        HWDefaultSnackBar notification;

        // A DEFAULT or null type falls through to the base HWDefaultSnackBar.
        if (IHWDefaultSnackBar.SnackBarType.HEADLINE.equals(snackBarType)) {
            notification = new HWHeadlineSnackBar(activityContext, alertType);
        } else if (IHWDefaultSnackBar.SnackBarType.TEXT_LINK.equals(snackBarType)) {
            notification = new HWTextLineSnackBar(activityContext, alertType);
        } else if (IHWDefaultSnackBar.SnackBarType.HEADLINE_TEXTLINK.equals(snackBarType)) {
            notification = new HWHeadlineTextLinkSnackBar(activityContext, alertType);
        } else {
            notification = new HWDefaultSnackBar(activityContext, alertType);
        }
        storeNotification(notification);
        return notification;
    }

    /**
     * The floating notification takes the next token, as a snackbar would, but is kept out of the
     * snackbar pool: it dismisses itself.
     */
    @Override
    public IHwFloatingNotification createNotification(ViewGroup parent, String message) {
        HwFloatingNotification notification = new HwFloatingNotification(parent, message);
        notification.setNotificationManagerToken(mCurrentToken++);
        return notification;
    }

    @Override
    public IHwFloatingNotification createNotification(Context context, String message) {
        HwFloatingNotification notification = new HwFloatingNotification(context, message);
        notification.setNotificationManagerToken(mCurrentToken++);
        return notification;
    }

    /**
     * The cast requires an object made by createNotification. It is shown directly, outside the
     * pool.
     */
    @Override
    public void showNotification(IHwFloatingNotification notification) {
        ((HwFloatingNotification) notification).show();
    }

    /**
     * Does nothing if the token's slot has since been reused.
     */
    @Override
    public void dismissNotification(int token) {
        IHWDefaultSnackBar notification = getNotification(token);
        if (notification != null) {
            notification.dismiss();
        }
    }

    /**
     * Dismisses every pooled snackbar but keeps them in the pool, unlike onActivityPaused.
     */
    @Override
    public void dismissNotifications() {
        for (IHWDefaultSnackBar snackbar : mPool) {
            if (snackbar != null) {
                snackbar.dismiss();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (IHWDefaultSnackBar snackbar : mPool) {
            if (snackbar != null) {
                snackbar.dismiss();
            }
        }
        // A fresh array means tokens handed out earlier no longer resolve.
        mPool = new IHWDefaultSnackBar[4];
    }

    @Override
    public void setDismissListener(int token, OnHwFloatingNotificationDismissedListener listener) {
        // The listener is attached only if the token still resolves.
        IHWDefaultSnackBar notification = getNotification(token);
        if (notification != null) {
            notification.setOnCloseListener(listener);
        }
    }

    @Override
    public void showNotification(IHWDefaultSnackBar notification) {
        if (notification == null) {
            return;
        }

        showNotification(notification.getNotificationToken());
    }

    @Override
    public void showNotification(Integer token) {
        if (token == null) {
            return;
        }

        IHWDefaultSnackBar notification = getNotification(token);
        if ((notification != null) && !notification.isShown()) {
            // dismiss any other notifications
            for (IHWDefaultSnackBar snackbar : mPool) {
                // The null check on the token comes before equals so that entries without a token
                // are skipped.
                if ((snackbar != null) && (snackbar.getNotificationToken() != null) && !snackbar.getNotificationToken().equals(token) && snackbar.isShown()) {
                    snackbar.dismiss();
                }
            }
            // show this notification
            notification.show();
        }
    }

    /**
     * This and the remaining lifecycle callbacks are left empty; only onActivityPaused acts.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
