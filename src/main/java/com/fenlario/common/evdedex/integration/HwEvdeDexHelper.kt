/*
 * Implements IHwEvdeDexHelper by forwarding to the static EvdeDex API. initEvdeDex comes first,
 * because its success callback enqueues HwEvdeDexFirebaseRegistrationIntentService to register the
 * Firebase token. Push payloads go through handlPushMessage to HwEvdeDexNotificationUI for
 * display. showConversation sets a consumer profile and then opens the conversation screen. The
 * two injected helpers are only handed on to the notification code.
 */
package com.fenlario.common.evdedex.integration

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.fenlario.common.activity.IHwActivityHelper
import com.fenlario.common.evdedex.integration.api.IHwEvdeDexHelper
import com.fenlario.common.logging.Logger
import com.fenlario.common.notification.INotificationHelper
import com.evdedex.infra.ConsumerProfile
import com.evdedex.infra.ConversationViewParams
import com.evdedex.infra.EvdeDex
import com.evdedex.infra.ICallback
import com.evdedex.infra.InitEvdeDexProperties
import com.evdedex.infra.LPAuthenticationParams
import app.init.InitListener

class HwEvdeDexHelper(activityHelper: IHwActivityHelper,
                         notificationHelper: INotificationHelper) : IHwEvdeDexHelper {

    val mHwActivityHelper: IHwActivityHelper = activityHelper
    val mNotificationHelper: INotificationHelper = notificationHelper

    /**
     * Hands registration to a JobIntentService so the token lookup runs in that service's
     * background work rather than inside the init callback.
     */
    private fun handleFCMRegistration(context: Context) {
        val intent = Intent(context, HwEvdeDexFirebaseRegistrationIntentService::class.java)
        JobIntentService.enqueueWork(context, HwEvdeDexFirebaseRegistrationIntentService::class.java, HwEvdeDexFirebaseRegistrationIntentService.JOB_ID, intent)
    }

    /**
     * Parses the raw push map through EvdeDex, then posts a notification whose small icon is the
     * int argument.
     */
    override fun handlPushMessage(context: Context, map: Map<String, String>, int: Int) {
        val pushMessage = EvdeDex.handlePushMessage(context, map, "", false)
        HwEvdeDexNotificationUI.showPushNotificationCompat(context, pushMessage, int, mHwActivityHelper, mNotificationHelper)
    }

    override fun initEvdeDex(context: Context, appId: String) {
        EvdeDex.initialize(context, InitEvdeDexProperties( "", appId, object : InitListener {
            override fun onInitFailed(exp: Exception) {
                Logger.d(TAG, "onInitFailed")
            }

            override fun onInitSucceed() {
                Logger.d(TAG, "onInitSucceed")
                handleFCMRegistration(context)
            }

        }))
    }

    /**
     * Registers a token the caller already has, skipping the Firebase lookup the service performs;
     * appId goes where the service passes the package name, and results are only logged.
     */
    override fun registerLPPusher(appId: String, token: String) {
        EvdeDex.registerPusher("", appId, token, LPAuthenticationParams(), object: ICallback<Void, Exception> {
            override fun onError(e: Exception?) {
                Logger.d(TAG, "onRegistrationError")
            }

            override fun onSuccess(p0: Void?) {
                Logger.d(TAG, "onRegistrationSuccess")
            }
        })
    }

    /**
     * Puts appName, appVersion and lpAccountName into the first-name, last-name and phone fields
     * of the consumer profile, and sets that profile before the conversation is shown.
     */
    override fun showConversation(activity: Activity, appName: String?, appVersion: String?,
                                  lpAccountName: String?) {
        val conversationBuilder = ConsumerProfile.Builder()
        conversationBuilder.setFirstName(appName)
        conversationBuilder.setLastName(appVersion)
        conversationBuilder.setPhoneNumber(lpAccountName)
        EvdeDex.setConsumerProfile(conversationBuilder.build())

        //Start the conversation
        EvdeDex.showConversation(activity, LPAuthenticationParams(), ConversationViewParams())
    }

    companion object {
        const val TAG = "HwEvdeDexHelper"
    }

}
