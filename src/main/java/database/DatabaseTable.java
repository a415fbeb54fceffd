package database;

import android.database.sqlite.SQLiteDatabase;

/**
 * A table of the library's database: its name, how it is created and how an older database is
 * brought up to date.
 */
public interface DatabaseTable {
    String getName();

    String getCreateSql();

    void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
