package com.fenlario.common.api.response.mytrips.summary;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel companion of Link in the form Parceler generates (the build runs no annotation
 * processor): an identity key, then the relation, address and method.
 */
public class Link$$Parcelable implements Parcelable, ParcelWrapper<Link> {

  private Link link;

  public Link$$Parcelable(Link wrapped) {
    link = wrapped;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(link, parcel, flags, new IdentityCollection());
  }

  public static void write(Link value, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(value);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(value));
      parcel.writeString(value.rel);
      parcel.writeString(value.href);
      parcel.writeString(value.method);
    }
  }

  public static final Parcelable.Creator<Link$$Parcelable> CREATOR = new Parcelable.Creator<Link$$Parcelable>() {
    @Override
    public Link$$Parcelable createFromParcel(Parcel parcel) {
      return new Link$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Link$$Parcelable[] newArray(int size) {
      return new Link$$Parcelable[size];
    }
  };

  @Override
  public Link getParcel() {
    return link;
  }

  public static Link read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Link) identityMap.get(identity);
    }
    int reservedKey = identityMap.reserve();
    Link result = new Link();
    identityMap.put(reservedKey, result);
    result.rel = parcel.readString();
    result.href = parcel.readString();
    result.method = parcel.readString();
    identityMap.put(identity, result);
    return result;
  }
}
