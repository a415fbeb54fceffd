package com.fenlario.common.notification;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads the hotel image named in the bundle, then builds and posts the hotel check-in
 * notification, all from the background thread.
 */
public class NotificationAysncTask extends AsyncTask<Bundle, Void, Bitmap> {

    // Class variables
    private Context mContext;
    private INotificationHelper mNotificationHelper;
    private boolean mIsCheckIn;

    public NotificationAysncTask(Context context, boolean isCheckIn, INotificationHelper notificationHelper) {
        this.mContext = context;
        this.mNotificationHelper = notificationHelper;
        this.mIsCheckIn = isCheckIn;
    }

    @Override
    protected Bitmap doInBackground(Bundle... params) {
        // Only the first bundle is read; any further arguments are ignored.
        Bundle bundle = params[0];
        Bitmap bitmap;

        URL urlConnection = null;
        try {
            // If there is a problem downloading from the url, we will use the default notification image.
            try {
                String imageUrl = bundle.getString(NotificationConstants.NOTIFICATION_HOTEL_IMAGE_URL_KEY);
                urlConnection = new URL(imageUrl);
                // A missing or malformed URL string throws MalformedURLException, an IOException,
                // so it also falls back to the default image.
                bitmap = getBitmapFromUrl(urlConnection, mContext);
            } catch (IOException e) {
                bitmap = mNotificationHelper.getDefaultBitmap(mContext); // Get the default image since there was a download error.
            }
        } finally {
            // Make sure to close the connection
            try {
                if (urlConnection != null) {
                    urlConnection.openConnection().getInputStream().close();
                }
            } catch (IOException e) {
                // Failing to close is ignored.
            }
        }

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(mContext);
        // create the notification and post it.
        Notification notification = mNotificationHelper.createHotelCheckinNotification(bundle, mIsCheckIn, R.drawable.ic_notification, bitmap);
        if (notification != null) {
            // Posting again under the same id replaces the earlier hotel reminder instead of adding
            // another.
            notificationManagerCompat.notify(NotificationConstants.NOTIFICATION_HOTEL_REMINDER_ID, notification);
        }

        // The notification is already posted here, so the returned bitmap is not needed to show
        // it.
        return bitmap;
    }

    /**
     * Cancels notifications.
     */
    public static void cancelNotification(Context context) {
        NotificationManagerCompat.from(context).cancelAll();
    }

    /**
     * Gets the hotel image from an url.
     *
     * @param url     The url to the hotel image.
     * @param context The context.
     * @return The downscaled hotel image, or the default image if the url is null.
     * @throws IOException If the image could not be read.
     */
    private Bitmap getBitmapFromUrl(URL url, Context context) throws IOException {

        if (url == null) {
            return mNotificationHelper.getDefaultBitmap(context);
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only pass fills outWidth and outHeight without allocating pixels, so the sample
        // size can be chosen before the full decode.
        options.inJustDecodeBounds = true;
        InputStream input = url.openConnection().getInputStream();
        BitmapFactory.decodeStream(input, null, options);

        // Close the input stream before we re-connect to read the options
        input.close();

        // The same constant is used for width and height. For example, an 800x800 image with
        // inSampleSize 4 decodes to 200x200.
        options.inSampleSize = mNotificationHelper.calculateInSampleSize(options, NotificationConstants.NOTIFICATION_DEFAULT_BIG_ICON_SIZE, NotificationConstants.NOTIFICATION_DEFAULT_BIG_ICON_SIZE);
        options.inJustDecodeBounds = false;

        // The first stream was consumed by the bounds pass and closed, so a new connection is
        // needed for the real decode.
        input = url.openConnection().getInputStream();
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, options);

        // Close the input stream, we are done with it
        input.close();
        return bitmap;
    }
}
