/*
 * Shows one notification per brand on a fixed channel. The notification id is derived from the
 * brand id, so a new message for the same brand replaces the previous one, and removeNotification
 * cancels it. Tapping it opens the given activity in a new task with the brand id as the
 * "brand_id" extra, and the notification then dismisses itself.
 */
package notifications;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * The library's own notification of a brand's chat messages: its title and text, opening the
 * conversation screen; one notification per brand, replaced by the next.
 */
public class NotificationBuilder {

    private static final String CHANNEL_ID = "lp_messaging_channel";

    private final String brandId;
    private final Context context;
    private final Class<? extends Activity> activityClass;
    private final String message;
    private final String title;
    /**
     * Not set by the constructor, so it stays zero unless setIconResourceId is called before show.
     */
    private int iconResourceId;

    public NotificationBuilder(String brandId, Context context, Class<? extends Activity> activityClass, String message, String title) {
        this.brandId = brandId;
        this.context = context;
        this.activityClass = activityClass;
        this.message = message;
        this.title = title;
    }

    public NotificationBuilder setIconResourceId(int iconResourceId) {
        this.iconResourceId = iconResourceId;
        return this;
    }

    public void show() {
        Intent intent = new Intent(context, activityClass).putExtra("brand_id", brandId)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The request code equals the notification id, so each brand keeps its own PendingIntent.
        // FLAG_UPDATE_CURRENT refreshes that intent's extras on the next show.
        PendingIntent open = PendingIntent.getActivity(context, notificationId(brandId), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManagerCompat.from(context).notify(notificationId(brandId),
                new NotificationCompat.Builder(context, CHANNEL_ID).setContentTitle(title).setContentText(message)
                        .setSmallIcon(iconResourceId).setContentIntent(open).setAutoCancel(true).build());
    }

    public static void removeNotification(Context context, String brandId) {
        NotificationManagerCompat.from(context).cancel(notificationId(brandId));
    }

    private static int notificationId(String brandId) {
        // String.hashCode of "lp" plus the brand id, so a brand maps to the same id on every call
        // and in both show and removeNotification.
        return ("lp" + brandId).hashCode();
    }
}
