/*
 * Turns a ResultError into Parcel data and back, using the Parceler runtime's IdentityCollection
 * so each instance is written once and later references are written as its handle. writeToParcel
 * and CREATOR each start a fresh IdentityCollection and delegate to the static write and read.
 * Those two must handle fields in the same order: handle, title flag, error count and items, then
 * the vertical, display page and error type names.
 */
package com.fenlario.errors;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlario.common.Vertical;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ResultError$$Parcelable implements Parcelable, ParcelWrapper<ResultError> {

	private ResultError resultError$$0;
	public static final Parcelable.Creator<ResultError$$Parcelable> CREATOR = new Parcelable.Creator<ResultError$$Parcelable>() {
		public ResultError$$Parcelable createFromParcel(Parcel parcel) {
			return new ResultError$$Parcelable(read(parcel, new IdentityCollection()));
		}

		public ResultError$$Parcelable[] newArray(int size) {
			return new ResultError$$Parcelable[size];
		}
	};

	public ResultError$$Parcelable(ResultError resultError) {
		resultError$$0 = resultError;
	}

	public ResultError getParcel() {
		return resultError$$0;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		write(resultError$$0, parcel, flags, new IdentityCollection());
	}

	public static void write(ResultError resultError, Parcel parcel, int flags, IdentityCollection identityCollection) {
		int parcelableHandle = identityCollection.getKey(resultError);
		// A known instance is written as its handle alone, and read returns the stored object for
		// that handle.
		if (parcelableHandle != -1) {
			parcel.writeInt(parcelableHandle);
		} else {
			parcel.writeInt(identityCollection.put(resultError));
			parcel.writeInt(resultError.mTitleDisabled?1:0);
			if (resultError.mErrors == null) {
				// A count of -1 marks a null list, so read can restore null instead of an empty
				// list; an empty list writes 0.
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(resultError.mErrors.size());
				Iterator<HwError> iterator = resultError.mErrors.iterator();
				while (iterator.hasNext()) {
					HwError item = iterator.next();
					// Each HwError goes through Java serialization, and read casts the result back
					// to HwError.
					parcel.writeSerializable(item);
				}
			}
			// Enums travel by name(), so renaming a constant in Vertical, DisplayPage or ErrorType
			// makes Enum.valueOf throw IllegalArgumentException when reading data written before
			// the rename.
			parcel.writeString(resultError.mVertical == null?null:resultError.mVertical.name());
			parcel.writeString(resultError.displayPage == null?null:resultError.displayPage.name());
			parcel.writeString(resultError.mErrorType == null?null:resultError.mErrorType.name());
		}
	}

	public static ResultError read(Parcel parcel, IdentityCollection identityCollection) {
		int handle = parcel.readInt();
		if (identityCollection.containsKey(handle)) {
			if (identityCollection.isReserved(handle)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return (ResultError) identityCollection.get(handle);
			}
		} else {
			// The new object is registered under a reservation before its fields are read; the
			// handle is bound to it once reading finishes.
			int reservation = identityCollection.reserve();
			ResultError resultError = new ResultError();
			identityCollection.put(reservation, resultError);
			resultError.mTitleDisabled = (parcel.readInt() == 1);
			int count = parcel.readInt();
			ArrayList<HwError> list;
			if (count < 0) {
				list = null;
			} else {
				list = new ArrayList<HwError>(count);
				int i = 0;
				for (; i < count; i++) {
					HwError key = (HwError) parcel.readSerializable();
					list.add(key);
				}
			}
			resultError.mErrors = list;
			String verticalName = parcel.readString();
			resultError.mVertical = verticalName == null?null:(Vertical)Enum.valueOf(Vertical.class, verticalName);
			String displayPageName = parcel.readString();
			resultError.displayPage = displayPageName == null?null:(DisplayPage)Enum.valueOf(DisplayPage.class, displayPageName);
			String errorTypeName = parcel.readString();
			resultError.mErrorType = errorTypeName == null?null:(ErrorType)Enum.valueOf(ErrorType.class, errorTypeName);
			identityCollection.put(handle, resultError);
			return resultError;
		}
	}

	public int describeContents() {
		return 0;
	}
}
