/*
 * A home-screen card that shows one upcoming trip's order summary, delegating the content to an
 * UpcomingTripPresenter bound to the inflated OrderSummaryView. init stores the dependencies,
 * inflates the layout and builds the presenter, so it must precede setData, which stores the
 * module data and passes the reservation summary to the presenter. A flag set by
 * disableTouchListener lets a parent make the card intercept every touch. compareTo orders cards
 * first by the base comparison and then by trip start time.
 */
package com.fenlario.home.cards

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent

import androidx.lifecycle.ViewModel

import com.fenlario.common.api.response.mytrips.summary.OrderSummary
import com.fenlario.common.api.response.mytrips.summary.ReservationSummary
import com.fenlario.common.custom.view.networkimage.HwImageLoader
import com.fenlario.common.omniture.api.IHwOmnitureHelper
import com.fenlario.common.trips.view.OrderSummaryView
import com.fenlario.home.api.IHomePageNavigator
import com.fenlario.home.data.HomeUpcomingTripModuleData
import com.fenlario.home.dataObjects.HomePageConfiguration
import com.fenlario.home.presenter.UpcomingTripPresenter
import com.fenlario.home.viewmodels.HwUpcomingTripViewModel
import com.fenlario.home.viewmodels.IHomeFragmentViewModel
import com.fenlario.model.user.ICustomerProfile

class UpcomingTripCard @JvmOverloads constructor(
    context: Activity, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HwCardView<HomePageConfiguration.UpcomingTripModule>(context, attrs, defStyleAttr) {

    private lateinit var mCardViewModel: HwUpcomingTripViewModel
    override lateinit var moduleData: HomeUpcomingTripModuleData
    private lateinit var mPresenter: UpcomingTripPresenter
    private lateinit var mImageLoader: HwImageLoader
    private lateinit var mOrderSummaryView: OrderSummaryView
    private lateinit var mTrackingHelper: IHwOmnitureHelper
    private  lateinit var mCustomerProfile: ICustomerProfile
    private lateinit var mHomePageNavigator: IHomePageNavigator
    private var mDisableTouchEvent = false

    companion object {
        /**
         * Returns the start time for an OrderSummary or a subclass; null or any other type gives
         * Long.MAX_VALUE, so it sorts after every dated trip.
         */
        fun getStartDate(booking: Any?): Long {
            return if (booking != null && OrderSummary::class.java.isAssignableFrom(booking::class.java)) (booking as OrderSummary).startTime else Long.MAX_VALUE
        }
        val TYPE: CardType = CardType.UPCOMING_TRIP_CARD
        val TAG: String = UpcomingTripCard::class.java.name
    }

    override fun createModuleUI() {
        super.createModuleUI()
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(R.layout.trip_card_view, this, true)

        mOrderSummaryView = findViewById<OrderSummaryView>(R.id.trip_card_view)
        // Makes the card move as a single unit in activity transitions.
        isTransitionGroup = true
    }

    fun init(
        orderSummary: OrderSummary, pager: UpcomingOrderPager,
        imageLoader: HwImageLoader, trackingHelper: IHwOmnitureHelper,
        customerProfile: ICustomerProfile, homePageNavigator: IHomePageNavigator
    ) {
        mImageLoader = imageLoader
        mTrackingHelper = trackingHelper
        mCustomerProfile = customerProfile
        mHomePageNavigator = homePageNavigator
        // The layout must exist before the presenter, which is handed mOrderSummaryView.
        createModuleUI()
        mPresenter = UpcomingTripPresenter(
            mContext, pager, mOrderSummaryView,
            orderSummary, homePageNavigator, imageLoader, trackingHelper, customerProfile
        )
    }

    /**
     * Returning true intercepts every touch, so child views such as the order summary receive none
     * while the flag is set.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return mDisableTouchEvent
    }

    override fun getType(): CardType {
        return TYPE
    }

    override fun omnitureCardViewRender() {
    }

    fun disableTouchListener(disable: Boolean) {
        mDisableTouchEvent = disable
    }

    /**
     * False lets the framework apply alpha to this view without an offscreen buffer.
     */
    override fun hasOverlappingRendering(): Boolean {
        return false
    }

    override fun <T : ViewModel> setCardViewModel(cardViewModel: T, fragmentViewModel: IHomeFragmentViewModel) {
        mFragmentViewModel = fragmentViewModel
        // Unlike init, this does not build the UI; the cast throws for any other view model type.
        mCardViewModel = cardViewModel as HwUpcomingTripViewModel
    }

    fun setData(moduleData: HomeUpcomingTripModuleData, rs: ReservationSummary) {
        this.moduleData = moduleData
        mPresenter.setOrderSummaryData(rs)
    }

    fun setPageIndicator() {
    }

    /**
     * For example, with a base result of 0 and start times of 1000 and 2000, this card sorts first
     * with -1.
     */
    override fun compareTo(card: HwCardView<*>): Int {
        var result = 0
        result = super.compareTo(card)
        if (result != 0) {
            return result
        }
        // Both cards' moduleData must be set by setData before sorting, or the lateinit access
        // throws.
        val thisStartTime = getStartDate(moduleData.data)
        val otherStartTime = getStartDate(card.moduleData.data)

        result = if (thisStartTime < otherStartTime) {
            -1
        } else if (thisStartTime == otherStartTime) {
            0
        } else {
            1
        }
        return if (result != 0) {
            result
        } else 0
    }
}
