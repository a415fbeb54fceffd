/*
 * Carries a single AvailableHotDollars through an Android Parcel as three strings in the order
 * issue date, amount, expiration date. writeToParcel and the static reader must keep that order
 * because Parcel values are read back by position. Null strings pass through, since Parcel writes
 * and reads null strings.
 */
package com.fenlario.api.response.mytrips.summary;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class AvailableHotDollars$$Parcelable implements Parcelable, ParcelWrapper<AvailableHotDollars> {

    private AvailableHotDollars availableHotDollars;

    public AvailableHotDollars$$Parcelable(Parcel parcel) {
        this.availableHotDollars = readcom_fenlario_api_response_mytrips_summary_AvailableHotDollars(parcel);
    }

    public AvailableHotDollars$$Parcelable(AvailableHotDollars availableHotDollars) {
        this.availableHotDollars = availableHotDollars;
    }

    /**
     * The wrapped object must be non-null here. Only string fields are written, so no null or size
     * markers are needed.
     */
    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        parcel.writeString(availableHotDollars.mIssueDate);
        parcel.writeString(availableHotDollars.mAmount);
        parcel.writeString(availableHotDollars.mExpirationDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public AvailableHotDollars getParcel() {
        return availableHotDollars;
    }

    /**
     * createFromParcel reads the three strings into a new object and wraps it; newArray only
     * allocates.
     */
    public static final android.os.Parcelable.Creator<AvailableHotDollars$$Parcelable> CREATOR = new Creator<AvailableHotDollars$$Parcelable>() {
        @Override
        public AvailableHotDollars$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new AvailableHotDollars$$Parcelable(readcom_fenlario_api_response_mytrips_summary_AvailableHotDollars(parcel));
        }

        @Override
        public AvailableHotDollars$$Parcelable[] newArray(int size) {
            return new AvailableHotDollars$$Parcelable[size];
        }
    };

    /**
     * Reads in the same order the writer used; swapping two lines would swap the values silently,
     * because all three are strings.
     */
    private static AvailableHotDollars readcom_fenlario_api_response_mytrips_summary_AvailableHotDollars(Parcel parcel) {
        AvailableHotDollars availableHotDollars = new AvailableHotDollars();
        availableHotDollars.mIssueDate = parcel.readString();

        availableHotDollars.mAmount = parcel.readString();

        availableHotDollars.mExpirationDate = parcel.readString();
        return availableHotDollars;
    }

}
