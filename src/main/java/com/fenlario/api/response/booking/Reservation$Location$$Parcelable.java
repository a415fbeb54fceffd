/*
 * Carries a Reservation.Location through an Android Parcel as three strings and rebuilds it on the
 * other side. Android finds the rebuild path through the static CREATOR, and Parceler unwraps the
 * result through getParcel. The write and read order is analyticsLocation, destinationLocation,
 * originalLocation, which differs from the order the fields are declared in Location.
 */
package com.fenlario.api.response.booking;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Reservation$Location$$Parcelable implements Parcelable, ParcelWrapper<Reservation.Location> {
    private Reservation.Location location;
    public static final Reservation$Location$$Parcelable.LocationCreator CREATOR;
    
    
    public Reservation$Location$$Parcelable(final Parcel parcel) {
        this.location = new Reservation.Location();
        // The three reads must keep the writeToParcel order. For example, if the first two reads
        // were swapped, the analytics location written as the first string would land in
        // destinationLocation, with no error.
        this.location.analyticsLocation = parcel.readString();
        this.location.destinationLocation = parcel.readString();
        this.location.originalLocation = parcel.readString();
    }
    
    public Reservation$Location$$Parcelable(final Reservation.Location location) {
        this.location = location;
    }
    
    /**
     * The wrapped Location must be non-null, because its fields are read directly.
     */
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeString(this.location.analyticsLocation);
        parcel.writeString(this.location.destinationLocation);
        parcel.writeString(this.location.originalLocation);
    }
    
    public int describeContents() {
        return 0;
    }
    
    public Reservation.Location getParcel() {
        return this.location;
    }
    
    static {
        CREATOR = new Reservation$Location$$Parcelable.LocationCreator();
    }
    
    private static final class LocationCreator implements Parcelable.Creator {
        
        public Object createFromParcel(final Parcel parcel) {
            return this.readParcel(parcel);
        }
        
        public Object[] newArray(final int size) {
            return this.createArray(size);
        }
        
        public Reservation$Location$$Parcelable readParcel(final Parcel parcel) {
            return new Reservation$Location$$Parcelable(parcel);
        }
        
        public Reservation$Location$$Parcelable[] createArray(final int size) {
            return new Reservation$Location$$Parcelable[size];
        }
        
        private LocationCreator() {
        }
    }
}
