/*
 * Pairs IRoomTypeSelectionDataLayer with RoomTypeSelectionDataLayer under ActivityScope, not
 * FragmentScope. The data layer therefore lives with the activity, while the presenters are scoped
 * per fragment.
 */
package com.fenlario.hotels.roomtype.di.module;

import com.fenlario.di.scopes.ActivityScope;
import com.fenlario.hotels.roomtype.api.IRoomTypeSelectionDataLayer;
import com.fenlario.hotels.roomtype.model.RoomTypeSelectionDataLayer;

public abstract class RoomTypeSelectionActivityModule {

    @ActivityScope
    public abstract IRoomTypeSelectionDataLayer bindRoomTypeSelectionDataLayer(RoomTypeSelectionDataLayer roomTypeSelectionDataLayer);
}
