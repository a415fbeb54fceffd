/*
 * Decides whether a general purpose image-only home card falls inside its configured display
 * window, and publishes it as HomeGeneralPurposeModuleData. showCard checks a LeanPlum flag and
 * the window, then emits the data with no bitmap. updateGeneralPurposeCard can be called later
 * with a bitmap, and it replaces the emitted value without checking the window again. Start and
 * end values come from HH:mm:ss time strings and from dates parsed by DateTimeFormatUtils, and
 * they are combined before being compared with the current moment.
 */
package com.fenlario.home.viewmodels

import android.graphics.Bitmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fenlario.common.leanplum.LeanPlumVariables
import com.fenlario.common.logging.Logger
import com.fenlario.common.util.DateTimeFormatUtils
import com.fenlario.common.util.LocaleUtils
import com.fenlario.home.data.HomeGeneralPurposeModuleData
import com.fenlario.home.dataObjects.HomePageConfiguration

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

class HwGeneralPurposeViewModel : ViewModel() {

    private val updateGeneralPurpose = MutableLiveData<HomeGeneralPurposeModuleData>()

    /**
     * Returns a calendar for the current date, after DateTimeFormatUtils.clearTimeFields, with
     * hour, minute and second copied from the parsed string. For example, "14:30:05" sets 14, 30
     * and 5. Null input or a parse failure returns null.
     */
    private fun getTimeField(time: String?): Calendar? {
        time?.let {
            try {
                val timeLong = SimpleDateFormat("HH:mm:ss", LocaleUtils.getCurrentLocale()).parse(it)
                timeLong?.let { date ->
                    val timeField = Calendar.getInstance()
                    DateTimeFormatUtils.clearTimeFields(timeField)
                    val tempCal = Calendar.getInstance()
                    tempCal.time = date
                    timeField.set(Calendar.HOUR_OF_DAY, tempCal.get(Calendar.HOUR_OF_DAY))
                    timeField.set(Calendar.MINUTE, tempCal.get(Calendar.MINUTE))
                    timeField.set(Calendar.SECOND, tempCal.get(Calendar.SECOND))
                    return timeField
                }
            } catch (e: ParseException) {
                // An unparseable time yields no time field
            } catch (e: NullPointerException) {
                // A missing time yields no time field
            }
        }
        return null
    }

    /**
     * Each side of the window needs a date, a time or both, otherwise the result is false. When
     * only a time is given, it is merged onto a calendar for the current moment. When both are
     * given, the date is merged with the time.
     */
    private fun isValidTimeToShow(startTime: Calendar?, startDate: Calendar?, endTime: Calendar?, endDate: Calendar?): Boolean {

        var startTimeTemp = startTime

        var startDateTemp = startDate

        var endTimeTemp = endTime

        var endDateTemp = endDate

        if (startTimeTemp == null && startDateTemp == null) {
            return false
        }

        if (endTimeTemp == null && endDateTemp == null) {
            return false
        }

        if (startDateTemp == null && startTimeTemp != null) {
            startDateTemp = Calendar.getInstance(LocaleUtils.getCurrentLocale())
            startDateTemp.time = DateTimeFormatUtils.mergeDateAndTimeDate(startDateTemp.time,
                    startTimeTemp.time)
            // Cleared so that the later date-and-time merge does not apply the same time a second
            // time.
            startTimeTemp = null
        }

        if (endDateTemp == null && endTimeTemp != null) {
            endDateTemp = Calendar.getInstance(LocaleUtils.getCurrentLocale())
            endDateTemp.time = DateTimeFormatUtils.mergeDateAndTimeDate(endDateTemp.time,
                    endTimeTemp.time)
            endTimeTemp = null
        }

        if (startTimeTemp != null && startDateTemp != null) {
            startDateTemp.time = DateTimeFormatUtils.mergeDateAndTimeDate(startDateTemp.time,
                    startTimeTemp.time)
        }

        if (endTimeTemp != null && endDateTemp != null) {
            endDateTemp.time = DateTimeFormatUtils.mergeDateAndTimeDate(endDateTemp.time,
                    endTimeTemp.time)
        }

        val calendar = Calendar.getInstance()
        // Both comparisons are strict, so the card is not shown at the exact start or end instant.
        // Both dates are non-null here because of the early returns above.
        return calendar.after(startDateTemp) && calendar.before(endDateTemp)
    }

    /**
     * A NullPointerException raised while reading the flag or the module fields is logged and
     * treated as not showable.
     */
    private fun isValidToShowGeneralPurposeImageOnlyCard (configModule: HomePageConfiguration.GeneralPurposeImageOnlyModule): Boolean {
        try {
            if (LeanPlumVariables.GENERAL_PURPOSE_MODULE_ENABLE) {
                if (isValidTimeToShowGeneralPurposeImageOnlyCard(configModule)) {
                    return true
                }
            }
        } catch (npe: NullPointerException) {
            Logger.e(TAG, "Error: NPE: isValidToShowGeneralPurposeImageOnlyCard: " + npe.message)
        }
        return false
    }

    /**
     * Unlike the private check above, this skips the LeanPlum flag and catches no exception.
     */
    fun isValidTimeToShowGeneralPurposeImageOnlyCard (generalPurposeImageOnlyModule: HomePageConfiguration.GeneralPurposeImageOnlyModule) =
        isValidTimeToShow(
            getTimeField(generalPurposeImageOnlyModule.startTime),
            DateTimeFormatUtils.getDateFromAnyFormat(generalPurposeImageOnlyModule.startDate),
            getTimeField(generalPurposeImageOnlyModule.endTime),
            DateTimeFormatUtils.getDateFromAnyFormat(generalPurposeImageOnlyModule.endDate)
        )

     fun showCard(configModule: HomePageConfiguration.GeneralPurposeImageOnlyModule) {
        if (isValidToShowGeneralPurposeImageOnlyCard(configModule)) {
            // Emits with a null bitmap. A later updateGeneralPurposeCard call carrying the image
            // replaces this value.
            updateGeneralPurposeCard(configModule, null)
        }
    }

    fun updateGeneralPurposeCard(
        configModule: HomePageConfiguration.GeneralPurposeImageOnlyModule,
        bitmap: Bitmap?
    ) {
        // A new data object is built on every call, so observers are notified even when the module
        // is the same.
        val generalPurposeModuleData = HomeGeneralPurposeModuleData(configModule)
        generalPurposeModuleData.data = bitmap
        updateGeneralPurpose.value = generalPurposeModuleData
    }

    val liveGeneralPurposeModuleEvent: LiveData<HomeGeneralPurposeModuleData> get() = updateGeneralPurpose

    companion object {
        const val TAG = "HwGeneralPurposeViewModel"
    }

}
