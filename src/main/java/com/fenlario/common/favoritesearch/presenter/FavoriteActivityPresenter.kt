/*
 * Drives the favorite-search screen for a FavoriteActivity. It loads saved searches from the
 * recent search manager, either its cached list or a server fetch, and turns a chosen entry into
 * an intent for the car or hotel fare finder or results screen. Removing one entry happens in two
 * phases: the entry is held in mRecentlyDeletedEntry while an undo snackbar is shown, and the
 * server delete is sent only when that snackbar closes automatically or another removal replaces
 * it. Clear-all goes through a confirmation dialog that also reports tracking values. Every server
 * call carries the OAuth token from getOauth, or null when the user is logged out.
 */
package com.fenlario.common.favoritesearch.presenter

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.fenlario.cars.model.search.CarSearchModel
import com.fenlario.cars.model.search.CarSearchModelImpl
import com.fenlario.common.activity.api.IHwBaseActivityHelper
import com.fenlario.common.api.LatLong
import com.fenlario.common.autocomplete.AutoCompleteString
import com.fenlario.common.favoritesearch.activity.FavoriteActivity
import com.fenlario.common.fragment.HwAlertDialogFragment
import com.fenlario.common.fragment.api.IHwAlertDialogListener
import com.fenlario.common.notification.HWTextLineSnackBar
import com.fenlario.common.notification.IHWDefaultSnackBar
import com.fenlario.common.notification.IHwFloatingNotificationManager
import com.fenlario.common.notification.OnHwFloatingNotificationDismissedListener
import com.fenlario.common.omniture.api.IHwOmnitureHelper
import com.fenlario.common.recentsearch.IRecentSearchManager
import com.fenlario.common.recentsearch.IRecentSearchUpdateListener
import com.fenlario.common.recentsearch.R
import com.fenlario.common.recentsearch.RecentSearchEntry
import com.fenlario.hotels.model.search.HotelSearchModelDataObject
import com.fenlario.model.user.ICustomerProfile
import com.fenlario.user.util.UserUtils

import org.parceler.Parcels

/**
 * Keeps no views of its own. The list is changed only through the callbacks passed into
 * getFavoriteResult, removeFavoriteSearch and clearAllFavoriteSearch, while intents and the dialog
 * are started on the given activity.
 */
class FavoriteActivityPresenter(private val activity: FavoriteActivity,
                                private val activityHelper: IHwBaseActivityHelper,
                                private val customerProfile: ICustomerProfile,
                                private val recentSearchManager: IRecentSearchManager,
                                private val notificationManager: IHwFloatingNotificationManager,
                                private val trackingHelper: IHwOmnitureHelper){
    //region Public Methods
    private var mRecentlyDeletedEntry: RecentSearchEntry? = null

    private var mRemovalIndex: Int = 0

    /**
     * Token of the most recently created undo snackbar. Dismiss and listener calls find the
     * notification by this value, so it is overwritten each time setUpUndoFavoriteSearch creates a
     * new one.
     */
    private var mRecentSearchNotificationToken: Int = 0

    /**
     * Get Cached results
     */
    fun getCachedFavoriteResult(): MutableList<RecentSearchEntry> {
        // Returns the list the manager currently holds for all verticals, without fetching.
        // getFavoriteResult refreshes it and reads this same property on success.
        return recentSearchManager.favoriteSearchListForAllVerticals
    }

    /**
     *  Get results from the Server
     */
    fun getFavoriteResult(success: (result: MutableList<RecentSearchEntry>) -> Unit,
                          failure: () -> Unit) {
        // The manager reports an Int status. On SUCCESS the refreshed list is read again from the
        // manager. Any status other than SUCCESS or ERROR invokes neither callback.
        recentSearchManager.fetchFavoriteSearchHistory(getOauth()) { result: Int ->
                    when(result) {
                        IRecentSearchUpdateListener.SUCCESS -> {
                            val results = recentSearchManager.favoriteSearchListForAllVerticals
                            success(results)
                        }
                        IRecentSearchUpdateListener.ERROR -> failure()
                    }
                }
    }

    fun launchCarFareFinder(recentSearchEntry: RecentSearchEntry) {
        val intent = activityHelper.getCarFareFinderActivityIntent(activity)
        val extras = Bundle()
        extras.putString("search_type", CarSearchModelImpl.SEARCH_TYPE_RECENT_SEARCH)

        // Favorites are passed to the fare finder by their server id. Any other entry falls back
        // to the timestamp key below, which is the entry timestamp's time value written as a
        // decimal string.
        if(recentSearchEntry.isFavorite) {
            extras.putString("favoriteSearchID", recentSearchEntry.id)
        } else {
            // add the recentSearchEntry key from the past search to the
            // intent so we can search on it once in CarFareFinder
            extras.putString("recentsearch_entry_key", recentSearchEntry.timestamp.time.toString())
        }
        intent.putExtras(extras)
        activity.startActivity(intent)
    }

    fun launchCarResultsActivity(recentSearchEntry: RecentSearchEntry) {
        val intent = activityHelper.getCarResultsActivityIntentForTransaction(activity)
        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing results activity in the
        // task, instead of stacking another one on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val bundle = Bundle()
        // The car search is rebuilt from the entry's stored fields and wrapped with Parceler so it
        // can travel in the bundle, with the favorite id alongside it.
        bundle.putParcelable("carSearchModel",
                Parcels.wrap(getCarSearchModelDataObject(recentSearchEntry)))
        bundle.putString("favoriteSearchID", recentSearchEntry.id)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    /**
     *  Launch the Hotel FareFinder Activity
     */
    fun launchHotelFareFinder(recentSearchEntry: RecentSearchEntry) {
        val intent = activityHelper.getHotelFareFinderIntent(activity)
        val extras = Bundle()
        extras.putString("destination", recentSearchEntry.destination)
        extras.putString("gaia", recentSearchEntry.gaia)

        // add the latlong if we have one
        if (recentSearchEntry.searchLatLong != null) {
            // Parcels.wrap is given LatLong as the explicit type. When the entry has no
            // coordinates the extra is left out entirely.
            extras.putParcelable("gaia_latlong", Parcels.wrap(LatLong::class.java, recentSearchEntry.searchLatLong))
        }

        intent.putExtras(extras)
        activity.startActivity(intent)
    }

    /**
     *  Launch the Hotel Results Activity
     */
    fun launchHotelResultsActivity(recentSearchEntry: RecentSearchEntry) {
        // Unlike the fare finder path, this builds the full hotel search model and hands it to the
        // helper, using the same CLEAR_TOP behaviour as the car results launch.
        val intent = activityHelper.getHotelResultsActivityIntent(activity, Parcels.wrap(getHotelSearchModelDataObject(recentSearchEntry))).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("favoriteSearchID", recentSearchEntry.id)
        }
        activity.startActivity(intent)
    }

    /**
     * Remove a favorite item from the adapter/list
     */
    fun removeFavoriteSearch(position: Int,
                             recentSearchEntry: RecentSearchEntry,
                             onRemove: () -> Unit,
                             onUndoRemove: (position: Int, recentSearchEntry: RecentSearchEntry) -> Unit,
                             onShowNotification: () -> Unit) {
        // commit the previously removed entry before tracking a new one
        if (mRecentlyDeletedEntry != null) {
            deleteSingleSearchAPICall()
        }

        mRemovalIndex = position
        // The new entry becomes the pending one. The listener below captures position from this
        // call's argument, not from a field.
        mRecentlyDeletedEntry = recentSearchEntry

        // setUpUndoFavoriteSearch dismisses any earlier snackbar, shows a new one and calls
        // onShowNotification. onRemove runs only after that, at the end of this method.
        setUpUndoFavoriteSearch(
                onShowNotification,
                object : OnHwFloatingNotificationDismissedListener {
                    override fun onHwFloatingNotificationDismissed() {
                        // A dismissal restores the entry only while it is still pending. Once
                        // deleteSingleSearchAPICall has run, the field is null and nothing is
                        // restored. Clearing the field afterwards stops a later
                        // deleteSingleSearchAPICall from sending this entry to the server.
                        if(mRecentlyDeletedEntry != null) {
                            onUndoRemove(position, mRecentlyDeletedEntry!!)
                            mRecentlyDeletedEntry = null
                        }
                    }

                    override fun onHwFloatingNotificationAutoDismissed (){
                        // An automatic close commits the pending deletion to the server.
                        deleteSingleSearchAPICall()
                    }
                }
            )
        onRemove()
    }

    /**
     *  DeleteFavoriteSearch Manager Call if Undo not clicked
     */
    fun deleteSingleSearchAPICall() {
        // Call through to delete the recent search entry from History
        if (mRecentlyDeletedEntry != null) {
            // Sends the pending entry's id and then clears the field, so repeated calls do
            // nothing. Example: remove A, then remove B before A's snackbar closes. A is deleted
            // here at the start of the second removeFavoriteSearch, and B becomes the pending
            // entry.
            recentSearchManager.deleteFavoriteSearchFromAPI(getOauth(), mRecentlyDeletedEntry!!.id)
            mRecentlyDeletedEntry = null
        }
    }

    /**
     * Handles the delete all items in saved search list without undo
     */
    fun clearAllFavoriteSearch(success: () -> Unit, failure: () ->Unit) {
        // The dismiss listener for the current token is set to null before the snackbar is
        // dismissed on the next line. The pending single entry is not deleted on its own; it is
        // covered by the remove-all call once the user confirms.
        notificationManager.setDismissListener(mRecentSearchNotificationToken, null)
        dismissFavoriteSearchNotification()

        // Nothing is deleted until the user confirms, because this block runs only from the
        // dialog's positive button. mRecentlyDeletedEntry is dropped there since the remove-all
        // request already includes it.
        deleteAllFavoriteEntries {
            // delete all favorite search entries
            recentSearchManager.removeAllFavoriteSearchesFromAPI(getOauth())
            mRecentlyDeletedEntry = null
            success()
        }
    }
    //endregion

    //region Private Methods
    private fun getOauth() : String? = if(customerProfile.isUserLoggedIn(activity))
            /**
             * A token is fetched only for a logged-in customer; otherwise the manager calls
             * receive null.
             */
            UserUtils.getOAuthTokenForUser(activity)
        else
            null

    // setup the recent search notification undo
    private fun setUpUndoFavoriteSearch(onShowNotification: () -> Unit, listener: OnHwFloatingNotificationDismissedListener) {
        // Only one undo snackbar is kept. The previous one is dismissed before its token is
        // overwritten, because after that it could no longer be addressed.
        dismissFavoriteSearchNotification()

        val notification = notificationManager.createSnackBarNotification(activity, IHWDefaultSnackBar.SnackBarType.TEXT_LINK, IHWDefaultSnackBar.AlertType.SUCCESS)
        mRecentSearchNotificationToken = notification.notificationToken

        // TOAST_DURATION is passed as the snackbar delay. The listener then tells an automatic
        // close apart from any other dismissal.
        notification.setDelay(TOAST_DURATION)
        notification.setOnCloseListener(listener)
        notification.setDescription(activity.getString(R.string.favorite_search_deleted_message))
        // The undo link text is attached only when the manager returned an HWTextLineSnackBar;
        // other snackbar types show just the description.
        if (notification is HWTextLineSnackBar) {

            notification.setAction(activity.getString(R.string.favorite_delete_search_undo_text)) {}
        }
        // The snackbar is shown by token through the manager only after it is fully configured,
        // and the caller is notified afterwards.
        notificationManager.showNotification(mRecentSearchNotificationToken)

        onShowNotification()
    }

    // Dismiss Snackbar notification
    private fun dismissFavoriteSearchNotification() {
        notificationManager.dismissNotification(mRecentSearchNotificationToken)
    }

    private fun deleteAllFavoriteEntries(action: () -> Unit) {
        // Setup custom Alert Dialog
        val clearAllDialog = HwAlertDialogFragment.newInstance(activity,
                R.string.favorite_search_clear_all_dlg_title,
                activity.getString(R.string.favorite_search_clear_all_dlg_message),
                activity.getString(R.string.dialog_positive),
                activity.getString(R.string.dialog_negative),
                object : IHwAlertDialogListener {
                    override fun onDialogCanceled() {
                        // Tracking is skipped if the activity was destroyed while the dialog was
                        // open, since every tracking call takes the activity. Cancel reports the
                        // same No value as the negative button.
                        if (!activity.isDestroyed) {
                            trackingHelper.setEvar(activity, 12, "saved-searches-clear-all-are-you-sure:No")
                            trackingHelper.track(activity)
                            trackingHelper.clearVars(activity)
                            resetAppState()
                        }
                    }

                    override fun onPositiveButtonClicked() {
                        if (!activity.isDestroyed) {
                            trackingHelper.setEvar(activity, 12, "saved-searches-clear-all-are-you-sure:Yes")
                            trackingHelper.track(activity)
                            trackingHelper.clearVars(activity)
                            resetAppState()
                        }
                        // Unlike the tracking calls, the confirmed action runs even when the
                        // activity is already destroyed.
                        action()
                    }

                    override fun onNegativeButtonClicked() {
                        if (!activity.isDestroyed) {
                            trackingHelper.setEvar(activity, 12, "saved-searches-clear-all-are-you-sure:No")
                            trackingHelper.track(activity)
                            trackingHelper.clearVars(activity)
                            resetAppState()
                        }
                    }

                    // Puts back the activity's own app state, replacing the confirmation-page
                    // state set after the dialog is shown.
                    private fun resetAppState() {
                        trackingHelper.setAppState(activity, activity.omnitureAppState)
                    }

                }
        )
        // The dialog is shown first, and then the are-you-sure page is tracked. Each button later
        // restores the activity's state.
        clearAllDialog.show(activity.supportFragmentManager, "dialog")

        trackingHelper.setAppState(activity, "saved-searches-clear-all-are-you-sure")
        trackingHelper.track(activity)
        trackingHelper.clearVars(activity)
    }

    /**
     * Pick-up always comes from the entry's primary destination fields. Drop-off is filled from
     * the second set only when destination2 is neither null nor empty; otherwise the drop-off
     * location is set to null. The entry's start and end dates become the pick-up and drop-off
     * dates.
     */
    private fun getCarSearchModelDataObject(recentSearchEntry: RecentSearchEntry) : CarSearchModel = CarSearchModelImpl().apply {
        setOriginalPickUpLocation(recentSearchEntry.destination)
        setOriginalPickUpLocationType(AutoCompleteString.getTypeForString(recentSearchEntry.locationType))
        setOriginalPickUpAirport(recentSearchEntry.airportCode)
        setOriginalPickUpLatLong(recentSearchEntry.searchLatLong)
        setOriginalPickUpCountryCode("")
        setOriginalPickUpGaiaId(recentSearchEntry.gaia)

        if (!TextUtils.isEmpty(recentSearchEntry.destination2)) {
            setOriginalDropOffLocation(recentSearchEntry.destination2)
            setOriginalDropOffLocationType(AutoCompleteString.getTypeForString(recentSearchEntry.locationType2))
            setOriginalDropOffAirport(recentSearchEntry.airportCode2)
            setOriginalDropOffLatLong(recentSearchEntry.searchLatLong2)
            setOriginalDropOffCountryCode("")
            setOriginalDropOffGaiaId(recentSearchEntry.gaia2)
        } else {
            setOriginalDropOffLocation(null)
        }

        setPickUpDate(recentSearchEntry.startDate)
        setDropOffDate(recentSearchEntry.endDate)
        setSearchType(CarSearchModelImpl.SEARCH_TYPE_RECENT_SEARCH)
    }

    /**
     * Copies guest counts, rooms and dates straight from the entry, and sets destination, gaia and
     * coordinates together through setDestinationWithGaia. searchLatLong is passed even when null,
     * whereas launchHotelFareFinder checks it first.
     */
    private fun getHotelSearchModelDataObject(recentSearchEntry: RecentSearchEntry) : HotelSearchModelDataObject = HotelSearchModelDataObject().apply {
        adults = recentSearchEntry.numberOfAdults
        checkInDate = recentSearchEntry.startDate
        checkOutDate = recentSearchEntry.endDate
        children = recentSearchEntry.numberOfChildren
        rooms = recentSearchEntry.numberOfRooms
        searchType = HotelSearchModelDataObject.SEARCH_TYPE_RECENT_SEARCH
        setDestinationWithGaia(recentSearchEntry.destination, recentSearchEntry.gaia, recentSearchEntry.searchLatLong)
    }
    //endregion

    companion object {
        /**
         * Delay given to setDelay for every undo snackbar.
         */
        private const val TOAST_DURATION = 7000
    }
}
