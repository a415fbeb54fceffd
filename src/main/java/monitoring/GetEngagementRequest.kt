/*
 * Engagement request built on BaseMonitoringRequest. It passes the context, identities and params
 * up to the base class and keeps an EngagementCallback. It defines a request name, fixed ANDROID
 * platform and MOBILE device type values, and key names for OS, OS version, app version, device
 * family and client properties.
 */
package monitoring

import android.content.Context
import params.MonitoringParams
import identity.Identity
import engagement.EngagementCallback

internal class GetEngagementRequest constructor(context: Context,
                                                identities : List<Identity>?,
                                                monitoringParams: MonitoringParams?,
                                                private val callback: EngagementCallback
                                  ) : BaseMonitoringRequest(context, identities, monitoringParams) {

    private val requestName = "GetEngagementRequest"

    private val platform = "ANDROID"
    private val deviceType = "MOBILE"

    private val osKey = "os"
    private val osVersionKey = "osVersion"
    private val appVersionKey = "appVersion"
    private val deviceFamilyKey = "deviceFamily"
    private val clientPropertiesKey = "clientProperties"

}
