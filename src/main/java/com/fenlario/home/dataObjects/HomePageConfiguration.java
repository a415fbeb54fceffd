/*
 * Builds one process-wide home page layout from JSON: a version string plus an ordered array of
 * Module objects. getInstance loads it lazily, using the JSON cached in SharedPreferences when its
 * version equals the bundled version resource, and otherwise the asset file.
 * createInstanceFromString parses the text and replaces the static instance unless the lock flag
 * is set. parseModules puts a built-in Farefinder first and maps each JSON object to a Module
 * subclass by its identifier. lockConfiguration freezes whatever instance exists, so later string
 * loads are ignored until it is unlocked.
 */
package com.fenlario.home.dataObjects;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.fenlario.common.FileUitls;
import com.fenlario.common.logging.Logger;
import com.fenlario.home.api.R;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class HomePageConfiguration {
    /**
     * While true, createInstanceFromString returns without parsing, so the current instance stays
     * in place.
     */
    private static boolean mLockConfiguration;

    public static final boolean DEBUG_FROM_DEFAULT_CONFIG = false;

    public static final int DEFAULT_PRIORITY = 9999;

    public static String TAG = HomePageConfiguration.class.getName();

    /**
     * Preferences file read by createInstanceFromCache; the cached configuration JSON is stored in
     * it under HOME_PAGE_CONFIG_PREF_KEY.
     */
    private static final String SHARED_PREFS_FILE = "cachedleanplum";

    // Home Page Config Prefs
    private static final String HOME_PAGE_CONFIG_PREF_KEY = "homepageconfig_prefkey";

    private static final String IDENTIFIER_KEY = "identifier";

    private static final String MODULES_KEY = "modules";

    private static final String VERSION_KEY = "version";

    /**
     * Null until a parse succeeds, and it stays null if both the cached and the asset loads fail,
     * so callers of getInstance can receive null.
     */
    @SuppressLint("StaticFieldLeak")
    private static HomePageConfiguration instance;

    public String version;

    /**
     * Starts as an empty array, so getModules never returns null; parseModules replaces it as a
     * whole rather than editing it.
     */
    private HomePageConfiguration.Module[] moduleArray = new HomePageConfiguration.Module[0];

    private HomePageConfiguration() {
        //prevent instantiation
    }

    /**
     * Reads the bundled asset home_screen_config.json and passes it on without a version check; an
     * IOException is only logged and leaves instance unchanged.
     */
    private static void createDefaultInstance(Context context) {
        String defaultHomePageConfigurationString;
        try {
            defaultHomePageConfigurationString =
                    FileUitls.convertInputStreamtoString(context.getResources().getAssets().open("home_screen_config.json"));
            createInstanceFromString(defaultHomePageConfigurationString);
        } catch (IOException e) {
            Logger.e(TAG, "loadDefaultHomePageConfig: " + e.getMessage());
        }
    }

    public static void createInstanceFromCache(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREFS_FILE, Context.MODE_PRIVATE);
        String homePageConfigurationString = prefs.getString(HOME_PAGE_CONFIG_PREF_KEY, null);
        boolean isHomePageConfigurationStringValid = null != homePageConfigurationString;
        // The null test comes first because shouldUseConfiguration parses the string; a missing
        // cache entry or a version mismatch both fall through to the asset.
        if (isHomePageConfigurationStringValid && shouldUseConfiguration(context, homePageConfigurationString)) {
            try {
                Logger.d(TAG, "create saved configuration");
                createInstanceFromString(homePageConfigurationString);
                // createInstanceFromString catches its own errors, so a failed parse shows up only
                // as instance still being null. If an earlier instance already exists, that
                // instance is kept and the asset is not read.
                if (instance == null) {
                    Logger.d(TAG, "create default configuration");
                    createDefaultInstance(context);
                }
            } catch (Exception e) {
                Logger.e(TAG, e.getMessage());
            }
        }
        else {
            Logger.d(TAG, "create default configuration");
            createDefaultInstance(context);
        }
    }

    /**
     * Expects a top-level object with a "version" string and a "modules" array. A missing key
     * makes json.get return null, and the resulting exception is logged here. The new object is
     * filled completely before it is assigned, so readers never see a half-parsed configuration.
     */
    public static void createInstanceFromString(String jsonString) {
        try {
            if (!mLockConfiguration) {
                JsonParser jsonParser = new JsonParser();
                JsonObject json = jsonParser.parse(jsonString).getAsJsonObject();
                String version = json.get(VERSION_KEY).getAsString();
                HomePageConfiguration cfg = new HomePageConfiguration();
                cfg.version = version;
                cfg.parseModules(json.get(MODULES_KEY).getAsJsonArray());
                instance = cfg;
            }
        } catch (Exception e) {
            Logger.e(TAG, "createInstanceFromString: " + e.getMessage());
        }
    }

    /**
     * The first call loads from the cache or the asset, and later calls return the same object. If
     * both loads failed, the next call tries again.
     */
    public static HomePageConfiguration getInstance(Context context) {
        if (instance == null) {
            HomePageConfiguration.createInstanceFromCache(context);
        }
        return instance;
    }

    /**
     * The load must run before the flag is set, because a locked createInstanceFromString is a
     * no-op and would leave the instance null. Unlocking only clears the flag and does not reload.
     */
    public static void lockConfiguration(Context context, boolean locked) {
        if(locked && instance == null) {
            HomePageConfiguration.createInstanceFromCache(context);
        }
        mLockConfiguration = locked;
    }

    /**
     * Chooses the Gson target class from the "identifier" string; unknown identifiers return null
     * and are dropped by parseModules. A missing identifier throws, and that aborts the whole load
     * in createInstanceFromString. Gson fills public fields by JSON key name, including identifier
     * itself.
     */
    private Module parseModule(JsonObject json) {
        String identifier = json.get(IDENTIFIER_KEY).getAsString();
        Gson gson = new Gson();
        Module moduleObject;
        if (identifier.equals(FarefinderModule.FAREFINDER_IDENTIFIER)) {
            moduleObject = gson.fromJson(json, FarefinderModule.class);
        } else if (identifier.equals(RecentSearchModule.RECENT_SEARCH_IDENTIFIER)) {
            moduleObject = gson.fromJson(json, RecentSearchModule.class);
        } else if (identifier.equals(SignInCreateAccountModule.SIGN_IN_CREATE_ACCOUNT_IDENTIFIER)) {
            moduleObject = gson.fromJson(json, SignInCreateAccountModule.class);
        } else if (identifier.equals(UpcomingTripModule.UPCOMING_TRIPS_IDENTIFIER)) {
            // The InstanceCreator builds each UpcomingTripModule through its constructor, so
            // defaults such as enable=true and limit=3 hold for keys the JSON omits.
            GsonBuilder builder = new GsonBuilder();
            builder.registerTypeAdapter(UpcomingTripModule.class, new UpcomingTripModuleInstanceCreator());
            Gson myGson = builder.create();
            moduleObject = myGson.fromJson(json, UpcomingTripModule.class);
        } else if (identifier.equals(EmergencyMessageModule.EMERGENCY_MESSAGE_IDENTIFIER)) {
            moduleObject = gson.fromJson(json, EmergencyMessageModule.class);
        } else if (identifier.equals(GeneralPurposeImageOnlyModule.GENERAL_PURPOSE_IMAGE_ONLY_IDENTIFIER)) {
            moduleObject = gson.fromJson(json, GeneralPurposeImageOnlyModule.class);
        } else if (identifier.equals(DiscountCodeBannerModule.DISCOUNT_CODE_BANNER_IDENTIFIER)) {
            moduleObject = gson.fromJson(json, DiscountCodeBannerModule.class);
        } else if (identifier.equals(MultiDestinationModule.MULTIDESTINATION_MODULE_IDENTIFIER)) {
            moduleObject = gson.fromJson(json, MultiDestinationModule.class);
        } else if (identifier.equals(NearByDestinationModule.NEARBYDESTINATION_MODULE_IDENTIFIER)) {
            moduleObject = gson.fromJson(json, NearByDestinationModule.class);
        } else if (identifier.equals(SingleBaseDestinationModule.SINGLEDESTINATION_MODULE_IDENTIFIER)) {
            moduleObject = gson.fromJson(json, SingleBaseDestinationModule.class);
        } else {
            Logger.w(TAG, "Error: HomePageConfiguration: parseModule: unknown type:" + identifier);
            moduleObject = null;
        }
        return moduleObject;
    }

    /**
     * Example: modules [DiscountCodeBanner, RecentSearches] first become [Farefinder,
     * DiscountCodeBanner, RecentSearches] and are then swapped to [DiscountCodeBanner, Farefinder,
     * RecentSearches]. A Farefinder entry in the JSON is added too, after the built-in one.
     */
    private void parseModules(JsonArray moduleJsonArray) {
        List<Module> moduleObjectList = new ArrayList<>();

        // Insert default farefinder module
        Module farefinder = new FarefinderModule();
        farefinder.identifier = FarefinderModule.FAREFINDER_IDENTIFIER;
        moduleObjectList.add(farefinder);

        // The index is offset by one so that i runs from 1 to size and reads element i-1, visiting
        // every JSON entry; an empty array leaves only the Farefinder. An element that is not an
        // object throws and aborts the load.
        int numModules = moduleJsonArray.size() + 1;
        for (int i = 1; i < numModules; i++) {
            JsonObject json = moduleJsonArray.get(i - 1).getAsJsonObject();
            Module module = parseModule(json);

            if (module != null) {
                moduleObjectList.add(module);
            }
        }

        // Check if DiscountCodeBannerModule should be at the top.
        if (moduleObjectList.size() > 1 && moduleObjectList.get(1).identifier.equals(DiscountCodeBannerModule.DISCOUNT_CODE_BANNER_IDENTIFIER)) {
            Collections.swap(moduleObjectList, 0, 1);
        }

        moduleArray = moduleObjectList.toArray(new Module[0]);
    }

    /**
     * Compares the JSON "version" with the home_page_config_version string resource using exact
     * string equality, so "2" and "2.0" do not match. A parse error or a missing version returns
     * false as well.
     */
    public static boolean shouldUseConfiguration(Context context, String jsonString) {
        try {
            JsonParser jsonParser = new JsonParser();
            JsonObject remoteConfiguration = jsonParser.parse(jsonString).getAsJsonObject();
            String oldVersion = context.getString(R.string.home_page_config_version); //Get the old version that was local.
            String newVersion = remoteConfiguration.get(VERSION_KEY).getAsString();
            if (oldVersion.equals(newVersion)) {
                return true;
            } else {
                Logger.e(TAG, "WARNING: HomePageConfiguration versions do not match. Found " + newVersion + ", expected " + oldVersion);
            }
        } catch (Exception e) {
            Logger.e(TAG, "shouldUseConfiguration: " + e.getMessage());
        }
        return false;
    }

    public static boolean isLocked() {
        return mLockConfiguration;
    }

    /**
     * Returns the internal array itself, so a caller that writes into it changes the shared
     * configuration.
     */
    public HomePageConfiguration.Module[] getModules() {
        return moduleArray;
    }

    public static class FarefinderModule extends Module {
        public static final String FAREFINDER_IDENTIFIER = "Farefinder";
    }

    public static class RecentSearchModule extends Module {
        public static final String RECENT_SEARCH_IDENTIFIER = "RecentSearches";

        /**
         * Stays true when the JSON omits "enable", because Gson keeps the field initializer for
         * keys it does not find.
         */
        public boolean enable = true;

        @SuppressWarnings ("unused")
        public String searchLabel;
    }

    public static class SignInCreateAccountModule extends Module {
        public static final String SIGN_IN_CREATE_ACCOUNT_IDENTIFIER = "SignInCreateAccount";

        public boolean enable = true;
        public String prompt;
    }

    /**
     * An inner (non-static) class, so creating one needs an enclosing HomePageConfiguration;
     * parseModule is an instance method, so it has one.
     */
    class UpcomingTripModuleInstanceCreator implements InstanceCreator<UpcomingTripModule> {
        @Override
        public UpcomingTripModule createInstance(Type type) {
            return new UpcomingTripModule();
        }
    }

    public static class UpcomingTripModule extends Module {
        public static final String UPCOMING_TRIPS_IDENTIFIER = "UpcomingTrips";

        @SuppressWarnings ("unused")
        public String backgroundImageUrl;
        public boolean enable = true;
        public int limit = 3;
        public String sortDirection;
        public String sortBy;
        public String title;

        /**
         * Copies each declared field, but sets identifier to the constant rather than copying
         * this.identifier. It does not copy id, so the copy reports 0 from getId until generateId
         * is called on it.
         */
        @Override
        public UpcomingTripModule clone() {
            UpcomingTripModule upcomingTripModule = new UpcomingTripModule();
            upcomingTripModule.identifier = UPCOMING_TRIPS_IDENTIFIER;
            upcomingTripModule.enable = this.enable;
            upcomingTripModule.title = this.title;
            upcomingTripModule.backgroundImageUrl = this.backgroundImageUrl;
            upcomingTripModule.sortBy = this.sortBy;
            upcomingTripModule.sortDirection = this.sortDirection;
            upcomingTripModule.limit = this.limit;
            return upcomingTripModule;
        }
    }

    public static class DiscountCodeBannerModule extends Module {
        public static final String DISCOUNT_CODE_BANNER_IDENTIFIER = "DiscountCodeBanner";

    }

    public static class CityDeal {
        public String vertical;
        public String type;
        public String location;
        public String title;
        public String subTitle;
        public String[] photos;
        public HotelSearchCriteria hotelSearchCriteria;
    }

    public class HotelSearchCriteria {
        public String checkInDate;
        public String checkOutDate;
        public int adults;
        public int rooms;
        public int children;
    }

    public class CarSearchCriteria {
    }

    /**
     * Base type for every entry in moduleArray; identifier is what parseModule dispatches on, and
     * id is assigned locally rather than taken from the configuration.
     */
    public static abstract class Module {
        public String identifier;
        private long id;

        /**
         * Assigns a random long on the first call and returns the same value afterwards. Zero
         * marks "unset", so if Random happens to yield 0, the next call draws again.
         */
        public long generateId() {
            if (id == 0) {
                Random rand = new Random();
                id = rand.nextLong();
            }

            return id;
        }

        /**
         * Returns 0 until generateId has run on this module.
         */
        public long getId() {
            return id;
        }
    }

    public static class EmergencyMessageModule extends HomePageConfiguration.Module {
        public static final String EMERGENCY_MESSAGE_IDENTIFIER = "EmergencyMessage";

        /**
         * Has no initializer, so it is false when the JSON omits it, unlike the true default in
         * RecentSearchModule, SignInCreateAccountModule and UpcomingTripModule.
         */
        public boolean enable;
        public String backgroundImageUrl;
        public String iconImageUrl;
        public String message;
        public String size;
        public String type;
        public String title;
        public String subTitle;
        public String url;
        public String callToActionText;
    }

    public static class GeneralPurposeImageOnlyModule extends Module{
        public static final String GENERAL_PURPOSE_IMAGE_ONLY_IDENTIFIER = "GeneralPurposeImageOnly";

        public String endDate;
        public String endTime;
        public String size;
        public String startDate;
        public String startTime;
        public String title;
        public String backgroundImageUrl;
        public String iconImageUrl;
        public String message;
        public String type;
        public String subTitle;
        public String url;
        public String callToActionText;
        public String couponCode;
    }

    /**
     * Shared filter and display fields for the three destination modules, which differ only in the
     * identifier that parseModule matches. Numeric fields absent from the JSON stay 0 and strings
     * stay null.
     */
    public static abstract class DestinationModule extends Module{
        public boolean enable;
        public String dealType;
        public int lengthOfStay;
        public float maxStarRating;
        public float minStarRating;
        public float maxGuestRating;
        public float minGuestRating;
        public float maxDistanceToPoi;
        public float minDistanceToPoi;
        public float maxDiscountPercentage;
        public float minDiscountPercentage;
        public float maxAveragePricePerNight;
        public float minAveragePricePerNight;
        public String startDate;
        public String endDate;
        public int dealFreshnessDuration;
        public String title;
        public String location;
        public String sort;
        public String order;
        public int limit;
        public String cityImageSize;
    }

    public static class SingleBaseDestinationModule extends DestinationModule{
        public static final String SINGLEDESTINATION_MODULE_IDENTIFIER = "Single-Destination";
    }

    public static class MultiDestinationModule extends DestinationModule{
        public static final String MULTIDESTINATION_MODULE_IDENTIFIER = "Multi-Destination";
    }

    public static class NearByDestinationModule extends DestinationModule{
        public static final String NEARBYDESTINATION_MODULE_IDENTIFIER = "Near-By";
    }
}
