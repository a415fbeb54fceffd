package com.fenlario.common.recentsearch;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;
import com.google.common.collect.Ordering;
import com.google.common.collect.TreeMultimap;
import com.fenlario.common.Vertical;
import com.fenlario.common.api.LatLong;
import com.fenlario.common.api.response.uhs.AddToFavoritesRS;
import com.fenlario.common.api.response.uhs.ClearAllFavoritesRS;
import com.fenlario.common.api.response.uhs.DeleteFromFavoritesRS;
import com.fenlario.common.api.response.uhs.FavoritesUserHistoryRS;
import com.fenlario.common.api.response.uhs.UserHistoryRS;
import com.fenlario.common.api.response.uhs.userhistory.CarSearch;
import com.fenlario.common.api.response.uhs.userhistory.HotelSearch;
import com.fenlario.common.api.response.uhs.userhistory.UserHistory;
import com.fenlario.common.autocomplete.api.IAutoCompleteDataSource;
import com.fenlario.common.autocomplete.model.AutoCompleteDataSource;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.DataStoreRequestType;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.datalayer.common.rx.HwSimpleSubscriber;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.uhs.UserHistoryRequestModel;
import com.fenlario.common.util.DateTimeFormatUtils;
import com.fenlario.hotels.model.search.HotelSearchModelDataObject;
import com.fenlario.model.HwRequestModel;
import com.fenlario.model.user.ICustomerProfile;
import com.fenlario.user.util.UserUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

import rx.Subscription;

/**
 * The main set of functionality for the manager
 */
public class RecentSearchManager implements IRecentSearchManager {

    // constants
    private static final String LAT_LONG_REGEX_MATCH = "[+-]?\\d+\\.\\d+,\\s?[+-]?\\d+\\.\\d+";

    /***************************************************************************************
     INSTANCE VARIABLES
     ***************************************************************************************/

    // class must be configured with an instance of the application context (for preference retrieval)
    private final Context mContext;

    // class must be configured with an instance of the data access layer
    private IDataAccessLayer mDataAccessLayer;

    // class must be configured with an instance of the customer profile (for user authentication)
    private ICustomerProfile mCustomerProfile;

    // max lines currently being shown
    private int mMaximumOfShownEntries;

    // max lines currently being stored
    private int mMaximumOfStoredEntries;

    // forward references used to hold on to current subscriptions

    // store UHS forward reference
    private Subscription mUhsSubscription;

    // store favorites forward reference
    private Subscription mFavoritesSubscription;

    // store add to favorite forward reference
    private Subscription mAddToFavoritesSubscription;

    // store delete favorite forward reference
    private Subscription mDeleteFavoriteSubscription;

    // store clear all favorites forward reference
    private Subscription mClearAllFavoritesSubscription;

    // store user histories from serverside read
    private List<UserHistory> mUserHistorys = null;

    // recent searches are stored here
    // <key> Vertical or enum
    // <value> multimap
    private TreeMultimap<Vertical, RecentSearchEntry> mRecentSearches;

    // favorite (starred) searches are stored here
    // <key> Vertical or enum
    // <value> multimap
    private TreeMultimap<Vertical, RecentSearchEntry> mFavoriteSearches;

    // property that lets calling applications determine if the recent searches have been changed
    private boolean mRecentSearchChanged;

    /***************************************************************************************
     CONSTRUCTOR AND INITIALIZATION
     ***************************************************************************************/

    /**
     * Primary constructor
     * @param context
     * @param dataAccessLayer
     * @param customerProfile
     * @param maxShown
     * @param maxStored
     */
    public RecentSearchManager(Context context, IDataAccessLayer dataAccessLayer, ICustomerProfile customerProfile, int maxShown, int maxStored) {
        this.mContext = context;
        this.mDataAccessLayer = dataAccessLayer;
        this.mCustomerProfile = customerProfile;
        this.mMaximumOfShownEntries = maxShown;
        this.mMaximumOfStoredEntries = maxStored;
        // The flag starts set, so the first check after construction reports a change.
        this.mRecentSearchChanged = true;

        // initialize manager automatically
        init();
    }


    // ############################################################
    // # Recent Searches - initialization and update functions
    // ############################################################

    @Override
    public void init() {
        // Verticals use natural order, and each vertical's entries are ordered newest first.
        mRecentSearches = TreeMultimap.create(Ordering.natural(), new TimestampComparator());
        mFavoriteSearches = TreeMultimap.create(Ordering.natural(), new TimestampComparator());
        Map<String, ?> recentSearches = getSharedPreferences().getAll();

        // put the hash contents into the recent searches tree map
        // to be filtered out
        for (Object search : recentSearches.values()) {
            // Every stored value must be a String, because each one is cast and parsed as an
            // entry.
            RecentSearchEntry entry = new RecentSearchEntry((String) search);
            // Entries tagged null or RS load as recent and FAV as favorite. Entries with any other
            // tag remain only in the store.
            if (entry.getFavTag() == null || entry.getFavTag().equalsIgnoreCase("RS")) {
                mRecentSearches.put(entry.getVertical(), entry);
            } else if (entry.getFavTag() != null && entry.getFavTag().equalsIgnoreCase("FAV")) {
                mFavoriteSearches.put(entry.getVertical(), entry);
            }

        }
        // loop through each vertical and remove any duplicate/expired entries
        for (Vertical vertical : mRecentSearches.keySet()) {
            normalizeSearchesForVertical(vertical, false);
        }
        for (Vertical vertical : mFavoriteSearches.keySet()) {
            normalizeSearchesForVertical(vertical, true);
        }
    }

    @Override
    public void resetRecentSearchChangedFlag() {
        mRecentSearchChanged = false;
    }

    @Override
    public boolean isRecentSearchChanged() {
        return mRecentSearchChanged;
    }

    /**
     * Check for an existing (duplicate) entry
     * @param treeSet TreeSet of entries to check
     * @param inPutEntry Entry to search for
     * @return Matching entry or null
     */
    @Override
    public RecentSearchEntry isExistingEntry(NavigableSet<RecentSearchEntry> treeSet, RecentSearchEntry inPutEntry) {
        RecentSearchEntry sameEntry = null;

        // This is a linear scan, and the first match in newest-first order is returned.
        for (RecentSearchEntry searchEntry : treeSet) {

            if (inPutEntry.isIdentic(searchEntry)) {
                sameEntry = searchEntry;
                break;
            }
        }
        return sameEntry;
    }

    /**
     * Normalize your collection by grouping by destination and pulling out any entries that are in the
     * past for each same destination.
     * @param vertical Vertical to normalize
     */
    @Override
    public void normalizeSearchesForVertical(Vertical vertical, boolean isFavorite) {
        Multimap<String, RecentSearchEntry> multiMap = ArrayListMultimap.create();
        NavigableSet<RecentSearchEntry> set;
        if (isFavorite) {
            set = mFavoriteSearches.get(vertical);
        } else {
            set = mRecentSearches.get(vertical);
        }

        for (RecentSearchEntry entry : set) {
            // grab the destination
            String key = entry.getDestination();
            // add it to your multimap
            multiMap.put(key, entry);
        }

        // remove entries in the past
        for (String key : multiMap.keySet()) {
            // get each set of entries for a destination
            Collection<RecentSearchEntry> values = multiMap.get(key);
            // if the set container more then 1 entry, we consider to delete at least one of them
            if (values.size() > 1) {
                // For other verticals, every expired entry goes if any entry in the group is still
                // valid. If none is valid, the first expired entry met, which is the newest,
                // survives.
                boolean hasToKeepOneEntry = false;
                Date today;
                if (vertical == Vertical.HOTEL) {
                    // hotel searches are checked for validity by date only
                    today = DateTimeFormatUtils.getDatePart(new Date());
                } else {
                    today = new Date();
                }

                Map<String, Integer> destinationCountMap = null;
                if (vertical == Vertical.CAR) {
                    destinationCountMap = new HashMap<>();
                    for (RecentSearchEntry recentSearchEntry : values) {
                        if (destinationCountMap.get(recentSearchEntry.getDestination2()) == null) {
                            destinationCountMap.put(recentSearchEntry.getDestination2(), 1);
                        } else {
                            int count = destinationCountMap.get(recentSearchEntry.getDestination2());
                            destinationCountMap.put(recentSearchEntry.getDestination2(), ++count);
                        }
                    }
                } else {
                    for (RecentSearchEntry recentSearchEntry : values) {
                        if (recentSearchEntry.isEntryValid(today)) {
                            hasToKeepOneEntry = true;
                            break;
                        }
                    }
                }
                // The set iterates newest first and ArrayListMultimap keeps insertion order, so
                // values run from newest to oldest. For cars, an expired entry is dropped only
                // while more than one entry for its drop-off remains. Example: three expired
                // entries to one drop-off give a count of 3. The first two are removed (3 to 2,
                // then 2 to 1) and the oldest is kept. Valid entries are counted too, so a
                // drop-off never loses its last entry.
                for (RecentSearchEntry recentSearchEntry : values) {
                    if (!recentSearchEntry.isEntryValid(today)) {
                        // check to decide duplicate entries clearances for car
                        if (vertical == Vertical.CAR) {
                            // keep the last expired entry for each drop-off destination
                            if (destinationCountMap == null || destinationCountMap.get(recentSearchEntry.getDestination2()) == null || destinationCountMap.get(recentSearchEntry.getDestination2()) <= 1) {
                                continue;
                            }
                            int count = destinationCountMap.get(recentSearchEntry.getDestination2());
                            destinationCountMap.put(recentSearchEntry.getDestination2(), --count);
                        } else if (!hasToKeepOneEntry) {
                            // no valid entry exists, so keep the most recent expired one
                            hasToKeepOneEntry = true;
                            continue;
                        }
                        removeSharedPrefKey(getKeyForEntry(recentSearchEntry));
                        // Removing from set is allowed here because the loop walks the multimap
                        // built above, not set itself. set is a live view, so the entry leaves the
                        // TreeMultimap as well.
                        set.remove(recentSearchEntry);
                    }
                }
            }
        }
    }

    /**
     * Get recent search entry by key (string) in the corresponding shared pref
     * Key format: key = Long.toString(entry.getTimestamp().getTime());
     * @param vertical The vertical to search for
     * @param key The key.
     * @return The found entry or null
     */
    @Override
    public RecentSearchEntry getRecentSearchByKeyForVertical(Vertical vertical, String key) {
        // Normalizing runs before the search, so an expired duplicate may be removed and then not
        // found.
        Set<RecentSearchEntry> recentSearches = getRecentSearchesForVertical(vertical);

        for (RecentSearchEntry searchEntry : recentSearches) {

            String theKey = Long.toString(searchEntry.getTimestamp().getTime());
            if (theKey.equals(key)) {
                return searchEntry;
            }
        }

        return null;
    }


    /**
     * Request most recent entry for a vertical. Note that the first entry in a set is per definition the most recent
     * question: what happens in case of a timezone change!!!
     * will the first entry really be the most recent one? or the last added to the set
     * @param vertical Requested vertical
     * @return The most recent entry for this vertical
     */
    @Override
    public RecentSearchEntry getMostRecentEntryForVertical(Vertical vertical) {
        // No normalizing here, unlike the list getters. Returns null when the vertical has no
        // recent entry.
        NavigableSet<RecentSearchEntry> set = mRecentSearches.get(vertical);
        return set.isEmpty() ? null : set.first();
    }

    /**
     * Request recent hotel search
     * @param key The date key
     * @return The found entry or null
     */
    @Override
    public RecentSearchEntry getRecentHotelSearchByKey(String key) {
        return getRecentSearchByKeyForVertical(Vertical.HOTEL, key);
    }

    /**
     * Request recent car search
     * @param key The date key
     * @return The found entry or null
     */
    @Override
    public RecentSearchEntry getRecentCarSearchByKey(String key) {
        return getRecentSearchByKeyForVertical(Vertical.CAR, key);
    }

    /**
     * Request most recent hotel search
     * @return The most or null
     */
    @Override
    public RecentSearchEntry getMostRecentEntryForHotels() {
        return getMostRecentEntryForVertical(Vertical.HOTEL);
    }

    /**
     * Get all recent entries (hotels and cars)
     * @return Recent search hotel or car entries
     */
    @Override
    public List<RecentSearchEntry> getRecentSearchListForAllVerticals() {
        return getRecentOrFavoriteSearchListForVertical(false, Vertical.HOTEL, Vertical.CAR);
    }


    /**
     * Get all favorite searches (hotels and cars)
     * @return Favorite search entries
     */
    @Override
    public List<RecentSearchEntry> getFavoriteSearchListForAllVerticals() {
        return getRecentOrFavoriteSearchListForVertical(true, Vertical.HOTEL, Vertical.CAR);
    }


    /**
     * Get a list of recent hotel searches
     * @return The list of RecentSearchEntries sorted in descending time order
     */
    @Override
    public List<RecentSearchEntry> getRecentSearchListForHotels() {
        return getRecentOrFavoriteSearchListForVertical(false, Vertical.HOTEL);
    }

    /**
     * Get a list of recent car searches
     * @return The list of RecentSearchEntries sorted in descending time order
     */
    @Override
    public List<RecentSearchEntry> getRecentSearchListForCars() {
        return getRecentOrFavoriteSearchListForVertical(false, Vertical.CAR);
    }

    @Override
    public void addFavoriteForTesting(Vertical vertical, RecentSearchEntry entry) {
        mFavoriteSearches.put(vertical, entry);
    }

    /**
     * Called to fetch the most recent search history for the user of the given OAuth token.
     */
    @Override
    public void fetchUserSearchHistory(String oAuthToken, final IRecentSearchUpdateListener updateListener) {
        // Only one history request runs at a time. A call made while one is active is ignored, and
        // its listener is never called.
        if (mUhsSubscription == null || mUhsSubscription.isUnsubscribed()) {
            HwRequestModel requestModel = new UserHistoryRequestModel();
            requestModel.setOAuthToken(oAuthToken);

            @SuppressWarnings("unchecked")
            DataLayerRequest<UserHistoryRequestModel, UserHistoryRS> request = new DataLayerRequest(requestModel, UserHistoryRS.class, DataStoreRequestType.API);
            mUhsSubscription = mDataAccessLayer.read(request)
                    .subscribe(new HwSimpleSubscriber<UserHistoryRS>() {

                        @Override
                        public void onHwNext(UserHistoryRS uhsResult) {
                            // A null response becomes an empty history. That clears all local
                            // recent searches and still reports success (0) to the listener.
                            if (uhsResult == null) {
                                uhsResult = new UserHistoryRS();
                                uhsResult.setUserHistories(new ArrayList<UserHistory>());
                            }
                            updateHotPocketHistory(uhsResult, false);
                            if (updateListener != null) {
                                // 0 signals success; 1 below signals failure.
                                updateListener.updateCompleted(IRecentSearchUpdateListener.SUCCESS);
                            }
                        }

                        @Override
                        public void onHwError(DataLayerError error) {
                            if (updateListener != null) {
                                updateListener.updateCompleted(IRecentSearchUpdateListener.ERROR);
                            }
                        }

                        @Override
                        public void onHwCompleted() {
                            // The field is cleared only on completion. After an error it stays
                            // set, and the isUnsubscribed check decides whether the next call may
                            // start.
                            mUhsSubscription = null;
                        }
                    });
        }
    }

    //Favorites

    /**
     * Add a favorite search to the backend (API)
     * @param id The favorite ID (from back end)
     */
    @Override
    public void addFavoriteSearchToAPI(String oAuthToken, String id, final IFavoriteSearchAddListener favoriteSearchAddListener) {
        if (mAddToFavoritesSubscription == null || mAddToFavoritesSubscription.isUnsubscribed()) {
            HwRequestModel requestModel = new UserHistoryRequestModel();
            requestModel.setOAuthToken(oAuthToken);
            requestModel.setId(id);

            @SuppressWarnings("unchecked")
            DataLayerRequest<UserHistoryRequestModel, AddToFavoritesRS> request = new DataLayerRequest(requestModel, AddToFavoritesRS.class, DataStoreRequestType.API);
            mAddToFavoritesSubscription = mDataAccessLayer.read(request)
                    .subscribe(new HwSimpleSubscriber<AddToFavoritesRS>() {

                        @Override
                        public void onHwNext(AddToFavoritesRS result) {
                            // Success requires a first tag of FAV and a favorite id. Anything else
                            // is reported through onHwError(null), which ends in ERROR.
                            if (result != null && result.getMTags() != null
                                    && result.getMTags().get(0).equalsIgnoreCase("FAV") && result.getMFavoriteId() != null) {
                                // flag this as a favorite - add now to favorites group
                                if (favoriteSearchAddListener != null) {
                                    favoriteSearchAddListener.updateCompleted(IFavoriteSearchAddListener.Companion.getSUCCESS(), result.getMFavoriteId());
                                }
                                // now refresh by pulling down the store locally
                                fetchFavoriteSearchHistory(oAuthToken, new IRecentSearchUpdateListener() {
                                    @Override
                                    public void updateCompleted(int result) {
                                    }
                                });
                            } else {
                                onHwError(null);
                            }
                        }


                        @Override
                        public void onHwError(DataLayerError error) {
                            // A reply saying the favorite already exists counts as success when it
                            // carries the id. The message is split on commas, and the ninth field
                            // must start with "id=". For a field " id=42" the id is "42". At least
                            // ten fields are required.
                            if (favoriteSearchAddListener != null && error != null && error.getErrorMessage() != null &&
                                    error.getErrorMessage().toLowerCase().contains("User History Search Interaction is Already Exists".toLowerCase())) {
                                String favoriteId = "";
                                String[] list = error.getErrorMessage().split(",");

                                if (list.length > 9 && list[8].trim().toLowerCase().startsWith("id=")) {
                                    favoriteId = list[8].trim().substring(3);
                                    favoriteSearchAddListener.updateCompleted(IFavoriteSearchAddListener.Companion.getSUCCESS(), favoriteId);
                                } else {
                                    //Handle the case if ID is not in error string
                                    favoriteSearchAddListener.updateCompleted(IFavoriteSearchAddListener.Companion.getERROR(), null);
                                }
                            } else if (favoriteSearchAddListener != null) {
                                favoriteSearchAddListener.updateCompleted(IFavoriteSearchAddListener.Companion.getERROR(), null);
                            }
                        }

                        @Override
                        public void onHwCompleted() {
                            mAddToFavoritesSubscription = null;
                        }
                    });
        }
    }

    /**
     * Remove a favorite search from the backend (API)
     * @param id The favorite ID (from back end)
     */
    @Override
    public void deleteFavoriteSearchFromAPI(String oAuthToken, String id) {
        // delete the locally stored favorite
        RecentSearchEntry favorite = getFavoriteSearch(id);
        // The local favorite is removed at once, whatever the server later returns. If a delete
        // request is already active, the server call is skipped but the local removal still
        // happens.
        if (favorite != null) {
            removeFavoriteSearchEntryForVertical(favorite.getVertical(), favorite);
        }

        // delete the server side favorite
        if (mDeleteFavoriteSubscription == null || mDeleteFavoriteSubscription.isUnsubscribed()) {
            HwRequestModel requestModel = new UserHistoryRequestModel();
            requestModel.setOAuthToken(oAuthToken);
            requestModel.setId(id);

            @SuppressWarnings("unchecked")
            DataLayerRequest<UserHistoryRequestModel, DeleteFromFavoritesRS> request = new DataLayerRequest(requestModel, DeleteFromFavoritesRS.class, DataStoreRequestType.API);
            mDeleteFavoriteSubscription = mDataAccessLayer.read(request)
                    .subscribe(new HwSimpleSubscriber<DeleteFromFavoritesRS>() {

                        // Server results are ignored, so a failed delete does not restore the
                        // local entry.
                        @Override
                        public void onHwNext(DeleteFromFavoritesRS result) {
                        }


                        @Override
                        public void onHwError(DataLayerError error) {
                        }

                        @Override
                        public void onHwCompleted() {
                            mDeleteFavoriteSubscription = null;
                        }
                    });
        }
    }

    /**
     * Called to fetch the most recent favorite search history for the user of the given OAuth token.
     */
    @Override
    public void fetchFavoriteSearchHistory(String oAuthToken, final IRecentSearchUpdateListener updateListener) {

        if (mFavoritesSubscription == null || mFavoritesSubscription.isUnsubscribed()) {
            HwRequestModel requestModel = new UserHistoryRequestModel();
            requestModel.setOAuthToken(oAuthToken);

            @SuppressWarnings("unchecked")
            DataLayerRequest<UserHistoryRequestModel, FavoritesUserHistoryRS> request = new DataLayerRequest(requestModel, FavoritesUserHistoryRS.class, DataStoreRequestType.API);
            mFavoritesSubscription = mDataAccessLayer.read(request)
                    .subscribe(new HwSimpleSubscriber<FavoritesUserHistoryRS>() {

                        @Override
                        public void onHwNext(FavoritesUserHistoryRS uhsResult) {
                            if (uhsResult == null) {
                                uhsResult = new FavoritesUserHistoryRS();
                                uhsResult.setUserHistories(new ArrayList<UserHistory>());
                            }
                            updateHotPocketHistory(uhsResult, true);
                            if (updateListener != null) {
                                updateListener.updateCompleted(IRecentSearchUpdateListener.SUCCESS);
                            }
                        }

                        @Override
                        public void onHwError(DataLayerError error) {
                            if (updateListener != null) {
                                updateListener.updateCompleted(1);
                            }
                        }

                        @Override
                        public void onHwCompleted() {
                            mFavoritesSubscription = null;
                        }
                    });
        }
    }

    /**
     * Remove a favorite search from backend and local only
     * @param id   The uniqueID of the favorite search
     * @return True if the favorite search was removed successfully, false otherwise
     */
    @Override
    public boolean removeFavorite(Activity activity, String id) {
        boolean removedSuccessfully = false;
        //Remove only if id is not empty
        if (id != null && !id.isEmpty()) {
            deleteFavoriteSearchFromAPI(UserUtils.getOAuthTokenForUser(activity), id);
            // deleteFavoriteSearchFromAPI has already removed the first entry with this id. This
            // lookup removes a further FAV entry with the same id, if there is one.
            RecentSearchEntry favorite = getFavoriteSearch(id);
            if (favorite != null) {
                removeFavoriteSearchEntryForVertical(favorite.getVertical(), favorite);
            }
            // True for any non-empty id. It means a delete was issued, not that the server
            // confirmed it.
            removedSuccessfully = true;
        }
        return removedSuccessfully;
    }

    /**
     * Used to save a favorite to the back end (API).
     * The back-end will assign a unique ID that is used to specify this favorite.
     * @param listener
     */
    @Override
    public boolean saveFavorite(Activity activity, long id, final IFavoriteSearchAddListener listener) {
        addFavoriteSearchToAPI(UserUtils.getOAuthTokenForUser(activity), String.valueOf(id), listener);
        // Always true; the actual outcome reaches the caller through the listener.
        return true;
    }

    @Override
    public RecentSearchEntry getFavoriteSearch(String id) {
        // Only FAV-tagged entries match. The first match in vertical key order is returned, or
        // null if none matches.
        for (Map.Entry<Vertical, RecentSearchEntry> entry : mFavoriteSearches.entries()) {
            RecentSearchEntry value = entry.getValue();
            if (value.getFavTag() != null
                    && value.getFavTag().equalsIgnoreCase("FAV")
                    && value.getId() != null && value.getId().equals(id)) {
                return value;
            }
        }
        return null;
    }

    /**
     * Clear all favorite searches saved in the favorite searches tree set
     */
    @Override
    public void clearAllFavoriteSearches() {
        Iterator<Map.Entry<Vertical, RecentSearchEntry>> iterator = mFavoriteSearches.entries().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Vertical, RecentSearchEntry> entry = iterator.next();
            RecentSearchEntry value = entry.getValue();

            //remove from tree set
            if (value.getFavTag() != null && value.getFavTag().equalsIgnoreCase("FAV")) {
                iterator.remove();
                removeSharedPrefKey(getKeyForEntry(value));
            }
        }

    }

    /**
     * Clear all recent searches saved in the recent searches tree set
     */
    @Override
    public void clearAllRecentSearches() {
        TreeMultimap<Vertical, RecentSearchEntry> clearedSearches = TreeMultimap.create(Ordering.natural(), new TimestampComparator());

        for (Map.Entry<Vertical, RecentSearchEntry> entry : mRecentSearches.entries()) {
            RecentSearchEntry value = entry.getValue();
            // Entries with a tag other than RS are copied into a new map. Entries with a null or
            // RS tag are dropped and their keys removed. Building a new map avoids removing from
            // mRecentSearches while iterating it.
            if (value.getFavTag() != null && !value.getFavTag().equalsIgnoreCase("RS")) {
                clearedSearches.put(value.getVertical(), value);
            } else {
                removeSharedPrefKey(getKeyForEntry(value));
            }
        }

        mRecentSearches = clearedSearches;
        mRecentSearchChanged = true;

    }

    /**
     * Removes all browse activity: current search history and favorites throughout the app
     * by clearing the recent searches preferences store on the device
     */
    @Override
    public void clearAllUHS() {
        mRecentSearches.clear();
        mFavoriteSearches.clear();
        // This clears the whole hwRecentSearches store, so favorites and any stored entries not
        // loaded into memory are deleted too.
        removeSharedPrefs();
        mRecentSearchChanged = true;
    }


    /**
     * Clear all favorites searches on the backend (API).
     */
    @Override
    public void removeAllFavoriteSearchesFromAPI(String oAuthToken) {

        // delete the locally stored favorite
        this.clearAllFavoriteSearches();

        // Local favorites are already cleared above and stay cleared whatever the server answers.
        // The request is skipped while an earlier one is active.
        if (mClearAllFavoritesSubscription == null || mClearAllFavoritesSubscription.isUnsubscribed()) {
            HwRequestModel requestModel = new UserHistoryRequestModel();
            requestModel.setOAuthToken(oAuthToken);

            @SuppressWarnings("unchecked")
            DataLayerRequest<UserHistoryRequestModel, ClearAllFavoritesRS> request = new DataLayerRequest(requestModel, ClearAllFavoritesRS.class, DataStoreRequestType.API);
            mClearAllFavoritesSubscription = mDataAccessLayer.read(request)
                    .subscribe(new HwSimpleSubscriber<ClearAllFavoritesRS>() {

                        @Override
                        public void onHwNext(ClearAllFavoritesRS uhsResult) {
                        }


                        @Override
                        public void onHwError(DataLayerError error) {
                        }

                        @Override
                        public void onHwCompleted() {
                            mClearAllFavoritesSubscription = null;
                        }
                    });
        }

    }

    // ############################################################
    // # Private methods
    // ############################################################

    /**
     * Get the preferences for recent searches stored locally
     * @return The shared preferences
     */
    private SharedPreferences getSharedPreferences() {
        // Recent and favorite entries share this one private store, keyed
        // by timestamp.
        return mContext.getSharedPreferences("hwRecentSearches", Context.MODE_PRIVATE);
    }

    /**
     * Get preferences editor
     * @return Raw editor
     */
    private SharedPreferences.Editor getSharedPreferencesEditor() {
        SharedPreferences hcPreferences = getSharedPreferences();
        return hcPreferences.edit();
    }

    /**
     * Removes a shared pref entry
     * @param key The key of the entry to remove
     */
    private void removeSharedPrefKey(String key) {
        SharedPreferences.Editor editor = getSharedPreferencesEditor();
        editor.remove(key);
        // commit writes synchronously on the calling thread, and each removal writes the store
        // separately.
        editor.commit();
    }

    /**
     * Removes all shared preferences pertaining to Recent Searches
     */
    private void removeSharedPrefs() {
        SharedPreferences.Editor editor = getSharedPreferencesEditor();
        editor.clear();
        editor.commit();
    }

    /**
     * Generate the save pref key for a recent search json string
     * @param entry
     * @return The key (the entry's timestamp in milliseconds)
     */
    private static String getKeyForEntry(RecentSearchEntry entry) {
        // Two entries with the same timestamp share one key, so the later write replaces the
        // earlier one. getRecentSearchByKeyForVertical matches against this same format.
        return Long.toString(entry.getTimestamp().getTime());
    }

    /**
     * Save a specific entry to shared preference store
     * This is the recent search string that is created in json format
     * @param recentSearchEntry The entry to save
     */
    private void saveEntryInSharedPref(RecentSearchEntry recentSearchEntry) {

        SharedPreferences.Editor editor = getSharedPreferencesEditor();
        editor.putString(getKeyForEntry(recentSearchEntry), recentSearchEntry.serialize());
        editor.commit();
    }

    /**
     * Add a recent search entry to the list if the current entry for specified vertical
     * @param vertical     The vertical (hotel / car)
     * @param entry        The entry to add
     * @param isFavorite   If the entry represents a "favorite"
     */
    @Override
    public void addRecentSearchEntryForVertical(Vertical vertical, RecentSearchEntry entry, boolean isFavorite) {

        NavigableSet<RecentSearchEntry> recentSearchSet = isFavorite ? mFavoriteSearches.get(vertical) : mRecentSearches.get(vertical);
        entry.setVertical(vertical);

        // Entries for the default destination are never stored. The vertical is set before this
        // check, so the caller's entry is changed even when it is discarded. getDestination() must
        // not be null here.
        if (entry.getDestination().equalsIgnoreCase(HotelSearchModelDataObject.DEFAULT_DESTINATION)) {
            return;
        }

        // A duplicate under isIdentic is replaced, so the new entry takes its place with its own
        // timestamp. The old preference key has to be removed first: it is the old timestamp and
        // would otherwise stay in the store.
        RecentSearchEntry existingEntry = isExistingEntry(recentSearchSet, entry);
        if (existingEntry != null) {
            removeSharedPrefKey(getKeyForEntry(existingEntry));
            recentSearchSet.remove(existingEntry);
        }

        // before we add, we have to ensure that we don't exceed the maximum number of allowed stored entries
        // for non favorite tag entries
        while (getRecentSearchesSize(recentSearchSet) >= getMaxLinesStored()) {
            if (recentSearchSet.isEmpty()) break;
            RecentSearchEntry lastItem = recentSearchSet.pollLast();
            if (lastItem != null && (lastItem.getFavTag() == null || lastItem.getFavTag().equalsIgnoreCase("RS"))) {
                removeSharedPrefKey(getKeyForEntry(lastItem));
            }
        }

        recentSearchSet.add(entry);
        saveEntryInSharedPref(entry);

        if (!isFavorite) {
            mRecentSearchChanged = true;
        }
    }

    /**
     * Returns the size of TreeSet for the recent searches without including favorites
     * @param recentSearchSet
     * @return
     */
    private int getRecentSearchesSize(NavigableSet<RecentSearchEntry> recentSearchSet) {
        int recentSearchSize = 0;
        for (RecentSearchEntry entry : recentSearchSet) {
            if (entry.getFavTag() == null || entry.getFavTag().equalsIgnoreCase("RS")) {
                recentSearchSize++;
            }
        }

        return recentSearchSize;
    }

    /**
     * Get a list of recent search for specified vertical
     * @param vertical The vertical
     * @return List of recent search entries
     */
    private NavigableSet<RecentSearchEntry> getRecentSearchesForVertical(Vertical vertical) {
        // first normalize list (remove expired entries)
        normalizeSearchesForVertical(vertical, false);
        return mRecentSearches.get(vertical);
    }

    /**
     * Get a list of favorite searches for specified vertical
     * @param vertical The vertical
     * @return List of favorite search entries
     */
    private NavigableSet<RecentSearchEntry> getFavoriteSearchesForVertical(Vertical vertical) {
        // first normalize list (remove expired entries)
        normalizeSearchesForVertical(vertical, true);
        return mFavoriteSearches.get(vertical);
    }

    /**
     * Get a list of recent or favorite searches for specified verticals
     * @param verticals The list of verticals
     * @param isFavorite If to return favorites or recent searches.
     * @return
     */
    private List<RecentSearchEntry> getRecentOrFavoriteSearchListForVertical(boolean isFavorite, Vertical... verticals) {
        // Recent results stop at the shown limit; favorites are returned in full.
        List<RecentSearchEntry> list = Lists.newArrayList();
        int count = 0;

        NavigableSet<RecentSearchEntry> aSet;

        // This TreeSet merges the verticals using RecentSearchEntry's own ordering, not
        // TimestampComparator. Entries equal under that ordering appear only once.
        TreeSet<RecentSearchEntry> treeSet = new TreeSet<>();

        for (Vertical vertical : verticals) {
            if (isFavorite) {
                aSet = getFavoriteSearchesForVertical(vertical);
            } else {
                aSet = getRecentSearchesForVertical(vertical);
            }

            treeSet.addAll(aSet);
        }

        for (RecentSearchEntry entry : treeSet) {
            if (!(isFavorite)) {
                if (count >= getMaxLinesShown()) {
                    break;
                }
            }
            list.add(entry);
            count++;
        }

        return list;
    }

    private void updateRecentSearchForAirport(String airportLong, String airportLong2, String location, String location2, Vertical vertical, RecentSearchEntry entry) {
        // Both airportLong and location are required; without either, nothing is stored.
        if (airportLong == null || location == null) {
            return;
        }
        if (entry == null) {
            return;
        }
        String airportCode = RecentSearchEntry.getAirportFromLocation(location);

        // The airport code and long name are used only when location yields a code and the entry
        // has none yet. Otherwise the raw location becomes the destination.
        if (airportCode != null && TextUtils.isEmpty(entry.getAirportCode())) {
            entry.setAirportCode(airportCode);
            entry.setDestination(airportLong);
        } else {
            entry.setDestination(location);
        }

        // The drop-off is handled the same way. If an airport is found and airportLong2 is null,
        // destination2 becomes null.
        if (location2 != null) {
            String airportCode2 = RecentSearchEntry.getAirportFromLocation(location2);
            if (airportCode2 != null && TextUtils.isEmpty(entry.getAirportCode2())) {
                entry.setAirportCode2(airportCode2);
                entry.setDestination2(airportLong2);
            } else {
                entry.setDestination2(location2);
            }
        }
        // Entries added here are always stored as recent searches, never as favorites.
        addRecentSearchEntryForVertical(vertical, entry, false);
    }

    /**
     *
     * @param airportLong   The airport long version.
     * @param location      Lat long format or region id for Hotel.
     * @param entry
     */
    @Override
    public void addRecentSearchEntryForHotels(String airportLong, String location, RecentSearchEntry entry) {
        updateRecentSearchForAirport(airportLong, null, location, null, Vertical.HOTEL, entry);
    }

    /**
     *
     * @param airportLong   The airport long version.
     * @param airportLong2  The second airport long version. If null, the second airport is not checked.
     * @param location      Region id 1 for Car.
     * @param location2     Region id 2 for Car.
     * @param entry
     */
    @Override
    public void addRecentSearchEntryForCars(String airportLong, String airportLong2, String location, String location2, RecentSearchEntry entry) {
        updateRecentSearchForAirport(airportLong, airportLong2, location, location2, Vertical.CAR, entry);
    }

    /**
     * Remove a recent search entry from the tree map matching current vertical
     * @param vertical The vertical
     * @param entry    The entry to be removed
     */
    @Override
    public void removeRecentSearchEntryForVertical(Vertical vertical, RecentSearchEntry entry) {
        // The preference key is removed and the change flag raised even when the entry is not in
        // the set.
        Set<RecentSearchEntry> set = mRecentSearches.get(vertical);
        removeSharedPrefKey(getKeyForEntry(entry));
        set.remove(entry);
        mRecentSearchChanged = true;
    }

    /**
     * Remove a favorite search entry from the tree map matching current vertical
     * @param vertical The vertical
     * @param entry    The entry to be removed
     */
    @Override
    public void removeFavoriteSearchEntryForVertical(Vertical vertical, RecentSearchEntry entry) {
        // Unlike recent removal, this does not raise the change flag.
        Set<RecentSearchEntry> set = mFavoriteSearches.get(vertical);
        removeSharedPrefKey(getKeyForEntry(entry));
        set.remove(entry);
    }

    private int getMaxLinesShown() {
        // The LeanPlum value always wins. The constructor's maxShown is overwritten on the first
        // call and never returned.
        int maxRecentHotelSearches = LeanPlumVariables.MAX_RECENT_SEARCHES_SHOWN;
        if (maxRecentHotelSearches != mMaximumOfShownEntries) {
            mMaximumOfShownEntries = maxRecentHotelSearches;
        }

        return mMaximumOfShownEntries;
    }

    private int getMaxLinesStored() {
        // Same as the shown limit: the constructor's maxStored is replaced by the LeanPlum value.
        int maxRecentHotelSearchesStored = LeanPlumVariables.MAX_RECENT_SEARCHES_STORED;
        if (maxRecentHotelSearchesStored != mMaximumOfStoredEntries) {
            mMaximumOfStoredEntries = maxRecentHotelSearchesStored;
        }

        return mMaximumOfStoredEntries;
    }

    /**
     * Orders entries by timestamp, newest first
     */
    private static class TimestampComparator implements Comparator<RecentSearchEntry> {

        @Override
        public int compare(RecentSearchEntry lhs, RecentSearchEntry rhs) {
            Date lhsTimeStamp = lhs.getTimestamp();
            Date rhsTimeStamp = rhs.getTimestamp();
            // Reversing the comparison sorts entries newest first, so first() is the most recent
            // and pollLast() the oldest. Two entries with the same timestamp compare as equal, so
            // a set holds only one of them. The same millisecond value is also their preference
            // key.
            return rhsTimeStamp.compareTo(lhsTimeStamp);
        }
    }

    /**
     * Utility method to go through User History Search results from server and save to local storage and UHS Object
     *
     * @param userhistoryResult
     */
    private void updateHotPocketHistory(UserHistoryRS userhistoryResult, boolean isFavorite) {

        // UHS - HOT POCKET -- update hot pocket history for search form

        if (userhistoryResult == null) {
            return;
        }

        // set up UserHistory ArrayList
        mUserHistorys = userhistoryResult.getUserHistories();

        // A null response or a null history list leaves local entries untouched. An empty list
        // still clears them below.
        if (mUserHistorys == null) {
            return;
        }

        // clear all before we refresh
        if (isFavorite) {
            clearAllFavoriteSearches();
        } else {
            clearAllRecentSearches();
        }

        // iterate from last to first so the most recent ends up at the top
        for (int i = mUserHistorys.size() - 1; i >= 0; i--) {

            // Each add replaces an earlier isIdentic duplicate. When two server items describe the
            // same search, the one with the lower index is added last and is the one kept.
            UserHistory userHistory = mUserHistorys.get(i);

            // add all the hotel searches recent search history
            if (userHistory instanceof HotelSearch) {

                HotelSearch hotelSearch = (HotelSearch) userHistory;
                HotelSearch.Search search = hotelSearch.getSearch();

                RecentSearchEntry entry = new RecentSearchEntry(getTimeStampFromString(hotelSearch.getTimestamp()));
                entry.setVertical(Vertical.HOTEL);

                // HOTEL = destination
                entry.setDestination(search.getDestination().getRegionName());
                // The region id is stored with a "G_" prefix and no lat/long.
                entry.setGaiaAndLatLong("G_" + search.getDestination().getRegionId(), null);
                SimpleDateFormat dateFormat= new SimpleDateFormat("yyyy-MM-dd",Locale.US);

                // A date that fails to parse is left unset, and the entry is still stored.
                try {
                    entry.setStartDate(dateFormat.parse(search.getCheckinDate()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                try {
                    entry.setEndDate(dateFormat.parse(search.getCheckoutDate()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                entry.setNumberOfRooms(search.getNumberOfRooms());
                entry.setNumberOfAdults(search.getNumberOfAdults());
                entry.setNumberOfChildren(search.getNumberOfChildren());
                // The server id is stored so that getFavoriteSearch and delete calls can find this
                // entry later.
                entry.setId(hotelSearch.getId());
                // HOT POCKET FAVORITE RELATED INFO
                if (isFavorite && hotelSearch.getTags() != null && hotelSearch.getTags().get(0) != null) {
                    entry.setFavTag(hotelSearch.getTags().get(0));
                    addRecentSearchEntryForVertical(Vertical.HOTEL, entry, true);
                } else {
                    addRecentSearchEntryForVertical(Vertical.HOTEL, entry, false);
                }

            } else if (userHistory instanceof CarSearch) {

                CarSearch carSearch = (CarSearch) userHistory;

                CarSearch.Search search = carSearch.getSearch();
                CarSearch.Search.PickupRegion pickupRegion = search.getPickupRegion();
                CarSearch.Search.DropoffRegion dropoffRegion = search.getDropoffRegion();


                // we should not record the pickup region as lat / long
                if (!pickupRegion.getLongRegionName().matches(LAT_LONG_REGEX_MATCH)) {

                    RecentSearchEntry entry = new RecentSearchEntry(getTimeStampFromString(carSearch.getTimestamp()));
                    entry.setVertical(Vertical.CAR);

                    // CARS = destination is origin and origin2 is dest (origin + dest = destination)
                    entry.setDestination(pickupRegion.getLongRegionName());

                    String type = AutoCompleteDataSource.getAutoCompleteTypeForRegionType(pickupRegion.getRegionType(), Vertical.CAR).name();
                    String airportCode = RecentSearchEntry.getAirportFromLocation(pickupRegion.getLongRegionName());
                    // An airport code found in the name replaces the type derived from the region
                    // type.
                    if (!TextUtils.isEmpty(airportCode)) {
                        entry.setAirportCode(airportCode);
                        type = IAutoCompleteDataSource.Type.airport.name();
                    }
                    entry.setLocationType(type);
                    entry.setSearchLatLong(new LatLong(pickupRegion.getLat(), pickupRegion.getLng()));

                    // This pattern has no zone, so pickup and drop-off times are read in the
                    // device's default time zone.
                    SimpleDateFormat dateFormat= new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",Locale.US);

                    try {
                        entry.setStartDate(dateFormat.parse(search.getIsoPickupDate()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    try {
                        entry.setEndDate(dateFormat.parse(search.getIsoDropoffDate()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // The drop-off is recorded only when its name differs from the pickup.
                    // Otherwise destination2 stays unset.
                    if (dropoffRegion != null) {
                        if (!pickupRegion.getLongRegionName().equals(dropoffRegion.getLongRegionName())) {
                            entry.setDestination2(dropoffRegion.getLongRegionName());
                            type = AutoCompleteDataSource.getAutoCompleteTypeForRegionType(dropoffRegion.getRegionType(), Vertical.CAR).name();
                            airportCode = RecentSearchEntry.getAirportFromLocation(dropoffRegion.getLongRegionName());
                            if (!TextUtils.isEmpty(airportCode)) {
                                entry.setAirportCode2(airportCode);
                                type = IAutoCompleteDataSource.Type.airport.name();
                            }
                            entry.setLocationType2(type);
                            entry.setSearchLatLong2(new LatLong(dropoffRegion.getLat(), dropoffRegion.getLng()));
                        }
                    }
                    // Every car entry carries the server id, whether it is stored as recent or
                    // favorite.
                    entry.setId(carSearch.getId());
                    // CAR FAVORITE RELATED INFO
                    if (isFavorite && carSearch.getTags() != null) {
                        entry.setFavTag(carSearch.getTags().get(0));
                        addRecentSearchEntryForVertical(Vertical.CAR, entry, true);
                    } else {
                        addRecentSearchEntryForVertical(Vertical.CAR, entry, false);
                    }

                }

            }

        }


    }




    /**
     * Parses server timestamps and never returns null once parsing starts.
     */
    private Date getTimeStampFromString(String timestampStr) {
        Date timeStampAsDate = null;
        // S is the millisecond - had to add ".000" since it may not be there
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);

        // The input is brought into the pattern's millisecond-and-zone form. A trailing Z becomes
        // ".000-0000" when there is no fraction, or "-0000" when there is one. A value without Z
        // gets "-0000" appended, so every timestamp is read as UTC.
        if (timestampStr.indexOf('Z') > 0) {
            // need to add the .000 for fraction of seconds
            if (timestampStr.indexOf('.') < 0) {
                timestampStr = timestampStr.replace("Z", ".000-0000");
            } else {
                timestampStr = timestampStr.replace("Z", "-0000");
            }
        } else {
            timestampStr += "-0000";
        }
        try {
            // Any parse failure falls back to the current time, so such an entry sorts as the
            // newest.
            timeStampAsDate = dateFormat.parse(timestampStr);

        } catch (Exception e) {
            // fail silently and use the current time so a timestamp is always set
            timeStampAsDate = new Date();
        }
        return timeStampAsDate;
    }
}
