/*
 * Hosts the hotel search form on the home page and forwards user input to a
 * HotelFareFinderPresenter as events, while the presenter writes values back through the setters.
 * init must run first because it inflates the layout through createModuleUI and attaches the
 * listeners. Every other accessor looks up its view by id on each call, with no caching. The work
 * and travel checkboxes act as a mutually exclusive pair of trip purposes. Unlike the image card,
 * setCardViewModel only stores the view models and does not build the UI.
 */
package com.fenlario.home.cards

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.lifecycle.ViewModel
import com.fenlario.common.hwevents.HwEventArgs
import com.fenlario.common.util.FontUtils
import com.fenlario.common.view.HwPrimaryButton
import com.fenlario.common.view.HwSwitchYesNo
import com.fenlario.common.view.HwTextView
import com.fenlario.home.data.HomeFareFinderModuleData
import com.fenlario.home.dataObjects.HomePageConfiguration
import com.fenlario.home.presenter.HotelFareFinderPresenter
import com.fenlario.home.viewmodels.HwFareFinderViewModel
import com.fenlario.home.viewmodels.IHomeFragmentViewModel
import com.fenlario.hotels.common.util.HwViewUtils
import com.fenlario.hotels.model.search.HotelSearchModelDataObject

class HotelFareFinderCard @JvmOverloads constructor(context: Activity, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        HwCardView<HomePageConfiguration.FarefinderModule>(context, attrs, defStyleAttr) {

    override lateinit var moduleData: HomeFareFinderModuleData
    /**
     * Null until setCardViewModel is called.
     */
    private var mCardViewModel: HwFareFinderViewModel? = null
    private lateinit var mPresenter: HotelFareFinderPresenter

    override fun createModuleUI() {
        super.createModuleUI()
        val infalter = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        infalter.inflate(R.layout.hotel_fare_finder_card_view, this, true)

        // Both purpose checkboxes get the same typeface once the layout has been inflated.
        findViewById<CheckBox>(R.id.checkbox_work).typeface = FontUtils.getTypeface(context, "lato_regular")
        findViewById<CheckBox>(R.id.checkbox_travel).typeface = FontUtils.getTypeface(context, "lato_regular")


    }

    fun init(presenter: HotelFareFinderPresenter) {
        this.mPresenter = presenter
        createModuleUI()

        // One listener serves both checkboxes and the midnight switch and tells them apart by view
        // id. Checking one purpose box unchecks the other and fires that purpose. Unchecking a box
        // fires TRAVEL_PURPOSE_NONE.
        val checkChangeListener = CompoundButton.OnCheckedChangeListener { button, checkStatus ->
            if (findViewById<CheckBox>(R.id.checkbox_work) != null && findViewById<CheckBox>(R.id.checkbox_travel) != null) {
                if (button.id == findViewById<CheckBox>(R.id.checkbox_work).id) {
                    // Setting the state the box already has triggers no further callback, because
                    // CompoundButton notifies only on a change.
                    findViewById<CheckBox>(R.id.checkbox_work).isChecked = checkStatus
                    if (checkStatus) {
                        // Unchecking travel here re-enters this listener for travel with false,
                        // which fires TRAVEL_PURPOSE_NONE. Switching from travel to work therefore
                        // delivers NONE first and then WORK.
                        findViewById<CheckBox>(R.id.checkbox_travel).isChecked = false
                        mPresenter.purposeClickedEvent.fire(this, HwEventArgs.getDataObjArg(HotelSearchModelDataObject.TRAVEL_PURPOSE_WORK))
                    } else {
                        mPresenter.purposeClickedEvent.fire(this, HwEventArgs.getDataObjArg(HotelSearchModelDataObject.TRAVEL_PURPOSE_NONE))
                    }
                } else if (button.id == findViewById<CheckBox>(R.id.checkbox_travel).id) {
                    findViewById<CheckBox>(R.id.checkbox_travel).isChecked = checkStatus
                    if (checkStatus) {
                        findViewById<CheckBox>(R.id.checkbox_work).isChecked = false
                        mPresenter.purposeClickedEvent.fire(this, HwEventArgs.getDataObjArg(HotelSearchModelDataObject.TRAVEL_PURPOSE_LEISURE))
                    } else {
                        mPresenter.purposeClickedEvent.fire(this, HwEventArgs.getDataObjArg(HotelSearchModelDataObject.TRAVEL_PURPOSE_NONE))
                    }
                } else if (button.id == findViewById<HwSwitchYesNo>(R.id.fare_finder_post_midnight_switch).id) {
                    // The switch's new checked state is passed as the event payload.
                    mPresenter.postMidNightClickedEvent.fire(this, HwEventArgs.getDataObjArg(checkStatus))
                }
            }
        }


        findViewById<CheckBox>(R.id.checkbox_work).setOnCheckedChangeListener(checkChangeListener)
        findViewById<CheckBox>(R.id.checkbox_travel).setOnCheckedChangeListener(checkChangeListener)
        findViewById<HwSwitchYesNo>(R.id.fare_finder_post_midnight_switch).setOnCheckedChangeListener(checkChangeListener)

        findViewById<HwTextView>(R.id.location_text).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Every click handler here is gated by shouldAllowClickEvent. The location, dates
                // and reservation handlers fire an event with a fixed string tag, while the search
                // button calls attemptSearch directly.
                if (HwViewUtils.shouldAllowClickEvent()) {
                    mPresenter.locationClickedEvent.fire(this@HotelFareFinderCard, HwEventArgs.getDataObjArg("destination"))
                }
            }
        })

        findViewById<HwTextView>(R.id.trip_dates_text).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (HwViewUtils.shouldAllowClickEvent()) {
                    mPresenter.calendarClickedEvent.fire(this@HotelFareFinderCard, HwEventArgs.getDataObjArg("hotelDate"))
                }
            }
        })

        findViewById<HwPrimaryButton>(R.id.hotel_fare_finder_search_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (HwViewUtils.shouldAllowClickEvent()) {
                    mPresenter.attemptSearch()
                }
            }
        })

        findViewById<HwTextView>(R.id.reservation_info_text).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (HwViewUtils.shouldAllowClickEvent()) {
                    mPresenter.reservationInfoClickedEvent.fire(this@HotelFareFinderCard, HwEventArgs.getDataObjArg("hotelReservationInfo"))
                }
            }
        })
    }

    /**
     * Does not call createModuleUI, since init builds the UI; the cast throws for any other view
     * model type.
     */
    override fun <T : ViewModel> setCardViewModel(cardViewModel: T, fragmentViewModel: IHomeFragmentViewModel) {
        mFragmentViewModel = fragmentViewModel
        mCardViewModel = cardViewModel as HwFareFinderViewModel
    }

    /**
     * Only stores the data; no view is updated from it.
     */
    fun setData(data: HomeFareFinderModuleData) {
        this.moduleData = data

    }

    fun setDatesText(dates: String) {
        findViewById<HwTextView>(R.id.trip_dates_text).text = dates
    }

    fun setLocationText(location: String) {
        findViewById<HwTextView>(R.id.location_text).text = location
    }

    fun setReservationInfoText(info: String) {
        findViewById<HwTextView>(R.id.reservation_info_text).text = info
    }

    /**
     * Returns whatever text the view currently shows, including text set through setDatesText.
     */
    fun getDateText(): CharSequence {
        return findViewById<HwTextView>(R.id.trip_dates_text).text
    }

    fun getLocationText(): CharSequence {
        return findViewById<HwTextView>(R.id.location_text).text
    }

    /**
     * Only makes the post-midnight row visible; nothing in this class hides it again.
     */
    fun needPostMidnight() {
        findViewById<LinearLayout>(R.id.fare_finder_post_midnight_layout).visibility = View.VISIBLE
    }

    override fun omnitureCardViewRender() {}

    /**
     * A programmatic change still goes through the shared listener and fires purpose events. For
     * example, setPurposeTravel(true) while work is checked unchecks work and fires NONE and then
     * LEISURE.
     */
    fun setPurposeTravel(value: Boolean) {
        findViewById<CheckBox>(R.id.checkbox_travel).isChecked = value
    }

    /**
     * Follows the same rule: setPurposeWork(true) while travel is checked fires NONE and then
     * WORK.
     */
    fun setPurposeWork(value: Boolean) {
        findViewById<CheckBox>(R.id.checkbox_work).isChecked = value
    }

    fun updatePostMidnightSwitch(value: Boolean) {
        findViewById<HwSwitchYesNo>(R.id.fare_finder_post_midnight_switch).isChecked = value
    }
}
