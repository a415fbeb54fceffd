/*
 * Carries the result of saving auto-cancellation settings, which is only an optional error set.
 * Assigning that set through setErrorSet also converts it into the inherited common Error list, in
 * the same way as the retrieve response.
 */
package com.fenlario.common.api.response.customer;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.API_RSAdapter;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AutoCancellationSaveRS extends API_RSAdapter {

    @JsonProperty("errorSet")
    protected List<AutoCancellationError> mCancelErrorList;

    public AutoCancellationSaveRS() {
    }

    /**
     * Each entry becomes a new Error with the same message and its code as a string, so code 7
     * becomes "7". A null or empty list leaves the base errors untouched.
     */
    public void convertApiError() {
        final List<AutoCancellationError> errorList = mCancelErrorList;
        if (null != errorList && errorList.size() > 0) {
            Errors mapiErrors = new Errors();
            List<com.fenlario.common.api.response.Error> mapiErrorList = new ArrayList<>();
            for (AutoCancellationError e : errorList) {
                com.fenlario.common.api.response.Error error = new com.fenlario.common.api.response.Error();
                error.setErrorCode(e.getErrorCode());
                error.setErrorMessage(e.getErrorMessage());
                mapiErrorList.add(error);
            }
            mapiErrors.setErrorList(mapiErrorList);
            setErrors(mapiErrors);
        }
    }

    public void setErrorSet(List<AutoCancellationError> errorSet) {
        mCancelErrorList = errorSet;
        convertApiError();
    }

    public List<AutoCancellationError> getErrorSet() {
        return mCancelErrorList;
    }

    /**
     * True only for a non-null, non-empty list; it reads the raw list, not the converted errors.
     */
    public boolean hasCancellationError() {
        return mCancelErrorList != null && !mCancelErrorList.isEmpty();
    }
}
