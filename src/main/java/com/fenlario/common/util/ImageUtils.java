/*
 * Classifies image URLs by their filename suffix and picks a Bitmap config from the device
 * manufacturer.
 */
package com.fenlario.common.util;

import android.graphics.Bitmap;
import android.os.Build;

import java.util.Locale;

public class ImageUtils
{
    private static final boolean enableHightResolution = false;

    /**
     * Picks the Bitmap config: ARGB_8888 on Samsung devices, RGB_565 otherwise.
     *
     * @return the correct Bitmap config
     */
    public static Bitmap.Config getBitmapConfig() {
        // The manufacturer string is lowercased before matching, so any casing of "samsung"
        // matches.
        if (Build.MANUFACTURER.toLowerCase(Locale.getDefault()).contains("samsung")) {
            return Bitmap.Config.ARGB_8888;
        } else {
            return Bitmap.Config.RGB_565;
        }
    }

    public static boolean isHighResolutionImageURL(String url)
    {
        // Suffix checks are case-sensitive, so "_Z.JPG" does not match; the medium and thumbnail
        // checks accept only ".jpg".
        return url.endsWith("_z.jpg") || url.endsWith("_z.jpeg");
    }

    public static boolean isMediumResolutionImageURL(String url)
    {
        return url.endsWith("_b.jpg");
    }

    /**
     * Returns the URL as given, with no suffix rewriting.
     */
    public static String getHighResolutionURL(String imageUrl)
    {
        return imageUrl;
    }

    public static boolean isThumbnailResolutionImage(String url) {
        return url.endsWith("_t.jpg");
    }
}
