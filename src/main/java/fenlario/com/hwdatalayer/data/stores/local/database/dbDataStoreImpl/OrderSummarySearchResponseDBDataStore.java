/*
 * Caches a customer's trip order-summary search response in a local SQLite database through
 * ORMLite DAOs, stored as a tree of rows: a search row keyed by customer_id, its links and orders,
 * each order's links and lines, and under each line a hotel, car or air reservation with its own
 * child rows. The four public operations each wrap a private worker in an Observable, so the
 * database work runs when a subscriber subscribes. Every worker first checks that all sixteen
 * tables exist, then finds the search row by customer id, falling back to "-1" when the request
 * model or its id is null. Reads rebuild the body through the load helpers, create inserts a fresh
 * tree or hands over to update when a search row already exists, update merges orders by key and
 * rebuilds their children, and deleteAll removes children before parents. The DAO fields are
 * filled by setupDaos and shared by every worker, and failures reach the subscriber as a
 * DataLayerError through onError.
 */
package fenlario.com.hwdatalayer.data.stores.local.database.dbDataStoreImpl;

import android.content.Context;

import com.fenlario.api.response.IResponse;
import com.fenlario.common.api.response.mytrips.summary.AirReservationSummary;
import com.fenlario.common.api.response.mytrips.summary.CarReservationSummary;
import com.fenlario.common.api.response.mytrips.summary.HotelReservationSummary;
import com.fenlario.common.api.response.mytrips.summary.Link;
import com.fenlario.common.api.response.mytrips.summary.Location;
import com.fenlario.common.api.response.mytrips.summary.OrderLineSummary;
import com.fenlario.common.api.response.mytrips.summary.OrderSummary;
import com.fenlario.common.api.response.mytrips.summary.OrderSummarySearchResponseBody;
import com.fenlario.common.api.response.mytrips.summary.PickUpDropOffLocation;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.database.objects.trips.summary.DBAddress;
import com.fenlario.database.objects.trips.summary.DBAirRecordSummary;
import com.fenlario.database.objects.trips.summary.DBAirReservationSummary;
import com.fenlario.database.objects.trips.summary.DBAirSimpleSegments;
import com.fenlario.database.objects.trips.summary.DBCarConfirmation;
import com.fenlario.database.objects.trips.summary.DBCarReservationSummary;
import com.fenlario.database.objects.trips.summary.DBCarSummaryLocation;
import com.fenlario.database.objects.trips.summary.DBHotelConfirmation;
import com.fenlario.database.objects.trips.summary.DBHotelIdentifier;
import com.fenlario.database.objects.trips.summary.DBHotelReservationSummary;
import com.fenlario.database.objects.trips.summary.DBHotelSummaryLocation;
import com.fenlario.database.objects.trips.summary.DBLink;
import com.fenlario.database.objects.trips.summary.DBOrderLineSummary;
import com.fenlario.database.objects.trips.summary.DBOrderSummary;
import com.fenlario.database.objects.trips.summary.DBOrderSummarySearch;
import com.fenlario.database.objects.trips.summary.DBSupplyRecordLocator;
import com.fenlario.database.transform.TransformerFactory;
import com.fenlario.database.transform.trips.summary.AddressTransformer;
import com.fenlario.database.transform.trips.summary.AirRecordSummaryTransformer;
import com.fenlario.database.transform.trips.summary.AirReservationSummaryTransformer;
import com.fenlario.database.transform.trips.summary.AirSimpleSegmentsTransformer;
import com.fenlario.database.transform.trips.summary.CarConfirmationTransformer;
import com.fenlario.database.transform.trips.summary.CarReservationSummaryTransformer;
import com.fenlario.database.transform.trips.summary.CarSummaryLocationTransformer;
import com.fenlario.database.transform.trips.summary.HotelConfirmationTransformer;
import com.fenlario.database.transform.trips.summary.HotelIdentifierTransformer;
import com.fenlario.database.transform.trips.summary.HotelReservationSummaryTransformer;
import com.fenlario.database.transform.trips.summary.HotelSummaryLocationTransformer;
import com.fenlario.database.transform.trips.summary.LinkTransformer;
import com.fenlario.database.transform.trips.summary.OrderLineSummaryTransformer;
import com.fenlario.database.transform.trips.summary.OrderSummarySearchTransformer;
import com.fenlario.database.transform.trips.summary.OrderSummaryTransformer;
import com.fenlario.database.transform.trips.summary.SupplyRecordLocatorTransformer;
import com.fenlario.errors.ErrorType;
import com.fenlario.model.HwModel;
import com.fenlario.mytrips.model.summary.TripSummaryModel;
import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.stmt.QueryBuilder;

import fenlario.com.hwdatalayer.data.stores.local.database.DBDataStore;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * One body type serves every operation: read emits it, and create and update take it in and emit
 * it back with its id set to the search row id.
 */
public class OrderSummarySearchResponseDBDataStore extends DBDataStore<OrderSummarySearchResponseBody> {
    private static final String TAG = "OrderSummarySrchRSDBDS";

    /**
     * Only forwards its arguments to DBDataStore; none of the DAO fields are assigned here, they
     * are assigned only when setupDaos runs.
     */
    public OrderSummarySearchResponseDBDataStore(Context context, DataLayerRequest request, IHwCrashlytics crashlytics, ISplunkLogger splunkLogger) {
        super(context, request, crashlytics, splunkLogger);
    }

    /**
     * Nothing touches the database until a subscriber subscribes, and every subscription runs
     * readFromDatabase again from scratch; the handled paths end in either one body followed by
     * onCompleted or a single onError.
     */
    @Override
    public Observable<OrderSummarySearchResponseBody> read() {
        Logger.d(TAG, "read()");

        return Observable.create(new Observable.OnSubscribe<OrderSummarySearchResponseBody>() {
            @Override
            public void call(final Subscriber<? super OrderSummarySearchResponseBody> subscriber) {
                readFromDatabase(subscriber);
            }
        });
    }

    /**
     * The emitted value is always null; success is signalled by onNext followed by onCompleted,
     * even when the tables are missing or no search row matched the customer.
     */
    @Override
    public Observable<IResponse> deleteAll() {
        return Observable.create(new Observable.OnSubscribe<IResponse>() {
            @Override
            public void call(final Subscriber<? super IResponse> subscriber) {
                deleteAllRecords(subscriber);
            }
        });
    }

    /**
     * A null body writes nothing and is emitted back as null followed by completion; a body whose
     * customer already has a search row is routed to the update path inside createSearchRecords.
     */
    @Override
    public Observable<IResponse> create(final OrderSummarySearchResponseBody body) {
        Logger.d(TAG, "create()");

        return Observable.create(new Observable.OnSubscribe<IResponse>() {
            @Override
            public void call(final Subscriber<? super IResponse> subscriber) {
                createSearchRecords(body, subscriber);
            }
        });
    }

    /**
     * Unlike create, update does not guard against a null body; updateSearchRecords reads its
     * order list directly after the table check.
     */
    @Override
    public Observable<IResponse> update(final OrderSummarySearchResponseBody body) {
        Logger.d(TAG, "update()");
        return Observable.create(new Observable.OnSubscribe<IResponse>() {
            @Override
            public void call(final Subscriber<? super IResponse> subscriber) {
                updateWithObserver(body, subscriber);
            }
        });
    }

    /**
     * Only reorders the arguments for updateSearchRecords, which takes the subscriber first.
     */
    private void updateWithObserver(final OrderSummarySearchResponseBody body,
            final Subscriber<? super IResponse> subscriber) {
        updateSearchRecords(subscriber, body);
    }

    /**
     * Filled by setupDaos. If setupDaos fails part way, the DAOs after the failing lookup stay
     * null, so allTablesExist must not call them unless isReady() holds.
     */
    private Dao<DBOrderSummarySearch, Integer> orderSummarySearchDao;
    /**
     * Only the order summary DAO uses Long ids; every other DAO here is keyed by Integer.
     */
    private Dao<DBOrderSummary, Long> orderSummaryDao;
    private Dao<DBLink, Integer> linkDao;
    private Dao<DBOrderLineSummary, Integer> orderLineSummaryDao;
    private Dao<DBHotelReservationSummary, Integer> hotelReservationSummaryDao;
    private Dao<DBCarReservationSummary, Integer> carReservationSummaryDao;
    private Dao<DBAirReservationSummary, Integer> airReservationSummaryDao;
    private Dao<DBHotelIdentifier, Integer> hotelIdentifierDao;
    private Dao<DBHotelSummaryLocation, Integer> hotelSummaryLocationDao;
    private Dao<DBHotelConfirmation, Integer> hotelConfirmationDao;
    private Dao<DBCarSummaryLocation, Integer> carSummaryLocationDao;
    private Dao<DBAddress, Integer> addressDao;
    private Dao<DBAirRecordSummary, Integer> airRecordSummaryDao;
    private Dao<DBCarConfirmation, Integer> carConfirmationDao;
    private Dao<DBSupplyRecordLocator, Integer> supplyRecordLocatorDao;
    private Dao<DBAirSimpleSegments, Integer> airSimpleSegmentsDao;

    /**
     * Holds the same sixteen entity types, in the same order, as the DAO fields and the getDao
     * lookups in setupDaos; keep the three lists aligned when adding or removing a table.
     */
    private static final Class<?>[] entityClasses = new Class<?>[]{
            DBOrderSummarySearch.class
            , DBOrderSummary.class
            , DBLink.class
            , DBOrderLineSummary.class
            , DBHotelReservationSummary.class
            , DBCarReservationSummary.class
            , DBAirReservationSummary.class
            , DBHotelIdentifier.class
            , DBHotelSummaryLocation.class
            , DBHotelConfirmation.class
            , DBCarSummaryLocation.class
            , DBAddress.class
            , DBAirRecordSummary.class
            , DBCarConfirmation.class
            , DBSupplyRecordLocator.class
            , DBAirSimpleSegments.class
    };

    /**
     * Looks up one DAO per entity class in a fixed order; the first SQLException or
     * RuntimeException stops the sequence, is logged, and turns the result false, leaving DAOs
     * assigned before that point set and the rest untouched.
     */
    @Override
    protected boolean setupDaos() {
        // Stays true only if all sixteen getDao calls return without throwing.
        boolean ready = true;

        try {
            orderSummarySearchDao = getSqliteHelper().getDao(DBOrderSummarySearch.class);
            orderSummaryDao = getSqliteHelper().getDao(DBOrderSummary.class);
            linkDao = getSqliteHelper().getDao(DBLink.class);
            orderLineSummaryDao = getSqliteHelper().getDao(DBOrderLineSummary.class);
            hotelReservationSummaryDao = getSqliteHelper().getDao(DBHotelReservationSummary.class);
            carReservationSummaryDao = getSqliteHelper().getDao(DBCarReservationSummary.class);
            airReservationSummaryDao = getSqliteHelper().getDao(DBAirReservationSummary.class);
            hotelIdentifierDao = getSqliteHelper().getDao(DBHotelIdentifier.class);
            hotelSummaryLocationDao = getSqliteHelper().getDao(DBHotelSummaryLocation.class);
            hotelConfirmationDao = getSqliteHelper().getDao(DBHotelConfirmation.class);
            carSummaryLocationDao = getSqliteHelper().getDao(DBCarSummaryLocation.class);
            addressDao = getSqliteHelper().getDao(DBAddress.class);
            airRecordSummaryDao = getSqliteHelper().getDao(DBAirRecordSummary.class);
            carConfirmationDao = getSqliteHelper().getDao(DBCarConfirmation.class);
            supplyRecordLocatorDao = getSqliteHelper().getDao(DBSupplyRecordLocator.class);
            airSimpleSegmentsDao = getSqliteHelper().getDao(DBAirSimpleSegments.class);
        } catch (SQLException | RuntimeException ex) {
            // Any failure is reported through the return value rather than thrown, so the caller
            // sees false instead of an exception.
            ready = false;
            Logger.e(TAG, "setupDaos() -- failed", ex);
        } finally {
            // no-op
        }

        return ready;
    }

    /**
     * Returns true only when every one of the sixteen tables exists; a SQLException from any check
     * ends the method with false.
     */
    protected boolean allTablesExist() {
        if (!isReady())
            return false;

        // The &= operator does not short-circuit, so every isTableExists call still runs after an
        // earlier table is found missing, and one false anywhere makes the result false.
        boolean task = true;
        try {
            task &= orderSummarySearchDao.isTableExists();
            task &= orderSummaryDao.isTableExists();
            task &= linkDao.isTableExists();
            task &= orderLineSummaryDao.isTableExists();
            task &= hotelReservationSummaryDao.isTableExists();
            task &= carReservationSummaryDao.isTableExists();
            task &= airReservationSummaryDao.isTableExists();
            task &= hotelIdentifierDao.isTableExists();
            task &= hotelSummaryLocationDao.isTableExists();
            task &= hotelConfirmationDao.isTableExists();
            task &= carSummaryLocationDao.isTableExists();
            task &= addressDao.isTableExists();
            task &= airRecordSummaryDao.isTableExists();
            task &= carConfirmationDao.isTableExists();
            task &= supplyRecordLocatorDao.isTableExists();
            task &= airSimpleSegmentsDao.isTableExists();
        } catch (SQLException ex) {
            // A table check that throws counts as a missing table, so callers take their error
            // path instead of seeing the exception.
            return false;
        } finally {
            // no op
        }
        return task;
    }

    /**
     * Rebuilds the cached response for the request's customer by walking the stored tree top-down:
     * search links first, then each order with its links and lines, and for each line the first
     * hotel, car and air reservation found by foreign key.
     */
    private void readFromDatabase(final Subscriber<? super OrderSummarySearchResponseBody> subscriber) {
        OrderSummarySearchResponseBody responseBody = null;

        try {
            Logger.d(TAG, "read from database datastore");

            // Every worker repeats this check; without it, a DAO left null by a failed setupDaos
            // or a missing table would surface as an exception mid-query.
            boolean taskA = allTablesExist();
            Logger.d(TAG, "allTablesExist(): " + (taskA ? "true" : "false"));
            if (!taskA) {
                Logger.d(TAG, "read() error out");
                // Emitted with code 70001, the same code create and update send when the table
                // check fails.
                DataLayerError dataLayerError = new DataLayerError();
                dataLayerError.setErrorType(ErrorType.DATA_LAYER_DB_ERROR);
                dataLayerError.setErrorCode("70001");
                subscriber.onError(dataLayerError);
                return;
            }

            // Read needs a TripSummaryModel because it also consults the pagination link; create
            // and update only cast to HwModel for the customer id.
            TripSummaryModel requestModel = (TripSummaryModel) getRequest().getModel();
            // Rows saved for a request without a customer id are stored under "-1", so reads
            // without an id find exactly those rows.
            String customerId = (requestModel == null || requestModel.getCustomerId() == null) ?
                    "-1" : requestModel.getCustomerId();
            TransformerFactory transformerFactory = getTransformerFactory();

            // build the response body
            responseBody = new OrderSummarySearchResponseBody();
            // Lists are created before any rows are read, so the emitted body never carries a null
            // order, link or search-error list, even when the search row has no orders.
            responseBody.setOrderSummaryList(new ArrayList<OrderSummary>());
            responseBody.setLinks(new ArrayList<Link>());
            responseBody.setSearchErrorCollectionList(new ArrayList<>());

            // get the orderSearchList for this customer
            QueryBuilder<DBOrderSummarySearch, Integer> orderSummarySearchBuilder = orderSummarySearchDao
                    .queryBuilder();
            // Matches on the customer_id column that create and update fill through setCustomerId.
            orderSummarySearchBuilder.where().eq("customer_id", customerId);
            List<DBOrderSummarySearch> orderSummarySearchList = orderSummarySearchDao
                    .query(orderSummarySearchBuilder.prepare());

            // check for orderSummarySearchList
            Logger.d(TAG, "check for orderSummarySearchList");
            if (orderSummarySearchList != null) {
                // A customer with no cached search row gets an error with code 70002 instead of an
                // empty body, so callers can tell "nothing cached" from "cached but empty".
                if (orderSummarySearchList.isEmpty()) {
                    Logger.d(TAG, "orderSummarySearchList empty");
                    DataLayerError dataLayerError = new DataLayerError();
                    dataLayerError.setErrorType(ErrorType.DATA_LAYER_DB_ERROR);
                    dataLayerError.setErrorCode("70002");
                    subscriber.onError(dataLayerError);
                    Logger.d(TAG, "read() erroring out");
                    return;
                } else if (requestModel != null && requestModel.getPaginationLink() != null) {
                    Logger.d(TAG, "request next page");
                    DataLayerError dataLayerError = new DataLayerError();
                    dataLayerError.setErrorType(ErrorType.DATA_LAYER_DB_ERROR);
                    dataLayerError.setErrorCode("70002");
                    subscriber.onError(dataLayerError);
                    return;
                }
            }
            // Several search rows for one customer are only logged; the read carries on with the
            // first row the query returned.
            if (orderSummarySearchList.size() > 1) {
                Logger.e(TAG, "read() -- duplicated orderSummarySearchList:" + orderSummarySearchList.size());
            }

            // The first matching row is the one whose id becomes the body id further down.
            DBOrderSummarySearch dbOrderSummarySearch = orderSummarySearchList.get(0);
            // Every closeable iterator opened during the walk is collected here, including the
            // per-order ones, so the finally block can close all of them even when a transform or
            // query throws part way.
            List<CloseableIterator<?>> iteratorList = new ArrayList<CloseableIterator<?>>();
            CloseableIterator<DBOrderSummary> orderSummaryIterator = dbOrderSummarySearch
                    .getOrderSummaryForeignCollection().closeableIterator();
            iteratorList.add(orderSummaryIterator);
            CloseableIterator<DBLink> dbLinkIterator = dbOrderSummarySearch.getLinkForeignCollection()
                    .closeableIterator();
            iteratorList.add(dbLinkIterator);
            try {
                // Search-level links are copied before the orders, keeping the order of the stored
                // foreign collection.
                while (dbLinkIterator != null && dbLinkIterator.hasNext()) {
                    DBLink dbLink = dbLinkIterator.next();

                    Link link = transformerFactory.getTransformer(LinkTransformer.class)
                            .transformToRs(dbLink);
                    responseBody.getLinks().add(link);
                }

                // Each stored order becomes one OrderSummary with its own links and lines; orders
                // appear in the order the foreign collection iterates them.
                while (orderSummaryIterator != null && orderSummaryIterator.hasNext()) {
                    DBOrderSummary dbOrderSummary = orderSummaryIterator.next();

                    OrderSummary orderSummary = transformerFactory.getTransformer(OrderSummaryTransformer.class)
                            .transformToRs(dbOrderSummary);

                    // Fresh lists replace whatever the transformer set, so each order lists only
                    // the links and lines read from its own child rows.
                    orderSummary.setLinks(new ArrayList<Link>());
                    orderSummary.setOrderLineSummaryList(new ArrayList<OrderLineSummary>());
                    // This iterator belongs to one order, yet it is added to the shared list and
                    // closed only after all orders are read.
                    CloseableIterator<DBLink> linkIterator = dbOrderSummary.getLinkForeignCollection()
                            .closeableIterator();
                    iteratorList.add(linkIterator);
                    while (linkIterator.hasNext()) {
                        DBLink dbLink = linkIterator.next();

                        orderSummary.getLinks().add(
                                transformerFactory.getTransformer(LinkTransformer.class)
                                        .transformToRs(dbLink));
                    }

                    // Lines are read in foreign-collection order, and each is completed with its
                    // reservations before being added to the order.
                    CloseableIterator<DBOrderLineSummary> orderLineIterator = dbOrderSummary
                            .getOrderLineSummaryForeignCollection().closeableIterator();
                    iteratorList.add(orderLineIterator);
                    while (orderLineIterator.hasNext()) {
                        DBOrderLineSummary dbOrderLineSummary = orderLineIterator.next();

                        OrderLineSummary orderLineSummary = transformerFactory
                                .getTransformer(OrderLineSummaryTransformer.class)
                                .transformToRs(dbOrderLineSummary);
                        // The three reservation kinds live in separate tables, each holding an
                        // order_line_summary_id column that points back at the line, so all three
                        // are queried for every line.
                        List<DBHotelReservationSummary> hotelReservationSummaryList = queryEq(
                                hotelReservationSummaryDao, "order_line_summary_id",
                                dbOrderLineSummary);
                        List<DBCarReservationSummary> carReservationSummaryList = queryEq(
                                carReservationSummaryDao, "order_line_summary_id",
                                dbOrderLineSummary);
                        List<DBAirReservationSummary> airReservationSummaryList = queryEq(
                                airReservationSummaryDao, "order_line_summary_id",
                                dbOrderLineSummary);
                        // Only when all three lookups return null does the read fail; the
                        // SQLException is caught below and ends the whole read with code 70006.
                        // Empty lists pass this test and simply leave the line without a
                        // reservation.
                        if (hotelReservationSummaryList == null && carReservationSummaryList == null
                                && airReservationSummaryList == null) {
                            throw new SQLException("No ReservationSummary found");
                        } else if (hotelReservationSummaryList != null
                                && !hotelReservationSummaryList.isEmpty()) {
                            DBHotelReservationSummary dbHotelReservationSummary = hotelReservationSummaryList
                                    .get(0);

                            HotelReservationSummary hotelReservationSummary = loadHotelReservationSummary(dbHotelReservationSummary);

                            orderLineSummary.setHotelReservationSummary(hotelReservationSummary);
                        }
                        if (carReservationSummaryList != null
                                && !carReservationSummaryList.isEmpty()) {
                            DBCarReservationSummary dbCarReservationSummary = carReservationSummaryList
                                    .get(0);

                            CarReservationSummary carReservationSummary = loadCarReservationSummary(dbCarReservationSummary);

                            orderLineSummary.setCarReservationSummary(carReservationSummary);
                        }
                        if (airReservationSummaryList != null
                                && !airReservationSummaryList.isEmpty()) {
                            DBAirReservationSummary dbAirReservationSummary = airReservationSummaryList
                                    .get(0);

                            AirReservationSummary airReservationSummary = loadAirReservationSummary(dbAirReservationSummary);

                            orderLineSummary.setAirReservationSummary(airReservationSummary);
                        }
                        orderSummary.getOrderLineSummaryList().add(orderLineSummary);
                    }

                    responseBody.getOrderSummaryList().add(orderSummary);
                }
            } finally {
                // Closing happens before the body is emitted, and a close failure throws
                // IOException, which is handled by the catch below like a query failure.
                closeIterators(iteratorList);
            }
            Logger.d(TAG, "read() size:" + responseBody.getOrderSummaryList().size());
            // The body id is the search row id, the same value create and update put on the
            // body.
            responseBody.setId(dbOrderSummarySearch.getId());

            // Runs only after every order, line and link has been copied, so subscribers never see
            // a partly built body.
            subscriber.onNext(responseBody);
            subscriber.onCompleted();
        } catch (SQLException | IOException ex) {
            // Query errors, the missing-reservation throw and iterator close failures all end here
            // with the same code 70006; no partial body is emitted.
            DataLayerError dataLayerError = new DataLayerError();
            dataLayerError.setErrorType(ErrorType.DATA_LAYER_DB_ERROR);
            dataLayerError.setErrorCode("70006");
            Logger.e(TAG, "read() -- failed", ex);
            subscriber.onError(dataLayerError);
        } finally {
            // no-op
        }
    }


    /**
     * Inserts a full tree for a customer with no search row yet: the search row, then each order,
     * its lines with their reservation, and its links, then the search-level links. When a search
     * row already exists it hands over to updateSearchRecords and returns.
     */
    private void createSearchRecords(final OrderSummarySearchResponseBody responseBody, final Subscriber<? super IResponse> subscriber) {
        // Keeps -1 unless a new search row is inserted, because both the null-body path and the
        // delegation path leave before the assignment.
        long rowId = -1;
        try {
            // A null body skips every check and write, then reaches the onNext at the end with
            // null.
            if(responseBody != null) {
                Logger.d(TAG, "create():: with OrderSummarySearchResponseBody: " + responseBody);

                boolean taskA = allTablesExist();
                Logger.d(TAG, "allTablesExist(): " + (taskA ? "true" : "false"));
                if (!taskA) {
                    Logger.d(TAG, "read() error out");
                    DataLayerError dataLayerError = new DataLayerError();
                    dataLayerError.setErrorType(ErrorType.DATA_LAYER_DB_ERROR);
                    dataLayerError.setErrorCode("70001");
                    subscriber.onError(dataLayerError);
                    return;
                }

                // An empty or null order list is rejected with code 70003 before any row is
                // written, so no search row is created without orders.
                if (responseBody.getOrderSummaryList() == null || responseBody.getOrderSummaryList().isEmpty()) {
                    DataLayerError dataLayerError = new DataLayerError();
                    dataLayerError.setErrorType(ErrorType.DATA_LAYER_DB_ERROR);
                    dataLayerError.setErrorCode("70003");
                    subscriber.onError(dataLayerError);
                    Logger.v(TAG, "create() -- data error: " + dataLayerError);
                    return;
                }

                // Only the customer id is read from the model, so any HwModel is enough here.
                HwModel requestModel = (HwModel) getRequest().getModel();
                TransformerFactory transformerFactory = getTransformerFactory();

                // get the orderSearchList for this customer
                QueryBuilder<DBOrderSummarySearch, Integer> orderSummarySearchBuilder = orderSummarySearchDao
                        .queryBuilder();
                String customerId = (requestModel == null || requestModel.getCustomerId() == null) ?
                        "-1" : requestModel.getCustomerId();
                orderSummarySearchBuilder.where().eq("customer_id", customerId);
                List<DBOrderSummarySearch> orderSummarySearchList = orderSummarySearchDao.query(
                        orderSummarySearchBuilder.prepare());

                // check for orderSummarySearchList
                if (orderSummarySearchList != null && !orderSummarySearchList.isEmpty()) {
                    // updateSearchRecords emits its own onNext or onError and onCompleted, so
                    // returning here keeps create from emitting a second result from the shared
                    // tail below.
                    updateSearchRecords(subscriber, responseBody);
                    return;
                }

                // The search row is built from the whole body, then stamped with the customer id
                // so later read, update and delete queries on customer_id find it.
                DBOrderSummarySearch dbOrderSummarySearch = transformerFactory
                        .getTransformer(OrderSummarySearchTransformer.class).transformToDb(responseBody);
                dbOrderSummarySearch.setCustomerId(customerId);
                // The search row must be inserted before any order so that its id exists when the
                // orders store their reference to it.
                orderSummarySearchDao.createIfNotExists(dbOrderSummarySearch);
                // Read back after the insert and placed on the body at the end as its id.
                rowId = dbOrderSummarySearch.getId();

                // Each order row is inserted before its lines and links, because those child rows
                // reference the order row.
                for (OrderSummary orderSummary : responseBody.getOrderSummaryList()) {
                    DBOrderSummary dbOrderSummary = transformerFactory.getTransformer(
                            OrderSummaryTransformer.class).transformToDb(orderSummary);
                    dbOrderSummary.setOrderSummarySearch(dbOrderSummarySearch);
                    orderSummaryDao.createIfNotExists(dbOrderSummary);
                    List<OrderLineSummary> orderLineSummaryList = orderSummary.getOrderLineSummaryList();
                    // Each line row is saved before its reservation, since the save helpers attach
                    // the reservation to this line through setOrderLineSummary.
                    for (OrderLineSummary orderLineSummary : orderLineSummaryList) {
                        DBOrderLineSummary dbOrderLineSummary = transformerFactory.getTransformer(
                                OrderLineSummaryTransformer.class).transformToDb(orderLineSummary);
                        dbOrderLineSummary.setOrderSummary(dbOrderSummary);
                        orderLineSummaryDao.createIfNotExists(dbOrderLineSummary);

                        // Only the reservation matching the line's product vertical is saved; a
                        // line marked HOTEL with a car summary set stores just the hotel side, and
                        // any other vertical stores the bare line.
                        switch (orderLineSummary.getProductVertical()) {
                            case HOTEL:
                                saveHotelReservation(dbOrderLineSummary,
                                        orderLineSummary.getHotelReservationSummary());
                                break;
                            case CAR:
                                saveCarReservation(dbOrderLineSummary,
                                        orderLineSummary.getCarReservationSummary());
                                break;
                            case AIR:
                                saveAirReservation(dbOrderLineSummary,
                                        orderLineSummary.getAirReservationSummary());
                                break;
                            default:
                                break;
                        }
                    }

                    // Order links are optional; a null list saves none.
                    if (orderSummary.getLinks() != null) {
                        for (Link link : orderSummary.getLinks()) {
                            DBLink dbLink = transformerFactory.getTransformer(LinkTransformer.class)
                                    .transformToDb(link);
                            dbLink.setOrderSummary(dbOrderSummary);
                            linkDao.createIfNotExists(dbLink);
                        }
                    }
                }

                // save links from search responseBody
                CloseableIterator<DBLink> dbLinkIterator = (dbOrderSummarySearch
                        .getLinkForeignCollection() == null
                        ? null
                        : dbOrderSummarySearch.getLinkForeignCollection()
                        .closeableIterator());
                // A null response link list means no link is updated or created, while stored
                // search links, if any, are all deleted by the second loop.
                Iterator<Link> linkIterator = (responseBody.getLinks() == null
                        ? null
                        : responseBody.getLinks().iterator());
                try {
                    // Stored and response links are paired by position: with 3 stored and 2 in the
                    // response, two rows are overwritten and the third is deleted; with 1 stored
                    // and 3 in the response, one is overwritten and two are created. Null href,
                    // method or rel are stored as empty strings.
                    while (dbLinkIterator != null
                            && dbLinkIterator.hasNext()
                            && linkIterator != null
                            && linkIterator.hasNext()) {

                        DBLink dbLink = dbLinkIterator.next();
                        Link rsLink = linkIterator.next();
                        dbLink.setHref(rsLink.getHref() == null ? "" : rsLink.getHref());
                        dbLink.setMethod(rsLink.getMethod() == null ? "" : rsLink.getMethod());
                        dbLink.setRel(rsLink.getRel() == null ? "" : rsLink.getRel());
                        linkDao.update(dbLink);
                    }

                    // Runs only when the response had fewer links than were stored, removing the
                    // surplus rows.
                    while (dbLinkIterator != null && dbLinkIterator.hasNext()) {
                        DBLink dbLink = dbLinkIterator.next();
                        linkDao.delete(dbLink);
                    }

                    // Runs only when the response had more links than were stored; even when the
                    // stored collection is null, every response link is created here and attached
                    // to the search row.
                    while (linkIterator != null && linkIterator.hasNext()) {
                        Link rsLink = linkIterator.next();
                        DBLink dbLink = transformerFactory.getTransformer(LinkTransformer.class)
                                .transformToDb(rsLink);
                        dbLink.setOrderSummarySearch(dbOrderSummarySearch);
                        linkDao.createIfNotExists(dbLink);
                    }
                } finally {
                    // Only the stored-link iterator holds a database cursor; the response iterator
                    // is a plain Java iterator and needs no closing.
                    if (dbLinkIterator != null) {
                        dbLinkIterator.close();
                    }
                }
            } // searchResponseBody
        } catch (Exception ex) {
            // Any exception, including runtime ones from a transformer or a save helper, becomes
            // code 70005; rows already written before the failure are not removed here.
            DataLayerError dataLayerError = new DataLayerError();
            dataLayerError.setErrorType(ErrorType.DATA_LAYER_DB_ERROR);
            dataLayerError.setErrorCode("70005");
            Logger.e(TAG, "create() -- failed", ex);
            subscriber.onError(dataLayerError);
            return;
        }

        // Reached only for a null body or after a fresh insert, in which case rowId is the new
        // search row id.
        if (responseBody != null) {
            responseBody.setId(rowId);
        }

        subscriber.onNext(responseBody);
        subscriber.onCompleted();
    }

    /**
     * Merges a response into the cached tree for the request's customer: finds or creates the
     * search row, syncs its links by position, then for each response order either rebuilds the
     * matching stored order's children or inserts a new order. Stored orders missing from the
     * response are left in place.
     */
    private void updateSearchRecords(final Subscriber<? super IResponse> subscriber,
            final OrderSummarySearchResponseBody responseBody) {
        try {
            Logger.d(TAG, "update database datastore");

            // Runs again even when called from create, which already checked the tables.
            boolean taskA = allTablesExist();
            Logger.d(TAG, "allTablesExist(): " + (taskA ? "true" : "false"));
            if (!taskA) {
                Logger.d(TAG, "read() error out");
                DataLayerError dataLayerError = new DataLayerError();
                dataLayerError.setErrorType(ErrorType.DATA_LAYER_DB_ERROR);
                dataLayerError.setErrorCode("70001");
                subscriber.onError(dataLayerError);
                return;
            } else if (responseBody.getOrderSummaryList() == null
                    || responseBody.getOrderSummaryList().isEmpty()) {
                // An empty or null order list is refused with code 70003 before anything is
                // written, the same rule create applies.
                Logger.v(TAG, "update() -- data error: ");
                DataLayerError dataLayerError = new DataLayerError();
                dataLayerError.setErrorType(ErrorType.DATA_LAYER_DB_ERROR);
                dataLayerError.setErrorCode("70003");
                subscriber.onError(dataLayerError);
                return;
            }

            TransformerFactory transformerFactory = getTransformerFactory();
            DBOrderSummarySearch dbOrderSummarySearch;

            // The customer id comes from the request model, not from the body, so the body alone
            // does not decide which customer's row is touched.
            HwModel requestModel = (HwModel) getRequest().getModel();
            String customerId = (requestModel == null || requestModel.getCustomerId() == null) ?
                    "-1" : requestModel.getCustomerId();

            // get the orderSearchList for this customer
            QueryBuilder<DBOrderSummarySearch, Integer> orderSummarySearchBuilder = orderSummarySearchDao
                    .queryBuilder();
            orderSummarySearchBuilder.where().eq("customer_id", customerId);
            List<DBOrderSummarySearch> orderSummarySearchList = orderSummarySearchDao
                    .query(orderSummarySearchBuilder.prepare());

            // check for orderSummarySearchList
            if (orderSummarySearchList != null && !orderSummarySearchList.isEmpty()) {
                // Extra search rows for the customer are logged but left alone; only the first is
                // updated.
                if (orderSummarySearchList.size() > 1) {
                    Logger.e(TAG, "update() -- duplicated orderSummarySearchList:" + orderSummarySearchList.size());
                }
                // Updates always attach to the first matching search row, the same one read picks.
                dbOrderSummarySearch = orderSummarySearchList.get(0);
            } else {
                // With no search row yet, one is created from the body and stamped with the
                // customer id, which happens when update is called directly rather than through
                // create.
                dbOrderSummarySearch = transformerFactory.getTransformer(
                        OrderSummarySearchTransformer.class).transformToDb(responseBody);
                dbOrderSummarySearch.setCustomerId(customerId);
                orderSummarySearchDao.createIfNotExists(dbOrderSummarySearch);
            }

            // The id is set before the merge, so it is already on the body if a later write fails
            // and onError is sent instead.
            responseBody.setId(dbOrderSummarySearch.getId());

            // save links from search responseBody
            Collection<DBOrderSummary> dbOrderSummaryCollection = dbOrderSummarySearch.getOrderSummaryForeignCollection();
            // The collection is kept for the summary log at the end, where its size counts stored
            // orders.
            if (dbOrderSummaryCollection != null) {
                Logger.d(TAG, "update() >>> size:" + dbOrderSummaryCollection.size());
            } else {
                Logger.d(TAG, "update() >>> size:0");
            }

            // The search-level link sync follows the same positional rules as in create; a null
            // stored collection skips the update and delete passes.
            CloseableIterator<DBLink> dbLinkIterator = (dbOrderSummarySearch
                    .getLinkForeignCollection() == null
                    ? null
                    : dbOrderSummarySearch.getLinkForeignCollection()
                    .closeableIterator());
            Iterator<Link> linkIterator = (responseBody.getLinks() == null
                    ? null
                    : responseBody.getLinks().iterator());
            try {
                // Pairs stored and response links by position and overwrites each stored row,
                // turning null fields into empty strings.
                while (dbLinkIterator != null
                        && dbLinkIterator.hasNext()
                        && linkIterator != null
                        && linkIterator.hasNext()) {

                    DBLink dbLink = dbLinkIterator.next();
                    Link rsLink = linkIterator.next();
                    dbLink.setHref(rsLink.getHref() == null ? "" : rsLink.getHref());
                    dbLink.setMethod(rsLink.getMethod() == null ? "" : rsLink.getMethod());
                    dbLink.setRel(rsLink.getRel() == null ? "" : rsLink.getRel());
                    linkDao.update(dbLink);
                }

                // Deletes stored links left over when the response has fewer.
                while (dbLinkIterator != null && dbLinkIterator.hasNext()) {
                    DBLink dbLink = dbLinkIterator.next();
                    linkDao.delete(dbLink);
                }

                // Creates rows for response links beyond the number already stored, attached to
                // the search row.
                while (linkIterator != null && linkIterator.hasNext()) {
                    Link rsLink = linkIterator.next();
                    DBLink dbLink = transformerFactory.getTransformer(LinkTransformer.class)
                            .transformToDb(rsLink);
                    dbLink.setOrderSummarySearch(dbOrderSummarySearch);
                    linkDao.createIfNotExists(dbLink);
                }
            } finally {
                // A failure to close the link cursor is only logged, so it never aborts the order
                // merge that follows.
                if (dbLinkIterator != null) {
                    // ignore IOException
                    try {
                        dbLinkIterator.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Logger.e(TAG, "update() dbLinkIterator.close -- failed: ", e);
                    }
                }
            }

            // save data
            int updateCount = 0;
            // Count matched and inserted orders for the log line only; they do not affect the
            // result.
            int newCount = 0;

            // update existing orders or create new ones
            for (OrderSummary orderSummary : responseBody.getOrderSummaryList()) {
                // A fresh builder per order, because each order can match on a different column.
                QueryBuilder<DBOrderSummary, Long> orderSummaryBuilder = orderSummaryDao
                        .queryBuilder();
                // An order is matched on the first non-zero key among itinerary_number,
                // fenlario_itinerary and order_number, in that order of preference.
                if (orderSummary.getItineraryNumber() != 0) {
                    orderSummaryBuilder.where().eq("itinerary_number",
                            orderSummary.getItineraryNumber());
                } else if (orderSummary.getFenlarioItinerary() != 0) {
                    orderSummaryBuilder.where().eq("fenlario_itinerary",
                            orderSummary.getFenlarioItinerary());
                } else if (orderSummary.getOrderNumber() != 0) {
                    orderSummaryBuilder.where().eq("order_number",
                            orderSummary.getOrderNumber());
                } else {
                    // An order whose three keys are all zero is neither updated nor inserted and
                    // is not counted.
                    continue;
                }

                // The lookup is not limited to this search row, so a stored order under any search
                // with the same key matches, and is re-attached to this search below.
                List<DBOrderSummary> orderSummaryList = orderSummaryDao.query(orderSummaryBuilder
                        .prepare());
                // A match counts as an update; no match falls through to the insert branch.
                if (orderSummaryList != null && orderSummaryList.size() != 0) {
                    updateCount++;
                    if (orderSummaryList.size() > 1) {
                        Logger.e(TAG, "update() -- duplicated order:" + orderSummaryList.size());
                    }
                    // With duplicates only the first stored order is rebuilt; the others are
                    // logged and left untouched.
                    DBOrderSummary dbOrderSummary = orderSummaryList.get(0);
                    // Collects every cursor opened while deleting this order's children, including
                    // the nested air ones, so all are closed together.
                    List<CloseableIterator<?>> iteratorList = new ArrayList<CloseableIterator<?>>();
                    try {
                        // delete children records
                        CloseableIterator<DBLink> linkDetailIterator = dbOrderSummary
                                .getLinkForeignCollection().closeableIterator();
                        iteratorList.add(linkDetailIterator);
                        // The old order links are deleted first; the response links are inserted
                        // again further down.
                        while (linkDetailIterator.hasNext()) {
                            DBLink dbLink = linkDetailIterator.next();
                            linkDao.delete(dbLink);
                        }

                        CloseableIterator<DBOrderLineSummary> orderLineIterator = dbOrderSummary
                                .getOrderLineSummaryForeignCollection().closeableIterator();
                        iteratorList.add(orderLineIterator);
                        // Each stored line is removed together with its reservations, and the
                        // response lines are inserted again afterwards, so line ids change on
                        // every update.
                        while (orderLineIterator.hasNext()) {
                            DBOrderLineSummary dbOrderLineSummary = orderLineIterator.next();

                            // Reservations are found by the line's foreign key in each of the
                            // three tables, as in read.
                            List<DBHotelReservationSummary> hotelSummaryList = queryEq(
                                    hotelReservationSummaryDao, "order_line_summary_id",
                                    dbOrderLineSummary);
                            List<DBCarReservationSummary> carSummaryList = queryEq(
                                    carReservationSummaryDao, "order_line_summary_id",
                                    dbOrderLineSummary);
                            List<DBAirReservationSummary> airSummaryList = queryEq(
                                    airReservationSummaryDao, "order_line_summary_id",
                                    dbOrderLineSummary);

                            // Hotel and car reservation rows are deleted directly; their own child
                            // rows are not walked in this method.
                            if (hotelSummaryList != null) {
                                for (DBHotelReservationSummary dbHotelSummary : hotelSummaryList) {
                                    hotelReservationSummaryDao.delete(dbHotelSummary);
                                }
                            }
                            if (carSummaryList != null) {
                                for (DBCarReservationSummary dbCarSummary : carSummaryList) {
                                    carReservationSummaryDao.delete(dbCarSummary);
                                }
                            }
                            // Air reservations are removed bottom-up: segments of each record,
                            // then the record, then the reservation, so no deleted row is still
                            // referenced by a row being iterated.
                            if (airSummaryList != null) {
                                for (DBAirReservationSummary dbAirSummary : airSummaryList) {
                                    CloseableIterator<DBAirRecordSummary> airRecordIterator = dbAirSummary
                                            .getAirRecordSummaryForeignCollection()
                                            .closeableIterator();
                                    iteratorList.add(airRecordIterator);
                                    while (airRecordIterator.hasNext()) {
                                        DBAirRecordSummary dbAirRecordSummary = airRecordIterator
                                                .next();

                                        CloseableIterator<DBAirSimpleSegments> airSegmentIterator = dbAirRecordSummary
                                                .getAirSimpleSegmentsForeignCollection()
                                                .closeableIterator();
                                        iteratorList.add(airSegmentIterator);
                                        while (airSegmentIterator.hasNext()) {
                                            DBAirSimpleSegments dbAirSegment = airSegmentIterator
                                                    .next();

                                            airSimpleSegmentsDao.delete(dbAirSegment);
                                        }

                                        airRecordSummaryDao.delete(dbAirRecordSummary);
                                    }

                                    airReservationSummaryDao.delete(dbAirSummary);
                                }
                            }

                            // The line is deleted only after its reservations are gone.
                            orderLineSummaryDao.delete(dbOrderLineSummary);
                        }
                    } finally {
                        // ignore IOException
                        try {
                            // A close failure is only logged, so the order row is still updated
                            // and its children rebuilt.
                            closeIterators(iteratorList);
                        } catch (IOException e) {
                            e.printStackTrace();
                            Logger.e(TAG, "update() closeIterators() -- failed: ", e);
                        }
                    }

                    // update order summary
                    dbOrderSummary.setOrderSummarySearch(dbOrderSummarySearch);
                    // The stored row takes the response's values, as OrderSummaryTransformer sets
                    // them on a new row, and keeps its id.
                    dbOrderSummary.setTitle(orderSummary.getTitle() == null ? "" : orderSummary.getTitle());
                    dbOrderSummary.setEtag(orderSummary.getEtag() == null ? "" : orderSummary.getEtag());
                    dbOrderSummary.setFenlarioItinerary(orderSummary.getFenlarioItinerary());
                    dbOrderSummary.setItineraryNumber(orderSummary.getItineraryNumber());
                    dbOrderSummary.setOrderNumber(orderSummary.getOrderNumber());
                    // Writes to the matched order's id, so the children inserted next attach to
                    // the same order row the old ones came from.
                    orderSummaryDao.update(dbOrderSummary);

                    // add orderLineSummary
                    List<OrderLineSummary> orderLineSummaryList = orderSummary.getOrderLineSummaryList();
                    // The response's lines replace the deleted ones, each saved with the
                    // reservation for its product vertical, as in create.
                    for (OrderLineSummary orderLineSummary : orderLineSummaryList) {
                        DBOrderLineSummary dbOrderLineSummary = transformerFactory.getTransformer(
                                OrderLineSummaryTransformer.class).transformToDb(orderLineSummary);
                        dbOrderLineSummary.setOrderSummary(dbOrderSummary);
                        orderLineSummaryDao.createIfNotExists(dbOrderLineSummary);

                        // Only the reservation matching the vertical is written; other summaries
                        // on the line are ignored.
                        switch (orderLineSummary.getProductVertical()) {
                            case HOTEL:
                                saveHotelReservation(dbOrderLineSummary,
                                        orderLineSummary.getHotelReservationSummary());
                                break;
                            case CAR:
                                saveCarReservation(dbOrderLineSummary,
                                        orderLineSummary.getCarReservationSummary());
                                break;
                            case AIR:
                                saveAirReservation(dbOrderLineSummary,
                                        orderLineSummary.getAirReservationSummary());
                                break;
                            default:
                                break;
                        }
                    }

                    // add links
                    if (orderSummary.getLinks() != null) {
                        // New links for the order, replacing those deleted above.
                        for (Link link : orderSummary.getLinks()) {
                            DBLink dbLink = transformerFactory.getTransformer(LinkTransformer.class)
                                    .transformToDb(link);
                            dbLink.setOrderSummary(dbOrderSummary);
                            linkDao.createIfNotExists(dbLink);
                        }
                    }
                } else {
                    // An order with a key that matches no stored row is inserted as new, with the
                    // same steps create uses.
                    newCount++;
                    // create new order
                    DBOrderSummary dbOrderSummary = transformerFactory.getTransformer(
                            OrderSummaryTransformer.class).transformToDb(orderSummary);
                    // Attached to the current search row before insert so the row's foreign key is
                    // set.
                    dbOrderSummary.setOrderSummarySearch(dbOrderSummarySearch);
                    // The order row goes in first so its lines and links can reference it.
                    orderSummaryDao.createIfNotExists(dbOrderSummary);
                    List<OrderLineSummary> orderLineSummaryList = orderSummary.getOrderLineSummaryList();
                    for (OrderLineSummary orderLineSummary : orderLineSummaryList) {
                        DBOrderLineSummary dbOrderLineSummary = transformerFactory.getTransformer(
                                OrderLineSummaryTransformer.class).transformToDb(orderLineSummary);
                        dbOrderLineSummary.setOrderSummary(dbOrderSummary);
                        orderLineSummaryDao.createIfNotExists(dbOrderLineSummary);

                        // The reservation is saved under the line just created, chosen by product
                        // vertical.
                        switch (orderLineSummary.getProductVertical()) {
                            case HOTEL:
                                saveHotelReservation(dbOrderLineSummary,
                                        orderLineSummary.getHotelReservationSummary());
                                break;
                            case CAR:
                                saveCarReservation(dbOrderLineSummary,
                                        orderLineSummary.getCarReservationSummary());
                                break;
                            case AIR:
                                saveAirReservation(dbOrderLineSummary,
                                        orderLineSummary.getAirReservationSummary());
                                break;
                            default:
                                break;
                        }
                    }

                    // add links
                    if (orderSummary.getLinks() != null) {
                        // Order links are optional; null skips them.
                        for (Link link : orderSummary.getLinks()) {
                            DBLink dbLink = transformerFactory.getTransformer(LinkTransformer.class)
                                    .transformToDb(link);
                            dbLink.setOrderSummary(dbOrderSummary);
                            linkDao.createIfNotExists(dbLink);
                        }
                    }
                }
            }

            // The total adds inserted orders to the stored count and assumes matched orders were
            // already in it: with 5 stored orders and a response holding 2 matches and 1 new
            // order, it logs update 2, new 1, total 6.
            Logger.d(TAG, "update() <<< update order:" + updateCount
                    + " new order:" + newCount + " > total:"
                    + (dbOrderSummaryCollection != null
                    ? (dbOrderSummaryCollection.size() + newCount)
                    : (updateCount + newCount)));

            // The body carries the search row id set earlier; only a SQLException stops this emit,
            // since close failures are handled inside.
            subscriber.onNext(responseBody);
            subscriber.onCompleted();
        } catch (SQLException ex) {
            // Code 70006 is shared with read's failure path.
            DataLayerError dataLayerError = new DataLayerError();
            dataLayerError.setErrorType(ErrorType.DATA_LAYER_DB_ERROR);
            dataLayerError.setErrorCode("70006");
            Logger.e(TAG, "read() -- failed", ex);
            subscriber.onError(dataLayerError);
        } finally {
            // no op
        }
    }

    /**
     * Removes every cached search row for the request's customer with its whole tree, children
     * before parents. A failure while removing one search's rows is logged and skipped, and the
     * search rows themselves are still deleted at the end.
     */
    private void deleteAllRecords(final Subscriber<? super IResponse> subscriber) {
        try {
            Logger.d(TAG, "delete database datastore");

            boolean taskA = allTablesExist();
            Logger.d(TAG, "allTablesExist(): " + (taskA ? "true" : "false"));
            // When a table is missing nothing is deleted, yet the method still reports success
            // below.
            if (taskA) {

                // Uses the same customer id fallback as the other workers, so a request without an
                // id clears the rows stored under "-1".
                TripSummaryModel requestModel = (TripSummaryModel) getRequest().getModel();
                String customerId = (requestModel == null || requestModel.getCustomerId() == null) ?
                        "-1" : requestModel.getCustomerId();
                QueryBuilder<DBOrderSummarySearch, Integer> orderSummarySearchBuilder = orderSummarySearchDao
                        .queryBuilder();
                orderSummarySearchBuilder.where().eq("customer_id", customerId);
                List<DBOrderSummarySearch> orderSummarySearchList = orderSummarySearchDao
                        .query(orderSummarySearchBuilder.prepare());
                // delete a whole matched order search record
                if (orderSummarySearchList != null && !orderSummarySearchList.isEmpty()) {
                    // Every matching search row is cleared, not just the first one read and update
                    // use.
                    for (DBOrderSummarySearch orderSummarySearch : orderSummarySearchList) {
                        // Failures inside one search's tree are caught per search, so the next
                        // search row is still processed.
                        try {
                            // delete an order summary record at a time, from greatest child to top-level parent record.
                            ForeignCollection<DBOrderSummary> orderSummaryList = orderSummarySearch.getOrderSummaryForeignCollection();
                            // A search with no orders skips straight to deleting its own links.
                            if (orderSummaryList != null && !orderSummaryList.isEmpty()) {
                                CloseableIterator<DBOrderSummary> orderSummaryIterator = orderSummaryList.closeableIterator();
                                try {
                                    while (orderSummaryIterator != null && orderSummaryIterator.hasNext()) {
                                        DBOrderSummary orderSummary = orderSummaryIterator.next();

                                        // delete links
                                        Collection<DBLink> linkList = orderSummary.getLinkForeignCollection();
                                        if (linkList != null && !linkList.isEmpty()) {
                                            // The order's links are deleted in one bulk call on
                                            // the collection.
                                            linkDao.delete(linkList);
                                        }

                                        // delete orderLine summary and its reservation summary
                                        ForeignCollection<DBOrderLineSummary> orderLineSummaryList = orderSummary.getOrderLineSummaryForeignCollection();
                                        // Lines are walked so each line's reservations can be
                                        // removed before the lines are deleted in one bulk call.
                                        if (orderLineSummaryList != null && !orderLineSummaryList.isEmpty()) {
                                            CloseableIterator<DBOrderLineSummary> orderLineIterator = orderLineSummaryList
                                                    .closeableIterator();
                                            while (orderLineIterator != null && orderLineIterator.hasNext()) {
                                                DBOrderLineSummary dbOrderLineSummary = orderLineIterator
                                                        .next();

                                                // delete reservations in the separate hotel, car and air tables
                                                List<DBHotelReservationSummary> hotelSummaryList = queryEq(
                                                        hotelReservationSummaryDao,
                                                        "order_line_summary_id", dbOrderLineSummary);
                                                // All three reservation tables are checked for every
                                                // line, since a line may have rows in more than one.
                                                List<DBCarReservationSummary> carSummaryList = queryEq(
                                                        carReservationSummaryDao,
                                                        "order_line_summary_id", dbOrderLineSummary);
                                                List<DBAirReservationSummary> airSummaryList = queryEq(
                                                        airReservationSummaryDao,
                                                        "order_line_summary_id", dbOrderLineSummary);
                                                // Hotel and car reservations are deleted as whole
                                                // lists; their own child rows are not touched here.
                                                if (hotelSummaryList != null
                                                        && !hotelSummaryList.isEmpty()) {
                                                    hotelReservationSummaryDao.delete(hotelSummaryList);
                                                }
                                                if (carSummaryList != null && !carSummaryList.isEmpty()) {
                                                    carReservationSummaryDao.delete(carSummaryList);
                                                }
                                                // Air reservations need their records and each
                                                // record's segments deleted first, from the deepest
                                                // level up.
                                                if (airSummaryList != null && !airSummaryList.isEmpty()) {
                                                    for (DBAirReservationSummary dbAirSummary : airSummaryList) {
                                                        ForeignCollection<DBAirRecordSummary> airRecordList = dbAirSummary
                                                                .getAirRecordSummaryForeignCollection();
                                                        if (airRecordList != null
                                                                && !airRecordList.isEmpty()) {
                                                            // delete segment information per record
                                                            CloseableIterator<DBAirRecordSummary> airIterator = airRecordList
                                                                    .closeableIterator();
                                                            // Segments are removed per record, then all records
                                                            // of the reservation in one call.
                                                            while (airIterator != null
                                                                    && airIterator.hasNext()) {
                                                                DBAirRecordSummary dbAirRecordSummary = airIterator
                                                                        .next();

                                                                Collection<DBAirSimpleSegments> airSegmentList =
                                                                        dbAirRecordSummary.getAirSimpleSegmentsForeignCollection();
                                                                if (airSegmentList != null && !airSegmentList.isEmpty()) {
                                                                    // Only the segment rows of this record are deleted
                                                                    // here.
                                                                    airSimpleSegmentsDao.delete(airSegmentList);
                                                                }
                                                            }
                                                            // delete the air records of this reservation
                                                            airRecordSummaryDao.delete(airRecordList);
                                                        }
                                                    }

                                                    // delete the air reservation summaries
                                                    airReservationSummaryDao.delete(airSummaryList);
                                                }
                                            }

                                            // delete this orderLineSummary list
                                            orderLineSummaryDao.delete(orderLineSummaryList);
                                        }
                                    }
                                } catch (Exception ex) {
                                    // A failure anywhere in this search's orders is logged, and
                                    // the order rows are still bulk-deleted right after.
                                    Logger.e(TAG, "delete() -- failed", ex);
                                }

                                // delete this orderSummary list
                                orderSummaryDao.delete(orderSummaryList);
                            }
                            // delete the links of the search record
                            Collection<DBLink> linkList = orderSummarySearch.getLinkForeignCollection();
                            // Search-level links are deleted last, after its orders, then the
                            // search rows themselves go once all are processed.
                            if (linkList != null && !linkList.isEmpty()) {
                                linkDao.delete(linkList);
                            }

                        } catch (Exception ex2) {
                            // ignore deleting failure
                            Logger.e(TAG, "delete() -- failed", ex2);
                        }
                    }
                    // remove the order summary search records
                    orderSummarySearchDao.delete(orderSummarySearchList);
                }
            } // all tables
            // Emits null on success, whether or not any row matched.
            subscriber.onNext(null);
            subscriber.onCompleted();
        } catch (SQLException ex) {
            // Only SQLExceptions from the table check, the search query or the final bulk delete
            // reach here; failures inside a search's tree were already caught above.
            DataLayerError dataLayerError = new DataLayerError();
            dataLayerError.setErrorType(ErrorType.DATA_LAYER_DB_ERROR);
            dataLayerError.setErrorCode("70006");
            Logger.e(TAG, "read() -- failed", ex);
            subscriber.onError(dataLayerError);
        } finally {
            // no-op
        }
    }

    /**
     * Saves a hotel reservation and its dependent rows, each parent before the child that
     * references it: reservation, then location and its address, then links, then confirmation and
     * its supply record locator, then the hotel identifier.
     */
    private void saveHotelReservation(DBOrderLineSummary dbParent,
                                      HotelReservationSummary hotelReservationSummary)
            throws SQLException {
        TransformerFactory transformerFactory = getTransformerFactory();

        // save hotel summary
        DBHotelReservationSummary dbHotelReservationSummary = transformerFactory.getTransformer(
                HotelReservationSummaryTransformer.class).transformToDb(hotelReservationSummary);
        // With a null parent the reservation is stored without a line reference, so read's lookup
        // by order_line_summary_id cannot find it.
        if (dbParent != null) {
            dbHotelReservationSummary.setOrderLineSummary(dbParent);
        }

        // The reservation row must exist first because every other row saved here points at it.
        hotelReservationSummaryDao.createIfNotExists(dbHotelReservationSummary);

        // save location and address
        Location hotelLoc = hotelReservationSummary.getLocation();
        DBHotelSummaryLocation dbHotelSummaryLocation = transformerFactory.getTransformer(
                HotelSummaryLocationTransformer.class).transformToDb(hotelLoc);
        // The location row references the reservation, and the address saved next references this
        // location.
        dbHotelSummaryLocation.setHotelReservationSummary(dbHotelReservationSummary);

        hotelSummaryLocationDao.createIfNotExists(dbHotelSummaryLocation);

        DBAddress dbAddress = transformerFactory.getTransformer(AddressTransformer.class)
                .transformToDb(hotelLoc.getAddress());
        // The address is linked to the hotel location, which is how load finds it through
        // hotel_location_id.
        dbAddress.setLocation(dbHotelSummaryLocation);

        addressDao.createIfNotExists(dbAddress);

        // save links
        List<Link> linkList = hotelReservationSummary.getLinks();
        // Hotel links are optional; a null list saves none.
        if(linkList != null) {
            for (Link link : linkList) {
                DBLink dbLink = transformerFactory.getTransformer(LinkTransformer.class)
                        .transformToDb(link);
                dbLink.setHotelReservationSummary(dbHotelReservationSummary);

                linkDao.createIfNotExists(dbLink);
            }
        }
        // save confirmation and supplyRecordLocator
        HotelReservationSummary.HotelConfirmation hotelConfirmation = hotelReservationSummary.getHotelConfirmation();
        // Confirmation is saved before its supply record locator, which references it.
        DBHotelConfirmation dbHotelConfirmation = transformerFactory.getTransformer(
                HotelConfirmationTransformer.class).transformToDb(hotelConfirmation);
        dbHotelConfirmation.setHotelReservationSummary(dbHotelReservationSummary);

        hotelConfirmationDao.createIfNotExists(dbHotelConfirmation);

        DBSupplyRecordLocator dbSupplyRecordLocator = transformerFactory.getTransformer(
                SupplyRecordLocatorTransformer.class).transformToDb(
                hotelConfirmation.getSupplyRecordLocator());
        // The locator hangs off the confirmation, not the reservation, and load reaches it through
        // hotel_confirmation_id.
        dbSupplyRecordLocator.setHotelConfirmation(dbHotelConfirmation);

        supplyRecordLocatorDao.createIfNotExists(dbSupplyRecordLocator);

        // save more hotel information
        DBHotelIdentifier dbHotelIdentifier = transformerFactory.getTransformer(
                HotelIdentifierTransformer.class).transformToDb(
                hotelReservationSummary.getHotelIdentifier());
        // The identifier references the reservation directly and is found through
        // hotel_reservation_summary_id on load.
        dbHotelIdentifier.setHotelReservationSummary(dbHotelReservationSummary);

        hotelIdentifierDao.createIfNotExists(dbHotelIdentifier);
    }

    /**
     * Rebuilds a hotel reservation from its row plus its children: links from the foreign
     * collection, and the first confirmation, identifier and location found by foreign-key
     * queries, each optional when no row matches.
     */
    private HotelReservationSummary loadHotelReservationSummary(
            DBHotelReservationSummary dbHotelReservationSummary) throws SQLException {
        TransformerFactory transformerFactory = getTransformerFactory();

        HotelReservationSummary hotelReservationSummary = transformerFactory.getTransformer(
                HotelReservationSummaryTransformer.class).transformToRs(dbHotelReservationSummary);

        // collect the links of the hotel reservation
        hotelReservationSummary.setLinks(new ArrayList<Link>());
        // Links are read through the ORMLite foreign collection, while the other children below
        // are found with queryEq on their foreign-key columns.
        CloseableIterator<DBLink> dbLinkIterator = dbHotelReservationSummary
                .getLinkForeignCollection().closeableIterator();
        while (dbLinkIterator != null && dbLinkIterator.hasNext()) {
            DBLink dbLink = dbLinkIterator.next();

            Link link = transformerFactory.getTransformer(LinkTransformer.class).transformToRs(dbLink);
            hotelReservationSummary.getLinks().add(link);
        }
        if (dbLinkIterator != null) {
            // closeQuietly closes the cursor without throwing, so a close failure cannot abort the
            // load.
            dbLinkIterator.closeQuietly();
        }

        // Only the first confirmation row is used; without one the reservation keeps whatever
        // confirmation the transformer produced.
        List<DBHotelConfirmation> hotelConfirmationList = queryEq(hotelConfirmationDao,
                "hotel_reservation_summary_id", dbHotelReservationSummary);
        if (hotelConfirmationList != null && !hotelConfirmationList.isEmpty()) {
            DBHotelConfirmation dbHotelConfirmation = hotelConfirmationList.get(0);

            HotelReservationSummary.HotelConfirmation hotelConfirmation = transformerFactory.getTransformer(
                    HotelConfirmationTransformer.class).transformToRs(dbHotelConfirmation);
            // The locator is looked up under the confirmation row, matching how save attached it.
            List<DBSupplyRecordLocator> supplyRecordLocatorList = queryEq(supplyRecordLocatorDao,
                    "hotel_confirmation_id", dbHotelConfirmation);
            if (supplyRecordLocatorList != null && !supplyRecordLocatorList.isEmpty()) {
                DBSupplyRecordLocator dbSupplyRecordLocator = supplyRecordLocatorList.get(0);

                hotelConfirmation.setSupplyRecordLocator(transformerFactory.getTransformer(
                        SupplyRecordLocatorTransformer.class).transformToRs(dbSupplyRecordLocator));
            }
            hotelReservationSummary.setHotelConfirmation(hotelConfirmation);
        }

        // Only the first identifier row is used.
        List<DBHotelIdentifier> hotelIdentifierList = queryEq(hotelIdentifierDao,
                "hotel_reservation_summary_id", dbHotelReservationSummary);
        if (hotelIdentifierList != null && !hotelIdentifierList.isEmpty()) {
            DBHotelIdentifier dbHotelIdentifier = hotelIdentifierList.get(0);

            hotelReservationSummary.setHotelIdentifier(transformerFactory.getTransformer(
                    HotelIdentifierTransformer.class).transformToRs(dbHotelIdentifier));
        }

        // Only the first location row is used, and its address is attached only if one is stored.
        List<DBHotelSummaryLocation> hotelSummaryLocationList = queryEq(hotelSummaryLocationDao,
                "hotel_reservation_summary_id", dbHotelReservationSummary);
        if (hotelSummaryLocationList != null && !hotelSummaryLocationList.isEmpty()) {
            DBHotelSummaryLocation dbHotelSummaryLocation = hotelSummaryLocationList.get(0);

            Location location = transformerFactory.getTransformer(
                    HotelSummaryLocationTransformer.class).transformToRs(dbHotelSummaryLocation);

            // The address is matched through hotel_location_id, the link save created with
            // setLocation.
            List<DBAddress> addressList = queryEq(addressDao, "hotel_location_id", dbHotelSummaryLocation);
            if (addressList != null && !addressList.isEmpty()) {
                DBAddress dbAddress = addressList.get(0);
                Location.Address address = transformerFactory.getTransformer(
                        AddressTransformer.class).transformToRs(dbAddress);
                location.setAddress(address);
            }

            hotelReservationSummary.setLocation(location);
        }

        return hotelReservationSummary;
    }

    /**
     * Saves a car reservation with its links, confirmation and locator, and two location rows with
     * their addresses; the reservation is saved first because every other row points at it.
     */
    private void saveCarReservation(DBOrderLineSummary dbParent,
                                    CarReservationSummary carReservationSummary) throws SQLException {
        TransformerFactory transformerFactory = getTransformerFactory();

        // reservation summary
        DBCarReservationSummary dbCarReservationSummary = transformerFactory.getTransformer(
                CarReservationSummaryTransformer.class).transformToDb(carReservationSummary);
        if (dbParent != null) {
            dbCarReservationSummary.setOrderLineSummary(dbParent);
        }

        // With a null parent the reservation is stored without a line reference.
        carReservationSummaryDao.createIfNotExists(dbCarReservationSummary);

        // save links
        List<Link> linkList = carReservationSummary.getLinks();
        if(linkList != null) {
            for (Link link : linkList) {
                DBLink dbLink = transformerFactory.getTransformer(LinkTransformer.class)
                        .transformToDb(link);
                dbLink.setCarReservationSummary(dbCarReservationSummary);

                linkDao.createIfNotExists(dbLink);
            }
        }

        // confirmation
        CarReservationSummary.CarConfirmation carConfirmation = carReservationSummary
                .getCarConfirmation();
        // The confirmation references the reservation, and the locator saved next references the
        // confirmation.
        DBCarConfirmation dbCarConfirmation = transformerFactory.getTransformer(
                CarConfirmationTransformer.class).transformToDb(carConfirmation);
        dbCarConfirmation.setCarReservationSummary(dbCarReservationSummary);
        carConfirmationDao.createIfNotExists(dbCarConfirmation);

        // supplyRecordLocator
        DBSupplyRecordLocator dbSupplyRecordLocator = transformerFactory.getTransformer(
                SupplyRecordLocatorTransformer.class).transformToDb(
                carConfirmation.getSupplyRecordLocator());
        // The locator hangs off the car confirmation, so load finds it through
        // car_confirmation_id.
        dbSupplyRecordLocator.setCarConfirmation(dbCarConfirmation);
        supplyRecordLocatorDao.createIfNotExists(dbSupplyRecordLocator);

        // pickup location
        PickUpDropOffLocation pickupLocation = carReservationSummary.getPickUpLocation();
        DBCarSummaryLocation dbCarSummaryLocation = transformerFactory.getTransformer(
                CarSummaryLocationTransformer.class).transformToDb(pickupLocation);
        // Both locations go in one table; this flag is the only thing that tells pickup from
        // drop-off when they are read back.
        dbCarSummaryLocation.setPickup(true);
        dbCarSummaryLocation.setCarReservationSummary(dbCarReservationSummary);
        carSummaryLocationDao.createIfNotExists(dbCarSummaryLocation);

        // Each location gets its own address row, linked through setPickUpDropOffLocation and
        // found on load through car_location_id.
        DBAddress dbAddress = transformerFactory.getTransformer(
                AddressTransformer.class).transformToDb(pickupLocation.getLocation().getAddress());
        dbAddress.setPickUpDropOffLocation(dbCarSummaryLocation);
        addressDao.createIfNotExists(dbAddress);

        // dropoff location
        PickUpDropOffLocation dropofflocation = carReservationSummary.getDropOffLocation();
        DBCarSummaryLocation dbCarSummaryLocation2 = transformerFactory.getTransformer(
                CarSummaryLocationTransformer.class).transformToDb(dropofflocation);
        // false marks the drop-off row, so loadCarReservationSummary sets it as the drop-off
        // location.
        dbCarSummaryLocation2.setPickup(false);
        dbCarSummaryLocation2.setCarReservationSummary(dbCarReservationSummary);
        carSummaryLocationDao.createIfNotExists(dbCarSummaryLocation2);

        DBAddress dbAddress2 = transformerFactory.getTransformer(
                AddressTransformer.class).transformToDb(dropofflocation.getLocation().getAddress());
        dbAddress2.setPickUpDropOffLocation(dbCarSummaryLocation2);
        addressDao.createIfNotExists(dbAddress2);
    }

    /**
     * Rebuilds a car reservation: links from the foreign collection, the first confirmation and
     * its locator, and each stored location routed to pickup or drop-off by its flag.
     */
    private CarReservationSummary loadCarReservationSummary(DBCarReservationSummary dbCarReservationSummary)
            throws SQLException {
        TransformerFactory transformerFactory = getTransformerFactory();

        CarReservationSummary carReservationSummary = transformerFactory.getTransformer(
                CarReservationSummaryTransformer.class).transformToRs(dbCarReservationSummary);

        carReservationSummary.setLinks(new ArrayList<Link>());
        CloseableIterator<DBLink> dbLinkIterator = dbCarReservationSummary
                .getLinkForeignCollection().closeableIterator();
        while (dbLinkIterator != null && dbLinkIterator.hasNext()) {
            DBLink dbLink = dbLinkIterator.next();

            Link link = transformerFactory.getTransformer(LinkTransformer.class).transformToRs(dbLink);
            carReservationSummary.getLinks().add(link);
        }
        // closeQuietly keeps a close failure from aborting the load.
        if (dbLinkIterator != null) {
            dbLinkIterator.closeQuietly();
        }

        List<DBCarConfirmation> carConfirmationList = queryEq(carConfirmationDao,
                "car_reservation_summary_id", dbCarReservationSummary);
        // Only the first confirmation is used; its locator is attached only when one is stored.
        if (carConfirmationList != null && !carConfirmationList.isEmpty()) {
            DBCarConfirmation dbCarConfirmation = carConfirmationList.get(0);

            CarReservationSummary.CarConfirmation carConfirmation = transformerFactory
                    .getTransformer(CarConfirmationTransformer.class).transformToRs(dbCarConfirmation);
            List<DBSupplyRecordLocator> supplyRecordLocatorList = queryEq(supplyRecordLocatorDao,
                    "car_confirmation_id", dbCarConfirmation);
            if (supplyRecordLocatorList != null && !supplyRecordLocatorList.isEmpty()) {
                DBSupplyRecordLocator dbSupplyRecordLocator = supplyRecordLocatorList.get(0);

                carConfirmation.setSupplyRecordLocator(transformerFactory.getTransformer(
                        SupplyRecordLocatorTransformer.class).transformToRs(dbSupplyRecordLocator));
            }
            carReservationSummary.setCarConfirmation(carConfirmation);
        }

        // All location rows of the reservation come back together; normally save writes exactly
        // two, one pickup and one drop-off.
        List<DBCarSummaryLocation> carSummaryLocationList = queryEq(carSummaryLocationDao,
                "car_reservation_summary_id", dbCarReservationSummary);
        if (carSummaryLocationList != null && !carSummaryLocationList.isEmpty()) {
            // Rows are routed by isPickup; if two rows share a flag, the later one in the list
            // replaces the earlier.
            for (DBCarSummaryLocation dbCarSummaryLocation : carSummaryLocationList) {
                PickUpDropOffLocation pickUpDropOffLocation = transformerFactory.getTransformer(
                        CarSummaryLocationTransformer.class).transformToRs(
                        dbCarSummaryLocation);

                List<DBAddress> addressList = queryEq(addressDao, "car_location_id",
                        dbCarSummaryLocation);
                if (addressList != null && !addressList.isEmpty()) {
                    DBAddress dbAddress = addressList.get(0);
                    Location.Address address = transformerFactory.getTransformer(
                            AddressTransformer.class).transformToRs(dbAddress);
                    // Attaches the address to the location nested inside the pickup or drop-off
                    // object.
                    pickUpDropOffLocation.getLocation().setAddress(address);
                }

                // A true flag sets the pickup location, false the drop-off, mirroring the flags
                // written in saveCarReservation.
                if (dbCarSummaryLocation.isPickup()) {
                    carReservationSummary.setPickUpLocation(pickUpDropOffLocation);
                } else {
                    carReservationSummary.setDropOffLocation(pickUpDropOffLocation);
                }
            }
        }

        return carReservationSummary;
    }

    /**
     * Saves an air reservation, then for each air record its links, segments and supply record
     * locator; every list and the locator are optional and skipped when null.
     */
    private void saveAirReservation(DBOrderLineSummary dbParent,
                                    AirReservationSummary airReservationSummary) throws SQLException {
        TransformerFactory transformerFactory = getTransformerFactory();

        // save the reservation
        DBAirReservationSummary dbAirReservationSummary = transformerFactory.getTransformer(
                AirReservationSummaryTransformer.class).transformToDb(airReservationSummary);
        if (dbParent != null) {
            dbAirReservationSummary.setOrderLineSummary(dbParent);
        }

        // The reservation row goes in before its records, which reference it.
        airReservationSummaryDao.createIfNotExists(dbAirReservationSummary);

        // save each record
        if (airReservationSummary.getAirRecordSummaryList() != null) {
            // Each record is saved before its links, segments and locator, which all reference the
            // record.
            for (AirReservationSummary.AirRecordSummary airRecordSummary : airReservationSummary
                    .getAirRecordSummaryList()) {

                DBAirRecordSummary dbAirRecordSummary = transformerFactory.getTransformer(
                        AirRecordSummaryTransformer.class).transformToDb(airRecordSummary);
                dbAirRecordSummary.setAirReservationSummary(dbAirReservationSummary);

                airRecordSummaryDao.createIfNotExists(dbAirRecordSummary);

                // save the air records' links
                if (airRecordSummary.getLinks() != null) {
                    for (Link link : airRecordSummary.getLinks()) {
                        DBLink dbLink = transformerFactory.getTransformer(LinkTransformer.class)
                                .transformToDb(link);
                        // Record links are attached through setArRecordSummary, which is how the
                        // record's link foreign collection finds them on load.
                        dbLink.setArRecordSummary(dbAirRecordSummary);

                        linkDao.createIfNotExists(dbLink);
                    }
                }

                // save segments
                if (airRecordSummary.getAirSimpleSegments() != null) {
                    // Segments are stored per record, and load reads them back through the
                    // record's segment foreign collection.
                    for (AirReservationSummary.AirRecordSummary.AirSimpleSegments airSimpleSegments : airRecordSummary
                            .getAirSimpleSegments()) {

                        DBAirSimpleSegments dbAirSimpleSegments = transformerFactory.getTransformer(
                                AirSimpleSegmentsTransformer.class).transformToDb(airSimpleSegments);
                        dbAirSimpleSegments.setAirRecordSummary(dbAirRecordSummary);

                        airSimpleSegmentsDao.createIfNotExists(dbAirSimpleSegments);
                    }
                }

                // supply record locator
                if (airRecordSummary.getSupplyRecordLocator() != null) {
                    // Only a present locator is stored, attached to the record.
                    DBSupplyRecordLocator dbSupplyRecordLocator = transformerFactory.getTransformer(
                            SupplyRecordLocatorTransformer.class).transformToDb(
                            airRecordSummary.getSupplyRecordLocator());
                    dbSupplyRecordLocator.setAirRecordSummary(dbAirRecordSummary);

                    supplyRecordLocatorDao.createIfNotExists(dbSupplyRecordLocator);
                }
            }
        }
    }

    /**
     * Rebuilds an air reservation by walking its records through foreign collections and, for each
     * record, its links and segments, then the first supply record locator found by query.
     */
    private AirReservationSummary loadAirReservationSummary(
            DBAirReservationSummary dbAirReservationSummary) throws SQLException {
        TransformerFactory transformerFactory = getTransformerFactory();

        AirReservationSummary airReservationSummary = transformerFactory.getTransformer(
                AirReservationSummaryTransformer.class).transformToRs(dbAirReservationSummary);

        // A fresh list replaces whatever the transformer set, so only stored records appear.
        airReservationSummary.setAirRecordSummaryList(new ArrayList<AirReservationSummary.AirRecordSummary>());
        // Records come back in the order the foreign collection iterates them.
        CloseableIterator<DBAirRecordSummary> dbAirRecordIterator = dbAirReservationSummary
                .getAirRecordSummaryForeignCollection().closeableIterator();
        while (dbAirRecordIterator != null && dbAirRecordIterator.hasNext()) {
            DBAirRecordSummary dbAirRecordSummary = dbAirRecordIterator.next();

            AirReservationSummary.AirRecordSummary airRecordSummary = transformerFactory
                    .getTransformer(AirRecordSummaryTransformer.class).transformToRs(
                            dbAirRecordSummary);

            // read links of the air records
            airRecordSummary.setLinks(new ArrayList<Link>());
            // Each record gets a fresh link list filled from its own stored links.
            CloseableIterator<DBLink> dbLinkIterator = dbAirRecordSummary
                    .getLinkForeignCollection().closeableIterator();
            while (dbLinkIterator != null && dbLinkIterator.hasNext()) {
                DBLink dbLink = dbLinkIterator.next();

                Link link = transformerFactory.getTransformer(LinkTransformer.class)
                        .transformToRs(dbLink);
                airRecordSummary.getLinks().add(link);
            }

            // segment
            airRecordSummary.setAirSimpleSegments(new ArrayList<AirReservationSummary.AirRecordSummary.AirSimpleSegments>());
            // Segments are read back in collection order into a fresh list per record.
            CloseableIterator<DBAirSimpleSegments> airSimpleIterator = dbAirRecordSummary
                    .getAirSimpleSegmentsForeignCollection().closeableIterator();
            while (airSimpleIterator != null && airSimpleIterator.hasNext()) {
                DBAirSimpleSegments dbAirSimpleSegments = airSimpleIterator.next();

                AirReservationSummary.AirRecordSummary.AirSimpleSegments airSimpleSegments = transformerFactory.getTransformer(
                        AirSimpleSegmentsTransformer.class).transformToRs(dbAirSimpleSegments);
                airRecordSummary.getAirSimpleSegments().add(airSimpleSegments);
            }

            // supply record locator
            List<DBSupplyRecordLocator> supplyRecordLocatorList = queryEq(supplyRecordLocatorDao,
                    "air_record_summary_id_field_name", dbAirRecordSummary);
            // Only the first matching locator is attached; with none, the record keeps the
            // transformer's value.
            if (supplyRecordLocatorList != null && !supplyRecordLocatorList.isEmpty()) {
                DBSupplyRecordLocator dbSupplyRecordLocator = supplyRecordLocatorList.get(0);

                airRecordSummary.setSupplyRecordLocator(transformerFactory.getTransformer(
                        SupplyRecordLocatorTransformer.class).transformToRs(dbSupplyRecordLocator));
            }

            // The record is added only once its links, segments and locator are filled.
            airReservationSummary.getAirRecordSummaryList().add(airRecordSummary);
        }

        return airReservationSummary;
    }
}
