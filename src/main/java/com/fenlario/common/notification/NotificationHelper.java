package com.fenlario.common.notification;

import androidx.core.content.ContextCompat;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;

import com.google.common.base.Preconditions;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.api.LatLong;
import com.fenlario.common.api.model.NotificationSubscriptionModel;
import com.fenlario.common.api.response.customer.NotificationSubscriptionRS;
import com.fenlario.common.api.response.geo.Address;
import com.fenlario.common.broadcastreceiver.AlarmBroadcastReceiver;
import com.fenlario.common.broadcastreceiver.NotificationIntentReceiver;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.datalayer.common.rx.HwSubscriber;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.location.api.IHwLocationManager;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.util.FontUtils;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.common.util.MapIntentUtils;
import com.fenlario.common.util.OSVersionUtil;
import com.fenlario.common.util.SharedPrefsUtils;
import com.fenlario.hotels.common.util.HwViewUtils;

import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

import rx.subscriptions.CompositeSubscription;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * Builds hotel check-in/check-out and refuel notifications, manages the notification channels
 * and keeps the push notification subscription state.
 *
 * @see NotificationHotelModel
 */
public class NotificationHelper implements INotificationHelper {
    public static final String TAG = Logger.makeLogTag(NotificationHelper.class);

    private Application mApplication;
    private LocaleUtils mLocaleUtils;
    private final IHwLocationManager mHwLocationManager;
    private IHwActivityHelper mHwActivityHelper;
    private static final String PHONE_DATA_TEL = "tel:";


    /**
     * Request code of the check-in/check-out alarm; cancelNotification cancels with this code.
     */
    private static final int hotelCheckinCheckoutPendingIntentRequestCode = 1;

    public NotificationHelper(Application application, LocaleUtils localeUtils,
            IHwLocationManager locationManager, IHwActivityHelper hwActivityHelper) {
        mApplication = application;
        mLocaleUtils = localeUtils;
        mHwLocationManager = locationManager;
        mHwActivityHelper = hwActivityHelper;
    }

    /**
     * Generate a bitmap for the fenlario font icon with a background circle
     *
     * @param context
     * @param fontIconResId - resource id for the font icon
     * @param textResId - resource id for the text color
     * @param halm Horizontal add to margin for circle [dp]
     * @param valm Vertical add to margin for circle [dp]
     * @param textSize - (font) text size [dp]
     * @return bitmap which can be converted to a drawable via bitmap.getDrawable()
     */
    public static Bitmap createBitmapFromFontIconWithBackground(Context context, int fontIconResId, int textResId, int halm,
            int valm, int textSize) {
        // determine which is bigger for dia size
        int diameter = (int) Math.max(halm * 1.50, valm * 1.50);
        Bitmap bitmap = Bitmap.createBitmap(diameter,
                diameter, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        //create paint and color for the text
        Paint textPaint = HwViewUtils.getDefaultPaint(context,
                FontUtils.getTypeface(context, "fenlario"), textSize,
                ContextCompat.getColor(context, textResId));

        //define the circle background color to be red
        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, R.color.hw_notification_red));
        //define x,y center for the text
        String flightIcon = context.getString(fontIconResId);
        int x = canvas.getWidth() / 2;
        // Ascent is negative, so subtracting the mean of descent and ascent moves the baseline
        // down until the glyph is centred vertically.
        int y = (int) ((canvas.getHeight() / 2)
                - ((textPaint.descent() + textPaint.ascent()) / 2));
        // draw the background circle
        canvas.drawCircle(diameter / 2, diameter / 2, diameter / 2, paint);
        //draw the text icon
        canvas.drawText(flightIcon, x, y, textPaint);
        return bitmap;
    }

    /**
     * Get a Notification Builder, using the channel if it is provided and on Oreo or later.
     *
     * @param context
     * @param channel
     */
    private Notification.Builder getNotificationBuilder(Context context, NotificationChannel channel) {
        // The channel constructor exists only from Oreo; a null channel also falls back to the
        // channel-less constructor.
        return (OSVersionUtil.isOreo_AndHigher() && channel != null) ? new Notification.Builder(context,
                channel.getId()) : new Notification.Builder(context);
    }

    /**
     * Look up the notification channel whose id is the given string resource.
     *
     * @param resId
     * @return the channel, or null below Oreo or when the resource is not found
     */
    private NotificationChannel getNotificationChannelForId(int resId) {
        // A resId of 0 means no resource. Below Oreo there are no channels, so null is returned.
        if (OSVersionUtil.isOreo_AndHigher() && resId != 0) {
            try {
                String channelId = mApplication.getResources().getString(resId);
                NotificationManager notificationManager = mApplication
                        .getSystemService(NotificationManager.class);
                // Returns null if the channel id was never registered through
                // createNotificationChannels.
                return notificationManager.getNotificationChannel(channelId);
            } catch (Resources.NotFoundException e) {
                Logger.e(TAG,
                        "Could not find notification channel for resId<" + resId + "> returning null");
                return null;
            }
        }
        return null;
    }

    /**
     * Add a call action to the provided builder.
     *
     * @param builder
     * @param phoneNumber
     */
    public void addCallAction(Notification.Builder builder, String phoneNumber) {
        builder.addAction(createCallAction(phoneNumber));
    }

    /**
     * Add a map action to the provided builder.
     *
     * @param builder
     * @param model
     */
    public void addMapAction(Notification.Builder builder, NotificationHotelModel model) {
        builder.addAction(createMapAction(model));
    }

    /**
     * Add a call action to the provided builder.
     *
     * @param builder
     * @param phoneNumber
     */
    public void addWearableCallAction(Notification.WearableExtender builder, String phoneNumber) {
        builder.addAction(createCallAction(phoneNumber));
    }

    /**
     * Add a map action to the provided builder.
     *
     * @param builder
     * @param model
     */
    public void addWearableMapAction(Notification.WearableExtender builder, NotificationHotelModel model) {
        builder.addAction(createMapAction(model));
    }

    /**
     * Add wearable reply action (for voice reply) to the provided builder.
     * If 'directionsEnabled' is true, the WearableExtender will use the directionChoices
     *  instead of replyChoices for the RemoteInput choices.
     *
     * @param builder
     * @param directionsEnabled
     * @param extraData
     * @param hotelAddress
     * @param replyChoices
     * @param directionChoices
     */
    public void addWearableReplyAction(Notification.WearableExtender builder,
            boolean directionsEnabled, Map<String, String> extraData, Address hotelAddress, int replyChoices, int directionChoices) {
        builder.addAction(
                createReplyAction(directionsEnabled, extraData, hotelAddress, replyChoices, directionChoices));
    }

    /**
     * Calculate the sample size for decoding a bitmap whose bounds are in the given options.
     *
     * @param options BitmapFactory.Options holding the decoded outWidth and outHeight
     * @param reqWidth
     * @param reqHeight
     * @return the largest power of 2 that keeps both dimensions larger than the requested ones
     */
    @Override
    public int calculateInSampleSize(BitmapFactory.Options options,
            int reqWidth, int reqHeight) {

        // Example: an image of 1000x800 with 200x200 requested gives halves of 500x400. The loop
        // goes 1 to 2, then stops because 400/2 is not greater than 200. The result is 2, so the
        // image decodes at 500x400.
        int inSampleSize = 1;
        final int height = options.outHeight;
        final int width = options.outWidth;

        // Images already within the requested size decode at full size (sample size 1).
        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Cancel out the pending hotel checkin notification.
     */
    @Override
    public void cancelNotification() {

        // The posted notification is cleared first, then the alarms that would post it again.
        NotificationAysncTask.cancelNotification(mApplication);
        // Cancel out the pending hotel checkin intent.
        AlarmManager alarmManager = (AlarmManager) mApplication.getSystemService(Context.ALARM_SERVICE);
        // The alarm is found by request code plus the intent's component, not by extras, so the
        // code and the AlarmBroadcastReceiver target must match the ones used when the alarm was
        // set. Only request codes 1 and 2 are cancelled here.
        alarmManager.cancel(getNotificationPendingIntent(mApplication, hotelCheckinCheckoutPendingIntentRequestCode,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        alarmManager.cancel(getNotificationPendingIntent(mApplication, 2,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    /**
     * Create an {@link android.app.Notification.Action} that will trigger a call-intent.
     *
     * @param phoneNumber
     * @return an {@link Notification.Action} that will trigger a call-intent
     */
    public Notification.Action createCallAction(String phoneNumber) {

        PendingIntent callPendingIntent = createCallPendingIntent(phoneNumber);
        return new Notification.Action.Builder(R.drawable.ic_audio_phone,
                mApplication.getString(R.string.notification_action_call_hotel), callPendingIntent)
                .build();
    }

    /**
     * Create an call-intent using the provided phone Number.
     *
     * @param phoneNumber
     */
    public Intent createCallIntent(String phoneNumber) {
        // A null number throws here, which is what the call-action callers catch.
        checkNotNull(phoneNumber);

        StringBuilder uriBuilder = new StringBuilder();

        uriBuilder.append(PHONE_DATA_TEL);
        uriBuilder.append(phoneNumber);
        Intent callIntent = new Intent(Intent.ACTION_VIEW);
        callIntent.setData(Uri.parse(uriBuilder.toString()));

        return callIntent;
    }

    /**
     * Create a {@link android.app.PendingIntent} that will trigger a call-intent.
     *
     * @param phoneNumber
     * @return a {@link android.app.PendingIntent} that will trigger a call intent
     */
    public PendingIntent createCallPendingIntent(String phoneNumber) {
        checkNotNull(phoneNumber);

        Intent callIntent = createCallIntent(phoneNumber);
        return createPendingIntent(callIntent);
    }

    /**
     * Create a hotel checkin/out notification with data for call, map, and view intents
     * from a data {@link Bundle}.
     *
     * @param bundle to create checkin/out data
     * @param isCheckIn true for a checkin notification, false for checkout
     * @param smallIcon for notification
     * @param largeIcon for notification
     * @return Notification for checkin/out, or null when trip notifications are disabled
     */
    @Override
    public Notification createHotelCheckinNotification(Bundle bundle, boolean isCheckIn, int smallIcon, Bitmap largeIcon) {
        // Returns null when trip info is unsubscribed, so callers must handle a null notification.
        if(isNotificationSubscriptionDisabled()) {
            return null;
        }
        Logger.d(TAG,"Start creating Notification");
        Notification notification;
        // Bundle values that are missing come back as null strings and 0 for floats, and they pass
        // into the model as they are.
        checkNotNull(bundle);

        String hotelName = bundle.getString("notification_hotel_name_key");
        String hotelItin = bundle.getString("notification_hotel_itin_key");
        String hotelAddress1 = bundle.getString("notification_hotel_address1_key");
        String hotelAddress2 = bundle.getString("notification_hotel_address2_key");
        String hotelCity = bundle.getString("notification_hotel_city_key");
        String hotelState = bundle.getString("notification_hotel_state_key");
        String hotelPostalCode = bundle.getString("notification_hotel_postal_code_key");
        String hotelCountry = bundle.getString("notification_hotel_country_key");
        String hotelImageUrl = bundle.getString("notification_hotel_image_url_key");
        String hotelPhoneNumber = bundle.getString("notification_hotel_phone_number_key");
        float latitude = bundle.getFloat("notification_lat_key");
        float longitude = bundle.getFloat("notification_lng_key");

        // Create the notification model
        NotificationHotelModel.Builder modelBuilder = new NotificationHotelModel.Builder();
        modelBuilder
                .withHotelName(hotelName)
                .withItineraryNumber(hotelItin)
                .withAddress(hotelAddress1, hotelAddress2, hotelCity, hotelState, hotelPostalCode, hotelCountry)
                .withLatLng(latitude, longitude)
                .withImageUrl(hotelImageUrl)
                .withHotelPhoneNumber(hotelPhoneNumber);
        Logger.d(TAG, "NotificationHotelModel Built: " + modelBuilder.build());
        notification = createHotelCheckinNotification(modelBuilder.build(), isCheckIn, smallIcon, largeIcon);

        return notification;
    }

    /**
     * Create an intent for the {@link AlarmBroadcastReceiver} that posts the hotel checkin/checkout notifications.
     *
     * @return intent for the {@link AlarmBroadcastReceiver}
     */
    @Override
    public Intent createHotelNotificationIntent() {
        Logger.d(TAG,"Creating Intiating Intent for: " + String.valueOf(AlarmBroadcastReceiver.class));
        Intent intent = new Intent(mApplication, AlarmBroadcastReceiver.class);
        return intent;
    }

    /**
     * Create an initiating {@link android.content.Intent} from the information contained in the provided
     * targetClass and the provided sourceIntent.
     *
     * @param targetClass that will be opened by the notification.
     * @param sourceIntent that contains information necessary to properly configure the full-screen notification.
     * @returns Intent that will be passed to the {@link android.app.PendingIntent} that will be the target of the
     *          notification's onClickListener.
     */
    public Intent createInitiatingIntent(Class targetClass, Intent sourceIntent) {
        checkNotNull(targetClass);
        checkNotNull(sourceIntent);

        Logger.d(TAG,"Creating Intiating Intent for: " + String.valueOf(targetClass));
        Intent targetIntent = new Intent(mApplication, targetClass);

        // The source intent's extras are copied so the target activity sees the same data; an
        // intent without extras adds nothing.
        Bundle content = sourceIntent.getExtras();
        if (content != null) {
            targetIntent.putExtras(content);
        }

        return targetIntent;
    }

    /**
     * Create an {@link android.app.Notification.Action} that will trigger a map-intent.
     *
     * @param model
     * @return an {@link android.app.Notification.Action} that will trigger a map intent
     */
    public Notification.Action createMapAction(NotificationHotelModel model) {
        checkNotNull(model);

        PendingIntent mapPendingIntent = createMapPendingIntent(model);
        return new Notification.Action.Builder(R.drawable.ic_dialog_map,
                mApplication.getString(R.string.notification_action_open_map), mapPendingIntent)
                .build();
    }

    /**
     * Create a map-intent using the provided {@link NotificationHotelModel}.
     *
     * @param model
     */
    public Intent createMapIntent(NotificationHotelModel model) {
        checkNotNull(model);

        Address hotelAddress = model.getHotelAddress();
        LatLong latLong = model.getLatLng();
        String hotelName = model.getHotelName();

        return MapIntentUtils.createMapIntent(hotelAddress, latLong, hotelName);
    }

    /**
     * Create a {@link android.app.PendingIntent} that will trigger a map-intent.
     *
     * @param model
     * @return a {@link PendingIntent} that will trigger a map intent
     */
    public PendingIntent createMapPendingIntent(NotificationHotelModel model) {
        checkNotNull(model);

        Intent mapIntent = createMapIntent(model);
        return createPendingIntent(mapIntent);
    }

    @Override
    public void createNotificationChannels() {
        if (OSVersionUtil.isOreo_AndHigher()) {
            Resources resources = mApplication.getResources();
            String[] channels = resources.getStringArray(R.array.notification_channels);

            // Only an empty array is logged here; the method does nothing else then.
            if (channels == null || channels.length == 0) {
                Logger.e(TAG, "Notifications channels are null or length 0");
                return;
            }

            NotificationManager notificationManager = mApplication
                    .getSystemService(NotificationManager.class);
            NotificationChannel notificationChannel;
            // The template takes two string arguments, the field kind ("id", "name" or
            // "description") and the channel entry. The results are looked up as string resource
            // names.
            String channelGenericStringName = resources.getString(R.string.notification_channel_template);

            for (String channel : channels) {
                try {
                    // Build the dynamic channel template strings
                    String id = String.format(channelGenericStringName, "id", channel);
                    String name = String.format(channelGenericStringName, "name", channel);
                    String description = String.format(channelGenericStringName, "description", channel);

                    // Create the actual resources for these strings
                    int idRes = resources.getIdentifier(id, "string", mApplication.getPackageName());
                    int nameRes = resources.getIdentifier(name, "string", mApplication.getPackageName());
                    int descriptionRes = resources
                            .getIdentifier(description, "string", mApplication.getPackageName());

                    // Now try to create the notification channel if all of the resources are valid
                    if (idRes == 0 || nameRes == 0 || descriptionRes == 0) {
                        Logger.e(TAG, "Resource not found for Notification channel<" + channel + ">. Not Created");
                        continue;
                    }

                    notificationChannel =
                            new NotificationChannel(resources.getString(idRes), resources.getString(nameRes),
                                    NotificationManager.IMPORTANCE_DEFAULT);
                    notificationChannel.setDescription(resources.getString(descriptionRes));

                    // Registering an id that already exists updates that channel rather than
                    // adding a second one.
                    notificationManager.createNotificationChannel(notificationChannel);
                    Logger.v(TAG, "Added notification channel: " + notificationChannel.toString());
                } catch (IllegalFormatException | NullPointerException | Resources.NotFoundException e) {
                    Logger.e(TAG, "Error creating notification channels, some notifications may not work properly", e);
                }
            }
        }
    }

    /**
     * Create a {@link PendingIntent} for the provided {@link Intent} using the applicable request-code.
     *
     * @param initiatingIntent
     * @return a {@link PendingIntent} for the provided {@link Intent}
     */
    public PendingIntent createPendingIntent(Intent initiatingIntent) {
        checkNotNull(initiatingIntent);

        // Request code 0 without FLAG_UPDATE_CURRENT keeps the extras of an existing matching
        // PendingIntent. Call and map intents differ in their data URI, so each distinct number or
        // location gets its own PendingIntent.
        return PendingIntent.getActivity(mApplication, 0,
                initiatingIntent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Build the refuel notification.
     *
     * @param bundle - notification data
     */
    @Override
    public Notification createRefuelNotification(Bundle bundle) {

        if(isNotificationSubscriptionDisabled()) {
            return null;
        }

        final NotificationChannel channel = getTripNotificationChannel();
        final Notification.Builder builder = getNotificationBuilder(mApplication, channel);
        PendingIntent mapPendingIntent = null;
        Bitmap bmp = null;

        //get and set the default notification style values(title, subtitle, and icon)
        String title = bundle.getString("notification_car_refuel_title_key");
        String subTitle = bundle.getString("notification_car_refuel_subtitle_key");
        int iconResId = bundle.getInt("notification_car_refuel_icon_res_id_key");
        //get the notifications's app icon size
        int size = mApplication.getResources().getDimensionPixelSize(R.dimen.notification_large_icon_size);
        //define the latLng object for the refuel notification
        float[] latLngArray = bundle.getFloatArray("notification_car_refuel_lat_lng_key");
        // The lat/lng array must hold at least two values; a missing or shorter array throws
        // before any notification is built.
        LatLong refuelLatLng = new LatLong(latLngArray[0], latLngArray[1]);
        //create a place object to send to the refuel parameters
        String postalCode = bundle.getString("notification_car_refuel_postal_code_key");
        String state = bundle.getString("notification_car_refuel_state_key");
        String address1 = bundle.getString("notification_car_refuel_address1_key");
        String address2 = bundle.getString("notification_car_refuel_address2_key");
        String city = bundle.getString("notification_car_refuel_city_key");
        String country = bundle.getString("notification_car_refuel_country_key");

        Address place = new Address(postalCode, state, address1, address2, city, country);
        // Tapping the refuel notification opens the map prefixed with the gas-station string, near
        // the stored location.
        mapPendingIntent = createPendingIntent(
                MapIntentUtils.createMapIntentWithPrefix(mApplication, mApplication.getString(R.string.notification_gas_stations), place, refuelLatLng, ""));
        //get and set the large icon of the notification
        try {
            // A missing icon resource leaves bmp null, and the notification is built without a
            // large icon.
            bmp = createBitmapFromFontIconWithBackground(mApplication, iconResId,
                    R.color.color__neutral__white, size, size, size);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle();
        bigTextStyle.bigText(subTitle);
        builder.setContentTitle(title)
                .setContentText(subTitle)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentIntent(mapPendingIntent)
                .setAutoCancel(true)
                .setStyle(bigTextStyle);
        if(bmp != null) {
            builder.setLargeIcon(bmp);
        }

        return builder.build();
    }

    /**
     * Create a {@link android.app.RemoteInput} offering the reply or direction choices.
     *
     * @param directionsEnabled
     * @param replyChoices
     * @param directionChoices
     * @return a {@link android.app.RemoteInput} for the reply action
     */
    public RemoteInput createRemoteInput(boolean directionsEnabled, int replyChoices, int directionChoices) {
        // Both array ids are checked even though only one is read, so a caller must pass valid ids
        // for both.
        Preconditions.checkArgument(replyChoices != 0 && replyChoices != -1);
        Preconditions.checkArgument(directionChoices != 0 && directionChoices != -1);

        String choices[];
        if (directionsEnabled) {
            // Both choice arrays are read as string-array resources; an id of another type throws
            // Resources.NotFoundException.
            choices = mApplication.getResources().getStringArray(directionChoices);
        } else {
            choices = mApplication.getResources().getStringArray(replyChoices);
        }

        // The RemoteInput result key is the same string that createReplyIntent puts as an extra.
        return new RemoteInput.Builder("com.fenlario.common.notification.REPLY")
                .setLabel(mApplication.getString(R.string.notification_reply))
                .setChoices(choices)
                .build();
    }

    /**
     * Create an {@link android.app.Notification.Action} that will trigger a reply-intent for a
     * broadcast receiver.
     *
     * @param extraData
     * @param hotelAddress
     * @return an {@link Notification.Action} that will trigger a reply-intent for a
     * broadcast receiver
     */
    public Notification.Action createReplyAction(boolean directionsEnabled, Map<String, String> extraData,
            Address hotelAddress, int replyChoices, int directionChoices) {
        checkNotNull(extraData);
        checkNotNull(hotelAddress);
        Preconditions.checkArgument(replyChoices != 0 && replyChoices != -1);
        Preconditions.checkArgument(directionChoices != 0 && directionChoices != -1);

        PendingIntent replyIntent = createReplyPendingIntent(directionsEnabled, extraData, hotelAddress);
        RemoteInput remoteInput = createRemoteInput(directionsEnabled, replyChoices, directionChoices);
        return new Notification.Action.Builder(R.drawable.ic_voice_search,
                mApplication.getString(R.string.notification_reply), replyIntent)
                .addRemoteInput(remoteInput)
                .build();
    }

    /**
     * Create an reply-intent for a broadcast recevier with the provided extra data.
     *
     * @param directionsEnabled
     * @param extraData
     * @param hotelAddress
     */
    public Intent createReplyIntent(boolean directionsEnabled, Map<String, String> extraData, Address hotelAddress) {
        checkNotNull(extraData);
        checkNotNull(hotelAddress);

        Intent replyIntent = new Intent("com.fenlario.common.broadcastreceiver.notification.ACTION_REPLY")
                .setClass(mApplication, NotificationIntentReceiver.class);
         replyIntent.putExtra("com.fenlario.common.notification.REPLY", mApplication.getString(R.string.notification_reply));

        // Keys and values come from the same HashMap with no change in between, so their arrays
        // iterate in matching order and index i pairs each key with its value.
        if (extraData != null && !extraData.isEmpty()) {
            String[] keys = extraData.keySet().toArray(new String[0]);
            String[] vals = extraData.values().toArray(new String[0]);

            for (int i = 0; i < keys.length; i++) {
                checkNotNull(keys[i], vals[i]);
                replyIntent.putExtra(keys[i], vals[i]);
            }
        }

        // If location services are enabled, add the string to open directions to hotel.
        if (directionsEnabled && hotelAddress != null) {
            Location location = null;
            // Without location permission, getLastKnownLocation throws SecurityException. The
            // intent is then sent without a directions extra.
            try {
                location = mHwLocationManager.getLastKnownLocation();
            } catch (SecurityException se) {
                Logger.e(TAG, "Error: SecurityException");
            }

            // A null last-known location also leaves out the directions extra, even with
            // directionsEnabled.
            if (location != null) {
                Logger.v(TAG, "Current location was non-null, creating directions action");
                String uriStr = MapIntentUtils.getDirectionsUrlString(hotelAddress,
                        location.getLatitude(), location.getLongitude());

                replyIntent.putExtra("com.fenlario.common.notification.MAP_DIRECTIONS", uriStr);
            }
        }

        return replyIntent;
    }

    /**
     * Create a pending reply-intent for a broadcast recevier with the provided extra data.
     *
     * @param directionsEnabled
     * @param extraData
     * @param hotelAddress
     */
    public PendingIntent createReplyPendingIntent(boolean directionsEnabled, Map<String, String> extraData, Address hotelAddress) {
        checkNotNull(extraData);
        checkNotNull(hotelAddress);

        Intent replyIntent = createReplyIntent(directionsEnabled, extraData, hotelAddress);
        // Every reply PendingIntent shares this request code and the same action and component.
        // With FLAG_UPDATE_CURRENT, each call replaces the extras of the existing one, so reply
        // actions on notifications already posted deliver the latest extras. It is mutable, so
        // that the spoken reply can be filled in.
        return PendingIntent.getBroadcast(mApplication, R.string.notification_reply, replyIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    /**
     * Create a {@link PendingIntent} that will open the trip details page.
     *
     * @param itineraryNumber
     * @return a {@link PendingIntent} that will open the trip details page.
     */
    public PendingIntent createViewPendingIntent(String itineraryNumber) {
        checkNotNull(itineraryNumber);

        Intent reviewIntent = mHwActivityHelper.getHotelTripDetailsMixedModeActivityMVPIntent(mApplication);
        Bundle bundle = new Bundle();
        // Long.valueOf throws NumberFormatException for an empty or non-numeric itinerary number,
        // and the notification is then not built.
        bundle.putLong("FenlarioItineraryKey", Long.valueOf(itineraryNumber));
        reviewIntent.putExtras(bundle);
        // Request code 1 with FLAG_UPDATE_CURRENT means all trip-detail intents share one
        // PendingIntent. Building a new notification replaces the itinerary extra seen by earlier
        // ones.
        return PendingIntent.getActivity(mApplication, 1, reviewIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Send a GET request to get the notification subscriptions
     *
     * @param token
     * @param customerId
     * @param deviceRegistrationData
     * @param iDataAccessLayer {@link IDataAccessLayer}
     * @return true for successful requests
     */
    @Override
    public boolean fetchNotificationSubscriptions(String token, String customerId,
            final IDeviceInfo deviceRegistrationData, IDataAccessLayer iDataAccessLayer,
            final FetchNotificationSubscriptionsListener callback) {
        // Receives the subscription list once; errors and bad lists go to the callback, which may
        // be null.
        HwSubscriber<NotificationSubscriptionRS> seeder = new HwSubscriber<NotificationSubscriptionRS>() {

            @Override
            public void onHwNext(NotificationSubscriptionRS next) {

                com.fenlario.common.api.model.NotificationSubscriptionModel[] subscriptions = next.getSubscriptions();
                // A null subscription list is reported as an error with a null cause. Nothing is
                // written to preferences.
                if (subscriptions == null) {
                    if (callback != null) {
                        callback.onError(null);
                    }
                    return;
                }

                // mode is a bit field: 1 = price alerts, 2 = sales and promotion, 4 = trip info

                int mode = 0;
                int count = 0;

                boolean isPriceAlertSubscribed = false;
                boolean isSalesAndPromotionSubscribed = false;
                boolean isTripInfoSubscribed = false;

                for (com.fenlario.common.api.model.NotificationSubscriptionModel subscription : subscriptions) {
                    // Only push entries for the ALL or ANDROID channel count; email or
                    // other-platform entries are skipped, as are entries with a null type.
                    if (subscription.getMode() == null || !subscription.getMode().equals("PUSH_NOTIFICATION")) {
                        continue;
                    }

                    if (subscription.getChannel() == null || (!subscription.getChannel().equals("ALL") && !subscription.getChannel().equals("ANDROID"))) {
                        continue;
                    }

                    if (subscription.getType() == null) {
                        continue;
                    }

                    if (subscription.getType().equals("TRIP_INFO")) {
                        isTripInfoSubscribed = subscription.isSubscribed();
                        ++count;
                    } else if (subscription.getType().equals("PRICE_ALERTS")) {
                        isPriceAlertSubscribed = subscription.isSubscribed();
                        ++count;
                    } else if (subscription.getType().equals("SALES_AND_PROMOTION")) {
                        isSalesAndPromotionSubscribed = subscription.isSubscribed();
                        ++count;
                    }
                }

                // All three subscription types must be present
                if (count != 3) {
                    if (callback != null) {
                        callback.onError(null);
                    }
                    return;
                }

                // Example: price alerts and trip info subscribed but not sales gives 1 | 4 = 5.
                if (isPriceAlertSubscribed) {
                    mode |= 1;
                }
                if (isSalesAndPromotionSubscribed) {
                    mode |= 2;
                }
                if (isTripInfoSubscribed) {
                    mode |= 4;
                }

                // Stored before the callback runs, so isNotificationSubscriptionDisabled already
                // reflects the new mode inside onResult.
                setNotificationSubscriptionSharedPreferences(mode);

                if (callback != null) {
                    callback.onResult(mode, subscriptions);
                }
            }

            @Override
            public void onHwError(DataLayerError e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }

            @Override
            public void onHwCompleted() {
                // Intentionally blank
            }
        };

        NotificationSubscriptionModel.NotificationSubscriptionListModel model = new NotificationSubscriptionModel.NotificationSubscriptionListModel(deviceRegistrationData);
        model.setOAuthToken(token);
        model.setCustomerId(customerId);

        DataLayerRequest<NotificationSubscriptionModel.NotificationSubscriptionListModel, NotificationSubscriptionRS> request = new DataLayerRequest<>(model,
                NotificationSubscriptionRS.class);

        CompositeSubscription subscriptions = new CompositeSubscription();
        subscriptions.add(iDataAccessLayer.read(request).subscribe(seeder));
        // Returns true as soon as the request is issued; the outcome arrives only through the
        // callback.
        return true;
    }

    /**
     * Get a simple hotel bitmap that can be used for the largeIcon for a
     * {@link Notification}, decoded with a sample size for 200x200.
     *
     * @param context
     * @return a simple hotel {@link android.graphics.Bitmap}.
     * <br/><br/>
     * @see #calculateInSampleSize(android.graphics.BitmapFactory.Options, int, int)
     * @see android.graphics.BitmapFactory#decodeResource(android.content.res.Resources, int, android.graphics.BitmapFactory.Options)
     */
    @Override
    public Bitmap getDefaultBitmap(Context context) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight and returns no bitmap. The flag must
        // be cleared before the second decode, or that one returns null too.
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeResource(context.getResources(), R.drawable.notification_default_large_icon, options);
        // 200x200 is the target size; the bitmap may stay up to twice as large in each dimension.
        options.inSampleSize = calculateInSampleSize(options, 200, 200);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.notification_default_large_icon, options);
    }

    /**
     * Check if notification subscription is disabled
     *
     * @return true if disabled
     */
    @Override
    public boolean isNotificationSubscriptionDisabled() {
        // With the feature flag off, notifications are never treated as disabled, whatever mode is
        // stored.
        if(!LeanPlumVariables.ENABLE_PUSH_NOTIFICATION_SETTINGS) {
            return false;
        }

        // get shared preferences
        SharedPreferences pref = SharedPrefsUtils.getHwSharedPreferences(mApplication, Context.MODE_PRIVATE);

        // read the subscription mode, 0 if unset
        int mode = pref.getInt("push_notification_preference_state", 0);

        // disabled when the trip info bit is not set
        return ((mode & 4) == 0);
    }

    /**
     * Set notification subscriptions, from model, in SharedPreferences
     *
     * @param mode - bit field of the subscribed notification types
     */
    @Override
    public void setNotificationSubscriptionSharedPreferences(int mode) {

        // get the fenlario specific shared preferences for the app
        SharedPreferences pref = SharedPrefsUtils.getHwSharedPreferences(mApplication, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        // add push notification flags to preferences
        editor.putInt("push_notification_preference_state", mode);

        // apply() writes to disk in the background, but the new value can be read from this
        // SharedPreferences at once.
        editor.apply();
    }

    /**
     * Create a hotel checkin/out notification with data for call, map, and view intents
     * from a data {@link NotificationHotelModel}.
     *
     * @param model {@link NotificationHotelModel} to create checkin/out data
     * @param isCheckIn true for a checkin notification, false for checkout
     * @param smallIcon drawable resource for notification
     * @param largeIcon {@link Bitmap} for the notification
     * @return Notification for checkin/out
     * @see #getDefaultBitmap(Context)
     */
    private Notification createHotelCheckinNotification(NotificationHotelModel model, boolean isCheckIn, int smallIcon, Bitmap largeIcon){

        Logger.d(TAG,"Continue creating Notification");
        Notification notification;

        checkNotNull(model);
        // A smallIcon of 0 or -1 is rejected.
        Preconditions.checkArgument(smallIcon != 0 && smallIcon != -1);

        final NotificationChannel channel = getTripNotificationChannel();
        final Notification.Builder builder = getNotificationBuilder(mApplication, channel);

        Logger.v(TAG, "Creating map Action");
        addMapAction(builder, model);

        Logger.v(TAG, "Creating call Action");
        // Add only if we have MCC code
        if (LocaleUtils.getMcc() != 0) {
            try {
                addCallAction(builder, model.getHotelPhoneNumber());
            } catch (Exception e) {
                // no usable phone number, skip the call action
            }
        }

        // For wearable actions, get the proper choices for use in the notifications RemoteInput
        Notification.WearableExtender wearableExtender = new Notification.WearableExtender();

        String mapLoc = MapIntentUtils.getMapIntentUriString(model.getHotelAddress(),
                model.getLatLng().getLatitude(), model.getLatLng().getLongitude(),
                model.getHotelName());
        String url = MapIntentUtils.getMapUrlString(model.getHotelAddress(), model.getHotelName());
        String phone = PHONE_DATA_TEL + model.getHotelPhoneNumber();

        // Create voice reply action: Wearable actions automatically appear in 'more' section
        Map<String, String> extras = new HashMap<>();
        // These extras go to the reply broadcast so the receiver can open the map, web map or
        // dialer.
        extras.put("com.fenlario.common.notification.MAP_LOC", mapLoc);
        extras.put("com.fenlario.common.notification.MAP_URL", url);
        // Only include phone number if we have MCC code
        if (LocaleUtils.getMcc() != 0) {
            extras.put("com.fenlario.common.notification.PHONE_NUMBER", phone);
        }

        // Check if location services are enabled or not
        LocationManager lm = (LocationManager)mApplication.getSystemService(Context.LOCATION_SERVICE);
        // GPS being enabled decides two things: whether the reply offers direction choices, and
        // whether a MAP_DIRECTIONS extra is attempted.
        boolean isLocEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);

        Logger.v(TAG, "Creating reply Action");
        addWearableMapAction(wearableExtender, model);
        // A null phone number throws from checkNotNull and is caught, so the wearable still gets
        // its map and reply actions.
        try {
            addWearableCallAction(wearableExtender, model.getHotelPhoneNumber());
        }
        catch(Exception e) {
            // no usable phone number, skip the call action
        }
        addWearableReplyAction(wearableExtender, isLocEnabled,
                extras, model.getHotelAddress(),
                R.array.reply_voice_choices, R.array.reply_voice_choices_directions);

        String contentText = isCheckIn ? mApplication.getResources().getString(R.string.notification_check_in_html)
                : mApplication.getResources().getString(R.string.notification_check_out_html);
        // The itinerary number is appended after the HTML string and before fromHtmlCompat, so the
        // resource text must end where the number belongs.
        contentText = contentText + model.getItineraryNumber();

        PendingIntent pendingIntent = createViewPendingIntent(model.getItineraryNumber());

        builder.extend(wearableExtender)
                .setContentIntent(pendingIntent)
                .setContentTitle(model.getHotelName())
                .setContentText(HwViewUtils.fromHtmlCompat(contentText))
                .setLargeIcon(largeIcon)
                .setSmallIcon(smallIcon);

        notification = builder.build();

        // Set after build() so it overrides whatever defaults the builder applied; -1 turns on
        // every default bit (sound, vibration and lights) for this notification.
        notification.defaults = -1;
        // Auto-cancel removes the notification when it is tapped.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        Logger.d(TAG,"Notification Built: " + notification + " | defaults: "
                + notification.defaults + " | flags: " + notification.flags);
        return notification;
    }

    /**
     * @return Customer care Notification channel
     */
    @Override
    public NotificationChannel getCustomerCareNotificationChannel() {
        return getNotificationChannelForId(R.string.notification_channel_id_customercare);
    }

    /**
     * Default does not use a deal channel.
     * @return null
     */
    @Override
    public NotificationChannel getDealsNotificationChannel() {
        // Deal notifications are not supported here, so callers must handle null.
        return null; // Deal Notifications are not supported by default.
    }

    /**
     * Get the intent to be used by the notification system.
     * @param context
     * @return Intent to be used by the notification system.
     */
    @Override
    public Intent getNotificationIntent(Context context) {
        return new Intent(context, AlarmBroadcastReceiver.class);
    }

    /**
     * Get the pending intent that will actually show the notification.
     * @param context
     * @param pendingIntentRequestCode
     * @param pendingIntentFlags
     */
    @Override
    public PendingIntent getNotificationPendingIntent(Context context, int pendingIntentRequestCode, int pendingIntentFlags) {
        // FLAG_IMMUTABLE is always added, whatever flags the caller passes. The wrapped intent has
        // no action, data or extras, so two calls with the same request code resolve to the same
        // PendingIntent.
        return PendingIntent.getBroadcast(context, pendingIntentRequestCode,
                new Intent(context.getApplicationContext(), AlarmBroadcastReceiver.class), pendingIntentFlags | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * @return Promotional Notification channel
     */
    @Override
    public NotificationChannel getPromotionalNotificationChannel() {
        return getNotificationChannelForId(R.string.notification_channel_id_promotional);
    }

    /**
     * Trip Notifications are put in this notification channel.
     * @return Trip Notification channel
     */
    @Override
    public NotificationChannel getTripNotificationChannel() {
        return getNotificationChannelForId(R.string.notification_channel_id_trips);
    }
}
