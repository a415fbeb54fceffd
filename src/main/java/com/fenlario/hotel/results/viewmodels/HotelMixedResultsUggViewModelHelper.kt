/*
 * Runs a four-mode state machine for the UGG map mode and keeps the current mode in a shared
 * MutableLiveData that observers read. Callers pass the companion's integer inputs to
 * updateUggState, either directly or through handleUggError, which turns failed results into the
 * DATA_ERROR input. A transition may also set two flags read elsewhere, fire Omniture tracking, or
 * ask the data layer to restore results, and mode changes are logged. Without Google Play
 * Services, no input changes anything.
 */
package com.fenlario.hotel.results.viewmodels

import androidx.lifecycle.MutableLiveData

import com.fenlario.common.logging.Logger
import com.fenlario.common.omniture.api.IHwOmnitureHelper
import com.fenlario.errors.ResultError
import com.fenlario.hotels.results.api.IHotelMixedResultsDataLayer
import com.fenlario.hotels.results.api.IHotelMixedResultsView

class HotelMixedResultsUggViewModelHelper (private val mTrackingHelper: IHwOmnitureHelper,
                                           private val mUggModeLiveData: MutableLiveData<Int>,
                                           private val mIsGooglePlayServicesAvailable: Boolean,
                                           private val mOmnitureAppState: String?,
                                           private val mDataLayer: IHotelMixedResultsDataLayer) {
    /**
     * Set only when DATA_ERROR arrives in WAITING_RESPONSE or DONE. It is cleared at the start of
     * every updateUggState call, so it reflects only the latest input.
     */
    internal var mShowNoSolutionForUgg = false
    /**
     * Becomes true when a cancel, back key or button click leaves WAITING_RESPONSE or DONE. It is
     * reset to false when ACTIVE is left by a button click or back key, and other transitions
     * leave it as it is.
     */
    internal var mIsUggCanceled = false

    /**
     * Sends the variables set so far, then clears them. Reversing the two calls would send an
     * empty event.
     */
    private fun trackOmnitureEvent() {
        mTrackingHelper.track()
        mTrackingHelper.clearVars()
    }

    /**
     * Requires at least one error, since only the first entry is checked. For the four listed
     * codes, the error is tracked and the method returns true, feeding DATA_ERROR only during a
     * dynamic or UGG map search. For any other code, it feeds DATA_ERROR and returns false,
     * leaving further handling to the caller.
     */
    internal fun handleUggError(resultError: ResultError): Boolean {
        var handled= false
        if (resultError.errors[0].errorCode == "1029" || resultError.errors[0].errorCode == "10009" || resultError.errors[0].errorCode == "10010" || resultError.errors[0].errorCode == "1012") {
            mTrackingHelper.trackActivityError(null, resultError, mOmnitureAppState)
            if (mDataLayer.isDynamicMapSearch() || mDataLayer.isUggMapSearch()) {
                updateUggState(UGG_INPUT_DATA_ERROR)
            }
            handled = true
        } else {
            updateUggState(UGG_INPUT_DATA_ERROR)
        }
        return handled
    }

    /**
     * ugg state machine.
     * @returns true if state is changed, otherwise false
     */
    internal fun updateUggState(input: Int): Boolean {
        // Marks inputs that a mode deliberately ignores, so the unchanged-state check below does
        // not log them as unexpected.
        var stateTransitionHandled = false
        mShowNoSolutionForUgg = false
        if (!mIsGooglePlayServicesAvailable) {
            // State machine is not used without Google Play Services
            return false
        }

        // Trace: ACTIVE with SEARCH_STARTED becomes WAITING_RESPONSE, is logged at debug level and
        // returns true. DISABLED with DATA_UPDATED stays the same, counts as handled and returns
        // false.
        val currentState = mUggModeLiveData.value
        if (currentState != null) {
            when (currentState) {
                IHotelMixedResultsView.UGG_MODE_DISABLED -> when (input) {
                    UGG_INPUT_UGG_BUTTON_CLICKED -> mUggModeLiveData.setValue(IHotelMixedResultsView.UGG_MODE_ACTIVE)
                    UGG_INPUT_BACK_KEY, UGG_INPUT_DATA_UPDATED, UGG_INPUT_DATA_ERROR -> stateTransitionHandled = true
                }
                IHotelMixedResultsView.UGG_MODE_ACTIVE -> when (input) {
                    UGG_INPUT_UGG_SEARCH_STARTED -> mUggModeLiveData.setValue(IHotelMixedResultsView.UGG_MODE_WAITING_RESPONSE)
                    UGG_INPUT_UGG_BUTTON_CLICKED, UGG_INPUT_BACK_KEY -> {
                        mIsUggCanceled = false
                        mUggModeLiveData.setValue(IHotelMixedResultsView.UGG_MODE_DISABLED)
                    }
                }
                IHotelMixedResultsView.UGG_MODE_WAITING_RESPONSE -> when (input) {
                    UGG_INPUT_UGG_BUTTON_CLICKED -> stateTransitionHandled = true
                    UGG_INPUT_DATA_UPDATED, UGG_INPUT_DATA_ERROR -> {
                        if (input == UGG_INPUT_DATA_ERROR) {
                            mShowNoSolutionForUgg = true
                        }
                        mUggModeLiveData.setValue(IHotelMixedResultsView.UGG_MODE_DONE)
                    }
                    UGG_INPUT_CANCEL -> {
                        mIsUggCanceled = true
                        mUggModeLiveData.setValue(IHotelMixedResultsView.UGG_MODE_DISABLED)
                    }
                    // Unlike CANCEL, the back key also sends a drawing-cancel eVar and asks the
                    // data layer to restore the results data.
                    UGG_INPUT_BACK_KEY -> {
                        mIsUggCanceled = true
                        mUggModeLiveData.setValue(IHotelMixedResultsView.UGG_MODE_DISABLED)
                        mTrackingHelper.setEvar(null, 12,
                                mOmnitureAppState + ":map-polygon-drawing-cancel")
                        trackOmnitureEvent()
                        mDataLayer.restoreResultsData()
                    }
                }
                IHotelMixedResultsView.UGG_MODE_DONE -> when (input) {
                    UGG_INPUT_UGG_BUTTON_CLICKED, UGG_INPUT_BACK_KEY, UGG_INPUT_CANCEL -> {
                        mIsUggCanceled = true
                        mUggModeLiveData.setValue(IHotelMixedResultsView.UGG_MODE_DISABLED)
                        mTrackingHelper.setEvar(null, 12,
                                mOmnitureAppState + ":map-polygon-drawing-cancel")
                        trackOmnitureEvent()
                    }
                    // Setting DONE again leaves the value the same, so the method returns false,
                    // but setValue still dispatches to active observers.
                    UGG_INPUT_DATA_UPDATED, UGG_INPUT_DATA_ERROR -> {
                        if (input == UGG_INPUT_DATA_ERROR) {
                            mShowNoSolutionForUgg = true
                        }
                        mUggModeLiveData.setValue(IHotelMixedResultsView.UGG_MODE_DONE)
                    }
                }
            }

            // setValue updates the value synchronously and must be called on the main thread, so
            // the new value can be compared here with the one read before the when.
            if (currentState != mUggModeLiveData.value) {
                val state = mUggModeLiveData.value
                if (state != null) {
                    val fromState = getUggModeName(currentState)
                    val toState = getUggModeName(state)
                    Logger.d("HotelMixedResultsViewModel", "Ugg State:" + fromState + " (" + getUggInputName(input) + ") -> " + toState)
                }
            } else if (!stateTransitionHandled) {
                val fromState = getUggModeName(currentState)
                Logger.e("HotelMixedResultsViewModel", "Ugg State:" + fromState + " (" + getUggInputName(input) + ") unexpected")
            }
        }

        // True only when a mode was present and the input changed it. A null mode or missing Play
        // Services gives false.
        return (null != currentState) && (currentState != mUggModeLiveData.value)
    }

    private fun getUggInputName(input: Int): String {
        when (input) {
            UGG_INPUT_UGG_BUTTON_CLICKED -> return "UGG_BUTTON_CLICKED"
            UGG_INPUT_UGG_SEARCH_STARTED -> return "UGG_SEARCH_STARTED"
            UGG_INPUT_DATA_UPDATED -> return "UGG_DATA_UPDATED"
            UGG_INPUT_DATA_ERROR -> return "UGG_DATA_ERROR"
            UGG_INPUT_CANCEL -> return "UGG_CANCEL"
            UGG_INPUT_BACK_KEY -> return "UGG_BACK_KEY"
            else -> return "Invalid Ugg Input"
        }
    }

    /**
     * Maps the raw numbers 0 to 3 to names for log text only. It does not read the
     * IHotelMixedResultsView constants.
     */
    private fun getUggModeName(mode: Int): String {
        when (mode) {
            0 -> return "UGG_MODE_DISABLED"
            1 -> return "UGG_MODE_ACTIVE"
            2 -> return "UGG_MODE_WAITING_RESPONSE"
            3 -> return "UGG_MODE_DONE"
            else -> return "Invalid Ugg Mode"
        }
    }

    /**
     * Inputs are plain ints. A value outside 0 to 5 matches no branch in any mode and is logged as
     * unexpected.
     */
    companion object {

        const val TAG = "HotelMixedResultsUggViewModelHelper"
        const val UGG_INPUT_UGG_BUTTON_CLICKED = 0
        const val UGG_INPUT_UGG_SEARCH_STARTED = 1
        const val UGG_INPUT_DATA_UPDATED = 2
        const val UGG_INPUT_DATA_ERROR = 3
        const val UGG_INPUT_CANCEL = 4
        const val UGG_INPUT_BACK_KEY = 5

    }

}
