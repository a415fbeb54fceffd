/*
 * Lets a Reservation.Information cross an Android Parcel. writeToParcel stores confirmationCode
 * then bookingStatus. The Parcel constructor, reached through the static CREATOR, builds a new
 * Information by reading the two strings back in the same order. getParcel, from Parceler's
 * ParcelWrapper, hands back the wrapped object.
 */
package com.fenlario.api.response.booking;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Reservation$Information$$Parcelable implements Parcelable, ParcelWrapper<Reservation.Information> {
    private Reservation.Information information;
    public static final Reservation$Information$$Parcelable.InformationCreator CREATOR;
    
    
    public Reservation$Information$$Parcelable(final Parcel parcel) {
        this.information = new Reservation.Information();
        // The reading order must mirror writeToParcel exactly. Since both fields are strings, a
        // mismatch would not fail; it would silently swap the confirmation code and the booking
        // status.
        this.information.confirmationCode = parcel.readString();
        this.information.bookingStatus = parcel.readString();
    }
    
    /**
     * Wraps the caller's object itself, not a copy, so later changes to it show up in what gets
     * written.
     */
    public Reservation$Information$$Parcelable(final Reservation.Information information) {
        this.information = information;
    }
    
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeString(this.information.confirmationCode);
        parcel.writeString(this.information.bookingStatus);
    }
    
    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }
    
    public Reservation.Information getParcel() {
        return this.information;
    }
    
    static {
        CREATOR = new Reservation$Information$$Parcelable.InformationCreator();
    }
    
    private static final class InformationCreator implements Parcelable.Creator {
        
        public Object createFromParcel(final Parcel parcel) {
            return this.readParcel(parcel);
        }
        
        public Object[] newArray(final int size) {
            return this.createArray(size);
        }
        
        public Reservation$Information$$Parcelable readParcel(final Parcel parcel) {
            return new Reservation$Information$$Parcelable(parcel);
        }
        
        public Reservation$Information$$Parcelable[] createArray(final int size) {
            return new Reservation$Information$$Parcelable[size];
        }
        
        private InformationCreator() {
        }
    }
}
