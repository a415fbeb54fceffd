/*
 * Opens messaging.db through SQLiteOpenHelper and keeps one instance tied to the application
 * context held by Infra. On first creation it runs each table's create SQL in array order. On a
 * version change it passes the old and new numbers to every table's onUpgrade. getTable caches one
 * DbTable per name.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evdedex.infra.Infra;
import com.evdedex.infra.database.tables.FilesTable;

import java.util.HashMap;
import java.util.Map;

/**
 * The library's database: the messages, their dialogs, the participants' profiles and the files.
 */
public class MessagingDatabase extends SQLiteOpenHelper {

    /**
     * When this number is raised, SQLiteOpenHelper calls onUpgrade the next time an existing
     * database is opened.
     */
    private static final int VERSION = 4;
    private static MessagingDatabase instance;

    private final DatabaseTable[] tables = {new MessagesTable(), new DialogsTable(), new UsersTable(), new FilesTable()};
    private final Map<String, DbTable> tablesByName = new HashMap<>();

    private final Context context;

    private MessagingDatabase(Context context) {
        super(context, "messaging.db", null, VERSION);
        this.context = context;
    }

    /**
     * @return the database of the app the library was initialized in
     */
    public static synchronized MessagingDatabase getInstance() {
        Context context = Infra.instance.getApplicationContext();
        // A new helper is built when the application context differs from the cached one.
        if (instance == null || instance.context != context) {
            instance = new MessagingDatabase(context);
        }
        return instance;
    }

    synchronized DbTable getTable(String name) {
        DbTable table = tablesByName.get(name);
        // Any name is accepted, including one not declared in tables.
        if (table == null) {
            table = new DbTable(this, name);
            tablesByName.put(name, table);
        }
        return table;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (DatabaseTable table : tables) {
            db.execSQL(table.getCreateSql());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (DatabaseTable table : tables) {
            table.onUpgrade(db, oldVersion, newVersion);
        }
    }
}
