/*
 * Lists the three kinds of data store the layer can target.
 */
package fenlario.com.hwdatalayer.common;

public enum DataStoreType {
    LOCAL_DB_DATASTORE,
    REMOTE_HW_API_DATASTORE,
    THIRD_PARTY_API_DATASTORE
}
