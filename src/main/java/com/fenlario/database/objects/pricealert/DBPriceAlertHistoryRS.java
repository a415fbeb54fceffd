/*
 * Stores a row in table priceAlertHistoryRS holding a request-parameters hash string and an
 * expiration time as a long. Only these two columns and the generated id are mapped.
 */
package com.fenlario.database.objects.pricealert;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "priceAlertHistoryRS")
public class DBPriceAlertHistoryRS {
    public static final String REQUEST_PARAMETERS_HASH_NAME = "request_hash";
    public static final String TIME_OF_EXPIRATION_NAME = "time_of_expiration";
    public static final String VERTICAL_NAME = "vertical";

    @DatabaseField(generatedId = true)
    protected int id;

    @DatabaseField(columnName = REQUEST_PARAMETERS_HASH_NAME)
    protected String mRequestParametersHash;

    /**
     * This is a primitive long, so a value that was never set is stored as 0 rather than NULL. No
     * unit or range is checked here; the setter stores whatever it receives.
     */
    @DatabaseField(columnName = TIME_OF_EXPIRATION_NAME)
    protected long mTimeOfExpiration;

    public int getId() {
        return id;
    }

    public String getRequestParametersHash() {
        return mRequestParametersHash;
    }

    public long getTimeOfExpiration() {
        return mTimeOfExpiration;
    }

    public void setRequestParametersHash(final String requestParametersHash) {
        this.mRequestParametersHash = requestParametersHash;
    }

    public void setTimeOfExpiration(final long timeOfExpiration) {
        this.mTimeOfExpiration = timeOfExpiration;
    }
}
