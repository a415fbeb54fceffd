/*
 * Carries the result of retrieving auto-cancellation data: itinerary numbers, an email and an
 * optional set of errors. When the error set is assigned through setErrorSet, each entry is copied
 * into the common Error type and handed to the inherited setErrors. Callers that read only the
 * base response's errors therefore see them too.
 */
package com.fenlario.common.api.response.customer;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.API_RSAdapter;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AutoCancellationRetrieveRS extends API_RSAdapter {

    @JsonProperty("errorSet")
    protected List<AutoCancellationError> mCancelErrorList;

    @JsonProperty("itineraryNumbers")
    protected List<Long> mItineraryNumbers;

    @JsonProperty("email")
    protected String email;

    public AutoCancellationRetrieveRS() {
    }

    /**
     * Builds one fresh Error per entry, copying the code string and the message in list order. For
     * a null or empty list nothing is set, and any errors the base class already holds stay as
     * they are.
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

    public String getEmail() {
        return email;
    }

    public List<AutoCancellationError> getErrorSet() {
        return mCancelErrorList;
    }

    public List<Long> getItineraryNumbers() {
        return mItineraryNumbers;
    }

    /**
     * True only for a non-null, non-empty raw list; it does not consult the converted base errors.
     */
    public boolean hasCancellationError() {
        return mCancelErrorList != null && !mCancelErrorList.isEmpty();
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
