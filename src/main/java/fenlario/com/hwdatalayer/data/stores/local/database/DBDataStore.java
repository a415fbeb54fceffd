package fenlario.com.hwdatalayer.data.stores.local.database;

import android.content.Context;

import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.dao.Dao;

import fenlario.com.hwdatalayer.data.stores.DataStore;
import fenlario.com.hwdatalayer.data.stores.local.database.support.helpers.HwSQLiteHelper;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

/**
 * All data store implementations that read and write to a local database should subclass this.
 * @param <T> specifies the type to be returned.
 */
public abstract class DBDataStore<T> extends DataStore<T> {
    protected enum CrudMode
    {
        CREATE,
        READ,
        UPDATE,
        DELETE
    }

    private boolean mReady;
    private HwSQLiteHelper mSqliteHelper;

    /**
     * First lines are important. We set the boolean mReady to the return value of setupDaos(). For
     * example if the connection to SQLite fails, setupDaos() will return false and therefore
     * mReady would be false.
     */
    public DBDataStore(Context applicationContext, DataLayerRequest request, final IHwCrashlytics iHwCrashlytics, final ISplunkLogger iSplunkLogger)
    {
        super(applicationContext, request, iHwCrashlytics, iSplunkLogger);

        // setupDaos runs inside the base constructor, before subclass field initializers and
        // constructor bodies. A subclass field with an explicit initializer would overwrite
        // whatever setupDaos assigned to it. A false result leaves the store not ready.
        boolean daosSetupCorrect = setupDaos();
        setReady(daosSetupCorrect);
    }

    /**
     * A null list and null entries are skipped. The first close that throws ends the loop, so
     * iterators after it are not closed.
     */
    protected void closeIterators(final List<? extends CloseableIterator> iterators) throws SQLException, IOException
    {
        if (iterators != null)
        {
            for (CloseableIterator iterator : iterators)
            {
                if (iterator != null)
                {
                    iterator.close();
                }
            }
        }
    }

    /**
     * The helper is fetched from OpenHelperManager once per store and then reused.
     */
    /**
     * True while the helper's connection is open.
     */
    protected boolean isDatabaseAvailable()
    {
        return getSqliteHelper().isOpen();
    }

    protected HwSQLiteHelper getSqliteHelper()
    {
        if(mSqliteHelper == null)
        {
            mSqliteHelper = OpenHelperManager.getHelper(getContext(), HwSQLiteHelper.class);
        }
        return mSqliteHelper;
    }

    protected boolean isReady()
    {
        return mReady;
    }

    /**
     * The element type T0 is not checked against the raw dao. A mismatch only surfaces as a
     * ClassCastException where the caller uses an element.
     */
    protected <T0, T1> List<T0> queryEq(Dao dao, String key, T1 value) throws SQLException
    {
        List<T0> t0List = dao.queryForEq(key, value);

        return t0List;
    }

    protected abstract boolean setupDaos();

    protected void setReady(boolean isReady)
    {
        mReady = isReady;
    }
}
