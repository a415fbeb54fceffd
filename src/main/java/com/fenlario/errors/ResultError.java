package com.fenlario.errors;

import com.fenlario.common.Vertical;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects the errors of a failed operation, together with the nature of the error
 * and the page it gets displayed on.
 */
public class ResultError implements Serializable {

    /**
     * These fields are protected because ResultError$$Parcelable reads and writes them directly.
     * Renaming one or changing its type needs the same change there.
     */
    protected ErrorType mErrorType;
    protected DisplayPage displayPage;
    protected Vertical mVertical;
    protected boolean mTitleDisabled;

    /**
     * Null until the first rejectError. Insertion order is kept and duplicate codes are allowed.
     */
    protected List<HwError> mErrors;

    /**
     * Did this result fail with the specified error?
     * 
     * @param errorCode The error code of interest from ErrorCodes.java
     * @return true if the result error matches the caller defined error
     */
    public boolean hasError(String errorCode) {
        if (mErrors != null) {
            for (HwError rejectedValue : mErrors) {
                // errorCode must not be null: it is the receiver of equals, so a null argument
                // throws NullPointerException.
                if (errorCode.equals(rejectedValue.getErrorCode())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Copies error codes from another ResultError into this one, and copy their message.
     * 
     * @param source the result error to be copied.
     */
    public void merge(ResultError source) {
        // source must not be null. Only codes and messages are copied, not the type, page,
        // vertical or title flag. Entries are appended, so merging the same source twice
        // duplicates them.
        if (source.getErrors() != null) {
            for (HwError rejectedValue : source.getErrors()) {
                rejectError(rejectedValue.getErrorCode(), rejectedValue.getErrorMessage());
            }
        }
    }

    /**
     * Set an error into the result record.
     * 
     * @param errorCode The error code, DATALAYER_UNHANDLED_ERROR when null
     * @param errorMessage The error message
     */
    public void rejectError(String errorCode, String errorMessage) {

        if (mErrors == null) {
            mErrors = new ArrayList<>();
        }

        if (errorCode == null) {
            // Every entry added here has a non-null code, so hasError can match it.
            errorCode = ErrorCodes.DATALAYER_UNHANDLED_ERROR;
        }

        HwError rejectedValue = new HwError(errorCode, errorMessage);
        mErrors.add(rejectedValue);
    }

    /**
     * Set an error into the result record.
     *
     * @param errorCode The error code
     */
    public void rejectError(String errorCode) {
        rejectError(errorCode, null);
    }

    /**
     * Get the display page.
     *
     * @return the FORM (page) this error gets displayed on
     */
    public DisplayPage getDisplayPage() {
        return displayPage;
    }

    /**
     * Get the error type.
     * 
     * @return Nature of the error that caused the result error to be generated.
     */
    public ErrorType getErrorType() {
        return mErrorType;
    }

    /**
     * Get a list of errors
     * 
     * @return the error list, if there are error codes, null otherwise
     */
    public List<HwError> getErrors() {
        return mErrors;
    }

    /**
     * Gets the vertical.
     * 
     * @return the Vertical
     */
    public Vertical getVertical() {
        return mVertical;
    }

    /**
     * Are there any errors?
     *
     * @return true if there are error codes
     */
    public boolean hasErrors() {
        // A list that exists but is empty, such as one read from a parcel with count 0, counts as
        // no errors.
        return ((mErrors != null) && !mErrors.isEmpty());
    }

    /**
     * Should the error be displayed with a title?
     *
     * @return true if an error message with a title should be displayed
     */
    public boolean hasTitle() {
        // The title is shown by default; once setNoTitle is called, nothing turns it back on.
        return !mTitleDisabled;
    }

    /**
     * Sets the display page this error get shown for.
     * @param displayPage the display page
     */
    public void setDisplayPage(DisplayPage displayPage) {
        this.displayPage = displayPage;
    }

    /**
     * Sets the nature of the error.
     * @param errorType the error type
     */
    public void setErrorType(ErrorType errorType) {
        mErrorType = errorType;
    }

    /**
     * Turn off the title.
     */
    public void setNoTitle() {
        mTitleDisabled = true;
    }


    /**
     * Sets the vertical.
     * @param vertical the vertical
     */
    public void setVertical(Vertical vertical) {
        mVertical = vertical;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ResultError{");
        sb.append("mErrorType=").append(mErrorType);
        sb.append(", displayPage=").append(displayPage);
        // Vertical and the title flag are left out of this text.
        sb.append(", mErrors=").append(mErrors);
        sb.append('}');
        return sb.toString();
    }
}
