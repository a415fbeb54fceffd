package com.fenlario.common.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Basic String Utils. Existing Android Utils can be found in TextUtils.java
 */
public class Utils
{

    /**
     * Converts a delimited string into a String array.
     *
     * @param delimitedString the delimited string.
     * @param delimiter the delimiter to be used in parsing.
     * @return the string array
     */
    public static String[] delimitedStringToStringArray(String delimitedString, String delimiter)
    {
        // Null or empty input gives an empty array rather than one empty element.
        if (delimitedString == null || delimitedString.isEmpty())
        {
            return (new String[0]);
        }

        delimiter = getSplitDelimiter(delimiter);
        String[] stringArray = new String[0];
        try
        {
            // split takes a regex, so the delimiter is escaped to match literally. Trailing empty
            // fields are dropped: "a,b,," gives ["a","b"]. A failure leaves the empty array.
            stringArray = delimitedString.split(delimiter);
        }
        catch (Throwable th)
        {
            // nothing to do
        }
        return stringArray;
    }

    /**
     * Converts a delimited string into a String List.
     *
     * @param delimitedString the delimited string.
     * @param delimiter the delimiter to be used in parsing.
     * @return the string list
     */
    public static List<String> delimitedStringToStringList(String delimitedString, String delimiter)
    {
        if (delimitedString == null || delimitedString.isEmpty())
        {
            // This empty list is immutable, while the non-empty result is a modifiable ArrayList.
            return (Collections.emptyList());
        }

        delimiter = getSplitDelimiter(delimiter);
        List<String> stringArrayList = new ArrayList<>();
        try
        {
            String[] stringArray = delimitedString.split(delimiter);
            for (String key : stringArray)
            {
                stringArrayList.add(key);
            }
        }
        catch (Throwable th)
        {
            // nothing to do
        }
        return stringArrayList;
    }

    private static String getSplitDelimiter(String delimiter)
    {
        if (delimiter == null)
        {
            delimiter = Delimiters.DEFAULT.value;
        }
        else
        {
            // "|" is a regex alternation, so it must be escaped to split on the literal character.
            if (delimiter.equalsIgnoreCase("|"))
            {
                delimiter = "\\" + delimiter;
            }
            else
            {
                delimiter = Pattern.quote(delimiter);
            }
        }
        return delimiter;
    }

    /**
     * Converts a String array into a delimited string.
     *
     * @param stringArray the String array.
     * @param delimiter the delimiter to be used in parsing.
     * @return the delimited string
     */
    public static String stringArrayToDelimitedString(String[] stringArray, String delimiter)
    {
        // No delimiter follows the last element, so ["a","b"] with "," gives "a,b". Null elements
        // are written as "null". Null or empty input gives "".
        if (stringArray != null && stringArray.length > 0)
        {
            StringBuilder stringBuilder = new StringBuilder();
            delimiter = getAppendDelimiter(delimiter);
            for (int idx = 0; idx < stringArray.length; idx++)
            {
                stringBuilder.append(stringArray[idx]);
                if (idx < stringArray.length - 1)
                {
                    stringBuilder.append(delimiter);
                }
            }
            return stringBuilder.toString();
        }
        return "";
    }

    /**
     * Converts a String list into a delimited string.
     *
     * @param stringList the String list.
     * @param delimiter the delimiter to be used in parsing.
     * @return the delimited string
     */
    public static String stringArrayToDelimitedString(List<String> stringList, String delimiter)
    {
        if (stringList != null && !stringList.isEmpty())
        {
            String[] stringArray = stringList.toArray(new String[0]);
            return stringArrayToDelimitedString(stringArray, delimiter);
        }
        return "";
    }

    /**
     * Unlike getSplitDelimiter this does not escape "|", because joining uses the delimiter
     * literally.
     */
    private static String getAppendDelimiter(String delimiter)
    {
        if (delimiter == null)
        {
            delimiter = Delimiters.DEFAULT.value;
        }
        return delimiter;
    }

}
