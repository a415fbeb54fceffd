/*
 * Contract that the stay-extension screens use to report a ResultError, open booking with a
 * Bundle, and switch or query the current EMS_MODE.
 */
package com.fenlario.hotels.ems.api;

import android.os.Bundle;

import com.fenlario.errors.ResultError;
import com.fenlario.hotels.ems.EMS_MODE;

public interface IExtendMyStayNavigator {
    void handleError(ResultError error);

    void launchBookingView(Bundle bundle);

    void launchFragmentForMode(EMS_MODE mode);

    EMS_MODE getCurrentMode();
}
