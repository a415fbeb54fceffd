/*
 * Reads and writes rows of the files table: lookups find one file by its own row id or by its
 * message's row id, and inserts run later as a Task that yields the new row id.
 */
package app.dialogs;

import android.content.ContentValues;
import android.database.Cursor;

import database.ModuleBase;
import tasks.Task;

/**
 * The files of the conversation's messages (the "files" table), each tied to its message's row.
 */
public class FileRepository extends ModuleBase {

    public FileRepository() {
        super("files");
    }

    public FileInfo getFileByRowId(long fileRowId) {
        return queryFile("_id = ?", fileRowId);
    }

    public FileInfo getFileByMessageRowId(long messageRowId) {
        return queryFile("relatedMessageRowID = ?", messageRowId);
    }

    private FileInfo queryFile(String where, long id) {
        try (Cursor cursor = getDatabase().query(null, where, new String[]{String.valueOf(id)}, null, null, null)) {
            // Only the first matching row is used; a null or empty cursor yields null, and the
            // cursor closes on return.
            return cursor != null && cursor.moveToFirst() ? FileInfo.fromCursor(cursor) : null;
        }
    }

    /**
     * @return the file's row id
     */
    public Task<Long> insertFile(final long messageRowId, final FileInfo file) {
        return new Task<>(new Task.TaskBody<Long>() {
            @Override
            public Long call() {
                ContentValues values = new ContentValues();
                values.put("preview", file.getPreview());
                values.put("fileType", file.getFileType());
                values.put("localUrl", file.getLocalUrl());
                values.put("swiftPath", file.getSwiftPath());
                // Load status is saved as its enum ordinal, so reordering that enum changes the
                // meaning of saved rows.
                values.put("loadStatus", file.getLoadStatus().ordinal());
                values.put("relatedMessageRowID", messageRowId);
                return getDatabase().insert(values);
            }
        });
    }
}
