/*
 * Flattens a CarTravelerAdvisory into an Android Parcel and rebuilds it, wrapping the advisory so
 * it can travel as a Parcelable. The static write and read walk the same fields in the same order.
 * They hand the booking policy and each legal link to their own Parcelable helpers, all sharing
 * one IdentityCollection, so an object met twice is written once and afterwards referenced by its
 * integer id. The JsonNode form of the know-before-you-go data is not parceled; only its string
 * form is.
 */
package com.fenlario.car.api.response.booking;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CarTravelerAdvisory$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenlario.car.api.response.booking.CarTravelerAdvisory>
{

    private com.fenlario.car.api.response.booking.CarTravelerAdvisory advisory;
    /**
     * Android calls this to unparcel an advisory; each call starts a fresh IdentityCollection, so
     * ids from one parcel never resolve against another.
     */
    public static final android.os.Parcelable.Creator<com.fenlario.car.api.response.booking.CarTravelerAdvisory$$Parcelable> CREATOR =
            new Creator<CarTravelerAdvisory$$Parcelable>() {

                @SuppressWarnings("unused")
                public CarTravelerAdvisory$$Parcelable createFromParcel(Parcel in) {
                    return new CarTravelerAdvisory$$Parcelable(read(in, new IdentityCollection()));
                }

                public CarTravelerAdvisory$$Parcelable[] newArray(int size) {
                    return new CarTravelerAdvisory$$Parcelable[size];
                }
            };

    public CarTravelerAdvisory$$Parcelable(com.fenlario.car.api.response.booking.CarTravelerAdvisory advisory) {
        this.advisory = advisory;
    }

    public com.fenlario.car.api.response.booking.CarTravelerAdvisory getParcel() {
        return advisory;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        write(advisory, out, flags, new IdentityCollection());
    }

    public static void write(com.fenlario.car.api.response.booking.CarTravelerAdvisory advisory, Parcel out, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an advisory not yet written in this parcel; any other value means
        // the instance is already in the parcel, so only its id is written and read hands back the
        // earlier object.
        int identity = identityMap.getKey(advisory);
        if (identity != -1) {
            out.writeInt(identity);
        } else {
            out.writeInt(identityMap.put(advisory));
            out.writeString(advisory.mInsuranceInformation);
            // A null list is written as size -1 and an empty one as 0, so read can tell them
            // apart: -1 comes back as null and 0 as an empty ArrayList.
            if (advisory.mLegalLinks == null) {
                out.writeInt(-1);
            } else {
                out.writeInt(advisory.mLegalLinks.size());
                for (com.fenlario.common.api.response.details.LegalLink legalLink : advisory.mLegalLinks) {
                    com.fenlario.common.api.response.details.LegalLink$$Parcelable.write(legalLink, out, flags, identityMap);
                }
            }
            out.writeString(advisory.mKnowBeforeYouGoString);
            com.fenlario.car.api.response.booking.CarTravelerAdvisory$BookingPolicy$$Parcelable.write(advisory.mBookingPolicy, out, flags, identityMap);
            // disclaimers and bookingRules belong to the superclass and are reached through
            // package helpers; these two strings stay last and in this order to match read.
            out.writeString(com.fenlario.common.api.response.info.TravelerAdvisory$$PackageHelper.accessTravelerAdvisory$FG$disclaimers(advisory));
            out.writeString(com.fenlario.common.api.response.info.TravelerAdvisory$$PackageHelper.accessTravelerAdvisory$FG$bookingRules(advisory));
        }
    }

    public static com.fenlario.car.api.response.booking.CarTravelerAdvisory read(Parcel in, IdentityCollection identityMap) {
        int identity = in.readInt();
        // An id already in the map is either a finished object, returned as the shared instance,
        // or one still being built, which is a reference cycle that cannot be resolved here.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.fenlario.car.api.response.booking.CarTravelerAdvisory) identityMap.get(identity);
        }
        // The empty advisory is registered before any field is read, so nested reads share the map
        // while it is built; once filled it is stored again under the id read from the parcel.
        int key = identityMap.reserve();
        com.fenlario.car.api.response.booking.CarTravelerAdvisory advisory = new com.fenlario.car.api.response.booking.CarTravelerAdvisory();
        identityMap.put(key, advisory);
        advisory.mInsuranceInformation = in.readString();
        int size = in.readInt();
        java.util.ArrayList<com.fenlario.common.api.response.details.LegalLink> list;
        if (size < 0) {
            list = null;
        } else {
            list = new java.util.ArrayList<com.fenlario.common.api.response.details.LegalLink>(size);
            for (int ii = 0; ii < size; ii++) {
                list.add(com.fenlario.common.api.response.details.LegalLink$$Parcelable.read(in, identityMap));
            }
        }
        advisory.mLegalLinks = list;
        advisory.mKnowBeforeYouGoString = in.readString();
        advisory.mBookingPolicy = com.fenlario.car.api.response.booking.CarTravelerAdvisory$BookingPolicy$$Parcelable.read(in, identityMap);
        com.fenlario.common.api.response.info.TravelerAdvisory$$PackageHelper.accessTravelerAdvisory$FS$disclaimers(advisory,in.readString());
        com.fenlario.common.api.response.info.TravelerAdvisory$$PackageHelper.accessTravelerAdvisory$FS$bookingRules(advisory,in.readString());
        identityMap.put(identity, advisory);
        return advisory;
    }

}
