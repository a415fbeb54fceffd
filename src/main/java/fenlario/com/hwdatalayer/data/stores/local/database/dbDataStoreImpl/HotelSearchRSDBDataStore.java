/*
 * Caches hotel search responses in SQLite through ORMLite DAOs, splitting each response across
 * many linked tables and rebuilding it on read. create() inserts a root row keyed by an MD5 hash
 * of the request model fields plus search type, then writes its metadata, content data and search
 * results children inside one transaction, and finally starts a background sweep of root rows
 * older than five minutes. read() recomputes the hash, picks the newest matching root row (or one
 * opaque and one retail row for a split search) and reassembles the response, registering every
 * closeable iterator it opens so they are closed after the transaction. update() and delete() act
 * on solution rows found by result id, and deleteAll() drops the search tables and then deletes
 * leftover child rows. Every path shares the DAO fields, which setupDaos must fill before any of
 * them runs.
 */
package fenlario.com.hwdatalayer.data.stores.local.database.dbDataStoreImpl;

import android.content.Context;

import com.fenlario.api.response.IResponse;
import com.fenlario.common.api.LatLong;
import com.fenlario.common.api.response.details.Amenity;
import com.fenlario.common.api.response.details.AmenityCode;
import com.fenlario.common.api.response.details.Charges;
import com.fenlario.common.api.response.details.Solution;
import com.fenlario.common.api.response.details.SummaryOfCharges;
import com.fenlario.common.api.response.geo.Address;
import com.fenlario.common.api.response.geo.Neighborhood;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.common.util.HashUtils;
import com.fenlario.database.objects.booking.hotel.DBHotelAddress;
import com.fenlario.database.objects.common.geo.DBLatLong;
import com.fenlario.database.objects.common.geo.DBNeighborhood;
import com.fenlario.database.objects.details.hotel.DBAmenity;
import com.fenlario.database.objects.search.DBCharges;
import com.fenlario.database.objects.search.DBSearchCriteria;
import com.fenlario.database.objects.search.hotel.DBAssociatedSolution;
import com.fenlario.database.objects.search.hotel.DBHotelOriginDestination;
import com.fenlario.database.objects.search.hotel.DBHotelSearchContentdata;
import com.fenlario.database.objects.search.hotel.DBHotelSearchCriteriaLocation;
import com.fenlario.database.objects.search.hotel.DBHotelSearchRS;
import com.fenlario.database.objects.search.hotel.DBHotelSearchResults;
import com.fenlario.database.objects.search.hotel.DBHotelSolution;
import com.fenlario.database.objects.search.hotel.DBTagInfo;
import com.fenlario.database.objects.trips.details.hotel.DBHotelAdditionalInfo;
import com.fenlario.database.objects.trips.details.hotel.DBHotelSummaryOfCharges;
import com.fenlario.database.transform.TransformerFactory;
import com.fenlario.database.transform.common.geo.LatLongTransformer;
import com.fenlario.database.transform.search.hotel.AssociatedSolutionTransformer;
import com.fenlario.database.transform.search.hotel.ChargesTransformer;
import com.fenlario.database.transform.search.hotel.HotelSearchContentdataTransformer;
import com.fenlario.database.transform.search.hotel.HotelSearchCriteriaLocationTransformer;
import com.fenlario.database.transform.search.hotel.HotelSearchRSTransformer;
import com.fenlario.database.transform.search.hotel.HotelSearchResultsTransformer;
import com.fenlario.database.transform.search.hotel.HotelSolutionTransformer;
import com.fenlario.database.transform.search.hotel.NeighborhoodTransformer;
import com.fenlario.database.transform.search.hotel.SearchCriteriaTransformer;
import com.fenlario.database.transform.search.hotel.TagInfoTransformer;
import com.fenlario.database.transform.trips.details.AmenityTransformer;
import com.fenlario.database.transform.trips.details.hotel.HotelAdditionalInfoTransformer;
import com.fenlario.database.transform.trips.details.hotel.HotelAddressTransformer;
import com.fenlario.database.transform.trips.details.hotel.HotelSummaryOfChargesTransformer;
import com.fenlario.errors.ErrorType;
import com.fenlario.hotel.api.model.search.HotelSearchType;
import com.fenlario.hotel.api.response.details.AssociatedSolution;
import com.fenlario.hotel.api.response.details.HotelAdditionalInfo;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.hotel.api.response.geo.HotelSearchRSLocation;
import com.fenlario.hotel.api.response.geo.TagInfo;
import com.fenlario.hotel.api.response.search.HotelSearchContentdata;
import com.fenlario.hotel.api.response.search.HotelSearchCriteria;
import com.fenlario.hotel.api.response.search.HotelSearchMetadata;
import com.fenlario.hotel.api.response.search.HotelSearchRS;
import com.fenlario.hotel.api.response.search.HotelSearchResults;
import com.fenlario.hotels.model.search.HotelSearchModel;
import com.fenlario.model.IModel;
import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedDelete;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import fenlario.com.hwdatalayer.data.stores.local.database.DBDataStore;
import fenlario.com.hwdatalayer.data.stores.local.database.support.helpers.DBUtil;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Persistent data store for {@link HotelSearchRS}. This is a composite object that requires processing of multiple tables.
 */
public class HotelSearchRSDBDataStore extends DBDataStore<HotelSearchRS> {
    /**
     * Tables that clearAllTables drops wholesale. Neighborhood, lat/long, address, charges,
     * summary-of-charges, additional-info and amenity tables are absent, so clearAllTables deletes
     * rows from those by their parent-key columns instead.
     */
    private static final Class<?>[] tableClasses = new Class<?>[]{
            DBHotelSearchRS.class,
            DBTagInfo.class,
            DBHotelSearchContentdata.class,
            DBHotelSearchResults.class,
            DBHotelSearchCriteriaLocation.class,
            DBHotelOriginDestination.class,
            DBSearchCriteria.class,
            DBHotelSolution.class,
            DBAssociatedSolution.class};
    /**
     * All DAOs stay null until setupDaos assigns them.
     */
    private Dao<DBHotelSearchRS, Integer> hotelSearchRsDao;
    /**
     * Neighborhood rows can hang off three parents: the root search row (hotel_search_rs_id), a
     * solution (hotel_solution_id) or an associated solution (associated_solution_id). The column
     * that is set decides which list the row is read back into and which delete removes it.
     */
    private Dao<DBNeighborhood, Integer> neighborhoodDao;
    /**
     * Lat/long rows are linked to a criteria location when saved, while loadSearchCriteria looks
     * them up by hotel_origin_destination_id.
     */
    private Dao<DBLatLong, Integer> latLongDao;
    private Dao<DBHotelSearchContentdata, Integer> contentdataDao;
    private Dao<DBTagInfo, Integer> tagInfoDao;
    private Dao<DBHotelSearchResults, Integer> searchResultsDao;
    private Dao<DBSearchCriteria, Integer> searchCriteriaDao;
    private Dao<DBHotelSearchCriteriaLocation, Integer> criteriaLocationDao;
    /**
     * Address rows are shared by two owners: a solution (hotel_solution_id) or a search criteria
     * location (hotel_search_criteria_location_id), the same pair of columns clearAllTables uses.
     */
    private Dao<DBHotelAddress, Integer> addressDao;
    private Dao<DBHotelSolution, Integer> solutionDao;
    /**
     * Charges rows belong either to a solution or to an associated solution; both are read back by
     * taking the first matching row.
     */
    private Dao<DBCharges, Integer> chargesDao;
    private Dao<DBHotelSummaryOfCharges, Integer> summaryOfChargesDao;
    private Dao<DBHotelAdditionalInfo, Integer> additionalInfoDao;
    private Dao<DBAssociatedSolution, Integer> associatedSolutionDao;
    /**
     * The only DAO in this class keyed by String; every other DAO uses Integer ids. Amenity rows
     * hang off the root search row.
     */
    private Dao<DBAmenity, String> amenityDao;
    /**
     * Sixteen entity classes, the full set of tables this store reads or writes, a superset of the
     * nine in tableClasses.
     */
    private final Class[] allEntityClasses = new Class[]{
            DBHotelSearchRS.class,
            DBNeighborhood.class,
            DBLatLong.class,
            DBTagInfo.class,
            DBHotelSearchContentdata.class,
            DBHotelSearchResults.class,
            DBHotelSearchCriteriaLocation.class,
            DBSearchCriteria.class,
            DBHotelAddress.class,
            DBHotelSolution.class,
            DBCharges.class,
            DBHotelSummaryOfCharges.class,
            DBHotelAdditionalInfo.class,
            DBAssociatedSolution.class,
            DBHotelOriginDestination.class,
            DBAmenity.class
    };

    /**
     * Only hands the collaborators to DBDataStore; the DAO fields stay unset until setupDaos runs.
     */
    public HotelSearchRSDBDataStore(Context context, DataLayerRequest request, IHwCrashlytics crashlytics, ISplunkLogger splunklLogger) {
        super(context, request, crashlytics, splunklLogger);
    }

    /**
     * The returned Observable is cold: nothing is written until something subscribes, and the
     * write runs on the subscribing thread or scheduler. On success it emits the same entity it
     * was given, with its id filled in.
     */
    @Override
    public Observable<IResponse> create(final HotelSearchRS responseEntity) {
        Logger.d("HotelSearchRSDBDataStore", "create()");

        // Wrapping the whole store in one subscriber-driven call keeps the error reporting and the
        // transaction in storeInTransaction.
        return Observable.<IResponse>create(subscriber -> storeInTransaction(responseEntity, subscriber));
    }

    /**
     * Chooses which hash variants to look up from the request's search type. A request model that
     * is not a HotelSearchModel, including a null model, is treated as ALL.
     */
    @Override
    public Observable<HotelSearchRS> read() {
        HotelSearchModel hsModel = (getRequest().getModel() instanceof HotelSearchModel) ? (HotelSearchModel) getRequest().getModel() : null;
        final HotelSearchType hotelSearchType = hsModel != null ? hsModel.getHotelSearchType() : HotelSearchType.ALL;

        // Known cases, append in case logic gets more complicated for this filter
        switch (hotelSearchType) {
            // A split search is served as two emissions, opaque first, then retail; concatWith
            // subscribes to the retail read only after the opaque one completes, so an error from
            // the opaque read ends the stream before retail is tried. readCachedSearch therefore
            // never sees SPLIT itself.
            case SPLIT:
                return readObservable(HotelSearchType.OPAQUE)
                        .concatWith(readObservable(HotelSearchType.RETAIL));
            // Each of these reads exactly one hash variant, the one computed for the requested
            // type.
            case OPAQUE:
            case RETAIL:
            case ALL:
            default:
                return readObservable(hotelSearchType);
        }
    }

    /**
     * Defers the database work until subscription, so each subscriber triggers its own read
     * transaction.
     */
    private Observable<HotelSearchRS> readObservable(final HotelSearchType hotelSearchType) {
        return Observable.create(subscriber -> readInTransaction(hotelSearchType, subscriber));
    }

    /**
     * Runs the whole read inside one ORMLite transaction so the many dependent queries see a
     * consistent snapshot. Result delivery happens from inside readCachedSearch; this method only
     * handles transaction failures and cleanup.
     */
    private void readInTransaction(HotelSearchType hotelSearchType, Subscriber<? super HotelSearchRS> subscriber) {
        // Every CloseableIterator opened while loading is appended here so the finally block can
        // close them all, including when loading stops halfway through an exception.
        List<CloseableIterator> iteratorTrace = new ArrayList<>();
        try {
            Logger.d("HotelSearchRSDBDataStore", "read from database datastore");
            // ORMLite's callInTransaction rethrows a non-SQL exception from the callable wrapped
            // in an SQLException, so failures anywhere in readCachedSearch, including runtime
            // ones, reach the catch below.
            TransactionManager.callInTransaction(getSqliteHelper().getConnectionSource(), () -> {
                return readCachedSearch(subscriber, hotelSearchType, iteratorTrace);
            });
        } catch (SQLException caught) {
            DataLayerError error = new DataLayerError();
            error.setErrorType(ErrorType.DATA_LAYER_DB_ERROR);
            error.setErrorCode("70006");
            Logger.e("HotelSearchRSDBDataStore", "read() -- failed: ", caught);
            subscriber.onError(error);
        } finally {
            // Closing runs whether or not the read succeeded; close failures are only logged
            // because the subscriber has already received its terminal event by then.
            try {
                closeIterators(iteratorTrace);
            } catch (SQLException e2) {
                e2.printStackTrace();
                Logger.e("HotelSearchRSDBDataStore", "read() closeIterators() -- failed: ", e2);
            } catch (IOException ioe) {
                ioe.printStackTrace();
                Logger.e("HotelSearchRSDBDataStore", "read() closeIterators() -- failed: ", ioe);
            }
        }
    }

    /**
     * Delivers its result through the subscriber and always returns null; the return value exists
     * only to satisfy the Callable given to callInTransaction. Each early exit calls onError once
     * and returns, and the success path calls onNext then onCompleted, so the subscriber sees one
     * terminal event. The steps are: guard for tables and rows, compute the hash, select the root
     * row or rows, apply freshness or fallback rules, then load children.
     */
    private Object readCachedSearch(Subscriber<? super HotelSearchRS> subscriber,
                                    HotelSearchType hotelSearchType,
                                    List<CloseableIterator> iteratorTrace) throws Exception {

        // Check that there is at least one entry
        if (!allTablesExist() || hotelSearchRsDao.queryForAll().isEmpty()) {
            // Reached when any table is missing or the root table holds no rows at all; code 70001
            // tells this case apart from a cache miss for this particular request.
            Logger.d("HotelSearchRSDBDataStore", "read() erroring out");
            DataLayerError error = new DataLayerError();
            error.setErrorType(ErrorType.DATA_LAYER_DB_ERROR);
            error.setErrorCode("70001");
            subscriber.onError(error);
            return null;
        }

        // This builder is reused by the ALL fallback below after a reset.
        QueryBuilder<DBHotelSearchRS, Integer> queryBuilder = hotelSearchRsDao.queryBuilder();
        // Uses the type passed in, which for a split read is OPAQUE or RETAIL, never SPLIT.
        String requestParametersHash = computeRequestHash(getRequest().getModel(), hotelSearchType);
        Logger.v("HotelSearchRSDBDataStore", "read() -- calculated hash <" + requestParametersHash + "> for search type " + hotelSearchType);

        // Several rows can share one hash because each create inserts a new root row for the same
        // request.
        List<DBHotelSearchRS> dbHotelSearchRSList = null; // Keep reference for split case

        queryBuilder.where()
                .eq("request_hash", requestParametersHash);
        // The query returns every stored search with this hash, oldest and newest alike; selection
        // happens next.
        dbHotelSearchRSList = hotelSearchRsDao.query(queryBuilder.prepare());

        // Default, pick latest only. Split case will fill both entries
        DBHotelSearchRS[] localDbHotelSearchRs = {null};
        // Picks the row with the largest time of creation. Example: rows created at 1000, 3000 and
        // 2000 ms give the one at 3000.
        if (dbHotelSearchRSList != null && !dbHotelSearchRSList.isEmpty()) {
            // max, by search time
            localDbHotelSearchRs[0] = selectLatest(dbHotelSearchRSList);
        }

        // Strict mode: an exact hash match is required and the match must be fresh. The else
        // branch below is the latest-touched mode, which skips the age check.
        if (!getRequest().isUseLatestTouchedEntry()) {
            // No stored search for this exact hash; code 70002 separates a miss from an expired
            // hit.
            if (localDbHotelSearchRs[0] == null) {
                Logger.d("HotelSearchRSDBDataStore", "hotel search result list is empty");
                String errorCode = "70002";
                DataLayerError error = new DataLayerError();
                error.setErrorType(ErrorType.DATA_LAYER_DB_ERROR);
                error.setErrorCode(errorCode);
                subscriber.onError(error);
                Logger.d("HotelSearchRSDBDataStore", "read() erroring out");
                return null;
            }
            // Expiry matches EXPIRATION_TIME_MILISECONDS (300000 ms). Example: a row created at
            // 1000000 ms is served until 1300000 ms; a read at 1300001 ms fails with 70011.
            Date lastTimeOfDataCreation = new Date(localDbHotelSearchRs[0].getTimeOfCreation());
            // If time diff is more than 5 mins. Return null.
            if (!getRequest().isUseLatestTouchedEntry() && lastTimeOfDataCreation.getTime() + 5 * 60 * 1000 < new Date().getTime()) {
                Logger.d("HotelSearchRSDBDataStore", "read() erroring out");
                DataLayerError error = new DataLayerError();
                error.setErrorType(ErrorType.DATA_LAYER_DB_ERROR);
                error.setErrorCode("70011");
                subscriber.onError(error);
                return null;
            }
        } else {
            // Latest-touched mode has no age limit. Only ALL has a fallback; every other type
            // keeps whatever the exact-hash lookup found, possibly nothing.
            switch (hotelSearchType) {
                case ALL:
                    // A direct hit on the ALL hash wins and the fallback is skipped.
                    if (dbHotelSearchRSList != null && !dbHotelSearchRSList.isEmpty()) {
                        break;
                    }
                    // fallback, used cached search keys will all types, get latest in each
                    // 2 expected, by distinct hash
                    Logger.d("HotelSearchRSDBDataStore", "read() split call was originally cached, querying latest touch with ALL");
                    // reset clears the previous hash condition so the OR condition below replaces
                    // it instead of being combined with it.
                    queryBuilder.reset();
                    // Both split hashes are rebuilt from the same model, so they match rows
                    // written by an earlier split search for the same request.
                    String requestParametersHashSplitOpaque = computeRequestHash(getRequest().getModel(), HotelSearchType.OPAQUE);
                    Logger.v("HotelSearchRSDBDataStore", "read() -- calculated hash <" + requestParametersHashSplitOpaque + "> for search type " + HotelSearchType.OPAQUE);
                    String requestParametersHashSplitRetail = computeRequestHash(getRequest().getModel(), HotelSearchType.RETAIL);
                    Logger.v("HotelSearchRSDBDataStore", "read() -- calculated hash <" + requestParametersHashSplitRetail + "> for search type " + HotelSearchType.RETAIL);
                    // Matches rows stored under either split hash; selectSplitResults then
                    // separates them again.
                    queryBuilder.where()
                            .eq("request_hash", requestParametersHashSplitOpaque)
                            .or()
                            .eq("request_hash", requestParametersHashSplitRetail);
                    List<DBHotelSearchRS> dbHotelSearchRSListSplit = hotelSearchRsDao.query(queryBuilder.prepare());
                    // When neither split hash matches, localDbHotelSearchRs keeps its single null
                    // element and the check below reports 70006.
                    if (dbHotelSearchRSListSplit != null && !dbHotelSearchRSListSplit.isEmpty()) {
                        Logger.d("HotelSearchRSDBDataStore", "read() found non-empty split list");

                        // Replaces the one-element array with two elements: [latest opaque, latest
                        // retail], or [null, null] when both kinds are not present.
                        localDbHotelSearchRs = selectSplitResults(dbHotelSearchRSListSplit, requestParametersHashSplitRetail, requestParametersHashSplitOpaque);
                    }
                    break;
                // OPAQUE and RETAIL in latest-touched mode use only the exact-hash result, which
                // may be null.
                default:
                    break;
            }
        }

        // Catches a missing exact match in latest-touched mode and the [null, null] result of
        // selectSplitResults.
        if (localDbHotelSearchRs == null || localDbHotelSearchRs.length <= 0 ||  localDbHotelSearchRs[0] ==  null) {
            Logger.d("HotelSearchRSDBDataStore", "No recent hotel search found");
            String errorCode = "70006";
            DataLayerError error = new DataLayerError();
            error.setErrorType(ErrorType.DATA_LAYER_DB_ERROR);
            error.setErrorCode(errorCode);
            subscriber.onError(error);
            return null;
        }

        // Load entities
        TransformerFactory transformerFactory = getTransformerFactory();
        // Order matters: the root row is transformed first, then metadata, content data and
        // results are attached to that same object.
        HotelSearchRS hotelSearchRS = null;
        // Always true at this point because the guard above rejected an empty array.
        if (localDbHotelSearchRs.length > 0) {
            // Load the hotel search
            hotelSearchRS = transformerFactory
                    .getTransformer(HotelSearchRSTransformer.class).transformToRs(localDbHotelSearchRs[0]);

            // metadata
            loadMetadata(iteratorTrace, localDbHotelSearchRs[0], transformerFactory, hotelSearchRS);

            // content data
            loadContentData(iteratorTrace, localDbHotelSearchRs[0], transformerFactory, hotelSearchRS);

            // add search results
            loadSearchResults(iteratorTrace, localDbHotelSearchRs[0], transformerFactory, hotelSearchRS);

        }
        // A second element exists only after the ALL fallback. loadSearchResults then sees search
        // results already set and appends the retail solutions after the opaque ones, keeping the
        // opaque criteria.
        if (localDbHotelSearchRs.length > 1 && hotelSearchRS != null) {
            // split case, add the retail search results
            // adds to solution list
            loadSearchResults(iteratorTrace, localDbHotelSearchRs[1], transformerFactory, hotelSearchRS);
        }

        // The requested type is stamped on the response, so an ALL read built from opaque and
        // retail rows still reports ALL.
        hotelSearchRS.setHotelSearchType(hotelSearchType);
        subscriber.onNext(hotelSearchRS);
        subscriber.onCompleted();
        return null;
    }

    /**
     * Compares explicitly instead of subtracting, so two long timestamps never overflow an int
     * result. Example: 5 vs 9 gives -1, 9 vs 5 gives 1, equal values give 0.
     */
    private static int compareByCreationTime(DBHotelSearchRS first, DBHotelSearchRS second) {
        if (first.getTimeOfCreation() < second.getTimeOfCreation()) {
            return -1;
        }
        if (first.getTimeOfCreation() > second.getTimeOfCreation()) {
            return 1;
        }
        return 0;
    }

    /**
     * Returns null for a null or empty list; for several rows with the same latest time,
     * Collections.max keeps the first one it meets.
     */
    private DBHotelSearchRS selectLatest(List<DBHotelSearchRS> dbHotelSearchRSList) {
        if (dbHotelSearchRSList == null || dbHotelSearchRSList.isEmpty()) {
            return null;
        }
        return Collections.max(dbHotelSearchRSList, (i1, i2) -> compareByCreationTime(i1, i2));
    }

    // 5 minutes is upper limit of cache
    private static final long EXPIRATION_TIME_MILISECONDS = 5 * 60 * 1000;

    private Object storeSearchRs(HotelSearchRS responseEntity, Subscriber<? super IResponse> subscriber) throws Exception {
        // Validate HotelSearchRS we won't deal with partially malformed data.
        if (responseEntity.getLocationList() != null && !responseEntity.getLocationList().isEmpty()) {
            // A response with a non-empty location list is rejected with 70003 before any row is
            // written; a null or empty list passes. The error object is returned so
            // storeInTransaction can tell rejection from success.
            DataLayerError error = new DataLayerError();
            error.setErrorType(ErrorType.DATA_LAYER_DB_ERROR);
            error.setErrorCode("70003");
            subscriber.onError(error);
            Logger.v("HotelSearchRSDBDataStore", "create() -- data error: " + error);
            return error;
        }
        // Calculate the unique hash for the request object
        String requestParametersHash = computeRequestHash(getRequest().getModel(), responseEntity.getHotelSearchType());
        // The hash uses the response's own search type, so a later read must compute it from the
        // same model fields and the same type to find these rows.
        Logger.v("HotelSearchRSDBDataStore", "create() -- calculated hash <" + requestParametersHash + "> for search type " + responseEntity.getHotelSearchType());

        // One factory is fetched and passed down so every nested save uses the same transformers.
        TransformerFactory transformerFactory = getTransformerFactory();

        // Begin save
        DBHotelSearchRS dbHotelSearchRS = insertSearchRs(transformerFactory, responseEntity, requestParametersHash);
        // The root row is inserted first because every child row stores a reference to it; its id
        // is read only after the insert has assigned it.
        long hotelSearchRsId = dbHotelSearchRS.getId();

        // metadata
        saveMetadata(transformerFactory, responseEntity, dbHotelSearchRS);

        // content data
        saveContentData(transformerFactory, responseEntity, dbHotelSearchRS);

        // add search results
        saveSearchResults(transformerFactory, responseEntity, dbHotelSearchRS);

        // Copies the database id back onto the response, which is the entity storeInTransaction
        // later emits.
        responseEntity.setId(hotelSearchRsId);
        //  Delete older entries
        Observable.create(subscriberDelete -> deleteExpired(subscriberDelete))
                .onErrorReturn(caught -> {
                    // Any error escaping the expiry sweep becomes a single null item and is
                    // dropped, so a failed cleanup never reaches the create caller. The sweep runs
                    // on the io scheduler, outside the transaction that wrote this response.
                    return ignoreError(caught);
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
        // A null return tells storeInTransaction the save succeeded and that it should emit the
        // entity.
        return null;
    }

    /**
     * Builds the root row from the response and stores the request hash on it so reads can query
     * by request_hash.
     */
    private DBHotelSearchRS insertSearchRs(TransformerFactory transformerFactory,
                                           HotelSearchRS responseEntity,
                                           String requestParametersHash) throws SQLException {
        DBHotelSearchRS dbHotelSearchRS;
        dbHotelSearchRS = transformerFactory
                .getTransformer(HotelSearchRSTransformer.class)
                .transformToDb(responseEntity);
        // ORMLite's createIfNotExists looks the row up by its id: if a row with that id exists,
        // the stored row is returned and nothing is inserted; if the id is unset or unknown, a new
        // row is created.
        dbHotelSearchRS.setRequestParametersHash(requestParametersHash);
        // This will return existing entry, rather than create duplicate entries of already saved search requests
        dbHotelSearchRS = hotelSearchRsDao.createIfNotExists(dbHotelSearchRS);
        return dbHotelSearchRS;
    }


    /**
     * A null entity does no database work and is answered with onNext(null) and onCompleted.
     */
    private void storeInTransaction(HotelSearchRS responseEntity, Subscriber<? super IResponse> subscriber) {
        Logger.d("HotelSearchRSDBDataStore", "create():: with HotelSearchRS: " + responseEntity);
        if (responseEntity != null) {
            try {
                // callInTransaction commits when the callable returns normally, including the
                // rejected case, where nothing has been written yet, and rolls back when it
                // throws, so a failure halfway through leaves no partial search in the tables.
                Object rejected = TransactionManager.callInTransaction(getSqliteHelper().getConnectionSource(), () -> {
                    return storeSearchRs(responseEntity, subscriber);
                });
                // On rejection storeSearchRs has already called onError, so returning here keeps
                // onNext from following it.
                if (rejected != null) {
                    return;
                }
            } catch (Throwable caught) {
                // any caught errors. and return to callbacks
                DataLayerError error = new DataLayerError();
                // Any throwable, including SQL errors wrapped by the transaction manager, is
                // reported as 70005 after the rollback.
                error.setErrorType(ErrorType.DATA_LAYER_DB_ERROR);
                error.setErrorCode("70005");
                Logger.e("HotelSearchRSDBDataStore", "create() -- failed", caught);
                subscriber.onError(error);
                return;
            }
        }
        // finish
        subscriber.onNext(responseEntity);
        // Only the success path and the null-entity path reach here.
        subscriber.onCompleted();
    }

    /**
     * Deletes every root search older than five minutes together with all its children. It never
     * signals the subscriber and catches SQL errors itself, and each deletion runs as separate
     * statements outside any transaction.
     */
    private void deleteExpired(final Subscriber<? super IResponse> subscriber) {
        // SELECT * FROM searchRS where timeOfCreation + EXPIRATION < now. Delete by time created
        try {
            // optimization, check if nothing to delete quickly
            List<DBHotelSearchRS> entries = hotelSearchRsDao.queryForAll();
            // Loading every root row lets an empty table skip all work; a non-empty table is still
            // scanned row by row in memory.
            if (entries != null && !entries.isEmpty()) {
                // Each row in this sweep is measured against one "now". Example: with now at
                // 2000000 ms, a row created at 1600000 ms is deleted (1900000 < 2000000) while one
                // created at 1700000 ms stays, since 2000000 is not below 2000000.
                long now = new Date().getTime();
                int deletedCount = 0;

                for (DBHotelSearchRS dbHotelSearchRS : entries) {
                    long timeOfCreation = dbHotelSearchRS.getTimeOfCreation();
                    // Delete if expired
                    if (timeOfCreation + EXPIRATION_TIME_MILISECONDS < now) {
                        // Children are removed before the root row inside deleteHotelSearchRs.
                        deleteHotelSearchRs(dbHotelSearchRS);
                        deletedCount++;
                    }
                }
                Logger.v("HotelSearchRSDBDataStore", "deleted " + deletedCount + " hotelSearchRS entries");
            }
        } catch (SQLException e) {
            // Logged only; the stored search remains and the sweep on the next create retries it.
            Logger.e("HotelSearchRSDBDataStore", "create() -- failed deletion of data", e);
        }
    }

    /**
     * The content data row is written before its tag infos because each tag info stores a
     * reference to it; no content data means no tag infos either.
     */
    private void saveContentData(TransformerFactory transformerFactory,
                                 HotelSearchRS responseEntity,
                                 DBHotelSearchRS dbHotelSearchRS) throws SQLException {
        if (responseEntity.getContentData() != null) {
            DBHotelSearchContentdata dbHotelSearchContentdata = transformerFactory
                    .getTransformer(HotelSearchContentdataTransformer.class)
                    .transformToDb(responseEntity.getContentData());
            dbHotelSearchContentdata.setHotelSearchRS(dbHotelSearchRS);
            contentdataDao.createIfNotExists(dbHotelSearchContentdata);

            // tags and taginfos
            saveTagInfos(transformerFactory, responseEntity.getContentData(), dbHotelSearchContentdata);
        }
    }

    /**
     * Rebuilds content data from the first row linked to the root search; extra rows are logged
     * and ignored. When no row exists the response's content data is set to null.
     */
    private void loadContentData(List<CloseableIterator> iteratorTrace,
                                 DBHotelSearchRS hotelSearchRS,
                                 TransformerFactory transformerFactory,
                                 HotelSearchRS result) throws SQLException {
        HotelSearchContentdata contentdata = null;
        List<DBHotelSearchContentdata> entries;
        // queryEq, inherited from DBDataStore, is given the column name and the parent entity to
        // match on.
        entries = queryEq(contentdataDao, "hotel_search_rs_id", hotelSearchRS);
        if (entries != null && !entries.isEmpty()) {
            if (entries.size() > 1) {
                Logger.e("HotelSearchRSDBDataStore", "Error: More than 1 entry of HotelSearchContentdata for HotelSearchRS!!!");
            }
            DBHotelSearchContentdata dbHotelSearchContentdata = entries.get(0);
            contentdata = transformerFactory
                    .getTransformer(HotelSearchContentdataTransformer.class)
                    .transformToRs(dbHotelSearchContentdata);
            // tag infos
            ForeignCollection<DBTagInfo> contentdataForeignCollection = dbHotelSearchContentdata.getTagInfoForeignCollection();
            // The iterator is registered for closing before iteration so it is released even if a
            // transform throws mid-loop.
            CloseableIterator<DBTagInfo> contentdataForeignCollectionItr = contentdataForeignCollection.closeableIterator();
            iteratorTrace.add(contentdataForeignCollectionItr);
            // The list is presized from the foreign collection's size.
            List<TagInfo> contentdataList = new ArrayList<>(contentdataForeignCollection.size());
            if (contentdataForeignCollectionItr != null) {
                while (contentdataForeignCollectionItr.hasNext()) {
                    DBTagInfo dbTagInfo = contentdataForeignCollectionItr.next();
                    TagInfo tagInfo = transformerFactory
                            .getTransformer(TagInfoTransformer.class)
                            .transformToRs(dbTagInfo);
                    contentdataList.add(tagInfo);
                }
            }
            // Tags is top container
            HotelSearchContentdata.Tags tags = new HotelSearchContentdata.Tags();
            // Tags read back from the table are placed in the neighborhood tags container, while
            // saveTagInfos reads them from getNeighborhoodTagInfo.
            tags.setTagList(contentdataList);
            contentdata.setNeighborhoodTags(tags);
        }
        // Contentdata may be null, but that's ok, stored as null
        result.setContentData(contentdata);
    }

    /**
     * Writes one tag info row per entry, each linked to the content data row; a null or empty list
     * writes nothing.
     */
    private void saveTagInfos(TransformerFactory transformerFactory,
                              HotelSearchContentdata responseEntity,
                              DBHotelSearchContentdata dbHotelSearchContentdata) throws SQLException {
        if (responseEntity.getNeighborhoodTagInfo() != null && !responseEntity.getNeighborhoodTagInfo().isEmpty()) {
            for (TagInfo tagInfo: responseEntity.getNeighborhoodTagInfo()) {
                DBTagInfo dbTagInfo = transformerFactory.getTransformer(TagInfoTransformer.class).transformToDb(tagInfo);
                dbTagInfo.setHotelSearchContentdata(dbHotelSearchContentdata);
                tagInfoDao.createIfNotExists(dbTagInfo);
            }
        }
    }

    /**
     * Writes each associated solution row, linked to its solution, and then that associated
     * solution's neighborhoods. Parents are always inserted before children so the child rows can
     * reference them.
     */
    private void saveAssociatedSolutions(TransformerFactory transformerFactory, HotelSolution hotelSolution, DBHotelSolution dbHotelSolution) throws SQLException {
        HotelSolution.AssociatedDealSolutionInfo associatedDealSolutionInfo = hotelSolution.getAssociatedDealSolutionInfo();
        if (associatedDealSolutionInfo != null) {
            // Both a missing deal info and an empty list skip saving.
            List<AssociatedSolution> associatedSolutionList = associatedDealSolutionInfo.getAssociatedSolution();
            if (associatedSolutionList != null && !associatedSolutionList.isEmpty()) {
                for (AssociatedSolution associatedSolution: associatedSolutionList) {
                    DBAssociatedSolution dbAssociatedSolution = transformerFactory.getTransformer(AssociatedSolutionTransformer.class).transformToDb(associatedSolution);
                    dbAssociatedSolution.setHotelSolution(dbHotelSolution);
                    associatedSolutionDao.createIfNotExists(dbAssociatedSolution);

                    // Neighborhoods
                    List<Neighborhood> neighborhoodList = associatedSolution.getNeighborhoodList();
                    if (neighborhoodList != null && !neighborhoodList.isEmpty()) {
                        for (Neighborhood neighborhood: neighborhoodList) {
                            DBNeighborhood dbNeighborhood = transformerFactory.getTransformer(NeighborhoodTransformer.class).transformToDb(neighborhood);
                            dbNeighborhood.setAssociatedSolution(dbAssociatedSolution);
                            neighborhoodDao.createIfNotExists(dbNeighborhood);
                        }
                    }
                }
            }
        }
    }

    /**
     * Deletes a root search and everything beneath it, children first: root-level neighborhoods
     * and amenities, content data with tag infos, then results with solutions and their children,
     * and finally the root row.
     */
    private void deleteHotelSearchRs(DBHotelSearchRS hotelSearchRS) throws SQLException {
        long startTime = System.nanoTime();
        // Delete all elements, in order of foreign key dependencies
        // Delete anything by hotel_search_rs_id: Neighborhood, Contentdata, SearchResults, amenity
        deleteNeighborhoodsAndAmenities(hotelSearchRS);
        deleteContentData(hotelSearchRS);
        deleteSearchResults(hotelSearchRS);
        // Delete hotel search rs
        hotelSearchRsDao.delete(hotelSearchRS);
        long endTime = System.nanoTime();
        // Elapsed nanoseconds are divided by 1e9 for seconds. Example: 250000000 ns logs 0.25s.
        Logger.v("HotelSearchRSDBDataStore", "deleteHotelSearchRS() spent " + ((endTime-startTime) / (1000.0*1000.0*1000.0)) + "s" );
    }

    /**
     * Removes only neighborhoods and amenities attached directly to the root search; neighborhoods
     * of solutions and associated solutions are removed through deleteSolutions.
     */
    private void deleteNeighborhoodsAndAmenities(DBHotelSearchRS hotelSearchRS) throws SQLException {
        DeleteBuilder<DBNeighborhood, Integer> deleteBuilder = neighborhoodDao.deleteBuilder();
        deleteBuilder.where().eq("hotel_search_rs_id", hotelSearchRS.getId());
        PreparedDelete delete = deleteBuilder.prepare();
        neighborhoodDao.delete(delete);

        // delete amenity in same way
        DeleteBuilder<DBAmenity, String> deleteBuilderAmenity = amenityDao.deleteBuilder();
        deleteBuilderAmenity.where().eq("hotel_search_rs_id", hotelSearchRS.getId());
        PreparedDelete deleteAmenity = deleteBuilderAmenity.prepare();
        amenityDao.delete(deleteAmenity);
    }

    /**
     * Tag infos are deleted per content data row first, since they reference content data by
     * hotel_search_contentdata_id; then all content data of the root search is deleted in one
     * statement.
     */
    private void deleteContentData(DBHotelSearchRS hotelSearchRS) throws SQLException {
        List<DBHotelSearchContentdata> entries;
        QueryBuilder<DBHotelSearchContentdata, Integer> queryBuilder = contentdataDao.queryBuilder();
        queryBuilder.where().eq("hotel_search_rs_id", hotelSearchRS.getId());
        PreparedQuery<DBHotelSearchContentdata> queryForEQ = queryBuilder.prepare();
        entries = contentdataDao.query(queryForEQ);
        if (entries != null && !entries.isEmpty()) {
            for(DBHotelSearchContentdata item: entries) {
                DeleteBuilder<DBTagInfo, Integer> deleteBuilder = tagInfoDao.deleteBuilder();
                deleteBuilder.where().eq("hotel_search_contentdata_id", item.getId());
                PreparedDelete delete = deleteBuilder.prepare();
                tagInfoDao.delete(delete);
            }
        }
        DeleteBuilder<DBHotelSearchContentdata, Integer> deleteBuilder = contentdataDao.deleteBuilder();
        deleteBuilder.where().eq("hotel_search_rs_id", hotelSearchRS.getId());
        PreparedDelete delete = deleteBuilder.prepare();
        contentdataDao.delete(delete);
    }

    /**
     * Each results row first has its solutions cleared through deleteSolutions, then all results
     * rows of the root search go in one statement.
     */
    private void deleteSearchResults(DBHotelSearchRS hotelSearchRS) throws SQLException {
        QueryBuilder<DBHotelSearchResults, Integer> queryBuilder = searchResultsDao.queryBuilder();
        queryBuilder.where().eq("hotel_search_rs_id", hotelSearchRS.getId());
        PreparedQuery<DBHotelSearchResults> queryForEQ = queryBuilder.prepare();
        List<DBHotelSearchResults> entries = searchResultsDao.query(queryForEQ);
        if (entries != null && !entries.isEmpty()) {
            for (DBHotelSearchResults item: entries) {
                // solutions. Delete the associated too
                deleteSolutions(item);
            }
        }
        DeleteBuilder<DBHotelSearchResults, Integer> deleteBuilder = searchResultsDao.deleteBuilder();
        deleteBuilder.where().eq("hotel_search_rs_id", hotelSearchRS.getId());
        // The affected-row count is only logged.
        int rowsChanged = searchResultsDao.delete(deleteBuilder.prepare());
        Logger.v("HotelSearchRSDBDataStore", "DELETE: deleteHotelSearchResults() were deleted " + rowsChanged + " entries of DBHotelSearchResults");
    }

    /**
     * For each solution of a results row, clears its associated solutions, charges, summary of
     * charges, additional info, address and neighborhoods, then deletes the solutions themselves
     * by hotel_search_results_id.
     */
    private void deleteSolutions(DBHotelSearchResults item) throws SQLException {
        long startTime = System.nanoTime();
        // Get DBHotelSolution entries for the search results.
        QueryBuilder<DBHotelSolution, Integer> queryBuilder = solutionDao.queryBuilder();
        queryBuilder.where().eq("hotel_search_results_id", item.getId());
        PreparedQuery<DBHotelSolution> queryForEQ = queryBuilder.prepare();
        List<DBHotelSolution> entries = solutionDao.query(queryForEQ);

        // For each solution, remove everything in tables by hotel_solution_id;
        if (entries != null && !entries.isEmpty()) {
            // The same six child deletions, in the same order, are used by deleteSolution for
            // single solutions.
            for (DBHotelSolution solution: entries) {
                deleteAssociated(solution);
                deleteCharges(solution);
                deleteSummaryOfCharges(solution);
                deleteAdditionalInfo(solution);
                deleteAddress(solution);
                deleteNeighborhood(solution);
            }
        }
        DeleteBuilder<DBHotelSolution, Integer> deleteBuilder = solutionDao.deleteBuilder();
        deleteBuilder.where().eq("hotel_search_results_id", item.getId());
        PreparedDelete prepare = deleteBuilder.prepare();
        int deletedCount = solutionDao.delete(prepare);
        Logger.d("HotelSearchRSDBDataStore", "DELETE: deleteHotelSolutions() were deleted " + deletedCount + " entries of DBHotelSolution");

        long endTime = System.nanoTime();
        Logger.v("HotelSearchRSDBDataStore", "deleteHotelSolutions() spent " + ((endTime-startTime) / (1000.0*1000.0*1000.0)) + "s" );
    }

    /**
     * Removes the neighborhood rows linked to one solution by hotel_solution_id.
     */
    private void deleteNeighborhood(DBHotelSolution solution) throws SQLException {
        QueryBuilder<DBNeighborhood, Integer> queryBuilder2 = neighborhoodDao.queryBuilder();
        queryBuilder2.where().eq("hotel_solution_id", solution.getId());
        List<DBNeighborhood> entries2 = neighborhoodDao.query(queryBuilder2.prepare());
        DeleteBuilder<DBNeighborhood, Integer> deleteBuilder2 = neighborhoodDao.deleteBuilder();
        deleteBuilder2.where().eq("hotel_solution_id", solution.getId());
        PreparedDelete delete2 = deleteBuilder2.prepare();
        neighborhoodDao.delete(delete2);
    }

    /**
     * Removes only addresses linked to a solution; addresses linked to a search criteria location
     * are left to the table drop and cleanup in clearAllTables.
     */
    private void deleteAddress(DBHotelSolution solution) throws SQLException {
        DeleteBuilder<DBHotelAddress, Integer> deleteBuilder2 = addressDao.deleteBuilder();
        deleteBuilder2.where().eq("hotel_solution_id", solution.getId());
        PreparedDelete delete2 = deleteBuilder2.prepare();
        addressDao.delete(delete2);
    }

    /**
     * Removes the additional-info rows of one solution.
     */
    private void deleteAdditionalInfo(DBHotelSolution solution) throws SQLException {
        DeleteBuilder<DBHotelAdditionalInfo, Integer> deleteBuilder2 = additionalInfoDao.deleteBuilder();
        deleteBuilder2.where().eq("hotel_solution_id", solution.getId());
        PreparedDelete delete2 = deleteBuilder2.prepare();
        additionalInfoDao.delete(delete2);
    }

    /**
     * Removes the summary-of-charges rows of one solution, the rows the price filter joins
     * against.
     */
    private void deleteSummaryOfCharges(DBHotelSolution solution) throws SQLException {
        DeleteBuilder<DBHotelSummaryOfCharges, Integer> deleteBuilder2 = summaryOfChargesDao.deleteBuilder();
        deleteBuilder2.where().eq("hotel_solution_id", solution.getId());
        PreparedDelete delete2 = deleteBuilder2.prepare();
        summaryOfChargesDao.delete(delete2);
    }

    /**
     * Removes charges linked to the solution; charges linked to associated solutions are removed
     * in deleteChargesForAssociated.
     */
    private void deleteCharges(DBHotelSolution solution) throws SQLException {
        DeleteBuilder<DBCharges, Integer> deleteBuilder2 = chargesDao.deleteBuilder();
        deleteBuilder2.where().eq("hotel_solution_id", solution.getId());
        PreparedDelete delete2 = deleteBuilder2.prepare();
        chargesDao.delete(delete2);
    }

    /**
     * Clears the neighborhoods and charges of each associated solution before deleting the
     * associated solution rows themselves.
     */
    private void deleteAssociated(DBHotelSolution solution) throws SQLException {
        // neighborhood and charges
        QueryBuilder<DBAssociatedSolution, Integer> queryBuilder = associatedSolutionDao.queryBuilder();
        queryBuilder.where().eq("hotel_solution_id", solution.getId());
        List<DBAssociatedSolution> entries2 = associatedSolutionDao.query(queryBuilder.prepare());
        if (entries2 != null && !entries2.isEmpty()) {
            for (DBAssociatedSolution item2: entries2) {
                deleteNeighborhoodsForAssociated(item2);
                deleteChargesForAssociated(item2);
            }
        }
        DeleteBuilder<DBAssociatedSolution, Integer> deleteBuilder = associatedSolutionDao.deleteBuilder();
        deleteBuilder.where().eq("hotel_solution_id", solution.getId());
        PreparedDelete prepare2 = deleteBuilder.prepare();
        associatedSolutionDao.delete(prepare2);
    }

    /**
     * Removes charges attached to one associated solution by associated_solution_id.
     */
    private void deleteChargesForAssociated(DBAssociatedSolution item) throws SQLException {
        DeleteBuilder<DBCharges, Integer> chargesDeleteBuilder2 = chargesDao.deleteBuilder();
        chargesDeleteBuilder2.where().eq("associated_solution_id", item.getId());
        PreparedDelete prepare2 = chargesDeleteBuilder2.prepare();
        chargesDao.delete(prepare2);
    }

    /**
     * Removes the neighborhoods attached to one associated solution.
     */
    private void deleteNeighborhoodsForAssociated(DBAssociatedSolution item2) throws SQLException {
        QueryBuilder<DBNeighborhood, Integer> neighborhoodQueryBuilder3 = neighborhoodDao.queryBuilder();
        neighborhoodQueryBuilder3.where().eq("associated_solution_id", item2.getId());
        List<DBNeighborhood> entries3 = neighborhoodDao.query(neighborhoodQueryBuilder3.prepare());

        DeleteBuilder<DBNeighborhood, Integer> deleteBuilder3 = neighborhoodDao.deleteBuilder();
        deleteBuilder3.where().eq("associated_solution_id", item2.getId());
        PreparedDelete prepare3 = deleteBuilder3.prepare();
        neighborhoodDao.delete(prepare3);
    }

    /**
     * Separates rows found under the two split hashes and picks the newest of each kind.
     * Observable.from over a list with no scheduler runs synchronously, so both lists are filled
     * before the subscribe call returns and the check below sees them. Example: hashes O, O, R
     * give two distinct hashes, so opaques gets two rows and retails one, and the result is [newer
     * O, R]; hashes O, O give one distinct hash and the result is [null, null].
     */
    private DBHotelSearchRS[] selectSplitResults(List<DBHotelSearchRS> dbHotelSearchRSListSplit,
                                                 final String requestParametersHashSplitRetail,
                                                 final String requestParametersHashSplitOpaque) {

        // entries matching the opaque and retail hashes
        final List<DBHotelSearchRS> opaques = new ArrayList<>();
        final List<DBHotelSearchRS> retails = new ArrayList<>();
        // detect both cases

        Observable<DBHotelSearchRS> sourceSplitCase = Observable
                .from(dbHotelSearchRSListSplit);

        // count emits the number of distinct hashes; since the query matched only the two split
        // hashes, a count of 2 means both kinds are present.
        sourceSplitCase
                .map(i -> getRequestHash(i))
                .distinct()
                .count()
                .subscribe(originalSearchType -> {
                    // The same source list is walked twice more, once per hash, each time pushing
                    // matches into its list.
                    if (originalSearchType == 2) {
                        // found 2 types, retail and opaque
                        Logger.v("HotelSearchRSDBDataStore", "read() found proper distinct hashes: " + originalSearchType);
                        // entries with the opaque hash go to the opaque list
                        sourceSplitCase
                                .filter(i -> matchesHash(requestParametersHashSplitOpaque, i))
                                .subscribe(i -> addToListFirst(opaques, i));
                        // entries with the retail hash go to the retail list
                        sourceSplitCase
                                .filter(i -> hashMatches(requestParametersHashSplitRetail, i))
                                .subscribe(i -> addToList(retails, i));
                    } else {
                        // With a single kind present both lists stay empty, which leads to the
                        // [null, null] result.
                        Logger.e("HotelSearchRSDBDataStore", "read(), incorrect number distinct hashes: " +
                                originalSearchType + ". Returning empty array");
                    }
                });

        // Both kinds are required; one kind alone is not served as a partial split result.
        if (!opaques.isEmpty() && !retails.isEmpty()) {
            Logger.v("HotelSearchRSDBDataStore", "read() at least one opaque and retail entry to query from");
            // select 1 from each
            // Calculate max
            DBHotelSearchRS[] result = { selectLatest(opaques) , selectLatest(retails) };
            // Index 0 is opaque and index 1 is retail; readCachedSearch depends on this order when
            // it loads retail results second.
            return result;
        } else {
            // select none, leave empty
            DBHotelSearchRS[] result = { null , null };
            // A null first element makes readCachedSearch report 70006.
            return result;
        }
    }

    /**
     * Key used by distinct() to count how many different hashes the rows carry.
     */
    private static String getRequestHash(final DBHotelSearchRS i) {
        return i.getRequestParametersHash();
    }

    /**
     * Filter predicate for the opaque list: compares the row's stored hash to the given hash with
     * String.equals.
     */
    private static Boolean matchesHash(final String hash, final DBHotelSearchRS i) {
        return i.getRequestParametersHash().equals(hash);
    }

    /**
     * Filter predicate for the retail list, with the same comparison as matchesHash.
     */
    private static Boolean hashMatches(final String hash, final DBHotelSearchRS i) {
        return i.getRequestParametersHash().equals(hash);
    }

    /**
     * Collects a retail match.
     */
    private static void addToList(final List<DBHotelSearchRS> list, DBHotelSearchRS i2) {
        list.add(i2);
    }

    /**
     * Collects an opaque match.
     */
    private static void addToListFirst(final List<DBHotelSearchRS> list, DBHotelSearchRS i) {
        list.add(i);
    }

    /**
     * Writes the results row linked to the root search, then its criteria tree, then all
     * solutions; a null results object writes none of these.
     */
    private void saveSearchResults(TransformerFactory transformerFactory,
                                   HotelSearchRS responseEntity,
                                   DBHotelSearchRS dbHotelSearchRS) throws SQLException {
        if (responseEntity.getSearchResults() != null) {
            DBHotelSearchResults dbHotelSearchResults = transformerFactory
                    .getTransformer(HotelSearchResultsTransformer.class)
                    .transformToDb(responseEntity.getSearchResults());
            dbHotelSearchResults.setHotelSearchRS(dbHotelSearchRS);
            searchResultsDao.createIfNotExists(dbHotelSearchResults);

            // SearchCriteria, Location and lat/lon and address.
            saveSearchCriteria(transformerFactory, responseEntity.getSearchResults(), dbHotelSearchResults);

            // solutionList
            saveSolutions(transformerFactory, responseEntity.getSearchResults(), dbHotelSearchResults);
        }
    }

    /**
     * Loads the first results row of a root search with its criteria and solutions. Requires the
     * request model to be a HotelSearchModel, since it is cast without a check. On a second call
     * for the same response, the split case, the new solutions are appended to the existing list
     * and the second criteria is discarded.
     */
    private void loadSearchResults(List<CloseableIterator> iteratorTrace,
                                   DBHotelSearchRS hotelSearchRS,
                                   TransformerFactory transformerFactory,
                                   HotelSearchRS result) throws SQLException {
        HotelSearchResults hotelSearchResults = null;
        List<DBHotelSearchResults> entries;
        // Only the first results row is used; additional rows are logged as an error.
        entries = queryEq(searchResultsDao, "hotel_search_rs_id", hotelSearchRS);
        if (entries != null && !entries.isEmpty()) {
            if (entries.size() > 1) {
                Logger.e("HotelSearchRSDBDataStore", "Error: More than 1 entry of HotelSearchResults for HotelSearchRS!!!");
            }
            final DBHotelSearchResults dbHotelSearchResults = entries.get(0);

            hotelSearchResults = transformerFactory
                    .getTransformer(HotelSearchResultsTransformer.class)
                    .transformToRs(dbHotelSearchResults);

            // Parse search criteria and other entities
            loadSearchCriteria(iteratorTrace, transformerFactory, hotelSearchResults, dbHotelSearchResults);

            // Check for filtering
            HotelSearchModel model = (HotelSearchModel) getRequest().getModel();
            // A query on the model switches to the filtered SQL path; without one, every solution
            // of the results row is loaded.
            if (model.getQuery() != null) {
                HotelSearchModel.HotelSearchQuery query = (HotelSearchModel.HotelSearchQuery) model.getQuery();
                // Load solutions with filter
                loadSolutionsWithQuery(iteratorTrace, query, transformerFactory, hotelSearchResults, dbHotelSearchResults);
            } else {
                // Load all solutions
                loadSolutionsForResults(iteratorTrace, transformerFactory, hotelSearchResults, dbHotelSearchResults);
            }
        }

        // The first call sets the results; a later call only merges solution lists.
        if (result.getSearchResults() != null) {
            // Add solution list to the existing solution list, if present
            if (hotelSearchResults != null) {
                // Appends after the existing entries, so in a split read opaque solutions come
                // before retail ones.
                result.getSearchResults().getSolutionList().addAll(hotelSearchResults.getSolutionList());
            }
        } else {
            // May set null when the root search has no results row.
            result.setSearchResults(hotelSearchResults);
        }
    }

    /**
     * Builds a filtered solution query. Every numeric bound uses -1 to mean "not set", so any
     * value above -1, zero included, becomes a condition. Example: min star 3 and max star -1 give
     * only star_rating >= 3. All conditions are combined with AND.
     */
    private void loadSolutionsWithQuery(List<CloseableIterator> iteratorTrace,
                                        HotelSearchModel.HotelSearchQuery query,
                                        TransformerFactory transformerFactory,
                                        HotelSearchResults hotelSearchResults,
                                        DBHotelSearchResults dbHotelSearchResults) throws SQLException {
        CloseableIterator<DBHotelSolution> solutionsForResultsIterator;

        // Solution filtering with star rating, opacity and neighborhood id
        QueryBuilder<DBHotelSolution, Integer> queryBuilder = solutionDao.queryBuilder();
        // The results-row condition is always present, so each optional condition can start with
        // and().
        Where<DBHotelSolution, Integer> where = queryBuilder.where().eq("hotel_search_results_id", dbHotelSearchResults.getId());

        if (query.getMinStarRating() > -1) {
            where = where.and().ge("star_rating", query.getMinStarRating());
        }
        if (query.getMaxStarRating() > -1) {
            where = where.and().le("star_rating", query.getMaxStarRating());
        }
        if (query.getOpacity() != null) {
            where = where.and().eq("opacity", query.getOpacity());
        }
        if (query.getNeighborhoodId() > -1) {
            where = where.and().eq("neighborhood_id", query.getNeighborhoodId());
        }
        // Set the where clause
        queryBuilder.setWhere(where);

        // Price filtering on the daily rate of the summary of charges
        QueryBuilder<DBHotelSummaryOfCharges, Integer> summaryQueryBuilder = summaryOfChargesDao.queryBuilder();
        // The price conditions live on the summary-of-charges table and start empty, so the first
        // one must be added without and().
        Where<DBHotelSummaryOfCharges, Integer> priceWhere = summaryQueryBuilder.where();
        // Records whether a condition exists yet, deciding both whether and() is needed before the
        // max bound and whether to join at all. Example: min 100 and max 200 give daily_rate >=
        // 100 AND daily_rate <= 200.
        boolean hasPriceFilter = false;
        if (query.getMinPrice() > -1) {
            priceWhere = priceWhere.ge("daily_rate", query.getMinPrice());
            hasPriceFilter = true;
        }
        if (query.getMaxPrice() > -1) {
            if (hasPriceFilter) {
                priceWhere = priceWhere.and();
            }
            priceWhere = priceWhere.le("daily_rate", query.getMaxPrice());
            hasPriceFilter = true;
        }

        // ORMLite's join is an inner join on the foreign relation between the two tables, so with
        // a price bound set, solutions without a summary-of-charges row are left out.
        if (hasPriceFilter) {
            summaryQueryBuilder.setWhere(priceWhere);
            // Query joined with the price filter
            solutionsForResultsIterator = queryBuilder.join(summaryQueryBuilder).iterator();
        } else {
            // Query without price filter
            solutionsForResultsIterator = queryBuilder.iterator();
        }

        // transform
        transformSolutions(iteratorTrace, solutionsForResultsIterator, hotelSearchResults, transformerFactory);
    }

    /**
     * Writes the criteria row, its location row, and the lat/long and address of origin and
     * destination. Each of those four rows is linked to the location row, and each is skipped when
     * its source is null.
     */
    private void saveSearchCriteria(TransformerFactory transformerFactory,
                                    HotelSearchResults searchResults,
                                    DBHotelSearchResults dbHotelSearchResults) throws SQLException {
        HotelSearchCriteria hotelSearchCriteria = searchResults.getSearchCriteria();
        if (hotelSearchCriteria != null) {
            DBSearchCriteria dbSearchCriteria = transformerFactory
                    .getTransformer(SearchCriteriaTransformer.class)
                    .transformToDb(hotelSearchCriteria);
            dbSearchCriteria.setHotelSearchResults(dbHotelSearchResults);
            searchCriteriaDao.createIfNotExists(dbSearchCriteria);

            HotelSearchRSLocation location = hotelSearchCriteria.getLocation();
            if (location != null) {
                DBHotelSearchCriteriaLocation dbLocation = transformerFactory
                        .getTransformer(HotelSearchCriteriaLocationTransformer.class)
                        .transformToDb(location);
                dbLocation.setSearchCriteria(dbSearchCriteria);
                criteriaLocationDao.createIfNotExists(dbLocation);

                HotelSearchCriteria.OriginDestination origin = location.getOrigin();
                HotelSearchCriteria.OriginDestination destination = location.getDestination();

                // A location without origin and destination still gets its location row saved.
                if (origin != null || destination != null) {
                    if (origin != null) {
                        // LatLong origin
                        if (origin.getLatLong() != null) {
                            DBLatLong dbLatLong = transformerFactory.getTransformer(LatLongTransformer.class).transformToDb(origin.getLatLong());
                            dbLatLong.setHotelSearchCriteriaLocation(dbLocation);
                            latLongDao.createIfNotExists(dbLatLong);
                        }
                        if (origin.getAddress() != null) {
                            DBHotelAddress dbAddress = transformerFactory.getTransformer(HotelAddressTransformer.class).transformToDb(origin.getAddress());
                            dbAddress.setHotelSearchCriteriaLocation(dbLocation);
                            addressDao.createIfNotExists(dbAddress);
                        }
                    }
                    if (destination != null) {
                        if (destination.getLatLong() != null) {
                            DBLatLong dbLatLong = transformerFactory.getTransformer(LatLongTransformer.class).transformToDb(destination.getLatLong());
                            dbLatLong.setHotelSearchCriteriaLocation(dbLocation);
                            latLongDao.createIfNotExists(dbLatLong);
                        }
                        if (destination.getAddress() != null) {
                            DBHotelAddress dbAddress = transformerFactory.getTransformer(HotelAddressTransformer.class).transformToDb(destination.getAddress());
                            dbAddress.setHotelSearchCriteriaLocation(dbLocation);
                            addressDao.createIfNotExists(dbAddress);
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes each solution row linked to its results row, then its charges, summary of charges,
     * additional info, address, associated solutions and neighborhood. A null or empty solution
     * list writes nothing.
     */
    private void saveSolutions(TransformerFactory transformerFactory,
                               HotelSearchResults searchResults,
                               DBHotelSearchResults dbHotelSearchResults) throws SQLException {
        if (searchResults.getSolutionList() != null && !searchResults.getSolutionList().isEmpty()) {
            for (HotelSolution hotelSolution: searchResults.getSolutionList()) {
                DBHotelSolution dbHotelSolution = transformerFactory.getTransformer(HotelSolutionTransformer.class).
                        transformToDb(hotelSolution);

                // foreign collections needed for search results
                dbHotelSolution.setHotelSearchResults(dbHotelSearchResults);
                DBHotelSolution createIfNotExists = solutionDao.createIfNotExists(dbHotelSolution);
                // A non-positive id after createIfNotExists is only logged; the children below are
                // still saved against this solution object.
                if (createIfNotExists.getId() <= 0) {
                    Logger.d("HotelSearchRSDBDataStore", "SOLUTION FOUND TO BE DUPLICATE");
                }
                // solution charges
                saveCharges(transformerFactory, hotelSolution, dbHotelSolution);
                // solution summary charges
                saveSummaryOfCharges(transformerFactory, hotelSolution, dbHotelSolution);
                // solution additional info
                saveAdditionalInfo(transformerFactory, hotelSolution, dbHotelSolution);
                // solution address
                saveAddress(transformerFactory, hotelSolution, dbHotelSolution);
                // associatedSolutionList
                saveAssociatedSolutions(transformerFactory, hotelSolution, dbHotelSolution);
                // neighborhood list
                saveNeighborhood(transformerFactory, hotelSolution, dbHotelSolution);
            }
        }
    }

    /**
     * Unfiltered path: iterates every solution in the results row's foreign collection.
     */
    private void loadSolutionsForResults(List<CloseableIterator> iteratorTrace,
                                         TransformerFactory transformerFactory,
                                         HotelSearchResults hotelSearchResults,
                                         DBHotelSearchResults dbHotelSearchResults) throws SQLException {
        CloseableIterator<DBHotelSolution> solutionsForResultsIterator;
        solutionsForResultsIterator = dbHotelSearchResults.getHotelSolutionForeignCollection().closeableIterator();
        transformSolutions(iteratorTrace, solutionsForResultsIterator, hotelSearchResults, transformerFactory);
    }

    /**
     * Turns each solution row into a HotelSolution with all its children and replaces the results'
     * solution list with them; a null iterator yields an empty list. Per solution, the amenity
     * codes come from comma-separated columns, associated solutions are loaded only when their
     * collection is non-empty, and each one-to-one child comes from the first row matching
     * hotel_solution_id.
     */
    private void transformSolutions(List<CloseableIterator> iteratorTrace,
                                    CloseableIterator<DBHotelSolution> solutionsForResultsIterator,
                                    HotelSearchResults hotelSearchResults,
                                    TransformerFactory transformerFactory) throws SQLException {
        List<HotelSolution> searchResultSolutions = new ArrayList<>();
        if (solutionsForResultsIterator != null) {
            // Remember to close iterator at end of transaction
            iteratorTrace.add(solutionsForResultsIterator);
            // The iterator was registered above before iteration so a failure inside this loop
            // still closes it.
            while (solutionsForResultsIterator.hasNext()) {
                DBHotelSolution dbHotelSolution = solutionsForResultsIterator.next();

                // Children are loaded after the base transform and set onto the same object.
                HotelSolution hotelSolution = transformerFactory.getTransformer(HotelSolutionTransformer.class).transformToRs(dbHotelSolution);

                // AmenityList and SanitationAmenityList inlined
                copyAmenityCodes(dbHotelSolution, hotelSolution);

                // associatedSolutionList
                if (dbHotelSolution.getAssociatedSolutionListForeignCollection() != null && !dbHotelSolution.getAssociatedSolutionListForeignCollection().isEmpty()) {
                    // Skipped for an empty collection, which leaves the solution's associated deal
                    // info as the transformer produced it.
                    loadAssociatedSolutions(iteratorTrace, transformerFactory, dbHotelSolution, hotelSolution);
                }

                // 1:1 table entities, set as part of hotelSolution
                // solution address
                loadAddress(transformerFactory, dbHotelSolution, hotelSolution);
                // neighborhood
                loadNeighborhood(iteratorTrace, transformerFactory, dbHotelSolution, hotelSolution);
                // solution charges
            loadCharges(transformerFactory, dbHotelSolution, hotelSolution);
            // solution summary charges
            loadSummaryOfCharges(transformerFactory, dbHotelSolution, hotelSolution);
            // solution additional info
            loadAdditionalInfo(transformerFactory, dbHotelSolution, hotelSolution);

            // Add to list
            searchResultSolutions.add(hotelSolution);
            }
        }
        // Add search result solutions to overall searchResult solution list
        hotelSearchResults.setSolutionList(searchResultSolutions);
    }

    /**
     * Rebuilds the associated solutions of one solution, each with its amenity lists,
     * neighborhoods and first charges row, and wraps them in a new AssociatedDealSolutionInfo.
     * Every nested iterator is registered for closing before it is walked.
     */
    private void loadAssociatedSolutions(List<CloseableIterator> iteratorTrace,
                                         TransformerFactory transformerFactory,
                                         DBHotelSolution dbHotelSolution,
                                         HotelSolution hotelSolution) throws SQLException {
        ForeignCollection<DBAssociatedSolution> associatedSolutionForeignCollection = dbHotelSolution.getAssociatedSolutionListForeignCollection();
        CloseableIterator<DBAssociatedSolution> closeableIterator = associatedSolutionForeignCollection.closeableIterator();
        // Remember close
        iteratorTrace.add(closeableIterator);
        // The list is sized from the collection, and the deal info is set only when the outer
        // iterator is non-null.
        List<AssociatedSolution> associatedSolutionList = new ArrayList<>(associatedSolutionForeignCollection.size());
        if (closeableIterator != null) {
            while (closeableIterator.hasNext()) {
                DBAssociatedSolution dbAssociatedSolution = closeableIterator.next();
                AssociatedSolution associatedSolution = transformerFactory
                        .getTransformer(AssociatedSolutionTransformer.class)
                        .transformToRs(dbAssociatedSolution);

                // amenity lists split by comma
                copyAmenityLists(dbAssociatedSolution, associatedSolution);

                // Neighborhoods here come through the associated solution's own foreign
                // collection, that is rows linked by associated_solution_id.
                ForeignCollection<DBNeighborhood> associatedNeighborhoodForeignCollection = dbAssociatedSolution.getNeighborhoodForeignCollection();
                CloseableIterator<DBNeighborhood> associatedNiehgborhoodCloseableIterator = associatedNeighborhoodForeignCollection.closeableIterator();
                iteratorTrace.add(associatedNiehgborhoodCloseableIterator);
                List<Neighborhood> neighborhoodList = new ArrayList<>(associatedNeighborhoodForeignCollection.size());
                if (associatedNiehgborhoodCloseableIterator != null) {
                    while (associatedNiehgborhoodCloseableIterator.hasNext()) {
                        DBNeighborhood dbNeighborhood = associatedNiehgborhoodCloseableIterator.next();
                        Neighborhood neighborhood = transformerFactory
                                .getTransformer(NeighborhoodTransformer.class)
                                .transformToRs(dbNeighborhood);
                        neighborhoodList.add(neighborhood);
                    }
                    // Set only when the iterator is non-null; an empty collection still sets an
                    // empty list.
                    associatedSolution.setNeighborhood(neighborhoodList);
                }

                // Charges for an associated solution are matched by associated_solution_id; only
                // the first row is used.
                List<DBCharges> associatedSolutionChargesList = queryEq(chargesDao, "associated_solution_id", dbAssociatedSolution);
                if (associatedSolutionChargesList != null && !associatedSolutionChargesList.isEmpty()) {
                    if (associatedSolutionChargesList.size() > 1) {
                        Logger.e("HotelSearchRSDBDataStore", "Error: More than 1 entry of LatLong for SearchCriteria Location OriginDestination!!!");
                    }
                    DBCharges dbCharges = associatedSolutionChargesList.get(0);
                    Charges charges = transformerFactory
                            .getTransformer(ChargesTransformer.class)
                            .transformToRs(dbCharges);
                    associatedSolution.setCharges(charges);
                }

                // add to list
                associatedSolutionList.add(associatedSolution);
            }
            HotelSolution.AssociatedDealSolutionInfo associatedDealSolutionInfo = new HotelSolution.AssociatedDealSolutionInfo();
            associatedDealSolutionInfo.setAssociatedSolution(associatedSolutionList);
            hotelSolution.setAssociatedDealSolutionInfo(associatedDealSolutionInfo);
        }
    }

    /**
     * Both lists are always set, empty when the stored string is null or empty.
     */
    private void copyAmenityLists(DBAssociatedSolution dbAssociatedSolution, AssociatedSolution associatedSolution) throws SQLException {
        List<AmenityCode> amenityList = parseAmenityCodes(dbAssociatedSolution.getAmenityCodeList());
        associatedSolution.setAmenityList(amenityList);

        List<AmenityCode> sanitationAmenityList = parseAmenityCodes(dbAssociatedSolution.getSanitationAmenityCodeList());
        associatedSolution.setSanitationAmenityList(sanitationAmenityList);
    }

    /**
     * Sets the first neighborhood linked by hotel_solution_id; when none exists the solution's
     * neighborhood stays as the transformer left it.
     */
    private void loadNeighborhood(List<CloseableIterator> iteratorTrace, TransformerFactory transformerFactory, DBHotelSolution dbHotelSolution, HotelSolution hotelSolution) throws SQLException {
        List<DBNeighborhood> neighborhoodList = queryEq(neighborhoodDao, "hotel_solution_id", dbHotelSolution);
        if (neighborhoodList != null && !neighborhoodList.isEmpty()) {
            if (neighborhoodList.size() > 1) {
                Logger.e("HotelSearchRSDBDataStore", "Error: More than 1 entry of Neighborhood for HotelSolution!!!");
            }
            DBNeighborhood dbNeighborhood = neighborhoodList.get(0);
            Neighborhood neighborhood = transformerFactory
                    .getTransformer(NeighborhoodTransformer.class)
                    .transformToRs(dbNeighborhood);
            hotelSolution.setNeighborhood(neighborhood);
        }
    }

    /**
     * Sets the first additional-info row of the solution; further rows are logged and ignored.
     */
    private void loadAdditionalInfo(TransformerFactory transformerFactory, DBHotelSolution dbHotelSolution, HotelSolution hotelSolution) throws SQLException {
        List<DBHotelAdditionalInfo> additionalInfoList = queryEq(additionalInfoDao, "hotel_solution_id", dbHotelSolution);
        if (additionalInfoList != null && !additionalInfoList.isEmpty()) {
            if (additionalInfoList.size() > 1) {
                Logger.e("HotelSearchRSDBDataStore", "Error: More than 1 entry of AdditionalInfo for HotelSolution!!!");
            }
            DBHotelAdditionalInfo dbAdditionalInfo = additionalInfoList.get(0);
            HotelAdditionalInfo hotelAdditionalInfo = transformerFactory
                    .getTransformer(HotelAdditionalInfoTransformer.class)
                    .transformToRs(dbAdditionalInfo);
            hotelSolution.setHotelAdditionalInfo(hotelAdditionalInfo);
        }
    }


    /**
     * Rebuilds criteria, its first location and the origin/destination pair. Origin and
     * destination objects are always set on the location, even when no rows fill them, and a
     * criteria with no location rows ends with a null location.
     */
    private void loadSearchCriteria(List<CloseableIterator> iteratorTrace,
                                    TransformerFactory transformerFactory,
                                    HotelSearchResults hotelSearchResults,
                                    DBHotelSearchResults dbHotelSearchResults) throws SQLException {
        HotelSearchCriteria hotelSearchCriteria = null;
        HotelSearchRSLocation hotelSearchRSLocation = null;
        // Only the first criteria row is used.
        List<DBSearchCriteria> searchCriteriaList = queryEq(searchCriteriaDao, "hotel_search_results_id", dbHotelSearchResults);
        if (searchCriteriaList != null && !searchCriteriaList.isEmpty()) {
            if (searchCriteriaList.size() > 1) {
                Logger.e("HotelSearchRSDBDataStore", "Error: More than 1 entry of SearchCriteria for HotelSearchResults!!!");
            }
            final DBSearchCriteria dbSearchCriteria = searchCriteriaList.get(0);
            hotelSearchCriteria = transformerFactory
                    .getTransformer(SearchCriteriaTransformer.class)
                    .transformToRs(dbSearchCriteria);

            // Location and origin-destination
            List<DBHotelSearchCriteriaLocation> hotelSearchRSLocationList = queryEq(criteriaLocationDao,
                    "search_criteria_id", dbSearchCriteria);
            if (hotelSearchRSLocationList != null && !hotelSearchRSLocationList.isEmpty()) {
                if (hotelSearchRSLocationList.size() > 1) {
                    Logger.e("HotelSearchRSDBDataStore", "Error: More than 1 entry of Location for SearchCriteria!!!");
                }
                DBHotelSearchCriteriaLocation dbHotelSearchCriteriaLocation = hotelSearchRSLocationList.get(0);
                hotelSearchRSLocation = transformerFactory
                        .getTransformer(HotelSearchCriteriaLocationTransformer.class)
                        .transformToRs(dbHotelSearchCriteriaLocation);

                // Fresh objects are filled from the origin-destination rows instead of coming from
                // the transformer.
                HotelSearchCriteria.OriginDestination origin = new HotelSearchCriteria.OriginDestination();
                HotelSearchCriteria.OriginDestination destination = new HotelSearchCriteria.OriginDestination();

                ForeignCollection<DBHotelOriginDestination> originDestinationForeignCollection = dbHotelSearchCriteriaLocation.getHotelOriginDestinationForeignCollection();
                CloseableIterator<DBHotelOriginDestination> originDestinationForeignCollectionIterator = originDestinationForeignCollection.closeableIterator();
                iteratorTrace.add(originDestinationForeignCollectionIterator);
                List<HotelSearchCriteria.OriginDestination> originDestinations = new ArrayList<>(originDestinationForeignCollection.size());

                // Any count other than 0 or 2 is logged and still processed.
                if (originDestinationForeignCollection.size() != 0 && originDestinationForeignCollection.size() != 2) {
                    Logger.e("HotelSearchRSDBDataStore", "Error: Improper amount of entries of OriginDestination for SearchCriteria Location!!! Found: " + originDestinationForeignCollection.size());
                }
                if (originDestinationForeignCollectionIterator != null) {
                    while (originDestinationForeignCollectionIterator.hasNext()) {
                        // The first row read fills origin and every later row fills destination,
                        // because originDestinations is empty only before the first add. Example:
                        // rows A, B, C make A the origin, and B and C both write into destination,
                        // C's values overwriting B's where both are set.
                        DBHotelOriginDestination dbHotelOriginDestination = originDestinationForeignCollectionIterator.next();
                        // The first row is the origin, the second the destination.
                        HotelSearchCriteria.OriginDestination originDestination = originDestinations.isEmpty() ? origin : destination;
                        // Lat/long and address are looked up by the origin-destination row's id,
                        // and only the first match of each is used.
                        List<DBLatLong> latLongList = queryEq(latLongDao, "hotel_origin_destination_id", dbHotelOriginDestination);
                        if (latLongList != null && !latLongList.isEmpty()) {
                            if (latLongList.size() > 1) {
                                Logger.e("HotelSearchRSDBDataStore", "Error: More than 1 entry of LatLong for SearchCriteria Location OriginDestination!!!");
                            }
                            DBLatLong dbLatLong = latLongList.get(0);
                            originDestination.setLatLong(transformerFactory.getTransformer(LatLongTransformer.class).transformToRs(dbLatLong));
                        }

                        List<DBHotelAddress> addresses = queryEq(addressDao,
                                "hotel_origin_destination_id", dbHotelOriginDestination);
                        if (addresses != null && !addresses.isEmpty()) {
                            if (addresses.size() > 1) {
                                Logger.e("HotelSearchRSDBDataStore", "Error: More than 1 entry of LatLong for SearchCriteria Location OriginDestination!!!");
                            }
                            final DBHotelAddress dbHotelAddress = addresses.get(0);
                            originDestination.setAddress(transformerFactory
                                    .getTransformer(HotelAddressTransformer.class)
                                    .transformToRs(dbHotelAddress));
                        }
                        originDestinations.add(originDestination);
                    }
                }
                // Assigned after the loop so both objects land on the location whatever the row
                // count.
                hotelSearchRSLocation.setOrigin(origin);
                hotelSearchRSLocation.setDestination(destination);

                // The destination geo point comes from the location produced by the criteria
                // transformer, and is copied before that location is replaced below.
                HotelSearchRSLocation criteiraLocation = hotelSearchCriteria.getLocation();
                if (criteiraLocation != null) {
                    hotelSearchRSLocation.setDestinationGeoPoint(criteiraLocation.getDestinationGeoPoint());
                }
            }
            // Replaces the criteria's transformed location with the rebuilt one, or with null when
            // no location row exists.
            hotelSearchCriteria.setLocation(hotelSearchRSLocation);
        }
        // Null when the results row has no criteria.
        hotelSearchResults.setSearchCriteria(hotelSearchCriteria);
    }

    /**
     * Writes the solution's address linked by solution; no address, no row.
     */
    private void saveAddress(TransformerFactory transformerFactory, HotelSolution hotelSolution, DBHotelSolution dbHotelSolution) throws SQLException {
        Address address = hotelSolution.getHotelAddress();
        if (address != null) {
            DBHotelAddress dbHotelAddress = transformerFactory.getTransformer(HotelAddressTransformer.class).transformToDb(address);
            dbHotelAddress.setHotelSolution(dbHotelSolution);
            addressDao.createIfNotExists(dbHotelAddress);
        }
    }

    /**
     * Sets the first address linked to the solution; further rows are logged and ignored.
     */
    private void loadAddress(TransformerFactory transformerFactory, DBHotelSolution dbHotelSolution, HotelSolution hotelSolution) throws SQLException {
        List<DBHotelAddress> addressList = queryEq(addressDao, "hotel_solution_id", dbHotelSolution);
        if (addressList != null && !addressList.isEmpty()) {
            if (addressList.size() > 1) {
                Logger.e("HotelSearchRSDBDataStore", "Error: More than 1 entry of Address for HotelSolution!!!");
            }
            DBHotelAddress dbHotelAddress = addressList.get(0);
            Address address = transformerFactory
                    .getTransformer(HotelAddressTransformer.class)
                    .transformToRs(dbHotelAddress);
            hotelSolution.setHotelAddress(address);
        }
    }

    /**
     * Sets the first summary-of-charges row of the solution, the table the price filter joins
     * against.
     */
    private void loadSummaryOfCharges(TransformerFactory transformerFactory, DBHotelSolution dbHotelSolution, HotelSolution hotelSolution) throws SQLException {
        List<DBHotelSummaryOfCharges> summaryOfChargesList = queryEq(summaryOfChargesDao, "hotel_solution_id", dbHotelSolution);
        if (summaryOfChargesList != null && !summaryOfChargesList.isEmpty()) {
            if (summaryOfChargesList.size() > 1) {
                Logger.e("HotelSearchRSDBDataStore", "Error: More than 1 entry of SummaryOfCharges for HotelSolution!!!");
            }
            DBHotelSummaryOfCharges dbSummaryOfCharges = summaryOfChargesList.get(0);
            SummaryOfCharges summaryOfCharges = transformerFactory
                    .getTransformer(HotelSummaryOfChargesTransformer.class)
                    .transformToRs(dbSummaryOfCharges);
            hotelSolution.setSummaryOfCharges(summaryOfCharges);
        }
    }

    /**
     * Writes the summary of charges linked to the solution; its daily_rate column is what the
     * price filter compares.
     */
    private void saveSummaryOfCharges(TransformerFactory transformerFactory, HotelSolution hotelSolution, DBHotelSolution dbHotelSolution) throws SQLException {
        SummaryOfCharges summaryOfCharges = hotelSolution.getSummaryOfCharges();
        if (summaryOfCharges != null) {
            DBHotelSummaryOfCharges dbSummaryOfCharges = transformerFactory.getTransformer(HotelSummaryOfChargesTransformer.class).transformToDb(summaryOfCharges);
            dbSummaryOfCharges.setHotelSolution(dbHotelSolution);
            summaryOfChargesDao.createIfNotExists(dbSummaryOfCharges);
        }
    }

    /**
     * Sets the first charges row linked by hotel_solution_id, not those of associated solutions.
     */
    private void loadCharges(TransformerFactory transformerFactory, DBHotelSolution dbHotelSolution, HotelSolution hotelSolution) throws SQLException {
        List<DBCharges> chargesList = queryEq(chargesDao, "hotel_solution_id", dbHotelSolution);
        if (chargesList != null && !chargesList.isEmpty()) {
            if (chargesList.size() > 1) {
                Logger.e("HotelSearchRSDBDataStore", "Error: More than 1 entry of Charges for HotelSolution!!!");
            }
            DBCharges dbCharges = chargesList.get(0);
            Charges charges = transformerFactory
                    .getTransformer(ChargesTransformer.class)
                    .transformToRs(dbCharges);
            hotelSolution.setCharges(charges);
        }
    }

    /**
     * Writes the solution's charges row; the update path later rewrites selected columns of it by
     * hotel_solution_id.
     */
    private void saveCharges(TransformerFactory transformerFactory, HotelSolution hotelSolution, DBHotelSolution dbHotelSolution) throws SQLException {
        Charges charges = hotelSolution.getCharges();
        if (charges != null) {
            DBCharges dbCharges = transformerFactory.getTransformer(ChargesTransformer.class).transformToDb(charges);
            dbCharges.setHotelSolution(dbHotelSolution);
            chargesDao.createIfNotExists(dbCharges);
        }
    }

    /**
     * Writes the single neighborhood of a solution, linked by hotel_solution_id.
     */
    private void saveNeighborhood(TransformerFactory transformerFactory, HotelSolution hotelSolution, DBHotelSolution dbHotelSolution) throws SQLException {
        Neighborhood neighborhood = hotelSolution.getNeighborhood();
        if (neighborhood != null) {
            DBNeighborhood dbNeighborhood = transformerFactory
                    .getTransformer(NeighborhoodTransformer.class)
                    .transformToDb(neighborhood);
            dbNeighborhood.setHotelSolution(dbHotelSolution);
            neighborhoodDao.createIfNotExists(dbNeighborhood);
        }
    }

    /**
     * Writes the additional info of a solution; its resort_fee column can be changed later by
     * update().
     */
    private void saveAdditionalInfo(TransformerFactory transformerFactory, HotelSolution hotelSolution, DBHotelSolution dbHotelSolution) throws SQLException {
        HotelAdditionalInfo hotelAdditionalInfo = hotelSolution.getHotelAdditionalInfo();
        if (hotelAdditionalInfo != null) {
            DBHotelAdditionalInfo dbHotelAdditionalInfo = transformerFactory.getTransformer(HotelAdditionalInfoTransformer.class).transformToDb(hotelAdditionalInfo);
            dbHotelAdditionalInfo.setHotelSolution(dbHotelSolution);
            additionalInfoDao.createIfNotExists(dbHotelAdditionalInfo);
        }
    }

    /**
     * Always attaches a new metadata object, with empty lists when the root search has no
     * neighborhoods or amenities. Hotel and sanitation amenities were merged into one set when
     * saved, so both come back in the single amenity list.
     */
    private void loadMetadata(List<CloseableIterator> iteratorTrace,
                              DBHotelSearchRS hotelSearchRS,
                              TransformerFactory transformerFactory,
                              HotelSearchRS result) throws SQLException {

        ForeignCollection<DBNeighborhood> neighborhoodForeignCollection = hotelSearchRS.getNeighborhoodForeignCollection();
        CloseableIterator<DBNeighborhood> neighborhoodForeignCollectionItr = neighborhoodForeignCollection.closeableIterator();
        // Registered before iterating so the finally in readInTransaction can close it on failure.
        iteratorTrace.add(neighborhoodForeignCollectionItr);
        List<Neighborhood> neighborhoodList = new ArrayList<>(neighborhoodForeignCollection.size());
        if (neighborhoodForeignCollectionItr != null) {
            while (neighborhoodForeignCollectionItr.hasNext()) {
                DBNeighborhood dbNeighborhood = neighborhoodForeignCollectionItr.next();
                Neighborhood neighborhood = transformerFactory
                        .getTransformer(NeighborhoodTransformer.class)
                        .transformToRs(dbNeighborhood);
                neighborhoodList.add(neighborhood);
            }
        }
        ForeignCollection<DBAmenity> amenityForeignCollection = hotelSearchRS.getAmenityForeignCollection();
        CloseableIterator<DBAmenity> amenityForeignCollectionItr = amenityForeignCollection.closeableIterator();
        // Same close registration for the amenity iterator.
        iteratorTrace.add(amenityForeignCollectionItr);
        List<Amenity> amenityList = new ArrayList<>(amenityForeignCollection.size());
        if (amenityForeignCollectionItr != null) {
            while (amenityForeignCollectionItr.hasNext()) {
                DBAmenity dbamenity = amenityForeignCollectionItr.next();
                Amenity amenity = transformerFactory
                        .getTransformer(AmenityTransformer.class)
                        .transformToRs(dbamenity);
                amenityList.add(amenity);
            }
        }

        HotelSearchMetadata metadata = new HotelSearchMetadata();
        metadata.setNeighborhoodList(neighborhoodList);
        metadata.setAmenityList(amenityList);
        result.setMetaData(metadata);
    }


    /**
     * Saves root-level neighborhoods and amenities; null metadata writes nothing. Neighborhoods
     * are written one by one, while amenities from both lists are first merged into a set.
     */
    private void saveMetadata(TransformerFactory transformerFactory, HotelSearchRS responseEntity, DBHotelSearchRS dbHotelSearchRS) throws SQLException {
        if (responseEntity.getMetaData() != null) {
            if (responseEntity.getMetaData().getNeighborhoodList() != null && !responseEntity.getMetaData().getNeighborhoodList().isEmpty()) {
                for (Neighborhood neighborhood : responseEntity.getMetaData().getNeighborhoodList()) {
                    DBNeighborhood dbNeighborhood = transformerFactory
                            .getTransformer(NeighborhoodTransformer.class)
                            .transformToDb(neighborhood);
                    dbNeighborhood.setHotelSearchRS(dbHotelSearchRS);
                    neighborhoodDao.createIfNotExists(dbNeighborhood);
                }
            }
            // store to dbHotelSearchRS, in both amenity lists
            Set<DBAmenity> amenitySet = new HashSet<>();

            // Hotel and sanitation amenities go into one HashSet, so duplicates collapse only as
            // far as DBAmenity's equals and hashCode treat them as equal.
            collectAmenities(transformerFactory, amenitySet, responseEntity.getMetaData().getHotelAmenityList());
            collectAmenities(transformerFactory, amenitySet, responseEntity.getMetaData().getHotelSanitationAmenityList());

            saveAmenities(amenitySet, dbHotelSearchRS);
        }
    }

    /**
     * Transform named entities and copy them to the set.
     */
    private void collectAmenities(TransformerFactory transformerFactory, Set<DBAmenity> amenitySet, List<Amenity> amenityList) {
        // A null or empty list adds nothing, and amenities with a null name are skipped.
        if (amenityList != null && !amenityList.isEmpty()) {
            for (Amenity a : amenityList) {
                if (a.getName() != null) {
                    DBAmenity transformToDb = transformerFactory.getTransformer(AmenityTransformer.class).transformToDb(a);
                    amenitySet.add(transformToDb);
                }
            }
        }
    }

    /**
     * Each amenity is linked to the root search just before insert. Because createIfNotExists
     * returns an already stored row with the same String id unchanged, that stored row keeps its
     * old parent link.
     */
    private void saveAmenities(Set<DBAmenity> amenitySet, DBHotelSearchRS dbHotelSearchRS) throws SQLException {
        for (DBAmenity a : amenitySet) {
            a.setHotelSearchRS(dbHotelSearchRS);
            amenityDao.createIfNotExists(a);
        }
    }

    /**
     * Splits a comma-separated string into codes. Example: "a,b,c" gives three codes; null or ""
     * gives an empty list; String.split drops trailing empty parts, so "a,b," gives two codes,
     * while ",a" gives two codes, the first with an empty string.
     */
    private List<AmenityCode> parseAmenityCodes(String amenityCodeString) {
        List<AmenityCode> amenityCodeList = new ArrayList<>();
        if (amenityCodeString != null && !amenityCodeString.isEmpty()) {
            String[] split = amenityCodeString.split(",");
            for (String s: split) {
                AmenityCode aCode = new AmenityCode();
                aCode.setCode(s);
                amenityCodeList.add(aCode);
            }
        }
        return amenityCodeList;
    }

    /**
     * Both lists are always set on the solution, empty when the stored column is null or empty.
     */
    private void copyAmenityCodes(DBHotelSolution dbHotelSolution, HotelSolution hotelSolution) throws SQLException {
        List<AmenityCode> parseAmenityCodes = parseAmenityCodes(dbHotelSolution.getAmenityCodeList());
        hotelSolution.setAmenityCodeList(parseAmenityCodes);

        List<AmenityCode> parseSanAmenityCodes = parseAmenityCodes(dbHotelSolution.getSanitationAmenityCodeList());
        hotelSolution.setSanitationAmenityCodeList(parseSanAmenityCodes);
    }

    /**
     * Fetches one DAO per table from the SQLite helper. On the first SQLException or runtime
     * exception it returns false; DAOs assigned before the failing call keep their values and the
     * rest stay null.
     */
    @Override
    protected boolean setupDaos() {
        boolean success = true;
        try {
            hotelSearchRsDao = getSqliteHelper().getDao(DBHotelSearchRS.class);
            neighborhoodDao = getSqliteHelper().getDao(DBNeighborhood.class);
            latLongDao = getSqliteHelper().getDao(DBLatLong.class);
            tagInfoDao = getSqliteHelper().getDao(DBTagInfo.class);
            contentdataDao = getSqliteHelper().getDao(DBHotelSearchContentdata.class);
            searchResultsDao = getSqliteHelper().getDao(DBHotelSearchResults.class);
            searchCriteriaDao = getSqliteHelper().getDao(DBSearchCriteria.class);
            criteriaLocationDao = getSqliteHelper().getDao(DBHotelSearchCriteriaLocation.class);
            addressDao = getSqliteHelper().getDao(DBHotelAddress.class);
            solutionDao = getSqliteHelper().getDao(DBHotelSolution.class);
            chargesDao = getSqliteHelper().getDao(DBCharges.class);
            summaryOfChargesDao = getSqliteHelper().getDao(DBHotelSummaryOfCharges.class);
            additionalInfoDao = getSqliteHelper().getDao(DBHotelAdditionalInfo.class);
            associatedSolutionDao = getSqliteHelper().getDao(DBAssociatedSolution.class);
            amenityDao = getSqliteHelper().getDao(DBAmenity.class);
        } catch (SQLException | RuntimeException e) {
            success = false;
            Logger.e("HotelSearchRSDBDataStore", "setupDaos() -- failed", e);
        }
        return success;
    }

    /**
     * Ignores the argument; the solution to update comes from the request model.
     */
    @Override
    public Observable<IResponse> update(HotelSearchRS responseEntity) {
        return Observable.<IResponse>create(subscriber -> updateHotelSolution(subscriber));
    }

    /**
     * Rewrites selected columns of the charges, additional-info and summary-of-charges rows for
     * every stored solution with the model's result id. The model must be a HotelSearchModel with
     * a solution to update, otherwise 70007 is reported. The updates run as separate statements
     * with no enclosing transaction.
     */
    private void updateHotelSolution(Subscriber<? super IResponse> subscriber) {
        // Solution from model
        HotelSearchModel model = ((HotelSearchModel) this.getRequest().getModel());
        if (model == null || model.getHotelSolutionToUpdate() == null) {
            DataLayerError error = new DataLayerError();
            error.setErrorType(ErrorType.DATA_LAYER_DB_ERROR);
            error.setErrorCode("70007");
            Logger.e("HotelSearchRSDBDataStore", "update() -- failed");
            subscriber.onError(error);
            return;
        }
        HotelSolution hotelSolution = model.getHotelSolutionToUpdate();
        try {
            QueryBuilder<DBHotelSolution, Integer> queryBuilder = solutionDao.queryBuilder();
            // Several cached searches can hold the same result id, and every matching solution is
            // updated.
            queryBuilder.where().eq("result_id", hotelSolution.getResultID());
            List<DBHotelSolution> candidateSolutions = solutionDao.query(queryBuilder.prepare());
            if (candidateSolutions != null && !candidateSolutions.isEmpty()) {
                // Get all charges, additionalInfo and summaryOfCharges by solution id
                Charges charges = hotelSolution.getCharges();
                SummaryOfCharges summaryOfCharges = hotelSolution.getSummaryOfCharges();
                HotelAdditionalInfo hotelAdditionalInfo = hotelSolution.getHotelAdditionalInfo();
                // update values
                for (DBHotelSolution candidate: candidateSolutions) {
                    // Each child table is updated only when the model's solution has that part; a
                    // null part leaves the stored columns as they were.
                    if (charges != null) {
                        // Only these six charges columns change; other charges columns keep their
                        // stored values.
                        UpdateBuilder<DBCharges, Integer> updateBuilder = chargesDao.updateBuilder();
                        updateBuilder.updateColumnValue("display_price", charges.getDisplayPrice());
                        updateBuilder.updateColumnValue("average_price_per_night", charges.getAveragePricePerNight());
                        updateBuilder.updateColumnValue("local_currency_code", charges.getLocalCurrencyCode());
                        updateBuilder.updateColumnValue("strike_thru_price", charges.getStrikeThruPrice());
                        updateBuilder.updateColumnValue("display_price_type", charges.getDisplayPriceType());
                        updateBuilder.updateColumnValue("display_price_label", charges.getDisplayPriceLabel());
                        updateBuilder.where().eq("hotel_solution_id", candidate.getId());
                        updateBuilder.update();
                    }
                    // Only resort_fee is rewritten on additional info.
                    if (hotelAdditionalInfo != null) {
                        // additionalInfo
                        UpdateBuilder<DBHotelAdditionalInfo, Integer> updateBuilder = additionalInfoDao.updateBuilder();
                        updateBuilder.updateColumnValue("resort_fee", hotelAdditionalInfo.getResortFee());
                        updateBuilder.where().eq("hotel_solution_id", candidate.getId());
                        updateBuilder.update();
                    }
                    // The daily_rate updated here is the value the price filter later compares
                    // against.
                    if (summaryOfCharges != null) {
                        UpdateBuilder<DBHotelSummaryOfCharges, Integer> updateBuilder = summaryOfChargesDao.updateBuilder();
                        updateBuilder.updateColumnValue("total", summaryOfCharges.getTotal());
                        updateBuilder.updateColumnValue("subtotal", summaryOfCharges.getSubTotal());
                        updateBuilder.updateColumnValue("number_of_nights", summaryOfCharges.getNumberOfNights());
                        updateBuilder.updateColumnValue("taxes_and_fees", summaryOfCharges.getTaxesAndFees());
                        updateBuilder.updateColumnValue("daily_rate", summaryOfCharges.getDailyRate());
                        updateBuilder.updateColumnValue("caPriceDisplayEnabled", summaryOfCharges.isCaPriceDisplayEnabled());
                        updateBuilder.updateColumnValue("strike_thru_price", summaryOfCharges.getStrikeThruPrice());
                        updateBuilder.updateColumnValue("resort_fee_total", summaryOfCharges.getResortFeeTotal());
                        updateBuilder.updateColumnValue("total_with_fees", summaryOfCharges.getTotalWithResortFee());
                        updateBuilder.where().eq("hotel_solution_id", candidate.getId());
                        updateBuilder.update();
                    }
                }
            }
            // Success is signalled with a null item even when no solution matched.
            subscriber.onNext(null);
            subscriber.onCompleted();
        } catch (SQLException caught) {
            DataLayerError error = new DataLayerError();
            error.setErrorType(ErrorType.DATA_LAYER_DB_ERROR);
            error.setErrorCode("70007");
            Logger.e("HotelSearchRSDBDataStore", "update() -- failed", caught);
            subscriber.onError(error);
        }
    }

    /**
     * Maps any error to a null item for onErrorReturn in the expiry sweep.
     */
    private static Object ignoreError(Throwable caught) {
        return null;
    }

    /**
     * False when the base store is not ready or a check throws. The &= operator evaluates each
     * isTableExists call, so every DAO is queried even after one reports false.
     */
    protected boolean allTablesExist() {
        if (!isReady()) {
            return false;
        }
        boolean allTablesExist = true;
        try {
            allTablesExist &= hotelSearchRsDao.isTableExists();
            allTablesExist &= neighborhoodDao.isTableExists();
            allTablesExist &= latLongDao.isTableExists();
            allTablesExist &= tagInfoDao.isTableExists();
            allTablesExist &= contentdataDao.isTableExists();
            allTablesExist &= searchResultsDao.isTableExists();
            allTablesExist &= searchCriteriaDao.isTableExists();
            allTablesExist &= criteriaLocationDao.isTableExists();
            allTablesExist &= addressDao.isTableExists();
            allTablesExist &= solutionDao.isTableExists();
            allTablesExist &= chargesDao.isTableExists();
            allTablesExist &= summaryOfChargesDao.isTableExists();
            allTablesExist &= additionalInfoDao.isTableExists();
            allTablesExist &= associatedSolutionDao.isTableExists();
            allTablesExist &= amenityDao.isTableExists();

        } catch (SQLException caught) {
            Logger.e("HotelSearchRSDBDataStore", "allTablesExist() -- failed", caught);
            allTablesExist = false;
        }
        return allTablesExist;
    }

    /**
     * Builds a request key by concatenating request fields, the search type and the customer id,
     * then taking the MD5. The search type is part of the hashed string, which is what lets opaque
     * and retail rows of the same request be told apart. Any other model type is hashed from its
     * toString alone, so every search type gives it the same key.
     */
    private static String computeRequestHash(IModel modelRequest, HotelSearchType hotelSearchType) {
        if (modelRequest instanceof HotelSearchModel) {
            // Explicit fields, for HotelSearchModel.
            HotelSearchModel requestModel = (HotelSearchModel) modelRequest;
            // Counts are concatenated without separators. Example: 2 adults, 1 room and 0 children
            // start the string with "210".
            String adults = Integer.toString(requestModel.getAdults());
            String rooms = Integer.toString(requestModel.getRooms());
            String children = Integer.toString(requestModel.getChildren());

            // Dynamic map searches use the lat/long string instead of the destination name.
            String destination;
            // isDynamicMapSearch
            if (requestModel.isDynamicMapSearch()) {
                // get lat and lon combination converted to string
                destination = new LatLong(Double.valueOf(requestModel.getLatitude()), Double.valueOf(requestModel.getLongitude())).toString();
            } else {
                destination = requestModel.getDestination();
            }
            // partnerHotelId
            if (requestModel.getPartnerHotelId() != null) {
                // A partner hotel id is appended to the destination, so the same place with and
                // without that id gives different keys.
                destination += Integer.toString(requestModel.getPartnerHotelId());
            }
            // star rating, display price and hood id
            if (requestModel.getStarRating() > 0 && requestModel.getDisplayPrice() > 0) {
                // Appended only when star rating and display price are both positive, and the hood
                // id only in that case too. Example: 4.0f and 150.0f append "4.0150.0".
                destination += Float.toString(requestModel.getStarRating());
                destination += Float.toString(requestModel.getDisplayPrice());
                if (requestModel.getHoodId() > 0) {
                    destination += Integer.toString(requestModel.getHoodId());
                }
            }

            // The currency code is part of the key, so the same search in another currency never
            // reuses a cached row.
            String currencyCode = requestModel.getCurrencyCode();

            if (requestModel.getCheckInDate() != null && requestModel.getCheckOutDate() != null) {
                // Keeps the first ten characters of each date's toString, the length of
                // "yyyy-MM-dd", so times of day do not affect the key.
                String checkInDate = requestModel.getCheckInDate().toString().substring(0, "yyyy-MM-dd".length());
                String checkOutDate = requestModel.getCheckOutDate().toString().substring(0, "yyyy-MM-dd".length());

                // Dates are included only when both are present; otherwise the second branch
                // hashes the same fields without them.
                String requestParametersHash = HashUtils.md5(adults + rooms + children +
                        checkInDate + checkOutDate + destination + currencyCode + hotelSearchType + ((HotelSearchModel) modelRequest).getCustomerId());
                return requestParametersHash;
            } else {
                String requestParametersHash = HashUtils.md5(adults + rooms + children +
                        destination + currencyCode + hotelSearchType + ((HotelSearchModel) modelRequest).getCustomerId());
                return requestParametersHash;
            }
        }
        // Reached for any model that is not a HotelSearchModel.
        return HashUtils.md5(modelRequest.toString());
    }

    /**
     * Ignores the argument; the solution to delete comes from the request model.
     */
    @Override
    public Observable<IResponse> delete(HotelSearchRS responseEntity) {
        return Observable.<IResponse>create(subscriber -> deleteSolution(subscriber));
    }

    /**
     * Deletes every stored solution with the model's result id, children first, then the solution
     * rows themselves. The model must be a HotelSearchModel with a solution to delete, otherwise
     * 70008 is reported. No transaction encloses these statements, so an SQLException partway
     * through leaves the deletes already done in place.
     */
    private void deleteSolution(Subscriber<? super IResponse> subscriber) {
        // Solution from model
        HotelSearchModel model = ((HotelSearchModel) this.getRequest().getModel());
        if (model == null || model.getHotelSolutionToDelete() == null) {
            DataLayerError error = new DataLayerError();
            error.setErrorType(ErrorType.DATA_LAYER_DB_ERROR);
            error.setErrorCode("70008");
            Logger.e("HotelSearchRSDBDataStore", "delete() -- failed");
            subscriber.onError(error);
            return;
        }
        Solution hotelSolution = model.getHotelSolutionToDelete();
        try {
            QueryBuilder<DBHotelSolution, Integer> queryBuilder = solutionDao.queryBuilder();
            queryBuilder.where().eq("result_id", hotelSolution.getResultID());
            List<DBHotelSolution> candidateSolutions = solutionDao.query(queryBuilder.prepare());
            if (candidateSolutions != null && !candidateSolutions.isEmpty()) {
                // Delete values by matching ID
                for (DBHotelSolution candidate : candidateSolutions) {
                    // associations need deleting before parent
                    deleteAssociated(candidate);
                    // The same child order as deleteSolutions, so no child row is left pointing at
                    // a deleted solution.
                    deleteCharges(candidate);
                    deleteSummaryOfCharges(candidate);
                    deleteAdditionalInfo(candidate);
                    deleteAddress(candidate);
                    deleteNeighborhood(candidate);
                }
            }
            // Delete Solution itself
            DeleteBuilder<DBHotelSolution, Integer> deleteBuilder = solutionDao.deleteBuilder();
            // Runs even when no candidates were found, in which case it deletes nothing.
            deleteBuilder.where().eq("result_id", hotelSolution.getResultID());
            PreparedDelete delete = deleteBuilder.prepare();
            solutionDao.delete(delete);
            // Success is signalled with a null item.
            subscriber.onNext(null);
            subscriber.onCompleted();
        } catch (SQLException caught) {
            DataLayerError error = new DataLayerError();
            error.setErrorType(ErrorType.DATA_LAYER_DB_ERROR);
            error.setErrorCode("70008");
            Logger.e("HotelSearchRSDBDataStore", "delete() -- failed", caught);
            subscriber.onError(error);
        }
    }

    /**
     * Clears every cached search; the work happens in clearAllTables once subscribed.
     */
    @Override
    public Observable<IResponse> deleteAll() {
        return Observable.<IResponse>create(subscriber -> {
            clearAllTables(subscriber);
        });
    }

    /**
     * Drops the nine search tables, then deletes rows from the tables that were not dropped,
     * passing for each the names of every parent-key column that table can carry. Errors from the
     * deletes are reported as 70008, the same code delete() uses.
     */
    private void clearAllTables(final Subscriber<? super IResponse> subscriber) {
        // Drop the search tables
        getSqliteHelper().dropTables(tableClasses);

        try {
            // Delete all items not related to primary keys PK of HotelSearchRS or Solution.
            neighborhoodDao.delete(DBUtil.prepareDeleteWhereNull(neighborhoodDao, new String[]{"hotel_search_rs_id", "hotel_solution_id", "associated_solution_id"}));

            // Amenities have one parent column, the root search.
            amenityDao.delete(DBUtil.prepareDeleteWhereNull(amenityDao, new String[]{"hotel_search_rs_id"}));

            tagInfoDao.delete(DBUtil.prepareDeleteWhereNull(tagInfoDao, new String[]{"hotel_search_contentdata_id"}));

            // Addresses can belong to a solution or a criteria location, so both columns are
            // listed.
            addressDao.delete(
                    DBUtil.prepareDeleteWhereNull(addressDao, new String[]{"hotel_solution_id", "hotel_search_criteria_location_id"}));

            // Charges can belong to a solution or an associated solution.
            chargesDao.delete(
                    DBUtil.prepareDeleteWhereNull(chargesDao, new String[]{"hotel_solution_id", "associated_solution_id"}));

            summaryOfChargesDao.delete(
                    DBUtil.prepareDeleteWhereNull(summaryOfChargesDao, new String[]{"hotel_solution_id"}));

            additionalInfoDao.delete(
                    DBUtil.prepareDeleteWhereNull(additionalInfoDao, new String[]{"hotel_solution_id"}));

            // Emits a null item and completes only after all seven cleanup deletes succeed.
            subscriber.onNext(null);
            subscriber.onCompleted();
        } catch (SQLException caught) {
            DataLayerError error = new DataLayerError();
            error.setErrorType(ErrorType.DATA_LAYER_DB_ERROR);
            error.setErrorCode("70008");
            Logger.e("HotelSearchRSDBDataStore", "delete() -- failed", caught);
            subscriber.onError(error);
        }
    }
}
