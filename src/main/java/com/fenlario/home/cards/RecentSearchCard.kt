/*
 * Builds the home page card that lists recent hotel and car searches. It shows up to three rows
 * when collapsed and up to seven when expanded, lets the user delete a single row with undo, and
 * offers a clear-all that asks for confirmation first. The host must call init, then
 * setCardViewModel (which registers a pause observer and inflates the layout), then setData,
 * because each step reads lateinit fields set by the one before. mRecentSearchEntryList and the
 * child views of mRecentSearchEntryListView are kept at matching indices, so the child index of a
 * tapped row selects its entry. A row delete is applied to the screen and the recent search
 * manager at once, but the API delete waits until the undo snackbar auto-dismisses, another row is
 * deleted, or the host pauses.
 */
package com.fenlario.home.cards

import androidx.core.content.ContextCompat
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ShortcutManager
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import com.fenlario.common.Vertical
import com.fenlario.common.activity.HwFragmentActivity
import com.fenlario.common.activity.api.IHwBaseActivityHelper
import com.fenlario.common.fragment.HwAlertDialogFragment
import com.fenlario.common.fragment.api.IHwAlertDialogListener
import com.fenlario.common.notification.HWTextLineSnackBar
import com.fenlario.common.notification.IHWDefaultSnackBar
import com.fenlario.common.notification.IHwFloatingNotificationManager
import com.fenlario.common.notification.OnHwFloatingNotificationDismissedListener
import com.fenlario.common.omniture.api.IHwOmnitureHelper
import com.fenlario.common.recentsearch.IRecentSearchManager
import com.fenlario.common.recentsearch.IRecentSearchUpdateListener
import com.fenlario.common.recentsearch.RecentSearchEntry
import com.fenlario.common.util.DateTimeFormatUtils
import com.fenlario.common.util.OSVersionUtil
import com.fenlario.home.api.IHomePageNavigator
import com.fenlario.home.api.IHomePageView
import com.fenlario.home.data.HomeRecentSearchModuleData
import com.fenlario.home.dataObjects.HomePageConfiguration
import com.fenlario.home.viewmodels.HwRecentSearchViewModel
import com.fenlario.home.viewmodels.IHomeFragmentViewModel
import com.fenlario.hotels.common.util.HwViewUtils
import com.fenlario.model.user.ICustomerProfile
import com.fenlario.user.util.UserUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RecentSearchCard : HwCardView<HomePageConfiguration.RecentSearchModule>, View.OnClickListener {

    companion object {
        val TAG: String = RecentSearchCard::class.java.name
        val TYPE = HwCardView.CardType.RECENT_SEARCHES_CARD
        /**
         * A mutable companion value appended in the hotel summary; changing it changes the
         * separator for every card instance.
         */
        var COMMA = ","

    }

    /**
     * Passed as-is to the undo snackbar's setDelay.
     */
    private val _toastDuration = 7000
    /**
     * Rows at index 3 and above start hidden and show only when expanded. At most 7 rows are
     * inflated, so any entries past the seventh have no view.
     */
    private val _minRecentSearchVisible = 3
    private val _maxRecentSearchVisible = 7

    private lateinit var mHomePageNavigator: IHomePageNavigator
    private lateinit var mRecentSearchManager: IRecentSearchManager
    private lateinit var mNotificationManager: IHwFloatingNotificationManager
    private lateinit var mTrackingHelper: IHwOmnitureHelper
    lateinit var mCustomerProfile: ICustomerProfile
    private lateinit var mActivityHelper: IHwBaseActivityHelper

    private val mRecentSearchEntryList = mutableListOf<RecentSearchEntry>()
    override lateinit var moduleData: HomeRecentSearchModuleData

    private lateinit var mRecentSearchEntryListView: LinearLayout
    private lateinit var mRecentSearchHistoryEmptyView: TextView
    private lateinit var mRecentSearchFooterView: View
    private lateinit var mViewMoreLess: TextView
    private lateinit var mChevron: ImageView
    private lateinit var mClearAllButton: View

    private lateinit var mHomePageView: IHomePageView
    /**
     * The entry removed by the last row delete whose API call is still pending. Non-null means
     * undo can still restore it. It is cleared by the API call, by undo, and by a successful
     * clear-all.
     */
    var mRecentlyDeletedEntry: RecentSearchEntry? = null
    lateinit var mCardViewModel: HwRecentSearchViewModel

    /**
     * Footer visibility saved just before a row delete changes it, so undo can restore it; it
     * stays -1 until the first delete.
     */
    private var mLastFooterVisibility = -1
    private var mRecentSearchNotificationToken: Int = 0
    /**
     * Position the deleted entry and its row had, so undo can put both back at the same index and
     * keep them aligned.
     */
    private var mRemovalIndex: Int = 0
    /**
     * The removed row view is kept so undo can reinsert it without inflating and binding it again.
     */
    private var mRecentlyDeletedListItem: View? = null
    /**
     * Reset to false by each setData, to match the rows at index 3 and above being built hidden.
     */
    private var mIsExpanded: Boolean = false

    constructor(context: Activity) : this(context, null)

    constructor(context: Activity, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Activity, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    /* HwCardView override functions */
    override fun getType(): HwCardView.CardType {

        return TYPE
    }

    /**
     * Inflates the card layout into this view and binds the child views that setData and the click
     * handlers use later, so it must run before setData.
     */
    override fun createModuleUI() {
        super.createModuleUI()

        val inflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.recent_search_card_view, this, true)

        mRecentSearchEntryListView = findViewById(R.id.recentSearchListView) as LinearLayout
        mRecentSearchHistoryEmptyView = findViewById(R.id.recentSearchHistoryEmptyView) as TextView
        mRecentSearchFooterView = findViewById(R.id.recentSearchFooter)
        mViewMoreLess = findViewById(R.id.viewMoreLess) as TextView
        mChevron = findViewById(R.id.chevron) as ImageView

        // Initially disable the footer. It will be enabled once the recent search entries are available
        mRecentSearchFooterView.isEnabled = false

        mClearAllButton = findViewById(R.id.clearAllButton)

        // Clear-all passes a fresh update listener that reports back to this card once the API
        // request finishes.
        mClearAllButton.setOnClickListener {

            if (HwViewUtils.shouldAllowClickEvent()) {

                clearAllRecentSearch(RecentSearchUpdateListener(this))
            }
        }

        // Stays hidden until setData or a delete finds at least one entry, through
        // showHideClearAllButton.
        mClearAllButton.visibility = View.GONE

        mRecentSearchFooterView.setOnClickListener {

            if (HwViewUtils.shouldAllowClickEvent()) {

                // Each toggle swaps the footer label and chevron and shows or hides rows 3 to 6 to
                // match the new state.
                mIsExpanded = !mIsExpanded

                var omEvent = ""
                if (mIsExpanded) {
                    omEvent = ":recent-search:more"
                    mViewMoreLess.text = mContext.resources.getString(R.string.view_less_history)
                    mChevron.setImageResource(R.drawable.ic_functional_chevron_up_brand_2)
                    showHideRecentSearchViews(View.VISIBLE)
                } else {
                    omEvent = ":recent-search:less"
                    mViewMoreLess.text = mContext.resources.getString(R.string.view_more_history)
                    mChevron.setImageResource(R.drawable.ic_functional_chevron_down_brand_2)
                    showHideRecentSearchViews(View.GONE)
                }
                // Requires mContext to be an HwFragmentActivity. Evar 12 gets the app state plus
                // the more/less suffix, and clearVars runs after track so these values are not
                // sent with the next tracking call.
                val omnitureState = (mContext as HwFragmentActivity).omnitureAppState
                mTrackingHelper.setEvar(mContext,
                        12,
                        omnitureState + omEvent)
                mTrackingHelper.track(mContext)
                mTrackingHelper.clearVars(mContext)
            }
        }

    }

    override fun omnitureCardViewRender() {
        mTrackingHelper.setEvar(mContext, 60, "recent-search")
        mTrackingHelper.track(mContext)
        mTrackingHelper.clearVars(mContext)
    }

    /**
     * Opens the tapped search. The row's index among the list view's children selects the entry,
     * which only works because rows and entries are always added and removed at the same index.
     */
    override fun onClick(v: View) {

        if (!HwViewUtils.shouldAllowClickEvent()) {
            return
        }

        val entryIndex = mRecentSearchEntryListView.indexOfChild(v)
        val recentSearchEntry = mRecentSearchEntryList[entryIndex]

        var omEvent = ""

        // Hotel entries are checked against today's date with no time part, car entries against
        // the current moment. A valid entry opens the results screen directly; otherwise the fare
        // finder opens, prefilled with the entry.
        if (recentSearchEntry.vertical === Vertical.HOTEL) {
            val today = DateTimeFormatUtils.getDatePart(Date())
            var validDate = false
            validDate = recentSearchEntry.isEntryValid(today)
            if (validDate) {
                mHomePageNavigator.launchHotelResultsActivity(recentSearchEntry)
            } else {
                mHomePageNavigator.launchHotelFareFinder(recentSearchEntry)
            }
            omEvent = ":recent-search:hotel"
        } else if (recentSearchEntry.vertical === Vertical.CAR) {
            val today = Date()
            if (recentSearchEntry.isEntryValid(today)) {
                mHomePageNavigator.launchCarResultsActivity(recentSearchEntry)
            } else {
                mHomePageNavigator.launchCarFareFinder(recentSearchEntry)
            }
            omEvent = ":recent-search:car"
        }

        // For a vertical other than hotel or car, omEvent stays empty and only the app state is
        // tracked.
        val omnitureState = (mContext as HwFragmentActivity).omnitureAppState
        mTrackingHelper.setEvar(mContext,
                12,
                omnitureState + omEvent)
        mTrackingHelper.track(mContext)
        mTrackingHelper.clearVars(mContext)
    }

    /**
     * Registers the pause observer, which needs mHomePageView from init, and then inflates the UI.
     */
    override fun <T : ViewModel> setCardViewModel(cardViewModel: T, fragmentViewModel: IHomeFragmentViewModel) {
        mFragmentViewModel = fragmentViewModel
        mCardViewModel = cardViewModel as HwRecentSearchViewModel
        mFragmentViewModel = fragmentViewModel
        observeLifecycle()
        createModuleUI()
    }


    /**
     * ShortcutManager only exists from Android 7.1, so older versions skip the shortcut refresh.
     */
    private fun refreshShortcutList() {
        if (OSVersionUtil.isNougatMR1_AndHigher()) {
            var shortcutManager = mContext.getSystemService(ShortcutManager::class.java)
            mActivityHelper.refreshShortcutList(mContext, shortcutManager, mRecentSearchEntryList)
        }
    }

    /**
     * Clears both the entry list and the row views first, so calling this again replaces the rows
     * instead of appending to them. When there are no entries, no rows are built and the data goes
     * to the view model as an event instead.
     */
    fun setData(data: HomeRecentSearchModuleData) {
        mRecentSearchEntryList.clear()
        mRecentSearchEntryListView.removeAllViews()
        moduleData = data
        val entries = moduleData.data
        if (entries != null) {
            mRecentSearchEntryList.addAll(entries)
        }
        if (mRecentSearchEntryList.isNotEmpty()) {
            refreshShortcutList()
            buildRecentSearchesLayout()
            mIsExpanded = false
            mViewMoreLess.text = mContext.resources.getString(R.string.view_more_history)
            mChevron.setImageResource(R.drawable.ic_functional_chevron_down_brand_2)

            // The header label is replaced only when the module supplies one; otherwise the
            // layout's own text stays.
            val recentSearchModule = moduleData.module as HomePageConfiguration.RecentSearchModule
            if (recentSearchModule.searchLabel != null) {
                val yourRecentSearchHistoryLabel: TextView = findViewById(R.id.yourRecentSearchHistoryLabel)
                yourRecentSearchHistoryLabel.text = recentSearchModule.searchLabel
            }

            mRecentSearchFooterView.isEnabled = true
            showHideClearAllButton()
        } else
            mCardViewModel.sendRecentSearchEvent(data)
    }

    /**
     * Toggles only rows from index 3 up to index 6. For example, with 5 entries rows 3 and 4
     * change, and with 9 entries rows 3 to 6 change. getChildAt is null-safe because a list longer
     * than 7 has fewer rows than entries.
     */
    private fun showHideRecentSearchViews(visibility: Int) {
        var i = _minRecentSearchVisible
        if (mRecentSearchEntryList.size > _minRecentSearchVisible) {
            while (i < mRecentSearchEntryList.size) {

                if (i == _maxRecentSearchVisible) {
                    break
                }

                val item = mRecentSearchEntryListView.getChildAt(i)
                item?.visibility = visibility
                ++i
            }
        }
    }

    /**
     * Called on undo to reapply the current expanded or collapsed state to the reinserted rows,
     * then put back the footer visibility saved before the delete.
     */
    private fun setFooterUndo() {
        if (mIsExpanded)
            showHideRecentSearchViews(View.VISIBLE)
        else
            showHideRecentSearchViews(View.GONE)

        setFooterVisibility(mLastFooterVisibility)
    }


    /**
     * The footer appears only when there are more than 3 entries, because with 3 or fewer nothing
     * can be expanded.
     */
    private fun buildRecentSearchesLayout() {

        if (mRecentSearchEntryList.size <= _minRecentSearchVisible)
            mRecentSearchFooterView.visibility = View.GONE
        else
            mRecentSearchFooterView.visibility = View.VISIBLE


        for (i in mRecentSearchEntryList.indices) {
            // Stops at 7 rows, so entries from the eighth onward are kept in the list but never
            // shown.
            if (i == _maxRecentSearchVisible)
                break
            val recentSearchEntry = mRecentSearchEntryList[i]

            val inflater = context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val recentSearchEntryListItem = inflater.inflate(R.layout.recent_search_entry_list_item, mRecentSearchEntryListView, false)
            val destinationView = recentSearchEntryListItem.findViewById(R.id.destination) as TextView
            val vertical = recentSearchEntryListItem.findViewById(R.id.vertical) as TextView
            val vertical_icon = recentSearchEntryListItem.findViewById(R.id.icons_brand) as ImageView
            val recentSearchDataView = recentSearchEntryListItem.findViewById(R.id.recent_search_data) as TextView
            val clearContainer = recentSearchEntryListItem.findViewById(R.id.recent_search_clear_container) as LinearLayout

            // Removes the row first, then shows the undo snackbar inside this card. A dismissal
            // reported through onHwFloatingNotificationDismissed restores the row, while an
            // auto-dismissal sends the pending delete to the API.
            clearContainer.setOnClickListener {
                if (HwViewUtils.shouldAllowClickEvent()) {
                    deleteSearchEntry(recentSearchEntryListItem)
                    setUpUndoRecentSearch(this@RecentSearchCard,
                            object : OnHwFloatingNotificationDismissedListener {
                                override fun onHwFloatingNotificationDismissed() {
                                    undoDeleteSearchEntry()
                                }

                                override fun onHwFloatingNotificationAutoDismissed() {
                                    deleteSingleSearchAPICall()
                                }
                            })
                }
            }

            val divider = recentSearchEntryListItem.findViewById<View>(R.id.recentSearchListViewDivider)

            // Only the last row of a list with 3 or fewer entries gets a white divider. For
            // example, with 2 entries row 1 is white; with 5 entries every row uses the normal
            // divider color.
            if (i == mRecentSearchEntryList.size - 1 && mRecentSearchEntryList.size <= 3) {
                divider.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color__neutral__white))
            } else {
                divider.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_view_divider_color))
            }

            // Set when the two destinations differ, which makes a car rental one-way
            var viewMore = false
            // Destinations are compared ignoring case, so a pair such as "Paris" and "paris" shows
            // one destination and counts as round trip.
            if (TextUtils.isEmpty(recentSearchEntry.destination2))
                destinationView.text = recentSearchEntry.destination
            else if (!recentSearchEntry.destination.equals(recentSearchEntry.destination2, true)) {
                destinationView.text = recentSearchEntry.destination + mContext.getString(R.string.recent_search_to_with_spaces) + recentSearchEntry.destination2
                viewMore = true
            } else {
                destinationView.text = recentSearchEntry.destination
            }

            // Uses the same validity rule as onClick: date only for hotels, current moment for
            // cars.
            val today: Date
            if (recentSearchEntry.vertical === Vertical.HOTEL)
                today = DateTimeFormatUtils.getDatePart(Date())
            else
                today = Date()

            var recentSearchData: String? = null
            // The dates and occupancy summary is shown only for entries that are still valid;
            // expired entries show just the destination and type.
            if (recentSearchEntry.isEntryValid(today)) {
                if (recentSearchEntry.vertical === Vertical.CAR)
                    recentSearchData = buildRecentSearchDataStringForCars(recentSearchEntry)
                else if (recentSearchEntry.vertical === Vertical.HOTEL)
                    recentSearchData = buildRecentSearchDataStringForHotel(recentSearchEntry)

                recentSearchDataView.visibility = View.VISIBLE
                recentSearchDataView.text = recentSearchData
            } else
                recentSearchDataView.visibility = View.GONE

            var text: String? = null
            // Cars use the one-way label when the two destinations differ. An entry that is
            // neither car nor hotel hides the type label.
            if (recentSearchEntry.vertical === Vertical.CAR) {
                if (viewMore)
                    text = mContext.getString(R.string.recent_search_car_rental_one_way)
                else
                    text = mContext.getString(R.string.recent_search_car_rental)
                vertical_icon.setBackgroundResource(R.drawable.ic_car)
            } else if (recentSearchEntry.vertical === Vertical.HOTEL) {
                text = mContext.getString(R.string.recent_search_hotel)
                vertical_icon.setBackgroundResource(R.drawable.ic_hotel)
            }

            if (text != null) {
                vertical.visibility = View.VISIBLE
                vertical.text = text
            } else {
                vertical.visibility = View.GONE
            }

            // Row taps go to onClick, which looks up the entry by the row's position.
            recentSearchEntryListItem.setOnClickListener(this)
            mRecentSearchEntryListView.addView(recentSearchEntryListItem)

            // Rows past the first three start hidden, matching the collapsed state that setData
            // sets.
            if (i >= 3)
                recentSearchEntryListItem.visibility = View.GONE

        }
    }

    /**
     * Removes a row and its entry locally and from the recent search manager straight away, and
     * records what undo needs. Any earlier delete still waiting is sent to the API first, because
     * the single pending slot is about to be overwritten.
     */
    @SuppressLint("WrongConstant")
    private fun deleteSearchEntry(recentSearchListItem: View) {
        // The last item is still in delete mode. Make API call on that before going for current item
        if (mRecentlyDeletedEntry != null) {
            deleteSingleSearchAPICall()
        }

        // Keep track of list item to undo
        mRemovalIndex = mRecentSearchEntryListView.indexOfChild(recentSearchListItem)
        // The entry is read at the row's index before either is removed, so mRemovalIndex points
        // back to the original position.
        mRecentlyDeletedEntry = mRecentSearchEntryList[mRemovalIndex]

        if (mRecentlyDeletedEntry != null) {
            mRecentlyDeletedListItem = recentSearchListItem
            mRecentSearchEntryList.removeAt(mRemovalIndex)
            mRecentSearchEntryListView.removeView(recentSearchListItem)

            // Saved before the branches below may hide the footer, so setFooterUndo can put it
            // back.
            mLastFooterVisibility = mRecentSearchFooterView.visibility

            // With 3 or fewer left, every row shows and the footer hides. Otherwise, expanded
            // shows the first min(size, 7) rows and collapsed shows the first 3. For example,
            // deleting row 1 of 5 while collapsed moves the old row 3 into index 2, and it becomes
            // visible here.
            if (mRecentSearchEntryList.size <= _minRecentSearchVisible) {
                for (i in mRecentSearchEntryList.indices) {
                    val item = mRecentSearchEntryListView.getChildAt(i)
                    item?.visibility = View.VISIBLE
                }

                mRecentSearchFooterView.visibility = View.GONE
            } else {
                if (mIsExpanded) {
                    var i = 0
                    val max = if (mRecentSearchEntryList.size > _maxRecentSearchVisible) _maxRecentSearchVisible else mRecentSearchEntryList.size
                    while (i < max) {
                        val item = mRecentSearchEntryListView.getChildAt(i)
                        item?.visibility = View.VISIBLE
                        i++
                    }
                } else {
                    var i = 0
                    while (i < _minRecentSearchVisible) {
                        val item = mRecentSearchEntryListView.getChildAt(i)
                        item?.visibility = View.VISIBLE
                        i++
                    }
                }
            }

            // Shows the empty-history text once the last entry has been deleted.
            if (mRecentSearchEntryList.size <= 0)
                mRecentSearchHistoryEmptyView.visibility = View.VISIBLE

            if (mRecentlyDeletedEntry != null) {
                // The manager is updated at once, while the server delete waits in
                // deleteSingleSearchAPICall.
                mRecentSearchManager.removeRecentSearchEntryForVertical(mRecentlyDeletedEntry!!.vertical, mRecentlyDeletedEntry)
            }

            showHideClearAllButton()
        }
    }

    private fun showHideClearAllButton() {
        val isClearAllEnabled = mRecentSearchEntryList.isNotEmpty()
        if (isClearAllEnabled)
            mClearAllButton.visibility = View.VISIBLE
        else
            mClearAllButton.visibility = View.GONE
    }

    /**
     * Formats the car pickup and drop-off with the month_day_time_format_2 pattern in the US
     * locale, joined by " - "; a null entry gives an empty string.
     */
    private fun buildRecentSearchDataStringForCars(recentSearchEntry: RecentSearchEntry?): String {
        val recentSearchData = StringBuilder()
        if (recentSearchEntry != null) {
            val format = mContext.resources.getString(R.string.month_day_time_format_2)
            val outputDateFormatSingle = SimpleDateFormat(format, Locale.US)
            recentSearchData.append(outputDateFormatSingle.format(recentSearchEntry.startDate))
            recentSearchData.append(" - ")
            recentSearchData.append(outputDateFormatSingle.format(recentSearchEntry.endDate))
        }
        return recentSearchData.toString()
    }

    /**
     * Builds the hotel summary as dates, then rooms, then guests. With 2 rooms and 2 adults plus 1
     * child, the parts are the formatted dates, a comma and a space, "2" followed by the rooms
     * string and a comma, then a space, "3" and the guests string. A single room or guest uses its
     * own string and drops the number.
     */
    private fun buildRecentSearchDataStringForHotel(recentSearchEntry: RecentSearchEntry?): String {
        val recentSearchData = StringBuilder()
        if (recentSearchEntry != null) {
            val outputDateFormat = SimpleDateFormat(mContext.getString(R.string.month_day_format), Locale.US)
            recentSearchData.append(outputDateFormat.format(recentSearchEntry.startDate))
            recentSearchData.append(" - ")
            recentSearchData.append(outputDateFormat.format(recentSearchEntry.endDate))
            recentSearchData.append(COMMA)
            recentSearchData.append(" ")
            if (recentSearchEntry.numberOfRooms == 1) {
                recentSearchData.append(mContext.getString(R.string.recent_search_one_room))
                recentSearchData.append(COMMA)
            } else {
                recentSearchData.append(recentSearchEntry.numberOfRooms)
                recentSearchData.append(mContext.getString(R.string.recent_search_rooms))
                recentSearchData.append(COMMA)
            }

            // Adults and children are summed into one guest count.
            val numberOfGuests = recentSearchEntry.numberOfAdults + recentSearchEntry.numberOfChildren
            if (numberOfGuests == 1) {
                recentSearchData.append(mContext.getString(R.string.recent_search_one_guest))
            } else {
                recentSearchData.append(" ").append(numberOfGuests).append(mContext.getString(R.string.recent_search_guests))
            }
        }
        return recentSearchData.toString()
    }

    /**
     * Shows a confirmation dialog only when the context is a FragmentActivity; otherwise nothing
     * happens. Confirming sends the clear-all to the API with a token only for a logged-in user.
     * The local list is left unchanged here, and the refresh comes through the update listener.
     */
    private fun deleteAllSearchEntries(recentSearchUpdateListener: IRecentSearchUpdateListener) {
        if (mContext is FragmentActivity) {
            val fragmentManager = (mContext as FragmentActivity).supportFragmentManager

            val listener = object : IHwAlertDialogListener {
                override fun onPositiveButtonClicked() {
                    val oauthToken = if (mCustomerProfile.isUserLoggedIn(mContext))
                        UserUtils.getOAuthTokenForUser(mContext)
                    else
                        null

                    mCardViewModel.removeAllRecentSearchFromAPI(oauthToken, recentSearchUpdateListener)
                }

                override fun onNegativeButtonClicked() {
                    // Does nothing
                }

                override fun onDialogCanceled() {
                    // Do nothing
                }
            }

            HwAlertDialogFragment
                    .newInstance(
                            mContext,
                            R.string.recent_search_clear_all_dlg_title,
                            mContext.getString(R.string.recent_search_clear_all_dlg_message),
                            mContext.getString(R.string.homepage_ok_text),
                            mContext.getString(R.string.cancel_text),
                            listener
                    )
                    .show(fragmentManager, "dialog")
        }
    }

    /**
     * Detaches the pending snackbar's listener before dismissing it, then asks for confirmation.
     * Any pending single entry stays recorded until the update listener reports success.
     */
    private fun clearAllRecentSearch(recentSearchUpdateListener: IRecentSearchUpdateListener) {
        mNotificationManager.setDismissListener(mRecentSearchNotificationToken, null)
        dismissRecentSearchNotification()
        deleteAllSearchEntries(recentSearchUpdateListener)
    }

    private fun setFooterVisibility(visibility: Int) {

        mRecentSearchFooterView.visibility = visibility
    }

    /**
     * Dismisses any earlier undo snackbar first, so only one delete is ever offered for undo at a
     * time.
     */
    private fun setUpUndoRecentSearch(viewGroup: ViewGroup, listener: OnHwFloatingNotificationDismissedListener) {
        dismissRecentSearchNotification()
        val snackBar = mNotificationManager.createSnackBarNotification(
                mContext,
                IHWDefaultSnackBar.SnackBarType.TEXT_LINK,
                IHWDefaultSnackBar.AlertType.SUCCESS
        )
        // Stored so that later dismiss calls and listener detach calls target this snackbar.
        mRecentSearchNotificationToken = snackBar.notificationToken.toInt()
        snackBar.run {
            setDelay(_toastDuration)
            setOnCloseListener(listener)
            setContainer(viewGroup)
            setDescription(mContext.getString(R.string.homepage_recent_search_deleted_message))
            if (snackBar is HWTextLineSnackBar) {
                val snackTextLine: HWTextLineSnackBar = snackBar
                snackTextLine.setAction(mContext.getString(R.string.homepage_delete_search_undo_text), {

                })
            }
        }
        mNotificationManager.showNotification(mRecentSearchNotificationToken)
    }

    /**
     * Uses the last stored token, which is 0 before any snackbar has been created.
     */
    fun dismissRecentSearchNotification() {
        mNotificationManager.dismissNotification(mRecentSearchNotificationToken)
    }

    /* Undo Recent Search when the notification is dismissed */
    fun undoDeleteSearchEntry() {
        if (mRecentlyDeletedEntry != null) {
            mRecentSearchHistoryEmptyView.visibility = View.GONE
            mRecentSearchEntryList.add(mRemovalIndex, mRecentlyDeletedEntry!!)
            mRecentSearchEntryListView.addView(mRecentlyDeletedListItem, mRemovalIndex)

            // The footer is only restored when more than 3 entries exist again; with 3 or fewer it
            // stays as the delete left it.
            if (mRecentSearchEntryList.size > _minRecentSearchVisible) setFooterUndo()
            showHideClearAllButton()

            mRecentSearchManager.addRecentSearchEntryForVertical(mRecentlyDeletedEntry!!.vertical, mRecentlyDeletedEntry!!, false)
            mRecentlyDeletedEntry = null
        }
    }

    /**
     * Sends the pending delete to the API, with an OAuth token only when the user is logged in,
     * then clears the pending entry so a repeat call, or a later undo, has no effect.
     */
    fun deleteSingleSearchAPICall() {
        if (mRecentlyDeletedEntry != null) {
            val oauthToken = if (mCustomerProfile.isUserLoggedIn(mContext))
                UserUtils.getOAuthTokenForUser(mContext)
            else
                null

            mCardViewModel.removeRecentSearchFromAPI(mRecentlyDeletedEntry!!, oauthToken)
            mRecentlyDeletedEntry = null
            mActivityHelper.refreshShortcutList(mContext, mCustomerProfile)
        }
    }

    /**
     * On pause, the pending delete is sent and cleared before the snackbar is dismissed, so
     * undoDeleteSearchEntry cannot restore that entry afterwards.
     */
    private fun observeLifecycle() {
        mHomePageView.getLifecycle().addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun pause() {
                deleteSingleSearchAPICall()
                dismissRecentSearchNotification()
            }
        })
    }

    /**
     * Must run before setCardViewModel and any click handling, because those read these lateinit
     * fields.
     */
    fun init(homePageView: IHomePageView,
             recentSearchManager: IRecentSearchManager,
             notificationManager: IHwFloatingNotificationManager,
             trackingHelper: IHwOmnitureHelper, homePageNavigator: IHomePageNavigator,
             customerProfile: ICustomerProfile,
             activityHelper: IHwBaseActivityHelper) {
        mHomePageView = homePageView
        mRecentSearchManager = recentSearchManager
        mNotificationManager = notificationManager
        mTrackingHelper = trackingHelper
        mHomePageNavigator = homePageNavigator
        mCustomerProfile = customerProfile
        mActivityHelper = activityHelper
    }
}
