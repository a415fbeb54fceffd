/*
 * Static helpers that turn discount banner data into display text: a saved state name back into
 * its enum constant, an expiry date into an "EXP" label, and a code with its amount into a "code |
 * amount off" line.
 */
package com.fenlario.common.discountbanner.view.util;

import android.content.Context;

import com.fenlario.common.custom.view.R;
import com.fenlario.common.discount.DiscountCodeHelper;
import com.fenlario.common.util.LocaleUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DiscountCodeUtils {

    private static final String TAG = "DiscountCodeUtils";

    private static final String DISCOUNT_CODE_DISPLAY_FORMAT = "%s | %s off";
    private static final String DISCOUNT_EXPIRATION_DISPLAY_FORMAT = "EXP %s";

    /**
     * Compares the trimmed input to each constant's trimmed name, ignoring case, so extra spaces
     * or different letter case still match. It returns null for null, empty or unmatched input, so
     * callers must handle null.
     */
    public static DiscountCodeHelper.BannerState getBannerStateFromString(String state) {
        DiscountCodeHelper.BannerState bannerState = null;

        if (state != null && !state.isEmpty()) {
            for (DiscountCodeHelper.BannerState savedState : DiscountCodeHelper.BannerState.values()) {
                if (state.trim().equalsIgnoreCase(savedState.name().trim())) {
                    bannerState = savedState;
                    break;
                }
            }
        }
        return bannerState;
    }

    /**
     * The pattern comes from a string resource and is applied with Locale.US, so month names do
     * not follow the device language; the formatted date is then prefixed with "EXP ".
     */
    public static String getFormattedDiscountExpiration(Context context, Date date) {
        String expire = context.getString(R.string.discount_code_expiry_date_format);
        SimpleDateFormat dateFormat = new SimpleDateFormat(expire, Locale.US);
        String formattedDate = dateFormat.format(date);
        return String.format(DISCOUNT_EXPIRATION_DISPLAY_FORMAT, formattedDate);
    }

    /**
     * Produces "<code> | <formatted amount> off", where the amount is formatted by the static
     * LocaleUtils.getFormattedCurrency.
     */
    public static String getFormattedDiscountString(String code, float amount, LocaleUtils localeUtils) {
       return String.format(DISCOUNT_CODE_DISPLAY_FORMAT, code,
                LocaleUtils.getFormattedCurrency(amount));
    }
}
