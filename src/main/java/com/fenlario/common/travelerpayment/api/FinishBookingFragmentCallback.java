/*
 * Callback that passes a Bundle when a booking fragment finishes.
 */
package com.fenlario.common.travelerpayment.api;

import android.os.Bundle;

public interface FinishBookingFragmentCallback {
    public void finishedBookingFragment(Bundle bundle);
}
