/*
 * Describes one way a stay may be extended: its extension type, the earliest start and latest end
 * dates as strings, and a maximum count, filled by Jackson from JSON with unknown keys ignored.
 */
package com.fenlario.hotel.api.response.ems;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExtendMyStayOption {
    /**
     * Start and end dates are kept as raw strings; nothing here parses them or checks their order.
     */
    @JsonProperty("earliestStartDate")
    protected String earliestStartDate;

    /**
     * The JSON key is spelled "extentionType" while the field and accessors say extension;
     * changing the annotation value would stop this field from being filled.
     */
    @JsonProperty("extentionType")
    protected String extensionType;

    @JsonProperty("latestEndDate")
    protected String latestEndDate;

    /**
     * Left at 0 when the key is missing, so 0 can also mean the limit was not sent.
     */
    @JsonProperty("maxCount")
    protected int maxCount;

    public String getEarliestStartDate() {
        return earliestStartDate;
    }

    public String getExtensionType() {
        return extensionType;
    }

    public String getLatestEndDate() {
        return latestEndDate;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setEarliestStartDate(String earliestStartDate) {
        this.earliestStartDate = earliestStartDate;
    }

    public void setExtensionType(String extensionType) {
        this.extensionType = extensionType;
    }

    public void setLatestEndDate(String latestEndDate) {
        this.latestEndDate = latestEndDate;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }
}
