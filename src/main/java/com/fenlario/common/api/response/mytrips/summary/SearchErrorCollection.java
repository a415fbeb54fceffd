/*
 * Holds an error block from a JSON response as Jackson binds it: a status category string, two
 * service-level errors that share the ServiceError shape, and two lists of per-field errors that
 * share the FieldErrors shape. Every level ignores JSON keys it does not declare, so extra keys in
 * the payload do not fail binding. Nothing here validates or combines values. Callers read each
 * part through getters, and a part whose key is absent stays null, or 0 for the long fields.
 */
package com.fenlario.common.api.response.mytrips.summary;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchErrorCollection {

    /**
     * Kept as the raw string from the payload; no set of allowed values is checked here.
     */
    @JsonProperty("statusCodeCategory")
    protected String statusCodeCategory;

    @JsonProperty("warningIncompleteResultSet")
    protected ServiceError warningIncompleteResultSet;

    @JsonProperty("serviceTemporarilyUnavailableError")
    protected ServiceError serviceTemporarilyUnavailableError;

    /**
     * Both lists stay null, not empty, when their key is missing, so readers must check for null
     * before iterating.
     */
    @JsonProperty("fieldInvalidErrors")
    protected List<FieldErrors> fieldInvalidErrors;

    @JsonProperty("fieldRequiredErrors")
    protected List<FieldErrors> fieldRequiredErrors;

    /**
     * One entry in either field error list: a key identifying the field, plus a message text.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    protected static class FieldErrors{

        @JsonProperty("fieldKey")
        protected FieldKey fieldKey;

        /**
         * Bound from the JSON key "msgPath", the same key FieldKey uses one level down, so
         * {"fieldKey":{"sequence":2,"msgPath":"a"},"msgPath":"b"} yields fieldKey.msgPath "a" and
         * descriptionRawText "b".
         */
        @JsonProperty("msgPath")
        protected String descriptionRawText;

        @JsonIgnoreProperties(ignoreUnknown = true)
        protected static class FieldKey{

            /**
             * Primitive long, so a missing "sequence" key reads back as 0, the same as an explicit
             * 0.
             */
            @JsonProperty("sequence")
            protected long sequence;

            @JsonProperty("msgPath")
            protected String msgPath;

            public long getSequence() {
                return sequence;
            }

            public String getMsgPath() {
                return msgPath;
            }

            public void setSequence(long sequence) {
                this.sequence = sequence;
            }

            public void setMsgPath(String msgPath) {
                this.msgPath = msgPath;
            }
        }

        public String getDescriptionRawText() {
            return descriptionRawText;
        }

        public FieldKey getFieldKey() {
            return fieldKey;
        }

        public void setDescriptionRawText(String descriptionRawText) {
            this.descriptionRawText = descriptionRawText;
        }

        public void setFieldKey(FieldKey fieldKey) {
            this.fieldKey = fieldKey;
        }
    }

    /**
     * Shape shared by the incomplete-result warning and the temporarily-unavailable error: an
     * optional retry record and a message text.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    protected static class ServiceError{

        @JsonProperty("attemptedSimpleRetry")
        protected AttemptedSimpleRetry attemptedSimpleRetry;

        @JsonProperty("descriptionRawText")
        protected String descriptionRawText;

        @JsonIgnoreProperties(ignoreUnknown = true)
        protected static class AttemptedSimpleRetry {

            /**
             * Defaults to 0 when the key is absent, so 0 does not show whether a retry was
             * reported.
             */
            @JsonProperty("retryCount")
            protected long retryCount;

            /**
             * Left as the payload's text; it is not parsed into a time unit here.
             */
            @JsonProperty("waitDuration")
            protected String waitDuration;

            public long getRetryCount() {
                return retryCount;
            }

            public String getWaitDuration() {
                return waitDuration;
            }

            public void setRetryCount(long retryCount) {
                this.retryCount = retryCount;
            }

            public void setWaitDuration(String waitDuration) {
                this.waitDuration = waitDuration;
            }
        }

        public AttemptedSimpleRetry getAttemptedSimpleRetry() {
            return attemptedSimpleRetry;
        }

        public String getDescriptionRawText() {
            return descriptionRawText;
        }

        public void setAttemptedSimpleRetry(AttemptedSimpleRetry attemptedSimpleRetry) {
            this.attemptedSimpleRetry = attemptedSimpleRetry;
        }

        public void setDescriptionRawText(String descriptionRawText) {
            this.descriptionRawText = descriptionRawText;
        }
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen through this
     * object.
     */
    public List<FieldErrors> getFieldInvalidErrors() {
        return fieldInvalidErrors;
    }

    public List<FieldErrors> getFieldRequiredErrors() {
        return fieldRequiredErrors;
    }

    public ServiceError getServiceTemporarilyUnavailableError() {
        return serviceTemporarilyUnavailableError;
    }

    public String getStatusCodeCategory() {
        return statusCodeCategory;
    }

    public ServiceError getWarningIncompleteResultSet() {
        return warningIncompleteResultSet;
    }

    public void setFieldInvalidErrors(List<FieldErrors> fieldInvalidErrors) {
        this.fieldInvalidErrors = fieldInvalidErrors;
    }

    public void setFieldRequiredErrors(List<FieldErrors> fieldRequiredErrors) {
        this.fieldRequiredErrors = fieldRequiredErrors;
    }

    public void setServiceTemporarilyUnavailableError(ServiceError serviceTemporarilyUnavailableError) {
        this.serviceTemporarilyUnavailableError = serviceTemporarilyUnavailableError;
    }

    public void setStatusCodeCategory(String statusCodeCategory) {
        this.statusCodeCategory = statusCodeCategory;
    }

    public void setWarningIncompleteResultSet(ServiceError warningIncompleteResultSet) {
        this.warningIncompleteResultSet = warningIncompleteResultSet;
    }
}
