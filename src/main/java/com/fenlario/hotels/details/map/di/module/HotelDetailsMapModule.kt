/*
 * Supplies Dagger with the hotel details map presenter. It builds the presenter from the injected
 * map helper and the Boolean bound under the name GooglePlayService.
 */
package com.fenlario.hotels.details.map.di.module

import com.fenlario.common.map.IHwMapHelper
import com.fenlario.di.scopes.ActivityScope
import com.fenlario.hotels.details.api.IHotelDetailsMapPresenter
import com.fenlario.hotels.details.map.HotelDetailsMapPresenter
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class HotelDetailsMapModule {

    /**
     * With the activity scope, one presenter instance is shared for the life of the scoped
     * component.
     */
    @ActivityScope
    @Provides
    @JvmName("provideHotelDetailsMapPresenter\$hotel_details_map_release")
    internal fun provideHotelDetailsMapPresenter(
        mapHelper: IHwMapHelper,
        @Named("GooglePlayService") isGooglePlayServicesAvailable: Boolean
    ): IHotelDetailsMapPresenter {
        return HotelDetailsMapPresenter(mapHelper, isGooglePlayServicesAvailable)
    }
}
