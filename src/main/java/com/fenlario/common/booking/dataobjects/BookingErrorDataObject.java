/*
 * Holds a selected result id together with the ResultError for a failed booking. Its Parcelable
 * wrapper reads and writes both fields directly, and KEY supplies the class name as a lookup
 * string.
 */
package com.fenlario.common.booking.dataobjects;

import com.fenlario.errors.ResultError;

import org.parceler.Transient;

public class BookingErrorDataObject
{
    @Transient
    public static String KEY = BookingErrorDataObject.class.getName();
    /**
     * Package-visible, so the Parcelable wrapper in this package reads and sets it without the
     * accessors.
     */
    protected String mSelectedResultId;
    protected ResultError mResultError;

    public ResultError getResultError()
    {
        return mResultError;
    }

    public String getSelectedResultId()
    {
        return mSelectedResultId;
    }

    public void setResultError( ResultError resultError )
    {
        mResultError = resultError;
    }

    public void setSelectedResultId( String selectedResultId )
    {
        mSelectedResultId = selectedResultId;
    }

}
