/*
 * Base tracking contract: app-level init, activity open and login events.
 */
package com.fenlario.common.tune.api;

import android.app.Activity;
import android.app.Application;

public interface ITuneTracking
{
    void init(Application app);

    boolean openEvent(Activity activity);

    void loginEvent();
}
