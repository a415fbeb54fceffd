/*
 * Carries a HotDollars through an Android Parcel as a Parceler ParcelWrapper. writeToParcel
 * flattens the wrapped object field by field. The Parcel constructor, reached through CREATOR,
 * builds a new HotDollars by reading the same values in the same order: type, activity list, local
 * currency code, then the available list. Each of the two nested list types has a private read
 * helper and a write helper that cover three string fields. Reader and writer share nothing but
 * the wrapped object, so any change to one sequence must be made in the other as well.
 */
package com.fenlario.api.response.mytrips.summary;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class HotDollars$$Parcelable implements Parcelable, ParcelWrapper<com.fenlario.api.response.mytrips.summary.HotDollars> {

    /**
     * The wrapped model, set by either constructor and returned unchanged by getParcel.
     */
    private com.fenlario.api.response.mytrips.summary.HotDollars hotDollars;

    /**
     * Android looks up this static field by name to rebuild instances of this wrapper from a
     * Parcel.
     */
    public static final Parcelable.Creator<HotDollars$$Parcelable> CREATOR = new Parcelable.Creator<HotDollars$$Parcelable>() {


        @Override
        public HotDollars$$Parcelable createFromParcel(Parcel parcel) {
            return new HotDollars$$Parcelable(parcel);
        }

        @Override
        public HotDollars$$Parcelable[] newArray(int size) {
            return new HotDollars$$Parcelable[size];
        }

    }
    ;

    /**
     * Reads must follow writeToParcel exactly, because a Parcel stores no field names. Reading one
     * value out of order shifts every value after it into the wrong field.
     */
    public HotDollars$$Parcelable(Parcel parcel) {
        com.fenlario.api.response.mytrips.summary.HotDollars readDollars;
        readDollars = new com.fenlario.api.response.mytrips.summary.HotDollars();
        readDollars.mType = parcel .readString();
        // a negative size marks a null list, -1 before an element marks a null element
        int activityCount = parcel .readInt();
        List<com.fenlario.api.response.mytrips.summary.HotDollarActivity> activityList;
        if (activityCount < 0) {
            activityList = null;
        } else {
            activityList = new ArrayList<com.fenlario.api.response.mytrips.summary.HotDollarActivity>();
            for (int i = 0; i < activityCount; i++) {
                com.fenlario.api.response.mytrips.summary.HotDollarActivity hotDollarActivity;
                // Any marker other than -1 means an element follows, and the writer only ever uses
                // 1.
                if (parcel .readInt() == -1) {
                    hotDollarActivity = null;
                } else {
                    hotDollarActivity = readHotDollarActivity(parcel);
                }
                activityList .add(hotDollarActivity);
            }
        }
        readDollars.mHotDollarActivity = activityList;
        readDollars.mLocalCurrencyCode = parcel .readString();
        int availableCount = parcel .readInt();
        List<com.fenlario.api.response.mytrips.summary.AvailableHotDollars> availableList;
        if (availableCount < 0) {
            availableList = null;
        } else {
            availableList = new ArrayList<com.fenlario.api.response.mytrips.summary.AvailableHotDollars>();
            for (int i = 0; i < availableCount; i++) {
                com.fenlario.api.response.mytrips.summary.AvailableHotDollars availableHotDollars;
                if (parcel .readInt() == -1) {
                    availableHotDollars = null;
                } else {
                    availableHotDollars = readAvailableHotDollars(parcel);
                }
                availableList .add(availableHotDollars);
            }
        }
        readDollars.mAvailableHotDollars = availableList;
        hotDollars = readDollars;
    }

    /**
     * Wraps the given object without copying it, so later changes to that object show up in what
     * is written.
     */
    public HotDollars$$Parcelable(com.fenlario.api.response.mytrips.summary.HotDollars dollars) {
        hotDollars = dollars;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel .writeString(hotDollars .mType);
        // A count of -1 stands for a null list, while an empty list writes 0 and reads back as an
        // empty ArrayList rather than null. For example, a list holding one entry followed by null
        // writes 2, then 1, then the entry's three strings, then -1.
        if (hotDollars .mHotDollarActivity == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(hotDollars .mHotDollarActivity.size());
            for (com.fenlario.api.response.mytrips.summary.HotDollarActivity hotDollarActivity: hotDollars .mHotDollarActivity) {
                if (hotDollarActivity == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    write(hotDollarActivity, parcel);
                }
            }
        }
        parcel .writeString(hotDollars .mLocalCurrencyCode);
        if (hotDollars .mAvailableHotDollars == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(hotDollars .mAvailableHotDollars.size());
            for (com.fenlario.api.response.mytrips.summary.AvailableHotDollars availableHotDollars: hotDollars .mAvailableHotDollars) {
                if (availableHotDollars == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    write(availableHotDollars, parcel);
                }
            }
        }
    }

    /**
     * Reads mBooking, mAmountUsed and mBookingDate in the order the matching write method emits
     * them.
     */
    private com.fenlario.api.response.mytrips.summary.HotDollarActivity readHotDollarActivity(Parcel parcel) {
        com.fenlario.api.response.mytrips.summary.HotDollarActivity hotDollarActivity;
        hotDollarActivity = new com.fenlario.api.response.mytrips.summary.HotDollarActivity();
        hotDollarActivity.mBooking = parcel .readString();
        hotDollarActivity.mAmountUsed = parcel .readString();
        hotDollarActivity.mBookingDate = parcel .readString();
        return hotDollarActivity;
    }

    /**
     * The field order here (issue date, amount, expiration date) must match the write method for
     * AvailableHotDollars.
     */
    private com.fenlario.api.response.mytrips.summary.AvailableHotDollars readAvailableHotDollars(Parcel parcel) {
        com.fenlario.api.response.mytrips.summary.AvailableHotDollars availableHotDollars;
        availableHotDollars = new com.fenlario.api.response.mytrips.summary.AvailableHotDollars();
        availableHotDollars.mIssueDate = parcel .readString();
        availableHotDollars.mAmount = parcel .readString();
        availableHotDollars.mExpirationDate = parcel .readString();
        return availableHotDollars;
    }

    private void write(com.fenlario.api.response.mytrips.summary.HotDollarActivity hotDollarActivity, Parcel parcel) {
        parcel .writeString(hotDollarActivity .mBooking);
        parcel .writeString(hotDollarActivity .mAmountUsed);
        parcel .writeString(hotDollarActivity .mBookingDate);
    }

    private void write(com.fenlario.api.response.mytrips.summary.AvailableHotDollars availableHotDollars, Parcel parcel) {
        parcel .writeString(availableHotDollars .mIssueDate);
        parcel .writeString(availableHotDollars .mAmount);
        parcel .writeString(availableHotDollars .mExpirationDate);
    }

    /**
     * Returns 0 because only strings and ints are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.fenlario.api.response.mytrips.summary.HotDollars getParcel() {
        return hotDollars;
    }

}
