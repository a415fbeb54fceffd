package com.fenlario.cars.confirmation.api;

import android.app.Activity;

import com.fenlario.common.hwevents.HwEvent;
import com.fenlario.common.hwevents.HwEventArgs;
import com.fenlario.common.hwevents.IHwEvent;

/**
 * Interface fields are implicitly public static final, so all six events are single shared
 * instances. Listeners subscribe to the interface constant, not to a particular activity.
 */
public interface ICarsConfirmationActivityMVP {

    /**
     * Activity Start
     */
    IHwEvent<HwEventArgs> activityStart = new HwEvent<>();

    /**
     * Activity Resume
     */
    IHwEvent<HwEventArgs> activityResume = new HwEvent<>();

    /**
     * Activity Pause
     */
    IHwEvent<HwEventArgs> activityPause = new HwEvent<>();

    /**
     * Activity Stop
     */
    IHwEvent<HwEventArgs> activityStop = new HwEvent<>();

    /**
     * Activity Save Instance State
     */
    IHwEvent<HwEventArgs> activitySaveInstanceState = new HwEvent<>();

    /**
     * Activity Destroy
     */
    IHwEvent<HwEventArgs> activityDestroy = new HwEvent<>();

    /**
     *
     * Returns wrapped activity
     */
    Activity getActivity();

    /**
     * Checks if activity is finishing
     */
    boolean isFinishing();

}
