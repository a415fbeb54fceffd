package com.fenlario.api.response.search;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Unknown keys are ignored, so any metadata object parses into this empty type.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchMetadata {

    /**
     *  Empty base type, used as a generic parameter by the search responses.
     */
    public SearchMetadata() {

    }
}
