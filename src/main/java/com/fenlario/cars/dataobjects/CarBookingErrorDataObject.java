package com.fenlario.cars.dataobjects;

import com.fenlario.errors.ResultError;

import org.parceler.Parcel;
import org.parceler.ParcelClass;
import org.parceler.ParcelClasses;

/**
 * This class has to do with booking errors
 *
 */
@Parcel
@ParcelClasses( { @ParcelClass(value = ResultError.class) } )
public class CarBookingErrorDataObject {

    /** Result error object for any booking errors. */
    protected ResultError error;
    
    /** Message for any booking errors. */
    protected String message;

    /**
     * @param resultError the resultError to set
     */
    public void setError(ResultError resultError) {
        // The fields are protected, not private, because CarBookingErrorDataObject$$Parcelable in
        // the same package reads and writes them directly.
        this.error = resultError;
    }

    /**
     * @return the resultError
     */
    public ResultError getError() {
        return error;
    }

    /**
     * @param message the message to set
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @return the message
     */
    public String getMessage() {
        return message;
    }
}
