/*
 * Reacts to the two result timeout callbacks. On the warning it shows an information snack bar
 * with the session timeout warning text, and on the timeout it marks the app session as timed out
 * through the activity helper. Both callbacks first ask the helper whether timeout is allowed for
 * the name given to setContextName, so that name should be set before the callbacks fire. The
 * checks run on the calling thread, and only the UI work is posted to the main looper.
 */
package com.fenlario.common.timeout;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.feature.R;
import com.fenlario.common.notification.IHWDefaultSnackBar;
import com.fenlario.common.notification.IHwFloatingNotificationManager;

/**
 * Implementation of a timeout listener
 */
public class ResultTimeoutListenerImpl implements IResultTimeoutListener {

    private Application mApplication;
    private IHwBaseActivityHelper mActivityHelper;
    /**
     * Both callbacks pass this to isTimeoutAllowed, and it keeps its initial value until
     * setContextName runs.
     */
    private String mName = "";
    IHwFloatingNotificationManager mNotificationManager;


    public ResultTimeoutListenerImpl(Application app,
                                     IHwBaseActivityHelper activityHelper,
                                     IHwFloatingNotificationManager notificationManager) {
        mApplication = app;
        mActivityHelper = activityHelper;
        mNotificationManager = notificationManager;
    }

    @Override
    public void onTimeout() {
        final boolean timeoutAllowed = mActivityHelper.isTimeoutAllowed(mName);
        if (timeoutAllowed) {
            // Post the update to the main thread
            final Looper mainLooper = Looper.getMainLooper();
            if (mainLooper != null) {
                final Handler threadHandler = new Handler(mainLooper);
                threadHandler.post(() -> mActivityHelper.setAppSessionTimedout(true));
            }
        }
    }

    @Override
    public void onTimeoutWarning() {
        final boolean timeoutAllowed = mActivityHelper.isTimeoutAllowed(mName);
        // A backgrounded activity makes this call skip the warning rather than defer it, so a user
        // who returns later sees no warning for this round.
        if (timeoutAllowed && !mActivityHelper.isActivityBackgrounded()) {
            final Looper mainLooper = Looper.getMainLooper();
            if (mainLooper != null) {
                final Handler threadHandler = new Handler(mainLooper);
                threadHandler.post(() -> {
                    IHWDefaultSnackBar notification = mNotificationManager.createSnackBarNotification(
                            mApplication, IHWDefaultSnackBar.SnackBarType.DEFAULT,
                            IHWDefaultSnackBar.AlertType.INFORMATION);
                    notification.setDescription(mApplication.getString(R.string.session_timeout_warning));
                    mNotificationManager.showNotification(notification);
                });
            }
        }
    }

    @Override
    public void setContextName(String name) {
        mName = name;
    }
}
