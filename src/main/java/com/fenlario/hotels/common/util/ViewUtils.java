package com.fenlario.hotels.common.util;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.MetricAffectingSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlario.api.response.car.details.CarDetailSolution;
import com.fenlario.api.response.car.details.DropoffLocation;
import com.fenlario.api.response.car.details.PickupLocation;
import com.fenlario.common.api.response.geo.Address;
import com.fenlario.car.model.search.CarSearchResultModel;
import com.fenlario.dataObjects.user.CountryCode;
import com.fenlario.hotels.R;
import com.fenlario.hotels.model.profile.CustomerProfile;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import javax.inject.Singleton;

@Singleton
public class ViewUtils {

    private SharedPrefsUtils sharedPrefs;
    private FileUtils fileUtils;
    private Map<String, Locale> countryLocales;

    /**
     * -1 means no height has been set yet and the system dimension is used.
     */
    private static int statusBarHeightCache = -1;
    
    public ViewUtils(SharedPrefsUtils sharedPrefs, FileUtils fileUtils) {
        this.sharedPrefs = sharedPrefs;
        this.fileUtils = fileUtils;
    }

    public void setStyledTextById(FragmentActivity activity, View parent, int textViewId,
            String text, String size, boolean strikethrough) {
        TextView textView = (TextView) parent.findViewById(textViewId);
        setTextAndFont(activity, textView, text, size, strikethrough);
    }

    /**
     * Sets the text, optionally loads the font from the assets "fonts/" folder,
     * and optionally strikes the text through.
     */
    @SuppressWarnings("deprecation")
    public static void setTextAndFont(FragmentActivity activity, View parent, String text, String sizeName, boolean strikethrough) {
        TextView textView = (TextView) parent;
        textView.setText(text);

        if (sizeName != null && !sizeName.isEmpty()) {
            // sizeName is used as a font file name under the assets "fonts/" folder. Null or empty
            // keeps the current typeface.
            Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/" + sizeName);
            textView.setTypeface(font);
        }

        if (strikethrough) {
            // The flag is only ever added. Passing false leaves an existing strike-through in
            // place.
            textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    public static void applyFontById(FragmentActivity activity, View parent,
            String fontName, int layoutId) {
        Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/"
                + fontName);
        TextView txView = (TextView) parent.findViewById(layoutId);
        txView.setTypeface(font);
    }
    
    /**
     * Set the hotel rating image based on the star rating, rounded down to tenths.
     * @param parent rating view parent
     * @param starRatingXID id of the rating image view
     * @param starRatingTenths the star rating
     */
    public void setStarRating(View parent, int starRatingXID, float starRatingTenths)
    {       
        ImageView iv = (ImageView)parent.findViewById(starRatingXID);

        // Truncates to tenths-times-ten, so 3.5 becomes 35 and 3.59 also becomes 35. Only 10, 15,
        // ..., 45 have their own image. Every other value, including 0, 3.4 and anything above
        // 4.5, falls to the five-star image.
        int rating = (int)(starRatingTenths * 10);
        
        // Reads as one decimal place, e.g. 35 gives "3.5".
        iv.setContentDescription(String.valueOf(rating/10.0));
        
        switch (rating)
        {
            case 10:
                iv.setImageResource(R.drawable.star_rating1_0);
                break;

            case 15:
                iv.setImageResource(R.drawable.star_rating1_5);
                break;

            case 20:
                iv.setImageResource(R.drawable.star_rating2_0);
                break;
                
            case 25:
                iv.setImageResource(R.drawable.star_rating2_5);
                break;
                
            case 30:
                iv.setImageResource(R.drawable.star_rating3_0);
                break;
                
            case 35:
                iv.setImageResource(R.drawable.star_rating3_5);
                break;
                
            case 40:
                iv.setImageResource(R.drawable.star_rating4_0);
                break;
                
            case 45:
                iv.setImageResource(R.drawable.star_rating4_5);
                break;
                
            default:
                iv.setImageResource(R.drawable.star_rating5_0);
                break;
        }
    }
    
    /**
     * Splits the provided string using the given delimiter and creates a bulleted list
     * of all data persent.
     */
    public String formatTokensAsBullets(FragmentActivity activity, String srcString,
            String delimiter) {
        // The delimiter is a set of characters, not a string. Runs of delimiters yield no empty
        // tokens, so "a,,b" with "," gives two bullets.
        StringTokenizer st = new StringTokenizer(srcString, delimiter);
        String[] tempStringArray = new String[st.countTokens()];
        int i=0;

        while (st.hasMoreTokens())
        {
            tempStringArray[i] = st.nextToken();
            i++;
        }

        return this.formatArrayAsBullets(activity, tempStringArray);
    }

    /**
     * Splits the provided string using the given delimiter, and returns the result as an array of Strings;
     * @return Returns an array of Strings.
     */
    public String[] splitTokens(FragmentActivity activity, String srcString, String delimiter) {
        StringTokenizer st = new StringTokenizer(srcString, delimiter);
        String[] tempStringArray = new String[st.countTokens()];
        int i = 0;

        while (st.hasMoreTokens()) {
            tempStringArray[i] = st.nextToken();
            i++;
        }
        return tempStringArray;
    }

    /**
     * Take the List of strings and return them in a bulleted format each separated by a new line.
     * 
     * @return Returns bullet-formatted text.
     */
    public String formatListAsBullets(FragmentActivity activity, List<String> tokenArray) {
        String[] tempArray = new String[tokenArray.size()];
        tempArray = tokenArray.toArray(tempArray);
        return formatArrayAsBullets(activity, tempArray);
    }
    
    private String formatArrayAsBullets(FragmentActivity activity, String[] tokenArray) {
        StringBuilder builder = new StringBuilder();
        
        for (int i=0; i< tokenArray.length; i++)
        {
            builder.append(activity.getString(R.string.bullet)+" "+tokenArray[i]);
            
            // No separator after the last bullet. An empty array gives "".
            if (i < tokenArray.length-1)
            {
                builder.append(System.getProperty("line.separator"));
            }
        }

        return builder.toString();
    }
    
    /**
     * Utility to format Adult Room count Label
     * 
     * @param adultCount
     * @return Returns the room count Label with proper format
     */
    public String formatAdultCount(Context context, int adultCount) {
        return formatCount(context, adultCount, R.string.adult, R.string.adults);
    }

    /**
     * Utility to format Child Room count Label
     * 
     * @param childCount
     * @return Returns the room count Label with proper format
     */
    public String formatChildCount(Context context, int childCount) {
        return formatCount(context, childCount, R.string.child, R.string.children);
    }

    /**
     * Utility to format Room count Label
     * 
     * @param roomCount
     * @return Returns the room count Label with proper format
     */
    public String formatRoomCount(Context context, int roomCount) {
        return formatCount(context, roomCount, R.string.room, R.string.rooms);
    }

    public String formatNightCount(Context context, int roomCount) {
        return formatCount(context, roomCount, R.string.night, R.string.nights);
    }

    private String formatCount(Context context, int count, int singularResId, int pluralResId) {
        String countText;
        switch (count) {
            // A count of 0 yields an empty label with no number. Negative counts take the plural
            // form.
            case 0:
                countText = "";
                break;
            case 1:
                countText = count + " " + context.getString(singularResId);
                break;
            default:
                countText = count + " " + context.getString(pluralResId);

        }
        return countText;
    }
    
    public void toggleVisibility(View view) {
        if (view != null) {
            if (view.getVisibility() != View.GONE) {
                // VISIBLE is 0 and INVISIBLE is 4, so XOR with 4 flips between the two (0^4=4,
                // 4^4=0). GONE (8) is skipped because 8^4 would give 12, which is not a visibility
                // value.
                view.setVisibility(view.getVisibility() ^ View.INVISIBLE);
            }
        }
    }
    
    /**
     * Convenience function to call launch Activity
     * 
     * @param activityClass
     */
    public void launchActivity(Context context, Class<? extends Activity> activityClass) {
        Intent intent = new Intent();
        // Names the class inside the caller's own package, so only activities of this app can be
        // launched.
        intent.setClassName(context.getPackageName(), activityClass.getName());
        context.startActivity(intent);
    }
    
    /**
     * Strip dialing code out of specified contact value
     * 
     * @param value
     * @return The value to be displayed
     */
    public String stripDialingCode(CountryCode country, String value) {
        StringBuilder builder = new StringBuilder();

        if (country != null && value != null) {
            // trim unwanted chars from the specified value
            String phone = value.replaceAll("[-()+| ]", "");

            // append phone number to the builder
            builder.append((phone.startsWith(country.getDialingCode())) ? phone.substring(country.getDialingCode()
                    .length()) : phone);
        }

        // Empty string when the country or value is null.
        return builder.toString();
    }

    /**
     * Check to see if user has login privileges
     */
    public boolean hasLoginPrivilege(Context context, CustomerProfile customerProfile)
    {
        SharedPreferences sp = sharedPrefs.getPrefs(context, Context.MODE_PRIVATE);
        String prefOAuthDate = sp.getString("oAuthDate", null);
        boolean loginPrivilege = false;
        
        // Without a stored OAuth date the answer is false and the profile is never consulted, so a
        // null profile is tolerated only in that case.
        if (prefOAuthDate != null && !prefOAuthDate.isEmpty())
        {
            loginPrivilege = customerProfile.hasPrivilege(CustomerProfile.Privilege.LOGIN, prefOAuthDate);
        }

        return loginPrivilege;
    }
    
    /**
     * Check to see if user has booking privileges
     */
    public boolean hasBookingPrivilege(Context context, CustomerProfile customerProfile)
    {
        SharedPreferences sp = sharedPrefs.getPrefs(context, Context.MODE_PRIVATE);
        String prefOAuthDate = sp.getString("oAuthDate", null);
        boolean bookingPrivilege = false;
        
        if (prefOAuthDate != null && !prefOAuthDate.isEmpty())
        {
            bookingPrivilege = customerProfile.hasPrivilege(CustomerProfile.Privilege.BOOKING, prefOAuthDate);
        }

        return bookingPrivilege;
    }
    
    /**
     * Check to see if user has MyTrips privileges
     */
    public boolean hasMyTripsPrivilege(Context context, CustomerProfile customerProfile) {
        SharedPreferences sp = sharedPrefs.getPrefs(context, Context.MODE_PRIVATE);
        String prefOAuthDate = sp.getString("oAuthDate", null);
        boolean myTripsPrivilege = false;

        if (prefOAuthDate != null && !prefOAuthDate.isEmpty())
        {
            myTripsPrivilege = customerProfile.hasPrivilege(CustomerProfile.Privilege.MYTRIPS, prefOAuthDate);
        }

        return myTripsPrivilege;
    }
 
    /**
     * Check to see if the rate app popup should be shown.
     * @param context
     */
    public boolean shouldShowRateApp(Context context) {
        SharedPreferences sp = sharedPrefs.getPrefs(context, Context.MODE_PRIVATE);
        long rateAppTimeout = sp.getLong("rateAppTimeout", -1);
        long now = Calendar.getInstance().getTimeInMillis();
        // A stored value of exactly 1 means never show again. A missing value (the -1 default)
        // means show now. Any other value is a time in epoch millis that must be reached before
        // showing, so 0 shows at once.
        return (rateAppTimeout != 1 && (rateAppTimeout == -1 || rateAppTimeout <= now));
    }

    /**
     * Set the timeout on the rate app popup.
     * @param context
     * @param rateAppTimeout
     */
    public void setRateAppTimeout(Context context, long rateAppTimeout) {
        SharedPreferences sp = sharedPrefs.getPrefs(context, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // commit() writes synchronously before returning.
        editor.putLong("rateAppTimeout", rateAppTimeout).commit();
    }
    
    /**
     * Check to see if user has update privileges
     */
    public boolean hasUpdatePrivilege(Context context, CustomerProfile customerProfile)
    {
        SharedPreferences sp = sharedPrefs.getPrefs(context, Context.MODE_PRIVATE);
        String prefOAuthDate = sp.getString("oAuthDate", null);
        boolean updatePrivilege = false;
        
        if (prefOAuthDate != null && !prefOAuthDate.isEmpty())
        {
            updatePrivilege = customerProfile.hasPrivilege(CustomerProfile.Privilege.UPDATE, prefOAuthDate);
        }

        return updatePrivilege;
    }

    /**
     * Get the stored OAuth Token
     */
    public String getOAuthToken(Context context)
    {
        SharedPreferences sp = sharedPrefs.getPrefs(context, Context.MODE_PRIVATE);
        String token = sp.getString("oAuthToken", null);
        
        return token;
    }
    
    /**
     * Get the customer id
     */
    public String getCustomerId(Context context)
    {
        SharedPreferences sp = sharedPrefs.getPrefs(context, Context.MODE_PRIVATE);
        String customerID = sp.getString("customerID", null);
        
        return customerID;
    }

    /**
     * Parse the country code from the given voice number.
     * 
     * The part of the voice number before the "|" is used as the country key.
     * 
     * @param voiceNumber String representing the voice number.
     * 
     * @param context Context of calling class.
     * 
     * @return A CountryCode object representing the country code extracted
     *         from the given voice number, or null if the voice number is
     *         null or empty or no matching country code is found. If the "|"
     *         wasn't found in the voice number, the US is used.
     */
    public CountryCode parseCountryCode(String voiceNumber, Context context)
    {
        CountryCode countryCode1 = null;
        
        if(voiceNumber != null && !voiceNumber.isEmpty())
        {
            // remove unwanted chars from the voice number
            String cleanedPhoneNumber = voiceNumber.replaceAll("[-()+ ]", "");
            
            // parse country code substring
            int delimiterIndex = cleanedPhoneNumber.indexOf("|");
            String countryAndLanguageCode = (delimiterIndex != -1) ? cleanedPhoneNumber.substring(0,delimiterIndex) : null;
            
            // get the matching country code object
            countryCode1 =  findCountryCode(countryAndLanguageCode, context);
        }
        
        return countryCode1;
    }

    public BitmapDrawable createTextBitmapDrawable(Context mContext, int textId, int colorId, int width, int height, int fontSize) {
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        final Typeface textFont = Typeface.createFromAsset(mContext.getAssets(),"fonts/fenlario.ttf");
        final Paint textPaint = createTextPaint(textFont,fontSize,colorId);
        // Centres the text in the bitmap. x is width/2 because the paint aligns CENTER. The
        // baseline is height/2 minus the average of descent and ascent, where ascent is negative.
        // Example: height 100, ascent -30, descent 10 gives 50 - (-20/2) = 60.
        canvas.drawText(mContext.getString(textId), canvas.getWidth() / 2, (int) ((canvas.getHeight() / 2) - ((textPaint.descent() + textPaint.ascent()) / 2)), textPaint);
        BitmapDrawable drawable = new BitmapDrawable(mContext.getResources(), bitmap);
        return drawable;
    }

    protected Paint createTextPaint(Typeface font, float size, int colorId) {
        final Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        final int color = colorId == -1 ? -1 : colorId;
        // colorId goes straight to setColor, so it must be an ARGB colour value, not a colour
        // resource id.
        textPaint.setColor(color);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(size);
        if (font != null) {
            textPaint.setTypeface(font);
        }
        return textPaint;
    }
    
    /**
     * Gets a CountryCode object associated with the given locale
     * 
     * @param countryLangCode String representing the country/language code.
     * 
     * @param context Context of calling class.
     * 
     * @return A CountryCode object representing the country code extracted
     *         from the given countryLangCode.
     */
    private CountryCode findCountryCode(String countryLangCode, Context context) {
        // create a map to be used for associating incoming country codes with the proper
        // locale.
        if (countryLocales == null) {
            // Built once on first use and kept for the life of this instance. Later changes to the
            // resource array are not picked up.
            countryLocales = new HashMap<String, Locale>();

            // create string array of country language codes
            String[] countries = context.getResources().getStringArray(R.array.default_countries_codes);
            
            // iterate over the array and add each language/country code to the map.  The first
            // part of each item gets used as the key for the map.
            for (int i = 0; i < countries.length; i++) {
                // Every array entry must contain "|". The part before it is the lookup key and the
                // part after is the country passed to Locale. An entry without "|" throws here.
                String[] codes = countries[i].split("\\|");
                countryLocales.put(codes[0], new Locale("",codes[1]));
            }
        }
        
        // attempt to associate the locale with the given countryLangCode key.
        // if no key is given, then use US as the default.
        Locale countryLocale = null;

        if(countryLangCode != null && !countryLangCode.isEmpty()) {
            countryLocale = countryLocales.get(countryLangCode);
        } else {
            countryLocale = Locale.US;
        }

        // get the list of country codes
        List<CountryCode> codes = fileUtils.getCountryCodes(context);
        
        // create search results
        List<CountryCode> searchResults = new ArrayList<CountryCode>();
        
        if(countryLocale != null) {
            // search for matching country code object, based on the locale
            for (CountryCode code : codes) {
                // getDisplayCountry uses the device's default locale, so a match needs country
                // names in the same language as the device.
                if (code.getCountryName().equals(countryLocale.getDisplayCountry())) {
                    // add found object to the return list
                    searchResults.add(code);
                    break;
                }
            }
        }
        else {
            // no locale for the key: match the key against the dialing codes.
            for (CountryCode code : codes) {
                // Reached only when the key was non-empty but had no locale, so countryLangCode is
                // not null here. An unknown key is then tried as a dialing code.
                if (code.getDialingCode().equals(countryLangCode.trim())) {
                    searchResults.add(code);
                    break;
                }
            }
        }

        // return the first location in the results set, if one exists
        return (!searchResults.isEmpty()) ? searchResults.get(0) : null;
    }

    public void setActionBarHomeEnabled(Activity activity, boolean enabled) {
        ActionBar ab = activity.getActionBar();
        if (enabled) {
            ab.setHomeButtonEnabled(true);
            ab.setDisplayHomeAsUpEnabled(true);
        } else {
            ab.setHomeButtonEnabled(false);
            ab.setDisplayHomeAsUpEnabled(false);
        }
    }

    /**
     * Given a date, returns it at the provided hour if that is still in the future,
     * the current time if the date is today, and null otherwise.
     */
    public Date resolveDateAtHour(Date date, int hour) {
        Calendar todayCal = Calendar.getInstance();

        if (date == null) {
            return null;
        }
        
        Calendar dateCal = Calendar.getInstance();
        dateCal.setTime(date);
        dateCal.set(Calendar.MILLISECOND, 0);
        dateCal.set(Calendar.SECOND, 0);
        dateCal.set(Calendar.MINUTE, 0);
        dateCal.set(Calendar.HOUR_OF_DAY, hour);

        // Compares against the current moment: if the requested hour on that date is still ahead,
        // that exact time is returned.
        if (todayCal.before(dateCal)) {
            return dateCal.getTime();
        } else {
            todayCal.set(Calendar.MILLISECOND, 0);
            todayCal.set(Calendar.SECOND, 0);
            todayCal.set(Calendar.MINUTE, 0);
            todayCal.set(Calendar.HOUR_OF_DAY, 0);

            dateCal.set(Calendar.HOUR_OF_DAY, 0);

            // Both calendars are now at midnight, so equality means the same day. Today with the
            // hour already passed gives "now", and any earlier day gives null.
            if (todayCal.compareTo(dateCal) == 0) {
                return Calendar.getInstance().getTime();
            }
        }
        return null;
    }

    public static void setStatusBarHeight(int height) {
        ViewUtils.statusBarHeightCache = height;
    }

    public static int getStatusBarHeight(Context ctx) {
        // A negative cache means unset. The static value is shared by every instance and is
        // returned as-is once set.
        if (ViewUtils.statusBarHeightCache >= 0) {
            return ViewUtils.statusBarHeightCache;
        } else {
            // Lookup up system dimensions for the status bar
            int resourceId = ctx.getResources().getIdentifier("status_bar_height", "dimen", "android");
            // getIdentifier returns 0 when the system has no such dimension, which leads to a
            // height of 0.
            if (resourceId > 0) {
                int result = ctx.getResources().getDimensionPixelSize(resourceId);
                return result;
            }
        }
        return 0;
    }

    public static int getActionBarHeight(Context context) {
        int result = 0;
        TypedValue tv = new TypedValue();

        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            result = TypedValue.complexToDimensionPixelSize(tv.data,
                    context.getResources().getDisplayMetrics());
        }

        return result; 
    }

    public static int getContentHeight(Context ctx) {
        DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();
        // Example: 1920 px screen - 168 px action bar - 72 px status bar = 1680 px.
        int compHeight = displayMetrics.heightPixels - ViewUtils.getActionBarHeight(ctx) - ViewUtils.getStatusBarHeight(ctx);
        return compHeight;
    }

    public Date parseDate(String dateVal, String parseFormat) {
        SimpleDateFormat format = new SimpleDateFormat(parseFormat);
        Date parsedDate = null;
        
        try {
            // Any parse failure returns null. The format uses the device's default locale.
            parsedDate = format.parse(dateVal);
        } catch (ParseException e) {
        }
    
        return parsedDate;
    }

    public String formatDate(Date date, String formatFormat)
    {
        // Returns "" when the date or pattern is missing or the pattern is rejected.
        String formattedDate = new String();
        
        if (date != null && formatFormat != null && !formatFormat.isEmpty())
        {
            try
            {
                SimpleDateFormat format = new SimpleDateFormat(formatFormat);
                formattedDate = format.format(date);
            }
            catch (NullPointerException npe) {}
            catch (IllegalArgumentException iae) {}
        }
        
        return formattedDate;
    }

    /**
     * Fetch a String array for the pick up and dropoff location address names.
     * This searches the CarDetailsSolution for a PickupLocation and a DropoffLocation,
     * if their addresses are null, it falls back to the provided CarSearchResultModel
     * for the address names, looked up by airport code.
     * @param solution the CarDetailsSolution
     * @param model the CarSearchResultModel
     * @returns String[2] pick up and drop off locations.
     */
    public String[] getCarLocationAddresses(CarDetailSolution solution, CarSearchResultModel model) {
        // Always two entries, pickup first and then dropoff, each "" until set.
        String[] addresses = new String[]{"",""};
        
        if (solution != null && model != null) {
            PickupLocation pickup = solution.getPickupLocation();
            DropoffLocation dropoff = solution.getDropoffLocation();
            
            if (pickup != null && dropoff != null) {
                Address pickupAddresses = pickup.getAddress();
                Address dropoffAddresses = dropoff.getAddress();
                
                // Both addresses are needed. If either is missing, both entries come from the
                // airport-code map instead.
                if (pickupAddresses != null && dropoffAddresses != null) {
                    addresses[0] = joinAddressParts(pickupAddresses.getAddressLine1(),
                            pickupAddresses.getCity(), pickupAddresses.getState());
                    addresses[1] = joinAddressParts(dropoffAddresses.getAddressLine1(),
                            dropoffAddresses.getCity(), dropoffAddresses.getState());
                } else {
                    Map<String, String> addInfo = model.getAdditionalInfo();
                    
                    if (addInfo != null) {
                        String pickupAirportCode = pickup.getAirportCode();
                        
                        if (pickupAirportCode != null) {
                            // An airport code absent from the map leaves null in this slot, not
                            // "".
                            addresses[0] = addInfo.get(pickupAirportCode);
                        }
                        
                        String dropoffAirportCode = dropoff.getAirportCode();
                        
                        if (dropoffAirportCode != null) {
                              addresses[1] = addInfo.get(dropoffAirportCode);
                        }
                    }
                }
            }
        }
        
        return addresses;
    }

    /**
     * Separators appear only between parts that are present. The state is appended unchanged.
     * Example: ("123 MAIN ST", "SAN FRANCISCO", "CA") gives "123 Main St, San Francisco, CA".
     */
    public String joinAddressParts(String addressLine1, String city, String state) {
        StringBuilder sb = new StringBuilder();
        
        boolean hasAddressLine1 = addressLine1 != null && !addressLine1.isEmpty();
        boolean hasAddressLine2 = city != null && !city.isEmpty();
        boolean hasAddressLine3 = state != null && !state.isEmpty();
        
        if (hasAddressLine1) {
            appendTitleCased(sb, addressLine1);
        }
        
        if (hasAddressLine2) {
            
            if (hasAddressLine1) {
                sb.append(", ");
            }
            appendTitleCased(sb, city);
        }
        
        if (hasAddressLine3) {
            
            if (hasAddressLine1 || hasAddressLine2) {
                sb.append(", ");
            }
            
            sb.append(state);
        }
        
        return sb.toString();
    }

    private void appendTitleCased(StringBuilder sb, String addressString) {
        StringTokenizer st = new StringTokenizer(addressString);
        while (st.hasMoreTokens()) {
            char[] letters = st.nextToken().toLowerCase().toCharArray();
            // StringTokenizer never returns empty tokens, so index 0 exists. Runs of whitespace
            // collapse to a single space.
            letters[0] = Character.toTitleCase(letters[0]);
            sb.append(letters);
            if (st.hasMoreTokens()) {
                sb.append(" ");
            }
        }
    }

    public Spannable buildSpannableText(final Context context, final String text, final int start, final int end,
            final int flags, final int fontSize, final int unitSize) {
        final int baselineDiff = (fontSize - unitSize);
        Spannable spannable = new SpannableString(text);
        spannable.setSpan(new MetricAffectingSpan() {
            @Override
            public void updateDrawState(TextPaint textpaint) {
                // A negative baseline shift raises the span. Half the size gap centres the smaller
                // text on the larger one, e.g. fontSize 30 and unitSize 14 give 16/2 = 8 px up.
                // Integer division drops the odd pixel: a gap of 15 shifts by 7.
                textpaint.baselineShift = textpaint.baselineShift - (baselineDiff / 2);
            }

            @Override
            public void updateMeasureState(TextPaint textpaint) {
                // Applied to measuring as well as drawing, so the line layout matches what is
                // drawn.
                textpaint.baselineShift = textpaint.baselineShift - (baselineDiff / 2);
            }
        }, start, end, flags);
        // AbsoluteSizeSpan(int) takes pixels, so unitSize and fontSize must both be in pixels for
        // the shift above to line up.
        spannable.setSpan(new AbsoluteSizeSpan(unitSize), start, end, flags);
        return spannable;
    }

    public int getDisplayHeight(final Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.y;
    }

}
