/*
 * Checks an engagement request before starting it. getEngagement reports NOT_INITIALIZED or
 * NO_NETWORK through the callback and stops. Otherwise it builds a GetEngagementRequest and starts
 * it through engagementHandler.
 */
package monitoring

import android.content.Context
import com.evdedex.infra.NetworkState
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType
import csds.CsdsConfig
import sde.SdeInfo
import identity.Identity
import callbacks.MonitoringCallback
import logging.Logger
import sdkinit.MonitoringInitializer

open class MonitoringManager {
    private val TAG = "Monitoring"
    private var engagementHandler: MonitoringInitializer? = null
    private var initialized = false
    private var monitoring: CsdsConfig? = null

    open val isInitialized: Boolean get() = initialized
    /**
     * The !! throws NullPointerException while monitoring is null.
     */
    fun getCsdsConfig() = monitoring!!

    open fun getEngagement(
        context: Context,
        list: List<Identity>?,
        sde: SdeInfo?,
        callback: MonitoringCallback) {
        Logger.debug(TAG, "GetEngagement. LPMonitoringIdentity: ${list?.firstOrNull()}, SDE: $sde")
        // This check comes first, so an uninitialized manager reports NOT_INITIALIZED even when
        // offline.
        if (!initialized) {
            Logger.info(TAG, "Not initialized")
            callback.onError(MonitoringErrorType.NOT_INITIALIZED, null)
            return
        }
        if (!NetworkState.isConnected()) {
            Logger.debug(TAG, "No network. calling callback.onError")
            callback.onError(MonitoringErrorType.NO_NETWORK, null)
            return
        }
        val getEngagementRequest = GetEngagementRequest(context, list, sde, callback)
        // When engagementHandler is null, the call is skipped and the callback receives nothing.
        engagementHandler?.start(context, getEngagementRequest, callback)
    }
}
