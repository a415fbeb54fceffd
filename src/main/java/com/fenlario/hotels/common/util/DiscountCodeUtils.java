package com.fenlario.hotels.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.fenlario.common.api.response.coupon.CouponValidationRS;
import com.fenlario.common.logging.Logger;
import com.fenlario.hotels.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DiscountCodeUtils
{

    private Logger logger;

    public DiscountCodeUtils(Logger logger)
    {
        this.logger = logger;
    }

    public String formatCouponValue(String couponCode, CouponValidationRS couponValidation, LocaleUtils localeUtils)
    {
        // For code "SAVE" with value 25 and symbol "$", this gives "SAVE | $25.00 off".
        return String.format("%s | %s off", couponCode, localeUtils.formatPrice(couponValidation.getCouponDetails().getCouponValue()));
    }

    public String formatExpiryDate(Context context, CouponValidationRS couponValidation)
    {
        // Locale.US keeps month names fixed whatever the device language.
        return String.format("EXP %s", new SimpleDateFormat(context.getString(R.string.discount_code_expiry_date_format), Locale.US).format(couponValidation
                .getCouponDetails().getExpiryDate()));
    }

    public int getSplashPageResId(Context context, String splashPage)
    {
        Resources resources = context.getResources();
        // The name is lowercased first. A result of 0 means no matching drawable, and a null
        // splashPage throws.
        int resourceId = resources.getIdentifier(String.format("splash_page_%s", splashPage.toLowerCase()), "drawable", context.getPackageName());

        return resourceId;
    }

    /**
     * Gets an active promotional code if the current date is between
     * PROMO_BEGIN_DATE and PROMO_END_DATE. Note that if
     * PROMO_BEGIN_DATE and PROMO_END_DATE are not valid dates, this 
     * method will always return null.
     * 
     * If you wish to perform simple tests on this method, simply change the start and end
     * dates so that startDate is before today's date and endDate is after today's date, this
     * should return the promo code. Conversely, if you change the start and end so that endDate
     * is before today, it will return null.
     */
    public String getActivePromoCode(Context context)
    {
        String promoCode = null;

        SimpleDateFormat dateFormatter = new SimpleDateFormat(context.getResources().getString(R.string.month_day_year_time_format));

        String startDate = getStringByName(context, "promo_begin_date");
        String endDate = getStringByName(context, "promo_end_date");

        try
        {
            Date start = dateFormatter.parse(startDate);
            Date end = dateFormatter.parse(endDate);
            
            Date today = new Date();
                
            // Both bounds are exclusive, so at exactly the start or end time no code is returned.
            if (today.after(start) && today.before(end))
            {
                promoCode = getStringByName(context, "promo_code");
            }
        }
        catch (ParseException e)
        {
            Logger.w("DiscountCodeUtils", "Unable to parse promotional dates. Returning null");
        }

        return promoCode;
    }

    public boolean hasUsedDiscount(Context context)
    {
        boolean hasUsedDiscount = false;
                
        String promoCode = getActivePromoCode(context);
        // With no active promo, the key becomes "hasUsedDiscount_null".
        String key = "hasUsedDiscount_" + promoCode;
        
        SharedPreferences preferences = context.getSharedPreferences("hwSharedPrefs", Context.MODE_PRIVATE);
                    
        // Only the key's presence counts, not its stored value.
        if (preferences.contains(key))
        {
            hasUsedDiscount = true;
        }
        
        return hasUsedDiscount;
    }

    private String getStringByName(Context context, String name)
    {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        // An unknown name gives id 0, and getString then throws Resources.NotFoundException, which
        // getActivePromoCode doesn't catch.
        return context.getString(id);
    }

}
