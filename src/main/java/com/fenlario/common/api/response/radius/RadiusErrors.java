/*
 * Wraps the list of errors or warnings from a JSON reply; each RadiusError keeps field, level and
 * message as plain strings, and unknown keys are ignored at both levels.
 */
package com.fenlario.common.api.response.radius;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RadiusErrors
{
    /**
     * Filled from the JSON key "error"; stays null when that key is absent.
     */
    @JsonProperty("error")
    protected List<RadiusError> mErrorList;

    /**
     * Returns the list of Errors or Warnings returned by Radius
     */
    public List<RadiusError> getErrorList()
    {
        return mErrorList;
    }

    /**
     * Individual errors or warnings
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RadiusError
    {
        @JsonProperty("field")
        protected String mErrorField;

        /**
         * Kept as text; nothing here compares or ranks levels.
         */
        @JsonProperty("level")
        protected String mErrorLevel;

        @JsonProperty("message")
        protected String mErrorMessage;

        public String getErrorField()
        {
            return mErrorField;
        }

        public String getErrorLevel()
        {
            return mErrorLevel;
        }

        public String getErrorMessage()
        {
            return mErrorMessage;
        }
    }
}
