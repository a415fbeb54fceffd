/*
 * Passes both value sets and the where clause to DbTable.insertOrUpdate in one call, so the table
 * decides whether to update the matching rows or insert a new one.
 */
package operations;

import android.content.ContentValues;

import database.DbTable;

/**
 * Updates the rows that match, or inserts when none does.
 */
public class InsertOrUpdate extends DbOperation {

    private final ContentValues insertValues;
    private final ContentValues updateValues;
    private final String where;
    private final String[] whereArgs;

    public InsertOrUpdate(ContentValues insertValues, ContentValues updateValues, String where, String[] whereArgs) {
        this.insertValues = insertValues;
        this.updateValues = updateValues;
        this.where = where;
        this.whereArgs = whereArgs;
    }

    @Override
    public long apply(DbTable table) {
        // Following DbOperation's contract, the result is the inserted row id, or -1 when rows
        // were updated.
        return table.insertOrUpdate(insertValues, updateValues, where, whereArgs);
    }
}
