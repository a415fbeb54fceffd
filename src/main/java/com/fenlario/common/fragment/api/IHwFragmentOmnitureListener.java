package com.fenlario.common.fragment.api;

/**
 * Interface for app state life cycle.
 */
public interface IHwFragmentOmnitureListener {

    /** Adds in app state waterfall.
     * @param appState the omniture unique app state
     */
    void saveActiveFragmentOmnitureAppState(String appState);

    /** Removes in app state waterfall.
     */
    void deleteActiveFragmentOmnitureAppState();
}
