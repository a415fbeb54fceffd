/*
 * Flattens a CarBookingErrorDataObject into an Android Parcel and rebuilds it, including its
 * nested ResultError, so the object can travel in Intents and Bundles through Parceler's
 * ParcelWrapper. writeToParcel and writeResultError write the fields in a fixed order. The Parcel
 * constructor and readResultError read them back in that same order. A Parcel stores no field
 * names, so both sides must change together, or every later read is shifted.
 */
package com.fenlario.cars.dataobjects;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlario.errors.ResultError;
import com.fenlario.errors.ResultError$$PackageHelper;

import org.parceler.ParcelWrapper;

public class CarBookingErrorDataObject$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * The wrapped object, set by either constructor and returned as is by getDataObject and
     * getParcel.
     */
    private CarBookingErrorDataObject dataObject;

    public CarBookingErrorDataObject$$Parcelable(com.fenlario.cars.dataobjects.CarBookingErrorDataObject carBookingErrorDataObject)
    {
        dataObject = carBookingErrorDataObject;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // A leading int marks whether an error is present: -1 for a null error and 1 otherwise.
        // The reading constructor treats only -1 as absent.
        if (dataObject.error == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeResultError(dataObject.error, parcel);
        }
        // The message is written last on both sides, and Parcel.writeString accepts null, so a
        // null message comes back as null.
        parcel.writeString(dataObject.message);
    }

    public com.fenlario.cars.dataobjects.CarBookingErrorDataObject getDataObject()
    {
        return dataObject;
    }

    public Object getParcel()
    {
        return getDataObject();
    }

    private ResultError readResultError(Parcel parcel)
    {
        ResultError error;
        error = new ResultError();
        // The read side expects, in turn, a Vertical, a DisplayPage, the HwError list and an
        // ErrorType, one for each of the four writes in writeResultError.
        ResultError$$PackageHelper.a(error, (com.fenlario.common.Vertical) parcel.readSerializable());
        ResultError$$PackageHelper.a(error, (com.fenlario.errors.DisplayPage) parcel.readSerializable());
        int size;
        java.util.List<com.fenlario.errors.HwError> errors_;
        size = parcel.readInt();
        // A count of -1 restores a null list, while a count of 0 gives an empty ArrayList, so null
        // and empty stay distinct. For example, a count of 2 reads two serializable HwError
        // values.
        if (size < 0) {
            errors_ = null;
        } else {
            errors_ = new java.util.ArrayList<com.fenlario.errors.HwError>();
            for(int i = 0;i < size;i = i+1) {
                errors_.add((com.fenlario.errors.HwError) parcel.readSerializable());
            }
        }
        ResultError$$PackageHelper.a(error, errors_);
        ResultError$$PackageHelper.a(error, (com.fenlario.errors.ErrorType) parcel.readSerializable());
        return error;
    }

    private void writeResultError(ResultError resultError, Parcel parcel)
    {
        parcel.writeSerializable(ResultError$$PackageHelper.a(resultError));
        parcel.writeSerializable(ResultError$$PackageHelper.d(resultError));
        // The list is written as its count followed by its elements, or as -1 when it is null. A
        // list of three errors writes 3 and then three serializables.
        if (ResultError$$PackageHelper.c(resultError)== null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(ResultError$$PackageHelper.c(resultError).size());
            java.util.Iterator<com.fenlario.errors.HwError> iterator = ResultError$$PackageHelper.c(resultError).iterator();
            while (iterator.hasNext()) {
                parcel.writeSerializable((com.fenlario.errors.HwError) iterator.next());
            }
        }
        parcel.writeSerializable(ResultError$$PackageHelper.b(resultError));
    }

    /**
     * Android looks up this public static CREATOR to rebuild the wrapper from a Parcel.
     */
    public static final ParcelableCreator CREATOR;

    static {
        CREATOR = new ParcelableCreator();
    }

    public CarBookingErrorDataObject$$Parcelable(Parcel parcel)
    {
        dataObject = new com.fenlario.cars.dataobjects.CarBookingErrorDataObject();
        // The marker int is read first, and the ResultError fields are read only when the marker
        // is not -1.
        dataObject.error = (parcel.readInt() == -1) ? null : readResultError(parcel);
        dataObject.message = parcel.readString();
    }

    private final static class ParcelableCreator implements Parcelable.Creator<com.fenlario.cars.dataobjects.CarBookingErrorDataObject$$Parcelable>
    {

        public com.fenlario.cars.dataobjects.CarBookingErrorDataObject$$Parcelable createFromParcel(Parcel parcel) {
            return parseParcel(parcel);
        }
        public com.fenlario.cars.dataobjects.CarBookingErrorDataObject$$Parcelable[] newArray(int size) {
            return newParcelableArray(size);
        }
        public com.fenlario.cars.dataobjects.CarBookingErrorDataObject$$Parcelable parseParcel(Parcel parcel)
        {
            return new com.fenlario.cars.dataobjects.CarBookingErrorDataObject$$Parcelable(parcel);
        }

        public com.fenlario.cars.dataobjects.CarBookingErrorDataObject$$Parcelable[] newParcelableArray(int size)
        {
            return new com.fenlario.cars.dataobjects.CarBookingErrorDataObject$$Parcelable[size];
        }

        ParcelableCreator()
        {
        }
    }

}
