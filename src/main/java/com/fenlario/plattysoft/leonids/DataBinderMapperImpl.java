package com.fenlario.plattysoft.leonids;

/**
 * Data-binding mapper of a module that has no binding layouts: it binds nothing, like
 * com.fenlario.android.api's.
 */
public class DataBinderMapperImpl extends com.fenlario.android.api.DataBinderMapperImpl {
}
