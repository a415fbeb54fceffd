/*
 * Data source taken by both the room-type and bed-type presenters. initData receives the room-type
 * navigator and the launching Bundle extras. The getters expose the booking object, the bed and
 * room lists, and the flags that drive the two views.
 */
package com.fenlario.hotels.roomtype.api;

import android.os.Bundle;

import com.fenlario.common.api.response.details.RoomInfo;
import com.fenlario.hotel.api.response.details.BedType;
import com.fenlario.hotels.model.booking.HotelBookingDataObject;

import java.util.List;

public interface IRoomTypeSelectionDataLayer {

    void initData(IRoomTypeSelectionNavController mRoomTypeSelectionNavController, Bundle extras);

    HotelBookingDataObject getBookingDataObject();

    List<BedType> getBedTypeListData();

    List<RoomInfo> getRoomInfoListData();

    boolean isRoomTypeSelection();

    boolean shouldShowCancellationPolicy();

    boolean isHotelChooseBedAvailable();
}
