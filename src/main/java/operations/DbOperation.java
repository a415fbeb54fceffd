package operations;

import database.DbTable;

/**
 * A write kept for a batch (DbTable.applyBatch).
 */
public abstract class DbOperation {

    /**
     * Told the row id the operation inserted, or -1 when it updated rows instead.
     */
    public interface InsertCallback {
        void onInserted(long messageId);
    }

    private InsertCallback callback;

    public void setCallback(InsertCallback callback) {
        this.callback = callback;
    }

    public InsertCallback getCallback() {
        return callback;
    }

    /**
     * @return the inserted row id, or -1 when no row was inserted
     */
    public abstract long apply(DbTable table);
}
