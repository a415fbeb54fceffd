/*
 * Opens a location in a map app by building a geo: URI intent first and, when no app can take it,
 * an https maps URL instead. The startMapActivity overloads catch ActivityNotFoundException from
 * the geo: intent and start the web URL. createMapIntentWithPrefix asks the PackageManager in
 * advance and returns whichever intent fits. Address text comes from getFormattedAddress, which
 * fills a six-slot format with address fields, and every String.format uses Locale.US so
 * coordinates keep a dot decimal separator. convertToGeoAddress turns a trip-summary
 * Location.Address into the Address these builders read.
 */
package com.fenlario.common.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.fenlario.common.api.LatLong;
import com.fenlario.common.api.response.geo.Address;
import com.fenlario.common.api.response.mytrips.summary.Location;

import java.util.List;
import java.util.Locale;

public class MapActivityUtils {

    /**
     * Coordinates use %f, which prints six decimals, so a start of 40.5, -3.25 becomes
     * saddr=40.500000,-3.250000; daddr takes an already encoded address.
     */
    public static final String DIRECTIONS_URL_FORMAT = "https://maps.google.com/maps?saddr=%f,%f&daddr=%s";

    /**
     * q holds the encoded address with the label in parentheses after it, and z=14 fixes the zoom
     * level.
     */
    public static final String MAP_URL_FORMAT = "https://maps.google.com/maps?q=%s (%s)&z=14";

    public static final String MAP_URL_FORMAT_WITH_PREFIX = "https://maps.google.com/maps?q=%s %s&z=14";

    public static final String ADDRESS_FORMAT = "%s %s, %s, %s, %s, %s";

    /**
     * Same six slots as ADDRESS_FORMAT, joined by plus signs for the directions query.
     */
    public static final String ADDRESS_FORMAT_DIRECTIONS = "%s+%s+%s+%s+%s+%s";

    /**
     * Latitude, longitude, query and a parenthesised label; URI_FORMAT_NO_LABEL drops the label
     * slot when there is nothing to show.
     */
    public static final String URI_FORMAT = "geo:%f,%f?q=%s (%s)&z=14";
    public static final String URI_FORMAT_NO_LABEL = "geo:%f,%f?q=%s&z=14";

    public static final String PREFIX_FORMAT = "%s %s";

    /**
     * Tries the geo: intent first; if no activity handles it, falls back to the https URL built
     * from the same address and name, so coordinates play no part in the fallback.
     */
    public static void startMapActivity(Context ctxt, Address geoAddress, LatLong geoLocation, String hotelName) {

        Intent intent = createMapIntent(geoAddress, geoLocation, hotelName);

        try {
            ctxt.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            String mapLocation = getMapUrlString(geoAddress, hotelName);
            ctxt.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mapLocation)));
        }
    }

    public static void startMapActivity(Context ctxt, Address geoAddress, double latitude, double longitude, String hotelName) {

        Intent intent = createMapIntent(geoAddress, latitude, longitude, hotelName);

        try {
            ctxt.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            String mapLocation = getMapUrlString(geoAddress, hotelName);
            ctxt.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mapLocation)));
        }
    }

    /**
     * The airport geo: URI carries 0,0 coordinates and relies on the airport name as the query.
     */
    public static void startMapActivity(Context ctxt, String airportCode, String airportName) {

        Intent intent = createMapIntent(airportCode, airportName);

        try {
            ctxt.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            String mapLocation = getMapUrlString(airportCode, airportName);
            ctxt.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mapLocation)));
        }
    }

    public static Intent createMapIntent(Address geoAddress, LatLong geoLocation, String hotelName) {

        // Latitude and longitude are read as float values and then widened to double for the
        // private overload.
        return createMapIntent(geoAddress, geoLocation.getLatitude().floatValue(), geoLocation.getLongitude().floatValue(), hotelName);
    }

    public static Intent createMapIntent(String airportCode, String airportName) {

        String uri = getMapIntentUriString(airportCode, airportName);
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    /**
     * Returns the geo: intent whose query is idPrefix and whose label is hotelName; when
     * queryIntentActivities finds no default-category activity for it, returns an https intent
     * whose query is idPrefix followed by the encoded address, so geoAddress only matters in that
     * fallback.
     */
    public static Intent createMapIntentWithPrefix(Context context, String idPrefix, Address geoAddress, LatLong latLong, String hotelName) {

        Intent intent = createMapIntent(idPrefix, latLong.getLatitude().floatValue(), latLong.getLongitude().floatValue(), hotelName);

        PackageManager packageManager = context.getPackageManager();

        if (packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() == 0) {
            String mapUrlString = getMapUrlStringWithPrefix(idPrefix, geoAddress);
            // The literal is the value of Intent.ACTION_VIEW.
            return new Intent("android.intent.action.VIEW", Uri.parse(mapUrlString));
        }

        return intent;
    }

    private static String getMapUrlStringWithPrefix(String idPrefix, Address geoAddress) {
        String formattedAddress = Uri.encode(getFormattedAddress(geoAddress, ADDRESS_FORMAT));
        return String.format(Locale.US, MAP_URL_FORMAT_WITH_PREFIX, idPrefix, formattedAddress);
    }

    private static Intent createMapIntent(Address geoAddress, double latitude, double longitude, String hotelName) {
        String uri = getMapIntentUriString(geoAddress, latitude, longitude, hotelName);
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    private static Intent createMapIntent(String airportCode, double latitude, double longitude, String hotelName) {
        String uri = getMapIntentUriString(airportCode, latitude, longitude, hotelName);
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    public static String getMapIntentUriString(Address geoAddress, double latitude, double longitude, String hotelName) {
        String formattedAddress = Uri.encode(getFormattedAddress(geoAddress, ADDRESS_FORMAT));
        return String.format(Locale.US, URI_FORMAT, latitude, longitude, formattedAddress, Uri.encode(hotelName));
    }

    public static String getMapIntentUriString(String airportCode, String airportName) {
        // Appends " Airport" unless the name already ends with it in either case of the first
        // letter: "Lakeside" becomes "Lakeside Airport", while "Lakeside airport" is kept as is.
        if (airportName.endsWith("Airport") || airportName.endsWith("airport")) {
            return String.format(Locale.US, URI_FORMAT_NO_LABEL, 0d, 0d, airportName);
        } else {
            return String.format(Locale.US, URI_FORMAT_NO_LABEL, 0d, 0d, airportName + " Airport");
        }
    }

    public static String getMapIntentUriString(String airportCode, double latitude, double longitude, String hotelName) {
        // A null or empty hotelName picks the unlabelled format, whose three placeholders leave
        // the fourth argument unused; code "ABC" with 1.5, 2.0 and "" gives
        // geo:1.500000,2.000000?q=ABC&z=14.
        return String.format(Locale.US, (isNullOrEmpty(hotelName) ? URI_FORMAT_NO_LABEL : URI_FORMAT), latitude, longitude, airportCode, Uri.encode(hotelName));
    }

    private static boolean isNullOrEmpty(String string) {
        return string == null || string.isEmpty();
    }

    public static Address convertToGeoAddress(Location.Address address) {
        Address geoAddress = new Address();

        geoAddress.setPostalCode(address.getPostalCode());
        geoAddress.setState(address.getProvince());

        List<String> addressLines = address.getAddressLines();

        if (addressLines != null) {
            if (addressLines.size() > 1) {
                geoAddress.setAddressLine1(addressLines.get(1));
            } else if (addressLines.size() > 0) {
                geoAddress.setAddressLine1(addressLines.get(0));
            }
        }

        geoAddress.setCity(address.getCity());
        geoAddress.setCountry(address.getCountryAlpha3Code());

        return geoAddress;
    }

    public static String getDirectionsUrlString(Address address, double latitude, double longitude) {
        String formattedAddress = Uri.encode(getFormattedAddress(address, ADDRESS_FORMAT_DIRECTIONS));
        return String.format(Locale.US, DIRECTIONS_URL_FORMAT, latitude, longitude, formattedAddress);
    }

    public static String getMapUrlString(Address address, String hotelName) {
        String formattedAddress = Uri.encode(getFormattedAddress(address, ADDRESS_FORMAT));
        return String.format(Locale.US, MAP_URL_FORMAT, formattedAddress, Uri.encode(hotelName));
    }

    public static String getMapUrlString(String airportCode, String airportName) {
        if (airportName.endsWith("Airport") || airportName.endsWith("airport")) {
            // The airport name goes into the query and the code into the parenthesised label,
            // giving q=Lakeside Airport (ABC)&z=14.
            return String.format(Locale.US, MAP_URL_FORMAT, airportName, airportCode);
        } else {
            return String.format(Locale.US, MAP_URL_FORMAT, airportName + " Airport", airportCode);
        }
    }

    private static String getFormattedAddress(Address address, String format) {
        return String.format(Locale.US, format, address.getAddressLine1(),
            address.getAddressLine2() == null ? "" : address.getAddressLine2(), address.getCity(),
            address.getState(), address.getPostalCode() == null ? "" : address.getPostalCode(), address.getCountry());
    }

    /**
     * Reads list entries 0 and 1 and the two-letter country code, so the address-line list must
     * hold at least two entries.
     */
    private static String getFormattedAddress(Location.Address address, String format) {
        return String.format(Locale.US, format, address.getAddressLines().get(0),
            address.getAddressLines().get(1) == null ? "" : address.getAddressLines().get(1), address.getCity(),
            address.getProvince(), address.getPostalCode() == null ? "" : address.getPostalCode(),
            address.getCountryAlpha2Code());
    }
}
