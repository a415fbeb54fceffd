/*
 * Copies a HotelTripDetails into an Android Parcel and rebuilds it from one. write and read must
 * stay in lockstep. Each record is an identity key, then the reservation list as a count (or -1)
 * followed by each reservation, then billing info, three float amounts, itinerary number, customer
 * id, hotDollars and the currency code. Both directions share one IdentityCollection, so an object
 * met twice is written once and later appears only as its integer key. Fields inherited from
 * TripDetails are reached through TripDetails$$PackageHelper accessors, while mReservations is
 * read and assigned directly.
 */
package com.fenlario.hotel.api.response.booking;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlario.common.api.response.billing.BillingInfo$$Parcelable;
import com.fenlario.common.api.response.mytrips.details.TripDetails$$PackageHelper;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelTripDetails$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenlario.hotel.api.response.booking.HotelTripDetails>
{

    /**
     * The instance this wrapper parcels, or the one CREATOR rebuilt; getParcel hands it back.
     */
    private com.fenlario.hotel.api.response.booking.HotelTripDetails hotelTripDetails$$0;
    /**
     * Android finds this public static CREATOR by reflection to rebuild the wrapper.
     */
    public final static Parcelable.Creator<HotelTripDetails$$Parcelable> CREATOR = new Creator<HotelTripDetails$$Parcelable>() {


        public HotelTripDetails$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh IdentityCollection per parcel keeps keys from one parcel out of another.
            return new HotelTripDetails$$Parcelable(read(parcel, new IdentityCollection()));
        }

        // Per the Creator contract, the array's slots start out null.
        public HotelTripDetails$$Parcelable[] newArray(int size) {
            return new HotelTripDetails$$Parcelable[size] ;
        }

    }
    ;

    public HotelTripDetails$$Parcelable(com.fenlario.hotel.api.response.booking.HotelTripDetails hotelTripDetails$$2) {
        hotelTripDetails$$0 = hotelTripDetails$$2;
    }

    /**
     * 0 declares that the parceled contents hold no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Starts a new identity map, so keys are numbered from scratch for each top-level write.
     */
    public void writeToParcel(Parcel out, int flags) {
        write(hotelTripDetails$$0, out, flags, new IdentityCollection());
    }

    /**
     * Writes the identity key first. A repeat object gets only the key, so the reader can return
     * the instance it already built.
     */
    public static void write(com.fenlario.hotel.api.response.booking.HotelTripDetails hotelTripDetails$$1, Parcel out, int flags, IdentityCollection identityMap) {
        // -1 means the object has not been written yet during this write.
        int identity = identityMap.getKey(hotelTripDetails$$1);
        if (identity!= -1) {
            out.writeInt(identity);
        } else {
            // Registers the object before its fields are written, so a nested reference back to it
            // writes only this key.
            identity = identityMap.put(hotelTripDetails$$1);
            out.writeInt(identity);
            List<HotelReservation> list$$0 = hotelTripDetails$$1.mReservations;
            // A null list is written as -1 so read can tell it from an empty list: null gives
            // [-1], empty gives [0], two reservations give [2, r1, r2].
            if ((list$$0 == null)) {
                out.writeInt(-1);
            } else {
                out.writeInt(list$$0 .size());
                java.util.Iterator<HotelReservation> iterator$$0 = list$$0 .iterator();
                while (iterator$$0 .hasNext()) {
                    com.fenlario.hotel.api.response.booking.HotelReservation hotelReservation$$Parcelable ;
                    hotelReservation$$Parcelable = iterator$$0 .next();
                    // Each reservation goes through the same identity map, so a reservation
                    // reached twice is written in full only once.
                    com.fenlario.hotel.api.response.booking.HotelReservation$$Parcelable.write(hotelReservation$$Parcelable, out, flags, identityMap);
                }
            }
            // The field order from here on must match the reads in read exactly, or every later
            // value is read from the wrong position.
            BillingInfo$$Parcelable.write(TripDetails$$PackageHelper.accessTripDetails$FG$billingInfo(hotelTripDetails$$1), out, flags, identityMap);
            out.writeFloat(TripDetails$$PackageHelper.accessTripDetails$FG$couponAmountApplied(hotelTripDetails$$1));
            out.writeFloat(TripDetails$$PackageHelper.accessTripDetails$FG$discountAmountApplied(hotelTripDetails$$1));
            out.writeFloat(TripDetails$$PackageHelper.accessTripDetails$FG$tripTotal(hotelTripDetails$$1));
            out.writeString(TripDetails$$PackageHelper.accessTripDetails$FG$itineraryNumber(hotelTripDetails$$1));
            out.writeLong(TripDetails$$PackageHelper.accessTripDetails$FG$customerId(hotelTripDetails$$1));
            out.writeFloat(TripDetails$$PackageHelper.accessTripDetails$FG$hotDollars(hotelTripDetails$$1));
            out.writeString(TripDetails$$PackageHelper.accessTripDetails$FG$localCurrencyCode(hotelTripDetails$$1));
        }
    }

    /**
     * Mirror of write: it reads the key and then either returns a known instance or builds a new
     * one from the fields that follow.
     */
    public static com.fenlario.hotel.api.response.booking.HotelTripDetails read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key belongs to an object still being built, so meeting it again is a
            // reference loop that cannot be resolved.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((com.fenlario.hotel.api.response.booking.HotelTripDetails) identityMap.get(identity));
            }
        } else {
            // Registers the empty instance before any field is read, so a nested reference back to
            // it can resolve to this object.
            int identity$$0 = identityMap.reserve();
            com.fenlario.hotel.api.response.booking.HotelTripDetails hotelTripDetails$$3 = new com.fenlario.hotel.api.response.booking.HotelTripDetails();
            identityMap.put(identity$$0, hotelTripDetails$$3);
            List<HotelReservation> list;
            int size;
            // A negative count restores null; 0 yields an empty list.
            if ((size = parcel.readInt())< 0) {
                list = null;
            } else {
                list = new ArrayList<>(size) ;
                for (int[] index = new int[1]
                     ; index[0] < size
                    ; index[0] = index[0] + 1) {
                    com.fenlario.hotel.api.response.booking.HotelReservation hotelReservation$$Parcelable ;
                    hotelReservation$$Parcelable = com.fenlario.hotel.api.response.booking.HotelReservation$$Parcelable.read(parcel, identityMap);
                    list.add(hotelReservation$$Parcelable);
                }
            }
            // Assigned directly because the field is visible within this package.
            hotelTripDetails$$3 .mReservations = list;
            TripDetails$$PackageHelper.accessTripDetails$FS$billingInfo(hotelTripDetails$$3, BillingInfo$$Parcelable.read(parcel, identityMap));
            TripDetails$$PackageHelper.accessTripDetails$FS$couponAmountApplied(hotelTripDetails$$3, parcel.readFloat());
            TripDetails$$PackageHelper.accessTripDetails$FS$discountAmountApplied(hotelTripDetails$$3, parcel.readFloat());
            TripDetails$$PackageHelper.accessTripDetails$FS$tripTotal(hotelTripDetails$$3, parcel.readFloat());
            TripDetails$$PackageHelper.accessTripDetails$FS$itineraryNumber(hotelTripDetails$$3, parcel.readString());
            TripDetails$$PackageHelper.accessTripDetails$FS$customerId(hotelTripDetails$$3, parcel.readLong());
            TripDetails$$PackageHelper.accessTripDetails$FS$hotDollars(hotelTripDetails$$3, parcel.readFloat());
            TripDetails$$PackageHelper.accessTripDetails$FS$localCurrencyCode(hotelTripDetails$$3, parcel.readString());
            // Records the finished instance under the key read from the parcel, where later
            // occurrences of that key look it up.
            identityMap.put(identity, hotelTripDetails$$3);
            return hotelTripDetails$$3;
        }
    }

    public com.fenlario.hotel.api.response.booking.HotelTripDetails getParcel() {
        return hotelTripDetails$$0;
    }

}
