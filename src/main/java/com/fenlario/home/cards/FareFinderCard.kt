/*
 * A home-page card that shows a ViewPager with three fare-finder pages (hotels, cars, flights),
 * each driven by its own presenter. init must run first because it builds the presenters.
 * setCardViewModel then stores the view models, hands the fare-finder view model to every
 * presenter and calls createModuleUI, which inflates the pager and runs setupViewPager.
 * setupViewPager attaches each page to its presenter and subscribes to LiveData events on the
 * shared HwFareFinderViewModel, so a location chosen in one search is passed on to the other
 * presenters. While the user swipes, the pager height is blended between the cached heights of
 * neighbouring pages, and updateHeight re-measures a single page by its title.
 */
package com.fenlario.home.cards

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.fenlario.cars.model.validation.CarsSearchModelValidator
import com.fenlario.common.activity.api.IHwBaseActivityHelper
import com.fenlario.common.leanplum.api.IHwLeanplum
import com.fenlario.common.notification.IHwFloatingNotificationManager
import com.fenlario.common.omniture.api.IHwOmnitureHelper
import com.fenlario.common.recentsearch.IRecentSearchManager
import com.fenlario.flights.model.search.validation.FlightSearchModelValidator
import com.fenlario.home.api.IHomePageNavigator
import com.fenlario.home.api.IHomePageView
import com.fenlario.home.data.HomeFareFinderModuleData
import com.fenlario.home.dataObjects.HomePageConfiguration
import com.fenlario.home.presenter.CarFareFinderPresenter
import com.fenlario.home.presenter.FlightFareFinderPresenter
import com.fenlario.home.presenter.HotelFareFinderPresenter
import com.fenlario.home.viewmodels.HwFareFinderViewModel
import com.fenlario.home.viewmodels.IHomeFragmentViewModel
import com.fenlario.hotels.validation.HotelSearchModelValidator

class FareFinderCard @JvmOverloads constructor(context: Activity, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : HwCardView<HomePageConfiguration.FarefinderModule>(context, attrs, defStyleAttr) {

    /**
     * Assigned only through setData; reading it earlier throws because the property is lateinit.
     */
    override lateinit var moduleData: HomeFareFinderModuleData

    /**
     * Created in init; setCardViewModel, setupViewPager and onDetachedFromWindow all assume init
     * has already run.
     */
    private lateinit var mCarFareFinderPresenter: CarFareFinderPresenter
    private lateinit var mHotelFareFinderPresenter: HotelFareFinderPresenter
    private lateinit var mFlightFareFinderPresenter: FlightFareFinderPresenter

    private lateinit var mHomePageView: IHomePageView
    private lateinit var mTrackingHelper: IHwOmnitureHelper
    private lateinit var mRecentSearchManager: IRecentSearchManager
    private lateinit var mHwLeanplum: IHwLeanplum

    private lateinit var mLayoutInflater: LayoutInflater
    private lateinit var mViewPager: ViewPager
    /**
     * The same instance is shared by this card, all three pages and all three presenters; it is
     * set in setCardViewModel.
     */
    private lateinit var mCardViewModel: HwFareFinderViewModel

    /**
     * Builds the three pages, gives each its presenter and view models, installs the adapter and
     * wires the height animation and the cross-page LiveData observers.
     */
    private fun setupViewPager() {
        val hotelCard: HotelFareFinderCard = HotelFareFinderCard(mContext)
        hotelCard.init(mHotelFareFinderPresenter)
        hotelCard.setCardViewModel(mCardViewModel, mFragmentViewModel)

        val carCard: CarFareFinderCard = CarFareFinderCard(mContext)
        carCard.init(mCarFareFinderPresenter)
        carCard.setCardViewModel(mCardViewModel, mFragmentViewModel)

        val flightCard: FlightFareFinderCard = FlightFareFinderCard(mContext)
        flightCard.init(mFlightFareFinderPresenter)
        flightCard.setCardViewModel(mCardViewModel, mFragmentViewModel)

        // The order of addCard calls sets the page positions 0, 1 and 2, and getIndexByTitle
        // relies on that same order.
        val adapter = CardPagerAdapter(mContext)
        adapter.addCard(hotelCard, FAREFINDER_TAB_HOTELS)
        adapter.addCard(carCard, FAREFINDER_TAB_CARS)
        adapter.addCard(flightCard, FAREFINDER_TAB_FLIGHTS)

        mViewPager.adapter = adapter
        mViewPager.invalidate()
        mViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Makes a callback that arrives while the body is still running return at once; the
            // flag is cleared at the end of the body.
            var mIsScrolling: Boolean = false

            override fun onPageScrolled(position: Int, positionOffset: Float,
                                        positionOffsetPixels: Int) {
                if (mIsScrolling) {
                    return
                }
                mIsScrolling = true
                // Animating height snapping between pages
                val animAdapter = mViewPager.adapter as CardPagerAdapter
                // Heights come from the adapter cache, which holds 0 until instantiateItem or
                // measureCardHeight has measured the page.
                var cHeight = animAdapter.getViewHeight(position)
                // A non-zero offset means the user is partway toward page position + 1, so that
                // page exists. Example: 400 to 600 at offset 0.25 gives 450, and 600 to 400 at
                // offset 0.25 gives 550.
                if (positionOffsetPixels != 0) {
                    val nHeight = animAdapter.getViewHeight(position + 1)
                    if (nHeight > cHeight) {
                        //slide up, from shorter to taller page
                        cHeight = ((nHeight - cHeight) * positionOffset + cHeight).toInt()
                    } else {
                        //slide down, from longer to shorter page
                        cHeight = (cHeight - (cHeight - nHeight) * positionOffset).toInt()
                    }
                }

                // Every page and the pager itself get the same blended height, so the visible page
                // never gets cut off during the swipe.
                animAdapter.setCardHeights(cHeight)
                val cardHeight = cHeight
                val par = mViewPager.layoutParams
                par.height = cardHeight
                mViewPager.minimumHeight = cardHeight
                mViewPager.forceLayout()

                mIsScrolling = false
            }

            // Only the car presenter is told about page changes; the new index is also stored in
            // the shared view model.
            override fun onPageSelected(position: Int) {
                mCarFareFinderPresenter.onPageChanged()

                mCardViewModel.setCurrentPage(position)
            }
        })

        // Each presenter gets this card and its own page.
        mHotelFareFinderPresenter.init(this, hotelCard)
        mCarFareFinderPresenter.init(this, carCard)
        mFlightFareFinderPresenter.init(this, flightCard)

        // The observers are bound to the home page view as lifecycle owner, so they stop
        // delivering when that lifecycle ends.
        mCardViewModel.liveHotelFFUpdateEvent.observe(mHomePageView) { hotelSearchData -> mHotelFareFinderPresenter.updateHotelSearch(hotelSearchData) }
        // A hotel location also becomes the car pick-up location and the flight destination.
        mCardViewModel.liveHotelLocationEvent.observe(mHomePageView) { searchLocation ->
            mCarFareFinderPresenter.updatePickUpLocation(searchLocation)
            mFlightFareFinderPresenter.updateFlightEndLocation(searchLocation)
        }

        mCardViewModel.liveCarFFUpdateEvent.observe(mHomePageView) { carSearchData -> mCarFareFinderPresenter.updateCarSearch(carSearchData) }
        // A car pick-up location also updates the hotel location and the flight destination, while
        // a drop-off location stays local to the car page.
        mCardViewModel.liveCarFFPickUpLocationEvent.observe(mHomePageView) { searchLocation ->
            mCarFareFinderPresenter.updatePickUpLocation(searchLocation)
            mHotelFareFinderPresenter.updateHotelLocation(searchLocation)
            mFlightFareFinderPresenter.updateFlightEndLocation(searchLocation)
        }
        mCardViewModel.liveCarFFDropOffLocationEvent.observe(mHomePageView) { searchLocation -> mCarFareFinderPresenter.updateDropOffLocation(searchLocation) }

        mCardViewModel.liveFlightFFUpdateEvent.observe(mHomePageView) { searchLocation -> mFlightFareFinderPresenter.updateFlightSearch(searchLocation) }
        // Only the flight destination is shared with the other pages; the flight origin is not.
        mCardViewModel.liveFlightFFStartLocationEvent.observe(mHomePageView) { searchLocation -> mFlightFareFinderPresenter.updateFlightStartLocation(searchLocation) }
        mCardViewModel.liveFlightFFEndLocationEvent.observe(mHomePageView) { searchLocation ->
            mFlightFareFinderPresenter.updateFlightEndLocation(searchLocation)
            mHotelFareFinderPresenter.updateHotelLocation(searchLocation)
            mCarFareFinderPresenter.updatePickUpLocation(searchLocation)
        }

        // Scrolls with animation only when the requested page differs from the current one, which
        // avoids a redundant page change.
        mCardViewModel.liveOnPageChangedEvent.observe(mHomePageView) { integer -> if (mViewPager.currentItem != integer) mViewPager.setCurrentItem(integer, true) }
    }

    /**
     * Keeps all three page views alive for the card's whole lifetime; cards, titles and heights
     * are parallel lists indexed by page position.
     */
    private class CardPagerAdapter(private val context: Context) : PagerAdapter() {
        private val cards: ArrayList<HwCardView<HomePageConfiguration.FarefinderModule>> = ArrayList()
        private val titles: ArrayList<String> = ArrayList()
        private val heights: ArrayList<Int> = ArrayList()

        fun addCard(view: HwCardView<HomePageConfiguration.FarefinderModule>, title: String) {
            cards.add(view)
            titles.add(title)
            // 0 is a placeholder until the page is measured.
            heights.add(0)
        }

        /**
         * Measures the page at the full screen width with unconstrained height to get its natural
         * height, caches it and returns it.
         */
        fun measureCardHeight(position: Int): Int {
            val v = cards[position]
            v.measure(View.MeasureSpec.makeMeasureSpec(context.resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            heights[position] = v.measuredHeight
            return v.measuredHeight
        }

        fun setCardHeights(height: Int) {
            val cardCount = cards.size
            for (i in 0 until cardCount) {
                val lp = cards[i].layoutParams
                // Layout params are null before the card is attached to a parent, so no height is
                // set, but a layout is still requested.
                lp?.height = height
                cards[i].requestLayout()
            }
        }

        /**
         * Returns the view unchanged if it is already a child of the container, since adding a
         * view that already has a parent throws.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val v = cards[position]
            for (i in 0 until container.childCount) {
                val child = container.getChildAt(i)
                if (child == v) return v
            }

            // recalculate the cards size and heights so that our slide animation works properly
            v.measure(View.MeasureSpec.makeMeasureSpec(context.resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            // The container takes the height of the page being instantiated.
            container.layoutParams.height = v.measuredHeight

            // Appends when the position is past the current children. For example, instantiating
            // page 2 while only page 0 is attached gives childCount 1, so the view is appended.
            if (position >= container.childCount) {
                container.addView(v)
            } else {
                container.addView(v, position)
            }

            heights[position] = v.measuredHeight
            return v
        }

        /**
         * Left empty on purpose: views stay in the container, and instantiateItem reuses them
         * through its child check.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        }

        /**
         * instantiateItem returns the page view itself as the key object, so identity comparison
         * is enough.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun getCount(): Int {
            return cards.size
        }

        /**
         * Returns the cached height, which is 0 for a page that has not been measured yet.
         */
        fun getViewHeight(position: Int): Int {
            return heights[position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }
    }

    // Maps a tab title to its page index, or -1 if the title is unknown
    fun getIndexByTitle(title: String): Int {
        var index: Int = -1
        when (title) {
            FAREFINDER_TAB_HOTELS -> index = 0
            FAREFINDER_TAB_CARS -> index = 1
            FAREFINDER_TAB_FLIGHTS -> index = 2
        }
        return index
    }

    /**
     * Setup the UI for the card , Flight ff card , hotel ff card, car ff card
     *
     */
    override fun createModuleUI() {
        // Inflating with attachToRoot set to true returns this card as root, so findViewById
        // searches inside the card.
        super.createModuleUI()
        mLayoutInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = mLayoutInflater.inflate(R.layout.homepage_farefinder_container, this, true)
        mViewPager = view.findViewById(R.id.farefinder_container)

        // Setting up and adding the logic for the 3 cards/pages
        setupViewPager()
    }

    /**
     * Method called to init the farefinder modules navigator, view, and presenter
     */
    fun init(homePageView: IHomePageView, homePageNavigator: IHomePageNavigator, activityHelper: IHwBaseActivityHelper,
             trackingHelper: IHwOmnitureHelper, recentSearchManager: IRecentSearchManager,
             hwLeanplum: IHwLeanplum, notificationManager: IHwFloatingNotificationManager,
             hotelSearchValidator: HotelSearchModelValidator,
             carSearchValidator: CarsSearchModelValidator, flightSearchModelValidator: FlightSearchModelValidator) {
        // Must be called before setCardViewModel, which uses the presenters built here.
        mHomePageView = homePageView
        mTrackingHelper = trackingHelper
        mRecentSearchManager = recentSearchManager
        mHwLeanplum = hwLeanplum

        mHotelFareFinderPresenter = HotelFareFinderPresenter(mContext, homePageNavigator, activityHelper, mRecentSearchManager,
                hotelSearchValidator, mHomePageView, mTrackingHelper, mHwLeanplum)

        mCarFareFinderPresenter = CarFareFinderPresenter(mContext, homePageNavigator, activityHelper, mRecentSearchManager,
                notificationManager, carSearchValidator, mHomePageView, mTrackingHelper, mHwLeanplum)

        mFlightFareFinderPresenter = FlightFareFinderPresenter(mContext, homePageNavigator, activityHelper,
                flightSearchModelValidator, mHomePageView, mTrackingHelper, mHwLeanplum)
    }

    override fun omnitureCardViewRender() {
    }

    /**
     * Presenters are released before the view's own detach handling runs.
     */
    override fun onDetachedFromWindow() {
        mHotelFareFinderPresenter.onDestroy()
        mCarFareFinderPresenter.onDestroy()
        mFlightFareFinderPresenter.onDestroy()
        super.onDetachedFromWindow()
    }

    override fun <T : ViewModel> setCardViewModel(cardViewModel: T, fragmentViewModel: IHomeFragmentViewModel) {
        mFragmentViewModel = fragmentViewModel
        // Throws ClassCastException if the view model passed in is not an HwFareFinderViewModel.
        mCardViewModel = cardViewModel as HwFareFinderViewModel
        mHotelFareFinderPresenter.setCardViewModel(cardViewModel)
        mCarFareFinderPresenter.setCardViewModel(cardViewModel)
        mFlightFareFinderPresenter.setCardViewModel(cardViewModel)

        // Builds the UI only after the view models are in place, because setupViewPager passes
        // them to every page.
        createModuleUI()
    }

    fun setData(data: HomeFareFinderModuleData) {
        moduleData = data
    }

    /**
     * Identifies this card as the fare-finder card.
     */
    override fun getType(): CardType {
        return CardType.FAREFINDER_CARD
    }

    /**
     * Re-measures one page by its tab title and resizes the pager to fit it; an unknown title
     * returns -1 and nothing changes.
     */
    fun updateHeight(title: String) {
        val index = getIndexByTitle(title)
        if (index >= 0) {
            val adapter = mViewPager.adapter as CardPagerAdapter
            val height: Int = adapter.measureCardHeight(index)
            val par = mViewPager.layoutParams
            par.height = height
            mViewPager.minimumHeight = height
            mViewPager.forceLayout()
        }
    }

    /**
     * These strings serve both as page titles and as the lookup keys for getIndexByTitle.
     */
    companion object {
        val FAREFINDER_TAB_HOTELS : String = "Hotels"
        val FAREFINDER_TAB_CARS : String = "Cars"
        val FAREFINDER_TAB_FLIGHTS : String = "Flights"
    }
}
