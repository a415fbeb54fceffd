/*
 * Wraps a BookingErrorDataObject so it can travel through an Android Parcel, with Parceler's
 * IdentityCollection keeping shared references intact. write emits an identity key and, for an
 * object not seen before, its selected result id followed by the nested ResultError. read consumes
 * the same values in the same order and rebuilds the object, or returns an earlier instance when
 * the key is already known. writeToParcel and CREATOR each start a fresh IdentityCollection, so
 * reference sharing holds only within one parcel.
 */
package com.fenlario.common.booking.dataobjects;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlario.errors.ResultError$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BookingErrorDataObject$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenlario.common.booking.dataobjects.BookingErrorDataObject> {

    /**
     * The wrapped instance; getParcel hands back this same reference.
     */
    private com.fenlario.common.booking.dataobjects.BookingErrorDataObject bookingErrorDataObject;

    public BookingErrorDataObject$$Parcelable(
        com.fenlario.common.booking.dataobjects.BookingErrorDataObject wrappedObject) {
        bookingErrorDataObject = wrappedObject;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(bookingErrorDataObject, parcel, flags, new IdentityCollection());
    }

    public static void write(com.fenlario.common.booking.dataobjects.BookingErrorDataObject object, Parcel parcel, int flags,
                       IdentityCollection identityCollection) {
        // getKey gives -1 for an object not yet written in this pass; otherwise the object is
        // written as its key alone, and read resolves it by lookup.
        int key = identityCollection.getKey(object);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            // put assigns the new key that read will later find in the parcel; the field values
            // follow it.
            parcel.writeInt(identityCollection.put(object));
            // The order here (id, then ResultError) must match the reads in read, or every later
            // value in the parcel is misaligned.
            parcel.writeString(object.mSelectedResultId);
            ResultError$$Parcelable.write(object.mResultError, parcel, flags, identityCollection);
        }
    }

    @Override
    public int describeContents() {
        // 0 declares no special contents such as file descriptors in the parcel.
        return 0;
    }

    @Override
    public com.fenlario.common.booking.dataobjects.BookingErrorDataObject getParcel() {
        return bookingErrorDataObject;
    }

    public static final Creator<com.fenlario.common.booking.dataobjects.BookingErrorDataObject$$Parcelable> CREATOR
        = new Creator<com.fenlario.common.booking.dataobjects.BookingErrorDataObject$$Parcelable>() {
            @Override
            public com.fenlario.common.booking.dataobjects.BookingErrorDataObject$$Parcelable createFromParcel(Parcel parcel) {
                // Each top-level unparcel gets its own IdentityCollection, matching the fresh one
                // used in writeToParcel.
                return new com.fenlario.common.booking.dataobjects.BookingErrorDataObject$$Parcelable(
                        read(parcel, new IdentityCollection()));
            }

            @Override
            public com.fenlario.common.booking.dataobjects.BookingErrorDataObject$$Parcelable[] newArray(int size) {
                return new com.fenlario.common.booking.dataobjects.BookingErrorDataObject$$Parcelable[size];
            }
        };

    public static com.fenlario.common.booking.dataobjects.BookingErrorDataObject read(Parcel parcel,
                                                                                      IdentityCollection identityCollection) {
        int key = parcel.readInt();
        // A known key means this object was already rebuilt earlier in the same parcel, so the
        // existing instance is reused.
        if (identityCollection.containsKey(key)) {
            // A reserved key marks an object still being built, so reaching it again means a
            // reference loop that cannot be resolved here.
            if (identityCollection.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue." +
                    "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.fenlario.common.booking.dataobjects.BookingErrorDataObject) identityCollection.get(key);
        }

        // The reserved slot registers the new object before its nested ResultError is read, so
        // references met during that read find an entry.
        int beanId = identityCollection.reserve();
        com.fenlario.common.booking.dataobjects.BookingErrorDataObject object = new com.fenlario.common.booking.dataobjects.BookingErrorDataObject();
        identityCollection.put(beanId, object);
        // Reads mirror the write order: the id string first, then the nested ResultError.
        object.mSelectedResultId = parcel.readString();
        object.mResultError = ResultError$$Parcelable.read(parcel, identityCollection);
        // Stores the finished object under the key from the parcel, so later references carrying
        // that key return this instance.
        identityCollection.put(key, object);
        return object;
    }
}
