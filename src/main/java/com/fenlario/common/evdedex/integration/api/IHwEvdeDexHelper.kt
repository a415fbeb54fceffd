/*
 * Contract for starting an integration with an account number, registering a push device token,
 * handling push data, and opening a conversation screen, with shared constants in the companion.
 */
package com.fenlario.common.evdedex.integration.api

import android.app.Activity
import android.content.Context

interface IHwEvdeDexHelper {
    fun initEvdeDex(context: Context, evdeDexAccountNumber: String)
    fun registerLPPusher(deviceToken: String, evdeDexAccountNumber: String)
    fun handlPushMessage(context: Context, data: Map<String, String>, notificationId: Int)
    fun showConversation(activity: Activity, evdeDexAccountNumber: String?, campaignId: String?, engagementId: String?)

    companion object {
        val NOTIFICATION_EXTRA: String = "notification_extra"
        val PUSH_NOTIFICATION_ID: Int = 143434567
    }
}
