/*
 * Builds and posts the notification for an incoming push message and keeps a launcher badge count
 * in step with unread messages. showPushNotificationCompat builds the title from EvdeDex's unread
 * count and the sender, and the text from the message. It adds a tap intent from getPendingIntent
 * and posts under one fixed ID, so each new push replaces the previous notification.
 * BadgeBroadcastReceiver reads a count from a broadcast and passes it to setBadge. setBadge finds
 * this app's launcher activity and broadcasts a badge update, or does nothing if none is found.
 */
package com.fenlario.common.evdedex.integration

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.fenlario.common.activity.IHwActivityHelper
import com.fenlario.common.leanplum.LeanPlumVariables
import com.fenlario.common.evdedex.integration.api.IHwEvdeDexHelper
import com.fenlario.common.notification.INotificationHelper
import com.fenlario.common.util.OSVersionUtil
import com.evdedex.infra.EvdeDex
import push.PushMessage

class HwEvdeDexNotificationUI {
    companion object {

        fun showPushNotificationCompat(context: Context, pushMessage: PushMessage?, int: Int,
                                       hwActivityHelper: IHwActivityHelper, notificationHelper: INotificationHelper) {
            val msg = "You have ${EvdeDex.getNumUnreadMessages(pushMessage?.brandId)} unread messages from ${pushMessage?.from}"
            // Before Oreo no channel object is fetched, and the literal ID below is used; that
            // same fallback applies if the helper's channel is null.
            val customerCareNotificationChannel = if (OSVersionUtil.isOreo_AndHigher()) notificationHelper.customerCareNotificationChannel else null
            val channelId: String = customerCareNotificationChannel?.id ?: "customer_car_channel"
            // pushMessage and its sentAt must be non-null here, because the !! throws before
            // anything is posted.
            val notifyBuilder = NotificationCompat.Builder(context, channelId).setContentIntent(getPendingIntent(context, hwActivityHelper))
                    .setContentTitle(msg).setAutoCancel(true).setContentText(pushMessage?.message).setDefaults(5)
                    .setSmallIcon(int).setWhen(pushMessage?.sentAt!!).setStyle(NotificationCompat.BigTextStyle())
                    .setPriority(1).setAutoCancel(true)


            NotificationManagerCompat.from(context).notify(IHwEvdeDexHelper.PUSH_NOTIFICATION_ID, notifyBuilder.build())
        }

        private fun getPendingIntent(ctx: Context, hwActivityHelper: IHwActivityHelper): PendingIntent {
            val intent = hwActivityHelper.getEvdeDexPushNotificationActivityIntent(ctx)
            intent.putExtra(IHwEvdeDexHelper.NOTIFICATION_EXTRA, true)
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for an equal intent
            // and overwrites its extras; FLAG_IMMUTABLE stops other apps from altering it.
            return PendingIntent.getActivity(
                    ctx,
                    0,  // no requestCode
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        fun getLauncherClassName(context: Context?): String? {
            val pm = context?.packageManager

            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)

            // Returns the first launcher activity whose package matches this app's, ignoring case,
            // or null when context is null or nothing matches.
            val resolveInfoList = pm?.queryIntentActivities(intent, 0)
            if (resolveInfoList != null) {
                for (resolveInfo in resolveInfoList) {
                    val pkgName = resolveInfo.activityInfo.applicationInfo.packageName
                    if (pkgName.equals(context?.packageName, ignoreCase = true)) {
                        return resolveInfo.activityInfo.name
                    }
                }
            }
            return null
        }

        fun setBadge(context: Context?, count: Int?) {
            val launcherClassName = getLauncherClassName(context) ?: return
            val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE")
            intent.putExtra("badge_count", count)
            intent.putExtra("badge_count_package_name", context?.packageName)
            intent.putExtra("badge_count_class_name", launcherClassName)
            context?.sendBroadcast(intent)
        }

        class BadgeBroadcastReceiver : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if(LeanPlumVariables.ENABLE_LIVE_PERSON_MESSAGING) {
                    // The count defaults to 0 when the extra is absent; a null intent gives null.
                    val numUnreadMessages = intent?.getIntExtra("ACTION_LP_UPDATE_NUM_UNREAD_MESSAGES_EXTRA", 0)
                    setBadge(context, numUnreadMessages)
                }
            }
        }

    }
}
