/*
 * Gives pre-confirmation code access to its hosting Android Activity and nothing else.
 */
package com.fenlario.hotels.confirmation.api;

import android.app.Activity;

public interface IHotelPreConfirmationNavigator {
    Activity getActivity();
}
