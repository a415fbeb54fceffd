/*
 * Caches an extend-my-stay options response in the local ORMLite database and rebuilds it from
 * there, keyed by the itinerary number carried in the request model. Writing goes top-down in one
 * transaction: the options row first, then its option rows and hotel solution, then the solution's
 * room occupancy and hotel details, then the details' terms and location, and last the location's
 * address. Each child gets its parent reference before it is stored. Reading walks the same tree
 * inside a transaction and hands back the result through an RxJava subscriber. Rows older than
 * five minutes are removed bottom-up rather than returned.
 */
package fenlario.com.hwdatalayer.data.stores.local.database.dbDataStoreImpl;

import android.content.Context;

import com.fenlario.api.response.IResponse;
import com.fenlario.common.api.response.mytrips.summary.Location;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.database.objects.ems.DBExtendMyStayHotelDetails;
import com.fenlario.database.objects.ems.DBExtendMyStayHotelSolution;
import com.fenlario.database.objects.ems.DBExtendMyStayHotelSolution.DBExtendMyStayRoomOccupancy;
import com.fenlario.database.objects.ems.DBExtendMyStayOption;
import com.fenlario.database.objects.ems.DBExtendMyStayOptions;
import com.fenlario.database.objects.ems.DBExtendMyStayTerms;
import com.fenlario.database.objects.trips.summary.DBAddress;
import com.fenlario.database.objects.trips.summary.DBHotelSummaryLocation;
import com.fenlario.database.transform.TransformerFactory;
import com.fenlario.database.transform.ems.ExtendMyStayHotelDetailsTransformer;
import com.fenlario.database.transform.ems.ExtendMyStayHotelSolutionTransformer;
import com.fenlario.database.transform.ems.ExtendMyStayOptionTransformer;
import com.fenlario.database.transform.ems.ExtendMyStayOptionsTransformer;
import com.fenlario.database.transform.ems.ExtendMyStayRoomOccupancyTransformer;
import com.fenlario.database.transform.ems.ExtendMyStayTermsTransformer;
import com.fenlario.database.transform.trips.summary.AddressTransformer;
import com.fenlario.database.transform.trips.summary.HotelSummaryLocationTransformer;
import com.fenlario.errors.ErrorType;
import com.fenlario.hotel.api.response.ems.ExtendMyStayHotelDetails;
import com.fenlario.hotel.api.response.ems.ExtendMyStayHotelDetails.ExtendMyStayTerms;
import com.fenlario.hotel.api.response.ems.ExtendMyStayHotelSolution;
import com.fenlario.hotel.api.response.ems.ExtendMyStayHotelSolution.RoomOccupancy;
import com.fenlario.hotel.api.response.ems.ExtendMyStayOption;
import com.fenlario.hotel.api.response.ems.ExtendMyStayOptionsRS;
import com.fenlario.hotels.model.ems.ExtendMyStayOptionsModel;
import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import fenlario.com.hwdatalayer.data.stores.local.database.DBDataStore;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Each public operation wraps its work in Observable.create, so nothing touches the database until
 * a subscriber subscribes, and each new subscription repeats the work.
 */
public class ExtendMyStayOptionsDBDataStore extends DBDataStore<ExtendMyStayOptionsRS> {

    private static final String TAG = "EMS_OptionsDBDataStore";

    /**
     * One DAO per table in the tree; setupDaos fills them all from the SQLite helper before any
     * read, write or delete here uses them.
     */
    private Dao<DBExtendMyStayOptions, Long> optionsDao;
    private Dao<DBExtendMyStayOption, Integer> optionDao;
    private Dao<DBExtendMyStayHotelSolution, Integer> hotelSolutionDao;
    private Dao<DBExtendMyStayHotelDetails, Integer> hotelDetailsDao;
    private Dao<DBExtendMyStayRoomOccupancy, Integer> roomOccupancyDao;
    private Dao<DBExtendMyStayTerms, Integer> termsDao;
    private Dao<DBHotelSummaryLocation, Integer> hotelLocationDao;
    private Dao<DBAddress, Integer> addressDao;

    public ExtendMyStayOptionsDBDataStore(Context context, DataLayerRequest request,
            IHwCrashlytics crashlyticsWrapper, ISplunkLogger splunkLogger) {
        super(context, request, crashlyticsWrapper, splunkLogger);
    }

    /**
     * Looks up the eight DAOs in turn; if a lookup throws, that DAO and the ones after it keep
     * their previous values and the failure is only logged.
     */
    @Override
    protected boolean setupDaos() {
        try {
            this.optionsDao = this.getSqliteHelper().getDao(DBExtendMyStayOptions.class);
            this.optionDao = this.getSqliteHelper().getDao(DBExtendMyStayOption.class);
            this.hotelSolutionDao = this.getSqliteHelper().getDao(DBExtendMyStayHotelSolution.class);
            this.hotelDetailsDao = this.getSqliteHelper().getDao(DBExtendMyStayHotelDetails.class);
            this.roomOccupancyDao = this.getSqliteHelper().getDao(DBExtendMyStayHotelSolution.DBExtendMyStayRoomOccupancy.class);
            this.termsDao = this.getSqliteHelper().getDao(DBExtendMyStayTerms.class);
            this.hotelLocationDao = this.getSqliteHelper().getDao(DBHotelSummaryLocation.class);
            this.addressDao = this.getSqliteHelper().getDao(DBAddress.class);
        } catch (SQLException | RuntimeException e) {
            Logger.e(TAG, "setupDaos() -- failed", e);
        } finally {
            return true;
        }
    }

    /**
     * Reports whether every table in the tree exists, and false at once when the database itself
     * is not available.
     */
    protected boolean allTablesExist() {
        if (!isDatabaseAvailable()) {
            return false;
        }
        boolean allExist = true;
        try {
            // The non-short-circuit &= still asks every DAO, so a single missing table turns the
            // result false without skipping the other checks.
            allExist &= optionsDao.isTableExists();
            allExist &= optionDao.isTableExists();
            allExist &= hotelSolutionDao.isTableExists();
            allExist &= hotelDetailsDao.isTableExists();
            allExist &= roomOccupancyDao.isTableExists();
            allExist &= termsDao.isTableExists();
            allExist &= hotelLocationDao.isTableExists();
            allExist &= addressDao.isTableExists();
        } catch (SQLException e) {
            allExist = false;
            Logger.e(TAG, "allTablesExist -- failed", e);
        } finally {
            // Returning from finally hands back whatever allExist holds at that point, and it also
            // discards any exception that was not caught above.
            return allExist;
        }
    }

    /**
     * Only describes the write; the transaction runs when the returned Observable is subscribed,
     * and it emits the same response object it was given.
     */
    @Override
    public Observable<IResponse> create(final ExtendMyStayOptionsRS extendMyStayOptionsRS) {
        Logger.d(TAG, "create()");
        return Observable.create(subscriber -> createInternal(extendMyStayOptionsRS, subscriber));
    }

    /**
     * Stores the whole response tree in a single transaction, so a failure at any level leaves no
     * partial rows. Success, or a null response, ends with onNext followed by onCompleted; failure
     * ends with onError alone.
     */
    private void createInternal(final ExtendMyStayOptionsRS optionsRS,
            final Subscriber<? super IResponse> subscriber) {
        // A null response skips the database entirely and is emitted as a null item.
        if (optionsRS != null) {
            try {
                // callInTransaction commits when the lambda returns and rolls back when it throws,
                // which lets the catch below treat any failure as "nothing was written".
                TransactionManager.callInTransaction(getSqliteHelper().getConnectionSource(),
                        () -> {
                            TransformerFactory transformerFactory = getTransformerFactory();
                            ExtendMyStayOptionsModel model =
                                    (ExtendMyStayOptionsModel) getRequest().getModel();
                            // The itinerary number is the primary key of the options table, so
                            // this lookup decides whether the response was already cached. A null
                            // number makes Long.valueOf throw, and that is reported through the
                            // catch as error 70005.
                            DBExtendMyStayOptions existingOptions =
                                    optionsDao.queryForId(Long.valueOf(model.getItineraryNumber()));
                            // Create only if it doesn't exist yet
                            if (existingOptions == null) {
                                // The parent row is saved first because the option list and hotel
                                // solution both take it as their foreign-key parent. The response
                                // also receives the itinerary number as its id, so the emitted
                                // object matches the stored key.
                                DBExtendMyStayOptions options =
                                        saveOptions(transformerFactory, optionsRS, model);
                                optionsRS.setId(options.getItineraryNumber());
                                saveOptionList(transformerFactory, optionsRS, options);
                                saveHotelSolution(transformerFactory, optionsRS, options);
                            }
                            // The Callable needs a return value; the null result is not used.
                            return null;
                        });
            } catch (Throwable throwable) {
                DataLayerError error = new DataLayerError();
                error.setErrorType(ErrorType.DATA_LAYER_DB_ERROR);
                error.setErrorCode("70005");
                Logger.e(TAG, "create() -- failed", throwable);
                subscriber.onError(error);
                return;
            }
        }
        // On both the success path and the null-input path the caller's object is emitted
        // unchanged, apart from the id set above.
        subscriber.onNext(optionsRS);
        subscriber.onCompleted();
    }

    /**
     * Converts the top-level response and overrides its key with the request's itinerary number
     * when one is present; otherwise it keeps whatever key the transformer produced.
     */
    private DBExtendMyStayOptions saveOptions(TransformerFactory transformerFactory,
            ExtendMyStayOptionsRS optionsRS, ExtendMyStayOptionsModel model) throws SQLException {
        ExtendMyStayOptionsTransformer optionsTransformer =
                transformerFactory.getTransformer(ExtendMyStayOptionsTransformer.class);
        DBExtendMyStayOptions options = optionsTransformer.transformToDb(optionsRS);
        if (model != null && model.getItineraryNumber() != null) {
            options.setItineraryNumber(Long.valueOf(model.getItineraryNumber()));
        }
        // createIfNotExists inserts only when no row with this id is stored yet, so a repeated
        // save of the same itinerary keeps the first row.
        optionsDao.createIfNotExists(options);
        return options;
    }

    /**
     * Stores one option row per element of the response list, each pointing at the parent options
     * row; a null list stores nothing.
     */
    private void saveOptionList(TransformerFactory transformerFactory,
            ExtendMyStayOptionsRS optionsRS, DBExtendMyStayOptions options) throws SQLException {
        if (optionsRS.getExtendMyStayOptionList() != null) {
            Iterator<ExtendMyStayOption> optionsIter =
                    optionsRS.getExtendMyStayOptionList().iterator();
            if (optionsIter != null) {
                while (optionsIter.hasNext()) {
                    ExtendMyStayOption option = optionsIter.next();
                    ExtendMyStayOptionTransformer optionTransformer =
                            transformerFactory.getTransformer(ExtendMyStayOptionTransformer.class);
                    DBExtendMyStayOption dbOption = optionTransformer.transformToDb(option);
                    // Setting the parent before the insert fills the foreign-key column that
                    // deleteOptionList and readOptionList later match on.
                    dbOption.setExtendMyStayOptions(options);
                    optionDao.createIfNotExists(dbOption);
                }
            }
        }
    }

    /**
     * Saves the single hotel solution under the options row. Its children are saved only
     * afterward, because they need the stored solution as their parent.
     */
    private void saveHotelSolution(TransformerFactory transformerFactory,
            ExtendMyStayOptionsRS optionsRS, DBExtendMyStayOptions options) throws SQLException {
        if (optionsRS.getHotelSolution() != null) {
            ExtendMyStayHotelSolution hotelSolution = optionsRS.getHotelSolution();
            ExtendMyStayHotelSolutionTransformer transformer = transformerFactory
                    .getTransformer(ExtendMyStayHotelSolutionTransformer.class);
            DBExtendMyStayHotelSolution dbHotelSolution =
                    transformer.transformToDb(hotelSolution);
            dbHotelSolution.setExtendMyStayOptions(options);
            // The solution is inserted before its children so that its generated id is available
            // when the room occupancy and details rows link to it.
            hotelSolutionDao.createIfNotExists(dbHotelSolution);
            saveRoomOccupancy(transformerFactory, hotelSolution, dbHotelSolution);
            saveHotelDetails(transformerFactory, hotelSolution, dbHotelSolution);
        }
    }

    /**
     * Stores the hotel details under the solution, then its terms and location, which both hang
     * off the stored details row; null input or missing details store nothing.
     */
    private void saveHotelDetails(TransformerFactory transformerFactory,
            ExtendMyStayHotelSolution hotelSolution, DBExtendMyStayHotelSolution dbHotelSolution)
            throws SQLException {
        if (hotelSolution != null && hotelSolution.getExtendMyStayHotelDetails() != null) {
            ExtendMyStayHotelDetails details = hotelSolution.getExtendMyStayHotelDetails();
            ExtendMyStayHotelDetailsTransformer transformer =
                    transformerFactory.getTransformer(ExtendMyStayHotelDetailsTransformer.class);
            DBExtendMyStayHotelDetails dbDetails = transformer.transformToDb(details);
            dbDetails.setExtendMyStayHotelSolution(dbHotelSolution);
            hotelDetailsDao.createIfNotExists(dbDetails);
            saveTermsList(transformerFactory, details, dbDetails);
            saveHotelLocation(transformerFactory, details, dbDetails);
        }
    }

    /**
     * Stores the optional room occupancy as a child of the hotel solution, matched later by the
     * solution's id.
     */
    private void saveRoomOccupancy(TransformerFactory transformerFactory,
            ExtendMyStayHotelSolution hotelSolution, DBExtendMyStayHotelSolution dbHotelSolution)
            throws SQLException {
        if (hotelSolution != null && hotelSolution.getRoomOccupancy() != null) {
            RoomOccupancy roomOccupancy = hotelSolution.getRoomOccupancy();
            ExtendMyStayRoomOccupancyTransformer transformer =
                    transformerFactory.getTransformer(ExtendMyStayRoomOccupancyTransformer.class);
            DBExtendMyStayRoomOccupancy dbRoomOccupancy =
                    transformer.transformToDb(roomOccupancy);
            dbRoomOccupancy.setExtendMyStayHotelSolution(dbHotelSolution);
            roomOccupancyDao.createIfNotExists(dbRoomOccupancy);
        }
    }

    /**
     * Stores the details' location and then its address, in that order, so the address can
     * reference the stored location.
     */
    private void saveHotelLocation(TransformerFactory transformerFactory,
            ExtendMyStayHotelDetails details, DBExtendMyStayHotelDetails dbDetails)
            throws SQLException {
        if (details != null && details.getLocation() != null) {
            Location location = details.getLocation();
            HotelSummaryLocationTransformer transformer =
                    transformerFactory.getTransformer(HotelSummaryLocationTransformer.class);
            DBHotelSummaryLocation dbLocation =
                    transformer.transformToDb(location);
            dbLocation.setExtendMyStayHotelDetails(dbDetails);
            hotelLocationDao.createIfNotExists(dbLocation);
            saveAddress(transformerFactory, location, dbLocation);
        }
    }

    /**
     * Leaf of the write tree: the address row points at its location through the column that
     * deleteAddresses and readHotelLocation match on.
     */
    private void saveAddress(TransformerFactory transformerFactory, Location location,
            DBHotelSummaryLocation dbLocation) throws SQLException {
        if (location != null && location.getAddress() != null) {
            AddressTransformer transformer =
                    transformerFactory.getTransformer(AddressTransformer.class);
            DBAddress dbAddress = transformer.transformToDb(location.getAddress());
            dbAddress.setLocation(dbLocation);
            addressDao.createIfNotExists(dbAddress);
        }
    }

    /**
     * Stores each terms entry under the hotel details row; they are read back through the details'
     * foreign collection in readTerms.
     */
    private void saveTermsList(TransformerFactory transformerFactory,
            ExtendMyStayHotelDetails details, DBExtendMyStayHotelDetails dbDetails)
            throws SQLException {
        if (details != null && details.getExtendMyStayTermsList() != null) {
            Iterator<ExtendMyStayTerms> optionsIter =
                    details.getExtendMyStayTermsList().iterator();
            if (optionsIter != null) {
                while (optionsIter.hasNext()) {
                    ExtendMyStayTerms terms = optionsIter.next();
                    ExtendMyStayTermsTransformer optionTransformer =
                            transformerFactory.getTransformer(ExtendMyStayTermsTransformer.class);
                    DBExtendMyStayTerms dbTerms = optionTransformer.transformToDb(terms);
                    dbTerms.setExtendMyStayHotelDetails(dbDetails);
                    termsDao.createIfNotExists(dbTerms);
                }
            }
        }
    }

    /**
     * Used with onErrorReturn so that a failed background deletion becomes a null item instead of
     * an unhandled error, since the deletion is subscribed with no error callback.
     */
    private static Object ignoreError(Throwable throwable) {
        return null;
    }

    /**
     * Defers the lookup until subscription; the result is either one rebuilt response followed by
     * completion, or a single DataLayerError.
     */
    @Override
    public Observable<ExtendMyStayOptionsRS> read() {
        return Observable.<ExtendMyStayOptionsRS>create(
                this::readInternal);
    }

    /**
     * Reads the cached response for the request's itinerary number. Error codes 70001 (no tables,
     * empty table, or not exactly one match), 70011 (stale) and 70006 (any thrown failure) are
     * sent through onError.
     */
    private void readInternal(Subscriber<? super ExtendMyStayOptionsRS> subscriber) {
        // Collects every closeable iterator opened while reading, so the finally block can close
        // them whatever path the read takes.
        List<CloseableIterator> iteratorList = new ArrayList<>();
        try {
            ExtendMyStayOptionsModel optionsModel =
                    (ExtendMyStayOptionsModel) getRequest().getModel();
            // The empty, mismatch and stale branches call onError and then return normally, so the
            // transaction still commits; this is what makes the stale-row deletion below persist.
            TransactionManager.callInTransaction(getSqliteHelper().getConnectionSource(),
                    () -> {
                        ExtendMyStayOptionsRS responseRS;

                        // These log lines run the table check and the full-table query once more
                        // on top of the real check below.
                        Logger.d(TAG, "All tables exist: " + allTablesExist());
                        Logger.d(TAG, "queryForAll().size(): " + optionsDao.queryForAll().size());

                        // An empty options table fails the read here, before any lookup for the
                        // itinerary.
                        if ((!allTablesExist()) || (optionsDao.queryForAll().isEmpty())) {
                            Logger.d(TAG, "read() erroring out");
                            DataLayerError error = new DataLayerError();
                            error.setErrorType(ErrorType.DATA_LAYER_DB_ERROR);
                            error.setErrorCode("70001");
                            subscriber.onError(error);
                            return null;
                        }
                        // Filters by the same itinerary number that createInternal used as the
                        // primary key.
                        QueryBuilder<DBExtendMyStayOptions, Long> queryBuilder =
                                optionsDao.queryBuilder();
                        queryBuilder.where().eq("itinerary_number",
                                Long.valueOf(optionsModel.getItineraryNumber()));

                        List<DBExtendMyStayOptions> dbExtendOptions =
                                optionsDao.query(queryBuilder.prepare());

                        // Anything but exactly one matching row is reported as 70001.
                        if ((dbExtendOptions == null) || (dbExtendOptions.isEmpty())
                                || (dbExtendOptions.size() > 1)) {
                            Logger.d(TAG, "read() erroring out due to list");
                            DataLayerError error = new DataLayerError();
                            error.setErrorType(ErrorType.DATA_LAYER_DB_ERROR);
                            error.setErrorCode("70001");
                            subscriber.onError(error);
                            return null;
                        } else {
                            // Data older than five minutes is deleted and reported as an error
                            if (dbExtendOptions.get(0).getTimeCreated()
                                    < (new Date().getTime() - (1000 * 60 * 5))) {
                                // With no scheduler the deletion runs synchronously on this thread
                                // inside the open transaction. For example, a row created 301000
                                // ms ago is past the 300000 ms (1000 * 60 * 5) limit, so its whole
                                // tree is removed before error 70011 is sent.
                                Observable.create(deletionSubscriber -> rollbackOptions(dbExtendOptions.get(0), deletionSubscriber))
                                        .onErrorReturn(ExtendMyStayOptionsDBDataStore::ignoreError)
                                        .subscribe();
                                Logger.d(TAG, "read() erroring out due to stale data");

                                DataLayerError error = new DataLayerError();
                                error.setErrorType(ErrorType.DATA_LAYER_DB_ERROR);
                                error.setErrorCode("70011");
                                subscriber.onError(error);
                                return null;
                            }
                        }

                        // Only reached when exactly one fresh row matched.
                        DBExtendMyStayOptions dbOptions = dbExtendOptions.get(0);

                        TransformerFactory transformerFactory = getTransformerFactory();
                        ExtendMyStayOptionsTransformer optionsTransformer =
                                transformerFactory.getTransformer(
                                        ExtendMyStayOptionsTransformer.class);
                        // The top-level response is built first, and the option list and hotel
                        // solution are then attached to it.
                        responseRS = optionsTransformer.transformToRs(dbOptions);

                        // The option list is read through the row's foreign collection and the
                        // hotel solution by its foreign key; either may add iterators to
                        // iteratorList.
                        readOptionList(transformerFactory, iteratorList, responseRS, dbOptions);
                        readHotelSolution(transformerFactory, iteratorList, responseRS, dbOptions);

                        // Emitting inside the lambda means subscriber callbacks run while the
                        // transaction is still open.
                        subscriber.onNext(responseRS);
                        subscriber.onCompleted();
                        return null;
                    });
        } catch (Exception e) {
            DataLayerError error = new DataLayerError();
            error.setErrorType(ErrorType.DATA_LAYER_DB_ERROR);
            error.setErrorCode("70006");
            Logger.e(TAG, "read() -- failed: ", e);
            subscriber.onError(error);
        } finally {
            try {
                closeIterators(iteratorList);
            } catch (SQLException e) {
                e.printStackTrace();
                Logger.e(TAG, "read() closeIterators() -- failed: ", e);
            } catch (IOException e) {
                e.printStackTrace();
                Logger.e(TAG, "read() closeIterators() -- failed: ", e);
            }
        }
    }

    /**
     * Adapts deleteOptions to Observable.create. SQL failures are logged here, and the subscriber
     * receives no item and no completion.
     */
    private void rollbackOptions(DBExtendMyStayOptions existingOptions,
            Subscriber<? super IResponse> subscriber) {
        try {
            deleteOptions(existingOptions);
        } catch (SQLException e) {
            Logger.e(TAG, "create() -- failed deletion of data", e);
        }
    }

    /**
     * Removes the options tree from the leaves up. Child rows go before the parent so that no row
     * is left referencing a deleted parent.
     */
    private void deleteOptions(DBExtendMyStayOptions existingOptions) throws SQLException {
        DeleteBuilder<DBExtendMyStayOptions, Long> deleteBuilder = optionsDao.deleteBuilder();
        deleteBuilder.where().eq("itinerary_number", existingOptions.getItineraryNumber());
        deleteOptionList(existingOptions);
        deleteHotelSolutions(existingOptions);
        // Deletes the parent by its own id once every child table has been cleared.
        optionsDao.delete(existingOptions);
    }

    /**
     * Option rows are matched on the foreign-key column that holds the parent's itinerary number.
     */
    private void deleteOptionList(DBExtendMyStayOptions existingOptions) throws SQLException {
        DeleteBuilder<DBExtendMyStayOption, Integer> deleteBuilder = optionDao.deleteBuilder();
        deleteBuilder.where().eq("extend_my_stay_options_id", existingOptions.getItineraryNumber());
        optionDao.delete(deleteBuilder.prepare());
    }

    /**
     * The solutions are loaded first so that each one's room occupancy and details can be removed
     * by solution id before the solution rows are deleted.
     */
    private void deleteHotelSolutions(DBExtendMyStayOptions existingOptions) throws SQLException {
        QueryBuilder<DBExtendMyStayHotelSolution, Integer> solutionQuery =
                hotelSolutionDao.queryBuilder();
        solutionQuery.where().eq("extend_my_stay_options_id",
                existingOptions.getItineraryNumber());
        List<DBExtendMyStayHotelSolution> solutionList =
                hotelSolutionDao.query(solutionQuery.prepare());
        // With no matching solutions only the final bulk delete runs, and it removes nothing.
        if ((solutionList != null) && (!solutionList.isEmpty())) {
            for (DBExtendMyStayHotelSolution solution : solutionList) {
                deleteRoomOccupancy(solution);
                deleteHotelDetails(solution);
            }
        }
        // A bulk delete on the same foreign key removes every solution under the options row, not
        // just the ones visited above.
        DeleteBuilder<DBExtendMyStayHotelSolution, Integer> deleteSolutionBuilder =
                hotelSolutionDao.deleteBuilder();
        deleteSolutionBuilder.where().eq("extend_my_stay_options_id",
                existingOptions.getItineraryNumber());
        hotelSolutionDao.delete(deleteSolutionBuilder.prepare());
    }

    /**
     * Deletes every room occupancy row that belongs to the solution.
     */
    private void deleteRoomOccupancy(DBExtendMyStayHotelSolution solution) throws SQLException {
        DeleteBuilder<DBExtendMyStayRoomOccupancy, Integer> deleteBuilder =
                roomOccupancyDao.deleteBuilder();
        deleteBuilder.where().eq("extend_my_stay_hotel_solution_id", solution.getId());
        roomOccupancyDao.delete(deleteBuilder.prepare());
    }

    /**
     * Clears each details row's locations (and their addresses) and terms before deleting the
     * details rows for this solution.
     */
    private void deleteHotelDetails(DBExtendMyStayHotelSolution solution) throws SQLException {
        QueryBuilder<DBExtendMyStayHotelDetails, Integer> detailsQuery =
                hotelDetailsDao.queryBuilder();
        detailsQuery.where().eq("extend_my_stay_hotel_solution_id", solution.getId());
        List<DBExtendMyStayHotelDetails> detailsList =
                hotelDetailsDao.query(detailsQuery.prepare());
        if ((detailsList != null) && (!detailsList.isEmpty())) {
            for (DBExtendMyStayHotelDetails details : detailsList) {
                deleteHotelLocations(details);
                deleteTerms(details);
            }

        }
        DeleteBuilder<DBExtendMyStayHotelDetails, Integer> deleteDetailsBuilder =
                hotelDetailsDao.deleteBuilder();
        deleteDetailsBuilder.where().eq("extend_my_stay_hotel_solution_id", solution.getId());
        hotelDetailsDao.delete(deleteDetailsBuilder.prepare());
    }

    /**
     * Addresses are removed per location first, because they are keyed by location id, and the
     * locations for these details are removed afterward.
     */
    private void deleteHotelLocations(DBExtendMyStayHotelDetails details) throws SQLException {
        QueryBuilder<DBHotelSummaryLocation, Integer> locationQuery =
                hotelLocationDao.queryBuilder();
        locationQuery.where().eq("extend_my_stay_hotel_details_id", details.getId());
        List<DBHotelSummaryLocation> locationList =
                hotelLocationDao.query(locationQuery.prepare());
        if ((locationList != null) && (!locationList.isEmpty())) {
            for (DBHotelSummaryLocation location : locationList) {
                deleteAddresses(location);
            }
        }
        DeleteBuilder<DBHotelSummaryLocation, Integer> deleteLocationBuilder =
                hotelLocationDao.deleteBuilder();
        deleteLocationBuilder.where().eq("extend_my_stay_hotel_details_id", details.getId());
        hotelLocationDao.delete(deleteLocationBuilder.prepare());
    }

    /**
     * Deletes the addresses that point at this location through hotel_location_id.
     */
    private void deleteAddresses(DBHotelSummaryLocation location) throws SQLException {
        DeleteBuilder<DBAddress, Integer> deleteBuilder = addressDao.deleteBuilder();
        deleteBuilder.where().eq("hotel_location_id", location.getId());
        addressDao.delete(deleteBuilder.prepare());
    }

    /**
     * Removes all terms linked to the details row.
     */
    private void deleteTerms(DBExtendMyStayHotelDetails details) throws SQLException {
        DeleteBuilder<DBExtendMyStayTerms, Integer> deleteBuilder =
                termsDao.deleteBuilder();
        deleteBuilder.where().eq("extend_my_stay_hotel_details_id", details.getId());
        termsDao.delete(deleteBuilder.prepare());
    }

    /**
     * Rebuilds the hotel solution from the first row found for the options row. If there is more
     * than one row, the extras are only logged; if there is none, get(0) throws and readInternal
     * reports 70006.
     */
    private void readHotelSolution(TransformerFactory transformerFactory,
            List<CloseableIterator> iteratorList, ExtendMyStayOptionsRS rs, DBExtendMyStayOptions dbOptions)
                    throws Exception {
        List<DBExtendMyStayHotelSolution> dbSolutionList =
                queryEq(hotelSolutionDao, "extend_my_stay_options_id", dbOptions);
        if (dbSolutionList.size() > 1) {
            Logger.e(TAG, "Error: More than one HotelSolution entry for EMS");
        }
        // The first row is used even when the size check above logged duplicates.
        DBExtendMyStayHotelSolution dbSolution =
                dbSolutionList.get(0);

        ExtendMyStayHotelSolutionTransformer transformer =
                transformerFactory.getTransformer(ExtendMyStayHotelSolutionTransformer.class);
        ExtendMyStayHotelSolution solution = transformer.transformToRs(dbSolution);
        // The details and room occupancy are both keyed by this stored solution, so they are read
        // before the solution is attached to the response.
        readHotelDetails(transformerFactory, iteratorList, solution, dbSolution);
        readRoomOccupancy(transformerFactory, solution, dbSolution);

        rs.setHotelSolution(solution);
    }

    /**
     * Same single-row pattern as the solution: the first details row is used, and an empty result
     * throws through to readInternal.
     */
    private void readHotelDetails(TransformerFactory transformerFactory,
            List<CloseableIterator> iteratorList, ExtendMyStayHotelSolution solution,
            DBExtendMyStayHotelSolution dbSolution) throws Exception {
        List<DBExtendMyStayHotelDetails> dbDetailsList =
                queryEq(hotelDetailsDao, "extend_my_stay_hotel_solution_id", dbSolution);
        if (dbDetailsList.size() > 1) {
            Logger.e(TAG, "Error: More than one HotelDetails entry for EMS");
        }
        // Terms come through this row's foreign collection and the location through a query on its
        // id.
        DBExtendMyStayHotelDetails dbDetails = dbDetailsList.get(0);

        ExtendMyStayHotelDetailsTransformer transformer =
                transformerFactory.getTransformer(ExtendMyStayHotelDetailsTransformer.class);
        ExtendMyStayHotelDetails details =
                transformer.transformToRs(dbDetails);
        readTerms(transformerFactory, iteratorList, details, dbDetails);
        readHotelLocation(transformerFactory, details, dbDetails);

        solution.setExtendMyStayHotelDetails(details);
    }

    /**
     * The first location row and its first address are used; with no location row the details
     * keep a null location.
     */
    private void readHotelLocation(TransformerFactory transformerFactory,
            ExtendMyStayHotelDetails details, DBExtendMyStayHotelDetails dbDetails)
            throws SQLException {
        List<DBHotelSummaryLocation> dbLocationList =
                queryEq(hotelLocationDao, "extend_my_stay_hotel_details_id", dbDetails);
        if (!dbLocationList.isEmpty()) {
            DBHotelSummaryLocation dbLocation = dbLocationList.get(0);
            Location location = transformerFactory
                    .getTransformer(HotelSummaryLocationTransformer.class).transformToRs(dbLocation);
            // The address lookup is keyed by the location row's id, which matches how saveAddress
            // linked it.
            List<DBAddress> dbAddressList = queryEq(addressDao, "hotel_location_id", dbLocation);
            if (!dbAddressList.isEmpty()) {
                location.setAddress(transformerFactory.getTransformer(AddressTransformer.class)
                        .transformToRs(dbAddressList.get(0)));
            }
            details.setLocation(location);
        }
    }

    /**
     * Copies every terms row from the details' foreign collection into a new list. The list is
     * presized from the collection's size, and an empty collection yields an empty list rather
     * than null.
     */
    private void readTerms(TransformerFactory transformerFactory,
            List<CloseableIterator> iteratorList, ExtendMyStayHotelDetails details,
            DBExtendMyStayHotelDetails dbDetails) throws Exception {
        CloseableIterator<DBExtendMyStayTerms> termsIter =
                dbDetails.getExtendMyStayTermsForeignCollection().closeableIterator();

        List<ExtendMyStayTerms> termsList = new ArrayList<>(
                dbDetails.getExtendMyStayTermsForeignCollection().size());

        // The iterator is registered before the loop so it is still closed in readInternal's
        // finally block if a transform throws part way through.
        iteratorList.add(termsIter);

        while (termsIter.hasNext()) {
            DBExtendMyStayTerms dbTerms = termsIter.next();
            ExtendMyStayTermsTransformer transformer =
                    transformerFactory.getTransformer(ExtendMyStayTermsTransformer.class);
            ExtendMyStayTerms terms = transformer.transformToRs(dbTerms);
            termsList.add(terms);
        }

        details.setExtendMyStayTermsList(termsList);
    }

    /**
     * The first occupancy row for the solution is used; extras are logged, and an empty result
     * throws through to readInternal as 70006.
     */
    private void readRoomOccupancy(TransformerFactory transformerFactory,
            ExtendMyStayHotelSolution solution, DBExtendMyStayHotelSolution dbSolution)
                    throws Exception {
        List<DBExtendMyStayRoomOccupancy> dbOccupancyList =
                queryEq(roomOccupancyDao, "extend_my_stay_hotel_solution_id", dbSolution);
        if (dbOccupancyList.size() > 1) {
            Logger.e(TAG, "Error: More than one RoomOccupancy entry for EMS");
        }
        // Unlike the location, the room occupancy is required on read.
        DBExtendMyStayRoomOccupancy dbOccupancy = dbOccupancyList.get(0);

        ExtendMyStayRoomOccupancyTransformer transformer =
                transformerFactory.getTransformer(ExtendMyStayRoomOccupancyTransformer.class);
        RoomOccupancy occupancy =
                transformer.transformToRs(dbOccupancy);

        solution.setRoomOccupancy(occupancy);
    }

    /**
     * Builds the response's option list from the options row's foreign collection, keeping the
     * iterator's order, and presizes the list to the collection's size.
     */
    private void readOptionList(TransformerFactory transformerFactory,
            List<CloseableIterator> iteratorList,
            ExtendMyStayOptionsRS responseRS, DBExtendMyStayOptions dbOptions) throws Exception {
        CloseableIterator<DBExtendMyStayOption> optionsIter =
                dbOptions.getExtendMyStayOptionForeignCollection().closeableIterator();

        List<ExtendMyStayOption> optionList = new ArrayList<>(
                dbOptions.getExtendMyStayOptionForeignCollection().size());

        // The iterator is added before iterating so that a failure mid-loop still leaves it in
        // readInternal's list to close.
        iteratorList.add(optionsIter);
        while (optionsIter.hasNext()) {
            DBExtendMyStayOption dbOption = optionsIter.next();
            ExtendMyStayOptionTransformer transformer =
                    transformerFactory.getTransformer(ExtendMyStayOptionTransformer.class);
            ExtendMyStayOption option = transformer.transformToRs(dbOption);
            optionList.add(option);
        }

        responseRS.setExtendMyStayOptionList(optionList);
    }

}
