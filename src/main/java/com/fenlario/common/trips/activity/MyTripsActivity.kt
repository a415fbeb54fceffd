/*
 * Hosts the trip summary screen inside the navigation-drawer layout and hands trip data and paging
 * decisions to an injected ITripSummaryPresenter. Lifecycle, sign-in, sign-out and activity-result
 * events go to the presenter. The presenter calls back through the ITripSummaryActivity methods to
 * switch pages, show the refresh spinner, adjust toolbar collapsing and show errors. A ViewPager,
 * a TabLayout bound to it and a swipe-refresh layout turn user gestures into presenter calls.
 * createComponent must inject the fields before onCreate reads them after super.onCreate.
 */
package com.fenlario.common.trips.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout

import androidx.viewpager.widget.ViewPager

import com.fenlario.common.activity.IHwActivityHelper
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.fenlario.api.response.IResponse
import com.fenlario.common.activity.HwFragmentActivity
import com.fenlario.common.customview.HwSwipeRefreshLayout
import com.fenlario.common.fragment.api.IHwAlertDialogListener
import com.fenlario.common.home.IHomePageInMemoryStorage
import com.fenlario.common.notification.Notifier
import com.fenlario.common.travelerpayment.di.component.DaggerMyTripsActivityComponent
import com.fenlario.common.trips.api.ITripSummaryActivity
import com.fenlario.common.trips.presenter.ITripSummaryPresenter
import com.fenlario.common.trips.view.TripTab
import com.fenlario.common.trips.view.TripsViewPager
import com.fenlario.errors.ResultError
import com.fenlario.hotels.common.util.PageChangeListenerAdapter
import com.fenlario.hotels.common.util.TabSelectedListenerAdapter

import javax.inject.Inject

/**
 * Activity for rendering the Trip Summary screen, which hosts the two trip tabs:
 * Upcoming and Past trips.
 */
class MyTripsActivity : HwFragmentActivity(), ITripSummaryActivity {

    /**
     * Both injected fields are lateinit, so reading them before createComponent has run throws.
     */
    @Inject
    lateinit var mHomePageInMemoryStorage: IHomePageInMemoryStorage
    @Inject
    lateinit var mPresenter: ITripSummaryPresenter
    /**
     * These three views are assigned only in init(), so callbacks that reach them earlier would
     * throw.
     */
    private lateinit var mTripsViewPager: TripsViewPager
    private lateinit var mSwipeRefreshLayout: HwSwipeRefreshLayout
    private lateinit var mCollapsingToolbarLayout: CollapsingToolbarLayout

    override fun createComponent() {
        // Passes the shared activity subcomponent and this activity into the component, then fills
        // the @Inject fields.
        DaggerMyTripsActivityComponent
                .builder()
                .appSubcomponent(activitySubcomponent)
                .activity(this)
                .build()
                .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.nav_drawer_layout)

        val mainContent = findViewById<View>(R.id.main_content_container) as FrameLayout
        // Inflating with mainContent as root attaches the trip summary layout inside the drawer's
        // content container, so init() can find its views.
        layoutInflater.inflate(R.layout.activity_trip_summary, mainContent)
        setupNavDrawer(4)

        mHomePageInMemoryStorage.setTripsUpdateNeeded()
        setupActionBar()
        // Must run after the inflate above, because init() looks up views from
        // activity_trip_summary.
        init()
    }

    override fun onStart() {
        super.onStart()
        mPresenter.onStart()
    }

    override fun onResume() {
        super.onResume()
        mPresenter.onResume()
        setLeanplumState()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results that arrive while the activity is finishing are dropped, so the presenter and
        // super never see them.
        if (isFinishing) {
            return
        }

        // Only the pairing of TRIP_DETAILS_REQUEST and the cancellation result code triggers a
        // refresh, with false, and this result does not reach super. Any other combination falls
        // through to super.
        if (requestCode == IHwActivityHelper.TRIP_DETAILS_REQUEST && resultCode == IHwActivityHelper.TRIP_DETAILS_CANCELLATION_REQUESTED_RESULT_CODE) {
            mPresenter.requestRefresh(false)
            return
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSignIn(response: IResponse) {
        super.onSignIn(response)
        mPresenter.onSignIn(response)
    }

    override fun onCallFenlario(omniturePageAction: String, omnitureConfirmAction: String) {
        // Passes the page name for the tab shown at the moment of the call.
        onOptionMenuContactUsAction(omniturePageName, omniturePageAction, omnitureConfirmAction)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDestroy()
    }

    private fun init() {
        /**
         * Set up the ViewPager, which has the two tabs: Upcoming and Past trips.
         */
        mTripsViewPager = findViewById<TripsViewPager>(R.id.trip_summary_view_pager).apply {
            adapter = mPresenter.tripPageAdapter
            // Delegating to PageChangeListenerAdapter with "by" supplies every listener method, so
            // only these two are overridden.
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener by PageChangeListenerAdapter {
                override fun onPageScrollStateChanged(state: Int) {
                    // Once the pager is settling on a page, request that page's trip data
                    if (state == ViewPager.SCROLL_STATE_SETTLING) {
                        mPresenter.onPage(currentItem)
                    }
                }

                override fun onPageSelected(position: Int) {
                    mPresenter.onPageSelected()
                }
            })
        }

        /**
         * Set up the Tab Layout and the Swipe-to-Refresh layout.
         */
        findViewById<TabLayout>(R.id.trip_summary_tab_layout).apply {
            setupWithViewPager(mTripsViewPager)
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener by TabSelectedListenerAdapter {
                override fun onTabSelected(tab: TabLayout.Tab) { }
            })
        }
        mSwipeRefreshLayout = findViewById<HwSwipeRefreshLayout>(R.id.pullToRefresh).apply {
            setOnRefreshListener(object : HwSwipeRefreshLayout.HwSwipeRefreshListener {
                // Asks the presenter about the tab that matches the current page index. An index
                // that matches neither tab ordinal yields false.
                override fun canChildScrollUp(): Boolean = when (mTripsViewPager.currentItem) {
                    TripTab.UPCOMING.ordinal -> mPresenter.canScrollUp(TripTab.UPCOMING)
                    TripTab.PAST.ordinal -> mPresenter.canScrollUp(TripTab.PAST)
                    else -> false
                }
                override fun onRefresh() {
                    // Posting defers the refresh request until after the current gesture callback
                    // returns. It passes true, where the cancellation path in onActivityResult
                    // passes false.
                    post { mPresenter.requestRefresh(true) }
                }
            })
        }
        mCollapsingToolbarLayout = findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)

        // Get whether we got here by deeplink
        val deeplink = intent.extras?.getBoolean("deeplink_key", false) ?: false
        mPresenter.init(deeplink)
    }

    /**
     * Get the OmniturePageName for the present tab.
     */
    override fun getOmniturePageName(): String = when (isUserLoggedIn) {
        true -> when (isUpcomingList()) {
            true -> when (mPresenter.hasUpcomingTrips()) {
                true -> "$omnitureAppState-upcoming-trips"
                false -> "$omnitureAppState-upcoming-trips-no-upcoming-trips"
            }
            false -> when (mPresenter.hasPastTrips()) {
                true -> "$omnitureAppState-past-trips"
                false -> "$omnitureAppState-past-trips-no-past-trips"
            }
        }
        false -> "$omnitureAppState-signed-out"
    }

    /**
     * Track the current screen via Omniture Analytics.
     */
    override fun omnitureOnScreenRender() {
        // Sets the app state before track and clears the vars after it, so this screen's values
        // are sent with this one track call.
        mTrackingHelper.apply {
            setAppState(activity, omniturePageName)
            track(activity)
            clearVars(activity)
        }
    }

    override fun onOptionMenuSignOutAction(omniturePageName: String, omniturePageAction: String) {
        super.onOptionMenuSignOutAction(omniturePageName, omniturePageAction)
        // The presenter hears about the sign-out only after the base class has handled it.
        mPresenter.onSignOut()
    }

    /**
     * Sets up the action bar, then sets the toolbar title, removes the toolbar elevation
     * and shows the navigation drawer icon.
     */
    override fun setupActionBar() {
        super.setupActionBar()
        // If no fixed toolbar is returned for this class name, the title, elevation and drawer
        // icon are left unchanged.
        getFixedToolbar(localClassName)?.apply {
            setToolbarTitle(getString(R.string.action_bar_title_my_trips))
            setToolbarElevation(0f)
            displayHomeAsUp(supportActionBar, R.drawable.hamburger_gray)
        }

    }

    // Whatever the user does with the error dialog, the activity is finished if there are no trips to show
    override fun showErrorDialog(resultError: ResultError) {
        Notifier(this, mTrackingHelper).show(resultError, object : IHwAlertDialogListener {
            override fun onPositiveButtonClicked() = finishIfNoTrips()
            override fun onNegativeButtonClicked() = finishIfNoTrips()
            override fun onDialogCanceled() = finishIfNoTrips()
        })
    }

    /**
     * The activity stays open whenever the presenter still reports trips and finishes only when it
     * reports none.
     */
    private fun finishIfNoTrips() = when(mPresenter.hasTrips()) {
        true -> { }
        false -> finish()
    }

    override fun onFenlarioBackClicked(): Boolean {
        // Back toggles the navigation drawer, and returning true marks the click as handled.
        toggleNavDrawer(null)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when(item.itemId) {
        android.R.id.home -> {
            //  the Hamburger icon was pressed
            mTrackingHelper.apply {
                // Records the page name with a ":topnav:navigation-drawer" suffix, then tracks and
                // clears the vars, as omnitureOnScreenRender does.
                setEvar(this@MyTripsActivity, 12, "$omniturePageName:topnav:navigation-drawer")
                track(this@MyTripsActivity)
                clearVars(this@MyTripsActivity)
            }
            toggleNavDrawer(null)
            true
        }
        else -> customOnOptionsItemSelected(item, omniturePageName)
    }

    private fun setLeanplumState() {
        // Runs on every resume, so returning to this screen advances the "My_Trips" state again.
        mHwLeanplum.advanceState("My_Trips")
    }

    override fun setCurrentPage(page: Int) {
        // Changing currentItem switches the visible tab and can fire the page listeners set up in
        // init().
        mTripsViewPager.currentItem = page
    }

    override fun isUpcomingList(): Boolean = mTripsViewPager.currentItem == TripTab.UPCOMING.ordinal

    override fun setToolbarScrollingFlags() {
        // Any page other than UPCOMING is treated as the past tab. Collapsing is wanted whenever
        // that tab's content can scroll in either direction.
        val hasScrolling = when (mTripsViewPager.currentItem) {
            TripTab.UPCOMING.ordinal -> mPresenter.canScrollDown(TripTab.UPCOMING) || mPresenter.canScrollUp(TripTab.UPCOMING)
            else -> mPresenter.canScrollDown(TripTab.PAST) || mPresenter.canScrollUp(TripTab.PAST)
        }

        (mCollapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams).apply {
            when (hasScrolling) {
                // Flags are rewritten only when the SCROLL bit disagrees with hasScrolling. For
                // example, flags of 0 with scrollable content become SCROLL or
                // EXIT_UNTIL_COLLAPSED, while flags that already include SCROLL are left as they
                // are.
                true -> if (scrollFlags and AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL == 0) {
                    scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                    // The layout params are assigned back so the view picks up the changed flags.
                    mCollapsingToolbarLayout.layoutParams = this
                }
                false -> if (scrollFlags and AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL != 0) {
                    // Clearing every flag stops the toolbar from collapsing when the content
                    // cannot scroll.
                    scrollFlags = 0
                    mCollapsingToolbarLayout.layoutParams = this
                }
            }
        }
    }

    /**
     * Enter animation for a page started from here, and below, the exit animation for this page.
     */
    override fun getStartNewPageInAnim(): Int = R.anim.explode_in

    override fun getStartThisPageOutAnim(): Int = R.anim.explode_out

    override fun setRefreshing(refresh: Boolean) {
        // Shows or hides the swipe-refresh spinner. isRefreshing reads the same state back.
        mSwipeRefreshLayout.isRefreshing = refresh
    }

    override fun isRefreshing(): Boolean = mSwipeRefreshLayout.isRefreshing
}
