package com.fenlario.cars.confirmation.api;

import android.app.Activity;

/**
 * Lets the model reach the Activity without naming the activity class. Bound to
 * CarsPreConfirmationActivity in its module.
 */
public interface ICarsPreConfirmationNavigator {

    /**
     * Navigator for getting activity object
     *
     * @return Activity
     */
    Activity getActivity();
}
