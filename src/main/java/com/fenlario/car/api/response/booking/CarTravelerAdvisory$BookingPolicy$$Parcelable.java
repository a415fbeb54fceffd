/*
 * Parcels a CarTravelerAdvisory.BookingPolicy and rebuilds it, either from the advisory's parcel
 * code with the shared IdentityCollection or on its own through CREATOR. The summary string is
 * written first, then the section count, then each section through the PolicySection helper, and
 * read consumes them in that same order. An instance that repeats is written once and afterwards
 * stands as its integer id.
 */
package com.fenlario.car.api.response.booking;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CarTravelerAdvisory$BookingPolicy$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenlario.car.api.response.booking.CarTravelerAdvisory.BookingPolicy>
{

    private com.fenlario.car.api.response.booking.CarTravelerAdvisory.BookingPolicy policy;
    /**
     * Unparcels a policy parceled on its own; a new IdentityCollection per call keeps ids from
     * leaking between parcels.
     */
    public static final android.os.Parcelable.Creator<com.fenlario.car.api.response.booking.CarTravelerAdvisory$BookingPolicy$$Parcelable> CREATOR =
            new Creator<CarTravelerAdvisory$BookingPolicy$$Parcelable>() {

                @SuppressWarnings("unused")
                public CarTravelerAdvisory$BookingPolicy$$Parcelable createFromParcel(Parcel in) {
                    return new CarTravelerAdvisory$BookingPolicy$$Parcelable(read(in, new IdentityCollection()));
                }

                public CarTravelerAdvisory$BookingPolicy$$Parcelable[] newArray(int size) {
                    return new CarTravelerAdvisory$BookingPolicy$$Parcelable[size];
                }
            };

    public CarTravelerAdvisory$BookingPolicy$$Parcelable(com.fenlario.car.api.response.booking.CarTravelerAdvisory.BookingPolicy policy) {
        this.policy = policy;
    }

    public com.fenlario.car.api.response.booking.CarTravelerAdvisory.BookingPolicy getParcel() {
        return policy;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        write(policy, out, flags, new IdentityCollection());
    }

    public static void write(com.fenlario.car.api.response.booking.CarTravelerAdvisory.BookingPolicy policy, Parcel out, int flags, IdentityCollection identityMap) {
        // A policy reached twice, for example shared by two advisories in one parcel, gets only
        // its id written the second time, and read then returns the same object.
        int identity = identityMap.getKey(policy);
        if (identity != -1) {
            out.writeInt(identity);
        } else {
            out.writeInt(identityMap.put(policy));
            out.writeString(policy.mPolicySummary);
            // Size -1 marks a null list; a list of 2 sections writes 2, then both sections, and
            // each of those may itself be just an id if it was already written.
            if (policy.mPolicySections == null) {
                out.writeInt(-1);
            } else {
                out.writeInt(policy.mPolicySections.size());
                for (com.fenlario.car.api.response.booking.CarTravelerAdvisory.PolicySection policySection : policy.mPolicySections) {
                    com.fenlario.car.api.response.booking.CarTravelerAdvisory$PolicySection$$Parcelable.write(policySection, out, flags, identityMap);
                }
            }
        }
    }

    public static com.fenlario.car.api.response.booking.CarTravelerAdvisory.BookingPolicy read(Parcel in, IdentityCollection identityMap) {
        int identity = in.readInt();
        // A known id whose slot is still reserved belongs to a policy whose read has not finished,
        // so returning it would give a half-built object; that cycle is reported as an exception.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.fenlario.car.api.response.booking.CarTravelerAdvisory.BookingPolicy) identityMap.get(identity);
        }
        // Registering the bare policy before its sections are read lets nested reads use the same
        // map; the last put files it under the parcel's id for later references.
        int key = identityMap.reserve();
        com.fenlario.car.api.response.booking.CarTravelerAdvisory.BookingPolicy policy = new com.fenlario.car.api.response.booking.CarTravelerAdvisory.BookingPolicy();
        identityMap.put(key, policy);
        policy.mPolicySummary = in.readString();
        int size = in.readInt();
        java.util.ArrayList<com.fenlario.car.api.response.booking.CarTravelerAdvisory.PolicySection> list;
        // A negative size restores null, so null and empty lists both round-trip unchanged.
        if (size < 0) {
            list = null;
        } else {
            list = new java.util.ArrayList<com.fenlario.car.api.response.booking.CarTravelerAdvisory.PolicySection>(size);
            for (int ii = 0; ii < size; ii++) {
                list.add(com.fenlario.car.api.response.booking.CarTravelerAdvisory$PolicySection$$Parcelable.read(in, identityMap));
            }
        }
        policy.mPolicySections = list;
        identityMap.put(identity, policy);
        return policy;
    }

}
