package com.fenlario.car.api.request.search;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Pick-up and drop-off date and time of a car search request, sent under the same "start" and
 * "end" keys that the search response echoes back, in the device's local time, as the app reads
 * the response's times (api_date_format).
 */
public class StartAndEndDate {

    @JsonProperty("start")
    protected String mStartDate;

    @JsonProperty("end")
    protected String mEndDate;

    public StartAndEndDate(Date startDate, Date endDate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        mStartDate = format.format(startDate);
        mEndDate = format.format(endDate);
    }
}
