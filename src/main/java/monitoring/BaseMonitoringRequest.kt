/*
 * Abstract base for monitoring requests. It stores the context and identities and takes its
 * CsdsConfig from the MonitoringFacade singleton at construction. It also holds string constants
 * for claim names, JSON keys and a vid/sid query template.
 */
package monitoring

import android.content.Context
import csds.CsdsConfig
import params.MonitoringParams
import identity.Identity

internal abstract class BaseMonitoringRequest constructor(private val context: Context,
                                                          private val identities: List<Identity>?,
                                                          monitoringParams: MonitoringParams?) : MonitoringRequest {

    private val tag = "BaseMonitoringRequest"

    private val maxAttempts = 4
    private val authLevel = "loa1"
    private val defaultAuthLevel = "0"
    private val issuerClaim = "iss"
    private val acrClaim = "acr"
    private val subjectClaim = "sub"
    private val encryptedConsumerIdClaim = "account_original_consumer_id_enc"
    private val consumerIdClaim = "consumerId"
    private val entryPointsKey = "entryPoints"
    private val engagementAttributesKey = "engagementAttributes"

    private val identitiesKey = "identities"
    /**
     * The two %s placeholders are filled in order: first vid, then sid.
     */
    private val queryFormat = "&vid=%s&sid=%s"

    /**
     * Read once per instance at construction, so each request keeps the config object returned at
     * that moment.
     */
    private val csdsConfig: CsdsConfig = MonitoringFacade.getInstance().getCsdsConfig()

    private var state = 1
}
