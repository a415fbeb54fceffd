/*
 * Base class for user-history entries. Jackson reads the existing "type" property to pick
 * HotelSearch, CarSearch, FlightSearch or HotelDetails, and uses plain UserHistory for a type that
 * is missing or unmatched. visible = true keeps the type string in this class's field after
 * reading.
 */
package com.fenlario.common.api.response.uhs.userhistory;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fenlario.common.api.response.uhs.UserHistoryRS;

import java.util.List;

/**
 * One entry of the user history service; its "type" picks the subclass.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "type",
        visible = true, defaultImpl = UserHistory.class)
@JsonSubTypes({
        // The names are UserHistoryRS constants, the same ones a subclass such as HotelSearch sets
        // in its constructor, so an entry keeps its subclass when written and read back. A new
        // subtype needs its own entry here.
        @JsonSubTypes.Type(value = HotelSearch.class, name = UserHistoryRS.USER_HISTORY_HOTEL_SEARCH_TYPE),
        @JsonSubTypes.Type(value = CarSearch.class, name = UserHistoryRS.USER_HISTORY_CAR_SEARCH_TYPE),
        @JsonSubTypes.Type(value = FlightSearch.class, name = UserHistoryRS.USER_HISTORY_FLIGHT_SEARCH_TYPE),
        @JsonSubTypes.Type(value = HotelDetails.class, name = UserHistoryRS.USER_HISTORY_HOTEL_DETAILS_TYPE)
})
public class UserHistory {

    protected String id;
    // EXISTING_PROPERTY means the type is written from this field, not added as a separate
    // property. With NON_NULL, a null type is therefore left out entirely.
    protected String type;
    protected String timestamp;
    protected List<String> tags;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
