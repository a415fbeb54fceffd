package database;

import android.database.sqlite.SQLiteDatabase;

/**
 * The messages: text (encrypted with encryptVer), type and status as enum ordinals, the server's
 * sequence in its dialog.
 */
public class MessagesTable implements DatabaseTable {

    @Override
    public String getName() {
        return "messages";
    }

    @Override
    public String getCreateSql() {
        return "create table messages(_id integer primary key autoincrement, eventId text unique,"
                + " originatorId text, encryptVer integer, serverSequence integer, dialogId text,"
                + " convID text, text text, contentType text, type integer, status integer, timeStamp big int);";
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
