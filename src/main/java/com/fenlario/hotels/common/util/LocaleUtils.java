package com.fenlario.hotels.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import com.fenlario.common.logging.Logger;

import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class LocaleUtils {
    /**
     * Static tables shared by all instances. Country keys are lowercase.
     */
    private static Map<String, String> countryCurrencies = new HashMap<String, String>();
    private static Map<String, String> currencyNames;
    private static Map<String, String> currencySymbols;
    private static SparseArray<String> countryById;
    @Inject
    protected SharedPrefsUtils sharedPrefsUtils;

    private Context context;

    private Logger logger;

    // Cached currency symbol of the current locale
    private String currencyCode;

    static {
        // Only the US and CA countries are supported:
        countryCurrencies.put("ca", "CAD");
        countryCurrencies.put("us", "USD");

        currencyNames = new HashMap<String, String>();
        currencyNames.put("AUD", "Australia Dollar");
        currencyNames.put("CAD", "Canadian dollar");
        currencyNames.put("GBP", "Great Britain Pound");
        currencyNames.put("USD", "US dollar");

        currencySymbols = new HashMap<String, String>();
        currencySymbols.put("AUD", "AU$");
        currencySymbols.put("CAD", "CA$");
        currencySymbols.put("EUR", "\u20ac");
        currencySymbols.put("GBP", "\u00A3");
        currencySymbols.put("USD", "$");
        
        countryById = new SparseArray<String>(241);

        countryById.append(0, "us");
        countryById.append(302, "ca");
    }

    
    
    public LocaleUtils(Context context, SharedPrefsUtils sharedPrefsUtils, Logger logger) {
        this.context = context;
        this.sharedPrefsUtils = sharedPrefsUtils;
        this.logger = logger;
    }

    public void saveLocale(Locale locale) {
        SharedPreferences.Editor editor = sharedPrefsUtils.getEditor(context, 0);
        // Only the country is stored, and getCurrentLocale pairs it with "en".
        editor.putString("currentLocale", locale.getCountry());
        editor.commit();
    }

    // Returns the saved locale, or the device locale if its country is
    // supported, otherwise en_us.
    public Locale getCurrentLocale() {
        Locale countryLocale = null;

        // Read the locale from the shared preferences, see if it is there:
        SharedPreferences sp = sharedPrefsUtils.getPrefs(context, 0);
        String currentCountry = sp.getString("currentLocale", null);
        // On first run, the device locale is kept if its country is ca or us; otherwise en_us is
        // used.
        if (currentCountry == null) {
            // This is the very first time. See if we have a supported country
            // code.
            countryLocale = Locale.getDefault();
            String supportedCountry = countryCurrencies.get(countryLocale.getCountry().toLowerCase());
            if (supportedCountry == null) {
                // Default to 'us'
                countryLocale = new Locale("en", "us");
            }
        } else {
            countryLocale = new Locale("en", currentCountry);
        }
        return (countryLocale);
    }

    /**
     * Returns null for any country other than ca and us. A null locale means the current one.
     */
    public String getCurrencyCode(Locale locale) {
        String countryCode = null;
        String currencyCode = null;

        // Get the actual Locale-object:
        if (locale == null)
            locale = getCurrentLocale();

        // Return the country code for the current locale which is used:
        countryCode = getCountryCode(locale).toLowerCase();
        currencyCode = countryCurrencies.get(countryCode);

        return (currencyCode);
    }

    public String getCountryCode(Locale locale) {
        if (locale == null)
            locale = getCurrentLocale();

        return (locale.getCountry());
    }

    // this routine replicates getCurrentCurrencySymbol, but it returns the symbol for the locale specified without caching it:
    public String getCurrencySymbolFor(Locale locale) {
        String currencyCode = getCurrencyCode(locale);

        String currencySymbol = currencySymbols.get(currencyCode);
        if (currencySymbol == null) {
            // Currency.getInstance throws IllegalArgumentException for a locale without a country.
            currencySymbol = Currency.getInstance(locale == null ? getCurrentLocale() : locale).getSymbol();
        }
        return (currencySymbol);
    }

    /**
     * Takes a currency code but caches its symbol, which getCurrentCurrencySymbol then returns;
     * "CAD" stores "CA$".
     */
    public void setCurrencyCode(String currencyCode) {
        String currencySymbol = currencySymbols.get(currencyCode);
        // A currency code that we do NOT support falls back to the symbol of the current locale.
        if (currencySymbol == null) {
            currencySymbol = getCurrencySymbolFor(null);
        }
        this.currencyCode = currencySymbol;
    }

    public String getCurrentCurrencySymbol() {
        if (currencyCode == null)
            currencyCode = getCurrencySymbolFor(null);
        return this.currencyCode;
    }

    /**
     * 12 with symbol "$" gives "$12".
     */
    public String formatIntPrice(int price) {
        return getCurrentCurrencySymbol() + String.valueOf(price);
    }

    public String formatPrice(float price) {
        // 12.5 gives "$12.50". The default locale may use a comma as the decimal separator.
        return String.format("%s%.02f", getCurrentCurrencySymbol(), price);
    }

    public String formatPriceWithCode(float price, String code) {
        // Ignores the cached symbol; "CAD" with 12.5 gives "CA$12.50".
        String symbol = currencySymbols.get(code);
        if (symbol == null)
            symbol = code != null ? code : getCurrentCurrencySymbol();
        return String.format("%s%.02f", symbol, price);
    }

}
