package com.fenlario.common.leanplum.integration

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import com.fenlario.common.Configuration
import com.fenlario.common.EnvironmentEnum
import com.fenlario.common.IDeviceInfo
import com.fenlario.common.cache.LeanPlumCache
import com.fenlario.common.leanplum.LeanPlumVariables
import com.fenlario.common.leanplum.api.Event
import com.fenlario.common.leanplum.api.IHwLeanplum
import com.fenlario.common.leanplum.api.IHwLeanplumFileConfigurationCallback
import com.fenlario.common.leanplum.api.IHwLeanplumServiceCallback
import com.fenlario.common.leanplum.api.State
import com.fenlario.common.logging.Logger
import com.fenlario.common.splunk.api.ISplunkLogger
import com.fenlario.common.tealium.api.ITealiumHelper
import com.fenlario.model.user.ICustomerProfile
import com.leanplum.Leanplum
import com.leanplum.LeanplumActivityHelper
import java.io.IOException
import java.io.InputStream

/**
 * This class manage leanplum services
 */
class HwLeanplum : IHwLeanplum {
    /**
     * Last state name passed to advanceState or setState, used to skip repeats. It is null until
     * the first call and after clearStates.
     */
    private var mState: String? = null
    lateinit var mApplication: Application
    lateinit var mDeviceInfo: IDeviceInfo
    lateinit var mCustomerProfile: ICustomerProfile
    lateinit var mTealiumHelper: ITealiumHelper
    lateinit var mSplunkLogger: ISplunkLogger

    // helper map for lifecycle management
    private val mHelperMap = HashMap<String, LeanplumActivityHelper>()

    // to hold current states for spoofer
    val mSpooferStates = ArrayList<State>()

    // to hold current events for spoofer
    val mSpooferEvents = ArrayList<Event>()

    /**
     * Only filled in the spoofer environment; otherwise attributes go straight to Leanplum.
     */
    val mUserAttributes = HashMap<String, Any?>()

    /**
     * Call advance on leanplum for simple action
     *
     * @param state
     */
    override fun advanceState(state: String) {
        // Repeating the current state is a no-op, so two calls in a row with the same name record
        // or send it only once; clearStates resets this.
        if (mState != state) {
            mState = state
            if (Configuration.currentEnvironment.environmentEnum === EnvironmentEnum.SPOOFER) {
                mSpooferStates.add(State(state, null))
                Logger.i(TAG, "advanceState: $state")
            } else {
                Leanplum.advanceTo(state)
            }
        }
    }

    /**
     * Call setState on leanplum for simple action
     *
     * @param state
     */
    override fun setState(state: String, params: Map<String, String?>) {
        // Unlike advanceState, this always records or sends the state, even when it matches the
        // current one.
        mState = state
        // In the spoofer environment calls are kept in memory and logged instead of sent to
        // Leanplum, so the lists can be read back through states and events.
        if (Configuration.currentEnvironment.environmentEnum === EnvironmentEnum.SPOOFER) {
            mSpooferStates.add(State(state, params))
            Logger.i(TAG, "setState: $state")
            // Null values are left out of the log only; the stored params still hold them.
            for (entry in params.entries) {
                if (entry.value != null) {
                    Logger.i(TAG, entry.key.toString() + ":" + entry.value)
                }
            }
        } else {
            Leanplum.advanceTo(state, params)
        }
    }

    /**
     * Call advance on leanplum for complex action
     *
     * @param state
     * @param map
     */
    override fun advanceState(state: String, map: Map<String, String?>?) {
        if (mState != state) {
            mState = state
            if (Configuration.currentEnvironment.environmentEnum === EnvironmentEnum.SPOOFER) {
                mSpooferStates.add(State(state, map))
                Logger.i(TAG, "advanceState: $state")
                if (map != null) {
                    for (entry in map.entries) {
                        if (entry.value != null) {
                            Logger.i(TAG, entry.key.toString() + ":" + entry.value)
                        }
                    }
                }
            } else {
                Leanplum.advanceTo(state, map)
            }
        }
    }

    /**
     * Use this function to obtain the leanplum info.
     */
    override fun initLeanPlum(
        application: Application,
        mIsGooglePlayServicesAvailable: Boolean,
        deviceInfo: IDeviceInfo,
        customerProfile: ICustomerProfile, tealiumHelper: ITealiumHelper,
        splunkLogger: ISplunkLogger,
        configurationCallback: IHwLeanplumFileConfigurationCallback
    ) {
        mApplication = application
        mDeviceInfo = deviceInfo
        mTealiumHelper = tealiumHelper
        mSplunkLogger = splunkLogger
        mCustomerProfile = customerProfile
        LeanPlumVariables.mHwLeanplum = this
        LeanPlumVariables.mIsGooglePlayServicesAvailable =
            mIsGooglePlayServicesAvailable
        // Leanplum gets the application context before the cache is set up with the same
        // dependencies.
        Leanplum.setApplicationContext(application)
        LeanPlumCache.init(
            this, application, deviceInfo, customerProfile, tealiumHelper, splunkLogger,
            true, configurationCallback
        )
        // Turned off on every call, after the cache has been initialised.
        LeanPlumVariables.REPORT_LEANPLUM_VARIANTS = false
    }

    /**
     * Initializes the leanplum cache with the given dependencies
     */
    override fun cache(
        application: Application,
        deviceInfo: IDeviceInfo,
        customerProfile: ICustomerProfile,
        tealiumHelper: ITealiumHelper,
        splunkLogger: ISplunkLogger,
        configurationCallback: IHwLeanplumFileConfigurationCallback
    ) {
        // Unlike initLeanPlum, this leaves mTealiumHelper and mSplunkLogger unassigned and passes
        // false to LeanPlumCache.init.
        mApplication = application
        mDeviceInfo = deviceInfo
        mCustomerProfile = customerProfile
        LeanPlumCache.init(
            this, application, deviceInfo, customerProfile, tealiumHelper, splunkLogger,
            false, configurationCallback
        )
    }

    /**
     * Call onCreate activity in leanplum to get personalized content
     *
     * @param activity
     */
    override fun onCreate(activity: Activity, layoutId: Int) {
        val helper =
            LeanplumActivityHelper(activity)
        helper.setContentView(layoutId)
        // canonicalName is null for anonymous and local classes, so such activities get no helper
        // and their lifecycle calls below do nothing.
        var activityName: String? = activity.javaClass.canonicalName
        if (activityName != null) {
            // Keyed by class, so a second activity of the same class replaces the first one's
            // helper.
            mHelperMap[activityName] = helper
        }
    }

    /**
     * Call onResume activity in leanplum
     *
     * @param activity
     */
    override fun onResume(activity: Activity) {
        // With no helper registered for this class, the call is skipped.
        var helper = mHelperMap[activity.javaClass.canonicalName]
        helper?.onResume()
    }

    /**
     * Call onPause activity in leanplum
     *
     * @param activity
     */
    override fun onPause(activity: Activity) {
        var helper = mHelperMap[activity.javaClass.canonicalName]
        helper?.onPause()
    }

    /**
     * Call onDestroy activity in leanplum
     *
     * @param activity
     */
    override fun onDestroy(activity: Activity) {
        if (mHelperMap[activity.javaClass.canonicalName] != null) {
            mHelperMap.remove(activity.javaClass.canonicalName)
        }
    }

    /**
     * Call onStop activity in leanplum
     *
     * @param activity
     */
    override fun onStop(activity: Activity) {
        val helper = mHelperMap[activity.javaClass.canonicalName]
        helper?.onStop()
    }

    /**
     * This method is used to register a callback with the leanplum cache
     *
     * @param callback
     */
    override fun regLeanplumCallback(callback: IHwLeanplumServiceCallback) {
        LeanPlumCache.regLeanplumCallback(callback)
    }

    /**
     * This method is used to un-register a callback
     *
     * @param callback
     */
    override fun unRegLeanplumCallback(callback: IHwLeanplumServiceCallback) {
        LeanPlumCache.unRegLeanplumCallback(callback)
    }

    /**
     * Saves the cached leanplum variables when a network connection is available.
     */
    override fun saveCachedVariables(configurationCallback: IHwLeanplumFileConfigurationCallback?): Boolean {
        // Returns false in test mode or with no active network; true means the save was handed to
        // the cache, not that it finished.
        if (Leanplum.isTestModeEnabled()) {
            return false
        }
        // mApplication is lateinit, so this throws if neither initLeanPlum nor cache has run.
        val cm = mApplication.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return if (cm.activeNetworkInfo != null) {
            LeanPlumCache.saveCachedVariables(configurationCallback)
            true
        } else {
            false
        }
    }

    /**
     * Gets the raw leanplum variables from the leanplum cache, unless test mode is enabled.
     *
     * @param callback
     */
    override fun rawLeanPlumVariablesChanged(callback: IHwLeanplumFileConfigurationCallback?) {
        if (Leanplum.isTestModeEnabled()) {
            return
        }
        LeanPlumCache.rawLeanPlumVariablesChanged(callback)
    }

    /**
     * A way to get the bitmap that is based on the leanplum configuration. This get the file from
     * the leanplum cache
     * @return
     */
    override val forceUpdateIcon: Bitmap?
        get() {
            val bitmap =
                LeanPlumCache.getForceUpdateIcon()
            // Falls back to the bundled asset when the cache has no icon. The result is still null
            // if the asset cannot be read or decoded.
            return bitmap ?: getBitmapFromAsset("leanplum-resources/drawable/ic_force_update.webp")
        }

    /**
     * A way to get a resource from local asset
     * @return
     */
    private fun getBitmapFromAsset(fileName: String): Bitmap? {
        val assetManager = mApplication.getAssets()
        val istr: InputStream
        var bitmap: Bitmap? = null
        try {
            istr = assetManager.open(fileName)
            // decodeStream returns null rather than throwing when the data is not a valid image.
            bitmap = istr.use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            // Read failures are only logged and the method returns null.
            Logger.e(TAG, "Error: cannot read asset file: $fileName")
        }
        return bitmap
    }

    /**
     * Get optional leanplum force update dialog title.
     */
    override val forceUpdateTitle: String
        get() = LeanPlumVariables.FORCE_UPDATE_DIALOG_TITLE

    /**
     * Get the onboarding config file name from the leanplum cache.
     */
    override val onBoardingConfigFileName: String?
        get() = LeanPlumCache.getOnBoardingScreenConfigFileName()

    /**
     * Get optional leanplum force update dialog content.
     */
    override val forceUpdateContent: String
        get() = LeanPlumVariables.FORCE_UPDATE_DIALOG_CONTENT

    /**
     * Get optional leanplum soft update version threshold.
     */
    override val forceUpdateVersionThreshold: Int
        get() = LeanPlumVariables.FORCE_UPDATE_SOFT_VERSION_THRESHOLD
    override fun enableTestMode() {
        Leanplum.enableTestMode()
    }

    /**
     * if the test mode return true else return false
     */
    override val isTestModeEnabled: Boolean
        get() = Leanplum.isTestModeEnabled()

    /**
     * getting all the variants where users are bucketed
     */
    override val variants: List<Map<String, Any?>>
        get() = Leanplum.variants()

    override fun trackEvent(event: String) {
        if (Configuration.currentEnvironment.environmentEnum === EnvironmentEnum.SPOOFER) {
            mSpooferEvents.add(Event(event, null))
            Logger.i(TAG, "trackEvent: $event")
        } else {
            Leanplum.track(event)
        }
    }

    /**
     * Call trackEvent on leanplum
     */
    override fun trackEvent(event: String, map: Map<String, String?>?) {
        if (Configuration.currentEnvironment.environmentEnum === EnvironmentEnum.SPOOFER) {
            mSpooferEvents.add(Event(event, map))
            Logger.i(TAG, "trackEvent: $event")
            if (map != null) {
                for (entry in map.entries) {
                    if (entry.value != null) {
                        Logger.i(TAG, entry.key.toString() + ":" + entry.value)
                    }
                }
            }
        } else {
            Leanplum.track(event, map)
        }
    }

    /**
     * Export this for spoofer
     *
     */
    override val events: ArrayList<Event>
        get() = mSpooferEvents

    /**
     * Clear the events
     */
    override fun clearEvents() {
        mSpooferEvents.clear()
    }

    /**
     * Export this for spoofer
     *
     */
    override val states: ArrayList<State>
        get() = mSpooferStates

    /**
     * Get current page name to determine which events to send
     */
    override val state: String?
        get() = mState

    /**
     * Clear the states
     */
    override fun clearStates() {
        // Resetting mState lets the next advanceState with the previous name be recorded again.
        mState = null
        mSpooferStates.clear()
    }

    /**
     * We pause the state associated with this app session.
     */
    override fun pauseState() {
        Leanplum.pauseState()
    }

    /**
     * This method return the favorite search enable or disable flag value
     * which is configured in leanplum
     *
     * @return
     */
    override val isFavoriteSearchEnabled: Boolean
        get() = LeanPlumVariables.HOT_POCKET_FAVORITE_SEARCHES

    /**
     * Sets the user attributes in leanplum, or records them in spoofer mode
     *
     * @param userAttributes
     */
    private fun setUserAttributes(userAttributes: Map<String, Any?>) {
        if (Configuration.currentEnvironment.environmentEnum === EnvironmentEnum.SPOOFER) {
            // Attributes pile up across calls, and a repeated key keeps the newest value.
            mUserAttributes.putAll(userAttributes)
            Logger.i(TAG, "setUserAttributes")
            for (entry in userAttributes.entries) {
                if (entry.value != null) {
                    Logger.i(TAG, entry.key.toString() + ":" + entry.value)
                }
            }
        } else {
            // Attributes are sent under the device id.
            Leanplum.setUserAttributes(mDeviceInfo.getDeviceId(), userAttributes)
        }
    }

    /**
     * Export this for spoofer
     */
    override val userAttributes: HashMap<String, Any?>
        get() = mUserAttributes

    /**
     * Set the user segment attributes when user sign in to the application
     */
    override fun setUserSignInAttribute() {
        // Needs mCustomerProfile and mApplication, which initLeanPlum or cache must have set.
        setUserAttributes(
            mapOf(
                "Logged_In_User" to
                mCustomerProfile.isUserLoggedIn(mApplication)
            )
        )
    }

    companion object {
        val TAG = HwLeanplum::class.java.canonicalName
    }
}
