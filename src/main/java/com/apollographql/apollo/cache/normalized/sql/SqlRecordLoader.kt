/*
 * Extends RecordLoader with a loader that overrides the lookup of records between a start and an
 * end key, alongside private helpers for a handle and key-based fetching.
 */
package com.apollographql.apollo.cache.normalized.sql

import cache.CacheContext
import record.Record
import record.RecordKey
import record.RecordLoader

class SqlRecordLoader : RecordLoader() {
    private fun createHandle(): SqlCacheHandle {
        TODO()
    }

    override fun fetchRecordsBetween(startKey: RecordKey, endKey: RecordKey, extra: CacheContext): Set<Record> {
        TODO()
    }

    private fun fetchRecords(keys: Collection<RecordKey>, context: CacheContext): Set<Record> {
        TODO()
    }
}
