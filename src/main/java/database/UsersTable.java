/*
 * Declares the users table: one row per unique originatorId, holding the profile fields and an
 * encryptVer number. onUpgrade makes no change.
 */
package database;

import android.database.sqlite.SQLiteDatabase;

/**
 * The participants' profiles (encrypted with encryptVer).
 */
public class UsersTable implements DatabaseTable {

    @Override
    public String getName() {
        return "users";
    }

    @Override
    public String getCreateSql() {
        // Inserting a row with an originatorId that already exists breaks the unique constraint.
        return "create table users(_id integer primary key autoincrement, originatorId text unique,"
                + " encryptVer integer, firstName text, lastName text, nickname text, profileImage text,"
                + " coverImage text, phoneNumber text, email text, description text, userType integer);";
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
