/*
 * Converts phone numbers between typed, display and server forms, and resolves them to CountryCode
 * entries. The entries come from a pipe-separated asset that getCountryCodeList reads once into a
 * static list, and every lookup shares that list. Lookups match entries by display country name or
 * by dial code, with a small table from dial code to Locale built on first use. The server form is
 * dialcode|areacode|number, and the area code is left empty outside the US and Canada.
 */
package com.fenlario.user.util;

import android.content.Context;

import com.fenlario.common.logging.Logger;
import com.fenlario.dataObjects.user.CountryCode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utilities for formatting phone numbers for different countries.
 *
 */
public class PhoneNumberUtil {

    /**
     * The first set also strips the pipe of server-form numbers. The no-pipe set keeps it, so
     * getCountryCodeFromRawPhoneNumber can still find the dial code before it.
     */
    private static final String PHONE_FORMATTING_CHARACTERS = "[-()+| ]";
    private static final String PHONE_FORMATTING_CHARACTERS_NO_PIPE = "[-()+ ]";
    /**
     * Regex form of the pipe for split and replaceAll, where a bare | would mean alternation;
     * PIPE_DELIMITER is the literal form for indexOf and appending.
     */
    private static final String DEFAULT_DELIMITER = "\\|";
	private static final String PIPE_DELIMITER = "|";

	private static final String EMPTY_STRING = "";
	private static final String TAG = "PhoneNumberUtil";
	private static final String COUNTY_CODE_FILE_NAME = "dialing_codes.txt";
	private static final String USA_CANADA_DIAL_CODE = "1";
    /**
     * A US or Canadian number without its dial code has 10 digits: a 3-digit area code, then 7
     * more.
     */
    public static final int US_CA_PHONE_NUM_AREA_CODE_LEN = 3;
	public static final int MAX_US_CA_PHONE_NUM_NO_COUNTRY_CODE = 10;
    
	/**
	 * Lazily filled cache shared by every lookup; null means it has not been loaded yet.
	 */
	private static List<CountryCode> mCountryCodeList = null;
	private static Map<String,Locale> defaultLocaleMap = null;
    
    private static void createDefaultLocaleMap() {
    	defaultLocaleMap = new HashMap<String, Locale>();
		// Load the locale dial code to country code mapping
    	final String defaultLocaleStrings[] = {"1|US", "44|GB"};
		for(String str : defaultLocaleStrings) {
			// "1|US" and "44|GB" give the keys "1" and "44", each mapped to a Locale with no
			// language and region US or GB.
			String[] vals = str.split(DEFAULT_DELIMITER);
    		defaultLocaleMap.put(vals[0], new Locale(EMPTY_STRING, vals[1]));
    	}
    }    
    
    /**
     * Resolves a dial code to a CountryCode. A null or empty code means the US, and a code in the
     * default table, such as "44", is matched by the GB display name, so a code shared by several
     * entries still gives one fixed country. Any other code, such as "49", is compared with each
     * entry's dial code after trimming, and the first hit wins; with no hit the result is null.
     */
    private static CountryCode determineDefaultCountry(Context context, String dialCode) {
    	if (defaultLocaleMap == null) {
    		createDefaultLocaleMap();
    	}
    	
    	CountryCode defaultCountry = null;
    	Locale defaultLocale = null;
    	
    	if (dialCode == null || dialCode.isEmpty()) {
    		defaultLocale = Locale.US;
    	} else {
    		defaultLocale = defaultLocaleMap.get(dialCode);
    	}

    	// Check for the default locale from dial code
        List<CountryCode> countryCodeList = getCountryCodeList(context);
    	if (defaultLocale != null) {
	    	for(CountryCode dialCodeInfo : countryCodeList) {
	    		if (dialCodeInfo.getDisplayCountry().equals(defaultLocale.getDisplayCountry())) {
	    			defaultCountry = dialCodeInfo;
	    			break;
	    		}
	    	}
    	} 
    	// Check for the default country by dial code
    	else {
            for(CountryCode dialCodeInfo : countryCodeList) {
                if (dialCodeInfo.getDialCode().equals(dialCode.trim())) {
                    defaultCountry = dialCodeInfo;
                    break;
                }
            }
        }
    	
		// Null if no matching country could be found
		return defaultCountry;
    }
    
    /**
     * Turns keypad letters into digits and keeps every other character, so "1-800-FLOWERS" becomes
     * "1-800-3569377". Letters are lowercased first so both cases map; phoneNumber must not be
     * null.
     */
    public static String formatPhoneNumber(String phoneNumber)
    {
    	String normalizeNumber = phoneNumber.toLowerCase(Locale.getDefault());
    	StringBuilder sb = new StringBuilder();
    	for (int i = 0; i < normalizeNumber.length(); i++)
    	{
    		char c = normalizeNumber.charAt(i);
    		if ((c >= 'a') && (c <= 'z'))
    		{
    			c = phoneLetterToDigit(c);
    		}
    		sb.append(c);
    	}
    	return sb.toString();
    }
    
    /**
     * Formats a phone number to align with api expectation.
     * Expectation: internationalCountryCode|US_CA_approvedCountriesareaCode|number .
     * If the phone number is!= US or canada then internationalCountryCode|""|number
     */
    public static String formatPhoneNumberForApi(CountryCode dialCodeInfo, String phoneNumber) {
    	if (phoneNumber == null || phoneNumber.isEmpty() || dialCodeInfo == null) {
    		return EMPTY_STRING;
    	}
    	
    	// If the phone number contains anything other than digits or whitespace, do NOT format it.
    	for (char c : phoneNumber.toCharArray()) {
    		// Numbers that already carry symbols, such as "+1 (415) 555-0100", come back unchanged
    		// instead of being split into the server form.
    		if (!Character.isDigit(c) && !Character.isWhitespace(c)) {
    			return phoneNumber;
    		}
    	}
    	
    	StringBuilder sb = new StringBuilder();    	
    	
    	// Clean up pasted phone number by removing space and country code.
    	String cleanPhoneNumber = phoneNumber.replaceAll("\\s+","");
    	String countryCodeString = dialCodeInfo.getDialCode().replaceAll("\\s+","");
    	
    	try {
    		// Drops a leading copy of the dial code. If the number is shorter than the dial code,
    		// substring throws and the catch below returns the input as typed.
    		if (cleanPhoneNumber.substring(0, countryCodeString.length()).equals(countryCodeString)) {
    			cleanPhoneNumber = cleanPhoneNumber.substring(countryCodeString.length());
    		}
    		sb.append(dialCodeInfo.getDialCode());    	
    		sb.append(PIPE_DELIMITER);

    		// We accept the US, Canada. In this case format as dialcode|areacode|number
    		if (Locale.US.getCountry().equalsIgnoreCase(dialCodeInfo.getTwoLetterCountryCode()) ||
    			Locale.CANADA.getCountry().equalsIgnoreCase(dialCodeInfo.getTwoLetterCountryCode())) {
    			
    			// With dial code "1", "1 415 555 0100" is cleaned to "4155550100" and sent as
    			// "1|415|5550100". Any length other than 10 after stripping returns the original
    			// input.
    			final int phoneLen = cleanPhoneNumber.length();
    			if (phoneLen != MAX_US_CA_PHONE_NUM_NO_COUNTRY_CODE) {
    				return phoneNumber;
    			}
    			
    			sb.append(cleanPhoneNumber.substring(0, US_CA_PHONE_NUM_AREA_CODE_LEN));
    			sb.append(PIPE_DELIMITER);
    			sb.append(cleanPhoneNumber.substring(US_CA_PHONE_NUM_AREA_CODE_LEN));
    		}    		
    		// Send a blank area code for other countries
    		else {
    			// Other countries get an empty area code: dial code "44" with "2079460000" gives
    			// "44||2079460000".
    			sb.append(PIPE_DELIMITER);
    			sb.append(cleanPhoneNumber);
    		}
    		
    	} catch (StringIndexOutOfBoundsException e) {
    		// Return the phone number as is.
    		e.printStackTrace();
    		return phoneNumber;
    	}
    	
    	return sb.toString();
    }

    /**
     * Builds a display form. Null or empty input, or input with letters, '!' or '?', yields null,
     * and an already grouped "(415) 555-0100" is returned as is. Otherwise only pipes, whitespace,
     * parentheses and hyphens are removed, so characters such as '+' or '.' stay in the result.
     */
    public static String formatPhoneNumberForCountry(String countryCode, String tel) {

        if (tel != null && tel.length() > 0) {

            Pattern p = Pattern.compile("[A-Za-z!?]+");
            Matcher matcher = p.matcher(tel);
            if(matcher.find()) {
                // invalid number
                return null;
            } else if(tel.matches("\\([0-9]{3}\\)\\s[0-9]{3}-[0-9]{4}")) {
               // already formatted number
                return tel;
            } else {
                boolean isUsOrCan = Locale.US.getCountry().equals(countryCode) || Locale.CANADA.getCountry().equals(countryCode) ;
                String localPhoneNumberNoCountryCode = tel;

                //Remove the first 1 for US/CAN if there is one
                if (isUsOrCan && tel.charAt(0) == USA_CANADA_DIAL_CODE.charAt(0)) {
                    // The leading 1 is checked before formatting is stripped, so only a number
                    // whose very first character is 1 loses it.
                    localPhoneNumberNoCountryCode = tel.substring(1);
                }

                //Remove all formatting chars in the edit text
                localPhoneNumberNoCountryCode = localPhoneNumberNoCountryCode.replaceAll(DEFAULT_DELIMITER, EMPTY_STRING)
                        .replaceAll("\\s+", EMPTY_STRING).replaceAll("\\(", EMPTY_STRING)
                        .replaceAll("\\)", EMPTY_STRING).replaceAll("-", EMPTY_STRING);

                // Needs at least 6 characters to be grouped. "14155550100" gives "(415)
                // 555-0100", and 8 digits give a short last group.
                if (isUsOrCan && localPhoneNumberNoCountryCode.length() >= 6 && localPhoneNumberNoCountryCode.length() <= 10){
                    final String formattedTel = "(" + localPhoneNumberNoCountryCode.substring(0, 3) + ") "
                            + localPhoneNumberNoCountryCode.substring(3, 6) + "-" + localPhoneNumberNoCountryCode.substring(6);
                    return formattedTel;
                } else {
                    // Shorter or longer US/CA numbers and all other countries come back stripped
                    // but not grouped.
                    return localPhoneNumberNoCountryCode;
                }
            }
        } else {
            return null;
        }
    }

    private static BufferedReader getBufferedReaderForFile(Context context, String fileName) throws IOException {
		InputStream in = context.getAssets().open(fileName);
        return new BufferedReader(new InputStreamReader(in, "UTF-8"));
    }
    
    /**
     * Builds a region Locale from the code and returns the entry with the same display name, for
     * example the one for "CA"; returns null when no entry matches.
     */
    public static CountryCode getCountryCodeFromCountry(Context context, String countryCode) {
        List<CountryCode> countryCodeList = getCountryCodeList(context);

		Locale countryLocale = new Locale(EMPTY_STRING, countryCode);

		for(CountryCode dialCodeInfo : countryCodeList) {
        	if (dialCodeInfo.getDisplayCountry().equals(countryLocale.getDisplayCountry())) {
        		return dialCodeInfo;
        	}
        }
    	return null;
    }
    
    /**
     * Takes the dial code before the first pipe: "+44|20|7946 0000" is cleaned to "44|20|79460000"
     * and resolved from "44". Without a pipe the code is null, which means the US, and null or
     * empty input returns null.
     */
    public static CountryCode getCountryCodeFromRawPhoneNumber(Context context, String phoneNumber) {
        CountryCode dialCodeInfo = null;

        if (phoneNumber != null && !phoneNumber.isEmpty()) {
        	String cleanNumber = phoneNumber.replaceAll(PHONE_FORMATTING_CHARACTERS_NO_PIPE, EMPTY_STRING);
	        int pipePos = cleanNumber.indexOf(PIPE_DELIMITER);
	        String countryCode = null;
	        if (pipePos != -1) {
	            countryCode = cleanNumber.substring(0, pipePos);
	        }
	        dialCodeInfo = determineDefaultCountry(context, countryCode);
        }
        
        return dialCodeInfo;
    }
  
    /**
     * Reads the asset on the first call and returns the cached list after that. A line needs
     * exactly two pipe-separated fields, and other lines are logged and skipped. The first field
     * is used as a region code, whose display name goes into the entry. On IOException the entries
     * read so far stay cached and the asset is not read again.
     */
    public static List<CountryCode> getCountryCodeList(Context context) {
        if (mCountryCodeList == null) {
            mCountryCodeList = new ArrayList<CountryCode>();

            // Read the dialing code file and store it in memory. 
            try (BufferedReader br = getBufferedReaderForFile(context, COUNTY_CODE_FILE_NAME)) {
                String line = EMPTY_STRING;
                while ((line = br.readLine()) != null) {
                	String divide[] = line.split(DEFAULT_DELIMITER);
                	if (divide.length == 2) {
                		Locale locale = new Locale(EMPTY_STRING, divide[0].trim());                		                		
                		CountryCode entry = new CountryCode(divide[0].trim(), locale.getDisplayCountry(), divide[1].trim());
                		mCountryCodeList.add(entry);
                	}
                	else {
                		Logger.e(TAG, "Error string format:" + line);
                	}
                }
               Logger.v(TAG, "List created for: " + COUNTY_CODE_FILE_NAME);
            } catch (IOException e) {
            	Logger.e(TAG, "Error IOException", e);
            }
						
			// Sort List by country name
			Collections.sort(mCountryCodeList);
        }
        return mCountryCodeList;
    }
    
    /**
     * Counts the characters left once formatting and pipes are removed, so "(415) 555-0100" gives
     * 10; letters count too, and null gives 0.
     */
    public static int getDigitCountInPhoneNumber(String phoneNumber) {
        if (phoneNumber != null) {
        	String strippedPhoneNumber = phoneNumber.replaceAll(PHONE_FORMATTING_CHARACTERS, EMPTY_STRING);
            return strippedPhoneNumber.length();        		
        }
        return 0;
    }

	/**
	 * Hashes the stripped form, so "415 555 0100" and "(415) 555-0100" hash the same; phoneNumber
	 * must not be null.
	 */
	public static int getPhoneNumberHash(String phoneNumber) {
        String strippedPhoneNumber = phoneNumber.replaceAll(PHONE_FORMATTING_CHARACTERS, EMPTY_STRING);
		return strippedPhoneNumber.hashCode();
	}
	
	/**
	 * True for any non-null string that is not all digits, the empty string included.
	 */
	private static boolean isFormattedNumber(String phoneNumber) {
		return phoneNumber != null && !phoneNumber.matches("[0-9]+");
	}
    
    /**
     * @param dialCodeInfo: should be there because the phoneNumber check list is per country
     */
    public static String unFormatPhoneNumber(CountryCode dialCodeInfo, String phoneNumber) {

    	StringBuilder unformattedNumber = new StringBuilder();

		// Null country or number yields an empty string. After formatting and pipes are stripped,
		// a leading dial code is removed; for the US entry only when more than 10 digits remain,
		// so "14155550100" becomes "4155550100" and a 10-digit number starting with 1 is kept.
		if (dialCodeInfo != null && phoneNumber != null) {

			String countryCode = dialCodeInfo.getDialCode();
			String strippedPhoneNumber = phoneNumber.replaceAll(PHONE_FORMATTING_CHARACTERS, EMPTY_STRING);

			if(strippedPhoneNumber.startsWith(countryCode)) {

				// US/CAN has format country_code|area_code|local_number
				if(dialCodeInfo.getDisplayCountry().equals(Locale.US.getDisplayCountry())) {
					// remove country code from US number
					if(strippedPhoneNumber.length() > MAX_US_CA_PHONE_NUM_NO_COUNTRY_CODE) {
						strippedPhoneNumber = strippedPhoneNumber.substring(countryCode.length());
					}
				} else {
					strippedPhoneNumber = strippedPhoneNumber.substring(countryCode.length());
				}
			}

			unformattedNumber.append(strippedPhoneNumber);
		}

		return unformattedNumber.toString();
    }
    
    /**
     * Maps a lowercase letter to its telephone keypad digit, with 's' on 7 and 'z' on 9; uppercase
     * letters and any other character come back unchanged.
     */
    public static char phoneLetterToDigit(final char c)
    {
    	switch (c)
    	{
		case 'a':
		case 'b':
		case 'c':
			return '2';
		case 'd':
		case 'e':
		case 'f':
			return '3';
		case 'g':
		case 'h':
		case 'i':
			return '4';
		case 'j':
		case 'k':
		case 'l':
			return '5';
		case 'm':
		case 'n':
		case 'o':
			return '6';
		case 'p':
		case 'q':
		case 'r':
		case 's':
			return '7';
		case 't':
		case 'u':
		case 'v':
			return '8';
		case 'w':
		case 'x':
		case 'y':
		case 'z':
			return '9';
		}
    	
    	return c;
    }
    
    /**
     * Replaces the shared cache; passing null makes the next getCountryCodeList call read the
     * asset again.
     */
    public static void setCountryCodeList(List<CountryCode> dialCodeList) {
    	mCountryCodeList = dialCodeList;
    }    
}
