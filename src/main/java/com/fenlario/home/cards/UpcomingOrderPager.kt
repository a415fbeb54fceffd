/*
 * Shows the home page's upcoming-trip card as a swipeable pager of reservation pages, or as a
 * loading, empty or error state, depending on what setData receives. Callers must call init, then
 * setCardViewModel (which registers lifecycle callbacks and inflates the layout), then setData;
 * skipping an earlier step leaves lateinit fields unset and throws on first use. For an
 * OrderSummary, the inner UpcomingOrderAdapter flattens the order into a list of reservation
 * summaries, builds one UpcomingTripCard per page, and picks the starting page from the current
 * time. Page changes update the dot indicator and send at most three swipe tracking reports. The
 * shared mClearCopiedView flag lets clearCopiedView force every page to be rebuilt.
 */
package com.fenlario.home.cards

import android.app.Activity
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.fenlario.common.Vertical
import com.fenlario.common.api.response.API_RSAdapter
import com.fenlario.common.api.response.mytrips.summary.AirReservationSummary
import com.fenlario.common.api.response.mytrips.summary.AirReservationSummary.AirRecordSummary
import com.fenlario.common.api.response.mytrips.summary.CarReservationSummary
import com.fenlario.common.api.response.mytrips.summary.HotelReservationSummary
import com.fenlario.common.api.response.mytrips.summary.OrderSummary
import com.fenlario.common.api.response.mytrips.summary.ReservationSummary
import com.fenlario.common.custom.view.networkimage.HwImageLoader
import com.fenlario.common.logging.Logger
import com.fenlario.common.omniture.api.IHwOmnitureHelper
import com.fenlario.home.api.IHomePageNavigator
import com.fenlario.home.api.IHomePageView
import com.fenlario.home.data.HomeUpcomingTripModuleData
import com.fenlario.home.dataObjects.HomePageConfiguration
import com.fenlario.home.viewmodels.HwUpcomingTripViewModel
import com.fenlario.home.viewmodels.IHomeFragmentViewModel
import com.fenlario.hotels.common.util.HwViewUtils
import com.fenlario.model.user.ICustomerProfile
import com.fenlario.mytrips.util.TripsUtils

import androidx.core.content.ContextCompat

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Card view that owns the ViewPager, its dot indicator and the loading and error overlay, and also
 * acts as the pager's page-change listener.
 */
class UpcomingOrderPager : HwCardView<HomePageConfiguration.UpcomingTripModule>, ViewPager.OnPageChangeListener {
    /**
     * Last page counted for swipe tracking; it is used as the "from" page of the next report.
     */
    private var mPageCurrentPosition: Int = 0
    private lateinit var mViewPager: ViewPager
    private lateinit var mViewPagerIndicator: LinearLayout
    private var mAdapter: UpcomingOrderAdapter? = null
    private lateinit var mHomePageView: IHomePageView
    private lateinit var mViewPagerContainer: View
    private lateinit var mTrackingHelper: IHwOmnitureHelper
    private lateinit var mImageLoader: HwImageLoader
    private var mLoadingDrawable: Drawable? = null
    private lateinit var mInterstitialContainer: View
    private lateinit var mInterstitialLoadingImage: ImageView
    private lateinit var mInterstitialText: TextView
    private lateinit var mErrorContainer: View
    private lateinit var mErrorMessage: TextView
    private lateinit var mHomePageNavigator: IHomePageNavigator
    private lateinit var mErrorButton: TextView
    override lateinit var moduleData: HomeUpcomingTripModuleData
    /**
     * Number of swipe reports sent so far, capped at OMNITURE_REPORT_SWIPE_REPORT_MAX by
     * onPageSelected.
     */
    private var mSwipeReportCount: Int = 0
    private lateinit var mCardViewModel: HwUpcomingTripViewModel
    /**
     * Read by instantiateItem, so it only affects pages created after it is set.
     */
    private var mDisableTouchEvent = false
    /**
     * While true, getItemPosition returns POSITION_NONE so the pager drops and recreates its
     * pages; instantiateItem sets it back to false.
     */
    private var mClearCopiedView = false
    private lateinit var mCustomerProfile: ICustomerProfile
    /**
     * Defaults to -1 until resetPreviouslyCopiedView stores a pager id.
     */
    private var mItineraryCopiedPagerId = -1

    /**
     * Sets the variable, sends the hit, then clears the variables so the value does not carry into
     * the next tracking call.
     */
    private fun omnitureContentRendered() {
        mTrackingHelper.setEvar(mContext, 60, "my-trip")
        mTrackingHelper.track(mContext)
        mTrackingHelper.clearVars(mContext)
    }

    override fun getType(): HwCardView.CardType = TYPE

    @JvmOverloads
    constructor(context: Activity, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle)

    /**
     * Needs mHomePageView from init. On resume the clipboard is cleared and pages are rebuilt; on
     * stop the view model decides whether the trip card should be removed.
     */
    private fun observeLifecycle() {
        mHomePageView.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun resume() {
                clearClipBoard()
                clearCopiedView()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun stop() {
                if (mCardViewModel.needToRemoveTripsCards()) {
                    mCardViewModel.removeTripCard()
                }
            }
        })
    }

    /**
     * Rebuilds one dot per adapter page and then jumps to the adapter's default page.
     * removeAllViews first keeps dots from piling up when setData runs again.
     */
    private fun setUiPageViewController() {
        // count dots
        if (mAdapter != null) {
            val nview = mAdapter!!.count
            mViewPagerIndicator.removeAllViews()
            for (i in 0 until nview) {
                val tem = ImageView(context)
                tem.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.pager_indicator_not_selected))
                // The tag stores the dot's page index, so the shared click lambda knows which page
                // to select.
                tem.tag = i
                tem.setOnClickListener { view ->
                    if (HwViewUtils.shouldAllowClickEvent()) {
                        val index = view.tag as Int
                        mViewPager.currentItem = index
                    }
                }
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.setMargins(0, 0, resources.getDimensionPixelSize(R.dimen.page_indicators_marign_right), 0)
                mViewPagerIndicator.addView(tem, params)
            }
            // Skipped for an empty adapter. Otherwise the default page is selected and
            // mPageCurrentPosition is synced to it, so the first swipe report has the right "from"
            // page.
            if (nview > 0) {
                val position = mAdapter!!.getDefaultPositon()
                if (position < mAdapter!!.count) {
                    mPageCurrentPosition = position
                    mViewPager.currentItem = position
                    updatePagerIndicator(position)
                }
            }
        }
    }

    override fun omnitureCardViewRender() {

    }

    /**
     * Inflates the pager layout into this view and caches its children. It must run before setData
     * or any show method, because they all use these lateinit views.
     */
    override fun createModuleUI() {
        super.createModuleUI()
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.upcoming_order_view_pager, this, true)
        mInterstitialContainer = findViewById(R.id.interstitial_container)
        mInterstitialLoadingImage = findViewById(R.id.loadingImage)
        mInterstitialText = findViewById(R.id.interstitial_text)
        mErrorContainer = findViewById(R.id.error_container)
        mErrorMessage = findViewById(R.id.error_message)
        mErrorButton = findViewById(R.id.error_link)
        mViewPagerContainer = findViewById(R.id.upcoming_order_pager_container)
        mViewPager = findViewById(R.id.upcoming_order_view_pager)
        mViewPagerIndicator = findViewById(R.id.viewPagerCountDots)
        // Cached once and reused by showLoadingLayer.
        mLoadingDrawable = ContextCompat.getDrawable(mContext, R.drawable.loading_dots)
    }

    /**
     * Shows the overlay with the loading image and text and hides the error block.
     */
    private fun showLoadingLayer() {
        mInterstitialContainer.visibility = View.VISIBLE
        mInterstitialLoadingImage.visibility = View.VISIBLE
        mInterstitialText.visibility = View.VISIBLE
        mErrorContainer.visibility = View.GONE
        mInterstitialLoadingImage.setImageDrawable(mLoadingDrawable)
        mInterstitialLoadingImage.scaleType = ImageView.ScaleType.CENTER
        // The cast only holds if loading_dots is an animation-list drawable. start() is needed
        // because an AnimationDrawable does not run on its own.
        val animation = mInterstitialLoadingImage.drawable as AnimationDrawable
        animation.start()
    }

    /**
     * Does nothing for null errors or an empty error list. Otherwise it hides the loading parts
     * and shows the error block.
     */
    private fun showError(errors: API_RSAdapter.Errors?) {
        if (errors != null) {
            if (errors.getErrorList() != null && !errors.getErrorList().isEmpty()) {
                mInterstitialContainer.visibility = View.VISIBLE
                mInterstitialLoadingImage.visibility = View.GONE
                mInterstitialText.visibility = View.GONE
                mErrorContainer.visibility = View.VISIBLE
                // Only the first error's code picks the message. Those three codes get the
                // partial-error text; any other code gets the general error text.
                val errorCode = errors.getErrorList()[0].errorCode
                when (errorCode) {
                    "80000" -> {
                        mErrorMessage.setText(R.string.upcoming_partial_error)
                    }
                    "80001" -> {
                        mErrorMessage.setText(R.string.upcoming_partial_error)
                    }
                    "80002" -> {
                        mErrorMessage.setText(R.string.upcoming_partial_error)
                    }
                    else -> {
                        mErrorMessage.setText(R.string.upcoming_error)
                    }
                }
                // The button records the app state and a link variable, then opens My Trips.
                // shouldAllowClickEvent is checked first, as with the other click handlers here.
                mErrorButton.setOnClickListener(OnClickListener {
                    if (HwViewUtils.shouldAllowClickEvent()) {
                        mTrackingHelper.setAppState(mContext, mHomePageView.omnitureAppState)
                        mTrackingHelper.setEvar(mContext, 12, mHomePageView.omnitureAppState + ":upcoming-trip-my-trips")
                        mHomePageNavigator.launchMyTripsActivity()
                    }
                })
            }
        }
    }

    /**
     * Marks the dot at currentPage as selected and every other dot as not selected.
     */
    private fun updatePagerIndicator(currentPage: Int) {
        // Indexes outside the built dots are ignored. For example, with 3 dots, currentPage 5
        // changes nothing.
        if (currentPage < mViewPagerIndicator.childCount) {
            val total = mViewPagerIndicator.childCount
            for (i in 0 until total) {
                if (i == currentPage) {
                    (mViewPagerIndicator.getChildAt(i) as ImageView).setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.pager_indicator_selected))
                } else {
                    (mViewPagerIndicator.getChildAt(i) as ImageView).setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.pager_indicator_not_selected))
                }
            }
        }
    }

    /**
     * Sets the flag before notifying, so getItemPosition reports POSITION_NONE and the pager
     * recreates its pages.
     */
    fun clearCopiedView() {
        mClearCopiedView = true
        // Safe to call before any OrderSummary arrives; with no adapter it only sets the flag.
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Returns false when no adapter exists yet. Otherwise the adapter checks the exact instance.
     */
    fun hasHotel(hrs: HotelReservationSummary): Boolean {
        return mAdapter?.hasHotel(hrs) ?: false
    }

    /**
     * Stores collaborators only. It must come before setCardViewModel, whose lifecycle observer
     * uses mHomePageView.
     */
    fun init(homePageView: IHomePageView, imageLoader: HwImageLoader, trackingHelper: IHwOmnitureHelper, homePageNavigator: IHomePageNavigator, customerProfile: ICustomerProfile) {
        mHomePageView = homePageView
        mImageLoader = imageLoader
        mTrackingHelper = trackingHelper
        mHomePageNavigator = homePageNavigator
        mCustomerProfile = customerProfile
    }

    /**
     * Reconnects the adapter and listener when the view returns to a window, mirroring
     * onDetachedFromWindow.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mAdapter != null) {
            mViewPager.adapter = mAdapter
            mViewPager.addOnPageChangeListener(this)
        }
    }

    /**
     * Unhooks the adapter and listener before the superclass detach while the view is off screen.
     * Nothing happens if no OrderSummary was ever set.
     */
    override fun onDetachedFromWindow() {
        if (mAdapter != null) {
            mViewPager.adapter = null
            mViewPager.removeOnPageChangeListener(this)
        }
        super.onDetachedFromWindow()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /**
     * Sends a swipe report when the page really changed and the cap is not reached, then always
     * refreshes the dots.
     */
    override fun onPageSelected(position: Int) {
        if (mAdapter != null) {
            // mPageCurrentPosition changes only when a report is sent. After the cap of 3 it stays
            // at the last reported page.
            if (mPageCurrentPosition != position && mSwipeReportCount < OMNITURE_REPORT_SWIPE_REPORT_MAX) {
                val fromSummary = mAdapter!!.getReservationSummary(mPageCurrentPosition)
                val toSummary = mAdapter!!.getReservationSummary(position)
                if (fromSummary != null && toSummary != null) {
                    ++mSwipeReportCount
                    // Updated only when both summaries exist. If either index has no summary, the
                    // next swipe still counts from the old page.
                    mPageCurrentPosition = position
                    val vertical = mAdapter!!.vertical
                    // For example, in a PACKAGE order, swiping from a flight to a hotel gives
                    // "package-air-to-package-hotel". A summary type not listed below gives an
                    // empty name.
                    val packagePrefix = if (vertical === Vertical.PACKAGE) "package-" else ""
                    var fromName = ""
                    when (fromSummary) {
                        is AirRecordSummary.AirSimpleSegments -> fromName = packagePrefix + "air"
                        is CarReservationSummary -> fromName = packagePrefix + "car"
                        is HotelReservationSummary -> fromName = packagePrefix + "hotel"
                    }
                    var toName = ""
                    when (toSummary) {
                        is AirRecordSummary.AirSimpleSegments -> toName = packagePrefix + "air"
                        is CarReservationSummary -> toName = packagePrefix + "car"
                        is HotelReservationSummary -> toName = packagePrefix + "hotel"
                    }
                    mTrackingHelper.setEvar(context, 12,
                            mHomePageView.omnitureAppState + ":my-trips:swipenav:" + fromName + "-to-" + toName)
                    mTrackingHelper.track(context)
                    mTrackingHelper.clearVars(context)
                }
            }
            // Runs even when no report is sent, so the dots follow every page change.
            updatePagerIndicator(position)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * Stores the pager id for itineraryCopiedPagerId. A negative copiedItem leaves the pages as
     * they are.
     */
    fun resetPreviouslyCopiedView(pagerId: Int, copiedItem: Int) {
        mItineraryCopiedPagerId = pagerId
        if (copiedItem >= 0) {
            clearCopiedView()
        }
    }

    /**
     * The cast requires an HwUpcomingTripViewModel. Observing comes before createModuleUI, and
     * both need init to have run.
     */
    override fun <T : ViewModel> setCardViewModel(cardViewModel: T, fragmentViewModel: IHomeFragmentViewModel) {
        mFragmentViewModel = fragmentViewModel
        mCardViewModel = cardViewModel as HwUpcomingTripViewModel
        observeLifecycle()
        // Inflating here means the layout exists only after the view model is set, so setData must
        // follow this call.
        createModuleUI()
    }

    /**
     * Routes the module data to a loading, empty, error or pager state based on the runtime type
     * of data. A null value only logs.
     */
    fun setData(homeUpcomingTripModuleData: HomeUpcomingTripModuleData) {
        moduleData = homeUpcomingTripModuleData
        val data = homeUpcomingTripModuleData.data
        // Only the first module, index 0, shows the section title.
        if (homeUpcomingTripModuleData.index == 0) {
            findViewById<View>(R.id.tripSummaryTitle).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.tripSummaryTitle).visibility = View.GONE
        }
        if (data != null) {
            // Drops any click handler left from an earlier empty state before another state is
            // applied.
            mInterstitialContainer.setOnClickListener(null)
            if (data is String) {
                if (data == "LoadingCard") {
                    showLoadingLayer()
                    mViewPagerContainer.visibility = View.GONE
                } else if (data == "EmptyCard") {
                    // Reuses the overlay from the loading state: the image is hidden, the text
                    // says there are no trips, and a tap opens My Trips.
                    mInterstitialLoadingImage.visibility = View.GONE
                    mInterstitialContainer.setOnClickListener {
                        if (HwViewUtils.shouldAllowClickEvent()) {
                            mHomePageNavigator.launchMyTripsActivity()
                        }
                    }
                    mInterstitialText.text = context.getString(R.string.no_upcoming_trips_text)
                } else {
                    Logger.e(TAG, "Error: setData: unhandled type.$data")
                }
            } else if (data is API_RSAdapter.Errors) {
                showError(data as API_RSAdapter.Errors?)
                mViewPagerContainer.visibility = View.GONE
            } else if (data is OrderSummary) {
                // Content-rendered tracking fires only for the first module, index 0.
                if (homeUpcomingTripModuleData.index == 0) {
                    omnitureContentRendered()
                }
                mInterstitialContainer.visibility = View.GONE
                mViewPagerContainer.visibility = View.VISIBLE

                // A new adapter is built for every OrderSummary, so the pages always match the
                // latest data.
                val mOadpter = UpcomingOrderAdapter(homeUpcomingTripModuleData, data)
                if (mOadpter.count > 1) {
                    mViewPagerIndicator.visibility = View.VISIBLE
                } else {
                    mViewPagerIndicator.visibility = View.GONE
                }

                // The adapter is set before mAdapter is assigned, and setUiPageViewController then
                // reads mAdapter to build the dots and pick the start page.
                mViewPager.adapter = mOadpter
                val margin = resources.getDimensionPixelSize(R.dimen.spacing_2_default)
                mViewPager.pageMargin = margin
                mViewPager.offscreenPageLimit = resources.getInteger(R.integer.homepage_max_offscreen_pagelimit)
                mViewPager.addOnPageChangeListener(this)
                mAdapter = mOadpter
                setUiPageViewController()
            }
        } else {
            Logger.e(TAG, "Error: setData: null")
        }
    }

    /**
     * Inner class, so it reads the pager's fields directly: mClearCopiedView, mContext, the image
     * loader and the view models.
     */
    inner class UpcomingOrderAdapter(homeUpcomingTripModuleData: HomeUpcomingTripModuleData, os: OrderSummary) : PagerAdapter() {
        private var mModuleData: HomeUpcomingTripModuleData
        private var mReservationSummaryList: MutableList<ReservationSummary>
        private var mOrderSummary: OrderSummary

        override fun getCount(): Int {
            return mReservationSummaryList.size
        }

        /**
         * Fills mReservationSummaryList once. A multi-line order, or any order with an air
         * summary, goes through mergedReservations. A single line adds only its hotel or car
         * summary; any other vertical leaves the list empty.
         */
        init {
            mModuleData = homeUpcomingTripModuleData
            mOrderSummary = os
            val orderLineSummaries = os.getOrderLineSummaryList()
            if (orderLineSummaries.size > 1 || mOrderSummary!!
                            .airReservationSummary != null) {
                mReservationSummaryList = mergedReservations
            } else {
                // The single-line branch reads the first and only order line.
                val orderLineSummary = orderLineSummaries[0]
                mReservationSummaryList = ArrayList()
                val productVertical = orderLineSummary.productVertical
                when (productVertical) {
                    Vertical.HOTEL -> {
                        val hrs = orderLineSummary.hotelReservationSummary
                        mReservationSummaryList.add(hrs)
                    }
                    Vertical.CAR -> {
                        val crs = orderLineSummary.carReservationSummary
                        mReservationSummaryList.add(crs)
                    }
                    else -> {}
                }
            }
        }

        /**
         * Returns the index of the first reservation still current. If that is followed by a
         * flight that has already departed, the flight's index is returned instead. If none is
         * current, the last index is returned. An empty list gives -1.
         */
        fun getDefaultPositon(): Int {
            val now = Date().time
            var i = 0

            while (i < mReservationSummaryList.size) {
                val obj = mReservationSummaryList[i]
                // A flight segment is current once its arrival time is in the future. A segment
                // with no arrival time is skipped.
                if (obj is AirRecordSummary.AirSimpleSegments) {
                    val `val` = obj.arrivalTime
                    if (`val` != null) {
                        val arrivalTime = `val`.time
                        if (arrivalTime > now) {
                            break
                        }
                    }
                } else if (obj is CarReservationSummary) {
                    // A car stays current unless both pickup and drop-off are in the past. A null
                    // pickup skips the car.
                    val pickupDateTime = obj.pickupDateTime
                    if (pickupDateTime != null) {
                        val pickupTime = obj.pickupDateTime.time
                        val dropOffTime = obj.dropOffDateTime.time
                        if (pickupTime <= now && dropOffTime <= now) {
                            i++
                            continue
                        }
                        break
                    }
                }
                // A hotel stays current until the end of its check-in day.
                if (obj is HotelReservationSummary) {
                    val checkinDate = obj.hotelConfirmation.checkInDate
                    if (checkinDate != null) {
                        val c = Calendar.getInstance()
                        c.time = checkinDate
                        // Hour 24 rolls the lenient Calendar to 00:00 of the next day. So a
                        // check-in on the 5th counts as current until midnight at the start of the
                        // 6th.
                        c[Calendar.HOUR_OF_DAY] = 24
                        c[Calendar.MINUTE] = 0
                        c[Calendar.SECOND] = 0
                        c[Calendar.MILLISECOND] = 0
                        if (c.timeInMillis > now) {
                            break
                        }
                    }
                }
                i++
            }
            // For example, with [past flight, hotel current today, flight departed an hour ago],
            // the loop stops at 1. The next item is an already-departed flight, so 2 is returned.
            if (i < mReservationSummaryList.size - 1) {
                val obj = mReservationSummaryList[i + 1]
                if (obj is AirRecordSummary.AirSimpleSegments) {
                    if (obj.departureTime != null && now > obj.departureTime.time) {
                        return i + 1
                    }
                }
            }
            // The loop ran past the end without finding a current item, so the last page is used.
            if (i >= mReservationSummaryList.size) {
                return mReservationSummaryList.size - 1
            }
            return i
        }

        /**
         * POSITION_NONE makes ViewPager discard and reinstantiate each page after
         * notifyDataSetChanged. POSITION_UNCHANGED keeps existing pages.
         */
        override fun getItemPosition(`object`: Any): Int {
            return if (mClearCopiedView) {
                PagerAdapter.POSITION_NONE
            } else PagerAdapter.POSITION_UNCHANGED
        }

        /**
         * Computed on each access. An order with no hotel and no car lines becomes the first group
         * of air segments followed by the second group. Otherwise TripsUtils merges the hotel and
         * car lines, including flights when a split air summary exists.
         */
        val mergedReservations: MutableList<ReservationSummary>
            get() {
                var reservationSummaryList: MutableList<ReservationSummary> = ArrayList()
                val hotelLineSummary = mOrderSummary!!.hotelOrderLineSummary
                val carLineSummary = mOrderSummary!!.carOrderLineSummary
                if (hotelLineSummary == null && carLineSummary == null) {
                    val r = TripsUtils.getSplitAirSummary(mOrderSummary)
                    var s: List<AirReservationSummary.AirRecordSummary.AirSimpleSegments>? = r.first
                    if (s != null) {
                        reservationSummaryList.addAll(s)
                    }
                    s = r.second
                    if (s != null) {
                        reservationSummaryList.addAll(s)
                    }
                } else {
                    val r = TripsUtils.getSplitAirSummary(mOrderSummary)
                    if (r != null) {
                        reservationSummaryList = TripsUtils.getReservationSummaryWithFlights(carLineSummary, hotelLineSummary, r, true)
                    } else {
                        reservationSummaryList = TripsUtils.getReservationSummaryWithHotelAndCar(carLineSummary, hotelLineSummary, true)
                    }
                }
                return reservationSummaryList
            }

        /**
         * Returns null instead of throwing for an index past the end. onPageSelected relies on
         * this to skip its report.
         */
        fun getReservationSummary(index: Int): ReservationSummary? {
            return if (index < mReservationSummaryList.size) {
                mReservationSummaryList[index]
            } else null
        }

        /**
         * Compares by reference, so an equal but different HotelReservationSummary object returns
         * false.
         */
        fun hasHotel(hrs: HotelReservationSummary): Boolean {
            for (obj in mReservationSummaryList) {
                if (obj === hrs) {
                    return true
                }
            }
            return false
        }

        /**
         * instantiateItem returns the page view itself as its key, so a reference check identifies
         * the page.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        /**
         * Creates a new UpcomingTripCard for the position, wires it to this pager and the shared
         * helpers and view models, adds it to the container and returns it as the page key.
         */
        override fun instantiateItem(view: ViewGroup, position: Int): Any {
            // Cleared on each instantiation, so pages kept by later data-set notifications are not
            // recreated.
            mClearCopiedView = false
            val upcomingTripCard = UpcomingTripCard(mContext)
            upcomingTripCard.init(mOrderSummary, this@UpcomingOrderPager, mImageLoader, mTrackingHelper, mCustomerProfile, mHomePageNavigator)
            upcomingTripCard.setCardViewModel(mCardViewModel, mFragmentViewModel)
            // Takes the value of mDisableTouchEvent at creation time. Pages that already exist are
            // not updated when disableTouchListener is called later.
            upcomingTripCard.disableTouchListener(mDisableTouchEvent)
            // The in-card page indicator is shown only when there is more than one page.
            if (count > 1) {
                upcomingTripCard.setPageIndicator()
            }
            val rs = mReservationSummaryList[position]
            upcomingTripCard.setData(mModuleData, rs)
            view.addView(upcomingTripCard)
            return upcomingTripCard
        }

        /**
         * Removes the view that instantiateItem added, since each page's key is that view.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        /**
         * Used by the swipe report to choose the "package-" prefix.
         */
        val vertical: Vertical
            get() = mOrderSummary!!.vertical
    }

    /**
     * Delegates to HwViewUtils; it is called on every resume by the lifecycle observer.
     */
    fun clearClipBoard() {
        HwViewUtils.clearClipboard(mContext)
    }

    /**
     * Cannot be undone here. It affects only pages created afterwards, for example after
     * clearCopiedView.
     */
    fun disableTouchListener() {
        mDisableTouchEvent = true
    }

    /**
     * Read-only access to the pager id last stored by resetPreviouslyCopiedView; -1 if none.
     */
    val itineraryCopiedPagerId: Int get() {
        return mItineraryCopiedPagerId
    }

    companion object {
        val TYPE = HwCardView.CardType.UPCOMING_TRIP_CARD
        var TAG = "UpcomingOrderPager"
        /**
         * Limits swipe tracking to the first three page changes for this view.
         */
        const val OMNITURE_REPORT_SWIPE_REPORT_MAX = 3
    }
}
