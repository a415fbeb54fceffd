/*
 * Defines the files table: its name, the SQL that creates it with an autoincrement id, a
 * load-status integer and a related-message row id defaulting to -1, and an upgrade hook that runs
 * that same create statement when the old schema version is below 4.
 */
package com.evdedex.infra.database.tables;

import android.database.sqlite.SQLiteDatabase;

import database.DatabaseTable;

public class FilesTable implements DatabaseTable {


    public static enum LoadStatus {
        NOT_STARTED, PROCESSING, REQUESTING_URL, UPLOADING, DOWNLOADING, COMPLETED, FAILED, PREVIEW_ERROR
    }

    private static final String tableName = "files";

    @Override
    public String getName() {
        return tableName;
    }

    @Override
    public String getCreateSql() {
        final StringBuilder sb = new StringBuilder();

        // The table name is written literally here rather than taken from tableName, so both must
        // change together.
        sb.append("create table ").append("files").append("(")
                .append("_id").append(" integer primary key autoincrement,")
                .append("preview").append(" text,")
                .append("swiftPath").append(" text,")
                .append("fileType").append(" text,")
                .append("localUrl").append(" text,")
                .append("loadStatus").append(" integer,")
                .append("localUrlTimestamp").append(" big int,")
                .append("relatedMessageRowID").append(" integer default -1")
                .append(");");

        return sb.toString();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // the files table exists from database version 4 on
        if (oldVersion < 4) {
            db.execSQL(getCreateSql());
        }
    }
}
