/*
 * Holds one files-table row for a message attachment: preview, file type, local path, load status,
 * related message row id and swift path. fromCursor builds it from a database cursor, toBundle
 * writes the whole record as Bundle extras, and updateFrom merges a newer record into this one and
 * returns only the extras that changed.
 */
package app.dialogs;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;

import com.evdedex.infra.database.tables.FilesTable;
import com.evdedex.infra.database.tables.FilesTable.LoadStatus;

/**
 * Represents a record of the files table
 */

public class FileInfo {

    private String preview;
    private String fileType;
    private String localUrl;
    private LoadStatus loadStatus;
    private long relatedMessageRowId;
    private String swiftPath;

    /**
     * Stays 0 for objects made with the public constructor, which never sets it.
     */
    private long fileRowId;

    public FileInfo(String preview, String fileType, String localUrl, String swiftPath, long relatedMessageRowId) {
        this.preview = preview;
        this.fileType = fileType;
        this.localUrl = localUrl;
        this.loadStatus = LoadStatus.NOT_STARTED;
        this.relatedMessageRowId = relatedMessageRowId;
        this.swiftPath = swiftPath;
    }

    public static FileInfo fromCursor(Cursor fileCursor) {
        if (fileCursor == null) {
            return null;
        }

        // A cursor without the relatedMessageRowID column gives null instead of being read as a
        // file row.
        if (fileCursor.getColumnIndex("relatedMessageRowID") == -1) {
            return null;
        }

        return new FileInfo(fileCursor);
    }

    public Bundle toBundle() {

        Bundle bundle = new Bundle();

        bundle.putString("EXTRA_PREVIEW", preview);
        bundle.putString("EXTRA_LOCAL_URL", localUrl);
        bundle.putLong("EXTRA_FILE_ROW_ID", fileRowId);
        // At most one existence flag is set: a non-empty localUrl marks the full image, else a
        // non-empty preview marks the preview; neither is set when both are empty.
        if (!TextUtils.isEmpty(localUrl)) {
            bundle.putBoolean("EXTRA_FULL_IMAGE_EXISTS", true);
        } else if (!TextUtils.isEmpty(preview)) {
            bundle.putBoolean("EXTRA_PREVIEW_IMAGE_EXISTS", true);
        }
        // The load status travels as its enum ordinal, so it must be decoded with
        // LoadStatus.values() in the same order.
        bundle.putInt("EXTRA_LOAD_STATUS", loadStatus.ordinal());

        return bundle;
    }

    /**
     * Copies each differing field from fileInfo into this object and puts it in the returned
     * Bundle; a null argument or no differences gives an empty Bundle. fileType and
     * relatedMessageRowId are never updated.
     */
    public Bundle updateFrom(FileInfo fileInfo) {
        Bundle updateBundle = new Bundle();

        if (fileInfo != null) {
            if (fileRowId != fileInfo.getFileRowId()) {
                fileRowId = fileInfo.getFileRowId();
                updateBundle.putLong("EXTRA_FILE_ROW_ID", fileRowId);
            }

            boolean updatedLocalFile = false;
            if (!TextUtils.equals(preview, fileInfo.getPreview())) {
                preview = fileInfo.getPreview();
                updateBundle.putString("EXTRA_PREVIEW", preview);
                updatedLocalFile = true;

            }
            if (!TextUtils.equals(localUrl, fileInfo.getLocalUrl())) {
                localUrl = fileInfo.getLocalUrl();
                updateBundle.putString("EXTRA_LOCAL_URL", localUrl);
                updatedLocalFile = true;
            }
            if (loadStatus != fileInfo.getLoadStatus()) {
                loadStatus = fileInfo.getLoadStatus();
                updateBundle.putInt("EXTRA_LOAD_STATUS", loadStatus.ordinal());
            }
            // swiftPath is updated but not put in the Bundle, so a change to it alone returns an
            // empty Bundle.
            if (!TextUtils.equals(swiftPath, fileInfo.getSwiftPath())) {
                swiftPath = fileInfo.getSwiftPath();

            }

            if (!updateBundle.isEmpty()) {
                // The existence flag is added from the current values only when neither preview
                // nor localUrl changed; if either changed, no flag is added.
                if (!updatedLocalFile) {
                    if (!TextUtils.isEmpty(localUrl)) {
                        updateBundle.putBoolean("EXTRA_FULL_IMAGE_EXISTS", true);
                    } else if (!TextUtils.isEmpty(preview)) {
                        updateBundle.putBoolean("EXTRA_PREVIEW_IMAGE_EXISTS", true);
                    }
                }
            }
        }

        return updateBundle;
    }

    private FileInfo(Cursor fileCursor) {
        // Uses file_row_id when the cursor has that column, otherwise the row's _id.
        int fileRowIdCol = fileCursor.getColumnIndex("file_row_id");
        if (fileRowIdCol != -1) {
            fileRowId = fileCursor.getLong(fileRowIdCol);
        } else {
            fileRowId = fileCursor.getLong(fileCursor.getColumnIndex("_id"));
        }

        // Read with getInt, so the value is limited to int range before widening to long.
        relatedMessageRowId = fileCursor.getInt(fileCursor.getColumnIndex("relatedMessageRowID"));
        preview = fileCursor.getString(fileCursor.getColumnIndex("preview"));
        fileType = fileCursor.getString(fileCursor.getColumnIndex("fileType"));
        localUrl = fileCursor.getString(fileCursor.getColumnIndex("localUrl"));

        int loadStatusInt = fileCursor.getInt(fileCursor.getColumnIndex("loadStatus"));
        // The stored integer indexes LoadStatus.values(); a value outside the enum's range throws
        // ArrayIndexOutOfBoundsException.
        loadStatus = LoadStatus.values()[loadStatusInt];

        swiftPath = fileCursor.getString(fileCursor.getColumnIndex("swiftPath"));
    }

    public long getFileRowId() {
        return fileRowId;
    }

    public String getFileType() {
        return fileType;
    }

    public FilesTable.LoadStatus getLoadStatus() {
        return loadStatus;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getPreview() {
        return preview;
    }

    public long getRelatedMessageRowId() {
        return relatedMessageRowId;
    }

    public String getSwiftPath() {
        return swiftPath;
    }

}
