/*
 * Inserts one row of the given values and returns the row id that DbTable.insert gives back.
 */
package operations;

import android.content.ContentValues;

import database.DbTable;

public class Insert extends DbOperation {

    private final ContentValues values;

    public Insert(ContentValues values) {
        this.values = values;
    }

    @Override
    public long apply(DbTable table) {
        return table.insert(values);
    }
}
