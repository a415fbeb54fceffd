/*
 * Builds the booked-hotel notification and its actions. createNotification takes hotel fields
 * either from a Bundle, whose keys are the ones createHotelIntent writes, or from a
 * NotificationHotelModel, then attaches map and call actions that open activities; for Android
 * Wear it also adds map, call and voice-reply actions to a WearableExtender. The reply action
 * broadcasts to NotificationIntentReceiver with map, place, phone and sometimes directions extras,
 * the last using the fused last location from the GoogleApiClient built in the constructor.
 * Helpers also build launch intents for an activity and downsample the default large icon.
 */
package com.fenlario.common.notification.utils;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationCompat.Builder;
import android.support.v4.app.NotificationCompat.WearableExtender;
import android.support.v4.app.RemoteInput;
import android.text.Html;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.common.base.Preconditions;
import com.fenlario.common.api.response.details.HotelDetails;
import com.fenlario.common.api.response.details.Photo;
import com.fenlario.common.api.response.geo.Address;
import com.fenlario.broadcastreceiver.wearable.notification.NotificationIntentReceiver;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.notification.NotificationHotelModel;
import com.fenlario.hotels.R;
import com.fenlario.hotels.common.util.MapUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Intents, notifications and action handling for the booked hotel
 * notification.
 */
public class NotificationUtils {

    /**
     * Used for resources, the location service and as the owner of every PendingIntent this class
     * creates.
     */
    private Context context;

    private MapUtils mapUtils;

    private Logger logger;

    /**
     * Created in the constructor; only createReplyIntent reads it, and only while it reports
     * connected, to get the last location for directions.
     */
    private GoogleApiClient apiClient;

    @Inject
    public NotificationUtils(final Context context, final MapUtils mapUtils, final Logger logger) {
        this.context = context;
        this.mapUtils = mapUtils;
        this.logger = logger;

        // Runs after the fields are assigned because buildApiClient reads context.
        apiClient = buildApiClient();
    }


    /**
     * Create an instance of a Notification from a bundle.
     * 
     * @param data - Bundle containing the data used to create the notification
     *            hotel model.
     * @return - Notification that was built.
     */
    public Notification createNotification(final Bundle data, final boolean isWearableNotification, final int iconInt, final Bitmap icon) {

        logger.debug("NotificationUtils", "Start creating Notification");
        // Guava's checkNotNull throws NullPointerException for a null bundle before any key is
        // read.
        Preconditions.checkNotNull(data);

        // Absent string keys come back null; the image URL key is only written by
        // createHotelIntent when the hotel has photos.
        final String name = data.getString("notification_hotel_name_key");
        final String itinNumber = data.getString("notification_hotel_itin_key");
        final String address1 = data.getString("notification_hotel_address1_key");
        final String address2 = data.getString("notification_hotel_address2_key");
        final String city = data.getString("notification_hotel_city_key");
        final String state = data.getString("notification_hotel_state_key");
        final String postalCode = data.getString("notification_hotel_postal_code_key");
        final String country = data.getString("notification_hotel_country_key");
        final String imageUrl = data.getString("notification_hotel_image_url_key");
        final String phoneNumber = data.getString("notification_hotel_phone_number_key");
        // An absent latitude or longitude key reads as 0.0, so a bundle without them yields a
        // point at 0,0.
        final double lat = data.getDouble("notification_lat_key");
        final double lng = data.getDouble("notification_lng_key");

        // create notification model.
        NotificationHotelModel.Builder model = new NotificationHotelModel.Builder();
        model.setHotelName(name)
         .setItinNumber(itinNumber)
         .setAddress(address1, address2, city, state, postalCode, country)
         .setLatLng(lat, lng)
         .setImageUrl(imageUrl)
         .setPhoneNumber(phoneNumber);
        logger.debug("NotificationUtils", "NotificationHotelModel Built: " + model.build());

        // A second build of the same builder; the earlier one only fed the log line.
        return createNotification(model.build(), isWearableNotification, iconInt, icon);
    }

    /**
     * Create an instance of a Notification. When isWearableNotification is
     * set, map, call and reply actions are also added for Android Wear.
     * 
     * @param model - NotificationHotelModel containing the data used to create
     *            the notification.
     * @return - Notification that was built.
     */
    public Notification createNotification(final NotificationHotelModel model, final boolean isWearableNotification, final int iconInt, final Bitmap iconBitmapResource) {

        logger.debug("NotificationUtils", "Continue creating Notification");
        // A null model or null icon bitmap throws NullPointerException before any action is built.
        Preconditions.checkNotNull(model);
        Preconditions.a(iconInt != 0 && iconInt != -1);
        Preconditions.checkNotNull(iconBitmapResource);

        // Use Compat class to build actions.
        Builder notificationBuilder = new Builder(context);

        // Map
        logger.verbose("NotificationUtils", "Creating map Action");
        // Map and call actions go on the phone notification in every case; a model without a phone
        // number makes addCallAction throw NullPointerException through createCallAction's check.
        addMapAction(notificationBuilder, model);

        // Call
        logger.verbose("NotificationUtils", "Creating call Action");
        addCallAction(notificationBuilder, model.getPhoneNumber());

        // An Android Wear Notification is placed on the main Notification via
        // the extender.
        WearableExtender wearableExtender = new WearableExtender();

        logger.debug("NotificationUtils", "Wearable Notification?: " + isWearableNotification);
        // Without the wearable flag the extender stays empty, though it is still applied through
        // extend below.
        if (isWearableNotification) {

            // The geo URI, place URL and tel: URI built here travel as extras on the reply
            // broadcast under the MAP_LOC, MAP_URL and PHONE_NUMBER keys; a phone number 123
            // becomes tel:123.
            final String mapLocation = mapUtils.buildGeoUri(model.getAddress(),
                                                            model.getLatLng().latitude,
                                                            model.getLatLng().longitude,
                                                            model.getHotelName());
            final String mapUrl = mapUtils.buildPlaceUrl(model.getAddress(), model.getHotelName());
            final String phoneTel = ("tel:" + model.getPhoneNumber());
            final Map<String, String> replyExtras = new HashMap<String, String>();
            replyExtras.put("com.fenlario.common.notification.MAP_LOC", mapLocation);
            replyExtras.put("com.fenlario.common.notification.MAP_URL", mapUrl);
            replyExtras.put("com.fenlario.common.notification.PHONE_NUMBER", phoneTel);

            final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Read once and used twice: it selects the choice list with directions and allows the
            // directions extra on the reply intent.
            final boolean isGpsProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            // Reply
            logger.verbose("NotificationUtils", "Creating reply Action");
            createReplyAction(isGpsProviderEnabled,
                              replyExtras,
                              model.getAddress(),
                              R.array.reply_voice_choices,
                              R.array.reply_voice_choices_directions);

            // Map (Watch)
            addWearableMapAction(wearableExtender, model);

            // Call (Watch)
            addWearableCallAction(wearableExtender, model.getPhoneNumber());

            // Reply (Watch)
            addWearableReplyAction(wearableExtender,
                                   isGpsProviderEnabled,
                                   replyExtras,
                                   model.getAddress(),
                                   R.array.reply_voice_choices,
                                   R.array.reply_voice_choices_directions);
        }
        // Build the Notification
        final String body = (context.getResources().getString(R.string.notification_check_in_html) + model.getItinNumber());
        // The extender is applied before the remaining setters; the body is the check-in HTML
        // resource followed by the itinerary number, converted with Html.fromHtml.
        final Notification notification = notificationBuilder.extend(wearableExtender)
                                                             .a(model.getHotelName())
                                                             .b(Html.fromHtml(body))
                                                             .setLargeIcon(iconBitmapResource)
                                                             .a(iconInt)
                                                             .b();

        // Use all default sound, vibration and lights.
        notification.defaults = Notification.DEFAULT_ALL;
        logger.debug("NotificationUtils", "Notification Built: " + notification + " | defaults: " + notification.defaults + " | flags: " + notification.flags);
        return notification;
    }

    /* MAP */

    public Intent createMapIntent(final NotificationHotelModel model) {
        // Builds the map intent from the model's address, coordinates and hotel name through
        // MapUtils.
        Preconditions.checkNotNull(model);

        return mapUtils.buildMapIntent(model.getAddress(), model.getLatLng(), model.getHotelName());
    }

    /**
     * Each call wraps a fresh map intent in an activity PendingIntent through
     * createActivityPendingIntent.
     */
    public PendingIntent createMapPendingIntent(final NotificationHotelModel model) {
        Preconditions.checkNotNull(model);

        final Intent intent = createMapIntent(model);
        return createActivityPendingIntent(intent);
    }

    public void addMapAction(final Builder notificationBuilder,
                             final NotificationHotelModel model) {
        // A new Action is created on each call, so the phone builder and the wearable extender get
        // separate Action instances.
        notificationBuilder.addAction(createMapAction(model));
    }

    public void addWearableMapAction(final WearableExtender wearableExtender,
                                     final NotificationHotelModel model) {
        wearableExtender.addAction(createMapAction(model));
    }

    /**
     * Pairs the map icon and the open-map label with the pending intent from
     * createMapPendingIntent.
     */
    public NotificationCompat.Action createMapAction(final NotificationHotelModel model) {
        Preconditions.checkNotNull(model);

        final PendingIntent pendingIntent = createMapPendingIntent(model);
        return new NotificationCompat.Action.Builder(R.drawable.ic_dialog_map,
                                                     context.getString(R.string.notification_action_open_map),
                                                     pendingIntent).build();
    }

    /* CALL */

    public Intent createCallIntent(final String phoneNumber) {
        // A null phone number throws NullPointerException here rather than producing tel:null.
        Preconditions.checkNotNull(phoneNumber);

        final String uri = ("tel:" + phoneNumber);
        // ACTION_VIEW with tel:123 for a number 123 hands the number to an activity that views
        // tel: links; this code places no call itself.
        final Intent callIntent = new Intent(Intent.ACTION_VIEW);
        callIntent.setData(Uri.parse(uri));

        return callIntent;
    }

    public PendingIntent createCallPendingIntent(final String phoneNumber) {
        Preconditions.checkNotNull(phoneNumber);

        final Intent intent = createCallIntent(phoneNumber);
        return createActivityPendingIntent(intent);
    }

    public void addCallAction(final Builder notificationBuilder,
                              final String phoneNumber) {
        notificationBuilder.addAction(createCallAction(phoneNumber));
    }

    public void addWearableCallAction(final WearableExtender wearableExtender,
                                      final String phoneNumber) {
        wearableExtender.addAction(createCallAction(phoneNumber));
    }

    /**
     * Built like createMapAction, with the phone icon and call-hotel label, through the activity
     * PendingIntent.
     */
    public NotificationCompat.Action createCallAction(final String phoneNumber) {
        Preconditions.checkNotNull(phoneNumber);

        final PendingIntent pendingIntent = createCallPendingIntent(phoneNumber);
        return new NotificationCompat.Action.Builder(R.drawable.ic_audio_phone,
                                                     context.getString(R.string.notification_action_call_hotel),
                                                     pendingIntent).build();
    }

    /* REPLY */

    public Intent createReplyIntent(final boolean isGpsProviderEnabled, final Map<String, String> replyExtras, final Address address) {
        Preconditions.checkNotNull(replyExtras);
        Preconditions.checkNotNull(address);

        // The explicit class targets the broadcast at NotificationIntentReceiver; the REPLY extra
        // carries the localized reply label under the same key the RemoteInput from
        // createRemoteInput uses for its result.
        Intent remoteReplyIntent = new Intent("com.fenlario.broadcastreceiver.wearable.notification.ACTION_REPLY").setClass(context, NotificationIntentReceiver.class);
        remoteReplyIntent.putExtra("com.fenlario.common.notification.REPLY", context.getString(R.string.notification_reply));
        if (replyExtras != null && !replyExtras.isEmpty()) {
            // Keys and values are paired by index, which relies on the map's keySet and values
            // views iterating in the same order, as they do for the HashMap built in
            // createNotification.
            String[] keys = replyExtras.keySet().toArray(new String[0]);
            String[] values = replyExtras.values().toArray(new String[0]);
            for (int i = 0; i < keys.length; i++) {
                Preconditions.checkNotNull(keys[i], values[i]);
                remoteReplyIntent.putExtra(keys[i], values[i]);
            }
        }

        // Directions are added only when GPS is on, the client exists and is connected, and a last
        // location is known; otherwise the intent has no MAP_DIRECTIONS extra.
        if (isGpsProviderEnabled && address != null && apiClient != null && apiClient.isConnected()) {
            // Returns the most recent location the fused provider holds, which may be null; no
            // fresh fix is requested here.
            final Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
            if (lastLocation != null) {
                logger.verbose("NotificationUtils", "Current location was non-null, creating directions action");
                // Add Directions extra
                remoteReplyIntent.putExtra("com.fenlario.common.notification.MAP_DIRECTIONS",
                                 mapUtils.buildDirectionsUrl(address, lastLocation.getLatitude(), lastLocation.getLongitude()));
            }
        }

        return remoteReplyIntent;
    }

    public PendingIntent createReplyPendingIntent(final boolean isGpsProviderEnabled,
                                                  final Map<String, String> replyExtras,
                                                  final Address address) {
        Preconditions.checkNotNull(replyExtras);
        Preconditions.checkNotNull(address);

        final Intent intent = createReplyIntent(isGpsProviderEnabled, replyExtras, address);
        // The request code is the reply string resource id and FLAG_UPDATE_CURRENT is set, so
        // every reply PendingIntent built here is the same one, with its extras replaced by the
        // latest intent's.
        return PendingIntent.getBroadcast(context, R.string.notification_reply, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public RemoteInput createRemoteInput(final boolean isGpsProviderEnabled,
                                         final int choicesId,
                                         final int directionsChoiceId) {
        Preconditions.a(choicesId != 0 && choicesId != -1);
        Preconditions.a(directionsChoiceId != 0 && directionsChoiceId != -1);

        // GPS on selects the directions choice array, otherwise the plain one; the chosen strings
        // become the canned replies offered with voice input.
        String[] choices = isGpsProviderEnabled
                ? context.getResources().getStringArray(directionsChoiceId)
                : context.getResources().getStringArray(choicesId);

        return new RemoteInput.Builder("com.fenlario.common.notification.REPLY").setLabel(context.getString(R.string.notification_reply))
                                                                               .setChoices(choices).build();
    }

    public void addWearableReplyAction(final WearableExtender wearableExtender,
                                       final boolean isGpsProviderEnabled,
                                       final Map<String, String> replyExtras,
                                       final Address address,
                                       final int choicesId,
                                       final int directionsChoiceId) {
        // The reply action is added to the extender here; in createNotification the phone builder
        // receives only map and call actions.
        wearableExtender.addAction(createReplyAction(isGpsProviderEnabled,
                                                     replyExtras,
                                                     address,
                                                     choicesId,
                                                     directionsChoiceId));
    }

    public NotificationCompat.Action createReplyAction(final boolean isGpsProviderEnabled,
                                                       final Map<String, String> replyExtras,
                                                       final Address address,
                                                       final int choicesId,
                                                       final int directionsChoiceId) {

        Preconditions.checkNotNull(replyExtras);
        Preconditions.checkNotNull(address);
        Preconditions.a(choicesId != 0 && choicesId != -1);
        Preconditions.a(directionsChoiceId != 0 && directionsChoiceId != -1);

        // Both parts get the same GPS flag, so the directions choices are offered whenever a
        // directions extra can be present, though the extra itself also needs a connected client
        // and a known location.
        final PendingIntent pendingIntent = createReplyPendingIntent(isGpsProviderEnabled, replyExtras, address);
        final RemoteInput remoteInput = createRemoteInput(isGpsProviderEnabled, choicesId, directionsChoiceId);

        return new NotificationCompat.Action.Builder(R.drawable.ic_voice_search,
                                                     context.getString(R.string.notification_reply),
                                                     pendingIntent)
                    .addRemoteInput(remoteInput).build();
    }

    /* GENERIC */

    public PendingIntent createActivityPendingIntent(final Intent intent) {
        Preconditions.checkNotNull(intent);

        // Request code 0 and flags 0 mean a matching existing PendingIntent, compared by action,
        // data and component but not extras, is returned unchanged, so two intents differing only
        // in extras share one PendingIntent and the first one's extras are kept.
        return PendingIntent.getActivity(context, 0, intent, 0);
    }

    /**
     * Writes the same keys createNotification(Bundle) reads, so an intent built here can feed its
     * extras back into that method to rebuild the notification.
     */
    public Intent createHotelIntent(final Class<?> activity, final HotelDetails details, final String itinNumber) {
        Preconditions.checkNotNull(activity);

        // Create the Intent for the Process of interest.
        logger.debug("NotificationUtils", "Creating Intiating Intent for: " + activity);
        Intent resultIntent = new Intent(context, activity);
        // details, its address and its coordinates are dereferenced without checks, so each must
        // be non-null.
        resultIntent.putExtra("notification_hotel_name_key", details.getHotelName());
        resultIntent.putExtra("notification_hotel_itin_key", itinNumber);
        resultIntent.putExtra("notification_hotel_address1_key", details.getAddress().getAddressLine1());
        resultIntent.putExtra("notification_hotel_address2_key", details.getAddress().getAddressLine2());
        resultIntent.putExtra("notification_hotel_city_key", details.getAddress().getCity());
        resultIntent.putExtra("notification_hotel_state_key", details.getAddress().getState());
        resultIntent.putExtra("notification_hotel_postal_code_key", details.getAddress().getPostalCode());
        resultIntent.putExtra("notification_hotel_country_key", details.getAddress().getCountry());
        // Only the first photo's URL is stored, and the key is left out when there are no photos.
        if (details.getHotelPhotos() != null && details.getHotelPhotos().size() > 0) {
            resultIntent.putExtra("notification_hotel_image_url_key", ((Photo) details.getHotelPhotos()
                                                                                      .get(0))
                                                                                      .getPhotoURL());
        }
        resultIntent.putExtra("notification_hotel_phone_number_key", details.getPhoneNumber());
        resultIntent.putExtra("notification_lat_key", details.getLatLong().getLatitude());
        resultIntent.putExtra("notification_lng_key", details.getLatLong().getLongitude());

        return resultIntent;
    }

    public Intent createIntentWithExtras(final Class<?> activity, final Intent intentWithExtras) {
        Preconditions.checkNotNull(activity);
        Preconditions.checkNotNull(intentWithExtras);

        logger.debug("NotificationUtils", "Creating Intiating Intent for: " + activity);
        // Only extras are copied; the source intent's action, data and flags are not carried over,
        // and a source with no extras yields an intent with just the target class.
        Intent resultIntent = new Intent(context, activity);
        Bundle bundle = intentWithExtras.getExtras();
        if (bundle != null) {
            resultIntent.putExtras(bundle);
        }

        return resultIntent;
    }

    /**
     * Uses the context argument, not the field, to read the drawable.
     */
    public Bitmap loadLargeIcon(final Context context) {

        final Options options = new Options();
        // The first decode only reads the drawable's dimensions into outWidth and outHeight
        // without allocating pixels; the second decodes with the computed sample size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), R.drawable.notification_default_large_icon, options);
        // Targets roughly 200 by 200 pixels: a 1000 by 800 image gets sample size 2 and decodes at
        // 500 by 400.
        options.inSampleSize = calculateInSampleSize(options, 200, 200);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.notification_default_large_icon, options);
    }

    /**
     * Returns 1 when neither dimension exceeds the request; otherwise doubles while both halved
     * dimensions divided by the current size still exceed the request.
     */
    public int calculateInSampleSize(final Options options, final int reqWidth, final int reqHeight) {

        // These come from the bounds-only decode; a failed decode leaves them at -1, which returns
        // 1.
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // One oversized side is enough to enter, but the loop needs both halves above the request,
        // so a 300 by 150 image against 200 by 200 still returns 1.
        if (height > reqHeight || width > reqWidth) {

            // For 1000 by 800 against 200 by 200 the halves are 500 and 400; at size 1 both exceed
            // 200, so the size becomes 2, and at 2, 400/2 is 200, not above 200, so 2 is returned.
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2
            // and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    protected GoogleApiClient buildApiClient() {
        // The client carries only the LocationServices API, which createReplyIntent needs for
        // getLastLocation.
        GoogleApiClient client = new GoogleApiClient.Builder(context).addApi(LocationServices.API).build();
        client.a();
        return client;
    }
}
