package com.fenlario.cars.booking.activity;

import android.os.Bundle;

// The activity hosting the finish booking fragments will receive a callback
// when any changes occur that would require another fragment to be replaced.
// This interface allows the parent activity to choose which fragments to display
// depending on the fragment state after updating the activity state.
public interface FinishBookingFragmentCallback {

    /***
     * Callback method to alert parent activity of state change within the fragment.
     * @param resultBundle Information passed back from the child fragment, or null.
     */
    void onFragmentResult(Bundle resultBundle);
}
