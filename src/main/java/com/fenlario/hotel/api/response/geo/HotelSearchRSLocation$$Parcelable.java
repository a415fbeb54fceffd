/*
 * Wraps a HotelSearchRSLocation so Android can pass it in a Parcel, writing and reading its fields
 * directly in one fixed order. The write and read methods are static so other wrappers can nest
 * this object inside their own. Both pass an IdentityCollection through the nested
 * OriginDestination and LatLong writes, so an instance reached twice is stored once and comes back
 * as one shared object. CREATOR rebuilds the wrapper on the receiving side, and getParcel returns
 * the wrapped object.
 */
package com.fenlario.hotel.api.response.geo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlario.common.api.LatLong;
import com.fenlario.common.api.LatLong$$Parcelable;
import com.fenlario.hotel.api.response.search.HotelSearchCriteria$OriginDestination$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelSearchRSLocation$$Parcelable implements Parcelable, ParcelWrapper<HotelSearchRSLocation> {

    /**
     * Android looks up this public static field to rebuild the wrapper. Each call starts a fresh
     * IdentityCollection, so shared-instance tracking covers just one top-level object graph.
     */
    public static final HotelSearchRSLocation$$Parcelable.Creator<HotelSearchRSLocation$$Parcelable> CREATOR
            = new Creator<HotelSearchRSLocation$$Parcelable>() {
        @Override
        public HotelSearchRSLocation$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelSearchRSLocation$$Parcelable(HotelSearchRSLocation$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public HotelSearchRSLocation$$Parcelable[] newArray(int size) {
            return new HotelSearchRSLocation$$Parcelable[size];
        }
    };
    private HotelSearchRSLocation hotelSearchRSLocation$$0;


    public HotelSearchRSLocation$$Parcelable(HotelSearchRSLocation hotelSearchRSLocation) {
        hotelSearchRSLocation$$0 = hotelSearchRSLocation;
    }

    /**
     * Returns 0, meaning the parcel holds no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        HotelSearchRSLocation$$Parcelable.write(hotelSearchRSLocation$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(HotelSearchRSLocation hotelSearchRSLocation$$1, Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
        // getKey gives -1 for an instance not yet written in this pass. An instance already seen
        // is written as its identity number alone, and read resolves that number back to the
        // object it already built.
        int identity$$0 = identityMap$$0.getKey(hotelSearchRSLocation$$1);
        if (identity$$0 != -1) {
            parcel$$0.writeInt(identity$$0);
        } else {
            // put assigns the next identity number. The parcel carries no field names, so the
            // fields that follow must stay in exactly the order read consumes them.
            parcel$$0.writeInt(identityMap$$0.put(hotelSearchRSLocation$$1));
            parcel$$0.writeString(hotelSearchRSLocation$$1.mDestinationLocation);
            HotelSearchCriteria$OriginDestination$$Parcelable.write(hotelSearchRSLocation$$1.mDestination, parcel$$0, flags, identityMap$$0);
            parcel$$0.writeString(hotelSearchRSLocation$$1.mAnalyticsLocation);
            // The list is prefixed by its size, or -1 for null, so null and empty stay distinct. A
            // null list writes -1 and nothing else, while two coordinates write 2 followed by two
            // LatLong entries.
            if (hotelSearchRSLocation$$1.mDestinationCoordinates == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(hotelSearchRSLocation$$1.mDestinationCoordinates.size());
                for (LatLong latLong$$$1 : hotelSearchRSLocation$$1.mDestinationCoordinates) {
                    LatLong$$Parcelable.write(latLong$$$1, parcel$$0, flags, identityMap$$0);
                }
            }
            parcel$$0.writeString(hotelSearchRSLocation$$1.mOriginalLocation);
            LatLong$$Parcelable.write(hotelSearchRSLocation$$1.mDestinationGeoPoint, parcel$$0, flags, identityMap$$0);
            HotelSearchCriteria$OriginDestination$$Parcelable.write(hotelSearchRSLocation$$1.mOrigin, parcel$$0, flags, identityMap$$0);
        }
    }

    public static HotelSearchRSLocation read(Parcel parcel$$0, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$0.readInt();
        // A known identity means this read already built the object, so that same instance is
        // returned. A reserved entry instead signals an instance loop, and the read aborts with
        // ParcelerRuntimeException.
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (HotelSearchRSLocation) identityMap$$1.get(identity$$1);
        } else {
            // The empty instance is registered before its fields are read, so nested reads can
            // find it in the map. Once filled, it is stored again under the identity read from the
            // parcel.
            int key$$0 = identityMap$$1.reserve();
            HotelSearchRSLocation hotelSearchRSLocation$$0 = new HotelSearchRSLocation();
            identityMap$$1.put(key$$0, hotelSearchRSLocation$$0);
            hotelSearchRSLocation$$0.mDestinationLocation = parcel$$0.readString();
            hotelSearchRSLocation$$0.mDestination = HotelSearchCriteria$OriginDestination$$Parcelable.read(parcel$$0, identityMap$$1);
            hotelSearchRSLocation$$0.mAnalyticsLocation = parcel$$0.readString();
            int int$$0 = parcel$$0.readInt();
            ArrayList<LatLong> list$$0;
            // A negative count restores a null list, matching the -1 that write emits for null.
            if (int$$0 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new ArrayList<LatLong>(int$$0);
                for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
                    list$$0.add(LatLong$$Parcelable.read(parcel$$0, identityMap$$1));
                }
            }
            hotelSearchRSLocation$$0.mDestinationCoordinates = list$$0;
            hotelSearchRSLocation$$0.mOriginalLocation = parcel$$0.readString();
            hotelSearchRSLocation$$0.mDestinationGeoPoint = LatLong$$Parcelable.read(parcel$$0, identityMap$$1);
            hotelSearchRSLocation$$0.mOrigin = HotelSearchCriteria$OriginDestination$$Parcelable.read(parcel$$0, identityMap$$1);
            identityMap$$1.put(identity$$1, hotelSearchRSLocation$$0);
            return hotelSearchRSLocation$$0;
        }
    }

    @Override
    public HotelSearchRSLocation getParcel() {
        return hotelSearchRSLocation$$0;
    }
}
