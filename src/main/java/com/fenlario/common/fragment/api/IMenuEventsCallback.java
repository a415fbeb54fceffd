package com.fenlario.common.fragment.api;

/**
 * A class can implement this to be a callback when the state of a specific view changes
 */
public interface IMenuEventsCallback {

    /**
     * Callback for menu opened
     */
    void onMenuOpened();

}
