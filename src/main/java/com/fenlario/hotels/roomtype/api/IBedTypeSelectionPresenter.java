/*
 * Presenter contract for the bed-type screen: init binds its view, navigator and the shared
 * room-type data layer; destroy is the counterpart.
 */
package com.fenlario.hotels.roomtype.api;

public interface IBedTypeSelectionPresenter {

    void init(IBedTypeSelectionView view, IBedTypeSelectionNavController bedTypeSelectionNavController, IRoomTypeSelectionDataLayer roomTypeSelectionDataLayer);

    void destroy();

    void actionButtonClicked(int which);
}
