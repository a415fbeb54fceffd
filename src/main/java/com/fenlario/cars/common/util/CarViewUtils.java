/*
 * Builds display text for car rental screens: pickup and drop-off address strings, title-cased
 * street and city text, and price text with a smaller, raised part. getAddressesForCarSolution
 * reads both locations from a CarSolution and passes each one to getAirportOrCityAddress. That
 * method either looks up an airport name by its code or assembles code, street, city, state and
 * postal code through getFormattedAddress and its word-by-word title casing. All methods are
 * static and keep no state beyond constant fields.
 */
package com.fenlario.cars.common.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.MetricAffectingSpan;

import com.fenlario.car.api.response.details.CarSolution;
import com.fenlario.car.api.response.details.Location;
import com.fenlario.common.api.response.geo.Address;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

public class CarViewUtils {
    /**
     * Platform line separator, used only when getAirportOrCityAddress is asked for two lines;
     * getFormattedAddress with multiLine uses a plain "\n" instead.
     */
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
    private static final String CAR_TYPE_CODE_FRAR = "FRAR";
    private static final String CAR_TYPE_CODE_FRMR = "FRMR";
    private static final String CAR_TYPE_CODE_SPAR = "SPAR";
    private static final String CAR_TYPE_CODE_FRAD = "FRAD";
    /**
     * Holds the four codes above in a HashSet for membership checks.
     */
    public static final Set<String> CAR_TYPE_CODES_WITHOUT_INSURANCE_SET =
        new HashSet<String>(
            Arrays.asList(CAR_TYPE_CODE_FRAR, CAR_TYPE_CODE_FRMR, CAR_TYPE_CODE_SPAR, CAR_TYPE_CODE_FRAD));

    /**
     * Get City or Airport Address for display.
     *
     * @param carSolution  CarSolution
     * @param iataMap      Map of IATA Codes to Airport Names
     *
     * @return Array with pickup address first and drop off second
     */
    public static String[] getAddressesForCarSolution(CarSolution carSolution, Map<String, String> iataMap, boolean timesOn2Lines) {
        // Both slots start empty, so any null input yields two empty strings rather than null
        // entries.
        String[] result = {"", ""};
        if ((carSolution != null) && (iataMap != null)) {
            // get all required strings for location
            Location pickupLocation = carSolution.getPickupLocation();
            Location dropoffLocation = carSolution.getDropoffLocation();
            // Both locations must be present; if either is missing, neither address is filled.
            if ((pickupLocation != null) && (dropoffLocation != null)) {
                Address pickupAddress = pickupLocation.getAddress();
                Address dropoffAddress = dropoffLocation.getAddress();
                result[0] = getAirportOrCityAddress(pickupAddress, pickupLocation.getAirportCode(), iataMap, timesOn2Lines);
                result[1] = getAirportOrCityAddress(dropoffAddress, dropoffLocation.getAirportCode(), iataMap, timesOn2Lines);
            }
        }
        return result;
    }

    /**
     * Get City or Airport Address for display.
     *
     * @param carSolution  CarSolution
     * @param iataMap      Map of IATA Codes to Airport Names
     *
     * @return Array with pickup address first and drop off second
     */
    public static String[] getAddressesForCarSolution(CarSolution carSolution, Map<String, String> iataMap) {
        // Defaults to putting the city part on the same line as the street.
        return getAddressesForCarSolution(carSolution, iataMap, false);
    }

    /**
     * Get Airport or City Address for display.
     */
    public static String getAirportOrCityAddress(Address address, String airportCode, Map<String, String> iataMap, boolean timesOn2Lines) {
        StringBuilder fullAddress = new StringBuilder();
        // Only the airport code is known, so the result is the mapped airport name, or empty when
        // the map is null or lacks the code. When both address and code are null, the result is an
        // empty string.
        if ((address == null) && (airportCode != null)) {
            // no street address: use the airport name from the IATA map
            if ((null != iataMap) && (iataMap.get(airportCode) != null)) {
                fullAddress.append(iataMap.get(airportCode));
            }

        } else if (address != null) {
            if ((airportCode != null) && !airportCode.isEmpty()) {
                fullAddress.append(airportCode).append(" - ");
            }
            if ((address.getAddressLine1() != null) && !address.getAddressLine1().isEmpty()) {
                fullAddress.append(CarViewUtils.getFormattedAddress(address.getAddressLine1(), null, null));
            }
            // String concatenation turns a null postal code into the text "null", and the check
            // below then drops the whole city part.
            String cityAddress = CarViewUtils.getFormattedAddress(null, address.getCity(), address.getState()) + " " + address.getPostalCode();
            if ((cityAddress != null) && !cityAddress.isEmpty() && !cityAddress.contains("null")) {
                // The platform separator puts the city part on its own line; otherwise a single
                // space joins it to the street.
                if (timesOn2Lines) {
                    fullAddress.append(LINE_SEPARATOR);
                }
                else {
                    fullAddress.append(" ");
                }
                fullAddress.append(cityAddress);
            }
        }
        return fullAddress.toString();
    }

    /**
     * Makes address look user friendly with a lower, titled case.
     */
    public static String getFormattedAddress(String addressLine1, String city, String state) {
        return getFormattedAddress(addressLine1, city, state, false);
    }

    /**
     * Make a bit smaller span on a price text.
     */
    public static Spannable getFormattedPriceSpan(Context context, String source, int start, int end, int flags, int textSizeBig, int textSizeSmall) {
        // Half of the size difference becomes the upward shift, using integer division: big 30 and
        // small 20 give 10, so the small text is raised 5 pixels, and a difference of 11 also
        // gives 5.
        final int baselineShift  =  textSizeBig - textSizeSmall;
        Spannable spannable = new SpannableString(source);
        // Lowering baselineShift moves glyphs up; applying it in both draw and measure keeps the
        // measured line in step with the drawn position.
        spannable.setSpan(
            new MetricAffectingSpan() {
                @Override
                public void updateDrawState(TextPaint textPaint) {
                    textPaint.baselineShift -= baselineShift / 2;
                }

                @Override
                public void updateMeasureState(TextPaint textPaint) {
                    textPaint.baselineShift -= baselineShift / 2;
                }
            },
            start, end,
            flags);
        // Both spans cover the same start-to-end range with the same flags; the int size given to
        // AbsoluteSizeSpan is in pixels.
        spannable.setSpan(new AbsoluteSizeSpan(textSizeSmall),
                start, end, flags);
        return spannable;
    }

    /**
     * Title case a given String.
     */
    public static String toTitleCase(String input) {
        // Null passes through unchanged; an empty string returns empty.
        if (input == null) {
            return null;
        }
        // next marks that the following non-whitespace character starts a word. Whitespace is kept
        // as is, so "nEW  yORK" becomes "New  York" with both spaces.
        boolean next = true;
        StringBuilder title = new StringBuilder(input);
        int len = title.length();
        for (int i = 0; i < len; i++) {
            char c = title.charAt(i);
            if (next) {
                if (!Character.isWhitespace(c)) {
                    title.setCharAt(i, Character.toTitleCase(c));
                    next = false;
                }
            } else {
                if (Character.isWhitespace(c)) {
                    next = true;
                } else {
                    title.setCharAt(i, Character.toLowerCase(c));
                }
            }
        }
        return title.toString();
    }

    /**
     * Tokenize and title case the given address with the given string builder.
     */
    private static void tokenizeAndTitleCase(StringBuilder addressBuilder, String address) {
        // The default tokenizer splits on spaces, tabs and line breaks, and the output rejoins
        // tokens with one space, so "12   OAK\tRD" becomes "12 Oak Rd". Tokens are never empty, so
        // index 0 always exists.
        StringTokenizer st = new StringTokenizer(address);
        while (st.hasMoreTokens()) {
            // Lowercasing uses the default locale, unlike toTitleCase, which applies per-character
            // rules.
            char[] tokenArray = st.nextToken()
                    .toLowerCase(Locale.getDefault())
                    .toCharArray();
            tokenArray[0] = Character.toTitleCase(tokenArray[0]);
            addressBuilder.append(tokenArray);

            if (st.hasMoreTokens()) {
                addressBuilder.append(" ");
            }
        }
    }

    /**
     * Makes address look user friendly with a lower, titled case.
     */
    public static String getFormattedAddress(String addressLine1, String city, String state, boolean multiLine) {
        StringBuilder addressBuilder = new StringBuilder();

        // Null and empty parts are treated alike and skipped.
        final boolean hasAddress1 = (addressLine1 != null) && !addressLine1.isEmpty();
        final boolean hasCity = (city != null) && !city.isEmpty();
        final boolean hasState = (state != null) && !state.isEmpty();

        if (hasAddress1) {
            tokenizeAndTitleCase(addressBuilder, addressLine1);
        }

        if (hasCity) {
            if(hasAddress1) {
                // Example: "12 OAK RD", "SPRINGFIELD", "IL" on one line give "12 Oak Rd,
                // Springfield, IL"; with multiLine, the city starts on a new line.
                addressBuilder.append(multiLine? "\n" : ", ");
            }
            tokenizeAndTitleCase(addressBuilder, city);
        }

        if (hasState) {
            // The state is appended unchanged, not title-cased, and gets a ", " prefix only when a
            // city was written.
            if(hasCity) {
                addressBuilder.append(", ");
            }
            addressBuilder.append(state);
        }
        return addressBuilder.toString();
    }



}
