/*
 * Carries a single HotDollarActivity through an Android Parcel as three strings in the order
 * booking, amount used, booking date. The writer and the static reader must keep that order,
 * because the Parcel stores values by position without keys.
 */
package com.fenlario.api.response.mytrips.summary;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HotDollarActivity$$Parcelable implements Parcelable, ParcelWrapper<HotDollarActivity> {

    private HotDollarActivity hotDollarActivity;

    public HotDollarActivity$$Parcelable(Parcel parcel) {
        this.hotDollarActivity = readcom_fenlario_api_response_mytrips_summary_HotDollarActivity(parcel);
    }

    public HotDollarActivity$$Parcelable(HotDollarActivity hotDollarActivity) {
        this.hotDollarActivity = hotDollarActivity;
    }

    /**
     * The wrapped object must be non-null here. Plain strings need no null or size markers, since
     * Parcel writes and reads null strings itself.
     */
    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        parcel.writeString(hotDollarActivity.mBooking);
        parcel.writeString(hotDollarActivity.mAmountUsed);
        parcel.writeString(hotDollarActivity.mBookingDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public HotDollarActivity getParcel() {
        return hotDollarActivity;
    }

    /**
     * createFromParcel reads the three strings into a fresh object and wraps it; newArray only
     * allocates an empty typed array.
     */
    public static final android.os.Parcelable.Creator<HotDollarActivity$$Parcelable> CREATOR = new Creator<HotDollarActivity$$Parcelable>() {
        @Override
        public HotDollarActivity$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new HotDollarActivity$$Parcelable(readcom_fenlario_api_response_mytrips_summary_HotDollarActivity(parcel));
        }

        @Override
        public HotDollarActivity$$Parcelable[] newArray(int size) {
            return new HotDollarActivity$$Parcelable[size];
        }
    };

    /**
     * Reads back booking, amount used and booking date in write order; all three are strings, so a
     * mismatch would swap values without any error.
     */
    private static HotDollarActivity readcom_fenlario_api_response_mytrips_summary_HotDollarActivity(Parcel parcel) {
        HotDollarActivity hotDollarActivity = new HotDollarActivity();
        hotDollarActivity.mBooking = parcel.readString();

        hotDollarActivity.mAmountUsed = parcel.readString();

        hotDollarActivity.mBookingDate = parcel.readString();
        return hotDollarActivity;
    }

}
