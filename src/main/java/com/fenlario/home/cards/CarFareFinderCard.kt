/*
 * Builds the car rental fare-finder card on the home screen and turns its taps into keyed click
 * events sent to a CarFareFinderPresenter, while the presenter pushes dates, times and locations
 * back through the setters. init inflates the layout via createModuleUI and wires every control,
 * so it must run before any setter, since the setters all look up views in that layout. Times are
 * edited in a bottom sheet: showTimePicker creates a TimePickerPresenter and a dialog, the two
 * timePicker getters read its working times only while the sheet is showing, and closeTimePicker
 * or a dismissal drops both. Validation failures arrive as CAR_ERROR values, which showError turns
 * into an error snackbar.
 */
package com.fenlario.home.cards

import androidx.core.content.ContextCompat
import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.fenlario.common.calendar.widget.CustomTimePicker
import com.fenlario.common.hwevents.HwEventArgs
import com.fenlario.common.notification.IHWDefaultSnackBar
import com.fenlario.common.notification.IHwFloatingNotificationManager
import com.fenlario.common.view.HwPrimaryButton
import com.fenlario.common.view.HwSwitchYesNo
import com.fenlario.common.view.HwTextView
import com.fenlario.home.data.HomeFareFinderModuleData
import com.fenlario.home.dataObjects.HomePageConfiguration
import com.fenlario.home.presenter.CarFareFinderPresenter
import com.fenlario.home.viewmodels.HwFareFinderViewModel
import com.fenlario.home.viewmodels.IHomeFragmentViewModel
import com.fenlario.hotels.common.util.HwViewUtils
import com.fenlario.hotels.common.util.TabSelectedListenerAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Constructed with an Activity, which is handed to HwCardView and used as the context for
 * inflation, string lookups and colors.
 */
class CarFareFinderCard @JvmOverloads constructor(context: Activity, attrs: AttributeSet? = null,
                                                  defStyle: Int = 0) : HwCardView<HomePageConfiguration.FarefinderModule>(context, attrs, defStyle) {

    /**
     * Set by init before any listener is attached, so every click handler and the time picker's
     * tabs and apply button can fire events through it.
     */
    lateinit var mPresenter: CarFareFinderPresenter
    /**
     * Assigned only through setData; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var moduleData: HomeFareFinderModuleData

    /**
     * Set by setCardViewModel, which casts the generic view model, so passing any other ViewModel
     * type fails there with ClassCastException.
     */
    private lateinit var mCardViewModel: HwFareFinderViewModel

    private var mTimePickerBottomSheet: ViewGroup? = null
    /**
     * The dialog and presenter are set together in showTimePicker and cleared together by the
     * dismiss listener or closeTimePicker, which lets the getters treat a non-null, showing dialog
     * as an open picker.
     */
    private var mBottomSheetDialog: BottomSheetDialog? = null
    private var mTimePickerPresenter: TimePickerPresenter? = null

    /**
     * Patterns come from string resources and use the device's default locale captured when the
     * card is built; mDateFormat renders the date fields and mTimeFormat the time fields.
     */
    private val mDateFormat = SimpleDateFormat(
            context.getString(R.string.week_month_day_format), Locale.getDefault())
    private val mTimeFormat = SimpleDateFormat(
            context.getString(R.string.time_format), Locale.getDefault())

    /**
     * Grey applied through a span in setPickUpDate and setPickUpTime.
     */
    private val mGreyColor = ContextCompat.getColor(context, R.color.fenlario_grey)
    private val mBlueColor = ContextCompat.getColor(context, R.color.fenlario_clickable_text)
    private val mLightGreyColor = ContextCompat.getColor(context, R.color.dialog_divider_color)

    private val mActiveColor = ContextCompat.getColor(context, R.color.fenlario_really_dark_grey)
    private val mInactiveColor = ContextCompat.getColor(context, R.color.hw_action_bar_hint_text_color)

    /**
     * Retrieve the drop off time from the time picker.
     * @return Date or null
     */
    val timePickerDropOffTime: Date?
        get() = if (mBottomSheetDialog != null && mBottomSheetDialog!!.isShowing
                && mTimePickerPresenter != null) {
            // Returns the presenter's working drop-off time, which the hour listener may have
            // pushed forward to match pick-up; when no sheet is open, callers get null instead of
            // a stale value.
            mTimePickerPresenter!!.dropOffTime
        } else null

    /**
     * Retrieve the pick up time from the time picker.
     * @return Date or null
     */
    val timePickerPickUpTime: Date?
        get() = if (mBottomSheetDialog != null && mBottomSheetDialog!!.isShowing
                && mTimePickerPresenter != null) {
            // Live pick-up time as edited in the sheet, not yet written to the card's text.
            mTimePickerPresenter!!.pickUpTime
        } else null

    /**
     * Runs the base setup first, then inflates the card layout attached to this view, so later
     * findViewById calls resolve within it.
     */
    override fun createModuleUI() {
        super.createModuleUI()

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.car_fare_finder_card_view, this, true)
    }

    /**
     * Must be called once, before any setter: it stores the presenter, inflates the layout and
     * attaches a listener to each control. Calling it again would inflate a second copy of the
     * layout.
     */
    fun init(presenter: CarFareFinderPresenter) {
        mPresenter = presenter

        createModuleUI()

        // Captured so the anonymous listeners can pass the card as the event sender; inside an
        // object expression, this would mean the listener itself.
        val card = this

        //  click events
        val toggle = findViewById<HwSwitchYesNo>(R.id.one_way_toggle)
        // Reacts only when the switch disagrees with the drop-off field's visibility. Checked
        // shows the field, unchecked hides it, and the new state travels as the carOneWayKey
        // event's argument. Example: switched on while the field is GONE, it shows the field and
        // fires with true; switched on while the field is already VISIBLE, it does nothing.
        // setDropOffLocation flips this switch, so its changes also pass through here.
        toggle.setOnCheckedChangeListener { _, isChecked ->
            // we don't want to fire the event if the state didn't change
            if (isChecked && card.findViewById<HwTextView>(R.id.dropoff_location_text).visibility == View.VISIBLE
                    || !isChecked && card.findViewById<HwTextView>(R.id.dropoff_location_text).visibility != View.VISIBLE) {
                // nothing has been changed, so no event is processed
            } else {
                findViewById<HwTextView>(R.id.dropoff_location_text).visibility = if (isChecked) View.VISIBLE else View.GONE
                val eventArgs = HwEventArgs.getDataObjArg("carOneWayKey")
                eventArgs.mObjects.add(isChecked)
                card.mPresenter.clickedEvent.fire(card, eventArgs)
            }
        }

        val picUpDates = findViewById<HwTextView>(R.id.pickup_dates_text)
        picUpDates.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // A click fires an event only when HwViewUtils.shouldAllowClickEvent returns true;
                // every listener below uses the same gate, each with its own key.
                if (HwViewUtils.shouldAllowClickEvent()) {
                    card.mPresenter.clickedEvent.fire(card, HwEventArgs.getDataObjArg("carPickUpDateKey"))
                }
            }
        })

        val dropOffDates = findViewById<HwTextView>(R.id.dropoff_dates_text)
        dropOffDates.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (HwViewUtils.shouldAllowClickEvent()) {
                    card.mPresenter.clickedEvent.fire(card, HwEventArgs.getDataObjArg("carDropOffDateKey"))
                }
            }
        })

        val picUpTime = findViewById<HwTextView>(R.id.pickup_time_text)
        picUpTime.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (HwViewUtils.shouldAllowClickEvent()) {
                    card.mPresenter.clickedEvent.fire(card, HwEventArgs.getDataObjArg("carPickUpTimeKey"))
                }
            }
        })

        val dropOffTime = findViewById<HwTextView>(R.id.dropoff_time_text)
        dropOffTime.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (HwViewUtils.shouldAllowClickEvent()) {
                    card.mPresenter.clickedEvent.fire(card, HwEventArgs.getDataObjArg("carDropOffTimeKey"))
                }
            }
        })

        val picUpLoc = findViewById<HwTextView>(R.id.pickup_location_text)
        picUpLoc.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (HwViewUtils.shouldAllowClickEvent()) {
                    card.mPresenter.clickedEvent.fire(card, HwEventArgs.getDataObjArg("carPickupLocationKey"))
                }
            }
        })

        val dropOffLoc = findViewById<HwTextView>(R.id.dropoff_location_text)
        dropOffLoc.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (HwViewUtils.shouldAllowClickEvent()) {
                    card.mPresenter.clickedEvent.fire(card, HwEventArgs.getDataObjArg("carDropOffLocationKey"))
                }
            }
        })

        val button = findViewById<HwPrimaryButton>(R.id.car_fare_finder_search_button)
        button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (HwViewUtils.shouldAllowClickEvent()) {
                    card.mPresenter.clickedEvent.fire(card, HwEventArgs.getDataObjArg("carStartSearchKey"))
                }
            }
        })
    }

    override fun omnitureCardViewRender() {
    }

    /**
     * Stores the fragment view model in the base-class field and keeps the card view model as an
     * HwFareFinderViewModel.
     */
    override fun <T : ViewModel> setCardViewModel(cardViewModel: T, fragmentViewModel: IHomeFragmentViewModel) {
        mFragmentViewModel = fragmentViewModel
        mCardViewModel = cardViewModel as HwFareFinderViewModel
    }

    fun setData(data: HomeFareFinderModuleData) {
        moduleData = data
    }

    /**
     * Returns true when the location is empty, matches the text shown in the pick-up field, or
     * equals the localized same-as-pick-up label; setDropOffLocation uses this to decide whether
     * the trip is one-way.
     */
    fun isSameAsPickUpLocation(location: String): Boolean {
        return (TextUtils.isEmpty(location)
                || location == findViewById<HwTextView>(R.id.pickup_location_text).getText()
                || location == mContext.getString(R.string.fare_finder_drop_off_same_as_pick_up_text))
    }

    /**
     * A null date shows the placeholder string instead of a formatted date.
     */
    fun setDropOffDate(date: Date?) {
        if (date == null) {
            findViewById<HwTextView>(R.id.dropoff_dates_text).setText(context.getString(R.string.fare_finder_dropoff_date_text))
        } else {
            findViewById<HwTextView>(R.id.dropoff_dates_text).text = mDateFormat.format(date)
        }
    }

    /**
     * Shows the location, then syncs the one-way switch: a location that differs from pick-up
     * turns it on, and a matching or empty one turns it off. The setChecked calls trigger the
     * toggle listener, which sets the field's visibility and fires carOneWayKey. Example: with
     * pick-up Leeds, a drop-off of Paris turns the switch on and shows the field.
     */
    fun setDropOffLocation(location: String) {
        findViewById<HwTextView>(R.id.dropoff_location_text).setText(location)

        if (!isSameAsPickUpLocation(location)) {
            if (!findViewById<HwSwitchYesNo>(R.id.one_way_toggle).isChecked) {
                findViewById<HwSwitchYesNo>(R.id.one_way_toggle).setChecked(true)
            }
        } else if (findViewById<HwSwitchYesNo>(R.id.one_way_toggle).isChecked) {
            findViewById<HwSwitchYesNo>(R.id.one_way_toggle).setChecked(false)
        }
    }

    /**
     * A null time falls back to the fare_finder_dropoff_date_text string.
     */
    fun setDropOffTime(date: Date?) {
        if (date == null) {
            findViewById<HwTextView>(R.id.dropoff_time_text).setText(context.getString(R.string.fare_finder_dropoff_date_text))
        } else {
            findViewById<HwTextView>(R.id.dropoff_time_text).text = mTimeFormat.format(date)
        }
    }

    /**
     * Takes a non-null date, so unlike the drop-off setters there is no placeholder branch.
     */
    fun setPickUpDate(date: Date) {
        val text = mDateFormat.format(date)
        val index = text.length
        val span = SpannableString(text)

        span.setSpan(ForegroundColorSpan(mGreyColor), index, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<HwTextView>(R.id.pickup_dates_text).text = span
    }

    fun setPickUpLocation(location: String) {
        findViewById<HwTextView>(R.id.pickup_location_text).setText(location)
    }

    fun setPickUpTime(date: Date) {
        val text = mTimeFormat.format(date)
        val index = text.length
        val span = SpannableString(text)

        span.setSpan(ForegroundColorSpan(mGreyColor), index, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<HwTextView>(R.id.pickup_time_text).text = span
    }

    /**
     * Posted to the view's message queue, so it runs after any pending showTimePicker block. It
     * dismisses the sheet if it is still showing and clears the dialog and presenter either way,
     * which makes the getters return null. Nothing happens if no picker was created.
     */
    fun closeTimePicker() {
        post {
            if (mTimePickerPresenter != null && mBottomSheetDialog != null) {
                if (mBottomSheetDialog!!.isShowing) {
                    mBottomSheetDialog?.dismiss()
                }
                mBottomSheetDialog = null
                mTimePickerPresenter = null
            }
        }
    }

    /**
     * CAR_SUCCESS returns early, so no snackbar appears. Otherwise an error snackbar is created,
     * given the error's localized message and shown by its token. Any exception along the way is
     * printed, and the error is then not shown.
     */
    fun showError(notificationManager: IHwFloatingNotificationManager, err: CarFareFinderCard.CAR_ERROR) {
        if (err == CarFareFinderCard.CAR_ERROR.CAR_SUCCESS) {
            return
        }

        try {
            val sb = notificationManager.createSnackBarNotification(mContext, IHWDefaultSnackBar.SnackBarType.DEFAULT,
                    IHWDefaultSnackBar.AlertType.ERROR)
            val token = sb.getNotificationToken()
            sb.setDescription(err.message(mContext))
            notificationManager.showNotification(token)
        } catch (err: Exception) {
            err.printStackTrace()
        }
    }

    /**
     * Posted like closeTimePicker, so the two run on the UI thread in call order. Each call
     * inflates a fresh sheet and presenter, seeded with the given times, and opens the tab chosen
     * by isPickup. The dismiss listener clears the dialog and presenter, so swiping the sheet away
     * leaves no open-picker state.
     */
    fun showTimePicker(isPickup: Boolean, pickUpTime: Date, dropOffTime: Date) {
        post {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            mTimePickerBottomSheet = inflater
                    .inflate(R.layout.time_picker_bottom_sheet, null, false) as ViewGroup
            mTimePickerPresenter = TimePickerPresenter(mTimePickerBottomSheet!!, isPickup, pickUpTime, dropOffTime)

            mBottomSheetDialog = BottomSheetDialog(mContext)
            mBottomSheetDialog?.setContentView(mTimePickerBottomSheet!!)

            mBottomSheetDialog?.setOnDismissListener {
                mBottomSheetDialog = null
                mTimePickerPresenter = null
            }

            mBottomSheetDialog?.show()
        }
    }

    /**
     * Outcomes of the card's date and time checks; each constant maps to its own string resource
     * through message.
     */
    enum class CAR_ERROR {
        /**
         * Never displayed, because showError returns before asking for its message.
         */
        CAR_SUCCESS {
            override fun message(context: Context): String {
                return ""
            }
        },
        CAR_ERROR_START_DATE_BEFORE_NOW {
            override fun message(context: Context): String {
                return context.getString(R.string.car_error_start_date_before_now)
            }
        },
        CAR_ERROR_END_DATE_BEFORE_START_DATE {
            override fun message(context: Context): String {
                return context.getString(R.string.car_error_end_date_before_start_date)
            }
        },
        CAR_ERROR_START_TIME_BEFORE_NOW {
            override fun message(context: Context): String {
                return context.getString(R.string.car_error_start_time_before_now)
            }
        },
        CAR_ERROR_END_TIME_BEFORE_START_TIME {
            override fun message(context: Context): String {
                return context.getString(R.string.car_error_end_time_before_start_time)
            }
        },
        CAR_ERROR_START_DATE_TOO_FUTURE {
            override fun message(context: Context): String {
                return context.getString(R.string.car_error_start_date_too_future)
            }
        },
        CAR_ERROR_DURATION_TOO_LONG {
            override fun message(context: Context): String {
                return context.getString(R.string.car_error_duration_too_long)
            }
        };

        /**
         * Each constant overrides this to look up its text in the supplied context.
         */
        abstract fun message(context: Context): String
    }

    /**
     * Holds the working pick-up and drop-off times while the sheet is open and keeps the spinner,
     * tabs and apply button in step with them. It is inner so it can reach the card's mContext and
     * mPresenter.
     */
    inner class TimePickerPresenter(container: ViewGroup, isPickup: Boolean, startTime: Date,
                                    endTime: Date) {
        /**
         * Display labels for the minute spinner, which give it two entries.
         */
        val minutes = arrayOf("00", "30")

        lateinit var timePicker: CustomTimePicker
        lateinit var pickUpTime: Date
        lateinit var dropOffTime: Date
        /**
         * True while the pick-up tab is selected; it decides which time the spinner edits and
         * shows.
         */
        var pickup: Boolean

        init {
            this.pickup = isPickup
            this.pickUpTime = startTime
            this.dropOffTime = endTime

            timePicker = container.findViewById(R.id.time_picker) as CustomTimePicker
            timePicker.setMinuteDisplayedValues(minutes)

            val dividerColor = mContext.getResources().getColor(R.color.blue_divider_color)
            timePicker.setDividerColors(dividerColor, dividerColor, dividerColor)

            var calendar = Calendar.getInstance()
            // Starts the hour spinner's minimum at the current hour; setSelectedTab below replaces
            // this minimum based on the chosen day.
            timePicker.setHourPickerMinValue(calendar.get(Calendar.HOUR_OF_DAY))

            // Captured so the nested listeners reach this presenter rather than themselves.
            val presenter = this

            // Copies the chosen hour and minute onto the date of whichever time is being edited,
            // then moves drop-off up to pick-up if it would otherwise fall earlier. Example: with
            // pick-up 10:00 and drop-off 11:00 on the same day, setting the pick-up tab to 12 and
            // 30 makes pick-up 12:30; drop-off is now earlier, so it also becomes 12:30.
            timePicker.setOnTimeChangedListener(object : CustomTimePicker.OnTimeChangedListener {
                override fun onTimeChanged(view: CustomTimePicker?, hourOfDay: Int, minute: Int) {
                    calendar = Calendar.getInstance()
                    if (presenter.pickup)
                        calendar.setTime(presenter.pickUpTime)
                    else
                        calendar.setTime(presenter.dropOffTime)
                    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    calendar.set(Calendar.MINUTE, minute)
                    if (presenter.pickup)
                        presenter.pickUpTime = calendar.getTime()
                    else
                        presenter.dropOffTime = calendar.getTime()

                    // keep the drop off time the same or later than pick up time
                    if (presenter.pickUpTime.after(presenter.dropOffTime))
                        presenter.dropOffTime = presenter.pickUpTime
                }
            })

            val pickUpTabTitle = context.getString(R.string.time_picker_pickup_tab_text)
            val dropOffTabTitle = context.getString(R.string.time_picker_dropoff_tab_text)

            val tabLayout = container.findViewById(R.id.time_picker_tab_layout) as TabLayout
            val pickUpTab = tabLayout.newTab().setText(pickUpTabTitle)
            val dropoffTab = tabLayout.newTab().setText(dropOffTabTitle)
            tabLayout.addTab(pickUpTab)
            tabLayout.addTab(dropoffTab)
            // Selecting a tab before the listener is attached fires no tab event, which is why
            // setSelectedTab is called directly next.
            if (isPickup)
                pickUpTab.select()
            else
                dropoffTab.select()

            setSelectedTab()

            // Tabs are told apart by their text, so the two titles must differ. Each switch of tab
            // updates pickup, refreshes the spinner and fires its own tab key.
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener by TabSelectedListenerAdapter {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    if (tab.text == pickUpTabTitle) {
                        pickup = true

                        //  need to set the selected tab to ensure times are displayed correctly
                        setSelectedTab()

                        mPresenter.clickedEvent.fire(this, HwEventArgs.getDataObjArg("carTimePickerPickUpTabKey"))
                    } else if (tab.text == dropOffTabTitle) {
                        pickup = false

                        //  need to set the selected tab to ensure times are displayed correctly
                        setSelectedTab()

                        mPresenter.clickedEvent.fire(this, HwEventArgs.getDataObjArg("carTimePickerDropOffTabKey"))
                    }
                }
            })

            // apply button fires an event to the presenter
            var applyTextView = container.findViewById(R.id.apply_button) as HwTextView
            applyTextView?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (HwViewUtils.shouldAllowClickEvent()) {
                        // The apply event carries this presenter, whose pickUpTime and dropOffTime
                        // hold the edited values.
                        mPresenter.clickedEvent.fire(presenter, HwEventArgs.getDataObjArg("carTimePickerApplyKey"))
                    }
                }
            })
        }

        /**
         * Shows the active tab's time on the spinner and sets the hour minimum: on today's date
         * the earliest hour is the current one, and on any other day it is 0. Example: at 15:20, a
         * pick-up today allows hours from 15, while a drop-off tomorrow allows hours from 0.
         */
        fun setSelectedTab() {
            val cal = Calendar.getInstance()
            if (pickup)
                cal.setTime(pickUpTime)
            else
                cal.setTime(dropOffTime)

            // hide the hour spinner's editable input text
            try {
                // Uses reflection to reach CustomTimePicker's private hour spinner and hide the
                // input field declared on its superclass, so hours can only be scrolled. If either
                // field is missing, the exception is printed and the spinner keeps its text field.
                val field = CustomTimePicker::class.java.getDeclaredField("mHourSpinner")
                field.setAccessible(true)
                val mHourSpinner = field.get(timePicker)
                val mHourInputEditTextField = mHourSpinner.javaClass.getSuperclass()?.getDeclaredField("mInputText")
                mHourInputEditTextField?.setAccessible(true)
                val hourEditTextView = mHourInputEditTextField?.get(mHourSpinner) as View
                hourEditTextView.visibility = View.INVISIBLE
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            timePicker.setCurrentTime(cal.get(Calendar.HOUR_OF_DAY),
                    cal.get(Calendar.MINUTE))

            val now = Calendar.getInstance()
            // Compares both the day of year and the year, so the same day in another year is not
            // treated as today.
            if (cal.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR) && cal.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
                timePicker.setHourPickerMinValue(now.get(Calendar.HOUR_OF_DAY))
            } else {
                timePicker.setHourPickerMinValue(0)
            }
        }
    }
}
