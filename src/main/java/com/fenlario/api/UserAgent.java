/*
 * Builds the user-agent string that describes the Android release, locale, device, API level, app
 * version and screen. The constructor reads all of these from a Context. With a null Context it
 * sets only the OS version, and the nested builder fills in the rest through package-private
 * setters and direct field writes. getUserAgentString then formats the eleven fields into
 * FORMAT_UAS. A String field that was never set prints as "null", and an int field prints as 0.
 */
package com.fenlario.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;

import com.fenlario.common.logging.Logger;

/**
 * User Agent for Fenlario mobile clients to communicate.
 * 
 */
public class UserAgent {
 
    /**
     * The eleven placeholders are filled positionally by getUserAgentString, so adding or
     * reordering a placeholder needs the same change to its argument list. The two %d slots, API
     * level and smallest width, must receive ints or String.format throws.
     */
    public static final String FORMAT_UAS = "Android %s; %s; %s; %s Build/%s; %s; API %d; Fenlario %s; Screen: %s; Density: %s; Width: %d;";

    private String mOperatingSystemVersion;

    private String mDeviceModel;

    private String mDeviceBuild;

    private String mFenlarioAppVersion;

    private String mDeviceName;

    /**
     * Holds Build.VERSION.SDK_INT on the Context path. On the builder path it stays 0 unless
     * withAPI_level is called.
     */
    private int mAPI_level;
    
    private String mLocale;
    
    private String mManufacturer;
    
    private String mScreenSizeCategory;
    
    // ldpi, mdpi, hdpi, xhdpi, xxhdpi, xxxhdpi
    private String mScreenDensityCategory;
    
    /**
     * Smallest Screen Width in DP units.
     */
    private int mScreenSmallestWidthValue;

    /**
     * Tag for the warning logged when the package lookup in getAppVersion fails.
     */
    private static final String TAG = "User_Agent";
    
    /**
     * Reads the device, locale, app version and screen values from the context.
     * 
     */
    @SuppressLint("NewApi")
    public UserAgent(final Context context, final Logger logger) {
        // Set before the null check, so even a builder-made instance carries the real release
        // string unless withOperatingSystemVersion overrides it.
        mOperatingSystemVersion = Build.VERSION.RELEASE;

        // Every step below dereferences context, so the early return is what allows new
        // UserAgent(null, null) in the builder.
        if (context == null) {
            // builder instances are filled in through the with* methods
            return;
        }
        
        // Configuration.getLocales exists only from API 24 (N), and its first entry is the primary
        // locale; older releases fall back to the single locale field. Either way toString gives a
        // form like "en_US".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mLocale = context.getResources().getConfiguration().getLocales().get(0).toString();
        }
        else{
            //noinspection deprecation
            mLocale = context.getResources().getConfiguration().locale.toString();
        }
        
        mManufacturer = Build.MANUFACTURER;
        mDeviceModel = Build.MODEL;
        mDeviceBuild = Build.ID;
        mDeviceName = Build.PRODUCT;
        mAPI_level = Build.VERSION.SDK_INT;
        mFenlarioAppVersion = getAppVersion(context);
        mScreenDensityCategory = getScreenDensity(context);
        mScreenSizeCategory = getScreenSize(context);
        // The smallest of the screen's width and height in dp, so it does not change with
        // rotation.
        mScreenSmallestWidthValue = context.getResources().getConfiguration().smallestScreenWidthDp;
    }

    /**
     * Returns the installed package's versionName. Any exception from the lookup is logged as a
     * warning and turns the result into the empty string rather than propagating.
     */
    public String getAppVersion(final Context context) {
        String versionName = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;

        } catch (Exception e) {
            Logger.w(TAG, e.toString(), e);
        }

        return versionName;
    }

    @SuppressLint("DefaultLocale")
    public String getUserAgentString() {
        // Argument order must match FORMAT_UAS slot by slot: release, locale, manufacturer, model,
        // build ID, product, API level, app version, size, density, width.
        return String.format(FORMAT_UAS, mOperatingSystemVersion, mLocale, mManufacturer, mDeviceModel, mDeviceBuild,
                mDeviceName, mAPI_level, mFenlarioAppVersion, mScreenSizeCategory, mScreenDensityCategory, mScreenSmallestWidthValue);
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    /**
     * Getter for field mOperatingSystemVersion.
     * 
     * @return the operatingSystemVersion
     */
    public String getOperatingSystemVersion() {
        return mOperatingSystemVersion;
    }
    
    /**
     * Walks ascending DisplayMetrics thresholds and takes the first bucket whose upper bound
     * exceeds the dpi, so each lower bound is inclusive. For example, 420 dpi is not below 320 but
     * is below 480, giving "xhdpi".
     */
    public String getScreenDensity(final Context context) {

        int screenDensityDpi = context.getResources().getDisplayMetrics().densityDpi;
       
        String str;
        if (screenDensityDpi < DisplayMetrics.DENSITY_MEDIUM) {
            str = "ldpi"; // ldpi == (<160dpi)
            
        } else if (screenDensityDpi < DisplayMetrics.DENSITY_HIGH) {
            str = "mdpi"; // mdpi == (160dpi-239dpi)
            
        } else if (screenDensityDpi < DisplayMetrics.DENSITY_XHIGH) {
            str = "hdpi"; // hdpi == (240dpi-319dpi)
            
        } else if (screenDensityDpi < DisplayMetrics.DENSITY_XXHIGH) {
            str = "xhdpi"; // xhdpi == (320dpi-479dpi)
            
        } else if (screenDensityDpi < DisplayMetrics.DENSITY_XXXHIGH) {
            str = "xxhdpi"; //xxhdpi == 480dpi-639dpi.
            
        } else {
            str = "xxxhdpi"; // xxxhdpi == 640dpi+
        }       
        return str;
    }
    
    public String getScreenSize(final Context context) {
       
        int screenLayout = context.getResources().getConfiguration().screenLayout;
        String str;
        
        // screenLayout also packs other flags into its bits, so only the size bits are kept before
        // the switch compares them with the size constants.
        screenLayout = screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        
        switch (screenLayout) {
        case Configuration.SCREENLAYOUT_SIZE_SMALL:
            str = "small";
            break;
            
        case Configuration.SCREENLAYOUT_SIZE_NORMAL:
            str = "normal";
            break;
            
        case Configuration.SCREENLAYOUT_SIZE_LARGE:
            str = "large";
            break;
            
        case Configuration.SCREENLAYOUT_SIZE_XLARGE:
            str = "xlarge";
            break;
            
        default:
            // screenLayout < Configuration.SCREENLAYOUT_SIZE_SMALL 
            // or screenLayout > Configuration.SCREENLAYOUT_SIZE_XLARGE
            str = "undefined";
        }
        
        return str;
    }
    
    /**
     * These package-private setters exist for UserAgentBuilder; code outside the package cannot
     * change a built instance through them.
     */
    void setApiLevel(int level) {
        mAPI_level = level;
    }

    void setDeviceBuild(String deviceBuild) {
        mDeviceBuild = deviceBuild;
    }

    void setDeviceModel(String deviceModel) {
        mDeviceModel = deviceModel;
    }

    void setDeviceName(String deviceName) {
        mDeviceName = deviceName;
    }


    void setManufacturer(String manufacturer) {
        mManufacturer = manufacturer;
    }
    
    void setOperatingSystemVersion(String osVersion) {
        mOperatingSystemVersion = osVersion;
    }

    /**
     * The builder class.
     * 
     */
    public static class UserAgentBuilder {

        /**
         * One instance is created up front and mutated by every with* call, and each call returns
         * this so calls can be chained.
         */
        private final UserAgent mUsrAgent;

        /**
         * Default constructor creates a new instance.
         * 
         */
        public UserAgentBuilder() {
            // Passing null makes the UserAgent constructor stop after recording the OS version,
            // leaving the other fields for the with* calls.
            mUsrAgent = new UserAgent(null, null);
        }
        
        /**
         * Returns the built user agent.
         * 
         */
        public UserAgent initAndReturn() {
            // Hands back the same live instance on every call, so any later with* call on this
            // builder still changes the object already returned.
            return mUsrAgent;
        }

        /**
         * Setter for mAPI_level.
         *
         * @param apiLevel
         */
        public UserAgentBuilder withAPI_level(final int apiLevel) {
            mUsrAgent.setApiLevel(apiLevel);
            return this;
        }

        /**
         * Setter for mDeviceBuild.
         *
         * @param deviceBuild
         */
        public UserAgentBuilder withDeviceBuild(final String deviceBuild) {
            mUsrAgent.setDeviceBuild(deviceBuild);
            return this;
        }

        /**
         * Setter for mDeviceModel.
         *
         * @param deviceModel The deviceModel to set.
         */
        public UserAgentBuilder withDeviceModel(final String deviceModel) {
            mUsrAgent.setDeviceModel(deviceModel);

            return this;
        }

        /**
         * Setter for mDeviceName.
         *
         * @param deviceName The device name to set.
         */
        public UserAgentBuilder withDeviceName(final String deviceName) {
            mUsrAgent.setDeviceName(deviceName);

            return this;
        }

        /**
         * Attach the Fenlario App Version.
         * 
         * @param appVersion fenlario app version
         */
        public UserAgentBuilder withFenlarioAppVersion(final String appVersion) {
            // The nested class writes the outer private field directly because UserAgent has no
            // setter for it; the same holds for locale, density, size and width below.
            mUsrAgent.mFenlarioAppVersion = appVersion;
            return this;
        }

        /**
         * Setter for mLocale.
         * 
         * @param locale the locale to set
         */
        public UserAgentBuilder withLocale(final String locale) {
            mUsrAgent.mLocale = locale;
            return this;
        }

        /**
         * Setter for mManufacturer.
         * 
         * @param manufacturer The manufacturer to set.
         */
        public UserAgentBuilder withManufacturer(final String manufacturer) {
            mUsrAgent.setManufacturer(manufacturer);
            return this;
        }

        /**
         * Setter for mOperatingSystemVersion.
         * 
         * @param operatingSystemVersion
         */
        public UserAgentBuilder withOperatingSystemVersion(final String operatingSystemVersion) {
            mUsrAgent.setOperatingSystemVersion(operatingSystemVersion);
            return this;
        }

        /**
         * Setter for mScreenDensity.
         *
         * @param screenDensity density category
         */
        public UserAgentBuilder withScreenDensityCategory(final String screenDensity) {
            mUsrAgent.mScreenDensityCategory = screenDensity;
            return this;
        }

        /**
         * Setter for mScreenSize.
         * 
         * @param screenSize size category
         */
        public UserAgentBuilder withScreenSizeCategory(final String screenSize) {
            mUsrAgent.mScreenSizeCategory = screenSize;
            return this;
        }

        /**
         * Setter for mScreenSmallestWidthValue.
         *
         * @param smallestWidth smallest screen width in dp
         */
        public UserAgentBuilder withScreenSmallestWidthValue(final int smallestWidth) {
            mUsrAgent.mScreenSmallestWidthValue = smallestWidth;
            return this;
        }
    }
}
