/*
 * Keeps a single email address for price alerts in the local database. create() deletes every
 * stored row, then inserts one row holding the email from the request's
 * PriceAlertPersistedEmailModel, so after a successful call the table holds that address alone.
 * read() returns the email of the first stored row, or null when none is found. deleteAll()
 * empties the table, and every method relies on emailDao set by setupDaos().
 */
package fenlario.com.hwdatalayer.data.stores.local.database.dbDataStoreImpl;

import android.content.Context;

import com.fenlario.api.response.IResponse;
import com.fenlario.common.api.response.tripwatcher.PriceAlertPersistedEmailRS;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.database.objects.pricealert.DBPriceAlertPersistedEmailRS;
import com.fenlario.errors.ErrorType;
import com.fenlario.mytrips.tripwatcher.PriceAlertPersistedEmailModel;
import com.j256.ormlite.dao.Dao;

import fenlario.com.hwdatalayer.data.stores.local.database.DBDataStore;

import java.sql.SQLException;
import java.util.List;

import rx.Observable;

public class PriceAlertPersistedEmailRSDBDataStore extends DBDataStore<PriceAlertPersistedEmailRS>  {
    private static final String TAG = "PriceAlertPersistedEmailRSDBDataStore";
    /**
     * Left null when the DAO lookup in setupDaos() throws.
     */
    private Dao<DBPriceAlertPersistedEmailRS, Integer> emailDao;
    private final static Class[] tableClasses = new Class[]{
            DBPriceAlertPersistedEmailRS.class
    };

    /**
     * Constructor.
     *
     * @param context used by super class
     * @param request provides the request object.
     */
    public PriceAlertPersistedEmailRSDBDataStore(Context context, DataLayerRequest request, IHwCrashlytics crashlytics, ISplunkLogger splunkLogger) {
        super(context, request, crashlytics, splunkLogger);
    }

    @Override
    protected boolean setupDaos() {
        // RuntimeException is caught too, so a failing helper reports false instead of throwing.
        boolean result = true;
        try {
            emailDao = getSqliteHelper().getDao(DBPriceAlertPersistedEmailRS.class);
        } catch (SQLException|RuntimeException e) {
            result = false;
            Logger.e(TAG, "setupDaos() -- failed", e);
        } finally {
            return result;
        }
    }

    protected boolean allTablesExist() {
        if(!isReady()) {
            return false;
        }
        boolean result = true;
        try {
            // Reduces to whether the email table exists; a SQLException yields false.
            result = true
                    & emailDao.isTableExists();
        } catch (SQLException e) {
            result = false;
            Logger.e(TAG, "allTablesExist() -- failed", e);
        } finally {
            return result;
        }
    }

    @Override
    public Observable<IResponse> create(final PriceAlertPersistedEmailRS model) {
        Logger.d(TAG, "create()");
        return Observable.create(subscriber -> {
            Logger.d(TAG, "create():: with PriceAlertHistoryRS: " + model);
            try {
                // The email comes from the request's model; the response passed in is only logged.
                PriceAlertPersistedEmailModel alertEmailModel = (PriceAlertPersistedEmailModel) getRequest().getModel();
                // With no model or a null email, the observable fails with code 70003 and the
                // table is left untouched.
                if (alertEmailModel != null
                        && alertEmailModel.getPersistedEmail() != null){
                    try {
                        // Clearing before the insert keeps the table to one row. If a deletion
                        // fails, it is logged and the insert still goes ahead.
                        List<DBPriceAlertPersistedEmailRS> dbPriceAlertPersistedEmailRSes = emailDao.queryForAll();
                        if (dbPriceAlertPersistedEmailRSes != null && !dbPriceAlertPersistedEmailRSes.isEmpty()) {
                            for(DBPriceAlertPersistedEmailRS dbPriceAlertPersistedEmailRS: dbPriceAlertPersistedEmailRSes){
                                emailDao.delete(dbPriceAlertPersistedEmailRS);
                            }
                        }
                    } catch (SQLException e) {
                        Logger.e(TAG, "create() -- failed deletion of data", e);
                    }
                    // The new row carries only the email taken from the request model.
                    DBPriceAlertPersistedEmailRS dbPriceAlertPersistedEmailRS = new DBPriceAlertPersistedEmailRS();
                    dbPriceAlertPersistedEmailRS.setPersistedEmail(alertEmailModel.getPersistedEmail());
                    emailDao.createIfNotExists(dbPriceAlertPersistedEmailRS);
                } else {
                    DataLayerError dataLayerError = new DataLayerError();
                    dataLayerError.setErrorType(ErrorType.DATA_LAYER_DB_ERROR);
                    dataLayerError.setErrorCode("70003");
                    subscriber.onError(dataLayerError);
                    Logger.v(TAG, "create() -- data error: " + dataLayerError);
                    return;
                }
            } catch (Throwable e) {
                // Any other failure, including a failed cast of the request model, becomes code
                // 70005.
                DataLayerError dataLayerError = new DataLayerError();
                dataLayerError.setErrorType(ErrorType.DATA_LAYER_DB_ERROR);
                dataLayerError.setErrorCode("70005");
                Logger.e(TAG, "create() -- failed", e);
                subscriber.onError(dataLayerError);
                return;
            }
            subscriber.onNext(null);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<PriceAlertPersistedEmailRS> read() {
        return Observable.create(subscriber -> {
            PriceAlertPersistedEmailRS response = new PriceAlertPersistedEmailRS();
            try {
                Logger.d(TAG, "read from database datastore");
                final PriceAlertPersistedEmailModel model = (PriceAlertPersistedEmailModel) getRequest().getModel();
                // This runs before the table-existence check, so a missing table shows up here as
                // a SQLException. It is caught below, and the response is emitted as newly built.
                List<DBPriceAlertPersistedEmailRS> dbPriceAlertPersistedEmailRSes = emailDao.queryForAll();
                boolean exist = allTablesExist();
                if(exist && !dbPriceAlertPersistedEmailRSes.isEmpty()){
                    // With several rows the first one returned wins, though create() leaves only
                    // one.
                    DBPriceAlertPersistedEmailRS curedResponse = dbPriceAlertPersistedEmailRSes.get(0);
                    response.setPersistedEmail(curedResponse.getPersistedEmail());
                }else{
                    response.setPersistedEmail(null);
                }
            } catch (SQLException ignored) {
            }
            // Because SQLException is swallowed above, the subscriber receives the response and
            // completion rather than an error for database failures.
            subscriber.onNext(response);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<IResponse> deleteAll() {
        return Observable.create(subscriber -> {
            // Clears the email table, then emits null and completes.
            getSqliteHelper().clearTables(tableClasses);
            subscriber.onNext(null);
            subscriber.onCompleted();
        });
    }
}
