/*
 * Declares the dialogs table, with one row per dialog_id plus its conversation, brand, state,
 * times and counters. onUpgrade makes no change.
 */
package database;

import android.database.sqlite.SQLiteDatabase;

/**
 * The dialogs of the consumer's conversations, with their state and times.
 */
public class DialogsTable implements DatabaseTable {

    @Override
    public String getName() {
        return "dialogs";
    }

    @Override
    public String getCreateSql() {
        // A second row with an existing dialog_id breaks the unique constraint.
        // concurrent_requests_counter is 0 when an insert leaves it out.
        return "create table dialogs(_id integer primary key autoincrement, dialog_id text unique,"
                + " conversation_id text, dialog_type text, channel_type text, brand_id text, target_id text,"
                + " state integer, ttr_type integer, assigned_agent_id text, request_id integer,"
                + " close_reason integer, start_timestamp big int, end_timestamp big int,"
                + " last_server_sequence integer, csat_status integer, unread_msg_count integer,"
                + " concurrent_requests_counter integer default 0);";
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
