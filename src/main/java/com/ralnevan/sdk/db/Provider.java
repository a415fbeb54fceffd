/*
 * Exposes three SQLite tables (stats, TagQueue and RegistrationQueue) through content URIs under
 * an authority built from the app's package name. onCreate must run first: it builds the authority
 * URIs, then the URI matcher that reads them, then the database helper. Each of insert, query,
 * update and delete matches the URI to a table and opens a writable database through openDatabase;
 * writes notify content observers, and query cursors watch the requested URI. metrics/<id> narrows
 * query, update and delete to one stats row by rowid, while insert accepts only the three
 * collection URIs.
 */
package com.ralnevan.sdk.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import java.util.Arrays;

public class Provider extends ContentProvider
{
    // ===========================================================
    // Constants
    // ===========================================================

    private static final String TAG = "Provider";

    // URI Matchers
    private static final int METRICS = 100;
    /**
     * Codes that uriMatcher returns for each registered path; a URI matching none yields
     * UriMatcher.NO_MATCH and falls to the default branch of each switch.
     */
    private static final int METRICS_ID = 101;
    private static final int TAGS = 200;
    private static final int REGISTRATIONS = 300;

    // ===========================================================
    // Fields
    // ===========================================================

    private com.ralnevan.sdk.db.a_2.a_3 dbHelper;

    /**
     * Static, so one matcher is shared by all instances of this class and replaced each time
     * onCreate runs.
     */
    private static UriMatcher uriMatcher;
    private AuthorityUris uris;

    // ===========================================================
    // Public Methods
    // ===========================================================

    @Override
    public boolean onCreate()
    {
        // The URIs must exist before initUriMatcher, which reads the authority from them.
        uris = new AuthorityUris(getContext());
        initUriMatcher();
        dbHelper = new com.ralnevan.sdk.db.a_2.a_3(getContext());
        return dbHelper != null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        com.ralnevan.sdk.c.c.a(TAG, "insert(uri=" + uri + ", values=" + values.toString() + ")");
        int uriType = uriMatcher.match(uri);
        // Stays null if the database can't be opened; the switch is then skipped, so even an
        // unknown URI returns null instead of throwing.
        Uri contentUri = null;

        // store the insertion id in the long ID var.
        long id;

        // Depend on the UriType, we insert the row to the relevant table.
        SQLiteDatabase helperDB = openDatabase(dbHelper);
        if (helperDB != null)
        {
            switch (uriType)
            {
                case METRICS:
                    // SQLiteDatabase.insert returns the new row id, or -1 on error, which the id >
                    // 0 check below turns into an SQLException.
                    id = helperDB.insert("stats", null, values);
                    contentUri = uris.getMetricsUri();
                    break;
                case TAGS:
                    id = helperDB.insert("TagQueue", null, values);
                    contentUri = uris.getTagsUri();
                    break;
                case REGISTRATIONS:
                    id = helperDB.insert("RegistrationQueue", null, values);
                    contentUri = uris.getRegistrationsUri();
                    break;
                default:
                    throw new UnsupportedOperationException("Unknown uri: " + uri);
            }
            if (id > 0)
            {
                contentUri = ContentUris.withAppendedId(contentUri, id);
                getContext().getContentResolver().notifyChange(contentUri, null);
            }
            else
            {
                throw new SQLException("Failed to insert row into " + uri);
            }
        }

        return contentUri;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        com.ralnevan.sdk.c.c.a(TAG, "query(uri=" + uri + ", proj=" + Arrays.toString(projection) + ")");

        int uriType = uriMatcher.match(uri);

        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

        // Depend on the UriType, we select data from the relevant table.
        switch (uriType)
        {
            case METRICS:
                queryBuilder.setTables("stats");
                break;
            case METRICS_ID:
                queryBuilder.setTables("stats");
                // Adds the row id from the URI to the caller's filter: selection "type=?" with
                // args ["a"] on metrics/7 becomes "(type=?) AND (rowid=?)" with args ["a", "7"],
                // and a null selection becomes just "rowid=?".
                selection = DatabaseUtils.concatenateWhere(selection, "rowid=?");
                selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs, new String[] {String.valueOf(ContentUris.parseId(uri))});
                break;
            case TAGS:
                queryBuilder.setTables("TagQueue");
                break;
            case REGISTRATIONS:
                queryBuilder.setTables("RegistrationQueue");
                break;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
        Cursor cursor = null;
        SQLiteDatabase helperDB = openDatabase(dbHelper);
        // When the database can't be opened the method returns a null cursor rather than throwing.
        if (helperDB != null)
        {
            cursor = queryBuilder.query(helperDB, projection, selection, selectionArgs, null, null, null);
            // make sure that potential listeners are getting notified
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri)
    {
        String type = null;
        // Collection paths get the cursor.dir form and metrics/<id> the cursor.item form; any
        // other URI throws.
        switch (uriMatcher.match(uri))
        {
            case METRICS:
                type = "vnd.ralnevan.cursor.dir/stats";
                break;
            case METRICS_ID:
                type = "vnd.ralnevan.cursor.item/stats";
                break;
            case REGISTRATIONS:
                type = "vnd.ralnevan.cursor.dir/registrations";
                break;
            case TAGS:
                type = "vnd.ralnevan.cursor.dir/tags";
                break;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
        return type;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        // Stays 0 if the database can't be opened.
        int updatedRows = 0;

        // Set the selected table according to the uri type.
        int uriType = uriMatcher.match(uri);
        String tableName;
        switch (uriType)
        {
            case METRICS:
                tableName = "stats";
                break;
            case METRICS_ID:
                tableName = "stats";
                selection = DatabaseUtils.concatenateWhere(selection, "rowid=?");
                // Same rowid narrowing as in query, so only the stats row named in the URI can be
                // deleted.
                selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs, new String[] {String.valueOf(ContentUris.parseId(uri))});
                break;
            case TAGS:
                tableName = "TagQueue";
                break;
            case REGISTRATIONS:
                tableName = "RegistrationQueue";
                break;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }

        // Delete the relevant rows.
        SQLiteDatabase helperDB = openDatabase(dbHelper);
        if (helperDB != null)
        {
            updatedRows = helperDB.delete(tableName, selection, selectionArgs);
            // Observers are notified whenever the database opened, however many rows were deleted.
            getContext().getContentResolver().notifyChange(uri, null);
        }

        // return the amount of changes
        return updatedRows;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        com.ralnevan.sdk.c.c.a(TAG, "update(uri=" + uri + ", values=" + values.toString() + ")");

        int updatedRows = 0;
        // Set the selected table according to the uri type.
        String tableName;
        int uriType = uriMatcher.match(uri);
        switch (uriType)
        {
            case METRICS:
                tableName = "stats";
                break;
            case METRICS_ID:
                tableName = "stats";
                selection = DatabaseUtils.concatenateWhere(selection, "rowid=?");
                // Same rowid narrowing as in query, applied to the update's filter.
                selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs, new String[] {String.valueOf(ContentUris.parseId(uri))});
                break;
            case TAGS:
                tableName = "TagQueue";
                break;
            case REGISTRATIONS:
                tableName = "RegistrationQueue";
                break;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }

        // update the relevant rows.
        SQLiteDatabase helperDB = openDatabase(dbHelper);
        if (helperDB != null)
        {
            updatedRows = helperDB.update(tableName, values, selection, selectionArgs);
            // As in delete, notification does not depend on how many rows changed.
            getContext().getContentResolver().notifyChange(uri, null);
        }

        return updatedRows;
    }

    // ===========================================================
    // Private methods
    // ===========================================================

    // Returns a writable database, or null if it can't be opened
    private SQLiteDatabase openDatabase(com.ralnevan.sdk.db.a_2.a_3 helper)
    {
        SQLiteDatabase db = null;
        try
        {
            // A null helper, or any exception while opening below, yields null, and all four
            // callers then skip the operation.
            if (helper != null)
            {
                db = helper.getWritableDatabase();
            }
        }
        catch (Exception ex)
        {
            db = null;
            com.ralnevan.sdk.c.c.b(TAG, "Error while getting writableDataBase");
        }
        return db;
    }

    void initUriMatcher()
    {
        // The # in metrics/# matches only a numeric segment, so metrics/abc gets NO_MATCH and the
        // callers throw UnsupportedOperationException.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(uris.getAuthority(), "metrics", METRICS);
        uriMatcher.addURI(uris.getAuthority(), "metrics/#", METRICS_ID);
        uriMatcher.addURI(uris.getAuthority(), "tags", TAGS);
        uriMatcher.addURI(uris.getAuthority(), "registrations", REGISTRATIONS);
    }

    // ===========================================================
    // Inner classes
    // ===========================================================
    static class AuthorityUris
    {
        private final String authority;

        AuthorityUris(Context context)
        {
            // For package com.example.app the authority is com.example.app.RALNEVAN_PROVIDER; the
            // provider must be registered under that same authority for these URIs to reach it.
            authority = context.getPackageName() + ".RALNEVAN_PROVIDER";
        }

        String getAuthority()
        {
            return authority;
        }

        Uri getTagsUri()
        {
            // A new Uri is parsed on each call; its path matches one registered in initUriMatcher.
            return Uri.parse("content://" + authority + "/tags");
        }

        Uri getRegistrationsUri()
        {
            return Uri.parse("content://" + authority + "/registrations");
        }

        Uri getMetricsUri()
        {
            return Uri.parse("content://" + authority + "/metrics");
        }
    }
}
