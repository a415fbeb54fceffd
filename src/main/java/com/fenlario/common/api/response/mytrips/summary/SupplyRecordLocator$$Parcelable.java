/*
 * Moves a SupplyRecordLocator through an Android Parcel with the Parceler runtime: CREATOR and
 * writeToParcel each start a fresh IdentityCollection and hand off to the static read and write.
 * Within one parcel, an object already written is sent again only as its identity key. The two
 * longs must be read in the same order they are written.
 */
package com.fenlario.common.api.response.mytrips.summary;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SupplyRecordLocator$$Parcelable implements Parcelable, ParcelWrapper<com.fenlario.common.api.response.mytrips.summary.SupplyRecordLocator> {

public static final Parcelable.Creator<com.fenlario.common.api.response.mytrips.summary.SupplyRecordLocator$$Parcelable> CREATOR = new Creator<com.fenlario.common.api.response.mytrips.summary.SupplyRecordLocator$$Parcelable>() {


public com.fenlario.common.api.response.mytrips.summary.SupplyRecordLocator$$Parcelable createFromParcel(Parcel parcel)
{
return new com.fenlario.common.api.response.mytrips.summary.SupplyRecordLocator$$Parcelable(read(parcel, new IdentityCollection()));
}


public com.fenlario.common.api.response.mytrips.summary.SupplyRecordLocator$$Parcelable[] newArray(int size)
{
return new com.fenlario.common.api.response.mytrips.summary.SupplyRecordLocator$$Parcelable[size] ;
}


} ;
private SupplyRecordLocator supplyRecordLocator;

public SupplyRecordLocator$$Parcelable(SupplyRecordLocator locator) {
super();
this.supplyRecordLocator = locator;
}


public int describeContents() {
return 0;
}


public void writeToParcel(Parcel parcel, int flags) {
write(supplyRecordLocator, parcel, flags, new IdentityCollection());
}




public static void write(SupplyRecordLocator locator, Parcel parcel, int flags, IdentityCollection identityMap) {
// -1 means this map has not seen the object, so its fields must be written; any other value is a
// back-reference.
int identity = identityMap .getKey(locator);
if (identity != (-1)) {
parcel .writeInt(identity);
} else {
// For example, writing one locator twice with the same map writes key k plus bookingItemId and
// bookingRecordLocator, then key k alone, and read returns one shared instance for both.
identity = identityMap .put(locator);
parcel .writeInt(identity);
parcel .writeLong(locator .bookingItemId);
parcel .writeLong(locator .bookingRecordLocator);
}
}




public static SupplyRecordLocator read(Parcel parcel, IdentityCollection identityMap) {
int identity = parcel .readInt();
if (identityMap .containsKey(identity)) {
// A reserved key means that instance is still being built, so meeting it again is a cycle and
// reading stops with an exception.
if (identityMap .isReserved(identity)) {
throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
}
return ((SupplyRecordLocator) identityMap .get(identity));
} else {
// The empty instance is stored under a reserved slot before its fields are read, then under the
// parcel's key once filled.
int reservation = identityMap .reserve();
SupplyRecordLocator locator = new SupplyRecordLocator();
identityMap .put(reservation, locator);
locator .bookingItemId = parcel .readLong();
locator .bookingRecordLocator = parcel .readLong();
identityMap .put(identity, locator);
return locator;
}
}




public SupplyRecordLocator getParcel() {
return supplyRecordLocator;
}


}
