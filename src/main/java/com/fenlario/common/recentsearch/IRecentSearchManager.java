package com.fenlario.common.recentsearch;

import android.app.Activity;

import com.fenlario.common.Vertical;

import java.util.List;
import java.util.NavigableSet;

/**
 * Recent and favorite searches kept per vertical. Favorites can also be added to or removed from
 * the API by search key, using the fenlario cookie id.
 */
public interface IRecentSearchManager {

    // constant shared preferences file name
    String SHARED_PREFS_FILE = "hwRecentSearches";
    String RECENTSEARCH_ENTRY_KEY = "recentsearch_entry_key";

    // maximum number of dynamic shortcuts allowed
    int MAX_DYNAMIC_SHORTCUTS = 2;

    void init();

    RecentSearchEntry getMostRecentEntryForVertical(Vertical vertical);

    RecentSearchEntry getMostRecentEntryForHotels();

    void normalizeSearchesForVertical(Vertical vertical, boolean isDateAvailable);

    List<RecentSearchEntry> getRecentSearchListForHotels();

    List<RecentSearchEntry> getRecentSearchListForCars();

    List<RecentSearchEntry> getRecentSearchListForAllVerticals();

    void addRecentSearchEntryForCars(String beginPickupLocation, String beginReturnLocation, String pickupDate, String returnDate, RecentSearchEntry recentSearch);

    void addRecentSearchEntryForHotels(String beginLocation, String checkInDate, RecentSearchEntry recentSearch);

    /**
     * Adds a favorite search entry directly; intended for tests.
     */
    void addFavoriteForTesting(Vertical vertical, RecentSearchEntry recentSearchEntry);

    RecentSearchEntry getRecentCarSearchByKey(String searchKey);

    RecentSearchEntry getRecentHotelSearchByKey(String searchKey);

    RecentSearchEntry getRecentSearchByKeyForVertical(Vertical vertical, String searchKey);

    void addRecentSearchEntryForVertical(Vertical vertical, RecentSearchEntry recentSearchEntry, boolean isDateAvailable);

    void removeRecentSearchEntryForVertical(Vertical vertical, RecentSearchEntry recentSearchEntry);

    void removeFavoriteSearchEntryForVertical(Vertical vertical, RecentSearchEntry recentSearchEntry);

    void clearAllRecentSearches();

    void clearAllFavoriteSearches();

    void clearAllUHS();

    void fetchUserSearchHistory(String fenlarioCookieID, IRecentSearchUpdateListener listener);

    void fetchFavoriteSearchHistory(String fenlarioCookieID, IRecentSearchUpdateListener listener);

    boolean removeFavorite(Activity activity, String searchKey);

    void addFavoriteSearchToAPI(String fenlarioCookieID, String searchKey, IFavoriteSearchAddListener listener);

    void deleteFavoriteSearchFromAPI(String fenlarioCookieID, String searchKey);

    boolean saveFavorite(Activity activity, long timeSpan, IFavoriteSearchAddListener listener);

    RecentSearchEntry getFavoriteSearch(String searchKey);

    List<RecentSearchEntry> getFavoriteSearchListForAllVerticals();

    /**
     * Looks up entry in the given set and returns the matching element held there.
     */
    RecentSearchEntry isExistingEntry(NavigableSet<RecentSearchEntry> list, RecentSearchEntry entry);

    /**
     * Indicates if there were changes to recent search data since the last reset call.
     *
     * @return true if the recent search data was changed, otherwise false
     */
    boolean isRecentSearchChanged();

    /**
     * Clear changed status of recent search data.
     */
    void resetRecentSearchChangedFlag();

    void removeAllFavoriteSearchesFromAPI(String fenlarioCookieId);
}
