/*
 * Moves an Insurance through an Android Parcel with Parceler's identity tracking. The wrapper's
 * writeToParcel and CREATOR.createFromParcel each start a fresh IdentityCollection and call write
 * or read. Each record is an int key, then thirteen strings and two floats in a fixed order, so
 * read and write must list the fields identically, slot for slot.
 */
package com.fenlario.common.api.response.insurance;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Insurance$$Parcelable
  implements Parcelable, ParcelWrapper<Insurance>
{
  public static final Parcelable.Creator<Insurance$$Parcelable> CREATOR = new Parcelable.Creator<Insurance$$Parcelable>()
  {
    public Insurance$$Parcelable createFromParcel(Parcel parcel)
    {
      return new Insurance$$Parcelable(Insurance$$Parcelable.read(parcel, new IdentityCollection()));
    }
    
    public Insurance$$Parcelable[] newArray(int size)
    {
      return new Insurance$$Parcelable[size];
    }
  };
  private Insurance insurance$$1;
  
  public Insurance$$Parcelable(Insurance insurance)
  {
    this.insurance$$1 = insurance;
  }
  
  public static Insurance read(Parcel parcel, IdentityCollection collection)
  {
    int id = parcel.readInt();
    // A key seen before returns the earlier instance, so shared references stay shared. If that
    // key is only reserved, the instance is still being built and an instance loop is reported.
    if (collection.containsKey(id))
    {
      if (collection.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Insurance)collection.get(id);
    }
    // The empty instance is registered under a reserved key before any field is read, and stored
    // under the parcel's id only after the last one.
    int reserved = collection.reserve();
    Insurance insurance = new Insurance();
    collection.put(reserved, insurance);
    insurance.mPolicyDetailsCopy = parcel.readString();
    insurance.mPolicyDetailsLink = parcel.readString();
    // The third slot is a float. Reading it as a string would shift every later field.
    insurance.mTotalCost = parcel.readFloat();
    insurance.mInfoMessageLinkCopy = parcel.readString();
    insurance.mPolicyLinkCopy = parcel.readString();
    insurance.mOptOutCopy = parcel.readString();
    insurance.mLegalCopy = parcel.readString();
    insurance.mDescriptionCopy = parcel.readString();
    insurance.mType = parcel.readString();
    insurance.mCurrencyCode = parcel.readString();
    insurance.mOptionsCopy = parcel.readString();
    insurance.mInfoMessageLink = parcel.readString();
    insurance.mOptInCopy = parcel.readString();
    // This is the second float and the fourteenth field, matching writeFloat(mCostPerDay) in
    // write.
    insurance.mCostPerDay = parcel.readFloat();
    insurance.mAddProtectionCopy = parcel.readString();
    collection.put(id, insurance);
    return insurance;
  }
  
  public static void write(Insurance insurance, Parcel parcel, int flags, IdentityCollection collection)
  {
    // -1 marks an instance not yet written in this collection. A repeat emits only its key, so
    // read returns the object it built earlier.
    int key = collection.getKey(insurance);
    if (key != -1)
    {
      parcel.writeInt(key);
      return;
    }
    // put assigns the key that read later uses to register this instance, before the fields
    // follow.
    parcel.writeInt(collection.put(insurance));
    parcel.writeString(insurance.mPolicyDetailsCopy);
    parcel.writeString(insurance.mPolicyDetailsLink);
    parcel.writeFloat(insurance.mTotalCost);
    parcel.writeString(insurance.mInfoMessageLinkCopy);
    parcel.writeString(insurance.mPolicyLinkCopy);
    parcel.writeString(insurance.mOptOutCopy);
    parcel.writeString(insurance.mLegalCopy);
    parcel.writeString(insurance.mDescriptionCopy);
    parcel.writeString(insurance.mType);
    parcel.writeString(insurance.mCurrencyCode);
    parcel.writeString(insurance.mOptionsCopy);
    parcel.writeString(insurance.mInfoMessageLink);
    parcel.writeString(insurance.mOptInCopy);
    parcel.writeFloat(insurance.mCostPerDay);
    parcel.writeString(insurance.mAddProtectionCopy);
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public Insurance getParcel()
  {
    return this.insurance$$1;
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(this.insurance$$1, parcel, flags, new IdentityCollection());
  }
}
