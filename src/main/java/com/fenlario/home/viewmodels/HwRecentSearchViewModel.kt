/*
 * Drives the recent-search card on the home screen and the deletion of user search history.
 * showCard and updateRecentSearch ask the recent-search manager to fetch history. When the
 * callback reports a success status, they publish a new HomeRecentSearchModuleData, filled with
 * the manager's combined list, through the LiveData. Deletions go through the data access layer as
 * API reads. Clearing everything also clears the local searches and notifies the caller's
 * listener, while deleting a single entry only sends the server request and ignores the result.
 */
package com.fenlario.home.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlario.common.api.response.uhs.HideAllUserHistoryRS
import com.fenlario.common.api.response.uhs.HideUserHistoryRS
import com.fenlario.common.datalayer.api.IDataAccessLayer
import com.fenlario.common.datalayer.common.DataLayerRequest
import com.fenlario.common.datalayer.common.DataStoreRequestType
import com.fenlario.common.datalayer.common.error.DataLayerError
import com.fenlario.common.datalayer.common.rx.HwSimpleSubscriber
import com.fenlario.common.recentsearch.IRecentSearchManager
import com.fenlario.common.recentsearch.IRecentSearchUpdateListener
import com.fenlario.common.recentsearch.RecentSearchEntry
import com.fenlario.common.uhs.UserHistoryRequestModel
import com.fenlario.home.data.HomeRecentSearchModuleData
import com.fenlario.home.dataObjects.HomePageConfiguration

class HwRecentSearchViewModel(private val dataAccessLayer: IDataAccessLayer,
        private val recentSearchManager: IRecentSearchManager) : ViewModel() {

    /**
     * The last published value is also the state that updateRecentSearch reads back to find the
     * current module.
     */
    private val showCardLiveEvent: MutableLiveData<HomeRecentSearchModuleData>

    init {
        showCardLiveEvent = MutableLiveData()
    }

    val liveShowRecentSearchEvent: LiveData<HomeRecentSearchModuleData> get() {
        return showCardLiveEvent
    }

    fun showCard(configModule: HomePageConfiguration.RecentSearchModule, oAuthToken: String?) {
        // A disabled module never triggers a fetch, so no card event is ever published for it.
        if (configModule.enable) {
            fetchRecentSearch(configModule, oAuthToken)
        }
    }

    fun updateRecentSearch(oAuthToken: String?) {
        val moduleData = showCardLiveEvent.value
        moduleData?.let {
            val module = moduleData.module
            // This clears the data on the object already held by the LiveData and re-sends it
            // before refetching, so observers first see the card with no data and then a fresh
            // object once the fetch succeeds.
            moduleData.data = null
            sendRecentSearchEvent(moduleData)
            fetchRecentSearch(module, oAuthToken)
        }
    }

    private fun fetchRecentSearch(module: HomePageConfiguration.RecentSearchModule, oAuthToken: String?) {
        recentSearchManager.fetchUserSearchHistory(oAuthToken) { status ->
            if (status == 0 || status == 1) {
                val moduleData = HomeRecentSearchModuleData(module)
                moduleData.data = recentSearchManager.getRecentSearchListForAllVerticals()
                sendRecentSearchEvent(moduleData)
                // The changed flag is reset only after the new list has been published.
                recentSearchManager.resetRecentSearchChangedFlag()
            }
        }
    }

    fun removeAllRecentSearchFromAPI(oAuthToken: String?, listener: IRecentSearchUpdateListener) {
        // clear all recent search in the server
        var hideUserHistoryRequestModel = UserHistoryRequestModel()
        hideUserHistoryRequestModel.setOAuthToken(oAuthToken)
        var dataLayerRequest =
                DataLayerRequest(hideUserHistoryRequestModel, HideAllUserHistoryRS::class.java, DataStoreRequestType.API)
        var delete = dataAccessLayer.read(dataLayerRequest)
        delete.subscribe(object : HwSimpleSubscriber<HideAllUserHistoryRS>() {
            override fun onHwCompleted() {
            }

            override fun onHwError(e: DataLayerError?) {
                // The local clear and the listener call with 0 run when there is no error, when
                // the error has no code, or when the code is the specific value "70012". Any other
                // error code does nothing, so the listener is not called at all.
                if (e == null || e.errorCode == null || e.errorCode == "70012") {
                    recentSearchManager.clearAllRecentSearches()
                    listener.updateCompleted(0)
                }
            }

            override fun onHwNext(result: HideAllUserHistoryRS) {
                // A successful response follows the same path as a null error, which clears the
                // local searches and notifies the listener.
                onHwError(null)
            }
        })
    }

    fun removeRecentSearchFromAPI(recentSearchEntry: RecentSearchEntry, oAuthToken: String?) {
        // Entries with a null or empty id make no request at all.
        if (recentSearchEntry.id?.isNotEmpty() == true) {
            // remove recent search item from server only
            var hideUserHistoryRequestModel = UserHistoryRequestModel()
            hideUserHistoryRequestModel.setOAuthToken(oAuthToken)
            hideUserHistoryRequestModel.setId(recentSearchEntry.id)
            var dataLayerRequest = DataLayerRequest(hideUserHistoryRequestModel, HideUserHistoryRS::class.java, DataStoreRequestType.API)
            var deleteItem = dataAccessLayer.read(dataLayerRequest)
            // Every callback is empty, so neither the outcome of the request nor the local list is
            // affected here.
            deleteItem.subscribe(object : HwSimpleSubscriber<HideUserHistoryRS>() {
                override fun onHwCompleted() {
                }

                override fun onHwError(error: DataLayerError) {
                }

                override fun onHwNext(result: HideUserHistoryRS) {
                }
            })
        }
    }

    fun sendRecentSearchEvent(moduleData: HomeRecentSearchModuleData) {
        // Assigning to value requires the main thread, so the fetch callback that calls this must
        // also run on it.
        showCardLiveEvent.value = moduleData
    }
}
