/*
 * Keeps upload-UGC records in a local SQLite table through an ORMLite DAO and exposes create,
 * read, update and delete as RxJava 1 Observables. Each public method returns an Observable whose
 * subscription runs a do* method; that method wraps a *Record method in a database transaction and
 * turns failures into a DataLayerError sent to the subscriber. The record data is taken from the
 * request model (an UploadUgcDataLayerModel) returned by getRequest(), keyed by reservation id.
 * The record methods need the ugcDao field, which setupDaos fills. Read emits at most one result:
 * the active, unexpired record that expires last.
 */
package fenlario.com.hwdatalayer.data.stores.local.database.dbDataStoreImpl;

import android.content.Context;

import com.fenlario.api.response.IResponse;
import com.fenlario.common.api.response.ugc.UgcRS;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.database.objects.ugc.DBUgc;
import com.fenlario.errors.ErrorType;
import com.fenlario.hotels.model.ugc.UploadUgcDataLayerModel;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;

import fenlario.com.hwdatalayer.data.stores.local.database.DBDataStore;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;

public class UgcDBDataStore extends DBDataStore<UgcRS> {
    private static final String TAG = "UgcDBDataStore";

    /**
     * DAO for the DBUgc table, keyed by a String id. It stays null until setupDaos succeeds, and
     * every record method dereferences it.
     */
    private Dao<DBUgc, String> ugcDao;

    public UgcDBDataStore(Context context, DataLayerRequest request, IHwCrashlytics crashlytics, ISplunkLogger splunkLogger) {
        super(context, request, crashlytics, splunkLogger );
    }

    /**
     * Reports false at once when isReady() is false, so the DAO is not queried before the helper
     * is ready; otherwise the answer depends on whether the DBUgc table exists.
     */
    protected boolean allTablesExist() {
        boolean result = false;
        if (isReady() == false) {
            return result;
        }

        // any non-SQL failure is swallowed by the finally block and reported as true
        try {
            result = true;
            // The non-short-circuit & always runs isTableExists; with result already true, the
            // outcome is just the table check.
            result = ugcDao.isTableExists() & result;
        } catch (SQLException ex) {
            result = false;
            Logger.e(TAG, "allTablesExist() -- failed", ex);
        } finally {
            return result;
        }
    }

    /**
     * Looks up the DBUgc DAO from the SQLite helper. Both SQLException and RuntimeException become
     * a false return, with the error logged, instead of being thrown.
     */
    @Override
    protected boolean setupDaos() {
        boolean result = true;
        try {
            ugcDao = getSqliteHelper().getDao(DBUgc.class);
        } catch (SQLException | RuntimeException ex) {
            result = false;
            Logger.e(TAG, "setupDaos() -- failed", ex);
        } finally {
            return result;
        }
    }

    @Override
    public Observable<IResponse> create(final UgcRS entity) {
        Logger.d(TAG, "create()");
        return Observable.create(new Observable.OnSubscribe<IResponse>() {

            @Override
            public void call(final Subscriber<? super IResponse> subscriber) {
                doCreate(subscriber);
            }
        });
    }

    private void doCreate(final Subscriber subscriber) {
        try {
            // callInTransaction commits when the callable returns normally and rolls back when it
            // throws. A row written in createRecord is therefore kept unless an exception escapes
            // it.
            TransactionManager.callInTransaction(getSqliteHelper().getConnectionSource(), new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    return createRecord(subscriber);
                }
            });
            subscriber.onNext(null);
            subscriber.onCompleted();
        } catch (SQLException ex) {
            Logger.e(TAG, "create() -- failed", ex);
            DataLayerError errorResponse = new DataLayerError();
            errorResponse.setErrorCode("70005");
            errorResponse.setErrorMessage(ex.getMessage());
            subscriber.onError(errorResponse);
        } catch (NullPointerException ex) {
            Logger.e(TAG, "create() -- failed", ex);
            DataLayerError errorResponse = new DataLayerError();
            errorResponse.setErrorCode("70005");
            errorResponse.setErrorMessage(ex.getMessage());
            subscriber.onError(errorResponse);
        } catch (Throwable ex) {
            Logger.e(TAG, "create() -- failed", ex);
            DataLayerError errorResponse = null;
            if (ex instanceof DataLayerError) {
                errorResponse = (DataLayerError) ex;
            } else {
                errorResponse = new DataLayerError();
                errorResponse.setErrorCode("70005");
                errorResponse.setErrorMessage(ex.getMessage());
            }
            subscriber.onError(errorResponse);
        }
    }

    private Object createRecord(Subscriber subscriber) throws Exception {

        // A missing request or model is not treated as an error. The subscriber is completed and
        // nothing is written.
        if (getRequest() == null || getRequest().getModel() == null) {
            subscriber.onCompleted();
            return null;
        }

        DBUgc entity = toDbUgc((UploadUgcDataLayerModel) getRequest().getModel());

        // createIfNotExists inserts only when no row already has the same id. An existing row is
        // left exactly as it was, so calling create twice for one reservation keeps the first
        // values.
        ugcDao.createIfNotExists(entity);

        return null;

    }

    /**
     * A null model yields an empty DBUgc with no fields set. Channel is not copied here;
     * updateRecord sets it later.
     */
    private DBUgc toDbUgc(UploadUgcDataLayerModel entity) throws SQLException {
        DBUgc dbUgc = new DBUgc();
        if (entity != null) {
            dbUgc.setReservationId(entity.getReservationId());
            dbUgc.setCustomerId(entity.getCustomerId());
            dbUgc.setCity(entity.getCity());
            dbUgc.setState(entity.getState());
            dbUgc.setActive(entity.isActive());
            dbUgc.setExpirationDate(entity.getExpirationDate());
        }
        return dbUgc;
    }

    @Override
    public Observable<UgcRS> read() {
        Logger.d(TAG, "read()");

        // The model is read and cast when read() is called, before any subscription. A request
        // whose model is not an UploadUgcDataLayerModel fails at this call rather than through
        // onError.
        final UploadUgcDataLayerModel reservationModel = (UploadUgcDataLayerModel) getRequest().getModel();
        return Observable.create(new Observable.OnSubscribe<UgcRS>() {
            @Override
            public void call(final Subscriber<? super UgcRS> subscriber) {
                doRead(reservationModel, subscriber);
            }
        });

    }

    private void doRead(final UploadUgcDataLayerModel reservationModel, final Subscriber subscriber) {
        try {
            // The result reaches the subscriber from inside readRecord. The callable always
            // returns null, so the transaction commits even when readRecord reports an error
            // through onError.
            TransactionManager.callInTransaction(getSqliteHelper().getConnectionSource(), new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    return readRecord(subscriber, reservationModel);
                }
            });

        } catch (SQLException ex) {
            DataLayerError errorResponse = new DataLayerError();
            errorResponse.setErrorType(ErrorType.DATA_LAYER_DB_ERROR);
            errorResponse.setErrorCode("70006");
            Logger.e(TAG, "read() -- failed", ex);
            subscriber.onError(errorResponse);
        } catch (NullPointerException ex) {
            DataLayerError errorResponse = new DataLayerError();
            errorResponse.setErrorType(ErrorType.DATA_LAYER_DB_ERROR);
            errorResponse.setErrorCode("70006");
            errorResponse.setErrorMessage(ex.getMessage());
            subscriber.onError(errorResponse);
        }
    }

    private Object readRecord(Subscriber subscriber, UploadUgcDataLayerModel reservationModel) throws Exception {

        // A missing table and an empty table are reported the same way. Either case goes to the
        // else branch and produces the same error.
        if (allTablesExist() && !ugcDao.queryForAll().isEmpty()) {
            List<DBUgc> ugcList = ugcDao.queryForAll();

            // When the model does not ask for the most recent trip, nothing is emitted and the
            // stream only completes.
            if(reservationModel.shouldGetMostrecentTrip()){
                Date now = Calendar.getInstance().getTime();
                // drop expired (also from the table) and inactive entries
                Iterator<DBUgc> iterator = ugcList.iterator();
                while(iterator.hasNext()){
                    DBUgc dbUgc = iterator.next();
                    // An entry expiring exactly now is kept, because after() is strict. The delete
                    // runs inside the read transaction, so it is committed with it.
                    if(now.after(dbUgc.getExpirationDate())){
                        iterator.remove();
                        ugcDao.delete(dbUgc);
                    } else if(!dbUgc.isActive()){
                        iterator.remove();
                    }

                }
                // Filtering runs before the pick, so an inactive row can never be returned even if
                // it expires last. When every row was filtered out, latest is null and the
                // subscriber only completes.
                DBUgc latest = pickLatest(ugcList);
                if(latest!=null){
                    subscriber.onNext(toRS(latest));
                }
            }

            subscriber.onCompleted();
            return null;
        } else {
            Logger.d(TAG, "read() erroring out");
            DataLayerError errorResponse = new DataLayerError();
            errorResponse.setErrorType(ErrorType.DATA_LAYER_DB_ERROR);
            errorResponse.setErrorCode("70001");
            subscriber.onError(errorResponse);
            return null;
        }

    }

    /**
     * Returns the entry with the latest expiration date, or null for a null or empty list. Because
     * the comparison uses strict after(), ties keep the earlier one. For example, with entries
     * expiring in 3, 7 and 7 days, the first 7-day entry wins.
     */
    private DBUgc pickLatest(List<DBUgc> ugcList){
        DBUgc dbUgc = null;
        if(ugcList!=null && !ugcList.isEmpty()){
            dbUgc = ugcList.get(0);
            for(DBUgc ugc : ugcList){
                if(ugc.getExpirationDate().after(dbUgc.getExpirationDate())){
                    dbUgc = ugc;
                }
            }
        }
        return dbUgc;
    }

    /**
     * Only reservation id, customer id, city and state are carried over. Active, expiration and
     * channel stay in the database row.
     */
    private UgcRS toRS(DBUgc dbUgc){
        UgcRS ugcRS = new UgcRS();
        ugcRS.setReservationId(dbUgc.getReservationId());
        ugcRS.setCustomerId(dbUgc.getCustomerId());
        ugcRS.setCity(dbUgc.getCity());
        ugcRS.setState(dbUgc.getState());
        return ugcRS;
    }

    @Override
    public Observable<IResponse> update(final UgcRS entity) {
        Logger.d(TAG, "update()");
        return Observable.create(new Observable.OnSubscribe<IResponse>() {
            @Override
            public void call(final Subscriber<? super IResponse> subscriber) {
                doUpdate(subscriber);
            }
        });
    }

    /**
     * Runs the update in a transaction and uses the same error mapping as doCreate. Database,
     * null-pointer and other failures all end in onError.
     */
    private void doUpdate(final Subscriber subscriber) {
        try {
            TransactionManager.callInTransaction(getSqliteHelper().getConnectionSource(), new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    return updateRecord(subscriber);
                }
            });
            subscriber.onCompleted();
        } catch (SQLException ex) {
            Logger.e(TAG, "update() -- failed", ex);
            DataLayerError errorResponse = new DataLayerError();
            errorResponse.setErrorCode("70007");
            errorResponse.setErrorMessage(ex.getMessage());
            subscriber.onError(errorResponse);
        } catch (NullPointerException ex) {
            Logger.e(TAG, "update() -- failed", ex);
            DataLayerError errorResponse = new DataLayerError();
            errorResponse.setErrorCode("70007");
            errorResponse.setErrorMessage(ex.getMessage());
            subscriber.onError(errorResponse);
        } catch (Throwable ex) {
            Logger.e(TAG, "update() -- failed", ex);
            DataLayerError errorResponse = null;
            if (ex instanceof DataLayerError) {
                errorResponse = (DataLayerError) ex;
            } else {
                errorResponse = new DataLayerError();
                errorResponse.setErrorCode("70007");
                errorResponse.setErrorMessage(ex.getMessage());
            }
            subscriber.onError(errorResponse);
        }
    }

    private Object updateRecord(Subscriber subscriber) throws Exception {
        // The table check comes first, so a missing table is reported as an error even when the
        // request carries no model.
        if (allTablesExist() == false) {
            Logger.d(TAG, "update() erroring out");
            DataLayerError errorResponse = new DataLayerError();
            errorResponse.setErrorType(ErrorType.DATA_LAYER_DB_ERROR);
            errorResponse.setErrorCode("70001");
            subscriber.onError(errorResponse);
            return null;
        }

        if (getRequest() == null || getRequest().getModel() == null) {
            subscriber.onCompleted();
            return null;
        }

        UploadUgcDataLayerModel uploadUgcDataLayerModel = (UploadUgcDataLayerModel)getRequest().getModel();
        // The stored row is found by the model's reservation id. If no row has that id, queryForId
        // yields null, the setter below throws, and doUpdate reports the NullPointerException.
        DBUgc dbUgc = ugcDao.queryForId(uploadUgcDataLayerModel.getReservationId());

        dbUgc.setActive(uploadUgcDataLayerModel.isActive());
        // Channel is written only while the stored value is 0, so the first non-zero channel
        // sticks. For example, stored 0 and model 3 gives 3, while stored 2 and model 3 stays 2.
        // The active flag is overwritten on every update.
        if(dbUgc.getChannel() == 0) {
            dbUgc.setChannel(uploadUgcDataLayerModel.getChannel());
        }
        ugcDao.update(dbUgc);

        return null;
    }

    @Override
    public Observable<IResponse> delete(final UgcRS ugcRS) {
        return Observable.create(new Observable.OnSubscribe<IResponse>() {
            @Override
            public void call(final Subscriber<? super IResponse> subscriber) {
                doDelete(subscriber);
            }
        });
    }

    /**
     * Follows the same transaction and error mapping as doUpdate, including its error code.
     */
    private void doDelete(final Subscriber subscriber) {
        try {
            TransactionManager.callInTransaction(getSqliteHelper().getConnectionSource(), new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    return deleteRecord(subscriber);
                }
            });
            subscriber.onCompleted();
        } catch (SQLException ex) {
            Logger.e(TAG, "delete() -- failed", ex);
            DataLayerError errorResponse = new DataLayerError();
            errorResponse.setErrorCode("70007");
            errorResponse.setErrorMessage(ex.getMessage());
            subscriber.onError(errorResponse);
        } catch (NullPointerException ex) {
            Logger.e(TAG, "delete() -- failed", ex);
            DataLayerError errorResponse = new DataLayerError();
            errorResponse.setErrorCode("70007");
            errorResponse.setErrorMessage(ex.getMessage());
            subscriber.onError(errorResponse);
        } catch (Throwable ex) {
            Logger.e(TAG, "delete() -- failed", ex);
            DataLayerError errorResponse = null;
            if (ex instanceof DataLayerError) {
                errorResponse = (DataLayerError) ex;
            } else {
                errorResponse = new DataLayerError();
                errorResponse.setErrorCode("70007");
                errorResponse.setErrorMessage(ex.getMessage());
            }
            subscriber.onError(errorResponse);
        }
    }

    private Object deleteRecord(Subscriber subscriber) throws Exception {
        // As in updateRecord, the table check runs before the request check.
        if (allTablesExist() == false) {
            Logger.d(TAG, "delete() erroring out");
            DataLayerError errorResponse = new DataLayerError();
            errorResponse.setErrorType(ErrorType.DATA_LAYER_DB_ERROR);
            errorResponse.setErrorCode("70001");
            subscriber.onError(errorResponse);
            return null;
        }

        if (getRequest() == null || getRequest().getModel() == null) {
            subscriber.onCompleted();
            return null;
        }

        UploadUgcDataLayerModel uploadUgcDataLayerModel = (UploadUgcDataLayerModel)getRequest().getModel();
        // Deletes by the model's reservation id. If no row matches, nothing is removed and the
        // stream still completes normally.
        ugcDao.deleteById(uploadUgcDataLayerModel.getReservationId());

        return null;
    }
}
