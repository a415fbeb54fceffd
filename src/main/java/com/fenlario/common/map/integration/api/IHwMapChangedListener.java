package com.fenlario.common.map.integration.api;

/**
 * Callback interface with one no-argument method, onMapLoaded, returning nothing.
 */
public interface IHwMapChangedListener {
    void onMapLoaded();
}
