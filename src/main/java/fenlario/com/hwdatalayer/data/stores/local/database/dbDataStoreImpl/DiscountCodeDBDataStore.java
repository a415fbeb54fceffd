/*
 * Saves a discount code to a local table and reads or deletes the row with id 0, exposing each
 * operation as an Observable whose work runs once per subscription. The parent constructor calls
 * setupDaos, and its result becomes the ready flag that allTablesExist checks before read and
 * delete touch the table. Each operation runs inside a database transaction and reports straight
 * to the subscriber, using DataLayerError codes 70005 for a failed save, 70006 for a failed read
 * or delete transaction, and 70001 when the table or row is missing.
 */
package fenlario.com.hwdatalayer.data.stores.local.database.dbDataStoreImpl;

import android.content.Context;

import com.fenlario.api.response.IResponse;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.database.objects.discount.DBDiscount;
import com.fenlario.database.transform.discount.DiscountCodeTransformer;
import com.fenlario.errors.ErrorType;
import com.fenlario.transfer.DiscountCodeDTO;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;

import fenlario.com.hwdatalayer.data.stores.local.database.DBDataStore;

import java.sql.SQLException;

import rx.Observable;
import rx.Subscriber;

public class DiscountCodeDBDataStore extends DBDataStore<DiscountCodeDTO>
{
    public static final String LOG_TAG = Logger.makeLogTag(DiscountCodeDBDataStore.class);

    /**
     * Set only by setupDaos and stays null if getDao fails; read and delete then stop at the ready
     * check, while create does not check readiness and a null DAO there ends as error 70005.
     */
    private Dao<DBDiscount, Integer> mDiscountDao;

    public DiscountCodeDBDataStore(Context applicationContext, DataLayerRequest request,
            final IHwCrashlytics iHwCrashlytics, final ISplunkLogger iSplunkLogger)
    {
        super(applicationContext, request, iHwCrashlytics, iSplunkLogger);
    }

    @Override
    protected boolean setupDaos()
    {
        boolean success = false;
        // RuntimeException is caught as well so that a helper failure returns false instead of
        // escaping from the constructor.
        try
        {
            mDiscountDao = getSqliteHelper().getDao(DBDiscount.class);
            success = true;
        }
        catch(SQLException | RuntimeException err)
        {
            Logger.e(LOG_TAG, "setupDaos() - failed", err);
            success = false;
        }

        return success;
    }

    /**
     * Returns false when setupDaos failed or the table check throws SQLException; any other
     * Throwable from the check returns the value so far, which is true because the ready check has
     * passed.
     */
    protected boolean allTablesExist()
    {
        boolean doCallbacksExist;
        doCallbacksExist = isReady();

        if (!doCallbacksExist)
        {
            return false;
        }

        try
        {
            doCallbacksExist &= mDiscountDao.isTableExists();
        }
        catch (SQLException e)
        {
            Logger.e(LOG_TAG, "allTablesExist() -- failed", e);
            return false;
        }
        catch (Throwable e)
        {
            return doCallbacksExist;
        }

        return doCallbacksExist;
    }

    /**
     * Saves DiscountCodeData.
     *
     * @param discountData
     * @return Observable
     */
    @Override
    public Observable<IResponse> create(final DiscountCodeDTO discountData)
    {
        Logger.d(LOG_TAG, "create()");
        // Observable.create defers the save until subscription, and each subscriber triggers its
        // own save.
        return Observable.create(subscriber -> createDiscount(discountData, subscriber));
    }

    /**
     * Creates DB objects.
     * @param discountData The discount data from the discount code response.
     * @param subscriber The RxJava 1 subscriber.
     */
    private void createDiscount(final DiscountCodeDTO discountData, Subscriber subscriber)
    {
        // A null DTO skips the database entirely, and the subscriber receives null followed by
        // completion.
        if (discountData != null)
        {
            // The transaction commits when saveDiscount returns and rolls back when it throws; any
            // Throwable becomes error 70005 and nothing is emitted.
            try
            {
                //runs the work passed in
                TransactionManager.callInTransaction(getSqliteHelper().getConnectionSource(), () -> saveDiscount(discountData));
            }
            catch (Throwable err)
            {
                DataLayerError errorObject = new DataLayerError();
                errorObject.setErrorType(ErrorType.DATA_LAYER_DB_ERROR);
                errorObject.setErrorCode("70005");

                Logger.e(LOG_TAG, "create() -- failed");
                subscriber.onError(errorObject);
                return;
            }
        }

        // On success the same DTO is emitted, now carrying the id the save assigned.
        subscriber.onNext(discountData);
        subscriber.onCompleted();
    }

    /**
     * Saves a discount into the database.
     * @param discountData The discount to be saved.
     * @return null
     */
    private Object saveDiscount(DiscountCodeDTO discountData) throws Exception
    {
        // The transformer maps the DTO to its row; createOrUpdate inserts or updates by that row's
        // id, and the id is copied back so callers see the stored key.
        final DBDiscount dbDiscountCode = getTransformerFactory().getTransformer(DiscountCodeTransformer.class).toDatabase(discountData);
        mDiscountDao.createOrUpdate(dbDiscountCode);
        discountData.setId(dbDiscountCode.getId());

        // The null return only satisfies the Callable that callInTransaction requires.
        return null;
    }

    /**
     * Deletes stored Discount from database.
     * @return DiscountCodeDTO
     */
    @Override
    public Observable<IResponse> delete(DiscountCodeDTO discountData)
    {
        Logger.d(LOG_TAG, "delete()");
        // The argument is not used; deletion targets the row with id 0.
        return Observable.create(subscriber -> deleteDiscount(subscriber));
    }

    /**
     * Deletes the single Discount in the database.
     *
     * @param subscriber The RxJava 1 subscriber
     */
    private void deleteDiscount(Subscriber subscriber)
    {
        // ORMLite rethrows failures from the callable as SQLException, so this catch turns them
        // into 70006; a missing row is not a failure here because deleteStoredDiscount signals
        // onError itself and returns normally.
        try
        {
            Logger.d(LOG_TAG, "delete from database datastore");
            //runs the work passed in
            TransactionManager.callInTransaction(getSqliteHelper().getConnectionSource(), () -> deleteStoredDiscount(subscriber));
        }
        catch(SQLException err)
        {
            DataLayerError errorObject = new DataLayerError();
            errorObject.setErrorType(ErrorType.DATA_LAYER_DB_ERROR);
            errorObject.setErrorCode("70006");

            Logger.e(LOG_TAG, "read() -- failed: ", err);
            subscriber.onError(errorObject);
        }
    }

    /**
     * Returns the single stored {@link DBDiscount}
     * @return DiscountCodeDTO
     */
    @Override
    public Observable<DiscountCodeDTO> read()
    {
        Logger.d(LOG_TAG, "read()");
        // Like create, the lookup waits for a subscriber.
        return Observable.create(subscriber -> readDiscount(subscriber));
    }

    /**
     * Gets the single Discount in the database.
     *
     * @param subscriber The RxJava 1 subscriber
     */
    private void readDiscount(Subscriber subscriber)
    {
        try
        {
            Logger.d(LOG_TAG, "read from database datastore");
            //runs the work passed in
            TransactionManager.callInTransaction(getSqliteHelper().getConnectionSource(), () -> readStoredDiscount(subscriber));
        }
        catch(SQLException err)
        {
            DataLayerError errorObject = new DataLayerError();
            errorObject.setErrorType(ErrorType.DATA_LAYER_DB_ERROR);
            errorObject.setErrorCode("70006");

            Logger.e(LOG_TAG, "read() -- failed: ", err);
            subscriber.onError(errorObject);
        }
    }

    /**
     * Queries for the stored {@link DBDiscount} in the database.
     *
     * @return null
     */
    private Object readStoredDiscount(Subscriber subscriber) throws Exception
    {
        // allTablesExist is checked first so the DAO is not queried when setup failed; for
        // example, if getDao threw, isReady is false and the subscriber gets 70001 with no query.
        if (!allTablesExist() || mDiscountDao.queryForId(0) == null)
        {
            Logger.d(LOG_TAG, "read() erroring out");
            DataLayerError errorObject = new DataLayerError();
            errorObject.setErrorType(ErrorType.DATA_LAYER_DB_ERROR);
            errorObject.setErrorCode("70001");

            subscriber.onError(errorObject);
        }
        else
        {
            // The row is fetched again because the first lookup was used only as a presence test.
            final DBDiscount storedDiscount = mDiscountDao.queryForId(0);
            Logger.d(LOG_TAG, "Found discount code <" + storedDiscount.getDiscountCode() + ">");
            subscriber.onNext(getTransformerFactory().getTransformer(DiscountCodeTransformer.class).fromDatabase(storedDiscount));
            subscriber.onCompleted();
        }

        return null;
    }

    /**
     * Deletes the stored {@link DBDiscount} in the database.
     *
     * @return null
     */
    private Object deleteStoredDiscount(Subscriber subscriber) throws Exception
    {
        // Same presence test as readStoredDiscount, so a missing table or row yields 70001 instead
        // of an empty delete.
        if (!allTablesExist() || mDiscountDao.queryForId(0) == null)
        {
            Logger.d(LOG_TAG, "read() erroring out");
            DataLayerError errorObject = new DataLayerError();
            errorObject.setErrorType(ErrorType.DATA_LAYER_DB_ERROR);
            errorObject.setErrorCode("70001");

            subscriber.onError(errorObject);
        }
        else
        {
            // The row is read before deleteById so its contents can still be emitted after
            // removal.
            final DBDiscount storedDiscount = mDiscountDao.queryForId(0);
            mDiscountDao.deleteById(0);
            Logger.d(LOG_TAG, "Deleting discount code <" + storedDiscount.getDiscountCode() + ">");
            subscriber.onNext(getTransformerFactory().getTransformer(DiscountCodeTransformer.class).fromDatabase(storedDiscount));
            subscriber.onCompleted();
        }

        return null;
    }
}
