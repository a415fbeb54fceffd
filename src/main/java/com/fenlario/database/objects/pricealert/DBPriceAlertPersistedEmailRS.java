/*
 * Stores a row in table priceAlertPersistedEmailRS holding a single email string under a generated
 * id. The setter stores any value it is given, including null, with no format check.
 */
package com.fenlario.database.objects.pricealert;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "priceAlertPersistedEmailRS")
public class DBPriceAlertPersistedEmailRS {

    public static final String PERSISTED_EMAIL_NAME = "persisted_email";

    @DatabaseField(generatedId = true)
    protected int id;

    @DatabaseField(columnName = PERSISTED_EMAIL_NAME)
    protected String mPersistedEmail;

    public int getId() {
        return id;
    }

    public String getPersistedEmail() {
        return mPersistedEmail;
    }

    public void setPersistedEmail(final String persistedEmail) {
        this.mPersistedEmail = persistedEmail;
    }
}
