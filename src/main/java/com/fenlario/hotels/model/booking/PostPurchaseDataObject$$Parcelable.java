/*
 * Writes a PostPurchaseDataObject into an Android Parcel and rebuilds it from one, using
 * Parceler's IdentityCollection so an instance reached twice is written once and read back as the
 * same object. writeToParcel and the CREATOR each start a fresh IdentityCollection and pass it
 * down to the Amenity and HotelTripDetails wrappers, so identities are shared across the whole
 * object graph. write and read must handle the fields in exactly the same order: identity key,
 * amenity map, then trip details.
 */
package com.fenlario.hotels.model.booking;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlario.common.api.response.details.Amenity;
import com.fenlario.common.api.response.details.Amenity$$Parcelable;
import com.fenlario.hotel.api.response.booking.HotelTripDetails;
import com.fenlario.hotel.api.response.booking.HotelTripDetails$$Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PostPurchaseDataObject$$Parcelable
		implements Parcelable, ParcelWrapper<PostPurchaseDataObject> {

	/**
	 * The wrapped instance, set by the constructor and returned unchanged by getParcel.
	 */
	private PostPurchaseDataObject postPurchaseDataObject$$0;

	public PostPurchaseDataObject$$Parcelable(PostPurchaseDataObject postPurchaseDataObject) {
		postPurchaseDataObject$$0 = postPurchaseDataObject;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(postPurchaseDataObject$$0, parcel, flags, new IdentityCollection());
	}

	public static void write(PostPurchaseDataObject postPurchaseDataObject, Parcel parcel, int flags, IdentityCollection identityCollection) {
		// A key other than -1 means this instance was already written in this pass, so only its
		// key is written and its fields are not repeated; read maps that key back to the same
		// object.
		int key = identityCollection.getKey(postPurchaseDataObject);
		if (key != -1) {
			parcel.writeInt(key);
		} else {
			// put assigns a new key, and writing it first lets read register the instance before
			// it reads the fields.
			parcel.writeInt(identityCollection.put(postPurchaseDataObject));
			if (postPurchaseDataObject.mAmenityMap == null) {
				// -1 marks a null map, which is kept distinct from an empty map, since an empty
				// map writes size 0.
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(postPurchaseDataObject.mAmenityMap.size());

				for (Map.Entry<String, List<Amenity>> entry : postPurchaseDataObject.mAmenityMap.entrySet()) {
					// Each entry writes its key string, then the list size (-1 for a null list),
					// then that many amenities; one key holding two amenities writes key, 2,
					// amenity, amenity.
					parcel.writeString(entry.getKey());
					if (entry.getValue() == null) {
						parcel.writeInt(-1);
					} else {
						parcel.writeInt(entry.getValue().size());

						for (Amenity amenity : entry.getValue()) {
							Amenity$$Parcelable.write(amenity, parcel, flags, identityCollection);
						}
					}
				}
			}
			HotelTripDetails$$Parcelable.write(postPurchaseDataObject.mTripDetails, parcel, flags, identityCollection);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public PostPurchaseDataObject getParcel() {
		return postPurchaseDataObject$$0;
	}

	public static final Creator<PostPurchaseDataObject$$Parcelable> CREATOR = new Creator<PostPurchaseDataObject$$Parcelable>() {
		@Override
		public PostPurchaseDataObject$$Parcelable createFromParcel(Parcel parcel) {
			return new PostPurchaseDataObject$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public PostPurchaseDataObject$$Parcelable[] newArray(int size) {
			return new PostPurchaseDataObject$$Parcelable[size];
		}
	};

	public static PostPurchaseDataObject read(Parcel parcel, IdentityCollection identityCollection) {
		int id = parcel.readInt();
        if (identityCollection.containsKey(id)) {
            // A reserved id means the object with this id is still being built further up the call
            // stack, so it cannot be returned yet.
            if (identityCollection.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PostPurchaseDataObject) identityCollection.get(id);
        }
		// The reservation is bound to the new instance before its fields are read, so nested
		// references back to it resolve to this object instead of recursing.
		int reservation = identityCollection.reserve();
        PostPurchaseDataObject postPurchaseDataObject = new PostPurchaseDataObject();
		identityCollection.put(reservation, postPurchaseDataObject);
		int mapSize = parcel.readInt();
		// A negative size restores a null map; otherwise the HashMap is presized for mapSize
		// entries.
		HashMap<String, List<Amenity>> amenityMap = mapSize < 0 ? null : new HashMap<String, List<Amenity>>(MapsUtil.initialHashMapCapacity(mapSize));
		if (amenityMap != null) {
			for (int i = 0; i < mapSize; i++) {
				String mapKey;
				mapKey = parcel.readString();
				List<Amenity> amenities;
				int listSize;
				listSize = parcel.readInt();
				amenities = listSize < 0 ? null : new ArrayList<Amenity>(listSize);
				if (amenities != null) {
					for (int j = 0; j < listSize; j++) {
						Amenity amenity;
						amenity = Amenity$$Parcelable.read(parcel, identityCollection);
						amenities.add(amenity);
					}
				}
				amenityMap.put(mapKey, amenities);
			}
		}
		postPurchaseDataObject.mAmenityMap = amenityMap;
		HotelTripDetails hotelTripDetails;
		hotelTripDetails = HotelTripDetails$$Parcelable.read(parcel, identityCollection);
		postPurchaseDataObject.mTripDetails = hotelTripDetails;
		// The instance is also registered under the id read from the parcel, so a later occurrence
		// of that id returns this same instance.
		identityCollection.put(id, postPurchaseDataObject);
		return postPurchaseDataObject;
	}

}
