/*
 * Writes a ReservationDetails.Guest into an Android Parcel and rebuilds it from one, carrying only
 * guestName. Parceler's IdentityCollection maps each instance to an integer key, so a Guest met
 * twice in one parcel is written once and read back as one shared instance. writeToParcel and
 * CREATOR each start a fresh collection, while the static write and read take one as a parameter
 * so an enclosing wrapper can share it.
 */
package com.fenlario.common.api.response.booking;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReservationDetails$Guest$$Parcelable implements Parcelable, ParcelWrapper<com.fenlario.common.api.response.booking.ReservationDetails.Guest> {

	private ReservationDetails.Guest guest$$0;

	public ReservationDetails$Guest$$Parcelable(ReservationDetails.Guest guest$$0) {
		this.guest$$0 = guest$$0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(guest$$0, parcel$$0, flags, new IdentityCollection());
	}

	/**
	 * The first time an instance is seen, its new key and then its name are written; after that
	 * only the key is written. Example: the same guest written twice with one collection gives
	 * key, name, key.
	 */
	public static void write(com.fenlario.common.api.response.booking.ReservationDetails.Guest guest$$3, Parcel parcel$$2, int flags, IdentityCollection identityMap$$1) {
		int identity$$2 = identityMap$$1.getKey(guest$$3);
		if (identity$$2 != -1) {
			parcel$$2.writeInt(identity$$2);
		} else {
			parcel$$2.writeInt(identityMap$$1.put(guest$$3));
			parcel$$2.writeString(guest$$3.guestName);
		}
	}

	@Override
	public com.fenlario.common.api.response.booking.ReservationDetails.Guest getParcel() {
		return guest$$0;
	}

	public static final Parcelable.Creator<ReservationDetails$Guest$$Parcelable> CREATOR = new Creator<ReservationDetails$Guest$$Parcelable>() {

		@Override
		public ReservationDetails$Guest$$Parcelable[] newArray(int size) {
			return new ReservationDetails$Guest$$Parcelable[size];
		}

		@Override
		public ReservationDetails$Guest$$Parcelable createFromParcel(Parcel parcel$$0) {
			return new ReservationDetails$Guest$$Parcelable(read(parcel$$0, new IdentityCollection()));
		}

	};

	public static ReservationDetails.Guest read(Parcel parcel$$4, IdentityCollection identityMap$$5) {
		ReservationDetails.Guest guest$$2;
		// Reads in the order write produced: a key, then a name only when that key has not been
		// seen yet.
		int identity$$6 = parcel$$4.readInt();
		if (identityMap$$5.containsKey(identity$$6)) {
			// A reserved key means that instance is still being built, so returning it would hand
			// out a half-read object; Parceler throws instead.
			if (identityMap$$5.isReserved(identity$$6)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return ((ReservationDetails.Guest)identityMap$$5.get(identity$$6));
		}
		// A key is reserved and the new Guest stored under it before its field is read. Once
		// complete, it is stored again under the parcel's key, so later repeats of that key return
		// this same instance.
		int reservation$$8 = identityMap$$5.reserve();
		guest$$2 = new ReservationDetails.Guest();
		identityMap$$5.put(reservation$$8, guest$$2);
		guest$$2.guestName = parcel$$4.readString();
		identityMap$$5.put(identity$$6, guest$$2);
		return guest$$2;
	}

}
