/*
 * Declares the contract for an analytics helper. Setters cover evars, props, products, channel,
 * events and keyed context data, track and trackLink send data, and clearVars resets it. Lifecycle
 * methods start and pause lifecycle data collection. Three methods have default bodies that
 * forward to other members: setEvents, startActivity and stopActivity.
 */
package com.fenlario.common.omniture.api

import android.app.Activity
import android.content.Context
import com.fenlario.errors.ResultError

interface IHwOmnitureHelper {
    /**
     * The null default lets callers write track() with no context.
     */
    fun track(context: Context? = null)
    fun trackLink(context: Context?)
    fun clearVars(context: Context? = null)
    fun getAppStateName(context: Context?): String?
    fun setProducts(context: Context?, products: String?)
    fun setChannel(context: Context?, channel: String?)
    fun setEvar(context: Context?, evar: Int, value: String?)
    fun setProp(context: Context?, prop: Int, value: String?)
    fun setData(key: String, value: String?)
    fun setEvent(event: String)
    /**
     * A null events string is skipped, and a non-null one goes to setEvent as a single value. The
     * context is not used.
     */
    fun setEvents(context: Context?, events: String?) {
        if (events != null) setEvent(events)
    }
    fun appendEvar(context: Context?, evar: Int, value: String?, appendValue: String?)
    fun configureAppMeasurement(context: Context?)
    fun pauseCollectingLifecycleData()
    fun collectLifecycleData(activity: Activity?)
    /**
     * as? turns a Context that is not an Activity into null instead of throwing.
     */
    fun startActivity(context: Context?) = collectLifecycleData(context as? Activity)
    fun stopActivity() = pauseCollectingLifecycleData()
    fun getVisitorId(): String?
    fun trackActivityError(context: Context?, error: ResultError?, message: String?)
    /**
     * appState comes after a defaulted parameter, so a caller that leaves out context must pass
     * appState by name.
     */
    fun setAppState(context: Context? = null, appState: String?)
    fun buildAppStateName(key: String?): String?
    fun onBoardingJsonConfigFileName(): String
}
