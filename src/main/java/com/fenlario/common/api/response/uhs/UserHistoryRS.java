/*
 * Carries the list of user history entries that Jackson reads from the userHistory JSON property,
 * skipping unknown properties. getId is hidden from JSON and always returns zero. The string
 * constants name the entry types; HotelDetails stamps itself with HOTEL_DETAILS when constructed.
 */
package com.fenlario.common.api.response.uhs;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.IResponse;
import com.fenlario.common.api.response.uhs.userhistory.UserHistory;

import java.util.List;

import org.parceler.Transient;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserHistoryRS implements IResponse {
    // Generic response class for user history responses. The entries of the userHistory
    // collection are held through their common UserHistory base type.
    public static final String USER_HISTORY_CAR_SEARCH_TYPE = "CAR_SEARCH";
    public static final String USER_HISTORY_FLIGHT_SEARCH_TYPE = "FLIGHT_SEARCH";
    public static final String USER_HISTORY_HOTEL_SEARCH_TYPE = "HOTEL_SEARCH";
    public static final String USER_HISTORY_PACKAGE_SEARCH_TYPE = "PACKAGE_SEARCH";
    public static final String USER_HISTORY_HOTEL_DETAILS_TYPE = "HOTEL_DETAILS";

    @JsonProperty("userHistory")
    @Transient
    protected List<UserHistory> userHistory;

    @Override
    @JsonIgnore
    public long getId() {
        return 0;
    }

    /**
     * Ignored so Jackson exposes no second property named userHistories; the list travels only
     * under the field's userHistory name.
     */
    @JsonIgnore
    public List<UserHistory> getUserHistories() {
        return userHistory;
    }

    public void setUserHistories(List<UserHistory> userHistory) {
        this.userHistory = userHistory;
    }
}
