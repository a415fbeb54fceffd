/*
 * Shows the user's saved hotel and car searches, with loading, empty and list states switched
 * purely by view visibility. Each onResume either fetches the list through
 * FavoriteActivityPresenter or, unless a fetch is pending, redraws from the presenter's cached
 * result, and updateFavorites then rebuilds the adapter and refreshes the options menu. Row
 * removal goes through the presenter with success, undo and tracking callbacks that edit the
 * adapter in place. Tapping a row opens a fare finder or a results screen depending on whether the
 * search dates are still valid. The clear-all menu item is shown only while the adapter has rows.
 */
package com.fenlario.common.favoritesearch.activity

import android.graphics.PorterDuff
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.fenlario.api.response.IResponse
import com.fenlario.common.Vertical
import com.fenlario.common.activity.HwBaseActivity
import com.fenlario.common.activity.HwFragmentActivity
import com.fenlario.common.activity.api.ISignInListener
import com.fenlario.common.favoritesearch.adapter.FavoriteAdapter
import com.fenlario.common.favoritesearch.presenter.FavoriteActivityPresenter
import com.fenlario.common.notification.Notifier
import com.fenlario.common.recentsearch.IRecentSearchManager
import com.fenlario.common.recentsearch.R
import com.fenlario.common.recentsearch.RecentSearchEntry
import com.fenlario.common.travelerpayment.di.component.DaggerFavoriteActivityComponent
import com.fenlario.common.util.DateTimeFormatUtils
import com.fenlario.common.util.FontUtils
import com.fenlario.common.view.HwTextView
import com.fenlario.errors.ErrorType
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject

class FavoriteActivity : HwFragmentActivity() {

	/**
	 * Passed to the presenter in onCreate, so injection through createComponent must have happened
	 * by then.
	 */
	@Inject
	internal lateinit var mRecentSearchManager: IRecentSearchManager

    private var imageContainer: View? = null
    private var imageLoading: ImageView? = null
    internal var listView: ListView? = null
    private var textSaveSearch: TextView? = null
    private var imageNoFavorites: ImageView? = null
    /**
     * Starts true so the first onResume fetches from the presenter; sign-in and sign-out set it
     * back to true so the next resume fetches again instead of using the cache.
     */
    private var apiCall = true
    private lateinit var mPresenter: FavoriteActivityPresenter

	/**
	 * Registered in onCreate and unregistered in onDestroy under this class as the key.
	 */
	private val signInListener = object : ISignInListener {
		override fun onUserSignIn(response: IResponse) {
			apiCall = true
		}

		override fun onUserSignedOut() {
			apiCall = true
		}
	}
	
	/**
	 * Stops the loading animation as well as hiding it, so the drawable does not keep animating
	 * while hidden.
	 */
	private fun hideLoading() {
		imageLoading?.visibility = View.GONE
		(imageLoading?.drawable as? AnimationDrawable)?.stop()
		imageContainer?.visibility = View.GONE
		textSaveSearch?.visibility = View.GONE
	}

	private fun initView() {
		imageContainer = findViewById(R.id.imagecontainer)
		imageNoFavorites = findViewById(R.id.topImage)
		imageLoading = findViewById(R.id.loadingImage)
		textSaveSearch = findViewById(R.id.save_searches)
		listView = findViewById(R.id.favorite_list)
	}

	/**
	 * Success hides the loader, tracks the screen render, then shows the returned list; failure
	 * only hides the loader and shows an error notification, leaving the views as they were.
	 */
	private fun requestData() {
		showLoading()
		mPresenter.getFavoriteResult({
			hideLoading()
			omnitureOnScreenRender()
			updateFavorites(it)
		}, {
			hideLoading()
			showError()
		})
	}

	private fun showError() {
		Notifier(this, mTrackingHelper).show(ErrorType.EXCEPTION, "10001")
	}

	internal fun showListView() {
		imageNoFavorites?.visibility = View.GONE
		imageContainer?.visibility = View.GONE
		textSaveSearch?.visibility = View.GONE
		listView?.visibility = View.VISIBLE
	}

	/**
	 * The `!!` throws if the loading drawable cannot be resolved; the tint uses MULTIPLY, so it
	 * scales the drawable's own colours rather than replacing them.
	 */
	private fun showLoading() {
		val mDrawable = AppCompatResources.getDrawable(this, R.drawable.loading_dots)!!
		mDrawable.setColorFilter(ContextCompat.getColor(this, R.color.fenlario_red), PorterDuff.Mode.MULTIPLY)
		imageLoading?.let {
			it.visibility = View.VISIBLE
			it.setImageDrawable(mDrawable)
			it.scaleType = ImageView.ScaleType.CENTER
			(it.drawable as? AnimationDrawable)?.start()
		}
		imageContainer?.visibility = View.VISIBLE
		textSaveSearch?.text = getString(R.string.favorite_save_searches_loading_layer_text)
		textSaveSearch?.visibility = View.VISIBLE
	}

	/**
	 * Empty state: reuses the image container and text view from the loading state, swapping in
	 * the "save searches" text and hiding the list.
	 */
	internal fun showNoSavedFavorites() {
		imageNoFavorites?.visibility = View.VISIBLE
		imageContainer?.visibility = View.VISIBLE
		textSaveSearch?.text = getString(R.string.favorite_save_searches)
		textSaveSearch?.visibility = View.VISIBLE
		listView?.visibility = View.GONE
	}

	/**
	 * Installs a new FavoriteAdapter over the given list on every call, so earlier click handlers
	 * are replaced rather than added to.
	 */
	private fun showSavedFavorites(list: MutableList<RecentSearchEntry>) {
		listView?.let { listView ->
			showListView()
			listView.adapter = FavoriteAdapter(this, object : FavoriteAdapter.OnItemRemoveListener {
                override fun onClick(i: Int) {
                    // Tracking and removal run only when a click is allowed and a current activity
                    // exists; otherwise the tap is ignored.
                    if (shouldAllowClickEvent() && HwBaseActivity.getCurrentActivity() != null) {
						mTrackingHelper.setEvar(HwBaseActivity.getCurrentActivity(), 12, omnitureAppState + ":saved-search:unfavorite")
						mTrackingHelper.track(HwBaseActivity.getCurrentActivity())
                        mTrackingHelper.clearVars(HwBaseActivity.getCurrentActivity())
                        // The entry is read from list before the removal callbacks run. The first
                        // callback drops the row and switches to the empty state once the last row
                        // is gone; the second is the undo path.
                        mPresenter.removeFavoriteSearch(i, list[i], {
                            (listView.adapter as FavoriteAdapter).remove(i)
                            if ((listView.adapter as FavoriteAdapter).isEmpty) {
                                showNoSavedFavorites()
                                invalidateOptionsMenu()
                            }
                        }, { _, recentSearchEntry ->
                            if (HwBaseActivity.getCurrentActivity() != null) {
								mTrackingHelper.setEvar(HwBaseActivity.getCurrentActivity(), 12, omnitureAppState + ":toast:saved-search:unfavorite:undo")
								mTrackingHelper.track(HwBaseActivity.getCurrentActivity())
                                mTrackingHelper.clearVars(HwBaseActivity.getCurrentActivity())
                            }

                            (listView.adapter as FavoriteAdapter).add(i, recentSearchEntry)
                            showListView()
                            invalidateOptionsMenu()
                        }, {
                            if (HwBaseActivity.getCurrentActivity() != null) {
								// Third callback only tracks an event; it does not change the
								// list.
								mTrackingHelper.setEvar(HwBaseActivity.getCurrentActivity(), 61, "TSS-U")
								mTrackingHelper.track(HwBaseActivity.getCurrentActivity())
                                mTrackingHelper.clearVars(HwBaseActivity.getCurrentActivity())
                            }
                        })
                    }
                }
            }, list)
			// Rows map to entries by position in list, so the list and adapter rows must stay in
			// the same order.
			listView.setOnItemClickListener { _, _, i1, _ ->
                if (shouldAllowClickEvent()) {
                    val recentSearchEntry = list[i1]
                    when (recentSearchEntry.vertical) {
						Vertical.HOTEL -> {
							// Skips tracking and navigation once the activity is destroyed.
							if (activity.isDestroyed) return@setOnItemClickListener
                            mTrackingHelper.setEvar(activity, 12, omnitureAppState + ":saved-search:hotel")
                            mTrackingHelper.track(activity)
                            mTrackingHelper.clearVars(activity)
                            //check search date is invalid
                            if (!recentSearchEntry.isEntryValid(DateTimeFormatUtils.getDatePart(Date()))) {
                                mPresenter.launchHotelFareFinder(recentSearchEntry)
                            } else {
                                mPresenter.launchHotelResultsActivity(recentSearchEntry)
                            }
                        }
						Vertical.CAR -> {
							if (activity.isDestroyed) return@setOnItemClickListener
                            mTrackingHelper.setEvar(activity, 12, omnitureAppState + ":saved-search:car")
                            mTrackingHelper.track(activity)
                            mTrackingHelper.clearVars(activity)
                            //check search date is invalid
                            if (!recentSearchEntry.isEntryValid(Date())) {
                                mPresenter.launchCarFareFinder(recentSearchEntry)
                            } else {
                                mPresenter.launchCarResultsActivity(recentSearchEntry)
                            }
                        }
						else -> {}
					}
                }
			}
		}
	}

	/**
	 * An empty list still gets an adapter, then the empty state overrides the list view.
	 * invalidateOptionsMenu makes onPrepareOptionsMenu recompute whether clear-all is visible.
	 */
	private fun updateFavorites(cachedList: MutableList<RecentSearchEntry>) {
		showSavedFavorites(cachedList)
		if (cachedList.isEmpty()) {
			showNoSavedFavorites()
		}
		invalidateOptionsMenu()
	}

	/**
	 * Injects mRecentSearchManager and the other dependencies through the app subcomponent.
	 */
	override fun createComponent() {
		DaggerFavoriteActivityComponent.builder()
				.appSubcomponent(activitySubcomponent)
				.activity(this@FavoriteActivity)
				.build()
				.inject(this@FavoriteActivity)
	}

	/**
	 * Sets the app state, sends it, then clears the variables so they do not leak into the next
	 * tracking call.
	 */
	override fun omnitureOnScreenRender() {
		mTrackingHelper.setAppState(this, omnitureAppState)
		mTrackingHelper.track(this)
		mTrackingHelper.clearVars(this)
	}

	/**
	 * Tracks the system back action before the normal back handling runs.
	 */
	override fun onBackPressed() {
		mTrackingHelper.setEvar(this, 12, omnitureAppState + ":androidnav:back")
		mTrackingHelper.track(this)
		mTrackingHelper.clearVars(this)
		super.onBackPressed()
	}

	/**
	 * The presenter is built before any layout exists.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		mPresenter = FavoriteActivityPresenter(this, mActivityHelper, mCustomerProfile,
                mRecentSearchManager, mNotificationManager, mTrackingHelper)
		// From the drawer, the favourites layout is inflated into the drawer's content frame;
		// otherwise it is the whole content view.
		if (isFromDrawer()) {
			setContentView(R.layout.nav_drawer_layout)
            val mainContent = findViewById<View>(R.id.main_content_container) as FrameLayout
			layoutInflater.inflate(R.layout.favorite_activity_layout, mainContent)
			setupActionBar()
			setupNavDrawer(6)
		} else {
			setContentView(R.layout.favorite_activity_layout)
		}
		// Must run after setContentView, or every findViewById lookup returns null and later
		// visibility changes silently do nothing.
		initView()
		registerSignInListener(FavoriteActivity::class.java, signInListener)
	}

	/**
	 * A menu item with a custom action view does not reach onOptionsItemSelected by itself, so the
	 * click is forwarded by hand.
	 */
	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		val menuInflater: MenuInflater = menuInflater
		menuInflater.inflate(R.menu.menu_clear, menu)
		val menuItemClearAll = menu.findItem(R.id.action_clear)
		val actionView = menuItemClearAll?.actionView

        var menuItemView: HwTextView? = null
		if (actionView is HwTextView) {
			menuItemView = actionView
		}

		menuItemView?.let { tv ->
			tv.typeface = FontUtils.getTypeface(this, "lato_bold")
			tv.text = menuItemClearAll.title
			tv.setTextColor(resources.getColor(R.color.color__brand__2))
			tv.setOnClickListener { onOptionsItemSelected(menuItemClearAll) }
		}

		return super.onCreateOptionsMenu(menu)
	}

	/**
	 * Pairs with the registration in onCreate.
	 */
	override fun onDestroy() {
		super.onDestroy()
		unRegisterSignInListener(FavoriteActivity::class.java)
	}

	/**
	 * Tracks the toolbar back action before delegating.
	 */
	override fun onFenlarioBackClicked(): Boolean {
		mTrackingHelper.setEvar(this, 12, omnitureAppState + ":topnav:back")
		mTrackingHelper.track(this)
		mTrackingHelper.clearVars(this)
		return super.onFenlarioBackClicked()
	}

	/**
	 * Returns false without acting when shouldAllowClickEvent blocks the tap.
	 */
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (shouldAllowClickEvent()) {
            when (item.itemId) {
                // Home opens the drawer when launched from it, otherwise it closes the screen.
                android.R.id.home -> {
                    if (isFromDrawer()) {
                        toggleNavDrawer(null)
                    } else {
                        finish()
                    }
                }
                R.id.action_clear -> {
					mTrackingHelper.setEvar(this, 12, omnitureAppState + ":top-nav:clear-all")
					mTrackingHelper.track(this)
					mTrackingHelper.clearVars(this)
					// On success, passing an empty list triggers the empty state and hides
					// clear-all through invalidateOptionsMenu.
					mPresenter.clearAllFavoriteSearch({
                        updateFavorites(ArrayList(0))
                    }, {
                        showError()
                    })
				}
                else ->
                    return super.customOnOptionsItemSelected(item, omnitureAppState)
            }
            return true
        }
        return false
	}

	override fun onPause() {
		// Called on every pause, before the base class pauses.
		mPresenter.deleteSingleSearchAPICall()
		super.onPause()
	}

	override fun onPrepareOptionsMenu(menu: Menu): Boolean {
		super.onPrepareOptionsMenu(menu)
		// Visible only when the adapter has at least one row; a null adapter counts as 0, so the
		// item stays hidden before the first load.
		menu.findItem(R.id.action_clear).isVisible = listView?.adapter != null && listView?.adapter?.count ?: 0 > 0
		return true
	}

	override fun onResume() {
		super.onResume()
		// Clears the flag before fetching, so a resume during the request uses the cached result
		// rather than starting a second fetch.
		if (apiCall) {
			apiCall = false
            requestData()
		} else {
			updateFavorites(mPresenter.getCachedFavoriteResult())
		}
	}

	/*
	 * if Favorite screen is opened from the nav drawer, the drawer icon is displayed,
	 * otherwise the close icon is displayed
	 */
	override fun setupActionBar() {
		super.setupActionBar()
        // Nothing is changed when no toolbar is found for this class name.
        val toolbar = getFixedToolbar(localClassName)
        toolbar?.let {
            if (isFromDrawer()) {
                toolbar.displayHomeAsUp(supportActionBar, R.drawable.hamburger_gray)
            } else {
                toolbar.displayHomeAsUp(supportActionBar, R.drawable.ic_action_close)
            }
            toolbar.setToolbarTitle(getString(R.string.favorite_title))
        }
	}

    private fun isFromDrawer() : Boolean {
      // A missing extra counts as false, so the screen is treated as standalone.
      return intent.getBooleanExtra("favoriteSearchFromDrawer", false)
    }

    /**
     * Supplies the enter animation used when this screen finishes.
     */
    override fun getFinishOldPageInAnim(): Int {
        return R.anim.activity_explode_in
    }

    /**
     * Supplies the exit animation used for this screen when it finishes.
     */
    override fun getFinishThisPageOutAnim(): Int {
        return R.anim.explode_out
    }
}
