package com.fenlario.search.model;

/**
 * Hotel filters
 */
public final class PersistentFilterModel extends FilterModelImpl
{
}
