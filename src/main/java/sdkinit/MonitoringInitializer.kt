package sdkinit

import android.content.Context
import com.evdedex.monitoring.sdk.callbacks.ResultCallback
import monitoring.MonitoringRequest

/**
 * Starts monitoring.
 *
 * @param context Context to start monitoring from.
 * @param monitoringRequest Monitoring request.
 * @param resultCallback Result callback. Delivers an exception on failure.
 *
 */
class MonitoringInitializer {

    /**
     * Success values are typed Any; only the failure side is narrowed, to Exception.
     */
    fun start(context: Context, monitoringRequest: MonitoringRequest, resultCallback: ResultCallback<Any, Exception>) {
        throw NullPointerException()
    }
}
