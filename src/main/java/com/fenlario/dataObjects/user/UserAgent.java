/*
 * Gathers device, OS, locale, screen and app-version facts once, at construction, and formats them
 * into a single user agent string. The constructor reads Build constants and the Context's
 * configuration, and uses helper methods that map screen layout and density to labels and look up
 * the package version name. The values are stored, so buildUserAgentString reflects the state at
 * the time of construction. UserAgentBuilder only constructs a UserAgent and keeps it in a private
 * field.
 */
package com.fenlario.dataObjects.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;

import com.fenlario.common.logging.Logger;

public class UserAgent
{
    public static class UserAgentBuilder
    {
        private final UserAgent userAgent;

        public UserAgentBuilder(Context context, Logger logger)
        {
            userAgent = new UserAgent(context, logger);
        }
    }

    private String deviceModel;

    private String density;

    private String screenSize;

    private String osVersion;

    private String appVersion;

    //Integer Android API/SDK version of the device
    private int sdkVersion;

    private String locale;

    private String manufacturer;

    private String buildId;

    private String product;

    private int screenWidthDp;

    private Logger logger;




    public UserAgent(Context context, Logger logger) {
        // Must be set before getAppVersion runs, because that method logs lookup failures through
        // it.
        this.logger = logger;

        this.osVersion = Build.VERSION.RELEASE;
        // The Configuration locale as a string, for example "en_US".
        this.locale = context.getResources().getConfiguration().locale.toString();
        this.manufacturer = Build.MANUFACTURER;
        this.deviceModel = Build.MODEL;
        this.buildId = Build.ID;
        this.product = Build.PRODUCT;
        this.sdkVersion = Build.VERSION.SDK_INT;
        this.appVersion = this.getAppVersion(context);
        this.density = this.getDensity(context);
        this.screenSize = this.getScreenSize(context);
        // This is the smallest screen width in dp rather than the current width, so it does not
        // change with rotation.
        this.screenWidthDp = context.getResources().getConfiguration().smallestScreenWidthDp;
    }

    public String getScreenSize(Context context) {
        String screenSize = "undefined";
        // Masks out only the size bits. Any value other than the four listed, for example
        // SCREENLAYOUT_SIZE_UNDEFINED, stays "undefined".
        switch (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                screenSize = "small";
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                screenSize = "normal";
                break;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                screenSize = "large";
                break;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                screenSize = "xlarge";
                break;
        }
        return screenSize;
    }

    public String getDensity(Context context) {
        String normalizedDensity;
        // Only exact matches map to a bucket. In-between densities such as 213 or 420 dpi, and
        // also 640 dpi, fall through to "undefined".
        int density = context.getResources().getDisplayMetrics().densityDpi;
        switch(density) {

            case DisplayMetrics.DENSITY_LOW:
                normalizedDensity = "ldpi";
                break;
            case DisplayMetrics.DENSITY_HIGH:
                normalizedDensity = "hdpi";
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                normalizedDensity = "mdpi";
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                normalizedDensity = "xhdpi";
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                normalizedDensity = "xxhdpi";
                break;
            default:
                normalizedDensity = "undefined";
                break;
        }
        return normalizedDensity;
    }

    public String getAppVersion(Context context) {
        // Stays empty if the lookup fails, because the exception is logged rather than rethrown.
        String appVersion = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = pInfo.versionName;
        } catch (Exception e) {
            logger.error("User_Agent", e.toString(), e);
        }
        return appVersion;
    }

    /**
     * %d is formatted with the default locale. Example: "Android <release>; en_US; <manufacturer>;
     * <model> Build/<id>; <product>; API 19; Fenlario <versionName>; Screen: normal; Density:
     * xhdpi; Width: 360;".
     */
    @SuppressLint("DefaultLocale")
    public String buildUserAgentString() {
        // The field order is fixed. If the app version lookup failed, the string contains
        // "Fenlario ;".
        String userAgentString = String.format("Android %s; %s; %s; %s Build/%s; %s; API %d; Fenlario %s; Screen: %s; Density: %s; Width: %d;",
                osVersion, locale, manufacturer, deviceModel, buildId, product, sdkVersion, appVersion, screenSize, density, screenWidthDp);
        return userAgentString;
    }
}
