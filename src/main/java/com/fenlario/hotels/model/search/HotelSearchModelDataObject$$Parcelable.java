/*
 * Flattens a HotelSearchModelDataObject into an Android Parcel and rebuilds it, using the
 * org.parceler wrapper and identity-tracking types. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and hand off to the static write and read. Those methods pass the same
 * collection on to the LatLong and Neighborhood writers and readers, so an object met twice in one
 * parcel can be written once and referenced later by its key. read must consume fields in exactly
 * the order write emits them; adding, removing or reordering a field on one side only shifts every
 * later value.
 */
package com.fenlario.hotels.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelSearchModelDataObject$$Parcelable implements Parcelable, ParcelWrapper<com.fenlario.hotels.model.search.HotelSearchModelDataObject> {

/**
 * Android calls createFromParcel to rebuild the wrapper; each top-level read starts its own
 * IdentityCollection, so back-references resolve only within one parcel.
 */
public static final com.fenlario.hotels.model.search.HotelSearchModelDataObject$$Parcelable.Creator<com.fenlario.hotels.model.search.HotelSearchModelDataObject$$Parcelable> CREATOR = new Creator<com.fenlario.hotels.model.search.HotelSearchModelDataObject$$Parcelable>() {
@Override
public com.fenlario.hotels.model.search.HotelSearchModelDataObject$$Parcelable createFromParcel(Parcel parcel) {
return new com.fenlario.hotels.model.search.HotelSearchModelDataObject$$Parcelable(read(parcel, new IdentityCollection()));
}

@Override
public com.fenlario.hotels.model.search.HotelSearchModelDataObject$$Parcelable[] newArray(int size) {
return new com.fenlario.hotels.model.search.HotelSearchModelDataObject$$Parcelable[size];
}
};
private com.fenlario.hotels.model.search.HotelSearchModelDataObject hotelSearchModelDataObject;

public HotelSearchModelDataObject$$Parcelable(com.fenlario.hotels.model.search.HotelSearchModelDataObject object) {
this.hotelSearchModelDataObject = object;
}

@Override
public com.fenlario.hotels.model.search.HotelSearchModelDataObject getParcel() {
return hotelSearchModelDataObject;
}

@Override
public int describeContents() {
// Zero declares that no file descriptors are among the written contents.
return 0;
}

@Override
public void writeToParcel(Parcel parcel, int flags) {
write(hotelSearchModelDataObject, parcel, flags, new IdentityCollection());
}

/**
 * Writes either a back-reference or a full record, and the first int is the object's key. If
 * identityMap already holds the object, only that key is written and read returns the stored
 * instance. Otherwise put assigns a new key, which is written before every field.
 */
public static void write(com.fenlario.hotels.model.search.HotelSearchModelDataObject object, Parcel parcel, int flags, IdentityCollection identityMap) {
int identity = identityMap.getKey(object);
if (identity != -1) {
parcel.writeInt(identity);
} else {
parcel.writeInt(identityMap.put(object));
// Booleans travel as ints, 1 for true and 0 for false; read treats only 1 as true.
parcel.writeInt(object.mIsCurrentLocationSearch ? 1 : 0);
parcel.writeLong(object.mSearchId);
parcel.writeString(object.mDealHash);
parcel.writeInt(object.mTravelPurposeState);
parcel.writeString(object.mAnalyticsLocation);
parcel.writeSerializable(object.mBoundingBox);
parcel.writeString(object.mFavoriteSearchId);
parcel.writeString(object.mPreviousDestination);
parcel.writeInt(object.mExtensionNightsOrRooms);
parcel.writeSerializable(object.mCheckInDate);
parcel.writeDouble(object.mLatitude);
// The enum travels by constant name, and a null string stands for a null field.
parcel.writeString(object.mExtensionType == null ? null : object.mExtensionType.name());
parcel.writeInt(object.mHoodId);
parcel.writeString(object.mSearchType);
parcel.writeFloat(object.mStarRating);
// Each list is written as a count followed by each element, with -1 marking a null list so read
// can tell it from an empty one: a two-point list writes 2, then two LatLong records.
if (object.mUggbounds == null) {
parcel.writeInt(-1);
} else {
parcel.writeInt(object.mUggbounds.size());
for (com.fenlario.common.api.LatLong latLong : object.mUggbounds) {
com.fenlario.common.api.LatLong$$Parcelable.write(latLong, parcel, flags, identityMap);
}
}
parcel.writeString(object.mGaia);
parcel.writeString(object.mResolvedDestination);
parcel.writeInt(object.mDynamicMapSearch ? 1 : 0);
parcel.writeInt(object.mChildren);
parcel.writeInt(object.mBoundingBoxVersionTest);
parcel.writeDouble(object.mLongitude);
parcel.writeInt(object.mResultsTotalOpaque);
parcel.writeString(object.mLocationSearchType);
parcel.writeInt(object.mAdults);
parcel.writeString(object.mDestination);
parcel.writeString(object.mDestinationFullName);
if (object.mNeighborhoodList == null) {
parcel.writeInt(-1);
} else {
parcel.writeInt(object.mNeighborhoodList.size());
for (com.fenlario.common.api.response.geo.Neighborhood neighborhood : object.mNeighborhoodList) {
com.fenlario.common.api.response.geo.Neighborhood$$Parcelable.write(neighborhood, parcel, flags, identityMap);
}
}
parcel.writeFloat(object.mDisplayPrice);
parcel.writeSerializable(object.mCheckOutDate);
// presence flag, then the value
if (object.mPartnerHotelId == null) {
parcel.writeInt(-1);
} else {
parcel.writeInt(1);
parcel.writeInt(object.mPartnerHotelId);
}
// The search point goes through the LatLong writer with the same identityMap used by the list
// writers above.
com.fenlario.common.api.LatLong$$Parcelable.write(object.mSearchGeoPoint, parcel, flags, identityMap);
parcel.writeInt(object.mRooms);
parcel.writeInt(object.mResultsTotalRetail);
}
}

/**
 * Reads the leading key; a key already in identityMap returns the instance built earlier in this
 * parcel instead of reading fields.
 */
public static com.fenlario.hotels.model.search.HotelSearchModelDataObject read(Parcel parcel, IdentityCollection identityMap) {
int id = parcel.readInt();
if (identityMap.containsKey(id)) {
// A key that is still only reserved refers to an object whose read has not finished, and this path
// throws instead of returning it.
if (identityMap.isReserved(id)) {
throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
}
return (com.fenlario.hotels.model.search.HotelSearchModelDataObject) identityMap.get(id);
} else {
// Reserves a slot and stores the fresh instance before reading fields, so nested reads that share
// identityMap see it as in progress. The no-arg constructor runs init, but every field init sets
// is overwritten by the values below.
int reservation = identityMap.reserve();
com.fenlario.hotels.model.search.HotelSearchModelDataObject object = new com.fenlario.hotels.model.search.HotelSearchModelDataObject();
identityMap.put(reservation, object);
object.mIsCurrentLocationSearch = parcel.readInt() == 1;
object.mSearchId = parcel.readLong();
object.mDealHash = parcel.readString();
object.mTravelPurposeState = parcel.readInt();
object.mAnalyticsLocation = parcel.readString();
object.mBoundingBox = (com.fenlario.hotel.api.response.search.HotelSearchCriteria.BoundingBoxGeoPoints) parcel.readSerializable();
object.mFavoriteSearchId = parcel.readString();
object.mPreviousDestination = parcel.readString();
object.mExtensionNightsOrRooms = parcel.readInt();
object.mCheckInDate = (java.util.Date) parcel.readSerializable();
object.mLatitude = parcel.readDouble();
String extensionTypeName = parcel.readString();
// Enum.valueOf throws IllegalArgumentException if the stored name matches no ExtensionType
// constant.
object.mExtensionType = extensionTypeName == null ? null : (com.fenlario.hotels.model.search.HotelSearchModelDataObject.ExtensionType) Enum.valueOf(com.fenlario.hotels.model.search.HotelSearchModelDataObject.ExtensionType.class, extensionTypeName);
object.mHoodId = parcel.readInt();
object.mSearchType = parcel.readString();
object.mStarRating = parcel.readFloat();
int uggBoundsSize = parcel.readInt();
java.util.List<com.fenlario.common.api.LatLong> uggBounds;
// A negative count restores null; otherwise the list is presized and filled in the written order.
if (uggBoundsSize < 0) {
uggBounds = null;
} else {
uggBounds = new java.util.ArrayList<com.fenlario.common.api.LatLong>(uggBoundsSize);
for (int i = 0; i < uggBoundsSize; i++)
uggBounds.add(com.fenlario.common.api.LatLong$$Parcelable.read(parcel, identityMap));
}
object.mUggbounds = uggBounds;
object.mGaia = parcel.readString();
object.mResolvedDestination = parcel.readString();
object.mDynamicMapSearch = parcel.readInt() == 1;
object.mChildren = parcel.readInt();
object.mBoundingBoxVersionTest = parcel.readInt();
object.mLongitude = parcel.readDouble();
object.mResultsTotalOpaque = parcel.readInt();
object.mLocationSearchType = parcel.readString();
object.mAdults = parcel.readInt();
object.mDestination = parcel.readString();
object.mDestinationFullName = parcel.readString();
int neighborhoodsSize = parcel.readInt();
java.util.List<com.fenlario.common.api.response.geo.Neighborhood> neighborhoods;
if (neighborhoodsSize < 0) {
neighborhoods = null;
} else {
neighborhoods = new java.util.ArrayList<com.fenlario.common.api.response.geo.Neighborhood>(neighborhoodsSize);
for (int i = 0; i < neighborhoodsSize; i++)
neighborhoods.add(com.fenlario.common.api.response.geo.Neighborhood$$Parcelable.read(parcel, identityMap));
}
object.mNeighborhoodList = neighborhoods;
object.mDisplayPrice = parcel.readFloat();
object.mCheckOutDate = (java.util.Date) parcel.readSerializable();
int partnerHotelIdFlag = parcel.readInt();
// The flag decides whether a value follows: -1 yields null without reading further, and 1 is
// followed by the id itself.
object.mPartnerHotelId = partnerHotelIdFlag < 0 ? null : parcel.readInt();
object.mSearchGeoPoint = com.fenlario.common.api.LatLong$$Parcelable.read(parcel, identityMap);
object.mRooms = parcel.readInt();
object.mResultsTotalRetail = parcel.readInt();
// Registers the finished object under the key read at the start, so later back-references to that
// key in the same parcel return it.
identityMap.put(id, object);
return object;
}
}
}
