/*
 * Parcels HotelDetailSolution.RoomInfos, whose only state is a list of RoomInfo. write emits an
 * identity key and then the list as a count (-1 for null), followed by each element through
 * RoomInfo$$Parcelable with the shared IdentityCollection; read consumes the same layout. Because
 * the parent writes mRoomInfo earlier with the same collection, a RoomInfo that also appears in
 * this list is written here as a key only and read back as the same instance.
 */
package com.fenlario.hotel.api.response.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlario.common.api.response.details.RoomInfo;
import com.fenlario.common.api.response.details.RoomInfo$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Lets a RoomInfos object travel alone as a Parcelable; getParcel returns the wrapped object.
 */
public class HotelDetailSolution$RoomInfos$$Parcelable
        implements Parcelable, ParcelWrapper<HotelDetailSolution.RoomInfos> {
    private HotelDetailSolution.RoomInfos roomInfos;

    public static final Creator<HotelDetailSolution$RoomInfos$$Parcelable> CREATOR = new Creator<HotelDetailSolution$RoomInfos$$Parcelable>() {
        @Override
        public HotelDetailSolution$RoomInfos$$Parcelable createFromParcel(final Parcel parcel) {
            return new HotelDetailSolution$RoomInfos$$Parcelable(HotelDetailSolution$RoomInfos$$Parcelable.read(parcel,
                    new IdentityCollection()));
        }

        @Override
        public HotelDetailSolution$RoomInfos$$Parcelable[] newArray(final int size) {
            return new HotelDetailSolution$RoomInfos$$Parcelable[size];
        }
    };

    public HotelDetailSolution$RoomInfos$$Parcelable(final HotelDetailSolution.RoomInfos roomInfos) {
        this.roomInfos = roomInfos;
    }

    /**
     * Builds or looks up the RoomInfos for the key at the current parcel position.
     */
    public static HotelDetailSolution.RoomInfos read(final Parcel parcel, final IdentityCollection $$collection) {
        int $$key = parcel.readInt();

        if ($$collection.containsKey($$key)) {
            if ($$collection.isReserved($$key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (HotelDetailSolution.RoomInfos) $$collection.get($$key);
        }
        int $$id = $$collection.reserve();
        HotelDetailSolution.RoomInfos roomInfos = new HotelDetailSolution.RoomInfos();
        // Registered before its elements are read so that nested reads can find it.
        $$collection.put($$id, roomInfos);
        // For example, a count of 2 reads two RoomInfo records, each of which may itself be a
        // back-reference key, and -1 leaves the list null.
        int mRoomInfoList_Count = parcel.readInt();
        List<RoomInfo> mRoomInfoList_List;
        if (mRoomInfoList_Count < 0) {
            mRoomInfoList_List = null;
        } else {
            mRoomInfoList_List = new ArrayList<>();
            for (; mRoomInfoList_Count > 0; mRoomInfoList_Count--) {
                mRoomInfoList_List.add(RoomInfo$$Parcelable.read(parcel, $$collection));
            }
        }
        roomInfos.mRoomInfoList = mRoomInfoList_List;
        // Files the finished object under the key from the parcel.
        $$collection.put($$key, roomInfos);
        return roomInfos;
    }

    @Override
    public HotelDetailSolution.RoomInfos getParcel() {
        return roomInfos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        write(roomInfos, parcel, i, new IdentityCollection());
    }

    public static void write(final HotelDetailSolution.RoomInfos item, final Parcel parcel,
                       final int i, final IdentityCollection $$collection) {
        int $$key = $$collection.getKey(item);
        // Already written in this operation, so only the key goes out.
        if ($$key != -1) {
            parcel.writeInt($$key);
            return;
        }
        parcel.writeInt($$collection.put(item));
        // -1 keeps a null list distinct from an empty one after reading.
        if (item.mRoomInfoList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(item.mRoomInfoList.size());
            for (RoomInfo mRoomInfoList_item : item.mRoomInfoList) {
                RoomInfo$$Parcelable.write(mRoomInfoList_item, parcel, i, $$collection);
            }
        }
    }

}
