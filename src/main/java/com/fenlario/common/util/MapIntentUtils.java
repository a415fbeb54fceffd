package com.fenlario.common.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.fenlario.common.api.LatLong;
import com.fenlario.common.api.response.geo.Address;
import com.fenlario.common.api.response.mytrips.summary.Location;

import java.util.List;
import java.util.Locale;

public class MapIntentUtils {
    /**
     * Locale.US keeps '.' as the decimal separator. %f prints six decimals, so 37.7749 becomes
     * "37.774900".
     */
    public static final String URI_FORMAT = "geo:%f,%f?q=%s (%s)&z=14";
    public static final String URI_FORMAT_NO_LABEL = "geo:%f,%f?q=%s&z=14";
    public static final String MAP_URL_FORMAT = "https://maps.google.com/maps?q=%s (%s)&z=14";
    public static final String MAP_URL_FORMAT_WITH_PREFIX = "https://maps.google.com/maps?q=%s %s&z=14";
    public static final String DIRECTIONS_URL_FORMAT="https://maps.google.com/maps?saddr=%f,%f&daddr=%s";
    public static final String ADDRESS_FORMAT = "%s %s, %s, %s, %s, %s";
    public static final String ADDRESS_FORMAT_DIRECTIONS = "%s+%s+%s+%s+%s+%s";
    public static final String PREFIX_FORMAT = "%s %s";

    /**
     * Starts an intent for displaying a map to the specified destination.
     * @param context Context
     * @param address Address of the start map.
     * @param coords Latitude and longitude.
     * @param name Name of location
     */

    public static void startMapActivity(Context context, Address address, LatLong coords, String name) {
        // The browser fallback is not wrapped, so an ActivityNotFoundException from it reaches the
        // caller.
        Intent mapIntent = createMapIntent(address, coords, name);
        try {
            context.startActivity(mapIntent);
        }
        // When no map app can handle the intent, fall back to the Google Maps website.
        catch (ActivityNotFoundException e) {
            final String mapUrl = getMapUrlString(address, name);
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mapUrl)));
        }
    }

    /**
     * Starts an intent for displaying a map to the specified destination.
     * @param context Context
     * @param address Address of the start map.
     * @param latitude Latitude coordinate.
     * @param longitude Longitude coordinate
     * @param name Name of location
     */
    public static void startMapActivity(Context context, Address address, double latitude, double longitude, String name) {
        Intent mapIntent = createMapIntent(address, latitude, longitude, name);
        try {
            context.startActivity(mapIntent);
        }
        // When no map app can handle the intent, fall back to the Google Maps website.
        catch (ActivityNotFoundException e) {
            final String mapUrl = getMapUrlString(address, name);
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mapUrl)));
        }
    }

    public static Address convertToGeoAddress(Location.Address locAddress) {
        Address address = new Address();
        address.setPostalCode(locAddress.getPostalCode());
        address.setState(locAddress.getProvince());
        List<String> addressLines = locAddress.getAddressLines();
        if (addressLines != null) {
            if (addressLines.size() > 1) {
                address.setAddressLine1(addressLines.get(1));
            }
            else if (addressLines.size() > 0) {
                address.setAddressLine1(addressLines.get(0));
            }
        }
        address.setCity(locAddress.getCity());
        address.setCountry(locAddress.getCountryAlpha3Code());
        return address;
    }

    public static Intent createMapIntent(Address address, LatLong coords, String name) {
        // Coordinates are narrowed to float before formatting, which keeps only about seven
        // significant digits. A null latitude or longitude throws.
        return createMapIntent(address, coords.getLatitude().floatValue(), coords.getLongitude().floatValue(), name);
    }

    private static Intent createMapIntent(String prefix, double latitude, double longitude, String name) {
        final Uri mapUri = Uri.parse(getMapIntentUriString(prefix, latitude, longitude, name));
        return new Intent(Intent.ACTION_VIEW, mapUri);
    }

    /**
     * With a null or empty name the label-less format is used, and String.format ignores the extra
     * argument. The prefix is inserted without encoding.
     */
    public static String getMapIntentUriString(String prefix, double latitude, double longitude, String name) {

        String fmtStr = URI_FORMAT;
        if (isNullOrEmpty(name)) {
            fmtStr = URI_FORMAT_NO_LABEL;
        }

        return String.format(Locale.US, fmtStr, latitude, longitude, prefix, Uri.encode(name));
    }

    private static Intent createMapIntent(Address address, double latitude, double longitude, String name) {
        final Uri mapUri = Uri.parse(getMapIntentUriString(address, latitude, longitude, name));
        return new Intent(Intent.ACTION_VIEW, mapUri);
    }


    /**
     * Always uses the labelled format, so a null name is printed as the text "null".
     */
    public static String getMapIntentUriString(Address address, double latitude, double longitude, String name) {
        final String destination;


        destination = getFormattedAddress(address, ADDRESS_FORMAT);


        // Encodes the whole address, including its spaces and commas, so it stays one query value.
        String finalDestination = Uri.encode(destination);

        return String.format(Locale.US, URI_FORMAT, latitude, longitude, finalDestination, Uri.encode(name));
    }


    private static String getFormattedAddress(Address address, String format) {
        return String.format(Locale.US, format,
                address.getAddressLine1(),
                address.getAddressLine2() == null ? "" : address.getAddressLine2(),
                address.getCity(),
                address.getState(),
                address.getPostalCode() != null ? address.getPostalCode() : "",
                address.getCountry());
    }

    /**
     * Needs at least two address lines, or get(1) throws IndexOutOfBoundsException. Uses the
     * alpha-2 country code.
     */
    private static String getFormattedAddress(Location.Address address, String format) {
        return String.format(Locale.US, format,
                address.getAddressLines().get(0),
                address.getAddressLines().get(1) == null ? "" : address.getAddressLines().get(1),
                address.getCity(),
                address.getProvince(),
                address.getPostalCode() != null ? address.getPostalCode() : "",
                address.getCountryAlpha2Code());
    }


    /**
     * The address is encoded but the name is added as is, inside parentheses.
     */
    public static String getMapUrlString(Address address, String name) {
        final String destination;


        destination = getFormattedAddress(address, ADDRESS_FORMAT);

        String finalDestination = Uri.encode(destination);

        return String.format(Locale.US, MAP_URL_FORMAT, finalDestination, Uri.encode(name));
    }

    /**
     * Returns a map intent that includes a prefix. When no map app can handle the intent,
     * returns an intent for the Google Maps website that includes the prefix instead.
     */
    public static Intent createMapIntentWithPrefix(Context context, String prefix, Address address, LatLong coords, String name) {

        // Asks PackageManager for a handler up front instead of catching
        // ActivityNotFoundException, because the intent is returned rather than started.
        final Intent mapIntent = createMapIntent(prefix, coords.getLatitude().floatValue(), coords.getLongitude().floatValue(), name);

        // Verify a map app exists on the device.
        final PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(mapIntent, PackageManager.MATCH_DEFAULT_ONLY);
        if (activities.size() == 0) {

            // If there no map app fall back to opening in the browser but include the prefix.
                final String mapUrl = getMapUrlStringWithPrefix(prefix, address);
                return new Intent(Intent.ACTION_VIEW, Uri.parse(mapUrl));
        }

        return mapIntent;
    }

    private static String getMapUrlStringWithPrefix(String prefix, Address address) {
        final String destination;

        destination = getFormattedAddress(address, ADDRESS_FORMAT);

        String finalDestination = Uri.encode(destination);

        // The prefix goes in front of the encoded address without being encoded itself.
        return String.format(Locale.US, MAP_URL_FORMAT_WITH_PREFIX, prefix, finalDestination); 
    }

    /**
     * latitude and longitude are the start point; the address is the destination.
     */
    public static String getDirectionsUrlString(Address address, double latitude, double longitude) {
        final String destination;

        destination = getFormattedAddress(address, ADDRESS_FORMAT_DIRECTIONS);

        final String finalDestination = Uri.encode(destination);

        return String.format(Locale.US, DIRECTIONS_URL_FORMAT, latitude, longitude, finalDestination);
    }


    /** Defines empty / null String to be same.
     * @param str
     * @return true if the String is null or empty.
     */
    private static boolean isNullOrEmpty(String str)
    {
        return (str == null || str.isEmpty());
    }

    /**
     * Starts an intent for displaying a map to the specified destination.
     * @param context Context
     * @param airportCode Code of the Airport
     * @param name Name of location
     */

    public static void startMapActivity(Context context, String airportCode, String name) {
        // airportCode is used only by the browser fallback.
        Intent mapIntent = createMapIntent(airportCode, name);
        try {
            context.startActivity(mapIntent);
        }
        // When no map app can handle the intent, fall back to the Google Maps website.
        catch (ActivityNotFoundException e) {
            final String mapUrl = getMapUrlString(airportCode, name);
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mapUrl)));
        }
    }

    //Creates Map intent for airport

    public static Intent createMapIntent(String airportCode, String name) {
        final Uri mapUri = Uri.parse(getMapIntentUriString(airportCode, name));
        return new Intent(Intent.ACTION_VIEW, mapUri);
    }

    /**
     * name must not be null. " Airport" is appended unless name already ends in "Airport" or
     * "airport", so "SFO Intl" becomes "SFO Intl Airport". Coordinates are 0,0 so the query alone
     * places the pin. airportCode is not used here.
     */
    public static String getMapIntentUriString(String airportCode, String name)
    {
        String destination = name;
        String mapIntentUri = "";

        if (destination.endsWith("Airport") || destination.endsWith("airport")) {
            mapIntentUri = String.format(Locale.US, URI_FORMAT_NO_LABEL,0.0, 0.0, destination);
        }
        else {
            destination += " Airport";
            mapIntentUri = String.format(Locale.US, URI_FORMAT_NO_LABEL,0.0, 0.0, destination);
        }
        return mapIntentUri;
    }

    /**
     * Same naming rule as the geo URI, with airportCode shown as the label in parentheses.
     */
    public static String getMapUrlString(String airportCode, String name) {
        String destination = name;
        String url = "";

        if (destination.endsWith("Airport") || destination.endsWith("airport"))
        {
            url = String.format(Locale.US, MAP_URL_FORMAT, destination, airportCode);
        }
        else {
            destination += " Airport";
            url = String.format(Locale.US, MAP_URL_FORMAT, destination, airportCode);
        }

        return url;
    }
}
