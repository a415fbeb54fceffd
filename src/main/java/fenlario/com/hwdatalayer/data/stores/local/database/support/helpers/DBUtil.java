/*
 * Builds a prepared ORMLite delete whose where clause requires every named column to be NULL, for
 * the caller to run through the same DAO.
 */
package fenlario.com.hwdatalayer.data.stores.local.database.support.helpers;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedDelete;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;

public class DBUtil {
    /**
     * Create delete prepared statement for deleting records with all the provided columns same as null.
     */
    public static <T, ID> PreparedDelete<T> prepareDeleteWhereNull(Dao<T, ID> dao, String[] columns) throws SQLException {
        final DeleteBuilder<T, ID> deleteBuilder = dao.deleteBuilder();
        Where<T, ID> where = deleteBuilder.where();

        if(columns != null && columns.length > 0) {
            for(int i = 0; i < columns.length; ++i) {
                where = where.isNull(columns[i]);
                // and() goes only between clauses, so {"a", "b"} yields a IS NULL AND b IS NULL
                // with no trailing AND.
                if(i < columns.length -1) {
                    where = where.and();
                }
            }
        }

        return deleteBuilder.prepare();
    }
}
