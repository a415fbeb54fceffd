/*
 * Works out which currency and country codes to use, and formats prices with a currency symbol for
 * display. Every member is static, so the constructor only stores the shared Context and resets
 * the cached MCC; it must run before the Context-dependent methods. Currency codes come from two
 * inputs: the configuration locale's country from getDefaultLocaleCompat, and the SIM MCC read
 * once by getMcc. Display symbols come from a separate path through getCurrentLocale, which reads
 * a stored country from shared preferences, and are cached in mCurrentDisplayCurrency until
 * setDisplayCurrency replaces them. Two fixed tables convert ISO 3166 country codes between their
 * alpha-3 and alpha-2 forms.
 */
package com.fenlario.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.SuperscriptSpan;

import com.fenlario.common.logging.Logger;

import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Lint's UseSparseArrays check flags HashMaps with Integer keys such as sMccMap; this annotation
 * silences it so the MCC table can stay a plain HashMap.
 */
@SuppressLint("UseSparseArrays")
public class LocaleUtils
{
    public static final  String TAG = "LocaleUtils";

    /**
     * Value getMcc caches when the device is not GSM but reports the telephony feature; sMccMap
     * has no key for it, so getCurrencyEntryForMcc maps it to USD.
     */
    public static final int CDMA_PHONE = -1;
    /**
     * Value getMcc caches when no MCC could be read; getCurrencyCode treats it as "no SIM
     * information" and falls back to the locale path.
     */
    public static final int UNKNOWN_MCC = 0;
    /**
     * Sentinel meaning getMcc has not run since the last constructor call; it is negative so it
     * cannot collide with a real MCC or with UNKNOWN_MCC.
     */
    public static final int UNINITIALIZED_MCC = -2;

    /**
     * Final fallback currency code for every lookup that finds no mapping.
     */
    public static final String DEFAULT_CURRENCY = "USD";
    /**
     * Lowercase country key, matching the lowercased country strings that getCountry and
     * getCurrencyCodeFromLocale build before their map lookups.
     */
    public static final String DEFAULT_LOCALE = "us";
    public static final String DOLLAR = "$";
    /**
     * Used by getNegativeFormattedCurrency; with symbol "$" and 3.5 it produces "- $3.50", the
     * minus sign and a space placed before the symbol.
     */
    public static final String NEGATIVE_FORMAT = "- %s%.02f";

    public static final String US_ALPHA2_CODE = "US";
    public static final String CANADA_ALPHA2_CODE = "CA";
    public static final String COUNTRY_CODE_CANADA = "CA";

    /**
     * Shared by every instance because it is static; each new LocaleUtils replaces it, and getMcc,
     * getCountry and setCurrentLocale dereference it without a null check.
     */
    private static Context mContext;
    /**
     * Cached MCC, or one of the three sentinels above; holds UNINITIALIZED_MCC until getMcc first
     * runs.
     */
    private static int mMcc;

    /**
     * Keys are lowercase alpha-2 country codes and values are ISO 4217 codes; only "ca" and "us"
     * are present, and getCurrentLocale uses membership here to decide whether the device locale
     * is accepted.
     */
    private static Map<String, String> sLocaleToCurrencyMap = new HashMap<String, String>();
    /**
     * Keyed by currency code; the symbols are distinct, which lets getDisplayCurrencyCode invert
     * the map by searching for a symbol.
     */
    private static Map<String, String> sCurrencyToSymbolMap;
    /**
     * Maps an MCC to a key of sLocaleToCurrencyMap, so a currency lookup by MCC is two chained map
     * reads.
     */
    private static Map<Integer, String> sMccMap;
    /**
     * Exact, case-sensitive lookups only: keys are uppercase, so "usa" is not found while "USA"
     * is.
     */
    private static Map<String, String> sCountryAlpha3ToAlpha2Map;
    /**
     * Holds the same pairs as sCountryAlpha3ToAlpha2Map in the other direction; an entry added to
     * one table needs its mirror in the other.
     */
    private static Map<String, String> sCountryAlpha2ToAlpha3Map;


    /**
     * Despite the name, this holds a symbol such as "$" or "CA$", not a currency code; it stays
     * null until getDisplayCurrencySymbol or setDisplayCurrency fills it.
     */
    private static String mCurrentDisplayCurrency;

    /**
     * Runs once at class load, so every table is ready before any static method is called,
     * including before any Context exists.
     */
    static
    {
        // Locale to currency entry
        sLocaleToCurrencyMap.put("ca", "CAD");              // Canada
        // With the "ca" entry, these are the only two countries that map to a currency; any other
        // country falls back to DEFAULT_CURRENCY in getCurrencyEntryForLocale.
        sLocaleToCurrencyMap.put(DEFAULT_LOCALE, DEFAULT_CURRENCY);     // United States

        // Currency to Currency UTF Symbol
        sCurrencyToSymbolMap = new HashMap<String, String>();
        // Two-letter prefixes keep these symbols apart from the plain "$" of USD; their length
        // above one also switches getFormattedCurrencySpan to plain, unstyled text.
        sCurrencyToSymbolMap.put("AUD", "AU" + DOLLAR);
        sCurrencyToSymbolMap.put("CAD", "CA" + DOLLAR);
        // Written as Unicode escapes so the source file's encoding cannot change the symbol
        // characters.
        sCurrencyToSymbolMap.put("EUR", "\u20ac");
        sCurrencyToSymbolMap.put("GBP", "\u00a3");
        // Stored as the bare DOLLAR string, so a one-character symbol takes the superscript branch
        // of getFormattedCurrencySpan.
        sCurrencyToSymbolMap.put(DEFAULT_CURRENCY, DOLLAR);

        // MCC to Locale Entry, currently we only support changing the currency to Canadian dollars
        sMccMap = new HashMap<Integer, String>();
        // MCC 0 equals UNKNOWN_MCC, but getCurrencyCode never sends UNKNOWN_MCC to
        // getCurrencyEntryForMcc, so this entry is reached only by a direct caller.
        sMccMap.put(0, DEFAULT_LOCALE);    // Sim card is absent or unreadable
        // The only MCC with a non-default result: 302 leads to "ca" and then to "CAD" in
        // sLocaleToCurrencyMap.
        sMccMap.put(302, "ca");

        // ISO 3166 Alpha-3 to Alpha-2 Country Code map
        sCountryAlpha3ToAlpha2Map = new HashMap<String, String>();
        // Alpha-3 to alpha-2 table read by convertAlpha3toAlpha2CountryCode; the trailing comments
        // name each country.
        sCountryAlpha3ToAlpha2Map.put("AFG","AF"); // Afghanistan
        sCountryAlpha3ToAlpha2Map.put("ALA","AX"); // Åland Islands
        sCountryAlpha3ToAlpha2Map.put("ALB","AL"); // Albania
        sCountryAlpha3ToAlpha2Map.put("DZA","DZ"); // Algeria
        sCountryAlpha3ToAlpha2Map.put("ASM","AS"); // American Samoa
        sCountryAlpha3ToAlpha2Map.put("AND","AD"); // Andorra
        sCountryAlpha3ToAlpha2Map.put("AGO","AO"); // Angola
        sCountryAlpha3ToAlpha2Map.put("AIA","AI"); // Anguilla
        sCountryAlpha3ToAlpha2Map.put("ATA","AQ"); // Antarctica
        sCountryAlpha3ToAlpha2Map.put("ATG","AG"); // Antigua and Barbuda
        sCountryAlpha3ToAlpha2Map.put("ARG","AR"); // Argentina
        sCountryAlpha3ToAlpha2Map.put("ARM","AM"); // Armenia
        sCountryAlpha3ToAlpha2Map.put("ABW","AW"); // Aruba
        sCountryAlpha3ToAlpha2Map.put("AUS","AU"); // Australia
        sCountryAlpha3ToAlpha2Map.put("AUT","AT"); // Austria
        sCountryAlpha3ToAlpha2Map.put("AZE","AZ"); // Azerbaijan
        sCountryAlpha3ToAlpha2Map.put("BHS","BS"); // Bahamas
        sCountryAlpha3ToAlpha2Map.put("BHR","BH"); // Bahrain
        sCountryAlpha3ToAlpha2Map.put("BGD","BD"); // Bangladesh
        sCountryAlpha3ToAlpha2Map.put("BRB","BB"); // Barbados
        sCountryAlpha3ToAlpha2Map.put("BLR","BY"); // Belarus
        sCountryAlpha3ToAlpha2Map.put("BEL","BE"); // Belgium
        sCountryAlpha3ToAlpha2Map.put("BLZ","BZ"); // Belize
        sCountryAlpha3ToAlpha2Map.put("BEN","BJ"); // Benin
        sCountryAlpha3ToAlpha2Map.put("BMU","BM"); // Bermuda
        sCountryAlpha3ToAlpha2Map.put("BTN","BT"); // Bhutan
        sCountryAlpha3ToAlpha2Map.put("BOL","BO"); // Bolivia
        sCountryAlpha3ToAlpha2Map.put("BIH","BA"); // Bosnia And Herzegovina
        sCountryAlpha3ToAlpha2Map.put("BWA","BW"); // Botswana
        sCountryAlpha3ToAlpha2Map.put("BVT","BV"); // Bouvet Island
        sCountryAlpha3ToAlpha2Map.put("BRA","BR"); // Brazil
        sCountryAlpha3ToAlpha2Map.put("VGB","VG"); // British Virgin Islands
        sCountryAlpha3ToAlpha2Map.put("IOT","IO"); // British Indian Ocean Territory
        sCountryAlpha3ToAlpha2Map.put("BRN","BN"); // Brunei Darussalam
        sCountryAlpha3ToAlpha2Map.put("BGR","BG"); // Bulgaria
        sCountryAlpha3ToAlpha2Map.put("BFA","BF"); // Burkina Faso
        sCountryAlpha3ToAlpha2Map.put("BDI","BI"); // Burundi
        sCountryAlpha3ToAlpha2Map.put("KHM","KH"); // Cambodia
        sCountryAlpha3ToAlpha2Map.put("CMR","CM"); // Cameroon
        sCountryAlpha3ToAlpha2Map.put("CAN","CA"); // Canada
        sCountryAlpha3ToAlpha2Map.put("CPV","CV"); // Cape Verde
        sCountryAlpha3ToAlpha2Map.put("CYM","KY"); // Cayman Islands
        sCountryAlpha3ToAlpha2Map.put("CAF","CF"); // Central African Republic
        sCountryAlpha3ToAlpha2Map.put("TCD","TD"); // Chad
        sCountryAlpha3ToAlpha2Map.put("CHL","CL"); // Chile
        sCountryAlpha3ToAlpha2Map.put("CHN","CN"); // China
        sCountryAlpha3ToAlpha2Map.put("HKG","HK"); // Hong Kong, SAR China
        sCountryAlpha3ToAlpha2Map.put("MAC","MO"); // Macao, SAR China
        sCountryAlpha3ToAlpha2Map.put("CXR","CX"); // Christmas Island
        sCountryAlpha3ToAlpha2Map.put("CCK","CC"); // Cocos (Keeling) Islands
        sCountryAlpha3ToAlpha2Map.put("COL","CO"); // Colombia
        sCountryAlpha3ToAlpha2Map.put("COM","KM"); // Comoros
        sCountryAlpha3ToAlpha2Map.put("COG","CG"); // Congo (Brazzaville)
        sCountryAlpha3ToAlpha2Map.put("COD","CD"); // Democratic Republic of the Congo
        sCountryAlpha3ToAlpha2Map.put("COK","CK"); // Cook Islands
        sCountryAlpha3ToAlpha2Map.put("CRI","CR"); // Costa Rica
        sCountryAlpha3ToAlpha2Map.put("CIV","CI"); // Côte d'Ivoire
        sCountryAlpha3ToAlpha2Map.put("HRV","HR"); // Croatia
        sCountryAlpha3ToAlpha2Map.put("CUB","CU"); // Cuba
        sCountryAlpha3ToAlpha2Map.put("CYP","CY"); // Cyprus
        sCountryAlpha3ToAlpha2Map.put("CZE","CZ"); // Czech Republic
        sCountryAlpha3ToAlpha2Map.put("DNK","DK"); // Denmark
        sCountryAlpha3ToAlpha2Map.put("DJI","DJ"); // Djibouti
        sCountryAlpha3ToAlpha2Map.put("DMA","DM"); // Dominica
        sCountryAlpha3ToAlpha2Map.put("DOM","DO"); // Dominican Republic
        sCountryAlpha3ToAlpha2Map.put("ECU","EC"); // Ecuador
        sCountryAlpha3ToAlpha2Map.put("EGY","EG"); // Egypt
        sCountryAlpha3ToAlpha2Map.put("SLV","SV"); // El Salvador
        sCountryAlpha3ToAlpha2Map.put("GNQ","GQ"); // Equatorial Guinea
        sCountryAlpha3ToAlpha2Map.put("ERI","ER"); // Eritrea
        sCountryAlpha3ToAlpha2Map.put("EST","EE"); // Estonia
        sCountryAlpha3ToAlpha2Map.put("ETH","ET"); // Ethiopia
        sCountryAlpha3ToAlpha2Map.put("FLK","FK"); // Falkland Islands (Malvinas)
        sCountryAlpha3ToAlpha2Map.put("FRO","FO"); // Faroe Islands
        sCountryAlpha3ToAlpha2Map.put("FJI","FJ"); // Fiji
        sCountryAlpha3ToAlpha2Map.put("FIN","FI"); // Finland
        sCountryAlpha3ToAlpha2Map.put("FRA","FR"); // France
        sCountryAlpha3ToAlpha2Map.put("GUF","GF"); // French Guiana
        sCountryAlpha3ToAlpha2Map.put("PYF","PF"); // French Polynesia
        sCountryAlpha3ToAlpha2Map.put("ATF","TF"); // French Southern Territories
        sCountryAlpha3ToAlpha2Map.put("GAB","GA"); // Gabon
        sCountryAlpha3ToAlpha2Map.put("GMB","GM"); // Gambia
        sCountryAlpha3ToAlpha2Map.put("GEO","GE"); // Georgia
        sCountryAlpha3ToAlpha2Map.put("DEU","DE"); // Germany
        sCountryAlpha3ToAlpha2Map.put("GHA","GH"); // Ghana
        sCountryAlpha3ToAlpha2Map.put("GIB","GI"); // Gibraltar
        sCountryAlpha3ToAlpha2Map.put("GRC","GR"); // Greece
        sCountryAlpha3ToAlpha2Map.put("GRL","GL"); // Greenland
        sCountryAlpha3ToAlpha2Map.put("GRD","GD"); // Grenada
        sCountryAlpha3ToAlpha2Map.put("GLP","GP"); // Guadeloupe
        sCountryAlpha3ToAlpha2Map.put("GUM","GU"); // Guam
        sCountryAlpha3ToAlpha2Map.put("GTM","GT"); // Guatemala
        sCountryAlpha3ToAlpha2Map.put("GGY","GG"); // Guernsey
        sCountryAlpha3ToAlpha2Map.put("GIN","GN"); // Guinea
        sCountryAlpha3ToAlpha2Map.put("GNB","GW"); // Guinea-Bissau
        sCountryAlpha3ToAlpha2Map.put("GUY","GY"); // Guyana
        sCountryAlpha3ToAlpha2Map.put("HTI","HT"); // Haiti
        sCountryAlpha3ToAlpha2Map.put("HMD","HM"); // Heard and Mcdonald Islands
        sCountryAlpha3ToAlpha2Map.put("VAT","VA"); // Holy See (Vatican City State)
        sCountryAlpha3ToAlpha2Map.put("HND","HN"); // Honduras
        sCountryAlpha3ToAlpha2Map.put("HUN","HU"); // Hungary
        sCountryAlpha3ToAlpha2Map.put("ISL","IS"); // Iceland
        sCountryAlpha3ToAlpha2Map.put("IND","IN"); // India
        sCountryAlpha3ToAlpha2Map.put("IDN","ID"); // Indonesia
        sCountryAlpha3ToAlpha2Map.put("IRN","IR"); // Iran, Islamic Republic Of
        sCountryAlpha3ToAlpha2Map.put("IRQ","IQ"); // Iraq
        sCountryAlpha3ToAlpha2Map.put("IRL","IE"); // Ireland
        sCountryAlpha3ToAlpha2Map.put("IMN","IM"); // Isle of Man
        sCountryAlpha3ToAlpha2Map.put("ISR","IL"); // Israel
        sCountryAlpha3ToAlpha2Map.put("ITA","IT"); // Italy
        sCountryAlpha3ToAlpha2Map.put("JAM","JM"); // Jamaica
        sCountryAlpha3ToAlpha2Map.put("JPN","JP"); // Japan
        sCountryAlpha3ToAlpha2Map.put("JEY","JE"); // Jersey
        sCountryAlpha3ToAlpha2Map.put("JOR","JO"); // Jordan
        sCountryAlpha3ToAlpha2Map.put("KAZ","KZ"); // Kazakhstan
        sCountryAlpha3ToAlpha2Map.put("KEN","KE"); // Kenya
        sCountryAlpha3ToAlpha2Map.put("KIR","KI"); // Kiribati
        sCountryAlpha3ToAlpha2Map.put("PRK","KP"); // Korea (North)
        sCountryAlpha3ToAlpha2Map.put("KOR","KR"); // Korea (South)
        sCountryAlpha3ToAlpha2Map.put("KWT","KW"); // Kuwait
        sCountryAlpha3ToAlpha2Map.put("KGZ","KG"); // Kyrgyzstan
        sCountryAlpha3ToAlpha2Map.put("LAO","LA"); // Lao (People's Democratic Republic)
        sCountryAlpha3ToAlpha2Map.put("LVA","LV"); // Latvia
        sCountryAlpha3ToAlpha2Map.put("LBN","LB"); // Lebanon
        sCountryAlpha3ToAlpha2Map.put("LSO","LS"); // Lesotho
        sCountryAlpha3ToAlpha2Map.put("LBR","LR"); // Liberia
        sCountryAlpha3ToAlpha2Map.put("LBY","LY"); // Libya
        sCountryAlpha3ToAlpha2Map.put("LIE","LI"); // Liechtenstein
        sCountryAlpha3ToAlpha2Map.put("LTU","LT"); // Lithuania
        sCountryAlpha3ToAlpha2Map.put("LUX","LU"); // Luxembourg
        sCountryAlpha3ToAlpha2Map.put("MKD","MK"); // Macedonia, Republic Of
        sCountryAlpha3ToAlpha2Map.put("MDG","MG"); // Madagascar
        sCountryAlpha3ToAlpha2Map.put("MWI","MW"); // Malawi
        sCountryAlpha3ToAlpha2Map.put("MYS","MY"); // Malaysia
        sCountryAlpha3ToAlpha2Map.put("MDV","MV"); // Maldives
        sCountryAlpha3ToAlpha2Map.put("MLI","ML"); // Mali
        sCountryAlpha3ToAlpha2Map.put("MLT","MT"); // Malta
        sCountryAlpha3ToAlpha2Map.put("MHL","MH"); // Marshall Islands
        sCountryAlpha3ToAlpha2Map.put("MTQ","MQ"); // Martinique
        sCountryAlpha3ToAlpha2Map.put("MRT","MR"); // Mauritania
        sCountryAlpha3ToAlpha2Map.put("MUS","MU"); // Mauritius
        sCountryAlpha3ToAlpha2Map.put("MYT","YT"); // Mayotte
        sCountryAlpha3ToAlpha2Map.put("MEX","MX"); // Mexico
        sCountryAlpha3ToAlpha2Map.put("FSM","FM"); // Micronesia, Federated States Of
        sCountryAlpha3ToAlpha2Map.put("MDA","MD"); // Moldova
        sCountryAlpha3ToAlpha2Map.put("MCO","MC"); // Monaco
        sCountryAlpha3ToAlpha2Map.put("MNG","MN"); // Mongolia
        sCountryAlpha3ToAlpha2Map.put("MNE","ME"); // Montenegro
        sCountryAlpha3ToAlpha2Map.put("MSR","MS"); // Montserrat
        sCountryAlpha3ToAlpha2Map.put("MAR","MA"); // Morocco
        sCountryAlpha3ToAlpha2Map.put("MOZ","MZ"); // Mozambique
        sCountryAlpha3ToAlpha2Map.put("MMR","MM"); // Myanmar
        sCountryAlpha3ToAlpha2Map.put("NAM","NA"); // Namibia
        sCountryAlpha3ToAlpha2Map.put("NRU","NR"); // Nauru
        sCountryAlpha3ToAlpha2Map.put("NPL","NP"); // Nepal
        sCountryAlpha3ToAlpha2Map.put("NLD","NL"); // Netherlands
        sCountryAlpha3ToAlpha2Map.put("ANT","AN"); // Netherlands Antilles
        sCountryAlpha3ToAlpha2Map.put("NCL","NC"); // New Caledonia
        sCountryAlpha3ToAlpha2Map.put("NZL","NZ"); // New Zealand
        sCountryAlpha3ToAlpha2Map.put("NIC","NI"); // Nicaragua
        sCountryAlpha3ToAlpha2Map.put("NER","NE"); // Niger
        sCountryAlpha3ToAlpha2Map.put("NGA","NG"); // Nigeria
        sCountryAlpha3ToAlpha2Map.put("NIU","NU"); // Niue
        sCountryAlpha3ToAlpha2Map.put("NFK","NF"); // Norfolk Island
        sCountryAlpha3ToAlpha2Map.put("MNP","MP"); // Northern Mariana Islands
        sCountryAlpha3ToAlpha2Map.put("NOR","NO"); // Norway
        sCountryAlpha3ToAlpha2Map.put("OMN","OM"); // Oman
        sCountryAlpha3ToAlpha2Map.put("PAK","PK"); // Pakistan
        sCountryAlpha3ToAlpha2Map.put("PLW","PW"); // Palau
        sCountryAlpha3ToAlpha2Map.put("PSE","PS"); // Palestinian Territory
        sCountryAlpha3ToAlpha2Map.put("PAN","PA"); // Panama
        sCountryAlpha3ToAlpha2Map.put("PNG","PG"); // Papua New Guinea
        sCountryAlpha3ToAlpha2Map.put("PRY","PY"); // Paraguay
        sCountryAlpha3ToAlpha2Map.put("PER","PE"); // Peru
        sCountryAlpha3ToAlpha2Map.put("PHL","PH"); // Philippines
        sCountryAlpha3ToAlpha2Map.put("PCN","PN"); // Pitcairn
        sCountryAlpha3ToAlpha2Map.put("POL","PL"); // Poland
        sCountryAlpha3ToAlpha2Map.put("PRT","PT"); // Portugal
        sCountryAlpha3ToAlpha2Map.put("PRI","PR"); // Puerto Rico
        sCountryAlpha3ToAlpha2Map.put("QAT","QA"); // Qatar
        sCountryAlpha3ToAlpha2Map.put("REU","RE"); // Réunion
        sCountryAlpha3ToAlpha2Map.put("ROU","RO"); // Romania
        sCountryAlpha3ToAlpha2Map.put("RUS","RU"); // Russian Federation
        sCountryAlpha3ToAlpha2Map.put("RWA","RW"); // Rwanda
        sCountryAlpha3ToAlpha2Map.put("BLM","BL"); // Saint-Barthélemy
        sCountryAlpha3ToAlpha2Map.put("SHN","SH"); // Saint Helena
        sCountryAlpha3ToAlpha2Map.put("KNA","KN"); // Saint Kitts and Nevis
        sCountryAlpha3ToAlpha2Map.put("LCA","LC"); // Saint Lucia
        sCountryAlpha3ToAlpha2Map.put("MAF","MF"); // Saint-Martin (French part)
        sCountryAlpha3ToAlpha2Map.put("SPM","PM"); // Saint Pierre And Miquelon
        sCountryAlpha3ToAlpha2Map.put("VCT","VC"); // Saint Vincent And Grenadines
        sCountryAlpha3ToAlpha2Map.put("WSM","WS"); // Samoa
        sCountryAlpha3ToAlpha2Map.put("SMR","SM"); // San Marino
        sCountryAlpha3ToAlpha2Map.put("STP","ST"); // Sao Tome and Principe
        sCountryAlpha3ToAlpha2Map.put("SAU","SA"); // Saudi Arabia
        sCountryAlpha3ToAlpha2Map.put("SEN","SN"); // Senegal
        sCountryAlpha3ToAlpha2Map.put("SRB","RS"); // Serbia
        sCountryAlpha3ToAlpha2Map.put("SYC","SC"); // Seychelles
        sCountryAlpha3ToAlpha2Map.put("SLE","SL"); // Sierra Leone
        sCountryAlpha3ToAlpha2Map.put("SGP","SG"); // Singapore
        sCountryAlpha3ToAlpha2Map.put("SVK","SK"); // Slovakia
        sCountryAlpha3ToAlpha2Map.put("SVN","SI"); // Slovenia
        sCountryAlpha3ToAlpha2Map.put("SLB","SB"); // Solomon Islands
        sCountryAlpha3ToAlpha2Map.put("SOM","SO"); // Somalia
        sCountryAlpha3ToAlpha2Map.put("ZAF","ZA"); // South Africa
        sCountryAlpha3ToAlpha2Map.put("SGS","GS"); // South Georgia and the South Sandwich Islands
        sCountryAlpha3ToAlpha2Map.put("SSD","SS"); // South Sudan
        sCountryAlpha3ToAlpha2Map.put("ESP","ES"); // Spain
        sCountryAlpha3ToAlpha2Map.put("LKA","LK"); // Sri Lanka
        sCountryAlpha3ToAlpha2Map.put("SDN","SD"); // Sudan
        sCountryAlpha3ToAlpha2Map.put("SUR","SR"); // Suriname
        sCountryAlpha3ToAlpha2Map.put("SJM","SJ"); // Svalbard And Jan Mayen Islands
        sCountryAlpha3ToAlpha2Map.put("SWZ","SZ"); // Swaziland
        sCountryAlpha3ToAlpha2Map.put("SWE","SE"); // Sweden
        sCountryAlpha3ToAlpha2Map.put("CHE","CH"); // Switzerland
        sCountryAlpha3ToAlpha2Map.put("SYR","SY"); // Syrian Arab Republic (Syria)
        sCountryAlpha3ToAlpha2Map.put("TWN","TW"); // Taiwan, Republic Of China
        sCountryAlpha3ToAlpha2Map.put("TJK","TJ"); // Tajikistan
        sCountryAlpha3ToAlpha2Map.put("TZA","TZ"); // Tanzania, United Republic Of
        sCountryAlpha3ToAlpha2Map.put("THA","TH"); // Thailand
        sCountryAlpha3ToAlpha2Map.put("TLS","TL"); // Timor-Leste
        sCountryAlpha3ToAlpha2Map.put("TGO","TG"); // Togo
        sCountryAlpha3ToAlpha2Map.put("TKL","TK"); // Tokelau
        sCountryAlpha3ToAlpha2Map.put("TON","TO"); // Tonga
        sCountryAlpha3ToAlpha2Map.put("TTO","TT"); // Trinidad and Tobago
        sCountryAlpha3ToAlpha2Map.put("TUN","TN"); // Tunisia
        sCountryAlpha3ToAlpha2Map.put("TUR","TR"); // Turkey
        sCountryAlpha3ToAlpha2Map.put("TKM","TM"); // Turkmenistan
        sCountryAlpha3ToAlpha2Map.put("TCA","TC"); // Turks and Caicos Islands
        sCountryAlpha3ToAlpha2Map.put("TUV","TV"); // Tuvalu
        sCountryAlpha3ToAlpha2Map.put("UGA","UG"); // Uganda
        sCountryAlpha3ToAlpha2Map.put("UKR","UA"); // Ukraine
        sCountryAlpha3ToAlpha2Map.put("ARE","AE"); // United Arab Emirates
        sCountryAlpha3ToAlpha2Map.put("GBR","GB"); // United Kingdom of Great Britain & Northern Ireland
        sCountryAlpha3ToAlpha2Map.put("USA","US"); // United States of America
        sCountryAlpha3ToAlpha2Map.put("UMI","UM"); // United States Minor Outlying Islands
        sCountryAlpha3ToAlpha2Map.put("URY","UY"); // Uruguay
        sCountryAlpha3ToAlpha2Map.put("UZB","UZ"); // Uzbekistan
        sCountryAlpha3ToAlpha2Map.put("VUT","VU"); // Vanuatu
        sCountryAlpha3ToAlpha2Map.put("VEN","VE"); // Venezuela
        sCountryAlpha3ToAlpha2Map.put("VNM","VN"); // Viet Nam
        sCountryAlpha3ToAlpha2Map.put("VIR","VI"); // Virgin Islands, U.S.
        sCountryAlpha3ToAlpha2Map.put("WLF","WF"); // Wallis and Futuna Islands
        sCountryAlpha3ToAlpha2Map.put("ESH","EH"); // Western Sahara
        sCountryAlpha3ToAlpha2Map.put("YEM","YE"); // Yemen
        sCountryAlpha3ToAlpha2Map.put("ZMB","ZM"); // Zambia
        sCountryAlpha3ToAlpha2Map.put("ZWE","ZW"); // Zimbabwe

        // ISO 3166 Alpha-2 to Alpha-3 Country Code map
        sCountryAlpha2ToAlpha3Map = new HashMap<String, String>();
        // Reverse table read by convertAlpha2toAlpha3CountryCode, listed in the same order as the
        // forward table so the pairs can be checked side by side.
        sCountryAlpha2ToAlpha3Map.put("AF","AFG");
        sCountryAlpha2ToAlpha3Map.put("AX","ALA");
        sCountryAlpha2ToAlpha3Map.put("AL","ALB");
        sCountryAlpha2ToAlpha3Map.put("DZ","DZA");
        sCountryAlpha2ToAlpha3Map.put("AS","ASM");
        sCountryAlpha2ToAlpha3Map.put("AD","AND");
        sCountryAlpha2ToAlpha3Map.put("AO","AGO");
        sCountryAlpha2ToAlpha3Map.put("AI","AIA");
        sCountryAlpha2ToAlpha3Map.put("AQ","ATA");
        sCountryAlpha2ToAlpha3Map.put("AG","ATG");
        sCountryAlpha2ToAlpha3Map.put("AR","ARG");
        sCountryAlpha2ToAlpha3Map.put("AM","ARM");
        sCountryAlpha2ToAlpha3Map.put("AW","ABW");
        sCountryAlpha2ToAlpha3Map.put("AU","AUS");
        sCountryAlpha2ToAlpha3Map.put("AT","AUT");
        sCountryAlpha2ToAlpha3Map.put("AZ","AZE");
        sCountryAlpha2ToAlpha3Map.put("BS","BHS");
        sCountryAlpha2ToAlpha3Map.put("BH","BHR");
        sCountryAlpha2ToAlpha3Map.put("BD","BGD");
        sCountryAlpha2ToAlpha3Map.put("BB","BRB");
        sCountryAlpha2ToAlpha3Map.put("BY","BLR");
        sCountryAlpha2ToAlpha3Map.put("BE","BEL");
        sCountryAlpha2ToAlpha3Map.put("BZ","BLZ");
        sCountryAlpha2ToAlpha3Map.put("BJ","BEN");
        sCountryAlpha2ToAlpha3Map.put("BM","BMU");
        sCountryAlpha2ToAlpha3Map.put("BT","BTN");
        sCountryAlpha2ToAlpha3Map.put("BO","BOL");
        sCountryAlpha2ToAlpha3Map.put("BA","BIH");
        sCountryAlpha2ToAlpha3Map.put("BW","BWA");
        sCountryAlpha2ToAlpha3Map.put("BV","BVT");
        sCountryAlpha2ToAlpha3Map.put("BR","BRA");
        sCountryAlpha2ToAlpha3Map.put("VG","VGB");
        sCountryAlpha2ToAlpha3Map.put("IO","IOT");
        sCountryAlpha2ToAlpha3Map.put("BN","BRN");
        sCountryAlpha2ToAlpha3Map.put("BG","BGR");
        sCountryAlpha2ToAlpha3Map.put("BF","BFA");
        sCountryAlpha2ToAlpha3Map.put("BI","BDI");
        sCountryAlpha2ToAlpha3Map.put("KH","KHM");
        sCountryAlpha2ToAlpha3Map.put("CM","CMR");
        sCountryAlpha2ToAlpha3Map.put("CA","CAN");
        sCountryAlpha2ToAlpha3Map.put("CV","CPV");
        sCountryAlpha2ToAlpha3Map.put("KY","CYM");
        sCountryAlpha2ToAlpha3Map.put("CF","CAF");
        sCountryAlpha2ToAlpha3Map.put("TD","TCD");
        sCountryAlpha2ToAlpha3Map.put("CL","CHL");
        sCountryAlpha2ToAlpha3Map.put("CN","CHN");
        sCountryAlpha2ToAlpha3Map.put("HK","HKG");
        sCountryAlpha2ToAlpha3Map.put("MO","MAC");
        sCountryAlpha2ToAlpha3Map.put("CX","CXR");
        sCountryAlpha2ToAlpha3Map.put("CC","CCK");
        sCountryAlpha2ToAlpha3Map.put("CO","COL");
        sCountryAlpha2ToAlpha3Map.put("KM","COM");
        sCountryAlpha2ToAlpha3Map.put("CG","COG");
        sCountryAlpha2ToAlpha3Map.put("CD","COD");
        sCountryAlpha2ToAlpha3Map.put("CK","COK");
        sCountryAlpha2ToAlpha3Map.put("CR","CRI");
        sCountryAlpha2ToAlpha3Map.put("CI","CIV");
        sCountryAlpha2ToAlpha3Map.put("HR","HRV");
        sCountryAlpha2ToAlpha3Map.put("CU","CUB");
        sCountryAlpha2ToAlpha3Map.put("CY","CYP");
        sCountryAlpha2ToAlpha3Map.put("CZ","CZE");
        sCountryAlpha2ToAlpha3Map.put("DK","DNK");
        sCountryAlpha2ToAlpha3Map.put("DJ","DJI");
        sCountryAlpha2ToAlpha3Map.put("DM","DMA");
        sCountryAlpha2ToAlpha3Map.put("DO","DOM");
        sCountryAlpha2ToAlpha3Map.put("EC","ECU");
        sCountryAlpha2ToAlpha3Map.put("EG","EGY");
        sCountryAlpha2ToAlpha3Map.put("SV","SLV");
        sCountryAlpha2ToAlpha3Map.put("GQ","GNQ");
        sCountryAlpha2ToAlpha3Map.put("ER","ERI");
        sCountryAlpha2ToAlpha3Map.put("EE","EST");
        sCountryAlpha2ToAlpha3Map.put("ET","ETH");
        sCountryAlpha2ToAlpha3Map.put("FK","FLK");
        sCountryAlpha2ToAlpha3Map.put("FO","FRO");
        sCountryAlpha2ToAlpha3Map.put("FJ","FJI");
        sCountryAlpha2ToAlpha3Map.put("FI","FIN");
        sCountryAlpha2ToAlpha3Map.put("FR","FRA");
        sCountryAlpha2ToAlpha3Map.put("GF","GUF");
        sCountryAlpha2ToAlpha3Map.put("PF","PYF");
        sCountryAlpha2ToAlpha3Map.put("TF","ATF");
        sCountryAlpha2ToAlpha3Map.put("GA","GAB");
        sCountryAlpha2ToAlpha3Map.put("GM","GMB");
        sCountryAlpha2ToAlpha3Map.put("GE","GEO");
        sCountryAlpha2ToAlpha3Map.put("DE","DEU");
        sCountryAlpha2ToAlpha3Map.put("GH","GHA");
        sCountryAlpha2ToAlpha3Map.put("GI","GIB");
        sCountryAlpha2ToAlpha3Map.put("GR","GRC");
        sCountryAlpha2ToAlpha3Map.put("GL","GRL");
        sCountryAlpha2ToAlpha3Map.put("GD","GRD");
        sCountryAlpha2ToAlpha3Map.put("GP","GLP");
        sCountryAlpha2ToAlpha3Map.put("GU","GUM");
        sCountryAlpha2ToAlpha3Map.put("GT","GTM");
        sCountryAlpha2ToAlpha3Map.put("GG","GGY");
        sCountryAlpha2ToAlpha3Map.put("GN","GIN");
        sCountryAlpha2ToAlpha3Map.put("GW","GNB");
        sCountryAlpha2ToAlpha3Map.put("GY","GUY");
        sCountryAlpha2ToAlpha3Map.put("HT","HTI");
        sCountryAlpha2ToAlpha3Map.put("HM","HMD");
        sCountryAlpha2ToAlpha3Map.put("VA","VAT");
        sCountryAlpha2ToAlpha3Map.put("HN","HND");
        sCountryAlpha2ToAlpha3Map.put("HU","HUN");
        sCountryAlpha2ToAlpha3Map.put("IS","ISL");
        sCountryAlpha2ToAlpha3Map.put("IN","IND");
        sCountryAlpha2ToAlpha3Map.put("ID","IDN");
        sCountryAlpha2ToAlpha3Map.put("IR","IRN");
        sCountryAlpha2ToAlpha3Map.put("IQ","IRQ");
        sCountryAlpha2ToAlpha3Map.put("IE","IRL");
        sCountryAlpha2ToAlpha3Map.put("IM","IMN");
        sCountryAlpha2ToAlpha3Map.put("IL","ISR");
        sCountryAlpha2ToAlpha3Map.put("IT","ITA");
        sCountryAlpha2ToAlpha3Map.put("JM","JAM");
        sCountryAlpha2ToAlpha3Map.put("JP","JPN");
        sCountryAlpha2ToAlpha3Map.put("JE","JEY");
        sCountryAlpha2ToAlpha3Map.put("JO","JOR");
        sCountryAlpha2ToAlpha3Map.put("KZ","KAZ");
        sCountryAlpha2ToAlpha3Map.put("KE","KEN");
        sCountryAlpha2ToAlpha3Map.put("KI","KIR");
        sCountryAlpha2ToAlpha3Map.put("KP","PRK");
        sCountryAlpha2ToAlpha3Map.put("KR","KOR");
        sCountryAlpha2ToAlpha3Map.put("KW","KWT");
        sCountryAlpha2ToAlpha3Map.put("KG","KGZ");
        sCountryAlpha2ToAlpha3Map.put("LA","LAO");
        sCountryAlpha2ToAlpha3Map.put("LV","LVA");
        sCountryAlpha2ToAlpha3Map.put("LB","LBN");
        sCountryAlpha2ToAlpha3Map.put("LS","LSO");
        sCountryAlpha2ToAlpha3Map.put("LR","LBR");
        sCountryAlpha2ToAlpha3Map.put("LY","LBY");
        sCountryAlpha2ToAlpha3Map.put("LI","LIE");
        sCountryAlpha2ToAlpha3Map.put("LT","LTU");
        sCountryAlpha2ToAlpha3Map.put("LU","LUX");
        sCountryAlpha2ToAlpha3Map.put("MK","MKD");
        sCountryAlpha2ToAlpha3Map.put("MG","MDG");
        sCountryAlpha2ToAlpha3Map.put("MW","MWI");
        sCountryAlpha2ToAlpha3Map.put("MY","MYS");
        sCountryAlpha2ToAlpha3Map.put("MV","MDV");
        sCountryAlpha2ToAlpha3Map.put("ML","MLI");
        sCountryAlpha2ToAlpha3Map.put("MT","MLT");
        sCountryAlpha2ToAlpha3Map.put("MH","MHL");
        sCountryAlpha2ToAlpha3Map.put("MQ","MTQ");
        sCountryAlpha2ToAlpha3Map.put("MR","MRT");
        sCountryAlpha2ToAlpha3Map.put("MU","MUS");
        sCountryAlpha2ToAlpha3Map.put("YT","MYT");
        sCountryAlpha2ToAlpha3Map.put("MX","MEX");
        sCountryAlpha2ToAlpha3Map.put("FM","FSM");
        sCountryAlpha2ToAlpha3Map.put("MD","MDA");
        sCountryAlpha2ToAlpha3Map.put("MC","MCO");
        sCountryAlpha2ToAlpha3Map.put("MN","MNG");
        sCountryAlpha2ToAlpha3Map.put("ME","MNE");
        sCountryAlpha2ToAlpha3Map.put("MS","MSR");
        sCountryAlpha2ToAlpha3Map.put("MA","MAR");
        sCountryAlpha2ToAlpha3Map.put("MZ","MOZ");
        sCountryAlpha2ToAlpha3Map.put("MM","MMR");
        sCountryAlpha2ToAlpha3Map.put("NA","NAM");
        sCountryAlpha2ToAlpha3Map.put("NR","NRU");
        sCountryAlpha2ToAlpha3Map.put("NP","NPL");
        sCountryAlpha2ToAlpha3Map.put("NL","NLD");
        sCountryAlpha2ToAlpha3Map.put("AN","ANT");
        sCountryAlpha2ToAlpha3Map.put("NC","NCL");
        sCountryAlpha2ToAlpha3Map.put("NZ","NZL");
        sCountryAlpha2ToAlpha3Map.put("NI","NIC");
        sCountryAlpha2ToAlpha3Map.put("NE","NER");
        sCountryAlpha2ToAlpha3Map.put("NG","NGA");
        sCountryAlpha2ToAlpha3Map.put("NU","NIU");
        sCountryAlpha2ToAlpha3Map.put("NF","NFK");
        sCountryAlpha2ToAlpha3Map.put("MP","MNP");
        sCountryAlpha2ToAlpha3Map.put("NO","NOR");
        sCountryAlpha2ToAlpha3Map.put("OM","OMN");
        sCountryAlpha2ToAlpha3Map.put("PK","PAK");
        sCountryAlpha2ToAlpha3Map.put("PW","PLW");
        sCountryAlpha2ToAlpha3Map.put("PS","PSE");
        sCountryAlpha2ToAlpha3Map.put("PA","PAN");
        sCountryAlpha2ToAlpha3Map.put("PG","PNG");
        sCountryAlpha2ToAlpha3Map.put("PY","PRY");
        sCountryAlpha2ToAlpha3Map.put("PE","PER");
        sCountryAlpha2ToAlpha3Map.put("PH","PHL");
        sCountryAlpha2ToAlpha3Map.put("PN","PCN");
        sCountryAlpha2ToAlpha3Map.put("PL","POL");
        sCountryAlpha2ToAlpha3Map.put("PT","PRT");
        sCountryAlpha2ToAlpha3Map.put("PR","PRI");
        sCountryAlpha2ToAlpha3Map.put("QA","QAT");
        sCountryAlpha2ToAlpha3Map.put("RE","REU");
        sCountryAlpha2ToAlpha3Map.put("RO","ROU");
        sCountryAlpha2ToAlpha3Map.put("RU","RUS");
        sCountryAlpha2ToAlpha3Map.put("RW","RWA");
        sCountryAlpha2ToAlpha3Map.put("BL","BLM");
        sCountryAlpha2ToAlpha3Map.put("SH","SHN");
        sCountryAlpha2ToAlpha3Map.put("KN","KNA");
        sCountryAlpha2ToAlpha3Map.put("LC","LCA");
        sCountryAlpha2ToAlpha3Map.put("MF","MAF");
        sCountryAlpha2ToAlpha3Map.put("PM","SPM");
        sCountryAlpha2ToAlpha3Map.put("VC","VCT");
        sCountryAlpha2ToAlpha3Map.put("WS","WSM");
        sCountryAlpha2ToAlpha3Map.put("SM","SMR");
        sCountryAlpha2ToAlpha3Map.put("ST","STP");
        sCountryAlpha2ToAlpha3Map.put("SA","SAU");
        sCountryAlpha2ToAlpha3Map.put("SN","SEN");
        sCountryAlpha2ToAlpha3Map.put("RS","SRB");
        sCountryAlpha2ToAlpha3Map.put("SC","SYC");
        sCountryAlpha2ToAlpha3Map.put("SL","SLE");
        sCountryAlpha2ToAlpha3Map.put("SG","SGP");
        sCountryAlpha2ToAlpha3Map.put("SK","SVK");
        sCountryAlpha2ToAlpha3Map.put("SI","SVN");
        sCountryAlpha2ToAlpha3Map.put("SB","SLB");
        sCountryAlpha2ToAlpha3Map.put("SO","SOM");
        sCountryAlpha2ToAlpha3Map.put("ZA","ZAF");
        sCountryAlpha2ToAlpha3Map.put("GS","SGS");
        sCountryAlpha2ToAlpha3Map.put("SS","SSD");
        sCountryAlpha2ToAlpha3Map.put("ES","ESP");
        sCountryAlpha2ToAlpha3Map.put("LK","LKA");
        sCountryAlpha2ToAlpha3Map.put("SD","SDN");
        sCountryAlpha2ToAlpha3Map.put("SR","SUR");
        sCountryAlpha2ToAlpha3Map.put("SJ","SJM");
        sCountryAlpha2ToAlpha3Map.put("SZ","SWZ");
        sCountryAlpha2ToAlpha3Map.put("SE","SWE");
        sCountryAlpha2ToAlpha3Map.put("CH","CHE");
        sCountryAlpha2ToAlpha3Map.put("SY","SYR");
        sCountryAlpha2ToAlpha3Map.put("TW","TWN");
        sCountryAlpha2ToAlpha3Map.put("TJ","TJK");
        sCountryAlpha2ToAlpha3Map.put("TZ","TZA");
        sCountryAlpha2ToAlpha3Map.put("TH","THA");
        sCountryAlpha2ToAlpha3Map.put("TL","TLS");
        sCountryAlpha2ToAlpha3Map.put("TG","TGO");
        sCountryAlpha2ToAlpha3Map.put("TK","TKL");
        sCountryAlpha2ToAlpha3Map.put("TO","TON");
        sCountryAlpha2ToAlpha3Map.put("TT","TTO");
        sCountryAlpha2ToAlpha3Map.put("TN","TUN");
        sCountryAlpha2ToAlpha3Map.put("TR","TUR");
        sCountryAlpha2ToAlpha3Map.put("TM","TKM");
        sCountryAlpha2ToAlpha3Map.put("TC","TCA");
        sCountryAlpha2ToAlpha3Map.put("TV","TUV");
        sCountryAlpha2ToAlpha3Map.put("UG","UGA");
        sCountryAlpha2ToAlpha3Map.put("UA","UKR");
        sCountryAlpha2ToAlpha3Map.put("AE","ARE");
        sCountryAlpha2ToAlpha3Map.put("GB","GBR");
        sCountryAlpha2ToAlpha3Map.put("US","USA");
        sCountryAlpha2ToAlpha3Map.put("UM","UMI");
        sCountryAlpha2ToAlpha3Map.put("UY","URY");
        sCountryAlpha2ToAlpha3Map.put("UZ","UZB");
        sCountryAlpha2ToAlpha3Map.put("VU","VUT");
        sCountryAlpha2ToAlpha3Map.put("VE","VEN");
        sCountryAlpha2ToAlpha3Map.put("VN","VNM");
        sCountryAlpha2ToAlpha3Map.put("VI","VIR");
        sCountryAlpha2ToAlpha3Map.put("WF","WLF");
        sCountryAlpha2ToAlpha3Map.put("EH","ESH");
        sCountryAlpha2ToAlpha3Map.put("YE","YEM");
        sCountryAlpha2ToAlpha3Map.put("ZM","ZMB");
        sCountryAlpha2ToAlpha3Map.put("ZW","ZWE");
    }

    /**
     * Sets static state that every instance shares; a new instance points all static methods at
     * its Context.
     */
    public LocaleUtils(Context pContext)
    {
        mContext = pContext;
        // Resetting the cache makes the next getMcc call query telephony again, which also picks
        // up a SIM that was not ready when the cache was last filled.
        mMcc = UNINITIALIZED_MCC;
    }

    /**
     * With a null argument this uses getCurrentLocale; the result is whatever Locale.getCountry
     * returns, which is an empty string for a locale that has no country.
     */
    public static String getCountryCodeFromLocale(Locale pLocale)
    {
        Locale currentLocale = pLocale;
        if (pLocale == null)
        {
            currentLocale = LocaleUtils.getCurrentLocale();
        }
        return currentLocale.getCountry();
    }

    /**
     * Returns currency code based on MCC if supported. Otherwise will default based on locale
     * @return currency code
     */
    public static String getCurrencyCode()
    {
        // Lowercased country of the configuration locale, e.g. "us" or "ca", so it can be compared
        // with DEFAULT_LOCALE and used as a sLocaleToCurrencyMap key.
        String locale = getCountry();
        int mcc = getMcc();

        // The log call resolves the configuration locale again through mContext, so it also needs
        // the constructor to have run.
        Logger.d(TAG, "Locale country = " + locale + ", mcc = " + mcc + ", locale = " + getDefaultLocaleCompat(mContext));

        String currencyCode = "";
        // The MCC overrides the locale only for devices whose locale country is "us" and whose MCC
        // was read or set to CDMA_PHONE; for example, country "us" with MCC 302 gives "CAD", while
        // country "us" with MCC 0 takes the locale branch and gives "USD".
        if (DEFAULT_LOCALE.equals(locale) && (mcc != UNKNOWN_MCC))
        {
            // A CDMA_PHONE value of -1 has no sMccMap entry, so the chained lookup finds nothing
            // and returns USD.
            currencyCode = getCurrencyEntryForMcc(mcc);
        }
        else
        {
            // Any non-"us" country takes this branch; "ca" gives "CAD", and a country such as "fr"
            // is not in the map and gives "USD".
            currencyCode = getCurrencyEntryForLocale(locale);
        }

        return currencyCode;
    }

    /**
     * Unlike getCurrencyCode, this consults neither the MCC nor a default currency: it returns
     * null for any country outside sLocaleToCurrencyMap.
     */
    public static String getCurrencyCodeFromLocale(Locale pLocale)
    {
        String locale = null;
        Locale currentLocale = pLocale;
        if (pLocale == null)
        {
            currentLocale = LocaleUtils.getCurrentLocale();
        }

        // The locale passed here is already non-null, so the null branch inside
        // getCountryCodeFromLocale is not taken.
        String alpha2CountryCode = getCountryCodeFromLocale(currentLocale);

        // Lowercased because sLocaleToCurrencyMap keys are lowercase; Locale "en_CA" gives "ca"
        // and then "CAD".
        locale = alpha2CountryCode.toLowerCase(Locale.getDefault());
        return sLocaleToCurrencyMap.get(locale);
    }

    /**
     * Returns the localized currency symbol for a particular locale
     * @param pLocale locale, or null for the current locale
     * @return currency symbol
     */
    public static String getCurrencySymbol(Locale pLocale)
    {
        // Null here means the country has no entry in sLocaleToCurrencyMap; a null code then
        // misses sCurrencyToSymbolMap as well.
        String currencyCode = getCurrencyCodeFromLocale(pLocale);
        String symbol = sCurrencyToSymbolMap.get(currencyCode);
        // Reached for countries outside the local tables; for example a German locale has no
        // entry, so the platform Currency class supplies its symbol instead.
        if (symbol == null)
        {
            // Currency.getInstance throws IllegalArgumentException for a locale whose country it
            // does not support, and that exception reaches the caller.
            symbol = Currency.getInstance(pLocale != null ? pLocale : getCurrentLocale()).getSymbol();
        }
        return symbol;
    }

    /**
     * Gives the locale used for display symbols: the stored country if one was saved, else the
     * device default when its country has a currency entry, else English with country "us".
     */
    public static Locale getCurrentLocale()
    {
        // Without a Context the preferences cannot be read, so the fixed default is returned
        // without touching shared preferences.
        if (mContext == null)
        {
            return new Locale("en", DEFAULT_LOCALE);
        }
        SharedPreferences prefs = SharedPrefsUtils.getHwSharedPreferences(mContext, Context.MODE_PRIVATE);
        // The key holds only a country code, written by setCurrentLocale; a null value means
        // nothing has been stored yet.
        String countryCode = prefs.getString("currentLocale", null);
        if (countryCode == null)
        {
            Locale defaultLocale = Locale.getDefault();
            // Only used as a membership test: a default locale whose lowercased country is "ca" or
            // "us" is returned unchanged, language included.
            String currencyCode = sLocaleToCurrencyMap.get(defaultLocale.getCountry().toLowerCase(Locale.getDefault()));
            if (currencyCode == null)
            {
                // For example, a device default of fr_FR has country "fr", which is absent from
                // the map, so the result becomes en with country "us".
                defaultLocale = new Locale("en", DEFAULT_LOCALE);
            }
            return defaultLocale;
        }
        // The stored value supplies only the country; the language is always rebuilt as "en"
        // because setCurrentLocale does not store one.
        Locale locale = new Locale("en", countryCode);
        return locale;
    }

    /**
     * Returns the primary locale of the given context's configuration.
     */
    @SuppressLint("NewApi")
    public static Locale getDefaultLocaleCompat(Context context)
    {
        // From API 24 the configuration holds a LocaleList and the first entry is the user's top
        // preference; older releases expose only the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            return context.getResources().getConfiguration().getLocales().get(0);
        }
        else
        {
            return context.getResources().getConfiguration().locale;
        }
    }

    /**
     * Inverts sCurrencyToSymbolMap: the entry whose symbol equals the cached display symbol gives
     * the code, so "CA$" gives "CAD".
     */
    public static String getDisplayCurrencyCode()
    {
        try
        {
            // Getting the key based on Currency Symbol
            for (Map.Entry<String, String> m : sCurrencyToSymbolMap.entrySet())
            {
                String key = m.getKey();
                String value = m.getValue();

                // When mCurrentDisplayCurrency is null, equals returns false for every entry and
                // the loop ends without a match.
                if (value.equals(mCurrentDisplayCurrency))
                    return key;
            }
        }
        catch (Exception e)
        {
            // fall back to the currency code below
        }

        // Reached when no symbol matches, including when the display symbol came from the platform
        // Currency class; the result then comes from the locale and MCC path instead.
        return getCurrencyCode();
    }

    /**
     * Fills the cache lazily on first use from the current locale; later changes to the stored
     * locale are not seen until setDisplayCurrency replaces the cached value.
     */
    public static String getDisplayCurrencySymbol()
    {
        if (mCurrentDisplayCurrency == null)
        {
            mCurrentDisplayCurrency = getCurrencySymbol(null);
        }
        return mCurrentDisplayCurrency;
    }

    /**
     * Get a AA currency string, formatted with the currency symbol, based on the current locale
     */
    public static String getFormattedCurrency(int price)
    {
        // No decimal part: 25 becomes "$25" when the display symbol is "$".
        return getDisplayCurrencySymbol() + String.valueOf(price);
    }

    public static String getFormattedCurrency(int price, String currencyCode)
    {
        // The symbol comes straight from the map with no fallback, so callers pass one of the five
        // mapped codes.
        return sCurrencyToSymbolMap.get(currencyCode) + String.valueOf(price);
    }

    /**
     * Get a AA currency string, formatted with the currency symbol, based on the current locale
     */
    public static String getFormattedCurrency(float price)
    {
        String currencySymbol = getDisplayCurrencySymbol();
        // Always two decimal places, and the separator follows the device default locale, so 4.5
        // prints as "$4.50" under a point-decimal default and "$4,50" under a comma-decimal one.
        return String.format(Locale.getDefault(), "%s%.02f", currencySymbol, price);
    }

    /**
     * Get a currency string, formatted with the currency symbol, based on the currency code
     */
    public static String getFormattedCurrency(float pPrice, String pCurrencyCode)
    {
        String symbol = sCurrencyToSymbolMap.get(pCurrencyCode);
        // An unmapped code, such as "JPY", falls back to the USD symbol rather than the display
        // symbol.
        if (symbol == null || symbol.isEmpty()) {
            symbol = sCurrencyToSymbolMap.get(DEFAULT_CURRENCY);
        }

        // For example "GBP" with 9.5 gives "£9.50" under a point-decimal default locale.
        return String.format(Locale.getDefault(), "%s%.02f", symbol, pPrice);
    }

    public static String getFormattedCurrencyRounded(float price)
    {
        // Adding 0.99 and truncating rounds a positive price up unless its fraction is below 0.01:
        // 4.01 gives 5, 4.00 gives 4.99 and then 4, and 4.005 also gives 4.
        return getDisplayCurrencySymbol() + String.valueOf((int) (price + 0.99f));
    }

    public static String getFormattedCurrencyRoundedDown(float price)
    {
        // The int cast truncates toward zero, so 4.99 gives 4 and -4.99 gives -4.
        return getDisplayCurrencySymbol() + String.valueOf((int) (price));
    }

    public static String getFormattedCurrencyRoundedWOSymbol(float price)
    {
        // Same ceiling rule as getFormattedCurrencyRounded without the symbol: 12.30 becomes "13".
        return String.valueOf((int) (price + 0.99f));
    }

    public static int getRoundedPrice(float price)
    {
        // Numeric form of the same rounding, e.g. 7.2 gives 8 and 7.0 gives 7.
        return (int) (price + 0.99f);
    }

    /**
     * Get a AA currency string, formatted with the currency symbol, with the font size of the
     * symbol being smaller than the currency amounts.
     */
    public static Spannable getFormattedCurrencySpan(int price, int fontSize)
    {
        // The superscript styling below assumes a symbol exactly one character long at index 0.
        String currencySymbol = getDisplayCurrencySymbol();
        if (currencySymbol.length() > 1)
        {
            // If the currency symbol is more than 1 character (e.g., 'CA$' or 'AU$'), use the
            // normal getFormattedCurrency method that returns normal text instead of superscript text
            return new SpannableString(getFormattedCurrency(price));
        }

        // Built by concatenation with no decimal part: symbol "$" and price 12 give "$12".
        String sizable_currency = currencySymbol + String.valueOf(price);
        Spannable spanText = new SpannableString(sizable_currency);

        // Span range 0 to 1 covers only the symbol character; EXCLUSIVE_EXCLUSIVE keeps the span
        // from growing if text is later inserted at either end.
        spanText.setSpan(new SuperscriptSpan(), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Integer arithmetic shrinks the symbol to two thirds of fontSize, truncated: 30 gives 20
        // and 31 gives 62 / 3, which is 20.
        spanText.setSpan(new AbsoluteSizeSpan(fontSize * 2 / 3), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanText;
    }

    /**
     * Get a AA currency string, formatted with the currency symbol, with the font size of the
     * symbol being smaller than the currency amounts.
     */
    public static Spannable getFormattedCurrencySpan(float price, int fontSize)
    {
        // Same rule as the int overload: symbols longer than one character fall back to plain text
        // with no spans.
        String currencySymbol = getDisplayCurrencySymbol();
        if (currencySymbol.length() > 1)
        {
            // If the currency symbol is more than 1 character (e.g., 'CA$' or 'AU$'), use the
            // normal getFormattedCurrency method that returns normal text instead of superscript text
            return new SpannableString(getFormattedCurrency(price));
        }

        // Formatted with two decimals using the default locale, so the first character is still
        // the symbol and the spans below cover only it: symbol "£" and 3.5 give "£3.50" with "£"
        // raised.
        String sizable_currency = String.format(Locale.getDefault(), "%s%.02f", currencySymbol, price);
        Spannable spanText = new SpannableString(sizable_currency);

        spanText.setSpan(new SuperscriptSpan(), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new AbsoluteSizeSpan(fontSize * 2 / 3), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanText;
    }

    public static String getNegativeFormattedCurrency(float price)
    {
        String displayCurrencySymbol = getDisplayCurrencySymbol();

        // The price is printed as given after the fixed "- " prefix, so callers pass the magnitude
        // of the amount.
        String negBalance = String.format(Locale.getDefault(), NEGATIVE_FORMAT, displayCurrencySymbol, price);

        return negBalance;
    }

    public static void setCurrentLocale(Locale locale)
    {
        // Needs mContext from the constructor; the stored value is read back by getCurrentLocale.
        SharedPreferences.Editor editor = SharedPrefsUtils.getHwSharedPreferencesEditor(mContext, Context.MODE_PRIVATE);
        // Only the country is saved, so a locale of fr_CA is later read back as en_CA.
        editor.putString("currentLocale", locale.getCountry());
        // commit writes synchronously on the calling thread and returns a success flag that is not
        // checked here.
        editor.commit();
    }

    /**
     * Takes a currency code and caches its symbol, e.g. "EUR" caches "€"; getDisplayCurrencyCode
     * can later turn that symbol back into "EUR".
     */
    public static void setDisplayCurrency(String pDisplayCurrency)
    {
        String currencyId = pDisplayCurrency;

        mCurrentDisplayCurrency = sCurrencyToSymbolMap.get(currencyId);

        // Unmapped or null codes fall back to the symbol of the current locale instead of leaving
        // the cache empty.
        if (mCurrentDisplayCurrency == null)
        {
            mCurrentDisplayCurrency = getCurrencySymbol(null);
        }
    }

    private static String getCountry()
    {
        // Reads the configuration locale, not the stored locale used by getCurrentLocale, so the
        // currency code and the display symbol can come from different countries.
        Locale locale = getDefaultLocaleCompat(mContext);

        return locale.getCountry().toLowerCase(Locale.getDefault());
    }

    /**
     * Returns the ISO currency code for the given locale
     */
    private static String getCurrencyEntryForLocale(String locale)
    {
        // Expects a lowercase country such as "ca"; an uppercase "CA" misses the map and yields
        // USD.
        String currencyId = sLocaleToCurrencyMap.get(locale);
        if (currencyId == null)
        {
            currencyId = DEFAULT_CURRENCY;
        }

        return currencyId;
    }

    /**
     * Returns the ISO currency code based on the MCC
     */
    private static String getCurrencyEntryForMcc(int mcc)
    {
        // Two chained lookups: MCC to country key, then country key to currency; a miss at the
        // first step gives a null key, HashMap.get(null) returns null, and the result becomes USD.
        String currencyId = sLocaleToCurrencyMap.get(sMccMap.get(mcc));
        if (currencyId == null)
        {
            currencyId = DEFAULT_CURRENCY;
        }

        return currencyId;
    }

    /**
     * Read MCC
     */
    public static int getMcc()
    {
        // Any cached result, including UNKNOWN_MCC, is reused, so the telephony query runs at most
        // once after each constructor call.
        if (mMcc != UNINITIALIZED_MCC)
        {
            return mMcc;
        }

        try
        {
            // Wrapped in the try so that any exception from the system service or configuration
            // ends in UNKNOWN_MCC instead of propagating.
            TelephonyManager manager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (manager != null)
            {
                int phoneType = manager.getPhoneType();
                int simState = manager.getSimState();

                // A GSM device yields an MCC only with a ready SIM; any other SIM state skips the
                // else branch and falls through to UNKNOWN_MCC.
                if (phoneType == TelephonyManager.PHONE_TYPE_GSM)
                {
                    if (simState == TelephonyManager.SIM_STATE_READY)
                    {
                        // Taken from the resource configuration; a value of 0 here is cached and
                        // later treated by getCurrencyCode like UNKNOWN_MCC.
                        mMcc = mContext.getResources().getConfiguration().mcc;
                        return mMcc;
                    }
                }
                else if (mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY))
                {
                    // CDMA telephony hardware present and enabled
                    mMcc = CDMA_PHONE;
                    // Any non-GSM phone type on a device with the telephony feature is recorded as
                    // CDMA_PHONE without reading an MCC.
                    return mMcc;
                }
            }
        }
        catch (Exception e)
        {
            // fall through to unknown MCC
        }
        // Reached when there is no TelephonyManager, a GSM SIM is not ready, a non-GSM device
        // lacks telephony, or an exception was caught.
        mMcc = UNKNOWN_MCC;
        return mMcc;
    }

    /**
     * specific conversion of three letter country codes into two letter codes
     * @return country code
     */
    public static String convertAlpha3toAlpha2CountryCode(String pAlpha3CountryCode)
    {
        // Exact key match only: "CAN" gives "CA", while "can" or a two-letter input is not found.
        String alphaTwoCountryCode = sCountryAlpha3ToAlpha2Map.get(pAlpha3CountryCode);

        if (alphaTwoCountryCode == null) {
            // An empty string rather than null signals an unknown code, so callers can use the
            // result without a null check.
            alphaTwoCountryCode = "";
        }
        return alphaTwoCountryCode;
    }

    /**
     * specific conversion of two letter country codes into three letter codes
     * @return country code
     */
    public static String convertAlpha2toAlpha3CountryCode(String pAlpha2CountryCode)
    {
        // Uppercase two-letter codes only: "US" gives "USA", and "us" is not found.
        String alphaThreeCountryCode = sCountryAlpha2ToAlpha3Map.get(pAlpha2CountryCode);

        if (alphaThreeCountryCode == null) {
            // Unknown codes return an empty string here too, matching
            // convertAlpha3toAlpha2CountryCode.
            alphaThreeCountryCode = "";
        }
        return alphaThreeCountryCode;
    }

} // END CLASS LocaleUtils()
