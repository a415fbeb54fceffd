/*
 * Parcels a RentalAgencies as an identity key followed by its code, logo URL and name, and
 * rebuilds it by reading the same three strings in that order. When a caller passes in its own
 * IdentityCollection, an agency met twice in one parcel is stored once and read back as one
 * instance.
 */
package com.fenlario.car.api.response.search;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RentalAgencies$$Parcelable
    implements Parcelable, ParcelWrapper<RentalAgencies>
{

  private RentalAgencies rentalAgencies;

  public RentalAgencies$$Parcelable(RentalAgencies agencies) {
    rentalAgencies = agencies;
  }

  public RentalAgencies getParcel() {
    return rentalAgencies;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    write(rentalAgencies, parcel, flags, new IdentityCollection());
  }

  /**
   * Callers parcelling a larger object pass their own IdentityCollection here, so repeated
   * agencies share one entry.
   */
  public static void write(RentalAgencies agencies, Parcel parcel, int flags, IdentityCollection identityCollection) {
    int identity = identityCollection .getKey(agencies);
    if (identity != -1) {
      // Already written once: only its identity key is stored
      parcel .writeInt(identity);
    } else {
      identity = identityCollection .put(agencies);
      parcel .writeInt(identity);
      // Written as code, logo URL, then name, which differs from the field declaration order. read
      // follows this order, not the declarations.
      parcel .writeString(agencies .mCode);
      parcel .writeString(agencies .mAgencyLogoURL);
      parcel .writeString(agencies .mName);
    }
  }

  public static RentalAgencies read(Parcel parcel, IdentityCollection identityCollection) {
    int identity = parcel .readInt();
    if (identityCollection .containsKey(identity)) {
      if (identityCollection .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((RentalAgencies) identityCollection .get(identity));
    }
    // The instance is registered under a reserved key before its strings are read. Afterwards it
    // is stored under the parcel's identity key, so later key-only entries return this object.
    int reservation = identityCollection .reserve();
    RentalAgencies agencies = new RentalAgencies();
    identityCollection .put(reservation, agencies);
    agencies .mCode = parcel .readString();
    agencies .mAgencyLogoURL = parcel .readString();
    agencies .mName = parcel .readString();
    identityCollection .put(identity, agencies);
    return agencies;
  }

  /**
   * Returns 0 because the parcel carries no file descriptors.
   */
  public int describeContents() {
    return  0;
  }

  public final static Parcelable.Creator<RentalAgencies$$Parcelable > CREATOR = new Parcelable.Creator<RentalAgencies$$Parcelable> () {


    public RentalAgencies$$Parcelable createFromParcel(Parcel parcel) {
      return new RentalAgencies$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public RentalAgencies$$Parcelable[] newArray(int size) {
      return new RentalAgencies$$Parcelable[size] ;
    }

  }
  ;
}
