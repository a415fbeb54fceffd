package com.fenlario.common.api.response.comparableHotel;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlario.common.api.PhotoURL$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ComparableHotel$$Parcelable implements Parcelable, ParcelWrapper<com.fenlario.common.api.response.comparableHotel.ComparableHotel> {

	private ComparableHotel comparableHotel$$0;

	public ComparableHotel$$Parcelable(ComparableHotel comparableHotel$$0) {
		this.comparableHotel$$0 = comparableHotel$$0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(comparableHotel$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(com.fenlario.common.api.response.comparableHotel.ComparableHotel comparableHotel$$2, Parcel parcel$$2, int flags, IdentityCollection identityMap$$1) {
		int identity$$2 = identityMap$$1.getKey(comparableHotel$$2);
		if (identity$$2 != -1) {
			parcel$$2.writeInt(identity$$2);
		} else {
			parcel$$2.writeInt(identityMap$$1.put(comparableHotel$$2));
			// -1 marks a null list. read() turns any negative count back into null, while 0 yields
			// an empty list.
			if (comparableHotel$$2.photoURLs == null) {
				parcel$$2.writeInt(-1);
			} else {
				parcel$$2.writeInt(comparableHotel$$2.photoURLs.size());
				// Each photo shares this identity map, so a PhotoURL repeated in the list or
				// shared with other objects in the parcel is written once.
				for (com.fenlario.common.api.PhotoURL list$$3 : comparableHotel$$2.photoURLs) {
					PhotoURL$$Parcelable.write(list$$3, parcel$$2, flags, identityMap$$1);
				}
			}
			// read() takes the fields back in exactly this order: list, satisfaction, id, name,
			// star rating. Adding or moving a field means changing both methods.
			parcel$$2.writeFloat(comparableHotel$$2.expediaAverageOverallSatisfaction);
			parcel$$2.writeInt(comparableHotel$$2.expediaHotelId);
			parcel$$2.writeString(comparableHotel$$2.name);
			parcel$$2.writeFloat(comparableHotel$$2.starRating);
		}
	}

	@Override
	public com.fenlario.common.api.response.comparableHotel.ComparableHotel getParcel() {
		return comparableHotel$$0;
	}

	public static final Parcelable.Creator<ComparableHotel$$Parcelable> CREATOR = new Creator<ComparableHotel$$Parcelable>() {

		@Override
		public ComparableHotel$$Parcelable[] newArray(int size) {
			return new ComparableHotel$$Parcelable[size];
		}

		@Override
		public ComparableHotel$$Parcelable createFromParcel(Parcel parcel$$0) {
			return new ComparableHotel$$Parcelable(read(parcel$$0, new IdentityCollection()));
		}

	};

	public static ComparableHotel read(Parcel parcel$$4, IdentityCollection identityMap$$5) {
		ComparableHotel comparableHotel$$3;
		int identity$$6 = parcel$$4.readInt();
		// A known id returns the hotel already built. An id that is still reserved cannot be
		// resolved, and reading stops.
		if (identityMap$$5.containsKey(identity$$6)) {
			if (identityMap$$5.isReserved(identity$$6)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return ((ComparableHotel)identityMap$$5.get(identity$$6));
		}
		int reservation$$8 = identityMap$$5.reserve();
		comparableHotel$$3 = new ComparableHotel();
		// Registered under the reserved slot before the photos are read, because nested reads use
		// the same map while this object is incomplete.
		identityMap$$5.put(reservation$$8, comparableHotel$$3);
		List<com.fenlario.common.api.PhotoURL> list$$8;
		int count$$7 = parcel$$4.readInt();
		if (count$$7 < 0) {
			list$$8 = null;
		} else {
			// The count pre-sizes the list. Elements are read in the order write() emitted them.
			list$$8 = new ArrayList<com.fenlario.common.api.PhotoURL>(count$$7);
			for (int i$$9 = 0; i$$9 < count$$7; i$$9++) {
				com.fenlario.common.api.PhotoURL para$$11 = com.fenlario.common.api.PhotoURL$$Parcelable.read(parcel$$4, identityMap$$5);
				list$$8.add(para$$11);
			}
		}
		comparableHotel$$3.photoURLs = list$$8;
		comparableHotel$$3.expediaAverageOverallSatisfaction = parcel$$4.readFloat();
		comparableHotel$$3.expediaHotelId = parcel$$4.readInt();
		comparableHotel$$3.name = parcel$$4.readString();
		comparableHotel$$3.starRating = parcel$$4.readFloat();
		// Filed under the parcel's id, so later references to that id resolve to this same
		// instance.
		identityMap$$5.put(identity$$6, comparableHotel$$3);
		return comparableHotel$$3;
	}

}
