/*
 * Holds one process-wide MonitoringManager, created with this object, and forwards getEngagement
 * and the initialized check to it. getInstance returns that same manager.
 */
package monitoring

import android.content.Context
import sde.SdeInfo
import identity.Identity
import callbacks.MonitoringCallback

object MonitoringFacade {
    private val instance =  MonitoringManager()
    fun getEngagement(
        context: Context,
        monitoringIdentities: List<Identity>?,
        sdeInfo: SdeInfo?,
        callback: MonitoringCallback){
        instance.getEngagement(context, monitoringIdentities, sdeInfo, callback)
    }
    fun getInstance() = instance

    fun isInitialized(): Boolean {
        return instance.isInitialized
    }

}
