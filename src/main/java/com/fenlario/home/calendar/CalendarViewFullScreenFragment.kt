/*
 * Lets the user pick a start date and, unless the trip is one-way, an end date, then hands them
 * back to the hosting activity as its result. onCreate reads the vertical, the one-way and
 * post-midnight flags and any starting dates from saved state or arguments, and pushes those dates
 * into an activity-scoped CalendarViewModel. onViewCreated sets up the calendar for the vertical
 * and observes the model to refresh the date labels and the button. Calendar selections go back
 * into the model. Dates are stored as epoch milliseconds, with -1 meaning none.
 */
package com.fenlario.home.calendar

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.fenlario.common.Vertical
import com.fenlario.common.calendar.scrolling.widget.HwCalendarView
import com.fenlario.common.calendar.scrolling.widget.ICalendarSelectionListener
import com.fenlario.common.logging.Logger
import com.fenlario.home.activity.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Full screen calendar view for selecting a start and an end date.
 */
class CalendarViewFullScreenFragment : Fragment(), ICalendarSelectionListener {

    /**
     * Obtained from the activity's ViewModelProvider, so the dates outlive this fragment. It is
     * assigned only in onCreate and only when an activity is attached; onViewCreated and
     * onSaveInstanceState read it, so onCreate must run first.
     */
    lateinit var viewModel: CalendarViewModel
        private set
    /**
     * Produces labels such as "Mon, Jan 05" in the device locale. It is used only from LiveData
     * observers, which run on the main thread.
     */
    private val dateFormatter = SimpleDateFormat("EEE, MMM dd", Locale.getDefault());
    var calendarVertical = Vertical.HOTEL
        private set
    var isOneWay = false
        private set

    /**
     * Only the hotel branch passes this flag to the calendar, through updatePostMidnight.
     */
    var isPostMidnight = false
        private set

    /**
     * Each of these getters runs findViewById again on every access and throws when there is no
     * view, so they are usable only while the view exists.
     */
    private val startLabel get() = requireView().findViewById<TextView>(R.id.startLabel)
    private val endLabel get() = requireView().findViewById<TextView>(R.id.endLabel)
    private val startDate get() = requireView().findViewById<TextView>(R.id.startDate)
    private val endDate get() = requireView().findViewById<TextView>(R.id.endDate)
    private val calendarView get() = requireView().findViewById<HwCalendarView>(R.id.calendarView)
    private val selectDatesButton get() = requireView().findViewById<View>(R.id.selectDatesButton)

    companion object {
        val TAG: String = Logger.makeLogTag(CalendarViewFullScreenFragment::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.calendar_view_full_screen, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Logger.v(TAG, "onSaveInstanceState() -- start: ${viewModel.startDate.value?.toString()}" +
            "\nend: ${viewModel.endDate.value?.toString()}" +
            "\nvertical: ${calendarVertical.name}" +
            "\nisOneWay: $isOneWay" +
            "\nisPostMidnight: $isPostMidnight")

        // An absent date is written as -1; every reader treats a value that is not above 0 as no
        // date.
        outState.putLong("calendar_view_full_screen_fragment_calendar_start_date_ms", viewModel.startDate.value?.time ?: -1)
        outState.putLong("calendar_view_full_screen_fragment_end_date_ms", viewModel.endDate.value?.time ?: -1)
        outState.putString("calendar_view_full_screen_fragment_vertical", calendarVertical.name)
        outState.putBoolean("calendar_view_full_screen_fragment_is_one_way", isOneWay)
        outState.putBoolean("calendar_view_full_screen_fragment_is_post_midnight", isPostMidnight)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both observers recompute the button from both dates, because a change to either one can
        // make the selection valid or invalid.
        viewModel.startDate.observe(viewLifecycleOwner) {
            updateFirstDay(it)
            updateCta(it, viewModel.endDate.value)
        }
        viewModel.endDate.observe(viewLifecycleOwner) {
            updateEndDay(it)
            updateCta(viewModel.startDate.value, it)
        }

        // Sets labels and day limits for each vertical. Any other vertical keeps the layout's
        // defaults.
        when (calendarVertical) {
            Vertical.HOTEL -> {
                startLabel.setText(R.string.calendar_full_hotel_date_label_start)
                endLabel.setText(R.string.calendar_full_hotel_date_label_end)
                calendarView.updateMaxDayLimits(resources.getInteger(R.integer.calendar_full_hotel_max_days_from_today),
                    resources.getInteger(R.integer.calendar_full_hotel_max_trip_days))
                // Hotel disables same-day selection and is the only vertical that receives
                // isPostMidnight.
                calendarView.setSameDaySelectEnabled(false)
                calendarView.updatePostMidnight(isPostMidnight)
            }
            Vertical.AIR -> {
                startLabel.setText(R.string.calendar_full_flight_date_label_start)
                endLabel.setText(R.string.calendar_full_flight_date_label_end)
                calendarView.setupCalendarViewForTripType(isOneWay, true)
                calendarView.updateMaxDayLimits(resources.getInteger(R.integer.calendar_full_air_max_days_from_today),
                    resources.getInteger(R.integer.calendar_full_air_max_trip_days))
                if (isOneWay) {
                    // Hide the end label and date fields
                    endLabel.visibility = View.GONE
                    endDate.visibility = View.GONE
                    // Clearing the end date keeps a stale return date out of the END_DATE extra.
                    // The button then depends only on the start date, through checkValid.
                    viewModel.setEndDate(null)
                }
            }
            Vertical.CAR -> {
                startLabel.setText(R.string.calendar_full_car_date_label_start)
                endLabel.setText(R.string.calendar_full_car_date_label_end)
                calendarView.updateMaxDayLimits(resources.getInteger(R.integer.calendar_full_car_max_days_from_today),
                    resources.getInteger(R.integer.calendar_full_car_max_trip_days))
            }
            else -> {}
        }

        // Restore the dates when recreated from savedInstanceState.
        savedInstanceState?.let { bundle ->
            bundle.getLong("calendar_view_full_screen_fragment_calendar_start_date_ms", -1L).takeIf { it > 0 }
                ?.apply {
                    // Fills only dates that the shared model lacks, so a value that survived in
                    // the activity-scoped model wins over the bundle. For example, if the model
                    // holds the 5th and the bundle holds the 3rd, the 5th stays.
                    if (viewModel.startDate.value == null) {
                        viewModel.setStartDate(Date(this))
                    }
                }
            bundle.getLong("calendar_view_full_screen_fragment_end_date_ms", -1L).takeIf { it > 0 }?.apply {
                if (viewModel.endDate.value == null) {
                    viewModel.setEndDate(Date(this))
                }
            }
            Logger.d(TAG, "onViewCreated() -- restoring from savedInstanceState" +
                "\nstart: ${viewModel.startDate.value?.toString()}" +
                "\nend: ${viewModel.endDate.value?.toString()}")
        }
        // the observer handles firstDay / endDay / CTA state
        calendarView.setSelectedDays(viewModel.startDate.value, viewModel.endDate.value, true)

        // Calendar picks then reach the model through onFirstDaySelected and onLastDaySelected,
        // and its observers refresh the labels and button. onDestroyView clears this listener.
        calendarView.setCalendarSelectionListener(this)

        selectDatesButton.setOnClickListener {
            onDatesSelected()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            viewModel = ViewModelProvider(it).get(CalendarViewModel::class.java)
        }

        // Saved state takes priority over arguments. The argument dates are applied only on first
        // creation, so a recreated fragment does not overwrite the user's picks.
        if (savedInstanceState != null) {
            // restore from savedInstanceState
            calendarVertical = savedInstanceState.getString("calendar_view_full_screen_fragment_vertical", Vertical.HOTEL.name)
                .let { Vertical.valueOf(it) }
            isOneWay = savedInstanceState.getBoolean("calendar_view_full_screen_fragment_is_one_way", false)
            isPostMidnight = savedInstanceState.getBoolean("calendar_view_full_screen_fragment_is_post_midnight", false)
            Logger.d(TAG, "onCreate() -- restoring from savedInstanceState" +
                "\nvertical: ${calendarVertical.name}" +
                "\nisOneWay: $isOneWay" +
                "\nisPostMidnight: $isPostMidnight")
        } else {
            // With no arguments, the fragment defaults to HOTEL, round trip and not post-midnight.
            calendarVertical = arguments?.getString("calendar_view_full_screen_fragment_vertical")?.let {
                Vertical.valueOf(it)
            } ?: Vertical.HOTEL
            isOneWay = arguments?.getBoolean("calendar_view_full_screen_fragment_is_one_way") ?: false
            isPostMidnight = arguments?.getBoolean("calendar_view_full_screen_fragment_is_post_midnight") ?: false

            // A missing key reads as the default -1 and fails the check, so the model keeps
            // whatever it already holds.
            arguments?.takeIf {
                it.getLong("calendar_view_full_screen_fragment_calendar_start_date_ms", -1L) > 0
            }?.apply {
                viewModel.setStartDate(Date(getLong("calendar_view_full_screen_fragment_calendar_start_date_ms")))
            }
            arguments?.takeIf { it.getLong("calendar_view_full_screen_fragment_end_date_ms", -1L) > 0 }
                ?.apply {
                    viewModel.setEndDate(Date(getLong("calendar_view_full_screen_fragment_end_date_ms")))
                }
        }
    }

    /**
     * Detaching the listeners stops calendar callbacks and button clicks from reaching this
     * fragment once its view is gone.
     */
    override fun onDestroyView() {
        calendarView.setCalendarSelectionListener(null)
        selectDatesButton.setOnClickListener(null)
        calendarView.hideTooltip()
        super.onDestroyView()
    }

    override fun onFirstDaySelected(day: Date?) {
        viewModel.setStartDate(day)
    }

    override fun onLastDaySelected(day: Date?) {
        viewModel.setEndDate(day)
    }

    /**
     * The result carries START_DATE and END_DATE as milliseconds only when each date is set, plus
     * the vertical name. These keys differ from the argument keys, so callers must read these
     * names.
     */
    private fun onDatesSelected() {
        activity?.apply {
            val data = Intent().also { intent ->
                viewModel.startDate.value?.let { date ->
                    intent.putExtra("START_DATE", date.time)
                }
                viewModel.endDate.value?.let { date ->
                    intent.putExtra("END_DATE", date.time)
                }
                intent.putExtra("calendar_view_full_screen_fragment_vertical", calendarVertical.name)
            }
            setResult(Activity.RESULT_OK, data)
        }
        // Closes the activity whether or not a result was set.
        activity?.finish()
    }

    /**
     * Valid when a start date exists and either the trip is one-way or an end date exists. For
     * example, one-way with start on the 5th and no end gives true; a round trip with no end gives
     * false.
     */
    private fun checkValid(firstDate: Date?, endDate: Date?) = firstDate != null && (isOneWay || endDate != null)
    private fun updateCta(firstDate: Date?, endDate: Date?) {
        selectDatesButton.isEnabled = checkValid(firstDate, endDate)
    }

    private fun updateEndDay(endDayDate: Date?) {
        // A null end date shows the select-date prompt, just as updateFirstDay does for the start.
        endDate.text = endDayDate?.let { dateFormatter.format(it) }
            ?: getString(R.string.calendar_full_select_date)
    }

    private fun updateFirstDay(firstDay: Date?) {
        // A null start date shows the select-date prompt.
        startDate.text = firstDay?.let { dateFormatter.format(it) }
            ?: getString(R.string.calendar_full_select_date)
    }
}
