/*
 * Hosts the home page screen. It places the home layout inside the navigation drawer and can play
 * a circular reveal on entry. It then either forwards a car or hotel booking confirmation to its
 * confirmation screen, or has the navigator show the home page. View models come from the injected
 * factory. Observers on the shared home view model hand each configured module to the view model
 * of its card. Results from picker screens and the permission dialog come back through
 * onActivityResult and onRequestPermissionsResult and update the fare-finder view model. Location
 * updates are listened for between onResume and onStop, and the session-timeout runnable set in
 * onNewIntent runs on the next onStart.
 */
package com.fenlario.home.activity

import android.animation.Animator
import android.app.Activity
import android.app.SharedElementCallback
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.TransitionInflater
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.fenlario.common.activity.IHwActivityHelper
import com.fenlario.common.activity.api.IHwBaseActivityHelper
import com.fenlario.common.fragment.HwFragment
import com.fenlario.common.notification.IHWDefaultSnackBar
import com.google.android.material.appbar.AppBarLayout
import com.fenlario.api.response.IResponse
import com.fenlario.common.Configuration
import com.fenlario.common.EnvironmentEnum
import com.fenlario.common.Vertical
import com.fenlario.common.activity.HwBaseActivity
import com.fenlario.common.activity.HwFragmentActivity
import com.fenlario.common.activity.IHwDeepLinkingHelper
import com.fenlario.common.activity.api.ISignInListener
import com.fenlario.common.booking.dataobjects.BookingModel
import com.fenlario.common.fragment.api.HwOnBackPressedListener
import com.fenlario.common.home.IHomePageInMemoryStorage
import com.fenlario.common.leanplum.api.IHwLeanplumFileConfigurationCallback
import com.fenlario.common.location.api.IHwLocationManager
import com.fenlario.common.location.api.IHwLocationUpdateListener
import com.fenlario.common.notification.HWTextLineSnackBar
import com.fenlario.common.notification.IHWDefaultSnackBar.AlertType.ERROR
import com.fenlario.common.notification.IHWDefaultSnackBar.AlertType.INFORMATION
import com.fenlario.common.notification.IHWDefaultSnackBar.SnackBarType.DEFAULT
import com.fenlario.common.notification.IHWDefaultSnackBar.SnackBarType.TEXT_LINK
import com.fenlario.common.notification.INotificationHelper
import com.fenlario.common.notification.Notifier
import com.fenlario.common.notification.OnHwFloatingNotificationDismissedListener
import com.fenlario.common.splunk.api.ISplunkLogger
import com.fenlario.common.tealium.api.ITealiumHelper
import com.fenlario.common.util.LocaleUtils
import com.fenlario.common.util.SharedPrefsUtils
import com.fenlario.home.api.IHomePageNavigator
import com.fenlario.home.cards.HwCardView
import com.fenlario.home.dataObjects.HomePageConfiguration
import com.fenlario.home.di.component.DaggerHomePageActivityComponent
import com.fenlario.home.fragment.HomePageFragment
import com.fenlario.home.viewmodels.CarSearchData
import com.fenlario.home.viewmodels.HotelSearchData
import com.fenlario.home.viewmodels.HwDealsViewModel
import com.fenlario.home.viewmodels.HwDiscountCodeViewModel
import com.fenlario.home.viewmodels.HwEmergencyViewModel
import com.fenlario.home.viewmodels.HwFareFinderViewModel
import com.fenlario.home.viewmodels.HwGeneralPurposeViewModel
import com.fenlario.home.viewmodels.HwHomeActivityViewModel
import com.fenlario.home.viewmodels.HwRecentSearchViewModel
import com.fenlario.home.viewmodels.HwSignInViewModel
import com.fenlario.home.viewmodels.HwUpcomingTripViewModel
import com.fenlario.home.viewmodels.IHomePageVMFactory
import com.fenlario.home.viewmodels.SearchLocation
import com.fenlario.home.viewmodels.SharedHomeActivityViewModel
import com.fenlario.hotels.model.booking.PostPurchaseDataObject
import com.fenlario.hotels.model.search.HotelSearchModelDataObject
import com.fenlario.user.util.UserUtils

import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlin.jvm.internal.Ref
import kotlin.math.max

import androidx.core.content.ContextCompat

import androidx.core.view.ViewCompat

import org.parceler.Parcels

class HomePageActivity : HwFragmentActivity() {

    companion object {
        /**
         * These request codes are compared after masking to 16 bits. They must stay distinct from
         * each other and from the codes 7 and 1100 in onActivityResult.
         */
        const val FLIGHT_START_LOCATION_REQUEST_CODE = 5
        const val FLIGHT_END_LOCATION_REQUEST_CODE = 6
        const val FARE_FINDER_GUEST_INFO_REQUEST_CODE = 8
        const val CAR_DESTINATION_AUTO_COMPLETE_REQUEST_CODE = 11
        const val CAR_DESTINATION2_AUTO_COMPLETE_REQUEST_CODE = 12
        /**
         * Result code for a location picked for the hotel fare finder; onActivityResult passes its
         * extras to the navigator's launchHotelFareFinder.
         */
        const val LOCATION_REQUEST_CODE = 4
        /**
         * Length in milliseconds of the circular reveal animation in revealActivity.
         */
        const val revealDuration: Long = 500
        /**
         * Wait in milliseconds before the reveal triggered by the view model event;
         * checkFirstlaunch also uses it, as an Int, for the currency snack bar delay.
         */
        const val transitionDelay: Long = 2000
    }

    @Inject lateinit var mHomePageNavigator: IHomePageNavigator
    @Inject lateinit var mSplunkLogger: ISplunkLogger
    @Inject lateinit var mHwLocationManager: IHwLocationManager
    @Inject lateinit var mHomePageInMemoryStorage: IHomePageInMemoryStorage
    @Inject lateinit var mTealiumHelper: ITealiumHelper
    @Inject lateinit var mNotificationHelper: INotificationHelper
    @Inject lateinit var mDeepLinkingHelper: IHwDeepLinkingHelper
    @Inject lateinit var mVMFactory: IHomePageVMFactory

    /**
     * Set only by the back-press listener; onDestroy reads it to choose between exitApp and
     * logging a "Reset" cancellation.
     */
    private var mKillProcess = false
    /**
     * Request code received from the fare finder's current-location event, kept until the
     * permission result arrives; onPermissionsDenied shows the hotel message when it is 1 and the
     * car message otherwise, and it stays 0 when the event carried null.
     */
    private var mLocationPermissionOrigin: Int = 0
    /**
     * Built in onNewIntent for a confirmation intent, posted to the main looper in onStart, and
     * set back to null by handleSessionTimeout so it runs once.
     */
    private var mSessionTimeoutRunnable: Runnable? = null
    /**
     * Obtained as SharedHomeActivityViewModel from the provider and cast to
     * HwHomeActivityViewModel, so the factory must return that subtype for this key or the cast
     * throws.
     */
    private lateinit var mSharedActivityViewModel: HwHomeActivityViewModel
    private lateinit var mFareFinderViewModel: HwFareFinderViewModel
    private lateinit var mRecentSearchViewModel: HwRecentSearchViewModel
    private lateinit var mEmergencyViewModel: HwEmergencyViewModel
    private lateinit var mGeneralPurposeViewModel: HwGeneralPurposeViewModel
    private lateinit var mDiscountCodeViewModel: HwDiscountCodeViewModel
    private lateinit var mSignInViewModel: HwSignInViewModel
    private lateinit var mTripViewModel: HwUpcomingTripViewModel
    private lateinit var mDealsViewModel: HwDealsViewModel

    /**
     * Forwards every location result, null included, to requestSearchWithLocation; registered in
     * onResume and removed in onStop.
     */
    private val mLocationUpdateListener = IHwLocationUpdateListener { location -> requestSearchWithLocation(location) }
    /**
     * Back handling for the home screen: it marks the process to be ended, cancels the pending
     * home-page timing transactions with "User cancelled", finishes after any shared-element
     * return transition, and returns true; onBackKeyPressedWithoutTracking returns false.
     */
    private val mHwOnBackPressedListener = object : HwOnBackPressedListener {
        override fun onBackKeyPressed(): Boolean {
            mKillProcess = true
            logCancelTransactions("User cancelled")
            finishAfterTransition()
            return true
        }

        override fun onBackKeyPressedWithoutTracking(): Boolean {
            return false
        }
    }

    /**
     * Runs only when the launching intent carries a positive x and y for the circular reveal. It
     * hides the animation container, puts a splash gradient image at child index 0 so it sits
     * behind the existing content, and postpones the enter transition. The container is then
     * revealed by either of two paths: the view-model reveal event (after transitionDelay, with
     * cancelTransition true) or the end of the shared-element transition (with cancelTransition
     * false). revealActivity acts only while the container is still INVISIBLE, so the first path
     * to run does the reveal and the other finds it VISIBLE and does nothing.
     */
    private fun checkActivityTransition() {
        val revealX = intent.getIntExtra("HomePageActivity_extra_circular_reveal_x", 0)
        val revealY = intent.getIntExtra("HomePageActivity_extra_circular_reveal_y", 0)

        // A value of 0 means the extra was absent, so a reveal centred on an edge coordinate of 0
        // is treated as no reveal.
        if (revealX > 0 && revealY > 0) {
            val container = findViewById<ViewGroup>(R.id.main_content_container)
            val animationContainer = findViewById<View>(R.id.home_page_animation_container)
            animationContainer.visibility = View.INVISIBLE

            mSharedActivityViewModel.liveRevealActivitySingleLiveEvent.observe(this, Observer { reveal ->
                if (reveal == true) {
                    // Resumes the enter transition postponed below; the reveal itself waits
                    // transitionDelay (2000 ms) on the container's message queue.
                    startPostponedEnterTransition()
                    container.postDelayed({
                        revealActivity(animationContainer, revealX, revealY, true)
                    }, transitionDelay)
                }
            })

            val splashScreenImageView = ImageView(this)
            val imageViewLP = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            imageViewLP.gravity = Gravity.CENTER
            splashScreenImageView.layoutParams = imageViewLP
            splashScreenImageView.scaleType = ImageView.ScaleType.CENTER_CROP
            splashScreenImageView.setImageResource(R.drawable.splash_screen_background_gradient)
            container.addView(splashScreenImageView, 0)

            // Holds the window's enter transition until startPostponedEnterTransition is called by
            // the reveal event observer above.
            postponeEnterTransition()
            // Mutable flag captured by the callback below, starting false. Tracing it:
            // onSharedElementStart flips it to true, then onSharedElementEnd sees true, resets it
            // to false and reveals. An end that comes without a start only sets it to true, so the
            // following end reveals.
            val reveal = Ref.BooleanRef()
            setEnterSharedElementCallback(object : SharedElementCallback() {
                override fun onSharedElementEnd(sharedElementNames: List<String>, sharedElements: List<View>, sharedElementSnapshots: List<View>?) {
                    super.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots)
                    if (reveal.element) {
                        reveal.element = false
                        revealActivity(animationContainer, revealX, revealY, false)
                    } else {
                        reveal.element = true
                    }
                }

                override fun onSharedElementStart(sharedElementNames: List<String>, sharedElements: List<View>, sharedElementSnapshots: List<View>?) {
                    super.onSharedElementStart(sharedElementNames, sharedElements, sharedElementSnapshots)
                    reveal.element = !reveal.element
                }
            })
        }
    }

    /**
     * Returns true when the extras flag a car or hotel confirmation, and false for null extras or
     * neither flag. That result depends only on the two flags, not on whether a confirmation
     * screen was actually started. It also sets isConfirmation, which onResume reads to skip the
     * open event. Both flags may be set, in which case the car and then the hotel confirmation are
     * started.
     */
    private fun checkAndHandleConfirmationIntent(extras: Bundle? = null): Boolean {
        if (extras != null) {
            val isCarConfirmed = extras.getBoolean("HomePageActivity_car_confirmed", false)
            val isHotelConfirmed = extras.getBoolean("HomePageActivity_hotel_confirmed", false)
            val isConfirmationActivityLaunched = isCarConfirmed || isHotelConfirmed

            if (isConfirmationActivityLaunched) {
                // Builds the analytics app state and records it before leaving for the
                // confirmation screen.
                buildOmnitureAppState()
                mTrackingHelper.setAppState(activity, omnitureAppState)

                mSharedActivityViewModel.isConfirmation = true
                if (isCarConfirmed) {
                    startActivity(mActivityHelper.getCarsConfirmationActivityIntent(this))
                    // Passing 0 and 0 disables the window animations, so the confirmation screen
                    // appears straight over the home screen.
                    overridePendingTransition(0, 0)
                }
                if (isHotelConfirmed) {
                    val postPurchaseDataObject = mHomePageInMemoryStorage.getPostPurchaseDataObject()
                    val bookingModelDataObject = mHomePageInMemoryStorage.getBookingDataObject()
                    val searchModelDataObject = mHomePageInMemoryStorage.getHotelSearchModelDataObject()

                    // The hotel confirmation screen is started only when the post-purchase,
                    // booking and search objects are all held in memory storage; if any is null,
                    // no confirmation screen is started.
                    if (postPurchaseDataObject == null || bookingModelDataObject == null || searchModelDataObject == null) {
                        // do nothing to fall into home page screen
                    } else {
                        val intent = mActivityHelper.getHotelConfirmationActivityMVPIntent(this)
                        val bundle = Bundle()
                        // Each object is wrapped with Parcels.wrap so it can travel as a
                        // Parcelable under its KEY constant; the receiving screen must unwrap with
                        // the same keys.
                        bundle.putParcelable(BookingModel.KEY, Parcels.wrap(bookingModelDataObject))
                        bundle.putParcelable(HotelSearchModelDataObject.KEY, Parcels.wrap(searchModelDataObject))
                        bundle.putParcelable(PostPurchaseDataObject.KEY, Parcels.wrap(postPurchaseDataObject))
                        bundle.putInt("hotel_confirmation_mode_key",
                                mHomePageInMemoryStorage.getHotelConfirmationMode())
                        bundle.putBoolean("hotel_confirmation_save_payment_key",
                                mHomePageInMemoryStorage.isSavePaymentInfoSuccessful())
                        bundle.putBoolean("hotel_confirmation_create_account_key",
                                mHomePageInMemoryStorage.isCreateAccountSuccessful())
                        // The create-account error is added only when storage holds one, so the
                        // key may be absent from the bundle.
                        mHomePageInMemoryStorage.getCreateAccountResultError()?.let {
                            bundle.putParcelable("hotel_confirmation_create_account_err_key",
                                    Parcels.wrap(it))
                        }
                        intent.putExtras(bundle)
                        startActivity(intent)
                        overridePendingTransition(0, 0)
                    }
                }
            } else {
                mSharedActivityViewModel.isConfirmation = false
            }
            return isConfirmationActivityLaunched
        } else {
            return false
        }
    }

    /**
     * Shows a one-time currency notice on first launch. The preference "hasAlreadyLaunched"
     * defaults to false, so a missing value counts as a first launch. After the check the flag is
     * written as true even if showing the notice failed, so the notice is attempted at most once
     * while the preference is kept.
     */
    private fun checkFirstlaunch() {
        val firstLaunch = SharedPrefsUtils.getHwSharedPreferences(applicationContext,
                Context.MODE_PRIVATE).getBoolean("hasAlreadyLaunched", false)
        if (firstLaunch == false) {
            val currencyCode = LocaleUtils.getCurrencyCodeFromLocale(null)
            val countryCode = LocaleUtils.getCountryCodeFromLocale(null)

            // The notice is shown unless both the country is "us" and the currency is "usd",
            // compared in lower case. For example, a GB locale with GBP shows it, a US locale with
            // USD skips it, and a US locale with EUR shows it.
            if ((countryCode.toLowerCase(Locale.getDefault()) != "us" || currencyCode.toLowerCase(Locale.getDefault()) != "usd")) {
                val currencyUpdateNotice = getString(R.string.homepage_currency_format_text)
                // Inserts the currency code into the format string from resources, so that string
                // must have one placeholder.
                val updatedNotice = String.format(currencyUpdateNotice, currencyCode)

                // Any exception from creating or showing the snack bar is printed and swallowed,
                // so the first-launch flag below is still written.
                try {
                    val snackBarNotification = mNotificationManager.createSnackBarNotification(
                            applicationContext,
                            DEFAULT,
                            INFORMATION
                    )
                    val token = snackBarNotification.getNotificationToken()
                    snackBarNotification.setDescription(updatedNotice)
                    snackBarNotification.setDelay(transitionDelay.toInt())
                    mNotificationManager.showNotification(token)
                } catch (e: Exception) {
                   e.printStackTrace()
                }
            }
            SharedPrefsUtils.updateSharedPrefsBoolean(applicationContext,
                    "hasAlreadyLaunched", true, Context.MODE_PRIVATE)
        }
    }

    private fun checkNotification() {
        // Notification subscriptions are fetched only for a logged-in user, with that user's token
        // and customer id.
        if (isUserLoggedIn) {
            mNotificationHelper.fetchNotificationSubscriptions(
                    UserUtils.getOAuthTokenForUser(this),
                    UserUtils.getCustomerId(this),
                    deviceInfo,
                    mDataAccessLayer,
                    null
            )
        }

        // The sign-in listener is registered whether or not a user is logged in, so the sign-in
        // and recent-search cards follow later sign-in and sign-out (the trip card follows the
        // trips update that each raises). onDestroy removes it.
        registerSignInListener(HomePageActivity::class.java, object : ISignInListener {
            override fun onUserSignIn(response: IResponse) {
                mSignInViewModel.setSignInState(true)
                mRecentSearchViewModel.updateRecentSearch(UserUtils.getOAuthTokenForUser(this@HomePageActivity))
            }

            override fun onUserSignedOut() {
                mSignInViewModel.setSignInState(false)
                mRecentSearchViewModel.updateRecentSearch(null)
            }
        })
    }

    /**
     * Handles redirects carried in the extras. A my-trips deep link wins over the hotel
     * autocomplete shortcut. The my-trips flag is cleared in the passed bundle before the launch,
     * so handling that same bundle again does not repeat the redirect. The autocomplete shortcut
     * needs both the minimize key and the hotel autocomplete request code.
     */
    private fun checkRedirects(bundle: Bundle) {
        if (bundle.getBoolean("deeplink_my_trips", false)) {
            bundle.putBoolean("deeplink_my_trips", false)

            val customerId = bundle.getString("deeplink_my_trips_cid", null)
            launchMyTripsAction(true, customerId)
        } else if (bundle.containsKey("minimize_hotel_fare_finder_taps")
                && bundle.getInt("auto_complete_request_code") == IHwBaseActivityHelper.HOTEL_AUTO_COMPLETE_REQUEST_CODE) {
            mHomePageNavigator.launchHotelAutoComplete()
        }
    }

    /**
     * Asks the home fragment found under the tag "HomePageFragment"; returns false when that
     * fragment is not attached.
     */
    fun containsCardOfType(cardType: HwCardView.CardType): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag("HomePageFragment") as HomePageFragment?
        return fragment?.containsCardOfType(cardType) ?: false
    }

    override fun createComponent() {
        DaggerHomePageActivityComponent.builder()
                .appSubcomponent(getActivitySubcomponent())
                .activity(this)
                .build()
                .inject(this)
    }

    /**
     * Shows a long error snack bar for the expired session only when asked and while the activity
     * is present. In both cases it clears mSessionTimeoutRunnable, so a later onStart does not
     * post it again.
     */
    fun handleSessionTimeout(showTimeoutDialog: Boolean) {
        if (showTimeoutDialog && activity != null) {
            val sessionExpiredNotification = mNotificationManager.createSnackBarNotification(activity, DEFAULT, ERROR)
            sessionExpiredNotification.setDelay(IHWDefaultSnackBar.LONG_SNACKBAR_DELAY)
            sessionExpiredNotification.setDescription(getString(R.string.error_message_10002))
            mNotificationManager.showNotification(sessionExpiredNotification)
        }
        mSessionTimeoutRunnable = null
    }

    /**
     * Writes the picked location to the car pick-up field when isPickUpLocation is true, otherwise
     * to the drop-off field.
     */
    fun launchCarFareFinderLocation(isPickUpLocation: Boolean, carSearchLocation: SearchLocation) {
        if (isPickUpLocation) {
            mFareFinderViewModel.setCarPickUpLocation(carSearchLocation)
        } else {
            mFareFinderViewModel.setCarDropOffLocation(carSearchLocation)
        }
    }

    /**
     * After the base class opens hotels, the hotel fare finder in the view model is set with null.
     */
    override fun launchHotelsScreen() {
        super.launchHotelsScreen()
        mFareFinderViewModel.setHotelFareFinder(null)
    }

    /**
     * After the base class opens cars, the car fare finder in the view model is set with null.
     */
    override fun launchCarsScreen() {
        super.launchCarsScreen()
        mFareFinderViewModel.setCarFareFinder(null)
    }

    /**
     * Sets the flight origin when isStartLocation is true, otherwise the destination; location may
     * be null. A call with a Boolean first argument resolves here, while a call with only a
     * location resolves to the single-argument overload further down.
     */
    fun launchFlightFareFinder(isStartLocation: Boolean, location: SearchLocation? = null) {
        if (isStartLocation) {
            mFareFinderViewModel.setFlightStartLocation(location)
        } else {
            mFareFinderViewModel.setFlightEndLocation(location)
        }
    }

    /**
     * After the base class opens flights, the flight fare finder is set through its default
     * argument.
     */
    override fun launchFlightsScreen() {
        super.launchFlightsScreen()
        mFareFinderViewModel.setFlightFareFinder()
    }

    /**
     * Only RESULT_OK results are dispatched, and every branch except the location-settings one
     * also needs a non-null intent. Unmatched codes do nothing here, and super is always called
     * afterwards so the base class and fragments still see the result. For example, a requestCode
     * of 65541 (0x10005) masks to 5 and is handled as a flight start location.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            // only the lower 16 bits hold the request code
            val shortRequestCode = requestCode and 0xffff

            if (shortRequestCode == IHwLocationManager.REQUEST_CHECK_SETTINGS) {
                // The user turned location settings on, so a fresh location is requested; it
                // arrives through mLocationUpdateListener.
                mHwLocationManager.requestUpdatedCurrentLocation(this)
            } else if (shortRequestCode == LOCATION_REQUEST_CODE && intent != null) {
                mHomePageNavigator.launchHotelFareFinder(intent.extras)
            } else if (shortRequestCode == FLIGHT_START_LOCATION_REQUEST_CODE && intent != null) {
                mHomePageNavigator.launchFlightFareFinderLocation(true, intent.extras)
            } else if (shortRequestCode == FLIGHT_END_LOCATION_REQUEST_CODE && intent != null) {
                mHomePageNavigator.launchFlightFareFinderLocation(false, intent.extras)
            } else if (shortRequestCode == IHwActivityHelper.CALENDAR_REQUEST_CODE && intent != null) {
                updateCalendar(intent.extras)
            } else if (shortRequestCode == FARE_FINDER_GUEST_INFO_REQUEST_CODE && intent != null) {
                updateGuestInfo(intent.extras)
            } else if (shortRequestCode == CAR_DESTINATION_AUTO_COMPLETE_REQUEST_CODE && intent != null) {
                mHomePageNavigator.launchCarFareFinderLocation(true, intent.extras)
            } else if (shortRequestCode == CAR_DESTINATION2_AUTO_COMPLETE_REQUEST_CODE && intent != null) {
                mHomePageNavigator.launchCarFareFinderLocation(false, intent.extras)
            }
        }
        super.onActivityResult(requestCode, resultCode, intent)
    }

    override fun omnitureOnScreenRender() {
    }

    // Callback based on whether permissions are given or not
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results that arrive when no activity is present are ignored.
        if (activity != null) {
            when (requestCode) {
                HwFragment.PERMISSION_ACCESS_LOCATION -> {
                    // Only the first result is checked because a single permission is requested;
                    // an empty array, which Android reports when the request is interrupted, is
                    // treated as a denial.
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        onPermissionsGranted()
                    } else {
                        onPermissionsDenied(mLocationPermissionOrigin)
                    }
                }
            }
        }
    }

    /**
     * The order of these steps matters. observeViewModel reads the injected mVMFactory, so
     * injection must be done by the time super.onCreate returns. requestFeature must come before
     * setContentView, or Android throws. checkActivityTransition looks up views in the inflated
     * home layout, so it must come after the inflate. LiveData observers set up before the layout
     * exists only fire once the activity is started, by which time findViewById in them can find
     * the views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()

        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)

        val transition = TransitionInflater.from(this).inflateTransition(R.transition.default_transform)
        window.setSharedElementEnterTransition(transition)

        // The nav drawer layout is the root, and the home layout is inflated into its main content
        // container.
        setContentView(R.layout.nav_drawer_layout)
        val mainContentContainer = findViewById<ViewGroup>(R.id.main_content_container)
        setupNavDrawer(0)
        val inflater = layoutInflater
        inflater.inflate(R.layout.home_page_activity, mainContentContainer)
        setupActionBar()

        // Only a fresh creation plays the reveal; a recreated activity with saved state skips it.
        if (null == savedInstanceState) {
            checkActivityTransition()
        }

        val extras: Bundle? = intent.extras

        // A confirmation launch skips the home page, redirects, first-launch notice and
        // notification setup entirely.
        if (!checkAndHandleConfirmationIntent(extras)) {
            mHomePageNavigator.launchHomePage(extras)

            if (extras != null) {
                checkRedirects(extras)
            }

            checkFirstlaunch()
            checkNotification()
        }

        registerBackPressedListener(mHwOnBackPressedListener)
        // Marks the activity's result as OK for any caller that started it for a result.
        setResult(Activity.RESULT_OK)
    }

    /**
     * Removes the listeners registered in checkNotification and onCreate. After a back press it
     * runs super.onDestroy and then exitApp; otherwise it logs the timing transactions as
     * cancelled with "Reset" before super.onDestroy.
     */
    override fun onDestroy() {
        unRegisterSignInListener(HomePageActivity::class.java)
        unRegisterBackPressedListener(mHwOnBackPressedListener)

        if (mKillProcess) {
            super.onDestroy()
            exitApp()
        } else {
            logCancelTransactions("Reset")
            super.onDestroy()
        }
    }

    // this is for receiving the notification of the environment change
    override fun onEnvironmentChange(env: String) {
        super.onEnvironmentChange(env)

        // Refreshes the tagline so it names the new environment.
        setupEnvironmentEndpoint()

        mTealiumHelper.onEnvChanged(false)
        // Re-caches Leanplum with a callback that lets it check and build the home page
        // configuration. createHomeInstanceFromString returns true only when HomePageConfiguration
        // accepts the string and an instance is built from it.
        mHwLeanplum.cache(application, mDeviceInfo, mCustomerProfile, mTealiumHelper, mSplunkLogger, object : IHwLeanplumFileConfigurationCallback {
            override fun rawVariablesChanged() {
            }

            override fun showForceUpdateDialog(type: Int) {
                HwBaseActivity.showForceUpdateDialog(type)
            }

            override fun isHomePageConfigurationLocked(): Boolean {
                return HomePageConfiguration.isLocked()
            }

            override fun createHomeInstanceFromString(cfgString: String): Boolean {
                var createFlag = false
                if (HomePageConfiguration.shouldUseConfiguration(this@HomePageActivity, cfgString)) {
                    HomePageConfiguration.createInstanceFromString(cfgString)
                    createFlag = true
                }

                return createFlag
            }

            override fun createHomeInstanceFromCache() {
                HomePageConfiguration.createInstanceFromCache(this@HomePageActivity)
            }

            override fun createOnboardingConfigFromJsonString(jsonString: String?) {
            }
        })
    }

    /**
     * Intents with no extras are ignored. A confirmation intent stores a runnable that shows the
     * session-timeout notice on the next onStart, when "shouldShowTimeoutDialog" is true. Other
     * extras relaunch the home page and run the redirects, but not the first-launch or
     * notification setup done in onCreate.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val extra = intent?.extras
        if (extra != null) {
            if (checkAndHandleConfirmationIntent(extra)) {
                mSessionTimeoutRunnable = Runnable { handleSessionTimeout(
                        extra.getBoolean("shouldShowTimeoutDialog", false)) }
            } else {
                mHomePageNavigator.launchHomePage(extra)
                checkRedirects(extra)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var isHandled = false
        // The toolbar home button records a tracking variable built from the active fragment's app
        // state, sends it, clears the variables, and opens or closes the drawer; other items go to
        // customOnOptionsItemSelected.
        if (item.itemId == android.R.id.home) {
            mTrackingHelper.setEvar(this, 12, "${activeFragmentOmnitureAppState}:topnav:navigation-drawer")
            mTrackingHelper.track(this)
            mTrackingHelper.clearVars(this)
            toggleNavDrawer(null)
            isHandled = true
        } else {
            isHandled = customOnOptionsItemSelected(item, omnitureAppState)
        }

        return isHandled
    }

    override fun onPause() {
        super.onPause()
        // Resets the confirmation flag so that the next onResume, after returning from the
        // confirmation screen, fires the open event.
        mSharedActivityViewModel.isConfirmation = false
    }

    override fun onResume() {
        super.onResume()
        setupEnvironmentEndpoint()

        // The open event is skipped on the first resume after a confirmation launch, because
        // checkAndHandleConfirmationIntent set the flag to true.
        if (!mSharedActivityViewModel.isConfirmation) {
            mTuneTracking.openEvent(this)
        }

        // Registered on every resume and removed in onStop, so location updates reach
        // requestSearchWithLocation only while the activity is visible.
        mHwLocationManager.registerLocationUpdateListener(mLocationUpdateListener)
    }

    override fun onStart() {
        super.onStart()
        // Posting defers the session-timeout handling to the main looper's next turn instead of
        // running it inside onStart.
        mSessionTimeoutRunnable?.let {
            Handler(Looper.getMainLooper()).post(it)
        }
    }

    override fun onStop() {
        super.onStop()
        mHwLocationManager.unRegisterLocationUpdateListener(mLocationUpdateListener)
    }

    /**
     * Reveals contentView with a circle growing from (x, y). It animates only if the view is laid
     * out, still INVISIBLE and both coordinates are positive, so a second call on an already
     * visible view does nothing. A view that is not yet laid out is made visible at once without
     * animation and without reporting to onActivityRevealed. The final radius is 1.1 times the
     * larger side, for example 1920 × 1.1 = 2112 px on a 1080 × 1920 view.
     */
    fun revealActivity(contentView: View?, x: Int, y: Int,
                       cancelTransition: Boolean) {
        contentView?.let {
            if (ViewCompat.isLaidOut(it)) {
                if (it.visibility == View.INVISIBLE && x > 0 && y > 0) {
                    val radius = (max(it.width, it.height) * 1.1).toFloat()
                    val revealAnimator = ViewAnimationUtils.createCircularReveal(it, x, y, 0F, radius)
                    revealAnimator.duration = HomePageActivity.revealDuration
                    revealAnimator.interpolator = AccelerateInterpolator()
                    revealAnimator.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}

                        // Both onAnimationEnd overloads report the end with the caller's
                        // cancelTransition, while a cancelled animation always reports true.
                        override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                            onActivityRevealed(cancelTransition)
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            onActivityRevealed(cancelTransition)
                        }

                        override fun onAnimationRepeat(animation: Animator) {}

                        override fun onAnimationStart(animation: Animator, isReverse: Boolean) {}
                        override fun onAnimationCancel(animation: Animator) {
                            onActivityRevealed(true)
                        }
                    })
                    // The view is made visible just before start so the reveal clip controls what
                    // is drawn from the first frame.
                    contentView.visibility = View.VISIBLE
                    revealAnimator.start()
                }
            } else {
                contentView.visibility = View.VISIBLE
            }
        }
    }

    override fun setupActionBar() {
        super.setupActionBar()
        // Gets the toolbar registered under this class's simple name and removes its shadow; a
        // null toolbar is skipped.
        val toolbar = getFixedToolbar(HomePageActivity::class.java!!.getSimpleName())
        toolbar?.setToolbarElevation(0f)
    }

    /**
     * Sets the flight fare finder directly with an optional location; calls with no Boolean first
     * argument resolve here.
     */
    fun launchFlightFareFinder(location: SearchLocation? = null) {
        mFareFinderViewModel.setFlightFareFinder(location)
    }

    fun launchCarFareFinder(data: CarSearchData? = null) {
        mFareFinderViewModel.setCarFareFinder(data)
    }

    fun launchHotelFareFinder(data: HotelSearchData? = null) {
        mFareFinderViewModel.setHotelFareFinder(data)
    }

    /**
     * Cancels the five home-page timing transactions in the "app" group and flushes them with the
     * given reason: "User cancelled" on back press and "Reset" on other destroys.
     */
    private fun logCancelTransactions(reason: String) {
        mSplunkLogger.cancelTransactionsWithFlush("app", arrayOf(
                "home-transition-animation",
                "home-page-created",
                "home-cards-created",
                "home-user-perceived",
                "home-displayed"
        ), reason)
    }

    /**
     * Creates every view model through the injected factory, all scoped to this activity, and
     * wires the shared view model's module LiveData to the view model of each card. Observers use
     * this activity as lifecycle owner, so they stop with it. Null module values reaching the !!
     * casts would throw.
     */
    private fun observeViewModel() {
        mSharedActivityViewModel = ViewModelProvider(this, mVMFactory).get(SharedHomeActivityViewModel::class.java) as HwHomeActivityViewModel
        mFareFinderViewModel = ViewModelProvider(this, mVMFactory).get(HwFareFinderViewModel::class.java)
        mRecentSearchViewModel = ViewModelProvider(this, mVMFactory).get(HwRecentSearchViewModel::class.java)
        mDiscountCodeViewModel = ViewModelProvider(this, mVMFactory).get(HwDiscountCodeViewModel::class.java)
        mSignInViewModel = ViewModelProvider(this, mVMFactory).get(HwSignInViewModel::class.java)
        mTripViewModel = ViewModelProvider(this, mVMFactory).get(HwUpcomingTripViewModel::class.java)
        mGeneralPurposeViewModel = ViewModelProvider(this, mVMFactory).get(HwGeneralPurposeViewModel::class.java)
        mEmergencyViewModel = ViewModelProvider(this, mVMFactory).get(HwEmergencyViewModel::class.java)
        mDealsViewModel = ViewModelProvider(this, mVMFactory).get(HwDealsViewModel::class.java)

        // Hands the modules of the current HomePageConfiguration to the shared view model; the
        // observers below route each module's LiveData to its card.
        mSharedActivityViewModel.setHomeConfiguration(HomePageConfiguration.getInstance(this).getModules())

        mSharedActivityViewModel.liveExpandAppBarEvent.observe(this, Observer {
            // Expands the app bar with animation so the fare finder above the cards comes into
            // view.
            val appbar = findViewById<AppBarLayout>(R.id.appbar)
            appbar.setExpanded(true, true)
        })

        // The fare-finder observers below are registered inside this callback, so they exist only
        // after the first fare-finder module has arrived.
        mSharedActivityViewModel.liveFareFinderModule.observe(this, Observer { data ->
            mFareFinderViewModel.showCard(data!!)

            // If fine location is not granted, the request code is remembered and the permission
            // dialog opened, with the answer handled in onRequestPermissionsResult. Otherwise a
            // fresh location is requested at once and delivered through mLocationUpdateListener.
            mFareFinderViewModel.liveRequestCurrentLocationEvent.observe(this, Observer { requestCode ->
                if (ContextCompat.checkSelfPermission(this,
                                android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    mLocationPermissionOrigin = requestCode ?: 0
                    ActivityCompat.requestPermissions(this,
                            arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION), HwFragment.PERMISSION_ACCESS_LOCATION)
                } else {
                    mHwLocationManager.requestUpdatedCurrentLocation(this)
                }
            })

            mFareFinderViewModel.liveOnErrorEvent.observe(this, Observer { error ->
                if (error!!.hasErrors()) {
                    Notifier(this, mTrackingHelper).show(error)
                }
            })

            // Any hotel, car or flight fare-finder update asks the shared view model to expand the
            // app bar.
            mFareFinderViewModel.liveHotelFFUpdateEvent.observe(this, Observer { data ->
                mSharedActivityViewModel.expandAppBar()
            })

            mFareFinderViewModel.liveCarFFUpdateEvent.observe(this, Observer { data ->
                mSharedActivityViewModel.expandAppBar()
            })

            mFareFinderViewModel.liveFlightFFUpdateEvent.observe(this, Observer { data ->
                mSharedActivityViewModel.expandAppBar()
            })
        })

        mSharedActivityViewModel.liveRecentSearchModule.observe(this, Observer { data ->
            val isLoggedIn = mCustomerProfile.isUserLoggedIn(this)
            // A token is passed only for a logged-in user, so a guest's recent searches are loaded
            // without one.
            val token = if (isLoggedIn) UserUtils.getOAuthTokenForUser(this) else null
            mRecentSearchViewModel.showCard(data!!, token)
        })

        mSharedActivityViewModel.liveDiscountCodeModule.observe(this, Observer { data ->
            mDiscountCodeViewModel.showCard(data!!, mHomePageInMemoryStorage.getDccId())
            mHomePageInMemoryStorage.setDccId(null)
        })

        mSharedActivityViewModel.liveSignInCreateAccountModule.observe(this, Observer { data ->
            mSignInViewModel.showCard(data!!, mCustomerProfile.isUserLoggedIn(this))
        })

        // The trip card gets the login state, email, customer id, token and network availability
        // read at each emission.
        mSharedActivityViewModel.liveUpcomingTripModule.observe(this, Observer { data ->
            mTripViewModel.showCard(data!!, mCustomerProfile.isUserLoggedIn(this),
                    UserUtils.getEmail(this, mCustomerProfile), UserUtils.getCustomerId(this),
                    UserUtils.getOAuthTokenForUser(this), isNetworkConnectivityAvailable)
        })

        mSharedActivityViewModel.liveGeneralPurposeModule.observe(this, Observer { data ->
            for (module in data!!) {
                mGeneralPurposeViewModel.showCard(module)
            }
        })

        mSharedActivityViewModel.liveEmergencyModule.observe(this, Observer { data ->
            for (module in data!!) {
                mEmergencyViewModel.showCard(module)
            }
        })

        // Multi-destination, nearby and single-destination deal modules all go to the same deals
        // view model, one card per module.
        mSharedActivityViewModel.liveMultiDestinationModule.observe(this, Observer { data ->
            for (module in data!!) {
                mDealsViewModel.showCard(module)
            }
        })

        mSharedActivityViewModel.liveNearByDestinationModule.observe(this, Observer { data ->
            for (module in data!!) {
                mDealsViewModel.showCard(module)
            }
        })

        mSharedActivityViewModel.liveSingleDestinationModule.observe(this, Observer { data ->
            for (module in data!!) {
                mDealsViewModel.showCard(module)
            }
        })

        // Opens hotel results from a deals card, with the search data wrapped by Parcels.wrap.
        mDealsViewModel.liveHotelResultsNavigationSingleLiveEvent.observe(this, Observer { data ->
            mHomePageNavigator.launchHotelResults(Parcels.wrap(data), false)
        })
    }

    /**
     * Closes the "home-transition-animation" timing transaction: cancelled with "APP error" when
     * cancelTransition is true, stopped normally otherwise.
     */
    private fun onActivityRevealed(cancelTransition: Boolean) {
        if (cancelTransition) {
            mSplunkLogger.cancelTransactionsForKey("app", arrayOf(
                    "home-transition-animation"
            ), "APP error")
        } else {
            mSplunkLogger.stopTransactionForKey("app",
                    "home-transition-animation")
        }
    }

    private fun onPermissionsDenied(origin: Int) {
        // An origin of 1 picks the hotel current-location message; any other value, including 0,
        // picks the car message.
        val deniedErrorMessage = if (origin == 1) resources.getString(R.string.home_screen_need_permission_hotel_current_location_search_text) else resources.getString(R.string.homepage_need_permission_car_current_location_search_text)
        // The snack bar is built on the UI thread and only while the activity is present. It uses
        // the main content container and a 7000 ms delay. A dismissal opens the system settings
        // app, while an auto-dismissal does nothing.
        runOnUiThread {
            if (null != activity) {
                val notification = mNotificationManager.createSnackBarNotification(activity, TEXT_LINK, INFORMATION)
                notification.setDescription(deniedErrorMessage)
                notification.setContainer(findViewById(R.id.main_content_container))
                notification.setDelay(7000)
                notification.setOnCloseListener(object : OnHwFloatingNotificationDismissedListener {
                    override fun onHwFloatingNotificationAutoDismissed() {
                    }

                    override fun onHwFloatingNotificationDismissed() {
                        launchSettingsApp()
                    }
                })
                // Only the text-line snack bar gets a "Settings" action, and its click handler is
                // empty, so opening the settings happens through the dismissal listener.
                if (notification is HWTextLineSnackBar) {
                    notification.setAction(getString(R.string.home_screen_settings_text)) {}
                }
                mNotificationManager.showNotification(notification)
            }
        }
    }

    private fun onPermissionsGranted() {
        mHwLocationManager.requestUpdatedCurrentLocation(this)
    }

    /**
     * A non-null location goes to the fare-finder view model as the current location. A null
     * location shows an information snack bar instead, with any exception from it printed and
     * swallowed.
     */
    private fun requestSearchWithLocation(location: Location?) {
        if (location != null) {
            mFareFinderViewModel.setCurrentLocation(location)
        } else {
            try {
                val notification = mNotificationManager.createSnackBarNotification(this, DEFAULT, INFORMATION)
                val token = notification.getNotificationToken()
                notification.setDescription(this.getString(R.string.homepage_location_is_not_available))
                mNotificationManager.showNotification(token)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Called from onResume and onEnvironmentChange. Outside production the tagline shows the
     * environment enum's name, and in production it is emptied. bringToFront keeps it above
     * sibling views.
     */
    private fun setupEnvironmentEndpoint() {
        val text = findViewById<TextView>(R.id.home_screen_tagline_text)

        if (Configuration.currentEnvironment.environmentEnum != EnvironmentEnum.PRODUCTION) {
            text.text = Configuration.currentEnvironment.environmentEnum!!.name
        } else {
            text.text = ""
        }
        text.bringToFront()
    }

    /**
     * Applies a calendar result by vertical, comparing the string extra with the enum names. Hotel
     * and car dates are applied only when both START_DATE and END_DATE are present. Flights need
     * only START_DATE, and the return date is null when END_DATE is missing. The longs are epoch
     * milliseconds converted with Date(long). Any other vertical, or a null bundle, is ignored.
     */
    private fun updateCalendar(bundle: Bundle?) {
        if (bundle != null) {
            val isForHotel = bundle.getString("calendar_view_full_screen_fragment_vertical") == Vertical.HOTEL.name

            if (isForHotel) {
                if (bundle.containsKey("START_DATE") && bundle.containsKey("END_DATE")) {
                    val checkIn = Date(bundle.getLong("START_DATE"))
                    val checkOut = Date(bundle.getLong("END_DATE"))
                    mFareFinderViewModel.setHotelDates(checkIn, checkOut)
                }
            } else if (bundle.getString("calendar_view_full_screen_fragment_vertical") == Vertical.CAR.name) {
                if (bundle.containsKey("START_DATE") && bundle.containsKey("END_DATE")) {
                    val pickUpDate = Date(bundle.getLong("START_DATE"))
                    val dropOffDate = Date(bundle.getLong("END_DATE"))
                    mFareFinderViewModel.setCarDates(pickUpDate, dropOffDate)
                }
            } else if (bundle.getString("calendar_view_full_screen_fragment_vertical") == Vertical.AIR.name) {
                if (bundle.containsKey("START_DATE")) {
                    val departureDate = Date(bundle.getLong("START_DATE"))
                    val returnDate = if (bundle.containsKey("END_DATE")) Date(bundle.getLong("END_DATE")) else null
                    mFareFinderViewModel.setFlightDates(departureDate, returnDate)
                }
            }
        }
    }

    /**
     * Applies a guest-picker result. Hotels take rooms, adults and children, and flights take
     * adults only; other verticals are ignored. A missing count reads as 0, because Bundle.getInt
     * defaults to 0.
     */
    private fun updateGuestInfo(bundle: Bundle?) {
        if (bundle != null) {
            val isForHotel = bundle.getString("guest_info_vertical") == Vertical.HOTEL.name

            if (isForHotel) {
                val numOfRooms = bundle.getInt("guest_info_num_rooms")
                val numOfAdults = bundle.getInt("guest_info_num_adults")
                val numOfChildren = bundle.getInt("guest_info_num_children")
                mFareFinderViewModel.setHotelGuestInfo(numOfRooms, numOfAdults, numOfChildren)
            } else if (bundle.getString("guest_info_vertical") == Vertical.AIR.name) {
                val numOfAdults = bundle.getInt("guest_info_num_adults")
                mFareFinderViewModel.setFlightGuestInfo(numOfAdults)
            }
        }
    }

}
