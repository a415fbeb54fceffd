/*
 * Wraps a Reservation.Duration so it can travel in an Android Parcel, and unwraps it through
 * getParcel from Parceler's ParcelWrapper. Writing stores startDate then endDate as strings. The
 * Parcel constructor, which Android reaches through the static CREATOR, reads the two strings back
 * in that same order into a new Duration.
 */
package com.fenlario.api.response.booking;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Reservation$Duration$$Parcelable implements Parcelable, ParcelWrapper<Reservation.Duration> {
    private Reservation.Duration duration;
    public static final Reservation$Duration$$Parcelable.DurationCreator CREATOR;
    
    public Reservation$Duration$$Parcelable(final Parcel parcel) {
        this.duration = new Reservation.Duration();
        // These reads must follow the order writeToParcel writes, start date first; swapping
        // either side would put the end date into startDate without any error. Null strings come
        // back as null.
        this.duration.startDate = parcel.readString();
        this.duration.endDate = parcel.readString();
    }
    
    public Reservation$Duration$$Parcelable(final Reservation.Duration duration) {
        this.duration = duration;
    }
    
    /**
     * The wrapped Duration must be non-null, since its fields are read directly; flags are not
     * used.
     */
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeString(this.duration.startDate);
        parcel.writeString(this.duration.endDate);
    }
    
    public int describeContents() {
        return 0;
    }
    
    public Reservation.Duration getParcel() {
        return this.duration;
    }
    
    static {
        CREATOR = new Reservation$Duration$$Parcelable.DurationCreator();
    }
    
    private static final class DurationCreator implements Parcelable.Creator {
        
        public Object createFromParcel(final Parcel parcel) {
            return this.readParcel(parcel);
        }
        
        public Object[] newArray(final int size) {
            return this.createArray(size);
        }
        
        public Reservation$Duration$$Parcelable readParcel(final Parcel parcel) {
            return new Reservation$Duration$$Parcelable(parcel);
        }
        
        public Reservation$Duration$$Parcelable[] createArray(final int size) {
            return new Reservation$Duration$$Parcelable[size];
        }
        
        private DurationCreator() {
        }
    }
}
