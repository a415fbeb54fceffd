package com.fenlario.common.fragment.api;

/**
 * A class can implement this to be a callback when the drawer moved.
 */
public interface IDrawerMovedCallback {

    /**
     * Callback for drawer moved
     */
    void drawerMoved();

}
