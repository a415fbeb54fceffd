/*
 * Declares a member-less interface, the type SqlRecordLoader's private handle factory returns.
 */
package com.apollographql.apollo.cache.normalized.sql

interface SqlCacheHandle
