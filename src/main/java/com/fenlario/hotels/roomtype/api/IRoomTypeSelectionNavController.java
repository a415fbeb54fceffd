/*
 * Navigation contract for the room-type screen: opening the view and reporting an activity result
 * code.
 */
package com.fenlario.hotels.roomtype.api;

public interface IRoomTypeSelectionNavController {

    void launchRoomTypeSelectionView();

    void setActivityResult(int resultCode);

}
