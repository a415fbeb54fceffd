/*
 * Shows the home page as a RecyclerView of cards plus a bottom tab bar that switches the fare
 * finder between hotel, car and flight. Activity-scoped view models each emit module data; the
 * observers here decide from that data whether to call updateCard or removeCard on the
 * fragment-scoped HwHomeFragmentViewModel, whose liveHomeModuleList is then submitted to the
 * HomeCardAdapter. Tab clicks go through setCurrentFarefinder into farefinderViewModel, and its
 * page-changed event comes back to onPageChange to move the slider, update the drawer and send
 * tracking. fragmentViewModel must exist before onCreateView binds it, and setupTab must run
 * before setButtonAndToolBar and any slider animation, since both read mTabButtons.
 */
package com.fenlario.home.fragment

import androidx.core.content.ContextCompat

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.fenlario.cars.model.validation.CarsSearchModelValidator
import com.fenlario.common.Vertical
import com.fenlario.common.activity.HwBaseActivity
import com.fenlario.common.activity.HwFragmentActivity
import com.fenlario.common.api.IHwImageLoader
import com.fenlario.common.custom.view.networkimage.HwImageLoader
import com.fenlario.common.customview.MixedModeToolbar
import com.fenlario.common.fragment.HwFragment
import com.fenlario.common.home.IHomePageInMemoryStorage
import com.fenlario.common.networkimage.IHwCoilImageLoader
import com.fenlario.common.notification.IHwFloatingNotificationManager
import com.fenlario.common.recentsearch.IRecentSearchManager
import com.fenlario.common.splunk.api.ISplunkLogger
import com.fenlario.common.usher.api.IUsherHelper
import com.fenlario.common.util.LocaleUtils
import com.fenlario.common.util.SharedPrefsUtils
import com.fenlario.common.view.HwTextView
import com.fenlario.flights.model.search.validation.FlightSearchModelValidator
import com.fenlario.home.api.IHomePageNavigator
import com.fenlario.home.api.IHomePageView
import com.fenlario.home.cards.HwCardView
import com.fenlario.home.data.HomeModuleData
import com.fenlario.home.data.HomeUpcomingTripModuleData
import com.fenlario.home.dataObjects.HomePageConfiguration
import com.fenlario.home.fragment.adapters.CustomImageListener
import com.fenlario.home.fragment.adapters.HomeCardAdapter
import com.fenlario.home.fragment.databinding.HomePageContentBinding
import com.fenlario.home.fragment.view.EvergreenCouponBanner
import com.fenlario.home.viewmodels.HwDealsViewModel
import com.fenlario.home.viewmodels.HwDiscountCodeViewModel
import com.fenlario.home.viewmodels.HwEmergencyViewModel
import com.fenlario.home.viewmodels.HwFareFinderViewModel
import com.fenlario.home.viewmodels.HwGeneralPurposeViewModel
import com.fenlario.home.viewmodels.HwHomeFragmentViewModel
import com.fenlario.home.viewmodels.HwRecentSearchViewModel
import com.fenlario.home.viewmodels.HwSignInViewModel
import com.fenlario.home.viewmodels.HwUpcomingTripViewModel
import com.fenlario.home.viewmodels.IHomePageVMFactory
import com.fenlario.home.viewmodels.SharedHomeActivityViewModel
import com.fenlario.hotels.common.util.HwViewUtils
import com.fenlario.hotels.validation.HotelSearchModelValidator
import com.fenlario.user.util.UserUtils

import javax.inject.Inject

import kotlin.jvm.internal.Ref

/**
 * Acts as the IHomePageView for the cards: it switches the fare finder tab, sends screen tracking
 * and answers whether a card type is present.
 */
class HomePageFragment : HwFragment(), IHomePageView {

    companion object {
        const val TAG = "HomePageFragment"

        /**
         * Tab indices shared by farefinderViewModel.currentPage, the slider offset in
         * animateTabSliderTo, the saved "farefinder_key" value and getNavDrawerTypeFromIndex;
         * hotel is 0, car 1, flight 2.
         */
        public const val FLIGHT_FF_TAB_INDEX = 2
        public const val CAR_FF_TAB_INDEX = 1
        public const val HOTEL_FF_TAB_INDEX = 0
    }

    // Variables to help omniture track scrolling
    internal var mOmnitureScrollTrackingUpFlag = false
    /**
     * Reset to false on every resume unless activityViewModel.isConfirmation is set.
     */
    internal var mOmnitureScrollTrackingDownFlag = false
    internal var mOmnitureScrollTrackingBottomFlag = false


    @Inject
    lateinit var mSharedVMFactory: IHomePageVMFactory

    @Inject
    lateinit var mUsherHelper: IUsherHelper

    @Inject
    lateinit var mSplunkLogger: ISplunkLogger

    @Inject
    lateinit var mCarSearchValidator: CarsSearchModelValidator

    @Inject
    lateinit var mHotelSearchValidator: HotelSearchModelValidator

    @Inject
    lateinit var mFlightSearchModelValidator: FlightSearchModelValidator

    @Inject
    lateinit var mNotificationManager: IHwFloatingNotificationManager

    @Inject
    lateinit var mHomePageNavigator: IHomePageNavigator

    @Inject
    lateinit var mRecentSearchManager: IRecentSearchManager

    @Inject
    lateinit var mHomePageInMemoryStorage: IHomePageInMemoryStorage

    @Inject
    lateinit var mLocaleUtils: LocaleUtils

    @Inject
    lateinit var mImageLoader: IHwImageLoader

    @Inject
    lateinit var mCoilImageLoader: IHwCoilImageLoader

    private lateinit var mTabButtons: RelativeLayout

    lateinit var fragmentViewModel: HwHomeFragmentViewModel

    private lateinit var mEvergreenCouponBanner: EvergreenCouponBanner

    protected val activityViewModel: SharedHomeActivityViewModel by activityViewModels()
    protected val farefinderViewModel: HwFareFinderViewModel by activityViewModels()
    protected val recentSearchViewModel: HwRecentSearchViewModel by activityViewModels()
    protected val discountCodeViewModel: HwDiscountCodeViewModel by activityViewModels()
    protected val signInViewModel: HwSignInViewModel by activityViewModels()
    protected val tripViewModel: HwUpcomingTripViewModel by activityViewModels()
    internal val generalPurposeViewModel : HwGeneralPurposeViewModel by activityViewModels()
    internal val emergencyViewModel: HwEmergencyViewModel by activityViewModels()
    protected val dealsViewModel: HwDealsViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, unlike the activityViewModels delegates below, which are shared
        // with the host activity; it is created here so it exists before onCreateView binds it to
        // the layout.
        fragmentViewModel = ViewModelProvider(this, mSharedVMFactory).get<HwHomeFragmentViewModel>(HwHomeFragmentViewModel::class.java)
        val modules = HomePageConfiguration.getInstance(activity).getModules()
        fragmentViewModel.setConfigurationModules(modules)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = HomePageContentBinding.inflate(inflater, container, false)
        binding.viewModel = fragmentViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        val adapter = HomeCardAdapter(requireActivity(),mSharedVMFactory,this,mCoilImageLoader, mImageLoader, mHomePageInMemoryStorage, mHomePageNavigator,
        mActivityHelper, mCustomerProfile, mTrackingHelper, mRecentSearchManager, mHwLeanplum, mNotificationManager, mHotelSearchValidator, mCarSearchValidator, mFlightSearchModelValidator)
        // The adapter is flagged as having stable ids, so RecyclerView can track each card across
        // list updates.
        adapter.setHasStableIds(true)
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                // If the fragment is no longer attached, nothing below runs, so there is no
                // scroll, no Splunk stop and no idling update.
                activity?: return

                // Runs only once more than one card is present. An insert at position 0 scrolls
                // back to the top so the new first card is visible, and the pending
                // "home-cards-created" transaction, started in onViewCreated, is stopped and
                // flushed along with the two other home transactions.
                if(adapter.itemCount > 1) {
                    if(positionStart == 0) {
                        binding.recyclerList.scrollToPosition(0)
                    }
                    if(mSplunkLogger.hasTransactionsForKey("app", "home-cards-created")) {
                        mSplunkLogger.stopTransactionsWithFlush("app", arrayOf("home-cards-created", "home-user-perceived", "home-displayed"))
                    }
                }

                // Visits each inserted position, for example positionStart 3 and itemCount 2 give
                // indices 3 and 4. The bound check skips any index that is no longer in the
                // adapter, and each remaining card's type name is passed to the activity's idling
                // state.
                for(index in positionStart until itemCount + positionStart) {
                    if (index < adapter.itemCount) {
                        val type = adapter.getCardType(index)
                        (activity as HwFragmentActivity).setIdlingResourceIdleStateWithName(true, type.name)
                    }
                }
            }
        })

        // Whenever the shared activity view model raises its expand-app-bar event, the list
        // returns to the top; onPageChange requests this on each tab change.
        activityViewModel.liveExpandAppBarEvent.observe(viewLifecycleOwner, {
            // scroll on app bar reveal
            binding.recyclerList.scrollToPosition(0)
        })

        // add cache by recyclerview
        val viewPool = RecyclerView.RecycledViewPool()
        // One pool is given both to the adapter, along with the configured modules, and to the
        // RecyclerView, so the adapter can size it per card type; updateList later adjusts the
        // upcoming-trip entry.
        val modules = HomePageConfiguration.getInstance(activity).getModules()
        adapter.setRecycledViewPool(viewPool, modules)
        binding.recyclerList.setRecycledViewPool(viewPool)

        binding.recyclerList.adapter = adapter

        // Order matters here: setupTab assigns mTabButtons, which setButtonAndToolBar and the
        // onPageChange path through beforeViewCreated both read, and the coupon banner must exist
        // before the discount code observer in onViewCreated fires.
        updateList(adapter)
        setupOmnitureListener(binding.recyclerList)
        setupTab()
        setupEvergreenCouponBanner()
        populateCustomerProfileFromStoredValues()
        setButtonAndToolBar()
        beforeViewCreated()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Scroll tracking flags start over on each return to the page, except on confirmation,
        // where they keep their values.
        if (!activityViewModel.isConfirmation) {
            mOmnitureScrollTrackingUpFlag = false
            mOmnitureScrollTrackingDownFlag = false
            mOmnitureScrollTrackingBottomFlag = false
        }
        // A search made on another screen since the card was filled (the manager flags it) is
        // listed as soon as the page is back.
        if (mRecentSearchManager.isRecentSearchChanged) {
            // The token is sent only for a logged-in user; otherwise null is passed.
            recentSearchViewModel.updateRecentSearch(
                    if (mCustomerProfile.isUserLoggedIn(context)) UserUtils.getOAuthTokenForUser(context) else null)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the current vertical's name under "farefinder_key". A page value other than the
        // three tab indices stores nothing.
        when (farefinderViewModel.currentPage){
            CAR_FF_TAB_INDEX ->{
                outState.putString("farefinder_key", Vertical.CAR.getName())
            }
            HOTEL_FF_TAB_INDEX ->{
                outState.putString("farefinder_key", Vertical.HOTEL.getName())
            }
            FLIGHT_FF_TAB_INDEX ->{
                outState.putString("farefinder_key", Vertical.AIR.getName())
            }
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the transaction that the adapter observer in onCreateView stops once more than
        // one card has been inserted.
        mSplunkLogger.startTransactionsForKey("app", "home-cards-created")
        // show all cards
        showRecentSearch()
        showDiscountCode()
        showSignIn()
        showUpcomingTrip()
        showEmergencyCard()
        showGeneralPurposeCard()
        showDeals()
    }

    override fun setCurrentFarefinder(page: Int) {
        // A page that is already current is ignored, so repeated taps on the same tab neither
        // advance the Leanplum state again nor re-emit the page.
        if (farefinderViewModel.currentPage != page) {
            setLeanplumState(page)
            farefinderViewModel.setCurrentPage(page)
        }
    }

    /**
     * The app mode comes from the current tab; a page outside the three indices leaves the mode
     * unchanged. The app state is then built, attached, tracked and cleared in that order, so the
     * eVar set by onPageChange just before this call is included in this track.
     */
    override fun omnitureOnScreenRender() {
        when(farefinderViewModel.currentPage){
            HOTEL_FF_TAB_INDEX ->  {
                setOmnitureAppMode("hotel")
            }

            CAR_FF_TAB_INDEX ->{
                setOmnitureAppMode("car")
            }

            FLIGHT_FF_TAB_INDEX -> {
                setOmnitureAppMode("air")
            }
        }

        buildOmnitureAppState()

        mTrackingHelper.setAppState(activity, omnitureAppState)
        mTrackingHelper.track(activity)
        mTrackingHelper.clearVars(activity)
    }

    override fun containsCardOfType(cardType: HwCardView.CardType): Boolean {
        // Delegates to the fragment view model, which holds the current card list.
        return fragmentViewModel.containsCardOfType(cardType)
    }

    private fun beforeViewCreated() {
        // Stops the "home-page-created" transaction. This method is called from onCreateView after
        // the view is wired, despite its name.
        mSplunkLogger.stopTransactionForKey("app", "home-page-created")

        showFareFinder()

        // The reveal is requested only when something is observing the reveal event.
        if (activityViewModel.liveRevealActivitySingleLiveEvent.hasObservers()) {
            activityViewModel.revealActivity()
        }
    }

    private fun onPageChange(i: Int) {
        // move the slider
        animateTabSliderTo(i)

        // update navigation drawer
        (activity as HwBaseActivity).updateDrawerItemSelection(getNavDrawerTypeFromIndex(i))

        //reveal app bar
        activityViewModel.expandAppBar()

        // track omniture
        when(i){
            CAR_FF_TAB_INDEX -> {
                // The same eVar slot is given a per-vertical value, and it is sent by the
                // omnitureOnScreenRender call that follows.
                mTrackingHelper.setEvar(activity, 12, "home.index:nav-bar:car")
            }
            HOTEL_FF_TAB_INDEX -> {
                mTrackingHelper.setEvar(activity, 12, "home.index:nav-bar:hotel")
            }
            FLIGHT_FF_TAB_INDEX -> {
                mTrackingHelper.setEvar(activity, 12, "home.index:nav-bar:flights")
            }
        }

        // refresh omniture
        omnitureOnScreenRender()
    }

    private fun populateCustomerProfileFromStoredValues() {
        // grab HFC and customer ID from shared preferences
        val sharedPreferences = SharedPrefsUtils.getHwSharedPreferences(context, Context.MODE_PRIVATE)
        // The defaults apply when the key is absent: HFC status 0 and a null customer ID.
        mCustomerProfile.setHFCStatus(sharedPreferences.getInt("hfcStatus", 0))
        mCustomerProfile.setCustomerId(sharedPreferences.getString("customerID", null))
    }

    private fun setButtonAndToolBar() {
        val toolbar = requireActivity().findViewById<MixedModeToolbar>(R.id.toolbar)
        // Uses the shared activity toolbar, keyed by this class's simple name, with an empty title
        // and a hamburger drawable for the home-as-up button.
        val fixedToolbar = toolbar.getFixedToolbar(HomePageFragment::class.java.simpleName)
        fixedToolbar.setToolbarTitle("")

        fixedToolbar.displayHomeAsUp(appCompatActivity.supportActionBar, R.drawable.hamburger_gray)

        // The logo is drawn at half of each dimension resource, for example 200 by 60 pixels
        // becomes 100 by 30, and is centred in the toolbar.
        val logoParams = ViewGroup.LayoutParams(resources.getDimensionPixelOffset(R.dimen.home_screen_logo_width)/2, resources.getDimensionPixelOffset(R.dimen.home_screen_logo_height)/2)
        val logoTbLayoutParams = Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val fenlarioImageView = AppCompatImageView(requireActivity())
        fenlarioImageView.setImageResource(R.drawable.fenlario_logo)
        fenlarioImageView.layoutParams = logoParams
        logoTbLayoutParams.gravity = Gravity.CENTER
        fixedToolbar.addCustomView(fenlarioImageView, logoTbLayoutParams)

        val tabSliderView = mTabButtons.findViewById<View>(R.id.tab_slider)
        // The tab bar has no width until it is laid out, so the slider is sized in the first
        // global layout pass. The listener then removes itself so that it runs only once.
        tabSliderView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Each of the three tab buttons gets one third of the bar, for example 1080 pixels
                // gives a 360-pixel slider; animateTabSliderTo relies on this width.
                val buttonWidth = mTabButtons.width / 3
                val layoutParams = tabSliderView.layoutParams as FrameLayout.LayoutParams
                layoutParams.width = buttonWidth
                tabSliderView.layoutParams = layoutParams
                tabSliderView.invalidate()
                tabSliderView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun setupEvergreenCouponBanner() {
        // These views are looked up in the activity layout, not in this fragment's binding.
        val evergreenCouponBannerLayout = requireActivity().findViewById<RelativeLayout>(R.id.evergreen_coupon_banner_layout)
        val evergreenCouponTermsAndConditionsLink = requireActivity().findViewById<TextView>(R.id.evergreen_coupon_term_and_conditions_link)
        val evergreenCouponCopyCodeButton = requireActivity().findViewById<TextView>(R.id.evergreen_coupon_copy_code_button)
        val evergreenCouponPercentOff = requireActivity().findViewById<TextView>(R.id.evergreen_coupon_percent_off)
        mEvergreenCouponBanner = EvergreenCouponBanner(
            evergreenCouponBannerLayout,
            evergreenCouponTermsAndConditionsLink,
            evergreenCouponCopyCodeButton,
            evergreenCouponPercentOff
        )
        // Must finish before showDiscountCode's banner observer runs, since that observer uses
        // mEvergreenCouponBanner.
        mEvergreenCouponBanner.init(
            requireActivity(),
            mActivityHelper,
            mTrackingHelper
        )
    }

    private fun setupOmnitureListener(recyclerView: RecyclerView) {
        // A mutable int holder, passed with the RecyclerView and this fragment to the listener so
        // the previous scroll value can be kept between scroll callbacks.
        val previousScroll = Ref.IntRef()

        recyclerView.addOnScrollListener(OmnitureScrollListener(recyclerView, previousScroll, this))
    }

    private fun setupTab() {
        // Assigns mTabButtons, which setButtonAndToolBar and animateTabSliderTo later read.
        mTabButtons = requireActivity().findViewById(R.id.bottom_buttons)
        mTabButtons.findViewById<View>(R.id.flightsButtonContainer).setOnClickListener {
            // A tap is handled only when HwViewUtils allows a click event at that moment.
            if (HwViewUtils.shouldAllowClickEvent()) {
                setCurrentFarefinder(FLIGHT_FF_TAB_INDEX)
            }
        }
        mTabButtons.findViewById<View>(R.id.carsButtonContainer).setOnClickListener {
            if (HwViewUtils.shouldAllowClickEvent()) {
                setCurrentFarefinder(CAR_FF_TAB_INDEX)
            }
        }
        mTabButtons.findViewById<View>(R.id.hotelsButtonContainer).setOnClickListener {
            if (HwViewUtils.shouldAllowClickEvent()) {
                setCurrentFarefinder(HOTEL_FF_TAB_INDEX)
            }
        }
    }

    private fun showFareFinder() {
        // Any fare finder module data is cast to the module type and added or refreshed as a card.
        farefinderViewModel.liveShowFareFinderEvent.observe(viewLifecycleOwner, {
            data -> fragmentViewModel.updateCard(data as HomeModuleData<HomePageConfiguration.Module>)
        })

        // Page changes come back from the fare finder view model, so the slider, drawer and
        // tracking are updated however the page was changed.
        farefinderViewModel.liveOnPageChangedEvent.observe(viewLifecycleOwner, { i -> onPageChange(i) })

        // Each vertical update event switches the fare finder to that vertical's tab.
        farefinderViewModel.liveHotelFFUpdateEvent.observe(viewLifecycleOwner, { setCurrentFarefinder(HOTEL_FF_TAB_INDEX) })
        farefinderViewModel.liveCarFFUpdateEvent.observe(viewLifecycleOwner, { setCurrentFarefinder(CAR_FF_TAB_INDEX) })
        farefinderViewModel.liveFlightFFUpdateEvent.observe(viewLifecycleOwner, { setCurrentFarefinder(FLIGHT_FF_TAB_INDEX) })
    }

    private fun showRecentSearch() {
        recentSearchViewModel.liveShowRecentSearchEvent.observe(viewLifecycleOwner, { data ->
            val searches = data.data
            // A null or empty search list removes the recent search card; any entry keeps it shown
            // and refreshed.
            if (!searches.isNullOrEmpty()) {
                fragmentViewModel.updateCard(data)
            } else {
                fragmentViewModel.removeCard(data)
            }
        })
    }

    private fun showDiscountCode() {
        discountCodeViewModel.liveUpdateDiscountCode.observe(viewLifecycleOwner, { data ->
            if (data.data != null) {
                fragmentViewModel.updateCard(data)
            } else {
                fragmentViewModel.removeCard(data)
            }
        })

        // true shows the evergreen coupon banner with the current tracking app state; false
        // removes it.
        discountCodeViewModel.liveUpdateEvergreenBanner.observe(viewLifecycleOwner, {b ->
            if (b) {
                mEvergreenCouponBanner.showEvergreenCouponBanner(omnitureAppState)
            } else {
                mEvergreenCouponBanner.removeEvergreenCouponBanner()
            }
        })
    }

    private fun showDeals() {
        dealsViewModel.liveSingleDestinationHotelDeal.observe(viewLifecycleOwner, { data ->
            if (data.data?.size?:0 >= 2) {
                fragmentViewModel.updateCard(data)
            } else {
                fragmentViewModel.removeCard(data)
            }
        })

        dealsViewModel.liveMultipleDestinationHotelDeal.observe(viewLifecycleOwner, { data ->
            if (data.data?.size?:0 >= 2) {
                fragmentViewModel.updateCard(data)
            } else {
                fragmentViewModel.removeCard(data)
            }
        })

        dealsViewModel.liveNearByDestinationHotelDeal.observe(viewLifecycleOwner, { data ->
            if (data.data?.size?:0 >= 2) {
                fragmentViewModel.updateCard(data)
            } else {
                fragmentViewModel.removeCard(data)
            }
        })
    }

    private fun showSignIn() {
        signInViewModel.liveSignInLiveEvent.observe(viewLifecycleOwner, { data ->
            if (data.data) {
                fragmentViewModel.removeCard(data)
            } else {
                fragmentViewModel.updateCard(data)
            }
        })
    }

    private fun showUpcomingTrip() {
        tripViewModel.liveTripUpdateEvent.observe(viewLifecycleOwner, { listData ->
            //if only one single card we clear all trip card if that's cancelled.
            if (listData.size == 1 && (listData[0] as HomeUpcomingTripModuleData).data == null){
                fragmentViewModel.removeAllCardType(HwCardView.CardType.UPCOMING_TRIP_CARD)
            } else {
                for (data in listData) {
                    fragmentViewModel.updateCard(data)
                }
            }
        })


        // If you trigger an update please add your section below the comment.
        // Try to justify the reasoning why you call the update.
        tripViewModel.liveUpdateTripByApi.observe(viewLifecycleOwner, {
            // A false value is ignored. On true, trips are fetched with the login state, email,
            // customer ID, token and current connectivity.
            if (it) {
                tripViewModel.updateUpcomingTrips(mCustomerProfile.isUserLoggedIn(context), UserUtils.getEmail(context, mCustomerProfile), UserUtils.getCustomerId(context), UserUtils.getOAuthTokenForUser(context), isNetworkConnectivityAvailable)
            }
        })
    }

    private fun showGeneralPurposeCard() {
        generalPurposeViewModel.liveGeneralPurposeModuleEvent.observe(viewLifecycleOwner, { data ->
            // Without a background image url, remove the card
            (data.module as HomePageConfiguration.GeneralPurposeImageOnlyModule).backgroundImageUrl?.let {
                // With an image URL but no data yet, the card is not changed here. The image is
                // loaded through CustomImageListener, using a GeneralPurposeCardImageListener
                // built from this data and this fragment. With data already present, the card is
                // updated directly.
                if(data.data == null){
                    CustomImageListener(data.module, GeneralPurposeCardImageListener(data, this)).loadImage(mImageLoader as HwImageLoader, it)
                } else {
                    fragmentViewModel.updateCard(data)
                }
            }?: run {
                fragmentViewModel.removeCard(data)
            }
        })
    }

    private fun showEmergencyCard() {
        emergencyViewModel.liveEmergencyModuleEvent.observe(viewLifecycleOwner, { data ->
            // Without a background image url, remove the card
            (data.module as HomePageConfiguration.EmergencyMessageModule).backgroundImageUrl?.let {
                if(data.data == null){
                    // Follows the same pattern as the general purpose card: without data, the
                    // image load goes through an EmergencyCardImageListener; with data, the card
                    // updates at once; and with no URL, the card is removed.
                    CustomImageListener(data.module, EmergencyCardImageListener(data, this)).loadImage(mImageLoader as HwImageLoader, it)
                } else {
                    fragmentViewModel.updateCard(data)
                }
            }?: run {
                fragmentViewModel.removeCard(data)
            }
        })
    }

    fun animateTabSliderTo(index: Int) {
        // Skips all work when the fragment is detached.
        val context = context ?: return
        val slider = mTabButtons.findViewById<View>(R.id.tab_slider)
        val sh = slider.layoutParams as FrameLayout.LayoutParams
        // The slider moves by its own width times the tab index, for example 360 pixels times
        // index 2 gives 720, so its width must already be set by the global layout listener.
        val animator = ObjectAnimator.ofFloat(slider, "translationX", sh.width * index.toFloat())
        animator.duration = 100
        animator.start()
        val hotels = mTabButtons.findViewById<ImageView>(R.id.hotelsIcon)
        val hotelsText = mTabButtons.findViewById<HwTextView>(R.id.hotels)
        val cars = mTabButtons.findViewById<ImageView>(R.id.carsIcon)
        val carsText = mTabButtons.findViewById<HwTextView>(R.id.cars)
        val flights = mTabButtons.findViewById<ImageView>(R.id.flightsIcon)
        val flightsText = mTabButtons.findViewById<HwTextView>(R.id.flights)
        // All three tabs are first reset to the neutral colour and the selected one is then
        // coloured with the brand colour; an index outside 0 to 2 leaves every tab neutral.
        hotels.setColorFilter(ContextCompat.getColor(context, R.color.color__neutral__600))
        hotelsText.setTextColor(ContextCompat.getColor(context, R.color.color__neutral__600))
        cars.setColorFilter(ContextCompat.getColor(context, R.color.color__neutral__600))
        carsText.setTextColor(ContextCompat.getColor(context, R.color.color__neutral__600))
        flights.setColorFilter(ContextCompat.getColor(context, R.color.color__neutral__600))
        flightsText.setTextColor(ContextCompat.getColor(context, R.color.color__neutral__600))
        when (index) {
            HOTEL_FF_TAB_INDEX -> {
                hotels.setColorFilter(ContextCompat.getColor(context, R.color.color__brand__1))
                hotelsText.setTextColor(ContextCompat.getColor(context, R.color.color__brand__1))
            }
            CAR_FF_TAB_INDEX -> {
                cars.setColorFilter(ContextCompat.getColor(context, R.color.color__brand__1))
                carsText.setTextColor(ContextCompat.getColor(context, R.color.color__brand__1))
            }
            FLIGHT_FF_TAB_INDEX -> {
                flights.setColorFilter(ContextCompat.getColor(context, R.color.color__brand__1))
                flightsText.setTextColor(ContextCompat.getColor(context, R.color.color__brand__1))
            }
        }
    }

    protected fun setLeanplumState(itemIndex: Int) {
        // No Leanplum state is advanced on the confirmation view.
        if (!activityViewModel.isConfirmation) when (itemIndex) {
            HOTEL_FF_TAB_INDEX -> mHwLeanplum.advanceState("Home_Hotel")
            CAR_FF_TAB_INDEX -> mHwLeanplum.advanceState("Home_Car")
            FLIGHT_FF_TAB_INDEX -> mHwLeanplum.advanceState("Home_Flight")
        }
    }

    fun updateList(adapter: HomeCardAdapter) {
        // Each new module list from the fragment view model is diffed in by the adapter.
        fragmentViewModel.liveHomeModuleList.observe(viewLifecycleOwner,{
            adapter.submitList(it)
        })

        tripViewModel.liveMaxUpdateTripSize.observe(viewLifecycleOwner, {
            // Keeps the upcoming-trip entry in the shared view pool in line with the largest trip
            // count the trip view model reports.
            adapter.updateRecycledViewPoolSize(HwCardView.CardType.UPCOMING_TRIP_CARD, it)
        })
    }

    // Maps a fare finder tab index to its navigation drawer item type
    private fun getNavDrawerTypeFromIndex(index: Int): Int {
        // Tab 0, hotel, maps to 1, tab 1, car, maps to 2, and tab 2, flight, along with any other
        // value, maps to 3.
        return when(index) {
            0 -> 1
            1-> 2
            else -> 3
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
