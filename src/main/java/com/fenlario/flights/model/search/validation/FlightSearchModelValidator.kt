package com.fenlario.flights.model.search.validation

import android.content.res.Resources
import android.text.TextUtils
import com.fenlario.common.validation.Validator
import com.fenlario.errors.ErrorType
import com.fenlario.errors.ResultError
import com.fenlario.flights.model.search.FlightSearchModel
import com.fenlario.flights.model.search.IFlightSearchModel
import java.util.Calendar
import java.util.Date

/**
 * Each check reads the m-fields, which validate() and validateDates(Date, Date, Boolean) overwrite
 * first.
 */
class FlightSearchModelValidator : Validator<FlightSearchModel> {

    var mAdults = 0
    var mStartDate: Date? = null
    var mEndDate: Date? = null
    var mIsOneWay: Boolean = false
    var mOriginLocation: String? = ""
    var mDestination: String? = ""
    var mOriginAirportCode: String? = ""
    var mDestinationAirportCode: String? = ""

    /**
     * Gets the three-character airport code enclosed in parentheses in a location string, such as
     * "Atlanta, GA (ATL)" or "San Francisco, CA (SFO-San Francisco Intl.)".
     *
     * @return airport code, or null if none is found
     */
    fun getAirportCodeFromLocation(location: String?): String? {
        if (null != location) {
            // check for format enclosed in parenthesis
            var start = location.indexOf("(")
            val end = location.indexOf(")")
            // start > 0 needs at least one character before '('. In "Atlanta, GA (ATL)", '(' is at
            // 12 and ')' at 16, a difference of 4, giving "ATL".
            if (start > 0 && end > 0) {
                if (end - start == 4) {
                    // assume 3 character airport code
                    return location.substring(start + 1, end)
                } else {
                    // check for a code followed by a dash inside the parenthesis
                    val dashIndex = location.indexOf("-", start)
                    // indexOf searches from '(', so a dash before '(' is skipped.
                    if (dashIndex - start == 4) {
                        return location.substring(start + 1, dashIndex)
                    }
                }
            }
        }
        return null
    }
    /**
     * Validates the dates given for starting and ending dates. Also checks to
     * make sure it doesn't exceed maximum days.
     *
     * @param startDate - start date to be validated
     * @param endDate   - end date to be validated
     * @param isOneWay  - whether date range is one way or not
     */
    fun validateDates(startDate: Date, endDate: Date, isOneWay: Boolean): ResultError {
        mStartDate = startDate
        mEndDate = endDate
        mIsOneWay = isOneWay
        return validateDates(ResultError())
    }

    override fun validate(flightSearchModel: FlightSearchModel?): ResultError {
        val resultError = ResultError()
        resultError.errorType = ErrorType.VALIDATION
        // A null model falls back to one adult, a round trip and null dates, so 20041 and 20042
        // are also rejected.
        mAdults = flightSearchModel?.numAdults ?: IFlightSearchModel.DEFAULT_NUM_ADULTS
        mOriginLocation = flightSearchModel?.originLocation
        mDestination = flightSearchModel?.destinationLocation
        mOriginAirportCode = flightSearchModel?.originAirportCode
        mDestinationAirportCode = flightSearchModel?.destinationAirportCode
        mStartDate = flightSearchModel?.startDate
        mEndDate = flightSearchModel?.endDate
        mIsOneWay = flightSearchModel?.isOneWay ?: false

        // location
        if (TextUtils.isEmpty(mOriginAirportCode)) {
            resultError.rejectError("20040")
        }
        if(TextUtils.isEmpty(mDestinationAirportCode)){
            resultError.rejectError("20040")
        }
        // Two null or empty codes are equal too, so a missing pair adds 20039 on top of 20040.
        if (mOriginAirportCode == mDestinationAirportCode) {
            resultError.rejectError("20039")
        }
        validateDates(resultError)

        // validate passenger count
        if (mAdults < ACCEPTABLE_NUM_ADULTS_MIN) {
            resultError.rejectError("20046")
        }
        if (mAdults > ACCEPTABLE_NUM_ADULTS_MAX) {
            resultError.rejectError("20045")
        }
        return resultError
    }

    fun validateDates(resultError: ResultError): ResultError {
        if (mStartDate == null) {
            resultError.rejectError("20041")
        }
        if (!mIsOneWay && mEndDate == null) {
            resultError.rejectError("20042")
        }

        // Comparing against midnight lets a date earlier today pass the not-in-past checks.
        val currentDate = Calendar.getInstance()
        currentDate.set(Calendar.HOUR_OF_DAY, 0)
        currentDate.set(Calendar.MINUTE, 0)
        currentDate.set(Calendar.SECOND, 0)
        currentDate.set(Calendar.MILLISECOND, 0)
        val currentTime = currentDate.timeInMillis
        // A missing date becomes -1. A null start therefore also rejects 20043, while a null end
        // skips 20044 and never exceeds the maximum.
        val startTime = mStartDate?.time ?: -1
        val endTime = mEndDate?.time ?: -1

        // validate that the start and end dates are not in the past
        if (startTime < currentTime) {
            resultError.rejectError("20043")
        }
        if (mEndDate != null && endTime < currentTime) {
            resultError.rejectError("20044")
        }

        try {
            // latest allowed date: 331 days from today
            currentDate.add(Calendar.DAY_OF_YEAR, 331)
            // step back one second to the end of the previous day
            currentDate.add(Calendar.SECOND, -1)
            val maxValidDate = currentDate.timeInMillis
            if (startTime > maxValidDate) {
                resultError.rejectError("20047")
            }
            if (endTime > maxValidDate) {
                resultError.rejectError("20047")
            }
        } catch (ex: Resources.NotFoundException) {
            // ignored
        }

        return resultError
    }

    companion object {
        const val ACCEPTABLE_NUM_ADULTS_MIN = 1
        const val ACCEPTABLE_NUM_ADULTS_MAX = 6
    }
}
