/*
 * Holds the errors and warnings objects that Jackson reads from a JSON response, each wrapping a
 * list of Error or Warning; unknown properties are skipped. hasErrors and hasWarnings null-check
 * each level before testing the size, whereas getErrorList and getWarningList dereference the
 * wrapper directly and throw NullPointerException when it is absent.
 */
package com.fenlario.common.api.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class API_RSAdapter implements API_RS {

    @JsonProperty("errors")
    protected Errors mErrors;

    @JsonProperty("warnings")
    protected Warnings mWarnings;

    /**
     * Starts at -1 until setId or copy assigns a value.
     */
    protected long mId = -1L;

    public API_RSAdapter() {
    }

    /**
     * Takes over the id and the same Errors object, not a copy of it; mWarnings is left unchanged.
     */
    public void copy(API_RSAdapter original) {
        this.mId = original.getId();
        this.mErrors = original.getErrors();
    }

    @JsonIgnore
    public List<Error> getErrorList() {
        return mErrors.getErrorList();
    }

    public Errors getErrors() {
        return mErrors;
    }

    public long getId() {
        return mId;
    }

    @JsonIgnore
    public List<Warning> getWarningList() {
        return mWarnings.getWarningList();
    }

    public Warnings getWarnings() {
        return mWarnings;
    }

    @Override
    public boolean hasErrors() {
        // True only when the wrapper and its list are both non-null and the list is non-empty; for
        // example, errors present with an empty error array gives false.
        return mErrors != null && mErrors.getErrorList() != null && mErrors.getErrorList().size() > 0;
    }

    public boolean hasWarnings() {
        return mWarnings != null && mWarnings.getWarningList() != null && mWarnings.getWarningList().size() > 0;
    }

    public void setErrors(Errors errors) {
        mErrors = errors;
    }

    public void setId(long id) {
        mId = id;
    }

    public void setWarnings(Warnings warnings) {
        mWarnings = warnings;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Errors {

        /**
         * Maps the error key nested inside errors, as in {"errors":{"error":[...]}}.
         */
        @JsonProperty("error")
        protected List<Error> mErrorList;

        public List<Error> getErrorList() {
            return mErrorList;
        }

        public void setErrorList(List<Error> errorList) {
            mErrorList = errorList;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Warnings {

        /**
         * Maps the warning key nested inside warnings, as in {"warnings":{"warning":[...]}}.
         */
        @JsonProperty("warning")
        protected List<Warning> mWarningList;

        public List<Warning> getWarningList() {
            return mWarningList;
        }

        public void setWarningList(List<Warning> warningList) {
            mWarningList = warningList;
        }
    }

}
