package com.fenlario.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel companion of PhotoURL in the form Parceler generates (the build runs no annotation
 * processor): an identity key, then the url.
 */
public class PhotoURL$$Parcelable implements Parcelable, ParcelWrapper<PhotoURL> {

  private PhotoURL photoURL;

  public PhotoURL$$Parcelable(PhotoURL wrappedPhotoURL) {
    photoURL = wrappedPhotoURL;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(photoURL, parcel, flags, new IdentityCollection());
  }

  public static void write(PhotoURL value, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(value);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(value));
      parcel.writeString(value.url);
    }
  }

  public static final Parcelable.Creator<PhotoURL$$Parcelable> CREATOR = new Parcelable.Creator<PhotoURL$$Parcelable>() {
    @Override
    public PhotoURL$$Parcelable createFromParcel(Parcel parcel) {
      return new PhotoURL$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public PhotoURL$$Parcelable[] newArray(int size) {
      return new PhotoURL$$Parcelable[size];
    }
  };

  @Override
  public PhotoURL getParcel() {
    return photoURL;
  }

  public static PhotoURL read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (PhotoURL) identityMap.get(identity);
    }
    int reservedKey = identityMap.reserve();
    PhotoURL result = new PhotoURL();
    identityMap.put(reservedKey, result);
    result.url = parcel.readString();
    identityMap.put(identity, result);
    return result;
  }
}
