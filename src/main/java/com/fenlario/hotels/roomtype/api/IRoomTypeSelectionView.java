/*
 * View contract for room-type selection, given the room list, the selected position, and flags for
 * selection mode and for showing the cancellation policy.
 */
package com.fenlario.hotels.roomtype.api;

import com.fenlario.common.api.response.details.RoomInfo;

import java.util.List;

public interface IRoomTypeSelectionView {

    public static final String TAG = IRoomTypeSelectionView.class.getName();

    void setListViewAdapter(List<RoomInfo> roomInfoList, int selectedPosition, boolean isRoomTypeSelection, boolean shouldShowCancellationPolicy);
}
