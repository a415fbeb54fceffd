/*
 * Wraps a TravelerAdvisory so Android can pass it through a Parcel, with Parceler's
 * IdentityCollection tracking instances. writeToParcel and CREATOR each start a fresh collection.
 * Each record is an int key, then disclaimers, then bookingRules, and read must take them in that
 * order.
 */
package com.fenlario.common.api.response.info;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TravelerAdvisory$$Parcelable
  implements Parcelable, ParcelWrapper<TravelerAdvisory>
{
  public static final Parcelable.Creator<TravelerAdvisory$$Parcelable> CREATOR = new Parcelable.Creator<TravelerAdvisory$$Parcelable>()
  {
    public TravelerAdvisory$$Parcelable createFromParcel(Parcel parcel)
    {
      return new TravelerAdvisory$$Parcelable(TravelerAdvisory$$Parcelable.read(parcel, new IdentityCollection()));
    }
    
    public TravelerAdvisory$$Parcelable[] newArray(int size)
    {
      return new TravelerAdvisory$$Parcelable[size];
    }
  };
  private TravelerAdvisory travelerAdvisory$$0;
  
  public TravelerAdvisory$$Parcelable(TravelerAdvisory advisory)
  {
    this.travelerAdvisory$$0 = advisory;
  }
  
  public static TravelerAdvisory read(Parcel parcel, IdentityCollection collection)
  {
    int id = parcel.readInt();
    // A key already in the collection returns the instance built earlier, so an advisory shared
    // within one parcel comes back as one object. A key that is only reserved means that instance
    // is still being built, and deserialization stops.
    if (collection.containsKey(id))
    {
      if (collection.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (TravelerAdvisory)collection.get(id);
    }
    // The empty instance is registered under a reserved key before its fields are read, and stored
    // under the parcel's id only once both strings are set.
    int reserved = collection.reserve();
    TravelerAdvisory advisory = new TravelerAdvisory();
    collection.put(reserved, advisory);
    advisory.disclaimers = parcel.readString();
    advisory.bookingRules = parcel.readString();
    collection.put(id, advisory);
    return advisory;
  }
  
  public static void write(TravelerAdvisory advisory, Parcel parcel, int flags, IdentityCollection collection)
  {
    // -1 means this advisory is not yet written in this collection. An advisory written twice
    // emits its key and two strings the first time, and only the key the second time.
    int key = collection.getKey(advisory);
    if (key != -1)
    {
      parcel.writeInt(key);
      return;
    }
    parcel.writeInt(collection.put(advisory));
    parcel.writeString(advisory.disclaimers);
    parcel.writeString(advisory.bookingRules);
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public TravelerAdvisory getParcel()
  {
    return this.travelerAdvisory$$0;
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(this.travelerAdvisory$$0, parcel, flags, new IdentityCollection());
  }
}
