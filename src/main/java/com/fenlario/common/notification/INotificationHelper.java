package com.fenlario.common.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.model.IModel;

/**
 * Provides functionality for creating notifications
 *
 */
public interface INotificationHelper {

    /**
     * SharedPreferences key for the subscription bit mask described below.
     */
    String NOTIFICATION_PREFERENCE_STATE = "push_notification_preference_state";

    /*
        bit flags to store notification subscriptions in SharedPreferences:
        bit 0 - price updates
        bit 1 - sales and promo
        bit 2 - trip info
     */
    int PRICE_UPDATES_BIT_FLAG = 0b001;
    /**
     * Flags combine by OR. For example, price updates plus trip info is 0b101 = 5, and sales and
     * promo alone is 2.
     */
    int SALES_AND_PROMO_BIT_FLAG = 0b010;
    int TRIP_INFO_BIT_FLAG = 0b100;

    void cancelNotification();

    boolean isNotificationSubscriptionDisabled();

    /**
     * Matches the BitmapFactory.Options inSampleSize contract, where a result of 2 decodes at half
     * width and half height.
     */
    int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight);

    Intent getNotificationIntent(Context context);

    PendingIntent getNotificationPendingIntent(Context context, int requestCode, int flags);

    Bitmap getDefaultBitmap(Context context);

    Notification createHotelCheckinNotification(
            Bundle bundle, boolean subscribedToTripInfo, int tripNumber, Bitmap policyMapIcon);

    Notification createRefuelNotification(Bundle bundle);

    Intent createHotelNotificationIntent();

    void createNotificationChannels();

    NotificationChannel getDealsNotificationChannel();

    NotificationChannel getCustomerCareNotificationChannel();

    NotificationChannel getPromotionalNotificationChannel();

    NotificationChannel getTripNotificationChannel();

    boolean fetchNotificationSubscriptions(String sourceId, String userId, IDeviceInfo deviceInfo,
                                           IDataAccessLayer dataAccessLayer, FetchNotificationSubscriptionsListener callback);

    /**
     * Takes the combined mask, so pass the OR of the flags above rather than a single index.
     */
    void setNotificationSubscriptionSharedPreferences(int notificationSubscriptions);

    interface FetchNotificationSubscriptionsListener {

        /**
         * Handle a successful result of fetching the notification subscriptions.
         *
         * @param taskId the task that created this result.
         * @param data an array of the items retrieved from the request.
         */
        void onResult(int taskId, IModel[] data);

        /**
         * Handle errors received while fetching the notification subscriptions.
         *
         * @param dataLayerError the error data to display.
         */
        void onError(DataLayerError dataLayerError);
    }
}
