package com.fenlario.common.datalayer.common;

/**
 * Enum determining the preference of data store.
 */
public enum DataStoreRequestType {
    // meaning : Provide data from API
    API,
    // meaning : Provide data from local store
    DATABASE,
    // meaning : Local store first, then API
    DATABASE_API,
    // meaning : API first, then local store
    API_DATABASE
}
