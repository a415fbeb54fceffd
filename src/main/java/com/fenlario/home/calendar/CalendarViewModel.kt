/*
 * Holds the selected start and end dates as read-only LiveData, with writes only through the
 * setters. Those use setValue, so they must be called on the main thread.
 */
package com.fenlario.home.calendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Date

class CalendarViewModel : ViewModel() {

    private val startDateData: MutableLiveData<Date?> = MutableLiveData()
    private val endDateData: MutableLiveData<Date?> = MutableLiveData()

    val startDate: LiveData<Date?>
        get() = startDateData

    val endDate: LiveData<Date?>
        get() = endDateData

    fun setEndDate(date: Date?) {
        endDateData.value = date
    }

    fun setStartDate(date: Date?) {
        startDateData.value = date
    }
}
