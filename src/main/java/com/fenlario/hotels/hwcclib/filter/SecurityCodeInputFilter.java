package com.fenlario.hotels.hwcclib.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Filter allows digits only
 * Can limit type of input and set maximum length
 *
 */
public class SecurityCodeInputFilter extends InputFilter.LengthFilter {

    public static final String TAG = "SecurityCodeInputFilter";

    /**
     * Constructor
     * @param max - maximum number of symbols in the field
     */
    public SecurityCodeInputFilter(int max) {
        super(max);
    }

    /**
     * Method filter an input field with symbols
     * @param source the new char sequence (input)
     * @param start source start
     * @param end source end
     * @param dest destination char sequence
     * @param dstart dest start position
     * @param dend dest end position
     * @return returns the result of the length filter if it changed the input,
     *         otherwise the digits of the input
     *         returns "" if the input contains a non-digit
     */
    @Override
    public CharSequence filter(    CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend )
    {
        // LengthFilter returns null when the change fits within max and is accepted unchanged.
        // Only then are the characters checked for digits. A truncated or empty result is returned
        // as it is.
        CharSequence result = super.filter(source, start, end, dest, dstart, dend);
        if (result == null) {
            StringBuilder sb = new StringBuilder();
            for (int i = start; i < end; i++) {
                // A single non-digit rejects the whole insertion, so pasting "12a" inserts
                // nothing. An empty source, as in a deletion, skips the loop and yields "".
                if (!Character.isDigit(source.charAt(i))) {
                    return "" ;
                }
                sb.append(source.charAt(i));
            }
            result = sb.toString();
        }

        return result;
    }

}
