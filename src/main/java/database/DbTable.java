/*
 * Wraps one named table of MessagingDatabase and hands each call to the writable database with the
 * table name filled in. Plain query, insert, update and delete pass their arguments straight
 * through. insertOrUpdate and applyBatch run their steps in one transaction, so a failure part way
 * leaves the table unchanged. MessagingDatabase.getTable creates and caches these objects, one per
 * name.
 */
package database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import operations.DbOperation;

/**
 * One table of the library's database. rawQuery and the where clauses bind their values as
 * arguments.
 */
public class DbTable {

    private final MessagingDatabase database;
    private final String name;

    DbTable(MessagingDatabase database, String name) {
        this.database = database;
        this.name = name;
    }

    public Cursor query(String[] columns, String where, String[] whereArgs, String groupBy, String having, String orderBy) {
        return database.getWritableDatabase().query(name, columns, where, whereArgs, groupBy, having, orderBy);
    }

    public Cursor rawQuery(String sql, Object... args) {
        // Each argument is bound through String.valueOf. For example, 5 becomes "5" and a null
        // argument becomes the text "null".
        String[] stringArgs = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            stringArgs[i] = String.valueOf(args[i]);
        }
        return database.getWritableDatabase().rawQuery(sql, stringArgs);
    }

    public long insert(ContentValues values) {
        return database.getWritableDatabase().insert(name, null, values);
    }

    public int update(ContentValues values, String where, String[] whereArgs) {
        return database.getWritableDatabase().update(name, values, where, whereArgs);
    }

    public int delete(String where, String[] whereArgs) {
        return database.getWritableDatabase().delete(name, where, whereArgs);
    }

    /**
     * Updates the rows that match with updateValues; with none matching, inserts insertValues.
     *
     * @return the new row id, or -1 when existing rows were updated
     */
    public long insertOrUpdate(ContentValues insertValues, ContentValues updateValues, String where, String[] whereArgs) {
        SQLiteDatabase db = database.getWritableDatabase();
        db.beginTransaction();
        try {
            long rowId = -1;
            // update returns the number of matched rows, and the insert runs only when that number
            // is 0. For example, if two rows match, both are updated and -1 is returned.
            if (db.update(name, updateValues, where, whereArgs) == 0) {
                rowId = db.insert(name, null, insertValues);
            }
            // Without this call, endTransaction in the finally block rolls the update or insert
            // back.
            db.setTransactionSuccessful();
            return rowId;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Applies the operations in one transaction, in list order, then tells each operation's
     * callback its result.
     */
    public void applyBatch(List<DbOperation> operations) {
        SQLiteDatabase db = database.getWritableDatabase();
        long[] results = new long[operations.size()];
        db.beginTransaction();
        try {
            // If any apply throws, the exception leaves the method, the transaction rolls back and
            // no callback runs.
            for (int i = 0; i < operations.size(); i++) {
                results[i] = operations.get(i).apply(this);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Callbacks run only after the transaction has committed, with the value each operation's
        // apply returned, in list order.
        for (int i = 0; i < operations.size(); i++) {
            if (operations.get(i).getCallback() != null) {
                operations.get(i).getCallback().onInserted(results[i]);
            }
        }
    }
}
