/*
 * Binds implementations to interfaces for the confirmation activity. The mixed-mode data layer
 * serves as the confirmation-and-trips data layer and the activity serves as the navigator, both
 * scoped to the activity.
 */
package com.fenlario.hotels.confirmation.di.module;

import com.fenlario.di.scopes.ActivityScope;
import com.fenlario.hotels.confirmation.activity.HotelConfirmationActivityMVP;
import com.fenlario.hotels.confirmation.api.IHotelConfirmationNavigator;
import com.fenlario.hotels.confirmation.model.HotelConfirmationMixedModeDataLayer;
import com.fenlario.hotels.tripdetails.api.IHotelConfirmationAndTripsDataLayer;

public abstract class HotelConfirmationActivityMVPModule {


    /**
     * The data layer is bound under the parent type, which matches the data layer parameter of the
     * presenter's init.
     */
    @ActivityScope
    public abstract IHotelConfirmationAndTripsDataLayer bindHotelConfirmationMixedModeDataLayer(HotelConfirmationMixedModeDataLayer dataLayer);

    @ActivityScope
    public abstract IHotelConfirmationNavigator bindHotelConfirmationNavigator(HotelConfirmationActivityMVP activityMVP);
}
