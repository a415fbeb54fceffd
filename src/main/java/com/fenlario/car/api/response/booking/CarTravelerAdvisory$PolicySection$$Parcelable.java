/*
 * Parcels a CarTravelerAdvisory.PolicySection, its title and then its list of content strings, and
 * rebuilds it in the same order. It is called by the BookingPolicy parcel code for each section
 * with the shared IdentityCollection, or standalone through CREATOR. Content strings are written
 * inline, so only the section itself is tracked by id.
 */
package com.fenlario.car.api.response.booking;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CarTravelerAdvisory$PolicySection$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenlario.car.api.response.booking.CarTravelerAdvisory.PolicySection>
{

    private com.fenlario.car.api.response.booking.CarTravelerAdvisory.PolicySection section;
    public static final android.os.Parcelable.Creator<com.fenlario.car.api.response.booking.CarTravelerAdvisory$PolicySection$$Parcelable> CREATOR =
            new Creator<CarTravelerAdvisory$PolicySection$$Parcelable>() {

                @SuppressWarnings("unused")
                public CarTravelerAdvisory$PolicySection$$Parcelable createFromParcel(Parcel in) {
                    return new CarTravelerAdvisory$PolicySection$$Parcelable(read(in, new IdentityCollection()));
                }

                public CarTravelerAdvisory$PolicySection$$Parcelable[] newArray(int size) {
                    return new CarTravelerAdvisory$PolicySection$$Parcelable[size];
                }
            };

    public CarTravelerAdvisory$PolicySection$$Parcelable(com.fenlario.car.api.response.booking.CarTravelerAdvisory.PolicySection section) {
        this.section = section;
    }

    public com.fenlario.car.api.response.booking.CarTravelerAdvisory.PolicySection getParcel() {
        return section;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        write(section, out, flags, new IdentityCollection());
    }

    public static void write(com.fenlario.car.api.response.booking.CarTravelerAdvisory.PolicySection section, Parcel out, int flags, IdentityCollection identityMap) {
        // -1 means this section has not yet been written in this parcel; otherwise its earlier id
        // is written alone and stands for the whole section.
        int identity = identityMap.getKey(section);
        if (identity != -1) {
            out.writeInt(identity);
        } else {
            out.writeInt(identityMap.put(section));
            out.writeString(section.mTitle);
            // Writes -1 for a null contents list; for ["a", "b"] it writes 2, "a", "b", and read
            // reverses this into a two-element ArrayList.
            if (section.mContents == null) {
                out.writeInt(-1);
            } else {
                out.writeInt(section.mContents.size());
                for (String string : section.mContents) {
                    out.writeString(string);
                }
            }
        }
    }

    public static com.fenlario.car.api.response.booking.CarTravelerAdvisory.PolicySection read(Parcel in, IdentityCollection identityMap) {
        int identity = in.readInt();
        // A reserved id means the section is still being read further up the stack, a cycle that
        // cannot be resolved, so it throws instead of returning a half-built section.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.fenlario.car.api.response.booking.CarTravelerAdvisory.PolicySection) identityMap.get(identity);
        }
        // The empty section is put into the map before its fields are read and stored again under
        // the parcel's id at the end, so later references to that id return this instance.
        int key = identityMap.reserve();
        com.fenlario.car.api.response.booking.CarTravelerAdvisory.PolicySection section = new com.fenlario.car.api.response.booking.CarTravelerAdvisory.PolicySection();
        identityMap.put(key, section);
        section.mTitle = in.readString();
        int size = in.readInt();
        java.util.ArrayList<String> list;
        if (size < 0) {
            list = null;
        } else {
            list = new java.util.ArrayList<String>(size);
            for (int ii = 0; ii < size; ii++) {
                list.add(in.readString());
            }
        }
        section.mContents = list;
        identityMap.put(identity, section);
        return section;
    }

}
