/*
 * Records, per price-alert request, that a subscription was made and until when it holds, and
 * later answers whether it still holds. create() hashes the request's PriceAlertHistoryModel into
 * a row with an expiration time, then starts a background sweep of expired rows. read() recomputes
 * the same hash, looks the row up and reports wasSubscriptionMade, deleting the row when it has
 * expired. Both methods work from the model on the DataLayerRequest, and both use historyDao,
 * which setupDaos() fills.
 */
package fenlario.com.hwdatalayer.data.stores.local.database.dbDataStoreImpl;

import android.content.Context;

import com.fenlario.api.response.IResponse;
import com.fenlario.common.api.response.tripwatcher.PriceAlertHistoryRS;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.common.util.HashUtils;
import com.fenlario.database.objects.pricealert.DBPriceAlertHistoryRS;
import com.fenlario.errors.ErrorType;
import com.fenlario.mytrips.tripwatcher.PriceAlertHistoryModel;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import fenlario.com.hwdatalayer.data.stores.local.database.DBDataStore;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class PriceAlertHistoryRSDBDataStore extends DBDataStore<PriceAlertHistoryRS> {
    private static final String TAG = "PriceAlertHistoryRSDBDataStore";
    /**
     * Left null when the DAO lookup in setupDaos() throws.
     */
    private Dao<DBPriceAlertHistoryRS, Integer> historyDao;
    /**
     * The only table that deleteAll() clears.
     */
    private final static Class[] tableClasses = new Class[]{
            DBPriceAlertHistoryRS.class
    };

    /**
     * Constructor.
     *
     * @param context used by super class
     * @param request provides the request object.
     */
    public PriceAlertHistoryRSDBDataStore(Context context, DataLayerRequest request, IHwCrashlytics crashlytics, ISplunkLogger splunkLogger) {
        super(context, request, crashlytics, splunkLogger);
    }

    @Override
    protected boolean setupDaos() {
        // Starts true and turns false only when the DAO lookup throws; RuntimeException is caught
        // as well, so a failing helper yields false instead of an exception.
        boolean result = true;
        try {
            historyDao = getSqliteHelper().getDao(DBPriceAlertHistoryRS.class);
        } catch (SQLException|RuntimeException e) {
            result = false;
            Logger.e(TAG, "setupDaos() -- failed", e);
        } finally {
            return result;
        }
    }

    protected boolean allTablesExist() {
        // Reports false without touching historyDao when the base store is not ready.
        if(!isReady()) {
            return false;
        }
        boolean result = true;
        try {
            // ANDing with true leaves just the history table's existence; a SQLException turns the
            // answer into false.
            result = true
                    & historyDao.isTableExists();
        } catch (SQLException e) {
            result = false;
            Logger.e(TAG, "allTablesExist() -- failed", e);
        } finally {
            return result;
        }
    }

    @Override
    public Observable<IResponse> create(final PriceAlertHistoryRS model) {
        Logger.d(TAG, "create()");
        return Observable.create(subscriber -> {
            Logger.d(TAG, "create():: with PriceAlertHistoryRS: " + model);
            try {
                // The row is built from the request's model; the PriceAlertHistoryRS argument is
                // only logged.
                PriceAlertHistoryModel alertHistoryModel = (PriceAlertHistoryModel) getRequest().getModel();
                // Destination-and-date and vertical must both be set; otherwise the observable
                // fails with code 70003 and nothing is written.
                if (alertHistoryModel != null
                        && alertHistoryModel.getDestinationAndDate() != null
                        && alertHistoryModel.getVertical() != null) {
                    DBPriceAlertHistoryRS dbPriceAlertHistoryRS = new DBPriceAlertHistoryRS();
                    // The key is the MD5 of the model's toString(), so read() finds this row only
                    // for a later request whose model gives the same toString().
                    dbPriceAlertHistoryRS.setRequestParametersHash(HashUtils.md5(alertHistoryModel.toString()));
                    // Stored as epoch milliseconds, the same unit read() and deleteExpired()
                    // compare against the current time.
                    dbPriceAlertHistoryRS.setTimeOfExpiration(alertHistoryModel.getExpirationDate().getTime());
                    historyDao.createIfNotExists(dbPriceAlertHistoryRS);
                    // The cleanup runs on the io scheduler and create() does not wait for it. Any
                    // error it emits is replaced by a null item through ignoreError, so it never
                    // reaches create()'s subscriber.
                    Observable.create(this::deleteExpired)
                              .onErrorReturn(PriceAlertHistoryRSDBDataStore::ignoreError)
                              .subscribeOn(Schedulers.io())
                              .subscribe();

                } else {
                    DataLayerError dataLayerError = new DataLayerError();
                    dataLayerError.setErrorType(ErrorType.DATA_LAYER_DB_ERROR);
                    dataLayerError.setErrorCode("70003");
                    subscriber.onError(dataLayerError);
                    Logger.v(TAG, "create() -- data error: " + dataLayerError);
                    return;
                }
            } catch (Throwable e) {
                // Any failure while building or writing the row, including a failed cast of the
                // request model, ends as code 70005.
                DataLayerError dataLayerError = new DataLayerError();
                dataLayerError.setErrorType(ErrorType.DATA_LAYER_DB_ERROR);
                dataLayerError.setErrorCode("70005");
                Logger.e(TAG, "create() -- failed", e);
                subscriber.onError(dataLayerError);
                return;
            }
            // Success is a single null item followed by completion.
            subscriber.onNext(null);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<PriceAlertHistoryRS> read() {
        return Observable.create(subscriber -> {
            PriceAlertHistoryRS priceAlertHistoryRS = new PriceAlertHistoryRS();
            try {
                Logger.d(TAG, "read from database datastore");
                final PriceAlertHistoryModel model = (PriceAlertHistoryModel) getRequest().getModel();
                boolean exist = allTablesExist();
                // The tables must exist and hold at least one row, and the model needs
                // destination-and-date and vertical; if any of these fails, the answer is false.
                if(exist && !historyDao.queryForAll().isEmpty() && model != null
                        && model.getDestinationAndDate() != null
                        && model.getVertical() != null){
                        QueryBuilder<DBPriceAlertHistoryRS, Integer> queryBuilder = historyDao.queryBuilder();
                        // Same hash as in create(), matched against the request_hash column.
                        queryBuilder.where().eq("request_hash", HashUtils.md5(model.toString()));
                        PreparedQuery<DBPriceAlertHistoryRS> preparedQuery = queryBuilder.prepare();
                        List<DBPriceAlertHistoryRS> result = historyDao.query(preparedQuery);
                        if(result != null && !result.isEmpty()) {
                              // Only the first matching row is considered.
                              DBPriceAlertHistoryRS cured = result.get(0);
                              // Example: a stored expiration of 1000 ms against a current time of
                              // 2000 ms gives 1000 < 2000. The row is expired, so the answer is
                              // false and the row is deleted. An expiration equal to the current
                              // time still counts as active.
                              if (cured.getTimeOfExpiration() < new Date().getTime()) {
                                  priceAlertHistoryRS.setWasSubscriptionMade(false);
                                  historyDao.delete(cured);
                              } else {
                                  priceAlertHistoryRS.setWasSubscriptionMade(true);
                              }
                          } else {
                          priceAlertHistoryRS.setWasSubscriptionMade(false);
                      }
                }else{
                    priceAlertHistoryRS.setWasSubscriptionMade(false);
                }
            } catch (SQLException ignored) {
            }
            // A SQLException raised above is swallowed, and the response is emitted in whatever
            // state it reached. If the exception came before any setter ran, the response is
            // emitted as newly constructed instead of as an error.
            subscriber.onNext(priceAlertHistoryRS);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<IResponse> deleteAll() {
        return Observable.create(subscriber -> {
            // Empties the history table through the helper, then emits null and completes.
            getSqliteHelper().clearTables(tableClasses);
            subscriber.onNext(null);
            subscriber.onCompleted();
        });
    }

    // Removes all stored entries whose expiration time has passed
    private void deleteExpired(Subscriber<?> subscriber) {
        // Uses one timestamp for the whole scan. A SQLException stops the scan and is logged under
        // the create() label; it is not passed to the subscriber.
        try {
            List<DBPriceAlertHistoryRS> dbPriceAlertHistoryRSes = historyDao.queryForAll();
            if (dbPriceAlertHistoryRSes != null && !dbPriceAlertHistoryRSes.isEmpty()) {
                long currentTime = new Date().getTime();
                for(DBPriceAlertHistoryRS dbPriceAlertHistoryRS: dbPriceAlertHistoryRSes){
                    if(dbPriceAlertHistoryRS.getTimeOfExpiration() < currentTime){
                        historyDao.delete(dbPriceAlertHistoryRS);
                    }
                }
            }
        } catch (SQLException e) {
            Logger.e(TAG, "create() -- failed deletion of data", e);
        }
    }

    // Errors of the background cleanup are ignored
    private static Object ignoreError(Throwable throwable) {
        // Returning null lets onErrorReturn swap the error for a null item and complete.
        return null;
    }
}
