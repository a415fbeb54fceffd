/*
 * Navigation contract for the bed-type screen: opening the view and reporting an activity result
 * code.
 */
package com.fenlario.hotels.roomtype.api;

public interface IBedTypeSelectionNavController {

    void launchBedTypeSelectionView();

    void setActivityResult(int resultCode);
}
