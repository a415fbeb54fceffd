/*
 * Date range held both as Date objects, which JSON skips, and as the start and end strings that
 * JSON carries. Each secondary constructor fills one form from the other with one shared pattern.
 */
package com.fenlario.hotel.api.rq.search

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@JsonInclude(JsonInclude.Include.NON_NULL)
data class StartEndDate(
        @JsonIgnore
        var startDate: Date?,
        @JsonIgnore
        var endDate: Date?,
        var start: String = "",
        var end: String = ""
) {
    @JsonIgnore
    val dateFormatter: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

    /**
     * Throws ParseException if either string doesn't fit the pattern, and parsing uses the JVM
     * default time zone.
     */
    @Throws(ParseException::class)
    constructor(start: String, end: String) : this(null, null, start, end) {
        startDate = dateFormatter.parse(start)
        endDate = dateFormatter.parse(end)
    }

    /**
     * A null date gives an empty string instead of failing.
     */
    constructor(startDate: Date?, endDate: Date?) : this(startDate, endDate, "", "") {
        start = startDate?.let { dateFormatter.format(it) } ?: ""
        end = endDate?.let { dateFormatter.format(it) } ?: ""
    }
}
