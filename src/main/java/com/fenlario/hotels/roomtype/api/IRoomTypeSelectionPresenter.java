/*
 * Presenter contract for the room-type screen: init binds its view, navigator and data layer;
 * destroy is the counterpart.
 */
package com.fenlario.hotels.roomtype.api;

public interface IRoomTypeSelectionPresenter {

    void init(IRoomTypeSelectionView header, IRoomTypeSelectionNavController navigation, IRoomTypeSelectionDataLayer data);

    void destroy();

    void actionButtonClicked(int which);
}
