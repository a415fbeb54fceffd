package com.fenlario.car.api.request.search;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

/**
 * Pick-up and drop-off date and time of a car search request, sent under the same "start" and
 * "end" keys that the search response echoes back.
 */
public class StartAndEndDate {

    @JsonProperty("start")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss")
    protected Date mStartDate;

    @JsonProperty("end")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss")
    protected Date mEndDate;

    public StartAndEndDate(Date startDate, Date endDate) {
        mStartDate = startDate;
        mEndDate = endDate;
    }
}
