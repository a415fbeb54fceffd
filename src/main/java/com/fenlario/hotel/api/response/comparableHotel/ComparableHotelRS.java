/*
 * Response that carries the comparable hotels parsed from the JSON key "comparableHotels", plus an
 * id. Unknown keys are ignored, so extra server fields do not fail parsing.
 */
package com.fenlario.hotel.api.response.comparableHotel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.IResponse;
import com.fenlario.common.api.response.comparableHotel.ComparableHotel;

import java.util.List;

@JsonIgnoreProperties (ignoreUnknown = true)
public class ComparableHotelRS
    implements
        IResponse {

    @JsonProperty ("comparableHotels")
    protected List<ComparableHotel> mComparableHotelsList;

    // Starts at -1, and getId reports -1 until setId stores another value.
    protected long mId = -1;

    public ComparableHotelRS() {
    }

    public List<ComparableHotel> getComparableHotels() {
        return mComparableHotelsList;
    }

    @Override
    public long getId() {
        return mId;
    }

    // Replaces the stored list reference with the argument as given, null included.
    public void setComparableHotels(List<ComparableHotel> comparableHotels) {
        this.mComparableHotelsList = comparableHotels;
    }

    public void setId(long id) {
        mId = id;
    }

}
