/*
 * Updates the rows matching the where clause with the given values. It always returns -1, so an
 * insert callback is told -1, as DbOperation defines for updates.
 */
package operations;

import android.content.ContentValues;

import database.DbTable;

public class Update extends DbOperation {

    private final ContentValues values;
    private final String where;
    private final String[] whereArgs;

    public Update(ContentValues values, String where, String[] whereArgs) {
        this.values = values;
        this.where = where;
        this.whereArgs = whereArgs;
    }

    @Override
    public long apply(DbTable table) {
        table.update(values, where, whereArgs);
        return -1;
    }
}
