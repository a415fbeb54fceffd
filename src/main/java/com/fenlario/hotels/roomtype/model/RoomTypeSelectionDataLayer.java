/*
 * Holds the booking data and screen options for the room and bed type selection screens, read from
 * a Bundle in initData. The presenters get the booking object, its room or bed lists and the
 * display flags through the getters. initData has to run first: until it stores a booking object,
 * both list getters return an empty list and getBookingDataObject returns null. If the booking key
 * is missing, or unwraps to null, initData marks the result as cancelled through the nav
 * controller and then returns as usual.
 */
package com.fenlario.hotels.roomtype.model;

import android.app.Activity;
import android.os.Bundle;

import com.fenlario.common.api.response.details.RoomInfo;
import com.fenlario.common.booking.dataobjects.BookingModel;
import com.fenlario.hotel.api.response.details.BedType;
import com.fenlario.hotels.model.booking.HotelBookingDataObject;
import com.fenlario.hotels.roomtype.api.IRoomTypeSelectionDataLayer;
import com.fenlario.hotels.roomtype.api.IRoomTypeSelectionNavController;
import com.fenlario.hotels.roomtype.di.subcomponent.RoomTypeSelectionDataLayerSubComponent;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import org.parceler.Parcels;

public class RoomTypeSelectionDataLayer implements IRoomTypeSelectionDataLayer {

    /**
     * The default for mSelectionType in initData; isRoomTypeSelection compares against this value.
     */
    public static final int ROOM_TYPE_SELECTION_MODE = 0;

    public static final int BED_TYPE_SELECTION_MODE = 1;

    /**
     * Null until initData unwraps a booking from the Bundle, and still null if the Bundle had
     * none; the presenters check for null and then skip their work.
     */
    private HotelBookingDataObject mBookingDataObject;

    /**
     * Starts at 0, which equals ROOM_TYPE_SELECTION_MODE, so isRoomTypeSelection returns true
     * before initData or when the key is absent.
     */
    private int mSelectionType;

    private boolean mShouldShowCancellationPolicy;
    /**
     * Stored inverted: isHotelChooseBedAvailable returns its negation, so the default false means
     * choosing a bed is available.
     */
    private boolean mDisableHotelChooseBed;

    @Inject
    public RoomTypeSelectionDataLayer(Provider<RoomTypeSelectionDataLayerSubComponent.Builder> dataLayerBuilder) {
        // Gets a new subcomponent builder from the provider each time an instance is built, and
        // has the subcomponent inject into this instance.
        dataLayerBuilder.get().build().inject(this);
    }

    @Override
    public List<BedType> getBedTypeListData() {
        List<BedType> bedTypeList = null;

        // Falls back to an immutable empty list when no booking was loaded, so callers on this
        // path get a list without a null check.
        if (mBookingDataObject != null) {
            bedTypeList = mBookingDataObject.getBedTypeList();
        } else {
            bedTypeList = Collections.emptyList();
        }

        return bedTypeList;
    }

    @Override
    public List<RoomInfo> getRoomInfoListData() {
        List<RoomInfo> roomInfoList = null;

        if (mBookingDataObject != null) {
            roomInfoList = mBookingDataObject.getRoomInfoList();
        } else {
            roomInfoList = Collections.emptyList();
        }

        return roomInfoList;
    }

    @Override
    public void initData(IRoomTypeSelectionNavController navController, Bundle initData) {
        if (initData != null && initData.containsKey(BookingModel.KEY)) {
            // The flags below are read only in this branch, so a Bundle without the booking key
            // leaves all of them at their field defaults.
            mBookingDataObject = Parcels.unwrap(initData.getParcelable(BookingModel.KEY));
            mShouldShowCancellationPolicy = initData.getBoolean("roomTypeShowCancellationPolicyKey", false);
            mSelectionType = initData.getInt("typeSelectionModeKey", ROOM_TYPE_SELECTION_MODE);
            // Extra param will show up if hotel does not allow it to select bed.
            mDisableHotelChooseBed = initData.getBoolean("typeSelectionWithoutHotelChooseBedKey", false);

            // The key can be present yet unwrap to null; this also counts as invalid, but the
            // flags read above are kept.
            if(mBookingDataObject == null) {
                //invalid data
                navController.setActivityResult(Activity.RESULT_CANCELED);
            }
        } else {
            //invalid data
            navController.setActivityResult(Activity.RESULT_CANCELED);
        }
    }

    @Override
    public HotelBookingDataObject getBookingDataObject() {
        return mBookingDataObject;
    }

    @Override
    public boolean isHotelChooseBedAvailable() {
        return !mDisableHotelChooseBed;
    }

    @Override
    public boolean isRoomTypeSelection() {
        return mSelectionType == ROOM_TYPE_SELECTION_MODE;
    }

    @Override
    public boolean shouldShowCancellationPolicy() {
        return mShouldShowCancellationPolicy;
    }
}
