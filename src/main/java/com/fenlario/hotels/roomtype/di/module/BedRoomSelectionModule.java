/*
 * Pairs the bed type and room type presenter interfaces with their concrete classes. Each abstract
 * method takes the implementation and returns it typed as its interface. Both carry FragmentScope,
 * which ties them to a fragment's lifetime rather than the activity's.
 */
package com.fenlario.hotels.roomtype.di.module;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.hotels.roomtype.api.IBedTypeSelectionPresenter;
import com.fenlario.hotels.roomtype.api.IRoomTypeSelectionPresenter;
import com.fenlario.hotels.roomtype.presenter.BedTypeSelectionPresenter;
import com.fenlario.hotels.roomtype.presenter.RoomTypeSelectionPresenter;

public abstract class BedRoomSelectionModule {

    @FragmentScope
    public abstract IBedTypeSelectionPresenter bindBedTypeSelectionPresenter(BedTypeSelectionPresenter bedTypeSelectionPresenter);

    @FragmentScope
    public abstract IRoomTypeSelectionPresenter bindRoomTypeSelectionPresenter(RoomTypeSelectionPresenter roomTypeSelectionPresenter);
}
