/*
 * Presenter for the room type list. init stores the view, nav controller and data layer, then
 * shows the booking's rooms with the stored selection and two display flags. actionButtonClicked
 * checks the position, writes the chosen room and index into the shared booking object, and sets
 * OK. If the position is out of range or there is no booking, it sets cancelled. init must run
 * before actionButtonClicked.
 */
package com.fenlario.hotels.roomtype.presenter;

import android.app.Activity;

import com.fenlario.common.api.response.details.RoomInfo;
import com.fenlario.hotels.model.booking.HotelBookingDataObject;
import com.fenlario.hotels.roomtype.api.IRoomTypeSelectionDataLayer;
import com.fenlario.hotels.roomtype.api.IRoomTypeSelectionNavController;
import com.fenlario.hotels.roomtype.api.IRoomTypeSelectionPresenter;
import com.fenlario.hotels.roomtype.api.IRoomTypeSelectionView;
import com.fenlario.hotels.roomtype.di.subcomponent.RoomTypeSelectionPresenterSubComponent;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class RoomTypeSelectionPresenter implements IRoomTypeSelectionPresenter {

    private IRoomTypeSelectionView mView;
    private IRoomTypeSelectionNavController mNavController;
    private IRoomTypeSelectionDataLayer mDataLayer;

    @Inject
    public RoomTypeSelectionPresenter(Provider<RoomTypeSelectionPresenterSubComponent.Builder> presenterBuilder) {
        presenterBuilder.get()
                .build()
                .inject(this);
    }

    @Override
    public void init(IRoomTypeSelectionView view, IRoomTypeSelectionNavController navController,
                     IRoomTypeSelectionDataLayer dataLayer) {

        mView = view;

        mNavController = navController;

        mDataLayer = dataLayer;

        List<RoomInfo> roomInfoList = mDataLayer.getRoomInfoListData();

        if (mDataLayer.getBookingDataObject() != null) {
            // The last argument is a flag read from the booking's selected solution, so a selected
            // solution must exist whenever a booking object does.
            mView.setListViewAdapter(roomInfoList,
                    mDataLayer.getBookingDataObject().getSelectedRoomTypeIndex(),
                    mDataLayer.shouldShowCancellationPolicy(),
                    mDataLayer.getBookingDataObject().getSelectedSolution().isExpediaMobileRateSolution());
        }
    }

    @Override
    public void actionButtonClicked(int position) {
        // The position must lie in [0, size). For example, with 3 rooms, positions -1 and 3 both
        // reach the else branch and cancel. Unlike the bed presenter, a negative position is never
        // stored.
        if (mDataLayer.getRoomInfoListData() != null && !mDataLayer.getRoomInfoListData().isEmpty()
                && position >= 0 && position < mDataLayer.getRoomInfoListData().size()) {
            RoomInfo selectedRoomType = mDataLayer.getRoomInfoListData().get(position);

            HotelBookingDataObject bookingModel = mDataLayer.getBookingDataObject();

            if (bookingModel != null) {
                // The booking object is changed in place. The index stored with the room is what
                // init later passes to the view as the preselection.
                bookingModel.setSelectedRoomType(selectedRoomType);
                bookingModel.setSelectedRoomTypeIndex(position);
                mNavController.setActivityResult(Activity.RESULT_OK);
            } else {
                // A valid position without booking data still ends as cancelled, not OK.
                mNavController.setActivityResult(Activity.RESULT_CANCELED);
            }
        }
        else {
            mNavController.setActivityResult(Activity.RESULT_CANCELED);
        }
    }

    @Override
    public void destroy() {
    }
}
