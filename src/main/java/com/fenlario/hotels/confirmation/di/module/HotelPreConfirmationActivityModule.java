/*
 * Activity-scoped bindings for pre-confirmation. HotelPreConfirmationDataLayer serves
 * IHotelPreConfirmationDataLayer, and the activity serves as its own
 * IHotelPreConfirmationNavigator.
 */
package com.fenlario.hotels.confirmation.di.module;

import com.fenlario.di.scopes.ActivityScope;
import com.fenlario.hotels.confirmation.activity.HotelPreConfirmationActivity;
import com.fenlario.hotels.confirmation.api.IHotelPreConfirmationNavigator;
import com.fenlario.hotels.confirmation.model.HotelPreConfirmationDataLayer;
import com.fenlario.hotels.tripdetails.api.IHotelPreConfirmationDataLayer;

public abstract class HotelPreConfirmationActivityModule {

    @ActivityScope
    public abstract IHotelPreConfirmationDataLayer bindHotelPreConfirmationDataLayer(HotelPreConfirmationDataLayer dataLayer);

    /**
     * The activity implements the navigator, so a request for the navigator returns the activity
     * within this scope.
     */
    @ActivityScope
    public abstract IHotelPreConfirmationNavigator bindHotelPreConfirmationNavigator(HotelPreConfirmationActivity activity);
}
