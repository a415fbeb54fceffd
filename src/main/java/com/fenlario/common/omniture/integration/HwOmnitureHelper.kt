/*
 * Gathers Adobe Analytics variables (evars, props, events, products and raw context data) in one
 * keyed map and sends them as a single context-data map when track() is called. Each setter
 * replaces the entry for its key while holding the map's lock. track() first adds common values
 * through commonTracking, then snapshots the map and converts each entry to a context-variable
 * name. track() leaves the map filled, so values carry over until clearVars is called, as
 * trackActivityError does. Leanplum variant ids live in companion state that all instances share,
 * and are handed out in chunks across successive track() calls.
 */
package com.fenlario.common.omniture.integration

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Resources

import com.adobe.mobile.Analytics
import com.adobe.mobile.Config
import com.fenlario.common.IDeviceInfo
import com.fenlario.common.leanplum.LeanPlumVariables
import com.fenlario.common.leanplum.api.IHwLeanplum
import com.fenlario.common.logging.Logger
import com.fenlario.common.omniture.api.IHwOmnitureHelper
import com.fenlario.common.omniture.api.IServiceVariantsInterface
import com.fenlario.common.omniture.api.OmnitureEvent
import com.fenlario.common.omniture.api.OmnitureEvent.OmnitureEventType
import com.fenlario.common.omniture.integration.migration.translateEventToContextVariable
import com.fenlario.common.omniture.integration.migration.translateEvarToContextVariable
import com.fenlario.common.omniture.integration.migration.translatePropToContextVariable
import com.fenlario.common.util.ErrorUtils
import com.fenlario.common.util.LocaleUtils
import com.fenlario.debug.api.DebugMessagesQueue
import com.fenlario.errors.ErrorType
import com.fenlario.errors.ResultError
import com.fenlario.model.user.ICustomerProfile

//const
private const val OMNITURE_TAG = "OMNITURE"
private const val DEFAULT_ACTION = "tracklink"
private const val ERROR_DELIMITER = ","
private const val ERROR_MESSAGE_DELIMITER = "|"
private const val ERROR_MESSAGE_MAX_LENGTH = 255
private const val CODE_DELIMITER = "-"

class HwOmnitureHelper(private val application : Application,
                       private val customerProfile: ICustomerProfile,
                       private val hwLeanplum: IHwLeanplum,
                       private val deviceInfo:IDeviceInfo) : IHwOmnitureHelper {
    companion object {
        var TAG : String = Logger.makeLogTag(HwOmnitureHelper::class.java)
        /**
         * Remainder of the variant-id string still to be sent. null means the last chunk has been
         * handed out; null or empty makes getLeanplumVariants build the string again.
         */
        private var mVariantIds : String? = ""
        /**
         * Full joined variant string, passed to onLeanplumVariantsReady once every chunk has gone
         * out.
         */
        private var mOriginalVariantIds: String? = ""
    }

    private var mVariantsCallback : IServiceVariantsInterface? = null

    /**
     * Read and written under the map lock. When it is non-empty, track() sends a state with this
     * name; otherwise it sends the "tracklink" action.
     */
    private var mAppState : String = ""
    /**
     * Keys are "EVAR_n", "PROP_n", "EVENT_name", "PRODUCTS" or the raw data key. Each key holds
     * one entry, so a later set replaces an earlier one.
     */
    private val mOmnitureEventsMap = HashMap<String,OmnitureEvent>()


    /**
     * Runs at the start of every track(), so these values override any evar 22, 48, 39 or 1 or
     * prop 10 the caller set earlier.
     */
    private fun commonTracking(){

        setEvar(application, 22, deviceInfo.deviceId)

        if (LeanPlumVariables.REPORT_LEANPLUM_VARIANTS){
            val variantIds = getLeanplumVariants()
            // An empty chunk is not sent. A chunk of "" comes back when there are no variants, or
            // when no comma falls inside the first 239 characters.
            if (variantIds?.isNotEmpty() == true) {
                setEvar(application, 1, variantIds)
                // Once the pending remainder is gone, reporting stops and the callback gets the
                // full string. For a 300-character string, the first track sends the first chunk
                // and the second track sends the rest and turns the flag off.
                if(mVariantIds.isNullOrEmpty()) {
                    LeanPlumVariables.REPORT_LEANPLUM_VARIANTS = false
                    mVariantsCallback?.onLeanplumVariantsReady(mOriginalVariantIds ?: "")
                }
            }
        }

        // "-1" stands in when there is no customer id.
        setEvar(application, 48, customerProfile.customerId ?: "-1")
        setProp(application, 10, customerProfile.isUserLoggedIn(application).run {
            if (this) "Logged-In" else "Logged-Out"
        })
        setEvar(
            application,
            39,
            LocaleUtils.getCurrencyCodeFromLocale(null)
        )
    }

    private fun getLeanplumVariants(): String? {
        // build the leanplum variants string when none is pending
        if (mVariantIds.isNullOrEmpty()) {
            // joinToString uses its default ", " separator at both levels: first between the
            // values of each map, then between the maps.
            mVariantIds = hwLeanplum.variants.joinToString { map -> map.entries.joinToString { entry -> entry.value.toString() } }
            mOriginalVariantIds= mVariantIds
        }
        // Chunks are capped near 238 characters. Longer strings are split at a comma.
        if (mVariantIds != null && (mVariantIds?.length ?: 0) > 238) {
            // hand out the part up to the last comma at or before index 238, keep the rest for the next call
            for (iterator in 238 downTo 1) {
                // The scan starts at index 238 and substring(0, iterator) leaves the comma out, so
                // a chunk has at most 238 characters. For a comma at 230, the chunk is 0..229 and
                // the remainder starts at 231, right after the comma.
                if (mVariantIds?.get(iterator) == ',' ) {
                    val tempVariantIds: String? = mVariantIds?.substring(0, iterator)
                    mVariantIds = mVariantIds?.substring(iterator + 1)
                    return tempVariantIds
                }
            }
            return ""
        }
        val tempVariantIds: String? = mVariantIds
        // null marks the string as fully handed out, which the check in commonTracking relies on.
        mVariantIds = null
        return tempVariantIds
    }

    override fun appendEvar(context: Context?, evarNum: Int, evarValue: String?, separator: String?) {
        // Same key format that setEvar writes, so the lookup finds an earlier setEvar.
        val evarEventKey = getEvarEventKey(evarNum)
        if (mOmnitureEventsMap.containsKey(evarEventKey)) {
            synchronized(mOmnitureEventsMap) {
                val event = mOmnitureEventsMap[evarEventKey]
                // The new text is appended after the old value: existing "a" with separator "|"
                // and value "b" becomes "a|b". setEvar then stores a fresh evar with that value.
                // Taking the lock again inside setEvar works because JVM monitors are reentrant.
                event?.appendToValue(separator + evarValue)
                setEvar(context, evarNum, event?.value)
            }
        } else {
            // there is no evar in the map yet...no use trying to append
            setEvar(context, evarNum, evarValue)
        }
    }

    override fun buildAppStateName(key: String?): String? {

        var appState: String? = ""
        try {

            // getIdentifier returns 0 for an unknown name, and getString(0) throws
            // NotFoundException, so an unknown key yields "".
            val id = application.applicationContext.resources.getIdentifier(key, "string", application.packageName)
            appState = application.applicationContext.getString(id)
        } catch (e: Resources.NotFoundException) {
            Logger.e(OMNITURE_TAG, "Error: buildAppStateName() failed for key: $key")
        }
        return appState
    }

    override fun clearVars(context: Context?) {
        // Only the map is cleared; the app state is kept.
        synchronized(mOmnitureEventsMap) {
            mOmnitureEventsMap.clear()
        }
    }

    override fun collectLifecycleData(activity: Activity?) {
        Config.collectLifecycleData(activity)
        Logger.v(OMNITURE_TAG, "collectLifecycleData()")
    }

    override fun pauseCollectingLifecycleData() {
        Config.pauseCollectingLifecycleData()
        Logger.v(OMNITURE_TAG, "pauseCollectingLifecycleData()")
    }

    override fun setAppState(context: Context?, appState: String?) {
        synchronized(mOmnitureEventsMap) {
            // null clears the state, so track() falls back to the action.
            mAppState = appState ?: ""
        }
        Logger.v(OMNITURE_TAG, "setAppState,appState=$appState")
    }

    override fun setData(key: String, value: String?) {
        synchronized(mOmnitureEventsMap) {

            // linktracking data and evar 12 replace each other
            if (key == "linktracking" && mOmnitureEventsMap.containsKey(getEvarEventKey(12))) {
                mOmnitureEventsMap.remove(getEvarEventKey(12))
            } else if (key == getEvarEventKey(12) && mOmnitureEventsMap.containsKey("linktracking")) {
                mOmnitureEventsMap.remove("linktracking")
            }

            mOmnitureEventsMap.put(key, OmnitureEvent.createContextData(key, value))
        }
        Logger.v(OMNITURE_TAG, "setData,key=$key,value=$value")
        DebugMessagesQueue.queue("OMNITURE - data$key:$value")
    }

    override fun setEvar(context: Context?, evarNum: Int, evarValue: String?) {
        synchronized(mOmnitureEventsMap) {
            mOmnitureEventsMap.put(getEvarEventKey(evarNum), OmnitureEvent.createEvarEvent(evarNum, evarValue))
        }
        Logger.v(OMNITURE_TAG, "setEvar,evarNum=$evarNum,evarValue=$evarValue")
        DebugMessagesQueue.queue("OMNITURE - evar$evarNum:$evarValue")
    }

    override fun setEvent(event: String) {
        synchronized(mOmnitureEventsMap) {
            // Events carry no value, only their presence.
            mOmnitureEventsMap.put(getEventEventKey(event), OmnitureEvent.createEventEvent(event, ""))
        }
        Logger.v(OMNITURE_TAG, "setEvents,events=$event")
    }

    override fun setProducts(context: Context?, products: String?) {
        synchronized(mOmnitureEventsMap) {
            // There is one products slot, and "&&products" is sent as-is as the context-data name.
            mOmnitureEventsMap.put(getProductsEventKey(), OmnitureEvent.createProductsEvent("&&products", products))
        }
        Logger.v(OMNITURE_TAG, "setProducts,products=$products")
    }

    /**
     * Stored as raw data, so "&&channel" is sent unchanged.
     */
    override fun setChannel(context: Context?, channel: String?) = setData("&&channel", channel)

    override fun setProp(context: Context?, propNum: Int, propValue: String?) {
        synchronized(mOmnitureEventsMap) {
            mOmnitureEventsMap.put(getPropEventKey(propNum), OmnitureEvent.createPropEvent(propNum, propValue))
        }
        Logger.v(OMNITURE_TAG, "setProp,propNum=$propNum,propValue=$propValue")
    }


    override fun track(context: Context?) {
        // set some common variables
        commonTracking()

        // convert all omniture events in the map to context variable pair for sending data tracking event for AA
        synchronized(mOmnitureEventsMap) { mOmnitureEventsMap.values.toList() }.map {
            val (type, number, value, name) = it
            when (type) {
                OmnitureEvent.OmnitureEventType.EVAR -> translateEvarToContextVariable(number) to value
                OmnitureEvent.OmnitureEventType.PROP -> translatePropToContextVariable(number) to value
                OmnitureEvent.OmnitureEventType.EVENT -> translateEventToContextVariable(name) to value
                OmnitureEvent.OmnitureEventType.PRODUCTS -> name to value
                OmnitureEvent.OmnitureEventType.DATA -> name to value
            }
        }.toMap().let {
            val appState = synchronized(mOmnitureEventsMap) { mAppState }
            if (appState.isNotEmpty()) {
                Analytics.trackState(appState, it)
            } else {
                Analytics.trackAction(DEFAULT_ACTION, it)
            }
        }
    }

    override fun trackActivityError(context: Context?, resultError: ResultError?, appState: String?) {
        Logger.v(OMNITURE_TAG, "trackActivityError,resultError=$resultError,appSstate=$appState")

        val errorCodes = ArrayList<String?>()
        val errorMessages = ArrayList<String>()

        // Each error adds its code to evar 4 and "code-message" to evar 18. The message comes from
        // the server text for DATA_LAYER_API_ERROR and from ErrorUtils otherwise. For (E1,"x") and
        // (E2,"y") as data-layer errors, evar 4 is "E1,E2" and evar 18 is "E1-x|E2-y".
        resultError?.errors?.forEach { (code, message) ->
            errorCodes.add(code)
            errorMessages.add(
                "$code$CODE_DELIMITER${if(resultError.errorType == ErrorType.DATA_LAYER_API_ERROR)
                    message
                else
                    ErrorUtils.getErrorStringForErrorCode(context, code)}"
            )
        }

        val codes =  errorMessages.joinToString(ERROR_MESSAGE_DELIMITER)

        // "" when there is no error or type, so evar 7 is sent empty.
        val errorType = resultError?.errorType?.name ?: ""

        setEvar(context, 7, errorType)
        setEvar(context, 4, errorCodes.joinToString(ERROR_DELIMITER))
        // Keeps the first 255 characters.
        setEvar(context, 18, if(codes.length > ERROR_MESSAGE_MAX_LENGTH) codes.substring(0,ERROR_MESSAGE_MAX_LENGTH) else codes)

        // Everything else already in the map is sent with the error evars and then cleared as
        // well.
        track(context)
        clearVars(context)
    }

    private fun getEvarEventKey(evarNum: Int): String {
        // For example, 12 gives "EVAR_12".
        return OmnitureEventType.EVAR.name + "_" + evarNum
    }

    private fun getEventEventKey(eventName: String): String {
        return OmnitureEventType.EVENT.name + "_" + eventName
    }

    private fun getProductsEventKey(): String {
        return OmnitureEventType.PRODUCTS.name
    }

    private fun getPropEventKey(propNum: Int): String {
        return OmnitureEventType.PROP.name + "_" + propNum
    }

    override fun configureAppMeasurement(context: Context?) {
        // A null context passes null on to Config.
        Config.setContext(context?.applicationContext)
    }

    override fun getAppStateName(context: Context?): String {
        // "" until an app state is set.
        return mAppState
    }

    override fun getVisitorId(): String? {
        // A fixed placeholder replaces a null Adobe tracking identifier.
        return Analytics.getTrackingIdentifier() ?: "aid_not_available"
    }

    override fun onBoardingJsonConfigFileName(): String {
        return hwLeanplum.onBoardingConfigFileName ?: ""
    }

    override fun trackLink(context: Context?) {
        // Same path as track(): common values plus the current map, sent as a state or an action.
        track(context)
    }

}
